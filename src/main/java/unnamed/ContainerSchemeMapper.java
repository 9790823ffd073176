/*
 * Adapts a DynamicScheme to java.util.function.Function: apply casts its input to DynamicScheme
 * and returns whatever MaterialDynamicColors.ࡱ gives for it.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ContainerSchemeMapper implements Function {
    public ContainerSchemeMapper() {}

    @Override
    public final Object apply(Object obj) {
        // An input that is not a DynamicScheme throws ClassCastException here.
        return MaterialDynamicColors.ࡱ((DynamicScheme) obj);
    }

    /**
     * The int argument is ignored, so this builds the same stateless mapper as the no-argument
     * constructor.
     */
    public ContainerSchemeMapper(int i) {}
}

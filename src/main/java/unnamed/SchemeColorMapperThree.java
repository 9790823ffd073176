/*
 * Function adapter that casts its argument to DynamicScheme and returns what a
 * MaterialDynamicColors static method gives for it; the int constructor ignores its argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapperThree implements Function {
    public SchemeColorMapperThree() {}

    @Override
    public final Object apply(Object dynamicScheme) {
        return MaterialDynamicColors.ࡷ((DynamicScheme) dynamicScheme);
    }

    public SchemeColorMapperThree(int id) {}
}

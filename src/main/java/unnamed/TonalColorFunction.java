/*
 * Adapts one MaterialDynamicColors lookup into a java.util.Function that takes a DynamicScheme;
 * both constructors ignore their arguments.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class TonalColorFunction implements Function {
    public TonalColorFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.ࡺ((DynamicScheme) obj);
    }

    public TonalColorFunction(int i) {
    }
}

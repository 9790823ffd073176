/*
 * Wraps a MaterialDynamicColors lookup as a Function; apply casts its argument to DynamicScheme,
 * so passing anything else throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorFunctionThree implements Function {
    public ColorFunctionThree() {}

    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.ࡩ((DynamicScheme) obj);
    }

    public ColorFunctionThree(int i) {}
}

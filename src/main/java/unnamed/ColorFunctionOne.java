/*
 * Adapts a MaterialDynamicColors lookup to java.util.function.Function; apply casts its argument
 * to DynamicScheme, so any other input throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorFunctionOne implements Function {
    public ColorFunctionOne() {}

    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.ࢫ((DynamicScheme) obj);
    }

    public ColorFunctionOne(int i) {}
}

/*
 * Exposes a MaterialDynamicColors lookup as a Function whose apply casts its input to
 * DynamicScheme, throwing ClassCastException for other types.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorFunctionTwo implements Function {
    public ColorFunctionTwo() {}

    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.ࣆ((DynamicScheme) obj);
    }

    public ColorFunctionTwo(int i) {}
}

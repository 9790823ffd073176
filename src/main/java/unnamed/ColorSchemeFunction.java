/*
 * Adapts one MaterialDynamicColors lookup into a java.util.Function that takes a DynamicScheme;
 * both constructors ignore their arguments.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeFunction implements Function {
    public ColorSchemeFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // An argument that is not a DynamicScheme fails here with a ClassCastException.
        return MaterialDynamicColors.ೝ((DynamicScheme) obj);
    }

    public ColorSchemeFunction(int i) {
    }
}

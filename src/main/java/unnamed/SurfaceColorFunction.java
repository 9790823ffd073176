/*
 * Adapts one MaterialDynamicColors lookup into a java.util.Function that takes a DynamicScheme;
 * both constructors ignore their arguments.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SurfaceColorFunction implements Function {
    public SurfaceColorFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.ސ((DynamicScheme) obj);
    }

    public SurfaceColorFunction(int i) {
    }
}

/*
 * A Function that casts its input to DynamicScheme and returns a MaterialDynamicColors result for
 * it; other input types throw ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeMapperC implements Function {
    public SchemeMapperC() {}

    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.ޠ((DynamicScheme) obj);
    }

    /**
     * Ignores its argument.
     */
    public SchemeMapperC(int i) {}
}

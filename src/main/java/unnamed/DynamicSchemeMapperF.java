/*
 * Wraps a MaterialDynamicColors static lookup as a java.util.function.Function that casts each
 * input to DynamicScheme and returns the lookup's result.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

final public class DynamicSchemeMapperF implements Function {
    public DynamicSchemeMapperF() {}

    @Override
    final public Object apply(final Object scheme) {
        // An argument that is not a DynamicScheme fails here with ClassCastException.
        return MaterialDynamicColors.ࡶ((DynamicScheme) scheme);
    }

    public DynamicSchemeMapperF(int i) {}
}

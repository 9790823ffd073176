/*
 * Function adapter that casts its argument to DynamicScheme and returns what a
 * MaterialDynamicColors static method gives for it; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapperOne implements Function {
    public SchemeColorMapperOne() {}

    @Override
    public final Object apply(Object dynamicScheme) {
        return MaterialDynamicColors.ࡧ((DynamicScheme) dynamicScheme);
    }

    public SchemeColorMapperOne(int id) {}
}

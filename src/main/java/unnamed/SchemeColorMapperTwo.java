/*
 * Function adapter that casts its argument to DynamicScheme and returns what a
 * MaterialDynamicColors static method gives for it; both constructors do nothing.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapperTwo implements Function {
    public SchemeColorMapperTwo() {}

    @Override
    public final Object apply(Object dynamicScheme) {
        return MaterialDynamicColors.ࡨ((DynamicScheme) dynamicScheme);
    }

    public SchemeColorMapperTwo(int id) {}
}

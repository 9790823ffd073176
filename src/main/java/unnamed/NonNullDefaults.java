/*
 * Marker interface whose annotations make parameters non-null by default.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@MayDefault
public interface NonNullDefaults {
}

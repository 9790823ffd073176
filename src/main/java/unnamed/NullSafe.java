package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Parameters are non-null by default.
 */
@ParametersAreNonnullByDefault
@ApiHint
public interface NullSafe {
}

package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Carries the default nullness annotations for parameters.
 */
@ParametersAreNonnullByDefault
@NonNullByDefault
public interface NonNullParams {

}

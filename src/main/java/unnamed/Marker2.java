package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotation for type usages.
 */
@Retention(RetentionPolicy.CLASS)
@Target({})
@RetentionSpec(CompatibilityMode.BINARY)
@TargetSpec(allowedTargets = TargetKind.TYPE)
public @interface Marker2 {}

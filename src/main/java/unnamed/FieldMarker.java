package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotation for fields.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD})
@RetentionSpec(RetentionKind.BINARY)
@TargetSpec(allowedTargets = TargetKind.FIELD)
@DocumentedMarker
public @interface FieldMarker {}

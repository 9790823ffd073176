/*
 * Applies only to annotation types, is kept at run time so reflection can read it, and is itself
 * tagged SinceVersion 1.6.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@SinceVersion(version = "1.6")
public @interface SinceVersion2 {
}

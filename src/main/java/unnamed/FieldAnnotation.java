/*
 * Declares a marker annotation for fields only. SOURCE retention means javac discards it, so it
 * can't be read by reflection at runtime.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
@CompatibilityAnnotation(u12b.SOURCE)
@AllowedTargets(allowedTargets = {u129.FIELD})
@TargetAnnotationClass
public @interface FieldAnnotation {}

/*
 * Member-less marker for types, kept in class files but not visible to runtime reflection, and
 * carrying Kotlin retention and target metadata.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
@KotlinRetention(CompatibilityMode.BINARY)
@KotlinTarget(allowedTargets = TargetKind.CLASS)
@SinceKotlin(version = "1.3")
public @interface MetadataAnnotation {
}

/*
 * Maps an input that may be null to a publisher, possibly throwing a checked exception.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GeneratedCode
public interface ThrowingFunction<I, O> {
    PublisherSource<O> apply(@NullableDecl I input) throws Exception;
}

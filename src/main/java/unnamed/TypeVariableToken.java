/*
 * Holds a type variable captured through TypeToken's capture, normally by subclassing. The
 * constructor rejects any captured type that is not a TypeVariable, and equality, hashing and
 * printing all delegate to that variable.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@CanIgnoreResult
public abstract class TypeVariableToken<T> extends TypeToken<T> {
    final public TypeVariable<?> typeVariable;

    public TypeVariableToken() {
        Type type = this.capture();
        // Any other kind of captured Type fails here, with the message filled in with that type.
        Preconditions.checkArgument(type instanceof TypeVariable, "%s should be a type variable.", type);

        this.typeVariable = (TypeVariable<?>) type;
    }

    @Override
    final public boolean equals(@NullableDecl Object o) {
        // Tokens are equal only when their type variables are equal, so a TypeToken of another
        // kind never matches.
        if (o instanceof TypeVariableToken) {
            TypeVariableToken<?> that = (TypeVariableToken<?>) o;
            return this.typeVariable.equals(that.typeVariable);
        } else {
            return false;
        }
    }

    @Override
    final public int hashCode() {
        return this.typeVariable.hashCode();
    }

    @Override
    public String toString() {
        return this.typeVariable.toString();
    }
}

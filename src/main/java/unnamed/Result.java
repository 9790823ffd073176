/*
 * Holds an outcome that is either a plain success value or a Failure wrapping a Throwable. Most of
 * the logic sits in static Impl methods that take the raw stored value, so the raw form and the
 * boxed form behave alike. The instance equals, hashCode and toString pass value to those methods.
 * Companion builds raw outcomes: success returns the value unchanged, and failure wraps the
 * exception through ResultKt.createFailure.
 */
package unnamed;

import java.io.Serializable;

@JvmInline
@SinceKotlin(version = "1.3")
public final class Result<T> implements Serializable {

    @NotNull
    public static final Companion Companion = new Companion(0);
    @Nullable
    public final Object value;

    @PublishedApi
    public Result(Object obj) {
        this.value = obj;
    }

    public static final Result boxImpl(Object obj) {
        return new Result<>(obj);
    }

    @NotNull
    @PublishedApi
    public static <T> Object constructorImpl(@Nullable Object value) {
        return value;
    }

    /**
     * Only another boxed Result can match. equalsImpl("a", boxImpl("a")) is true, but
     * equalsImpl("a", "a") is false because the second argument is not a Result.
     */
    public static boolean equalsImpl(Object $this, Object other) {
        return other instanceof Result ? Intrinsics.areEqual($this, ((Result) other).value) : false;
    }

    /**
     * Compares two raw values directly, with no unwrapping.
     */
    public static final boolean equalsImpl0(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    @Nullable
    public static final Throwable exceptionOrNullImpl(Object $this) {
        // Any success value yields null, and a Failure yields its stored exception.
        return $this instanceof Failure ? ((Failure) $this).exception : null;
    }

    @InlineOnly
    public static final Object getOrNullImpl(Object $this) {
        // A success that holds null also returns null, so null here does not by itself mean
        // failure.
        return $this instanceof Failure ? null : $this;
    }

    @PublishedApi
    public static void getValueAnnotations() {
    }

    /**
     * A success that holds null hashes to 0.
     */
    public static int hashCodeImpl(Object $this) {
        if ($this == null) {
            return 0;
        }
        return $this.hashCode();
    }

    public static final boolean isFailureImpl(Object $this) {
        return $this instanceof Failure;
    }

    public static final boolean isSuccessImpl(Object $this) {
        // Null counts as success, because null is never an instance of Failure.
        return !($this instanceof Failure);
    }

    @NotNull
    public static String toStringImpl(Object $this) {
        if ($this instanceof Failure) {
            return ((Failure) $this).toString();
        }
        // For example, a raw value of 5 prints as "Success(5)".
        return "Success(" + $this + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    @NotNull
    public String toString() {
        return toStringImpl(this.value);
    }

    public final Object unboxImpl() {
        return this.value;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion(int i) {
        }

        @InlineOnly
        @JvmName(name = "failure")
        public final <T> Object failure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            return constructorImpl(ResultKt.createFailure(exception));
        }

        @InlineOnly
        @JvmName(name = "success")
        public final <T> Object success(T value) {
            return constructorImpl(value);
        }
    }

    public static final class Failure implements Serializable {
        @NotNull
        @JvmField
        public final Throwable exception;

        public Failure(@NotNull Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Two Failures are equal when their exceptions are equal under Intrinsics.areEqual.
            return (other instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "Failure(" + this.exception + ")";
        }
    }
}

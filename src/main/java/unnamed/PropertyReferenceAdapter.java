/*
 * Abstract base for a property reference bound to one receiver. The constructors pass the receiver
 * and descriptive data to PropertyReferenceBase. computeReflected supplies the reflected object
 * through ReflectionSupport.propertyOf, and getGetter and getValue cast getReflected() to
 * ReadableProperty and delegate to it.
 */
package unnamed;

/**
 * Base for property references that read a value from a single receiver.
 */
public abstract class PropertyReferenceAdapter extends PropertyReferenceBase implements ReadableProperty {
    public PropertyReferenceAdapter() {
    }

    @SinceVersion(version = "1.1")
    public PropertyReferenceAdapter(Object receiver) {
        super(receiver);
    }

    @SinceVersion(version = "1.4")
    public PropertyReferenceAdapter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    // The last argument is accepted but not passed on
    public PropertyReferenceAdapter(Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override public ReflectedCallable computeReflected() {
        return ReflectionSupport.propertyOf(this);
    }

    
    @Override public ReadableProperty.Getter getGetter() {
        return ((ReadableProperty) getReflected()).getGetter();
    }

    /**
     * Routes the function-style call to get(receiver), so both calls read the value the same way.
     */
    @Override public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    @SinceVersion(version = "1.1")
    public Object getValue(Object receiver) {
        // The cast expects the reflected object from computeReflected to be a ReadableProperty;
        // any other type throws ClassCastException.
        return ((ReadableProperty) getReflected()).getValue(receiver);
    }
}

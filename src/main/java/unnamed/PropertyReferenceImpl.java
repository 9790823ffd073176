/*
 * An abstract mutable property reference with no parameters. Its getter, setter and delegate are
 * all read from the reflected object that computeReflected builds through
 * Reflection.mutableProperty0. Calling invoke simply reads the property through get().
 */
package unnamed;

public abstract class PropertyReferenceImpl extends MutablePropertyReference implements KMutableProperty0 {
    public PropertyReferenceImpl() {
        super(0);
    }

    @Override
    public KCallable computeReflected() {
        return Reflection.mutableProperty0(this);
    }

    @Override
    @SinceKotlin(version = "1.1")
    public Object getDelegate() {
        // The cast holds because computeReflected produces the reflected object from
        // Reflection.mutableProperty0.
        return ((KMutableProperty0) getReflected()).getDelegate();
    }

    @Override
    public Object invoke() {
        return get();
    }

    @SinceKotlin(version = "1.1")
    public PropertyReferenceImpl(Object receiver) {
        super(receiver, 0);
    }

    @Override
    public KProperty0.Getter getGetter() {
        return ((KMutableProperty0) getReflected()).getGetter();
    }

    @Override
    public KMutableProperty0.Setter getSetter() {
        return ((KMutableProperty0) getReflected()).getSetter();
    }

    @SinceKotlin(version = "1.4")
    public PropertyReferenceImpl(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags, 0);
    }

    /**
     * The int argument is not passed on, so this behaves like the no-argument constructor.
     */
    public PropertyReferenceImpl(int i) {
        super(0);
    }

    /**
     * The marker argument is not passed on, and the superclass always receives 0 in its place.
     */
    public PropertyReferenceImpl(Object receiver, Class owner, String name, String signature, int flags, int marker) {
        super(receiver, owner, name, signature, flags, 0);
    }
}

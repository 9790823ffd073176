/*
 * A Flowable that emits nothing and completes each subscriber at once through
 * EmptySubscription.complete, returns null from call(), and offers one shared instance in EMPTY.
 */
package unnamed;

public final class EmptyFlowable extends AbstractFlowable<Object> implements ResultCallable<Object> {

    public static final AbstractFlowable<Object> EMPTY = new EmptyFlowable(0);

    public EmptyFlowable() {
        super(0);
    }

    public EmptyFlowable(int ignored) {
        super(0);
    }

    @Override
    public void subscribe(Subscriber<? super Object> s) {
        EmptySubscription.complete(s);
    }

    @Override
    public Object call() {
        return null;
    }
}

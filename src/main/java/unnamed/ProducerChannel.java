/*
 * Wraps a channel in a coroutine whose body is prepared in the constructor but only run from
 * onStart. The send-side entry points offer, trySendInternal, collectAndSend and sendSuspend each
 * call start() before they delegate, so using the channel is what starts the producer. closeWith
 * calls start() after it closes.
 */
package unnamed;

public final class ProducerChannel<E> extends CancellableChannelCoroutine<E> implements ChannelWithSender<E, SendChannel<? super E>>  {

    public @NotNull Continuation<? super Unit> continuation;

    public ProducerChannel(@NotNull CoroutineContext ctx,
                           @NotNull Channel<E> channel,
                           @NotNull Function3<? super ProducerScope<E>, ? super Continuation<? super Unit>, ?> block) {
        super(ctx, channel, false);
        // The continuation is built here and kept, so onStart can run it later.
        this.continuation = CoroutineStart.startCoroutine(block, this, this);
    }

    @Override
    public void onStart() {
        CoroutineUtil.startCoroutine(this.continuation, this);
    }

    @Override
    public <R> void collectAndSend(@NotNull SelectInstance<? super R> st, E param,
                               @NotNull Function3<? super SendChannel<? super E>, ? super Continuation<? super R>, ?> block) {
        start();
        this.channel.asSendChannel().collectAndSend(st, param, block);
    }

    @NotNull
    @Override
    public Object trySendInternal(E element) {
        start();
        return super.trySendInternal(element);
    }

    @Override
    public boolean closeWith(@Nullable2 Throwable t) {
        // The close result is captured first, and start() runs however the close turned out.
        boolean result = super.closeWith(t);
        start();
        return result;
    }

    @Override
    public boolean offer(E element) {
        start();
        return super.offer(element);
    }

    @NotNull
    @Override
    public ChannelWithSender<E, SendChannel<E>> asSendChannel() {
        return (ChannelWithSender <E, SendChannel<E>>) (ChannelWithSender) this;
    }

    @Nullable2
    @Override
    public Object sendSuspend(E element, @NotNull Continuation<? super Unit> $completion) {
        start();
        Object result = super.sendSuspend(element, $completion);
        // A suspended call is passed back unchanged; any other outcome is reported as Unit.
        if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }
}

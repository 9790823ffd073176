/*
 * Runs a suspending block on a new BlockingEventLoop, then blocks the calling thread in await
 * until the loop returns.
 */
package unnamed;

public final class RunBlockingKt {
    @SinceKotlin(version = "1.3")
    public static final void runBlocking(@NotNull KeySelector<? super Continuation<? super Unit>, ? extends Object> block) throws InterruptedException {
        ParameterChecks.checkNotNull(block, "block");
        BlockingEventLoop eventLoop = new BlockingEventLoop(0);
        CoroutineStarter.startCoroutine(block, eventLoop);
        eventLoop.await();
    }
}

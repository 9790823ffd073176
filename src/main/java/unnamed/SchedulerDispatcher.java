/*
 * A coroutine dispatcher backed by a CoroutineScheduler built from four stored settings: core pool
 * size, maximum pool size, idle keep-alive and name. dispatch hands a block to the scheduler as a
 * normal task, while dispatchYield passes the tail-dispatch flag as true. restartScheduler swaps
 * the scheduler field, and it is synchronized together with shutdown so that a shutdown cannot
 * interleave with the swap.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;
    @NotNull
    public final String schedulerName;
    @NotNull
    public CoroutineScheduler scheduler;

    public SchedulerDispatcher() {
        // The mask 15 is 1|2|4|8, so every argument takes its default, and the 0 and null passed
        // here are ignored.
        this(0, 0, 0L, null, 15, null);
    }

    private final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public void close() {
        scheduler.close();
    }

    @Override
    public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
        CoroutineScheduler.dispatch$default(scheduler, block, null, false, 6, null);
    }

    @Override
    public void dispatchYield(@NotNull CoroutineContext context, @NotNull Runnable block) {
        // Works like dispatch, but the flag that dispatchWithContext names tailDispatch is passed
        // as true.
        CoroutineScheduler.dispatch$default(scheduler, block, null, true, 2, null);
    }

    @Override
    @NotNull
    public Executor getExecutor() {
        return scheduler;
    }

    public final void dispatchWithContext(@NotNull Runnable block, @NotNull TaskContext context, boolean tailDispatch) {
        scheduler.dispatch(block, context, tailDispatch);
    }

    public final void restart() {
        restartScheduler();
    }

    public final synchronized void shutdown(long timeout) {
        scheduler.shutdown(timeout);
    }

    // Shuts the current scheduler down and replaces it with a fresh one
    public final synchronized void restartScheduler() {
        // The old scheduler is shut down before its replacement is built from the same stored
        // settings.
        scheduler.shutdown(1000L);
        scheduler = createScheduler();
    }

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, @NotNull String schedulerName) {
        super(0);
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;
        // Creating the scheduler must stay after the four field assignments, because
        // createScheduler reads those fields; moved earlier, it would see zero and null.
        this.scheduler = createScheduler();
    }

    // Bits of defaultMask select which arguments take their default values
    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName,
                               int defaultMask, DefaultConstructorMarker marker) {
        // For example, mask 5 (1|4) uses the default core pool size and keep-alive, but keeps the
        // given maximum pool size and name.
        this((defaultMask & 1) != 0 ? SchedulingDefaults.CORE_POOL_SIZE : corePoolSize,
                (defaultMask & 2) != 0 ? SchedulingDefaults.MAX_POOL_SIZE : maxPoolSize,
                (defaultMask & 4) != 0 ? SchedulingDefaults.IDLE_WORKER_KEEP_ALIVE_NS : idleWorkerKeepAliveNs,
                (defaultMask & 8) != 0 ? "CoroutineScheduler" : schedulerName);
    }
}

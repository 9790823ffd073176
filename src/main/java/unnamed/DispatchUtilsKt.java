/*
 * Helpers that wrap the calling thread in a ThreadJob, invoke a supplier, and report the current
 * job's next event time, or Long.MAX_VALUE when there is no current job.
 */
package unnamed;

public final class DispatchUtilsKt {

    @NotNull
    public static final Job currentJob() {
        Thread currentThread = Thread.currentThread();
        return new ThreadJob(currentThread);
    }

    public static final void invokeAction(@NotNull ThunkSupplier<Unit> thunkSupplier) {
        thunkSupplier.invoke();
    }

    @InternalApi
    public static final long remainingTime() {
        Job job = CurrentJobHolder.INSTANCE.currentOrNull();
        return job != null ? job.nextEventTime() : Long.MAX_VALUE;
    }
}

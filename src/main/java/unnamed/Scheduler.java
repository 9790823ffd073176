/*
 * Base class for schedulers that hand out Worker objects. Direct scheduling creates a fresh worker
 * for each call, decorates the runnable through RxPlugins.onSchedule, and wraps it so that
 * disposing the wrapper disposes that worker. Workers implement only one-shot delayed scheduling.
 * Periodic runs are built on top of it by PeriodicTask, which reschedules itself after each run
 * and stores each new handle in a SequentialDisposable, so callers keep one stable handle. Time is
 * wall-clock milliseconds converted to the requested unit. The drift tolerance decides when a
 * periodic schedule is rebased after a clock jump.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Represents an object that schedules units of work.
 */
public abstract class Scheduler {

    /**
     * 定时任务的允许的时钟偏移
     */
    public static final long clockDriftToleranceNanos;

    static {
        // Read once at class load from the system property rx2.scheduler.drift-tolerance, in
        // minutes, defaulting to 15. For example, 15 minutes gives 900,000,000,000 ns.
        clockDriftToleranceNanos = TimeUnit.MINUTES.toNanos(
                Long.getLong("rx2.scheduler.drift-tolerance", 15));
    }

    public Scheduler() {

    }

    public static long clockDriftTolerance() {
        return clockDriftToleranceNanos;
    }

    /**
     * Returns the current time in the given unit.
     *
     * @param unit2 the time unit to return the current time in
     * @return the 'current' time
     */

    public long now(@NonNull2 TimeUnit unit2) {
        // Wall-clock time, so it can jump in either direction. Finer units only scale the
        // millisecond value, for example NANOSECONDS returns millis × 1,000,000.
        return unit2.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }


    @NonNull2
    public abstract Worker createWorker();

    public Scheduler(int ignored) {
    }

    @NonNull2
    public Disposable scheduleDirect(@NonNull2 Runnable run) {
        // An immediate run is the delayed path with zero delay, so it also gets its own worker.
        return scheduleDirectDelayed(run, 0L, TimeUnit.NANOSECONDS);
    }

    @NonNull2
    public Disposable scheduleDirectDelayed(@NonNull2 Runnable run, long delay, @NonNull2 TimeUnit unit2) {
        // A new worker is created for every call, and the returned ScheduledRunnable disposes it
        // after the run or when cancelled.
        Worker w = createWorker();
        // Decoration happens before wrapping, so getRunnable on the wrapper returns the decorated
        // runnable, not the caller's original.
        Runnable decoratedRun = RxPlugins.onSchedule(run);
        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, w);
        w.scheduleDelayed(sr, delay, unit2);
        return sr;
    }

    @NonNull2
    public Disposable schedulePeriodicallyDirect(@NonNull2 Runnable run, long initDelay, long period, @NonNull2 TimeUnit unit2) {
        Worker w = createWorker();
        Runnable decoratedRun = RxPlugins.onSchedule(run);
        DisposableRunnable task = new DisposableRunnable(decoratedRun, w);
        Disposable d = w.schedulePeriodically(task, initDelay, period, unit2);
        // When the worker returns the EmptyDisposable.INSTANCE marker, that marker is passed back
        // unchanged. Otherwise the task is returned, and disposing it also disposes the worker.
        if (d == EmptyDisposable.INSTANCE) {
            return d;
        }
        return task;
    }

    public void start() {
        // default no-op
    }

    public void shutdown() {
        // default no-op
    }

    @NonNull2
    public <S extends Scheduler & Disposable> S wrapWorkers(@NonNull2 Function2<AbstractFlowable<AbstractFlowable<Item>>, Item> combine) {
        return (S) new Function(combine, this);
    }

    /**
     * Wrapper for periodic direct runs: it skips the delegate once disposed, and a failure
     * disposes the worker so that no further periods fire.
     */
    public static final class DisposableRunnable implements Disposable, Runnable, RunnableSupplier {
        @NonNull2
        public final Runnable delegate;

        @NonNull2
        public final Worker worker;

        public volatile boolean disposed;

        public DisposableRunnable(@NonNull2 Runnable delegate, @NonNull2 Worker w) {
            this.delegate = delegate;
            this.worker = w;
        }

        @Override
        public void run() {
            if (!disposed) {
                try {
                    delegate.run();
                } catch (Throwable ex) {
                    // throwIfFatal runs first; for other errors the worker is disposed to stop the
                    // schedule, and the error is rethrown through ExceptionHelper.wrapOrThrow.
                    ErrorHandler.throwIfFatal(ex);
                    worker.dispose();
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
            }
        }

        @Override
        public void dispose() {
            // The flag is set before the worker is disposed, so a run that checks it afterwards
            // skips the delegate.
            disposed = true;
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public Runnable getRunnable() {
            return delegate;
        }
    }

    /**
     * One-shot wrapper: after the delegate finishes, whether it returns or throws, the wrapper
     * disposes its worker.
     */
    public static final class ScheduledRunnable implements Disposable, Runnable, RunnableSupplier {
        @NonNull2
        public final Runnable delegate;

        @NonNull2
        public final Worker worker;

        @Nullable3
        public Thread runnerThread;

        public ScheduledRunnable(@NonNull2 Runnable delegate, @NonNull2 Worker w) {
            this.delegate = delegate;
            this.worker = w;
        }

        @Override
        public void run() {
            // Records the running thread so dispose can tell a call from within this run apart
            // from a cancel on another thread.
            runnerThread = Thread.currentThread();
            try {
                delegate.run();
            } finally {
                dispose();
                runnerThread = null;
            }
        }

        @Override
        public void dispose() {
            Worker w = worker;
            // On the thread that is running this task, a ScheduledWorker is shut down instead of
            // disposed. From any other thread, or with another worker type, dispose is used.
            if (runnerThread == Thread.currentThread() && w instanceof ScheduledWorker) {
                ((ScheduledWorker) w).shutdown();
            } else {
                w.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // There is no flag of its own; the disposed state is read from the worker.
            return worker.isDisposed();
        }

        @Override
        public Runnable getRunnable() {
            return delegate;
        }
    }

    /**
     * Subclasses supply only scheduleDelayed; scheduleNow and schedulePeriodically are built on
     * top of it.
     */
    public abstract static class Worker implements Disposable {

        public Worker() {
        }

        @NonNull2
        public abstract Disposable scheduleDelayed(@NonNull2 Runnable run, long delay, @NonNull2 TimeUnit unit2);

        public Worker(int ignored) {
        }

        public long now(@NonNull2 TimeUnit unit2) {
            return unit2.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        @NonNull2
        public Disposable scheduleNow(@NonNull2 Runnable run) {
            return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
        }

        @NonNull2
        public Disposable schedulePeriodically(@NonNull2 Runnable action, long initDelay, long period, @NonNull2 TimeUnit unit2) {

            // Two-level handle: first will hold the first scheduled run, and mar starts out
            // holding first. Each later period replaces mar's content, so disposing mar reaches
            // whichever run is pending.
            final SequentialDisposable first = new SequentialDisposable(0);

            final SequentialDisposable mar = new SequentialDisposable(first);

            Runnable dr = RxPlugins.onSchedule(action);

            long periodInNanoseconds = unit2.toNanos(period);
            long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // Absolute time of the first run. For example, now = 1,000 ns with initDelay 500 ns
            // gives 1,500.
            long firstStartInNanoseconds = firstNowNanoseconds + unit2.toNanos(initDelay);

            PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, dr, firstNowNanoseconds, mar, periodInNanoseconds);

            // The first run uses the relative initDelay. Later runs derive their delays from
            // absolute ticks inside PeriodicTask.
            Disposable d = scheduleDelayed(periodicTask, initDelay, unit2);
            if (d == EmptyDisposable.INSTANCE) {
                return d;
            }

            // first is filled only after scheduling succeeded; the EmptyDisposable case returns
            // earlier without building the chain.
            DisposableUtils.replace(first, d);

            return mar;
        }

        public final class PeriodicTask implements Runnable, RunnableSupplier {
            @NonNull2
            public final Runnable delegate;

            @NonNull2
            public final SequentialDisposable sequential;

            public final long periodInNanoseconds;
            /**
             * Clock reading at the previous run, used to detect backward jumps and unusually large
             * forward gaps.
             */
            public long lastNowNanoseconds;

            public long startInNanoseconds;
            /**
             * Number of periods scheduled so far; each next tick is computed as start + count ×
             * period.
             */
            public long count;

            public PeriodicTask(long firstStartInNanoseconds, @NonNull2 Runnable decoratedRun, long firstNowNanoseconds,
                                @NonNull2 SequentialDisposable mar, long periodInNanoseconds) {
                this.delegate = decoratedRun;
                this.sequential = mar;
                this.periodInNanoseconds = periodInNanoseconds;
                this.lastNowNanoseconds = firstNowNanoseconds;
                this.startInNanoseconds = firstStartInNanoseconds;
            }

            @Override
            public void run() {
                // If the delegate throws, the exception leaves before rescheduling, which ends the
                // periodic chain.
                delegate.run();

                // Checked after the run, so a cancel that happens during the run prevents the next
                // scheduling.
                if (!sequential.isDisposed()) {

                    long nextTick;

                    long nowNanoseconds = now(TimeUnit.NANOSECONDS);

                    // If the clock moved in a direction quite a bit, rebase the repetition period
                    if (nowNanoseconds + clockDriftToleranceNanos < lastNowNanoseconds
                            || nowNanoseconds >= lastNowNanoseconds + periodInNanoseconds + clockDriftToleranceNanos) {
                        // Rebase: the next run is one period after now, and start moves so the
                        // grid still fits count. For example, with period 100, tolerance 10, last
                        // 1,000 and count 1: now 1,300 ≥ 1,110 gives nextTick 1,400, count 2 and
                        // start 1,200.
                        nextTick = nowNanoseconds + periodInNanoseconds;
                        /*
                         * Shift the start point back by the drift as if the whole thing
                         * started count periods ago.
                         */
                        startInNanoseconds = nextTick - (periodInNanoseconds * ++count);
                    } else {
                        // Normal case: ticks stay on the fixed grid, so a late run is followed by
                        // a shorter delay. For example, start 1,000, period 100 and count becoming
                        // 3 give tick 1,300; with now at 1,250 the delay is 50.
                        nextTick = startInNanoseconds + (++count * periodInNanoseconds);
                    }
                    lastNowNanoseconds = nowNanoseconds;

                    // The delay can be zero or negative when a run overran its tick, and it is
                    // passed on as is.
                    long delay = nextTick - nowNanoseconds;
                    // Storing the new handle in sequential lets the single handle returned by
                    // schedulePeriodically cancel this next run.
                    DisposableUtils.replace(sequential, scheduleDelayed(this, delay, TimeUnit.NANOSECONDS));
                }
            }

            @Override
            public Runnable getRunnable() {
                return delegate;
            }
        }
    }
}

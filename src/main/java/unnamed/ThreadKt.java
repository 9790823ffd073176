/*
 * Thread helpers. getOrSet reads a ThreadLocal and fills it lazily from a supplier. thread builds
 * a Thread that runs a block, applying the daemon, priority, name and class loader settings only
 * when given. thread$default fills omitted arguments from a bit mask before delegating to thread.
 */
package unnamed;

@SourceDebugInfo("SMAP\nThread.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Thread.kt\nkotlin/concurrent/ThreadsKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,61:1\n1#2:62\n*E\n")
public final class ThreadKt {
    /**
     * Only null counts as missing, so a supplier that returns null is called again on every
     * lookup; any other result is stored for the calling thread.
     */
    @InlineMarker
    public static final <T> T getOrSet(ThreadLocal<T> threadLocal, ThunkSupplier<? extends T> thunkSupplier) {
        Checks.checkNotNullParameter(threadLocal, "<this>");
        Checks.checkNotNullParameter(thunkSupplier, "default");
        T t = threadLocal.get();
        if (t == null) {
            T t2 = thunkSupplier.invoke();
            threadLocal.set(t2);
            return t2;
        }
        return t;
    }

    /**
     * Each set mask bit replaces its argument with a default: bit 1 sets start to true, bit 2 sets
     * daemon to false, bits 4 and 8 null the loader and name, and bit 16 sets priority to -1. For
     * example, mask 3 gives a started, non-daemon thread.
     */
    public static Thread thread$default(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority, ThunkSupplier block, int mask, Object marker) {
        boolean startValue = (mask & 1) != 0 ? true : start;
        boolean isDaemonValue = (mask & 2) != 0 ? false : isDaemon;
        ClassLoader classLoaderValue = (mask & 4) != 0 ? null : contextClassLoader;
        String nameValue = (mask & 8) != 0 ? null : name;
        int priorityValue = (mask & 16) != 0 ? -1 : priority;
        return thread(startValue, isDaemonValue, classLoaderValue, nameValue, priorityValue, block);
    }

    @NotNull2
    public static final Thread thread(boolean start, boolean isDaemon, @Nullable2 ClassLoader contextClassLoader, @Nullable2 String name, int priority, @NotNull2 ThunkSupplier<UnitType> block) {
        Checks.checkNotNullParameter(block, "block");
        Thread thread = new Thread() {
            @Override
            public void run() {
                block.invoke();
            }
        };
        if (isDaemon) {
            thread.setDaemon(true);
        }
        // A priority of zero or below, such as the -1 default, leaves the inherited priority
        // unchanged.
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (contextClassLoader != null) {
            thread.setContextClassLoader(contextClassLoader);
        }
        // When start is false, the caller has to start the returned thread.
        if (start) {
            thread.start();
        }
        return thread;
    }
}

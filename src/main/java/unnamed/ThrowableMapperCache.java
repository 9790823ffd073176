/*
 * Memoizes one mapper per throwable class in a weak-keyed map shared by all instances and guarded
 * by one static read-write lock. Lookups take the read lock, and a miss moves to the write lock,
 * checks again, then builds and stores the mapper.
 */
package unnamed;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ThrowableMapperCache extends ExceptionMapper {

    @NotNull
    public static final ThrowableMapperCache DEFAULT = new ThrowableMapperCache(0);

    @NotNull
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    @NotNull
    public static final WeakHashMap<Class<? extends Throwable>, KeySelector<Throwable, Throwable>> cache = new WeakHashMap();;

    public ThrowableMapperCache() {
        super(0);
    }

    @NotNull
    @Override
    public KeySelector<Throwable, Throwable> createMapper(@NotNull Class<? extends Throwable> throwableClass) {
        KeySelector<Throwable, Throwable> mapper;

        lock.readLock().lock();
        try {
            mapper = cache.get(throwableClass);
        } finally {
            lock.readLock().unlock();
        }

        if (mapper != null) {
            return mapper;
        }

        // A reentrant read-write lock cannot upgrade a read hold to write, so read holds this
        // thread still has are dropped first; a thread already holding the write lock drops
        // nothing.
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        int holdCount = 0;

        //Unlock
        if (lock.getWriteHoldCount() == 0) {
            holdCount = lock.getReadHoldCount();
        }
        for (int i = 0; i < holdCount; i++) {
            readLock.unlock();
        }

        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            //Check cache again
            mapper = cache.get(throwableClass);
            if (mapper != null) {
                return mapper;
            }
            //Create mapper and put
            mapper = ThrowableMappers.createMapper(throwableClass);
            cache.put(throwableClass, mapper);
            return mapper;
        } finally {
            //Lock
            for (int i = 0; i < holdCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    public ThrowableMapperCache(int i) {
        super(0);
    }
}

/*
 * Turns the single success value of an sl source into the elements of the Iterable that mapper
 * returns, and hands them to a c50 observer. ʕ wraps the observer in FlatMapIterableObserver and
 * subscribes that to the source. The inner observer either pushes each element in a loop or, once
 * ހ has set fusionRequested, stores the iterator for the downstream to pull through poll. The
 * volatile cancelled flag, set by ԫ, is checked between elements.
 */
package unnamed;

import java.util.Iterator;

public final class FlatMapIterable<T, R> extends fz<R> {
    
    public final sl<T> source;    
    public final Function2<? super T, ? extends Iterable<? extends R>> mapper;

    public FlatMapIterable(sl<T> source, Function2<? super T, ? extends Iterable<? extends R>> mapper) {
        super(0);
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void ʕ(c50<? super R> observer) {
        source.ԩ(new FlatMapIterableObserver<>(observer, mapper));
    }

    public static final class FlatMapIterableObserver<T, R> extends u716<R> implements ll<T> {

        
        public final c50<? super R> downstream;

        public final Function2<? super T, ? extends Iterable<? extends R>> mapper;

        public u282 upstream;

        /**
         * Shared with poll. It is set in onSuccess and set back to null when drained or cleared,
         * so isEmpty treats null as having no more items.
         */
        public volatile Iterator<? extends R> iterator;

        public volatile boolean cancelled;

        /**
         * Set only by ހ. It switches onSuccess from pushing elements to leaving them for poll.
         */
        public boolean fusionRequested;

        public FlatMapIterableObserver(c50<? super R> actual, final Function2<? super T, ? extends Iterable<? extends R>> mapper) {
            super(0);
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void clear() {
            iterator = null;
        }

        @Override
        public boolean isEmpty() {
            return iterator == null;
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            upstream = u201.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            c50<? super R> a = downstream;
            Iterator<? extends R> iter;
            boolean has;
            try {
                // An exception from mapper, iterator() or the first hasNext goes to the
                // downstream's onError, and nothing is emitted.
                iter = mapper.apply(value).iterator();

                has = iter.hasNext();
            } catch (Throwable ex) {
                ErrorHandler.throwIfFatal(ex);
                a.onError(ex);
                return;
            }

            // An empty Iterable completes at once, without storing the iterator.
            if (!has) {
                a.onComplete();
                return;
            }

            // Stored before the fused branch so that poll can read it once the downstream reacts
            // to the null passed to Ԭ.
            iterator = iter;

            if (fusionRequested) {
                a.Ԭ(null);
                a.onComplete();
                return;
            }

            // Cancellation is checked before each next() and again after each handoff to Ԭ. A
            // disposal made during Ԭ therefore stops the loop before another element is fetched.
            for (; ; ) {
                if (cancelled) {
                    return;
                }

                R v;

                try {
                    v = iter.next();
                } catch (Throwable ex) {
                    ErrorHandler.throwIfFatal(ex);
                    a.onError(ex);
                    return;
                }

                a.Ԭ(v);

                if (cancelled) {
                    return;
                }

                boolean b;
                try {
                    b = iter.hasNext();
                } catch (Throwable ex) {
                    ErrorHandler.throwIfFatal(ex);
                    a.onError(ex);
                    return;
                }

                if (!b) {
                    a.onComplete();
                    return;
                }
            }
        }


		@Override
		public @Nullable3 R poll() throws Exception {
			Iterator<? extends R> it = iterator;
            if (it != null) {
                // Passes the next element with a message to cz.ԭ. hasNext is checked right after,
                // so taking the last element also clears iterator and isEmpty turns true.
                R v = cz.ԭ(it.next(), "The iterator returned a null value");
                if (!it.hasNext()) {
                    iterator = null;
                }
                return v;
            }
            return null;
		}

		@Override
		public void Ϳ(u282 d) {
			if (u201.ֈ(upstream, d)) {
	            upstream = d;
	            downstream.Ϳ(this);
	        }
		}

		@Override
		public boolean Ԩ() {
			return cancelled;
		}

		@Override
		public void ԫ() {
            // cancelled is set before upstream is disposed, so a running onSuccess loop sees it at
            // its next check.
            cancelled = true;
            upstream.ԫ();
            upstream = u201.DISPOSED;
		}

		@Override
		public int ހ(int mode) {
			// mode bit 2 requests asynchronous fusion
			if ((mode & 2) != 0) {
                fusionRequested = true;
                return 2;
            }
            return 0;
		}
    }
}

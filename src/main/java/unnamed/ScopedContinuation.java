/*
 * A coroutine wrapper that stores, per thread, a context and the thread-context value to put back.
 * The constructor records this pair unless the completion is undispatched.
 * resumeWithRestoredContext restores and clears the pair, installs the continuation's own thread
 * context around resumeWith, and puts the previous one back afterwards.
 */
package unnamed;

public final class ScopedContinuation<T> extends ScopedCoroutine<T> {
    @NotNull
    public ThreadLocal<ContextValuePair<CoroutineContext, Object>> savedContext = new ThreadLocal<>();

    public ScopedContinuation(@NotNull CoroutineContext context, @NotNull Continuation<? super T> completion) {
        // Keeps the context unchanged if it already has an Interceptors.KEY element; otherwise
        // that key is added.
        super(context.get(Interceptors.KEY) != null ? context : context.plus(Interceptors.KEY), completion);
        if (!(completion.getContext().get(UndispatchedMarkers.KEY) instanceof UndispatchedMarker)) {
            // Updating and then restoring at once captures the thread's previous value without
            // leaving the context installed.
            Object oldContextValue = ThreadContexts.updateThreadContext(context, null);
            ThreadContexts.restoreThreadContext(context, oldContextValue);
            this.saveContext(context, oldContextValue);
        }
    }

    @Override
    public void resumeWithRestoredContext(@Nullable2 Object result) {
        ContextValuePair<CoroutineContext, Object> saved = this.savedContext.get();
        ScopedContinuation<?> undispatchedCoroutines = null;
        if (saved != null) {
            ThreadContexts.restoreThreadContext(saved.first, saved.second);
            this.savedContext.set(null);
        }
        Object currentState = CompletionState.recoverResult(result, this.continuation);
        Continuation<T> actualCont = this.continuation;
        CoroutineContext currentCtx = actualCont.getContext();
        Object prevContext = ThreadContexts.updateThreadContext(currentCtx, null);
        // NO_ELEMENTS means nothing was installed, so no undispatched coroutine is prepared.
        if (prevContext != ThreadContexts.NO_ELEMENTS) {
            undispatchedCoroutines = UndispatchedCoroutines.prepare(actualCont, currentCtx, prevContext);
        }
        try {
            this.continuation.resumeWith(currentState);
            Unit unit = Unit.INSTANCE;
        } finally {
            // Restores only when no coroutine was prepared, or when that coroutine still held a
            // saved pair, which consumeSavedContext also clears.
            if (undispatchedCoroutines == null || undispatchedCoroutines.consumeSavedContext()) {
                ThreadContexts.restoreThreadContext(currentCtx, prevContext);
            }
        }
    }

    public final boolean consumeSavedContext() {
        // Returns true at most once per saveContext on this thread, since it clears the pair.
        if (this.savedContext.get() == null) {
            return false;
        } else {
            this.savedContext.set(null);
            return true;
        }
    }

    public final void saveContext(@NotNull CoroutineContext coroutineContext, @Nullable2 Object value) {
        savedContext.set(new ContextValuePair<>(coroutineContext, value));
    }
}

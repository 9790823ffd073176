package unnamed;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    @NotNullable
    @FieldMarker
    public final transient FlowCollector<?> collector;

    public AbortFlowException(@NotNullable FlowCollector<?> collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    // Stack traces are not recorded for this exception
    @Override
    @NotNullable
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}

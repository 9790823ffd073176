package unnamed;

public class NoOpLogger implements Logger {
    public NoOpLogger() {}

    @Override
    public void debug(String tag, String message) {

    }

    @Override
    public void warn(String tag, String message) {

    }

    @Override
    public void error(String tag, String message, Throwable throwable) {

    }

    public NoOpLogger(int i) {}
}

package unnamed;

/**
 * One track of an export: decoder to encoder to muxer, stepped by the export loop.
 */
public interface Transcoder {
    void setupCodecs();

    boolean processBuffers();

    long getTimestamp();

    boolean isFinished();

    void release();
}

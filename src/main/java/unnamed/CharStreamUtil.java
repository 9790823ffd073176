/*
 * Copies, counts, drains and splits character streams in chunks of 2048 chars. copyTo picks a path
 * from the runtime types. A Reader source uses a char array loop into a StringBuilder or a Writer.
 * Any other Readable uses a reusable CharBuffer that is flipped before each append and cleared
 * after it. toString, toStringBuilder and drain build on these loops, while processLines and
 * readLines pull lines from LineReader until it returns null. NullWriter is a shared Writer that
 * discards all output but still checks its array, string and range arguments.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

@ApiMarker
public final class CharStreamUtil {
    /**
     * Chunk size, in chars, for every buffer and array the loops allocate. A 5000-char source
     * takes at least three reads here (2048, 2048, 904), and more if the source returns shorter
     * reads.
     */
    public static final int BUFFER_SIZE = 2048;

    /**
     * Returns the argument itself when it already is a Writer, so writes go straight to it; any
     * other Appendable is wrapped in an AppendableWriter.
     */
    @CanIgnoreResult
    public static Writer asWriter(Appendable target) {
        return target instanceof Writer ? (Writer) target : new AppendableWriter(target);
    }

    /**
     * Each call allocates a new heap buffer, so no two copies share one.
     */
    public static CharBuffer createBuffer() {
        return CharBuffer.allocate(BUFFER_SIZE);
    }

    @IoAnnotation
    public static long copyTo(Readable from, Appendable to) throws IOException {
        // Reader sources skip the CharBuffer loop. A StringBuilder target gets the direct append
        // path, and any other target is turned into a Writer first.
        if (from instanceof Reader) {
            return to instanceof StringBuilder ? copyToStringBuilder((Reader) from, (StringBuilder) to)
                : copyToWriter((Reader) from, asWriter(to));
        }
        // getClass() is called only for its NullPointerException, so a null argument fails before
        // anything is read.
        from.getClass();
        to.getClass();
        long count = 0L;
        CharBuffer buffer = createBuffer();
        // read fills the buffer from its position. flip then limits it to the chars just read, so
        // append and remaining() see only those, and clear readies it for the next read. The casts
        // make the calls bind to Buffer's own flip and clear, which exist on every Java version. A
        // read of 0 just loops again.
        while (from.read(buffer) != -1) {
            ((Buffer) buffer).flip();
            to.append(buffer);
            count += buffer.remaining();
            ((Buffer) buffer).clear();
        }
        return count;
    }

    /**
     * Reads into one reusable array until read returns -1 and appends only the first n chars of
     * each read, since the tail may still hold chars from an earlier, longer read. Returns the
     * total appended, which is 0 for an empty reader.
     */
    @IoAnnotation
    public static long copyToStringBuilder(Reader from, StringBuilder to) throws IOException {
        from.getClass();
        to.getClass();
        char[] buf = new char[BUFFER_SIZE];
        long total = 0L;
        while (true) {
            int n = from.read(buf);
            if (n == -1) {
                break;
            }
            to.append(buf, 0, n);
            total += n;
        }
        return total;
    }

    /**
     * Same loop as copyToStringBuilder but writes each chunk to the Writer. The writer is neither
     * flushed nor closed here.
     */
    @IoAnnotation
    public static long copyToWriter(Reader from, Writer to) throws IOException {
        from.getClass();
        to.getClass();
        char[] buf = new char[BUFFER_SIZE];
        long total = 0L;
        while (true) {
            int n = from.read(buf);
            if (n == -1) {
                break;
            }
            to.write(buf, 0, n);
            total += n;
        }
        return total;
    }

    /**
     * Reads and discards everything and returns the char count. clear resets position and limit so
     * each read can fill the whole buffer again; no flip is needed because the contents are never
     * used.
     */
    @CanIgnoreResult
    @IoAnnotation
    public static long drain(Readable r) throws IOException {
        long total = 0L;
        CharBuffer buffer = createBuffer();
        while (true) {
            long n = r.read(buffer);
            if (n == -1) {
                break;
            }
            total += n;
            ((Buffer) buffer).clear();
        }
        return total;
    }

    @CanIgnoreResult
    public static Writer nullWriter() {
        return NullWriter.getInstance();
    }

    /**
     * Feeds lines one at a time to the processor and stops at end of input or as soon as
     * processLine returns false, leaving later lines unread. getResult is returned in both cases.
     */
    @CanIgnoreResult
    @IoAnnotation
    public static <T> T processLines(Readable r, LineProcessor<T> processor) throws IOException {
        r.getClass();
        processor.getClass();
        LineReader lineReader = new LineReader(r);
        while (true) {
            String readLine = lineReader.readLine();
            if (readLine != null && processor.processLine(readLine)) {
            } else {
                return processor.getResult();
            }
        }
    }

    /**
     * Collects every line LineReader yields, in order, until it returns null; empty input gives an
     * empty list.
     */
    @CanIgnoreResult
    public static List<String> readLines(Readable r) throws IOException {
        List<String> result = new ArrayList<>();
        LineReader lineReader = new LineReader(r);
        while (true) {
            String line = lineReader.readLine();
            if (line == null) {
                return result;
            }
            result.add(line);
        }
    }

    /**
     * Loops because skip may skip fewer chars than asked: for n = 5000 it might skip 2048, then
     * 2048, then 904. A skip of 0 is taken as end of input and raises EOFException. An n of 0 or
     * less returns at once.
     */
    @CanIgnoreResult
    public static void skipFully(Reader reader, long n) throws IOException {
        reader.getClass();
        while (n > 0) {
            long amt = reader.skip(n);
            if (amt == 0) {
                throw new EOFException();
            }
            n -= amt;
        }
    }

    public static String toString(Readable r) throws IOException {
        return toStringBuilder(r).toString();
    }

    /**
     * Reader input takes the array loop directly, and other Readables go through copyTo's
     * CharBuffer loop. The copied count is dropped because the builder's length already holds it.
     */
    public static StringBuilder toStringBuilder(Readable r) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (r instanceof Reader) {
            copyToStringBuilder((Reader) r, sb);
        } else {
            copyTo(r, sb);
        }
        return sb;
    }

    /**
     * Writer whose output goes nowhere. close and flush do nothing, so the writer stays usable
     * after close.
     */
    public static final class NullWriter extends Writer {
        public static final NullWriter INSTANCE = new NullWriter();

        public NullWriter() {
        }

        public static NullWriter getInstance() {
            return INSTANCE;
        }

        @Override
        public void close() {
        }

        @Override
        public void flush() {
        }

        @Override
        public String toString() {
            return "CharStreams.nullWriter()";
        }

        @Override // java.io.Writer
        public void write(int c) {
        }

        @Override // java.io.Writer
        public void write(char[] cbuf, int off, int len) {
            // checkPositionIndexes requires 0 <= off <= off + len <= cbuf.length. With a 10-char
            // array, off 8 and len 5 give an end of 13, which throws.
            Preconditions.checkPositionIndexes(off, len + off, cbuf.length);
        }

        @Override // java.io.Writer
        public Writer append(CharSequence charSequence, int start, int end) {
            Preconditions.checkPositionIndexes(start, end, charSequence.length());
            return this;
        }

        @Override // java.io.Writer
        public void write(String str, int off, int len) {
            Preconditions.checkPositionIndexes(off, len + off, str.length());
        }

        @Override // java.io.Writer
        public Writer append(char c) {
            return this;
        }

        @Override // java.io.Writer
        public void write(String str) {
            // Only a null check; the string itself is ignored.
            str.getClass();
        }

        @Override // java.io.Writer
        public Writer append(CharSequence charSequence) {
            charSequence.getClass();
            return this;
        }

        @Override // java.io.Writer
        public void write(char[] cbuf) {
            cbuf.getClass();
        }
    }
}

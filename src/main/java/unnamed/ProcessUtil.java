/*
 * Builds an argument list from decoded constants, the given command and destination, and
 * PathProvider's path, with some arguments chosen by SDK level, then starts it as a child process.
 * The output is drained on a shared background thread while the calling thread blocks until the
 * process exits. A non-zero exit code or an interruption is reported as an IOException.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ProcessUtil {
  public static void runProcess(String command, String destination) throws IOException {
    File outFile = new File(destination);
    // Creates the missing parent directories and ignores the result of mkdirs; a destination with
    // no parent throws NullPointerException here.
    if (!outFile.exists()) {
      outFile.getParentFile().mkdirs();
    }
    ArrayList<String> commandList = new ArrayList<>();
    commandList.add(ProcessStrings.get(""));
    int sdkVersion = Build.VERSION.SDK_INT;
    commandList.add(CommandStrings.get(""));
    commandList.add(ProcessStrings.get(""));
    commandList.add(CommandStrings.get(""));
    commandList.add(ProcessStrings.get(""));
    commandList.add(CommandStrings.get("") + command);
    commandList.add(ProcessStrings.get("") + destination);
    commandList.add(CommandStrings.get("") + PathProvider.INSTANCE.get());
    commandList.add(ProcessStrings.get(""));
    // Two separate version tests: one extra argument below API 29, and one of two alternatives
    // split at SDK 25, where 26 and above take the first.
    if (!DeviceChecks.isApi29OrLater()) {
      commandList.add(CommandStrings.get(""));
    }
    if (sdkVersion > 25) {
      commandList.add(ProcessStrings.get(""));
    }else {
      commandList.add(CommandStrings.get(""));
    }

    ProcessBuilder builder = new ProcessBuilder(commandList);
    // Because stderr is merged into stdout, the error stream is empty, so draining it ends at
    // once.
    builder.redirectErrorStream(true);
    Process process = builder.start();

    // Both drain tasks queue on the same single thread, so stdout is read to its end before the
    // error stream is touched.
    StreamDrainer.drain(process.getInputStream());

    StreamDrainer.drain(process.getErrorStream());

    try {
      int i = process.waitFor();
      if (i != 0){
        throw new IOException(ProcessStrings.get("") + i);
      }
    } catch (InterruptedException e) {
      // Interruption while waiting becomes an IOException that keeps the original cause.
      throw new IOException(CommandStrings.get("") + e.getMessage(), e);
    }
  }

    public static class StreamDrainer {
        /**
         * Shared by every runProcess call, so drains from concurrent processes run one after
         * another.
         */
        public static final Executor executor = Executors.newSingleThreadExecutor();

        // Reads the stream to its end on a background thread so the process cannot block on a full pipe.
        public static void drain(final InputStream inputStream) {

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (inputStream == null) {
                        return;
                    }
                    // The loop stops when read returns -1 at end of stream; read errors also end
                    // it silently, and the stream is still closed.
                    byte[] buffer = new byte[256];
                    try {

                        while (inputStream.read(buffer) > 0) ;
                    } catch (IOException e) {
                    } finally {
                        try {
                            inputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }
    }
}

/*
 * Sends a GET, or a POST with a UTF-8 JSON body, and returns the response body decoded as UTF-8.
 * Any non-200 status or any exception gives null. Each call opens its own connection and closes it
 * in a finally block.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * JSON over HttpURLConnection with short timeouts; every failure gives null. The app's server
 * host https://api.example can be pointed elsewhere with the system property api.host, e.g.
 * -Dapi.host=http://127.0.0.1:8080 (the stand-in server in stubs/server).
 */
public class HttpClient {
    public static final String API_HOST = "https://api.example";
    public static final int CONNECT_TIMEOUT_MS = 5000;
    public static final int READ_TIMEOUT_MS = 10000;

    public static String post(String url, String json) {
        return request(url, json);
    }

    public static String get(String url) {
        return request(url, null);
    }

    static String resolve(String url) {
        String host = System.getProperty("api.host");
        if (host != null && !host.isEmpty() && url.startsWith(API_HOST)) {
            return host + url.substring(API_HOST.length());
        }
        return url;
    }

    private static String request(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setUseCaches(false);
            // A non-null body selects POST. A null body leaves the connection's default GET
            // method.
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // The length is counted in bytes rather than characters: "é" is one char but 2
                // bytes.
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                out.write(bytes);
                out.close();
            }
            // Only 200 counts as success, so 201 or 204 also yield null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // Because this is in finally, it runs on success, on the early return for a bad
                // status, and after exceptions.
                connection.disconnect();
            }
        }
    }
}

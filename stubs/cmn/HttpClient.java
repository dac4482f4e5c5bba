/*
 * Stand-in for the AppBrain SDK's HTTP client: POSTs a request's bytes to apiHost + "/" + name
 * over java.net with the client version in a header, and returns the reply's body (null when it
 * is empty). Any I/O failure, an error status among them, is a NetworkException.
 */
package cmn;

import com.appbrain.net.NetworkException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {
    private final String clientVersion;
    private final String apiHost;

    public HttpClient(String clientVersion, String apiHost) {
        this.clientVersion = clientVersion;
        this.apiHost = apiHost;
    }

    public byte[] post(String name, byte[] body) throws NetworkException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(apiHost + "/" + name).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            connection.setRequestProperty("X-Client-Version", clientVersion);
            try (OutputStream output = connection.getOutputStream()) {
                output.write(body);
            }
            try (InputStream input = connection.getInputStream()) {
                byte[] reply = input.readAllBytes();
                return reply.length == 0 ? null : reply;
            }
        } catch (IOException e) {
            throw new NetworkException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

// Stands in for the measurement service that handles an upload response.
package response;

import java.util.Map;

public interface ResponseSink {
    void handleResponse(String url, int status, Throwable error, byte[] body, Map headers);
}

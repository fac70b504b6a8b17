// Stands in for the measurement upload-response callback.
package response;

import java.util.Map;

public interface ResponseListener {
    void onResponse(String url, int status, Throwable error, byte[] body, Map headers);
}

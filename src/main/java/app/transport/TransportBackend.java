/*
 * Groups the values a CCT send reads: one backend per read timeout, with nested Request and
 * Response value types for each call, all fields fixed at construction.
 */
package app.transport;

import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * What MultiTypeHandler.sendRequest (transport-backend-cct's CctTransportBackend.doSend) reads of
 * its backend: the read timeout, the JSON encoder of log batches, and the request and response
 * pair. These are private in the served CctTransportBackend. The endpoint is CCT's, unless the
 * system property datatransport.cct.endpoint names another one.
 */
public class TransportBackend {
    public final int readTimeout;
    public final DataEncoder encoder = BatchedLogRequest.createDataEncoder();
    public final URL endPoint;

    public TransportBackend(int readTimeout) throws MalformedURLException {
        this.readTimeout = readTimeout;
        // The property is read once, when the backend is built; a value that is not a well-formed
        // URL makes this constructor throw MalformedURLException.
        this.endPoint = new URL(System.getProperty("datatransport.cct.endpoint", CCTDestination.INSTANCE.getEndPoint()));
    }

    /**
     * One outgoing call: the URL it goes to, the log batch it carries and the API key sent with
     * it.
     */
    public static final class Request {
        public final URL url;
        public final BatchedLogRequest body;
        public final String apiKey;

        public Request(URL url, BatchedLogRequest body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    /**
     * One reply: its HTTP status code, the URL given for a redirect, and the next-request time in
     * milliseconds.
     */
    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}

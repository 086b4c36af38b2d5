/*
 * Stand-in for the CCT log-batch endpoint that transport-backend-cct posts to (it can't be reached from
 * here). An HTTP server on 127.0.0.1 that takes a POSTed JSON log batch as the endpoint does: it reads
 * the body (gunzipped when its Content-Encoding is gzip), answers 400 when the body is not a batch of
 * log requests, keeps the batch with the API key it came with, and answers 200 with
 * {"nextRequestWaitMillis": "<ms>"}: the wait it asks for before the next upload is WAIT_PER_EVENT_MILLIS
 * (system property cct.waitPerEventMillis, default 100) for each log event it just took. The answer is
 * gzipped when the client accepts gzip. A POST to any other path is redirected (307) to BATCH_PATH.
 * MultiTypeHandler.sendRequest finds it through the system property datatransport.cct.endpoint
 * (see app.transport.TransportBackend); `main` runs it on its own: LogBatchServer PORT.
 */
package cctserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class LogBatchServer {
    public static final String BATCH_PATH = "/v0cc/log/batch";
    static final long WAIT_PER_EVENT_MILLIS = Long.getLong("cct.waitPerEventMillis", 100L);

    /** A batch as taken: its API key header and its JSON body. */
    public static final class Batch {
        public final String apiKey;
        public final JsonObject body;

        Batch(String apiKey, JsonObject body) {
            this.apiKey = apiKey;
            this.body = body;
        }
    }

    public final List<Batch> batches = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LogBatchServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The URL clients post batches to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BATCH_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!BATCH_PATH.equals(exchange.getRequestURI().getPath())) {
                exchange.getResponseHeaders().set("Location", url());
                exchange.sendResponseHeaders(307, -1);
                return;
            }
            JsonObject body;
            try (InputStream in = "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
                JsonElement parsed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                body = parsed.isJsonObject() && parsed.getAsJsonObject().has("logRequest") ? parsed.getAsJsonObject() : null;
            } catch (JsonParseException | IllegalStateException | IOException e) {
                body = null;
            }
            if (body == null) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            batches.add(new Batch(exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"), body));
            long events = 0;
            for (JsonElement request : body.getAsJsonArray("logRequest")) {
                JsonElement logEvents = request.getAsJsonObject().get("logEvent");
                events += logEvents == null ? 0 : logEvents.getAsJsonArray().size();
            }
            byte[] answer = ("{\"nextRequestWaitMillis\":\"" + events * WAIT_PER_EVENT_MILLIS + "\"}").getBytes(StandardCharsets.UTF_8);
            String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
            if (accept != null && accept.contains("gzip")) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                    gzip.write(answer);
                }
                answer = zipped.toByteArray();
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("CCT log-batch stand-in at " + new LogBatchServer(Integer.parseInt(args[0])).url());
    }
}

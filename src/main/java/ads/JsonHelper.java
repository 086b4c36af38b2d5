/*
 * Adds the headers array to a JSON object the caller has already begun.
 */
package ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Writes request headers as JSON: "headers": [{"name": ..., "value": ...}, ...], one entry per value. */
public final class JsonHelper {
    private JsonHelper() {
    }

    public static void writeHeaders(JsonWriter json, Map<String, ?> headers) throws IOException {
        // A null map writes nothing, not even the name; an empty map writes an empty array.
        if (headers == null) {
            return;
        }
        json.name("headers").beginArray();
        for (Map.Entry<String, ?> header : headers.entrySet()) {
            Object value = header.getValue();
            // Each List element gets its own entry, e.g. {A: [x, y], B: 3} writes A=x, A=y, B=3,
            // and an empty list writes none.
            for (Object one : value instanceof List ? (List<?>) value : java.util.Collections.singletonList(value)) {
                json.beginObject().name("name").value(header.getKey()).name("value").value(String.valueOf(one)).endObject();
            }
        }
        json.endArray();
    }
}

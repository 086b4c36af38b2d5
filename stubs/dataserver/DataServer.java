/*
 * Stand-in for the outside GraphQL data server the app posts its match and player queries to,
 * which can't be reached here. Serves the app's two queries (selected by path) from
 * /dataserver/data.json on the class path, plus placeholder images under /img/, on 127.0.0.1.
 *
 *   POST /graphql/query/pwa/shme-home-site-match-query   ShmeHomeSiteMatchQuery(slug)
 *   POST /graphql/query/pwa/shme-create-team-query       ShmeCreateTeamQuery(site, tourId, matchId, teamId)
 *   GET  /img/<name>.png                                 /dataserver/<name>.png, 404 when unknown
 *
 * Unknown site / tour / match: HTTP 200 with null data where not found and an "errors" list, as a
 * GraphQL server answers. Body that isn't JSON, wrong query for the path, missing or ill-typed
 * variables: HTTP 400 with only an "errors" list.
 */
package dataserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class DataServer {

    public static final String HOME_PATH = "/graphql/query/pwa/shme-home-site-match-query";
    public static final String CREATE_TEAM_PATH = "/graphql/query/pwa/shme-create-team-query";
    public static final int DEFAULT_PORT = 8089;

    private static final String RESOURCE_DIR = "/dataserver/";
    private static final Pattern HOME_OP = Pattern.compile("\\bquery\\s+ShmeHomeSiteMatchQuery\\b");
    private static final Pattern CREATE_TEAM_OP = Pattern.compile("\\bquery\\s+ShmeCreateTeamQuery\\b");
    private static final Pattern IMAGE_PATH = Pattern.compile("/img/([A-Za-z0-9_-]+)\\.png");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final String baseUrl;

    private DataServer(HttpServer server, ExecutorService executor, JsonObject data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) and returns it running. */
    public static DataServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = DataServer.class.getResourceAsStream(RESOURCE_DIR + "data.json")) {
            if (in == null) {
                throw new IOException(RESOURCE_DIR + "data.json is not on the class path");
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "dataserver-worker");
            t.setDaemon(true);
            return t;
        });
        DataServer ds = new DataServer(http, executor, data);
        http.createContext("/", ds::handle);
        http.setExecutor(executor);
        http.start();
        return ds;
    }

    /** e.g. http://127.0.0.1:41234 (no trailing slash). */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        DataServer ds = start(port);
        System.out.println(ds.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    /** A request the server rejects with HTTP 400 (or the given status). */
    private static final class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (path.equals(HOME_PATH) || path.equals(CREATE_TEAM_PATH)) {
                if (!method.equals("POST")) {
                    ex.getResponseHeaders().set("Allow", "POST");
                    sendJson(ex, 405, errorsOnly("Use POST for " + path));
                    return;
                }
                byte[] body = readAll(ex.getRequestBody());
                JsonObject answer;
                try {
                    answer = path.equals(HOME_PATH) ? homeQuery(parseRequest(body, HOME_OP, "ShmeHomeSiteMatchQuery"))
                            : createTeamQuery(parseRequest(body, CREATE_TEAM_OP, "ShmeCreateTeamQuery"));
                } catch (BadRequest e) {
                    sendJson(ex, e.status, errorsOnly(e.getMessage()));
                    return;
                }
                sendJson(ex, 200, answer);
                return;
            }
            java.util.regex.Matcher m = IMAGE_PATH.matcher(path);
            if (m.matches()) {
                if (!method.equals("GET") && !method.equals("HEAD")) {
                    ex.getResponseHeaders().set("Allow", "GET, HEAD");
                    sendJson(ex, 405, errorsOnly("Use GET for " + path));
                    return;
                }
                byte[] png = null;
                try (InputStream in = DataServer.class.getResourceAsStream(RESOURCE_DIR + m.group(1) + ".png")) {
                    if (in != null) {
                        png = readAll(in);
                    }
                }
                if (png == null) {
                    sendJson(ex, 404, errorsOnly("No image " + m.group(1) + ".png"));
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", "image/png");
                if (method.equals("HEAD")) {
                    ex.sendResponseHeaders(200, -1);
                } else {
                    ex.sendResponseHeaders(200, png.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(png);
                    }
                }
                return;
            }
            sendJson(ex, 404, errorsOnly("Nothing at " + path));
        } catch (RuntimeException e) {
            sendJson(ex, 500, errorsOnly("Internal error: " + e));
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toByteArray();
    }

    // ---------------------------------------------------------------- request parsing

    /** Checks the body names the expected operation and returns its variables (never null). */
    private static JsonObject parseRequest(byte[] body, Pattern op, String opName) throws BadRequest {
        JsonElement parsed = strictJson(new String(body, StandardCharsets.UTF_8));
        if (parsed == null) {
            throw new BadRequest(400, "Request body is not valid JSON");
        }
        if (!parsed.isJsonObject()) {
            throw new BadRequest(400, "Request body must be a JSON object with a query");
        }
        JsonElement query = parsed.getAsJsonObject().get("query");
        if (query == null || !query.isJsonPrimitive() || !query.getAsJsonPrimitive().isString()) {
            throw new BadRequest(400, "Request body has no query string");
        }
        // Only the operation name is matched, so the fields returned are fixed whatever the query
        // selects, while a GraphQL server returns just the selected fields.
        if (!op.matcher(query.getAsString()).find()) {
            throw new BadRequest(400, "Unknown query: this path serves only operation " + opName);
        }
        JsonElement vars = parsed.getAsJsonObject().get("variables");
        if (vars != null && vars.isJsonPrimitive() && vars.getAsJsonPrimitive().isString()) {
            vars = strictJson(vars.getAsString());
            if (vars == null) {
                throw new BadRequest(400, "variables is not valid JSON");
            }
        }
        if (vars == null || vars.isJsonNull()) {
            return new JsonObject();
        }
        if (!vars.isJsonObject()) {
            throw new BadRequest(400, "variables must be a JSON object");
        }
        return vars.getAsJsonObject();
    }

    /** Parses text as one strict JSON value (JsonParser is lenient); null when it isn't one. */
    private static JsonElement strictJson(String text) {
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(false);
            JsonElement value = GSON.getAdapter(JsonElement.class).read(reader);
            return reader.peek() == JsonToken.END_DOCUMENT ? value : null;
        } catch (IOException | JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    private static String stringVar(JsonObject vars, String name) throws BadRequest {
        JsonElement v = vars.get(name);
        if (v == null || v.isJsonNull()) {
            throw new BadRequest(400, "Variable \"$" + name + "\" of required type \"String!\" was not provided.");
        }
        if (!v.isJsonPrimitive()) {
            throw new BadRequest(400, "Variable \"$" + name + "\" got invalid value " + v + "; expected a String");
        }
        // Any JSON primitive is taken as its text, so a number or boolean passes, while GraphQL's
        // String input coercion rejects non-strings.
        return v.getAsString();
    }

    /** An Int! variable, sent as a JSON number or a numeric string. */
    private static int intVar(JsonObject vars, String name) throws BadRequest {
        JsonElement v = vars.get(name);
        if (v == null || v.isJsonNull()) {
            throw new BadRequest(400, "Variable \"$" + name + "\" of required type \"Int!\" was not provided.");
        }
        try {
            if (v.isJsonPrimitive()) {
                // A numeric string such as "42" is accepted here, while GraphQL's Int input
                // coercion rejects strings.
                return new java.math.BigDecimal(v.getAsString().trim()).intValueExact();
            }
        } catch (NumberFormatException | ArithmeticException e) {
            // falls through to the error below
        }
        throw new BadRequest(400, "Variable \"$" + name + "\" got invalid value " + v + "; expected an Int");
    }

    // ---------------------------------------------------------------- queries

    private JsonObject homeQuery(JsonObject vars) throws BadRequest {
        String slug = stringVar(vars, "slug");
        JsonObject site = site(slug);
        if (site == null) {
            return answer(JsonNull.INSTANCE, "Site " + slug + " not found", "site");
        }
        JsonObject out = new JsonObject();
        out.addProperty("slug", slug);
        out.addProperty("name", site.get("name").getAsString());
        JsonArray tours = new JsonArray();
        for (JsonElement t : site.getAsJsonArray("tours")) {
            JsonObject tour = new JsonObject();
            tour.addProperty("id", t.getAsJsonObject().get("id").getAsInt());
            tour.addProperty("name", t.getAsJsonObject().get("name").getAsString());
            tours.add(tour);
        }
        out.add("tours", tours);
        JsonArray edges = new JsonArray();
        for (JsonElement e : site.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            String status = m.get("status").getAsString();
            if (!status.equals("NOT_STARTED") && !status.equals("UP_COMING")) {
                continue;
            }
            JsonObject edge = new JsonObject();
            edge.addProperty("id", m.get("id").getAsInt());
            edge.addProperty("name", m.get("name").getAsString());
            edge.addProperty("startTime", m.get("startTime").getAsString());
            edge.addProperty("status", status);
            JsonArray squads = new JsonArray();
            for (JsonElement s : m.getAsJsonArray("squads")) {
                JsonObject sq = s.getAsJsonObject();
                JsonObject squad = new JsonObject();
                squad.addProperty("id", sq.get("id").getAsInt());
                squad.addProperty("name", sq.get("name").getAsString());
                squad.addProperty("shortName", sq.get("shortName").getAsString());
                JsonObject flag = new JsonObject();
                flag.addProperty("src", imageUrl(sq.get("flag").getAsString()));
                flag.addProperty("type", "FLAG");
                JsonArray flags = new JsonArray();
                flags.add(flag);
                squad.add("flagWithName", flags);
                squads.add(squad);
            }
            edge.add("squads", squads);
            JsonObject t = tour(site, m.get("tour").getAsInt());
            JsonObject tour = new JsonObject();
            tour.addProperty("id", t.get("id").getAsInt());
            tour.addProperty("name", t.get("name").getAsString());
            tour.addProperty("slug", t.get("slug").getAsString());
            edge.add("tour", tour);
            edges.add(edge);
        }
        JsonObject matches = new JsonObject();
        matches.add("edges", edges);
        out.add("matches", matches);
        return answer(out, null);
    }

    private JsonObject createTeamQuery(JsonObject vars) throws BadRequest {
        String slug = stringVar(vars, "site");
        int tourId = intVar(vars, "tourId");
        int matchId = intVar(vars, "matchId");
        // teamId (default -1) selects a saved team's players upstream; the stand-in lists them all.
        JsonObject site = site(slug);
        if (site == null) {
            return answer(JsonNull.INSTANCE, "Site " + slug + " not found", "site");
        }
        JsonObject tourData = tour(site, tourId);
        if (tourData == null) {
            JsonObject siteOut = new JsonObject();
            siteOut.add("tour", JsonNull.INSTANCE);
            return answer(siteOut, "Tour " + tourId + " not found", "site", "tour");
        }
        JsonObject m = null;
        for (JsonElement e : site.getAsJsonArray("matches")) {
            JsonObject candidate = e.getAsJsonObject();
            if (candidate.get("id").getAsInt() == matchId && candidate.get("tour").getAsInt() == tourId) {
                m = candidate;
            }
        }
        JsonObject tourOut = new JsonObject();
        JsonObject siteOut = new JsonObject();
        siteOut.add("tour", tourOut);
        if (m == null) {
            tourOut.add("match", JsonNull.INSTANCE);
            return answer(siteOut, "Match " + matchId + " not found in tour " + tourId, "site", "tour", "match");
        }
        JsonObject types = site.getAsJsonObject("types");
        JsonObject roleIds = data.getAsJsonObject("roleIds");
        JsonArray players = new JsonArray();
        for (JsonElement s : m.getAsJsonArray("squads")) {
            JsonObject sq = s.getAsJsonObject();
            for (JsonElement pe : sq.getAsJsonArray("players")) {
                JsonObject p = pe.getAsJsonObject();
                JsonObject player = new JsonObject();
                player.addProperty("id", p.get("id").getAsInt());
                player.addProperty("name", p.get("name").getAsString());
                player.addProperty("credits", p.get("credits").getAsDouble());
                player.addProperty("points", p.get("points").getAsDouble());
                JsonObject art = new JsonObject();
                art.addProperty("src", imageUrl(p.get("art").getAsString()));
                JsonArray artwork = new JsonArray();
                artwork.add(art);
                player.add("artwork", artwork);
                String lineup = p.get("lineup").getAsString();
                JsonObject lineupStatus = new JsonObject();
                lineupStatus.addProperty("status", lineup.toUpperCase(java.util.Locale.ROOT));
                lineupStatus.addProperty("text", lineup);
                player.add("lineupStatus", lineupStatus);
                JsonObject stats = new JsonObject();
                stats.addProperty("selectionRate", p.get("sel").getAsDouble());
                JsonArray roles = new JsonArray();
                roles.add(role(roleIds.get("captain").getAsInt(), p.get("cap").getAsDouble()));
                roles.add(role(roleIds.get("viceCaptain").getAsInt(), p.get("vc").getAsDouble()));
                stats.add("role", roles);
                player.add("statistics", stats);
                JsonObject squad = new JsonObject();
                squad.addProperty("name", sq.get("name").getAsString());
                player.add("squad", squad);
                String typeName = p.get("type").getAsString();
                JsonObject type = new JsonObject();
                type.addProperty("id", types.get(typeName).getAsInt());
                type.addProperty("name", typeName);
                player.add("type", type);
                players.add(player);
            }
        }
        JsonObject match = new JsonObject();
        match.addProperty("id", matchId);
        JsonObject matchTour = new JsonObject();
        matchTour.addProperty("id", tourId);
        match.add("tour", matchTour);
        match.add("players", players);
        tourOut.add("match", match);
        return answer(siteOut, null);
    }

    private static JsonObject role(int id, double selectionRate) {
        JsonObject role = new JsonObject();
        role.addProperty("id", id);
        role.addProperty("selectionRate", selectionRate);
        return role;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject site(String slug) {
        JsonElement site = data.getAsJsonObject("sites").get(slug);
        return site != null && site.isJsonObject() ? site.getAsJsonObject() : null;
    }

    private static JsonObject tour(JsonObject site, int tourId) {
        for (JsonElement t : site.getAsJsonArray("tours")) {
            if (t.getAsJsonObject().get("id").getAsInt() == tourId) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private String imageUrl(String name) {
        return baseUrl + "/img/" + name + ".png";
    }

    /** {"data":{"site":site}} plus, when error is given, "errors":[{"message":error,"path":[...]}]. */
    private static JsonObject answer(JsonElement site, String error, String... path) {
        JsonObject dataOut = new JsonObject();
        dataOut.add("site", site);
        JsonObject out = new JsonObject();
        out.add("data", dataOut);
        if (error != null) {
            JsonObject err = new JsonObject();
            err.addProperty("message", error);
            JsonArray p = new JsonArray();
            for (String s : path) {
                p.add(new JsonPrimitive(s));
            }
            err.add("path", p);
            JsonArray errors = new JsonArray();
            errors.add(err);
            out.add("errors", errors);
        }
        return out;
    }

    private static JsonObject errorsOnly(String message) {
        JsonObject err = new JsonObject();
        err.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(err);
        JsonObject out = new JsonObject();
        out.add("errors", errors);
        return out;
    }
}

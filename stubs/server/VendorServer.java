/*
 * Stand-in for the vendor's REST servers (sign-in/CAS, CEC, PDD, Jarvis, part-performance, split-QC,
 * IVR and licence services), which can't be had. A small HTTP server on 127.0.0.1 that keeps what is
 * posted in memory and answers later requests from it. Endpoints are in Routes.
 *
 * In process: VendorServer.start(port) (0 picks a free port), baseUrl(), received(route), stop().
 * From a shell (port 8082 unless given):
 *   javac -d target/vendor-server -cp $HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar stubs/server/*.java
 *   java -cp target/vendor-server:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar server.VendorServer [port]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class VendorServer {
    /** Port the start command uses when none is given; the local Jarvis box is always called on it. */
    public static final int DEFAULT_PORT = 8082;

    static final Gson GSON = new Gson();

    /** A parsed request: path variables, query, form or JSON body, multipart parts, headers. */
    static final class Req {
        String method;
        String path;
        Map<String, String> vars = new LinkedHashMap<>();
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        List<Part> parts = new ArrayList<>();
        byte[] body;
        String token;
        HttpExchange exchange;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A value from the path, the query, the form or the JSON body, in that order. */
        String get(String key) {
            if (vars.containsKey(key)) return vars.get(key);
            if (query.containsKey(key)) return query.get(key);
            if (form.containsKey(key)) return form.get(key);
            JsonElement e = json.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** An answer: status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    interface Handler {
        Reply handle(Req req);
    }

    /** AUTH: needs a bearer token this server issued and that has not expired. LICENSED: needs a licence token. */
    static final int AUTH = 1, LICENSED = 2;

    private static final class Route {
        final String method;
        final String[] segments;
        final int flags;
        final Handler handler;

        Route(String method, String pattern, int flags, Handler handler) {
            this.method = method;
            this.segments = pattern.substring(1).split("/");
            this.flags = flags;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> headerLog = new LinkedHashMap<>();
    private int tokenLifetimeSeconds = 3600;
    private long counter = 1000;
    private HttpServer http;
    final Routes store;

    private VendorServer() {
        store = new Routes(this);
        store.register();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static VendorServer start(int port) throws IOException {
        VendorServer server = new VendorServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For example http://127.0.0.1:8082 */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Lifetime, in seconds, of the access tokens issued from now on (the expires_in the client checks). */
    public synchronized void setTokenLifetime(int seconds) {
        tokenLifetimeSeconds = seconds;
    }

    /** The bodies received so far at a route, e.g. received("POST /v1/device/app/save/event"). */
    public synchronized List<JsonObject> received(String route) {
        return new ArrayList<>(store.log.getOrDefault(route, new ArrayList<>()));
    }

    /** The headers (first value of each, names in any case) of the requests received so far at a route, refused ones included. */
    public synchronized List<Map<String, String>> headers(String route) {
        return new ArrayList<>(headerLog.getOrDefault(route, new ArrayList<>()));
    }

    /**
     * Stores data that no endpoint posts but lookups read: "agents" (employee codes), "products"
     * (pid to specs), "devices" (udid to {"dt":[{"pid","so"}]}), "templates" ({"html"}), "loans"
     * (IMEIs with an active loan), "pdd-sides" ({"side"}; front and back at start), "amazon-transactions"
     * (exchange code to {"imei","txnId","testList"}).
     */
    public synchronized void put(String kind, String key, JsonObject value) {
        store.seeded(kind).put(key, value);
    }

    /** The OTP last sent to a mobile number (what the SMS or call carries), or null. */
    public synchronized String lastOtp(String mobile) {
        return store.lastOtp(mobile);
    }

    public static void main(String[] args) throws IOException {
        VendorServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Vendor stand-in server listening on " + server.baseUrl());
    }

    void route(String method, String pattern, int flags, Handler handler) {
        routes.add(new Route(method, pattern, flags, handler));
    }

    synchronized String nextId(String prefix) {
        return prefix + (++counter);
    }

    synchronized JsonObject issueToken() {
        String token = UUID.randomUUID().toString();
        tokens.put(token, System.currentTimeMillis() + tokenLifetimeSeconds * 1000L);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("refresh_token", UUID.randomUUID().toString());
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", tokenLifetimeSeconds);
        return o;
    }

    private synchronized boolean tokenValid(String token) {
        Long expiry = token == null ? null : tokens.get(token);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    // ---- replies ----

    static Reply json(Object body) {
        return new Reply(200, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The error body both clients parse: ErrorResponse (diagno rest) and APIError (solralio). */
    Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", status);
        o.addProperty("name", status == 404 ? "NotFound" : "Error");
        o.addProperty("message", message);
        o.addProperty("type", "error");
        o.addProperty("r_id", nextId("r-"));
        return new Reply(status, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ---- dispatch ----

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private synchronized Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // A base URL built with a path (".../api/<service>") is dropped: routes start at /v1, /v2 or /jarvis.
        if (path.startsWith("/api/")) {
            int next = path.indexOf('/', 5);
            path = next < 0 ? "/" : path.substring(next);
        }
        String[] segments = path.substring(1).split("/");
        for (Route route : routes) {
            if (!route.method.equals(exchange.getRequestMethod()) || route.segments.length != segments.length) continue;
            Req req = new Req();
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                String p = route.segments[i];
                if (p.startsWith("{")) req.vars.put(p.substring(1, p.length() - 1), segments[i]);
                else match = p.equals(segments[i]);
            }
            if (!match) continue;
            req.exchange = exchange;
            req.method = route.method;
            req.path = path;
            parse(req);
            Map<String, String> headers = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
            headerLog.computeIfAbsent(route.method + " /" + String.join("/", route.segments), k -> new ArrayList<>()).add(headers);
            if ((route.flags & AUTH) != 0 && !tokenValid(req.token)) {
                return error(401, req.token == null ? "Missing access token" : "Access token expired or unknown");
            }
            // No licence token is ever issued here (the licence endpoints refuse), so a licensed
            // endpoint always asks for one, as the real server does when none is sent.
            if ((route.flags & LICENSED) != 0) {
                return error(431, "Licence token required");
            }
            store.log(route.method + " /" + String.join("/", route.segments), req);
            return route.handler.handle(req);
        }
        return error(404, "No endpoint " + exchange.getRequestMethod() + " " + path);
    }

    private static void parse(Req req) throws IOException {
        HttpExchange ex = req.exchange;
        String auth = req.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) req.token = auth.substring(7).trim();
        decodeForm(ex.getRequestURI().getRawQuery(), req.query);
        byte[] body = req.body = readAll(ex.getRequestBody());
        String type = req.header("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), req.form);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req.parts);
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) req.json = e.getAsJsonObject();
        }
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, List<Part> parts) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            Part part = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-type:")) part.contentType = line.substring(13).trim();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                }
            }
            int end = next - 2; // CRLF before the next delimiter
            part.bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
            parts.add(part);
            pos = next;
        }
    }

    private static String attribute(String header, String name) {
        int i = header.indexOf("; " + name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 4;
        return header.substring(from, header.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}

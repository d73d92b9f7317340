/*
 * Stand-in for the vendor's REST servers: the endpoints of the app's Retrofit interfaces, one
 * handler each, answering from what earlier requests stored in memory. JSON names follow the
 * app's request and response classes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.VendorServer.AUTH;
import static server.VendorServer.LICENSED;
import static server.VendorServer.json;

final class Routes {
    private final VendorServer server;
    final Map<String, List<JsonObject>> log = new LinkedHashMap<>();
    /** Data no endpoint posts (agents, products, devices, templates, loans, pdd-sides): see VendorServer.put. */
    final Map<String, Map<String, JsonObject>> seeded = new LinkedHashMap<>();
    private final Map<String, JsonObject> jarvisTxns = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> events = new LinkedHashMap<>();
    private final Map<String, JsonObject> pdds = new LinkedHashMap<>();
    private final Map<String, VendorServer.Part> images = new LinkedHashMap<>();
    private final Map<String, JsonObject> otps = new LinkedHashMap<>();
    private final Map<String, JsonObject> records = new LinkedHashMap<>();
    private final Map<String, String> messages = new LinkedHashMap<>();
    private final Map<String, byte[]> strings = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    Routes(VendorServer server) {
        this.server = server;
        for (String side : new String[]{"front", "back"}) {
            JsonObject o = new JsonObject();
            o.addProperty("side", side);
            seeded("pdd-sides").put(side, o);
        }
    }

    Map<String, JsonObject> seeded(String kind) {
        return seeded.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    void log(String route, VendorServer.Req req) {
        JsonObject body = req.json.deepCopy();
        req.form.forEach(body::addProperty);
        req.query.forEach(body::addProperty);
        req.vars.forEach(body::addProperty);
        log.computeIfAbsent(route, k -> new ArrayList<>()).add(body);
    }

    void register() {
        VendorServer s = server;
        // Sign-in (CAS) and licence
        s.route("POST", "/oauth/token", 0, this::token);
        s.route("GET", "/v1/client/auth/fetch/{clientId}/{clientVersion}", 0, r -> s.error(403, "Client not licensed"));
        s.route("POST", "/v1/license/token", 0, r -> s.error(403, "Licence refused"));
        s.route("GET", "/v1/key/download/license-auth/{source}", 0, r -> s.error(403, "Licence refused"));
        // Jarvis (diagno rest), part performance, split QC, IVR
        s.route("GET", "/v1/defect-status/severity/{pdd_id}", AUTH, this::pddSeverity);
        s.route("POST", "/v1/device/app/save/event", AUTH, r -> saveEvent(r, ""));
        s.route("POST", "/v2/battery/ml/prediction", AUTH, this::stressPrediction);
        s.route("POST", "/v1/image/app/optimize", AUTH, this::imageUrl);
        s.route("POST", "/v1/product-search-template", AUTH, this::productVariants);
        s.route("GET", "/v1/transaction/status/jarvis/{pdd_id}", AUTH, this::jarvisImageStatus);
        s.route("POST", "/v1/jarvis-box/process", AUTH, this::jarvisImages);
        s.route("GET", "/v1/app/mobile/part/coordinates/{txnId}", AUTH, this::partCoordinates);
        s.route("GET", "/v1/device/{udid}", AUTH, this::productDetail);
        s.route("POST", "/v1/transaction/initiate/jarvis", AUTH, this::jarvisTxn);
        s.route("POST", "/v1/rendering-data", AUTH, this::renderingData);
        s.route("GET", "/v1/device/get/event", AUTH, r -> lastEvent(r, "", r.get("txn_id")));
        s.route("POST", "/v1/transaction/re-assign/pdd", AUTH, this::reassignPdd);
        s.route("POST", "/v1/initiate/pdd/license-auth", AUTH, this::initPdd);
        s.route("POST", "/v1/audit-logs/failed", AUTH, r -> saved(r.get("txnId")));
        s.route("GET", "/jarvis/v1/event/{txnId}", 0, r -> lastEvent(r, "local:", r.get("txnId")));
        s.route("POST", "/jarvis/v1/event/save", 0, r -> saveEvent(r, "local:"));
        s.route("POST", "/v1/diagno-sessions", AUTH, this::diagnoSession);
        s.route("POST", "/v1/diagno-session-results/encrypted", AUTH, this::splitResult);
        s.route("POST", "/v1/employee-code/validate", AUTH, this::validateAgent);
        s.route("POST", "/v1/ivr/otp/send-otp", AUTH, this::sendOtp);
        s.route("POST", "/v1/ivr/otp/validate", AUTH, this::validateOtp);
        s.route("POST", "/v1/quote", AUTH, this::quote);
        s.route("POST", "/v1/quote/submit", AUTH, this::quote);
        s.route("POST", "/v1/part-performance", AUTH, this::partPerformance);
        s.route("POST", "/v1/split-session/initiate", AUTH, this::initiateSplitSession);
        s.route("GET", "/v1/split-session/restore/{sid}", AUTH, this::restoreSplitSession);
        s.route("GET", "/v1/device/source/block/{udid}", AUTH, r -> json(new JsonPrimitive(seeded("source-blocks").containsKey(r.get("udid")))));
        s.route("POST", "/v1/device/finance/lock/imei", AUTH, this::financeLock);
        s.route("GET", "/v1/device/google/lock/{sid}", AUTH, this::googleLock);
        s.route("POST", "/v1/device/register", AUTH, r -> registerDevice(r, ""));
        s.route("POST", "/v1/amazon/device/register", AUTH, r -> registerDevice(r, "amazon-"));
        s.route("POST", "/v1/test-list/online", AUTH, r -> testList(r, "online"));
        s.route("POST", "/v1/amazon/test-list/online", AUTH, r -> testList(r, "amazon-online"));
        s.route("POST", "/v1/test-list/offline", AUTH, r -> testList(r, "offline"));
        s.route("POST", "/v1/amazon/test-list/offline", AUTH, r -> testList(r, "amazon-offline"));
        s.route("POST", "/v1/cdp/analytics", AUTH, r -> {
            String id = server.nextId("AN");
            records.put("analytics:" + id, r.json);
            return saved(id);
        });
        // Images handed out by the upload endpoints
        s.route("PUT", "/v1/images/{key}", 0, this::putImage);
        s.route("GET", "/v1/images/{key}", 0, this::getImage);
        // CEC, PDD capture and tracking: called through LicensedService clients
        s.route("GET", "/v1/diagnostic/transaction", AUTH | LICENSED, this::imeiTransaction);
        s.route("POST", "/v1/diagnostic/audit", AUTH | LICENSED, r -> record(r, "audit-"));
        s.route("POST", "/v1/save/payload", AUTH | LICENSED, r -> record(r, "payload-"));
        s.route("GET", "/v1/source/lego-key", AUTH | LICENSED, this::legoKey);
        s.route("POST", "/v1/screen-result", AUTH | LICENSED, r -> record(r, "screen-"));
        s.route("POST", "/v1/device/finance/lock/check", AUTH | LICENSED, this::financeLock);
        s.route("GET", "/v1/lego/config/view", AUTH | LICENSED, this::legoConfig);
        s.route("POST", "/v1/cloud/vision/extract/imei", AUTH | LICENSED, this::extractImei);
        s.route("GET", "/v1/time", AUTH | LICENSED, r -> json(obj("et", System.currentTimeMillis())));
        s.route("POST", "/v1/cec/partial/create", AUTH | LICENSED, this::partialCec);
        s.route("PUT", "/v1/session/update", AUTH | LICENSED, r -> record(r, "session-"));
        s.route("GET", "/v1/download/html", 0, this::html);
        s.route("POST", "/v1/image/s3/upload", AUTH | LICENSED, this::upload);
        s.route("POST", "/v1/s3/image-upload", AUTH | LICENSED, this::upload);
        s.route("POST", "/v1/retry/clone/pdd", AUTH | LICENSED, this::unclearGroups);
        s.route("POST", "/v1/device/send/message", AUTH | LICENSED, this::sendMessage);
        s.route("GET", "/v1/device/receive/message", AUTH | LICENSED, this::receiveMessage);
        s.route("POST", "/v1/pdd/generate/qr/code", AUTH | LICENSED, r -> json(obj("cd", code(6))));
        s.route("POST", "/v1/thumbnail/validate-image", AUTH | LICENSED, this::validateImage);
        s.route("GET", "/v1/defect-status/{pdd_id}", AUTH | LICENSED, this::pddEnd);
        s.route("POST", "/v1/pdd/side/group/defect/check", AUTH | LICENSED, this::groupDefect);
        s.route("POST", "/v1/initiate/pdd/retry", AUTH | LICENSED, this::retryPdd);
        s.route("POST", "/v1/track/{id}", AUTH | LICENSED, r -> saved(r.get("id")));
        // Localization strings: a namespace's strings in one language are PUT as a JSON object; the
        // client asks where the file is (url and md5) and then downloads it.
        s.route("PUT", "/v1/localization/file/{nameSpace}/{language}", 0, this::putStrings);
        s.route("GET", "/v1/localization/file/{nameSpace}/{language}", 0, this::getStrings);
        s.route("GET", "/v1/localization/strings/{nameSpace}/{language}", AUTH, this::stringsInfo);
    }

    // ---- helpers ----

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private String code(int length) {
        StringBuilder code = new StringBuilder();
        while (code.length() < length) code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        return code.toString();
    }

    private VendorServer.Reply saved(String id) {
        return json(obj("message", "saved", "code", 200, "r_id", id == null ? server.nextId("r-") : id));
    }

    private VendorServer.Reply missing(String what, String id) {
        return server.error(404, what + " " + id + " not found");
    }

    /** Stores a posted body under a new id and answers with it. */
    private VendorServer.Reply record(VendorServer.Req r, String prefix) {
        String id = server.nextId(prefix);
        records.put(id, r.json);
        return json(obj("id", id, "message", "saved"));
    }

    // ---- sign-in ----

    /** Issues a token and one service group per known group name, each pointing at this server. */
    private VendorServer.Reply token(VendorServer.Req r) {
        JsonObject o = server.issueToken();
        JsonArray groups = new JsonArray();
        for (String name : new String[]{"cas", "cdp", "lego", "jarvis", "product-discovery", "part-performance",
                "defect-detection", "amazon-exchange-integration", "customer", "user-session", "localization"}) {
            // The client builds the host as identifier + "." + its apiUrl setting ("0.0.1").
            groups.add(obj("key", name, "si", "127", "is", 0, "po", server.port()));
        }
        o.addProperty("isp", 1);
        o.add("ser", groups);
        o.addProperty("r_id", server.nextId("r-"));
        o.addProperty("fullName", r.get("client_id"));
        return json(o);
    }

    // ---- localization ----

    private VendorServer.Reply putStrings(VendorServer.Req r) {
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed == null || !parsed.isJsonObject()) return server.error(400, "strings must be a JSON object");
        strings.put(r.get("nameSpace") + "/" + r.get("language"), r.body);
        return saved(r.get("nameSpace") + "/" + r.get("language"));
    }

    private VendorServer.Reply getStrings(VendorServer.Req r) {
        String key = r.get("nameSpace") + "/" + r.get("language");
        byte[] file = strings.get(key);
        return file == null ? missing("strings", key) : new VendorServer.Reply(200, "application/json", file);
    }

    /** Where a namespace's strings can be downloaded, with the file's md5. */
    private VendorServer.Reply stringsInfo(VendorServer.Req r) {
        String key = r.get("nameSpace") + "/" + r.get("language");
        byte[] file = strings.get(key);
        if (file == null) return missing("strings", key);
        String md5;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(file)) hex.append(String.format("%02x", b));
            md5 = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return server.error(500, e.getMessage());
        }
        return json(obj("url", server.baseUrl() + "/v1/localization/file/" + key, "md5", md5));
    }

    // ---- Jarvis ----

    private VendorServer.Reply jarvisTxn(VendorServer.Req r) {
        String id = server.nextId("JTX");
        JsonObject txn = r.json.deepCopy();
        txn.addProperty("txn_id", id);
        txn.addProperty("created", System.currentTimeMillis());
        jarvisTxns.put(id, txn);
        return json(obj("txn_id", id));
    }

    private VendorServer.Reply saveEvent(VendorServer.Req r, String scope) {
        String txn = r.get("txn_id");
        if (txn == null) return server.error(400, "txn_id is required");
        JsonObject event = r.json.deepCopy();
        event.addProperty("at", System.currentTimeMillis());
        events.computeIfAbsent(scope + txn, k -> new ArrayList<>()).add(event);
        return saved(txn);
    }

    /** The latest event of a transaction, with fit = ms from the transaction's start to that event. */
    private VendorServer.Reply lastEvent(VendorServer.Req r, String scope, String txn) {
        List<JsonObject> list = events.get(scope + txn);
        if (list == null) return missing("Event for transaction", txn);
        JsonObject e = list.get(list.size() - 1);
        JsonObject started = jarvisTxns.get(txn);
        long start = started != null ? started.get("created").getAsLong() : list.get(0).get("at").getAsLong();
        long fit = e.get("at").getAsLong() - start;
        return json(obj("txn_id", txn, "event_key", e.get("event_key"), "sub_event_key", e.get("sub_event_key"),
                "event_data", e.get("event_data"), "fit", fit));
    }

    private VendorServer.Reply renderingData(VendorServer.Req r) {
        JsonObject txn = jarvisTxns.get(r.get("txnId"));
        if (txn == null) return missing("Transaction", r.get("txnId"));
        txn.add("rendering_data", r.json.get("rendering_data"));
        return saved(r.get("txnId"));
    }

    private VendorServer.Reply reassignPdd(VendorServer.Req r) {
        JsonObject txn = jarvisTxns.get(r.get("jarvisTxnId"));
        if (txn == null) return missing("Transaction", r.get("jarvisTxnId"));
        if (!pdds.containsKey(r.get("pddTxnId"))) return missing("PDD", r.get("pddTxnId"));
        txn.addProperty("pdd_txn_id", r.get("pddTxnId"));
        return saved(r.get("jarvisTxnId"));
    }

    private VendorServer.Reply jarvisImages(VendorServer.Req r) {
        String txn = r.get("txnId");
        if (txn == null) return server.error(400, "txnId is required");
        records.put("jarvis-images:" + txn, r.json);
        JsonElement list = r.json.get("images");
        int count = list != null && list.isJsonArray() ? list.getAsJsonArray().size() : 0;
        return json(obj("message", count + " images received", "code", 200, "r_id", txn));
    }

    private VendorServer.Reply jarvisImageStatus(VendorServer.Req r) {
        JsonObject sent = records.get("jarvis-images:" + r.get("pdd_id"));
        if (sent == null) return missing("Images for", r.get("pdd_id"));
        // Every image URL must point at an image this server holds.
        for (JsonElement e : sent.getAsJsonArray("images")) {
            JsonElement url = e.getAsJsonObject().get("imageUrl");
            if (url == null || imageFor(url.getAsString()) == null) return json(obj("status", "failed"));
        }
        return json(obj("status", "passed"));
    }

    /** What the box reported for the transaction: every event's data merged, later keys winning. */
    private VendorServer.Reply partCoordinates(VendorServer.Req r) {
        List<JsonObject> list = events.get(r.get("txnId"));
        if (list == null) return missing("Transaction", r.get("txnId"));
        JsonObject merged = new JsonObject();
        for (JsonObject e : list) {
            JsonElement data = e.get("event_data");
            if (data != null && data.isJsonObject()) data.getAsJsonObject().entrySet().forEach(x -> merged.add(x.getKey(), x.getValue()));
        }
        return json(merged);
    }

    private VendorServer.Reply imageUrl(VendorServer.Req r) {
        String txn = server.nextId("IMG");
        String name = r.get("fileName") == null ? "image" : r.get("fileName");
        return json(obj("url", server.baseUrl() + "/v1/images/" + txn + "-" + name, "txnId", txn));
    }

    private VendorServer.Reply productVariants(VendorServer.Req r) {
        JsonObject product = seeded("products").get(r.get("pid"));
        if (product == null) return missing("Product", r.get("pid"));
        JsonArray dt = new JsonArray();
        dt.add(obj("specs", product));
        return json(obj("dt", dt));
    }

    private VendorServer.Reply productDetail(VendorServer.Req r) {
        JsonObject device = seeded("devices").get(r.get("udid"));
        if (device == null) return missing("Device", r.get("udid"));
        return json(obj("udid", r.get("udid"), "dt", device.get("dt")));
    }

    /** Drain rate in percent per unit of interval over the sequence; above the threshold fails. */
    private VendorServer.Reply stressPrediction(VendorServer.Req r) {
        JsonArray seq = r.json.getAsJsonArray("sequence");
        if (seq == null || seq.size() < 2) return server.error(400, "sequence needs two or more readings");
        double time = 0;
        for (JsonElement e : seq) time += e.getAsJsonObject().get("interval").getAsDouble();
        double drop = seq.get(0).getAsJsonObject().get("battery_percentage").getAsDouble()
                - seq.get(seq.size() - 1).getAsJsonObject().get("battery_percentage").getAsDouble();
        double rate = time > 0 ? drop / time : 0, threshold = 1.0;
        double confidence = Math.min(1.0, Math.abs(rate - threshold) / threshold);
        JsonObject result = obj("result", rate > threshold ? "FAIL" : "PASS", "confidence", confidence, "threshold", threshold);
        records.put("stress:" + r.get("session_id"), result);
        return json(result);
    }

    // ---- PDD ----

    private VendorServer.Reply initPdd(VendorServer.Req r) {
        JsonObject pdd = newPdd(r.json);
        JsonArray config = new JsonArray();
        int priority = 1;
        for (JsonObject side : seeded("pdd-sides").values()) {
            config.add(obj("pr", priority++, "side", side.get("side"), "key", side.get("side")));
        }
        return json(obj("pddTxnId", pdd.get("pddTxnId"), "pddConfig", obj("config", config, "ief", false)));
    }

    private JsonObject newPdd(JsonObject from) {
        JsonObject pdd = from.deepCopy();
        String id = server.nextId("PDD");
        pdd.addProperty("pddTxnId", id);
        pdd.add("sides", new JsonObject());
        pdds.put(id, pdd);
        return pdd;
    }

    /** PENDING until every configured side has a result, then PASS or FAIL. */
    private String pddStatus(JsonObject pdd) {
        JsonObject sides = pdd.getAsJsonObject("sides");
        for (String side : seeded("pdd-sides").keySet()) {
            JsonElement s = sides.get(side);
            if (s == null) return "PENDING";
            if (!s.getAsJsonObject().get("status").getAsBoolean()) return "FAIL";
        }
        return "PASS";
    }

    private static int statusCode(String status) {
        return status.equals("PASS") ? 1 : status.equals("FAIL") ? 2 : 0;
    }

    private VendorServer.Reply pddSeverity(VendorServer.Req r) {
        JsonObject pdd = pdds.get(r.get("pdd_id"));
        if (pdd == null) return missing("PDD", r.get("pdd_id"));
        String status = pddStatus(pdd);
        return json(obj("pddTxnId", pdd.get("pddTxnId"), "overallStatus", status, "overallStatusCode", statusCode(status),
                "imei1", pdd.get("imei1"), "imei2", pdd.get("imei2")));
    }

    private VendorServer.Reply validateImage(VendorServer.Req r) {
        JsonObject pdd = pdds.get(r.get("pdd_id"));
        if (pdd == null) return missing("PDD", r.get("pdd_id"));
        VendorServer.Part image = imageFor(r.get("image_url"));
        boolean ok = image != null && image.bytes.length > 0;
        String id = server.nextId("");
        pdd.getAsJsonObject("sides").add(r.get("side"), obj("status", ok, "url", r.get("image_url")));
        return json(obj("pdd_id", r.get("pdd_id"), "side", r.get("side"), "status", ok,
                "message", ok ? "Image accepted" : "Image not received", "image_defect_id", Integer.parseInt(id),
                "pdd_order_image_id", Integer.parseInt(id), "result_image_url", r.get("image_url"),
                "extra_info", new JsonObject(), "quad_info", new JsonObject(),
                "rect_info", obj("left", 0, "top", 0, "right", 1, "bottom", 1, "width", 1, "height", 1),
                "skip_validation", false));
    }

    private VendorServer.Reply groupDefect(VendorServer.Req r) {
        JsonObject pdd = pdds.get(r.get("pdd_id"));
        if (pdd == null) return missing("PDD", r.get("pdd_id"));
        boolean ok = r.json.has("images") && r.json.getAsJsonArray("images").size() > 0;
        for (JsonElement e : r.json.getAsJsonArray("images")) {
            ok &= imageFor(e.getAsJsonObject().get("url").getAsString()) != null;
        }
        pdd.getAsJsonObject("sides").add(r.get("side"), obj("status", ok));
        return json(obj("st", ok));
    }

    private VendorServer.Reply pddEnd(VendorServer.Req r) {
        JsonObject pdd = pdds.get(r.get("pdd_id"));
        if (pdd == null) return missing("PDD", r.get("pdd_id"));
        String status = pddStatus(pdd);
        JsonArray list = new JsonArray();
        pdd.getAsJsonObject("sides").entrySet().forEach(e -> list.add(obj("side", e.getKey(), "sideTitle", e.getKey(),
                "defect", new JsonArray(), "idgu", !e.getValue().getAsJsonObject().get("status").getAsBoolean(),
                "defectMap", new JsonObject())));
        return json(obj("ops", status, "opsc", statusCode(status), "currentState", status.equals("PENDING") ? "IN_PROGRESS" : "COMPLETED",
                "pddImageStatusList", list, "pricingDefectMap", new JsonObject()));
    }

    private List<String> unclear(JsonObject pdd) {
        List<String> out = new ArrayList<>();
        pdd.getAsJsonObject("sides").entrySet().forEach(e -> {
            if (!e.getValue().getAsJsonObject().get("status").getAsBoolean()) out.add(e.getKey());
        });
        return out;
    }

    private VendorServer.Reply retryPdd(VendorServer.Req r) {
        JsonObject old = pdds.get(r.get("ppti"));
        if (old == null) return missing("PDD", r.get("ppti"));
        JsonObject pdd = newPdd(old);
        pdd.addProperty("parent", r.get("ppti"));
        pdd.add("sides", new JsonObject());
        JsonArray groups = new JsonArray();
        int priority = 1;
        for (String side : unclear(old)) groups.add(obj("key", side, "name", side, "priority", priority++, "mode", "capture"));
        return json(obj("pddTxnId", pdd.get("pddTxnId"), "mlValidationEnabled", false, "unclearSides", array(unclear(old)),
                "pddConfig", obj("groups", groups, "showEndResult", true, "thanksPage", new JsonArray())));
    }

    /** The sides of the latest PDD whose images were not accepted. */
    private VendorServer.Reply unclearGroups(VendorServer.Req r) {
        if (pdds.isEmpty()) return missing("PDD", "for this device");
        JsonObject last = new ArrayList<>(pdds.values()).get(pdds.size() - 1);
        return json(obj("unclearSides", array(unclear(last))));
    }

    private static JsonArray array(List<String> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A message one device posts for a PDD transaction, read back by the other device. */
    private VendorServer.Reply sendMessage(VendorServer.Req r) {
        messages.put(r.get("pti"), r.get("msg"));
        return json(obj("st", true));
    }

    private VendorServer.Reply receiveMessage(VendorServer.Req r) {
        String msg = messages.get(r.get("pti"));
        if (msg == null) return missing("Message for", r.get("pti"));
        return json(obj("pti", r.get("pti"), "msg", msg));
    }

    // ---- images ----

    private VendorServer.Part imageFor(String url) {
        if (url == null) return null;
        int i = url.lastIndexOf("/v1/images/");
        return i < 0 ? null : images.get(url.substring(i + 11));
    }

    private VendorServer.Reply upload(VendorServer.Req r) {
        String first = null;
        for (VendorServer.Part part : r.parts) {
            if (part.fileName == null) continue;
            String key = server.nextId("");
            images.put(key, part);
            if (first == null) first = key;
        }
        if (first == null) return server.error(400, "No file part");
        return json(obj("imageId", Integer.parseInt(first), "url", server.baseUrl() + "/v1/images/" + first));
    }

    private VendorServer.Reply putImage(VendorServer.Req r) {
        VendorServer.Part part = new VendorServer.Part();
        part.name = r.get("key");
        part.contentType = r.header("Content-Type");
        part.bytes = r.body;
        images.put(r.get("key"), part);
        return saved(r.get("key"));
    }

    private VendorServer.Reply getImage(VendorServer.Req r) {
        VendorServer.Part part = images.get(r.get("key"));
        if (part == null) return missing("Image", r.get("key"));
        return new VendorServer.Reply(200, part.contentType == null ? "application/octet-stream" : part.contentType, part.bytes);
    }

    // ---- diagno sessions, split QC, agents, OTP ----

    private VendorServer.Reply diagnoSession(VendorServer.Req r) {
        String id = server.nextId("DS");
        records.put(id, r.json);
        return json(obj("sessionId", id, "udid", r.get("udid"), "overallStatus", r.json.get("overallStatus")));
    }

    private VendorServer.Reply splitResult(VendorServer.Req r) {
        if (r.get("sid") == null || r.get("data") == null) return server.error(400, "sid and data are required");
        records.put("split:" + r.get("sid"), r.json);
        return json(obj("st", true, "msg", "saved", "sid", r.get("sid")));
    }

    private VendorServer.Reply validateAgent(VendorServer.Req r) {
        boolean known = r.get("employeeCode") != null && seeded("agents").containsKey(r.get("employeeCode"));
        return json(obj("access", known ? 1 : 0));
    }

    private VendorServer.Reply sendOtp(VendorServer.Req r) {
        String mn = r.get("mn");
        if (mn == null || !mn.matches("\\d{10,13}")) return server.error(400, "Invalid mobile number");
        String rid = server.nextId("RID");
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(rid, obj("mn", mn, "otp", otp, "mode", r.get("mode")));
        return json(obj("rid", rid));
    }

    /** The OTP last sent to a mobile number (what the SMS or call would carry), or null. */
    String lastOtp(String mobile) {
        String otp = null;
        for (JsonObject o : otps.values()) if (o.get("mn").getAsString().equals(mobile)) otp = o.get("otp").getAsString();
        return otp;
    }

    private VendorServer.Reply validateOtp(VendorServer.Req r) {
        JsonObject sent = otps.get(r.get("rid"));
        if (sent == null || !sent.get("mn").getAsString().equals(r.get("mn"))) return missing("OTP request", r.get("rid"));
        if (!sent.get("otp").getAsString().equals(r.get("otp"))) return server.error(409, "Incorrect OTP");
        otps.remove(r.get("rid"));
        return json(obj("rid", r.get("rid")));
    }

    /** Stores a quote request under a new quote id and answers with the id (also as quote_id, the key the diagnostics SDK reads) and what the quote was for. */
    private VendorServer.Reply quote(VendorServer.Req r) {
        if (r.get("pc") == null) return server.error(400, "pc is required");
        String id = server.nextId("Q");
        JsonObject quote = r.json.deepCopy();
        if (r.get("lang") != null) quote.addProperty("lang", r.get("lang"));
        records.put("quote:" + id, quote);
        return json(obj("quoteId", id, "quote_id", id, "pc", r.get("pc"), "sid", r.get("sid"), "pddTxnId", r.get("pddTxnId"), "lang", r.get("lang")));
    }

    /** Part performance data is kept per session id, the latest post winning. */
    private VendorServer.Reply partPerformance(VendorServer.Req r) {
        if (r.get("sid") == null) return server.error(400, "sid is required");
        records.put("part:" + r.get("sid"), r.json);
        return json(obj("sid", r.get("sid"), "message", "saved"));
    }

    /** A new split QC session for a source, kept so that it can be restored. */
    private VendorServer.Reply initiateSplitSession(VendorServer.Req r) {
        if (r.get("src") == null) return server.error(400, "src is required");
        String sid = server.nextId("SS");
        long now = System.currentTimeMillis();
        JsonObject session = obj("id", records.size() + 1, "sid", sid, "src", r.get("src"), "cd", now, "ua", now);
        records.put("session:" + sid, session);
        return json(session);
    }

    /**
     * The master tests recorded for a split session (the session's "results" list, if a caller has
     * stored one); an unknown sid is a 404.
     */
    private VendorServer.Reply restoreSplitSession(VendorServer.Req r) {
        JsonObject session = records.get("session:" + r.get("sid"));
        if (session == null) return missing("Split session", r.get("sid"));
        return json(session.has("results") ? session.getAsJsonArray("results") : new JsonArray());
    }

    /** The google lock code seeded for a session's device, sent as a JSON string. */
    private VendorServer.Reply googleLock(VendorServer.Req r) {
        JsonObject lock = seeded("google-locks").get(r.get("sid"));
        if (lock == null || !lock.has("code")) return missing("Google lock status", r.get("sid"));
        return json(lock.get("code"));
    }

    /**
     * Registers a device by its IMEI (or key): the same IMEI keeps its udid; the answer lists the
     * seeded catalogue products ("catalogue" entries) the device can be matched to.
     */
    private VendorServer.Reply registerDevice(VendorServer.Req r, String journey) {
        String imei = r.get("_imei") != null ? r.get("_imei") : r.get("key");
        if (imei == null) return server.error(400, "_imei or key is required");
        JsonObject device = records.get("device:" + journey + imei);
        if (device == null) {
            device = r.json.deepCopy();
            device.addProperty("udid", server.nextId("UD"));
            records.put("device:" + journey + imei, device);
        }
        JsonArray products = new JsonArray();
        for (JsonObject product : seeded("catalogue").values()) products.add(product);
        return json(obj("udid", device.get("udid").getAsString(), "imeiSkip", false, "dt", products));
    }

    /** The seeded test list of a kind ("test-lists" entries: online, offline and their amazon-). */
    private VendorServer.Reply testList(VendorServer.Req r, String kind) {
        JsonObject list = seeded("test-lists").get(kind);
        return list == null ? missing("Test list", kind) : json(list);
    }

    // ---- CEC ----

    private VendorServer.Reply legoKey(VendorServer.Req r) {
        if (r.get("uc") == null || r.get("pt") == null) return server.error(400, "uc and pt are required");
        String lk = null;
        for (Map.Entry<String, JsonObject> e : seeded("lego-keys").entrySet()) {
            if (e.getValue().get("uc").getAsString().equals(r.get("uc")) && e.getValue().get("pt").getAsString().equals(r.get("pt"))) lk = e.getKey();
        }
        if (lk == null) {
            lk = "LK" + code(8);
            seeded("lego-keys").put(lk, obj("uc", r.get("uc"), "pt", r.get("pt")));
        }
        return json(obj("res", obj("lk", lk)));
    }

    private VendorServer.Reply legoConfig(VendorServer.Req r) {
        JsonObject key = seeded("lego-keys").get(r.get("lk"));
        if (key == null) return missing("Lego key", r.get("lk"));
        return json(obj("res", obj("ins", key.get("pt"), "serviceGroup", "cdp", "isf", false)));
    }

    private VendorServer.Reply financeLock(VendorServer.Req r) {
        return json(obj("activeLoan", seeded("loans").containsKey(r.get("imei"))));
    }

    private VendorServer.Reply partialCec(VendorServer.Req r) {
        String exchangeCode = code(8);
        long now = System.currentTimeMillis();
        JsonObject rec = r.json.deepCopy();
        rec.addProperty("code", exchangeCode);
        records.put("cec:" + exchangeCode, rec);
        return json(obj("code", exchangeCode, "cd", now, "ed", now + 24L * 3600 * 1000));
    }

    /** The Amazon transaction put for the exchange code (uc), when it is this IMEI's; the app reads any message as a failure. */
    private VendorServer.Reply imeiTransaction(VendorServer.Req r) {
        JsonObject txn = seeded("amazon-transactions").get(r.get("uc"));
        if (txn != null && txn.has("imei") && txn.get("imei").getAsString().equals(r.get("imei"))) {
            return json(obj("txnId", txn.get("txnId"), "testList", txn.get("testList")));
        }
        return missing("Transaction for IMEI", r.get("imei"));
    }

    /** IMEIs (15 digits passing the Luhn check) in the request's text or in the image it names. */
    private VendorServer.Reply extractImei(VendorServer.Req r) {
        StringBuilder text = new StringBuilder(r.json.toString());
        for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
            VendorServer.Part image = e.getValue().isJsonPrimitive() ? imageFor(e.getValue().getAsString()) : null;
            if (image != null) text.append(' ').append(new String(image.bytes, StandardCharsets.ISO_8859_1));
        }
        JsonArray found = new JsonArray();
        Matcher m = Pattern.compile("(?<!\\d)\\d{15}(?!\\d)").matcher(text);
        while (m.find()) {
            int sum = 0;
            for (int i = 0; i < 15; i++) {
                int d = m.group().charAt(14 - i) - '0';
                sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
            }
            if (sum % 10 == 0 && !found.contains(new com.google.gson.JsonPrimitive(m.group()))) found.add(m.group());
        }
        return json(obj("imeiList", found));
    }

    private VendorServer.Reply html(VendorServer.Req r) {
        JsonObject template = seeded("templates").get(r.get("templateKey"));
        if (template == null) return missing("Template", r.get("templateKey"));
        return new VendorServer.Reply(200, "text/html", template.get("html").getAsString().getBytes(StandardCharsets.UTF_8));
    }
}

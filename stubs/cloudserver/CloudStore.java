// Stand-in for the watch vendor's cloud server: the data it keeps (accounts, tokens, profiles, watches and their data).
package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole state of the stand-in as one JSON document, so that GET /__admin/state can hand it out
 * as it is. Not thread-safe: WatchCloudServer serialises every call on one lock.
 *
 * <pre>
 * accounts   {account: {memberId, account, accountType, password, email, nickname, contactPhone, avatar, gender,
 *                        height, weight, skinColor, unit, birthday, firstFill, socialCodes[], selectedHolderId,
 *                        loginContext{}, appConfig{}}}
 * tokens     {token: {memberId, account, issuedAt}}
 * codes      {account: {code, type, sentAt, sentAtMillis}}
 * holders    {id: GetDeviceInfo fields + ownerId, stepPlan}
 * devices    {deviceId: {id, deviceId, bindCode, deviceName, ..., adminId, holderId,
 *                        members {memberId: {id, name, avatar, phone, lastBindTime}}, data {collection: [..] or {..}}}}
 * feedback [], feedbackTypes [], policyUrls [], voipTokens [], directions [], fileSignatures {}, files {key: {size, contentType}}
 * nextId     the last id handed out
 * </pre>
 */
final class CloudStore {

    static final DateTimeFormatter YMDHMS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Device data kept as lists, each item with a numeric id under the key named here. */
    static final Map<String, String> LISTS = new LinkedHashMap<>();
    /** Device data kept as one document. */
    static final List<String> DOCS = new ArrayList<>();

    static {
        LISTS.put("alarms", "id");
        LISTS.put("classModes", "id");
        LISTS.put("wifi", "id");
        LISTS.put("fences", "id");
        LISTS.put("locationFreqs", "id");
        LISTS.put("contacts", "id");
        LISTS.put("friends", "id");
        LISTS.put("challengeSettings", "id");
        LISTS.put("challengeRecords", "id");
        LISTS.put("photos", "id");
        LISTS.put("positions", "id");
        LISTS.put("heartRates", "id");
        LISTS.put("steps", "id");
        LISTS.put("chat", "msgId");
        LISTS.put("notifications", "msgId");
        LISTS.put("calls", "id");
        LISTS.put("commands", "id");
        DOCS.add("setting");
        DOCS.add("heartRateFreq");
        DOCS.add("heartRateAlert");
    }

    private final SecureRandom random = new SecureRandom();
    JsonObject root;

    CloudStore() {
        reset();
    }

    void reset() {
        root = new JsonObject();
        for (String k : new String[] {"accounts", "tokens", "codes", "holders", "devices", "fileSignatures", "files"}) {
            root.add(k, new JsonObject());
        }
        for (String k : new String[] {"feedback", "policyUrls", "voipTokens", "directions"}) {
            root.add(k, new JsonArray());
        }
        // The server's own list of feedback kinds (GET ucenter/feedback/type); a seed may replace it.
        JsonArray types = new JsonArray();
        String[] titles = {"Function problem", "Suggestion", "Other"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1);
            t.addProperty("title", titles[i]);
            types.add(t);
        }
        root.add("feedbackTypes", types);
        root.addProperty("nextId", 1000L);
    }

    // ---------------------------------------------------------------- ids, times, random

    long nextId() {
        long id = root.get("nextId").getAsLong() + 1;
        root.addProperty("nextId", id);
        return id;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static String now() {
        return LocalDateTime.now().format(YMDHMS);
    }

    // ---------------------------------------------------------------- sections

    JsonObject obj(String key) {
        return root.getAsJsonObject(key);
    }

    JsonArray arr(String key) {
        return root.getAsJsonArray(key);
    }

    // ---------------------------------------------------------------- accounts

    JsonObject account(String account) {
        if (account == null) return null;
        JsonElement e = obj("accounts").get(account.trim());
        return e == null ? null : e.getAsJsonObject();
    }

    JsonObject accountById(String memberId) {
        for (Map.Entry<String, JsonElement> e : obj("accounts").entrySet()) {
            if (memberId != null && memberId.equals(str(e.getValue().getAsJsonObject(), "memberId"))) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject createAccount(String account, String password, String accountType) {
        JsonObject a = new JsonObject();
        a.addProperty("memberId", String.valueOf(nextId()));
        a.addProperty("account", account);
        a.addProperty("accountType", accountType == null || accountType.isEmpty() ? "1" : accountType);
        a.addProperty("password", password);
        a.addProperty("email", account.contains("@") ? account : "");
        a.addProperty("nickname", "");
        a.addProperty("contactPhone", "");
        a.addProperty("avatar", "");
        a.addProperty("gender", 0);
        a.addProperty("height", 0.0);
        a.addProperty("weight", 0.0);
        a.addProperty("skinColor", 0);
        a.addProperty("unit", 0);
        a.addProperty("birthday", "");
        a.addProperty("firstFill", true);
        a.addProperty("selectedHolderId", "");
        a.add("socialCodes", new JsonArray());
        a.addProperty("createdAt", now());
        obj("accounts").add(account, a);
        return a;
    }

    /** The UserInfo the app reads (account/member/me). */
    static JsonObject userInfo(JsonObject a) {
        JsonObject u = new JsonObject();
        for (String k : new String[] {"firstFill", "gender", "height", "skinColor", "unit", "weight", "email",
                "memberId", "avatar", "contactPhone", "birthday", "nickname"}) {
            if (a.has(k)) u.add(k, a.get(k).deepCopy());
        }
        return u;
    }

    String issueToken(JsonObject a) {
        String token = randomHex(24);
        JsonObject t = new JsonObject();
        t.addProperty("memberId", str(a, "memberId"));
        t.addProperty("account", str(a, "account"));
        t.addProperty("issuedAt", now());
        obj("tokens").add(token, t);
        return token;
    }

    /** Drops every token of the member; returns how many. */
    int dropTokens(String memberId) {
        List<String> gone = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : obj("tokens").entrySet()) {
            if (memberId.equals(str(e.getValue().getAsJsonObject(), "memberId"))) gone.add(e.getKey());
        }
        for (String t : gone) obj("tokens").remove(t);
        return gone.size();
    }

    /** The account a token stands for, or null when the token is unknown or its account is gone. */
    JsonObject accountForToken(String token) {
        if (token == null || token.isEmpty()) return null;
        JsonElement t = obj("tokens").get(token);
        if (t == null) return null;
        return accountById(str(t.getAsJsonObject(), "memberId"));
    }

    // ---------------------------------------------------------------- holders (the child profiles a watch is worn by)

    JsonObject holder(String id) {
        JsonElement e = id == null ? null : obj("holders").get(id);
        return e == null ? null : e.getAsJsonObject();
    }

    JsonObject createHolder(JsonObject fields, String ownerId) {
        JsonObject h = new JsonObject();
        h.addProperty("id", String.valueOf(nextId()));
        h.addProperty("nickname", "");
        h.addProperty("avatar", "");
        h.addProperty("gender", 0);
        h.addProperty("height", 0);
        h.addProperty("weight", 0);
        h.addProperty("birthday", "");
        h.addProperty("contactPhone", "");
        h.addProperty("stepPlan", 0);
        mergeHolder(h, fields);
        h.addProperty("ownerId", ownerId == null ? "" : ownerId);
        obj("holders").add(str(h, "id"), h);
        return h;
    }

    static void mergeHolder(JsonObject h, JsonObject fields) {
        if (fields == null) return;
        for (String k : new String[] {"nickname", "avatar", "gender", "height", "weight", "birthday", "contactPhone"}) {
            if (fields.has(k) && !fields.get(k).isJsonNull()) h.add(k, fields.get(k).deepCopy());
        }
    }

    /** GetDeviceInfo as the app reads it. */
    static JsonObject holderInfo(JsonObject h, JsonObject forAccount) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "nickname", "avatar", "gender", "birthday", "contactPhone"}) {
            o.add(k, h.get(k).deepCopy());
        }
        // GetDeviceInfo reads height and weight as Int.
        o.addProperty("height", Math.round(num(h, "height")));
        o.addProperty("weight", Math.round(num(h, "weight")));
        o.addProperty("selectedCurrentBabyInfo",
                forAccount != null && str(h, "id").equals(str(forAccount, "selectedHolderId")));
        return o;
    }

    // ---------------------------------------------------------------- devices

    JsonObject device(String deviceId) {
        JsonElement e = deviceId == null ? null : obj("devices").get(deviceId);
        return e == null ? null : e.getAsJsonObject();
    }

    JsonObject deviceByCode(String code) {
        if (code == null || code.isEmpty()) return null;
        for (Map.Entry<String, JsonElement> e : obj("devices").entrySet()) {
            JsonObject d = e.getValue().getAsJsonObject();
            if (code.trim().equals(str(d, "bindCode"))) return d;
        }
        return null;
    }

    JsonObject createDevice(String deviceId) {
        JsonObject d = new JsonObject();
        d.addProperty("id", nextId());
        d.addProperty("deviceId", deviceId);
        d.addProperty("bindCode", "");
        d.addProperty("specId", 0);
        d.addProperty("productId", 0);
        d.addProperty("sharingType", "");
        d.addProperty("productKey", "");
        d.addProperty("productName", "");
        d.addProperty("deviceAvatar", "");
        d.addProperty("deviceName", deviceId);
        d.addProperty("deviceUuid", deviceId);
        d.addProperty("deviceNickname", "");
        d.addProperty("contactPhone", "");
        d.addProperty("battery", 100);
        d.addProperty("onlineStatus", 1);
        d.addProperty("alarmStatus", 0);
        d.addProperty("latitude", 0.0);
        d.addProperty("longitude", 0.0);
        d.addProperty("lastUpdateTime", "");
        d.addProperty("adminId", "");
        d.addProperty("holderId", "");
        d.add("members", new JsonObject());
        d.add("data", new JsonObject());
        obj("devices").add(deviceId, d);
        return d;
    }

    static boolean isAdmin(JsonObject d, String memberId) {
        return !str(d, "adminId").isEmpty() && str(d, "adminId").equals(memberId);
    }

    static boolean isBound(JsonObject d, String memberId) {
        return d.getAsJsonObject("members").has(memberId);
    }

    /** Adds the member to the watch (as admin when it has none yet); keeps an existing binding. */
    JsonObject addMember(JsonObject d, JsonObject account) {
        String memberId = str(account, "memberId");
        JsonObject members = d.getAsJsonObject("members");
        if (members.has(memberId)) return members.getAsJsonObject(memberId);
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("name", str(account, "nickname"));
        m.addProperty("avatar", str(account, "avatar"));
        m.addProperty("phone", str(account, "contactPhone"));
        m.addProperty("lastBindTime", System.currentTimeMillis());
        members.add(memberId, m);
        if (str(d, "adminId").isEmpty()) d.addProperty("adminId", memberId);
        return m;
    }

    /** Every device the member is bound to. */
    List<JsonObject> devicesOf(String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : obj("devices").entrySet()) {
            JsonObject d = e.getValue().getAsJsonObject();
            if (isBound(d, memberId)) list.add(d);
        }
        return list;
    }

    /** A device's list collection, made on first use. */
    JsonArray list(JsonObject d, String name) {
        JsonObject data = d.getAsJsonObject("data");
        if (!data.has(name) || !data.get(name).isJsonArray()) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** A device's document collection, made on first use. */
    JsonObject doc(JsonObject d, String name) {
        JsonObject data = d.getAsJsonObject("data");
        if (!data.has(name) || !data.get(name).isJsonObject()) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    /** Appends a copy of item to a list collection, giving it a fresh id under the collection's id key. */
    JsonObject addItem(JsonObject d, String name, JsonObject item) {
        JsonObject copy = item.deepCopy();
        String idKey = LISTS.getOrDefault(name, "id");
        copy.addProperty(idKey, nextId());
        list(d, name).add(copy);
        return copy;
    }

    static JsonObject findById(JsonArray list, String idKey, String id) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && id.equals(str(e.getAsJsonObject(), idKey))) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean removeById(JsonArray list, String idKey, String id) {
        for (int i = 0; i < list.size(); i++) {
            JsonElement e = list.get(i);
            if (e.isJsonObject() && id.equals(str(e.getAsJsonObject(), idKey))) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- seed

    /**
     * Adds what the seed names to the store (see WatchCloudServer for the format). Returns what it
     * made: {"accounts": {account: memberId}, "holders": {nickname: id}, "watches": {deviceId: {adminId, holderId}}}.
     */
    JsonObject seed(JsonObject s) {
        JsonObject out = new JsonObject();
        JsonObject accounts = new JsonObject();
        for (JsonElement e : arrOf(s, "accounts")) {
            JsonObject in = e.getAsJsonObject();
            String name = str(in, "account");
            if (name.isEmpty()) name = str(in, "email");
            if (name.isEmpty()) throw new IllegalArgumentException("seed account without \"account\"");
            JsonObject a = account(name);
            if (a == null) a = createAccount(name, str(in, "password"), str(in, "accountType"));
            for (Map.Entry<String, JsonElement> f : in.entrySet()) {
                if (!f.getKey().equals("account")) a.add(f.getKey(), f.getValue().deepCopy());
            }
            if (!a.get("socialCodes").isJsonArray()) a.add("socialCodes", new JsonArray());
            accounts.addProperty(name, str(a, "memberId"));
        }
        out.add("accounts", accounts);

        JsonObject holders = new JsonObject();
        for (JsonElement e : arrOf(s, "holders")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject owner = account(str(in, "owner"));
            JsonObject h = holder(str(in, "id"));
            if (h == null) {
                h = createHolder(in, owner == null ? "" : str(owner, "memberId"));
                if (!str(in, "id").isEmpty()) {
                    obj("holders").remove(str(h, "id"));
                    h.addProperty("id", str(in, "id"));
                    obj("holders").add(str(h, "id"), h);
                }
            } else {
                mergeHolder(h, in);
            }
            if (in.has("stepPlan")) h.add("stepPlan", in.get("stepPlan").deepCopy());
            holders.addProperty(str(h, "nickname").isEmpty() ? str(h, "id") : str(h, "nickname"), str(h, "id"));
        }
        out.add("holders", holders);

        JsonObject devices = new JsonObject();
        for (JsonElement e : arrOf(s, "watches")) {
            JsonObject in = e.getAsJsonObject();
            String deviceId = str(in, "deviceId");
            if (deviceId.isEmpty()) throw new IllegalArgumentException("seed watch without \"deviceId\"");
            JsonObject d = device(deviceId);
            if (d == null) d = createDevice(deviceId);
            for (Map.Entry<String, JsonElement> f : in.entrySet()) {
                String k = f.getKey();
                if (k.equals("admin") || k.equals("followers") || k.equals("holder") || k.equals("data")
                        || LISTS.containsKey(k) || DOCS.contains(k) || k.equals("members") || k.equals("id")) {
                    continue;
                }
                d.add(k, f.getValue().deepCopy());
            }
            JsonObject admin = account(str(in, "admin"));
            if (in.has("admin") && admin == null) throw new IllegalArgumentException("unknown admin " + str(in, "admin"));
            if (admin != null) {
                if (!str(d, "adminId").isEmpty() && !isAdmin(d, str(admin, "memberId"))) {
                    // The seed names another admin: the old one stays a follower.
                    d.addProperty("adminId", "");
                }
                addMember(d, admin);
                d.addProperty("adminId", str(admin, "memberId"));
            }
            for (JsonElement f : arrOf(in, "followers")) {
                JsonObject fa = account(f.getAsString());
                if (fa == null) throw new IllegalArgumentException("unknown follower " + f.getAsString());
                if (str(d, "adminId").isEmpty()) {
                    throw new IllegalArgumentException("watch " + deviceId + " has followers but no admin");
                }
                addMember(d, fa);
            }
            // The profile the watch is worn by: an id or nickname of a seeded holder, else one is made
            // for a bound watch.
            String hk = str(in, "holder");
            JsonObject h = holder(hk);
            if (h == null && !hk.isEmpty()) {
                for (Map.Entry<String, JsonElement> he : obj("holders").entrySet()) {
                    if (hk.equals(str(he.getValue().getAsJsonObject(), "nickname"))) h = he.getValue().getAsJsonObject();
                }
            }
            if (h == null && str(d, "holderId").isEmpty() && !str(d, "adminId").isEmpty()) {
                JsonObject f = new JsonObject();
                f.addProperty("nickname", hk.isEmpty() ? str(d, "deviceName") : hk);
                h = createHolder(f, str(d, "adminId"));
            }
            if (h != null) d.addProperty("holderId", str(h, "id"));
            // Device data: under "data" or straight on the watch.
            JsonObject data = in.has("data") ? in.getAsJsonObject("data").deepCopy() : new JsonObject();
            for (Map.Entry<String, JsonElement> f : in.entrySet()) {
                if (LISTS.containsKey(f.getKey()) || DOCS.contains(f.getKey())) data.add(f.getKey(), f.getValue().deepCopy());
            }
            putData(d, data);
            JsonObject made = new JsonObject();
            made.addProperty("adminId", str(d, "adminId"));
            made.addProperty("holderId", str(d, "holderId"));
            devices.add(deviceId, made);
        }
        out.add("watches", devices);

        for (String k : new String[] {"feedbackTypes", "policyUrls"}) {
            if (s.has(k)) root.add(k, s.getAsJsonArray(k).deepCopy());
        }
        return out;
    }

    /** Appends list items (fresh ids unless they carry one) and merges documents. */
    void putData(JsonObject d, JsonObject data) {
        for (Map.Entry<String, JsonElement> f : data.entrySet()) {
            String name = f.getKey();
            JsonElement v = f.getValue();
            if (DOCS.contains(name) || (!LISTS.containsKey(name) && v.isJsonObject())) {
                JsonObject doc = doc(d, name);
                for (Map.Entry<String, JsonElement> g : v.getAsJsonObject().entrySet()) doc.add(g.getKey(), g.getValue().deepCopy());
                continue;
            }
            JsonArray items = v.isJsonArray() ? v.getAsJsonArray() : singleton(v);
            String idKey = LISTS.getOrDefault(name, "id");
            for (JsonElement it : items) {
                JsonObject o = it.getAsJsonObject().deepCopy();
                if (!o.has(idKey)) o.addProperty(idKey, nextId());
                list(d, name).add(o);
            }
        }
    }

    private static JsonArray singleton(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    // ---------------------------------------------------------------- json helpers

    static String str(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double v = p.getAsDouble();
                if (v == Math.rint(v) && Math.abs(v) < 1e15) return String.valueOf((long) v);
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static double num(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arrOf(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}

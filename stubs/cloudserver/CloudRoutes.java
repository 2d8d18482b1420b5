// Stand-in for the watch vendor's cloud server: the endpoints the app's Retrofit services name.
package cloudserver;

import static cloudserver.CloudStore.num;
import static cloudserver.CloudStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The table of app endpoints: (method, path template, needs a token, handler). A handler returns
 * the envelope's data or throws ApiError with the envelope's code and msg. Most device data goes
 * through the generic list and document handlers; the rest are the special cases below.
 */
final class CloudRoutes {
    /** Actions that store nothing to return answer data true: the app counts an action as done only when data is not null. */
    private static final JsonElement DONE = new com.google.gson.JsonPrimitive(true);


    /** Envelope codes: 0 success (ApiSubscriber), 401 token expired (ApiSubscriber's re-login path), 10001 failure. */
    static final int OK = 0;
    static final int TOKEN_EXPIRED = 401;
    static final int FAIL = 10001;
    static final long CODE_VALID_MILLIS = 10 * 60 * 1000L;

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Call {
        String method;
        String path;
        Map<String, String> vars = new LinkedHashMap<>();
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        JsonObject account;
        String token;

        String var(String k) {
            return vars.get(k);
        }

        String q(String k) {
            String v = query.get(k);
            return v == null ? "" : v;
        }

        String me() {
            return str(account, "memberId");
        }
    }

    interface Handler {
        JsonElement handle(Call c);
    }

    static final class Route {
        final String method;
        final String template;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method;
            this.template = template;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last)));
            pattern = Pattern.compile(re.toString());
        }
    }

    final List<Route> routes = new ArrayList<>();
    private final CloudStore s;
    private final int port;

    CloudRoutes(CloudStore store, int port) {
        this.s = store;
        this.port = port;
        accountRoutes();
        holderRoutes();
        bindingRoutes();
        deviceDataRoutes();
        healthAndPositionRoutes();
        commonRoutes();
    }

    private void add(String method, String template, boolean auth, Handler h) {
        routes.add(new Route(method, template, auth, h));
    }

    // ================================================================ accounts and log-in

    private void accountRoutes() {
        // type 1: registration code (the account must be new); type 2: password reset code (the account must exist).
        add("POST", "account/verifyCode/send", false, c -> {
            String account = need(c.body, "account");
            int type = (int) num(c.body, "type");
            boolean exists = s.account(account) != null;
            if (type == 1 && exists) throw fail("This account is already registered");
            if (type == 2 && !exists) throw fail("This account is not registered");
            JsonObject code = new JsonObject();
            code.addProperty("account", account);
            code.addProperty("code", s.randomDigits(6));
            code.addProperty("type", type);
            code.addProperty("sentAt", CloudStore.now());
            code.addProperty("sentAtMillis", System.currentTimeMillis());
            s.obj("codes").add(account, code);
            return null;
        });
        add("POST", "account/member/regCheck", false, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("isAccountExist", s.account(need(c.body, "account")) != null);
            return o;
        });
        add("POST", "account/member/register", false, c -> {
            String account = need(c.body, "account");
            String password = need(c.body, "password");
            if (s.account(account) != null) throw fail("This account is already registered");
            takeCode(account, 1, str(c.body, "code"));
            JsonObject a = s.createAccount(account, password, str(c.body, "accountType"));
            a.addProperty("nickname", str(c.body, "nickname"));
            a.addProperty("contactPhone", str(c.body, "contactPhone"));
            return CloudStore.userInfo(a);
        });
        add("POST", "auth/member/login", false, c -> {
            JsonObject a = s.account(need(c.body, "account"));
            if (a == null) throw fail("This account is not registered");
            if (!str(a, "password").equals(str(c.body, "password"))) throw fail("Incorrect account or password");
            return loginInfo(a);
        });
        add("POST", "auth/member/socialLogin", false, c -> {
            String code = need(c.body, "code");
            for (Map.Entry<String, JsonElement> e : s.obj("accounts").entrySet()) {
                JsonObject a = e.getValue().getAsJsonObject();
                for (JsonElement sc : CloudStore.arrOf(a, "socialCodes")) {
                    if (code.equals(sc.getAsString())) return loginInfo(a);
                }
            }
            throw fail("Sign-in code not recognised");
        });
        // Answers data true: every caller of the app counts a logout as done only on non-null data.
        add("POST", "auth/member/logout", true, c -> {
            s.obj("tokens").remove(c.token);
            return new com.google.gson.JsonPrimitive(true);
        });
        add("POST", "account/member/unregister", true, c -> {
            String me = c.me();
            for (JsonObject d : s.devicesOf(me)) {
                if (CloudStore.isAdmin(d, me)) unbindAll(d);
                else d.getAsJsonObject("members").remove(me);
            }
            s.dropTokens(me);
            s.obj("accounts").remove(str(c.account, "account"));
            return null;
        });
        add("POST", "account/member/changePassword", true, c -> {
            if (!str(c.account, "password").equals(str(c.body, "oldPassword"))) throw fail("The old password is incorrect");
            c.account.addProperty("password", need(c.body, "newPassword"));
            return null;
        });
        add("POST", "account/member/findPassword", false, c -> {
            String account = need(c.body, "account");
            JsonObject a = s.account(account);
            if (a == null) throw fail("This account is not registered");
            String password = need(c.body, "newPassword");
            takeCode(account, 2, str(c.body, "code"));
            a.addProperty("password", password);
            s.dropTokens(str(a, "memberId"));
            return CloudStore.userInfo(a);
        });
        add("GET", "account/member/me", true, c -> CloudStore.userInfo(c.account));
        add("PUT", "account/member/me", true, c -> {
            for (String k : new String[] {"gender", "height", "skinColor", "unit", "weight", "avatar", "birthday",
                    "nickname", "contactPhone"}) {
                if (c.body.has(k) && !c.body.get(k).isJsonNull()) c.account.add(k, c.body.get(k).deepCopy());
            }
            c.account.addProperty("firstFill", false);
            return CloudStore.userInfo(c.account);
        });
        add("PUT", "account/member/loginContext", true, c -> {
            JsonObject ctx = c.body.deepCopy();
            ctx.addProperty("updatedAt", CloudStore.now());
            c.account.add("loginContext", ctx);
            return null;
        });
        add("PUT", "ucenter/fusion/member/setAppConfig", true, c -> {
            c.account.add("appConfig", c.body.deepCopy());
            return null;
        });
        // Tells the cloud the member's avatar changed; the avatar itself came with PUT account/member/me.
        add("PUT", "ucenter/fusion/member/avatar", true, c -> {
            c.account.addProperty("avatarNotifiedAt", CloudStore.now());
            return null;
        });
        add("GET", "ucenter/feedback/type", true, c -> s.arr("feedbackTypes").deepCopy());
        add("POST", "ucenter/feedback", true, c -> {
            JsonObject f = c.body.deepCopy();
            f.addProperty("id", s.nextId());
            f.addProperty("memberId", c.me());
            f.addProperty("createdAt", CloudStore.now());
            s.arr("feedback").add(f);
            return null;
        });
        add("GET", "ucenter/common/listUrl", false, c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.arr("policyUrls")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("type") || c.q("type").isEmpty() || str(p, "type").equals(c.q("type"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("url", str(p, "url"));
                    o.addProperty("keyName", str(p, "keyName"));
                    out.add(o);
                }
            }
            return out;
        });
    }

    private JsonObject loginInfo(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", s.issueToken(a));
        o.addProperty("refreshToken", s.randomHex(24));
        o.addProperty("expiresIn", "604800");
        return o;
    }

    private void takeCode(String account, int type, String code) {
        JsonElement e = s.obj("codes").get(account);
        JsonObject sent = e == null ? null : e.getAsJsonObject();
        if (sent == null || (int) num(sent, "type") != type || !str(sent, "code").equals(code)) {
            throw fail("Incorrect verification code");
        }
        if (System.currentTimeMillis() - (long) num(sent, "sentAtMillis") > CODE_VALID_MILLIS) {
            throw fail("The verification code has expired");
        }
        s.obj("codes").remove(account);
    }

    // ================================================================ child profiles (holders)

    private void holderRoutes() {
        Handler list = c -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : s.obj("holders").entrySet()) {
                JsonObject h = e.getValue().getAsJsonObject();
                if (canSeeHolder(h, c.me())) out.add(CloudStore.holderInfo(h, c.account));
            }
            return out;
        };
        add("GET", "account/relation/child/list", true, list);
        add("GET", "ucenter/fusion/member/child", true, list);
        Handler create = c -> {
            JsonObject h = s.createHolder(c.body, c.me());
            JsonObject o = new JsonObject();
            o.addProperty("id", str(h, "id"));
            return o;
        };
        add("POST", "account/relation/child/info", true, create);
        add("POST", "ucenter/fusion/member/child", true, create);
        add("GET", "account/relation/child/{memberId}/info", true,
                c -> CloudStore.holderInfo(holderFor(c, c.var("memberId")), c.account));
        add("PUT", "account/relation/child/{memberId}/info", true, c -> {
            JsonObject h = holderFor(c, c.var("memberId"));
            CloudStore.mergeHolder(h, c.body);
            return CloudStore.holderInfo(h, c.account);
        });
        add("PUT", "ucenter/fusion/member/{memberId}/child", true, c -> {
            JsonObject h = holderFor(c, c.var("memberId"));
            CloudStore.mergeHolder(h, c.body);
            JsonObject o = new JsonObject();
            o.addProperty("babyProfileId", str(h, "id"));
            return o;
        });
        // The profile the member has chosen as the current one (GetDeviceInfo.selectedCurrentBabyInfo).
        add("PUT", "ucenter/fusion/member/child", true, c -> {
            JsonObject h = holderFor(c, need(c.body, "babyProfileId"));
            c.account.addProperty("selectedHolderId", str(h, "id"));
            return null;
        });
        add("PUT", "account/relation/child/{memberId}/healthPlan", true, c -> {
            JsonObject h = holderFor(c, c.var("memberId"));
            h.add("stepPlan", c.body.has("step") ? c.body.get("step") : c.body.get("stepPlan"));
            JsonObject o = new JsonObject();
            o.addProperty("memberId", str(h, "id"));
            o.add("stepPlan", h.get("stepPlan"));
            return o;
        });
    }

    private boolean canSeeHolder(JsonObject h, String memberId) {
        if (memberId.equals(str(h, "ownerId"))) return true;
        for (JsonObject d : s.devicesOf(memberId)) {
            if (str(h, "id").equals(str(d, "holderId"))) return true;
        }
        return false;
    }

    private JsonObject holderFor(Call c, String id) {
        JsonObject h = s.holder(id);
        if (h == null) throw fail("Profile not found");
        if (!canSeeHolder(h, c.me())) throw fail("No permission for this profile");
        return h;
    }

    // ================================================================ binding, following, device list

    private void bindingRoutes() {
        for (String v : new String[] {"relation", "fusion"}) {
            // 0: no one has bound the watch yet (bind as admin); 1: it has an admin (follow it).
            add("GET", "ucenter/" + v + "/devices/getStatusByCode", true, c -> {
                JsonObject d = byCode(c.q("code"));
                JsonObject o = new JsonObject();
                o.addProperty("deviceStatus", str(d, "adminId").isEmpty() ? 0 : 1);
                return o;
            });
            add("POST", "ucenter/" + v + "/devices/bindByCode", true, c -> {
                JsonObject d = byCode(str(c.body, "code"));
                boolean first = str(d, "adminId").isEmpty();
                if (first) {
                    String holderId = str(c.body, "holderId");
                    JsonObject h = holderId.isEmpty() ? null : s.holder(holderId);
                    if (!holderId.isEmpty() && (h == null || !canSeeHolder(h, c.me()))) throw fail("Profile not found");
                    if (h == null && str(d, "holderId").isEmpty()) {
                        JsonObject f = new JsonObject();
                        f.addProperty("nickname", str(d, "deviceName"));
                        h = s.createHolder(f, c.me());
                    }
                    if (h != null) d.addProperty("holderId", str(h, "id"));
                }
                s.addMember(d, c.account);
                JsonObject o = new JsonObject();
                o.addProperty("isFirstBind", first);
                o.addProperty("holderId", str(d, "holderId"));
                o.addProperty("deviceId", str(d, "deviceId"));
                return o;
            });
            add("POST", "ucenter/" + v + "/devices/{deviceId}/unbind", true, c -> {
                JsonObject d = bound(c);
                if (CloudStore.isAdmin(d, c.me())) unbindAll(d);
                else d.getAsJsonObject("members").remove(c.me());
                return deviceIdOf(d);
            });
        }
        Handler follow = c -> {
            JsonObject d = byCode(str(c.body, "code"));
            if (str(d, "adminId").isEmpty()) throw fail("The watch is not activated yet");
            s.addMember(d, c.account);
            return null;
        };
        add("POST", "ucenter/relation/devices/followByCode", true, follow);
        add("POST", "ucenter/fusion/relation/devices/followByCode", true, follow);
        for (String p : new String[] {"ucenter/relation/devices/", "ucenter/fusion/relation/devices/"}) {
            add("POST", p + "{deviceId}/followers/addByAccount", true, c -> {
                JsonObject d = admin(c);
                JsonObject a = s.account(need(c.body, "account"));
                if (a == null) throw fail("This account is not registered");
                if (CloudStore.isBound(d, str(a, "memberId"))) throw fail("This account already follows the watch");
                s.addMember(d, a);
                return DONE;
            });
            add("DELETE", p + "{deviceId}/followers/{followerId}", true, c -> {
                JsonObject d = bound(c);
                String f = c.var("followerId");
                if (!f.equals(c.me()) && !CloudStore.isAdmin(d, c.me())) throw fail("Only the admin can remove followers");
                if (CloudStore.isAdmin(d, f)) throw fail("The admin cannot be removed");
                if (d.getAsJsonObject("members").remove(f) == null) throw fail("Not a follower of this watch");
                return DONE;
            });
            add("POST", p + "{deviceId}/unfollow", true, c -> {
                JsonObject d = bound(c);
                if (CloudStore.isAdmin(d, c.me())) throw fail("The admin must transfer the admin role or unbind");
                d.getAsJsonObject("members").remove(c.me());
                return deviceIdOf(d);
            });
        }
        add("GET", "ucenter/relation/devices/{deviceId}/followers", true, c -> {
            JsonObject d = bound(c);
            boolean withAdmin = !"false".equals(c.q("includeAdminFlag"));
            JsonArray out = new JsonArray();
            for (JsonObject m : memberEntries(d)) {
                if (withAdmin || (int) num(m, "type") != 0) out.add(m);
            }
            return out;
        });
        add("POST", "ucenter/relation/devices/{deviceId}/transferAdmin", true, c -> {
            JsonObject d = admin(c);
            String f = need(c.body, "followerId");
            if (!CloudStore.isBound(d, f) || f.equals(c.me())) throw fail("Not a follower of this watch");
            d.addProperty("adminId", f);
            return DONE;
        });
        add("GET", "ucenter/relation/devices", true, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : s.devicesOf(c.me())) out.add(deviceBean(d, c.me()));
            return out;
        });
        add("GET", "things/devices/{deviceId}/getBindCode", true, c -> {
            JsonObject d = bound(c);
            JsonObject o = new JsonObject();
            o.addProperty("bindCode", str(d, "bindCode"));
            o.addProperty("qrCode", str(d, "bindCode"));
            o.addProperty("expiredTime", System.currentTimeMillis() + CODE_VALID_MILLIS);
            return o;
        });
        add("GET", "things/devices/{deviceId}/getCurrentStatus", true, c -> {
            JsonObject d = bound(c);
            JsonObject o = new JsonObject();
            o.addProperty("isOnline", (int) num(d, "onlineStatus") == 1);
            o.addProperty("battery", (int) num(d, "battery"));
            o.addProperty("currentTime", System.currentTimeMillis());
            return o;
        });
        add("GET", "lbs/devices/{deviceId}/fences/getAlarmStatus", true, c -> deviceBean(bound(c), c.me()));
        // The app erases right after unbinding or unfollowing: a watch left without an admin loses its data,
        // one that still has an admin keeps it (a follower who left erases nothing of the admin's).
        add("POST", "things/devices/{deviceId}/eraseData", true, c -> {
            JsonObject d = s.device(c.var("deviceId"));
            if (d == null) throw fail("Device not found");
            boolean admin = CloudStore.isAdmin(d, c.me());
            boolean unbound = str(d, "adminId").isEmpty();
            if (!admin && !unbound && CloudStore.isBound(d, c.me())) throw fail("Only the admin can do this");
            if (admin || unbound) {
                d.add("data", new JsonObject());
                command(d, c, "eraseData");
            }
            JsonObject o = deviceIdOf(d);
            o.addProperty("erased", admin || unbound);
            return o;
        });
    }

    private static JsonObject deviceIdOf(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("deviceId", str(d, "deviceId"));
        return o;
    }

    private JsonObject byCode(String code) {
        JsonObject d = s.deviceByCode(code);
        if (d == null) throw fail("Invalid bind code");
        return d;
    }

    private void unbindAll(JsonObject d) {
        d.add("members", new JsonObject());
        d.addProperty("adminId", "");
    }

    /** The app's DeviceBean for one bound member. */
    private JsonObject deviceBean(JsonObject d, String memberId) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "specId", "productId", "sharingType", "productKey", "productName",
                "deviceAvatar", "deviceName", "deviceUuid", "deviceId", "deviceNickname", "holderId", "battery",
                "onlineStatus", "alarmStatus", "contactPhone", "latitude", "longitude", "lastUpdateTime"}) {
            if (d.has(k)) o.add(k, d.get(k).deepCopy());
        }
        JsonObject h = s.holder(str(d, "holderId"));
        o.addProperty("holderAvatar", str(h, "avatar"));
        if (str(d, "deviceNickname").isEmpty() && h != null) o.addProperty("deviceNickname", str(h, "nickname"));
        JsonObject m = d.getAsJsonObject("members").getAsJsonObject(memberId);
        o.addProperty("lastBindTime", m == null ? 0 : (long) num(m, "lastBindTime"));
        o.addProperty("permission", CloudStore.isAdmin(d, memberId) ? 1 : 0);
        JsonObject pos = latestPosition(d);
        if (pos != null) {
            o.addProperty("latitude", num(pos, "latitude"));
            o.addProperty("longitude", num(pos, "longitude"));
            o.addProperty("lastUpdateTime", str(pos, "locTime"));
        }
        JsonObject hr = lastHeartRate(d, null);
        o.addProperty("heartRate", hr == null ? 0 : (int) heartValue(hr));
        JsonObject st = stepsOn(d, today());
        o.addProperty("stepValue", st == null ? 0 : (int) num(st, "stepValue"));
        return o;
    }

    /** The members of a watch as GetFollower/GetFamily rows: type 0 the admin, 1 a follower. */
    private List<JsonObject> memberEntries(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("members").entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            JsonObject a = s.accountById(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("id", (long) num(m, "id"));
            o.addProperty("type", CloudStore.isAdmin(d, e.getKey()) ? 0 : 1);
            o.addProperty("memberId", e.getKey());
            o.addProperty("name", or(str(m, "name"), str(a, "nickname")));
            o.addProperty("phone", or(str(m, "phone"), str(a, "contactPhone")));
            o.addProperty("avatar", or(str(m, "avatar"), str(a, "avatar")));
            out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> (int) num(o, "type")));
        return out;
    }

    // ================================================================ per-device settings and lists

    private void deviceDataRoutes() {
        crud("things/devices/{deviceId}/alarm", "alarms", true);
        crud("things/devices/{deviceId}/classMode", "classModes", true);
        crud("things/devices/{deviceId}/wifi", "wifi", false);
        crud("lbs/devices/{deviceId}/fences", "fences", false);
        crud("lbs/devices/{deviceId}/locationFreq", "locationFreqs", true);
        crud("things/devices/{deviceId}/challenge/setting", "challengeSettings", true);

        // Contacts: the watch's members (type 0 admin, 1 follower) and the contacts added to it (type 4).
        add("GET", "things/devices/{deviceId}/contact", true, c -> {
            JsonObject d = bound(c);
            JsonArray out = new JsonArray();
            for (JsonObject m : memberEntries(d)) out.add(m);
            for (JsonElement e : s.list(d, "contacts")) out.add(e.deepCopy());
            return out;
        });
        add("POST", "things/devices/{deviceId}/contact", true, c -> {
            JsonObject item = c.body.deepCopy();
            item.addProperty("type", 4);
            if (!item.has("memberId")) item.addProperty("memberId", "");
            return s.addItem(bound(c), "contacts", item);
        });
        // Friends are made between watches; the app lists them and removes one by its member id
        // (before contact/{id}, which would take "friends" for an id).
        add("GET", "things/devices/{deviceId}/contact/friends", true, c -> s.list(bound(c), "friends").deepCopy());
        add("DELETE", "things/devices/{deviceId}/contact/friends", true, c -> {
            JsonObject d = bound(c);
            String memberId = c.q("memberId").isEmpty() ? str(c.body, "memberId") : c.q("memberId");
            if (!CloudStore.removeById(s.list(d, "friends"), "memberId", memberId)) throw fail("Friend not found");
            return DONE;
        });
        add("PUT", "things/devices/{deviceId}/contact/{id}", true, c -> update(c, "contacts"));
        add("DELETE", "things/devices/{deviceId}/contact/{id}", true, c -> delete(c, "contacts"));
        // A member's own entry on the watch (name, avatar, phone as the watch shows them).
        add("PUT", "things/devices/{deviceId}/contact", true, c -> {
            JsonObject d = bound(c);
            String memberId = str(c.body, "memberId").isEmpty() ? c.me() : str(c.body, "memberId");
            JsonObject m = d.getAsJsonObject("members").getAsJsonObject(memberId);
            if (m == null) throw fail("Not a member of this watch");
            if (!memberId.equals(c.me()) && !CloudStore.isAdmin(d, c.me())) throw fail("No permission");
            for (String k : new String[] {"name", "avatar", "phone"}) {
                if (c.body.has(k) && !str(c.body, k).isEmpty()) m.add(k, c.body.get(k).deepCopy());
            }
            return DONE;
        });

        // Switches (GetDeviceParams): one document, one key per PUT.
        add("GET", "things/devices/{deviceId}/setting", true, c -> s.doc(bound(c), "setting").deepCopy());
        add("PUT", "things/devices/{deviceId}/setting/{key}/status", true, c -> {
            JsonObject doc = s.doc(bound(c), "setting");
            doc.add(c.var("key"), c.body.has("status") ? c.body.get("status").deepCopy() : c.body);
            return null;
        });
        document("things/devices/{deviceId}/heartRate/freq", "heartRateFreq");
        document("things/devices/{deviceId}/heartRate/alert", "heartRateAlert");

        // Chat: the app posts a message and reads the others' ones after a message id (it stores what
        // it reads as received).
        add("POST", "things/devices/{deviceId}/im/chat", true, c -> {
            JsonObject d = bound(c);
            JsonObject item = c.body.deepCopy();
            if (str(item, "fromMemberId").isEmpty()) item.addProperty("fromMemberId", c.me());
            item.addProperty("fromMemberNickname", str(c.account, "nickname"));
            item.addProperty("fromMemberAvatar", str(c.account, "avatar"));
            if (num(item, "msgTime") == 0) item.addProperty("msgTime", System.currentTimeMillis());
            JsonObject saved = s.addItem(d, "chat", item);
            JsonObject o = new JsonObject();
            o.addProperty("msgId", (long) num(saved, "msgId"));
            return o;
        });
        add("GET", "things/devices/{deviceId}/im/chat", true, c -> {
            long after = (long) num(queryObject(c), "messageId");
            JsonArray out = new JsonArray();
            for (JsonObject m : sorted(s.list(bound(c), "chat"), "msgId", false)) {
                if ((long) num(m, "msgId") > after && !c.me().equals(str(m, "fromMemberId"))) out.add(m.deepCopy());
            }
            return out;
        });
        // Notifications: pages of `number` around messageId; direction true = newest (or newer than
        // messageId), false = older than messageId.
        add("GET", "things/devices/{deviceId}/im/message", true, c -> {
            long id = (long) num(queryObject(c), "messageId");
            int number = Math.max(1, (int) num(queryObject(c), "number"));
            boolean newer = !"false".equals(c.q("direction"));
            List<JsonObject> all = sorted(s.list(bound(c), "notifications"), "msgId", true);
            List<JsonObject> hit = new ArrayList<>();
            for (JsonObject m : all) {
                long mid = (long) num(m, "msgId");
                if (id == 0 || (newer ? mid > id : mid < id)) hit.add(m);
            }
            if (newer && id != 0) hit.sort(Comparator.comparingLong(m -> (long) num(m, "msgId")));
            JsonArray page = new JsonArray();
            for (int i = 0; i < Math.min(number, hit.size()); i++) page.add(hit.get(i).deepCopy());
            JsonObject o = new JsonObject();
            o.addProperty("hasMore", hit.size() > number);
            o.add("messages", page);
            return o;
        });

        // Photos the watch took: {id, url, uploadTime "yyyy-MM-dd HH:mm:ss"}.
        add("GET", "things/devices/{deviceId}/album/page", true, c -> {
            JsonObject d = bound(c);
            LocalDate before = date(c.q("date"), today().plusDays(1));
            int days = Math.max(1, (int) num(queryObject(c), "number"));
            String from = before.minusDays(days).toString();
            TreeMap<String, List<JsonObject>> byDay = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject p : photosNewestFirst(d)) {
                String day = day(str(p, "uploadTime"));
                if (day.compareTo(before.toString()) < 0 && day.compareTo(from) >= 0) {
                    byDay.computeIfAbsent(day, k -> new ArrayList<>()).add(p);
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) out.add(photoDay(e.getKey(), e.getValue(), 9));
            return out;
        });
        add("GET", "things/devices/{deviceId}/album/day/page", true, c -> {
            JsonObject d = bound(c);
            String cursorTime = c.q("dateTime");
            long cursorId = (long) num(queryObject(c), "id");
            int number = Math.max(1, (int) num(queryObject(c), "number"));
            String dayKey = day(cursorTime);
            List<JsonObject> rest = new ArrayList<>();
            for (JsonObject p : photosNewestFirst(d)) {
                if (!day(str(p, "uploadTime")).equals(dayKey)) continue;
                int cmp = str(p, "uploadTime").compareTo(cursorTime);
                if (cmp < 0 || (cmp == 0 && (long) num(p, "id") < cursorId)) rest.add(p);
            }
            return photoDay(dayKey, rest, number);
        });

        // Challenges: settings above; the records the watch reports, paged by current/size; their rewards.
        add("GET", "things/devices/{deviceId}/challenge/record/page", true, c -> {
            List<JsonObject> all = sorted(s.list(bound(c), "challengeRecords"), "id", true);
            all.sort(Comparator.comparing((JsonObject r) -> str(r, "date") + " " + str(r, "startTime")).reversed());
            return page(all, (int) num(queryObject(c), "current"), (int) num(queryObject(c), "size"));
        });
        add("GET", "things/devices/{deviceId}/challenge/reward/total", true, c -> {
            long total = 0;
            for (JsonElement e : s.list(bound(c), "challengeRecords")) total += (long) num(e.getAsJsonObject(), "rewardValue");
            JsonObject o = new JsonObject();
            o.addProperty("totalRewardValue", String.valueOf(total));
            return o;
        });

        // Calls: the channel a member joins and the tokens for it.
        add("POST", "things/devices/{deviceId}/joinChannel", true, c -> {
            JsonObject item = c.body.deepCopy();
            item.addProperty("memberId", c.me());
            item.addProperty("time", CloudStore.now());
            return s.addItem(bound(c), "calls", item);
        });
    }

    /** GET list, POST add, PUT {id} update, DELETE {id}, and PUT {id}/status when the list has a status switch. */
    private void crud(String base, String coll, boolean status) {
        add("GET", base, true, c -> s.list(bound(c), coll).deepCopy());
        add("POST", base, true, c -> s.addItem(bound(c), coll, mirror(coll, c.body)));
        add("PUT", base + "/{id}", true, c -> update(c, coll));
        add("DELETE", base + "/{id}", true, c -> delete(c, coll));
        if (status) add("PUT", base + "/{id}/status", true, c -> update(c, coll));
    }

    /** GET returns the document, POST/PUT merge the body into it. */
    private void document(String path, String coll) {
        add("GET", path, true, c -> s.doc(bound(c), coll).deepCopy());
        Handler put = c -> {
            JsonObject doc = s.doc(bound(c), coll);
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) doc.add(e.getKey(), e.getValue().deepCopy());
            return doc.deepCopy();
        };
        add("POST", path, true, put);
        add("PUT", path, true, put);
    }

    private JsonElement update(Call c, String coll) {
        JsonObject d = bound(c);
        String idKey = CloudStore.LISTS.getOrDefault(coll, "id");
        JsonObject item = CloudStore.findById(s.list(d, coll), idKey, c.var("id"));
        if (item == null) throw fail("Item " + c.var("id") + " not found");
        for (Map.Entry<String, JsonElement> e : mirror(coll, c.body).entrySet()) {
            if (!e.getKey().equals(idKey)) item.add(e.getKey(), e.getValue().deepCopy());
        }
        return item.deepCopy();
    }

    /** Answers the removed item (the app's delete calls count an answer without data as a failure). */
    private JsonElement delete(Call c, String coll) {
        String idKey = CloudStore.LISTS.getOrDefault(coll, "id");
        JsonObject item = CloudStore.findById(s.list(bound(c), coll), idKey, c.var("id"));
        if (item == null || !CloudStore.removeById(s.list(bound(c), coll), idKey, c.var("id"))) {
            throw fail("Item " + c.var("id") + " not found");
        }
        return DONE;
    }

    /** The location schedule is sent with locPriority and read back as priority. */
    private static JsonObject mirror(String coll, JsonObject body) {
        if (coll.equals("locationFreqs") && body.has("locPriority")) {
            JsonObject b = body.deepCopy();
            b.add("priority", body.get("locPriority"));
            return b;
        }
        return body;
    }

    // ================================================================ positions, heart rate, steps (reported by the watch)

    private void healthAndPositionRoutes() {
        // Positions: {address, battery, latitude, longitude, locMode, locTime "yyyy-MM-dd HH:mm:ss"}.
        add("GET", "lbs/devices/{deviceId}/position/latest", true, c -> {
            JsonObject d = bound(c);
            if ("true".equals(c.q("refreshFlag"))) command(d, c, "locate");
            JsonObject p = latestPosition(d);
            JsonObject o = new JsonObject();
            o.addProperty("lastUpdateTime", p != null ? str(p, "locTime") : str(d, "lastUpdateTime"));
            o.addProperty("latitude", p != null ? num(p, "latitude") : num(d, "latitude"));
            o.addProperty("longitude", p != null ? num(p, "longitude") : num(d, "longitude"));
            o.addProperty("battery", (int) num(d, "battery"));
            o.addProperty("onlineStatus", (int) num(d, "onlineStatus"));
            o.addProperty("successFlag", p != null || !str(d, "lastUpdateTime").isEmpty());
            return o;
        });
        add("GET", "lbs/devices/{deviceId}/position/history", true, c -> {
            String day = c.q("locDate").isEmpty() ? today().toString() : day(c.q("locDate"));
            JsonArray out = new JsonArray();
            for (JsonObject p : sorted(s.list(bound(c), "positions"), "locTime", false)) {
                if (day(str(p, "locTime")).equals(day)) out.add(p.deepCopy());
            }
            return out;
        });
        add("GET", "things/devices/{deviceId}/home/display", true, c -> {
            JsonObject d = bound(c);
            LocalDate day = date(c.q("date"), today());
            JsonObject o = new JsonObject();
            o.addProperty("battery", (int) num(d, "battery"));
            JsonObject st = stepsOn(d, day);
            o.addProperty("stepValue", st == null ? 0 : (int) num(st, "stepValue"));
            JsonObject hr = lastHeartRate(d, day);
            o.addProperty("heartRate", hr == null ? 0 : (int) heartValue(hr));
            return o;
        });
        add("GET", "things/devices/{deviceId}/home/dashboard", true, c -> {
            JsonObject d = bound(c);
            LocalDate day = date(c.q("date"), today());
            JsonObject st = stepsOn(d, day);
            JsonObject step = new JsonObject();
            step.addProperty("stepValue", st == null ? 0 : (int) num(st, "stepValue"));
            step.addProperty("planValue", stepPlan(d));
            step.addProperty("calorie", st == null ? 0 : (int) num(st, "calorie"));
            step.addProperty("distance", st == null ? 0 : (int) num(st, "distance"));
            step.addProperty("updateTime", st == null ? 0 : (long) num(st, "updateTime"));
            List<JsonObject> samples = heartSamples(d, day, day);
            JsonObject hr = new JsonObject();
            hr.addProperty("avg", avg(samples));
            hr.addProperty("max", samples.stream().mapToInt(x -> (int) heartValue(x)).max().orElse(0));
            hr.addProperty("min", samples.stream().mapToInt(x -> (int) heartValue(x)).min().orElse(0));
            hr.addProperty("lastVal", samples.isEmpty() ? 0 : (int) heartValue(samples.get(samples.size() - 1)));
            JsonObject o = new JsonObject();
            o.add("step", step);
            o.add("heartRate", hr);
            return o;
        });
        // Steps: one record a day {date "yyyy-MM-dd", stepValue, calorie, distance, updateTime}.
        add("GET", "health/devices/{deviceId}/step/getByDate", true, c -> {
            JsonObject d = bound(c);
            LocalDate day = date(c.q("date"), today());
            JsonObject st = stepsOn(d, day);
            JsonObject o = new JsonObject();
            o.addProperty("step", st == null ? 0 : (int) num(st, "stepValue"));
            o.addProperty("calorie", st == null ? 0 : (int) num(st, "calorie"));
            o.addProperty("distance", st == null ? 0 : (int) num(st, "distance"));
            long sum = 0;
            if ("true".equals(c.q("includeSumFlag"))) {
                for (JsonElement e : s.list(d, "steps")) {
                    JsonObject r = e.getAsJsonObject();
                    if (day(str(r, "date")).compareTo(day.toString()) <= 0) sum += (long) num(r, "stepValue");
                }
            }
            o.addProperty("stepSumValue", sum);
            o.addProperty("stepPlanValue", stepPlan(d));
            return o;
        });
        // Heart rate samples: {time "yyyy-MM-dd HH:mm:ss", value}. type 1 groups by hour, else by day.
        add("GET", "health/devices/{deviceId}/heartRate", true, c -> {
            JsonObject d = bound(c);
            LocalDate from = date(c.q("startDate"), today());
            LocalDate to = date(c.q("endDate"), from);
            boolean hourly = (int) num(queryObject(c), "type") <= 1;
            List<JsonObject> samples = heartSamples(d, from, to);
            TreeMap<String, List<JsonObject>> groups = new TreeMap<>();
            for (JsonObject x : samples) {
                String t = str(x, "time");
                String key = hourly && t.length() >= 13 ? t.substring(0, 13) + ":00:00" : day(t) + " 00:00:00";
                groups.computeIfAbsent(key, k -> new ArrayList<>()).add(x);
            }
            JsonArray details = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("amount", avg(g.getValue()));
                o.addProperty("max", g.getValue().stream().mapToInt(x -> (int) heartValue(x)).max().orElse(0));
                o.addProperty("min", g.getValue().stream().mapToInt(x -> (int) heartValue(x)).min().orElse(0));
                o.addProperty("startTime", g.getKey());
                details.add(o);
            }
            // One shape for both readers: HeartRateInfo and HeartRateDetailData.
            JsonObject o = new JsonObject();
            o.addProperty("average", avg(samples));
            o.addProperty("maxHeartRate", samples.stream().mapToInt(x -> (int) heartValue(x)).max().orElse(0));
            o.addProperty("minHeartRate", samples.stream().mapToInt(x -> (int) heartValue(x)).min().orElse(0));
            o.addProperty("validCount", samples.size());
            o.add("details", details);
            return o;
        });
        add("GET", "health/devices/{deviceId}/heartRate/latest", true, c -> {
            JsonObject hr = lastHeartRate(bound(c), null);
            JsonObject o = new JsonObject();
            o.addProperty("updateTime", hr == null ? "" : str(hr, "time"));
            o.addProperty("heartRate", hr == null ? 0 : (int) heartValue(hr));
            return o;
        });
        // Asks the watch to measure now: kept as a command; the result comes when the watch reports it.
        add("POST", "health/devices/{deviceId}/heartRate/sendTest", true, c -> {
            JsonObject d = bound(c);
            command(d, c, "heartRateTest");
            return deviceIdOf(d);
        });
    }

    private JsonObject latestPosition(JsonObject d) {
        List<JsonObject> all = sorted(s.list(d, "positions"), "locTime", false);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private List<JsonObject> heartSamples(JsonObject d, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : sorted(s.list(d, "heartRates"), "time", false)) {
            String day = day(str(x, "time"));
            if (day.compareTo(from.toString()) >= 0 && day.compareTo(to.toString()) <= 0) out.add(x);
        }
        return out;
    }

    private JsonObject lastHeartRate(JsonObject d, LocalDate day) {
        List<JsonObject> all = day == null ? sorted(s.list(d, "heartRates"), "time", false) : heartSamples(d, day, day);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private static double heartValue(JsonObject x) {
        return x.has("value") ? num(x, "value") : num(x, "heartRate");
    }

    private static int avg(List<JsonObject> xs) {
        return (int) Math.round(xs.stream().mapToDouble(CloudRoutes::heartValue).average().orElse(0));
    }

    private JsonObject stepsOn(JsonObject d, LocalDate day) {
        JsonObject hit = null;
        for (JsonElement e : s.list(d, "steps")) {
            if (day(str(e.getAsJsonObject(), "date")).equals(day.toString())) hit = e.getAsJsonObject();
        }
        return hit;
    }

    private int stepPlan(JsonObject d) {
        JsonObject h = s.holder(str(d, "holderId"));
        return h == null ? 0 : (int) num(h, "stepPlan");
    }

    private List<JsonObject> photosNewestFirst(JsonObject d) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.list(d, "photos")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparing((JsonObject p) -> str(p, "uploadTime")).thenComparingLong(p -> (long) num(p, "id")).reversed());
        return all;
    }

    private static JsonObject photoDay(String day, List<JsonObject> photos, int max) {
        JsonObject o = new JsonObject();
        o.addProperty("date", day);
        o.addProperty("totalNumber", photos.size());
        o.addProperty("dayMoreFlag", photos.size() > max ? 1 : 0);
        JsonArray files = new JsonArray();
        for (int i = 0; i < Math.min(max, photos.size()); i++) files.add(photos.get(i).deepCopy());
        o.add("fileList", files);
        return o;
    }

    // ================================================================ files, VoIP, directions

    private void commonRoutes() {
        // The signed upload: the app posts the form (key, Policy, X-Amz-Signature ...) and the file to
        // http://endPoint:port + uri, i.e. POST /files on this server, which serves it back at /files/<key>.
        add("GET", "ucenter/common/getFileSignature", true, c -> {
            String date = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)
                    .format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"));
            String folder = "f" + (c.q("fileType").isEmpty() ? "0" : c.q("fileType")) + "/" + c.me();
            String signature = s.randomHex(32);
            JsonObject policy = new JsonObject();
            policy.addProperty("folder", folder);
            policy.addProperty("expiration", System.currentTimeMillis() + CODE_VALID_MILLIS);
            JsonObject o = new JsonObject();
            o.addProperty("endPoint", "127.0.0.1");
            o.addProperty("port", port);
            o.addProperty("uri", "/files");
            o.addProperty("folder", folder);
            o.addProperty("secure", false);
            o.addProperty("policy", Base64.getEncoder().encodeToString(policy.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            o.addProperty("signature", signature);
            o.addProperty("credential", c.me() + "/" + date.substring(0, 8) + "/local/s3/aws4_request");
            o.addProperty("algorithm", "AWS4-HMAC-SHA256");
            o.addProperty("date", date);
            o.addProperty("acl", "public-read");
            JsonObject kept = new JsonObject();
            kept.addProperty("folder", folder);
            kept.addProperty("memberId", c.me());
            kept.addProperty("fileType", c.q("fileType"));
            kept.addProperty("expiresAt", System.currentTimeMillis() + CODE_VALID_MILLIS);
            s.obj("fileSignatures").add(signature, kept);
            return o;
        });
        add("POST", "ucenter/common/getVoipToken", true, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("rtmFromMemberId", or(str(c.body, "fromMemberId"), c.me()));
            o.addProperty("rtmToMemberId", str(c.body, "toMemberId"));
            o.addProperty("rtcMemberId", (int) (s.nextId() % Integer.MAX_VALUE));
            o.addProperty("channel", or(str(c.body, "channel"), "ch" + s.randomDigits(8)));
            o.addProperty("rtmToken", s.randomHex(16));
            o.addProperty("channelToken", s.randomHex(16));
            o.addProperty("expiredTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
            JsonObject kept = o.deepCopy();
            kept.addProperty("memberId", c.me());
            kept.addProperty("issuedAt", CloudStore.now());
            s.arr("voipTokens").add(kept);
            return o;
        });
        // Route planning is the map vendor's service, which the server passes on as the vendor's JSON
        // text in "result". The stand-in has no road network: its route is the straight line from the
        // origin to the destination ("lat,lng"), one leg with one step, the line in the encoded polyline
        // format, and the duration of covering the distance at the mode's pace. Each request is kept.
        add("GET", "ucenter/gis/directions", true, c -> {
            double[] from = latLng(c.q("origin"));
            double[] to = latLng(c.q("destination"));
            if (from == null || to == null) throw fail("Invalid origin or destination");
            String mode = c.q("mode").isEmpty() ? "driving" : c.q("mode");
            double metresPerSecond = mode.equals("walking") ? 1.4 : mode.equals("bicycling") ? 4.5 : 11.0;
            long metres = Math.round(distanceMetres(from, to));
            long seconds = Math.round(metres / metresPerSecond);
            JsonObject distance = new JsonObject();
            distance.addProperty("text", metres < 1000 ? metres + " m" : String.format(java.util.Locale.US, "%.1f km", metres / 1000.0));
            distance.addProperty("value", metres);
            JsonObject duration = new JsonObject();
            duration.addProperty("text", durationText(seconds));
            duration.addProperty("value", seconds);
            JsonObject line = new JsonObject();
            line.addProperty("points", encodePolyline(from, to));
            JsonObject step = new JsonObject();
            step.addProperty("travel_mode", mode.toUpperCase(java.util.Locale.US));
            step.add("start_location", location(from));
            step.add("end_location", location(to));
            step.add("distance", distance.deepCopy());
            step.add("duration", duration.deepCopy());
            step.add("polyline", line.deepCopy());
            JsonArray steps = new JsonArray();
            steps.add(step);
            JsonObject leg = new JsonObject();
            leg.add("distance", distance);
            leg.add("duration", duration);
            leg.addProperty("start_address", c.q("origin"));
            leg.addProperty("end_address", c.q("destination"));
            leg.add("start_location", location(from));
            leg.add("end_location", location(to));
            leg.add("steps", steps);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject route = new JsonObject();
            route.addProperty("summary", "");
            route.add("legs", legs);
            route.add("overview_polyline", line);
            JsonArray routes = new JsonArray();
            routes.add(route);
            JsonObject answer = new JsonObject();
            answer.add("routes", routes);
            answer.addProperty("status", "OK");
            JsonObject kept = new JsonObject();
            kept.addProperty("memberId", c.me());
            kept.addProperty("origin", c.q("origin"));
            kept.addProperty("destination", c.q("destination"));
            kept.addProperty("mode", mode);
            kept.addProperty("askedAt", CloudStore.now());
            s.arr("directions").add(kept);
            JsonObject o = new JsonObject();
            o.addProperty("result", answer.toString());
            return o;
        });
    }

    /**
     * Reverse geocoding is the map vendor's service too, asked directly at its own path with "latlng"; the
     * stand-in knows no streets: the one result's address names the point's coordinates in degrees and
     * hemispheres, in the vendor's {results: [{formatted_address}], status} shape.
     */
    static JsonObject geocode(Map<String, String> query) {
        double[] p = latLng(String.valueOf(query.get("latlng")));
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        if (p != null) {
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", String.format(java.util.Locale.US, "%.5f° %s, %.5f° %s",
                    Math.abs(p[0]), p[0] < 0 ? "S" : "N", Math.abs(p[1]), p[1] < 0 ? "W" : "E"));
            results.add(result);
        }
        answer.add("results", results);
        answer.addProperty("status", p == null ? "INVALID_REQUEST" : "OK");
        return answer;
    }

    /** "lat,lng" as two numbers, or null when it is not one. */
    private static double[] latLng(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return lat < -90 || lat > 90 || lng < -180 || lng > 180 ? null : new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject location(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    /** Great-circle distance (haversine, mean earth radius). */
    private static double distanceMetres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** As the vendor writes it: "1 min", "12 mins", "1 hour 5 mins", "2 days 3 hours". */
    private static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        long days = minutes / 1440, hours = minutes % 1440 / 60, mins = minutes % 60;
        if (days > 0) return plural(days, "day") + (hours > 0 ? " " + plural(hours, "hour") : "");
        if (hours > 0) return plural(hours, "hour") + (mins > 0 ? " " + plural(mins, "min") : "");
        return plural(mins, "min");
    }

    private static String plural(long n, String unit) {
        return n + " " + unit + (n == 1 ? "" : "s");
    }

    /** The encoded polyline format: per point the deltas of lat and lng in 1e-5 degrees, each a zigzag varint of 5-bit chunks + 63. */
    private static String encodePolyline(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        long z = v < 0 ? ~(v << 1) : v << 1;
        while (z >= 0x20) {
            out.append((char) ((0x20 | (z & 0x1f)) + 63));
            z >>= 5;
        }
        out.append((char) (z + 63));
    }

    // ================================================================ helpers

    /** The device in the path, which the caller must be bound to. */
    private JsonObject bound(Call c) {
        JsonObject d = s.device(c.var("deviceId"));
        if (d == null) throw fail("Device not found");
        if (!CloudStore.isBound(d, c.me())) throw fail("No permission for this device");
        return d;
    }

    private JsonObject admin(Call c) {
        JsonObject d = bound(c);
        if (!CloudStore.isAdmin(d, c.me())) throw fail("Only the admin can do this");
        return d;
    }

    private void command(JsonObject d, Call c, String type) {
        JsonObject cmd = new JsonObject();
        cmd.addProperty("type", type);
        cmd.addProperty("memberId", c.me());
        cmd.addProperty("time", CloudStore.now());
        s.addItem(d, "commands", cmd);
    }

    private static JsonObject queryObject(Call c) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : c.query.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    private static List<JsonObject> sorted(JsonArray list, String key, boolean descending) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) out.add(e.getAsJsonObject());
        Comparator<JsonObject> cmp = key.endsWith("Id") || key.equals("id")
                ? Comparator.comparingLong(o -> (long) num(o, key))
                : Comparator.comparing(o -> str(o, key));
        out.sort(descending ? cmp.reversed() : cmp);
        return out;
    }

    /** Page `current` (from 1) of `size` items, as the app's Journal reads it. */
    private static JsonObject page(List<JsonObject> all, int current, int size) {
        if (current < 1) current = 1;
        if (size < 1) size = 10;
        int pages = (all.size() + size - 1) / size;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i).deepCopy());
        JsonObject o = new JsonObject();
        o.addProperty("current", current);
        o.addProperty("size", size);
        o.addProperty("total", all.size());
        o.addProperty("pages", String.valueOf(pages));
        o.add("records", records);
        return o;
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    private static LocalDate date(String s, LocalDate fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : LocalDate.parse(day(s));
        } catch (RuntimeException e) {
            throw fail("Bad date: " + s);
        }
    }

    private static String or(String a, String b) {
        return a == null || a.isEmpty() ? b : a;
    }

    private static String need(JsonObject body, String key) {
        String v = str(body, key).trim();
        if (v.isEmpty()) throw fail("Missing " + key);
        return v;
    }

    static ApiError fail(String msg) {
        return new ApiError(FAIL, msg);
    }
}

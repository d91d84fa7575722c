/*
 * Stand-in for the app's server (which can't be had here): the state it holds in memory, seeded
 * from seed.json, and the rules of the sign-in jobs and the first screen's figures. Every answer
 * is computed from the request and this state; what a request changes, later requests see.
 * All public methods are called under the lock of this object (see StubServer).
 *
 * The areas (*Area classes) keep their records in the shared tables (table(name)), so that what one
 * area writes another reads: a row is a JsonObject in the app's own field names where it can be.
 * The shared tables' rows are described in seed.json's "_tables", the others where their area seeds
 * them. Seed rows get a "date" from date / day / monthOffset / dayOffset (see dated) and a joinDate
 * from joinedDaysAgo; a seed row with the id of a known row adds its fields to that row.
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

final class ServerState {
    /** Salt the app adds to the phone for the sign of /api/auth/requestSmsCode (ServerApiManager). */
    static final String SMS_SIGN_SALT = "_SIGN_SALT_PLACEHOLDER";
    static final long SMS_CODE_TTL = 5 * 60_000L;
    static final long RESET_CODE_TTL = 30 * 60_000L;
    static final long RESET_TICKET_TTL = 10 * 60_000L;
    static final long RESET_TOKEN_TTL = 10 * 60_000L;
    static final long SESSION_TTL = 7 * 24 * 3600_000L;
    static final int MAX_CODE_ATTEMPTS = 5;

    static final String MSG_TICKET_EXPIRED = "验证已过期，请重新验证";
    static final String MSG_ACCOUNT_DISABLED = "账号已被禁用";
    static final String MSG_RESET_CODE_EXPIRED = "重置码已过期";
    static final String MSG_PASSWORD_RULE = "密码长度为6-20位";
    static final String MSG_SECOND_AUTH = "该账号已开启登录保护，需要双因子验证";

    static final class Account {
        long id;
        String phone;
        String countryCode;
        String password;
        boolean secondAuth;
        boolean initialPassword;
        boolean disabled;
        boolean personalCourse;
        boolean groupCourse;
        boolean trainCourse;
        boolean partTime;
        boolean salesStaff;
        long joinTime;
        double monthlySaleTarget;
        Long lastLoginTime;
        final Set<String> trustedDevices = new HashSet<>();
        /** Centers the trainer has left (POST /api/trainer/quit/{centerId}). */
        final Set<Long> quitCenters = new HashSet<>();
        /** The profile the trainer edits (name, photo, sexStr, height ...), as the app names it. */
        JsonObject profile = new JsonObject();
    }

    static final class Session {
        final String token;
        final long accountId;
        /** "session" for a login, "reset" for the token of the SMS password-reset step */
        final String scope;
        final long expiresAt;
        /** The center the trainer works in with this login: the first one, until switchCenter picks another. */
        long centerId;

        Session(String token, long accountId, String scope, long expiresAt) {
            this.token = token;
            this.accountId = accountId;
            this.scope = scope;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Code {
        final String code;
        final long expiresAt;
        int attempts;

        Code(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Ticket {
        final long accountId;
        final String phone;
        final long expiresAt;

        Ticket(long accountId, String phone, long expiresAt) {
            this.accountId = accountId;
            this.phone = phone;
            this.expiresAt = expiresAt;
        }
    }

    private final ZoneId zone = ZoneId.systemDefault();
    private final SecureRandom random = new SecureRandom();
    private final Consumer<String> log;

    private final JsonObject center;
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final List<JsonObject> trainees = table("trainees");
    private final List<JsonObject> sales = table("sales");
    private final List<JsonObject> reservations = table("reservations");
    private final List<JsonObject> notifications = table("notifications");
    private final List<JsonObject> approvals = table("approvals");
    private final List<JsonObject> appVersions = table("appVersions");
    private final java.nio.file.Path seedDir;
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    /** key: purpose + countryCode + phone; purposes "register", "login" (reset by SMS and 2FA), "reset" (admin code) */
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();
    /** last code texted / issued per phone, for tests and for the log reader */
    private final Map<String, String> lastSms = new LinkedHashMap<>();
    private long nextId = 100000;
    /** The stand-in's own address (http://127.0.0.1:port), once it listens. */
    String address = "";
    /** The storage configuration the login answer carries (ossAKConfig), when a storage stand-in is there. */
    java.util.function.Supplier<JsonObject> ossAKConfig;
    /** Publishes a message on an MQTT topic of the broker stand-in: (topic, payload). */
    java.util.function.BiConsumer<String, String> mqtt = (topic, payload) -> { };

    ServerState(JsonObject seed, java.nio.file.Path seedDir, Consumer<String> log) {
        this.log = log;
        this.seedDir = seedDir;
        this.center = Json.obj(seed, "center");
        LocalDate today = today();
        for (JsonElement e : Json.arr(seed, "trainers")) {
            JsonObject t = e.getAsJsonObject();
            Account a = new Account();
            a.id = Json.lng(t, "id", 0);
            a.phone = Json.str(t, "phone");
            a.countryCode = Json.str(t, "countryCode", "+86");
            a.password = Json.str(t, "password");
            a.secondAuth = Json.bool(t, "secondAuth", false);
            a.initialPassword = Json.bool(t, "initialPassword", false);
            a.disabled = Json.bool(t, "disabled", false);
            a.personalCourse = Json.bool(t, "personalCourse", true);
            a.groupCourse = Json.bool(t, "groupCourse", true);
            a.trainCourse = Json.bool(t, "trainCourse", false);
            a.partTime = Json.bool(t, "partTime", false);
            a.salesStaff = Json.bool(t, "salesStaff", false);
            a.monthlySaleTarget = Json.dbl(t, "monthlySaleTarget", 0);
            a.joinTime = millis(LocalDate.parse(Json.str(t, "joinDate", today.toString())));
            if (t.has("lastLoginDaysAgo")) {
                a.lastLoginTime = now() - Json.lng(t, "lastLoginDaysAgo", 0) * 24 * 3600_000L;
            }
            for (String key : new String[]{"name", "sexStr", "sexId", "height", "weight", "description", "qualifications"}) {
                if (t.has(key)) {
                    a.profile.add(key, t.get(key));
                }
            }
            if (t.has("birthday")) {
                a.profile.addProperty("birthday", millis(LocalDate.parse(Json.str(t, "birthday"))));
            }
            accounts.put(a.id, a);
            nextId = Math.max(nextId, a.id + 1);
        }
        seedTables(seed);
    }

    /** Adds the seed's arrays (but trainers and center) to the tables of the same names, dated as dated() says. */
    private void seedTables(JsonObject seed) {
        LocalDate today = today();
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            if (!table.getValue().isJsonArray() || table.getKey().equals("trainers")) {
                continue;
            }
            for (JsonElement e : table.getValue().getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                if (row.has("joinedDaysAgo")) {
                    row.addProperty("joinDate", today.minusDays(Json.lng(row, "joinedDaysAgo", 0)).toString());
                }
                if (row.has("date") || row.has("day") || row.has("dayOffset") || row.has("monthOffset")) {
                    dated(row, today);
                }
                if (row.has("id") && row.get("id").isJsonPrimitive() && row.get("id").getAsJsonPrimitive().isNumber()) {
                    nextId = Math.max(nextId, Json.lng(row, "id", 0) + 1);
                    // a row whose id the table holds already gives that row more fields (an area's own ones)
                    JsonObject known = row(table.getKey(), Json.lng(row, "id", 0));
                    if (known != null) {
                        row.entrySet().forEach(f -> known.add(f.getKey(), f.getValue()));
                        continue;
                    }
                }
                table(table.getKey()).add(row);
            }
        }
    }

    /**
     * Loads an area's own seed file (beside the seed file), adds its arrays to the tables and answers the
     * whole file, for the area's own settings.
     */
    JsonObject seed(String fileName) {
        try {
            JsonObject seed = StubServer.readSeed(besideSeed(fileName));
            seedTables(seed);
            return seed;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed file " + fileName, e);
        }
    }

    /** A file beside the given seed file, else beside the project's own (a test's seed may lie elsewhere). */
    java.nio.file.Path besideSeed(String fileName) {
        java.nio.file.Path file = seedDir.resolve(fileName);
        return java.nio.file.Files.exists(file) ? file : java.nio.file.Paths.get(StubServer.SEED_FILE).resolveSibling(fileName);
    }

    /** A shared table of rows by name (made empty on first use). */
    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The row of a table with this id, or null. */
    JsonObject row(String table, long id) {
        for (JsonObject o : table(table)) {
            if (Json.lng(o, "id", Long.MIN_VALUE) == id) {
                return o;
            }
        }
        return null;
    }

    /** A new id, above every seeded one. */
    long nextId() {
        return nextId++;
    }

    /** Writes a line to the stand-in's log. */
    void log(String line) {
        log.accept(line);
    }

    /** Gives a seed record its calendar date: dayOffset from today, or day (clamped to today) of the month monthOffset. */
    static JsonObject dated(JsonObject o, LocalDate today) {
        LocalDate date;
        if (o.has("date")) {
            date = LocalDate.parse(Json.str(o, "date"));
        } else if (o.has("dayOffset")) {
            date = today.plusDays(Json.lng(o, "dayOffset", 0));
        } else {
            LocalDate month = today.withDayOfMonth(1).plusMonths(Json.lng(o, "monthOffset", 0));
            int last = month.equals(today.withDayOfMonth(1)) ? today.getDayOfMonth() : month.lengthOfMonth();
            date = month.withDayOfMonth((int) Math.max(1, Math.min(Json.lng(o, "day", 1), last)));
        }
        o.addProperty("date", date.toString());
        return o;
    }

    // ---- clock -------------------------------------------------------------------------------

    long now() {
        return System.currentTimeMillis();
    }

    LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(zone).toLocalDate();
    }

    long millis(LocalDate d) {
        return d.atStartOfDay(zone).toInstant().toEpochMilli();
    }

    static LocalDate dateOf(JsonObject o) {
        return LocalDate.parse(Json.str(o, "date"));
    }

    // ---- accounts, sessions and codes --------------------------------------------------------

    private Account findAccount(String countryCode, String phone) {
        for (Account a : accounts.values()) {
            if (a.phone.equals(phone) && a.countryCode.equals(countryCode == null ? "+86" : countryCode)) {
                return a;
            }
        }
        return null;
    }

    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            return null;
        }
        if (s.expiresAt <= now() || accounts.get(s.accountId).disabled) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    Account account(Session s) {
        return accounts.get(s.accountId);
    }

    /** A trainer's account by id, or null. */
    Account account(long id) {
        return accounts.get(id);
    }

    /** Every trainer's account, in seed order. */
    java.util.Collection<Account> accounts() {
        return accounts.values();
    }

    /** The seeded (first) center: id, name, centerFlags and trainerFlags. */
    JsonObject center() {
        return center;
    }

    /** A center by id: the seeded one or a row of the table "centers" (whose trainerIds work there), or null. */
    JsonObject center(long id) {
        return id == Json.lng(center, "id", 0) ? center : row("centers", id);
    }

    /** The center the session works in. */
    JsonObject center(Session s) {
        JsonObject c = center(s.centerId);
        return c != null ? c : center;
    }

    /** The centers a trainer works in: the seeded one (every trainer) and those naming the trainer, less those left. */
    List<JsonObject> centers(Account a) {
        List<JsonObject> out = new ArrayList<>();
        out.add(center);
        for (JsonObject c : table("centers")) {
            for (JsonElement id : Json.arr(c, "trainerIds")) {
                if (id.getAsLong() == a.id) {
                    out.add(c);
                }
            }
        }
        out.removeIf(c -> a.quitCenters.contains(Json.lng(c, "id", 0)));
        return out;
    }

    /**
     * Sends an event to the trainer's app as the app's server does: publishes the payload's fields and
     * "category" (one of those MyMqttService handles, e.g. new_private_course_sign) on tortelin/user/{trainerId}/set.
     */
    void publishToTrainer(long trainerId, String category, JsonObject payload) {
        JsonObject message = payload == null ? new JsonObject() : payload.deepCopy();
        message.addProperty("category", category);
        mqtt.accept("tortelin/user/" + trainerId + "/set", Json.GSON.toJson(message));
        log.accept("MQTT 推送 trainer " + trainerId + ": " + message);
    }

    /** n random bytes as lower-case hex. */
    private String randomHex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) {
            hex.append(String.format("%02x", x));
        }
        return hex.toString();
    }

    private Session openSession(Account a, String scope, long ttl) {
        Session s = new Session(randomHex(16), a.id, scope, now() + ttl);
        List<JsonObject> centers = centers(a);
        s.centerId = Json.lng(centers.isEmpty() ? center : centers.get(0), "id", 0);
        sessions.put(s.token, s);
        return s;
    }

    private void closeSessions(Account a) {
        sessions.values().removeIf(s -> s.accountId == a.id);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Makes a code and writes it to the log, where the user of the stand-in reads it (no SMS is sent). */
    private String issueCode(String purpose, String countryCode, String phone, int length, long ttl, String what) {
        String code = digits(length);
        codes.put(purpose + countryCode + phone, new Code(code, now() + ttl));
        lastSms.put(phone, code);
        log.accept(what + " " + countryCode + " " + phone + " : " + code + " （" + ttl / 60_000 + " 分钟内有效）");
        return code;
    }

    /** Checks a code; returns null when it is right (and uses it up), else the failure message. */
    private String checkCode(String purpose, String countryCode, String phone, String given, String noun) {
        String key = purpose + countryCode + phone;
        Code c = codes.get(key);
        if (c == null) {
            return "reset".equals(purpose) ? noun + "错误" : "请先获取" + noun;
        }
        if (c.expiresAt <= now()) {
            codes.remove(key);
            return "reset".equals(purpose) ? MSG_RESET_CODE_EXPIRED : noun + "已过期，请重新获取";
        }
        if (!c.code.equals(given)) {
            if (++c.attempts >= MAX_CODE_ATTEMPTS) {
                codes.remove(key);
                return noun + "错误次数过多，请重新获取";
            }
            return noun + "错误";
        }
        codes.remove(key);
        return null;
    }

    String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    private static boolean validPassword(String p) {
        return p != null && p.length() >= 6 && p.length() <= 20;
    }

    private static String md5Upper(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- what the app receives: Trainer, Center, LoginInfo -----------------------------------

    JsonObject centerJson() {
        return centerJson(center);
    }

    JsonObject centerJson(JsonObject center) {
        JsonObject c = new JsonObject();
        c.addProperty("id", Json.lng(center, "id", 0));
        c.addProperty("name", Json.str(center, "name"));
        c.addProperty("status", 1);
        c.addProperty("photo", Json.str(center, "photo", ""));
        c.addProperty("address", Json.str(center, "address", ""));
        for (Map.Entry<String, JsonElement> f : Json.obj(center, "centerFlags").entrySet()) {
            c.add(f.getKey(), f.getValue());
        }
        return c;
    }

    JsonObject trainerJson(Account a) {
        return trainerJson(a, center);
    }

    /** The trainer as the app reads it, with the flags and otherInfoInCenter of the given center. */
    JsonObject trainerJson(Account a, JsonObject center) {
        JsonObject t = a.profile.deepCopy();
        t.addProperty("id", a.id);
        t.addProperty("phone", a.phone);
        t.addProperty("status", 1);
        if (t.has("birthday") && !t.get("birthday").isJsonNull()) {
            long birthday = t.get("birthday").getAsLong();
            if (birthday > 0) {
                LocalDate born = Instant.ofEpochMilli(birthday).atZone(zone).toLocalDate();
                t.addProperty("age", java.time.Period.between(born, today()).getYears());
            }
        }
        JsonObject other = new JsonObject();
        other.addProperty("centerId", Json.lng(center, "id", 0));
        other.addProperty("isPartTime", a.partTime);
        other.addProperty("status", 1);
        other.addProperty("statusStr", "在职");
        other.addProperty("joinTime", a.joinTime);
        other.addProperty("centerName", Json.str(center, "name"));
        other.addProperty("trainerName", Json.str(a.profile, "name", ""));
        other.addProperty("groupCourse", a.groupCourse);
        other.addProperty("personalCourse", a.personalCourse);
        other.addProperty("trainCourse", a.trainCourse);
        t.add("otherInfoInCenter", other);
        for (Map.Entry<String, JsonElement> f : Json.obj(center, "trainerFlags").entrySet()) {
            t.add(f.getKey(), f.getValue());
        }
        t.addProperty("trainCourse", a.trainCourse);
        t.addProperty("isSalesStaff", a.salesStaff);
        return t;
    }

    private JsonObject loginInfo(Account a, Session s, Long lastLoginTime) {
        JsonObject center = center(s);
        JsonObject info = new JsonObject();
        info.add("account", trainerJson(a, center));
        info.addProperty("X-AUTH-TOKEN", s.token);
        info.add("lastLoginTime", lastLoginTime == null ? JsonNull.INSTANCE : new JsonPrimitive(lastLoginTime));
        JsonArray centers = new JsonArray();
        for (JsonObject c : centers(a)) {
            centers.add(centerJson(c));
        }
        info.add("centers", centers);
        if (ossAKConfig != null) {
            info.add("ossAKConfig", ossAKConfig.get());
        }
        info.addProperty("isInitialPwd", a.initialPassword);
        info.addProperty("allowTrainerTrainingClassSignCourse",
                Json.bool(Json.obj(center, "trainerFlags"), "allowTrainerTrainingClassSignCourse", false));
        info.addProperty("supportInternationalPhone",
                Json.bool(Json.obj(center, "trainerFlags"), "supportInternationalPhone", false));
        return info;
    }

    /** A login: the answer carries the time of the previous login (null for a first one). */
    private Json.Reply loggedIn(Account a) {
        Long previous = a.lastLoginTime;
        Session s = openSession(a, "session", SESSION_TTL);
        a.lastLoginTime = now();
        log.accept("登录成功 " + a.countryCode + " " + a.phone + " (trainer " + a.id + ")");
        return Json.ok(loginInfo(a, s, previous));
    }

    // ---- sign-in jobs ------------------------------------------------------------------------

    /** POST /api/auth/trainer/login/v2 {phone, password, countryCode, deviceId, deviceName} */
    Json.Reply login(JsonObject body) {
        String phone = Json.str(body, "phone");
        String password = Json.str(body, "password");
        if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
            return Json.fail("请输入手机号和密码");
        }
        Account a = findAccount(Json.str(body, "countryCode", "+86"), phone);
        if (a == null) {
            return Json.fail("该手机号未注册");
        }
        if (!a.password.equals(password)) {
            return Json.fail("密码错误");
        }
        if (a.disabled) {
            return Json.fail(MSG_ACCOUNT_DISABLED);
        }
        if (centers(a).isEmpty()) {
            return Json.fail("您已退出所有场馆，请联系场馆管理员");
        }
        String device = Json.str(body, "deviceId", "");
        if (a.secondAuth && !a.trustedDevices.contains(device)) {
            return Json.fail(2, MSG_SECOND_AUTH);
        }
        return loggedIn(a);
    }

    /** POST /api/auth/trainer/2nd/verify {phone, code, deviceId, deviceName}: code from /api/auth/requestSmsCode */
    Json.Reply secondAuthLogin(JsonObject body) {
        // This body has no country code: the account with that phone (+86 first) is meant.
        String phone = Json.str(body, "phone", "");
        Account a = null;
        for (Account x : accounts.values()) {
            if (x.phone.equals(phone) && (a == null || "+86".equals(x.countryCode))) {
                a = x;
            }
        }
        if (a == null) {
            return Json.fail("该手机号未注册");
        }
        if (a.disabled) {
            return Json.fail(MSG_ACCOUNT_DISABLED);
        }
        String error = checkCode("login", a.countryCode, a.phone, Json.str(body, "code"), "验证码");
        if (error != null) {
            return Json.fail(error);
        }
        a.trustedDevices.add(Json.str(body, "deviceId", ""));
        return loggedIn(a);
    }

    /** POST /api/auth/trainerRegister/requestSmsCode {phone, countryCode} */
    Json.Reply requestRegisterCode(JsonObject body) {
        String phone = Json.str(body, "phone");
        String countryCode = Json.str(body, "countryCode", "+86");
        if (!plausiblePhone(countryCode, phone)) {
            return Json.fail("请输入正确的手机号");
        }
        if (findAccount(countryCode, phone) != null) {
            return Json.fail("该手机号已注册，请直接登录");
        }
        issueCode("register", countryCode, phone, 6, SMS_CODE_TTL, "注册验证码");
        return Json.ok(true);
    }

    /** POST /api/trainer/register {phone, phonePin, password, invitationCode, countryCode} */
    Json.Reply register(JsonObject body) {
        String phone = Json.str(body, "phone");
        String countryCode = Json.str(body, "countryCode", "+86");
        String password = Json.str(body, "password");
        String invitation = Json.str(body, "invitationCode", "").trim();
        if (!plausiblePhone(countryCode, phone)) {
            return Json.fail("请输入正确的手机号");
        }
        if (findAccount(countryCode, phone) != null) {
            return Json.fail("该手机号已注册，请直接登录");
        }
        if (!validPassword(password)) {
            return Json.fail(MSG_PASSWORD_RULE);
        }
        boolean invited = false;
        for (JsonElement p : Json.arr(center, "invitedPhones")) {
            invited |= p.getAsString().equals(phone);
        }
        if (!invitation.isEmpty() && !invitation.equalsIgnoreCase(Json.str(center, "invitationCode", ""))) {
            return Json.fail("邀请码无效");
        }
        if (invitation.isEmpty() && !invited) {
            return Json.fail("该手机号未被场馆邀请，请填写场馆邀请码");
        }
        String error = checkCode("register", countryCode, phone, Json.str(body, "phonePin"), "验证码");
        if (error != null) {
            return Json.fail(error);
        }
        Account a = new Account();
        a.id = nextId++;
        a.phone = phone;
        a.countryCode = countryCode;
        a.password = password;
        a.personalCourse = true;
        a.groupCourse = true;
        a.joinTime = now();
        a.profile.addProperty("name", "");
        accounts.put(a.id, a);
        Session s = openSession(a, "session", SESSION_TTL);
        a.lastLoginTime = now();
        log.accept("新账号已注册 " + countryCode + " " + phone + " (trainer " + a.id + ")");
        JsonObject data = new JsonObject();
        data.addProperty("X-AUTH-TOKEN", s.token);
        // the app keeps it as its login info (account, centers, storage), as it keeps the login's answer
        data.add("trainer", loginInfo(a, s, null));
        return Json.ok(data);
    }

    /** POST /api/auth/requestSmsCode {phone, countryCode, sign}: for the SMS password reset and the 2FA login */
    Json.Reply requestLoginCode(JsonObject body) {
        String phone = Json.str(body, "phone");
        String sign = Json.str(body, "sign");
        if (phone == null || sign == null || !sign.equalsIgnoreCase(md5Upper(phone + SMS_SIGN_SALT))) {
            return Json.fail("请求签名错误");
        }
        Account a = findAccount(Json.str(body, "countryCode", "+86"), phone);
        if (a == null) {
            return Json.fail("该手机号未注册");
        }
        if (a.disabled) {
            return Json.fail(MSG_ACCOUNT_DISABLED);
        }
        issueCode("login", a.countryCode, a.phone, 6, SMS_CODE_TTL, "短信验证码");
        return Json.ok(true);
    }

    /** POST /api/auth/verifySmsCode {phone, code, countryCode}: answers a short-lived token for /api/trainer/forgetPwd */
    Json.Reply verifySmsCode(JsonObject body) {
        Account a = findAccount(Json.str(body, "countryCode", "+86"), Json.str(body, "phone", ""));
        if (a == null) {
            return Json.fail("该手机号未注册");
        }
        if (a.disabled) {
            return Json.fail(MSG_ACCOUNT_DISABLED);
        }
        String error = checkCode("login", a.countryCode, a.phone, Json.str(body, "code"), "验证码");
        if (error != null) {
            return Json.fail(error);
        }
        Session s = openSession(a, "reset", RESET_TOKEN_TTL);
        JsonObject data = new JsonObject();
        data.addProperty("X-AUTH-TOKEN", s.token);
        return Json.ok(data);
    }

    /** POST /api/trainer/forgetPwd {password, countryCode}, token of verifySmsCode or of a login */
    Json.Reply forgetPassword(Session s, JsonObject body) {
        Account a = account(s);
        String password = Json.str(body, "password");
        if (!validPassword(password)) {
            return Json.fail(MSG_PASSWORD_RULE);
        }
        setPassword(a, password);
        return Json.ok(true);
    }

    private void setPassword(Account a, String password) {
        a.password = password;
        a.initialPassword = false;
        closeSessions(a);
        tickets.values().removeIf(t -> t.accountId == a.id);
        log.accept("密码已重置 " + a.countryCode + " " + a.phone + "，该账号的登录已全部失效");
    }

    /** The administrator's side: an 8-digit reset code for a trainer (shown to the admin, here: the log). */
    Json.Reply issueResetCode(String countryCode, String phone) {
        Account a = findAccount(countryCode, phone);
        if (a == null) {
            return Json.fail("该手机号未注册");
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", issueCode("reset", a.countryCode, a.phone, 8, RESET_CODE_TTL, "管理员重置码"));
        data.addProperty("expireTs", now() + RESET_CODE_TTL);
        return Json.ok(data);
    }

    /** POST /api/auth/resetPasswordCode/verify {phone, countryCode, code} -> {ticket, expireTs} */
    Json.Reply verifyResetCode(JsonObject body) {
        String code = Json.str(body, "code", "");
        Account a = findAccount(Json.str(body, "countryCode", "+86"), Json.str(body, "phone", ""));
        if (a == null) {
            return Json.fail("该手机号未注册");
        }
        if (a.disabled) {
            return Json.fail(MSG_ACCOUNT_DISABLED);
        }
        if (!code.matches("[0-9]{8}")) {
            return Json.fail("重置码格式错误");
        }
        String error = checkCode("reset", a.countryCode, a.phone, code, "重置码");
        if (error != null) {
            return Json.fail(error);
        }
        String ticket = "T" + randomHex(12);
        long expireTs = now() + RESET_TICKET_TTL;
        tickets.put(ticket, new Ticket(a.id, a.phone, expireTs));
        JsonObject data = new JsonObject();
        data.addProperty("ticket", ticket);
        data.addProperty("expireTs", expireTs);
        return Json.ok(data);
    }

    /** POST /api/auth/resetPasswordCode/submit {phone, ticket, password} -> true */
    Json.Reply submitResetPassword(JsonObject body) {
        String key = Json.str(body, "ticket", "");
        Ticket t = tickets.get(key);
        if (t == null || !t.phone.equals(Json.str(body, "phone")) || t.expiresAt <= now()) {
            tickets.remove(key);
            return Json.fail(MSG_TICKET_EXPIRED);
        }
        Account a = accounts.get(t.accountId);
        if (a.disabled) {
            tickets.remove(key);
            return Json.fail(MSG_ACCOUNT_DISABLED);
        }
        String password = Json.str(body, "password");
        if (!validPassword(password)) {
            return Json.fail(MSG_PASSWORD_RULE);
        }
        tickets.remove(key);
        setPassword(a, password);
        return Json.ok(true);
    }

    /** GET /api/auth/secondAuth/status */
    Json.Reply secondAuthStatus(Session s) {
        return Json.ok(account(s).secondAuth);
    }

    /** PUT /api/auth/secondAuth/status/{0|1} */
    Json.Reply setSecondAuthStatus(Session s, String flag) {
        if (!flag.equals("0") && !flag.equals("1")) {
            return Json.fail("参数错误");
        }
        account(s).secondAuth = flag.equals("1");
        return Json.ok(true);
    }

    private static boolean plausiblePhone(String countryCode, String phone) {
        if (phone == null || !phone.matches("[0-9]{5,15}")) {
            return false;
        }
        return !"+86".equals(countryCode) || phone.matches("1[0-9]{10}");
    }

    // ---- the signed-in trainer ---------------------------------------------------------------

    /** GET /api/trainer/me/v2 */
    Json.Reply me(Session s) {
        Account a = account(s);
        return Json.ok(loginInfo(a, s, a.lastLoginTime));
    }

    private static final String[] PROFILE_KEYS = {"name", "nickName", "photo", "personalPortrait", "sexStr", "sexId",
            "birthday", "description", "qualifications", "height", "weight", "pictures"};

    /** POST /api/trainer/updateInfo: a Trainer or one field of it; answers the refreshed login info */
    Json.Reply updateInfo(Session s, JsonObject body) {
        Account a = account(s);
        if (body.has("name") && Json.str(body, "name", "").trim().isEmpty()) {
            return Json.fail("请输入姓名");
        }
        for (String key : new String[]{"height", "weight", "birthday", "sexId"}) {
            if (body.has(key) && !body.get(key).isJsonNull()
                    && !(body.get(key).isJsonPrimitive() && body.get(key).getAsJsonPrimitive().isNumber())) {
                return Json.fail("资料格式错误");
            }
        }
        for (String key : PROFILE_KEYS) {
            if (body.has(key)) {
                a.profile.add(key, body.get(key));
            }
        }
        if (body.has("sexStr") && !body.has("sexId")) {
            a.profile.addProperty("sexId", "女".equals(Json.str(body, "sexStr")) ? 2 : 1);
        }
        return Json.ok(loginInfo(a, s, a.lastLoginTime));
    }

    /** GET /api/app/update/info/{appType} */
    Json.Reply appUpdateInfo(long appType) {
        JsonObject latest = null;
        for (JsonObject v : appVersions) {
            if (Json.lng(v, "appType", -1) == appType
                    && (latest == null || Json.lng(v, "versionCode", 0) > Json.lng(latest, "versionCode", 0))) {
                latest = v;
            }
        }
        if (latest == null) {
            return Json.fail("暂无版本信息");
        }
        JsonObject info = latest.deepCopy();
        info.remove("date");
        if (Json.str(info, "apkUrl", "").startsWith("/")) {
            info.addProperty("apkUrl", address + Json.str(info, "apkUrl"));
        }
        info.addProperty("createTime", millis(LocalDate.parse(Json.str(latest, "date", today().toString()))));
        return Json.ok(info);
    }

    /** GET /api/trainer/notification/count */
    Json.Reply notificationCount(Session s) {
        long me = s.accountId;
        LocalDate today = today();
        int unread = 0;
        for (JsonObject n : notifications) {
            if (Json.lng(n, "trainerId", 0) == me && ofCenter(n, s.centerId) && !Json.bool(n, "read", false)) {
                unread++;
            }
        }
        int requestProgram = 0;
        int newTrainees = 0;
        for (JsonObject t : trainees) {
            if (Json.lng(t, "trainerId", 0) == me && ofCenter(t, s.centerId)) {
                requestProgram += Json.bool(t, "requestProgram", false) ? 1 : 0;
                newTrainees += LocalDate.parse(Json.str(t, "joinDate")).isAfter(today.minusDays(7)) ? 1 : 0;
            }
        }
        int newReservations = 0;
        int total = 0;
        int completed = 0;
        for (JsonObject r : reservations) {
            if (Json.lng(r, "trainerId", 0) != me || !ofCenter(r, s.centerId) || "cancelled".equals(Json.str(r, "status"))) {
                continue;
            }
            newReservations += Json.bool(r, "unread", false) ? 1 : 0;
            if (dateOf(r).equals(today)) {
                total++;
                completed += "completed".equals(Json.str(r, "status")) ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("newPrivateCourseReservationCount", newReservations);
        data.addProperty("newTraineesCount", newTrainees);
        data.addProperty("notificationCount", unread);
        data.addProperty("requestProgramCount", requestProgram);
        data.addProperty("totalCompletedReservation", completed);
        data.addProperty("totalReservation", total);
        return Json.ok(data);
    }

    /** POST /api/userNotification/all/read/{centerId}: marks the trainer's notifications of the session's center read */
    Json.Reply readAllNotifications(Session s) {
        for (JsonObject n : notifications) {
            if (Json.lng(n, "trainerId", 0) == s.accountId && ofCenter(n, s.centerId)) {
                n.addProperty("read", true);
            }
        }
        return Json.ok(true);
    }

    /** Whether the center is one of the stand-in's (the seeded one or a row of "centers"). */
    boolean inCenter(long centerId) {
        return center(centerId) != null;
    }

    /** Whether a row (a sale, a reservation) belongs to the center; rows without centerId belong to the seeded one. */
    boolean ofCenter(JsonObject row, long centerId) {
        return Json.lng(row, "centerId", Json.lng(center, "id", 0)) == centerId;
    }

    /** The center a row belongs to (as ofCenter reads it), or null where it is none of the stand-in's. */
    JsonObject centerOf(JsonObject row) {
        return center(Json.lng(row, "centerId", Json.lng(center, "id", 0)));
    }

    /** Whether the trainer works in the center (one of centers(a)). */
    boolean worksIn(Account a, long centerId) {
        return centers(a).stream().anyMatch(x -> Json.lng(x, "id", 0) == centerId);
    }

    boolean inRange(JsonObject o, LocalDate from, LocalDate to) {
        LocalDate d = dateOf(o);
        return !d.isBefore(from) && !d.isAfter(to);
    }

    /** The trainer's sales in the center of a kind (course, card, deposit) in the date range, training or not. */
    private List<JsonObject> salesOf(long trainerId, long centerId, String kind, boolean training, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sale : sales) {
            if (Json.lng(sale, "trainerId", 0) == trainerId && ofCenter(sale, centerId) && kind.equals(Json.str(sale, "kind"))
                    && Json.bool(sale, "training", false) == training && inRange(sale, from, to)) {
                out.add(sale);
            }
        }
        return out;
    }

    private double saleSum(long trainerId, long centerId, String kind, boolean training, LocalDate from, LocalDate to) {
        double sum = 0;
        for (JsonObject sale : salesOf(trainerId, centerId, kind, training, from, to)) {
            sum += Json.dbl(sale, "amount", 0);
        }
        return Json.money(sum);
    }

    private static JsonObject wrapper(String name, double amount) {
        JsonObject w = new JsonObject();
        w.addProperty("achievementName", name);
        w.addProperty("totalAchievementAmount", amount);
        w.addProperty("realAmount", amount);
        w.addProperty("receiveAmount", amount);
        return w;
    }

    /**
     * GET /api/achievementApp/{centerId}/courseAchievementForTrainer?isTraining= and
     * .../cardAchievementForTrainer?isTrainClass=: the trainer's sales of the current month.
     */
    Json.Reply achievementForTrainer(Session s, boolean training) {
        Account a = account(s);
        LocalDate to = today();
        LocalDate from = to.withDayOfMonth(1);
        double course = saleSum(a.id, s.centerId, "course", training, from, to);
        double card = saleSum(a.id, s.centerId, "card", training, from, to);
        double deposit = saleSum(a.id, s.centerId, "deposit", training, from, to);
        JsonObject data = new JsonObject();
        data.add("course", wrapper("课程业绩", course));
        data.add("card", wrapper("会员卡业绩", card));
        data.add("deposit", wrapper("定金", deposit));
        data.addProperty("targetAmount", a.monthlySaleTarget);
        boolean depositCounts = Json.bool(center(s), "depositAsTrainerPerformance", false);
        data.addProperty("totalAchievement", Json.money(course + card + (depositCounts ? deposit : 0)));
        JsonArray pie = new JsonArray();
        String[][] parts = {{"私教课", "course"}, {"会员卡", "card"}, {"定金", "deposit"}};
        double[] values = {course, card, deposit};
        for (int i = 0; i < parts.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("name", parts[i][0]);
            p.addProperty("value", values[i]);
            pie.add(p);
        }
        data.add("piePlots", pie);
        return Json.ok(data);
    }

    /** GET /api/achievementApp/{centerId}/rightsCardPerformance: rights cards sold this month, per card */
    Json.Reply rightsCardPerformance(Session s) {
        LocalDate to = today();
        LocalDate from = to.withDayOfMonth(1);
        Map<String, Double> perCard = new LinkedHashMap<>();
        for (JsonObject sale : sales) {
            if (Json.lng(sale, "trainerId", 0) == s.accountId && ofCenter(sale, s.centerId) && "rightsCard".equals(Json.str(sale, "kind"))
                    && inRange(sale, from, to)) {
                perCard.merge(Json.str(sale, "name"), Json.dbl(sale, "amount", 0), Double::sum);
            }
        }
        JsonArray pie = new JsonArray();
        for (Map.Entry<String, Double> e : perCard.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", e.getKey());
            item.addProperty("value", Json.money(e.getValue()));
            pie.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("rightsCardPie", pie);
        return Json.ok(data);
    }

    /** GET /api/trainerApp/report/worktop/summary/{yyyyMMdd}/{yyyyMMdd}?isTraining= */
    Json.Reply worktopSummary(Session s, LocalDate from, LocalDate to, boolean training) {
        if (to.isBefore(from)) {
            return Json.fail("结束日期不能早于开始日期");
        }
        Account a = account(s);
        int period = 0;
        int free = 0;
        int frequency = 0;
        double periodPrice = 0;
        double frequencyPrice = 0;
        for (JsonObject r : reservations) {
            if (Json.lng(r, "trainerId", 0) != a.id || !ofCenter(r, s.centerId) || !"completed".equals(Json.str(r, "status"))
                    || Json.bool(r, "training", false) != training || !inRange(r, from, to)) {
                continue;
            }
            String type = Json.str(r, "courseType", "");
            double price = Json.dbl(r, "price", 0);
            if (type.equals("period")) {
                period++;
                periodPrice += price;
            } else if (type.equals("free")) {
                free++;
            } else if (type.equals("frequency")) {
                frequency++;
                frequencyPrice += price;
            }
        }
        int paymentCount = salesOf(a.id, s.centerId, "course", training, from, to).size();
        boolean myApproval = false;
        boolean myOriginate = false;
        for (JsonObject ap : approvals) {
            if ("pending".equals(Json.str(ap, "status")) && Json.lng(ap, "centerId", s.centerId) == s.centerId) {
                myApproval |= Json.lng(ap, "approverId", 0) == a.id;
                myOriginate |= Json.lng(ap, "originatorId", 0) == a.id;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("depositTotalPrice", saleSum(a.id, s.centerId, "deposit", training, from, to));
        data.addProperty("freeCourseCount", free);
        data.addProperty("frequencyCourseCount", frequency);
        data.addProperty("frequencyCourseTotalPrice", Json.money(frequencyPrice));
        data.addProperty("paymentCourseCount", paymentCount);
        data.addProperty("periodCardCourseCount", period);
        data.addProperty("periodCourseTotalPrice", Json.money(periodPrice));
        data.addProperty("saleTargetPrice", a.monthlySaleTarget);
        data.addProperty("saleTotalPrice", saleSum(a.id, s.centerId, "course", training, from, to));
        data.addProperty("isDepositAsTrainerPerformance", Json.bool(center(s), "depositAsTrainerPerformance", false));
        data.addProperty("myApproval", myApproval);
        data.addProperty("myOriginate", myOriginate);
        return Json.ok(data);
    }
}

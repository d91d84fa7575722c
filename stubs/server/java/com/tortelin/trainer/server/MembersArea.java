/*
 * Stand-in for the app's server (which can't be had here): the routes of one area of jobs, over
 * the shared state of ServerState, seeded from its own file seed-members.json: the trainer's
 * members and prospects (lists, filters, colour flags, tags), adding a trainee, and the trainee hub
 * (detail, follow-ups, check-ins, follow state, notes, identity info, emergency contacts).
 * Its tables and the fields it gives the shared trainees are named in seed-members.json's _comment.
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class MembersArea {
    /** Tag types (the app's CenterTagType): tags of private members and of prospects. */
    static final int TAG_MEMBER = 5;
    static final int TAG_PROSPECT = 6;
    static final int MAX_TAGS = 5;
    static final int FOLLOWUP_PAGE_SIZE = 10;
    /** The app lets the author change a follow-up within 15 minutes of writing it. */
    static final long FOLLOWUP_EDIT_WINDOW = 15 * 60_000L;
    static final String NOT_YOURS = "该会员已不在您的会员列表中";

    private final ServerState state;
    private final List<JsonObject> trainees;
    private final List<JsonObject> followups;
    private final List<JsonObject> checkIns;
    private final List<JsonObject> tags;
    private final List<JsonObject> linkmans;

    MembersArea(ServerState state) {
        this.state = state;
        state.seed("seed-members.json");
        trainees = state.table("trainees");
        followups = state.table("traineeFollowups");
        checkIns = state.table("checkIns");
        tags = state.table("centerTags");
        linkmans = state.table("linkmans");
        LocalDate today = state.today();
        for (JsonObject t : trainees) {
            if (t.has("birthdayInDays")) {
                LocalDate next = today.plusDays(Json.lng(t, "birthdayInDays", 0));
                t.addProperty("birthday", next.minusYears(Json.lng(t, "age", 30)).toString());
            }
        }
    }

    void routes(StubServer server) {
        StubServer.Access s = StubServer.Access.SESSION;
        server.route("POST", "/api/trainerApp/trainee/member/list/v2", s, c -> list(c, true));
        server.route("POST", "/api/trainerApp/trainee/proposedMember/list", s, c -> list(c, false));
        server.route("GET", "/api/fitnessCenter/(\\d+)/loadCenterTags", s, this::centerTags);
        server.route("GET", "/api/trainee/(\\d+)/flag/(\\d+)", s, this::setFlag);
        server.route("PUT", "/api/trainerApp/removeTrainee/(\\d+)", s, this::remove);
        server.route("GET", "/api/trainee/(\\d+)", s, this::detail);
        server.route("POST", "/api/trainee/(\\d+)/profile", s, this::updateProfile);
        server.route("GET", "/api/trainerApp/trainee/(\\d+)/information", s, this::information);
        server.route("POST", "/api/trainerApp/trainee/follow/(\\d+)/(\\d+)", s, this::follow);
        server.route("GET", "/api/trainerApp/traineeFollowup/list/(\\d+)(?:/page/(\\d+))?", s, this::followupPage);
        server.route("POST", "/api/trainerApp/traineeFollowup", s, this::addFollowup);
        server.route("DELETE", "/api/trainerApp/traineeFollowup/delete/(\\d+)/(\\d+)", s, this::deleteFollowup);
        server.route("GET", "/api/center/trainee/(\\d+)/(\\d+)/checkInHistory/(\\d+)/(\\d+)", s, this::checkInPage);
        server.route("PUT", "/api/center/trainee/(\\d+)/setTraineeTag/(\\d+)", s, this::setTags);
        server.route("DELETE", "/api/center/trainee/(\\d+)/deleteTraineeTag/(\\d+)", s, this::clearTags);
        server.route("GET", "/api/saleConsultant/member/(\\d+)/(\\d+)/linkmans", s, this::linkmanList);
        server.route("POST", "/api/saleConsultant/member/(\\d+)/(\\d+)/linkman", s, this::saveLinkman);
        server.route("DELETE", "/api/saleConsultant/member/(\\d+)/(\\d+)/linkman/(\\d+)", s, this::removeLinkman);
        server.route("POST", "/api/center/trainee/(\\d+)/searchSponsors", s, this::searchSponsors);
        server.route("GET", "/api/center/trainee/(\\d+)/loadTraineeByLinker/(\\d+)", s, this::children);
        server.route("GET", "/api/trainer/qr", s, this::qr);
        server.route("GET", "/api/fitnessCenter/(\\d+)/pseudoPhone", s, this::pseudoPhone);
        server.route("POST", "/api/trainerApp/addTrainee/searchPhone", s, this::searchPhone);
        server.route("POST", "/api/trainerApp/addTrainee/byTraineeId/(\\d+)", s, this::addById);
        server.route("POST", "/api/trainerApp/addTrainee/addByPhone", s, this::addByPhone);
    }

    // ---- who may see whom ----------------------------------------------------------------------

    private static long id(JsonObject o) {
        return Json.lng(o, "id", 0);
    }

    /** A trainee of the seeded center, or null. */
    private JsonObject trainee(long id) {
        JsonObject t = state.row("trainees", id);
        return t != null && state.inCenter(Json.lng(t, "centerId", 0)) ? t : null;
    }

    private static boolean isMine(JsonObject t, long me) {
        return Json.lng(t, "trainerId", -1) == me;
    }

    private static boolean inPool(JsonObject t) {
        return Json.lng(t, "trainerId", -1) == -1;
    }

    /** The trainee's course contracts taught by this trainer (training ones, or not, or both for null). */
    private List<JsonObject> contracts(JsonObject t, long me, Boolean training) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : state.table("courseContracts")) {
            if (Json.lng(k, "traineeId", 0) == id(t) && Json.lng(k, "trainerId", 0) == me
                    && (training == null || Json.bool(k, "training", false) == training)) {
                out.add(k);
            }
        }
        return out;
    }

    /** His own trainee, or one who holds a course with him. */
    private boolean reachable(JsonObject t, long me) {
        return isMine(t, me) || !contracts(t, me, null).isEmpty();
    }

    // ---- the trainee's records ---------------------------------------------------------------

    private static LocalDate date(JsonObject o, String key) {
        String s = Json.str(o, key);
        return s == null || s.isEmpty() ? null : LocalDate.parse(s);
    }

    private long timeOf(JsonObject row) {
        if (row.has("createdTs")) {
            return Json.lng(row, "createdTs", 0);
        }
        return state.millis(ServerState.dateOf(row))
                + LocalTime.parse(Json.str(row, "time", "00:00")).toSecondOfDay() * 1000L;
    }

    private List<JsonObject> rowsOf(List<JsonObject> table, long traineeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table) {
            if (Json.lng(r, "traineeId", 0) == traineeId) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparingLong(this::timeOf).reversed());
        return out;
    }

    private LocalDate lastDate(List<JsonObject> rows) {
        return rows.isEmpty() ? null : Instant.ofEpochMilli(timeOf(rows.get(0)))
                .atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The last day the trainee took a course with this trainer. */
    private LocalDate lastCourse(long traineeId, long me) {
        LocalDate last = null;
        for (JsonObject r : state.table("reservations")) {
            if (Json.lng(r, "traineeId", 0) == traineeId && Json.lng(r, "trainerId", 0) == me
                    && "completed".equals(Json.str(r, "status")) && (last == null || ServerState.dateOf(r).isAfter(last))) {
                last = ServerState.dateOf(r);
            }
        }
        return last;
    }

    /** The days the trainee bought private courses: the sales records, and the one bought before them. */
    private List<LocalDate> purchases(JsonObject t) {
        List<LocalDate> out = new ArrayList<>();
        for (JsonObject sale : state.table("sales")) {
            if (Json.lng(sale, "traineeId", 0) == id(t) && "course".equals(Json.str(sale, "kind"))) {
                out.add(ServerState.dateOf(sale));
            }
        }
        if (t.has("courseBoughtDaysAgo")) {
            out.add(state.today().minusDays(Json.lng(t, "courseBoughtDaysAgo", 0)));
        }
        return out;
    }

    /** A prospect has tried a class: a completed reservation, or the trial seeded before the records. */
    private boolean tried(JsonObject t) {
        for (JsonObject r : state.table("reservations")) {
            if (Json.lng(r, "traineeId", 0) == id(t) && "completed".equals(Json.str(r, "status"))) {
                return true;
            }
        }
        return t.has("triedDaysAgo");
    }

    private static boolean within(LocalDate d, long days, LocalDate today) {
        return d != null && !d.isAfter(today) && !d.isBefore(today.minusDays(days));
    }

    /** Days from today to the next birthday (0 today), or -1 without a birthday. */
    private static long daysToBirthday(JsonObject t, LocalDate today) {
        LocalDate born = date(t, "birthday");
        if (born == null) {
            return -1;
        }
        LocalDate next = born.withYear(today.getYear());
        if (next.isBefore(today)) {
            next = born.withYear(today.getYear() + 1);
        }
        return ChronoUnit.DAYS.between(today, next);
    }

    private static boolean activeContract(JsonObject k, LocalDate today) {
        LocalDate end = date(k, "endDate");
        return Json.lng(k, "remainCount", 0) > 0 && (end == null || !end.isBefore(today));
    }

    private static boolean courseTrainee(List<JsonObject> contracts, LocalDate today) {
        return contracts.stream().anyMatch(k -> activeContract(k, today));
    }

    private static Set<Long> tagIds(JsonObject t) {
        Set<Long> out = new LinkedHashSet<>();
        for (JsonElement e : Json.arr(t, "tagIds")) {
            out.add(e.getAsLong());
        }
        return out;
    }

    // ---- the lists ---------------------------------------------------------------------------

    /**
     * POST member/list/v2 and proposedMember/list ?trainingCourse=: the trainer's members (his own
     * and those who have classes left with him) or prospects, filtered by the body's fields.
     */
    private Json.Reply list(StubServer.Call c, boolean members) {
        long me = c.session.accountId;
        boolean training = c.queryFlag("trainingCourse");
        LocalDate today = state.today();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : trainees) {
            if (!state.ofCenter(t, c.session.centerId) || Json.bool(t, "member", false) != members) {
                continue;
            }
            List<JsonObject> contracts = contracts(t, me, training);
            if ((isMine(t, me) || members && courseTrainee(contracts, today)) && matches(t, c.body, members, contracts, me, today)) {
                out.add(light(t, me, contracts));
            }
        }
        out.sort(Comparator.comparing(o -> Json.str(o, "namePinyin", "")));
        JsonArray data = new JsonArray();
        out.forEach(data::add);
        return Json.ok(data);
    }

    private boolean matches(JsonObject t, JsonObject f, boolean members, List<JsonObject> contracts, long me, LocalDate today) {
        long flag = Json.lng(f, "flag", 0);
        if (flag != 0 && Json.lng(t, "flag", 0) != flag) {
            return false;
        }
        if (f.has("tagId") && !tagIds(t).contains(Json.lng(f, "tagId", 0))) {
            return false;
        }
        if (f.has("birthdayForXDays")) {
            long days = daysToBirthday(t, today);
            if (days < 0 || days > Json.lng(f, "birthdayForXDays", 0)) {
                return false;
            }
        }
        LocalDate followed = lastDate(rowsOf(followups, id(t)));
        if (f.has("followedForXDays") && !within(followed, Json.lng(f, "followedForXDays", 0), today)
                || f.has("noFollowedForXDays") && within(followed, Json.lng(f, "noFollowedForXDays", 0), today)) {
            return false;
        }
        return members ? matchesMember(t, f, contracts, me, today) : matchesProspect(t, f, today);
    }

    private boolean matchesMember(JsonObject t, JsonObject f, List<JsonObject> contracts, long me, LocalDate today) {
        if (f.has("buyCourseStart") || f.has("buyCourseEnd")) {
            LocalDate from = f.has("buyCourseStart") ? LocalDate.parse(Json.str(f, "buyCourseStart")) : LocalDate.MIN;
            LocalDate to = f.has("buyCourseEnd") ? LocalDate.parse(Json.str(f, "buyCourseEnd")) : LocalDate.MAX;
            if (purchases(t).stream().noneMatch(d -> !d.isBefore(from) && !d.isAfter(to))) {
                return false;
            }
        }
        if (f.has("courseRemainCount") || f.has("courseGreaterThanCount")) {
            long above = Json.lng(f, "courseGreaterThanCount", 0);
            long below = Json.lng(f, "courseRemainCount", 0);
            long remain = 0;
            boolean any = false;
            for (JsonObject k : contracts) {
                if ("frequency".equals(Json.str(k, "courseType"))) {
                    remain += Json.lng(k, "remainCount", 0);
                    any = true;
                }
            }
            if (!any || !inRange(remain, above, below, true)) {
                return false;
            }
        }
        if (f.has("remainDayStart") || f.has("remainDayEnd")) {
            long days = -1;
            for (JsonObject k : contracts) {
                if ("period".equals(Json.str(k, "courseType")) && date(k, "endDate") != null) {
                    days = Math.max(days, ChronoUnit.DAYS.between(today, date(k, "endDate")));
                }
            }
            if (days < 0 || !inRange(days, Json.lng(f, "remainDayStart", 0), Json.lng(f, "remainDayEnd", 0), false)) {
                return false;
            }
        }
        LocalDate course = lastCourse(id(t), me);
        LocalDate checkIn = lastDate(rowsOf(checkIns, id(t)));
        if (f.has("courseForXDays") && !within(course, Json.lng(f, "courseForXDays", 0), today)
                || f.has("noCourseForXDays") && within(course, Json.lng(f, "noCourseForXDays", 0), today)
                || f.has("checkInRecent") && !within(checkIn, Json.lng(f, "checkInRecent", 0), today)
                || f.has("noCheckInRecent") && within(checkIn, Json.lng(f, "noCheckInRecent", 0), today)) {
            return false;
        }
        return !f.has("isCourseTrainee") || Json.bool(f, "isCourseTrainee", true) == courseTrainee(contracts, today);
    }

    /**
     * The filter's range as the app's chips read it: both bounds, at least the lower, at most the
     * upper; with neither (the class count's "0课时"), none left.
     */
    private static boolean inRange(long value, long lower, long upper, boolean noneMeansZero) {
        if (lower > 0 && value < lower || upper > 0 && value > upper) {
            return false;
        }
        return lower > 0 || upper > 0 || !noneMeansZero || value == 0;
    }

    private boolean matchesProspect(JsonObject t, JsonObject f, LocalDate today) {
        LocalDate joined = date(t, "joinDate");
        if (f.has("hasTried") && Json.bool(f, "hasTried", false) != tried(t)) {
            return false;
        }
        if (f.has("startJoinedForXDays") && (joined == null || joined.isAfter(today.minusDays(Json.lng(f, "startJoinedForXDays", 0))))) {
            return false;
        }
        return !f.has("endJoinedForXDays") || joined != null && !joined.isBefore(today.minusDays(Json.lng(f, "endJoinedForXDays", 0)));
    }

    private String trainerName(long trainerId) {
        ServerState.Account a = state.account(trainerId);
        return a == null ? null : Json.str(a.profile, "name");
    }

    /** A trainee's sex (0 man, 1 woman; a man when unknown), as every area answers it. */
    static long sex(JsonObject t) {
        return Json.lng(t, "sex", 0);
    }

    private static String sexStr(JsonObject t) {
        return sex(t) == 1 ? "女" : "男";
    }

    private JsonObject tagJson(JsonObject tag) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(tag));
        o.addProperty("tagId", id(tag));
        o.addProperty("centerId", Json.lng(tag, "centerId", 0));
        o.addProperty("tagName", Json.str(tag, "tagName"));
        o.addProperty("tagType", Json.lng(tag, "tagType", 0));
        o.addProperty("active", true);
        return o;
    }

    private JsonArray traineeTags(JsonObject t) {
        JsonArray out = new JsonArray();
        for (Long tagId : tagIds(t)) {
            JsonObject tag = state.row("centerTags", tagId);
            if (tag != null) {
                out.add(tagJson(tag));
            }
        }
        return out;
    }

    /** The app's LightTrainee. */
    private JsonObject light(JsonObject t, long me, List<JsonObject> contracts) {
        LocalDate today = state.today();
        JsonObject o = new JsonObject();
        String name = Json.str(t, "name", "");
        o.addProperty("id", id(t));
        o.addProperty("name", name);
        o.addProperty("traineeName", name);
        o.addProperty("namePinyin", Json.str(t, "namePinyin", pinyin(name)));
        o.addProperty("phone", Json.str(t, "phone", ""));
        o.addProperty("wechatName", Json.str(t, "wechatName", ""));
        o.addProperty("sex", sex(t));
        o.addProperty("photo", Json.str(t, "photo", ""));
        if (date(t, "birthday") != null) {
            o.addProperty("birthday", state.millis(date(t, "birthday")));
        }
        o.addProperty("flag", Json.lng(t, "flag", 0));
        JsonArray tagList = traineeTags(t);
        o.add("traineeTags", tagList);
        if (tagList.size() > 0) {
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (JsonElement e : tagList) {
                ids.append(ids.length() > 0 ? "," : "").append(Json.lng(e.getAsJsonObject(), "id", 0));
                names.append(names.length() > 0 ? "," : "").append(Json.str(e.getAsJsonObject(), "tagName"));
            }
            o.addProperty("tagIds", ids.toString());
            o.addProperty("tagName", names.toString());
        }
        List<JsonObject> followed = rowsOf(followups, id(t));
        o.addProperty("followupCount", followed.size());
        if (!followed.isEmpty()) {
            o.addProperty("lastFollowupTs", timeOf(followed.get(0)));
        }
        o.addProperty("isMember", Json.bool(t, "member", false));
        if (Json.bool(t, "member", false)) {
            // a member has classes to take or not; the app takes a prospect as one that has
            o.addProperty("isCourseTrainee", courseTrainee(contracts, today));
        }
        long trainerId = Json.lng(t, "trainerId", -1);
        if (trainerId != -1) {
            o.addProperty("trainerName", trainerName(trainerId));
        }
        if (isMine(t, me)) {
            o.addProperty("trainerType", 1);
        } else if (courseTrainee(contracts, today)) {
            JsonObject course = contracts.stream().filter(k -> activeContract(k, today)).findFirst().get();
            o.addProperty("trainerType", 2);
            o.addProperty("courseId", Json.lng(course, "courseId", 0));
            o.addProperty("courseName", Json.str(course, "courseName"));
        }
        return o;
    }

    // ---- flags, removal, tags ------------------------------------------------------------------

    /** GET /api/trainee/{t}/flag/{flag} */
    private Json.Reply setFlag(StubServer.Call c) {
        JsonObject t = trainee(c.pathLong(1));
        long flag = c.pathLong(2);
        if (t == null || !reachable(t, c.session.accountId)) {
            return Json.fail(NOT_YOURS);
        }
        if (flag > 8) {
            return Json.fail("标记颜色不存在");
        }
        t.addProperty("flag", flag);
        return Json.ok(true);
    }

    /** PUT /api/trainerApp/removeTrainee/{t}: the trainee leaves the trainer for the public pool, once no class is left with him. */
    private Json.Reply remove(StubServer.Call c) {
        JsonObject t = trainee(c.pathLong(1));
        if (t == null || !isMine(t, c.session.accountId)) {
            return Json.fail(NOT_YOURS);
        }
        if (courseTrainee(contracts(t, c.session.accountId, null), state.today())) {
            return Json.fail("该会员还有未上完的私教课，不能移出");
        }
        t.add("trainerId", JsonNull.INSTANCE);
        state.log("会员 " + Json.str(t, "name") + " 已移出教练 " + c.session.accountId + " 的名下");
        return Json.ok(true);
    }

    /** GET /api/fitnessCenter/{c}/loadCenterTags[?tagType=]: member and prospect tags, or the tags of one type as a list. */
    private Json.Reply centerTags(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        JsonArray members = new JsonArray();
        JsonArray prospects = new JsonArray();
        JsonArray ofType = new JsonArray();
        long type = c.query.containsKey("tagType") ? Long.parseLong(c.query.get("tagType")) : -1;
        for (JsonObject tag : tags) {
            long tagType = Json.lng(tag, "tagType", 0);
            if (tagType == type) {
                ofType.add(tagJson(tag));
            } else if (tagType == TAG_MEMBER) {
                members.add(tagJson(tag));
            } else if (tagType == TAG_PROSPECT) {
                prospects.add(tagJson(tag));
            }
        }
        if (type != -1) {
            return Json.ok(ofType);
        }
        JsonObject data = new JsonObject();
        data.add("privateMemberTags", members);
        data.add("privateProposedMemberTags", prospects);
        return Json.ok(data);
    }

    /** PUT /api/center/trainee/{c}/setTraineeTag/{t}?tagType= {tagIds}: the trainee's tags of that type. */
    private Json.Reply setTags(StubServer.Call c) {
        JsonObject t = tagged(c);
        if (t == null) {
            return Json.fail(NOT_YOURS);
        }
        long type = Long.parseLong(c.query.getOrDefault("tagType", "0"));
        Set<Long> chosen = new HashSet<>();
        for (JsonElement e : Json.arr(c.body, "tagIds")) {
            JsonObject tag = state.row("centerTags", e.getAsLong());
            if (tag == null || Json.lng(tag, "tagType", 0) != type) {
                return Json.fail("标签不存在");
            }
            chosen.add(e.getAsLong());
        }
        if (chosen.isEmpty()) {
            return Json.fail("请选择标签");
        }
        if (chosen.size() > MAX_TAGS) {
            return Json.fail("最多选择" + MAX_TAGS + "个标签");
        }
        JsonArray kept = keptTags(t, type);
        chosen.forEach(kept::add);
        t.add("tagIds", kept);
        return Json.ok(true);
    }

    /** DELETE /api/center/trainee/{c}/deleteTraineeTag/{t}?tagType= */
    private Json.Reply clearTags(StubServer.Call c) {
        JsonObject t = tagged(c);
        if (t == null) {
            return Json.fail(NOT_YOURS);
        }
        t.add("tagIds", keptTags(t, Long.parseLong(c.query.getOrDefault("tagType", "0"))));
        return Json.ok(true);
    }

    private JsonObject tagged(StubServer.Call c) {
        JsonObject t = state.inCenter(c.pathLong(1)) ? trainee(c.pathLong(2)) : null;
        return t != null && reachable(t, c.session.accountId) ? t : null;
    }

    /** The trainee's tags of the other types. */
    private JsonArray keptTags(JsonObject t, long type) {
        JsonArray kept = new JsonArray();
        for (Long tagId : tagIds(t)) {
            JsonObject tag = state.row("centerTags", tagId);
            if (tag != null && Json.lng(tag, "tagType", 0) != type) {
                kept.add(tagId);
            }
        }
        return kept;
    }

    // ---- the hub -------------------------------------------------------------------------------

    /** The app's Account of a trainee. */
    private JsonObject account(JsonObject t) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id(t));
        a.addProperty("name", Json.str(t, "name", ""));
        a.addProperty("displayName", Json.str(t, "name", ""));
        a.addProperty("sex", sex(t));
        a.addProperty("sexStr", sexStr(t));
        a.addProperty("photo", Json.str(t, "photo", ""));
        a.addProperty("phone", Json.str(t, "phone", ""));
        a.addProperty("wechatName", Json.str(t, "wechatName", ""));
        if (date(t, "birthday") != null) {
            a.addProperty("birthday", state.millis(date(t, "birthday")));
        }
        return a;
    }

    /** The app's Trainee. */
    private JsonObject traineeJson(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(t));
        o.addProperty("name", Json.str(t, "name", ""));
        o.addProperty("phone", Json.str(t, "phone", ""));
        o.addProperty("countryCode", Json.str(t, "countryCode", "+86"));
        o.add("account", account(t));
        for (String key : new String[]{"height", "weight", "objective", "braceletMacAddress"}) {
            if (t.has(key)) {
                o.add(key, t.get(key));
            }
        }
        return o;
    }

    /** A trainee the trainer may open: his own, one with a course with him, or one in the public pool. */
    private JsonObject opened(long traineeId, long me) {
        JsonObject t = trainee(traineeId);
        return t != null && (reachable(t, me) || inPool(t)) ? t : null;
    }

    /** GET /api/trainee/{t}?isFromPublicResource= : the app's TraineeDetail */
    private Json.Reply detail(StubServer.Call c) {
        JsonObject t = opened(c.pathLong(1), c.session.accountId);
        if (t == null) {
            return Json.fail(NOT_YOURS);
        }
        boolean member = Json.bool(t, "member", false);
        JsonObject d = new JsonObject();
        d.add("trainee", traineeJson(t));
        d.addProperty("notes", Json.str(t, "notes", ""));
        d.addProperty("flag", Json.lng(t, "flag", 0));
        d.add("traineeTags", traineeTags(t));
        d.addProperty("isMember", member);
        d.addProperty("isPrivateTraineeMember", member);
        d.addProperty("trainerFollow", Json.lng(t, "trainerFollow", 0));
        d.addProperty("active", true);
        return Json.ok(d);
    }

    /** POST /api/trainee/{t}/profile: one field or the profile (notes, name, sex, birthday, height, weight, photo) */
    private Json.Reply updateProfile(StubServer.Call c) {
        JsonObject t = trainee(c.pathLong(1));
        if (t == null || !reachable(t, c.session.accountId)) {
            return Json.fail(NOT_YOURS);
        }
        if (c.body.has("name") && Json.str(c.body, "name", "").trim().isEmpty()) {
            return Json.fail("请输入姓名");
        }
        for (String key : new String[]{"notes", "name", "sex", "height", "weight", "photo"}) {
            if (c.body.has(key) && !c.body.get(key).isJsonNull()) {
                t.add(key, c.body.get(key));
            }
        }
        if (c.body.has("name")) {
            t.addProperty("namePinyin", pinyin(Json.str(t, "name")));
        }
        if (c.body.has("birthday") && !c.body.get("birthday").isJsonNull()) {
            t.addProperty("birthday", Instant.ofEpochMilli(Json.lng(c.body, "birthday", 0))
                    .atZone(ZoneId.systemDefault()).toLocalDate().toString());
        }
        return Json.ok(traineeJson(t));
    }

    /** GET /api/trainerApp/trainee/{t}/information: the app's TraineeInfo */
    private Json.Reply information(StubServer.Call c) {
        JsonObject t = opened(c.pathLong(1), c.session.accountId);
        if (t == null) {
            return Json.fail(NOT_YOURS);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", id(t));
        m.addProperty("centerId", Json.lng(t, "centerId", 0));
        m.addProperty("name", Json.str(t, "name", ""));
        m.addProperty("phone", Json.str(t, "phone", ""));
        m.addProperty("countryCode", Json.str(t, "countryCode", "+86"));
        m.addProperty("sex", sex(t));
        m.addProperty("sexStr", sexStr(t));
        if (date(t, "birthday") != null) {
            m.addProperty("birthday", Json.str(t, "birthday"));
            m.addProperty("birthdayTs", state.millis(date(t, "birthday")));
        }
        for (String key : new String[]{"address", "incomeTypeStr", "jobStr", "sourceStr", "notes"}) {
            m.addProperty(key, Json.str(t, key));
        }
        if (date(t, "joinDate") != null) {
            m.addProperty("initTime", Json.str(t, "joinDate"));
            m.addProperty("initTimeTs", state.millis(date(t, "joinDate")));
        }
        JsonObject info = new JsonObject();
        info.add("trainee", account(t));
        info.add("member", m);
        info.addProperty("consultantName", Json.str(t, "consultantName", ""));
        return Json.ok(info);
    }

    /** POST /api/trainerApp/trainee/follow/{t}/{0|1} */
    private Json.Reply follow(StubServer.Call c) {
        JsonObject t = trainee(c.pathLong(1));
        if (t == null || !reachable(t, c.session.accountId)) {
            return Json.fail(NOT_YOURS);
        }
        if (c.pathLong(2) > 1) {
            return Json.fail("参数错误");
        }
        t.addProperty("trainerFollow", c.pathLong(2));
        return Json.ok(true);
    }

    private JsonObject followupJson(JsonObject f) {
        JsonObject o = new JsonObject();
        long operator = Json.lng(f, "operatorId", 0);
        JsonObject t = state.row("trainees", Json.lng(f, "traineeId", 0));
        o.addProperty("id", id(f));
        o.addProperty("traineeId", Json.lng(f, "traineeId", 0));
        o.addProperty("traineeName", t == null ? null : Json.str(t, "name"));
        o.addProperty("trainerId", operator);
        o.addProperty("operatorId", operator);
        o.addProperty("operatorName", trainerName(operator));
        o.addProperty("followupFromType", "Trainer");
        o.addProperty("content", Json.str(f, "content"));
        o.add("photos", Json.arr(f, "photos"));
        o.addProperty("createdTs", timeOf(f));
        return o;
    }

    /** GET /api/trainerApp/traineeFollowup/list/{t}[/page/{n}]: newest first, pages from 0 */
    private Json.Reply followupPage(StubServer.Call c) {
        JsonObject t = opened(c.pathLong(1), c.session.accountId);
        if (t == null) {
            return Json.fail(NOT_YOURS);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : rowsOf(followups, id(t))) {
            rows.add(followupJson(f));
        }
        String page = c.path.group(2);
        return Json.ok(page == null ? Json.page(rows, 0, Math.max(1, rows.size())) : Json.page(rows, Integer.parseInt(page), FOLLOWUP_PAGE_SIZE));
    }

    /** POST /api/trainerApp/traineeFollowup {traineeId, content, photos, agendaTimeTs} */
    private Json.Reply addFollowup(StubServer.Call c) {
        JsonObject t = trainee(Json.lng(c.body, "traineeId", 0));
        if (t == null || !reachable(t, c.session.accountId)) {
            return Json.fail(NOT_YOURS);
        }
        String content = Json.str(c.body, "content", "").trim();
        if (content.isEmpty()) {
            return Json.fail("请输入跟进内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", state.nextId());
        f.addProperty("traineeId", id(t));
        f.addProperty("operatorId", c.session.accountId);
        f.addProperty("content", content);
        f.add("photos", Json.arr(c.body, "photos"));
        f.addProperty("createdTs", state.now());
        if (c.body.has("agendaTimeTs")) {
            f.add("agendaTimeTs", c.body.get("agendaTimeTs"));
        }
        followups.add(f);
        return Json.ok(followupJson(f));
    }

    /** DELETE /api/trainerApp/traineeFollowup/delete/{followup}/{operator}: the author, within the edit window */
    private Json.Reply deleteFollowup(StubServer.Call c) {
        JsonObject f = state.row("traineeFollowups", c.pathLong(1));
        if (f == null) {
            return Json.fail("跟进记录不存在");
        }
        if (c.pathLong(2) != c.session.accountId || Json.lng(f, "operatorId", 0) != c.session.accountId) {
            return Json.fail("只能删除自己的跟进记录");
        }
        if (state.now() - timeOf(f) > FOLLOWUP_EDIT_WINDOW) {
            return Json.fail("跟进记录已超过15分钟，不能删除");
        }
        followups.remove(f);
        return Json.ok(true);
    }

    /** GET /api/center/trainee/{c}/{t}/checkInHistory/{page}/{size}: newest first, pages from 0 */
    private Json.Reply checkInPage(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        JsonObject t = opened(c.pathLong(2), c.session.accountId);
        if (t == null) {
            return Json.fail(NOT_YOURS);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : rowsOf(checkIns, id(t))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id(r));
            o.addProperty("traineeId", id(t));
            o.addProperty("name", Json.str(t, "name"));
            o.addProperty("center", Json.str(state.center(c.pathLong(1)), "name"));
            o.addProperty("checkInTime", timeOf(r));
            if (r.has("stayMinutes")) {
                o.addProperty("checkoutTime", timeOf(r) + Json.lng(r, "stayMinutes", 0) * 60_000L);
            }
            rows.add(o);
        }
        return Json.ok(Json.page(rows, c.pathLong(3), Math.max(1, c.pathLong(4))));
    }

    // ---- emergency contacts ----------------------------------------------------------------------

    private static final String[] RELATIONS = {"家长", "子女", "夫妻"};

    private JsonObject linkmanJson(JsonObject l) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"traineeId", "linkerId", "linkerName", "phone", "sex", "relationSubType",
                "relationSubTypeStr", "isEmergencyContact"}) {
            o.add(key, l.has(key) ? l.get(key) : JsonNull.INSTANCE);
        }
        o.addProperty("relationType", 1);
        o.addProperty("source", "TRAINER");
        return o;
    }

    private JsonObject contactsOf(StubServer.Call c) {
        JsonObject t = state.inCenter(c.pathLong(1)) ? trainee(c.pathLong(2)) : null;
        return t != null && reachable(t, c.session.accountId) ? t : null;
    }

    /** GET /api/saleConsultant/member/{c}/{t}/linkmans */
    private Json.Reply linkmanList(StubServer.Call c) {
        JsonObject t = contactsOf(c);
        if (t == null) {
            return Json.fail(NOT_YOURS);
        }
        JsonArray out = new JsonArray();
        for (JsonObject l : linkmans) {
            if (Json.lng(l, "traineeId", 0) == id(t)) {
                out.add(linkmanJson(l));
            }
        }
        return Json.ok(out);
    }

    /** POST /api/saleConsultant/member/{c}/{t}/linkman: adds the contact, or changes the one with its linkerId or phone */
    private Json.Reply saveLinkman(StubServer.Call c) {
        JsonObject t = contactsOf(c);
        if (t == null) {
            return Json.fail(NOT_YOURS);
        }
        String name = Json.str(c.body, "linkerName", "").trim();
        String phone = Json.str(c.body, "phone", "").trim();
        if (name.isEmpty()) {
            return Json.fail("请输入联系人姓名");
        }
        if (phone.length() < 6) {
            return Json.fail("请输入正确的手机号");
        }
        long subType = Json.lng(c.body, "relationSubType", 1);
        if (subType != 99 && (subType < 1 || subType > RELATIONS.length)) {
            return Json.fail("请选择关系");
        }
        JsonObject l = null;
        for (JsonObject row : linkmans) {
            if (Json.lng(row, "traineeId", 0) == id(t) && (c.body.has("linkerId") && Json.lng(row, "linkerId", 0) == Json.lng(c.body, "linkerId", -1)
                    || phone.equals(Json.str(row, "phone")))) {
                l = row;
            }
        }
        if (l == null) {
            l = new JsonObject();
            l.addProperty("id", state.nextId());
            l.addProperty("traineeId", id(t));
            JsonObject known = null;
            for (JsonObject other : trainees) {
                if (phone.equals(Json.str(other, "phone")) && state.ofCenter(other, c.pathLong(1))) {
                    known = other;
                }
            }
            l.addProperty("linkerId", known != null ? id(known) : id(l));
            linkmans.add(l);
        }
        l.addProperty("linkerName", name);
        l.addProperty("phone", phone);
        l.addProperty("sex", Json.lng(c.body, "sex", 0));
        l.addProperty("relationSubType", subType);
        l.addProperty("relationSubTypeStr", subType == 99 ? "其他" : RELATIONS[(int) subType - 1]);
        l.addProperty("isEmergencyContact", Json.bool(c.body, "isEmergencyContact", false));
        return Json.ok(linkmanJson(l));
    }

    /** DELETE /api/saleConsultant/member/{c}/{t}/linkman/{linkerId}?source= */
    private Json.Reply removeLinkman(StubServer.Call c) {
        JsonObject t = contactsOf(c);
        if (t == null) {
            return Json.fail(NOT_YOURS);
        }
        boolean removed = linkmans.removeIf(l -> Json.lng(l, "traineeId", 0) == id(t) && Json.lng(l, "linkerId", 0) == c.pathLong(3));
        return removed ? Json.ok(true) : Json.fail("联系人不存在");
    }

    /** POST /api/center/trainee/{c}/searchSponsors {keyword, searchByPhone}: trainees of the center by phone (or name) */
    private Json.Reply searchSponsors(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        String keyword = Json.str(c.body, "keyword", "").trim();
        if (keyword.isEmpty()) {
            return Json.fail("请输入手机号");
        }
        boolean byPhone = Json.bool(c.body, "searchByPhone", false);
        JsonArray out = new JsonArray();
        for (JsonObject t : trainees) {
            if (state.ofCenter(t, c.pathLong(1))
                    && (byPhone ? keyword.equals(Json.str(t, "phone")) : Json.str(t, "name", "").contains(keyword))) {
                out.add(light(t, c.session.accountId, contracts(t, c.session.accountId, null)));
            }
        }
        return Json.ok(out);
    }

    /** GET /api/center/trainee/{c}/loadTraineeByLinker/{linker}: the trainees whose parent (linkman) the linker is */
    private Json.Reply children(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        JsonArray out = new JsonArray();
        for (JsonObject l : linkmans) {
            JsonObject child = trainee(Json.lng(l, "traineeId", 0));
            if (child != null && Json.lng(l, "linkerId", 0) == c.pathLong(2) && Json.lng(l, "relationSubType", 0) == 1) {
                out.add(light(child, c.session.accountId, contracts(child, c.session.accountId, null)));
            }
        }
        return Json.ok(out);
    }

    // ---- adding a trainee ----------------------------------------------------------------------

    /** GET /api/trainer/qr: where the trainer's invitation QR image is (AccountArea serves it) */
    private Json.Reply qr(StubServer.Call c) {
        return Json.ok(new JsonPrimitive(state.address + "/web/trainer/" + c.session.accountId + "/qr/"
                + c.session.centerId + ".png"));
    }

    private JsonObject byPhone(String phone, long centerId) {
        for (JsonObject t : trainees) {
            if (!phone.isEmpty() && phone.equals(Json.str(t, "phone")) && state.ofCenter(t, centerId)) {
                return t;
            }
        }
        return null;
    }

    /** GET /api/fitnessCenter/{c}/pseudoPhone: a stand-in number ("T" and ten digits, which the app accepts) that no trainee has */
    private Json.Reply pseudoPhone(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        for (long n = c.pathLong(1) * 10_000_000L + 1; ; n++) {
            String phone = String.format(Locale.ROOT, "T%010d", n);
            if (byPhone(phone, c.pathLong(1)) == null) {
                return Json.ok(new JsonPrimitive(phone));
            }
        }
    }

    /** POST /api/trainerApp/addTrainee/searchPhone {phone}: the app's AddTrainee, or "NOT_EXISTING" */
    private Json.Reply searchPhone(StubServer.Call c) {
        String phone = Json.str(c.body, "phone", "").trim();
        if (phone.isEmpty()) {
            return Json.fail("手机号不能为空");
        }
        JsonObject t = byPhone(phone, c.session.centerId);
        if (t == null) {
            return Json.ok(new JsonPrimitive("NOT_EXISTING"));
        }
        JsonObject data = new JsonObject();
        data.add("trainee", account(t));
        data.addProperty("isHisTrainer", isMine(t, c.session.accountId));
        JsonArray trainers = new JsonArray();
        if (!inPool(t)) {
            ServerState.Account a = state.account(Json.lng(t, "trainerId", 0));
            if (a != null) {
                trainers.add(state.trainerJson(a));
            }
        }
        data.add("trainers", trainers);
        return Json.ok(data);
    }

    /** The trainee joins this trainer, from the public pool; another trainer's stays his. */
    private String take(JsonObject t, long me) {
        if (isMine(t, me)) {
            return "该会员已是您的会员";
        }
        if (!inPool(t)) {
            return "该会员已是" + trainerName(Json.lng(t, "trainerId", 0)) + "教练的会员";
        }
        t.addProperty("trainerId", me);
        return null;
    }

    /** POST /api/trainerApp/addTrainee/byTraineeId/{t} */
    private Json.Reply addById(StubServer.Call c) {
        JsonObject t = trainee(c.pathLong(1));
        if (t == null) {
            return Json.fail("会员不存在");
        }
        String refused = take(t, c.session.accountId);
        return refused != null ? Json.fail(refused) : Json.ok(true);
    }

    /**
     * POST /api/trainerApp/addTrainee/addByPhone (the app's AddTrainee2): a new prospect of the
     * trainer; with a linker, a child whose parent (the linker) becomes its contact, or the
     * linker's child of that name that the center has already.
     */
    private Json.Reply addByPhone(StubServer.Call c) {
        long me = c.session.accountId;
        String name = Json.str(c.body, "name", "").trim();
        String phone = Json.str(c.body, "phone", "").trim();
        String linkerPhone = Json.str(c.body, "linkerPhone", "").trim();
        if (name.isEmpty()) {
            return Json.fail("请输入姓名");
        }
        if (phone.isEmpty() && linkerPhone.isEmpty()) {
            return Json.fail("手机号不能为空");
        }
        if (!linkerPhone.isEmpty() && Json.str(c.body, "linkerName", "").trim().isEmpty()) {
            return Json.fail("请输入家长姓名");
        }
        Long linkerId = c.body.has("linkerId") && !c.body.get("linkerId").isJsonNull() ? Json.lng(c.body, "linkerId", 0) : null;
        if (linkerId != null) {
            for (JsonObject l : linkmans) {
                JsonObject child = trainee(Json.lng(l, "traineeId", 0));
                if (child != null && Json.lng(l, "linkerId", 0) == linkerId && name.equals(Json.str(child, "name"))) {
                    String refused = take(child, me);
                    return refused != null ? Json.fail(refused) : added(child, false);
                }
            }
        }
        if (byPhone(phone, c.session.centerId) != null) {
            return Json.fail("该手机号已是俱乐部会员，请直接添加");
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", state.nextId());
        t.addProperty("centerId", c.session.centerId);
        t.addProperty("name", name);
        t.addProperty("namePinyin", pinyin(name));
        t.addProperty("phone", phone);
        t.addProperty("countryCode", Json.str(c.body, "countryCode", "+86"));
        t.addProperty("sex", sex(c.body));
        t.addProperty("trainerId", me);
        t.addProperty("member", false);
        t.addProperty("joinDate", state.today().toString());
        t.addProperty("requestProgram", false);
        t.addProperty("flag", 3);
        t.add("tagIds", new JsonArray());
        trainees.add(t);
        if (!linkerPhone.isEmpty()) {
            JsonObject l = new JsonObject();
            l.addProperty("id", state.nextId());
            l.addProperty("traineeId", id(t));
            l.addProperty("linkerId", linkerId != null ? linkerId : Json.lng(l, "id", 0));
            l.addProperty("linkerName", Json.str(c.body, "linkerName"));
            l.addProperty("phone", linkerPhone);
            l.addProperty("sex", Json.lng(c.body, "linkerSex", 0));
            l.addProperty("relationSubType", 1);
            l.addProperty("relationSubTypeStr", RELATIONS[0]);
            l.addProperty("isEmergencyContact", true);
            linkmans.add(l);
        }
        state.log("教练 " + me + " 添加了准会员 " + name + " (" + id(t) + ")");
        return added(t, true);
    }

    private static Json.Reply added(JsonObject t, boolean created) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id(t));
        data.addProperty("add", created);
        return Json.ok(data);
    }

    /**
     * A name in pinyin, lower case without tones or spaces, as the app's lists sort and search it:
     * ICU's Han-Latin where the class path has it (Android's ICU under the tests), else the name.
     */
    static String pinyin(String name) {
        try {
            Class<?> cls = Class.forName("android.icu.text.Transliterator");
            Object latin = cls.getMethod("getInstance", String.class).invoke(null, "Han-Latin");
            String s = (String) cls.getMethod("transliterate", String.class).invoke(latin, name);
            return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("[\\p{M}\\s]", "").toLowerCase(Locale.ROOT);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return name;
        }
    }
}

/*
 * Stand-in for the app's server (which can't be had here): the routes of one area of jobs, over
 * the shared state of ServerState, seeded from its own file seed-schedule.json. This area: the
 * schedule tab's day and week lists, private course bookings (new, repeated, edited, cancelled),
 * their detail, start and sign-in, course notes, substitutes, other agenda items, rooms and open
 * grounds. Its tables and rules are described in seed-schedule.json's "_comment". The trainee's
 * phone, an outside client, is played by POST /stub/trainee/scan {code}.
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ScheduleArea {
    private static final String[] EVENT_TYPES = {"回访会员", "邀约会员", "会议", "培训", "休息", "其他"};
    private static final DateTimeFormatter BASIC = DateTimeFormatter.BASIC_ISO_DATE;
    private static final String MSG_PAST = "请选择当前之后的时间";
    private static final String MSG_NOT_FOUND = "预约不存在";

    private final ServerState state;
    private final ZoneId zone = ZoneId.systemDefault();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private final List<JsonObject> reservations;
    private final List<JsonObject> contracts;
    private final List<JsonObject> approvals;
    private final List<JsonObject> agenda;
    private final List<JsonObject> rooms;
    private final List<JsonObject> grounds;
    private final List<JsonObject> notes;

    ScheduleArea(ServerState state) {
        this.state = state;
        state.seed("seed-schedule.json");
        reservations = state.table("reservations");
        contracts = state.table("courseContracts");
        approvals = state.table("approvals");
        agenda = state.table("agendaEvents");
        rooms = state.table("classRooms");
        grounds = state.table("athleticGrounds");
        notes = state.table("courseNotes");
        for (JsonObject a : approvals) {
            if (a.has("date") && !a.has("createTime")) {
                a.addProperty("createTime", state.millis(ServerState.dateOf(a)) + 10 * 3600_000L);
            }
        }
    }

    void routes(StubServer server) {
        StubServer.Access session = StubServer.Access.SESSION;
        server.route("GET", "/api/course/reservation_list/week/([0-9-]+)/([0-9-]+)/v2/(\\d+)", session,
                c -> inCenter(c, 3) ? list(c, date(c.path.group(1)), date(c.path.group(2))) : StubServer.notYourCenter());
        server.route("GET", "/api/course/reservation_list/([0-9-]+)[^/]*/v2/(\\d+)", session,
                c -> inCenter(c, 2) ? list(c, date(c.path.group(1)), date(c.path.group(1))) : StubServer.notYourCenter());
        server.route("GET", "/api/course/reservation/(\\d+)/markAsRead", session, this::markAsRead);
        server.route("GET", "/api/trainerApp/privateCourse/reservation/(\\d+)", session, this::detail);
        server.route("POST", "/api/course/reservation/(\\d+)", session, this::cancel);
        server.route("POST", "/api/course/reserve", session, c -> reserve(c, false));
        server.route("POST", "/api/course/loopReserve", session, c -> reserve(c, true));
        server.route("PUT", "/api/course/reserve/private/(\\d+)", session, this::update);
        server.route("GET", "/api/trainerApp/privateCourse/trainee/course3/(\\d+)", session, this::traineeCourses);
        server.route("POST", "/api/course/period/(\\d+)/getCurrentPeriod/-1/(\\d+)/(\\d{8})", session, this::currentPeriod);
        // start and sign-in; the trainee's phone
        server.route("POST", "/api/trainerApp/privateCourse/reservation/(\\d+)/start", session, c -> bookingCode(c, "startCode"));
        server.route("GET", "/api/trainerApp/privateCourse/signReady/(\\d+)", session, c -> bookingCode(c, "signCode"));
        server.route("PUT", "/api/course/reservation/(\\d+)/completed", session, this::signed);
        server.route("POST", "/stub/trainee/scan", StubServer.Access.PUBLIC, this::traineeScan);
        // course notes
        server.route("GET", "/api/center/course/(\\d+)/instance/note/show/(\\d+)", session, this::showNote);
        server.route("POST", "/api/center/course/(\\d+)/instance/note/save/(\\d+)", session, this::saveNote);
        // substitutes
        server.route("GET", "/api/trainer/fitnessCenter", session, this::fitnessCenter);
        server.route("GET", "/api/weex/substitute/(\\d+)/canSubstituteApprove/(\\d+)", session, this::needsApproval);
        server.route("POST", "/api/weex/substitute/(\\d+)/validateTrainerTimecConflict/(\\d+)/(\\d+)", session, this::validateSubstitute);
        server.route("POST", "/api/weex/substitute/(\\d+)/(\\d+)/newTrainer/(\\d+)", session, this::substituteNow);
        server.route("POST", "/api/weex/substitute/(\\d+)/addSubstituteApprove", session, this::addSubstituteApprove);
        server.route("POST", "/api/weex/substitute/(\\d+)/(\\d+)/cancelSubstitute", session, this::cancelSubstitute);
        // other agenda items
        server.route("POST", "/api/trainerApp/calendar/add", session, this::addEvent);
        server.route("POST", "/api/trainerApp/calendar/(\\d+)", session, this::updateEvent);
        server.route("PUT", "/api/trainerApp/calendar/(\\d+)", session, this::deleteEvent);
        // rooms and open grounds
        server.route("POST", "/api/center/classroom/(\\d+)/listV2", session, this::roomList);
        server.route("POST", "/api/center/classroom/(\\d+)/usedRooms", session, this::usedRooms);
        server.route("GET", "/api/center/classroom/(\\d+)/getCourseInstanceForClassRoom/(\\d+)/([0-9-]+)", session, this::roomCourses);
        server.route("POST", "/api/athleticGround/(\\d+)/getOpenedAthleticGroundInfos", session, this::groundInfos);
        server.route("GET", "/api/athleticGround/getAthleticGroundSiteOccupation/(\\d+)/(\\d+)/(\\d+)/(\\d{8})", session, this::siteOccupation);
    }

    // ---- reading the state -------------------------------------------------------------------

    private boolean inCenter(StubServer.Call c, int group) {
        return state.inCenter(c.pathLong(group));
    }

    /** yyyy-MM-dd or yyyyMMdd (the app sends both). */
    private static LocalDate date(String s) {
        return s.length() == 8 ? LocalDate.parse(s, BASIC) : LocalDate.parse(s.substring(0, 10));
    }

    private static LocalTime time(String s) {
        return LocalTime.parse(s.length() > 5 ? s.substring(0, 5) : s);
    }

    private long millis(LocalDateTime t) {
        return t.atZone(zone).toInstant().toEpochMilli();
    }

    private LocalDateTime dateTime(long millis) {
        return Instant.ofEpochMilli(millis).atZone(zone).toLocalDateTime();
    }

    private LocalDateTime now() {
        return dateTime(state.now());
    }

    private JsonObject settings(long trainerId) {
        for (JsonObject s : state.table("scheduleSettings")) {
            if (Json.lng(s, "trainerId", 0) == trainerId) {
                return s;
            }
        }
        return new JsonObject();
    }

    private boolean setting(long trainerId, String key) {
        return Json.bool(settings(trainerId), key, false);
    }

    private String trainerName(long id) {
        ServerState.Account a = state.account(id);
        if (a != null) {
            return Json.str(a.profile, "name", "");
        }
        JsonObject t = state.row("teamTrainers", id);
        return t == null ? "" : Json.str(t, "name", "");
    }

    private boolean isTrainer(long id) {
        return state.account(id) != null || state.row("teamTrainers", id) != null;
    }

    /** The latest substitute approval of a booking in this status, or null. */
    private JsonObject substitute(JsonObject r, String status) {
        JsonObject found = null;
        for (JsonObject a : approvals) {
            if (Json.lng(a, "type", 0) == 3 && Json.lng(a, "reservationId", 0) == Json.lng(r, "id", -1)
                    && status.equals(Json.str(a, "status"))) {
                found = a;
            }
        }
        return found;
    }

    /** The trainer a booking belongs to: the new trainer of its passed substitute approval, else its own. */
    private long trainerOf(JsonObject r) {
        JsonObject passed = substitute(r, "passed");
        return passed != null ? Json.lng(passed, "newTrainerId", 0) : Json.lng(r, "trainerId", 0);
    }

    /** A booking of the signed-in trainer, or null. */
    private JsonObject mine(StubServer.Call c, int group) {
        JsonObject r = state.row("reservations", c.pathLong(group));
        return r != null && trainerOf(r) == c.session.accountId ? r : null;
    }

    private static int statusCode(JsonObject r) {
        switch (Json.str(r, "status", "reserved")) {
            case "completed":
                return 2;
            case "started":
                return 7;
            case "cancelled":
                return -2;
            default:
                return 1;
        }
    }

    private static String statusName(int code) {
        return code == 2 ? "已签课" : code == 7 ? "上课中" : code < 0 ? "已取消" : "已预约";
    }

    private static boolean open(JsonObject r) {
        String s = Json.str(r, "status", "reserved");
        return s.equals("reserved") || s.equals("started");
    }

    private JsonObject contractOf(JsonObject r) {
        return r.has("contractId") && !r.get("contractId").isJsonNull()
                ? state.row("courseContracts", Json.lng(r, "contractId", 0)) : null;
    }

    private String courseName(JsonObject r) {
        JsonObject contract = contractOf(r);
        if (contract != null) {
            return Json.str(contract, "courseName", "");
        }
        JsonObject free = state.row("privateCourses", Json.lng(r, "courseId", 0));
        return free != null ? Json.str(free, "courseName", "") : Json.str(r, "courseName", "私教课");
    }

    private LocalDateTime startOf(JsonObject r) {
        return ServerState.dateOf(r).atTime(time(Json.str(r, "time", "00:00")));
    }

    private LocalDateTime endOf(JsonObject r) {
        return startOf(r).plusMinutes(Json.lng(r, "duration", 60));
    }

    private static boolean overlaps(LocalDateTime s1, LocalDateTime e1, LocalDateTime s2, LocalDateTime e2) {
        return s1.isBefore(e2) && s2.isBefore(e1);
    }

    /** The app's CourseReservationLight of a booking. */
    private JsonObject light(JsonObject r) {
        JsonObject o = new JsonObject();
        long id = Json.lng(r, "id", 0);
        int status = statusCode(r);
        JsonObject trainee = state.row("trainees", Json.lng(r, "traineeId", 0));
        JsonObject contract = contractOf(r);
        o.addProperty("id", id);
        o.addProperty("courseId", contract != null ? Json.lng(contract, "courseId", 0) : Json.lng(r, "courseId", 0));
        o.addProperty("courseName", courseName(r));
        o.addProperty("traineeId", Json.lng(r, "traineeId", 0));
        o.addProperty("traineeName", trainee == null ? "" : Json.str(trainee, "name", ""));
        o.addProperty("traineePhone", trainee == null ? "" : Json.str(trainee, "phone", ""));
        o.addProperty("traineePhoto", "");
        o.addProperty("date", Json.str(r, "date"));
        o.addProperty("startTime", Json.str(r, "time"));
        o.addProperty("duration", Json.lng(r, "duration", 60));
        o.addProperty("startTimeTs", millis(startOf(r)));
        o.addProperty("status", status);
        o.addProperty("statusStr", statusName(status));
        o.addProperty("courseInstanceType", 1);
        o.addProperty("courseInstanceId", id);
        o.addProperty("courseInstanceStatus", status);
        o.addProperty("isTrainerRead", !Json.bool(r, "unread", false));
        o.addProperty("createType", Json.str(r, "createType", "app"));
        o.addProperty("comment", Json.str(r, "comment", ""));
        o.addProperty("remark", Json.str(r, "cancelReason", ""));
        o.addProperty("remindType", Json.lng(r, "remindType", 0));
        o.addProperty("remindIdentity", Json.str(r, "remindIdentity", ""));
        if (contract != null) {
            o.addProperty("depositId", Json.lng(contract, "id", 0));
        }
        String pic = Json.str(r, "traineeSignaturePic", "");
        o.addProperty("traineeSignaturePic", pic);
        JsonArray pictures = new JsonArray();
        if (!pic.isEmpty()) {
            pictures.add(pic);
        }
        o.add("pictures", pictures);
        JsonObject room = r.has("roomId") ? state.row("classRooms", Json.lng(r, "roomId", 0)) : null;
        if (room != null) {
            o.addProperty("roomId", Json.lng(room, "id", 0));
            o.addProperty("roomName", Json.str(room, "name", ""));
        }
        if (r.has("groundSiteId")) {
            o.addProperty("groundType", 1);
            for (String key : new String[]{"groundId", "groundSiteId", "groundName", "groundSiteName"}) {
                o.addProperty(key, Json.str(r, key, ""));
            }
        }
        long trainer = trainerOf(r);
        o.addProperty("trainerName", trainerName(trainer));
        boolean substituted = trainer != Json.lng(r, "trainerId", 0);
        o.addProperty("isSubstitute", substituted);
        if (substituted) {
            o.addProperty("oriTrainerId", Json.lng(r, "trainerId", 0));
            o.addProperty("oriTrainerName", trainerName(Json.lng(r, "trainerId", 0)));
        }
        return o;
    }

    /** The app's CourseReservationLight of another agenda item. */
    private JsonObject eventLight(JsonObject e) {
        JsonObject o = new JsonObject();
        int type = (int) Json.lng(e, "eventType", 6);
        o.addProperty("id", Json.lng(e, "id", 0));
        o.addProperty("eventType", type);
        o.addProperty("eventTypeStr", EVENT_TYPES[Math.max(1, Math.min(type, 6)) - 1]);
        o.addProperty("comment", Json.str(e, "comment", ""));
        o.addProperty("date", Json.str(e, "date"));
        o.addProperty("startTime", Json.str(e, "startTime"));
        o.addProperty("endTime", Json.str(e, "endTime"));
        o.addProperty("startTimeTs", millis(ServerState.dateOf(e).atTime(time(Json.str(e, "startTime")))));
        o.addProperty("status", Json.lng(e, "status", 1));
        o.addProperty("remindType", Json.lng(e, "remindType", 0));
        o.addProperty("remindIdentity", Json.str(e, "remindIdentity", ""));
        if (e.has("planPerWeek") && !Json.str(e, "planPerWeek", "").isEmpty()) {
            o.addProperty("planPerWeek", Json.str(e, "planPerWeek"));
            o.addProperty("endRepeatDate", Json.lng(e, "endRepeatDate", 0));
        }
        JsonObject trainee = e.has("traineeId") ? state.row("trainees", Json.lng(e, "traineeId", 0)) : null;
        if (trainee != null) {
            o.addProperty("traineeId", Json.lng(trainee, "id", 0));
            o.addProperty("traineeName", Json.str(trainee, "name", ""));
            o.addProperty("traineePhone", Json.str(trainee, "phone", ""));
        }
        return o;
    }

    // ---- the day and week lists --------------------------------------------------------------

    /** The trainer's bookings and other agenda items from..to, by date and start time. */
    private Json.Reply list(StubServer.Call c, LocalDate from, LocalDate to) {
        if (to.isBefore(from)) {
            return Json.fail("结束日期不能早于开始日期");
        }
        long me = c.session.accountId;
        long center = c.pathLong(c.path.groupCount());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reservations) {
            if (trainerOf(r) == me && state.ofCenter(r, center) && state.inRange(r, from, to)) {
                out.add(light(r));
            }
        }
        for (JsonObject e : agenda) {
            if (Json.lng(e, "trainerId", 0) == me && state.ofCenter(e, center) && Json.lng(e, "status", 1) != 3
                    && state.inRange(e, from, to)) {
                out.add(eventLight(e));
            }
        }
        // the small-group and training-class courses of the classes area (the center is the path's last id)
        out.addAll(ClassesArea.scheduleRows(state, me, center, from, to));
        out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "date")).thenComparing(o -> Json.str(o, "startTime")));
        JsonArray data = new JsonArray();
        out.forEach(data::add);
        return Json.ok(data);
    }

    private Json.Reply markAsRead(StubServer.Call c) {
        JsonObject r = mine(c, 1);
        if (r == null) {
            return Json.fail(MSG_NOT_FOUND);
        }
        r.addProperty("unread", false);
        return Json.ok(true);
    }

    // ---- a booking: detail, cancel, new, repeated, edited ------------------------------------

    private Json.Reply detail(StubServer.Call c) {
        JsonObject r = state.row("reservations", c.pathLong(1));
        if (r == null || !state.inCenter(Json.lng(r, "centerId", 0))) {
            return Json.fail(MSG_NOT_FOUND);
        }
        long me = c.session.accountId;
        JsonObject pending = substitute(r, "pending");
        if (trainerOf(r) != me && (pending == null || Json.lng(pending, "approverId", 0) != me)) {
            return Json.fail("无权查看该预约");
        }
        JsonObject flags = Json.obj(state.center(c.session), "trainerFlags");
        JsonObject info = new JsonObject();
        info.add("reservation", light(r));
        JsonObject trainee = state.row("trainees", Json.lng(r, "traineeId", 0));
        // the trainee's current program, as the programs area keeps it
        info.add("program", trainee != null && trainee.has("currentProgram") ? trainee.get("currentProgram") : JsonNull.INSTANCE);
        info.add("approvalId", pending == null ? JsonNull.INSTANCE : new JsonPrimitive(Json.lng(pending, "id", 0)));
        info.addProperty("isTrainerConfirmStart", setting(trainerOf(r), "trainerConfirmStart"));
        info.addProperty("allowTraineeScanSignPrivateCourse", setting(trainerOf(r), "traineeScanSign")
                && trainee != null && Json.bool(trainee, "member", false));
        info.addProperty("usedThreeParty", Json.bool(flags, "usedThreeParty", false));
        info.addProperty("enableCompleteExpiredCourse", Json.bool(flags, "enableCompleteExpiredCourse", false));
        return Json.ok(info);
    }

    /** POST /api/course/reservation/{id} {cancelReason}: the trainer cancels a booking. */
    private Json.Reply cancel(StubServer.Call c) {
        JsonObject r = mine(c, 1);
        if (r == null) {
            return Json.fail(MSG_NOT_FOUND);
        }
        if (!open(r)) {
            return Json.fail("completed".equals(Json.str(r, "status")) ? "预约课已完成，不能取消" : "预约课已取消");
        }
        r.addProperty("status", "cancelled");
        r.addProperty("cancelReason", Json.str(c.body, "cancelReason", ""));
        return Json.ok(true);
    }

    /** The contract a new booking takes its course from; null for a free course; a message when there is none. */
    private Object contractFor(JsonObject body, long trainee, int count) {
        long depositId = Json.lng(body, "depositId", 0);
        long courseId = Json.lng(body, "courseId", 0);
        JsonObject chosen = null;
        if (depositId > 0) {
            chosen = state.row("courseContracts", depositId);
            if (chosen == null || Json.lng(chosen, "traineeId", 0) != trainee) {
                return "课程合同不存在";
            }
        } else {
            if (state.row("privateCourses", courseId) != null) {
                return null;
            }
            boolean bought = false;
            for (JsonObject k : contracts) {
                if (Json.lng(k, "traineeId", 0) == trainee && Json.lng(k, "courseId", -1) == courseId) {
                    bought = true;
                    if (available(k) > 0 && (chosen == null
                            || Json.str(k, "endDate", "").compareTo(Json.str(chosen, "endDate", "")) < 0)) {
                        chosen = k;
                    }
                }
            }
            if (chosen == null) {
                return bought ? "剩余课时不足" : "该会员没有可用的课时";
            }
        }
        if (available(chosen) < count) {
            return "剩余课时不足";
        }
        return chosen;
    }

    /** What a contract has left for new bookings: its remainCount less its open bookings. */
    private long available(JsonObject contract) {
        long booked = 0;
        for (JsonObject r : reservations) {
            if (open(r) && Json.lng(r, "contractId", -1) == Json.lng(contract, "id", 0)) {
                booked++;
            }
        }
        return Json.lng(contract, "remainCount", 0) - booked;
    }

    /** The first clash of a booking in [start, end) with the trainer's, trainee's or room's others, or null. */
    private String clash(long trainer, long trainee, JsonObject place, LocalDateTime start, LocalDateTime end,
                         long except, boolean checkTime) {
        for (JsonObject r : reservations) {
            if (!open(r) || Json.lng(r, "id", 0) == except || !overlaps(start, end, startOf(r), endOf(r))) {
                continue;
            }
            if (place.has("roomId") && Json.lng(r, "roomId", -1) == Json.lng(place, "roomId", 0)) {
                return "该场地在 " + Json.str(r, "date") + " " + Json.str(r, "time") + " 已被占用，请更换场地";
            }
            if (place.has("groundSiteId") && Json.str(r, "groundSiteId", "").equals(Json.str(place, "groundSiteId"))) {
                return "开放场地预约时间冲突";
            }
            if (checkTime && (trainerOf(r) == trainer || Json.lng(r, "traineeId", 0) == trainee)) {
                return "该时间段与 " + Json.str(r, "date") + " " + Json.str(r, "time") + " 的课程冲突";
            }
        }
        if (checkTime) {
            for (JsonObject e : agenda) {
                LocalDate d = ServerState.dateOf(e);
                if (Json.lng(e, "trainerId", 0) == trainer && Json.lng(e, "status", 1) == 1 && overlaps(start, end,
                        d.atTime(time(Json.str(e, "startTime"))), d.atTime(time(Json.str(e, "endTime"))))) {
                    return "该时间段与日程「" + EVENT_TYPES[(int) Json.lng(e, "eventType", 6) - 1] + "」冲突";
                }
            }
        }
        return null;
    }

    /** Where a booking takes place, from its body: {roomId} or {groundId, groundSiteId, ...}, or empty. */
    private JsonObject place(JsonObject body) {
        JsonObject place = new JsonObject();
        if (body.has("roomId") && !body.get("roomId").isJsonNull()) {
            if (state.row("classRooms", Json.lng(body, "roomId", 0)) == null) {
                return null;
            }
            place.addProperty("roomId", Json.lng(body, "roomId", 0));
        } else if (!Json.str(body, "groundSiteId", "").isEmpty()) {
            for (String key : new String[]{"groundId", "groundSiteId", "groundName", "groundSiteName"}) {
                place.addProperty(key, Json.str(body, key, ""));
            }
        }
        return place;
    }

    /** The dates of a booking: its date, or each chosen weekday (1 Monday .. 7 Sunday) up to its endDate. */
    private static List<LocalDate> dates(JsonObject body, boolean repeated) {
        List<LocalDate> out = new ArrayList<>();
        LocalDate first = date(Json.str(body, "date"));
        if (!repeated) {
            out.add(first);
            return out;
        }
        LocalDate last = date(Json.str(body, "endDate"));
        List<Integer> days = new ArrayList<>();
        for (JsonElement d : Json.arr(body, "weekDays")) {
            days.add(d.getAsInt());
        }
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            if (days.contains(d.getDayOfWeek().getValue())) {
                out.add(d);
            }
        }
        return out;
    }

    /** POST /api/course/reserve and /api/course/loopReserve?checkTimeConflict=: a CourseReservationLight. */
    private Json.Reply reserve(StubServer.Call c, boolean repeated) {
        JsonObject b = c.body;
        long me = c.session.accountId;
        long traineeId = Json.lng(b, "traineeId", 0);
        JsonObject trainee = state.row("trainees", traineeId);
        if (trainee == null || !state.inCenter(Json.lng(trainee, "centerId", 0))) {
            return Json.fail("请选择会员");
        }
        if (Json.lng(b, "courseId", 0) == 0) {
            return Json.fail("请选择课程");
        }
        if (repeated && (Json.arr(b, "weekDays").size() == 0 || Json.str(b, "endDate", "").isEmpty())) {
            return Json.fail(Json.arr(b, "weekDays").size() == 0 ? "请选择循环星期" : "请选择循环结束日期");
        }
        List<LocalDate> days;
        LocalTime at;
        try {
            days = dates(b, repeated);
            at = time(Json.str(b, "startTime", ""));
        } catch (DateTimeParseException | NullPointerException e) {
            return Json.http(400, "日期格式错误");
        }
        days.removeIf(d -> d.atTime(at).isBefore(now()));
        if (days.isEmpty()) {
            return Json.fail(repeated ? "循环日期内没有可预约的日期" : MSG_PAST);
        }
        Object contract = contractFor(b, traineeId, days.size());
        if (contract instanceof String) {
            return Json.fail((String) contract);
        }
        JsonObject k = (JsonObject) contract;
        if (k != null && date(Json.str(k, "endDate")).isBefore(days.get(days.size() - 1))) {
            return Json.fail("私教合同已过期");
        }
        JsonObject place = place(b);
        if (place == null) {
            return Json.fail("场地不存在");
        }
        long duration = Json.lng(b, "duration", 0) > 0 ? Json.lng(b, "duration", 0)
                : k != null ? Json.lng(k, "duration", 60) : 60;
        for (LocalDate d : days) {
            String clash = clash(me, traineeId, place, d.atTime(at), d.atTime(at).plusMinutes(duration), -1,
                    c.queryFlag("checkTimeConflict"));
            if (clash != null) {
                return Json.fail(clash);
            }
        }
        JsonObject first = null;
        for (LocalDate d : days) {
            JsonObject r = new JsonObject();
            r.addProperty("id", state.nextId());
            r.addProperty("centerId", c.session.centerId);
            r.addProperty("trainerId", me);
            r.addProperty("traineeId", traineeId);
            r.addProperty("date", d.toString());
            r.addProperty("time", at.toString());
            r.addProperty("courseType", k == null ? "free" : Json.str(k, "courseType", "frequency"));
            r.addProperty("price", k == null ? 0 : Json.dbl(k, "unitPrice", 0));
            r.addProperty("status", "reserved");
            r.addProperty("unread", false);
            if (k != null) {
                r.addProperty("contractId", Json.lng(k, "id", 0));
            } else {
                r.addProperty("courseId", Json.lng(b, "courseId", 0));
            }
            r.addProperty("duration", duration);
            place.entrySet().forEach(f -> r.add(f.getKey(), f.getValue()));
            for (String key : new String[]{"comment", "remindIdentity"}) {
                r.addProperty(key, Json.str(b, key, ""));
            }
            r.addProperty("remindType", Json.lng(b, "remindType", 0));
            reservations.add(r);
            first = first == null ? r : first;
        }
        return Json.ok(light(first));
    }

    /** PUT /api/course/reserve/private/{id}?checkTimeConflict=: time, place, comment and reminder of an open booking. */
    private Json.Reply update(StubServer.Call c) {
        JsonObject r = mine(c, 1);
        if (r == null) {
            return Json.fail(MSG_NOT_FOUND);
        }
        if (!"reserved".equals(Json.str(r, "status"))) {
            return Json.fail("只能修改未上课的预约");
        }
        JsonObject b = c.body;
        LocalDateTime start;
        try {
            start = date(Json.str(b, "date")).atTime(time(Json.str(b, "startTime", "")));
        } catch (DateTimeParseException | NullPointerException e) {
            return Json.http(400, "日期格式错误");
        }
        if (start.isBefore(now())) {
            return Json.fail(MSG_PAST);
        }
        JsonObject place = place(b);
        if (place == null) {
            return Json.fail("场地不存在");
        }
        long duration = Json.lng(b, "duration", 0) > 0 ? Json.lng(b, "duration", 0) : Json.lng(r, "duration", 60);
        String clash = clash(trainerOf(r), Json.lng(r, "traineeId", 0), place, start, start.plusMinutes(duration),
                Json.lng(r, "id", 0), c.queryFlag("checkTimeConflict"));
        if (clash != null) {
            return Json.fail(clash);
        }
        r.addProperty("date", start.toLocalDate().toString());
        r.addProperty("time", start.toLocalTime().toString());
        r.addProperty("duration", duration);
        for (String key : new String[]{"roomId", "groundId", "groundSiteId", "groundName", "groundSiteName"}) {
            r.remove(key);
        }
        place.entrySet().forEach(f -> r.add(f.getKey(), f.getValue()));
        r.addProperty("comment", Json.str(b, "comment", ""));
        r.addProperty("remindType", Json.lng(b, "remindType", 0));
        r.addProperty("remindIdentity", Json.str(b, "remindIdentity", ""));
        return Json.ok(light(r));
    }

    /**
     * GET /api/trainerApp/privateCourse/trainee/course3/{traineeId}?includeZeroRemainDeposit=&includeExpire=&checkRestrictTrainerCourse=:
     * the trainee's contracts by course (PrivateCourseInfo with buyLogs), then the free courses.
     */
    private Json.Reply traineeCourses(StubServer.Call c) {
        long traineeId = c.pathLong(1);
        if (state.row("trainees", traineeId) == null) {
            return Json.fail("会员不存在");
        }
        LocalDate today = state.today();
        Map<Long, JsonObject> byCourse = new TreeMap<>();
        for (JsonObject k : contracts) {
            boolean expired = date(Json.str(k, "endDate")).isBefore(today);
            if (Json.lng(k, "traineeId", 0) != traineeId || Json.bool(k, "training", false)
                    || "free".equals(Json.str(k, "courseType"))
                    || !c.queryFlag("includeZeroRemainDeposit") && Json.lng(k, "remainCount", 0) <= 0
                    || !c.queryFlag("includeExpire") && expired
                    || c.queryFlag("checkRestrictTrainerCourse") && Json.lng(k, "trainerId", 0) != c.session.accountId) {
                continue;
            }
            boolean period = "period".equals(Json.str(k, "courseType"));
            JsonObject course = byCourse.computeIfAbsent(Json.lng(k, "courseId", 0), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("courseId", id);
                o.addProperty("courseName", Json.str(k, "courseName", ""));
                o.addProperty("cardType", period ? 2 : 1);
                o.addProperty("duration", Json.lng(k, "duration", 60));
                o.addProperty("isFreelyGivenByTrainer", false);
                o.addProperty("isTrainingCourse", false);
                o.addProperty("privateCourseTeachType", 1);
                o.addProperty("buyCount", 0);
                o.addProperty("availableCount", 0);
                o.add("buyLogs", new JsonArray());
                return o;
            });
            course.addProperty("buyCount", Json.lng(course, "buyCount", 0) + Json.lng(k, "totalCount", 0));
            course.addProperty("availableCount", Json.lng(course, "availableCount", 0) + Math.max(0, available(k)));
            JsonObject log = new JsonObject();
            log.addProperty("depositId", Json.lng(k, "id", 0));
            log.addProperty("courseId", Json.lng(k, "courseId", 0));
            log.addProperty("courseName", Json.str(k, "courseName", ""));
            log.addProperty("buyCount", Json.lng(k, "totalCount", 0));
            log.addProperty("total", Json.lng(k, "totalCount", 0));
            log.addProperty("remains", Json.lng(k, "remainCount", 0));
            log.addProperty("buyUnitPrice", Json.dbl(k, "unitPrice", 0));
            log.addProperty("totalPrice", Json.dbl(k, "amount", 0));
            log.addProperty("cardType", period ? 2 : 1);
            log.addProperty("saleType", 1);
            log.addProperty("startDate", Json.str(k, "startDate", ""));
            log.addProperty("endDate", Json.str(k, "endDate", ""));
            log.addProperty("buyTs", Json.str(k, "startDate", ""));
            log.addProperty("isExpiry", expired);
            log.addProperty("trainerName", trainerName(Json.lng(k, "trainerId", 0)));
            if (k.has("periodLimit")) {
                log.addProperty("periodTotal", Json.lng(k, "periodLimit", 0));
                log.addProperty("periodReserved", periodReserved(k, today));
            }
            course.getAsJsonArray("buyLogs").add(log);
        }
        JsonArray data = new JsonArray();
        byCourse.values().forEach(data::add);
        for (JsonObject free : state.table("privateCourses")) {
            JsonObject o = new JsonObject();
            o.addProperty("courseId", Json.lng(free, "id", 0));
            o.addProperty("courseName", Json.str(free, "courseName", ""));
            o.addProperty("duration", Json.lng(free, "duration", 60));
            o.addProperty("cardType", 1);
            o.addProperty("isFreelyGivenByTrainer", true);
            o.addProperty("isTrainingCourse", false);
            o.addProperty("privateCourseTeachType", 1);
            data.add(o);
        }
        return Json.ok(data);
    }

    /** Open and completed bookings of a period contract in the week (Monday to Sunday) of the day. */
    private long periodReserved(JsonObject contract, LocalDate day) {
        LocalDate monday = day.with(DayOfWeek.MONDAY);
        long n = 0;
        for (JsonObject r : reservations) {
            if (Json.lng(r, "contractId", -1) == Json.lng(contract, "id", 0) && !"cancelled".equals(Json.str(r, "status"))
                    && state.inRange(r, monday, monday.plusDays(6))) {
                n++;
            }
        }
        return n;
    }

    /** POST /api/course/period/{c}/getCurrentPeriod/-1/{contractId}/{yyyyMMdd}: the week of a period card. */
    private Json.Reply currentPeriod(StubServer.Call c) {
        JsonObject k = state.row("courseContracts", c.pathLong(2));
        if (k == null || !state.inCenter(c.pathLong(1))) {
            return Json.fail("课程合同不存在");
        }
        LocalDate day = date(c.path.group(3));
        LocalDate startDate = date(Json.str(k, "startDate"));
        if (day.isBefore(startDate) || day.isAfter(date(Json.str(k, "endDate")))) {
            return Json.fail("所选时间不在有效周期内");
        }
        LocalDate monday = day.with(DayOfWeek.MONDAY);
        JsonObject p = new JsonObject();
        p.addProperty("contractId", Json.lng(k, "id", 0));
        p.addProperty("index", java.time.temporal.ChronoUnit.WEEKS.between(startDate.with(DayOfWeek.MONDAY), monday) + 1);
        p.addProperty("startDate", Integer.parseInt(monday.format(BASIC)));
        p.addProperty("startDateStr", monday.toString());
        p.addProperty("endDate", Integer.parseInt(monday.plusDays(6).format(BASIC)));
        p.addProperty("endDateStr", monday.plusDays(6).toString());
        p.addProperty("periodDays", 7);
        p.addProperty("periodTotal", Json.lng(k, "periodLimit", 7));
        p.addProperty("periodReserved", periodReserved(k, day));
        return Json.ok(p);
    }

    // ---- start and sign-in -------------------------------------------------------------------

    /** A new 6-digit code that no booking holds. */
    private String code() {
        while (true) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            boolean used = false;
            for (JsonObject r : reservations) {
                used |= code.equals(Json.str(r, "startCode")) || code.equals(Json.str(r, "signCode"));
            }
            if (!used) {
                return code;
            }
        }
    }

    /** {code, codeLink, status} of a start or sign code: the code the trainee's phone scans. */
    private JsonObject codeAnswer(JsonObject r, String key) {
        if (open(r) && !r.has(key)) {
            r.addProperty(key, code());
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", Json.str(r, key, ""));
        o.addProperty("codeLink", "tortelin://course/" + key + "/" + Json.str(r, key, ""));
        o.addProperty("status", statusCode(r));
        return o;
    }

    /**
     * POST .../reservation/{id}/start and GET /api/trainerApp/privateCourse/signReady/{id}: the start code of a booking
     * (the trainee scans it to start the course) or its sign code.
     */
    private Json.Reply bookingCode(StubServer.Call c, String key) {
        JsonObject r = mine(c, 1);
        if (r == null) {
            return Json.fail(MSG_NOT_FOUND);
        }
        if ("cancelled".equals(Json.str(r, "status"))) {
            return Json.fail("预约课已取消");
        }
        return Json.ok(codeAnswer(r, key));
    }

    /** Completes a booking: takes one from its contract; null, or why it can't be completed. */
    private String complete(JsonObject r, String signaturePic) {
        if (!open(r)) {
            return "completed".equals(Json.str(r, "status")) ? "预约课已完成" : "预约课已取消";
        }
        if (ServerState.dateOf(r).isBefore(state.today())
                && !Json.bool(Json.obj(state.centerOf(r), "trainerFlags"), "enableCompleteExpiredCourse", false)) {
            return "预约课已失约";
        }
        JsonObject k = contractOf(r);
        if (k != null) {
            if (Json.lng(k, "remainCount", 0) <= 0) {
                return "课时不足，无法签课";
            }
            k.addProperty("remainCount", Json.lng(k, "remainCount", 0) - 1);
        }
        r.addProperty("status", "completed");
        r.addProperty("traineeSignaturePic", signaturePic);
        return null;
    }

    /** PUT /api/course/reservation/{id}/completed {traineeSignaturePic}: signed on the trainer's phone. */
    private Json.Reply signed(StubServer.Call c) {
        JsonObject r = mine(c, 1);
        if (r == null) {
            return Json.fail(MSG_NOT_FOUND);
        }
        String error = complete(r, Json.str(c.body, "traineeSignaturePic", ""));
        return error == null ? Json.ok(true) : Json.fail(error);
    }

    /**
     * POST /stub/trainee/scan {code}: the trainee's phone scans a start code (the course starts) or a
     * sign code (the course is completed). The server then tells the trainer's app by MQTT
     * (new_private_course_start, or new_private_course_sign with the booking's reservationId).
     */
    private Json.Reply traineeScan(StubServer.Call c) {
        String code = Json.str(c.body, "code", "");
        for (JsonObject r : reservations) {
            String category;
            if (code.equals(Json.str(r, "startCode")) && open(r)) {
                if ("started".equals(Json.str(r, "status"))) {
                    return Json.fail("课程已开始");
                }
                r.addProperty("status", "started");
                category = "new_private_course_start";
            } else if (code.equals(Json.str(r, "signCode")) && open(r)) {
                String error = complete(r, "");
                if (error != null) {
                    return Json.fail(error);
                }
                category = "new_private_course_sign";
            } else {
                continue;
            }
            JsonObject payload = new JsonObject();
            payload.addProperty("reservationId", Json.lng(r, "id", 0));
            state.publishToTrainer(trainerOf(r), category, payload);
            return Json.ok(payload);
        }
        return Json.fail("二维码无效或已过期");
    }

    // ---- course notes ------------------------------------------------------------------------

    private JsonObject noteOf(long instanceId) {
        for (JsonObject n : notes) {
            if (Json.lng(n, "instanceId", 0) == instanceId) {
                return n;
            }
        }
        return null;
    }

    private Json.Reply showNote(StubServer.Call c) {
        JsonObject r = state.row("reservations", c.pathLong(2));
        if (!inCenter(c, 1) || r == null) {
            return Json.fail("课程不存在");
        }
        JsonObject n = noteOf(c.pathLong(2));
        JsonObject o = new JsonObject();
        o.addProperty("note", n == null ? "" : Json.str(n, "note", ""));
        o.addProperty("images", n == null ? "" : Json.str(n, "images", ""));
        return Json.ok(o);
    }

    private Json.Reply saveNote(StubServer.Call c) {
        JsonObject r = mine(c, 2);
        if (!inCenter(c, 1) || r == null) {
            return Json.fail("课程不存在");
        }
        String note = Json.str(c.body, "note", "");
        String images = Json.str(c.body, "images", "");
        if (note.trim().isEmpty() && images.isEmpty()) {
            return Json.fail("请输入课程记录或上传照片");
        }
        if (note.length() > 500) {
            return Json.fail("课程记录不能超过500字");
        }
        JsonObject n = noteOf(c.pathLong(2));
        if (n == null) {
            n = new JsonObject();
            n.addProperty("id", state.nextId());
            n.addProperty("instanceId", c.pathLong(2));
            notes.add(n);
        }
        n.addProperty("note", note);
        n.addProperty("images", images);
        return Json.ok(true);
    }

    // ---- substitutes -------------------------------------------------------------------------

    /** GET /api/trainer/fitnessCenter: the center and its trainers (FitnessCenterInfo). */
    private Json.Reply fitnessCenter(StubServer.Call c) {
        JsonObject center = state.center(c.session);
        JsonObject fc = new JsonObject();
        long centerId = Json.lng(center, "id", 0);
        fc.addProperty("id", centerId);
        fc.addProperty("name", Json.str(center, "name", ""));
        fc.addProperty("addr", Json.str(center, "address", ""));
        fc.addProperty("photo", Json.str(center, "photo", ""));
        JsonArray trainers = new JsonArray();
        for (ServerState.Account a : state.accounts()) {
            if (!a.disabled && state.worksIn(a, centerId)) {
                trainers.add(centerTrainer(centerId, a.id, Json.str(a.profile, "name", ""), a.phone, a.personalCourse,
                        a.trainCourse, a.partTime));
            }
        }
        for (JsonObject t : state.table("teamTrainers")) {
            if (state.ofCenter(t, centerId)) {
                trainers.add(centerTrainer(centerId, Json.lng(t, "id", 0), Json.str(t, "name", ""), Json.str(t, "phone", ""),
                        Json.bool(t, "personalCourse", true), Json.bool(t, "trainCourse", false), false));
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", trainers.size());
        page.addProperty("totalPages", 1);
        page.addProperty("countPerPage", trainers.size());
        page.add("data", trainers);
        JsonObject info = new JsonObject();
        info.add("fitnessCenter", fc);
        info.add("trainers", page);
        return Json.ok(info);
    }

    private JsonObject centerTrainer(long centerId, long id, String name, String phone, boolean personal, boolean train, boolean partTime) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("name", name);
        t.addProperty("phone", phone);
        t.addProperty("photo", "");
        t.addProperty("centerId", centerId);
        t.addProperty("inviteStatus", 5);
        t.addProperty("inviteStatusStr", "已加入");
        t.addProperty("isPartTime", partTime);
        t.addProperty("personalCourse", personal);
        t.addProperty("trainCourse", train);
        return t;
    }

    /** The signed-in trainer's open booking that may be handed to trainer t; else why not, as a reply. */
    private Object substitutable(StubServer.Call c, long reservationId, long t) {
        JsonObject r = state.row("reservations", reservationId);
        if (r == null || trainerOf(r) != c.session.accountId) {
            return Json.fail(MSG_NOT_FOUND);
        }
        if (!open(r)) {
            return Json.fail("只能代上未完成的课程");
        }
        if (!isTrainer(t)) {
            return Json.fail("教练不存在");
        }
        if (t == c.session.accountId) {
            return Json.fail("不可选择自己");
        }
        if (substitute(r, "pending") != null) {
            return Json.fail("该课程已在代课审批中");
        }
        return r;
    }

    /** POST .../validateTrainerTimecConflict/{reservationId}/{trainerId}: does the new trainer have a course then? */
    private Json.Reply validateSubstitute(StubServer.Call c) {
        Object r = substitutable(c, c.pathLong(2), c.pathLong(3));
        if (!(r instanceof JsonObject)) {
            return (Json.Reply) r;
        }
        JsonObject booking = (JsonObject) r;
        for (JsonObject other : reservations) {
            if (other != booking && open(other) && trainerOf(other) == c.pathLong(3)
                    && overlaps(startOf(booking), endOf(booking), startOf(other), endOf(other))) {
                return Json.fail(trainerName(c.pathLong(3)) + "在该时间段已有课程，是否确认添加？");
            }
        }
        return Json.ok(true);
    }

    private JsonObject substituteRow(StubServer.Call c, JsonObject r, long newTrainer, String status) {
        JsonObject a = new JsonObject();
        a.addProperty("id", state.nextId());
        a.addProperty("centerId", c.session.centerId);
        a.addProperty("type", 3);
        a.addProperty("originatorId", c.session.accountId);
        a.addProperty("status", status);
        a.addProperty("reservationId", Json.lng(r, "id", 0));
        a.addProperty("newTrainerId", newTrainer);
        a.addProperty("createTime", state.now());
        approvals.add(a);
        return a;
    }

    /** Whether handing this booking to another trainer needs an approval: a contract's course, where the trainer's setting asks. */
    private boolean approvalNeeded(JsonObject r) {
        return setting(Json.lng(r, "trainerId", 0), "substituteApproval") && contractOf(r) != null;
    }

    /** GET /api/weex/substitute/{c}/canSubstituteApprove/{reservationId} */
    private Json.Reply needsApproval(StubServer.Call c) {
        JsonObject r = mine(c, 2);
        if (!inCenter(c, 1) || r == null) {
            return Json.fail(MSG_NOT_FOUND);
        }
        return Json.ok(approvalNeeded(r));
    }

    /** POST /api/weex/substitute/{c}/{reservationId}/newTrainer/{t}?substituteType=: where no approval is needed. */
    private Json.Reply substituteNow(StubServer.Call c) {
        if (!inCenter(c, 1)) {
            return StubServer.notYourCenter();
        }
        Object r = substitutable(c, c.pathLong(2), c.pathLong(3));
        if (!(r instanceof JsonObject)) {
            return (Json.Reply) r;
        }
        if (approvalNeeded((JsonObject) r)) {
            return Json.fail("更换上课教练需审批");
        }
        JsonObject a = substituteRow(c, (JsonObject) r, c.pathLong(3), "passed");
        a.addProperty("substituteType", parseInt(c.query.get("substituteType")));
        return Json.ok(true);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 1;
        }
    }

    /** POST /api/weex/substitute/{c}/addSubstituteApprove (SubstituteApproveSO): answers the new approval's id. */
    private Json.Reply addSubstituteApprove(StubServer.Call c) {
        if (!inCenter(c, 1)) {
            return StubServer.notYourCenter();
        }
        JsonObject b = c.body;
        long approver = Json.lng(b, "approverId", 0);
        if (state.account(approver) == null && state.table("approvalers").stream().noneMatch(a -> Json.lng(a, "accountId", 0) == approver
                && NoticesArea.offered(a, c.session.accountId, c.session.centerId, 3))) {
            return Json.fail("请选择审批人");
        }
        if (approver == c.session.accountId) {
            return Json.fail("审批人不能是自己");
        }
        Object r = substitutable(c, Json.lng(b, "courseInstanceId", 0), Json.lng(b, "newTrainerId", 0));
        if (!(r instanceof JsonObject)) {
            return (Json.Reply) r;
        }
        JsonObject a = substituteRow(c, (JsonObject) r, Json.lng(b, "newTrainerId", 0), "pending");
        a.addProperty("approverId", approver);
        a.addProperty("substituteType", Json.lng(b, "substituteType", 1));
        a.addProperty("content", Json.str(b, "approveContent", ""));
        return Json.ok(new JsonPrimitive(Json.lng(a, "id", 0)));
    }

    /** POST /api/weex/substitute/{c}/{reservationId}/cancelSubstitute: the substitute hands the course back. */
    private Json.Reply cancelSubstitute(StubServer.Call c) {
        JsonObject r = state.row("reservations", c.pathLong(2));
        JsonObject passed = r == null ? null : substitute(r, "passed");
        if (!inCenter(c, 1) || passed == null || trainerOf(r) != c.session.accountId) {
            return Json.fail("该课程不是代课课程");
        }
        if (!open(r)) {
            return Json.fail("课程已完成，不能取消代课");
        }
        passed.addProperty("status", "recalled");
        return Json.ok(true);
    }

    // ---- other agenda items ------------------------------------------------------------------

    /** The fields of a TrainerCalendarEvent body on an agenda row; null, or why not. */
    private String readEvent(JsonObject b, JsonObject e) {
        int type = (int) Json.lng(b, "eventType", 0);
        if (type < 1 || type > EVENT_TYPES.length) {
            return "请选择事件";
        }
        LocalDateTime start = dateTime(Json.lng(b, "startTime", 0));
        LocalDateTime end = dateTime(Json.lng(b, "endTime", 0));
        if (!end.isAfter(start) || !end.toLocalDate().equals(start.toLocalDate())) {
            return "结束时间不得早于开始时间";
        }
        e.addProperty("eventType", type);
        e.addProperty("date", start.toLocalDate().toString());
        e.addProperty("startTime", start.toLocalTime().toString());
        e.addProperty("endTime", end.toLocalTime().toString());
        e.addProperty("comment", Json.str(b, "comment", ""));
        e.addProperty("remindType", Json.lng(b, "remindType", 0));
        e.addProperty("remindIdentity", Json.str(b, "remindIdentity", ""));
        if (b.has("traineeId") && !b.get("traineeId").isJsonNull()) {
            e.addProperty("traineeId", Json.lng(b, "traineeId", 0));
        }
        return null;
    }

    /** POST /api/trainerApp/calendar/add: one row, or one per chosen weekday up to endRepeatDate. */
    private Json.Reply addEvent(StubServer.Call c) {
        JsonObject b = c.body;
        JsonObject e = new JsonObject();
        String error = readEvent(b, e);
        if (error != null) {
            return Json.fail(error);
        }
        String plan = Json.str(b, "planPerWeek", "");
        List<LocalDate> days = new ArrayList<>();
        LocalDate first = ServerState.dateOf(e);
        if (plan.isEmpty()) {
            days.add(first);
        } else {
            if (Json.lng(b, "endRepeatDate", 0) == 0) {
                return Json.fail("请选择重复结束时间");
            }
            LocalDate last = dateTime(Json.lng(b, "endRepeatDate", 0)).toLocalDate();
            if (last.isBefore(first)) {
                return Json.fail("重复结束时间不得小于开始时间");
            }
            for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
                if (("," + plan + ",").contains("," + d.getDayOfWeek().getValue() + ",")) {
                    days.add(d);
                }
            }
            if (days.isEmpty()) {
                return Json.fail("重复日期内没有可添加的日程");
            }
        }
        long seriesId = 0;
        JsonObject firstRow = null;
        for (LocalDate d : days) {
            JsonObject row = e.deepCopy();
            row.addProperty("id", state.nextId());
            seriesId = seriesId == 0 ? Json.lng(row, "id", 0) : seriesId;
            row.addProperty("centerId", c.session.centerId);
            row.addProperty("trainerId", c.session.accountId);
            row.addProperty("date", d.toString());
            row.addProperty("status", 1);
            if (!plan.isEmpty()) {
                row.addProperty("planPerWeek", plan);
                row.addProperty("endRepeatDate", Json.lng(b, "endRepeatDate", 0));
                row.addProperty("seriesId", seriesId);
            }
            agenda.add(row);
            firstRow = firstRow == null ? row : firstRow;
        }
        return Json.ok(eventLight(firstRow));
    }

    private JsonObject myEvent(StubServer.Call c) {
        JsonObject e = state.row("agendaEvents", c.pathLong(1));
        return e != null && Json.lng(e, "trainerId", 0) == c.session.accountId && Json.lng(e, "status", 1) != 3 ? e : null;
    }

    /** POST /api/trainerApp/calendar/{id}: edits one agenda item, or completes it (status 2). */
    private Json.Reply updateEvent(StubServer.Call c) {
        JsonObject e = myEvent(c);
        if (e == null) {
            return Json.fail("日程不存在");
        }
        JsonObject edited = e.deepCopy();
        String error = readEvent(c.body, edited);
        if (error != null) {
            return Json.fail(error);
        }
        if (Json.lng(c.body, "status", 1) == 2) {
            edited.addProperty("status", 2);
        }
        edited.entrySet().forEach(f -> e.add(f.getKey(), f.getValue()));
        return Json.ok(eventLight(e));
    }

    /** PUT /api/trainerApp/calendar/{id}?deleteAll=: deletes the item, with deleteAll also its series' later ones. */
    private Json.Reply deleteEvent(StubServer.Call c) {
        JsonObject e = myEvent(c);
        if (e == null) {
            return Json.fail("日程不存在");
        }
        long series = Json.lng(e, "seriesId", 0);
        LocalDate from = ServerState.dateOf(e);
        agenda.removeIf(o -> o == e || c.queryFlag("deleteAll") && series != 0 && Json.lng(o, "seriesId", -1) == series
                && !ServerState.dateOf(o).isBefore(from));
        return Json.ok(true);
    }

    // ---- rooms and open grounds --------------------------------------------------------------

    /** The course kinds taught in a room (2 private, 3 training). */
    private static boolean teaches(JsonObject room, int type) {
        return type != 2 && type != 3 || ("," + Json.str(room, "types", "") + ",").contains("," + type + ",");
    }

    /** The app's CourseInstanceLight of a booking, as a room's or a ground's schedule shows it. */
    private JsonObject instance(JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.lng(r, "id", 0));
        o.addProperty("date", Json.str(r, "date"));
        o.addProperty("courseType", 1);
        o.addProperty("courseTypeStr", "私教课");
        o.addProperty("courseName", courseName(r));
        o.addProperty("startTime", Json.str(r, "time"));
        o.addProperty("endTime", endOf(r).toLocalTime().toString());
        o.addProperty("duration", Json.lng(r, "duration", 60));
        o.addProperty("status", statusCode(r));
        o.addProperty("fixedNum", 1);
        o.addProperty("reservedNum", 1);
        o.addProperty("trainerId", trainerOf(r));
        o.addProperty("trainerName", trainerName(trainerOf(r)));
        JsonObject room = state.row("classRooms", Json.lng(r, "roomId", 0));
        o.addProperty("room", room == null ? "" : Json.str(room, "name", ""));
        return o;
    }

    /** The center's bookings in a room from..to that aren't cancelled, by start. */
    private List<JsonObject> roomBookings(long roomId, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reservations) {
            if (!"cancelled".equals(Json.str(r, "status")) && Json.lng(r, "roomId", -1) == roomId && state.inRange(r, from, to)) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing(this::startOf));
        return out;
    }

    /**
     * POST /api/center/classroom/{c}/listV2?type= (CourseArrangementRequest): the rooms for a course kind,
     * each with its availableCheck: who holds it at the asked times (then it can't be chosen).
     */
    private Json.Reply roomList(StubServer.Call c) {
        if (!inCenter(c, 1)) {
            return StubServer.notYourCenter();
        }
        JsonObject b = c.body;
        int type = parseInt(c.query.get("type"));
        List<LocalDateTime> starts = new ArrayList<>();
        long duration = Json.lng(b, "duration", 60);
        if (b.has("startDate") && !Json.str(b, "startTime", "").isEmpty()) {
            LocalDate first = date(Json.str(b, "startDate"));
            LocalDate last = b.has("endDate") ? date(Json.str(b, "endDate")) : first;
            List<Integer> days = new ArrayList<>();
            for (JsonElement d : Json.arr(b, "weekDays")) {
                days.add(d.getAsInt() == 1 ? 7 : d.getAsInt() - 1);
            }
            for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
                if (d.equals(first) && days.isEmpty() || days.contains(d.getDayOfWeek().getValue())) {
                    starts.add(d.atTime(time(Json.str(b, "startTime"))));
                }
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject room : rooms) {
            if (!state.ofCenter(room, c.pathLong(1)) || !teaches(room, type)) {
                continue;
            }
            JsonObject check = new JsonObject();
            check.addProperty("roomId", Json.lng(room, "id", 0));
            check.addProperty("employ", false);
            for (LocalDateTime s : starts) {
                for (JsonObject r : roomBookings(Json.lng(room, "id", 0), s.toLocalDate(), s.toLocalDate())) {
                    if (open(r) && Json.lng(r, "id", 0) != Json.lng(b, "id", -1)
                            && overlaps(s, s.plusMinutes(duration), startOf(r), endOf(r)) && !check.get("employ").getAsBoolean()) {
                        check.addProperty("employ", true);
                        check.addProperty("trainerName", trainerName(trainerOf(r)));
                        check.addProperty("courseName", courseName(r));
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(room, "id", 0));
            o.addProperty("name", Json.str(room, "name", ""));
            o.addProperty("centerId", Json.lng(room, "centerId", 0));
            o.addProperty("status", 1);
            o.addProperty("types", Json.str(room, "types", ""));
            o.add("availableCheck", check);
            data.add(o);
        }
        return Json.ok(data);
    }

    /** POST /api/center/classroom/{c}/usedRooms {date: yyyyMMdd, courseTypes}: the rooms in use that day, with their courses. */
    private Json.Reply usedRooms(StubServer.Call c) {
        if (!inCenter(c, 1)) {
            return StubServer.notYourCenter();
        }
        LocalDate day;
        try {
            day = date(Json.str(c.body, "date", ""));
        } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
            return Json.http(400, "日期格式错误");
        }
        JsonArray types = Json.arr(c.body, "courseTypes");
        JsonArray data = new JsonArray();
        if (types.size() > 0 && !types.contains(new JsonPrimitive(2))) {
            return Json.ok(data);
        }
        for (JsonObject room : rooms) {
            List<JsonObject> used = roomBookings(Json.lng(room, "id", 0), day, day);
            if (used.isEmpty() || !state.ofCenter(room, c.pathLong(1))) {
                continue;
            }
            JsonArray courses = new JsonArray();
            used.forEach(r -> courses.add(instance(r)));
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(room, "id", 0));
            o.addProperty("name", Json.str(room, "name", ""));
            o.add("data", courses);
            data.add(o);
        }
        return Json.ok(data);
    }

    /** GET .../getCourseInstanceForClassRoom/{roomId}/{date}[?endDate=]: a room's courses that day or week. */
    private Json.Reply roomCourses(StubServer.Call c) {
        if (!inCenter(c, 1) || state.row("classRooms", c.pathLong(2)) == null) {
            return Json.fail("场地不存在");
        }
        LocalDate from = date(c.path.group(3));
        LocalDate to = c.query.containsKey("endDate") ? date(c.query.get("endDate")) : from;
        JsonArray data = new JsonArray();
        roomBookings(c.pathLong(2), from, to).forEach(r -> data.add(instance(r)));
        return Json.ok(data);
    }

    /** Bookings of a site (or of its half courts, or of the whole court for a half) that day, not cancelled. */
    private List<JsonObject> siteBookings(JsonObject ground, String siteId, LocalDate day) {
        List<String> related = new ArrayList<>();
        related.add(siteId);
        for (JsonElement s : Json.arr(ground, "sites")) {
            JsonObject site = s.getAsJsonObject();
            for (JsonElement half : Json.arr(site, "childSites")) {
                String halfId = Json.str(half.getAsJsonObject(), "siteId");
                if (siteId.equals(Json.str(site, "siteId"))) {
                    related.add(halfId);
                } else if (siteId.equals(halfId)) {
                    related.add(Json.str(site, "siteId"));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reservations) {
            if (open(r) && related.contains(Json.str(r, "groundSiteId", "")) && state.inRange(r, day, day)) {
                out.add(r);
            }
        }
        return out;
    }

    /** POST /api/athleticGround/{c}/getOpenedAthleticGroundInfos {planDate, startTime, endTime}: sites, bookable when free then. */
    private Json.Reply groundInfos(StubServer.Call c) {
        if (!inCenter(c, 1)) {
            return StubServer.notYourCenter();
        }
        JsonObject b = c.body;
        JsonArray data = new JsonArray();
        for (JsonObject ground : grounds) {
            if (!state.ofCenter(ground, c.pathLong(1))) {
                continue;
            }
            JsonObject g = new JsonObject();
            g.addProperty("groundId", Json.str(ground, "groundId"));
            g.addProperty("groundName", Json.str(ground, "groundName"));
            JsonArray sites = Json.arr(ground, "sites").deepCopy();
            if (b.has("planDate") && !Json.str(b, "startTime", "").isEmpty() && !Json.str(b, "endTime", "").isEmpty()) {
                LocalDate day = date(Json.str(b, "planDate"));
                LocalDateTime s = day.atTime(time(Json.str(b, "startTime")));
                LocalDateTime e = day.atTime(time(Json.str(b, "endTime")));
                markBookable(ground, sites, day, s, e);
            } else {
                markBookable(ground, sites, null, null, null);
            }
            g.add("sites", sites);
            data.add(g);
        }
        return Json.ok(data);
    }

    private void markBookable(JsonObject ground, JsonArray sites, LocalDate day, LocalDateTime s, LocalDateTime e) {
        for (JsonElement site : sites) {
            JsonObject o = site.getAsJsonObject();
            boolean free = true;
            if (day != null) {
                for (JsonObject r : siteBookings(ground, Json.str(o, "siteId"), day)) {
                    free &= !overlaps(s, e, startOf(r), endOf(r));
                }
            }
            o.addProperty("bookable", free);
            markBookable(ground, Json.arr(o, "childSites"), day, s, e);
        }
    }

    /** GET .../getAthleticGroundSiteOccupation/{c}/{groundId}/{siteId}/{yyyyMMdd}: a site's hours that day. */
    private Json.Reply siteOccupation(StubServer.Call c) {
        if (!inCenter(c, 1)) {
            return StubServer.notYourCenter();
        }
        for (JsonObject ground : grounds) {
            if (!Json.str(ground, "groundId", "").equals(c.path.group(2))) {
                continue;
            }
            JsonObject site = findSite(Json.arr(ground, "sites"), c.path.group(3));
            if (site == null) {
                break;
            }
            LocalDate day = date(c.path.group(4));
            List<JsonObject> booked = siteBookings(ground, c.path.group(3), day);
            JsonArray slots = new JsonArray();
            for (int h = 6; h < 22; h++) {
                LocalDateTime s = day.atTime(h, 0);
                boolean occupied = false;
                for (JsonObject r : booked) {
                    occupied |= overlaps(s, s.plusHours(1), startOf(r), endOf(r));
                }
                JsonObject slot = new JsonObject();
                slot.addProperty("startTime", s.toLocalTime().toString());
                slot.addProperty("endTime", s.plusHours(1).toLocalTime().toString());
                slot.addProperty("occupied", occupied);
                slots.add(slot);
            }
            JsonObject o = new JsonObject();
            o.addProperty("groundId", Json.str(ground, "groundId"));
            o.addProperty("groundName", Json.str(ground, "groundName"));
            o.addProperty("siteId", Json.str(site, "siteId"));
            o.addProperty("siteName", Json.str(site, "siteName"));
            o.addProperty("planDate", Integer.parseInt(c.path.group(4)));
            o.add("timeSlots", slots);
            return Json.ok(o);
        }
        return Json.fail("场地不存在");
    }

    private static JsonObject findSite(JsonArray sites, String siteId) {
        for (JsonElement s : sites) {
            JsonObject o = s.getAsJsonObject();
            JsonObject found = siteId.equals(Json.str(o, "siteId")) ? o : findSite(Json.arr(o, "childSites"), siteId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

/*
 * Stand-in for the app's server (which can't be had here): the routes of one area of jobs, over
 * the shared state of ServerState, seeded from its own file seed-classes.json: small-group
 * courses (their course list, the members who hold a contract for them, booking, running and
 * signing an instance), studio / training-class courses (booking with a class, trainees and their
 * cards, the detail, cancelling, signing, another trainer, the trainer's GPS check-in) and the
 * course plans they teach from (start, finish, records, comments). Its tables and rules are
 * described in the seed's "_comment". A trainee's phone, an outside client, is played by
 * POST /stub/trainee/classScan {code, traineeId}: it scans a course's start or sign code.
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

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

final class ClassesArea {
    static final String GROUP = "group";
    static final String TRAINING = "training";
    private static final String[] REMIND_TYPES = {"不提醒", "课前5分钟", "课前15分钟", "课前30分钟", "课前1小时", "课前2小时", "课前1天"};
    private static final DateTimeFormatter HAVING = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int PAGE_SIZE = 20;
    private static final String NOT_FOUND = "课程不存在";

    private final ServerState state;
    private final ZoneId zone = ZoneId.systemDefault();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private final List<JsonObject> groupCourses;
    private final List<JsonObject> trainingCourses;
    private final List<JsonObject> instances;
    private final List<JsonObject> members;
    private final List<JsonObject> contracts;
    private final List<JsonObject> plans;
    private final List<JsonObject> records;
    private final List<JsonObject> comments;

    ClassesArea(ServerState state) {
        this(state, state.seed("seed-classes.json"));
    }

    /** Over the state's tables; the seed's settings are applied when there is one. */
    private ClassesArea(ServerState state, JsonObject seed) {
        this.state = state;
        groupCourses = state.table("groupCourses");
        trainingCourses = state.table("trainingCourses");
        instances = state.table("courseInstances");
        members = state.table("instanceMembers");
        contracts = state.table("classContracts");
        plans = state.table("coursePlans");
        records = state.table("courseRecords");
        comments = state.table("commonComments");
        // the center's trainer settings this area's screens read (the login answer carries them)
        for (Map.Entry<String, JsonElement> f : Json.obj(seed, "trainerFlags").entrySet()) {
            Json.obj(state.center(), "trainerFlags").add(f.getKey(), f.getValue());
        }
    }

    void routes(StubServer server) {
        StubServer.Access s = StubServer.Access.SESSION;
        // small-group courses
        server.route("GET", "/api/trainerApp/privateGroupCourse/(\\d+)/privateGroupCourseList", s, this::groupCourseList);
        server.route("GET", "/api/trainerApp/privateGroupCourse/(\\d+)/privateGroupCourseMemberList/(\\d+)/v2", s, c -> groupMembers(c, false));
        server.route("GET", "/api/trainerApp/privateGroupCourse/(\\d+)/sharedPrivateGroupCourseMemberList/(\\d+)", s, c -> groupMembers(c, true));
        server.route("POST", "/api/trainerApp/privateGroupCourse/reservation", s, this::reserveGroup);
        server.route("POST", "/api/trainerApp/privateGroupCourse/reservationInfo", s, this::groupInfo);
        server.route("POST", "/api/trainerApp/privateGroupCourse/(\\d+)", s, this::cancelGroup);
        server.route("GET", "/api/trainerApp/privateGroupCourse/removePrivateGroupCourseReservationMember/(\\d+)/(\\d+)", s, this::removeGroupMember);
        server.route("PUT", "/api/course/reservations/completed", s, this::batchCompleted);
        server.route("GET", "/api/trainerApp/privateCourse/privateSmallGroupCourse/(\\d+)/qr", s, this::groupCode);
        server.route("GET", "/api/center/course/(\\d+)/instance/(\\d+)", s, this::groupDetail);
        // studio / training-class courses
        server.route("GET", "/api/trainingApi/(\\d+)/trainingCourseAndRooms", s, this::coursesAndRooms);
        server.route("GET", "/api/trainingApi/(\\d+)/relevanceClasses/(\\d+)", s, this::relevanceClasses);
        server.route("GET", "/api/trainingApi/(\\d+)/trainingTrainees/(-?\\d+)", s, this::trainingTrainees);
        server.route("POST", "/api/trainingApi/(\\d+)/searchTrainee/(\\d+)/(\\d+)", s, this::searchTrainees);
        server.route("POST", "/api/trainingApi/(\\d+)/addReservation/(\\d+)", s, this::addTrainees);
        server.route("POST", "/api/trainingApi/(\\d+)/reserve", s, this::reserveTraining);
        server.route("POST", "/api/studioApi/reserve", s, this::reserveTraining);
        server.route("PUT", "/api/studioApi/reserve/(\\d+)", s, this::editTraining);
        server.route("GET", "/api/studioApi/reservationDetail/(\\d+)", s, this::trainingDetail);
        server.route("PUT", "/api/studioApi/cancelReserve/(\\d+)", s, this::cancelReserve);
        server.route("PUT", "/api/studioApi/cancelCourse/(\\d+)", s, this::cancelCourse);
        server.route("DELETE", "/api/studioApi/deleteCourse/(\\d+)", s, this::deleteCourse);
        server.route("GET", "/api/studioApi/getCancelReservations/(\\d+)", s, this::cancelledMembers);
        server.route("POST", "/api/course/reservation/save", s, this::saveRemark);
        server.route("GET", "/api/studioApi/signUrl/(\\d+)", s, this::signCode);
        server.route("POST", "/api/training/(\\d+)/signCourses", s, this::signCourses);
        server.route("GET", "/api/studioApi/(\\d+)/trainers", s, this::trainers);
        server.route("PUT", "/api/studioApi/(\\d+)/(\\d+)/changeTrainer/(\\d+)", s, this::changeTrainer);
        server.route("POST", "/api/studioApi/(\\d+)/(groupCourse|trainingclass)/trainerCheckInCourse/(\\d+)", s, this::trainerCheckIn);
        // course plans, records and comments
        server.route("GET", "/api/trainingApi/coursePlan/(\\d+)/catalog/(\\d+)", s, this::catalogs);
        server.route("GET", "/api/trainingApi/coursePlan/(\\d+)/instance/trainee/(\\d+)", s, this::planTrainees);
        server.route("GET", "/api/trainingApi/coursePlan/(\\d+)/instance/(\\d+)", s, c -> catalogInstance(c, null));
        server.route("PUT", "/api/trainingApi/coursePlan/(\\d+)/instance/(start|complete|cancel)/(\\d+)", s, this::runPlan);
        server.route("PUT", "/api/trainingApi/coursePlan/(\\d+)/instance/comment/(\\d+)/(\\d+)", s, this::commentTrainee);
        server.route("POST", "/api/trainingApi/coursePlan/(\\d+)/record/(\\d+)/save", s, this::saveRecord);
        server.route("GET", "/api/trainingApi/coursePlan/(\\d+)/record/(\\d+)", s, this::recordList);
        server.route("GET", "/api/trainingApi/coursePlan/(\\d+)/(\\d+)", s, this::coursePlans);
        server.route("GET", "/api/comments/getComments", s, this::commonComments);
        server.route("POST", "/api/comments/saveComment", s, this::saveCommonComment);
        server.route("POST", "/api/comments/deleteComment/(\\d+)", s, this::deleteCommonComment);
        // the trainee's phone
        server.route("POST", "/stub/trainee/classScan", StubServer.Access.PUBLIC, this::traineeScan);
    }

    // ---- reading the state -------------------------------------------------------------------

    private LocalDateTime now() {
        return Instant.ofEpochMilli(state.now()).atZone(zone).toLocalDateTime();
    }

    private long millis(LocalDateTime t) {
        return t.atZone(zone).toInstant().toEpochMilli();
    }

    private LocalDateTime startOf(JsonObject i) {
        return ServerState.dateOf(i).atTime(LocalTime.parse(Json.str(i, "time", "00:00")));
    }

    private LocalDateTime endOf(JsonObject i) {
        return startOf(i).plusMinutes(Json.lng(i, "duration", 60));
    }

    private static boolean is(JsonObject row, String key, String value) {
        return value.equals(Json.str(row, key, ""));
    }

    private static boolean open(JsonObject i) {
        return is(i, "status", "normal") || is(i, "status", "inClass");
    }

    /** The signed-in trainer's instance of this kind, in this id's path group. */
    private JsonObject mine(StubServer.Call c, long id, String kind) {
        JsonObject i = state.row("courseInstances", id);
        return i != null && is(i, "kind", kind) && Json.lng(i, "trainerId", 0) == c.session.accountId ? i : null;
    }

    private JsonObject course(JsonObject i) {
        return state.row(is(i, "kind", GROUP) ? "groupCourses" : "trainingCourses", Json.lng(i, "courseId", 0));
    }

    private List<JsonObject> membersOf(JsonObject i, boolean withCancelled) {
        List<JsonObject> out = new ArrayList<>();
        long id = Json.lng(i, "id", 0);
        for (JsonObject m : members) {
            if (Json.lng(m, "instanceId", 0) == id && (withCancelled || !is(m, "status", "cancelled"))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The trainee's booking of the instance (not a cancelled one), or null. */
    private JsonObject memberOf(JsonObject i, long traineeId) {
        JsonObject m = null;
        for (JsonObject x : membersOf(i, false)) {
            if (Json.lng(x, "traineeId", 0) == traineeId) {
                m = x;
            }
        }
        return m;
    }

    private long count(JsonObject i, String status) {
        return membersOf(i, false).stream().filter(m -> is(m, "status", status)).count();
    }

    private JsonObject trainee(long id) {
        JsonObject t = state.row("trainees", id);
        return t == null ? new JsonObject() : t;
    }

    private String traineeName(long id) {
        return Json.str(trainee(id), "name", "");
    }

    private String trainerName(long id) {
        ServerState.Account a = state.account(id);
        return a == null ? "" : Json.str(a.profile, "name", "");
    }

    private String roomName(JsonObject i) {
        if (!Json.str(i, "roomName", "").isEmpty()) {
            return Json.str(i, "roomName");
        }
        JsonObject room = state.row("classRooms", Json.lng(i, "roomId", 0));
        return room == null ? "" : Json.str(room, "name", "");
    }

    private boolean usable(JsonObject k) {
        return !LocalDate.parse(Json.str(k, "endDate", "2999-12-31")).isBefore(state.today());
    }

    /** Whether the contract belongs to the trainee or is shared with him by its holder. */
    private static boolean holds(JsonObject k, long traineeId) {
        if (Json.lng(k, "traineeId", 0) == traineeId) {
            return true;
        }
        for (JsonElement e : Json.arr(k, "sharedWith")) {
            if (e.getAsLong() == traineeId) {
                return true;
            }
        }
        return false;
    }

    /** The contracts of a small-group course (or of its course group) that the trainee holds or shares. */
    private List<JsonObject> groupContracts(long traineeId, JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        long groupId = Json.lng(course, "courseGroupId", 0);
        for (JsonObject k : contracts) {
            JsonObject kc = Json.bool(k, "groupCourse", false) ? state.row("groupCourses", Json.lng(k, "courseId", 0)) : null;
            if (kc != null && holds(k, traineeId) && (Json.lng(kc, "id", 0) == Json.lng(course, "id", -1)
                    || groupId > 0 && Json.lng(kc, "courseGroupId", 0) == groupId)) {
                out.add(k);
            }
        }
        return out;
    }

    private List<JsonObject> trainingContracts(long traineeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : contracts) {
            if (Json.bool(k, "training", false) && Json.lng(k, "traineeId", 0) == traineeId
                    && state.row("trainingCourses", Json.lng(k, "courseId", 0)) != null) {
                out.add(k);
            }
        }
        return out;
    }

    /** The trainer's open courses (this area's and the shared private bookings) that overlap the time. */
    private boolean clashes(long trainerId, LocalDateTime from, LocalDateTime to, long exceptId) {
        for (JsonObject i : instances) {
            if (Json.lng(i, "trainerId", 0) == trainerId && open(i) && Json.lng(i, "id", 0) != exceptId
                    && startOf(i).isBefore(to) && from.isBefore(endOf(i))) {
                return true;
            }
        }
        for (JsonObject r : state.table("reservations")) {
            if (Json.lng(r, "trainerId", 0) == trainerId && (is(r, "status", "reserved") || is(r, "status", "started"))
                    && startOf(r).isBefore(to) && from.isBefore(endOf(r))) {
                return true;
            }
        }
        return false;
    }

    private String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    // ---- what the app receives ---------------------------------------------------------------

    /** What the instance's status (normal, inClass, completed or cancelled) is called in one of the app's codes. */
    private static <T> T byStatus(JsonObject i, T normal, T inClass, T completed, T cancelled) {
        switch (Json.str(i, "status", "normal")) {
            case "inClass":
                return inClass;
            case "completed":
                return completed;
            case "cancelled":
                return cancelled;
            default:
                return normal;
        }
    }

    /** Instance status as the schedule's rows read it (CourseReservationStatus): 1, 7 in class, 2 completed, -2 cancelled. */
    private static int rowStatus(JsonObject i) {
        return byStatus(i, 1, 7, 2, -2);
    }

    private static String rowStatusStr(JsonObject i) {
        return byStatus(i, "正常", "上课中", "已完成", "已取消");
    }

    /** Instance status as the small-group detail reads it (CourseInstanceStatus): 1, 2 in class, 3 completed, -2 cancelled. */
    private static int instanceStatus(JsonObject i) {
        return byStatus(i, 1, 2, 3, -2);
    }

    private static int memberStatus(JsonObject m) {
        return is(m, "status", "signed") ? 2 : is(m, "status", "cancelled") ? -2 : 1;
    }

    /**
     * The app's CourseReservationLight of an instance, as the schedule's day and week lists show it:
     * a small-group course (courseInstanceType 3) or a training-class course (4).
     */
    private JsonObject light(JsonObject i) {
        boolean group = is(i, "kind", GROUP);
        JsonObject course = course(i);
        long id = Json.lng(i, "id", 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("courseInstanceId", id);
        o.addProperty("instanceId", id);
        o.addProperty("courseInstanceType", group ? 3 : 4);
        o.addProperty("courseId", Json.lng(i, "courseId", 0));
        o.addProperty("courseName", Json.str(course, group ? "name" : "courseName", ""));
        o.addProperty("date", Json.str(i, "date"));
        o.addProperty("startTime", Json.str(i, "time"));
        o.addProperty("endTime", endOf(i).toLocalTime().toString());
        o.addProperty("duration", Json.lng(i, "duration", 60));
        o.addProperty("startTimeTs", millis(startOf(i)));
        o.addProperty("status", rowStatus(i));
        o.addProperty("courseInstanceStatus", rowStatus(i));
        o.addProperty("statusStr", rowStatusStr(i));
        o.addProperty("reservedNum", membersOf(i, false).size());
        o.addProperty("completedCount", count(i, "signed"));
        o.addProperty("fixedNum", Json.lng(course, "fixedNum", 0));
        o.addProperty("comment", Json.str(i, "comment", ""));
        o.addProperty("remindType", Json.lng(i, "remindType", 0));
        o.addProperty("remindIdentity", Json.str(i, "remindIdentity", ""));
        o.addProperty("trainerName", trainerName(Json.lng(i, "trainerId", 0)));
        o.addProperty("isTrainerRead", true);
        o.addProperty("isTrainingCourse", group && Json.bool(course, "training", false));
        o.addProperty("courseGroupId", Json.lng(course, "courseGroupId", 0));
        if (i.has("roomId")) {
            o.addProperty("roomId", Json.lng(i, "roomId", 0));
        }
        o.addProperty("room", roomName(i));
        JsonArray people = new JsonArray();
        for (JsonObject m : membersOf(i, false)) {
            JsonObject p = new JsonObject();
            JsonObject t = trainee(Json.lng(m, "traineeId", 0));
            p.addProperty("traineeId", Json.lng(t, "id", 0));
            p.addProperty("traineeName", Json.str(t, "name", ""));
            p.addProperty("traineePhoto", Json.str(t, "photo", ""));
            people.add(p);
        }
        o.add("members", people);
        return o;
    }

    /** The rows of the trainer's small-group and training-class courses from..to in the center, for the schedule's day and week lists. */
    static List<JsonObject> scheduleRows(ServerState state, long trainerId, long centerId, LocalDate from, LocalDate to) {
        return new ClassesArea(state, new JsonObject()).lights(trainerId, centerId, from, to);
    }

    private List<JsonObject> lights(long trainerId, long centerId, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : instances) {
            if (Json.lng(i, "trainerId", 0) == trainerId && state.ofCenter(i, centerId) && state.inRange(i, from, to)) {
                out.add(light(i));
            }
        }
        return out;
    }

    private JsonObject deposit(JsonObject k, String courseName) {
        JsonObject d = new JsonObject();
        d.addProperty("depositId", Json.lng(k, "id", 0));
        d.addProperty("courseId", Json.lng(k, "courseId", 0));
        d.addProperty("courseName", courseName);
        d.addProperty("isActive", usable(k));
        d.addProperty("buyCount", Json.lng(k, "totalCount", 0));
        d.addProperty("total", Json.lng(k, "totalCount", 0));
        d.addProperty("remains", Json.lng(k, "remainCount", 0));
        d.addProperty("buyUnitPrice", Json.dbl(k, "unitPrice", 0));
        d.addProperty("totalPrice", Json.dbl(k, "amount", 0));
        d.addProperty("buyTs", Json.str(k, "startDate", ""));
        d.addProperty("startDate", Json.str(k, "startDate", ""));
        d.addProperty("endDate", Json.str(k, "endDate", ""));
        d.addProperty("cardType", 1);
        d.addProperty("saleType", 1);
        d.addProperty("trainerName", trainerName(Json.lng(k, "trainerId", 0)));
        return d;
    }

    /** The app's PrivateCourseGroupMember: a trainee with the contract he books the course with. */
    private JsonObject groupMember(long traineeId, JsonObject course, List<JsonObject> held, boolean shared) {
        JsonObject t = trainee(traineeId);
        JsonObject first = held.get(0);
        JsonObject o = new JsonObject();
        o.addProperty("traineeId", traineeId);
        o.addProperty("traineeName", Json.str(t, "name", ""));
        o.addProperty("traineePhoto", Json.str(t, "photo", ""));
        o.addProperty("traineePhone", Json.str(t, "phone", ""));
        o.addProperty("namePinyin", Json.str(t, "namePinyin", MembersArea.pinyin(Json.str(t, "name", ""))));
        o.addProperty("flag", Json.lng(t, "flag", 0));
        o.addProperty("buyCount", Json.lng(first, "totalCount", 0));
        o.addProperty("remains", Json.lng(first, "remainCount", 0));
        o.addProperty("cardType", 1);
        o.addProperty("courseId", Json.lng(first, "courseId", 0));
        o.addProperty("courseGroupId", Json.lng(course, "courseGroupId", 0));
        o.addProperty("depositId", Json.lng(first, "id", 0));
        JsonArray logs = new JsonArray();
        JsonArray courses = new JsonArray();
        for (JsonObject k : held) {
            JsonObject kc = state.row("groupCourses", Json.lng(k, "courseId", 0));
            JsonObject d = deposit(k, Json.str(kc, "name", ""));
            if (shared) {
                long holder = Json.lng(k, "traineeId", 0);
                d.addProperty("shareTraineeId", holder);
                d.addProperty("shareTraineeName", traineeName(holder));
                d.addProperty("shareTraineePhoto", Json.str(trainee(holder), "photo", ""));
                d.addProperty("shareTraineephone", Json.str(trainee(holder), "phone", ""));
                o.addProperty("masterTraineeId", holder);
            }
            logs.add(d);
            if (Json.lng(course, "courseGroupId", 0) > 0) {
                courses.add(d.deepCopy());
            }
        }
        o.add("buyLogs", logs);
        o.add("courses", courses);
        return o;
    }

    private JsonObject lightTrainee(JsonObject m) {
        JsonObject t = trainee(Json.lng(m, "traineeId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.lng(t, "id", 0));
        o.addProperty("name", Json.str(t, "name", ""));
        o.addProperty("namePinyin", Json.str(t, "namePinyin", ""));
        o.addProperty("photo", Json.str(t, "photo", ""));
        o.addProperty("phone", Json.str(t, "phone", ""));
        o.addProperty("isMember", Json.bool(t, "member", false));
        o.addProperty("reserveId", Json.lng(m, "id", 0));
        o.addProperty("status", memberStatus(m));
        o.addProperty("remark", Json.str(m, "remark", ""));
        o.addProperty("cancelReason", Json.str(m, "cancelReason", ""));
        JsonObject k = state.row("classContracts", Json.lng(m, "contractId", 0));
        o.addProperty("cardName", k == null ? "" : Json.str(k, "courseName", ""));
        return o;
    }

    /** The app's MembershipCardContractLight of a training card. */
    private JsonObject card(JsonObject k) {
        JsonObject o = new JsonObject();
        long remain = Json.lng(k, "remainCount", 0);
        o.addProperty("contractId", Json.lng(k, "id", 0));
        o.addProperty("cardId", Json.lng(k, "courseId", 0));
        o.addProperty("cardName", Json.str(k, "courseName", ""));
        o.addProperty("cardType", 9);
        o.addProperty("remains", remain);
        o.addProperty("remains2", String.valueOf(remain));
        o.addProperty("unit", "次");
        o.addProperty("buyCount", Json.lng(k, "totalCount", 0));
        o.addProperty("availableCount", remain);
        o.addProperty("amount", Json.dbl(k, "amount", 0));
        o.addProperty("price", Json.dbl(k, "amount", 0));
        o.addProperty("courseBuyUnitPrice", Json.dbl(k, "unitPrice", 0));
        o.addProperty("traineeId", Json.lng(k, "traineeId", 0));
        o.addProperty("status", usable(k) ? 1 : 3);
        o.addProperty("statusStr", usable(k) ? "已开卡" : "已过期");
        o.addProperty("startDate", state.millis(LocalDate.parse(Json.str(k, "startDate", state.today().toString()))));
        o.addProperty("createTime", state.millis(LocalDate.parse(Json.str(k, "startDate", state.today().toString()))));
        o.addProperty("endDate", state.millis(LocalDate.parse(Json.str(k, "endDate", state.today().toString()))));
        return o;
    }

    /** The app's CenterTraineeLight: a trainee with his training cards (and the one he is booked with). */
    private JsonObject centerTrainee(long traineeId, JsonObject member) {
        JsonObject t = trainee(traineeId);
        JsonObject o = new JsonObject();
        o.addProperty("centerId", Json.lng(t, "centerId", 0));
        o.addProperty("traineeId", traineeId);
        o.addProperty("traineeName", Json.str(t, "name", ""));
        o.addProperty("photo", Json.str(t, "photo", ""));
        o.addProperty("phone", Json.str(t, "phone", ""));
        o.addProperty("isMember", Json.bool(t, "member", false));
        JsonArray cards = new JsonArray();
        List<JsonObject> held = trainingContracts(traineeId);
        held.forEach(k -> cards.add(card(k)));
        o.add("contracts", cards);
        JsonObject selected = member != null ? state.row("classContracts", Json.lng(member, "contractId", 0)) : null;
        if (selected == null && !held.isEmpty()) {
            selected = held.get(0);
        }
        o.add("selectedCard", selected == null ? new JsonObject() : card(selected));
        o.addProperty("cardEnable", selected != null && usable(selected));
        if (member != null) {
            o.addProperty("reservationId", Json.lng(member, "id", 0));
            o.addProperty("status", memberStatus(member));
            o.addProperty("remark", Json.str(member, "remark", ""));
        } else {
            o.addProperty("status", 1);
        }
        return o;
    }

    // ---- small-group courses -----------------------------------------------------------------

    /** GET .../privateGroupCourse/{c}/privateGroupCourseList: the center's small-group courses on sale. */
    private Json.Reply groupCourseList(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        JsonArray out = new JsonArray();
        for (JsonObject k : groupCourses) {
            if (state.ofCenter(k, c.pathLong(1)) && Json.lng(k, "status", 1) != 0) {
                JsonObject o = k.deepCopy();
                o.addProperty("status", Json.lng(k, "status", 1));
                o.addProperty("training", Json.bool(k, "training", false));
                out.add(o);
            }
        }
        return Json.ok(out);
    }

    /**
     * GET .../privateGroupCourseMemberList/{courseId}/v2[?courseGroupId=] (the trainees who hold a contract of
     * the course or its group) and .../sharedPrivateGroupCourseMemberList/{courseId} (those its holders share one with).
     */
    private Json.Reply groupMembers(StubServer.Call c, boolean shared) {
        JsonObject course = state.row("groupCourses", c.pathLong(2));
        if (!state.inCenter(c.pathLong(1)) || course == null || !state.ofCenter(course, c.pathLong(1))) {
            return Json.fail("课程信息异常");
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : state.table("trainees")) {
            long id = Json.lng(t, "id", 0);
            if (!state.ofCenter(t, c.pathLong(1))) {
                continue;
            }
            List<JsonObject> held = new ArrayList<>();
            for (JsonObject k : groupContracts(id, course)) {
                if (usable(k) && (Json.lng(k, "traineeId", 0) != id) == shared) {
                    held.add(k);
                }
            }
            if (!held.isEmpty()) {
                out.add(groupMember(id, course, held, shared));
            }
        }
        return Json.ok(out);
    }

    /** The contract a booked trainee takes his lesson from: the one he picked, else his first usable one. */
    private Object contractFor(long traineeId, Long picked, JsonObject course) {
        String name = traineeName(traineeId);
        List<JsonObject> held = groupContracts(traineeId, course);
        JsonObject k = null;
        for (JsonObject h : held) {
            if (picked != null && picked > 0 ? Json.lng(h, "id", 0) == picked : usable(h) && Json.lng(h, "remainCount", 0) > 0) {
                k = h;
                break;
            }
        }
        if (k == null && (picked == null || picked <= 0) && !held.isEmpty()) {
            k = held.get(0);
        }
        if (k == null) {
            return name + "没有该课程的合同";
        }
        if (!usable(k)) {
            return name + "的课程合同已过期";
        }
        if (Json.lng(k, "remainCount", 0) <= 0) {
            return name + "剩余课时不足";
        }
        return k;
    }

    /**
     * POST /api/trainerApp/privateGroupCourse/reservation?checkTimeConflict= (PrivateGroupCourseReservationRequest):
     * books a small-group course, or with courseInstanceId changes one (its time, note, room and trainees).
     */
    private Json.Reply reserveGroup(StubServer.Call c) {
        JsonObject b = c.body;
        long me = c.session.accountId;
        JsonObject course = state.row("groupCourses", Json.lng(b, "courseId", 0));
        JsonObject i = b.has("courseInstanceId") && !b.get("courseInstanceId").isJsonNull()
                ? mine(c, Json.lng(b, "courseInstanceId", 0), GROUP) : null;
        if (b.has("courseInstanceId") && !b.get("courseInstanceId").isJsonNull()) {
            if (i == null) {
                return Json.fail(NOT_FOUND);
            }
            if (!open(i)) {
                return Json.fail(is(i, "status", "completed") ? "课程已完成，不可修改" : "课程已取消，不可修改");
            }
            course = course(i);
        }
        if (course == null || !state.ofCenter(course, Json.lng(b, "centerId", Json.lng(course, "centerId", 0)))) {
            return Json.fail("请选择课程");
        }
        List<Long> ids = new ArrayList<>();
        Json.arr(b, "traineeIds").forEach(e -> ids.add(e.getAsLong()));
        if (ids.isEmpty()) {
            return Json.fail("请选择预约会员");
        }
        if (ids.size() > Json.lng(course, "fixedNum", 0)) {
            return Json.fail("预约人数超过课程人数上限" + Json.lng(course, "fixedNum", 0) + "人");
        }
        LocalDateTime start;
        try {
            start = LocalDateTime.parse(Json.str(b, "havingClassTs", ""), HAVING);
        } catch (DateTimeParseException e) {
            return Json.fail("请选择上课时间");
        }
        boolean moved = i == null || !start.equals(startOf(i));
        if (moved && start.isBefore(now())) {
            return Json.fail("请选择当前之后的时间");
        }
        // the contract of each trainee who is new to the course
        Map<Long, JsonObject> picked = new java.util.LinkedHashMap<>();
        for (JsonElement e : Json.arr(b, "trainees")) {
            JsonObject t = e.getAsJsonObject();
            picked.put(Json.lng(t, "traineeId", 0), t);
        }
        List<JsonObject> kept = i == null ? new ArrayList<>() : membersOf(i, false);
        Map<Long, JsonObject> use = new java.util.LinkedHashMap<>();
        for (long id : ids) {
            if (kept.stream().anyMatch(m -> Json.lng(m, "traineeId", 0) == id)) {
                continue;
            }
            JsonObject t = picked.get(id);
            Long deposit = t != null && t.has("depositId") && !t.get("depositId").isJsonNull() ? Json.lng(t, "depositId", 0) : null;
            Object k = contractFor(id, deposit, course);
            if (k instanceof String) {
                return Json.fail((String) k);
            }
            use.put(id, (JsonObject) k);
        }
        for (JsonObject m : kept) {
            if (!ids.contains(Json.lng(m, "traineeId", 0)) && is(m, "status", "signed")) {
                return Json.fail(traineeName(Json.lng(m, "traineeId", 0)) + "已签课，不能移除");
            }
        }
        // a clash is the trainer's to accept: the app asks and books again without the check
        long duration = Json.lng(course, "duration", 60);
        if (c.queryFlag("checkTimeConflict") && clashes(me, start, start.plusMinutes(duration), i == null ? -1 : Json.lng(i, "id", 0))) {
            return Json.fail("该时间段与您的其他课程冲突");
        }
        if (i == null) {
            i = new JsonObject();
            i.addProperty("id", state.nextId());
            i.addProperty("centerId", Json.lng(course, "centerId", 0));
            i.addProperty("trainerId", me);
            i.addProperty("kind", GROUP);
            i.addProperty("courseId", Json.lng(course, "id", 0));
            i.addProperty("status", "normal");
            instances.add(i);
        }
        for (JsonObject m : kept) {
            if (!ids.contains(Json.lng(m, "traineeId", 0))) {
                m.addProperty("status", "cancelled");
            }
        }
        for (Map.Entry<Long, JsonObject> e : use.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("id", state.nextId());
            m.addProperty("instanceId", Json.lng(i, "id", 0));
            m.addProperty("traineeId", e.getKey());
            m.addProperty("contractId", Json.lng(e.getValue(), "id", 0));
            m.addProperty("status", "reserved");
            members.add(m);
        }
        i.addProperty("date", start.toLocalDate().toString());
        i.addProperty("time", start.toLocalTime().toString());
        i.addProperty("duration", duration);
        i.addProperty("comment", Json.str(b, "remark", ""));
        i.addProperty("remindType", Json.lng(b, "remindType", 0));
        i.addProperty("remindIdentity", Json.str(b, "remindIdentity", ""));
        placeAt(i, b);
        return Json.ok(new com.google.gson.JsonPrimitive(Json.lng(i, "id", 0)));
    }

    /** Copies the room or the open ground of a booking request onto the instance. */
    private void placeAt(JsonObject i, JsonObject b) {
        for (String key : new String[]{"roomId", "roomName", "groundId", "groundSiteId", "groundName", "groundSiteName"}) {
            i.remove(key);
        }
        if (b.has("roomId") && !b.get("roomId").isJsonNull()) {
            i.addProperty("roomId", Json.lng(b, "roomId", 0));
            String name = Json.str(b, "room", Json.str(b, "roomName", ""));
            if (!name.isEmpty()) {
                i.addProperty("roomName", name);
            }
        } else if (Json.lng(b, "groundType", 0) == 1) {
            for (String key : new String[]{"groundId", "groundSiteId", "groundName", "groundSiteName"}) {
                i.addProperty(key, Json.str(b, key, ""));
            }
            i.addProperty("roomName", Json.str(b, "room", Json.str(b, "roomName", Json.str(b, "groundName", ""))));
        }
    }

    /** POST .../privateGroupCourse/reservationInfo {courseInstanceId, centerId, time}: the app's CourseInstanceInfo. */
    private Json.Reply groupInfo(StubServer.Call c) {
        JsonObject i = mine(c, Json.lng(c.body, "courseInstanceId", 0), GROUP);
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        JsonObject course = course(i);
        JsonObject flags = Json.obj(state.center(), "trainerFlags");
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        membersOf(i, false).forEach(m -> list.add(lightTrainee(m)));
        o.add("lightTraineeWithReservations", list);
        o.add("approvalId", JsonNull.INSTANCE);
        o.addProperty("trainerConfirmStart", Json.bool(course, "trainerConfirmStart", false));
        o.addProperty("allowTraineeScanSignPrivateCourse", Json.bool(course, "traineeScanSign", false));
        o.addProperty("courseGroupId", Json.lng(course, "courseGroupId", 0));
        o.addProperty("courseInstanceStatus", instanceStatus(i));
        o.addProperty("enableCompleteExpiredCourse", Json.bool(flags, "enableCompleteExpiredCourse", false));
        o.addProperty("usedThreeParty", Json.bool(flags, "usedThreeParty", false));
        o.addProperty("isTrainingCourse", Json.bool(course, "training", false));
        o.addProperty("groundType", i.has("groundId") ? 1 : 0);
        if (i.has("groundId")) {
            o.addProperty("groundId", Json.str(i, "groundId"));
            o.addProperty("groundSiteId", Json.str(i, "groundSiteId", ""));
        }
        return Json.ok(o);
    }

    /** GET /api/center/course/{c}/instance/{id}: the app's CourseInstanceDetail of a small-group course. */
    private Json.Reply groupDetail(StubServer.Call c) {
        JsonObject i = mine(c, c.pathLong(2), GROUP);
        if (i == null || !state.ofCenter(i, c.pathLong(1))) {
            return Json.fail(NOT_FOUND);
        }
        JsonObject light = light(i);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"comment", "courseId", "courseName", "date", "duration", "endTime", "fixedNum",
                "reservedNum", "room", "startTime", "status", "statusStr", "trainerName"}) {
            o.add(key, light.get(key));
        }
        o.addProperty("id", Json.lng(i, "id", 0));
        o.addProperty("courseInstanceType", 3);
        o.addProperty("actualNum", count(i, "signed"));
        o.addProperty("trainerId", Json.lng(i, "trainerId", 0));
        o.addProperty("isTrainingCourse", light.get("isTrainingCourse").getAsBoolean());
        JsonObject detail = new JsonObject();
        detail.add("instance", o);
        return Json.ok(detail);
    }

    /** POST /api/trainerApp/privateGroupCourse/{id} {remark}: the trainer cancels the course. */
    private Json.Reply cancelGroup(StubServer.Call c) {
        JsonObject i = mine(c, c.pathLong(1), GROUP);
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        if (!open(i)) {
            return Json.fail(is(i, "status", "completed") ? "课程已完成，不能取消" : "课程已取消");
        }
        if (count(i, "signed") > 0) {
            return Json.fail("已有会员签课，不能取消");
        }
        i.addProperty("status", "cancelled");
        i.addProperty("cancelReason", Json.str(c.body, "remark", ""));
        membersOf(i, false).forEach(m -> m.addProperty("status", "cancelled"));
        return Json.ok(true);
    }

    /** GET .../removePrivateGroupCourseReservationMember/{instanceId}/{traineeId}: one trainee's booking is cancelled. */
    private Json.Reply removeGroupMember(StubServer.Call c) {
        JsonObject i = mine(c, c.pathLong(1), GROUP);
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        JsonObject m = memberOf(i, c.pathLong(2));
        if (m == null) {
            return Json.fail("该会员未预约本节课");
        }
        if (is(m, "status", "signed")) {
            return Json.fail("已签课的会员不能取消预约");
        }
        if (membersOf(i, false).size() == 1) {
            return Json.fail("这是唯一的预约会员不能取消该会员的课程预约");
        }
        m.addProperty("status", "cancelled");
        return Json.ok(true);
    }

    /** Signs a booked trainee: his lesson is taken from the contract. */
    private String sign(JsonObject m) {
        JsonObject k = state.row("classContracts", Json.lng(m, "contractId", 0));
        if (k != null && Json.lng(k, "remainCount", 0) <= 0) {
            return "剩余次数不足";
        }
        if (k != null) {
            k.addProperty("remainCount", Json.lng(k, "remainCount", 0) - 1);
        }
        m.addProperty("status", "signed");
        m.addProperty("signTime", state.now());
        return null;
    }

    /** PUT /api/course/reservations/completed {reserveIds}: the trainer signs the chosen trainees of a small-group course. */
    private Json.Reply batchCompleted(StubServer.Call c) {
        List<JsonObject> chosen = new ArrayList<>();
        JsonObject instance = null;
        for (JsonElement e : Json.arr(c.body, "reserveIds")) {
            JsonObject m = state.row("instanceMembers", e.getAsLong());
            JsonObject i = m == null ? null : mine(c, Json.lng(m, "instanceId", 0), GROUP);
            if (i == null || instance != null && i != instance) {
                return Json.fail("预约不存在");
            }
            instance = i;
            if (!is(m, "status", "reserved")) {
                return Json.fail(traineeName(Json.lng(m, "traineeId", 0)) + (is(m, "status", "signed") ? "已签课" : "的预约已取消"));
            }
            JsonObject k = state.row("classContracts", Json.lng(m, "contractId", 0));
            if (k != null && Json.lng(k, "remainCount", 0) <= 0) {
                return Json.fail(traineeName(Json.lng(m, "traineeId", 0)) + "剩余课时不足");
            }
            chosen.add(m);
        }
        if (instance == null) {
            return Json.fail("请选择会员");
        }
        if (!open(instance)) {
            return Json.fail(is(instance, "status", "completed") ? "预约课已完成" : "预约课已取消");
        }
        if (ServerState.dateOf(instance).isAfter(state.today())) {
            return Json.fail("课程尚未开始，不能签课");
        }
        chosen.forEach(this::sign);
        instance.addProperty("status", "completed");
        return Json.ok(true);
    }

    /** GET .../privateSmallGroupCourse/{id}/qr: the code trainees scan to start the course, then to sign it. */
    private Json.Reply groupCode(StubServer.Call c) {
        JsonObject i = mine(c, c.pathLong(1), GROUP);
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        if (!open(i)) {
            return Json.fail(is(i, "status", "completed") ? "预约课已完成" : "预约课已取消");
        }
        if (!i.has("code")) {
            i.addProperty("code", code());
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", Json.str(i, "code"));
        o.addProperty("codeLink", "tortelin://course/scan?code=" + Json.str(i, "code"));
        o.addProperty("status", instanceStatus(i));
        return Json.ok(o);
    }

    // ---- studio / training-class courses -----------------------------------------------------

    private JsonObject trainingCourseJson(JsonObject k) {
        JsonObject o = k.deepCopy();
        o.addProperty("name", Json.str(k, "courseName", ""));
        o.addProperty("isTrainingCourse", true);
        o.addProperty("isExperienceCourse", Json.bool(k, "isExperienceCourse", false));
        o.addProperty("status", 1);
        return o;
    }

    /** GET /api/trainingApi/{c}/trainingCourseAndRooms: the center's training courses and the rooms they are taught in. */
    private Json.Reply coursesAndRooms(StubServer.Call c) {
        long center = c.pathLong(1);
        if (!state.inCenter(center)) {
            return StubServer.notYourCenter();
        }
        JsonArray courses = new JsonArray();
        for (JsonObject k : trainingCourses) {
            if (state.ofCenter(k, center)) {
                courses.add(trainingCourseJson(k));
            }
        }
        JsonArray rooms = new JsonArray();
        for (JsonObject r : state.table("classRooms")) {
            if (state.ofCenter(r, center) && Json.str(r, "types", "").contains("3")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Json.lng(r, "id", 0));
                o.addProperty("name", Json.str(r, "name", ""));
                o.addProperty("centerId", center);
                o.addProperty("status", 1);
                o.addProperty("types", Json.str(r, "types", ""));
                rooms.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("courses", courses);
        o.add("rooms", rooms);
        return Json.ok(o);
    }

    /** The app's CenterTrainingClass of a row of the training classes. */
    private JsonObject trainingClass(JsonObject k) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "centerId", "name", "personCount", "planCount", "relatedCourseId", "relatedCourseName", "remark"}) {
            if (k.has(key)) {
                o.add(key, k.get(key));
            }
        }
        LocalDate start = LocalDate.parse(Json.str(k, "startDate", state.today().toString()));
        LocalDate end = LocalDate.parse(Json.str(k, "endDate", state.today().toString()));
        int status = state.today().isBefore(start) ? 0 : state.today().isAfter(end) ? 2 : 1;
        o.addProperty("startDate", state.millis(start));
        o.addProperty("endDate", state.millis(end));
        o.addProperty("status", status);
        o.addProperty("statusStr", new String[]{"未开班", "已开班", "已结班"}[status]);
        o.addProperty("realPersonCount", Json.arr(k, "traineeIds").size());
        List<String> names = new ArrayList<>();
        Json.arr(k, "trainerIds").forEach(e -> names.add(trainerName(e.getAsLong())));
        o.addProperty("trainerNames", String.join("、", names));
        return o;
    }

    /** GET /api/trainingApi/{c}/relevanceClasses/{courseId}: the classes (not yet ended) that take the course. */
    private Json.Reply relevanceClasses(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        JsonArray out = new JsonArray();
        for (JsonObject k : state.table("trainingClasses")) {
            JsonObject o = trainingClass(k);
            if (state.ofCenter(k, c.pathLong(1)) && Json.lng(k, "relatedCourseId", 0) == c.pathLong(2)
                    && Json.lng(o, "status", 0) != 2) {
                out.add(o);
            }
        }
        return Json.ok(out);
    }

    /** GET /api/trainingApi/{c}/trainingTrainees/{classId | -1}: a class's trainees (-1: every trainee holding a training card), with their cards. */
    private Json.Reply trainingTrainees(StubServer.Call c) {
        long center = c.pathLong(1);
        if (!state.inCenter(center)) {
            return StubServer.notYourCenter();
        }
        List<Long> ids = new ArrayList<>();
        if (c.pathLong(2) > 0) {
            JsonObject k = state.row("trainingClasses", c.pathLong(2));
            if (k == null || !state.ofCenter(k, center)) {
                return Json.fail("班级不存在");
            }
            Json.arr(k, "traineeIds").forEach(e -> ids.add(e.getAsLong()));
        } else {
            for (JsonObject t : state.table("trainees")) {
                if (state.ofCenter(t, center) && !trainingContracts(Json.lng(t, "id", 0)).isEmpty()) {
                    ids.add(Json.lng(t, "id", 0));
                }
            }
        }
        JsonArray out = new JsonArray();
        ids.forEach(id -> out.add(centerTrainee(id, null)));
        return Json.ok(out);
    }

    /** POST /api/trainingApi/{c}/searchTrainee/{courseId}/{page} {keyword}: trainees with a card of the course, by name, pinyin or phone, a page of 20. */
    private Json.Reply searchTrainees(StubServer.Call c) {
        long center = c.pathLong(1);
        if (!state.inCenter(center)) {
            return StubServer.notYourCenter();
        }
        String key = Json.str(c.body, "keyword", "").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : state.table("trainees")) {
            long id = Json.lng(t, "id", 0);
            boolean card = trainingContracts(id).stream().anyMatch(k -> Json.lng(k, "courseId", 0) == c.pathLong(2));
            if (state.ofCenter(t, center) && card && (key.isEmpty() || Json.str(t, "name", "").contains(key)
                    || Json.str(t, "namePinyin", "").startsWith(key) || Json.str(t, "phone", "").contains(key))) {
                found.add(centerTrainee(id, null));
            }
        }
        return Json.ok(Json.page(found, c.pathLong(3), PAGE_SIZE));
    }

    /** Checks the cards of the trainees to book on the course; answers the message of the first fault, or null. */
    private String checkCards(JsonObject course, JsonArray cards, List<JsonObject> already) {
        for (JsonElement e : cards) {
            JsonObject card = e.getAsJsonObject();
            long traineeId = Json.lng(card, "traineeId", 0);
            String name = traineeName(traineeId);
            JsonObject k = state.row("classContracts", Json.lng(card, "contractId", 0));
            if (already.stream().anyMatch(m -> Json.lng(m, "traineeId", 0) == traineeId)) {
                return name + "已预约该课程";
            }
            if (k == null || Json.lng(k, "traineeId", 0) != traineeId || !Json.bool(k, "training", false)) {
                return name + "没有可用的课程卡";
            }
            if (Json.lng(k, "courseId", 0) != Json.lng(course, "id", 0)) {
                return name + "的" + Json.str(k, "courseName", "") + "卡不能预约" + Json.str(course, "courseName", "");
            }
            if (!usable(k)) {
                return name + "的课程卡已过期";
            }
            if (Json.lng(k, "remainCount", 0) <= 0) {
                return name + "的课程卡剩余次数不足";
            }
        }
        if (already.size() + cards.size() > Json.lng(course, "fixedNum", 0)) {
            return "预约人数超过课程人数上限" + Json.lng(course, "fixedNum", 0) + "人";
        }
        return null;
    }

    private void book(JsonObject i, JsonArray cards) {
        for (JsonElement e : cards) {
            JsonObject m = new JsonObject();
            m.addProperty("id", state.nextId());
            m.addProperty("instanceId", Json.lng(i, "id", 0));
            m.addProperty("traineeId", Json.lng(e.getAsJsonObject(), "traineeId", 0));
            m.addProperty("contractId", Json.lng(e.getAsJsonObject(), "contractId", 0));
            m.addProperty("status", "reserved");
            members.add(m);
        }
    }

    /** A class the course may be given to: one that takes the course and has not ended; null (the message) otherwise. */
    private String checkClass(JsonObject course, JsonObject b) {
        if (!b.has("classId") || b.get("classId").isJsonNull()) {
            return null;
        }
        JsonObject k = state.row("trainingClasses", Json.lng(b, "classId", 0));
        if (k == null || Json.lng(k, "relatedCourseId", 0) != Json.lng(course, "id", 0)) {
            return "该班级不上这门课程";
        }
        return Json.lng(trainingClass(k), "status", 0) == 2 ? "该班级已结班" : null;
    }

    /** A catalog of a plan of the course; null when none. */
    private JsonObject catalog(long catalogId) {
        for (JsonObject p : plans) {
            for (JsonElement e : Json.arr(p, "catalogs")) {
                if (Json.lng(e.getAsJsonObject(), "catalogId", 0) == catalogId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject planOf(long catalogId) {
        for (JsonObject p : plans) {
            for (JsonElement e : Json.arr(p, "catalogs")) {
                if (Json.lng(e.getAsJsonObject(), "catalogId", 0) == catalogId) {
                    return p;
                }
            }
        }
        return null;
    }

    /** POST /api/trainingApi/{c}/reserve or /api/studioApi/reserve (CourseReserveRequest): books a training-class course with its trainees; answers its id. */
    private Json.Reply reserveTraining(StubServer.Call c) {
        JsonObject b = c.body;
        long me = c.session.accountId;
        JsonObject course = state.row("trainingCourses", Json.lng(b, "courseId", 0));
        if (course == null) {
            return Json.fail("请选择课程");
        }
        LocalDateTime start = requestedStart(b);
        if (start == null) {
            return Json.fail("请选择开始时间");
        }
        if (start.isBefore(now())) {
            return Json.fail("上课时间不能早于当前时间");
        }
        String fault = checkClass(course, b);
        if (fault == null) {
            fault = checkCards(course, Json.arr(b, "traineeCards"), new ArrayList<>());
        }
        if (fault != null) {
            return Json.fail(fault);
        }
        JsonObject cat = b.has("catalogId") && !b.get("catalogId").isJsonNull() ? catalog(Json.lng(b, "catalogId", 0)) : null;
        if (b.has("catalogId") && !b.get("catalogId").isJsonNull()
                && (cat == null || Json.lng(planOf(Json.lng(b, "catalogId", 0)), "courseId", 0) != Json.lng(course, "id", 0))) {
            return Json.fail("教案不属于该课程");
        }
        long duration = Json.lng(course, "duration", 60);
        if (clashes(me, start, start.plusMinutes(duration), -1)) {
            return Json.fail("该时间段您已有其他课程");
        }
        JsonObject i = new JsonObject();
        i.addProperty("id", state.nextId());
        i.addProperty("centerId", Json.lng(course, "centerId", 0));
        i.addProperty("trainerId", me);
        i.addProperty("kind", TRAINING);
        i.addProperty("courseId", Json.lng(course, "id", 0));
        i.addProperty("status", "normal");
        i.addProperty("duration", duration);
        scheduleAt(i, b, start);
        if (cat != null) {
            i.addProperty("catalogId", Json.lng(cat, "catalogId", 0));
            i.addProperty("catalogStatus", 0);
        }
        instances.add(i);
        book(i, Json.arr(b, "traineeCards"));
        return Json.ok(new com.google.gson.JsonPrimitive(Json.lng(i, "id", 0)));
    }

    /** POST /api/trainingApi/{c}/addReservation/{instanceId} (CourseReserveRequest with traineeCards): more trainees on the course. */
    private Json.Reply addTrainees(StubServer.Call c) {
        JsonObject i = mine(c, c.pathLong(2), TRAINING);
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        if (!open(i)) {
            return Json.fail("课程已取消");
        }
        String fault = checkCards(course(i), Json.arr(c.body, "traineeCards"), membersOf(i, false));
        if (fault != null) {
            return Json.fail(fault);
        }
        book(i, Json.arr(c.body, "traineeCards"));
        if (is(i, "status", "completed")) {
            i.addProperty("status", "normal");
        }
        return Json.ok(true);
    }

    /** PUT /api/studioApi/reserve/{id} (StudioReservationUpdate): the day, time, note, reminder, room, class and plan change. */
    private Json.Reply editTraining(StubServer.Call c) {
        JsonObject i = mine(c, c.pathLong(1), TRAINING);
        JsonObject b = c.body;
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        if (!open(i) || count(i, "signed") > 0) {
            return Json.fail("课程已开始签课，不可修改");
        }
        LocalDateTime start = requestedStart(b);
        if (start == null) {
            return Json.fail("请选择开始时间");
        }
        if (!start.equals(startOf(i)) && start.isBefore(now())) {
            return Json.fail("上课时间不能早于当前时间");
        }
        JsonObject course = course(i);
        String fault = checkClass(course, b);
        if (fault != null) {
            return Json.fail(fault);
        }
        Long catalogId = b.has("catalogId") && !b.get("catalogId").isJsonNull() ? Json.lng(b, "catalogId", 0) : null;
        if (catalogId != null && catalogId != Json.lng(i, "catalogId", 0)) {
            if (Json.lng(i, "catalogStatus", 0) != 0) {
                return Json.fail("教案已开始上课，不可修改");
            }
            if (catalog(catalogId) == null || Json.lng(planOf(catalogId), "courseId", 0) != Json.lng(course, "id", 0)) {
                return Json.fail("教案不属于该课程");
            }
            i.addProperty("catalogId", catalogId);
            i.addProperty("catalogStatus", 0);
        }
        if (clashes(c.session.accountId, start, start.plusMinutes(Json.lng(i, "duration", 60)), Json.lng(i, "id", 0))) {
            return Json.fail("该时间段您已有其他课程");
        }
        scheduleAt(i, b, start);
        return Json.ok(true);
    }

    /** The start a training-class request asks (its date and startTime), or null where it names none. */
    private static LocalDateTime requestedStart(JsonObject b) {
        try {
            return LocalDate.parse(Json.str(b, "date", "")).atTime(LocalTime.parse(Json.str(b, "startTime", "")));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Puts the training-class course at the start, with the request's note, reminder, visibility, class and place. */
    private void scheduleAt(JsonObject i, JsonObject b, LocalDateTime start) {
        i.addProperty("date", start.toLocalDate().toString());
        i.addProperty("time", start.toLocalTime().toString());
        i.addProperty("comment", Json.str(b, "comment", ""));
        i.addProperty("remindType", Json.lng(b, "remindType", 0));
        i.addProperty("remindIdentity", Json.str(b, "remindIdentity", ""));
        i.addProperty("wxShow", Json.bool(b, "wxShow", false));
        if (b.has("classId") && !b.get("classId").isJsonNull()) {
            i.addProperty("classId", Json.lng(b, "classId", 0));
        }
        placeAt(i, b);
    }

    /** GET /api/studioApi/reservationDetail/{id}: the app's StudioCourseInstance. */
    private Json.Reply trainingDetail(StubServer.Call c) {
        JsonObject i = state.row("courseInstances", c.pathLong(1));
        if (i == null || Json.lng(i, "trainerId", 0) != c.session.accountId && Json.lng(i, "originTrainerId", 0) != c.session.accountId) {
            return Json.fail(NOT_FOUND);
        }
        JsonObject course = course(i);
        boolean group = is(i, "kind", GROUP);
        JsonObject o = new JsonObject();
        o.addProperty("instanceId", Json.lng(i, "id", 0));
        o.addProperty("centerId", Json.lng(i, "centerId", 0));
        o.addProperty("courseId", Json.lng(i, "courseId", 0));
        o.addProperty("courseName", Json.str(course, group ? "name" : "courseName", ""));
        o.addProperty("courseInstanceType", group ? 3 : 4);
        o.addProperty("trainerId", Json.lng(i, "trainerId", 0));
        o.addProperty("trainerName", trainerName(Json.lng(i, "trainerId", 0)));
        if (i.has("originTrainerId")) {
            o.addProperty("originTrainerName", trainerName(Json.lng(i, "originTrainerId", 0)));
        }
        o.addProperty("date", ServerState.dateOf(i).format(DateTimeFormatter.BASIC_ISO_DATE));
        o.addProperty("startTime", Json.str(i, "time"));
        o.addProperty("startTimeTs", millis(startOf(i)));
        o.addProperty("status", rowStatus(i) == 7 ? 1 : rowStatus(i));
        o.addProperty("statusStr", rowStatusStr(i));
        o.addProperty("comment", Json.str(i, "comment", ""));
        int remind = (int) Math.max(0, Math.min(Json.lng(i, "remindType", 0), REMIND_TYPES.length - 1));
        o.addProperty("remindType", remind);
        o.addProperty("remindTypeStr", REMIND_TYPES[remind]);
        o.addProperty("remindIdentity", Json.str(i, "remindIdentity", ""));
        o.addProperty("fixedNum", Json.lng(course, "fixedNum", 0));
        o.addProperty("reservedNum", membersOf(i, false).size());
        if (i.has("roomId")) {
            o.addProperty("roomId", Json.lng(i, "roomId", 0));
        }
        o.addProperty("roomName", roomName(i));
        for (String key : new String[]{"groundId", "groundSiteId", "groundName", "groundSiteName"}) {
            if (i.has(key)) {
                o.addProperty(key, Json.str(i, key));
            }
        }
        o.addProperty("groundType", i.has("groundId") ? 1 : 0);
        JsonObject k = i.has("classId") ? state.row("trainingClasses", Json.lng(i, "classId", 0)) : null;
        if (k != null) {
            o.addProperty("classId", Json.lng(k, "id", 0));
            o.addProperty("className", Json.str(k, "name", ""));
        }
        JsonObject cat = i.has("catalogId") ? catalog(Json.lng(i, "catalogId", 0)) : null;
        if (cat != null) {
            o.addProperty("catalogId", Json.lng(cat, "catalogId", 0));
            o.addProperty("catalogName", Json.str(planOf(Json.lng(cat, "catalogId", 0)), "planName", "") + "·" + Json.str(cat, "catalogName", ""));
            o.addProperty("catalogStatus", Json.lng(i, "catalogStatus", 0));
        }
        o.addProperty("wxCanShow", Json.bool(i, "wxShow", false));
        o.addProperty("editable", open(i) && count(i, "signed") == 0);
        if (i.has("trainerCheckInTs")) {
            o.addProperty("trainerCheckInTs", Json.lng(i, "trainerCheckInTs", 0));
        }
        JsonArray trainees = new JsonArray();
        membersOf(i, false).forEach(m -> trainees.add(centerTrainee(Json.lng(m, "traineeId", 0), m)));
        o.add("trainees", trainees);
        return Json.ok(o);
    }

    /** The signed-in trainer's instance of either kind. */
    private JsonObject anyMine(StubServer.Call c, long id) {
        JsonObject i = mine(c, id, TRAINING);
        return i != null ? i : mine(c, id, GROUP);
    }

    /** PUT /api/studioApi/cancelReserve/{reservationId}: one trainee's booking is cancelled. */
    private Json.Reply cancelReserve(StubServer.Call c) {
        JsonObject m = state.row("instanceMembers", c.pathLong(1));
        JsonObject i = m == null ? null : anyMine(c, Json.lng(m, "instanceId", 0));
        if (i == null) {
            return Json.fail("预约不存在");
        }
        if (is(m, "status", "signed")) {
            return Json.fail("已签课的会员不能取消预约");
        }
        if (is(m, "status", "cancelled")) {
            return Json.fail("该预约已取消");
        }
        m.addProperty("status", "cancelled");
        if (count(i, "reserved") == 0 && count(i, "signed") > 0) {
            i.addProperty("status", "completed");
        }
        return Json.ok(true);
    }

    /** PUT /api/studioApi/cancelCourse/{id}: the course is cancelled with its bookings. */
    private Json.Reply cancelCourse(StubServer.Call c) {
        JsonObject i = anyMine(c, c.pathLong(1));
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        if (is(i, "status", "cancelled")) {
            return Json.fail("课程已取消");
        }
        if (count(i, "signed") > 0) {
            return Json.fail("已有会员签课，不能取消课程");
        }
        i.addProperty("status", "cancelled");
        membersOf(i, false).forEach(m -> m.addProperty("status", "cancelled"));
        return Json.ok(true);
    }

    /** DELETE /api/studioApi/deleteCourse/{id}: the course and its bookings are removed. */
    private Json.Reply deleteCourse(StubServer.Call c) {
        JsonObject i = anyMine(c, c.pathLong(1));
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        if (count(i, "signed") > 0) {
            return Json.fail("已有会员签课，不能删除课程");
        }
        long id = Json.lng(i, "id", 0);
        members.removeIf(m -> Json.lng(m, "instanceId", 0) == id);
        instances.remove(i);
        return Json.ok(true);
    }

    /** GET /api/studioApi/getCancelReservations/{id}: the course's cancelled bookings. */
    private Json.Reply cancelledMembers(StubServer.Call c) {
        JsonObject i = anyMine(c, c.pathLong(1));
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        JsonArray out = new JsonArray();
        membersOf(i, true).stream().filter(m -> is(m, "status", "cancelled")).forEach(m -> out.add(lightTrainee(m)));
        return Json.ok(out);
    }

    /** POST /api/course/reservation/save {id, remark}: the note on one trainee's booking. */
    private Json.Reply saveRemark(StubServer.Call c) {
        JsonObject m = state.row("instanceMembers", Json.lng(c.body, "id", 0));
        if (m == null || anyMine(c, Json.lng(m, "instanceId", 0)) == null) {
            return Json.fail("预约不存在");
        }
        m.addProperty("remark", Json.str(c.body, "remark", "").trim());
        return Json.ok(true);
    }

    /** GET /api/studioApi/signUrl/{id}: the code the course's trainees scan to sign. */
    private Json.Reply signCode(StubServer.Call c) {
        JsonObject i = anyMine(c, c.pathLong(1));
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        if (is(i, "status", "cancelled")) {
            return Json.fail("课程已取消");
        }
        if (!i.has("code")) {
            i.addProperty("code", code());
        }
        JsonObject o = new JsonObject();
        o.addProperty("signCode", Json.str(i, "code"));
        o.addProperty("codeLink", "tortelin://course/scan?code=" + Json.str(i, "code"));
        return Json.ok(o);
    }

    /**
     * POST /api/training/{c}/signCourses?forceSign= {ids}: the trainer signs the chosen trainees of a training-class
     * course. Before the course starts this needs forceSign (the app asks again with it); a trainee whose card has
     * no lesson left is not signed and named in failedInfo.
     */
    private Json.Reply signCourses(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement e : Json.arr(c.body, "ids")) {
            JsonObject m = state.row("instanceMembers", e.getAsLong());
            JsonObject i = m == null ? null : mine(c, Json.lng(m, "instanceId", 0), TRAINING);
            if (i == null || !is(m, "status", "reserved")) {
                return Json.fail("预约不存在或已签课");
            }
            if (is(i, "status", "cancelled")) {
                return Json.fail("课程已取消");
            }
            if (startOf(i).isAfter(now()) && !c.queryFlag("forceSign")) {
                return Json.fail("课程尚未开始，请注意协调签课时间");
            }
            chosen.add(m);
        }
        if (chosen.isEmpty()) {
            return Json.fail("请选择签课的会员");
        }
        JsonArray failed = new JsonArray();
        for (JsonObject m : chosen) {
            String fault = sign(m);
            if (fault != null) {
                JsonObject f = new JsonObject();
                f.addProperty("traineeName", traineeName(Json.lng(m, "traineeId", 0)));
                f.addProperty("message", fault);
                failed.add(f);
            }
        }
        completeIfAllSigned(state.row("courseInstances", Json.lng(chosen.get(0), "instanceId", 0)));
        JsonObject o = new JsonObject();
        if (failed.size() > 0) {
            o.add("failedInfo", failed);
        }
        return Json.ok(o);
    }

    private void completeIfAllSigned(JsonObject i) {
        if (count(i, "reserved") == 0 && count(i, "signed") > 0) {
            i.addProperty("status", "completed");
        }
    }

    /** GET /api/studioApi/{c}/trainers: the center's trainers (the app's Account). */
    private Json.Reply trainers(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        JsonArray out = new JsonArray();
        for (ServerState.Account a : state.accounts()) {
            if (state.centers(a).stream().anyMatch(k -> Json.lng(k, "id", 0) == c.pathLong(1))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", a.id);
                o.addProperty("name", Json.str(a.profile, "name", ""));
                o.addProperty("phone", a.phone);
                o.addProperty("photo", Json.str(a.profile, "photo", ""));
                o.addProperty("personalCourse", a.personalCourse);
                o.addProperty("trainCourse", a.trainCourse);
                out.add(o);
            }
        }
        return Json.ok(out);
    }

    /** PUT /api/studioApi/{c}/{id}/changeTrainer/{trainerId}: another trainer of the center gives the course. */
    private Json.Reply changeTrainer(StubServer.Call c) {
        JsonObject i = anyMine(c, c.pathLong(2));
        ServerState.Account to = state.account(c.pathLong(3));
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        if (to == null || state.centers(to).stream().noneMatch(k -> Json.lng(k, "id", 0) == c.pathLong(1))) {
            return Json.fail("该教练不在本场馆");
        }
        if (to.id == c.session.accountId) {
            return Json.fail("您已是该课程的教练");
        }
        if (!open(i) || count(i, "signed") > 0) {
            return Json.fail("课程已开始签课，不能更换教练");
        }
        if (clashes(to.id, startOf(i), endOf(i), Json.lng(i, "id", 0))) {
            return Json.fail(Json.str(to.profile, "name", "") + "该时间段已有其他课程");
        }
        i.addProperty("originTrainerId", Json.lng(i, "trainerId", 0));
        i.addProperty("trainerId", to.id);
        return Json.ok(true);
    }

    /** Metres between two points given as longitude and latitude (the app sends GCJ-02, as the center's place is stored). */
    private static double metres(double lng1, double lat1, double lng2, double lat2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /**
     * POST /api/studioApi/{c}/(groupCourse|trainingclass)/trainerCheckInCourse/{id} {longitude, latitude}: the trainer
     * checks in for the course on the day, within the center's check-in radius.
     */
    private Json.Reply trainerCheckIn(StubServer.Call c) {
        long center = c.pathLong(1);
        JsonObject i = mine(c, c.pathLong(3), c.path.group(2).equals("groupCourse") ? GROUP : TRAINING);
        if (i == null || !state.ofCenter(i, center)) {
            return Json.fail(NOT_FOUND);
        }
        if (is(i, "status", "cancelled")) {
            return Json.fail("课程已取消");
        }
        if (i.has("trainerCheckInTs")) {
            return Json.fail("您已签到");
        }
        if (!ServerState.dateOf(i).equals(state.today())) {
            return Json.fail("只能在上课当天签到");
        }
        JsonObject place = null;
        for (JsonObject p : state.table("checkInPlaces")) {
            if (state.ofCenter(p, center)) {
                place = p;
            }
        }
        if (place == null) {
            return Json.fail("场馆未设置签到位置");
        }
        double d = metres(Json.dbl(c.body, "longitude", 0), Json.dbl(c.body, "latitude", 0),
                Json.dbl(place, "longitude", 0), Json.dbl(place, "latitude", 0));
        if (d > Json.dbl(place, "radius", 300)) {
            return Json.fail("不在场馆签到范围内，距场馆约" + Math.round(d) + "米");
        }
        i.addProperty("trainerCheckInTs", state.now());
        i.addProperty("checkInDistance", Math.round(d));
        return Json.ok(true);
    }

    // ---- course plans ------------------------------------------------------------------------

    /** GET /api/trainingApi/coursePlan/{c}/{courseId}: the course's plans (CoursePlanLight). */
    private Json.Reply coursePlans(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : plans) {
            if (state.ofCenter(p, c.pathLong(1)) && Json.lng(p, "courseId", 0) == c.pathLong(2)) {
                JsonObject o = new JsonObject();
                o.addProperty("planId", Json.lng(p, "id", 0));
                o.addProperty("planName", Json.str(p, "planName", ""));
                o.addProperty("author", Json.str(p, "author", ""));
                o.addProperty("picture", Json.str(p, "picture", ""));
                o.addProperty("catalogCount", Json.arr(p, "catalogs").size());
                o.addProperty("courseId", Json.lng(p, "courseId", 0));
                o.addProperty("courseName", Json.str(state.row("trainingCourses", Json.lng(p, "courseId", 0)), "courseName", ""));
                o.addProperty("status", 1);
                out.add(o);
            }
        }
        return Json.ok(out);
    }

    /** GET /api/trainingApi/coursePlan/{c}/catalog/{planId}: the plan's lessons (CoursePlanCatalogLight). */
    private Json.Reply catalogs(StubServer.Call c) {
        JsonObject p = state.row("coursePlans", c.pathLong(2));
        if (p == null || !state.ofCenter(p, c.pathLong(1))) {
            return Json.fail("教案不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(p, "catalogs")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("catalogId", Json.lng(k, "catalogId", 0));
            o.addProperty("catalogName", Json.str(k, "catalogName", ""));
            o.addProperty("duration", Json.lng(k, "duration", 0));
            o.addProperty("sectionCount", Json.arr(k, "sections").size());
            out.add(o);
        }
        return Json.ok(out);
    }

    /** The course's plan lesson as the app's CatalogInstance, with the instance's progress. */
    private JsonObject catalogJson(JsonObject i, JsonObject cat) {
        JsonObject plan = planOf(Json.lng(cat, "catalogId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("catalogId", Json.lng(cat, "catalogId", 0));
        o.addProperty("catalogName", Json.str(cat, "catalogName", ""));
        o.addProperty("description", Json.str(cat, "description", ""));
        o.addProperty("duration", Json.lng(cat, "duration", 0));
        o.addProperty("planName", Json.str(plan, "planName", ""));
        o.addProperty("planPicture", Json.str(plan, "picture", ""));
        o.addProperty("status", Json.lng(i, "catalogStatus", 0));
        if (i.has("planStartTs")) {
            o.addProperty("startTs", Json.lng(i, "planStartTs", 0));
        }
        if (i.has("planEndTs")) {
            o.addProperty("endTs", Json.lng(i, "planEndTs", 0));
        }
        o.add("sections", Json.arr(cat, "sections").deepCopy());
        return o;
    }

    private JsonObject catalogOf(JsonObject i) {
        return i == null || !i.has("catalogId") ? null : catalog(Json.lng(i, "catalogId", 0));
    }

    /** GET /api/trainingApi/coursePlan/{c}/instance/{id}: the plan lesson the course is taught from. */
    private Json.Reply catalogInstance(StubServer.Call c, JsonObject i) {
        i = i != null ? i : mine(c, c.pathLong(2), TRAINING);
        JsonObject cat = catalogOf(i);
        if (cat == null) {
            return Json.fail(i == null ? NOT_FOUND : "该课程未设置教案");
        }
        return Json.ok(catalogJson(i, cat));
    }

    /** PUT /api/trainingApi/coursePlan/{c}/instance/(start|complete|cancel)/{id}: the lesson is begun, finished or given up. */
    private Json.Reply runPlan(StubServer.Call c) {
        JsonObject i = mine(c, c.pathLong(3), TRAINING);
        if (catalogOf(i) == null) {
            return Json.fail(i == null ? NOT_FOUND : "该课程未设置教案");
        }
        long status = Json.lng(i, "catalogStatus", 0);
        switch (c.path.group(2)) {
            case "start":
                if (is(i, "status", "cancelled")) {
                    return Json.fail("课程已取消");
                }
                if (status != 0) {
                    return Json.fail("教案已开始上课");
                }
                if (!ServerState.dateOf(i).equals(state.today())) {
                    return Json.fail("只能在上课当天开始上课");
                }
                i.addProperty("catalogStatus", 1);
                i.addProperty("planStartTs", state.now());
                if (is(i, "status", "normal")) {
                    i.addProperty("status", "inClass");
                }
                return catalogInstance(c, i);
            case "complete":
                if (status != 1) {
                    return Json.fail("课程未在上课中");
                }
                i.addProperty("catalogStatus", 2);
                i.addProperty("planEndTs", state.now());
                break;
            default:
                if (status != 1) {
                    return Json.fail("课程未在上课中");
                }
                i.addProperty("catalogStatus", 0);
                i.remove("planStartTs");
                break;
        }
        if (is(i, "status", "inClass")) {
            i.addProperty("status", "normal");
            completeIfAllSigned(i);
        }
        return Json.ok(true);
    }

    private static JsonArray photos(JsonObject m) {
        return Json.arr(m, "commentPhotos");
    }

    /** GET /api/trainingApi/coursePlan/{c}/instance/trainee/{id}: the course's trainees with the trainer's comment on each. */
    private Json.Reply planTrainees(StubServer.Call c) {
        JsonObject i = mine(c, c.pathLong(2), TRAINING);
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : membersOf(i, false)) {
            JsonObject t = trainee(Json.lng(m, "traineeId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("traineeId", Json.lng(t, "id", 0));
            o.addProperty("traineeName", Json.str(t, "name", ""));
            o.addProperty("traineePhoto", Json.str(t, "photo", ""));
            o.addProperty("courseInstanceId", Json.lng(i, "id", 0));
            o.addProperty("reservationStatus", memberStatus(m));
            o.addProperty("commentStatus", m.has("comment") ? 1 : 0);
            o.addProperty("comment", Json.str(m, "comment", ""));
            o.add("commentPhotos", photos(m).deepCopy());
            out.add(o);
        }
        return Json.ok(out);
    }

    /** PUT /api/trainingApi/coursePlan/{c}/instance/comment/{id}/{traineeId} {comment, photos}: the trainer's comment on a trainee after the lesson. */
    private Json.Reply commentTrainee(StubServer.Call c) {
        JsonObject i = mine(c, c.pathLong(2), TRAINING);
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        if (Json.lng(i, "catalogStatus", 0) < 2) {
            return Json.fail("请先结束课程再点评");
        }
        String text = Json.str(c.body, "comment", "");
        if (text.trim().isEmpty()) {
            return Json.fail("请输入评论");
        }
        JsonObject m = memberOf(i, c.pathLong(3));
        if (m == null) {
            return Json.fail("该会员未预约本节课");
        }
        if (m.has("comment")) {
            return Json.fail("已点评过该会员");
        }
        JsonArray pics = new JsonArray();
        for (JsonElement e : Json.arr(c.body, "photos")) {
            if (e.isJsonObject()) {
                pics.add(e);
            }
        }
        m.addProperty("comment", text);
        m.add("commentPhotos", pics);
        if (membersOf(i, false).stream().allMatch(x -> x.has("comment"))) {
            i.addProperty("catalogStatus", 3);
        }
        return Json.ok(true);
    }

    /** POST /api/trainingApi/coursePlan/{c}/record/{id}/save (CourseImgAdd {fUrl, vUrl}): a photo or video taken in the lesson. */
    private Json.Reply saveRecord(StubServer.Call c) {
        JsonObject i = mine(c, c.pathLong(2), TRAINING);
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        String photo = Json.str(c.body, "fUrl", "");
        String video = Json.str(c.body, "vUrl", "");
        if (photo.isEmpty() && video.isEmpty()) {
            return Json.fail("请拍摄照片或视频");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", state.nextId());
        r.addProperty("instanceId", Json.lng(i, "id", 0));
        r.addProperty("trainerId", c.session.accountId);
        r.addProperty("fUrl", photo);
        r.addProperty("vUrl", video);
        r.addProperty("createTime", state.now());
        records.add(r);
        return Json.ok(true);
    }

    /** GET /api/trainingApi/coursePlan/{c}/record/{id}: the lesson's photos and videos, newest first. */
    private Json.Reply recordList(StubServer.Call c) {
        JsonObject i = mine(c, c.pathLong(2), TRAINING);
        if (i == null) {
            return Json.fail(NOT_FOUND);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records) {
            if (Json.lng(r, "instanceId", 0) == Json.lng(i, "id", 0)) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject r) -> r.has("createTime") ? Json.lng(r, "createTime", 0)
                : state.millis(ServerState.dateOf(r))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : list) {
            JsonObject o = new JsonObject();
            o.addProperty("fId", Json.lng(r, "id", 0));
            o.addProperty("fUrl", Json.str(r, "fUrl", ""));
            o.addProperty("vUrl", Json.str(r, "vUrl", ""));
            out.add(o);
        }
        return Json.ok(out);
    }

    // ---- the trainer's common comments -------------------------------------------------------

    private Json.Reply commonComments(StubServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject k : comments) {
            if (Json.lng(k, "trainerId", 0) == c.session.accountId) {
                JsonObject o = k.deepCopy();
                o.addProperty("status", 1);
                o.addProperty("bizType", Json.lng(k, "bizType", 1));
                out.add(o);
            }
        }
        return Json.ok(out);
    }

    /** POST /api/comments/saveComment {commentId?, bizType, content}: a new common comment, or a changed one. */
    private Json.Reply saveCommonComment(StubServer.Call c) {
        String text = Json.str(c.body, "content", "").trim();
        if (text.isEmpty()) {
            return Json.fail("请输入内容");
        }
        JsonObject k;
        if (c.body.has("commentId")) {
            k = state.row("commonComments", Json.lng(c.body, "commentId", 0));
            if (k == null || Json.lng(k, "trainerId", 0) != c.session.accountId) {
                return Json.fail("评语不存在");
            }
        } else {
            k = new JsonObject();
            k.addProperty("id", state.nextId());
            k.addProperty("trainerId", c.session.accountId);
            k.addProperty("bizType", Json.lng(c.body, "bizType", 1));
            comments.add(k);
        }
        k.addProperty("comment", text);
        return Json.ok(true);
    }

    private Json.Reply deleteCommonComment(StubServer.Call c) {
        JsonObject k = state.row("commonComments", c.pathLong(1));
        if (k == null || Json.lng(k, "trainerId", 0) != c.session.accountId) {
            return Json.fail("评语不存在");
        }
        comments.remove(k);
        return Json.ok(true);
    }

    // ---- the trainee's phone -----------------------------------------------------------------

    /**
     * POST /stub/trainee/classScan {code, traineeId}: a booked trainee scans the course's code. A small-group course
     * whose trainer confirms the start begins with the first scan (the trainer's app hears new_private_course_start);
     * a later scan, or any scan of a course that starts by itself, signs the trainee (new_private_course_sign).
     */
    private Json.Reply traineeScan(StubServer.Call c) {
        String code = Json.str(c.body, "code", "");
        JsonObject i = null;
        for (JsonObject x : instances) {
            if (!code.isEmpty() && code.equals(Json.str(x, "code", null))) {
                i = x;
            }
        }
        if (i == null || !open(i)) {
            return Json.fail("二维码已失效");
        }
        JsonObject m = memberOf(i, Json.lng(c.body, "traineeId", 0));
        if (m == null) {
            return Json.fail("您未预约本节课");
        }
        long trainer = Json.lng(i, "trainerId", 0);
        JsonObject course = course(i);
        if (is(i, "kind", GROUP) && is(i, "status", "normal") && Json.bool(course, "trainerConfirmStart", false)) {
            i.addProperty("status", "inClass");
            JsonObject payload = new JsonObject();
            payload.addProperty("courseInstanceId", Json.lng(i, "id", 0));
            state.publishToTrainer(trainer, "new_private_course_start", payload);
            return Json.ok(true);
        }
        if (!is(m, "status", "reserved")) {
            return Json.fail("您已签课");
        }
        String fault = sign(m);
        if (fault != null) {
            return Json.fail(fault);
        }
        completeIfAllSigned(i);
        JsonObject payload = new JsonObject();
        payload.addProperty("reservationId", Json.lng(m, "id", 0));
        state.publishToTrainer(trainer, "new_private_course_sign", payload);
        return Json.ok(true);
    }
}

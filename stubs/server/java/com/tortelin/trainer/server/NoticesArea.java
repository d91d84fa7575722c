/*
 * Stand-in for the app's server (which can't be had here): the routes of one area of jobs, over
 * the shared state of ServerState, seeded from its own file seed-notices.json: the trainer's
 * notifications, new private reservations, trainees asking for a program, approvals (card, course
 * and substitute) and unpaid course orders. The tables it reads and writes are described in
 * seed-notices.json's "_comment".
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class NoticesArea {
    static final int PAGE_SIZE = 20;
    /** The app's ApprovalStatus, by value. */
    private static final List<String> APPROVAL_STATUS = Arrays.asList("pending", "passed", "refused", "recalled", "delivered");
    /** The app's ApprovalLogType, by value. */
    private static final List<String> LOG_TYPES = Arrays.asList("submit", "pass", "refuse", "recall", "deliver", "comment");
    /** The app's CourseSubstituteType, from 1. */
    private static final String[] SUBSTITUTE_TYPES = {"常规代课", "互推代课", "首节代课", "主管代课"};
    /** An order's status, from the app's SaleCourseStatus -5 (recalled) to 0 (unpaid); paid ones are 1. */
    private static final List<String> ORDER_STATUS = Arrays.asList("recalled", "refused", "approving", "cart", "", "unpaid", "paid");
    private static final int SUBSTITUTE = 3;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final ServerState state;

    NoticesArea(ServerState state) {
        this.state = state;
        state.seed("seed-notices.json");
    }

    void routes(StubServer server) {
        StubServer.Access session = StubServer.Access.SESSION;
        server.route("GET", "/api/userNotification/trainer/getNotifications/(\\d+)/(\\d+)", session,
                c -> state.inCenter(c.pathLong(1)) ? notifications(c.session.accountId, c.pathLong(1), (int) c.pathLong(2)) : StubServer.notYourCenter());
        server.route("POST", "/api/userNotification/status/(\\d+)/(\\d+)", session,
                c -> notificationStatus(c.session.accountId, c.pathLong(1), c.pathLong(2)));
        server.route("POST", "/api/userNotification/batch/delete", session,
                c -> deleteNotifications(c.session.accountId, Json.arr(c.body, "notificationIds")));
        server.route("GET", "/api/course/unreadPrivateReservations", session, c -> unreadReservations(c.session.accountId, c.session.centerId));
        server.route("GET", "/api/trainer/traineeswithoutprogram", session, c -> programRequests(c.session.accountId, c.session.centerId, 0, true));
        server.route("GET", "/api/trainer/traineeswithoutprogram/(\\d+)", session,
                c -> programRequests(c.session.accountId, c.session.centerId, (int) c.pathLong(1), false));
        server.route("POST", "/api/trainerApp/objective/read/(\\d+)", session, c -> readProgramRequest(c.session.accountId, c.pathLong(1)));

        server.route("POST", "/api/weex/substitute/(\\d+)/MyApprovalList", session,
                c -> state.inCenter(c.pathLong(1)) ? approvals(c.session.accountId, c.pathLong(1), c.body) : StubServer.notYourCenter());
        server.route("GET", "/api/weex/(\\d+)/(\\d+)/detail", session,
                c -> state.inCenter(c.pathLong(1)) ? approvalDetail(c.session.accountId, c.pathLong(1), c.pathLong(2)) : StubServer.notYourCenter());
        server.route("GET", "/api/weex/substitute/(\\d+)/detail/(\\d+)", session,
                c -> state.inCenter(c.pathLong(1)) ? approvalDetail(c.session.accountId, c.pathLong(1), c.pathLong(2)) : StubServer.notYourCenter());
        server.route("PUT", "/api/weex/(\\d+)/(pass|refuse|recall|comment)", session,
                c -> act(c.session.accountId, c.pathLong(1), c.path.group(2), 0, Json.str(c.body, "content", "")));
        server.route("PUT", "/api/weex/(\\d+)/deliver/(\\d+)", session,
                c -> act(c.session.accountId, c.pathLong(1), "deliver", c.pathLong(2), Json.str(c.body, "content", "")));
        server.route("GET", "/api/weex/(\\d+)/approvalerList/(\\d+)", session,
                c -> state.inCenter(c.pathLong(1)) ? approvers(c.session.accountId, c.pathLong(1), (int) c.pathLong(2)) : StubServer.notYourCenter());
        // The substitute screens always send type 1 here (ApprovalSubstitueRequest): the list is of substitute approvers.
        server.route("GET", "/api/weex/substitute/(\\d+)/approvalerList/(\\d+)", session,
                c -> state.inCenter(c.pathLong(1)) ? approvers(c.session.accountId, c.pathLong(1), SUBSTITUTE) : StubServer.notYourCenter());

        server.route("GET", "/api/weex/unPayCourses/(\\d+)", session,
                c -> state.inCenter(c.pathLong(1)) ? unpaidCourses(c.session.accountId, c.pathLong(1)) : StubServer.notYourCenter());
    }

    // ---- notifications -----------------------------------------------------------------------

    private Json.Reply notifications(long me, long centerId, int page) {
        List<JsonObject> mine = rows("notifications", n -> Json.lng(n, "trainerId", 0) == me && state.ofCenter(n, centerId));
        mine.sort(Comparator.comparingLong(this::created).reversed());
        JsonArray data = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(mine.size(), (page + 1) * PAGE_SIZE); i++) {
            JsonObject n = mine.get(i);
            JsonObject trainee = trainee(Json.lng(n, "traineeId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(n, "id", 0));
            o.addProperty("toUserId", me);
            o.addProperty("userId", Json.lng(n, "traineeId", 0));
            o.addProperty("username", Json.str(trainee, "name", ""));
            o.addProperty("userPhone", Json.str(trainee, "phone", ""));
            o.addProperty("userPhoto", Json.str(trainee, "photo", ""));
            o.addProperty("status", Json.bool(n, "read", false) ? 1 : 0);
            o.addProperty("eventType", Json.lng(n, "eventType", 0));
            o.addProperty("eventTypeStr", Json.str(n, "title", ""));
            o.addProperty("createTime", Instant.ofEpochMilli(created(n)).atZone(ZoneId.systemDefault()).format(TIME));
            data.add(o);
        }
        return inPage(mine.size(), (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE, PAGE_SIZE, data);
    }

    /** The app's UserNotificationStatus: 0 unread, 1 read, 2 deleted. */
    private Json.Reply notificationStatus(long me, long id, long status) {
        JsonObject n = state.row("notifications", id);
        if (n == null || Json.lng(n, "trainerId", 0) != me) {
            return Json.fail("通知不存在");
        }
        if (status == 2) {
            state.table("notifications").remove(n);
        } else if (status == 0 || status == 1) {
            n.addProperty("read", status == 1);
        } else {
            return Json.fail("通知状态错误");
        }
        return Json.ok(true);
    }

    private Json.Reply deleteNotifications(long me, JsonArray ids) {
        if (ids.size() == 0) {
            return Json.fail("请选择删除项");
        }
        Set<Long> chosen = new HashSet<>();
        ids.forEach(e -> chosen.add(e.getAsLong()));
        state.table("notifications").removeIf(n -> Json.lng(n, "trainerId", 0) == me && chosen.contains(Json.lng(n, "id", 0)));
        return Json.ok(true);
    }

    // ---- new private reservations and program requests ---------------------------------------

    /** The trainer's bookings not yet read (as ServerState.notificationCount counts them), soonest first. */
    private Json.Reply unreadReservations(long me, long centerId) {
        List<JsonObject> unread = rows("reservations", r -> Json.lng(r, "trainerId", 0) == me && state.ofCenter(r, centerId)
                && Json.bool(r, "unread", false) && !"cancelled".equals(Json.str(r, "status")));
        unread.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "date")).thenComparing(r -> Json.str(r, "time", "")));
        JsonArray out = new JsonArray();
        for (JsonObject r : unread) {
            JsonObject trainee = trainee(Json.lng(r, "traineeId", 0));
            LocalTime start = LocalTime.parse(Json.str(r, "time", "09:00"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(r, "id", 0));
            o.addProperty("courseName", courseName(r));
            o.addProperty("traineeId", Json.lng(r, "traineeId", 0));
            o.addProperty("traineeName", Json.str(trainee, "name", ""));
            o.addProperty("traineePhone", Json.str(trainee, "phone", ""));
            o.addProperty("traineePhoto", Json.str(trainee, "photo", ""));
            o.addProperty("trainerName", name(me));
            o.addProperty("date", Json.str(r, "date"));
            o.addProperty("startTime", start.toString());
            o.addProperty("endTime", start.plusMinutes(60).toString());
            o.addProperty("duration", 60);
            // the app's CourseReservationStatus: 1 booked, 2 signed
            boolean done = "completed".equals(Json.str(r, "status"));
            o.addProperty("status", done ? 2 : 1);
            o.addProperty("statusStr", done ? "已签课" : "已预约");
            o.addProperty("courseInstanceType", 1);
            o.addProperty("isTrainerRead", false);
            out.add(o);
        }
        return Json.ok(out);
    }

    /** The trainer's trainees who asked for a program (requestProgram, unread) or did before (an objective, read). */
    private List<JsonObject> programRequesters(long me, long centerId) {
        List<JsonObject> out = rows("trainees", t -> Json.lng(t, "trainerId", 0) == me && state.ofCenter(t, centerId)
                && (Json.bool(t, "requestProgram", false) || t.has("objective")));
        out.sort(Comparator.comparingLong((JsonObject t) -> objectiveTime(objective(t))).reversed());
        return out;
    }

    /** A trainee's program request; one without its details gets a plain one, kept so that it stays listed once read. */
    private JsonObject objective(JsonObject trainee) {
        if (!trainee.has("objective")) {
            JsonObject o = new JsonObject();
            o.addProperty("targetName", "训练计划");
            o.addProperty("createTime", state.now());
            trainee.add("objective", o);
        }
        return trainee.getAsJsonObject("objective");
    }

    private long objectiveTime(JsonObject objective) {
        return objective.has("createTime") ? Json.lng(objective, "createTime", 0)
                : state.millis(state.today().minusDays(Json.lng(objective, "daysAgo", 0))) + 9 * 3600_000L;
    }

    /** Page 0 (the first route) as TraineeWithoutProgram, later pages as a bare list of Trainee. */
    private Json.Reply programRequests(long me, long centerId, int page, boolean first) {
        List<JsonObject> all = programRequesters(me, centerId);
        JsonArray items = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) {
            JsonObject t = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(t, "id", 0));
            o.addProperty("name", Json.str(t, "name", ""));
            o.addProperty("phone", Json.str(t, "phone", ""));
            JsonObject account = new JsonObject();
            account.addProperty("name", Json.str(t, "name", ""));
            account.addProperty("photo", Json.str(t, "photo", ""));
            o.add("account", account);
            JsonObject objective = objective(t).deepCopy();
            objective.remove("daysAgo");
            objective.addProperty("createTime", objectiveTime(objective(t)));
            objective.addProperty("isRead", !Json.bool(t, "requestProgram", false));
            o.add("objective", objective);
            items.add(o);
        }
        if (!first) {
            return Json.ok(items);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalElements", all.size());
        data.addProperty("totalPages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("pageItems", items);
        return Json.ok(data);
    }

    /** {id}: the app sends the trainee's id (ApplyProgramActivity); an objective's id is taken too. */
    private Json.Reply readProgramRequest(long me, long id) {
        JsonObject trainee = state.row("trainees", id);
        if (trainee == null) {
            trainee = first("trainees", t -> t.has("objective") && Json.lng(objective(t), "id", -1) == id);
        }
        if (trainee == null || Json.lng(trainee, "trainerId", 0) != me) {
            return Json.fail("学员不存在");
        }
        objective(trainee);
        trainee.addProperty("requestProgram", false);
        return Json.ok(true);
    }

    // ---- approvals ---------------------------------------------------------------------------

    private Json.Reply approvals(long me, long centerId, JsonObject body) {
        boolean mine = Json.bool(body, "isApproval", false);
        LocalDate from;
        LocalDate to;
        try {
            from = day(Json.str(body, "startDate"), false);
            to = day(Json.str(body, "endDate"), true);
        } catch (DateTimeParseException e) {
            return Json.http(400, "日期格式错误");
        }
        List<JsonObject> found = rows("approvals", ap -> {
            int type = (int) Json.lng(ap, "type", 1);
            LocalDate day = Instant.ofEpochMilli(created(ap)).atZone(ZoneId.systemDefault()).toLocalDate();
            return Json.lng(ap, "centerId", centerId) == centerId
                    && Json.lng(ap, mine ? "approverId" : "originatorId", 0) == me
                    && (!body.has("approvalStatus") || Json.lng(body, "approvalStatus", -1) == status(ap))
                    // the type filter's "合同审批" (a card) stands for every contract approval: card, course, training
                    && (!body.has("approvalType") || (Json.lng(body, "approvalType", -1) == SUBSTITUTE) == (type == SUBSTITUTE))
                    && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
        });
        found.sort(Comparator.comparingLong(this::created).reversed());
        JsonArray out = new JsonArray();
        found.forEach(ap -> out.add(light(ap, me)));
        return Json.ok(out);
    }

    /** A date of the filter: yyyy-MM-dd, or yyyy-MM for the whole month; null when not given. */
    private static LocalDate day(String text, boolean end) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        if (text.length() == 7) {
            LocalDate first = LocalDate.parse(text + "-01");
            return end ? first.plusMonths(1).minusDays(1) : first;
        }
        return LocalDate.parse(text);
    }

    private int status(JsonObject ap) {
        return Math.max(0, APPROVAL_STATUS.indexOf(Json.str(ap, "status", "pending")));
    }

    /** The order an approval is about (course and card approvals), or null. */
    private JsonObject order(JsonObject ap) {
        return ap.has("orderId") ? state.row(Json.str(ap, "orderTable", "courseOrders"), Json.lng(ap, "orderId", 0)) : null;
    }

    /** The approval's fields over its order's, so that either may carry what is shown. */
    private JsonObject merged(JsonObject ap) {
        JsonObject order = order(ap);
        JsonObject m = order == null ? new JsonObject() : order.deepCopy();
        ap.entrySet().forEach(f -> m.add(f.getKey(), f.getValue()));
        return m;
    }

    /** The approval as the app's ApprovalLight, seen by the trainer me. */
    private JsonObject light(JsonObject ap, long me) {
        long originator = Json.lng(ap, "originatorId", 0);
        long approver = Json.lng(ap, "approverId", 0);
        int type = (int) Json.lng(ap, "type", 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.lng(ap, "id", 0));
        o.addProperty("type", type);
        o.addProperty("approvalType", type);
        o.addProperty("status", status(ap));
        o.addProperty("centerId", Json.lng(ap, "centerId", Json.lng(state.center(), "id", 0)));
        o.addProperty("centerName", Json.str(state.centerOf(ap), "name"));
        o.addProperty("createTime", created(ap));
        o.addProperty("updateTime", Json.lng(ap, "updateTime", created(ap)));
        o.addProperty("originatorId", originator);
        o.addProperty("approverId", approver);
        o.addProperty("approverAccountId", approver);
        o.addProperty("approverName", name(approver));
        o.addProperty("content", Json.str(ap, "content", ""));
        o.addProperty("passContent", Json.str(ap, "passContent", ""));
        long other = me == approver ? originator : approver;
        o.addProperty("operatorName", name(other));
        o.addProperty("operatorImg", photo(other));
        // what is new to each: a pending approval to its approver, a decided one to its originator, until they open it
        boolean pending = status(ap) == 0;
        o.addProperty("approverShowTip", !Json.bool(ap, "approverSeen", !pending));
        o.addProperty("originatorShowTip", !Json.bool(ap, "originatorSeen", pending));
        if (type == SUBSTITUTE) {
            JsonObject r = state.row("reservations", Json.lng(ap, "reservationId", 0));
            JsonObject trainee = trainee(Json.lng(r, "traineeId", 0));
            int kind = (int) Math.max(1, Math.min(SUBSTITUTE_TYPES.length, Json.lng(ap, "substituteType", 1)));
            o.addProperty("goodsName", r == null ? "" : courseName(r));
            o.addProperty("reservationTime", r == null ? "" : Json.str(r, "date") + " " + Json.str(r, "time", ""));
            o.addProperty("trainerName", name(Json.lng(ap, "trainerId", Json.lng(r, "trainerId", originator))));
            o.addProperty("newTrainerName", name(Json.lng(ap, "newTrainerId", 0)));
            o.addProperty("substituteType", kind);
            o.addProperty("substituteTypeDesc", SUBSTITUTE_TYPES[kind - 1]);
            o.addProperty("memberId", Json.lng(trainee, "id", 0));
            o.addProperty("memberName", Json.str(trainee, "name", ""));
            JsonArray members = new JsonArray();
            if (trainee != null) {
                JsonObject member = new JsonObject();
                member.addProperty("id", Json.lng(trainee, "id", 0));
                member.addProperty("name", Json.str(trainee, "name", ""));
                member.addProperty("photo", Json.str(trainee, "photo", ""));
                members.add(member);
            }
            o.add("members", members);
            return o;
        }
        JsonObject m = merged(ap);
        JsonObject trainee = trainee(Json.lng(m, "traineeId", 0));
        int free = (int) Json.lng(m, "freeCount", 0);
        o.addProperty("memberId", Json.lng(m, "traineeId", 0));
        o.addProperty("memberName", Json.str(trainee, "name", ""));
        o.addProperty("goodsName", Json.str(m, "goodsName", Json.str(m, "courseName", "")));
        o.addProperty("total", Json.str(m, "total", amount(Json.dbl(m, "amount", 0))));
        o.addProperty("give", Json.str(m, "give", free > 0 ? String.valueOf(free) : ""));
        o.addProperty("giveType", Json.lng(m, "giveType", 1));
        o.addProperty("periodType", Json.lng(m, "periodType", 1));
        o.addProperty("courseType", Json.lng(m, "courseType", 1));
        o.addProperty("count", Json.lng(m, "count", 0));
        o.addProperty("courseBuyUnitPrice", Json.dbl(m, "courseBuyUnitPrice", 0));
        return o;
    }

    /** Money as the app's totals show it: 3280.0 as "3280". */
    private static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Json.money(v));
    }

    /** The approval's ApprovalDetail: card, course or substitute, with its log and approver. */
    private Json.Reply approvalDetail(long me, long centerId, long id) {
        JsonObject ap = state.row("approvals", id);
        if (ap == null || Json.lng(ap, "centerId", centerId) != centerId) {
            return Json.fail("审批不存在");
        }
        if (me == Json.lng(ap, "approverId", 0)) {
            ap.addProperty("approverSeen", true);
        }
        if (me == Json.lng(ap, "originatorId", 0)) {
            ap.addProperty("originatorSeen", true);
        }
        int type = (int) Json.lng(ap, "type", 1);
        long approver = Json.lng(ap, "approverId", 0);
        JsonObject rule = approverRow(approver);
        JsonObject approvaler = approvaler(approver);
        approvaler.addProperty("centerId", centerId);
        approvaler.addProperty("approvalType", type);
        if (rule != null) {
            copy(rule, approvaler, "minAmountLimit", "maxFreeCountLimit", "maxFreeDayLimit", "maxFreeAmountLimit");
        }
        JsonObject d = new JsonObject();
        JsonObject light = light(ap, me);
        d.add("approval", light);
        d.add("approvaler", approvaler);
        d.addProperty("approvalerPhone", phone(approver));
        JsonArray logs = new JsonArray();
        for (JsonElement e : logs(ap)) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            long operator = Json.lng(entry, "operatorId", 0);
            entry.addProperty("approvalId", id);
            entry.addProperty("approvalType", type);
            entry.addProperty("centerId", centerId);
            entry.addProperty("operatorName", name(operator));
            entry.addProperty("operatorImg", photo(operator));
            logs.add(entry);
        }
        d.add("approvalLog", logs);
        JsonObject m = merged(ap);
        if (type == SUBSTITUTE) {
            d.add("substituteInfo", light);
        } else if (type == 1) {
            JsonObject contract = new JsonObject();
            copy(m, contract, "amount", "effectiveNum", "cardEffectiveDays", "notes", "activateMode", "activatedInDays",
                    "effectiveStartDate", "effectiveEndDate", "periodType", "buyPeriodOfTimeValue", "couponDeductionAmount", "rightsAmount");
            contract.addProperty("freeGiven", Json.lng(m, "freeGiven", Json.lng(m, "give", 0)));
            contract.addProperty("activateMode", Json.lng(m, "activateMode", 1));
            d.add("contract", contract);
            d.addProperty("cardType", Json.lng(m, "cardType", 3));
            d.addProperty("cardEffectiveDays", Json.lng(m, "cardEffectiveDays", 0));
            d.addProperty("availableCount", Json.lng(m, "availableCount", 0));
            d.addProperty("isFixed", Json.bool(m, "isFixed", true));
            JsonArray centers = new JsonArray();
            centers.add(state.center());
            d.add("usableCenters", centers);
        } else {
            JsonObject order = order(ap);
            d.add("preCourse", order == null ? new JsonObject() : courseOrder(order));
        }
        if (m.has("standardPrice")) {
            d.addProperty("standardPrice", Json.dbl(m, "standardPrice", 0));
        }
        return Json.ok(d);
    }

    /** The approval's log, made on first use from what a seed row says (its start and, when decided, its decision). */
    private JsonArray logs(JsonObject ap) {
        if (!ap.has("logs")) {
            JsonArray logs = new JsonArray();
            logs.add(logEntry("submit", Json.lng(ap, "originatorId", 0), Json.str(ap, "content", ""), created(ap), 0));
            String status = Json.str(ap, "status", "pending");
            if (APPROVAL_STATUS.indexOf(status) > 0) {
                long by = Json.lng(ap, "recalled".equals(status) ? "originatorId" : "approverId", 0);
                String type = LOG_TYPES.get(APPROVAL_STATUS.indexOf(status));
                logs.add(logEntry(type, by, Json.str(ap, "passContent", ""), Json.lng(ap, "updateTime", created(ap) + 3600_000L), 0));
            }
            ap.add("logs", logs);
        }
        return ap.getAsJsonArray("logs");
    }

    private JsonObject logEntry(String type, long operator, String content, long time, long receiver) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", state.nextId());
        entry.addProperty("type", LOG_TYPES.indexOf(type));
        entry.addProperty("operatorId", operator);
        entry.addProperty("content", content);
        entry.addProperty("createTime", time);
        if (receiver != 0) {
            entry.addProperty("receiverId", receiver);
        }
        return entry;
    }

    /**
     * pass / refuse / deliver (the approver), recall (the originator, while pending) and comment (either):
     * logged, and a decision carries on to what was asked for (see seed-notices.json).
     */
    private Json.Reply act(long me, long id, String action, long target, String content) {
        JsonObject ap = state.row("approvals", id);
        if (ap == null) {
            return Json.fail("审批不存在");
        }
        long originator = Json.lng(ap, "originatorId", 0);
        long approver = Json.lng(ap, "approverId", 0);
        boolean pending = "pending".equals(Json.str(ap, "status", "pending"));
        if (action.equals("comment")) {
            if (me != approver && me != originator) {
                return Json.fail("您不是该审批的发起人或审批人");
            }
        } else if (action.equals("recall")) {
            if (me != originator) {
                return Json.fail("只有发起人可以撤销审批");
            }
        } else if (me != approver) {
            return Json.fail("您不是该审批的审批人");
        }
        if (!pending && !action.equals("comment")) {
            return Json.fail("该审批已处理");
        }
        if (action.equals("deliver") && (target == approver || target == originator || !approves(approverRow(target), Json.lng(ap, "type", 1)))) {
            return Json.fail("请选择其他审批人");
        }
        logs(ap).add(logEntry(action, me, content, state.now(), target));
        ap.addProperty("updateTime", state.now());
        if (action.equals("deliver")) {
            ap.addProperty("approverId", target);
            ap.addProperty("approverSeen", false);
            return Json.ok(true);
        }
        // the other party has something new to read
        ap.addProperty(me == approver ? "originatorSeen" : "approverSeen", false);
        if (!action.equals("comment")) {
            ap.addProperty("status", APPROVAL_STATUS.get(LOG_TYPES.indexOf(action)));
            ap.addProperty("passContent", content);
            carryOut(ap);
        }
        return Json.ok(true);
    }

    /**
     * What a decision does: a passed substitute hands the booking to the new trainer (as a new, unread
     * booking of theirs); the order of a card or course approval becomes unpaid when passed, else refused or recalled.
     */
    private void carryOut(JsonObject ap) {
        String status = Json.str(ap, "status");
        JsonObject r = state.row("reservations", Json.lng(ap, "reservationId", 0));
        if (Json.lng(ap, "type", 1) == SUBSTITUTE && "passed".equals(status) && r != null) {
            ap.addProperty("trainerId", Json.lng(r, "trainerId", 0));
            r.addProperty("oriTrainerId", Json.lng(r, "trainerId", 0));
            r.addProperty("trainerId", Json.lng(ap, "newTrainerId", 0));
            r.addProperty("substitute", true);
            r.addProperty("unread", true);
        }
        JsonObject order = order(ap);
        if (order != null) {
            order.addProperty("status", "passed".equals(status) ? "unpaid" : status);
        }
    }

    private JsonObject approverRow(long accountId) {
        return first("approvalers", a -> Json.lng(a, "accountId", 0) == accountId);
    }

    /** An approver as the app's Approvaler: the account, its name and photo. */
    private JsonObject approvaler(long accountId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", accountId);
        o.addProperty("accountId", accountId);
        o.addProperty("name", name(accountId));
        o.addProperty("img", photo(accountId));
        return o;
    }

    /** Whether an approver (an approvalers row) may approve approvals of this type. */
    private static boolean approves(JsonObject rule, long type) {
        return rule != null && Json.arr(rule, "types").contains(new JsonPrimitive(type));
    }

    /** Who may approve this type of approval in the center, but the trainer asking (the app's Approvaler). */
    private Json.Reply approvers(long me, long centerId, int type) {
        JsonArray out = new JsonArray();
        for (JsonObject a : rows("approvalers", a -> offered(a, me, centerId, type))) {
            out.add(approvaler(Json.lng(a, "accountId", 0)));
        }
        return Json.ok(out);
    }

    /** Whether the center's list of approvers of this type offers this approvalers row to the trainer asking. */
    static boolean offered(JsonObject a, long me, long centerId, int type) {
        return Json.lng(a, "accountId", 0) != me && Json.lng(a, "centerId", centerId) == centerId && approves(a, type);
    }

    // ---- unpaid course orders ----------------------------------------------------------------

    private Json.Reply unpaidCourses(long me, long centerId) {
        List<JsonObject> unpaid = rows("courseOrders", o -> Json.lng(o, "centerId", centerId) == centerId && Json.lng(o, "trainerId", 0) == me
                && "unpaid".equals(Json.str(o, "status")));
        unpaid.sort(Comparator.comparingLong(this::created).reversed());
        JsonArray data = new JsonArray();
        unpaid.forEach(o -> data.add(courseOrder(o)));
        return inPage(unpaid.size(), unpaid.isEmpty() ? 0 : 1, Math.max(1, unpaid.size()), data);
    }

    /** A courseOrders row as the app's PrePrivateCourse. */
    private JsonObject courseOrder(JsonObject order) {
        JsonObject o = order.deepCopy();
        for (String key : new String[]{"date", "day", "dayOffset", "monthOffset", "time", "centerId"}) {
            o.remove(key);
        }
        JsonObject trainee = trainee(Json.lng(order, "traineeId", 0));
        o.addProperty("status", ORDER_STATUS.indexOf(Json.str(order, "status", "unpaid")) - 5);
        o.addProperty("createdTs", created(order));
        o.addProperty("createTime", created(order));
        o.addProperty("traineeName", Json.str(trainee, "name", ""));
        o.addProperty("photo", Json.str(trainee, "photo", ""));
        o.addProperty("trainerName", name(Json.lng(order, "trainerId", 0)));
        o.addProperty("personalTrainerName", name(Json.lng(order, "personalTrainerId", Json.lng(order, "trainerId", 0))));
        o.addProperty("isTrainingCourse", Json.bool(order, "isTrainingCourse", false));
        return o;
    }

    // ---- shared lookups ----------------------------------------------------------------------

    /** When a row was made: its createTime (millis), else its date and time (HH:mm, 09:00 when not given). */
    private long created(JsonObject row) {
        if (row.has("createTime") && row.get("createTime").getAsJsonPrimitive().isNumber()) {
            return Json.lng(row, "createTime", 0);
        }
        LocalDate date = row.has("date") ? ServerState.dateOf(row) : state.today();
        return state.millis(date) + LocalTime.parse(Json.str(row, "time", "09:00")).toSecondOfDay() * 1000L;
    }

    private JsonObject trainee(long id) {
        return state.row("trainees", id);
    }

    /** A booking's course: its own name, else its contract's (contractId, else the trainee's of this trainer and kind), else by its kind. */
    private String courseName(JsonObject reservation) {
        JsonObject contract = state.row("courseContracts", Json.lng(reservation, "contractId", 0));
        long trainer = Json.lng(reservation, "oriTrainerId", Json.lng(reservation, "trainerId", 0));
        if (contract == null) {
            contract = first("courseContracts", c -> Json.lng(c, "traineeId", 0) == Json.lng(reservation, "traineeId", -1)
                    && Json.lng(c, "trainerId", 0) == trainer && Json.str(c, "courseType", "").equals(Json.str(reservation, "courseType")));
        }
        String byKind = "free".equals(Json.str(reservation, "courseType")) ? "体验课" : "私教课";
        return Json.str(reservation, "courseName", contract == null ? byKind : Json.str(contract, "courseName", byKind));
    }

    /** A trainer's (or another approver's) name, photo and phone. */
    private String name(long accountId) {
        return person(accountId, a -> Json.str(a.profile, "name", ""), "name");
    }

    private String photo(long accountId) {
        return person(accountId, a -> Json.str(a.profile, "photo", ""), "img");
    }

    private String phone(long accountId) {
        return person(accountId, a -> a.phone, "phone");
    }

    /** What a trainer's account holds, else what the approvalers row of that account (or else the teamTrainers row of that id) holds under approverKey. */
    private String person(long accountId, Function<ServerState.Account, String> ofTrainer, String approverKey) {
        ServerState.Account a = state.account(accountId);
        JsonObject row = approverRow(accountId);
        return a != null ? ofTrainer.apply(a) : Json.str(row != null ? row : state.row("teamTrainers", accountId), approverKey, "");
    }

    /** The rows of a table that hold to the test, in the table's order. */
    private List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        return state.table(table).stream().filter(test).collect(Collectors.toCollection(ArrayList::new));
    }

    /** The first row of a table that holds to the test, or null. */
    private JsonObject first(String table, Predicate<JsonObject> test) {
        return state.table(table).stream().filter(test).findFirst().orElse(null);
    }

    /** Copies those of the keys that the source has. */
    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }

    /** A page of a list as the app's InPage: its rows and the counts of the whole. */
    private static Json.Reply inPage(int totalCount, int totalPages, int countPerPage, JsonArray data) {
        JsonObject inPage = new JsonObject();
        inPage.addProperty("totalCount", totalCount);
        inPage.addProperty("totalPages", totalPages);
        inPage.addProperty("countPerPage", countPerPage);
        inPage.add("data", data);
        return Json.ok(inPage);
    }
}

/*
 * Stand-in for the app's server (which can't be had here): the routes of one area of jobs, over
 * the shared state of ServerState, seeded from its own file seed-records.json: a trainee's records
 * (membership cards with their operation logs, pauses and contract, private course contracts and
 * their history, group classes with seats and bookings, body checks, health history,
 * questionnaires and bracelet activity). The tables it reads and writes are described in
 * seed-records.json's "_comment".
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class RecordsArea {
    static final int PAGE_SIZE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DAY_NUMBER = DateTimeFormatter.BASIC_ISO_DATE;
    /** The app's MembershipCardContractStatus, by the cards table's status. */
    private static final String[][] CARD_STATUS = {{"notActivated", "0", "未开卡"}, {"active", "1", "已开卡"},
            {"paused", "2", "请假中"}, {"expired", "3", "已过期"}};
    /** The body-check values the app shows as graded items (CheckGrade), with their names and units. */
    private static final String[][] GRADES = {{"weight", "体重", "kg"}, {"bmi", "BMI", ""}, {"pbf", "体脂率", "%"},
            {"whr", "腰臀比", ""}, {"bmr", "基础代谢", "kcal"}, {"fat", "脂肪", "kg"}, {"muscle", "肌肉", "kg"},
            {"smm", "骨骼肌", "kg"}};
    private static final String[] HISTORY_FIELDS = {"height", "weight", "waistline", "hipline", "bust", "leftUpArmGirth",
            "leftThighGirth", "leftCalfGirth", "rightUpArmGirth", "rightThighGirth", "rightCalfGirth"};
    private static final String[] HISTORY_TEXT_FIELDS = {"bmi", "bmr", "bodyFatRate"};

    private final ServerState state;
    private final ZoneId zone = ZoneId.systemDefault();
    private StubServer server;

    RecordsArea(ServerState state) {
        this.state = state;
        JsonObject seed = state.seed("seed-records.json");
        // the center's trainer settings this area's screens read (the login answer carries them)
        for (Map.Entry<String, JsonElement> f : Json.obj(seed, "trainerFlags").entrySet()) {
            Json.obj(state.center(), "trainerFlags").add(f.getKey(), f.getValue());
        }
        for (JsonObject b : state.table("bodyChecks")) {
            b.addProperty("recordDate", Json.str(b, "date"));
            b.addProperty("createTs", at(ServerState.dateOf(b), "10:00"));
        }
        for (JsonObject h : state.table("healthHistory")) {
            h.addProperty("recordTs", at(ServerState.dateOf(h), Json.str(h, "time", "09:30")));
        }
        for (JsonObject q : state.table("questionnaires")) {
            q.addProperty("createTs", at(ServerState.dateOf(q), Json.str(q, "time", "10:00")));
        }
    }

    void routes(StubServer server) {
        this.server = server;
        StubServer.Access session = StubServer.Access.SESSION;
        // 59 membership cards
        server.route("GET", "/api/trainerApp/trainee/card/(\\d+)/list", session,
                c -> cards(c.pathLong(1), c.queryFlag("isTraining")));
        server.route("GET", "/api/membership/(\\d+)/contract/(\\d+)", session,
                c -> center(c, () -> cardDetail(c.pathLong(2))));
        server.route("GET", "/api/membership/cardMember/(\\d+)/(\\d+)/opLog/(\\d+)", session,
                c -> center(c, () -> cardLogs(c.pathLong(2), (int) c.pathLong(3))));
        server.route("GET", "/api/saleConsultant/member/card/pause/(\\d+)/list", session, c -> cardPauses(c.pathLong(1)));
        server.route("GET", "/web/contract/card/(\\d+)\\.pdf", StubServer.Access.PUBLIC, c -> cardPdf(c.pathLong(1)));
        // 60 private course contracts and their history
        server.route("GET", "/api/trainerApp/privateCourse/trainee/viewCourse/(\\d+)", session,
                c -> contracts(c.pathLong(1), c.queryFlag("viewAllCourse")));
        server.route("GET", "/api/trainerApp/report/traineeConsumeDetail/(\\d+)/(\\d+)/v2", session,
                c -> consumeDetail(c.pathLong(1), (int) c.pathLong(2), c.queryFlag("trainingCourse")));
        server.route("GET", "/api/trainerApp/trainee/courseHistory/(\\d+)/(\\d+)/v3", session,
                c -> reservationHistory(c.pathLong(1), (int) c.pathLong(2), c.queryFlag("trainingCourse")));
        server.route("POST", "/api/membership/(\\d+)/(\\d+)/courseLogs/(\\d+)/(\\d+)", session,
                c -> center(c, () -> courseLogs(c.pathLong(2), (int) c.pathLong(3), (int) c.pathLong(4))));
        server.route("POST", "/api/course/period/(\\d+)/list/-1", session,
                c -> center(c, () -> coursePeriods(Long.parseLong(c.query.getOrDefault("depositId", "0")))));
        server.route("GET", "/api/membership/(\\d+)/courseSharedList/(\\d+)", session,
                c -> center(c, () -> sharedList(c.pathLong(2))));
        // 61 group classes
        server.route("GET", "/api/trainee/course/(\\d+)/(\\d+)/group/reserve/history/(\\d+)", session,
                c -> center(c, () -> bookingHistory(c.pathLong(2), (int) c.pathLong(3), false)));
        server.route("GET", "/api/trainee/course/(\\d+)/(\\d+)/group/completed/history/(\\d+)", session,
                c -> center(c, () -> bookingHistory(c.pathLong(2), (int) c.pathLong(3), true)));
        server.route("PUT", "/api/center/groupCourse/(\\d+)/(\\d+)/cancelReservation", session,
                c -> center(c, () -> cancelBookings(c.pathLong(2), Json.arr(c.body, "reserveIds"))));
        server.route("POST", "/api/center/course/(\\d+)/reserved_instances", session,
                c -> center(c, () -> classInstances(c.pathLong(1), c.body)));
        server.route("GET", "/api/center/groupCourse/(\\d+)/(\\d+)/(\\d+)/(\\d+)/seatsAndCards", session,
                c -> center(c, () -> seatsAndCards(c.pathLong(3), c.pathLong(4))));
        server.route("GET", "/api/center/groupCourse/(\\d+)/getReserveList/(\\d+)", session,
                c -> center(c, () -> classTrainees(c.pathLong(2))));
        server.route("POST", "/api/center/groupCourse/(\\d+)/reserve2/(\\d+)/(\\d+)", session,
                c -> center(c, () -> book(c.session.accountId, c.pathLong(2), c.pathLong(3), c.body)));
        server.route("GET", "/api/center/course/(\\d+)/instance/(\\d+)/arrangement", session,
                c -> center(c, () -> arrangement(c.pathLong(2))));
        // 62, 63 body checks
        server.route("POST", "/api/trainee/bodyCheck/(\\d+)/(\\d+)/list/(\\d+)/(\\d+)", session,
                c -> center(c, () -> bodyChecks(c.pathLong(2), (int) c.pathLong(3), (int) c.pathLong(4))));
        server.route("GET", "/api/trainee/bodyCheck/(\\d+)/(\\d+)/detail/(\\d+)", session,
                c -> center(c, () -> bodyCheck(c.pathLong(2), c.pathLong(3))));
        server.route("DELETE", "/api/trainee/bodyCheck/(\\d+)/(\\d+)/delete/(\\d+)", session,
                c -> center(c, () -> deleteBodyCheck(c.pathLong(2), c.pathLong(3))));
        server.route("POST", "/api/trainee/bodyCheck/(\\d+)/(\\d+)/add", session,
                c -> center(c, () -> addBodyCheck(c.session.accountId, c.pathLong(1), c.pathLong(2), c.body)));
        server.route("POST", "/api/trainee/bodyCheck/inbody/add", session, c -> addInbody(c.body));
        server.route("GET", "/api/trainee/bodyCheck/inbody/(\\d+)/rawdata", session, c -> inbodyRaw(c.pathLong(1)));
        server.route("POST", "/api/trainee/bodyCheck/(\\d+)/(\\d+)/bindUser/(\\d+)", session,
                c -> center(c, () -> bindPlatform(c.pathLong(2), (int) c.pathLong(3), c.body)));
        server.route("GET", "/api/trainee/bodyCheck/(\\d+)/(\\d+)/report", session,
                c -> center(c, () -> platformReport(c.pathLong(2), c.query.getOrDefault("reportType", ""))));
        server.route("GET", "/web/platform/report/(\\d+)", StubServer.Access.PUBLIC, c -> platformReportPage(c.pathLong(1)));
        server.route("GET", "/web/inbody/report", StubServer.Access.PUBLIC,
                c -> inbodyReport(Long.parseLong(c.query.getOrDefault("id", "0"))));
        server.route("GET", "/web/bodyCheck/diff/(\\d+)/(\\d+)/(\\d+)", StubServer.Access.PUBLIC,
                c -> bodyCheckDiff(c.pathLong(2), c.pathLong(3)));
        // 64 health history
        server.route("GET", "/api/trainee/(\\d+)/last/history/info", session, c -> lastHistory(c.pathLong(1)));
        server.route("POST", "/api/trainerApp/manageTrainee/profile/history/add/(\\d+)", session,
                c -> addHistory(c.session.accountId, c.pathLong(1), c.body));
        server.route("GET", "/api/center/trainee/(\\d+)/(\\d+)/bodyCheckHistory/(\\d+)", session,
                c -> center(c, () -> historyList(c.pathLong(2), (int) c.pathLong(3))));
        // the app deletes a record with a GET of its path (ServerApiManager.deleteBodyCheckHistory)
        server.route("GET", "/api/trainee/bodyCheckHistory/(\\d+)", session,
                c -> deleteHistory(c.session.accountId, c.pathLong(1)));
        server.route("GET", "/web/trainee/bodyCheckHistoryDiff/(\\d+)/(\\d+)", StubServer.Access.PUBLIC,
                c -> historyDiff(c.pathLong(1), c.pathLong(2)));
        // 65 questionnaires
        server.route("GET", "/api/pttool/questionnaire/base/(\\d+)/list", session, c -> center(c, () -> templates(c.pathLong(1))));
        server.route("GET", "/api/pttool/questionnaire/base/(\\d+)/(\\d+)", session, c -> center(c, () -> template(c.pathLong(2))));
        server.route("POST", "/api/pttool/questionnaire/(\\d+)/(\\d+)/add", session,
                c -> center(c, () -> submitQuestionnaire(c.session.accountId, c.pathLong(1), c.pathLong(2), c.body)));
        server.route("GET", "/api/pttool/questionnaire/(\\d+)/(\\d+)/list/(\\d+)/(\\d+)", session,
                c -> center(c, () -> questionnaires(c.pathLong(2), (int) c.pathLong(3), (int) c.pathLong(4))));
        server.route("GET", "/api/pttool/questionnaire/(\\d+)/(\\d+)", session, c -> center(c, () -> questionnaire(c.pathLong(2))));
        // 66 bracelet
        server.route("GET", "/api/traineeApp/bracelet/assist/list/(\\d+)/(\\d+)", session,
                c -> braceletRecords(c.pathLong(1), (int) c.pathLong(2)));
        server.route("GET", "/api/traineeApp/bracelet/assist/heartRate/(\\d+)/(\\d+)", session,
                c -> heartRate(c.pathLong(1), c.pathLong(2)));
    }

    private Json.Reply center(StubServer.Call c, java.util.function.Supplier<Json.Reply> handler) {
        return state.inCenter(c.pathLong(1)) ? handler.get() : StubServer.notYourCenter();
    }

    // ---- helpers -----------------------------------------------------------------------------

    private long at(LocalDate date, String time) {
        return LocalDateTime.of(date, LocalTime.parse(time)).atZone(zone).toInstant().toEpochMilli();
    }

    private String time(long millis, DateTimeFormatter f) {
        return Instant.ofEpochMilli(millis).atZone(zone).format(f);
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : state.table(table)) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static boolean of(JsonObject o, String key, long id) {
        return Json.lng(o, key, Long.MIN_VALUE) == id;
    }

    /** One page of rows (from 0) as the app's DataInPage. */
    private static JsonObject page(List<JsonObject> all, int page, int size) {
        JsonArray data = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            data.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.addProperty("totalCount", all.size());
        p.addProperty("totalPages", (all.size() + size - 1) / size);
        p.addProperty("countPerPage", size);
        p.add("data", data);
        return p;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private JsonObject trainee(long id) {
        JsonObject t = state.row("trainees", id);
        return t == null ? new JsonObject() : t;
    }

    /** A trainee as the app's lists of sharers and of a class's members show one (its TraineeLight). */
    private JsonObject traineeEntry(long id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        copyTexts(o, trainee(id), "name", "phone", "photo");
        return o;
    }

    /** Copies these text fields of a row to the app's object, "" where the row has none. */
    private static void copyTexts(JsonObject to, JsonObject from, String... keys) {
        for (String key : keys) {
            to.addProperty(key, Json.str(from, key, ""));
        }
    }

    /** Adds the row to the table under a fresh id, and gives it back. */
    private JsonObject added(String table, JsonObject row) {
        row.addProperty("id", state.nextId());
        state.table(table).add(row);
        return row;
    }

    /** The answer to a write that made a row: the row's id. */
    private static Json.Reply idOf(JsonObject row) {
        return Json.ok(new com.google.gson.JsonPrimitive(Json.lng(row, "id", 0)));
    }

    private String trainerName(long id) {
        ServerState.Account a = state.account(id);
        return a == null ? "" : Json.str(a.profile, "name", "");
    }

    private static Json.Reply html(String title, StringBuilder body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return Json.file(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Json.money(v));
    }

    // ---- 59 membership cards -----------------------------------------------------------------

    private Json.Reply cards(long traineeId, boolean training) {
        List<JsonObject> mine = rows("cards", o -> of(o, "traineeId", traineeId) && Json.bool(o, "training", false) == training);
        mine.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "startDate", "")).reversed());
        JsonArray data = new JsonArray();
        mine.forEach(o -> data.add(card(o)));
        return Json.ok(data);
    }

    private Json.Reply cardDetail(long contractId) {
        JsonObject card = state.row("cards", contractId);
        return card == null ? Json.fail("会员卡不存在") : Json.ok(card(card));
    }

    /** A cards row as the app's TraineeCard. */
    private JsonObject card(JsonObject c) {
        String kind = Json.str(c, "cardType", "period");
        boolean training = Json.bool(c, "training", false);
        int type = kind.equals("times") ? 4 : kind.equals("stored") ? 5 : 3;
        String status = Json.str(c, "status", "active");
        LocalDate start = LocalDate.parse(Json.str(c, "startDate"));
        LocalDate end = LocalDate.parse(Json.str(c, "endDate"));
        if (status.equals("active") && end.isBefore(state.today())) {
            status = "expired";
        }
        JsonObject o = new JsonObject();
        o.addProperty("contractId", Json.lng(c, "id", 0));
        o.addProperty("cardId", Json.lng(c, "cardId", Json.lng(c, "id", 0)));
        o.addProperty("traineeId", Json.lng(c, "traineeId", 0));
        o.addProperty("cardName", Json.str(c, "cardName", ""));
        o.addProperty("cardNumber", Json.str(c, "cardNumber", "NO." + Json.lng(c, "id", 0)));
        o.addProperty("cardType", training ? type + 5 : type);
        for (String[] s : CARD_STATUS) {
            if (s[0].equals(status)) {
                o.addProperty("status", Integer.parseInt(s[1]));
                o.addProperty("statusStr", s[2]);
            }
        }
        boolean activated = !status.equals("notActivated");
        o.addProperty("createTime", Json.str(c, "createDate", start.toString()) + " 10:00:00");
        o.addProperty("activatedTime", activated ? start.toString() : "");
        o.addProperty("effectiveEndDate", activated ? end.toString() : "");
        o.addProperty("expireDate", end.toString());
        long days = Math.max(0, ChronoUnit.DAYS.between(state.today(), end) + 1);
        o.addProperty("remainDays", activated ? (int) Math.min(days, ChronoUnit.DAYS.between(start, end) + 1)
                : (int) (ChronoUnit.DAYS.between(start, end) + 1));
        double remain = Json.dbl(c, "remain", 0);
        o.addProperty("availableCount", (int) remain);
        if (type == 5) {
            o.addProperty("amount", remain);
        }
        o.addProperty("total", type == 3 ? ChronoUnit.DAYS.between(start, end) + 1 : Json.dbl(c, "total", remain));
        o.addProperty("freeTotal", Json.dbl(c, "freeTotal", 0));
        o.addProperty("receiveAmount", Json.dbl(c, "amount", 0));
        o.addProperty("isMaster", !c.has("masterTraineeId"));
        o.addProperty("maxAllowedUserCount", 1);
        o.addProperty("createCenterName", Json.str(state.center(), "name", ""));
        o.addProperty("periodType", 1);
        o.addProperty("notes", Json.str(c, "notes", ""));
        o.addProperty("photos", "");
        o.add("protocolPhotos", new JsonArray());
        if (Json.bool(c, "electronicContract", false)) {
            o.addProperty("electronicContractUrl", server.url() + "/web/contract/card/" + Json.lng(c, "id", 0) + ".pdf");
        }
        return o;
    }

    private Json.Reply cardLogs(long contractId, int page) {
        if (state.row("cards", contractId) == null) {
            return Json.fail("会员卡不存在");
        }
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject l : rows("cardLogs", o -> of(o, "cardId", contractId))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(l, "id", 0));
            copyTexts(o, l, "opName", "opUserName", "opDetails", "remarks");
            o.addProperty("logTime", at(ServerState.dateOf(l), Json.str(l, "time", "10:00")));
            for (String key : new String[]{"amount", "cardChangeAmount", "remainAmount"}) {
                if (l.has(key)) {
                    o.addProperty(key, Json.dbl(l, key, 0));
                }
            }
            logs.add(o);
        }
        logs.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "logTime", 0)).reversed());
        return Json.ok(page(logs, page, PAGE_SIZE));
    }

    private Json.Reply cardPauses(long contractId) {
        if (state.row("cards", contractId) == null) {
            return Json.fail("会员卡不存在");
        }
        List<JsonObject> pauses = new ArrayList<>();
        for (JsonObject p : rows("cardPauses", o -> of(o, "cardId", contractId))) {
            JsonObject o = new JsonObject();
            o.addProperty("requestId", Json.lng(p, "id", 0));
            copyTexts(o, p, "startDate", "endDate", "remark", "photo");
            o.addProperty("amount", Json.dbl(p, "amount", 0));
            o.addProperty("status", Json.lng(p, "status", 1));
            pauses.add(o);
        }
        pauses.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "startDate", "")).reversed());
        return Json.ok(array(pauses));
    }

    /** The card's contract as a one-page PDF of its terms (ASCII, as the base-14 fonts hold no CJK). */
    private Json.Reply cardPdf(long contractId) {
        JsonObject c = state.row("cards", contractId);
        if (c == null || !Json.bool(c, "electronicContract", false)) {
            return Json.http(404, "合同不存在");
        }
        String[] lines = {"Membership contract No." + contractId, "Trainee id: " + Json.lng(c, "traineeId", 0),
                "Valid: " + Json.str(c, "startDate") + " - " + Json.str(c, "endDate"), "Amount: " + number(Json.dbl(c, "amount", 0))};
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td");
        for (String line : lines) {
            text.append(" (").append(line).append(") Tj 0 -24 Td");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> pdf.append(String.format("%010d 00000 n \n", o)));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return Json.file(pdf.toString().getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
    }

    // ---- 60 private course contracts ---------------------------------------------------------

    private boolean expired(JsonObject contract) {
        return LocalDate.parse(Json.str(contract, "endDate")).isBefore(state.today());
    }

    /** The trainee's contracts, one PrivateCourseInfo per course with its contracts as buy logs; all or only those in use. */
    private Json.Reply contracts(long traineeId, boolean all) {
        List<JsonObject> mine = rows("courseContracts", o -> of(o, "traineeId", traineeId)
                && (all || Json.lng(o, "remainCount", 0) > 0 && !expired(o)));
        for (JsonObject shared : state.table("courseContracts")) {
            if (Json.arr(shared, "sharedTraineeIds").contains(new com.google.gson.JsonPrimitive(traineeId))
                    && (all || Json.lng(shared, "remainCount", 0) > 0 && !expired(shared))) {
                mine.add(shared);
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "startDate", "")).reversed());
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject k : mine) {
            long courseId = Json.lng(k, "courseId", 0);
            JsonObject course = null;
            for (JsonObject c : courses) {
                if (Json.lng(c, "courseId", 0) == courseId && Json.lng(c, "shareTraineeId", 0) == ownerShare(k, traineeId)) {
                    course = c;
                }
            }
            boolean times = !"period".equals(Json.str(k, "courseType"));
            if (course == null) {
                course = new JsonObject();
                course.addProperty("courseId", courseId);
                course.addProperty("courseName", Json.str(k, "courseName", ""));
                course.addProperty("cardType", times ? 1 : 2);
                course.addProperty("duration", Json.lng(k, "duration", 60));
                course.addProperty("isActive", true);
                course.addProperty("isTrainingCourse", Json.bool(k, "training", false));
                course.addProperty("isFreelyGivenByTrainer", "free".equals(Json.str(k, "courseType")));
                course.addProperty("privateCourseTeachType", 1);
                course.addProperty("availableCount", 0);
                course.addProperty("buyCount", 0);
                course.addProperty("freeCount", 0);
                course.addProperty("freeRemains", 0);
                course.addProperty("expand", false);
                long share = ownerShare(k, traineeId);
                if (share > 0) {
                    course.addProperty("shareTraineeId", share);
                    course.addProperty("shareTraineeName", Json.str(trainee(share), "name", ""));
                    course.addProperty("shareTraineePhone", Json.str(trainee(share), "phone", ""));
                }
                course.add("buyLogs", new JsonArray());
                courses.add(course);
            }
            course.addProperty("availableCount", Json.lng(course, "availableCount", 0) + Json.lng(k, "remainCount", 0));
            course.addProperty("buyCount", Json.lng(course, "buyCount", 0) + Json.lng(k, "totalCount", 0));
            course.addProperty("freeCount", Json.lng(course, "freeCount", 0) + Json.lng(k, "freeCount", 0));
            course.getAsJsonArray("buyLogs").add(deposit(k, times));
        }
        return Json.ok(array(courses));
    }

    /** The owner of a contract shared with this trainee, or 0 for the trainee's own. */
    private static long ownerShare(JsonObject contract, long traineeId) {
        long owner = Json.lng(contract, "traineeId", 0);
        return owner == traineeId ? 0 : owner;
    }

    /** A courseContracts row as the app's PrivateCourseDeposit. */
    private JsonObject deposit(JsonObject k, boolean times) {
        long id = Json.lng(k, "id", 0);
        JsonObject d = new JsonObject();
        d.addProperty("depositId", id);
        d.addProperty("courseId", Json.lng(k, "courseId", 0));
        d.addProperty("courseName", Json.str(k, "courseName", ""));
        d.addProperty("isActive", Json.lng(k, "remainCount", 0) > 0 && !expired(k));
        d.addProperty("buyCount", Json.lng(k, "totalCount", 0));
        d.addProperty("buyTs", Json.str(k, "startDate", ""));
        d.addProperty("buyUnitPrice", Json.dbl(k, "unitPrice", 0));
        d.addProperty("totalPrice", Json.dbl(k, "amount", 0));
        d.addProperty("remains", Json.lng(k, "remainCount", 0));
        d.addProperty("total", Json.lng(k, "totalCount", 0));
        d.addProperty("freeCount", Json.lng(k, "freeCount", 0));
        d.addProperty("freeRemains", Math.min(Json.lng(k, "freeCount", 0), Json.lng(k, "remainCount", 0)));
        d.addProperty("saleType", Json.lng(k, "saleType", 1));
        d.addProperty("cardType", times ? 1 : 2);
        copyTexts(d, k, "startDate", "endDate", "remarks");
        d.addProperty("trainerName", trainerName(Json.lng(k, "trainerId", 0)));
        d.addProperty("courseTrainers", trainerName(Json.lng(k, "trainerId", 0)));
        d.add("protocolPhotos", new JsonArray());
        JsonArray shares = new JsonArray();
        for (JsonElement e : Json.arr(k, "sharedTraineeIds")) {
            JsonObject t = trainee(e.getAsLong());
            JsonObject s = new JsonObject();
            s.addProperty("traineeId", e.getAsLong());
            s.addProperty("depositId", id);
            s.addProperty("traineeName", Json.str(t, "name", ""));
            s.addProperty("traineePhone", Json.str(t, "phone", ""));
            shares.add(s);
        }
        d.add("shareTrainees", shares);
        return d;
    }

    private List<JsonObject> reservationsOf(long traineeId, boolean training, Predicate<JsonObject> keep) {
        List<JsonObject> out = rows("reservations", r -> {
            JsonObject contract = state.row("courseContracts", Json.lng(r, "contractId", 0));
            boolean isTraining = contract != null ? Json.bool(contract, "training", false) : Json.bool(r, "training", false);
            return of(r, "traineeId", traineeId) && isTraining == training && keep.test(r);
        });
        out.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "date") + Json.str(r, "time", "")).reversed());
        return out;
    }

    private String courseName(JsonObject reservation) {
        JsonObject contract = state.row("courseContracts", Json.lng(reservation, "contractId", 0));
        return contract != null ? Json.str(contract, "courseName", "私教课") : Json.str(reservation, "courseName", "私教课");
    }

    private String endTime(JsonObject reservation) {
        return LocalTime.parse(Json.str(reservation, "time", "09:00")).plusMinutes(Json.lng(reservation, "duration", 60)).toString();
    }

    /** 上课记录: the trainee's completed private courses, newest first. */
    private Json.Reply consumeDetail(long traineeId, int page, boolean training) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reservationsOf(traineeId, training, r -> "completed".equals(Json.str(r, "status")))) {
            LocalDate date = ServerState.dateOf(r);
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(r, "id", 0));
            o.addProperty("courseReservationId", Json.lng(r, "id", 0));
            o.addProperty("traineeId", traineeId);
            o.addProperty("traineeName", Json.str(trainee(traineeId), "name", ""));
            o.addProperty("trainerId", Json.lng(r, "trainerId", 0));
            o.addProperty("trainerName", trainerName(Json.lng(r, "trainerId", 0)));
            o.addProperty("courseName", courseName(r));
            o.addProperty("contractId", Json.lng(r, "contractId", 0));
            o.addProperty("courseStartTs", at(date, Json.str(r, "time", "09:00")));
            o.addProperty("completedTime", at(date, endTime(r)));
            o.addProperty("date", date.toString());
            o.addProperty("price", Json.dbl(r, "price", 0) > 0 ? number(Json.dbl(r, "price", 0)) : "");
            o.addProperty("status", 2);
            o.addProperty("statusText", "已签课");
            o.addProperty("privateCourseTeachType", 1);
            out.add(o);
        }
        return Json.ok(page(out, page, PAGE_SIZE));
    }

    /** 预约记录: every booking of the trainee's private courses, newest first. */
    private Json.Reply reservationHistory(long traineeId, int page, boolean training) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reservationsOf(traineeId, training, r -> true)) {
            LocalDate date = ServerState.dateOf(r);
            String status = Json.str(r, "status", "reserved");
            int code = status.equals("completed") ? 2 : status.equals("cancelled") ? -2 : 1;
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(r, "id", 0));
            o.addProperty("courseType", 1);
            o.addProperty("centerId", Json.lng(r, "centerId", 0));
            o.addProperty("courseName", courseName(r));
            o.addProperty("status", code);
            o.addProperty("statusStr", code == 2 ? "已签课" : code == 1 ? "已预约" : "已取消");
            o.addProperty("trainerId", Json.lng(r, "trainerId", 0));
            o.addProperty("trainerName", trainerName(Json.lng(r, "trainerId", 0)));
            o.addProperty("startTime", Json.str(r, "time", "09:00"));
            o.addProperty("endTime", endTime(r));
            o.addProperty("plannedDate", Integer.parseInt(date.format(DAY_NUMBER)));
            o.addProperty("plannedDateStr", date.toString());
            o.addProperty("privateCourseTeachType", 1);
            out.add(o);
        }
        return Json.ok(page(out, page, PAGE_SIZE));
    }

    /** A contract's completed courses (the app's CourseLog). */
    private Json.Reply courseLogs(long contractId, int page, int size) {
        JsonObject contract = state.row("courseContracts", contractId);
        if (contract == null) {
            return Json.fail("私教合同不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows("reservations", r -> of(r, "contractId", contractId) && "completed".equals(Json.str(r, "status")))) {
            JsonObject t = trainee(Json.lng(r, "traineeId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("centerName", Json.str(state.centerOf(r), "name", ""));
            o.addProperty("completedTime", at(ServerState.dateOf(r), endTime(r)));
            o.addProperty("courseDate", Json.str(r, "date"));
            o.addProperty("courseName", Json.str(contract, "courseName", ""));
            o.addProperty("traineename", Json.str(t, "name", ""));
            o.addProperty("traineePhone", Json.str(t, "phone", ""));
            o.addProperty("trainerName", trainerName(Json.lng(r, "trainerId", 0)));
            o.addProperty("isCompletedBySystem", false);
            out.add(o);
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> Json.lng(o, "completedTime", 0)).reversed());
        return Json.ok(page(out, page, Math.max(1, size)));
    }

    /** A period contract's periods (one a month from its start) with the courses taken in each. */
    private Json.Reply coursePeriods(long contractId) {
        JsonObject contract = state.row("courseContracts", contractId);
        if (contract == null) {
            return Json.fail("私教合同不存在");
        }
        LocalDate end = LocalDate.parse(Json.str(contract, "endDate"));
        JsonArray periods = new JsonArray();
        int index = 0;
        for (LocalDate from = LocalDate.parse(Json.str(contract, "startDate")); !from.isAfter(end); from = from.plusMonths(1)) {
            LocalDate start = from;
            LocalDate to = from.plusMonths(1).minusDays(1).isAfter(end) ? end : from.plusMonths(1).minusDays(1);
            JsonArray details = new JsonArray();
            for (JsonObject r : rows("reservations", r -> of(r, "contractId", contractId) && !"cancelled".equals(Json.str(r, "status"))
                    && !ServerState.dateOf(r).isBefore(start) && !ServerState.dateOf(r).isAfter(to))) {
                JsonObject d = new JsonObject();
                d.addProperty("plannedDate", Integer.parseInt(ServerState.dateOf(r).format(DAY_NUMBER)));
                d.addProperty("plannedDateStr", Json.str(r, "date"));
                d.addProperty("startTime", Json.str(r, "time", "09:00"));
                d.addProperty("endTime", endTime(r));
                d.addProperty("trainerId", Json.lng(r, "trainerId", 0));
                d.addProperty("trainerName", trainerName(Json.lng(r, "trainerId", 0)));
                d.addProperty("centerName", Json.str(state.centerOf(r), "name", ""));
                d.addProperty("status", "completed".equals(Json.str(r, "status")) ? 2 : 1);
                details.add(d);
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", contractId * 100 + index);
            p.addProperty("contractId", contractId);
            p.addProperty("index", index++);
            p.addProperty("startDateStr", start.toString());
            p.addProperty("endDateStr", to.toString());
            p.addProperty("periodDays", ChronoUnit.DAYS.between(start, to) + 1);
            p.addProperty("periodReserved", details.size());
            p.addProperty("periodTotal", Json.lng(contract, "periodTotal", 12));
            p.add("details", details);
            periods.add(p);
        }
        return Json.ok(periods);
    }

    private Json.Reply sharedList(long contractId) {
        JsonObject contract = state.row("courseContracts", contractId);
        if (contract == null) {
            return Json.fail("私教合同不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(contract, "sharedTraineeIds")) {
            out.add(traineeEntry(e.getAsLong()));
        }
        return Json.ok(out);
    }

    // ---- 61 group classes --------------------------------------------------------------------

    private List<JsonObject> bookingsOf(long instanceId) {
        return rows("groupBookings", b -> of(b, "instanceId", instanceId) && !"cancelled".equals(Json.str(b, "status")));
    }

    private Set<Integer> takenSeats(long instanceId) {
        Set<Integer> taken = new HashSet<>();
        for (JsonObject b : bookingsOf(instanceId)) {
            Json.arr(b, "seatNums").forEach(e -> taken.add(e.getAsInt()));
        }
        return taken;
    }

    private int reservedNum(long instanceId) {
        return bookingsOf(instanceId).stream().mapToInt(b -> (int) Json.lng(b, "reservedNum", 1)).sum();
    }

    private boolean started(JsonObject instance) {
        return at(ServerState.dateOf(instance), Json.str(instance, "startTime")) <= state.now();
    }

    private Json.Reply classInstances(long centerId, JsonObject body) {
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(Json.str(body, "startDate", ""));
            to = LocalDate.parse(Json.str(body, "endDate", ""));
        } catch (DateTimeParseException e) {
            return Json.fail("日期格式错误");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : rows("groupClasses", g -> of(g, "centerId", centerId) && state.inRange(g, from, to))) {
            out.add(instance(g));
        }
        out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "date") + Json.str(o, "startTime")));
        return Json.ok(array(out));
    }

    /** A groupClasses row as the app's CourseInstanceLight. */
    private JsonObject instance(JsonObject g) {
        long id = Json.lng(g, "id", 0);
        LocalTime start = LocalTime.parse(Json.str(g, "startTime"));
        LocalTime end = LocalTime.parse(Json.str(g, "endTime"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("courseId", Json.lng(g, "courseId", 0));
        o.addProperty("courseName", Json.str(g, "courseName", ""));
        o.addProperty("courseType", 2);
        o.addProperty("date", Json.str(g, "date"));
        o.addProperty("startTime", start.toString());
        o.addProperty("endTime", end.toString());
        o.addProperty("duration", ChronoUnit.MINUTES.between(start, end));
        o.addProperty("fixedNum", Json.lng(g, "fixedNum", 0));
        o.addProperty("reservedNum", reservedNum(id));
        o.addProperty("status", ServerState.dateOf(g).isBefore(state.today()) ? 3 : 1);
        o.addProperty("room", Json.str(g, "room", ""));
        o.addProperty("trainerId", Json.lng(g, "trainerId", 0));
        o.addProperty("trainerName", trainerName(Json.lng(g, "trainerId", 0)));
        o.addProperty("pictures", "");
        o.addProperty("seatEnabled", Json.lng(g, "seatCount", 0) > 0);
        o.addProperty("seatCount", Json.lng(g, "seatCount", 0));
        o.addProperty("seatPhoto", "");
        o.addProperty("subscribeType", 0);
        return o;
    }

    private List<JsonObject> activeCards(long traineeId) {
        return rows("cards", k -> of(k, "traineeId", traineeId) && "active".equals(Json.str(k, "status"))
                && !LocalDate.parse(Json.str(k, "endDate")).isBefore(state.today()) && !Json.bool(k, "training", false)
                && !("times".equals(Json.str(k, "cardType")) && Json.dbl(k, "remain", 0) <= 0));
    }

    private Json.Reply seatsAndCards(long instanceId, long traineeId) {
        JsonObject g = state.row("groupClasses", instanceId);
        if (g == null) {
            return Json.fail("课程不存在");
        }
        Set<Integer> taken = takenSeats(instanceId);
        JsonArray seats = new JsonArray();
        for (int i = 1; i <= Json.lng(g, "seatCount", 0); i++) {
            JsonObject s = new JsonObject();
            s.addProperty("seatNum", String.valueOf(i));
            s.addProperty("status", taken.contains(i) ? 1 : 0);
            seats.add(s);
        }
        JsonArray cards = new JsonArray();
        for (JsonObject k : activeCards(traineeId)) {
            JsonObject o = card(k);
            o.addProperty("id", Json.lng(k, "id", 0));
            o.addProperty("name", Json.str(k, "cardName", ""));
            o.addProperty("allowCheckInAndReserve", true);
            o.addProperty("minGroupCourseReservedCount", 1);
            o.addProperty("maxGroupCourseReservedCount", Json.lng(k, "maxGroupReserve", 2));
            cards.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("seats", seats);
        out.add("cards", cards);
        return Json.ok(out);
    }

    private Json.Reply classTrainees(long instanceId) {
        JsonArray trainees = new JsonArray();
        for (JsonObject b : bookingsOf(instanceId)) {
            trainees.add(traineeEntry(Json.lng(b, "traineeId", 0)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("instanceId", instanceId);
        out.add("trainees", trainees);
        return Json.ok(out);
    }

    /** Books a group class for the trainee with the app's ReserveSeat: seats, number of people, card and remark. */
    private Json.Reply book(long trainerId, long instanceId, long traineeId, JsonObject seat) {
        JsonObject g = state.row("groupClasses", instanceId);
        JsonObject t = state.row("trainees", traineeId);
        if (g == null || t == null) {
            return Json.fail(g == null ? "课程不存在" : "会员不存在");
        }
        if (started(g)) {
            return Json.fail("课程已开始，无法预约");
        }
        for (JsonObject b : bookingsOf(instanceId)) {
            if (of(b, "traineeId", traineeId)) {
                return Json.fail("该会员已预约此课程");
            }
        }
        int people = (int) Math.max(1, Json.lng(seat, "reservedNum", 1));
        if (reservedNum(instanceId) + people > Json.lng(g, "fixedNum", 0)) {
            return Json.fail("剩余可约人数不足");
        }
        JsonArray seats = Json.arr(seat, "seatNums");
        if (Json.lng(g, "seatCount", 0) > 0) {
            if (seats.size() != people) {
                return Json.fail("请选择" + people + "个座位");
            }
            Set<Integer> taken = takenSeats(instanceId);
            for (JsonElement s : seats) {
                if (s.getAsInt() < 1 || s.getAsInt() > Json.lng(g, "seatCount", 0) || taken.contains(s.getAsInt())) {
                    return Json.fail(s.getAsInt() + "号座位已被预约");
                }
            }
        }
        long cardId = Json.lng(seat, "cardContractId", 0);
        JsonObject card = null;
        if (cardId != 0) {
            for (JsonObject k : activeCards(traineeId)) {
                if (of(k, "id", cardId)) {
                    card = k;
                }
            }
            if (card == null) {
                return Json.fail("会员卡不可用");
            }
        } else if (!Json.bool(Json.obj(state.center(), "trainerFlags"), "allowNoCardReserve", false)) {
            return Json.fail("请选择会员卡");
        }
        JsonObject b = added("groupBookings", new JsonObject());
        b.addProperty("instanceId", instanceId);
        b.addProperty("traineeId", traineeId);
        b.addProperty("trainerId", trainerId);
        b.addProperty("reservedNum", people);
        b.add("seatNums", seats.deepCopy());
        b.addProperty("cardId", cardId);
        b.addProperty("remark", Json.str(seat, "remark", ""));
        b.addProperty("status", "reserved");
        state.log("团课预约 " + Json.str(g, "courseName") + " " + Json.str(t, "name") + " 座位 " + seats);
        return idOf(b);
    }

    private Json.Reply bookingHistory(long traineeId, int page, boolean completedOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows("groupBookings", b -> of(b, "traineeId", traineeId)
                && (!completedOnly || "completed".equals(Json.str(b, "status"))))) {
            JsonObject g = state.row("groupClasses", Json.lng(b, "instanceId", 0));
            if (g == null) {
                continue;
            }
            String status = Json.str(b, "status", "reserved");
            int code = status.equals("completed") ? 2 : status.equals("cancelled") ? -2 : 1;
            JsonObject card = state.row("cards", Json.lng(b, "cardId", 0));
            StringBuilder seats = new StringBuilder();
            Json.arr(b, "seatNums").forEach(e -> seats.append(seats.length() == 0 ? "" : ",").append(e.getAsInt()));
            JsonObject o = new JsonObject();
            o.addProperty("reserveId", Json.lng(b, "id", 0));
            o.addProperty("instanceId", Json.lng(g, "id", 0));
            o.addProperty("courseName", Json.str(g, "courseName", ""));
            o.addProperty("date", Integer.parseInt(ServerState.dateOf(g).format(DAY_NUMBER)));
            o.addProperty("startTime", Json.str(g, "startTime"));
            o.addProperty("endTime", Json.str(g, "endTime"));
            o.addProperty("trainerId", Json.lng(g, "trainerId", 0));
            o.addProperty("trainerName", trainerName(Json.lng(g, "trainerId", 0)));
            o.addProperty("reservedNum", Json.lng(b, "reservedNum", 1));
            o.addProperty("seatNums", seats.toString());
            o.addProperty("remark", Json.str(b, "remark", ""));
            o.addProperty("cardName", card == null ? "" : Json.str(card, "cardName", ""));
            o.addProperty("status", code);
            o.addProperty("statusStr", code == 2 ? "已签课" : code == 1 ? "已预约" : "已取消");
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> Json.lng(o, "date", 0) * 10000 + Integer.parseInt(Json.str(o, "startTime").replace(":", ""))).reversed());
        return Json.ok(page(out, page, PAGE_SIZE));
    }

    private Json.Reply cancelBookings(long instanceId, JsonArray ids) {
        JsonObject g = state.row("groupClasses", instanceId);
        if (g == null || ids.size() == 0) {
            return Json.fail(g == null ? "课程不存在" : "请选择要取消的预约");
        }
        List<JsonObject> bookings = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject b = state.row("groupBookings", e.getAsLong());
            if (b == null || !of(b, "instanceId", instanceId)) {
                return Json.fail("预约不存在");
            }
            if (!"reserved".equals(Json.str(b, "status"))) {
                return Json.fail("该预约已" + ("completed".equals(Json.str(b, "status")) ? "签课" : "取消") + "，无法取消");
            }
            bookings.add(b);
        }
        if (started(g)) {
            return Json.fail("课程已开始，无法取消预约");
        }
        bookings.forEach(b -> b.addProperty("status", "cancelled"));
        return Json.ok(true);
    }

    private Json.Reply arrangement(long instanceId) {
        JsonObject g = state.row("groupClasses", instanceId);
        if (g == null) {
            return Json.fail("课程不存在");
        }
        long courseId = Json.lng(g, "courseId", 0);
        List<JsonObject> series = rows("groupClasses", o -> of(o, "courseId", courseId));
        series.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "date")));
        Set<String> weekdays = new java.util.TreeSet<>();
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        series.forEach(o -> weekdays.add(ServerState.dateOf(o).getDayOfWeek().getValue() + names[ServerState.dateOf(o).getDayOfWeek().getValue() - 1]));
        StringBuilder week = new StringBuilder();
        weekdays.forEach(w -> week.append(week.length() == 0 ? "" : "、").append(w.substring(1)));
        JsonObject o = new JsonObject();
        o.addProperty("id", courseId);
        o.addProperty("courseId", courseId);
        o.addProperty("courseName", Json.str(g, "courseName", ""));
        o.addProperty("courseType", 2);
        o.addProperty("courseTypeStr", "团课");
        o.addProperty("trainerId", Json.lng(g, "trainerId", 0));
        o.addProperty("trainerName", trainerName(Json.lng(g, "trainerId", 0)));
        o.addProperty("room", Json.str(g, "room", ""));
        o.addProperty("planPerWeek", week.toString());
        o.addProperty("premiseInfo", Json.str(g, "premiseInfo", "无"));
        o.addProperty("startDateStr", Json.str(series.get(0), "date"));
        o.addProperty("endDateStr", Json.str(series.get(series.size() - 1), "date"));
        o.addProperty("startTime", Json.str(g, "startTime"));
        o.addProperty("endTime", Json.str(g, "endTime"));
        return Json.ok(o);
    }

    // ---- 62, 63 body checks ------------------------------------------------------------------

    private Json.Reply bodyChecks(long traineeId, int page, int size) {
        List<JsonObject> mine = rows("bodyChecks", b -> of(b, "traineeId", traineeId));
        mine.sort(Comparator.comparing((JsonObject b) -> Json.str(b, "recordDate")).thenComparingLong(b -> Json.lng(b, "id", 0)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(b, "id", 0));
            o.addProperty("recordDate", Json.str(b, "recordDate"));
            o.addProperty("createTs", at(LocalDate.parse(Json.str(b, "recordDate")), "10:00"));
            o.addProperty("weight", Json.dbl(b, "weight", 0));
            double fatRate = fatRate(b);
            if (fatRate > 0) {
                o.addProperty("bodyFatRate", Json.money(fatRate));
            }
            if (b.has("whr")) {
                o.addProperty("whr", Json.dbl(b, "whr", 0));
            }
            o.addProperty("creatorId", Json.lng(b, "creatorId", 0));
            o.addProperty("creator", trainerName(Json.lng(b, "creatorId", 0)));
            out.add(o);
        }
        return Json.ok(page(out, page, Math.max(1, size)));
    }

    private JsonObject bodyCheckOf(long traineeId, long id) {
        JsonObject b = state.row("bodyChecks", id);
        return b != null && of(b, "traineeId", traineeId) ? b : null;
    }

    /** A stored body check (the app's TraineeBodyCheck2, as it posts it) as the app's TraineeBodyCheck, with graded values. */
    private Json.Reply bodyCheck(long traineeId, long id) {
        JsonObject b = bodyCheckOf(traineeId, id);
        if (b == null) {
            return Json.fail("体测报告不存在");
        }
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "traineeId", "name", "sex", "age", "birthday", "recordDate", "height", "traineePhoto",
                "inbodyRptId", "inbodyRptUrl", "yjRptId", "yjRptUrl"}) {
            if (b.has(key)) {
                o.add(key, b.get(key));
            }
        }
        JsonObject composition = Json.obj(b, "bodyComposition");
        double weight = Json.dbl(b, "weight", 0);
        double height = Json.dbl(b, "height", 0);
        double bmi = Json.dbl(b, "bmi", height > 0 ? weight / Math.pow(height / 100, 2) : 0);
        double[] values = {weight, bmi, fatRate(b),
                Json.dbl(b, "whr", 0), Json.dbl(b, "bmr", 0), Json.dbl(composition, "fat", 0), Json.dbl(composition, "muscle", 0),
                Json.dbl(composition, "skeletalMuscle", 0)};
        boolean woman = MembersArea.sex(b) == 1;
        for (int i = 0; i < GRADES.length; i++) {
            JsonObject grade = new JsonObject();
            grade.addProperty("name", GRADES[i][1]);
            grade.addProperty("unit", GRADES[i][2]);
            JsonArray words = new JsonArray();
            for (String w : new String[]{"偏低", "标准", "偏高", "过高"}) {
                words.add(w);
            }
            grade.add("rvStr", words);
            if (values[i] > 0) {
                grade.addProperty("value", Json.money(values[i]));
                grade.addProperty("grade", i == 1 ? level(bmi, 18.5, 24, 28) : i == 2 ? level(values[i], woman ? 20 : 10, woman ? 30 : 20, woman ? 35 : 25) : 1);
            }
            o.add(GRADES[i][0], grade);
        }
        JsonObject shape = new JsonObject();
        int fatLevel = values[2] > 0 ? level(values[2], woman ? 20 : 10, woman ? 30 : 20, woman ? 35 : 25) : 1;
        shape.addProperty("shapeSegment", new String[]{"偏瘦型", "标准型", "隐性肥胖型", "肥胖型"}[fatLevel]);
        shape.addProperty("shapeSegmentUrl", String.valueOf(fatLevel + 1));
        o.add("shape", shape);
        JsonObject ideal = new JsonObject();
        double standard = height > 0 ? Json.money(22 * Math.pow(height / 100, 2)) : 0;
        if (standard > 0) {
            ideal.addProperty("standardWeight", standard);
            ideal.addProperty("adviceWeight", Json.money(standard - weight));
        }
        o.add("idealShape", ideal);
        if (b.has("inbodyRptId") && !b.has("inbodyRptUrl")) {
            o.addProperty("inbodyRptUrl", server.url() + "/web/inbody/report?id=" + Json.lng(b, "inbodyRptId", 0));
        }
        o.add("girth", Json.obj(b, "bodyDimension").deepCopy());
        o.add("bodyComposition", composition.deepCopy());
        o.addProperty("compositionPhoto", Json.str(composition, "photo", ""));
        return Json.ok(o);
    }

    /** The check's body fat rate: the stored one, or its fat over its weight (0 without them). */
    private static double fatRate(JsonObject b) {
        double weight = Json.dbl(b, "weight", 0);
        JsonObject composition = Json.obj(b, "bodyComposition");
        return Json.dbl(b, "bodyFatRate", weight > 0 && composition.has("fat") ? Json.dbl(composition, "fat", 0) / weight * 100 : 0);
    }

    /** 0 below low, 1 up to normal, 2 up to high, 3 above: the app's grade, an index into rvStr. */
    private static int level(double v, double low, double normal, double high) {
        return v < low ? 0 : v < normal ? 1 : v < high ? 2 : 3;
    }

    /** The InBody scale's report page (the summary's report card opens it). */
    private Json.Reply inbodyReport(long id) {
        JsonObject r = state.row("inbodyReports", id);
        if (r == null) {
            return Json.http(404, "报告不存在");
        }
        StringBuilder body = new StringBuilder("<table>");
        for (String[] f : new String[][]{{"weight", "体重"}, {"height", "身高"}, {"age", "年龄"}}) {
            body.append("<tr><td>").append(f[1]).append("</td><td>").append(number(Json.dbl(r, f[0], 0))).append("</td></tr>");
        }
        return html("InBody 报告", body.append("</table><pre>").append(Json.str(r, "rawData", "")).append("</pre>"));
    }

    private Json.Reply deleteBodyCheck(long traineeId, long id) {
        JsonObject b = bodyCheckOf(traineeId, id);
        if (b == null) {
            return Json.fail("体测报告不存在");
        }
        state.table("bodyChecks").remove(b);
        return Json.ok(true);
    }

    /** Saves the app's TraineeBodyCheck2 (a new one, or the one of its id); answers its id. */
    private Json.Reply addBodyCheck(long trainerId, long centerId, long traineeId, JsonObject body) {
        if (state.row("trainees", traineeId) == null) {
            return Json.fail("会员不存在");
        }
        if (Json.dbl(body, "height", 0) <= 0) {
            return Json.fail("请输入身高");
        }
        if (Json.dbl(body, "weight", 0) <= 0) {
            return Json.fail("请输入体重");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(Json.str(body, "recordDate", state.today().toString()));
        } catch (DateTimeParseException e) {
            return Json.fail("测试日期格式错误");
        }
        if (date.isAfter(state.today())) {
            return Json.fail("测试日期不能晚于今天");
        }
        JsonObject b = body.has("id") && !body.get("id").isJsonNull() ? bodyCheckOf(traineeId, Json.lng(body, "id", 0)) : null;
        if (body.has("id") && !body.get("id").isJsonNull() && b == null) {
            return Json.fail("体测报告不存在");
        }
        if (b == null) {
            b = added("bodyChecks", new JsonObject());
            b.addProperty("creatorId", trainerId);
        }
        for (java.util.Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) {
                b.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        b.addProperty("traineeId", traineeId);
        b.addProperty("centerId", centerId);
        b.addProperty("recordDate", date.toString());
        b.addProperty("date", date.toString());
        return idOf(b);
    }

    /** Keeps an InBody scale's report (the app's InbodyDataAdd); answers its id. */
    private Json.Reply addInbody(JsonObject body) {
        if (Json.dbl(body, "weight", 0) <= 0 || Json.dbl(body, "height", 0) <= 0) {
            return Json.fail("体测数据不完整");
        }
        return idOf(added("inbodyReports", body.deepCopy()));
    }

    private Json.Reply inbodyRaw(long id) {
        JsonObject r = state.row("inbodyReports", id);
        return r == null ? Json.fail("报告不存在") : Json.ok(new com.google.gson.JsonPrimitive(Json.str(r, "rawData", "")));
    }

    /** Binds the trainee to a body-check platform (1 HD, 2 WS) from the device's QR code; the report link follows. */
    private Json.Reply bindPlatform(long traineeId, int platform, JsonObject body) {
        if (state.row("trainees", traineeId) == null) {
            return Json.fail("会员不存在");
        }
        if (platform != 1 && platform != 2) {
            return Json.fail("不支持的体测设备");
        }
        if (Json.str(body, "url", "").isEmpty()) {
            return Json.fail("请扫描设备二维码");
        }
        JsonObject bind = added("platformBindings", new JsonObject());
        bind.addProperty("traineeId", traineeId);
        bind.addProperty("platform", platform);
        bind.addProperty("url", Json.str(body, "url"));
        bind.addProperty("height", Json.dbl(body, "height", 0));
        return Json.ok(true);
    }

    /**
     * The trainee's latest measurement on a platform's device (reportType 1 X-ONE PRO, 2 WS, 3 HD) as the app's
     * TraineeBodyCheck2; WS and HD give theirs only to a trainee bound by the device's QR code.
     */
    private Json.Reply platformReport(long traineeId, String reportType) {
        int type;
        try {
            type = Integer.parseInt(reportType);
        } catch (NumberFormatException e) {
            return Json.fail("不支持的体测设备");
        }
        int platform = type == 2 ? 2 : type == 3 ? 1 : 0;
        if (platform != 0 && rows("platformBindings", o -> of(o, "traineeId", traineeId) && of(o, "platform", platform)).isEmpty()) {
            return Json.fail("请先扫码绑定体测设备");
        }
        List<JsonObject> reports = rows("platformReports", o -> of(o, "traineeId", traineeId) && of(o, "reportType", type));
        reports.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "date")).reversed());
        if (reports.isEmpty()) {
            return Json.fail("暂无数据");
        }
        JsonObject r = reports.get(0);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"height", "weight", "bmi", "bodyFatRate", "whr", "bmr", "age", "bodyComposition", "bodyDimension"}) {
            if (r.has(key)) {
                o.add(key, r.get(key).deepCopy());
            }
        }
        o.addProperty("recordDate", Json.str(r, "date"));
        o.addProperty("traineeId", traineeId);
        if (type == 1) {
            o.addProperty("yjRptId", Json.lng(r, "id", 0));
            o.addProperty("yjRptUrl", server.url() + "/web/platform/report/" + Json.lng(r, "id", 0));
        }
        return Json.ok(o);
    }

    /** A platform's report page: the measured values. */
    private Json.Reply platformReportPage(long id) {
        JsonObject r = state.row("platformReports", id);
        if (r == null) {
            return Json.http(404, "报告不存在");
        }
        StringBuilder body = new StringBuilder("<table>");
        for (String[] f : new String[][]{{"weight", "体重"}, {"bodyFatRate", "体脂率"}, {"bmi", "BMI"}, {"whr", "腰臀比"}}) {
            body.append("<tr><td>").append(f[1]).append("</td><td>").append(number(Json.dbl(r, f[0], 0))).append("</td></tr>");
        }
        return html(Json.str(r, "date") + " 体测报告", body.append("</table>"));
    }

    /** The compare page of two body checks: each value side by side with its change. */
    private Json.Reply bodyCheckDiff(long fromId, long toId) {
        JsonObject from = state.row("bodyChecks", fromId);
        JsonObject to = state.row("bodyChecks", toId);
        if (from == null || to == null || Json.lng(from, "traineeId", 0) != Json.lng(to, "traineeId", -1)) {
            return Json.http(404, "体测报告不存在");
        }
        StringBuilder body = new StringBuilder("<table><tr><th></th><th>" + Json.str(from, "recordDate") + "</th><th>"
                + Json.str(to, "recordDate") + "</th><th>变化</th></tr>");
        String[][] rows = {{"weight", "体重"}, {"bmi", "BMI"}, {"bodyFatRate", "体脂率"}, {"whr", "腰臀比"}};
        for (String[] r : rows) {
            if (from.has(r[0]) && to.has(r[0])) {
                double a = Json.dbl(from, r[0], 0);
                double b = Json.dbl(to, r[0], 0);
                body.append("<tr><td>").append(r[1]).append("</td><td>").append(number(a)).append("</td><td>").append(number(b))
                        .append("</td><td>").append(b >= a ? "+" : "").append(number(Json.money(b - a))).append("</td></tr>");
            }
        }
        return html("体测对比", body.append("</table>"));
    }

    // ---- 64 health history -------------------------------------------------------------------

    private List<JsonObject> historyOf(long traineeId) {
        List<JsonObject> mine = rows("healthHistory", h -> of(h, "traineeId", traineeId));
        mine.sort(Comparator.comparingLong((JsonObject h) -> Json.lng(h, "recordTs", 0)).reversed());
        return mine;
    }

    /** A healthHistory row as the app's TraineeHistory. */
    private JsonObject history(JsonObject h, long me) {
        JsonObject o = new JsonObject();
        o.addProperty("historyId", Json.lng(h, "id", 0));
        for (String key : HISTORY_FIELDS) {
            if (h.has(key) && !h.get(key).isJsonNull()) {
                o.addProperty(key, Json.dbl(h, key, 0));
            }
        }
        for (String key : HISTORY_TEXT_FIELDS) {
            if (h.has(key) && !h.get(key).isJsonNull()) {
                o.addProperty(key, number(Json.dbl(h, key, 0)));
            }
        }
        long ts = Json.lng(h, "recordTs", 0);
        o.addProperty("recordTs", ts);
        o.addProperty("recordDay", time(ts, DateTimeFormatter.ISO_LOCAL_DATE));
        o.addProperty("recordTime", time(ts, DateTimeFormatter.ofPattern("HH:mm")));
        o.addProperty("recordBy", Json.lng(h, "recordBy", 0));
        o.addProperty("canDelete", Json.lng(h, "recordBy", 0) == me);
        o.addProperty("comment", Json.str(h, "comment", ""));
        o.add("pictures", Json.arr(h, "pictures").deepCopy());
        return o;
    }

    private Json.Reply lastHistory(long traineeId) {
        if (state.row("trainees", traineeId) == null) {
            return Json.fail("会员不存在");
        }
        List<JsonObject> mine = historyOf(traineeId);
        return Json.ok(mine.isEmpty() ? JsonNull.INSTANCE : history(mine.get(0), -1));
    }

    /** Adds the app's ProfileRequest as a record of its time (recordTimeTs, else now); a record of the same time is replaced. */
    private Json.Reply addHistory(long trainerId, long traineeId, JsonObject body) {
        if (state.row("trainees", traineeId) == null) {
            return Json.fail("会员不存在");
        }
        boolean any = false;
        for (String key : HISTORY_FIELDS) {
            any |= Json.dbl(body, key, 0) > 0;
        }
        for (String key : HISTORY_TEXT_FIELDS) {
            any |= Json.dbl(body, key, 0) > 0;
        }
        if (!any) {
            return Json.fail("请至少填写一项体测数据");
        }
        long ts = Json.lng(body, "recordTimeTs", state.now());
        if (ts > state.now() + 60_000) {
            return Json.fail("记录时间不能晚于现在");
        }
        JsonObject h = null;
        for (JsonObject o : historyOf(traineeId)) {
            if (Json.lng(o, "recordTs", 0) == ts) {
                h = o;
            }
        }
        if (h == null) {
            h = added("healthHistory", new JsonObject());
            h.addProperty("traineeId", traineeId);
        }
        h.addProperty("recordTs", ts);
        h.addProperty("recordBy", trainerId);
        for (String key : HISTORY_FIELDS) {
            h.add(key, Json.dbl(body, key, 0) > 0 ? body.get(key) : JsonNull.INSTANCE);
        }
        for (String key : HISTORY_TEXT_FIELDS) {
            h.add(key, Json.dbl(body, key, 0) > 0 ? body.get(key) : JsonNull.INSTANCE);
        }
        h.addProperty("comment", Json.str(body, "comment", ""));
        h.add("pictures", Json.arr(body, "pictures").deepCopy());
        return Json.ok(history(h, trainerId));
    }

    private Json.Reply historyList(long traineeId, int page) {
        List<JsonObject> out = new ArrayList<>();
        historyOf(traineeId).forEach(h -> out.add(history(h, -1)));
        return Json.ok(page(out, page, PAGE_SIZE));
    }

    private Json.Reply deleteHistory(long trainerId, long id) {
        JsonObject h = state.row("healthHistory", id);
        if (h == null) {
            return Json.fail("记录不存在");
        }
        if (Json.lng(h, "recordBy", 0) != trainerId) {
            return Json.fail("只能删除自己添加的记录");
        }
        state.table("healthHistory").remove(h);
        return Json.ok(true);
    }

    /** The compare page of two health records: each measure side by side with its change. */
    private Json.Reply historyDiff(long fromId, long toId) {
        JsonObject a = state.row("healthHistory", fromId);
        JsonObject b = state.row("healthHistory", toId);
        if (a == null || b == null || Json.lng(a, "traineeId", 0) != Json.lng(b, "traineeId", -1)) {
            return Json.http(404, "记录不存在");
        }
        if (Json.lng(a, "recordTs", 0) > Json.lng(b, "recordTs", 0)) {
            JsonObject t = a;
            a = b;
            b = t;
        }
        String[] names = {"身高", "体重", "腰围", "臀围", "胸围", "左上臂围", "左大腿围", "左小腿围", "右上臂围", "右大腿围", "右小腿围"};
        StringBuilder body = new StringBuilder("<table><tr><th></th><th>" + time(Json.lng(a, "recordTs", 0), DateTimeFormatter.ISO_LOCAL_DATE)
                + "</th><th>" + time(Json.lng(b, "recordTs", 0), DateTimeFormatter.ISO_LOCAL_DATE) + "</th><th>变化</th></tr>");
        for (int i = 0; i < HISTORY_FIELDS.length; i++) {
            String key = HISTORY_FIELDS[i];
            if (Json.dbl(a, key, 0) > 0 && Json.dbl(b, key, 0) > 0) {
                double d = Json.money(Json.dbl(b, key, 0) - Json.dbl(a, key, 0));
                body.append("<tr><td>").append(names[i]).append("</td><td>").append(number(Json.dbl(a, key, 0))).append("</td><td>")
                        .append(number(Json.dbl(b, key, 0))).append("</td><td>").append(d >= 0 ? "+" : "").append(number(d)).append("</td></tr>");
            }
        }
        return html("历史体测对比", body.append("</table>"));
    }

    // ---- 65 questionnaires -------------------------------------------------------------------

    private Json.Reply templates(long centerId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : rows("questionnaireTemplates", o -> of(o, "centerId", centerId))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(t, "id", 0));
            o.addProperty("title", Json.str(t, "basicTitle", ""));
            out.add(o);
        }
        return Json.ok(out);
    }

    private Json.Reply template(long id) {
        JsonObject t = state.row("questionnaireTemplates", id);
        if (t == null) {
            return Json.fail("问卷不存在");
        }
        JsonObject o = new JsonObject();
        copyTexts(o, t, "basicTitle", "basicContent");
        o.add("basicQuestions", Json.arr(t, "basicQuestions").deepCopy());
        return Json.ok(o);
    }

    /** Keeps the app's SubmitQuestionnaire, signed, for the trainee; answers its id. */
    private Json.Reply submitQuestionnaire(long trainerId, long centerId, long traineeId, JsonObject body) {
        if (state.row("trainees", traineeId) == null) {
            return Json.fail("会员不存在");
        }
        if (Json.arr(body, "basicQuestions").size() == 0) {
            return Json.fail("问卷没有作答");
        }
        if (Json.str(body, "signUrl", "").isEmpty()) {
            return Json.fail("请客户签字");
        }
        JsonObject q = added("questionnaires", new JsonObject());
        q.addProperty("centerId", centerId);
        q.addProperty("traineeId", traineeId);
        q.addProperty("trainerId", trainerId);
        q.addProperty("createTs", state.now());
        q.addProperty("basicTitle", Json.str(body, "basicTitle", "基础问卷"));
        q.add("basicQuestions", Json.arr(body, "basicQuestions").deepCopy());
        q.addProperty("signUrl", Json.str(body, "signUrl"));
        return idOf(q);
    }

    private Json.Reply questionnaires(long traineeId, int page, int size) {
        List<JsonObject> mine = rows("questionnaires", q -> of(q, "traineeId", traineeId));
        mine.sort(Comparator.comparingLong((JsonObject q) -> Json.lng(q, "createTs", 0)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(q, "id", 0));
            o.addProperty("title", Json.str(q, "basicTitle", ""));
            o.addProperty("name", time(Json.lng(q, "createTs", 0), MINUTE));
            out.add(o);
        }
        return Json.ok(page(out, page, Math.max(1, size)));
    }

    private Json.Reply questionnaire(long id) {
        JsonObject q = state.row("questionnaires", id);
        if (q == null) {
            return Json.fail("问卷不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("createTs", Json.lng(q, "createTs", 0));
        o.addProperty("basicTitle", Json.str(q, "basicTitle", ""));
        o.add("basicQuestions", Json.arr(q, "basicQuestions").deepCopy());
        o.addProperty("signUrl", Json.str(q, "signUrl", ""));
        return Json.ok(o);
    }

    // ---- 66 bracelet -------------------------------------------------------------------------

    private Json.Reply braceletRecords(long traineeId, int page) {
        if (state.row("trainees", traineeId) == null) {
            return Json.fail("会员不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows("braceletRecords", o -> of(o, "traineeId", traineeId))) {
            long start = at(ServerState.dateOf(r), Json.str(r, "time", "07:00"));
            long duration = Json.lng(r, "duration", 0);
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(r, "id", 0));
            o.addProperty("startTs", time(start, MINUTE));
            o.addProperty("endTs", time(start + duration * 1000, MINUTE));
            o.addProperty("duration", duration);
            o.addProperty("calorie", Json.lng(r, "calorie", 0));
            o.addProperty("speed", Json.lng(r, "speed", 0));
            o.addProperty("step", Json.lng(r, "step", 0));
            o.addProperty("mode", Json.str(r, "mode", ""));
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "startTs")).reversed());
        return Json.ok(page(out, page, PAGE_SIZE));
    }

    private Json.Reply heartRate(long traineeId, long id) {
        JsonObject r = state.row("braceletRecords", id);
        if (r == null || !of(r, "traineeId", traineeId)) {
            return Json.fail("运动记录不存在");
        }
        return Json.ok(Json.arr(r, "heartRate").deepCopy());
    }
}

/*
 * Stand-in for the app's server (which can't be had here): the routes of one area of jobs, over
 * the shared state of ServerState, seeded from its own file seed-reports.json.
 *
 * The worktop's reports: my sales and deposits, my consumed classes, the monthly history, the rights
 * cards, the team's schedule, sales and consumed classes, the trainers' ranking and the BI report list.
 * Every figure is computed from the shared tables (sales, reservations, courseContracts, trainees, the
 * trainers, and the classes area's training courses: courseInstances, instanceMembers) by the rules of
 * the worktop's own figures (ServerState.achievementForTrainer and worktopSummary): a sale counts on
 * its date, a consumed class is a completed booking of a private course (frequency, period or free);
 * so the same range gives the same totals here and there.
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers the report routes on the given server and answers them from the shared state's tables.
 * routes wraps each handler in one of two ways. plain requires a session and turns a thrown
 * Refusal into a failure reply with its message. centered also answers notYourCenter unless the
 * first path group is a center the state accepts. Only the report page is routed directly, as
 * public. Dates from paths or bodies go through day and range, which refuse blank, malformed or
 * reversed input. sales, deposits, consumed and bookings pick rows by trainer (null for all),
 * center, kind and range, and handlers then group and sum them. reportUrl reads the server kept by
 * routes, so routes must run before requests arrive.
 */
final class ReportsArea {
    private static final List<String> PRIVATE_COURSES = Arrays.asList("frequency", "period", "free");
    private static final Pattern COURSE_COUNT = Pattern.compile("(\\d+)\\s*节");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter COMPACT = DateTimeFormatter.BASIC_ISO_DATE;
    /** Deposit states as the app's DepositStatus numbers them. */
    private static final Map<String, Integer> DEPOSIT_STATUS = new LinkedHashMap<>();
    private static final String[] DEPOSIT_STATUS_NAMES = {"", "未使用", "已退款", "已过期", "已使用"};
    private static final String[] USED_TYPES = {"", "会员卡", "私教课", "培训课", "培训卡"};

    static {
        DEPOSIT_STATUS.put("active", 1);
        DEPOSIT_STATUS.put("refunded", 2);
        DEPOSIT_STATUS.put("expired", 3);
        DEPOSIT_STATUS.put("used", 4);
    }

    /** A request the stand-in refuses, with the message the app shows. */
    private static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private final ServerState state;
    private StubServer server;

    ReportsArea(ServerState state) {
        this.state = state;
        state.seed("seed-reports.json");
    }

    void routes(StubServer server) {
        this.server = server;
        String a = "/api/achievementApp/(\\d+)/";
        // my sales and deposits: course or card, their deposits, and the seller's deposit detail
        for (String kind : new String[]{"course", "card"}) {
            String flag = kind.equals("course") ? "isTraining" : "isTrainClass";
            centered(server, "POST", a + kind + "AchievementForPersonal", c -> achievement(c, kind, c.queryFlag(flag)));
            centered(server, "POST", a + kind + "AchievementForType", c -> achievementForType(c, kind, c.queryFlag(flag)));
            centered(server, "POST", a + kind + "AchievementDetailForPersonal/(\\d+)/(\\d+)",
                    c -> achievementDetail(c, kind, c.queryFlag(flag)));
            centered(server, "POST", a + kind + "DepositAchievementForPersonal",
                    c -> depositAchievement(c, kind.equals("card"), c.queryFlag(flag)));
            centered(server, "POST", a + kind + "DepositAchievementDetailForPersonal/(\\d+)/(\\d+)",
                    c -> depositAchievementDetail(c, kind.equals("card"), c.queryFlag(flag)));
        }
        centered(server, "POST", "/api/fitnessCenter/revenueReport/(\\d+)/depositDetail/(\\d+)/(\\d+)", this::depositDetail);
        // consumed classes: mine (trainer id) or the team's (0), and the training classes
        String report = "/api/trainerApp/report/";
        plain(server, "GET", report + "consumeSummary/(\\d+)/(\\d{8})/(\\d{8})", this::consumeSummary);
        plain(server, "GET", report + "consumeDetail/team/(\\d{8})/(\\d{8})", this::teamConsumeDetail);
        plain(server, "GET", report + "consumeDetail/(\\d+)/(\\d{8})/(\\d{8})", this::consumeDetail);
        centered(server, "POST", "/api/trainingApi/(\\d+)/trainingClassConsumes", this::trainingClassConsumes);
        centered(server, "POST", "/api/trainingApi/(\\d+)/trainingClassReservations/(-?\\d+)", this::trainingClassInstances);
        // monthly history and rights cards
        String month = "/api/achievement/monthrange/(\\d+)/";
        centered(server, "GET", month + "rightsCardPerformance/(\\d{6})/(\\d{6})", this::rightsCardHistory);
        centered(server, "POST", month + "rightsCardPerformanceForCard", this::rightsCardForCard);
        centered(server, "POST", month + "rightsCardPerformanceForTrainee", this::rightsCardForTrainee);
        centered(server, "GET", month + "(\\d+)/(\\d{6})/(\\d{6})", this::monthRange);
        // team schedule, team sales, ranking
        centered(server, "GET", "/api/center/course/(\\d+)/(\\d{8})/(\\d+)/app/reserved_instances", this::teamDay);
        plain(server, "POST", "/api/trainerApp/calendar/teamPrivateCalendar/reserved_instances", this::teamCourses);
        plain(server, "GET", "/api/course/reservation_list/(\\d+)/(\\d+)/([0-9-]+)", this::teamCourseReservations);
        centered(server, "POST", report + "(\\d+)/dateRangedTrainerTeamPerformance", this::teamSales);
        centered(server, "POST", "/api/fitnessCenter/revenueReport/(\\d+)/courseConsumeRank/(\\d+)", this::rank);
        // BI reports: the list, a report's address on this stand-in, and its page there
        centered(server, "GET", "/api/center/guanyuan/(\\d+)/personal/(\\d+)/rpts", this::reports);
        centered(server, "GET", "/api/center/guanyuan/(\\d+)/(\\d+)/rptUrl", this::reportUrl);
        server.route("GET", "/stub/guanyuan/rpt/(\\d+)", StubServer.Access.PUBLIC, this::reportPage);
    }

    /** A route of the signed-in trainer whose first path group is the center. */
    private void centered(StubServer server, String method, String regex, StubServer.Handler handler) {
        plain(server, method, regex, c -> state.inCenter(c.pathLong(1)) ? handler.handle(c) : StubServer.notYourCenter());
    }

    private void plain(StubServer server, String method, String regex, StubServer.Handler handler) {
        server.route(method, regex, StubServer.Access.SESSION, c -> {
            try {
                return handler.handle(c);
            } catch (Refusal e) {
                return Json.fail(e.getMessage());
            }
        });
    }

    // ---- dates, people and the shared records ------------------------------------------------

    /** A day from yyyy-MM-dd or yyyyMMdd, or a month (yyyy-MM, yyyyMM): its first day, or its last for an end. */
    private static LocalDate day(String text, boolean end) {
        if (text == null || text.trim().isEmpty()) {
            throw new Refusal("请选择日期");
        }
        String d = text.trim().replace("-", "").replace(".", "");
        try {
            if (d.length() == 8) {
                return LocalDate.parse(d, COMPACT);
            }
            if (d.length() == 6) {
                YearMonth m = YearMonth.parse(d, MONTH);
                return end ? m.atEndOfMonth() : m.atDay(1);
            }
        } catch (DateTimeParseException e) {
            // falls through to the refusal
        }
        throw new Refusal("日期格式错误");
    }

    private static LocalDate[] range(String from, String to) {
        LocalDate[] r = {day(from, false), day(to, true)};
        if (r[1].isBefore(r[0])) {
            throw new Refusal("结束日期不能早于开始日期");
        }
        return r;
    }

    private static LocalDate[] range(JsonObject body) {
        return range(Json.str(body, "startDate"), Json.str(body, "endDate"));
    }

    private static LocalDate[] range(StubServer.Call c, int fromGroup) {
        return range(c.path.group(fromGroup), c.path.group(fromGroup + 1));
    }

    /** The trainer a personal report is about: the body's empId, which may only name the signed-in trainer. */
    private long employee(StubServer.Call c) {
        long emp = Json.lng(c.body, "empId", c.session.accountId);
        if (emp != c.session.accountId) {
            throw new Refusal("无权查看其他教练的业绩");
        }
        return emp;
    }

    /** A team report needs the center's allowTrainerAppShowTeam, the flag that shows the team menu. */
    private void teamAllowed(long center) {
        if (!Json.bool(Json.obj(state.center(center), "trainerFlags"), "allowTrainerAppShowTeam", false)) {
            throw new Refusal("无权查看团队数据");
        }
    }

    /** The signed-in trainer's own id, or 0 for the team (then the team's flag is checked). */
    private Long trainerOrTeam(StubServer.Call c, long id) {
        if (id == 0) {
            teamAllowed(c.session.centerId);
            return null;
        }
        if (id != c.session.accountId) {
            teamAllowed(c.session.centerId);
        }
        return id;
    }

    private String trainerName(long id) {
        ServerState.Account a = state.account(id);
        return a == null ? "" : Json.str(a.profile, "name", "");
    }

    private JsonObject trainee(JsonObject row) {
        JsonObject t = state.row("trainees", Json.lng(row, "traineeId", 0));
        return t == null ? new JsonObject() : t;
    }

    private static double sum(List<JsonObject> rows, String field) {
        double s = 0;
        for (JsonObject r : rows) {
            s += Json.dbl(r, field, 0);
        }
        return Json.money(s);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Sales of a kind in the center (all its trainers when trainerId is null), in the range, newest first. */
    private List<JsonObject> sales(long center, Long trainerId, String kind, boolean training, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sale : state.table("sales")) {
            if ((trainerId == null || Json.lng(sale, "trainerId", 0) == trainerId) && state.ofCenter(sale, center)
                    && kind.equals(Json.str(sale, "kind"))
                    && Json.bool(sale, "training", false) == training && state.inRange(sale, from, to)) {
                out.add(sale);
            }
        }
        out.sort(Comparator.comparing(ServerState::dateOf).reversed());
        return out;
    }

    /** Deposit sales for cards or for courses (a deposit row's forCard). */
    private List<JsonObject> deposits(long center, Long trainerId, boolean forCard, boolean training, LocalDate from, LocalDate to) {
        List<JsonObject> out = sales(center, trainerId, "deposit", training, from, to);
        out.removeIf(d -> Json.bool(d, "forCard", false) != forCard);
        return out;
    }

    /** The course contract a sale sold: its contractId, else the trainee's contract of that course name. */
    private JsonObject contractOfSale(JsonObject sale) {
        JsonObject contract = state.row("courseContracts", Json.lng(sale, "contractId", 0));
        for (JsonObject k : state.table("courseContracts")) {
            if (contract == null && Json.lng(k, "traineeId", 0) == Json.lng(sale, "traineeId", -1)
                    && Json.str(k, "courseName", "").equals(Json.str(sale, "name"))) {
                contract = k;
            }
        }
        return contract;
    }

    /** {card type (1 times, 2 period), courses or days} of a course sale: from its contract, else its name ("… 20 节"). */
    private int[] soldCourses(JsonObject sale) {
        JsonObject contract = contractOfSale(sale);
        if (contract != null) {
            return new int[]{"period".equals(Json.str(contract, "courseType")) ? 2 : 1, (int) Json.lng(contract, "totalCount", 1)};
        }
        Matcher m = COURSE_COUNT.matcher(Json.str(sale, "name", ""));
        return new int[]{1, m.find() ? Integer.parseInt(m.group(1)) : 1};
    }

    /** Consumed classes in the center: completed private-course bookings (as the worktop counts them), oldest first. */
    private List<JsonObject> consumed(long center, Long trainerId, boolean training, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.table("reservations")) {
            if ((trainerId == null || Json.lng(r, "trainerId", 0) == trainerId) && state.ofCenter(r, center)
                    && "completed".equals(Json.str(r, "status"))
                    && Json.bool(r, "training", false) == training && PRIVATE_COURSES.contains(Json.str(r, "courseType", ""))
                    && state.inRange(r, from, to)) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing(this::startMillis));
        return out;
    }

    /**
     * The contract a booking takes its course from: contractId, else (when the booking names no course of its own)
     * the trainee's contract of that type with that trainer.
     */
    private JsonObject contractOf(JsonObject r) {
        JsonObject contract = state.row("courseContracts", Json.lng(r, "contractId", 0));
        for (JsonObject k : state.table("courseContracts")) {
            if (contract == null && Json.lng(r, "courseId", 0) == 0 && Json.lng(k, "traineeId", 0) == Json.lng(r, "traineeId", -1)
                    && Json.lng(k, "trainerId", 0) == Json.lng(r, "trainerId", -1)
                    && Json.str(k, "courseType", "").equals(Json.str(r, "courseType", ""))) {
                contract = k;
            }
        }
        return contract;
    }

    private String courseName(JsonObject r) {
        JsonObject contract = contractOf(r);
        JsonObject own = state.row("privateCourses", Json.lng(r, "courseId", 0));
        return contract != null ? Json.str(contract, "courseName", "")
                : own != null ? Json.str(own, "courseName", "") : Json.str(r, "courseName", "私教课");
    }

    private long courseId(JsonObject r) {
        JsonObject contract = contractOf(r);
        return contract != null ? Json.lng(contract, "courseId", 0) : Json.lng(r, "courseId", 0);
    }

    private static int cardType(JsonObject r) {
        return "period".equals(Json.str(r, "courseType")) ? 2 : 1;
    }

    private long startMillis(JsonObject r) {
        LocalTime t = LocalTime.parse(Json.str(r, "time", "00:00"));
        return state.millis(ServerState.dateOf(r)) + t.toSecondOfDay() * 1000L;
    }

    /** The app's DataInPage of a page (0 first) of rows; a page of no size is refused. */
    private static JsonObject page(List<JsonObject> rows, int page, int size) {
        if (size <= 0) {
            throw new Refusal("参数错误");
        }
        return Json.page(rows, page, size);
    }

    private static <K> Map<K, List<JsonObject>> group(List<JsonObject> rows, Function<JsonObject, K> key) {
        Map<K, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject r : rows) {
            groups.computeIfAbsent(key.apply(r), k -> new ArrayList<>()).add(r);
        }
        return groups;
    }

    // ---- my sales and deposits ---------------------------------------------------------------

    /** The app's AchievementWrapper of sales: what was sold, what was paid by a deposit or a stored-value card, the rest. */
    private static JsonObject wrapper(String name, List<JsonObject> rows) {
        double total = sum(rows, "amount");
        double deposit = sum(rows, "usedDepositAmount");
        double valueCard = sum(rows, "valueCardAmount");
        JsonObject w = new JsonObject();
        w.addProperty("achievementName", name);
        w.addProperty("totalAchievementAmount", total);
        w.addProperty("receiveAmount", total);
        w.addProperty("usedDepositAmount", deposit);
        w.addProperty("usedValueCardAmount", valueCard);
        w.addProperty("realAmount", Json.money(total - deposit - valueCard));
        return w;
    }

    /** POST …/courseAchievementForPersonal and …/cardAchievementForPersonal {startDate, endDate, empId} */
    private Json.Reply achievement(StubServer.Call c, String kind, boolean training) {
        long emp = employee(c);
        LocalDate[] r = range(c.body);
        List<JsonObject> rows = sales(c.pathLong(1), emp, kind, training, r[0], r[1]);
        JsonObject data = new JsonObject();
        data.add(kind, wrapper(kind.equals("card") ? "会员卡业绩" : "课程业绩", rows));
        data.add("deposit", wrapper("定金", deposits(c.pathLong(1), emp, kind.equals("card"), training, r[0], r[1])));
        data.addProperty("targetAmount", state.account(emp).monthlySaleTarget);
        data.addProperty("totalAchievement", sum(rows, "amount"));
        return Json.ok(data);
    }

    /** POST …/courseAchievementForType: the sales split by what was sold (PiePlot per course or card name) */
    private Json.Reply achievementForType(StubServer.Call c, String kind, boolean training) {
        long emp = employee(c);
        LocalDate[] r = range(c.body);
        List<JsonObject> rows = sales(c.pathLong(1), emp, kind, training, r[0], r[1]);
        JsonArray plots = new JsonArray();
        int id = 0;
        for (Map.Entry<String, List<JsonObject>> g : group(rows, s -> Json.str(s, "name", "")).entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("id", ++id);
            p.addProperty("name", g.getKey());
            p.addProperty("value", sum(g.getValue(), "amount"));
            p.addProperty("count", g.getValue().size());
            plots.add(p);
        }
        JsonObject data = new JsonObject();
        data.add("piePlots", plots);
        data.addProperty("totalAchievement", sum(rows, "amount"));
        return Json.ok(data);
    }

    /** The app's AchievementData of one sale, the whole of it credited to its trainer. */
    private JsonObject achievementData(JsonObject sale, String subType) {
        JsonObject t = trainee(sale);
        double amount = Json.dbl(sale, "amount", 0);
        JsonObject d = new JsonObject();
        d.addProperty("transactionId", Json.lng(sale, "id", 0));
        d.addProperty("objectName", Json.str(sale, "name", ""));
        d.addProperty("price", amount);
        d.addProperty("payAmount", amount);
        d.addProperty("totalAchievementAmount", amount);
        d.addProperty("usedDepositAmount", Json.dbl(sale, "usedDepositAmount", 0));
        d.addProperty("valueCardAmount", Json.dbl(sale, "valueCardAmount", 0));
        d.addProperty("traineeId", Json.lng(sale, "traineeId", 0));
        d.addProperty("traineeName", Json.str(t, "name", ""));
        d.addProperty("traineePhone", Json.str(t, "phone", ""));
        d.addProperty("traineePhoto", "");
        d.addProperty("date", Json.str(sale, "date"));
        d.addProperty("subTypeName", subType);
        JsonObject split = new JsonObject();
        split.addProperty("amount", amount);
        split.addProperty("empId", Json.lng(sale, "trainerId", 0));
        split.addProperty("empName", trainerName(Json.lng(sale, "trainerId", 0)));
        split.addProperty("transactionId", Json.lng(sale, "id", 0));
        JsonArray splits = new JsonArray();
        splits.add(split);
        d.add("splitData", splits);
        return d;
    }

    /** POST …/courseAchievementDetailForPersonal/{page}/{size}: one row per sale, newest first */
    private Json.Reply achievementDetail(StubServer.Call c, String kind, boolean training) {
        long emp = employee(c);
        LocalDate[] r = range(c.body);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sale : sales(c.pathLong(1), emp, kind, training, r[0], r[1])) {
            JsonObject d = achievementData(sale, kind.equals("card") ? "会员卡" : "课程");
            d.addProperty("buyCount", kind.equals("card") ? 1 : soldCourses(sale)[1]);
            rows.add(d);
        }
        return Json.ok(page(rows, Integer.parseInt(c.path.group(2)), Integer.parseInt(c.path.group(3))));
    }

    /** POST …/courseDepositAchievementForPersonal: the deposits taken in the range */
    private Json.Reply depositAchievement(StubServer.Call c, boolean forCard, boolean training) {
        long emp = employee(c);
        LocalDate[] r = range(c.body);
        JsonObject data = new JsonObject();
        List<JsonObject> rows = deposits(c.pathLong(1), emp, forCard, training, r[0], r[1]);
        data.add("deposit", wrapper("定金", rows));
        data.addProperty("totalAchievement", sum(rows, "amount"));
        return Json.ok(data);
    }

    /** POST …/courseDepositAchievementDetailForPersonal/{page}/{size}: one row per deposit, with its state */
    private Json.Reply depositAchievementDetail(StubServer.Call c, boolean forCard, boolean training) {
        long emp = employee(c);
        LocalDate[] r = range(c.body);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : deposits(c.pathLong(1), emp, forCard, training, r[0], r[1])) {
            rows.add(achievementData(d, DEPOSIT_STATUS_NAMES[depositStatus(d)]));
        }
        return Json.ok(page(rows, Integer.parseInt(c.path.group(2)), Integer.parseInt(c.path.group(3))));
    }

    private static int depositStatus(JsonObject d) {
        return DEPOSIT_STATUS.getOrDefault(Json.str(d, "status", "active"), 1);
    }

    /** The day a deposit was used or refunded: settledAfterDays (3) after it was taken, at most today. */
    private String settled(JsonObject d) {
        LocalDate day = ServerState.dateOf(d).plusDays(Json.lng(d, "settledAfterDays", 3));
        return (day.isAfter(state.today()) ? state.today() : day).toString();
    }

    /**
     * POST /api/fitnessCenter/revenueReport/{c}/depositDetail/{usedType}/{trainerId} {startDate, endDate}:
     * the seller's deposits of a kind (DepositUsedType: 1 card, 2 private course, 3 training course, 4 training card).
     */
    private Json.Reply depositDetail(StubServer.Call c) {
        int type = Integer.parseInt(c.path.group(2));
        long trainer = c.pathLong(3);
        if (type < 1 || type > 4) {
            throw new Refusal("定金类型错误");
        }
        if (trainer != c.session.accountId) {
            throw new Refusal("无权查看其他教练的定金");
        }
        LocalDate[] r = range(c.body);
        double created = 0;
        double used = 0;
        double refunded = 0;
        JsonArray details = new JsonArray();
        for (JsonObject d : deposits(c.pathLong(1), trainer, type == 1 || type == 4, type >= 3, r[0], r[1])) {
            JsonObject t = trainee(d);
            double amount = Json.dbl(d, "amount", 0);
            int status = depositStatus(d);
            JsonObject o = new JsonObject();
            o.addProperty("receiveAmount", amount);
            o.addProperty("receiveDate", Json.str(d, "date"));
            o.addProperty("status", status);
            o.addProperty("sellerName", trainerName(trainer));
            o.addProperty("traineeId", Json.lng(d, "traineeId", 0));
            o.addProperty("traineeName", Json.str(t, "name", ""));
            o.addProperty("traineePhone", Json.str(t, "phone", ""));
            o.addProperty("traineePhoto", "");
            o.addProperty("usedType", type);
            o.addProperty("usedTypeStr", USED_TYPES[type]);
            if (status == 4) {
                o.addProperty("usedAmount", amount);
                o.addProperty("usedDate", settled(d));
                used += amount;
            } else if (status == 2) {
                o.addProperty("refundAmount", amount);
                o.addProperty("refundDate", settled(d));
                refunded += amount;
            }
            created += amount;
            details.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", Json.money(created));
        data.addProperty("createTotal", Json.money(created));
        data.addProperty("usedTotal", Json.money(used));
        data.addProperty("refundTotal", Json.money(refunded));
        data.add("details", details);
        return Json.ok(data);
    }

    // ---- consumed classes --------------------------------------------------------------------

    /** The app's TrainerConsumeReport of a group of consumed classes. */
    private JsonObject consumeReport(List<JsonObject> rows) {
        JsonObject first = rows.get(0);
        JsonObject o = new JsonObject();
        o.addProperty("courseId", courseId(first));
        o.addProperty("courseName", courseName(first));
        o.addProperty("count", rows.size());
        o.addProperty("price", sum(rows, "price"));
        o.addProperty("cardTypeInt", cardType(first));
        o.addProperty("cardType", cardType(first) == 2 ? "期限卡" : "次卡");
        o.addProperty("trainerId", Json.lng(first, "trainerId", 0));
        o.addProperty("trainerName", trainerName(Json.lng(first, "trainerId", 0)));
        o.addProperty("traineeName", Json.str(trainee(first), "name", ""));
        return o;
    }

    /** GET …/consumeSummary/{trainerId or 0 for the team}/{yyyyMMdd}/{yyyyMMdd}?isTraining=: per course */
    private Json.Reply consumeSummary(StubServer.Call c) {
        Long trainer = trainerOrTeam(c, c.pathLong(1));
        LocalDate[] r = range(c, 2);
        List<JsonObject> rows = consumed(c.session.centerId, trainer, c.queryFlag("isTraining"), r[0], r[1]);
        JsonArray data = new JsonArray();
        for (List<JsonObject> g : group(rows, x -> courseName(x) + "/" + cardType(x)).values()) {
            data.add(consumeReport(g));
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("count", rows.size());
        resp.addProperty("totalPrice", sum(rows, "price"));
        resp.add("data", data);
        return Json.ok(resp);
    }

    /** GET …/consumeDetail/{trainerId}/{yyyyMMdd}/{yyyyMMdd}: each consumed class, newest first (TraineeMemberConsumeDetail) */
    private Json.Reply consumeDetail(StubServer.Call c) {
        Long trainer = trainerOrTeam(c, c.pathLong(1));
        LocalDate[] r = range(c, 2);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : consumed(c.session.centerId, trainer, c.queryFlag("isTraining"), r[0], r[1])) {
            JsonObject t = trainee(x);
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(x, "id", 0));
            o.addProperty("courseReservationId", Json.lng(x, "id", 0));
            o.addProperty("traineeId", Json.lng(x, "traineeId", 0));
            o.addProperty("traineeName", Json.str(t, "name", ""));
            o.addProperty("traineePhoto", "");
            o.addProperty("courseId", courseId(x));
            o.addProperty("courseName", courseName(x));
            o.addProperty("price", money(Json.dbl(x, "price", 0)));
            o.addProperty("count", 1);
            o.addProperty("date", Json.str(x, "date"));
            o.addProperty("startTime", Json.str(x, "time", ""));
            o.addProperty("completedTime", startMillis(x));
            o.addProperty("cardTypeInt", cardType(x));
            o.addProperty("trainerId", Json.lng(x, "trainerId", 0));
            o.addProperty("trainerName", trainerName(Json.lng(x, "trainerId", 0)));
            o.addProperty("status", 2);
            o.addProperty("statusText", "已签课");
            rows.add(0, o);
        }
        return Json.ok(page(rows, 0, Math.max(1, rows.size())));
    }

    /** GET …/consumeDetail/team/{yyyyMMdd}/{yyyyMMdd}: per trainer, trainee and course, a trainer's rows together */
    private Json.Reply teamConsumeDetail(StubServer.Call c) {
        teamAllowed(c.session.centerId);
        LocalDate[] r = range(c, 1);
        List<JsonObject> rows = consumed(c.session.centerId, null, c.queryFlag("isTraining"), r[0], r[1]);
        rows.sort(Comparator.comparingLong(x -> Json.lng(x, "trainerId", 0)));
        JsonArray out = new JsonArray();
        for (List<JsonObject> g : group(rows, x -> Json.lng(x, "trainerId", 0) + "/" + Json.lng(x, "traineeId", 0)
                + "/" + courseName(x)).values()) {
            out.add(consumeReport(g));
        }
        return Json.ok(out);
    }

    /**
     * A training coach's training-class bookings in the range: the trainees booked (instanceMembers, not cancelled) on his
     * training courses of the classes area (courseInstances of kind training); a signed one is completed and earns the
     * coach the lesson's price on the trainee's training card (classContracts' unitPrice).
     */
    private List<JsonObject> classBookings(long trainer, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : state.table("courseInstances")) {
            if (!"training".equals(Json.str(i, "kind", "")) || Json.lng(i, "trainerId", 0) != trainer
                    || "cancelled".equals(Json.str(i, "status", "")) || !state.inRange(i, from, to)) {
                continue;
            }
            LocalTime start = LocalTime.parse(Json.str(i, "time", "00:00"));
            for (JsonObject m : state.table("instanceMembers")) {
                if (Json.lng(m, "instanceId", -1) != Json.lng(i, "id", 0) || "cancelled".equals(Json.str(m, "status", ""))) {
                    continue;
                }
                JsonObject b = new JsonObject();
                b.addProperty("traineeId", Json.lng(m, "traineeId", 0));
                b.addProperty("courseId", Json.lng(i, "courseId", 0));
                b.addProperty("courseName", Json.str(state.row("trainingCourses", Json.lng(i, "courseId", 0)), "courseName", ""));
                b.addProperty("classInstanceId", Json.lng(i, "id", 0));
                b.addProperty("date", Json.str(i, "date"));
                b.addProperty("time", start.toString());
                b.addProperty("endTime", start.plusMinutes(Json.lng(i, "duration", 60)).toString());
                b.addProperty("status", "signed".equals(Json.str(m, "status", "")) ? "completed" : "reserved");
                b.addProperty("amount", Json.dbl(state.row("classContracts", Json.lng(m, "contractId", 0)), "unitPrice", 0));
                out.add(b);
            }
        }
        return out;
    }

    /** POST /api/trainingApi/{c}/trainingClassConsumes {startDate, endDate}: signed bookings per course and per trainee */
    private Json.Reply trainingClassConsumes(StubServer.Call c) {
        LocalDate[] r = range(c.body);
        List<JsonObject> signed = classBookings(c.session.accountId, r[0], r[1]);
        signed.removeIf(b -> !"completed".equals(Json.str(b, "status")));
        JsonArray consumes = new JsonArray();
        for (List<JsonObject> g : group(signed, b -> Json.lng(b, "courseId", 0)).values()) {
            JsonObject o = new JsonObject();
            o.addProperty("courseId", Json.lng(g.get(0), "courseId", 0));
            o.addProperty("courseName", Json.str(g.get(0), "courseName", ""));
            o.addProperty("count", g.size());
            o.addProperty("amount", sum(g, "amount"));
            o.addProperty("trainerId", c.session.accountId);
            o.addProperty("trainerName", trainerName(c.session.accountId));
            consumes.add(o);
        }
        JsonArray trainees = new JsonArray();
        for (List<JsonObject> g : group(signed, b -> Json.lng(b, "traineeId", 0)).values()) {
            JsonObject o = new JsonObject();
            o.addProperty("traineeId", Json.lng(g.get(0), "traineeId", 0));
            o.addProperty("traineeName", Json.str(trainee(g.get(0)), "name", ""));
            o.addProperty("photo", "");
            o.addProperty("count", g.size());
            o.addProperty("amount", sum(g, "amount"));
            trainees.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("consumes", consumes);
        data.add("traineeConsumes", trainees);
        return Json.ok(data);
    }

    /** POST /api/trainingApi/{c}/trainingClassReservations/{courseId, -1 all} {startDate, endDate}: per class (StudioCourseReservation) */
    private Json.Reply trainingClassInstances(StubServer.Call c) {
        LocalDate[] r = range(c.body);
        long course = Long.parseLong(c.path.group(2));
        List<JsonObject> bookings = classBookings(c.session.accountId, r[0], r[1]);
        bookings.removeIf(b -> course != -1 && Json.lng(b, "courseId", 0) != course);
        bookings.sort(Comparator.comparing(this::startMillis).reversed());
        JsonArray out = new JsonArray();
        for (List<JsonObject> g : group(bookings, b -> Json.lng(b, "classInstanceId", 0)).values()) {
            JsonObject first = g.get(0);
            List<JsonObject> signed = new ArrayList<>(g);
            signed.removeIf(b -> !"completed".equals(Json.str(b, "status")));
            JsonObject o = new JsonObject();
            o.addProperty("instanceId", Json.lng(first, "classInstanceId", 0));
            o.addProperty("courseId", Json.lng(first, "courseId", 0));
            o.addProperty("courseName", Json.str(first, "courseName", ""));
            o.addProperty("plannedDate", ServerState.dateOf(first).format(COMPACT));
            o.addProperty("startTime", Json.str(first, "time", ""));
            o.addProperty("endTime", Json.str(first, "endTime", ""));
            o.addProperty("reservedNum", g.size());
            o.addProperty("actualNum", signed.size());
            o.addProperty("performanceAmount", sum(signed, "amount"));
            if (!signed.isEmpty()) {
                o.addProperty("trainerCheckInTs", startMillis(first));
            }
            out.add(o);
        }
        return Json.ok(out);
    }

    // ---- monthly history and rights cards ----------------------------------------------------

    private static List<YearMonth> months(LocalDate[] r) {
        List<YearMonth> months = new ArrayList<>();
        for (YearMonth m = YearMonth.from(r[1]); !m.isBefore(YearMonth.from(r[0])); m = m.minusMonths(1)) {
            months.add(m);
        }
        return months;
    }

    /** GET /api/achievement/monthrange/{c}/{MonthRangeType}/{yyyyMM}/{yyyyMM}: my sales and deposits per month, latest first */
    private Json.Reply monthRange(StubServer.Call c) {
        int type = Integer.parseInt(c.path.group(2));
        if (type < 1 || type > 4) {
            throw new Refusal("不支持的业绩类型");
        }
        String kind = type <= 2 ? "card" : "course";
        boolean training = type == 2 || type == 4;
        long me = c.session.accountId;
        JsonArray data = new JsonArray();
        double sales = 0;
        double deposits = 0;
        for (YearMonth m : months(range(c, 3))) {
            double sale = sum(sales(c.pathLong(1), me, kind, training, m.atDay(1), m.atEndOfMonth()), "amount");
            double deposit = sum(deposits(c.pathLong(1), me, kind.equals("card"), training, m.atDay(1), m.atEndOfMonth()), "amount");
            JsonObject o = new JsonObject();
            o.addProperty("empId", me);
            o.addProperty("month", Integer.parseInt(m.format(MONTH)));
            o.addProperty("saleAmount", sale);
            o.addProperty("depositAmount", deposit);
            data.add(o);
            sales += sale;
            deposits += deposit;
        }
        JsonObject summary = new JsonObject();
        summary.add("data", data);
        summary.addProperty("totalSaleAmount", Json.money(sales));
        summary.addProperty("totalDepositAmount", Json.money(deposits));
        summary.addProperty("totalAmount", Json.money(sales + deposits));
        return Json.ok(summary);
    }

    private List<JsonObject> rightsCards(long center, long trainer, LocalDate from, LocalDate to) {
        return sales(center, trainer, "rightsCard", false, from, to);
    }

    /** GET …/monthrange/{c}/rightsCardPerformance/{yyyyMM}/{yyyyMM}: rights cards sold per month (amounts as text) */
    private Json.Reply rightsCardHistory(StubServer.Call c) {
        JsonArray out = new JsonArray();
        int count = 0;
        double amount = 0;
        for (YearMonth m : months(range(c, 2))) {
            List<JsonObject> rows = rightsCards(c.pathLong(1), c.session.accountId, m.atDay(1), m.atEndOfMonth());
            JsonObject o = new JsonObject();
            o.addProperty("month", m.format(MONTH));
            o.addProperty("salesAmount", money(sum(rows, "amount")));
            o.addProperty("salesCount", String.valueOf(rows.size()));
            out.add(o);
            count += rows.size();
            amount += sum(rows, "amount");
        }
        JsonObject data = new JsonObject();
        data.add("months", out);
        data.addProperty("totalAmount", money(amount));
        data.addProperty("totalCount", String.valueOf(count));
        return Json.ok(data);
    }

    /** POST …/rightsCardPerformanceForCard {startDate, endDate}: per card */
    private Json.Reply rightsCardForCard(StubServer.Call c) {
        LocalDate[] r = range(c.body);
        List<JsonObject> rows = rightsCards(c.pathLong(1), c.session.accountId, r[0], r[1]);
        JsonArray pie = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : group(rows, s -> Json.str(s, "name", "")).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", g.getKey());
            o.addProperty("value", money(sum(g.getValue(), "amount")));
            o.addProperty("count", String.valueOf(g.getValue().size()));
            pie.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("rightsCardPie", pie);
        data.addProperty("totalAmount", money(sum(rows, "amount")));
        data.addProperty("totalCount", String.valueOf(rows.size()));
        return Json.ok(data);
    }

    /** POST …/rightsCardPerformanceForTrainee {startDate, endDate}: each card sold, newest first */
    private Json.Reply rightsCardForTrainee(StubServer.Call c) {
        LocalDate[] r = range(c.body);
        List<JsonObject> rows = rightsCards(c.pathLong(1), c.session.accountId, r[0], r[1]);
        JsonArray orders = new JsonArray();
        for (JsonObject s : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("cardName", Json.str(s, "name", ""));
            o.addProperty("createTime", Json.str(s, "date"));
            o.addProperty("salesAmount", money(Json.dbl(s, "amount", 0)));
            o.addProperty("traineeId", Json.lng(s, "traineeId", 0));
            o.addProperty("traineeName", Json.str(trainee(s), "name", ""));
            orders.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("orderList", orders);
        data.addProperty("totalAmount", money(sum(rows, "amount")));
        data.addProperty("totalCount", String.valueOf(rows.size()));
        return Json.ok(data);
    }

    // ---- the team: schedule, sales, ranking --------------------------------------------------

    /** The center's bookings of a course type on these days (courseInstanceType: 1 private, 3 small group), by time. */
    private List<JsonObject> bookings(long center, Long trainer, int courseType, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.table("reservations")) {
            if ((trainer == null || Json.lng(r, "trainerId", 0) == trainer) && state.ofCenter(r, center)
                    && Json.lng(r, "courseInstanceType", 1) == courseType
                    && state.inRange(r, from, to)) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing(this::startMillis));
        return out;
    }

    private static int instanceStatus(JsonObject r) {
        switch (Json.str(r, "status", "reserved")) {
            case "completed":
                return 3;
            case "cancelled":
                return 0;
            case "started":
                return 2;
            default:
                return 1;
        }
    }

    /** A booking's state as the app's CourseReservationStatus numbers it. */
    private static int reservationStatus(JsonObject r) {
        switch (Json.str(r, "status", "reserved")) {
            case "completed":
                return 2;
            case "cancelled":
                return -2;
            case "started":
                return 7;
            default:
                return 1;
        }
    }

    private static String endTime(JsonObject r) {
        return LocalTime.parse(Json.str(r, "time", "00:00")).plusMinutes(Json.lng(r, "duration", 60)).toString();
    }

    /** GET /api/center/course/{c}/{yyyyMMdd}/{courseType}/app/reserved_instances: each trainer's day (TrainerScheduleDayView) */
    private Json.Reply teamDay(StubServer.Call c) {
        teamAllowed(c.pathLong(1));
        LocalDate date = day(c.path.group(2), false);
        int courseType = Integer.parseInt(c.path.group(3));
        JsonArray out = new JsonArray();
        for (ServerState.Account a : state.accounts()) {
            JsonArray instances = new JsonArray();
            int reserved = 0;
            int completed = 0;
            for (JsonObject r : bookings(c.pathLong(1), a.id, courseType, date, date)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Json.lng(r, "id", 0));
                o.addProperty("courseId", courseId(r));
                o.addProperty("courseName", courseName(r));
                o.addProperty("courseInstanceType", courseType);
                o.addProperty("courseType", courseType);
                o.addProperty("traineeNames", Json.str(trainee(r), "name", ""));
                o.addProperty("date", Json.str(r, "date"));
                o.addProperty("startTime", Json.str(r, "time", ""));
                o.addProperty("endTime", endTime(r));
                o.addProperty("duration", Json.lng(r, "duration", 60));
                o.addProperty("status", instanceStatus(r));
                o.addProperty("trainerId", a.id);
                o.addProperty("trainerName", trainerName(a.id));
                instances.add(o);
                reserved += instanceStatus(r) != 0 ? 1 : 0;
                completed += instanceStatus(r) == 3 ? 1 : 0;
            }
            JsonObject day = new JsonObject();
            day.addProperty("trainerId", a.id);
            day.addProperty("trainerName", trainerName(a.id));
            day.addProperty("reservedCount", reserved);
            day.addProperty("completedCount", completed);
            day.add("appInstances", instances);
            out.add(day);
        }
        return Json.ok(out);
    }

    /**
     * POST /api/trainerApp/calendar/teamPrivateCalendar/reserved_instances {courseType, startDate, endDate, trainingCourse}:
     * each trainer's booked (not cancelled) classes of each course (CourseInstanceLight), by course.
     */
    private Json.Reply teamCourses(StubServer.Call c) {
        teamAllowed(c.session.centerId);
        LocalDate[] r = range(c.body);
        List<JsonObject> rows = bookings(c.session.centerId, null, (int) Json.lng(c.body, "courseType", 1), r[0], r[1]);
        rows.removeIf(x -> instanceStatus(x) == 0 || Json.bool(x, "training", false) != Json.bool(c.body, "trainingCourse", false));
        rows.sort(Comparator.comparingLong(this::courseId));
        JsonArray out = new JsonArray();
        for (List<JsonObject> g : group(rows, x -> courseId(x) + "/" + Json.lng(x, "trainerId", 0)).values()) {
            JsonObject first = g.get(0);
            long trainer = Json.lng(first, "trainerId", 0);
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(first, "id", 0));
            o.addProperty("date", Json.str(first, "date"));
            o.addProperty("courseType", (int) Json.lng(c.body, "courseType", 1));
            o.addProperty("courseId", courseId(first));
            o.addProperty("courseName", courseName(first));
            o.addProperty("startTime", Json.str(first, "time", ""));
            o.addProperty("endTime", endTime(first));
            o.addProperty("duration", Json.lng(first, "duration", 60));
            o.addProperty("status", 1);
            o.addProperty("trainerId", trainer);
            o.addProperty("trainerName", trainerName(trainer));
            o.addProperty("trainerPhoto", "");
            o.addProperty("pictures", "");
            o.addProperty("courseCount", g.size());
            o.addProperty("reservedNum", g.size());
            o.addProperty("completedCount", (int) g.stream().filter(x -> instanceStatus(x) == 3).count());
            out.add(o);
        }
        return Json.ok(out);
    }

    /** GET /api/course/reservation_list/{trainerId}/{courseId}/{yyyy-MM-dd}: a trainer's bookings of a course that day */
    private Json.Reply teamCourseReservations(StubServer.Call c) {
        long trainer = c.pathLong(1);
        if (trainer != c.session.accountId) {
            teamAllowed(c.session.centerId);
        }
        LocalDate date = day(c.path.group(3), false);
        JsonArray out = new JsonArray();
        for (JsonObject r : bookings(c.session.centerId, trainer, 1, date, date)) {
            if (courseId(r) != c.pathLong(2)) {
                continue;
            }
            JsonObject t = trainee(r);
            int status = reservationStatus(r);
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(r, "id", 0));
            o.addProperty("courseId", courseId(r));
            o.addProperty("courseName", courseName(r));
            o.addProperty("courseInstanceType", 1);
            o.addProperty("traineeId", Json.lng(r, "traineeId", 0));
            o.addProperty("traineeName", Json.str(t, "name", ""));
            o.addProperty("traineePhone", Json.str(t, "phone", ""));
            o.addProperty("traineePhoto", "");
            o.addProperty("date", Json.str(r, "date"));
            o.addProperty("startTime", Json.str(r, "time", ""));
            o.addProperty("endTime", endTime(r));
            o.addProperty("duration", Json.lng(r, "duration", 60));
            o.addProperty("status", status);
            o.addProperty("statusStr", status == 2 ? "已签课" : status == 7 ? "上课中" : status < 0 ? "已取消" : "已预约");
            o.addProperty("trainerName", trainerName(trainer));
            o.add("members", new JsonArray());
            out.add(o);
        }
        return Json.ok(out);
    }

    /**
     * POST /api/trainerApp/report/{c}/dateRangedTrainerTeamPerformance?isTraining= {startDate, endDate}: the team's
     * course sales (TrainerSaleCourseTeamPerformance): per course, the totals, and each sale by date.
     */
    private Json.Reply teamSales(StubServer.Call c) {
        teamAllowed(c.pathLong(1));
        LocalDate[] r = range(c.body);
        List<JsonObject> rows = sales(c.pathLong(1), null, "course", c.queryFlag("isTraining"), r[0], r[1]);
        int times = 0;
        int days = 0;
        List<JsonObject> details = new ArrayList<>();
        for (JsonObject s : rows) {
            int[] sold = soldCourses(s);
            times += sold[0] == 1 ? sold[1] : 0;
            days += sold[0] == 2 ? sold[1] : 0;
            JsonObject t = trainee(s);
            JsonObject o = new JsonObject();
            o.addProperty("date", Json.str(s, "date"));
            o.addProperty("traineeId", Json.lng(s, "traineeId", 0));
            o.addProperty("traineeName", Json.str(t, "name", ""));
            o.addProperty("traineePhoto", "");
            o.addProperty("courseName", Json.str(s, "name", ""));
            o.addProperty("coursePrice", Json.dbl(s, "amount", 0));
            o.addProperty("payAmount", Json.dbl(s, "amount", 0));
            o.addProperty("ownAmount", Json.dbl(s, "amount", 0));
            o.addProperty("cardType", sold[0]);
            o.addProperty(sold[0] == 1 ? "courseCount" : "days", sold[1]);
            o.addProperty("sellerId", Json.lng(s, "trainerId", 0));
            o.addProperty("seller", trainerName(Json.lng(s, "trainerId", 0)));
            o.addProperty("status", 1);
            details.add(o);
        }
        JsonArray summaries = new JsonArray();
        for (List<JsonObject> g : group(rows, s -> Json.str(s, "name", "") + "/" + soldCourses(s)[0]).values()) {
            int count = 0;
            for (JsonObject s : g) {
                count += soldCourses(s)[1];
            }
            JsonObject o = new JsonObject();
            o.addProperty("courseName", Json.str(g.get(0), "name", ""));
            o.addProperty("cardType", soldCourses(g.get(0))[0]);
            o.addProperty("buyCount", count);
            o.addProperty("price", sum(g, "amount"));
            summaries.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("summaries", summaries);
        data.addProperty("totalPrice", sum(rows, "amount"));
        data.addProperty("count", rows.size());
        data.addProperty("timesCount", times);
        data.addProperty("daysCount", days);
        data.add("sales", page(details, 0, Math.max(1, details.size())));
        return Json.ok(data);
    }

    /**
     * POST /api/fitnessCenter/revenueReport/{c}/courseConsumeRank/{courseId, 0 all}?isChain=&training= {startDate, endDate}:
     * the trainers by consumed classes (then by their value), as PiePlots. The chain is this one center.
     */
    private Json.Reply rank(StubServer.Call c) {
        teamAllowed(c.pathLong(1));
        LocalDate[] r = range(c.body);
        long course = c.pathLong(2);
        List<JsonObject> plots = new ArrayList<>();
        for (ServerState.Account a : state.accounts()) {
            List<JsonObject> rows = consumed(c.pathLong(1), a.id, c.queryFlag("training"), r[0], r[1]);
            rows.removeIf(x -> course != 0 && courseId(x) != course);
            JsonObject p = new JsonObject();
            p.addProperty("id", a.id);
            p.addProperty("name", trainerName(a.id));
            p.addProperty("photo", Json.str(a.profile, "photo", ""));
            p.addProperty("count", rows.size());
            p.addProperty("value", sum(rows, "price"));
            plots.add(p);
        }
        plots.sort(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "count", 0))
                .thenComparingDouble(p -> Json.dbl(p, "value", 0)).reversed());
        JsonArray out = new JsonArray();
        plots.forEach(out::add);
        JsonObject data = new JsonObject();
        data.add("secondPiePlots", out);
        return Json.ok(data);
    }

    // ---- BI reports --------------------------------------------------------------------------

    /** A report template (seed-reports.json's rptTemplates) of the center that the trainer may open, or null. */
    private JsonObject template(long id, long trainer, long center) {
        JsonObject t = state.row("rptTemplates", id);
        if (t == null || !state.ofCenter(t, center)
                || Json.bool(t, "onlyForChainMain", false) && !Json.bool(state.center(center), "chainMain", false)) {
            return null;
        }
        boolean granted = Json.bool(t, "visible2All", false);
        for (JsonElement e : Json.arr(t, "trainerIds")) {
            granted |= e.getAsLong() == trainer;
        }
        return granted ? t : null;
    }

    /** GET /api/center/guanyuan/{c}/personal/{personalRptType}/rpts */
    private Json.Reply reports(StubServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject row : state.table("rptTemplates")) {
            JsonObject t = template(Json.lng(row, "id", 0), c.session.accountId, c.pathLong(1));
            if (t != null && Json.lng(t, "personalRptType", 0) == c.pathLong(2)) {
                JsonObject o = t.deepCopy();
                o.remove("trainerIds");
                out.add(o);
            }
        }
        return Json.ok(out);
    }

    /** GET /api/center/guanyuan/{c}/{rptId}/rptUrl: the report's address on this stand-in (the BI service is outside) */
    private Json.Reply reportUrl(StubServer.Call c) {
        JsonObject t = template(c.pathLong(2), c.session.accountId, c.pathLong(1));
        if (t == null) {
            throw new Refusal("报表不存在或无权查看");
        }
        JsonObject data = new JsonObject();
        data.addProperty("rptName", Json.str(t, "name", ""));
        data.addProperty("rptUrl", server.url() + "/stub/guanyuan/rpt/" + c.pathLong(2));
        return Json.ok(data);
    }

    /** GET /stub/guanyuan/rpt/{rptId}: the plain page the WebView shows in place of the BI service's */
    private Json.Reply reportPage(StubServer.Call c) {
        JsonObject t = state.row("rptTemplates", c.pathLong(1));
        if (t == null) {
            return Json.http(404, "报表不存在");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.str(t, "name", "")
                + "</title></head><body><h1>" + Json.str(t, "name", "") + "</h1><p>" + Json.str(state.center(), "name", "")
                + "</p><p>BI 报表服务的替身页面</p></body></html>";
        return Json.file(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}

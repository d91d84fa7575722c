/*
 * Stand-in for the app's server (which can't be had here): the routes of one area of jobs, over
 * the shared state of ServerState, seeded from its own file seed-club.json: the worktop's club
 * tools (deposits, course balances, card members, the public pool, trainee groups, installment
 * goods, discount packages, rights cards and their orders). Its tables are described in the seed's
 * "_comment". Payment is an outside service: the QR codes made here point at a page of this
 * stand-in, and an order stays unpaid until the payment service's notice (SalesArea's
 * POST /stub/sales/payNotify/{orderNo}). A trainee's scan-and-sign on a phone is an outside client
 * too, played by POST /stub/club/sign/{orderId} (the trainer's app hears of it by MQTT); what the
 * trainer signs in the app is stored here.
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class ClubArea {
    private static final String[] DEPOSIT_STATUS = {"全部", "有效", "已退款", "已过期", "已使用", "已转让"};
    private static final String[] DEPOSIT_USED_TYPE = {"", "会员卡", "私教课", "培训课", "培训卡"};
    /** PrivateTraineeDepositFilterActivity's sale types; the search sends the index. */
    private static final String[] COURSE_SALE_TYPES = {"全部", "新购课", "续课", "POS", "场地开发", "交叉课", "会员转介绍", "转店", "其他"};
    /** The app's PayMethod constants by their value: how a paid rights card order names its payment method. */
    private static final Map<Long, String> PAY_METHODS = Map.of(1L, "BankCard", 2L, "Cash", 3L, "Transfer", 4L, "AliPay",
            5L, "Weixin", 6L, "Online", 7L, "Other", 8L, "Composite", 99L, "PrePaidCard");
    /** MembershipCardContractStatus 0-5; 99 (有效卡) is 0, 1 or 2. */
    private static final String[] CARD_STATUS = {"未开卡", "已开卡", "请假中", "已过期", "已转让", "已退卡"};
    private static final int EFFECTIVE_CARD = 99;
    /** Minutes an unpaid package order may be paid in (the app's OrderListAdapter / OrderDetailActivity). */
    private static final long PAY_MINUTES = 15;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final ServerState state;
    private final JsonObject contractSetting;
    private final JsonObject miniProgram;
    private StubServer server;
    /** The club of the call being handled (its path's {c}); StubServer handles one call at a time. */
    private long center;

    ClubArea(ServerState state) {
        this.state = state;
        JsonObject seed = state.seed("seed-club.json");
        contractSetting = Json.obj(seed, "contractSetting");
        state.table("contractSettings").add(contractSetting);
        miniProgram = Json.obj(seed, "miniProgram");
        LocalDate today = state.today();
        for (JsonObject p : state.table("discountPackages")) {
            p.addProperty("startTs", state.millis(today.plusDays(Json.lng(p, "startDayOffset", 0))));
            p.addProperty("endTs", state.millis(today.plusDays(Json.lng(p, "endDayOffset", 0) + 1)) - 1000);
        }
        stampOrders();
        for (JsonObject r : state.table("rightsCards")) {
            r.addProperty("activityStartTime", today.plusDays(Json.lng(r, "startDayOffset", 0)).atStartOfDay().format(TIME));
            r.addProperty("activityEndTime", today.plusDays(Json.lng(r, "endDayOffset", 0)).atTime(23, 59, 59).format(TIME));
        }
    }

    void routes(StubServer server) {
        this.server = server;
        StubServer.Access s = StubServer.Access.SESSION;
        StubServer.Access pub = StubServer.Access.PUBLIC;
        // deposits
        server.route("POST", "/api/weex/deposit/(\\d+)/list/(\\d+)/(\\d+)", s, inCenter(this::depositList));
        server.route("GET", "/api/weex/deposit/(\\d+)/(\\d+)/detail", s, inCenter(this::depositDetail));
        server.route("GET", "/stub/club/deposit/(\\d+)/receipt", pub, this::depositReceipt);
        server.route("GET", "/stub/club/deposit/(\\d+)/contract.pdf", pub, this::depositContract);
        // course balances, card members and the contract-sign QR
        server.route("POST", "/api/membership/(\\d+)/loadPrivateCourseDepositList/(\\d+)/(\\d+)", s, inCenter(this::courseBalances));
        server.route("POST", "/api/membership/cardMember/(\\d+)/list/v3/(\\d+)/(\\d+)", s, inCenter(this::cardMembers));
        server.route("GET", "/api/center/electronicContract/(\\d+)/deposit/(\\d+)/signQr", s, inCenter(this::contractSignQr));
        server.route("GET", "/api/center/electronicContract/(\\d+)/contractPage/(\\d+)", pub, inCenter(this::contractPage));
        // the public pool
        server.route("POST", "/api/trainerApp/trainee/(\\d+)/publicResources/(\\d+)/(\\d+)/(\\d+)", s, inCenter(c -> pool(c, true)));
        server.route("POST", "/api/trainerApp/trainee/(\\d+)/proposedPublicResources/(\\d+)/(\\d+)/(\\d+)", s, inCenter(c -> pool(c, false)));
        server.route("GET", "/api/trainerApp/trainee/(\\d+)/publicResources/metadata/(\\d+)", s, inCenter(this::poolMetadata));
        server.route("POST", "/api/trainerApp/trainee/(\\d+)/publicResources/add/(\\d+)/(\\d+)", s, inCenter(this::addFromPool));
        // trainee groups
        server.route("POST", "/api/trainerApp/(\\d+)/traineeGroup/queryTraineeGroups", s, inCenter(this::groups));
        server.route("POST", "/api/trainerApp/(\\d+)/traineeGroup/saveTraineeGroup", s, inCenter(this::saveGroup));
        server.route("DELETE", "/api/trainerApp/(\\d+)/traineeGroup/deleteGroup/(\\d+)", s, inCenter(this::deleteGroup));
        server.route("POST", "/api/fitnessCenter/trainer/(\\d+)/(\\d+)/trainees/(\\d+)/(\\d+)", s, inCenter(this::trainerTrainees));
        // installment goods
        server.route("GET", "/api/installment/merchandise/queryTrainerAppInstallmentList/(\\d+)", s, inCenter(this::goods));
        server.route("POST", "/api/installment/merchandise/aiplay/createQrCode", s, this::goodsQr);
        // discount packages, rights cards and their orders
        server.route("POST", "/api/wxApp/discountPackage/(\\d+)/list", s, inCenter(this::packages));
        server.route("POST", "/api/discountPackage/(\\d+)/detail/(\\d+)", s, inCenter(this::packageDetail));
        server.route("POST", "/api/discountPackage/(\\d+)/shareQr/(\\d+)", s, inCenter(this::shareQr));
        server.route("GET", "/api/wxApp/rightsCard/queryRightsCards/(\\d+)", s, inCenter(this::rightsCards));
        server.route("GET", "/api/wxApp/rightsCard/getRightsCardInfo/(\\d+)/(\\d+)", s, inCenter(this::rightsCardInfo));
        server.route("POST", "/api/discountPackage/(\\d+)/limitTrainee/(\\d+)/(\\d+)", s, inCenter(this::limitTrainee));
        server.route("POST", "/api/center/electronicContract/(\\d+)/getElectronicContractSetting", s, inCenter(c -> Json.ok(contractSetting)));
        server.route("POST", "/api/discountPackage/(\\d+)/createPreContracts/(\\d+)/(\\d+)", s, inCenter(this::createPreContracts));
        server.route("POST", "/api/discountPackage/(\\d+)/createOrder", s, inCenter(this::createPackageOrder));
        server.route("POST", "/api/discountPackage/(\\d+)/queryPayStatus/(\\d+)", s, inCenter(this::queryPayStatus));
        server.route("POST", "/api/discountPackage/(\\d+)/wxSignQr/(\\d+)", s, inCenter(this::packageSignQr));
        server.route("GET", "/api/discountPackage/(\\d+)/protocolPage/(\\d+)", pub, inCenter(this::orderPage));
        server.route("POST", "/api/wxApp/discountPackage/(\\d+)/signSaveCardProtocols", s, inCenter(this::signPackage));
        server.route("POST", "/api/rightsCard/createOrder/(\\d+)/(\\d+)", s, inCenter(this::createRightsCardOrder));
        server.route("POST", "/api/rightsCard/payRightsCardOrder/(\\d+)", s, inCenter(this::payRightsCardOrder));
        server.route("POST", "/api/rightsCard/getRightsCardOrderStatus/(\\d+)", s, inCenter(this::rightsCardOrderStatus));
        server.route("POST", "/api/electronicSign/v2/(\\d+)/getProtocolsInfo", s, inCenter(this::rightsCardProtocol));
        server.route("GET", "/api/electronicSign/v2/(\\d+)/protocolPage/(\\d+)", pub, inCenter(this::orderPage));
        server.route("GET", "/api/electronicSign/v2/(\\d+)/genWeiXinQr/rightsCardOrder", s, inCenter(this::rightsCardSignQr));
        server.route("POST", "/api/electronicSign/v2/(\\d+)/saveProtocolsSign", s, inCenter(this::signRightsCard));
        server.route("POST", "/api/discountPackage/(\\d+)/myOrders/v2", s, inCenter(this::myOrders));
        server.route("POST", "/stub/club/sign/(\\d+)", pub, this::phoneSign);
        server.route("GET", "/stub/club/pay/(\\w+)", pub, this::payPage);
    }

    /** A handler whose first path group is the center: another center is refused. */
    private StubServer.Handler inCenter(StubServer.Handler h) {
        return c -> {
            if (!state.inCenter(c.pathLong(1))) {
                return StubServer.notYourCenter();
            }
            center = c.pathLong(1);
            return h.handle(c);
        };
    }

    // ---- common ------------------------------------------------------------------------------

    private long centerId() {
        return center;
    }

    private boolean ofCenter(JsonObject row) {
        return state.ofCenter(row, centerId());
    }

    /** The row of the table with this id, where it is of this center; else null. */
    private JsonObject ofCenter(String table, long id) {
        JsonObject row = state.row(table, id);
        return row != null && ofCenter(row) ? row : null;
    }

    /** Each seeded package and rights-card order's createTs (and a paid one's payTs), from its age in minutes or its day (the sales area seeds first). */
    private void stampOrders() {
        for (JsonObject o : state.table("packageOrders")) {
            long created = o.has("createdMinutesAgo") ? state.now() - Json.lng(o, "createdMinutesAgo", 0) * 60_000L
                    : state.millis(ServerState.dateOf(o)) + 10 * 3600_000L;
            o.addProperty("createTs", created);
            if (Json.lng(o, "status", 0) == 1) {
                o.addProperty("payTs", created + 5 * 60_000L);
            }
        }
    }

    private JsonObject trainee(long id) {
        JsonObject t = state.row("trainees", id);
        return t != null && ofCenter(t) ? t : null;
    }

    private static LocalDate date(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : LocalDate.parse(s.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static Integer intOrNull(JsonObject o, String key) {
        long v = Json.lng(o, key, Long.MIN_VALUE);
        return v == Long.MIN_VALUE ? null : (int) v;
    }

    private static boolean between(LocalDate d, LocalDate from, LocalDate to) {
        return d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private static boolean contains(String s, String keyword) {
        return keyword == null || keyword.isEmpty() || s != null && s.contains(keyword);
    }

    private static boolean traineeMatches(JsonObject t, String keyword) {
        return contains(Json.str(t, "name", ""), keyword) || keyword != null && contains(Json.str(t, "phone", ""), keyword);
    }

    private long millis(LocalDate d) {
        return state.millis(d);
    }

    private String url(String path) {
        return server.url() + path;
    }

    private static Json.Reply htmlPage(String title, String... lines) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h3>").append(title).append("</h3>");
        for (String line : lines) {
            html.append("<p>").append(line.replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
        }
        return Json.file(html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    // ---- deposits ----------------------------------------------------------------------------

    /**
     * A deposit as the app's DepositLight: texts from the ids, the trainee's fields, dates, the receipt's
     * and the signed contract's addresses; an active one past its date has expired.
     */
    private JsonObject depositJson(JsonObject d) {
        JsonObject v = d.deepCopy();
        JsonObject t = trainee(Json.lng(d, "traineeId", 0));
        if (t != null) {
            String[][] from = {{"traineeName", "name"}, {"traineePhone", "phone"}, {"traineePhoto", "photo"}};
            for (String[] f : from) {
                if (!v.has(f[0]) && t.has(f[1])) {
                    v.add(f[0], t.get(f[1]));
                }
            }
            v.addProperty("isMember", Json.bool(t, "member", false) ? 1 : 0);
        }
        LocalDate pay = date(Json.str(d, "payDate", Json.str(d, "date")));
        pay = pay == null ? state.today() : pay;
        v.addProperty("payDate", pay.toString());
        int duration = (int) Json.lng(d, "duration", 30);
        v.addProperty("duration", duration);
        LocalDate expire = date(Json.str(d, "expireDate"));
        expire = expire == null ? pay.plusDays(duration) : expire;
        v.addProperty("expireDate", expire.toString());
        if (!d.has("createTs")) {
            v.addProperty("createTs", millis(pay) + 12 * 3600_000L);
        }
        int status = (int) Json.lng(d, "statusId", 1);
        status = status == 1 && expire.isBefore(state.today()) ? 3 : status;
        v.addProperty("statusId", status);
        v.addProperty("status", status > 0 && status < DEPOSIT_STATUS.length ? DEPOSIT_STATUS[status] : "未知");
        JsonElement used = d.get("usedType");
        int usedType = (int) Json.lng(d, "usedTypeId",
                used != null && used.isJsonPrimitive() && used.getAsJsonPrimitive().isNumber() ? used.getAsLong() : 2);
        v.addProperty("usedTypeId", usedType);
        v.addProperty("usedType", usedType > 0 && usedType < DEPOSIT_USED_TYPE.length ? DEPOSIT_USED_TYPE[usedType] : "");
        long id = Json.lng(d, "id", 0);
        v.addProperty("receiptUrl", url("/stub/club/deposit/" + id + "/receipt"));
        if (Json.bool(d, "contractSigned", false)) {
            v.addProperty("electronicContractUrl", url("/stub/club/deposit/" + id + "/contract.pdf"));
        }
        if (!v.has("protocolPhotos")) {
            v.add("protocolPhotos", new JsonArray());
        }
        return v;
    }

    /** POST /api/weex/deposit/{c}/list/{page}/{size} {payDateStart, payDateEnd, status, usedType}: the trainer's deposits paid in the range */
    private Json.Reply depositList(StubServer.Call c) {
        LocalDate from = date(Json.str(c.body, "payDateStart"));
        LocalDate to = date(Json.str(c.body, "payDateEnd"));
        if (from != null && to != null && from.isAfter(to)) {
            return Json.fail("开始日期不能晚于结束日期");
        }
        long status = Json.lng(c.body, "status", -1);
        long usedType = Json.lng(c.body, "usedType", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : state.table("deposits")) {
            if (!ofCenter(d) || Json.lng(d, "sellerId", 0) != c.session.accountId) {
                continue;
            }
            JsonObject v = depositJson(d);
            if (between(date(Json.str(v, "payDate")), from, to)
                    && (status <= 0 || Json.lng(v, "statusId", 0) == status)
                    && (usedType <= 0 || Json.lng(v, "usedTypeId", 0) == usedType)) {
                rows.add(v);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject v) -> Json.lng(v, "createTs", 0)).reversed());
        return Json.ok(Json.page(rows, c.pathLong(2), Math.max(1, c.pathLong(3))));
    }

    /** GET /api/weex/deposit/{c}/{id}/detail: the deposit with its receipt, contract and the trainee's other valid deposits */
    private Json.Reply depositDetail(StubServer.Call c) {
        JsonObject d = state.row("deposits", c.pathLong(2));
        if (d == null || !ofCenter(d)) {
            return Json.fail("定金不存在");
        }
        JsonObject v = depositJson(d);
        long id = Json.lng(d, "id", 0);
        if (Json.lng(v, "statusId", 0) == 1) {
            JsonArray associated = new JsonArray();
            double total = 0;
            for (JsonObject o : state.table("deposits")) {
                JsonObject ov = depositJson(o);
                if (ofCenter(o) && Json.lng(o, "traineeId", -1) == Json.lng(d, "traineeId", -2) && Json.lng(ov, "statusId", 0) == 1) {
                    JsonObject a = new JsonObject();
                    a.addProperty("sellerName", Json.str(o, "sellerName", ""));
                    a.addProperty("amount", Json.dbl(o, "amount", 0));
                    a.addProperty("current", Json.lng(o, "id", 0) == id);
                    associated.add(a);
                    total += Json.dbl(o, "amount", 0);
                }
            }
            v.addProperty("totalDepositAmount", Json.money(total));
            v.add("associatedDeposits", associated);
        }
        return Json.ok(v);
    }

    private Json.Reply depositReceipt(StubServer.Call c) {
        JsonObject d = state.row("deposits", c.pathLong(1));
        if (d == null) {
            return Json.http(404, "收据不存在");
        }
        JsonObject v = depositJson(d);
        return htmlPage("定金收据", "编号：" + Json.str(v, "serialNum", String.valueOf(c.pathLong(1))),
                "会员：" + Json.str(v, "traineeName", "") + " " + Json.str(v, "traineePhone", ""),
                "金额：¥" + Json.dbl(v, "amount", 0), "用途：" + Json.str(v, "usedType", ""),
                "收款日期：" + Json.str(v, "payDate", ""), "有效期至：" + Json.str(v, "expireDate", ""),
                "支付方式：" + Json.str(v, "payMethod", ""), "收款人：" + Json.str(v, "sellerName", ""));
    }

    /** The signed deposit contract as a one-page PDF. */
    private Json.Reply depositContract(StubServer.Call c) {
        JsonObject d = state.row("deposits", c.pathLong(1));
        if (d == null || !Json.bool(d, "contractSigned", false)) {
            return Json.http(404, "合同不存在");
        }
        JsonObject v = depositJson(d);
        return Json.file(pdf("Deposit contract " + Json.str(v, "serialNum", "") + "  amount " + Json.dbl(v, "amount", 0)
                + "  paid " + Json.str(v, "payDate", "")), "application/pdf");
    }

    // ---- course balances, card members, the contract-sign QR ---------------------------------

    /** POST /api/membership/{c}/loadPrivateCourseDepositList/{page}/{size}?trainingPage= {PrivateCourseDepositSearch} */
    private Json.Reply courseBalances(StubServer.Call c) {
        JsonObject b = c.body;
        long trainer = Json.lng(b, "trainerId", c.session.accountId);
        if (trainer != c.session.accountId) {
            return Json.fail("只能查看自己的会员");
        }
        boolean training = c.queryFlag("trainingPage");
        String keyword = Json.str(b, "keyword", "").trim();
        boolean searchRemain = Json.bool(b, "searchRemain", false);
        Integer remainStart = intOrNull(b, "remainStart");
        Integer remainEnd = intOrNull(b, "remainEnd");
        LocalDate expireFrom = date(Json.str(b, "expireStartTime"));
        LocalDate expireTo = date(Json.str(b, "expireEndTime"));
        LocalDate createFrom = date(Json.str(b, "createStartDate"));
        LocalDate createTo = date(Json.str(b, "createEndDate"));
        long courseId = Json.lng(b, "courseId", -1);
        Integer contractStatus = intOrNull(b, "electronicContractStatus");
        Integer saleType = intOrNull(b, "courseSaleType");
        LocalDate today = state.today();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : state.table("courseContracts")) {
            JsonObject t = trainee(Json.lng(k, "traineeId", 0));
            int remain = (int) Json.lng(k, "remainCount", 0);
            LocalDate end = date(Json.str(k, "endDate"));
            LocalDate bought = date(Json.str(k, "date", Json.str(k, "startDate")));
            if (t == null || !ofCenter(k) || Json.lng(k, "trainerId", 0) != trainer || Json.bool(k, "training", false) != training
                    || !traineeMatches(t, keyword)
                    || searchRemain && (remainStart != null && remain < remainStart || remainEnd != null && remain > remainEnd)
                    || (expireFrom != null || expireTo != null) && !between(end, expireFrom, expireTo)
                    || (createFrom != null || createTo != null) && !between(bought, createFrom, createTo)
                    || courseId >= 0 && Json.lng(k, "courseId", -1) != courseId
                    || contractStatus != null && contractStatus > 0 && Json.lng(k, "electronicContractStatus", 0) != contractStatus
                    || saleType != null && saleType > 0 && saleType < COURSE_SALE_TYPES.length
                    && !COURSE_SALE_TYPES[saleType].equals(Json.str(k, "courseSaleType"))) {
                continue;
            }
            JsonObject v = new JsonObject();
            long id = Json.lng(k, "id", 0);
            v.addProperty("traineeId", Json.lng(t, "id", 0));
            v.addProperty("traineeName", Json.str(t, "name", ""));
            v.addProperty("phone", Json.str(t, "phone", ""));
            v.addProperty("photo", Json.str(t, "photo", ""));
            v.addProperty("courseName", Json.str(k, "courseName", ""));
            v.addProperty("depositId", id);
            v.addProperty("contractId", id);
            v.addProperty("cardType", "period".equals(Json.str(k, "courseType")) ? 2 : 1);
            v.addProperty("createTime", bought == null ? 0 : millis(bought) + 10 * 3600_000L);
            LocalDate start = date(Json.str(k, "startDate"));
            v.addProperty("startDate", start == null ? 0 : millis(start));
            v.addProperty("endDate", end == null ? 0 : millis(end));
            v.addProperty("price", Json.dbl(k, "amount", 0));
            v.addProperty("amount", Json.dbl(k, "amount", 0));
            if (Json.dbl(k, "unitPrice", 0) > 0) {
                v.addProperty("unitPrice", Json.dbl(k, "unitPrice", 0));
            }
            v.addProperty("courseSaleType", Json.str(k, "courseSaleType", ""));
            v.addProperty("buyCount", Json.lng(k, "totalCount", 0));
            v.addProperty("remainCount", remain);
            JsonArray trainers = new JsonArray();
            ServerState.Account a = state.account(Json.lng(k, "trainerId", 0));
            if (a != null) {
                trainers.add(Json.str(a.profile, "name", ""));
            }
            v.add("trainers", trainers);
            long days = end == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(today, end));
            v.addProperty("remainValidityDays", days);
            v.addProperty("remainDays", days + "天");
            v.addProperty("expire", end != null && end.isBefore(today));
            v.addProperty("contractSigned", Json.bool(k, "contractSigned", false));
            rows.add(v);
        }
        rows.sort(Comparator.comparingLong((JsonObject v) -> Json.lng(v, "createTime", 0)).reversed());
        return Json.ok(Json.page(rows, c.pathLong(2), Math.max(1, c.pathLong(3))));
    }

    /** A card's MembershipCardContractStatus: from its status, an active card past its end has expired. */
    private int cardStatus(JsonObject card) {
        LocalDate end = date(Json.str(card, "endDate"));
        switch (Json.str(card, "status", "active")) {
            case "notActivated":
                return 0;
            case "paused":
                return 2;
            case "expired":
                return 3;
            case "transferred":
                return 4;
            case "withdrawn":
                return 5;
            default:
                return end != null && end.isBefore(state.today()) ? 3 : 1;
        }
    }

    /** POST /api/membership/cardMember/{c}/list/v3/{page}/{size}?memberOnCenter= {CardMemberSearch}: the studio trainer's trainees' cards */
    private Json.Reply cardMembers(StubServer.Call c) {
        JsonObject b = c.body;
        long trainer = Json.lng(b, "studioTrainerId", c.session.accountId);
        if (trainer != c.session.accountId) {
            return Json.fail("只能查看自己的会员");
        }
        String keyword = Json.str(b, "keyword", "").trim();
        long status = Json.lng(b, "status", EFFECTIVE_CARD);
        long cardType = Json.lng(b, "cardType", -1);
        Integer remainStart = intOrNull(b, "remainStart");
        Integer remainEnd = intOrNull(b, "remainEnd");
        LocalDate expireFrom = date(Json.str(b, "expireTimeStart"));
        LocalDate expireTo = date(Json.str(b, "expireTimeEnd"));
        LocalDate createFrom = date(Json.str(b, "cardCreateTimeStart"));
        LocalDate createTo = date(Json.str(b, "cardCreateTimeEnd"));
        LocalDate today = state.today();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : state.table("cards")) {
            JsonObject t = trainee(Json.lng(card, "traineeId", 0));
            if (t == null || !ofCenter(card) || Json.lng(t, "trainerId", 0) != trainer || !traineeMatches(t, keyword)) {
                continue;
            }
            int st = cardStatus(card);
            String kind = Json.str(card, "cardType", "period");
            int type = kind.equals("times") ? 4 : kind.equals("stored") ? 5 : 3;
            LocalDate start = date(Json.str(card, "startDate"));
            LocalDate end = date(Json.str(card, "endDate"));
            LocalDate created = date(Json.str(card, "date", Json.str(card, "startDate")));
            int remains = kind.equals("period") ? (int) Math.max(0, end == null ? 0 : ChronoUnit.DAYS.between(today, end))
                    : (int) Json.lng(card, "remain", 0);
            if ((status == EFFECTIVE_CARD ? st > 2 : status >= 0 && st != status)
                    || cardType > 0 && type != cardType
                    || remainStart != null && remains < remainStart || remainEnd != null && remains > remainEnd
                    || (expireFrom != null || expireTo != null) && !between(end, expireFrom, expireTo)
                    || (createFrom != null || createTo != null) && !between(created, createFrom, createTo)) {
                continue;
            }
            JsonObject v = new JsonObject();
            long id = Json.lng(card, "id", 0);
            v.addProperty("contractId", id);
            v.addProperty("cardId", Json.lng(card, "cardId", id));
            v.addProperty("depositId", id);
            v.addProperty("traineeId", Json.lng(t, "id", 0));
            v.addProperty("memberName", Json.str(t, "name", ""));
            v.addProperty("memberPhone", Json.str(t, "phone", ""));
            v.addProperty("photo", Json.str(t, "photo", ""));
            v.addProperty("cardName", Json.str(card, "cardName", ""));
            v.addProperty("createTime", created == null ? 0 : millis(created) + 10 * 3600_000L);
            if (start != null) {
                v.addProperty("startDate", millis(start));
            }
            if (end != null) {
                v.addProperty("endDate", millis(end));
            }
            v.addProperty("courseSaleType", Json.str(card, "courseSaleType", ""));
            v.addProperty("checkInUsedCount", Json.lng(card, "checkInUsedCount", 0));
            if (card.has("lastCheckInDaysAgo")) {
                v.addProperty("lastCheckInTime", state.now() - Json.lng(card, "lastCheckInDaysAgo", 0) * 24 * 3600_000L);
            }
            if (!Json.str(card, "lastCourseDate", "").isEmpty()) {
                v.addProperty("lastCourseDate", Json.str(card, "lastCourseDate"));
            }
            v.addProperty("cardType", type);
            v.addProperty("status", st);
            v.addProperty("statusStr", CARD_STATUS[st]);
            v.addProperty("remains", remains);
            v.addProperty("unit", type == 4 ? "次" : type == 5 ? "元" : "天");
            v.addProperty("amount", type == 5 ? Json.dbl(card, "remain", 0) : Json.dbl(card, "amount", 0));
            v.addProperty("contractSigned", Json.bool(card, "contractSigned", false));
            rows.add(v);
        }
        rows.sort(Comparator.comparingLong((JsonObject v) -> Json.lng(v, "createTime", 0)).reversed());
        return Json.ok(Json.page(rows, c.pathLong(2), Math.max(1, c.pathLong(3))));
    }

    /** The card or course contract with this id (a course balance's or card member's depositId), or null. */
    private JsonObject contract(long id) {
        JsonObject k = state.row("cards", id);
        k = k != null ? k : state.row("courseContracts", id);
        return k != null && ofCenter(k) ? k : null;
    }

    /** GET /api/center/electronicContract/{c}/deposit/{id}/signQr: a QR of the contract's page, for the trainee to sign on the phone */
    private Json.Reply contractSignQr(StubServer.Call c) {
        JsonObject k = contract(c.pathLong(2));
        if (k == null) {
            return Json.fail("合同不存在");
        }
        if (Json.bool(k, "contractSigned", false)) {
            return Json.fail("合同已签署");
        }
        return Json.ok(new JsonPrimitive(qr(url("/api/center/electronicContract/" + c.pathLong(1) + "/contractPage/" + c.pathLong(2)))));
    }

    private Json.Reply contractPage(StubServer.Call c) {
        JsonObject k = contract(c.pathLong(2));
        if (k == null) {
            return Json.http(404, "合同不存在");
        }
        JsonObject t = trainee(Json.lng(k, "traineeId", 0));
        return htmlPage("电子合同", "会员：" + (t == null ? "" : Json.str(t, "name", "")),
                "项目：" + Json.str(k, "cardName", Json.str(k, "courseName", "")), "金额：¥" + Json.dbl(k, "amount", 0),
                "有效期：" + Json.str(k, "startDate", "") + " 至 " + Json.str(k, "endDate", ""),
                Json.bool(k, "contractSigned", false) ? "已签署" : "待会员签署");
    }

    // ---- the public pool ---------------------------------------------------------------------

    private List<JsonObject> contractsOf(long traineeId) {
        return traineeRows("courseContracts", traineeId);
    }

    private List<JsonObject> cardsOf(long traineeId) {
        return traineeRows("cards", traineeId);
    }

    private List<JsonObject> traineeRows(String table, long traineeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : state.table(table)) {
            if (Json.lng(k, "traineeId", 0) == traineeId) {
                out.add(k);
            }
        }
        return out;
    }

    private boolean validContract(JsonObject k) {
        LocalDate end = date(Json.str(k, "endDate"));
        return Json.lng(k, "remainCount", 0) > 0 && (end == null || !end.isBefore(state.today()));
    }

    /** Days the trainee's effective cards still run (the longest), or null without one. */
    private Long cardDaysLeft(long traineeId) {
        Long best = null;
        for (JsonObject card : cardsOf(traineeId)) {
            LocalDate end = date(Json.str(card, "endDate"));
            if (cardStatus(card) <= 2 && end != null) {
                long days = ChronoUnit.DAYS.between(state.today(), end);
                best = best == null ? days : Math.max(best, days);
            }
        }
        return best;
    }

    /** Days since the trainee's last card ended, for a trainee whose cards all ended; else null. */
    private Long cardOverdueDays(long traineeId) {
        Long latest = null;
        for (JsonObject card : cardsOf(traineeId)) {
            LocalDate end = date(Json.str(card, "endDate"));
            if (cardStatus(card) <= 2) {
                return null;
            }
            if (end != null) {
                long days = ChronoUnit.DAYS.between(end, state.today());
                latest = latest == null ? days : Math.min(latest, days);
            }
        }
        return latest;
    }

    private boolean hadCourseWithin(long traineeId, long days) {
        for (JsonObject r : state.table("reservations")) {
            if (Json.lng(r, "traineeId", 0) == traineeId && "completed".equals(Json.str(r, "status"))
                    && !ServerState.dateOf(r).isBefore(state.today().minusDays(days))) {
                return true;
            }
        }
        return false;
    }

    /** The filters both pool lists send, as the app's PublicResourceRequest puts them. */
    private Predicate<JsonObject> poolFilter(JsonObject b) {
        String keyword = Json.str(b, "keyword", "").trim();
        Predicate<JsonObject> p = t -> traineeMatches(t, keyword);
        if (b.has("activePersonal")) {
            boolean want = Json.bool(b, "activePersonal", false);
            p = p.and(t -> contractsOf(Json.lng(t, "id", 0)).stream().anyMatch(this::validContract) == want);
        }
        if (b.has("activeSubMember")) {
            boolean want = Json.bool(b, "activeSubMember", false);
            p = p.and(t -> (cardDaysLeft(Json.lng(t, "id", 0)) != null) == want);
        }
        if (b.has("remainDayEnd")) {
            long max = Json.lng(b, "remainDayEnd", 0);
            p = p.and(t -> {
                Long left = cardDaysLeft(Json.lng(t, "id", 0));
                return left != null && left <= max;
            });
        }
        if (b.has("overdueDays")) {
            long max = Json.lng(b, "overdueDays", 0);
            p = p.and(t -> {
                Long over = cardOverdueDays(Json.lng(t, "id", 0));
                return over != null && over <= max;
            });
        }
        if (b.has("courseRemainCount")) {
            long max = Json.lng(b, "courseRemainCount", 0);
            p = p.and(t -> contractsOf(Json.lng(t, "id", 0)).stream().mapToLong(k -> Json.lng(k, "remainCount", 0)).sum() <= max);
        }
        if (b.has("courseForXDays")) {
            long days = Json.lng(b, "courseForXDays", 0);
            p = p.and(t -> hadCourseWithin(Json.lng(t, "id", 0), days));
        }
        if (b.has("noCourseForXDays")) {
            long days = Json.lng(b, "noCourseForXDays", 0);
            p = p.and(t -> !hadCourseWithin(Json.lng(t, "id", 0), days));
        }
        if (b.has("courseId")) {
            long courseId = Json.lng(b, "courseId", 0);
            p = p.and(t -> contractsOf(Json.lng(t, "id", 0)).stream().anyMatch(k -> Json.lng(k, "courseId", -1) == courseId));
        }
        if (b.has("cardId")) {
            long cardId = Json.lng(b, "cardId", 0);
            p = p.and(t -> cardsOf(Json.lng(t, "id", 0)).stream().anyMatch(k -> Json.lng(k, "cardId", Json.lng(k, "id", 0)) == cardId));
        }
        if (b.has("hasTried")) {
            boolean want = Json.bool(b, "hasTried", false);
            p = p.and(t -> contractsOf(Json.lng(t, "id", 0)).stream().anyMatch(k -> "free".equals(Json.str(k, "courseType"))) == want);
        }
        long joinedFrom = Json.lng(b, "startJoinedForXDays", -1);
        long joinedTo = Json.lng(b, "endJoinedForXDays", -1);
        if (joinedFrom >= 0 || joinedTo >= 0) {
            p = p.and(t -> {
                LocalDate joined = date(Json.str(t, "joinDate"));
                long ago = joined == null ? Long.MAX_VALUE : ChronoUnit.DAYS.between(joined, state.today());
                return (joinedFrom < 0 || ago >= joinedFrom) && (joinedTo < 0 || ago <= joinedTo);
            });
        }
        return p;
    }

    private static JsonObject lightTrainee(JsonObject t) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Json.lng(t, "id", 0));
        v.addProperty("name", Json.str(t, "name", ""));
        v.addProperty("phone", Json.str(t, "phone", ""));
        v.addProperty("photo", Json.str(t, "photo", ""));
        v.addProperty("sex", MembersArea.sex(t));
        v.addProperty("flag", Json.lng(t, "flag", 0));
        v.addProperty("isMember", Json.bool(t, "member", false));
        return v;
    }

    /** POST .../publicResources/{type}/{page}/{size} and .../proposedPublicResources/...: the pool's members or prospects (DataInPage2) */
    private Json.Reply pool(StubServer.Call c, boolean members) {
        Predicate<JsonObject> filter = poolFilter(c.body);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : state.table("trainees")) {
            if (ofCenter(t) && (!t.has("trainerId") || t.get("trainerId").isJsonNull())
                    && Json.bool(t, "member", false) == members && filter.test(t)) {
                rows.add(lightTrainee(t));
            }
        }
        long size = Math.max(1, c.pathLong(4));
        JsonObject page = Json.page(rows, c.pathLong(3), size);
        JsonObject out = new JsonObject();
        out.addProperty("hasMore", (c.pathLong(3) + 1) * size < rows.size());
        out.add("data", page.get("data"));
        return Json.ok(out);
    }

    /** GET .../publicResources/metadata/{type}?loadCourse=&loadCard=: the courses and cards the pool's trainees hold, for the filters */
    private Json.Reply poolMetadata(StubServer.Call c) {
        JsonArray courses = new JsonArray();
        JsonArray cards = new JsonArray();
        List<Long> seen = new ArrayList<>();
        for (JsonObject t : state.table("trainees")) {
            if (!ofCenter(t) || t.has("trainerId") && !t.get("trainerId").isJsonNull()) {
                continue;
            }
            long id = Json.lng(t, "id", 0);
            for (JsonObject k : c.queryFlag("loadCourse") ? contractsOf(id) : new ArrayList<JsonObject>()) {
                if (!seen.contains(Json.lng(k, "courseId", 0))) {
                    seen.add(Json.lng(k, "courseId", 0));
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Json.lng(k, "courseId", 0));
                    o.addProperty("name", Json.str(k, "courseName", ""));
                    courses.add(o);
                }
            }
            for (JsonObject k : c.queryFlag("loadCard") ? cardsOf(id) : new ArrayList<JsonObject>()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Json.lng(k, "cardId", Json.lng(k, "id", 0)));
                o.addProperty("name", Json.str(k, "cardName", ""));
                cards.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("courses", courses);
        out.add("cards", cards);
        return Json.ok(out);
    }

    /** POST .../publicResources/add/{traineeId}/0: the trainee leaves the pool and becomes the trainer's */
    private Json.Reply addFromPool(StubServer.Call c) {
        JsonObject t = trainee(c.pathLong(2));
        if (t == null) {
            return Json.fail("学员不存在");
        }
        if (t.has("trainerId") && !t.get("trainerId").isJsonNull()) {
            return Json.fail(Json.lng(t, "trainerId", 0) == c.session.accountId ? "该学员已是你的会员" : "该学员已被其他教练认领");
        }
        t.addProperty("trainerId", c.session.accountId);
        state.log("公共资源认领 trainee " + c.pathLong(2) + " -> trainer " + c.session.accountId);
        return Json.ok(true);
    }

    // ---- trainee groups ----------------------------------------------------------------------

    private JsonObject groupJson(JsonObject g) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Json.lng(g, "id", 0));
        v.addProperty("centerId", Json.lng(g, "centerId", centerId()));
        v.addProperty("trainerId", Json.lng(g, "trainerId", 0));
        v.addProperty("groupName", Json.str(g, "groupName", ""));
        JsonArray trainees = new JsonArray();
        for (JsonElement e : Json.arr(g, "traineeIds")) {
            JsonObject t = trainee(e.getAsLong());
            if (t != null) {
                JsonObject b = new JsonObject();
                b.addProperty("traineeId", Json.lng(t, "id", 0));
                b.addProperty("traineeName", Json.str(t, "name", ""));
                b.addProperty("traineePhone", Json.str(t, "phone", ""));
                b.addProperty("traineePhoto", Json.str(t, "photo", ""));
                b.addProperty("sex", MembersArea.sex(t));
                b.addProperty("isMember", Json.bool(t, "member", false));
                trainees.add(b);
            }
        }
        v.add("trainees", trainees);
        return v;
    }

    /** POST /api/trainerApp/{c}/traineeGroup/queryTraineeGroups {keyWords}: the trainer's groups whose name or a member matches */
    private Json.Reply groups(StubServer.Call c) {
        String keyword = Json.str(c.body, "keyWords", "").trim();
        JsonArray out = new JsonArray();
        for (JsonObject g : state.table("traineeGroups")) {
            if (!ofCenter(g) || Json.lng(g, "trainerId", 0) != c.session.accountId) {
                continue;
            }
            JsonObject v = groupJson(g);
            boolean member = false;
            for (JsonElement e : v.getAsJsonArray("trainees")) {
                JsonObject b = e.getAsJsonObject();
                member |= !keyword.isEmpty() && (contains(Json.str(b, "traineeName"), keyword) || contains(Json.str(b, "traineePhone"), keyword));
            }
            if (contains(Json.str(v, "groupName"), keyword) || member) {
                out.add(v);
            }
        }
        return Json.ok(out);
    }

    /** POST /api/trainerApp/{c}/traineeGroup/saveTraineeGroup {groupId, groupName, traineeIds}: creates or renames and refills a group */
    private Json.Reply saveGroup(StubServer.Call c) {
        String name = Json.str(c.body, "groupName", "").trim();
        if (name.isEmpty()) {
            return Json.fail("请输入分组名称");
        }
        JsonArray ids = Json.arr(c.body, "traineeIds");
        if (ids.size() == 0) {
            return Json.fail("请选择会员");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : ids) {
            JsonObject t = e.isJsonNull() ? null : trainee(e.getAsLong());
            if (t == null || Json.lng(t, "trainerId", 0) != c.session.accountId) {
                return Json.fail("只能选择自己的会员");
            }
            if (!kept.contains(e)) {
                kept.add(e);
            }
        }
        long groupId = Json.lng(c.body, "groupId", 0);
        JsonObject g = null;
        for (JsonObject o : state.table("traineeGroups")) {
            if (Json.lng(o, "trainerId", 0) == c.session.accountId && ofCenter(o)) {
                if (Json.lng(o, "id", 0) == groupId) {
                    g = o;
                } else if (Json.str(o, "groupName", "").equals(name)) {
                    return Json.fail("分组名称已存在");
                }
            }
        }
        if (groupId != 0 && g == null) {
            return Json.fail("分组不存在");
        }
        if (g == null) {
            g = new JsonObject();
            g.addProperty("id", state.nextId());
            g.addProperty("centerId", centerId());
            g.addProperty("trainerId", c.session.accountId);
            state.table("traineeGroups").add(g);
        }
        g.addProperty("groupName", name);
        g.add("traineeIds", kept);
        return Json.ok(groupJson(g));
    }

    /** DELETE /api/trainerApp/{c}/traineeGroup/deleteGroup/{id} */
    private Json.Reply deleteGroup(StubServer.Call c) {
        JsonObject g = state.row("traineeGroups", c.pathLong(2));
        if (g == null || !ofCenter(g) || Json.lng(g, "trainerId", 0) != c.session.accountId) {
            return Json.fail("分组不存在");
        }
        state.table("traineeGroups").remove(g);
        return Json.ok(true);
    }

    /** POST /api/fitnessCenter/trainer/{c}/{trainerId}/trainees/{page}/{size} {keyword}: the trainer's own trainees */
    private Json.Reply trainerTrainees(StubServer.Call c) {
        if (c.pathLong(2) != c.session.accountId) {
            return Json.fail("只能查看自己的会员");
        }
        String keyword = Json.str(c.body, "keyword", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : state.table("trainees")) {
            if (ofCenter(t) && Json.lng(t, "trainerId", 0) == c.session.accountId && traineeMatches(t, keyword)) {
                rows.add(lightTrainee(t));
            }
        }
        return Json.ok(Json.page(rows, c.pathLong(3), Math.max(1, c.pathLong(4))));
    }

    // ---- installment goods -------------------------------------------------------------------

    /** GET /api/installment/merchandise/queryTrainerAppInstallmentList/{c}?keyWord= */
    private Json.Reply goods(StubServer.Call c) {
        String keyword = c.query.getOrDefault("keyWord", "").trim();
        keyword = keyword.equals("null") ? "" : keyword;
        JsonArray out = new JsonArray();
        for (JsonObject g : state.table("goods")) {
            boolean match = keyword.isEmpty();
            for (JsonElement card : Json.arr(g, "cardWithList")) {
                match |= contains(Json.str(card.getAsJsonObject(), "cardName", ""), keyword);
            }
            if (ofCenter(g) && match) {
                out.add(g);
            }
        }
        return Json.ok(out);
    }

    /** POST /api/installment/merchandise/aiplay/createQrCode {centerId, imId, sellerId}: the QR a trainee scans to pay the goods (stays unpaid) */
    private Json.Reply goodsQr(StubServer.Call c) {
        if (!state.inCenter(Json.lng(c.body, "centerId", 0))) {
            return StubServer.notYourCenter();
        }
        center = Json.lng(c.body, "centerId", 0);
        JsonObject g = state.row("goods", Json.lng(c.body, "imId", 0));
        if (g == null || !ofCenter(g)) {
            return Json.fail("商品不存在");
        }
        if (Json.lng(c.body, "sellerId", 0) != c.session.accountId) {
            return Json.fail("销售人员与登录教练不符");
        }
        JsonObject order = new JsonObject();
        long id = state.nextId();
        order.addProperty("id", id);
        order.addProperty("centerId", centerId());
        order.addProperty("goodsId", Json.lng(g, "id", 0));
        order.addProperty("sellerId", c.session.accountId);
        order.addProperty("orderNo", "FQ" + id);
        order.addProperty("amount", Json.dbl(g, "payAmount", Json.dbl(g, "earlyPayPeriodAmount", 0)));
        order.addProperty("status", 0);
        order.addProperty("createTs", state.now());
        state.table("installmentOrders").add(order);
        return Json.ok(new JsonPrimitive(qr(url("/stub/club/pay/FQ" + id))));
    }

    // ---- discount packages, rights cards, orders ---------------------------------------------

    private JsonObject pkg(long id) {
        return ofCenter("discountPackages", id);
    }

    /** A package or a rights card as the app reads it: without the seed's day offsets. */
    private static JsonObject packageJson(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.remove("startDayOffset");
        v.remove("endDayOffset");
        return v;
    }

    /** POST /api/wxApp/discountPackage/{c}/list {type}: the packages on sale, in their order */
    private Json.Reply packages(StubServer.Call c) {
        long type = Json.lng(c.body, "type", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : state.table("discountPackages")) {
            if (ofCenter(p) && Json.lng(p, "type", 1) == type && Json.lng(p, "status", 0) == 1) {
                rows.add(packageJson(p));
            }
        }
        rows.sort(Comparator.comparingLong(v -> Json.lng(v, "sortNum", 0)));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return Json.ok(out);
    }

    /** POST /api/discountPackage/{c}/detail/{id} */
    private Json.Reply packageDetail(StubServer.Call c) {
        JsonObject p = pkg(c.pathLong(2));
        return p == null ? Json.fail("套餐不存在") : Json.ok(packageJson(p));
    }

    /** POST /api/discountPackage/{c}/shareQr/{id}: the mini program page of the package and its QR */
    private Json.Reply shareQr(StubServer.Call c) {
        JsonObject p = pkg(c.pathLong(2));
        if (p == null) {
            return Json.fail("套餐不存在");
        }
        String page = "pages/discountPackage/detail?id=" + c.pathLong(2) + "&sellerId=" + c.session.accountId;
        JsonObject out = new JsonObject();
        out.addProperty("authorizerAppId", Json.str(miniProgram, "appId", ""));
        out.addProperty("userName", Json.str(miniProgram, "userName", ""));
        out.addProperty("page", page);
        out.addProperty("qr", qr(page));
        return Json.ok(out);
    }

    private JsonObject rightsCard(long id) {
        return ofCenter("rightsCards", id);
    }

    /** GET /api/wxApp/rightsCard/queryRightsCards/{c} */
    private Json.Reply rightsCards(StubServer.Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : state.table("rightsCards")) {
            if (ofCenter(r)) {
                rows.add(packageJson(r));
            }
        }
        rows.sort(Comparator.comparingLong(v -> Json.lng(v, "sortOrder", 0)));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return Json.ok(out);
    }

    /** GET /api/wxApp/rightsCard/getRightsCardInfo/{c}/{id} */
    private Json.Reply rightsCardInfo(StubServer.Call c) {
        JsonObject r = rightsCard(c.pathLong(2));
        return r == null ? Json.fail("权益卡不存在") : Json.ok(packageJson(r));
    }

    /** The trainee's CenterTraineeRole codes: a card role (1 准会员, 2 有效会员, 3 失效会员) and a private-course role (4, 5, 6). */
    private List<Integer> roles(long traineeId) {
        List<JsonObject> cards = cardsOf(traineeId);
        List<JsonObject> contracts = contractsOf(traineeId);
        contracts.removeIf(k -> Json.bool(k, "training", false));
        List<Integer> roles = new ArrayList<>();
        roles.add(cards.isEmpty() ? 1 : cards.stream().anyMatch(k -> cardStatus(k) <= 2) ? 2 : 3);
        roles.add(contracts.isEmpty() ? 4 : contracts.stream().anyMatch(this::validContract) ? 5 : 6);
        return roles;
    }

    private long paidOrders(String key, long id, long traineeId) {
        return state.table("packageOrders").stream().filter(o -> Json.lng(o, key, 0) == id
                && Json.lng(o, "traineeId", 0) == traineeId && Json.lng(o, "status", -1) == 1).count();
    }

    /** Why the trainee can't buy the package now, or null. */
    private String packageRefusal(JsonObject p, JsonObject t) {
        if (p == null || Json.lng(p, "status", 0) != 1) {
            return "套餐不存在";
        }
        if (t == null) {
            return "学员不存在";
        }
        long now = state.now();
        if (now < Json.lng(p, "startTs", 0) || now > Json.lng(p, "endTs", Long.MAX_VALUE)) {
            return "不在活动时间范围";
        }
        if (p.has("total") && Json.lng(p, "buyTotal", 0) >= Json.lng(p, "total", 0)) {
            return "套餐已售罄";
        }
        String roles = Json.str(p, "roles", "").trim();
        if (!roles.isEmpty()) {
            boolean allowed = false;
            for (int role : roles(Json.lng(t, "id", 0))) {
                allowed |= (',' + roles.replace(" ", "") + ',').contains("," + role + ",");
            }
            if (!allowed) {
                return "该会员不在套餐适用对象内";
            }
        }
        if (p.has("limitBuy") && paidOrders("packageId", Json.lng(p, "id", 0), Json.lng(t, "id", 0)) >= Json.lng(p, "limitBuy", 0)) {
            return "该会员已达到限购数量";
        }
        return null;
    }

    /** POST /api/discountPackage/{c}/limitTrainee/{packageId}/{traineeId} */
    private Json.Reply limitTrainee(StubServer.Call c) {
        String refusal = packageRefusal(pkg(c.pathLong(2)), trainee(c.pathLong(3)));
        return refusal == null ? Json.ok(true) : Json.fail(refusal);
    }

    /** Whether the center's contract setting asks a contract for an item of this MembershipCardType. */
    private boolean needsContract(int objectType, boolean trainingCourse) {
        if (objectType == 1 || objectType == 2) {
            return Json.bool(contractSetting, trainingCourse ? "trainingEnabled" : "personalEnabled", false);
        }
        if (objectType >= 8) {
            return Json.bool(contractSetting, "trainingCardEnabled", false);
        }
        return Json.bool(contractSetting, "cardEnabled", false);
    }

    private String orderNo(String prefix, long id) {
        return prefix + state.today().format(DateTimeFormatter.BASIC_ISO_DATE) + id;
    }

    /** POST /api/discountPackage/{c}/createPreContracts/{packageId}/{traineeId}: a pre-order with one pre-contract per item */
    private Json.Reply createPreContracts(StubServer.Call c) {
        JsonObject p = pkg(c.pathLong(2));
        JsonObject t = trainee(c.pathLong(3));
        String refusal = packageRefusal(p, t);
        if (refusal != null) {
            return Json.fail(refusal);
        }
        long traineeId = c.pathLong(3);
        // a new pre-order replaces the trainer's last one for this package and trainee
        state.table("packageOrders").removeIf(o -> Json.lng(o, "status", 0) == -1 && Json.lng(o, "packageId", 0) == c.pathLong(2)
                && Json.lng(o, "traineeId", 0) == traineeId && Json.lng(o, "sellerId", 0) == c.session.accountId);
        JsonObject order = new JsonObject();
        long orderId = state.nextId();
        order.addProperty("id", orderId);
        order.addProperty("centerId", centerId());
        order.addProperty("bizType", 1);
        order.addProperty("packageId", c.pathLong(2));
        order.addProperty("traineeId", traineeId);
        order.addProperty("sellerId", c.session.accountId);
        order.addProperty("price", Json.dbl(p, "discountPrice", 0));
        order.addProperty("orderTitle", Json.str(p, "title", ""));
        order.addProperty("image", Json.str(p, "pic", ""));
        order.addProperty("status", -1);
        JsonArray instances = new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(p, "bizs")) {
            JsonObject biz = e.getAsJsonObject().deepCopy();
            long instanceId = state.nextId();
            int objectType = (int) Json.lng(biz, "objectType", 0);
            boolean training = Json.bool(biz, "isTrainingCourse", false);
            JsonObject instance = new JsonObject();
            instance.addProperty("bizId", Json.lng(biz, "id", 0));
            instance.addProperty("objectId", Json.lng(biz, "objectId", 0));
            instance.addProperty("objectType", objectType);
            instance.addProperty("objectInstanceId", instanceId);
            instance.addProperty("contract", needsContract(objectType, training));
            instance.addProperty("signed", false);
            instances.add(instance);
            biz.addProperty("packageOrderId", orderId);
            biz.addProperty("objectInstanceId", instanceId);
            if (needsContract(objectType, training)) {
                JsonObject sys = new JsonObject();
                sys.addProperty("version", "V1.0");
                sys.addProperty("protocolHistoryId", Json.lng(biz, "objectId", 0));
                sys.addProperty("issueTime", millis(state.today().withDayOfYear(1)));
                sys.addProperty("protocolContent", "会员 " + Json.str(t, "name", "") + " 购买「" + Json.str(p, "title", "") + "」中的「"
                        + Json.str(biz, "objectName", "") + "」，优惠价 ¥" + Json.dbl(biz, "discountPrice", 0)
                        + "。双方按场馆会员协议履行权利义务。");
                JsonObject res = new JsonObject();
                res.addProperty("cardId", Json.lng(biz, "objectId", 0));
                res.addProperty("contractId", instanceId);
                res.addProperty("protocolTemplate", 1);
                res.addProperty("pdfUrl", url("/api/discountPackage/" + c.pathLong(1) + "/protocolPage/" + orderId));
                res.add("sysProtocol", sys);
                biz.add("res", res);
            }
            out.add(biz);
        }
        order.add("instances", instances);
        state.table("packageOrders").add(order);
        return Json.ok(out);
    }

    private JsonObject order(long id) {
        JsonObject o = state.row("packageOrders", id);
        return o != null && ofCenter(o) ? o : null;
    }

    private JsonObject createOrderReturn(JsonObject o) {
        JsonObject out = new JsonObject();
        out.addProperty("packageOrderId", Json.lng(o, "id", 0));
        out.addProperty("qr", qr(url("/stub/club/pay/" + Json.str(o, "orderNo"))));
        return out;
    }

    private boolean expired(JsonObject o) {
        return state.now() > Json.lng(o, "createTs", 0) + PAY_MINUTES * 60_000L;
    }

    /** Why the order can't be paid now (it is paid, or past its time to pay), or null. */
    private String payRefusal(JsonObject o) {
        if (Json.lng(o, "status", 0) == 1) {
            return "订单已支付";
        }
        return expired(o) ? "订单已超过支付时间" : null;
    }

    /**
     * POST /api/discountPackage/{c}/createOrder: {packageId, traineeId, instances, source} turns the pre-order
     * of those instances into an unpaid order; {packageOrderId} asks the QR of an unpaid order again.
     */
    private Json.Reply createPackageOrder(StubServer.Call c) {
        if (c.body.has("packageOrderId")) {
            JsonObject o = order(Json.lng(c.body, "packageOrderId", 0));
            if (o == null || Json.lng(o, "status", -1) < 0 || Json.lng(o, "sellerId", 0) != c.session.accountId) {
                return Json.fail("订单不存在");
            }
            String refusal = payRefusal(o);
            if (refusal != null) {
                return Json.fail(refusal);
            }
            return Json.ok(createOrderReturn(o));
        }
        List<Long> given = new ArrayList<>();
        for (JsonElement e : Json.arr(c.body, "instances")) {
            given.add(Json.lng(e.getAsJsonObject(), "objectInstanceId", 0));
        }
        JsonObject pre = null;
        for (JsonObject o : state.table("packageOrders")) {
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : Json.arr(o, "instances")) {
                ids.add(Json.lng(e.getAsJsonObject(), "objectInstanceId", 0));
            }
            if (Json.lng(o, "status", 0) == -1 && Json.lng(o, "packageId", 0) == Json.lng(c.body, "packageId", -1)
                    && Json.lng(o, "traineeId", 0) == Json.lng(c.body, "traineeId", -1)
                    && Json.lng(o, "sellerId", 0) == c.session.accountId && ids.equals(given)) {
                pre = o;
            }
        }
        if (pre == null) {
            return Json.fail("订单信息已失效，请重新提交");
        }
        String refusal = packageRefusal(pkg(Json.lng(pre, "packageId", 0)), trainee(Json.lng(pre, "traineeId", 0)));
        if (refusal != null) {
            return Json.fail(refusal);
        }
        if (!Json.bool(contractSetting, "allowSkipSign", false)) {
            for (JsonElement e : Json.arr(pre, "instances")) {
                if (Json.bool(e.getAsJsonObject(), "contract", false) && !Json.bool(e.getAsJsonObject(), "signed", false)) {
                    return Json.fail("请先完成会员签字");
                }
            }
        }
        long id = Json.lng(pre, "id", 0);
        pre.addProperty("status", 0);
        pre.addProperty("orderNo", orderNo("TC", id));
        pre.addProperty("createTs", state.now());
        state.log("优惠套餐订单 " + Json.str(pre, "orderNo") + " 待支付 ¥" + Json.dbl(pre, "price", 0));
        return Json.ok(createOrderReturn(pre));
    }

    /** POST /api/discountPackage/{c}/queryPayStatus/{packageOrderId}: QueryOrder */
    private Json.Reply queryPayStatus(StubServer.Call c) {
        JsonObject o = order(c.pathLong(2));
        if (o == null || Json.lng(o, "status", -1) < 0) {
            return Json.fail("订单不存在");
        }
        JsonObject out = new JsonObject();
        boolean paid = Json.lng(o, "status", 0) == 1;
        out.addProperty("hasPayed", paid);
        if (paid) {
            out.addProperty("payMethod", Json.lng(o, "payMethod", 0));
        }
        return Json.ok(out);
    }

    /** POST /api/discountPackage/{c}/wxSignQr/{packageOrderId}: the QR of the order's contracts, for the trainee to sign on the phone */
    private Json.Reply packageSignQr(StubServer.Call c) {
        JsonObject o = order(c.pathLong(2));
        if (o == null || Json.lng(o, "sellerId", 0) != c.session.accountId) {
            return Json.fail("订单不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("qr", qr(url("/api/discountPackage/" + c.pathLong(1) + "/protocolPage/" + c.pathLong(2))));
        return Json.ok(out);
    }

    /** The page of an order's contract (packages and rights cards), which a sign QR opens. */
    private Json.Reply orderPage(StubServer.Call c) {
        JsonObject o = order(c.pathLong(2));
        if (o == null) {
            return Json.http(404, "合同不存在");
        }
        JsonObject t = trainee(Json.lng(o, "traineeId", 0));
        List<String> lines = new ArrayList<>();
        lines.add("会员：" + (t == null ? "" : Json.str(t, "name", "") + " " + Json.str(t, "phone", "")));
        lines.add("项目：" + Json.str(o, "orderTitle", ""));
        lines.add("金额：¥" + Json.dbl(o, "price", 0));
        if (Json.lng(o, "bizType", 1) == 2) {
            lines.add("开卡方式：" + (Json.lng(o, "activateMode", 1) == 1 ? "立即开卡" : "指定日期开卡 " + Json.str(o, "activateDate", "")));
        }
        lines.add(Json.bool(o, "signed", false) ? "已签署" : "待会员签署");
        return htmlPage("电子合同", lines.toArray(new String[0]));
    }

    /** POST /api/wxApp/discountPackage/{c}/signSaveCardProtocols {signUrl, channel, saveCardProtocols}: the trainee signed in the app */
    private Json.Reply signPackage(StubServer.Call c) {
        String signUrl = Json.str(c.body, "signUrl", "");
        if (signUrl.isEmpty()) {
            return Json.fail("请先上传签名");
        }
        JsonArray protocols = Json.arr(c.body, "saveCardProtocols");
        if (protocols.size() == 0) {
            return Json.fail("没有需要签署的合同");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : protocols) {
            long contractId = Json.lng(e.getAsJsonObject(), "cardContractId", 0);
            JsonObject instance = null;
            for (JsonObject o : state.table("packageOrders")) {
                for (JsonElement i : Json.arr(o, "instances")) {
                    if (Json.lng(i.getAsJsonObject(), "objectInstanceId", -1) == contractId && Json.lng(o, "sellerId", 0) == c.session.accountId) {
                        instance = i.getAsJsonObject();
                    }
                }
            }
            if (instance == null) {
                return Json.fail("合同不存在");
            }
            found.add(instance);
        }
        for (JsonObject instance : found) {
            instance.addProperty("signed", true);
            instance.addProperty("signUrl", signUrl);
        }
        return Json.ok(true);
    }

    /** POST /api/rightsCard/createOrder/{c}/{traineeId} {rightsCardId, price, sellerId, sellerName, activateMode, activateDate}: RightsOrderDTO */
    private Json.Reply createRightsCardOrder(StubServer.Call c) {
        JsonObject r = rightsCard(Json.lng(c.body, "rightsCardId", 0));
        JsonObject t = trainee(c.pathLong(2));
        if (r == null) {
            return Json.fail("权益卡不存在");
        }
        if (t == null) {
            return Json.fail("学员不存在");
        }
        String now = Instant.ofEpochMilli(state.now()).atZone(ZoneId.systemDefault()).toLocalDateTime().format(TIME);
        if (now.compareTo(Json.str(r, "activityStartTime", "")) < 0 || now.compareTo(Json.str(r, "activityEndTime", "9")) > 0) {
            return Json.fail("不在活动时间范围");
        }
        if (Json.lng(r, "buyQuantity", 0) >= Json.lng(r, "issueQuantity", Long.MAX_VALUE)) {
            return Json.fail("权益库存不足，请及时补货");
        }
        if (r.has("purchaseLimit") && paidOrders("rightsCardId", Json.lng(r, "id", 0), c.pathLong(2)) >= Json.lng(r, "purchaseLimit", 0)) {
            return Json.fail("该会员已达到限购数量");
        }
        if (Math.abs(Json.dbl(c.body, "price", -1) - Json.dbl(r, "price", 0)) > 0.001) {
            return Json.fail("权益卡价格已变更，请刷新后重试");
        }
        if (Json.lng(c.body, "sellerId", 0) != c.session.accountId) {
            return Json.fail("销售人员与登录教练不符");
        }
        long mode = Json.lng(c.body, "activateMode", 1);
        LocalDate activate = date(Json.str(c.body, "activateDate"));
        if (mode != 1 && activate == null) {
            return Json.fail("请选择开卡日期");
        }
        if (activate != null && activate.isBefore(state.today())) {
            return Json.fail("开卡日期不能早于今天");
        }
        JsonObject o = new JsonObject();
        long id = state.nextId();
        o.addProperty("id", id);
        o.addProperty("centerId", centerId());
        o.addProperty("bizType", 2);
        o.addProperty("rightsCardId", Json.lng(r, "id", 0));
        o.addProperty("traineeId", c.pathLong(2));
        o.addProperty("sellerId", c.session.accountId);
        o.addProperty("price", Json.dbl(r, "price", 0));
        o.addProperty("orderTitle", Json.str(r, "cardName", ""));
        o.addProperty("image", Json.str(r, "bgImg", ""));
        o.addProperty("activateMode", mode);
        if (activate != null) {
            o.addProperty("activateDate", activate.toString());
        }
        o.addProperty("status", 0);
        o.addProperty("orderNo", orderNo("QY", id));
        o.addProperty("tradeNo", "T" + orderNo("", id));
        o.addProperty("createTs", state.now());
        o.addProperty("signed", false);
        state.table("packageOrders").add(o);
        return Json.ok(rightsOrderJson(o));
    }

    private static JsonObject rightsOrderJson(JsonObject o) {
        JsonObject out = new JsonObject();
        out.addProperty("orderId", Json.lng(o, "id", 0));
        boolean paid = Json.lng(o, "status", 0) == 1;
        out.addProperty("isPay", paid);
        out.addProperty("tradeNo", Json.str(o, "tradeNo", ""));
        if (paid) {
            out.addProperty("payMethodStr", PAY_METHODS.getOrDefault(Json.lng(o, "payMethod", 0), "Other"));
        }
        return out;
    }

    private JsonObject rightsOrder(long id, StubServer.Call c) {
        JsonObject o = order(id);
        return o != null && Json.lng(o, "bizType", 0) == 2 && Json.lng(o, "sellerId", 0) == c.session.accountId ? o : null;
    }

    /** POST /api/rightsCard/payRightsCardOrder/{c} {orderId}: AgtPaymentRespDTO with the payment QR's address */
    private Json.Reply payRightsCardOrder(StubServer.Call c) {
        JsonObject o = rightsOrder(Json.lng(c.body, "orderId", 0), c);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        String refusal = payRefusal(o);
        if (refusal != null) {
            return Json.fail(refusal);
        }
        if (Json.bool(contractSetting, "rightsCardEnabled", false) && !Json.bool(contractSetting, "allowSkipSign", false)
                && !Json.bool(o, "signed", false)) {
            return Json.fail("请先完成会员签字");
        }
        JsonObject qrPay = new JsonObject();
        qrPay.addProperty("qrUrl", url("/stub/club/pay/" + Json.str(o, "orderNo")));
        JsonObject out = new JsonObject();
        out.addProperty("payStatus", 0);
        out.addProperty("payStatusDesc", "待支付");
        out.add("qrPay", qrPay);
        state.log("权益卡订单 " + Json.str(o, "orderNo") + " 待支付 ¥" + Json.dbl(o, "price", 0));
        return Json.ok(out);
    }

    /** POST /api/rightsCard/getRightsCardOrderStatus/{c} {orderId, tradeNo} */
    private Json.Reply rightsCardOrderStatus(StubServer.Call c) {
        JsonObject o = rightsOrder(Json.lng(c.body, "orderId", 0), c);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        String tradeNo = Json.str(c.body, "tradeNo");
        if (tradeNo != null && !tradeNo.equals(Json.str(o, "tradeNo"))) {
            return Json.fail("交易号与订单不符");
        }
        return Json.ok(rightsOrderJson(o));
    }

    /** POST /api/electronicSign/v2/{c}/getProtocolsInfo {protocolType 9, rightsCardOrderId}: what the rights card's contract signs */
    private Json.Reply rightsCardProtocol(StubServer.Call c) {
        if (Json.lng(c.body, "protocolType", 0) != 9) {
            return Json.fail("不支持的协议类型");
        }
        if (!Json.bool(contractSetting, "rightsCardEnabled", false)) {
            return Json.fail("场馆未启用权益卡电子合同");
        }
        JsonObject o = rightsOrder(Json.lng(c.body, "rightsCardOrderId", 0), c);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        JsonObject protocol = new JsonObject();
        protocol.addProperty("rightsCardOrderId", Json.lng(o, "id", 0));
        JsonArray protocols = new JsonArray();
        protocols.add(protocol);
        JsonObject out = new JsonObject();
        out.add("saveCardProtocols", protocols);
        out.addProperty("link", "electronicSign/v2/" + c.pathLong(1) + "/protocolPage/" + Json.lng(o, "id", 0));
        out.addProperty("isCustomer", false);
        out.addProperty("protocolType", 9);
        return Json.ok(out);
    }

    /** GET /api/electronicSign/v2/{c}/genWeiXinQr/rightsCardOrder?rightsCardOrderId=: the QR of the contract page for the trainee's phone */
    private Json.Reply rightsCardSignQr(StubServer.Call c) {
        long id;
        try {
            id = Long.parseLong(c.query.getOrDefault("rightsCardOrderId", "0"));
        } catch (NumberFormatException e) {
            return Json.http(400, "参数错误");
        }
        if (rightsOrder(id, c) == null) {
            return Json.fail("订单不存在");
        }
        return Json.ok(new JsonPrimitive(qr(url("/api/electronicSign/v2/" + c.pathLong(1) + "/protocolPage/" + id))));
    }

    /** POST /api/electronicSign/v2/{c}/saveProtocolsSign {signUrl, link, isCustomer, saveCardProtocols}: List<SignSaveCardProtocolRes> */
    private Json.Reply signRightsCard(StubServer.Call c) {
        String signUrl = Json.str(c.body, "signUrl", "");
        if (signUrl.isEmpty()) {
            return Json.fail("请先上传签名");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : Json.arr(c.body, "saveCardProtocols")) {
            JsonObject o = rightsOrder(Json.lng(e.getAsJsonObject(), "rightsCardOrderId", 0), c);
            if (o == null) {
                return Json.fail("订单不存在");
            }
            orders.add(o);
        }
        if (orders.isEmpty()) {
            return Json.fail("没有需要签署的合同");
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : orders) {
            o.addProperty("signed", true);
            o.addProperty("signUrl", signUrl);
            JsonObject res = new JsonObject();
            res.addProperty("cardContractId", Json.lng(o, "id", 0));
            res.addProperty("pdfUrl", url("/api/electronicSign/v2/" + c.pathLong(1) + "/protocolPage/" + Json.lng(o, "id", 0)));
            out.add(res);
        }
        return Json.ok(out);
    }

    /**
     * POST /stub/club/sign/{orderId} {signUrl}: the trainee, on the phone, signs the contracts of the order whose sign QR
     * was scanned. The seller's app is told by MQTT: a package as discount_package_scan_suc_app, a rights card as
     * electronic_course_sign {objectId (the order), traineeSignUrl}.
     */
    private Json.Reply phoneSign(StubServer.Call c) {
        JsonObject o = state.row("packageOrders", c.pathLong(1));
        String signUrl = Json.str(c.body, "signUrl", "");
        if (o == null) {
            return Json.fail("订单不存在");
        }
        if (signUrl.isEmpty()) {
            return Json.fail("请签字");
        }
        if (Json.lng(o, "status", 0) == 1) {
            return Json.fail("订单已支付");
        }
        boolean rightsCard = Json.lng(o, "bizType", 1) == 2;
        List<JsonObject> contracts = new ArrayList<>();
        for (JsonElement i : Json.arr(o, "instances")) {
            if (Json.bool(i.getAsJsonObject(), "contract", false)) {
                contracts.add(i.getAsJsonObject());
            }
        }
        if (!rightsCard && contracts.isEmpty()) {
            return Json.fail("没有需要签署的合同");
        }
        contracts.add(o);
        for (JsonObject signed : contracts) {
            signed.addProperty("signed", true);
            signed.addProperty("signUrl", signUrl);
        }
        JsonObject event = new JsonObject();
        if (rightsCard) {
            event.addProperty("objectId", Json.lng(o, "id", 0));
            event.addProperty("traineeSignUrl", signUrl);
        }
        state.publishToTrainer(Json.lng(o, "sellerId", 0), rightsCard ? "electronic_course_sign" : "discount_package_scan_suc_app", event);
        return Json.ok(true);
    }

    /** POST /api/discountPackage/{c}/myOrders/v2 {pageSize, type, pageNum, status?}: the trainer's package and rights card orders, newest first */
    private Json.Reply myOrders(StubServer.Call c) {
        long status = Json.lng(c.body, "status", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : state.table("packageOrders")) {
            long st = Json.lng(o, "status", -1);
            if (!ofCenter(o) || st < 0 || Json.lng(o, "sellerId", 0) != c.session.accountId || status >= 0 && st != status) {
                continue;
            }
            JsonObject t = trainee(Json.lng(o, "traineeId", 0));
            JsonObject v = new JsonObject();
            v.addProperty("orderId", Json.lng(o, "id", 0));
            v.addProperty("traineeId", Json.lng(o, "traineeId", 0));
            v.addProperty("traineeName", t == null ? "" : Json.str(t, "name", ""));
            v.addProperty("traineePhone", t == null ? "" : Json.str(t, "phone", ""));
            v.addProperty("traineePhoto", t == null ? "" : Json.str(t, "photo", ""));
            v.addProperty("price", Json.dbl(o, "price", 0));
            v.addProperty("orderTitle", Json.str(o, "orderTitle", ""));
            v.addProperty("orderNo", Json.str(o, "orderNo", ""));
            v.addProperty("status", st);
            v.addProperty("createTs", Json.lng(o, "createTs", 0));
            if (o.has("payTs")) {
                v.addProperty("payTs", Json.lng(o, "payTs", 0));
                v.addProperty("payMethod", Json.lng(o, "payMethod", 0));
            }
            v.addProperty("image", Json.str(o, "image", ""));
            v.addProperty("bizType", Json.lng(o, "bizType", 1));
            rows.add(v);
        }
        rows.sort(Comparator.comparingLong((JsonObject v) -> Json.lng(v, "createTs", 0)).reversed());
        return Json.ok(Json.page(rows, Json.lng(c.body, "pageNum", 0), Math.max(1, Json.lng(c.body, "pageSize", 20))));
    }

    /** The page a payment QR opens: the order and its amount. The payment service is outside; its notice pays the order. */
    private Json.Reply payPage(StubServer.Call c) {
        String no = c.path.group(1);
        for (String table : new String[]{"packageOrders", "installmentOrders"}) {
            for (JsonObject o : state.table(table)) {
                if (no.equals(Json.str(o, "orderNo"))) {
                    return htmlPage("待支付订单 " + no, "项目：" + Json.str(o, "orderTitle", "分期商品"),
                            "金额：¥" + Json.dbl(o, "price", Json.dbl(o, "amount", 0)),
                            Json.lng(o, "status", 0) == 1 ? "已支付" : "待支付（支付由外部支付服务完成）");
                }
            }
        }
        return Json.http(404, "订单不存在");
    }

    // ---- QR images and the contract PDF -----------------------------------------------------

    /** A QR code of the text as a PNG data URI, as the app's Utils.showBase64 reads it. */
    static String qr(String text) {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(qrPng(text, 240));
    }

    /** A QR code of the text as a PNG of size by size pixels. */
    static byte[] qrPng(String text, int size) {
        try {
            return png(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size));
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A grey-scale PNG of the matrix (black modules on white). */
    private static byte[] png(BitMatrix m) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < m.getHeight(); y++) {
                z.write(0);
                for (int x = 0; x < m.getWidth(); x++) {
                    z.write(m.get(x, y) ? 0 : 255);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(m.getWidth()).putInt(m.getHeight());
        header.put((byte) 8).put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A one-page PDF that shows one line of (ASCII) text. */
    static byte[] pdf(String line) {
        String text = line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 14 Tf 40 780 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}

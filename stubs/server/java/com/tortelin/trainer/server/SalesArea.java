/*
 * Stand-in for the app's server (which can't be had here): the routes of one area of jobs, over
 * the shared state of ServerState, seeded from its own file seed-sales.json: pre-deposits, course
 * and card sales, the trainee's signature and the payment orders. The tables it reads and writes
 * are described in seed-sales.json's "_comment".
 *
 * Payment is an outside service: an order stays unpaid until the payment service's notice arrives
 * (POST /stub/sales/payNotify/{orderNo}, which only the payment service, here a test, sends), or
 * until the trainer submits the photo of an offline payment (cash, card, another method). The
 * trainee's phone is an outside client too: the signing QR codes open /stub/sales/sign/{kind}/{id},
 * where the phone posts the trainee's signature. The trainer's app learns of both over MQTT
 * (ServerState.publishToTrainer), as MyMqttService handles them.
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SalesArea {
    /** The app's DepositUsedType, from 1. */
    private static final String[] USED_TYPES = {"会员卡", "私教课", "培训课", "培训卡"};

    private final ServerState state;
    private final JsonObject seed;
    private StubServer server;

    SalesArea(ServerState state) {
        this.state = state;
        this.seed = state.seed("seed-sales.json");
    }

    void routes(StubServer server) {
        this.server = server;
        StubServer.Access s = StubServer.Access.SESSION;
        StubServer.Access pub = StubServer.Access.PUBLIC;
        // pre-deposits
        server.route("GET", "/api/saleConsultant/member/(\\d+)/traineePreDeposit/(\\d+)", s, inCenter(this::traineePreDeposit));
        server.route("POST", "/api/saleConsultant/member/(\\d+)/addPreDeposit/(\\d+)", s, inCenter(this::addPreDeposit));
        server.route("PUT", "/api/saleConsultant/member/(\\d+)/editPreDeposit/(\\d+)", s, inCenter(this::editPreDeposit));
        server.route("DELETE", "/api/saleConsultant/member/(\\d+)/removePreDeposit/(\\d+)", s, inCenter(this::removePreDeposit));
        server.route("GET", "/api/saleConsultant/member/(\\d+)/getProtocolSetting", s, inCenter(c -> Json.ok(contractSetting())));
        server.route("POST", "/api/saleConsultant/member/getShowDepositProtocol/(\\d+)", s, inCenter(this::depositProtocol));
        server.route("POST", "/api/center/deposit/createDepositSignQr/(\\d+)", s, inCenter(this::depositSignQr));
        server.route("POST", "/api/saleConsultant/member/(\\d+)/signSaveDepositProtocol", s, inCenter(this::signDeposit));
        server.route("GET", "/api/saleConsultant/lcPay/(\\d+)/getPreDepositOrder/(\\d+)/([-\\w]+)", s, inCenter(this::depositPayOrder));
        server.route("PUT", "/api/saleConsultant/lcPay/(\\d+)/getPreDepositOrder/(\\d+)/([-\\w]+)/v2", s, inCenter(this::depositPayPhoto));
        // course sales
        String sc = "/api/trainerApp/saleCourse";
        server.route("GET", sc + "/unPayCourse/(\\d+)/(\\d+)", s, inCenter(this::unpaidOfTrainee));
        server.route("GET", sc + "/courseList/(\\d+)/(\\d+)", s, inCenter(this::saleCourseData));
        server.route("POST", sc + "/(\\d+)/prePerCourse", s, inCenter(this::cart));
        server.route("GET", "/api/center/couponV2/(\\d+)/usableCoupons/(\\d+)/(\\d+)", s, inCenter(this::traineeCoupons));
        server.route("GET", sc + "/getCanUseDeposits/(\\d+)/(\\d+)", s, inCenter(this::canUseDeposits));
        server.route("GET", "/api/membership/(\\d+)/targetCourseSaleType/(\\d+)/(\\d+)/(\\d+)", s, inCenter(this::courseSaleTypes));
        server.route("GET", "/api/membership/(\\d+)/getTraineeUsableDiscount/(\\d+)/(\\d+)", s, inCenter(this::usableDiscount));
        server.route("GET", "/api/rightsCard/(\\d+)/orderInstance/(\\d+)/activate", s, inCenter(this::activateRights));
        server.route("POST", "/api/membership/(\\d+)/getActivatedInfo", s, inCenter(this::activatedInfo));
        server.route("POST", sc + "/perCourse/(\\d+)", s, inCenter(c -> addCourseOrder(c, false)));
        server.route("POST", sc + "/addPrePerCourse/(\\d+)", s, inCenter(c -> addCourseOrder(c, true)));
        server.route("PUT", sc + "/editPerCourse/(\\d+)", s, this::editCourseOrder);
        server.route("GET", sc + "/(\\d+)/preCourseDetail/(\\d+)", s, inCenter(this::preCourseDetail));
        server.route("GET", sc + "/(\\d+)/preCourseDetailV2/(\\d+)", s, inCenter(this::preCourseDetailV2));
        server.route("POST", sc + "/(\\d+)/submitPrePerCourse", s, inCenter(this::submitCart));
        server.route("DELETE", sc + "/removePerCourses", s, c -> removeMyOrders(c, ids(Json.arr(c.body, "ids")), "courseOrders", "courseCombines"));
        server.route("DELETE", sc + "/removePerCourse/(\\d+)", s, c -> removeMyOrders(c, java.util.Collections.singletonList(c.pathLong(1)), "courseOrders", "courseCombines"));
        server.route("DELETE", sc + "/removePerCourseV2/(\\d+)", s, this::removeCombine);
        // collecting a course order
        server.route("GET", sc + "/(\\d+)/perCourse/signatureQr/(\\d+)", s, inCenter(c -> courseSignQr(c, false)));
        server.route("GET", sc + "/(\\d+)/perCourseCombine/signatureQr/(\\d+)", s, inCenter(c -> courseSignQr(c, true)));
        server.route("POST", sc + "/upload/perCourseSign/(\\d+)", s, c -> signCourse(c, false));
        server.route("POST", sc + "/upload/combinePerCourseSign/(\\d+)", s, c -> signCourse(c, true));
        server.route("PUT", sc + "/(\\d+)/getAggregateOrder/(\\d+)/([-\\w]+)/v2", s, inCenter(c -> collectCourse(c, false)));
        server.route("PUT", sc + "/(\\d+)/getAggregateOrder/(\\d+)/([-\\w]+)/v3", s, inCenter(c -> collectCourse(c, true)));
        server.route("GET", sc + "/getOrderStatus/(\\d+)/order/(\\d+)", s, inCenter(this::orderStatus));
        // card sales
        String cv2 = "/api/saleConsultantV2/member/(\\d+)";
        String cv1 = "/api/saleConsultant/member/(\\d+)";
        server.route("POST", cv2 + "/preCardInfo/(\\d+)", s, inCenter(this::preCardInfo));
        server.route("POST", cv2 + "/preCards/(\\d+)", s, inCenter(this::cardCart));
        server.route("GET", "/api/membership/(\\d+)/targetCardSaleType/(\\d+)/(\\d+)", s, inCenter(this::cardSaleTypes));
        server.route("POST", cv1 + "/preCardContract", s, inCenter(this::addCardOrder));
        server.route("PUT", cv1 + "/preCardContract/(\\d+)", s, inCenter(this::editCardOrder));
        server.route("DELETE", cv1 + "/preCardContract/(\\d+)", s, inCenter(c -> removeMyOrders(c, java.util.Collections.singletonList(c.pathLong(2)), "cardOrders", "cardCombines")));
        server.route("GET", cv1 + "/loadPreCardContract/(\\d+)", s, inCenter(this::loadCardOrder));
        server.route("POST", cv2 + "/submitPreCards", s, inCenter(this::submitCardCart));
        server.route("POST", cv2 + "/deletePreCardContracts", s, inCenter(c -> removeMyOrders(c, ids(Json.arr(c.body, "ids")), "cardOrders", "cardCombines")));
        server.route("DELETE", cv2 + "/deletePreCardCombine/(\\d+)", s, inCenter(this::removeCardCombine));
        // collecting a card order
        server.route("POST", cv2 + "/getShowCardProtocols", s, inCenter(this::cardProtocols));
        server.route("POST", "/api/membership/(\\d+)/getDepositPdfUrl", s, inCenter(this::cardContractPdfs));
        server.route("GET", cv2 + "/getCardCombineSignPageQr/(\\d+)", s, inCenter(c -> cardSignQr(c, true)));
        server.route("GET", cv1 + "/getSignPageQr/(\\d+)", s, inCenter(c -> cardSignQr(c, false)));
        server.route("POST", cv2 + "/preCardContracts/electronicSign", s, inCenter(c -> signCards(ids(Json.arr(c.body, "ids")), Json.str(c.body, "signUrl", ""))));
        server.route("POST", cv2 + "/signSaveCardProtocols", s, inCenter(this::signSaveCardProtocols));
        server.route("PUT", "/api/saleConsultant/lcPay/(\\d+)/getAggregateOrder/(\\d+)/([-\\w]+)/v2", s, inCenter(c -> collectCards(c, false)));
        server.route("PUT", "/api/saleConsultant/lcPay/(\\d+)/getAggregateOrder/(\\d+)/([-\\w]+)/v3", s, inCenter(c -> collectCards(c, true)));
        // payment orders
        server.route("GET", "/api/fitnessCenter/common/(\\d+)/app/otherOfflinePayMethods", s, inCenter(c -> Json.ok(Json.arr(seed, "offlinePayMethods"))));
        server.route("GET", "/api/saleConsultant/lcPay/getOrderStatus/(\\d+)/order/(\\d+)", s, inCenter(this::orderStatus));
        // the trainee's phone and the payment service (outside clients)
        server.route("GET", "/stub/sales/sign/(\\w+)/(\\d+)", pub, this::signPage);
        server.route("POST", "/stub/sales/sign/(\\w+)/(\\d+)", pub, this::phoneSign);
        server.route("GET", "/stub/sales/pay/(\\w+)", pub, this::payPage);
        server.route("POST", "/stub/sales/payNotify/(\\w+)", pub, this::payNotify);
        server.route("GET", "/stub/sales/contract/(\\w+)/(\\d+)\\.pdf", pub, this::contractPdf);
    }

    private static List<Long> ids(JsonArray array) {
        List<Long> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsLong()));
        return out;
    }

    /** A handler for a path whose first number is the center: another center is refused. */
    private StubServer.Handler inCenter(StubServer.Handler h) {
        return c -> state.inCenter(c.pathLong(1)) ? h.handle(c) : StubServer.notYourCenter();
    }

    /** The center's electronic contract setting (the club tools' contractSettings row). */
    private JsonObject contractSetting() {
        for (JsonObject o : state.table("contractSettings")) {
            if (state.inCenter(Json.lng(o, "centerId", 0))) {
                return o;
            }
        }
        return new JsonObject();
    }

    // ---- pre-deposits ------------------------------------------------------------------------

    /** The trainee's pre-deposit that is not paid yet, as the app's PreDepositCreate (null: none). */
    private Json.Reply traineePreDeposit(StubServer.Call c) {
        JsonObject trainee = trainee(c.pathLong(2));
        if (trainee == null) {
            return Json.fail("会员不存在");
        }
        JsonObject open = openPreDeposit(c.pathLong(2));
        return open == null ? okNull() : Json.ok(preDeposit(open));
    }

    private JsonObject openPreDeposit(long traineeId) {
        for (JsonObject d : state.table("preDeposits")) {
            if (Json.lng(d, "traineeId", 0) == traineeId && "unpaid".equals(Json.str(d, "status", "unpaid"))) {
                return d;
            }
        }
        return null;
    }

    private static JsonObject preDeposit(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "traineeName", "traineePhone", "usedType", "amount", "duration", "comment", "photo", "traineeSignUrl"}) {
            if (d.has(key)) {
                o.add(key, d.get(key));
            }
        }
        return o;
    }

    /** The checks of a pre-deposit's fields (PreDepositCreate), as the edit screen's messages say; null when they pass. */
    private static String checkPreDeposit(JsonObject body) {
        if (Json.dbl(body, "amount", 0) < 0.01) {
            return "请输入合理的金额";
        }
        if (Json.lng(body, "duration", 0) <= 0) {
            return "请输入有效期";
        }
        long usedType = Json.lng(body, "usedType", 0);
        return usedType < 1 || usedType > USED_TYPES.length ? "定金类型错误" : null;
    }

    private Json.Reply addPreDeposit(StubServer.Call c) {
        JsonObject trainee = trainee(c.pathLong(2));
        if (trainee == null) {
            return Json.fail("会员不存在");
        }
        if (openPreDeposit(c.pathLong(2)) != null) {
            return Json.fail("该会员已有待付款的定金");
        }
        String error = checkPreDeposit(c.body);
        if (error != null) {
            return Json.fail(error);
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", state.nextId());
        d.addProperty("centerId", c.pathLong(1));
        d.addProperty("traineeId", c.pathLong(2));
        d.addProperty("sellerId", c.session.accountId);
        d.addProperty("traineeName", Json.str(trainee, "name", ""));
        d.addProperty("traineePhone", Json.str(trainee, "phone", ""));
        copyPreDeposit(c.body, d);
        d.addProperty("status", "unpaid");
        d.addProperty("createTime", state.now());
        state.table("preDeposits").add(d);
        state.log("定金 " + Json.lng(d, "id", 0) + " " + Json.str(d, "traineeName") + " ¥" + Json.dbl(d, "amount", 0));
        return Json.ok(preDeposit(d));
    }

    private static void copyPreDeposit(JsonObject body, JsonObject d) {
        d.addProperty("usedType", Json.lng(body, "usedType", 2));
        d.addProperty("amount", Json.money(Json.dbl(body, "amount", 0)));
        d.addProperty("duration", Json.lng(body, "duration", 0));
        d.addProperty("comment", Json.str(body, "comment", ""));
        d.addProperty("photo", Json.str(body, "photo", ""));
    }

    /** A pre-deposit of this center that may still change: not paid, and (to edit it) not signed. */
    private JsonObject changeablePreDeposit(long centerId, long id) {
        JsonObject d = state.row("preDeposits", id);
        return d == null || Json.lng(d, "centerId", centerId) != centerId ? null : d;
    }

    private Json.Reply editPreDeposit(StubServer.Call c) {
        JsonObject d = changeablePreDeposit(c.pathLong(1), c.pathLong(2));
        if (d == null) {
            return Json.fail("定金不存在");
        }
        if (!"unpaid".equals(Json.str(d, "status"))) {
            return Json.fail("定金已付款，不能修改");
        }
        if (!Json.str(d, "traineeSignUrl", "").isEmpty()) {
            return Json.fail("会员已签署定金合同，不能修改");
        }
        String error = checkPreDeposit(c.body);
        if (error != null) {
            return Json.fail(error);
        }
        copyPreDeposit(c.body, d);
        return Json.ok(preDeposit(d));
    }

    private Json.Reply removePreDeposit(StubServer.Call c) {
        JsonObject d = changeablePreDeposit(c.pathLong(1), c.pathLong(2));
        if (d == null) {
            return Json.fail("定金不存在");
        }
        if (!"unpaid".equals(Json.str(d, "status"))) {
            return Json.fail("定金已付款，不能删除");
        }
        state.table("preDeposits").remove(d);
        return Json.ok(true);
    }

    /** POST getShowDepositProtocol {depositId, preDepositId}: the deposit contract to sign (ProtocolTmpCreateInstanceVO). */
    private Json.Reply depositProtocol(StubServer.Call c) {
        JsonObject d = changeablePreDeposit(c.pathLong(1), Json.lng(c.body, "preDepositId", 0));
        if (d == null) {
            return Json.fail("定金不存在");
        }
        if (!d.has("protocolInstanceId")) {
            d.addProperty("protocolInstanceId", state.nextId());
        }
        JsonObject o = new JsonObject();
        o.addProperty("instanceId", Json.lng(d, "protocolInstanceId", 0));
        o.addProperty("content", depositContractHtml(d));
        return Json.ok(o);
    }

    private String depositContractHtml(JsonObject d) {
        return "<h3>定金协议</h3><p>会员：" + Json.str(d, "traineeName", "") + " " + Json.str(d, "traineePhone", "")
                + "</p><p>定金用途：" + USED_TYPES[(int) Json.lng(d, "usedType", 2) - 1] + "</p><p>定金金额：" + Json.dbl(d, "amount", 0)
                + " 元，有效期 " + Json.lng(d, "duration", 0) + " 天</p><p>场馆：" + Json.str(state.centerOf(d), "name", "") + "</p>";
    }

    /** POST createDepositSignQr {preDepositId}: the QR the trainee scans to sign the deposit contract on the phone. */
    private Json.Reply depositSignQr(StubServer.Call c) {
        JsonObject d = changeablePreDeposit(c.pathLong(1), Json.lng(c.body, "preDepositId", 0));
        if (d == null) {
            return Json.fail("定金不存在");
        }
        return Json.ok(new JsonPrimitive(ClubArea.qr(server.url() + "/stub/sales/sign/deposit/" + Json.lng(d, "id", 0))));
    }

    /** POST signSaveDepositProtocol {signUrl, ptInstanceId, depositInfo {preDepositId}}: the trainee signed on the trainer's phone. */
    private Json.Reply signDeposit(StubServer.Call c) {
        JsonObject d = changeablePreDeposit(c.pathLong(1), Json.lng(Json.obj(c.body, "depositInfo"), "preDepositId", 0));
        if (d == null) {
            return Json.fail("定金不存在");
        }
        if (d.has("protocolInstanceId") && Json.lng(d, "protocolInstanceId", 0) != Json.lng(c.body, "ptInstanceId", -1)) {
            return Json.fail("合同已变更，请重新打开");
        }
        String error = sign(d, "deposit", Json.str(c.body, "signUrl", ""));
        if (error != null) {
            return Json.fail(error);
        }
        JsonObject res = new JsonObject();
        res.addProperty("pdfUrl", Json.str(d, "electronicContractUrl"));
        return Json.ok(res);
    }

    /** GET getPreDepositOrder/{id}/{payType}: the pre-deposit's payment QR (PayQrCode, amount in cents), or its deposit once paid. */
    private Json.Reply depositPayOrder(StubServer.Call c) {
        JsonObject d = changeablePreDeposit(c.pathLong(1), c.pathLong(2));
        if (d == null) {
            return Json.fail("定金不存在");
        }
        JsonObject out = new JsonObject();
        if ("paid".equals(Json.str(d, "status"))) {
            out.addProperty("depositId", Json.lng(d, "depositId", 0));
            out.addProperty("paid", true);
            return Json.ok(out);
        }
        JsonObject order = payOrder("preDeposit", Json.lng(d, "id", 0), Json.dbl(d, "amount", 0), c.path.group(3), c.session.accountId);
        out.addProperty("orderId", Json.lng(order, "id", 0));
        out.addProperty("amount", Math.round(Json.dbl(order, "amount", 0) * 100));
        out.addProperty("qrCodeLink", server.url() + "/stub/sales/pay/" + Json.str(order, "orderNo"));
        out.addProperty("paid", false);
        return Json.ok(out);
    }

    /** PUT getPreDepositOrder/{id}/{payType}/v2 {photo}: the trainer's photo of an offline payment; the pre-deposit is paid. */
    private Json.Reply depositPayPhoto(StubServer.Call c) {
        JsonObject d = changeablePreDeposit(c.pathLong(1), c.pathLong(2));
        if (d == null) {
            return Json.fail("定金不存在");
        }
        if ("paid".equals(Json.str(d, "status"))) {
            return Json.fail("定金已付款，无需重复付款");
        }
        if (Json.str(c.body, "photo", "").isEmpty()) {
            return Json.fail("请上传付款凭证");
        }
        JsonObject order = payOrder("preDeposit", Json.lng(d, "id", 0), Json.dbl(d, "amount", 0), c.path.group(3), c.session.accountId);
        order.addProperty("photo", Json.str(c.body, "photo"));
        paid(order);
        return Json.ok(true);
    }

    /** A paid pre-deposit becomes the trainee's deposit (the club tools' deposits, in DepositLight names) and the trainer's sale. */
    private void preDepositPaid(JsonObject order) {
        JsonObject d = state.row("preDeposits", Json.lng(order, "objectId", 0));
        JsonObject trainee = trainee(Json.lng(d, "traineeId", 0));
        long seller = Json.lng(d, "sellerId", 0);
        int usedType = (int) Json.lng(d, "usedType", 2);
        JsonObject deposit = new JsonObject();
        long id = state.nextId();
        deposit.addProperty("id", id);
        deposit.addProperty("centerId", Json.lng(d, "centerId", 0));
        deposit.addProperty("traineeId", Json.lng(d, "traineeId", 0));
        deposit.addProperty("traineeName", Json.str(trainee, "name", Json.str(d, "traineeName", "")));
        deposit.addProperty("traineePhone", Json.str(trainee, "phone", Json.str(d, "traineePhone", "")));
        deposit.addProperty("sellerId", seller);
        deposit.addProperty("sellerName", name(seller));
        deposit.addProperty("amount", Json.dbl(d, "amount", 0));
        deposit.addProperty("statusId", 1);
        deposit.addProperty("status", "有效");
        deposit.addProperty("usedTypeId", usedType);
        deposit.addProperty("usedType", USED_TYPES[usedType - 1]);
        deposit.addProperty("duration", Json.lng(d, "duration", 0));
        deposit.addProperty("date", state.today().toString());
        deposit.addProperty("payDate", state.today().toString());
        deposit.addProperty("createTs", state.now());
        deposit.addProperty("payMethodId", Json.lng(order, "payMethodId", 0));
        deposit.addProperty("payMethod", Json.str(order, "payMethod"));
        deposit.addProperty("serialNum", "DJ" + id);
        deposit.addProperty("comment", Json.str(d, "comment", ""));
        deposit.addProperty("isOnlinePay", "020".equals(Json.str(order, "payType")));
        deposit.addProperty("contractSigned", !Json.str(d, "traineeSignUrl", "").isEmpty());
        JsonArray photos = new JsonArray();
        if (!Json.str(d, "photo", "").isEmpty()) {
            photos.add(Json.str(d, "photo"));
        }
        deposit.add("protocolPhotos", photos);
        state.table("deposits").add(deposit);
        d.addProperty("status", "paid");
        d.addProperty("depositId", id);
        sale(seller, d, "deposit", USED_TYPES[usedType - 1] + "定金", Json.dbl(d, "amount", 0), usedType >= 3);
    }

    // ---- course sales ------------------------------------------------------------------------

    /** The center's course of this id (the app's SaleCourse), or null. */
    private JsonObject course(long id) {
        for (JsonElement e : Json.arr(seed, "saleCourses")) {
            if (Json.lng(e.getAsJsonObject(), "id", 0) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The trainee's deposits that may pay a course: valid, not used up, for private (or training) courses. */
    private List<JsonObject> usableDeposits(long traineeId, boolean training) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : state.table("deposits")) {
            if (Json.lng(d, "traineeId", 0) == traineeId && Json.lng(d, "statusId", 1) == 1
                    && Json.lng(d, "usedTypeId", 2) == (training ? 3 : 2)) {
                out.add(d);
            }
        }
        return out;
    }

    /** A deposits row as the app's Deposit. */
    private JsonObject deposit(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "serialNum", "traineeId", "amount", "duration", "payMethod", "comment", "sellerId", "sellerName"}) {
            if (d.has(key)) {
                o.add(key, d.get(key));
            }
        }
        String payDate = Json.str(d, "payDate", Json.str(d, "date", state.today().toString()));
        o.addProperty("payDate", payDate);
        o.addProperty("expireDate", LocalDate.parse(payDate).plusDays(Json.lng(d, "duration", 30)).toString());
        o.addProperty("statusId", Json.lng(d, "statusId", 1));
        o.addProperty("usedType", USED_TYPES[(int) Json.lng(d, "usedTypeId", 2) - 1]);
        o.addProperty("sellerName", Json.str(d, "sellerName", name(Json.lng(d, "sellerId", 0))));
        return o;
    }

    /** GET courseList/{c}/{t}?restrictTraining=: what may be sold to the trainee (SaleCourseData). */
    private Json.Reply saleCourseData(StubServer.Call c) {
        JsonObject trainee = trainee(c.pathLong(2));
        if (trainee == null) {
            return Json.fail("会员不存在");
        }
        boolean training = c.queryFlag("restrictTraining");
        JsonObject settings = Json.obj(seed, "saleSettings");
        JsonObject data = new JsonObject();
        data.addProperty("allowOnlinePay", true);
        data.addProperty("courseApproval", Json.bool(settings, "courseApproval", false));
        data.addProperty("trainApproval", Json.bool(settings, "trainApproval", false));
        data.addProperty("depositAsTrainerPerformance", Json.bool(state.center(c.pathLong(1)), "depositAsTrainerPerformance", false));
        data.addProperty("eachCourseEffectiveDays", Json.lng(settings, "eachCourseEffectiveDays", 15));
        JsonArray courses = new JsonArray();
        for (JsonElement e : Json.arr(seed, "saleCourses")) {
            if (Json.bool(e.getAsJsonObject(), "isTrainingCourse", false) == training) {
                courses.add(e);
            }
        }
        data.add("course", courses);
        data.add("saleTypes", Json.arr(seed, "courseSaleTypes"));
        JsonArray trainers = new JsonArray();
        for (ServerState.Account a : state.accounts()) {
            JsonObject t = new JsonObject();
            t.addProperty("centerId", c.pathLong(1));
            t.addProperty("trainerId", a.id);
            t.addProperty("name", Json.str(a.profile, "name", ""));
            t.addProperty("isPartTime", a.partTime);
            t.addProperty("status", 1);
            trainers.add(t);
        }
        data.add("trainers", trainers);
        data.add("consultants", Json.arr(seed, "consultants"));
        JsonArray deposits = new JsonArray();
        for (JsonObject d : state.table("deposits")) {
            if (Json.lng(d, "traineeId", 0) == c.pathLong(2)) {
                deposits.add(deposit(d));
            }
        }
        data.add("deposits", deposits);
        return Json.ok(data);
    }

    /** GET getCanUseDeposits/{c}/{t}?restrictTraining=: the trainee's deposits that may pay the course (CanUseDeposit). */
    private Json.Reply canUseDeposits(StubServer.Call c) {
        if (trainee(c.pathLong(2)) == null) {
            return Json.fail("会员不存在");
        }
        JsonArray deposits = new JsonArray();
        usableDeposits(c.pathLong(2), c.queryFlag("restrictTraining")).forEach(d -> deposits.add(deposit(d)));
        JsonObject data = new JsonObject();
        data.add("deposits", deposits);
        return Json.ok(data);
    }

    /** GET /api/membership/{c}/targetCourseSaleType/{cardId}/{trainerId}/{traineeId}: 续课 first when the trainee had the course, else 新购课. */
    private Json.Reply courseSaleTypes(StubServer.Call c) {
        JsonObject course = course(c.pathLong(2));
        if (course == null) {
            return Json.fail("课程不存在");
        }
        boolean had = false;
        for (JsonObject contract : state.table("courseContracts")) {
            had |= Json.lng(contract, "traineeId", 0) == c.pathLong(4) && Json.lng(contract, "courseId", 0) == c.pathLong(2);
        }
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement e : Json.arr(seed, "courseSaleTypes")) {
            types.add(e.getAsJsonObject());
        }
        // the sale type that fits comes first: 2 续课 for a course the trainee had, else 1 新购课
        long first = had ? 2 : 1;
        types.sort(Comparator.comparing((JsonObject t) -> Json.lng(t, "id", 0) != first));
        JsonArray out = new JsonArray();
        types.forEach(out::add);
        return Json.ok(out);
    }

    /** The trainee's coupons of the center (traineeCoupons), as the app's TraineeCouponV2Detail. */
    private JsonObject coupon(JsonObject row) {
        JsonObject o = row.deepCopy();
        for (String key : new String[]{"date", "day", "dayOffset", "monthOffset", "validDays", "traineeId", "centerId", "orderId"}) {
            o.remove(key);
        }
        long start = state.millis(ServerState.dateOf(row));
        o.addProperty("useStartTs", start);
        o.addProperty("useEndTs", start + Json.lng(row, "validDays", 30) * 24 * 3600_000L);
        o.addProperty("statusStr", Json.lng(row, "status", 0) == 0 ? "未使用" : "已使用");
        return o;
    }

    /** The trainee's unused coupons for this kind of sale (the app's CouponV2BizType) that have not expired. */
    private List<JsonObject> usableCoupons(long traineeId, long bizType) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate today = state.today();
        for (JsonObject row : state.table("traineeCoupons")) {
            LocalDate from = ServerState.dateOf(row);
            if (Json.lng(row, "traineeId", 0) == traineeId && Json.lng(row, "status", 0) == 0 && Json.lng(row, "useBizType", 0) == bizType
                    && !today.isBefore(from) && today.isBefore(from.plusDays(Json.lng(row, "validDays", 30)))) {
                out.add(row);
            }
        }
        return out;
    }

    private Json.Reply traineeCoupons(StubServer.Call c) {
        if (trainee(c.pathLong(2)) == null) {
            return Json.fail("会员不存在");
        }
        JsonArray out = new JsonArray();
        usableCoupons(c.pathLong(2), c.pathLong(3)).forEach(row -> out.add(coupon(row)));
        return Json.ok(out);
    }

    /** What a coupon takes off the amount, as the app's TraineeCouponV2Detail.calDeductionAmount counts it. */
    private static double couponDeduction(JsonObject coupon, double amount) {
        double off = Json.lng(coupon, "type", 1) == 1 ? Json.dbl(coupon, "maxDeductionAmount", 0)
                : (1 - Json.dbl(coupon, "discount", 1)) * amount;
        if (Json.lng(coupon, "type", 1) != 1 && coupon.has("maxDeductionAmount")) {
            off = Math.min(off, Json.dbl(coupon, "maxDeductionAmount", 0));
        }
        return Json.money(Math.min(off, amount));
    }

    /**
     * The trainee's rights cards (the club tools' paid rights card orders, packageOrders of bizType 2)
     * with the rights (the rightsCards row's relevanceRights) that take off this kind of sale: a
     * private course (privateCourseRange), a training course, a card or a training card.
     */
    private List<JsonObject> rightsInstances(long traineeId, String range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : state.table("packageOrders")) {
            JsonObject card = state.row("rightsCards", Json.lng(order, "rightsCardId", 0));
            if (Json.lng(order, "bizType", 0) != 2 || Json.lng(order, "status", 0) != 1 || Json.lng(order, "traineeId", 0) != traineeId || card == null) {
                continue;
            }
            JsonArray rights = new JsonArray();
            for (JsonElement e : Json.arr(card, "relevanceRights")) {
                if (Json.lng(e.getAsJsonObject(), range, 0) > 0) {
                    rights.add(e);
                }
            }
            if (rights.size() == 0) {
                continue;
            }
            JsonObject instance = new JsonObject();
            instance.addProperty("instanceId", Json.lng(order, "id", 0));
            instance.addProperty("rightCardOrderId", Json.lng(order, "id", 0));
            instance.addProperty("cardName", Json.str(card, "cardName", ""));
            instance.addProperty("rightsCardId", Json.lng(card, "id", 0));
            instance.addProperty("instanceStatus", Json.lng(order, "instanceStatus", 1));
            instance.add("relevanceRights", rights);
            if (order.has("effectiveStartDate")) {
                instance.add("effectiveStartDate", order.get("effectiveStartDate"));
                instance.add("effectiveEndDate", order.get("effectiveEndDate"));
            }
            out.add(instance);
        }
        return out;
    }

    /** The instance (of rightsInstances) with this id, or null. */
    private static JsonObject instance(List<JsonObject> instances, long id) {
        for (JsonObject i : instances) {
            if (Json.lng(i, "instanceId", 0) == id) {
                return i;
            }
        }
        return null;
    }

    /** GET /api/membership/{c}/getTraineeUsableDiscount/{t}/{cardId}: rights cards and the member level's discount (UsableDiscountData). */
    private Json.Reply usableDiscount(StubServer.Call c) {
        JsonObject trainee = trainee(c.pathLong(2));
        if (trainee == null) {
            return Json.fail("会员不存在");
        }
        JsonObject course = course(c.pathLong(3));
        JsonObject card = card(c.pathLong(3));
        String range = course != null ? (Json.bool(course, "isTrainingCourse", false) ? "trainningCourseRange" : "privateCourseRange")
                : card != null && trainingCard(card) ? "trainningCardRange" : "membershipCardRange";
        JsonArray rights = new JsonArray();
        for (JsonObject instance : rightsInstances(c.pathLong(2), range)) {
            JsonObject order = new JsonObject();
            order.add("instanceInfo", instance);
            rights.add(order);
        }
        JsonObject data = new JsonObject();
        data.add("rightsOrderIns", rights);
        data.add("coupons", new JsonArray());
        if (trainee.has("levelDiscount")) {
            data.add("levelDiscount", trainee.get("levelDiscount"));
        }
        return Json.ok(data);
    }

    /** GET /api/rightsCard/{c}/orderInstance/{id}/activate: a rights card not activated yet starts now. */
    private Json.Reply activateRights(StubServer.Call c) {
        JsonObject order = state.row("packageOrders", c.pathLong(2));
        JsonObject card = order == null ? null : state.row("rightsCards", Json.lng(order, "rightsCardId", 0));
        if (card == null || Json.lng(order, "bizType", 0) != 2 || Json.lng(order, "status", 0) != 1) {
            return Json.fail("权益卡不存在");
        }
        if (Json.lng(order, "instanceStatus", 1) != 0) {
            return Json.fail("权益卡已激活");
        }
        order.addProperty("instanceStatus", 1);
        order.addProperty("effectiveStartDate", state.today().toString());
        order.addProperty("effectiveEndDate", state.today().plusDays(Json.lng(card, "validDays", 365)).toString());
        return Json.ok(true);
    }

    /** POST /api/membership/{c}/getActivatedInfo {activatedMode, courseId, traineeId, courseCount}: how long the course lasts (ActivatedInfo). */
    private Json.Reply activatedInfo(StubServer.Call c) {
        JsonObject course = course(Json.lng(c.body, "courseId", 0));
        if (course == null) {
            return Json.fail("课程不存在");
        }
        long count = Math.max(1, Json.lng(c.body, "courseCount", 1));
        long days = Json.lng(course, "cardType", 1) == 1
                ? count * Json.lng(Json.obj(seed, "saleSettings"), "eachCourseEffectiveDays", 15) : Json.lng(course, "effectiveDays", 30);
        LocalDate start = state.today();
        JsonObject o = new JsonObject();
        o.addProperty("activatedMode", Json.lng(c.body, "activatedMode", 1));
        o.addProperty("effectiveDays", days);
        o.addProperty("effectiveDaysStr", days + "天");
        o.addProperty("effectiveStartDateStr", start.toString());
        o.addProperty("effectiveEndDateStr", start.plusDays(days - 1).toString());
        // the center counts the days (type 1); the course's own period is counted in days as well
        o.addProperty("centerEffectiveType", 1);
        o.addProperty("courseEffectiveType", 1);
        o.addProperty("effectiveType", 1);
        o.addProperty("maxEndDateActived", false);
        return Json.ok(o);
    }

    /**
     * The checks of a sale (PrivateCourseMemberAdd, with amount after the discounts and count with
     * the free lessons, as the app sends it); null when it may be sold, else the reason. Fills the order row.
     */
    private String checkCourseSale(JsonObject body, JsonObject order, boolean approval, long me) {
        JsonObject course = course(Json.lng(body, "cardId", 0));
        JsonObject trainee = trainee(Json.lng(body, "traineeId", 0));
        if (trainee == null) {
            return "会员不存在";
        }
        if (course == null) {
            return "请先选择课程";
        }
        long count = Json.lng(body, "count", 0);
        long free = Json.lng(body, "freeCount", 0);
        boolean byLesson = Json.lng(course, "cardType", 1) == 1;
        if (count - free <= 0 || free < 0) {
            return "请输入购买节数";
        }
        double amount = Json.dbl(body, "amount", -1);
        if (amount < 0) {
            return "请输入实收金额";
        }
        if (Json.lng(body, "saleType", 0) == 0) {
            return "请选择销售类型";
        }
        // the discounts: one coupon, rights card or member level at most, as the app counts them
        double coupon = Json.dbl(body, "couponDeductionAmount", 0);
        double rights = Json.dbl(body, "rightsAmount", 0);
        double level = Json.dbl(body, "levelBenefitAmount", 0);
        double gross = Json.money(amount + coupon + rights + level);
        if ((coupon > 0 ? 1 : 0) + (rights > 0 ? 1 : 0) + (level > 0 ? 1 : 0) > 1) {
            return "优惠券、权益卡与会员等级折扣不能同时使用";
        }
        if (coupon > 0) {
            JsonObject row = state.row("traineeCoupons", Json.lng(body, "couponInstanceId", 0));
            boolean usable = row != null && usableCoupons(Json.lng(trainee, "id", 0), Json.lng(row, "useBizType", 0)).contains(row);
            if (!usable || gross < Json.dbl(row, "amountLimit", 0)) {
                return "优惠券不可用";
            }
            if (Math.abs(couponDeduction(row, gross) - coupon) > 0.01) {
                return "优惠金额有误，请重新选择优惠券";
            }
        }
        if (rights > 0) {
            JsonObject instance = instance(rightsInstances(Json.lng(trainee, "id", 0),
                    Json.bool(course, "isTrainingCourse", false) ? "trainningCourseRange" : "privateCourseRange"), Json.lng(body, "rightsOrderInstanceId", 0));
            if (instance == null || Json.lng(instance, "instanceStatus", 1) == 0) {
                return "权益卡不可用";
            }
        }
        if (level > 0 && !Json.obj(trainee, "levelDiscount").has("levelBenefitId")) {
            return "会员等级折扣不可用";
        }
        // the unit price (what is paid per lesson, or for the whole period) and the free lessons
        double unit = Json.money(amount / (byLesson ? count - free : 1));
        if (!approval && course.has("minPrice") && unit < minPrice(course, count - free) - 0.001) {
            return "实收金额低于最低标准，请提交审批";
        }
        if (!approval && free > allowedFree(course, count - free)) {
            return "超过最多可赠数量" + allowedFree(course, count - free) + "节，请提交审批";
        }
        // the deposits that pay part of it
        double deposits = 0;
        List<Long> depositIds = new ArrayList<>();
        for (JsonElement e : Json.arr(body, "depositIds")) {
            JsonObject d = state.row("deposits", e.getAsLong());
            if (d == null || !usableDeposits(Json.lng(trainee, "id", 0), Json.bool(course, "isTrainingCourse", false)).contains(d)) {
                return "定金不可用";
            }
            deposits += Json.dbl(d, "amount", 0);
            depositIds.add(e.getAsLong());
        }
        // who sold it: the shares add up to what counts as the sale
        double performance = Json.bool(state.centerOf(order), "depositAsTrainerPerformance", false)
                ? Math.max(0, amount - deposits) : amount;
        double shares = 0;
        for (JsonElement e : Json.arr(body, "sellerCommissions")) {
            shares += Json.dbl(e.getAsJsonObject(), "amount", 0);
        }
        if (Json.arr(body, "sellerCommissions").size() > 0 && Math.abs(shares - performance) > 0.01) {
            return "请正确分配业绩";
        }
        order.addProperty("traineeId", Json.lng(trainee, "id", 0));
        order.addProperty("trainerId", me);
        order.addProperty("personalTrainerId", Json.lng(body, "personalTrainerId", me));
        order.addProperty("courseId", Json.lng(course, "id", 0));
        order.addProperty("cardId", Json.lng(course, "id", 0));
        order.addProperty("courseName", Json.str(course, "courseName", Json.str(course, "name", "")));
        order.addProperty("cardType", byLesson ? 1 : 2);
        order.addProperty("courseType", byLesson ? 1 : 2);
        order.addProperty("isTrainingCourse", Json.bool(course, "isTrainingCourse", false));
        order.addProperty("privateCourseTeachType", Json.lng(course, "privateCourseTeachType", 1));
        order.addProperty("count", count);
        order.addProperty("freeCount", free);
        order.addProperty("amount", Json.money(amount));
        order.addProperty("courseBuyUnitPrice", unit);
        order.addProperty("standardPrice", Json.dbl(course, "price", 0));
        order.addProperty("payMethod1Amount", Json.money(Math.max(0, amount - deposits)));
        order.addProperty("depositAmount", Json.money(deposits));
        StringBuilder ids = new StringBuilder();
        depositIds.forEach(id -> ids.append(ids.length() > 0 ? ";" : "").append(id));
        order.addProperty("depositIds", ids.toString());
        for (String key : new String[]{"activatedMode", "activatedInDays", "startDate", "endDate", "notes", "saleType",
                "couponInstanceId", "rightsOrderInstanceId", "levelBenefitId"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                order.add(key, body.get(key));
            }
        }
        order.addProperty("couponDeductionAmount", coupon);
        order.addProperty("rightsAmount", rights);
        order.addProperty("levelBenefitAmount", level);
        order.addProperty("saleTypeStr", saleTypeName(Json.lng(body, "saleType", 0)));
        JsonArray sellers = Json.arr(body, "sellerCommissions").deepCopy();
        if (sellers.size() == 0) {
            sellers.add(seller(me, performance));
        }
        order.add("sellerCommissions", sellers);
        return null;
    }

    /** The least unit price of the course for this many lessons (its sale stairs for a big-group course). */
    private static double minPrice(JsonObject course, long lessons) {
        double min = Json.dbl(course, "minPrice", 0);
        for (JsonElement e : Json.arr(course, "saleStairs")) {
            if (Json.lng(course, "courseSaleType", 1) == 2 && lessons >= Json.lng(e.getAsJsonObject(), "start", 0)) {
                min = Json.dbl(e.getAsJsonObject(), "price2", min);
            }
        }
        return min;
    }

    /** The free lessons the course gives for this many bought (FreeGivenType 1: fixed once grantConditions are bought, else per grantConditions). */
    private static long allowedFree(JsonObject course, long bought) {
        long max = Json.lng(course, "maxFreeGiven", 0);
        long condition = Json.lng(course, "grantConditions", 0);
        if (bought < condition) {
            return 0;
        }
        return Json.lng(course, "freeGivenType", 1) == 1 ? max : condition == 0 ? 0 : bought / condition * max;
    }

    private String saleTypeName(long id) {
        for (JsonElement e : Json.arr(seed, "courseSaleTypes")) {
            if (Json.lng(e.getAsJsonObject(), "id", 0) == id) {
                return Json.str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private JsonObject seller(long trainerId, double amount) {
        JsonObject s = new JsonObject();
        s.addProperty("sellerId", trainerId);
        s.addProperty("sellerName", name(trainerId));
        s.addProperty("amount", Json.money(amount));
        s.addProperty("pos", false);
        s.addProperty("ratio", 100);
        return s;
    }

    /**
     * POST perCourse/{c} and addPrePerCourse/{c} (?isApproval=): a new order, unpaid (or into the
     * trainee's to-do list, cart); with approval it waits for it and the answer is the approval's id.
     */
    private Json.Reply addCourseOrder(StubServer.Call c, boolean cart) {
        JsonObject order = new JsonObject();
        order.addProperty("centerId", c.pathLong(1));
        boolean approval = c.queryFlag("isApproval");
        String error = checkCourseSale(c.body, order, approval, c.session.accountId);
        if (error != null) {
            return Json.fail(error);
        }
        order.addProperty("id", state.nextId());
        order.addProperty("createTime", state.now());
        order.addProperty("status", approval ? "approving" : cart ? "cart" : "unpaid");
        if (cart) {
            order.addProperty("inCart", true);
        }
        state.table("courseOrders").add(order);
        state.log("课程订单 " + Json.lng(order, "id", 0) + " " + Json.str(order, "courseName") + " ¥" + Json.dbl(order, "amount", 0));
        if (approval) {
            return Json.ok(new JsonPrimitive(askApproval(order, Json.obj(c.body, "approval"), c.session.accountId)));
        }
        return Json.ok(courseDetail(order));
    }

    /** PUT editPerCourse/{id} (?isApproval=): the trainer changes an order not paid yet; the answer is UnPayCourse {course}, or the approval's id. */
    private Json.Reply editCourseOrder(StubServer.Call c) {
        JsonObject order = myOrder("courseOrders", c.pathLong(1), c.session.accountId);
        if (order == null) {
            return Json.fail("订单不存在");
        }
        boolean approval = c.queryFlag("isApproval");
        String error = changeOrder(order, "signaturePhoto", changed -> checkCourseSale(c.body, changed, approval, c.session.accountId));
        if (error != null) {
            return Json.fail(error);
        }
        order.addProperty("status", approval ? "approving" : Json.bool(order, "inCart", false) ? "cart" : "unpaid");
        if (approval) {
            return Json.ok(new JsonPrimitive(askApproval(order, Json.obj(c.body, "approval"), c.session.accountId)));
        }
        JsonObject out = new JsonObject();
        out.add("course", courseOrder(order));
        return Json.ok(out);
    }

    /**
     * Changes an order (course or card) that is not paid, not waiting for approval and not signed (its signature under
     * signKey), as the sale's checks, which fill a copy of it, allow: null when changed, else why not.
     */
    private static String changeOrder(JsonObject order, String signKey, java.util.function.Function<JsonObject, String> checks) {
        String status = Json.str(order, "status");
        if (status.equals("paid") || status.equals("approving")) {
            return status.equals("paid") ? "订单已付款，不能修改" : "订单审批中，不能修改";
        }
        if (Json.str(order, signKey) != null) {
            return "会员已签字，不能修改";
        }
        JsonObject changed = order.deepCopy();
        String error = checks.apply(changed);
        if (error == null) {
            changed.entrySet().forEach(f -> order.add(f.getKey(), f.getValue()));
        }
        return error;
    }

    /** Appends the approval the sale waits for (the notices area's approvals; its decision makes the order unpaid or refused). */
    private long askApproval(JsonObject order, JsonObject approval, long me) {
        JsonObject ap = new JsonObject();
        long id = state.nextId();
        ap.addProperty("id", id);
        ap.addProperty("centerId", Json.lng(order, "centerId", 0));
        ap.addProperty("type", Json.lng(approval, "type", Json.bool(order, "isTrainingCourse", false) ? 4 : 2));
        ap.addProperty("originatorId", me);
        ap.addProperty("approverId", Json.lng(approval, "approverId", 0));
        ap.addProperty("status", "pending");
        ap.addProperty("orderId", Json.lng(order, "id", 0));
        ap.addProperty("traineeId", Json.lng(order, "traineeId", 0));
        ap.addProperty("content", Json.str(approval, "content", ""));
        ap.addProperty("total", Json.str(approval, "total", String.valueOf(Json.dbl(order, "amount", 0))));
        ap.addProperty("give", Json.str(approval, "give", ""));
        ap.addProperty("createTime", state.now());
        state.table("approvals").add(ap);
        order.addProperty("approvalId", id);
        return id;
    }

    /** A course or card order (of courseOrders, cardOrders) of the center that this trainer sold, or null. */
    private JsonObject myOrder(String table, long id, long me) {
        JsonObject order = state.row(table, id);
        return order != null && state.inCenter(Json.lng(order, "centerId", 0)) && Json.lng(order, "trainerId", 0) == me ? order : null;
    }

    /** The app's SaleCourseStatus of an order (paid: 1). */
    private static int orderStatus(JsonObject order) {
        switch (Json.str(order, "status", "unpaid")) {
            case "paid": return 1;
            case "cart": return -2;
            case "approving": return -3;
            case "refused": return -4;
            case "recalled": return -5;
            default: return 0;
        }
    }

    /** A courseOrders row as the app's PrePrivateCourse. */
    private JsonObject courseOrder(JsonObject order) {
        JsonObject o = order.deepCopy();
        for (String key : new String[]{"date", "day", "dayOffset", "monthOffset", "time", "centerId", "inCart", "depositAmount"}) {
            o.remove(key);
        }
        long trainer = Json.lng(order, "trainerId", 0);
        JsonObject trainee = trainee(Json.lng(order, "traineeId", 0));
        long created = order.has("createTime") ? Json.lng(order, "createTime", 0)
                : state.millis(ServerState.dateOf(order)) + LocalTime.parse(Json.str(order, "time", "09:00")).toSecondOfDay() * 1000L;
        o.addProperty("status", orderStatus(order));
        o.addProperty("createdTs", created);
        o.addProperty("createTime", created);
        o.addProperty("cardId", Json.lng(order, "courseId", 0));
        o.addProperty("traineeName", Json.str(trainee, "name", ""));
        o.addProperty("photo", Json.str(trainee, "photo", ""));
        o.addProperty("trainerName", name(trainer));
        o.addProperty("personalTrainerName", name(Json.lng(order, "personalTrainerId", trainer)));
        o.addProperty("payMethod1Amount", Json.dbl(order, "payMethod1Amount", Json.dbl(order, "amount", 0)));
        o.addProperty("activatedMode", Json.lng(order, "activatedMode", 1));
        if (!o.has("sellerCommissions")) {
            JsonArray sellers = new JsonArray();
            sellers.add(seller(trainer, Json.dbl(order, "amount", 0)));
            o.add("sellerCommissions", sellers);
        }
        if (!o.has("saleTypeStr")) {
            o.addProperty("saleTypeStr", saleTypeName(Json.lng(order, "saleType", 1)));
        }
        return o;
    }

    /** The app's CenterTraineeLight of a trainee. */
    private JsonObject traineeLight(long traineeId) {
        JsonObject trainee = trainee(traineeId);
        JsonObject o = new JsonObject();
        o.addProperty("centerId", Json.lng(trainee, "centerId", 0));
        o.addProperty("traineeId", traineeId);
        o.addProperty("traineeName", Json.str(trainee, "name", ""));
        o.addProperty("photo", Json.str(trainee, "photo", ""));
        o.addProperty("phone", Json.str(trainee, "phone", ""));
        o.addProperty("isMember", trainee != null && Json.bool(trainee, "member", false));
        o.addProperty("sex", MembersArea.sex(trainee));
        for (String key : new String[]{"idType", "idNumber"}) {
            if (trainee != null && trainee.has(key)) {
                o.add(key, trainee.get(key));
            }
        }
        return o;
    }

    /** The contract that a course sale signs (the app's MembershipCardProtocol; the center's system contract). */
    private JsonObject courseProtocol(JsonObject order) {
        JsonObject p = Json.obj(seed, "courseProtocol").deepCopy();
        p.addProperty("centerId", Json.lng(state.center(), "id", 0));
        p.addProperty("issueTime", state.millis(LocalDate.parse(Json.str(p, "issueDate", state.today().toString()))));
        p.remove("issueDate");
        String sold = "课程：" + Json.str(order, "courseName", "") + "，" + Json.lng(order, "count", 0)
                + (Json.lng(order, "cardType", 1) == 1 ? " 节" : " 天") + "，金额 " + Json.dbl(order, "amount", 0) + " 元";
        p.addProperty("protocolContentRichTxt", "<h3>" + Json.str(p, "title", "") + "</h3><p>" + Json.str(p, "protocolContent", "") + "</p><p>" + sold + "</p>");
        p.addProperty("protocolContent", Json.str(p, "title", "") + "\n" + Json.str(p, "protocolContent", "") + "\n" + sold);
        p.remove("title");
        return p;
    }

    /** An order as the app's PreCourseDetail. */
    private JsonObject courseDetail(JsonObject order) {
        JsonObject d = new JsonObject();
        d.add("prePrivateCourse", courseOrder(order));
        d.add("trainee", traineeLight(Json.lng(order, "traineeId", 0)));
        d.addProperty("allowOnlinePay", true);
        d.add("setting", contractSetting());
        d.add("protocol", courseProtocol(order));
        d.add("protocol2", courseProtocol(order));
        d.add("saleTypes", Json.arr(seed, "courseSaleTypes"));
        d.addProperty("depositAmount", depositAmount(order));
        return d;
    }

    private double depositAmount(JsonObject order) {
        double sum = 0;
        for (String id : Json.str(order, "depositIds", "").split(";")) {
            JsonObject d = id.isEmpty() ? null : state.row("deposits", Long.parseLong(id));
            sum += d == null ? 0 : Json.dbl(d, "amount", 0);
        }
        return Json.money(sum);
    }

    private Json.Reply preCourseDetail(StubServer.Call c) {
        JsonObject order = state.row("courseOrders", c.pathLong(2));
        if (order == null || !state.inCenter(Json.lng(order, "centerId", 0))) {
            return Json.fail("订单不存在");
        }
        return Json.ok(courseDetail(order));
    }

    /** The orders (of courseOrders or cardOrders) of a combined sale (courseCombines, cardCombines), in the order they were put together. */
    private List<JsonObject> combineOrders(String orders, JsonObject combine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(combine, "orderIds")) {
            JsonObject order = state.row(orders, e.getAsLong());
            if (order != null) {
                out.add(order);
            }
        }
        return out;
    }

    /** A combined sale as the app's CombinePreCourseDetail. */
    private JsonObject combineDetail(JsonObject combine) {
        JsonObject d = new JsonObject();
        JsonArray courses = new JsonArray();
        JsonArray protocols = new JsonArray();
        for (JsonObject order : combineOrders("courseOrders", combine)) {
            courses.add(courseDetail(order));
            protocols.add(courseProtocol(order));
        }
        d.add("prePrivateCourses", courses);
        d.addProperty("combineId", Json.lng(combine, "id", 0));
        d.add("trainee", traineeLight(Json.lng(combine, "traineeId", 0)));
        d.addProperty("allowOnlinePay", true);
        d.add("setting", contractSetting());
        d.add("protocols", protocols);
        d.add("saleTypes", Json.arr(seed, "courseSaleTypes"));
        d.addProperty("isTrainingCourse", Json.bool(combine, "isTrainingCourse", false));
        for (String key : new String[]{"signaturePhoto", "electronicContractUrl"}) {
            if (combine.has(key)) {
                d.add(key, combine.get(key));
            }
        }
        return d;
    }

    private Json.Reply preCourseDetailV2(StubServer.Call c) {
        JsonObject combine = state.row("courseCombines", c.pathLong(2));
        if (combine == null || !state.inCenter(Json.lng(combine, "centerId", 0)) || combineOrders("courseOrders", combine).isEmpty()) {
            return Json.fail("订单不存在");
        }
        return Json.ok(combineDetail(combine));
    }

    /** GET unPayCourse/{c}/{t}?courseType=: what the trainer has not collected from the trainee yet (UnPayCourse), or null. */
    private Json.Reply unpaidOfTrainee(StubServer.Call c) {
        boolean training = "1".equals(c.query.get("courseType"));
        JsonArray courses = new JsonArray();
        Long combineId = null;
        for (JsonObject order : state.table("courseOrders")) {
            String status = Json.str(order, "status", "unpaid");
            if (Json.lng(order, "traineeId", 0) == c.pathLong(2) && Json.lng(order, "trainerId", 0) == c.session.accountId
                    && Json.bool(order, "isTrainingCourse", false) == training && !status.equals("paid") && !status.equals("cart")) {
                if (order.has("combineId") && combineId == null && status.equals("unpaid")) {
                    combineId = Json.lng(order, "combineId", 0);
                }
                courses.add(courseOrder(order));
            }
        }
        if (courses.size() == 0) {
            return okNull();
        }
        JsonObject out = new JsonObject();
        if (combineId != null) {
            JsonArray combined = new JsonArray();
            combineOrders("courseOrders", state.row("courseCombines", combineId)).forEach(o -> combined.add(courseOrder(o)));
            out.addProperty("combineId", combineId);
            courses = combined;
        }
        out.add("courses", courses);
        return Json.ok(out);
    }

    /** POST {c}/prePerCourse {traineeId, trainerId, courseType}: the trainee's to-do list (cart), as PrePrivateCoursePage. */
    private Json.Reply cart(StubServer.Call c) {
        boolean training = Json.lng(c.body, "courseType", 0) == 1;
        JsonArray out = new JsonArray();
        for (JsonObject order : state.table("courseOrders")) {
            String status = Json.str(order, "status");
            if (Json.lng(order, "traineeId", 0) == Json.lng(c.body, "traineeId", -1) && Json.lng(order, "trainerId", 0) == c.session.accountId
                    && Json.bool(order, "inCart", false) && Json.bool(order, "isTrainingCourse", false) == training
                    && (status.equals("cart") || status.equals("approving") || status.equals("refused"))) {
                JsonObject o = courseOrder(order);
                // the list's own status: -1 waits for approval
                o.addProperty("status", status.equals("approving") ? -1 : orderStatus(order));
                o.addProperty("statusDesc", status.equals("approving") ? "审批中" : status.equals("refused") ? "审批驳回" : "待提交");
                o.addProperty("needPayAmout", Json.dbl(order, "payMethod1Amount", 0));
                o.addProperty("depositAmount", depositAmount(order));
                out.add(o);
            }
        }
        return Json.ok(out);
    }

    /** POST {c}/submitPrePerCourse {ids}: the chosen to-do orders become one combined sale to collect; the answer is its id. */
    private Json.Reply submitCart(StubServer.Call c) {
        JsonArray ids = Json.arr(c.body, "ids");
        if (ids.size() == 0) {
            return Json.fail("请选择订单");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject order = myOrder("courseOrders", e.getAsLong(), c.session.accountId);
            if (order == null || !"cart".equals(Json.str(order, "status"))) {
                return Json.fail(order != null && "approving".equals(Json.str(order, "status")) ? "订单审批中，不能提交" : "订单不存在");
            }
            if (!orders.isEmpty() && Json.lng(order, "traineeId", 0) != Json.lng(orders.get(0), "traineeId", 0)) {
                return Json.fail("只能合并同一会员的订单");
            }
            orders.add(order);
        }
        JsonObject combine = new JsonObject();
        long id = state.nextId();
        combine.addProperty("id", id);
        combine.addProperty("centerId", Json.lng(orders.get(0), "centerId", 0));
        combine.addProperty("traineeId", Json.lng(orders.get(0), "traineeId", 0));
        combine.addProperty("trainerId", c.session.accountId);
        combine.addProperty("isTrainingCourse", Json.bool(orders.get(0), "isTrainingCourse", false));
        combine.add("orderIds", ids.deepCopy());
        combine.addProperty("status", "unpaid");
        combine.addProperty("createTime", state.now());
        double amount = 0;
        for (JsonObject order : orders) {
            order.addProperty("status", "unpaid");
            order.addProperty("combineId", id);
            order.remove("inCart");
            amount += Json.dbl(order, "payMethod1Amount", 0);
        }
        combine.addProperty("amount", Json.money(amount));
        state.table("courseCombines").add(combine);
        return Json.ok(new JsonPrimitive(id));
    }

    /**
     * Removes orders (of courseOrders or cardOrders) not paid yet, and the approvals they wait for; an order in a
     * combined sale (courseCombines, cardCombines) takes the sale's other orders back to the to-do list.
     */
    private String removeOrders(List<JsonObject> orders, String table, String combines) {
        for (JsonObject order : orders) {
            if ("paid".equals(Json.str(order, "status"))) {
                return "订单已付款，不能删除";
            }
        }
        for (JsonObject order : orders) {
            state.table(table).remove(order);
            JsonObject approval = state.row("approvals", Json.lng(order, "approvalId", 0));
            if (approval != null && "pending".equals(Json.str(approval, "status"))) {
                approval.addProperty("status", "recalled");
            }
            JsonObject combine = state.row(combines, Json.lng(order, "combineId", 0));
            if (combine != null) {
                state.table(combines).remove(combine);
                for (JsonObject other : combineOrders(table, combine)) {
                    other.addProperty("status", "cart");
                    other.addProperty("inCart", true);
                    other.remove("combineId");
                }
            }
        }
        return null;
    }

    /** Removes the trainer's orders (of courseOrders or cardOrders) of these ids, as removeOrders does. */
    private Json.Reply removeMyOrders(StubServer.Call c, List<Long> ids, String table, String combines) {
        List<JsonObject> orders = new ArrayList<>();
        for (long id : ids) {
            JsonObject order = myOrder(table, id, c.session.accountId);
            if (order == null) {
                return Json.fail("订单不存在");
            }
            orders.add(order);
        }
        if (orders.isEmpty()) {
            return Json.fail("请选择订单");
        }
        String error = removeOrders(orders, table, combines);
        return error == null ? Json.ok(true) : Json.fail(error);
    }

    private Json.Reply removeCombine(StubServer.Call c) {
        JsonObject combine = state.row("courseCombines", c.pathLong(1));
        if (combine == null || Json.lng(combine, "trainerId", 0) != c.session.accountId) {
            return Json.fail("订单不存在");
        }
        List<JsonObject> orders = combineOrders("courseOrders", combine);
        String error = removeOrders(orders, "courseOrders", "courseCombines");
        if (error != null) {
            return Json.fail(error);
        }
        return Json.ok(true);
    }

    // ---- collecting a course order: the trainee's signature and the payment -----------------

    /** The orders that one payment of a course sale collects: the order, or the combined sale's orders. */
    private List<JsonObject> collected(boolean combined, long id) {
        if (!combined) {
            JsonObject order = state.row("courseOrders", id);
            List<JsonObject> out = new ArrayList<>();
            if (order != null && state.inCenter(Json.lng(order, "centerId", 0))) {
                out.add(order);
            }
            return out;
        }
        JsonObject combine = state.row("courseCombines", id);
        return combine == null ? new ArrayList<>() : combineOrders("courseOrders", combine);
    }

    /** GET {c}/perCourse/signatureQr/{id} and {c}/perCourseCombine/signatureQr/{combineId}: the QR the trainee scans to sign on the phone. */
    private Json.Reply courseSignQr(StubServer.Call c, boolean combined) {
        List<JsonObject> orders = collected(combined, c.pathLong(2));
        if (orders.isEmpty()) {
            return Json.fail("订单不存在");
        }
        return Json.ok(new JsonPrimitive(ClubArea.qr(server.url() + "/stub/sales/sign/" + (combined ? "combine/" : "course/") + c.pathLong(2))));
    }

    /** POST upload/perCourseSign/{id} and upload/combinePerCourseSign/{combineId} {photo}: the trainee signed on the trainer's phone. */
    private Json.Reply signCourse(StubServer.Call c, boolean combined) {
        List<JsonObject> orders = collected(combined, c.pathLong(1));
        if (orders.isEmpty()) {
            return Json.fail("订单不存在");
        }
        String photo = Json.str(c.body, "photo", "");
        String error = combined ? sign(state.row("courseCombines", c.pathLong(1)), "combine", photo) : null;
        JsonArray results = new JsonArray();
        for (JsonObject order : orders) {
            error = error != null ? error : sign(order, "course", photo);
            JsonObject res = new JsonObject();
            res.addProperty("cardContractId", Json.lng(order, "id", 0));
            res.addProperty("pdfUrl", Json.str(order, "electronicContractUrl"));
            results.add(res);
        }
        if (error != null) {
            return Json.fail(error);
        }
        return combined ? Json.ok(results) : Json.ok(results.get(0));
    }

    /**
     * PUT {c}/getAggregateOrder/{id}/{payType}/v2 and .../{combineId}/{payType}/v3 ?pay= {photo}: with
     * pay, the payment QR of what is left to pay (PayQrCode, in yuan); without, an offline payment's
     * photo (or nothing to pay) pays it.
     */
    private Json.Reply collectCourse(StubServer.Call c, boolean combined) {
        return collect(c, collected(combined, c.pathLong(2)), combined ? "combine" : "course", c.pathLong(2), false);
    }

    /**
     * Collects the orders (a course or card sale's) as one payment order of this kind for the object: with pay, its
     * QR (PayQrCode: for a card sale the amount in cents and the page's own link, else in yuan and the QR's image);
     * without, an offline payment's photo (or nothing left to pay) pays it.
     */
    private Json.Reply collect(StubServer.Call c, List<JsonObject> orders, String kind, long objectId, boolean card) {
        if (orders.isEmpty()) {
            return Json.fail("订单不存在");
        }
        // a photo of an offline payment pays it (the card screen sends pay=true with it); else pay asks for the QR
        String photo = Json.str(c.body, "photo", "");
        boolean qr = c.queryFlag("pay") && photo.isEmpty();
        double due = 0;
        for (JsonObject order : orders) {
            String status = Json.str(order, "status", "unpaid");
            if (status.equals("paid")) {
                return qr ? Json.ok(paidQr()) : Json.fail("该订单已付款，无需重复付款");
            }
            if (!status.equals("unpaid")) {
                return Json.fail(status.equals("approving") ? "订单审批中，不能付款" : "订单未提交，不能付款");
            }
            due += Math.max(0, Json.dbl(order, "amount", 0) - depositAmount(order));
        }
        JsonObject payOrder = payOrder(kind, objectId, due, qr ? "020" : c.path.group(3), c.session.accountId);
        if (qr) {
            JsonObject out = new JsonObject();
            out.addProperty("orderId", Json.lng(payOrder, "id", 0));
            String link = server.url() + "/stub/sales/pay/" + Json.str(payOrder, "orderNo");
            if (card) {
                out.addProperty("amount", Math.round(due * 100));
                out.addProperty("qrCodeLink", link);
            } else {
                out.addProperty("amount", Json.money(due));
                out.addProperty("qrCodeLink", ClubArea.qr(link));
            }
            out.addProperty("paid", false);
            return Json.ok(out);
        }
        if (photo.isEmpty() && due > 0) {
            return Json.fail("请上传付款凭证");
        }
        payOrder.addProperty("photo", photo);
        paid(payOrder);
        return Json.ok(true);
    }

    private static JsonObject paidQr() {
        JsonObject out = new JsonObject();
        out.addProperty("paid", true);
        return out;
    }

    /** A paid course order: the trainee's contract (courseContracts), the sellers' sales; its deposits and coupon are used; a private (non-training) course makes the trainee a 私教会员. */
    private void coursePaid(JsonObject order) {
        order.addProperty("status", "paid");
        boolean byLesson = Json.lng(order, "cardType", 1) == 1;
        JsonObject contract = new JsonObject();
        contract.addProperty("id", state.nextId());
        contract.addProperty("centerId", Json.lng(order, "centerId", 0));
        contract.addProperty("traineeId", Json.lng(order, "traineeId", 0));
        contract.addProperty("trainerId", Json.lng(order, "personalTrainerId", Json.lng(order, "trainerId", 0)));
        contract.addProperty("courseId", Json.lng(order, "courseId", 0));
        contract.addProperty("courseName", Json.str(order, "courseName", ""));
        contract.addProperty("courseType", byLesson ? "frequency" : "period");
        contract.addProperty("training", Json.bool(order, "isTrainingCourse", false));
        contract.addProperty("totalCount", Json.lng(order, "count", 0));
        contract.addProperty("remainCount", Json.lng(order, "count", 0));
        contract.addProperty("unitPrice", Json.dbl(order, "courseBuyUnitPrice", 0));
        contract.addProperty("amount", Json.dbl(order, "amount", 0));
        contract.addProperty("courseSaleType", Json.str(order, "saleTypeStr", ""));
        String start = Json.str(order, "startDate", "");
        LocalDate from = start.isEmpty() ? state.today() : LocalDate.parse(start);
        String end = Json.str(order, "endDate", "");
        contract.addProperty("startDate", from.toString());
        contract.addProperty("endDate", end.isEmpty() ? from.plusDays(365).toString() : end);
        contract.addProperty("orderId", Json.lng(order, "id", 0));
        contract.addProperty("date", state.today().toString());
        state.table("courseContracts").add(contract);
        JsonObject trainee = trainee(Json.lng(order, "traineeId", 0));
        if (trainee != null && !Json.bool(contract, "training", false)) {
            trainee.addProperty("member", true);
        }
        order.addProperty("contractId", Json.lng(contract, "id", 0));
        sold(order, "course", Json.str(order, "courseName", ""), Json.bool(order, "isTrainingCourse", false));
    }

    /** A paid order's deposits and coupon are used, and each seller's part of it is a sale of this kind. */
    private void sold(JsonObject order, String kind, String name, boolean training) {
        used(order);
        for (JsonElement e : Json.arr(order, "sellerCommissions")) {
            JsonObject s = e.getAsJsonObject();
            if (!Json.bool(s, "pos", false) && Json.dbl(s, "amount", 0) > 0) {
                sale(Json.lng(s, "sellerId", 0), order, kind, name, Json.dbl(s, "amount", 0), training);
            }
        }
    }

    /** What paid part of a sale is used up: its deposits (DepositStatus 4) and its coupon (a rights card's discount holds for every sale). */
    private void used(JsonObject order) {
        for (String id : Json.str(order, "depositIds", "").split(";")) {
            JsonObject d = id.isEmpty() ? null : state.row("deposits", Long.parseLong(id));
            if (d != null) {
                d.addProperty("statusId", 4);
                d.addProperty("status", "已使用");
                d.addProperty("usedTime", state.today().toString());
            }
        }
        JsonObject coupon = state.row("traineeCoupons", Json.lng(order, "couponInstanceId", 0));
        if (coupon != null && Json.dbl(order, "couponDeductionAmount", 0) > 0) {
            coupon.addProperty("status", 1);
        }
    }

    // ---- card sales --------------------------------------------------------------------------

    /** The center's card of this id (the app's MembershipCard), or null. */
    private JsonObject card(long id) {
        for (JsonElement e : Json.arr(seed, "saleCards")) {
            if (Json.lng(e.getAsJsonObject(), "id", 0) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A training card (the app's MembershipCardType 8-10) or a membership card. */
    private static boolean trainingCard(JsonObject card) {
        return Json.lng(card, "cardType", 3) >= 8;
    }

    /** The trainee's deposits that may pay a card (DepositUsedType 1 a membership card, 4 a training card). */
    private List<JsonObject> cardDeposits(long traineeId, boolean training) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : state.table("deposits")) {
            if (Json.lng(d, "traineeId", 0) == traineeId && Json.lng(d, "statusId", 1) == 1 && Json.lng(d, "usedTypeId", 1) == (training ? 4 : 1)) {
                out.add(d);
            }
        }
        return out;
    }

    /** A cardOrders row as the app's MembershipCardMember. */
    private JsonObject cardContract(JsonObject order) {
        JsonObject o = order.deepCopy();
        for (String key : new String[]{"date", "day", "dayOffset", "monthOffset", "time", "centerId", "inCart", "status", "id"}) {
            o.remove(key);
        }
        JsonObject trainee = trainee(Json.lng(order, "traineeId", 0));
        o.addProperty("contractId", Json.lng(order, "id", 0));
        o.addProperty("contractStatus", orderStatus(order));
        o.addProperty("status", orderStatus(order));
        o.addProperty("memberName", Json.str(trainee, "name", ""));
        o.addProperty("memberPhone", Json.str(trainee, "phone", ""));
        o.addProperty("createdTs", Json.lng(order, "createTime", 0));
        o.addProperty("protocolTemplate", 1);
        JsonArray ids = new JsonArray();
        for (String id : Json.str(order, "depositIds", "").split(";")) {
            if (!id.isEmpty()) {
                ids.add(Long.parseLong(id));
            }
        }
        o.add("depositIds", ids);
        return o;
    }

    /** The trainee's card sale to collect (PreCardMetadata) and what the sale screen offers: cards, consultants, deposits, contract rules. */
    private JsonObject cardMetadata(JsonObject center, long traineeId, boolean training, JsonObject combine) {
        JsonObject setting = contractSetting();
        JsonObject trainee = trainee(traineeId);
        JsonObject m = new JsonObject();
        m.addProperty("member", Json.bool(trainee, "member", false));
        JsonArray cards = new JsonArray();
        for (JsonElement e : Json.arr(seed, "saleCards")) {
            if (trainingCard(e.getAsJsonObject()) == training) {
                cards.add(e);
            }
        }
        m.add("cards", cards);
        JsonArray centers = new JsonArray();
        centers.add(center);
        m.add("centers", centers);
        JsonArray consultants = new JsonArray();
        for (JsonElement e : Json.arr(seed, "consultants")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", Json.lng(e.getAsJsonObject(), "consultantId", 0));
            c.addProperty("name", Json.str(e.getAsJsonObject(), "name"));
            c.addProperty("centerId", Json.lng(center, "id", 0));
            consultants.add(c);
        }
        m.add("consultants", consultants);
        JsonArray deposits = new JsonArray();
        cardDeposits(traineeId, training).forEach(d -> deposits.add(deposit(d)));
        JsonObject settings = Json.obj(seed, "saleSettings");
        m.addProperty("cardRenewRule", Json.lng(settings, "cardRenewRule", 2));
        m.addProperty("defaultMemberCardActivateMode", 1);
        m.addProperty("defaultActivatedInDays", Json.lng(settings, "defaultActivatedInDays", 7));
        m.addProperty("depositAsPerformance", Json.bool(center, "depositAsTrainerPerformance", false));
        m.addProperty("showStandardPrice", Json.bool(setting, "showStandardPrice", false));
        m.addProperty("centerSign", Json.str(setting, "centerSignUrl", ""));
        m.add("protocol", courseProtocol(new JsonObject()));
        m.add("trainingCardProtocol", courseProtocol(new JsonObject()));
        m.addProperty("allowSkipSign", Json.bool(setting, "allowSkipSign", false));
        m.addProperty("appSignEnable", Json.bool(setting, "appSignEnable", true));
        m.addProperty("qrSignEnable", Json.bool(setting, "qrSignEnable", true));
        m.addProperty("requireTraineeSign", Json.bool(setting, training ? "trainingCardEnabled" : "cardEnabled", false));
        // the center asks for approval of a card sold below its least price
        m.addProperty("setting", Json.bool(settings, "cardApproval", false));
        double deductions = 0;
        if (combine != null) {
            JsonArray contracts = new JsonArray();
            JsonArray ids = new JsonArray();
            JsonArray used = new JsonArray();
            for (JsonObject order : combineOrders("cardOrders", combine)) {
                contracts.add(cardContract(order));
                ids.add(Json.lng(order, "id", 0));
                deductions += Json.dbl(order, "couponDeductionAmount", 0) + Json.dbl(order, "rightsAmount", 0) + Json.dbl(order, "levelBenefitAmount", 0);
                for (String id : Json.str(order, "depositIds", "").split(";")) {
                    JsonObject d = id.isEmpty() ? null : state.row("deposits", Long.parseLong(id));
                    if (d != null && !cardDeposits(traineeId, training).contains(d)) {
                        used.add(deposit(d));
                    }
                }
            }
            m.addProperty("combineId", Json.lng(combine, "id", 0));
            m.add("contracts", contracts);
            m.add("contractIds", ids);
            m.add("contract", contracts.get(0));
            used.forEach(deposits::add);
        }
        m.add("deposits", deposits);
        m.addProperty("allDeductionAmount", Json.money(deductions));
        return m;
    }

    /**
     * The trainee's card orders to collect, sold by this trainer, as one combined sale: the open
     * combined sale, else one made of the orders left unpaid (after an approval passed).
     */
    private JsonObject openCardCombine(long traineeId, long me, boolean training) {
        List<JsonObject> loose = new ArrayList<>();
        for (JsonObject order : state.table("cardOrders")) {
            if (Json.lng(order, "traineeId", 0) != traineeId || Json.lng(order, "trainerId", 0) != me
                    || Json.bool(order, "isTrainingCard", false) != training || !"unpaid".equals(Json.str(order, "status"))) {
                continue;
            }
            JsonObject combine = state.row("cardCombines", Json.lng(order, "combineId", 0));
            if (combine != null) {
                return combine;
            }
            loose.add(order);
        }
        return loose.isEmpty() ? null : cardCombine(loose, me);
    }

    private JsonObject cardCombine(List<JsonObject> orders, long me) {
        JsonObject combine = new JsonObject();
        long id = state.nextId();
        combine.addProperty("id", id);
        combine.addProperty("centerId", Json.lng(orders.get(0), "centerId", 0));
        combine.addProperty("traineeId", Json.lng(orders.get(0), "traineeId", 0));
        combine.addProperty("trainerId", me);
        combine.addProperty("isTrainingCard", Json.bool(orders.get(0), "isTrainingCard", false));
        JsonArray ids = new JsonArray();
        double amount = 0;
        for (JsonObject order : orders) {
            ids.add(Json.lng(order, "id", 0));
            order.addProperty("combineId", id);
            order.addProperty("status", "unpaid");
            order.remove("inCart");
            amount += Json.dbl(order, "realPayAmount", 0);
        }
        combine.add("orderIds", ids);
        combine.addProperty("amount", Json.money(amount));
        combine.addProperty("status", "unpaid");
        combine.addProperty("createTime", state.now());
        state.table("cardCombines").add(combine);
        return combine;
    }

    /** POST preCardInfo/{t}?trainingClass=: the trainee's card sale to collect, or (no combineId) what a new one offers. */
    private Json.Reply preCardInfo(StubServer.Call c) {
        if (trainee(c.pathLong(2)) == null) {
            return Json.fail("会员不存在");
        }
        boolean training = c.queryFlag("trainingClass");
        return Json.ok(cardMetadata(state.center(c.pathLong(1)), c.pathLong(2), training, openCardCombine(c.pathLong(2), c.session.accountId, training)));
    }

    /** POST preCards/{t}?trainingClass=: the trainee's card to-do list (PreCardPageVO). */
    private Json.Reply cardCart(StubServer.Call c) {
        boolean training = c.queryFlag("trainingClass");
        JsonArray out = new JsonArray();
        for (JsonObject order : state.table("cardOrders")) {
            String status = Json.str(order, "status");
            if (Json.lng(order, "traineeId", 0) == c.pathLong(2) && Json.lng(order, "trainerId", 0) == c.session.accountId
                    && Json.bool(order, "inCart", false) && Json.bool(order, "isTrainingCard", false) == training
                    && (status.equals("cart") || status.equals("approving") || status.equals("refused"))) {
                JsonObject o = new JsonObject();
                o.addProperty("contractId", Json.lng(order, "id", 0));
                o.addProperty("name", Json.str(order, "cardName", ""));
                for (String key : new String[]{"amount", "cardType", "couponDeductionAmount", "couponInstanceId", "notes",
                        "rightsAmount", "rightsOrderInstanceId", "saleType", "approvalId"}) {
                    if (order.has(key)) {
                        o.add(key, order.get(key));
                    }
                }
                o.addProperty("activatedMode", Json.lng(order, "activateMode", 1));
                // what the card holds: its days, times or money, and what is given on top
                o.addProperty("buyAmount", Json.dbl(order, "effectiveNum", 0));
                o.addProperty("freeAmount", Json.dbl(order, "freeGiven", Json.dbl(order, "freeAmount", 0)));
                o.addProperty("depositAmount", depositAmount(order));
                o.addProperty("needPayAmout", Json.dbl(order, "realPayAmount", 0));
                o.addProperty("status", status.equals("approving") ? -1 : orderStatus(order));
                // the list's own words: 预办 may be submitted (the app's MembershipCardContractStatus PreCreated)
                o.addProperty("statusDesc", status.equals("approving") ? "审批中" : status.equals("refused") ? "审批驳回" : "预办");
                out.add(o);
            }
        }
        return Json.ok(out);
    }

    /** GET /api/membership/{c}/targetCardSaleType/{cardId}/{traineeId}: 续卡 first when the trainee has the card, else 新卡. */
    private Json.Reply cardSaleTypes(StubServer.Call c) {
        JsonObject card = card(c.pathLong(2));
        if (card == null) {
            return Json.fail("会员卡不存在");
        }
        boolean had = false;
        for (JsonObject row : state.table("cards")) {
            had |= Json.lng(row, "traineeId", 0) == c.pathLong(3) && Json.str(card, "name").equals(Json.str(row, "cardName"));
        }
        JsonArray out = new JsonArray();
        for (String[] type : had ? new String[][]{{"12", "续卡"}, {"11", "新卡"}} : new String[][]{{"11", "新卡"}, {"12", "续卡"}}) {
            JsonObject t = new JsonObject();
            t.addProperty("id", Integer.parseInt(type[0]));
            t.addProperty("name", type[1]);
            out.add(t);
        }
        return Json.ok(out);
    }

    /**
     * The checks of a card sale (MembershipCardMember, with amount after the discounts as the app
     * sends it); null when it may be sold, else the reason. Fills the order row.
     */
    private String checkCardSale(JsonObject body, JsonObject order, boolean approval, long me) {
        JsonObject card = card(Json.lng(body, "cardId", 0));
        JsonObject trainee = trainee(Json.lng(body, "traineeId", 0));
        if (trainee == null) {
            return "会员不存在";
        }
        if (card == null) {
            return "请选择会员卡";
        }
        if (Json.lng(body, "saleType", 0) == 0) {
            return "请选择销售类型";
        }
        double amount = Json.dbl(body, "amount", -1);
        if (amount < 0) {
            return "请输入合法金额";
        }
        double coupon = Json.dbl(body, "couponDeductionAmount", 0);
        double rights = Json.dbl(body, "rightsAmount", 0);
        double level = Json.dbl(body, "levelBenefitAmount", 0);
        if ((coupon > 0 ? 1 : 0) + (rights > 0 ? 1 : 0) + (level > 0 ? 1 : 0) > 1) {
            return "优惠券、权益卡与会员等级折扣不能同时使用";
        }
        if (coupon > 0) {
            JsonObject row = state.row("traineeCoupons", Json.lng(body, "couponInstanceId", 0));
            if (row == null || !usableCoupons(Json.lng(trainee, "id", 0), trainingCard(card) ? 3 : 1).contains(row)
                    || amount + coupon < Json.dbl(row, "amountLimit", 0)) {
                return "优惠券不可用";
            }
        }
        if (rights > 0 && instance(rightsInstances(Json.lng(trainee, "id", 0), trainingCard(card) ? "trainningCardRange" : "membershipCardRange"),
                Json.lng(body, "rightsOrderInstanceId", 0)) == null) {
            return "权益卡不可用";
        }
        // what the card holds (times, days or money) and its least price
        double units = Json.bool(card, "isFixed", true) ? 1 : Math.max(1, Json.dbl(body, "effectiveNum", 1) - Json.dbl(body, "freeAmount", 0));
        if (!approval && amount < Json.dbl(card, "minPrice", 0) * units - 0.001) {
            return "实收金额低于最低标准，请提交审批";
        }
        if (!approval && Json.dbl(body, "freeGiven", 0) > Json.lng(card, "maxFreeGiven", 0)) {
            return "超过最多可赠数量" + Json.lng(card, "maxFreeGiven", 0) + "，请提交审批";
        }
        double deposits = 0;
        List<Long> depositIds = new ArrayList<>();
        for (JsonElement e : Json.arr(body, "depositIds")) {
            JsonObject d = state.row("deposits", e.getAsLong());
            if (d == null || !cardDeposits(Json.lng(trainee, "id", 0), trainingCard(card)).contains(d)) {
                return "定金不可用";
            }
            deposits += Json.dbl(d, "amount", 0);
            depositIds.add(e.getAsLong());
        }
        double performance = Json.bool(state.centerOf(order), "depositAsTrainerPerformance", false) ? Math.max(0, amount - deposits) : amount;
        double shares = 0;
        for (JsonElement e : Json.arr(body, "sellerCommissions")) {
            shares += Json.dbl(e.getAsJsonObject(), "amount", 0);
        }
        if (Json.arr(body, "sellerCommissions").size() > 0 && Math.abs(shares - performance) > 0.01) {
            return "请正确分配业绩";
        }
        for (String key : new String[]{"cardId", "traineeId", "saleType", "freeGiven", "freeAmount", "effectiveNum", "activatedInDays", "activateMode",
                "notes", "cardEffectiveDays", "effectiveStartDate", "effectiveEndDate", "couponInstanceId", "rightsOrderInstanceId", "levelBenefitId",
                "periodType", "periodOfTimeValue", "buyPeriodOfTimeValue", "centerIds", "centerStr"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                order.add(key, body.get(key));
            }
        }
        order.addProperty("trainerId", me);
        order.addProperty("saledBy", Json.lng(body, "saledBy", me));
        order.addProperty("cardName", Json.str(card, "name", ""));
        order.addProperty("goodsName", Json.str(card, "name", ""));
        order.addProperty("cardType", Json.lng(card, "cardType", 3));
        order.addProperty("isTrainingCard", trainingCard(card));
        order.addProperty("standardPrice", Json.dbl(card, "standardPrice", Json.dbl(card, "amount", 0)));
        order.addProperty("amount", Json.money(amount));
        order.addProperty("couponDeductionAmount", coupon);
        order.addProperty("rightsAmount", rights);
        order.addProperty("levelBenefitAmount", level);
        order.addProperty("realPayAmount", Json.money(Math.max(0, amount - deposits)));
        order.addProperty("payMethod1Amount", Json.money(Math.max(0, amount - deposits)));
        StringBuilder ids = new StringBuilder();
        depositIds.forEach(id -> ids.append(ids.length() > 0 ? ";" : "").append(id));
        order.addProperty("depositIds", ids.toString());
        JsonArray sellers = Json.arr(body, "sellerCommissions").deepCopy();
        if (sellers.size() == 0) {
            sellers.add(seller(me, performance));
        }
        order.add("sellerCommissions", sellers);
        return null;
    }

    /**
     * POST /api/saleConsultant/member/{c}/preCardContract?isApproval=&isCombine=: a new card order,
     * collected by itself (isCombine) or put in the to-do list; the answer is its contract id, or
     * with approval the approval's id.
     */
    private Json.Reply addCardOrder(StubServer.Call c) {
        JsonObject order = new JsonObject();
        order.addProperty("centerId", c.pathLong(1));
        boolean approval = c.queryFlag("isApproval");
        String error = checkCardSale(c.body, order, approval, c.session.accountId);
        if (error != null) {
            return Json.fail(error);
        }
        order.addProperty("id", state.nextId());
        order.addProperty("createTime", state.now());
        order.addProperty("status", approval ? "approving" : c.queryFlag("isCombine") ? "unpaid" : "cart");
        if (!c.queryFlag("isCombine")) {
            order.addProperty("inCart", true);
        }
        state.table("cardOrders").add(order);
        state.log("会员卡订单 " + Json.lng(order, "id", 0) + " " + Json.str(order, "cardName") + " ¥" + Json.dbl(order, "amount", 0));
        if (approval) {
            return Json.ok(new JsonPrimitive(askCardApproval(order, Json.obj(c.body, "approval"), c.session.accountId)));
        }
        if (c.queryFlag("isCombine")) {
            List<JsonObject> one = new ArrayList<>();
            one.add(order);
            cardCombine(one, c.session.accountId);
        }
        return Json.ok(new JsonPrimitive(Json.lng(order, "id", 0)));
    }

    private long askCardApproval(JsonObject order, JsonObject approval, long me) {
        JsonObject a = approval.deepCopy();
        a.addProperty("type", 1);
        long id = askApproval(order, a, me);
        JsonObject ap = state.row("approvals", id);
        ap.addProperty("orderTable", "cardOrders");
        ap.addProperty("goodsName", Json.str(order, "cardName", ""));
        ap.addProperty("amount", Json.dbl(order, "amount", 0));
        ap.addProperty("cardType", Json.lng(order, "cardType", 3));
        ap.addProperty("effectiveNum", Json.dbl(order, "effectiveNum", 0));
        ap.addProperty("cardEffectiveDays", Json.lng(order, "cardEffectiveDays", 0));
        ap.addProperty("activateMode", Json.lng(order, "activateMode", 1));
        ap.addProperty("standardPrice", Json.dbl(order, "standardPrice", 0));
        return id;
    }

    /** PUT preCardContract/{id}?isApproval=: the trainer changes a card order not paid yet (the answer: its id, or the approval's). */
    private Json.Reply editCardOrder(StubServer.Call c) {
        JsonObject order = myOrder("cardOrders", c.pathLong(2), c.session.accountId);
        if (order == null) {
            return Json.fail("订单不存在");
        }
        String status = Json.str(order, "status");
        boolean approval = c.queryFlag("isApproval");
        String error = changeOrder(order, "traineeSignUrl", changed -> checkCardSale(c.body, changed, approval, c.session.accountId));
        if (error != null) {
            return Json.fail(error);
        }
        if (approval) {
            order.addProperty("status", "approving");
            return Json.ok(new JsonPrimitive(askCardApproval(order, Json.obj(c.body, "approval"), c.session.accountId)));
        }
        if (status.equals("refused") || status.equals("recalled")) {
            order.addProperty("status", Json.bool(order, "inCart", false) ? "cart" : "unpaid");
        }
        return Json.ok(new JsonPrimitive(Json.lng(order, "id", 0)));
    }

    private Json.Reply removeCardCombine(StubServer.Call c) {
        JsonObject combine = state.row("cardCombines", c.pathLong(2));
        if (combine == null || Json.lng(combine, "trainerId", 0) != c.session.accountId) {
            return Json.fail("订单不存在");
        }
        List<Long> ids = new ArrayList<>();
        combineOrders("cardOrders", combine).forEach(o -> ids.add(Json.lng(o, "id", 0)));
        return removeMyOrders(c, ids, "cardOrders", "cardCombines");
    }

    /** POST submitPreCards {ids}: the chosen to-do card orders become one combined sale to collect; the answer is its id. */
    private Json.Reply submitCardCart(StubServer.Call c) {
        List<JsonObject> orders = new ArrayList<>();
        for (long id : ids(Json.arr(c.body, "ids"))) {
            JsonObject order = myOrder("cardOrders", id, c.session.accountId);
            if (order == null || !"cart".equals(Json.str(order, "status"))) {
                return Json.fail(order != null && "approving".equals(Json.str(order, "status")) ? "订单审批中，不能提交" : "订单不存在");
            }
            if (!orders.isEmpty() && Json.lng(order, "traineeId", 0) != Json.lng(orders.get(0), "traineeId", 0)) {
                return Json.fail("只能合并同一会员的订单");
            }
            orders.add(order);
        }
        if (orders.isEmpty()) {
            return Json.fail("请选择订单");
        }
        return Json.ok(new JsonPrimitive(Json.lng(cardCombine(orders, c.session.accountId), "id", 0)));
    }

    /** GET loadPreCardContract/{contractId}?trainingClass=: one card order (PreCardMetadata {contract, contracts, contractIds}). */
    private Json.Reply loadCardOrder(StubServer.Call c) {
        JsonObject order = state.row("cardOrders", c.pathLong(2));
        if (order == null || !state.inCenter(Json.lng(order, "centerId", 0))) {
            return Json.fail("订单不存在");
        }
        JsonObject m = cardMetadata(state.center(c.pathLong(1)), Json.lng(order, "traineeId", 0), Json.bool(order, "isTrainingCard", false), null);
        JsonArray contracts = new JsonArray();
        contracts.add(cardContract(order));
        JsonArray ids = new JsonArray();
        ids.add(Json.lng(order, "id", 0));
        m.add("contract", contracts.get(0));
        m.add("contracts", contracts);
        m.add("contractIds", ids);
        if (order.has("combineId")) {
            m.add("combineId", order.get("combineId"));
        }
        return Json.ok(m);
    }

    /** The card orders a path's id stands for: a combined sale's (combine) or the one order. */
    private List<JsonObject> cardOrders(boolean combined, long id) {
        if (combined) {
            JsonObject combine = state.row("cardCombines", id);
            return combine == null ? new ArrayList<>() : combineOrders("cardOrders", combine);
        }
        List<JsonObject> out = new ArrayList<>();
        JsonObject order = state.row("cardOrders", id);
        if (order != null && state.inCenter(Json.lng(order, "centerId", 0))) {
            out.add(order);
        }
        return out;
    }

    /** POST getShowCardProtocols {cards: contract ids}: the contract each card order signs (ShowCardProtocolRes, the center's system contract). */
    private Json.Reply cardProtocols(StubServer.Call c) {
        JsonArray out = new JsonArray();
        for (long id : ids(Json.arr(c.body, "cards"))) {
            JsonObject order = state.row("cardOrders", id);
            if (order == null) {
                return Json.fail("订单不存在");
            }
            JsonObject p = courseProtocol(new JsonObject());
            JsonObject sys = new JsonObject();
            sys.addProperty("version", Json.str(p, "version"));
            sys.addProperty("issueTime", Json.lng(p, "issueTime", 0));
            String sold = "会员卡：" + Json.str(order, "cardName", "") + "，金额 " + Json.dbl(order, "amount", 0) + " 元";
            sys.addProperty("protocolContent", "会员卡入会协议\n" + sold);
            sys.addProperty("protocolContentRichTxt", "<h3>会员卡入会协议</h3><p>" + sold + "</p>");
            JsonObject res = new JsonObject();
            res.addProperty("cardId", Json.lng(order, "cardId", 0));
            res.addProperty("contractId", id);
            res.addProperty("defaultIs", 1);
            res.addProperty("protocolTemplate", 1);
            res.add("sysProtocol", sys);
            if (order.has("electronicContractUrl")) {
                res.add("pdfUrl", order.get("electronicContractUrl"));
            }
            out.add(res);
        }
        return Json.ok(out);
    }

    /** POST /api/membership/{c}/getDepositPdfUrl {contractId: ids}: the signed contracts of card orders (MembershipCardDeposit). */
    private Json.Reply cardContractPdfs(StubServer.Call c) {
        JsonArray out = new JsonArray();
        for (long id : ids(Json.arr(c.body, "contractId"))) {
            JsonObject order = state.row("cardOrders", id);
            if (order != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("amount", Json.dbl(order, "amount", 0));
                o.addProperty("electronicContractUrl", Json.str(order, "electronicContractUrl", ""));
                out.add(o);
            }
        }
        return Json.ok(out);
    }

    /** GET getCardCombineSignPageQr/{combineId} and /api/saleConsultant/member/{c}/getSignPageQr/{contractId}: the QR the trainee scans to sign. */
    private Json.Reply cardSignQr(StubServer.Call c, boolean combined) {
        if (cardOrders(combined, c.pathLong(2)).isEmpty()) {
            return Json.fail("订单不存在");
        }
        return Json.ok(new JsonPrimitive(ClubArea.qr(server.url() + "/stub/sales/sign/" + (combined ? "cardCombine/" : "card/") + c.pathLong(2))));
    }

    /** POST preCardContracts/electronicSign {ids, signUrl} and signSaveCardProtocols {signUrl, saveCardProtocols}: signed on the trainer's phone. */
    private Json.Reply signCards(List<Long> ids, String signUrl) {
        JsonArray out = new JsonArray();
        for (long id : ids) {
            JsonObject order = state.row("cardOrders", id);
            if (order == null) {
                return Json.fail("订单不存在");
            }
            String error = sign(order, "card", signUrl);
            if (error != null) {
                return Json.fail(error);
            }
            JsonObject res = new JsonObject();
            res.addProperty("cardContractId", id);
            res.addProperty("pdfUrl", Json.str(order, "electronicContractUrl"));
            out.add(res);
        }
        return out.size() == 0 ? Json.fail("订单不存在") : Json.ok(out);
    }

    private Json.Reply signSaveCardProtocols(StubServer.Call c) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : Json.arr(c.body, "saveCardProtocols")) {
            ids.add(Json.lng(e.getAsJsonObject(), "cardContractId", 0));
        }
        return signCards(ids, Json.str(c.body, "signUrl", ""));
    }

    /**
     * PUT lcPay/{c}/getAggregateOrder/{contractId}/{payType}/v2 and .../{combineId}/{payType}/v3 ?pay=
     * {photo}: with pay, the payment QR (PayQrCode, amount in cents); without, an offline payment's
     * photo (or nothing left to pay) pays it.
     */
    private Json.Reply collectCards(StubServer.Call c, boolean combined) {
        List<JsonObject> orders = cardOrders(combined, c.pathLong(2));
        long objectId = combined || orders.isEmpty() ? c.pathLong(2) : Json.lng(orders.get(0), "id", 0);
        return collect(c, orders, combined ? "cardCombine" : "card", objectId, true);
    }

    /** A paid card order: the trainee's card (the shared cards), the sellers' sales; its deposits and coupon are used. */
    private void cardPaid(JsonObject order) {
        order.addProperty("status", "paid");
        JsonObject card = card(Json.lng(order, "cardId", 0));
        int type = (int) Json.lng(order, "cardType", 3);
        boolean value = type == 5 || type == 10;
        boolean period = type == 3 || type == 6 || type == 8;
        String start = Json.str(order, "effectiveStartDate", "");
        LocalDate from = start.isEmpty() ? state.today() : LocalDate.parse(start.substring(0, 10));
        long days = Json.lng(order, "cardEffectiveDays", Json.lng(card, "cardEffectiveDays", 365));
        JsonObject row = new JsonObject();
        row.addProperty("id", state.nextId());
        row.addProperty("centerId", Json.lng(order, "centerId", 0));
        row.addProperty("traineeId", Json.lng(order, "traineeId", 0));
        row.addProperty("cardName", Json.str(order, "cardName", ""));
        row.addProperty("cardType", value ? "stored" : period ? "period" : "times");
        row.addProperty("training", Json.bool(order, "isTrainingCard", false));
        row.addProperty("remain", period ? 0 : Json.dbl(order, "effectiveNum", 0) + Json.dbl(order, "freeGiven", 0));
        row.addProperty("startDate", from.toString());
        row.addProperty("endDate", Json.str(order, "effectiveEndDate", "").isEmpty() ? from.plusDays(days - 1).toString()
                : Json.str(order, "effectiveEndDate").substring(0, 10));
        row.addProperty("status", "active");
        row.addProperty("courseSaleType", Json.lng(order, "saleType", 11) == 12 ? "续卡" : "新卡");
        row.addProperty("amount", Json.dbl(order, "amount", 0));
        row.addProperty("orderId", Json.lng(order, "id", 0));
        row.addProperty("contractSigned", Json.str(order, "traineeSignUrl") != null);
        row.addProperty("date", state.today().toString());
        state.table("cards").add(row);
        order.addProperty("cardRowId", Json.lng(row, "id", 0));
        sold(order, "card", Json.str(order, "cardName", ""), Json.bool(order, "isTrainingCard", false));
    }

    // ---- payment orders ----------------------------------------------------------------------

    /**
     * The open payment order of what is sold (kind: preDeposit, course, combine, card; objectId its
     * row), made on first use: id, orderNo, amount, payType, payMethodId, payMethod, status (0 unpaid, 1 paid).
     */
    private JsonObject payOrder(String kind, long objectId, double amount, String payType, long sellerId) {
        for (JsonObject o : state.table("payOrders")) {
            if (kind.equals(Json.str(o, "kind")) && Json.lng(o, "objectId", 0) == objectId && Json.lng(o, "status", 0) == 0) {
                setPayType(o, payType);
                o.addProperty("amount", Json.money(amount));
                return o;
            }
        }
        JsonObject o = new JsonObject();
        long id = state.nextId();
        o.addProperty("id", id);
        o.addProperty("orderNo", "PO" + id);
        o.addProperty("kind", kind);
        o.addProperty("objectId", objectId);
        o.addProperty("sellerId", sellerId);
        o.addProperty("amount", Json.money(amount));
        o.addProperty("status", 0);
        o.addProperty("createTime", state.now());
        setPayType(o, payType);
        state.table("payOrders").add(o);
        // what the payment service is asked to collect (its QR code opens /stub/sales/pay/{orderNo})
        state.log("付款订单 " + Json.str(o, "orderNo") + " ¥" + Json.dbl(o, "amount", 0));
        return o;
    }

    /** payType as the app sends it: "020" a QR code to scan, "-2" cash, "-1" card, else an offline method's id. */
    private void setPayType(JsonObject order, String payType) {
        order.addProperty("payType", payType);
        String method = "020".equals(payType) ? "扫码支付" : "-2".equals(payType) ? "现金" : "-1".equals(payType) ? "刷卡" : null;
        long methodId = "020".equals(payType) ? 1 : "-2".equals(payType) ? 3 : "-1".equals(payType) ? 4 : 0;
        for (JsonElement e : Json.arr(seed, "offlinePayMethods")) {
            if (method == null && String.valueOf(Json.lng(e.getAsJsonObject(), "id", 0)).equals(payType)) {
                method = Json.str(e.getAsJsonObject(), "name");
                methodId = Json.lng(e.getAsJsonObject(), "id", 0);
            }
        }
        order.addProperty("payMethod", method == null ? "其他" : method);
        order.addProperty("payMethodId", methodId);
    }

    /** The order is paid: what it sells is carried out, and the seller's app is told. */
    private void paid(JsonObject order) {
        order.addProperty("status", 1);
        order.addProperty("payTime", state.now());
        String kind = Json.str(order, "kind");
        if (kind.equals("preDeposit")) {
            preDepositPaid(order);
        } else if (kind.equals("course")) {
            coursePaid(state.row("courseOrders", Json.lng(order, "objectId", 0)));
        } else if (kind.equals("combine")) {
            JsonObject combine = state.row("courseCombines", Json.lng(order, "objectId", 0));
            combine.addProperty("status", "paid");
            combineOrders("courseOrders", combine).forEach(this::coursePaid);
        } else if (kind.equals("card")) {
            cardPaid(state.row("cardOrders", Json.lng(order, "objectId", 0)));
        } else if (kind.equals("cardCombine")) {
            JsonObject combine = state.row("cardCombines", Json.lng(order, "objectId", 0));
            combine.addProperty("status", "paid");
            combineOrders("cardOrders", combine).forEach(this::cardPaid);
        }
        state.log("订单 " + Json.str(order, "orderNo") + " 已付款 ¥" + Json.dbl(order, "amount", 0) + " " + Json.str(order, "payMethod"));
    }

    /** The app's OrderStatus of a payment order: 0 unpaid, 1 paid. */
    private Json.Reply orderStatus(StubServer.Call c) {
        JsonObject order = state.row("payOrders", c.pathLong(2));
        return order == null ? Json.fail("订单不存在") : Json.ok(new JsonPrimitive(Json.lng(order, "status", 0)));
    }

    /** The payment page that a QR code opens on the payer's phone. */
    private Json.Reply payPage(StubServer.Call c) {
        JsonObject order = orderByNo(c.path.group(1));
        if (order == null) {
            return Json.http(404, "订单不存在");
        }
        String status = Json.lng(order, "status", 0) == 1 ? "已付款" : "待付款";
        return page("订单 " + Json.str(order, "orderNo"), "金额：¥" + Json.dbl(order, "amount", 0), "状态：" + status);
    }

    /** The payment service's notice that the payer paid the order (only the payment service, here a test, sends it). */
    private Json.Reply payNotify(StubServer.Call c) {
        JsonObject order = orderByNo(c.path.group(1));
        if (order == null) {
            return clubOrderPaid(c.path.group(1), Json.lng(c.body, "payMethod", 5));
        }
        String kind = Json.str(order, "kind");
        JsonObject sold = signed(kind.equals("preDeposit") ? "deposit" : kind, Json.lng(order, "objectId", 0));
        if (Json.lng(order, "status", 0) != 1 && (sold == null || "paid".equals(Json.str(sold, "status")))) {
            // what it would pay was removed (or paid otherwise) meanwhile: the payment service refunds it
            return Json.fail("订单已失效");
        }
        if (Json.lng(order, "status", 0) != 1) {
            paid(order);
            long seller = Json.lng(order, "sellerId", 0);
            if (kind.equals("preDeposit")) {
                state.publishToTrainer(seller, "pre_deposit_pay_suc_app", new JsonObject());
            } else {
                boolean card = kind.startsWith("card");
                JsonObject event = new JsonObject();
                event.addProperty("objectId", Json.lng(order, "objectId", 0));
                event.addProperty("traineeId", Json.lng(sold, "traineeId", 0));
                event.addProperty("type", card ? 1 : 2);
                event.addProperty("isTraining", Json.bool(sold, card ? "isTrainingCard" : "isTrainingCourse", false));
                state.publishToTrainer(seller, "success_pay_notification", event);
            }
        }
        return Json.ok(true);
    }

    /**
     * The notice of a club order (a package's TC…, a rights card's QY…; the club tools' packageOrders): it is paid now by
     * the payMethod (the app's PayMethod, 5 微信 unless the notice says), and the seller's app is told (discount_package_pay_suc_app).
     */
    private Json.Reply clubOrderPaid(String orderNo, long payMethod) {
        for (JsonObject o : state.table("packageOrders")) {
            if (orderNo.equals(Json.str(o, "orderNo")) && Json.lng(o, "status", -1) >= 0) {
                if (Json.lng(o, "status", 0) != 1) {
                    o.addProperty("status", 1);
                    o.addProperty("payTs", state.now());
                    o.addProperty("payMethod", payMethod);
                    state.log("订单 " + orderNo + " 已付款 ¥" + Json.dbl(o, "price", 0));
                    clubOrderSold(o);
                    state.publishToTrainer(Json.lng(o, "sellerId", 0), "discount_package_pay_suc_app", new JsonObject());
                }
                return Json.ok(true);
            }
        }
        return Json.fail("订单不存在");
    }

    /**
     * A paid club order: a package's items become the trainee's as a paid course or card order's do (the seller's sale of
     * each at its package price) and the package's buyTotal counts it; a rights card (the trainee's once paid) is a rightsCard
     * sale and its buyQuantity counts it.
     */
    private void clubOrderSold(JsonObject o) {
        if (Json.lng(o, "bizType", 1) == 2) {
            JsonObject card = state.row("rightsCards", Json.lng(o, "rightsCardId", 0));
            if (card != null) {
                card.addProperty("buyQuantity", Json.lng(card, "buyQuantity", 0) + 1);
            }
            sale(Json.lng(o, "sellerId", 0), o, "rightsCard", Json.str(o, "orderTitle", ""), Json.dbl(o, "price", 0), false);
            return;
        }
        JsonObject offer = state.row("discountPackages", Json.lng(o, "packageId", 0));
        if (offer == null) {
            return;
        }
        offer.addProperty("buyTotal", Json.lng(offer, "buyTotal", 0) + 1);
        for (JsonElement e : Json.arr(o, "instances")) {
            JsonObject instance = e.getAsJsonObject();
            JsonObject biz = null;
            for (JsonElement b : Json.arr(offer, "bizs")) {
                biz = Json.lng(b.getAsJsonObject(), "id", 0) == Json.lng(instance, "bizId", -1) ? b.getAsJsonObject() : biz;
            }
            if (biz == null) {
                continue;
            }
            int type = (int) Json.lng(biz, "objectType", 1);
            double price = Json.dbl(biz, "discountPrice", 0);
            long count = Json.lng(biz, "buyAmount", 0);
            JsonObject item = new JsonObject();
            item.addProperty("id", Json.lng(instance, "objectInstanceId", 0));
            item.addProperty("centerId", Json.lng(o, "centerId", 0));
            item.addProperty("traineeId", Json.lng(o, "traineeId", 0));
            item.addProperty("trainerId", Json.lng(o, "sellerId", 0));
            item.addProperty("amount", price);
            JsonArray sellers = new JsonArray();
            sellers.add(seller(Json.lng(o, "sellerId", 0), price));
            item.add("sellerCommissions", sellers);
            if (instance.has("signUrl")) {
                item.add("traineeSignUrl", instance.get("signUrl"));
            }
            if (type <= 2) {
                item.addProperty("courseId", Json.lng(biz, "objectId", 0));
                item.addProperty("courseName", Json.str(course(Json.lng(biz, "objectId", 0)), "courseName", Json.str(biz, "objectName", "")));
                item.addProperty("cardType", type);
                item.addProperty("isTrainingCourse", Json.bool(biz, "isTrainingCourse", false));
                item.addProperty("count", count);
                item.addProperty("courseBuyUnitPrice", Json.money(price / Math.max(1, count)));
                item.addProperty("endDate", state.today().plusDays(Json.lng(biz, "effectiveDays", 365)).toString());
                coursePaid(item);
            } else {
                item.addProperty("cardId", Json.lng(biz, "objectId", 0));
                item.addProperty("cardName", Json.str(biz, "objectName", ""));
                item.addProperty("cardType", type);
                item.addProperty("isTrainingCard", type >= 8);
                item.addProperty("effectiveNum", count);
                item.addProperty("cardEffectiveDays", Json.lng(biz, "effectiveDays", 365));
                cardPaid(item);
            }
        }
    }

    private JsonObject orderByNo(String orderNo) {
        for (JsonObject o : state.table("payOrders")) {
            if (orderNo.equals(Json.str(o, "orderNo"))) {
                return o;
            }
        }
        return null;
    }

    // ---- the trainee's signature -------------------------------------------------------------

    /** The row a signing QR code (or a payment order) is about: deposit (preDeposits), course (courseOrders), combine (courseCombines), card (cardOrders), cardCombine (cardCombines). */
    private JsonObject signed(String kind, long id) {
        String table = kind.equals("deposit") ? "preDeposits" : kind.equals("course") ? "courseOrders" : kind.equals("combine") ? "courseCombines"
                : kind.equals("card") ? "cardOrders" : kind.equals("cardCombine") ? "cardCombines" : null;
        return table == null ? null : state.row(table, id);
    }

    /** Where a kind of sale keeps the trainee's signature: deposits and cards as the app's traineeSignUrl, courses as signaturePhoto. */
    private static String signKey(String kind) {
        return kind.equals("deposit") || kind.startsWith("card") ? "traineeSignUrl" : "signaturePhoto";
    }

    /** Records the trainee's signature on what is sold, and its signed contract; null when done, else why not. */
    private String sign(JsonObject row, String kind, String signUrl) {
        if (signUrl.isEmpty()) {
            return "请签字";
        }
        if ("paid".equals(Json.str(row, "status"))) {
            return "订单已付款，无需签字";
        }
        row.addProperty(signKey(kind), signUrl);
        row.addProperty("electronicContractUrl", server.url() + "/stub/sales/contract/" + kind + "/" + Json.lng(row, "id", 0) + ".pdf");
        row.addProperty("signTime", state.now());
        return null;
    }

    /** The page the trainee's phone opens from a signing QR code: what is signed. */
    private Json.Reply signPage(StubServer.Call c) {
        JsonObject row = signed(c.path.group(1), c.pathLong(2));
        if (row == null) {
            return Json.http(404, "合同不存在");
        }
        return page("会员签字", "合同编号：" + Json.lng(row, "id", 0), "金额：¥" + Json.dbl(row, "amount", 0),
                Json.str(row, "electronicContractUrl") == null ? "待签字" : "已签字");
    }

    /** The trainee's phone posts the signature {signUrl} from the QR's page; the trainer's app is told (MQTT electronic_course_sign). */
    private Json.Reply phoneSign(StubServer.Call c) {
        String kind = c.path.group(1);
        JsonObject row = signed(kind, c.pathLong(2));
        if (row == null) {
            return Json.fail("合同不存在");
        }
        String error = sign(row, kind, Json.str(c.body, "signUrl", ""));
        for (JsonObject order : kind.equals("combine") && error == null ? combineOrders("courseOrders", row) : new ArrayList<JsonObject>()) {
            sign(order, "course", Json.str(c.body, "signUrl", ""));
        }
        for (JsonObject order : kind.equals("cardCombine") && error == null ? combineOrders("cardOrders", row) : new ArrayList<JsonObject>()) {
            sign(order, "card", Json.str(c.body, "signUrl", ""));
        }
        if (error != null) {
            return Json.fail(error);
        }
        JsonObject event = new JsonObject();
        event.addProperty("objectId", Json.lng(row, "id", 0));
        event.addProperty("traineeSignUrl", Json.str(row, signKey(kind)));
        state.publishToTrainer(Json.lng(row, kind.equals("deposit") ? "sellerId" : "trainerId", 0), "electronic_course_sign", event);
        return Json.ok(true);
    }

    /** A signed contract as a PDF. */
    private Json.Reply contractPdf(StubServer.Call c) {
        JsonObject row = signed(c.path.group(1), c.pathLong(2));
        if (row == null || Json.str(row, "electronicContractUrl") == null) {
            return Json.http(404, "合同不存在");
        }
        return Json.file(ClubArea.pdf("Contract " + Json.lng(row, "id", 0) + " signed, amount " + Json.dbl(row, "amount", 0)), "application/pdf");
    }

    // ---- shared ------------------------------------------------------------------------------

    /** Appends what a trainer sold to the shared sales (the worktop's figures and the reports). */
    private void sale(long trainerId, JsonObject sold, String kind, String name, double amount, boolean training) {
        JsonObject sale = new JsonObject();
        sale.addProperty("trainerId", trainerId);
        sale.addProperty("centerId", Json.lng(sold, "centerId", 0));
        sale.addProperty("traineeId", Json.lng(sold, "traineeId", 0));
        sale.addProperty("kind", kind);
        sale.addProperty("name", name);
        sale.addProperty("amount", Json.money(amount));
        sale.addProperty("date", state.today().toString());
        sale.addProperty("training", training);
        state.table("sales").add(sale);
    }

    private JsonObject trainee(long id) {
        JsonObject t = state.row("trainees", id);
        return t != null && state.inCenter(Json.lng(t, "centerId", 0)) ? t : null;
    }

    private String name(long accountId) {
        ServerState.Account a = state.account(accountId);
        return a == null ? "" : Json.str(a.profile, "name", "");
    }

    /** A success whose data is null (Json.ok leaves a null out of the envelope; the app reads the text "null"). */
    private static Json.Reply okNull() {
        return new Json.Reply(200, "{\"status\":0,\"data\":null}");
    }

    private static Json.Reply page(String title, String... lines) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h3>").append(title).append("</h3>");
        for (String line : lines) {
            html.append("<p>").append(line).append("</p>");
        }
        return Json.file(html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}

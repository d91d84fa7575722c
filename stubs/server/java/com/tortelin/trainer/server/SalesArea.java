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
 * where the phone posts the trainee's signature.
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

    /** A handler for a path whose first number is the center: another center is refused. */
    private StubServer.Handler inCenter(StubServer.Handler h) {
        return c -> state.inCenter(c.pathLong(1)) ? h.handle(c) : StubServer.notYourCenter();
    }

    private JsonObject contractSetting() {
        JsonObject o = Json.obj(seed, "contractSetting").deepCopy();
        o.addProperty("centerId", Json.lng(state.center(), "id", 0));
        return o;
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
                + " 元，有效期 " + Json.lng(d, "duration", 0) + " 天</p><p>场馆：" + Json.str(state.center(), "name", "") + "</p>";
    }

    /** POST createDepositSignQr {preDepositId}: the QR the trainee scans to sign the deposit contract on the phone. */
    private Json.Reply depositSignQr(StubServer.Call c) {
        JsonObject d = changeablePreDeposit(c.pathLong(1), Json.lng(c.body, "preDepositId", 0));
        if (d == null) {
            return Json.fail("定金不存在");
        }
        return Json.ok(new JsonPrimitive(qr(server.url() + "/stub/sales/sign/deposit/" + Json.lng(d, "id", 0))));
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
        sale(seller, Json.lng(d, "traineeId", 0), "deposit", USED_TYPES[usedType - 1] + "定金", Json.dbl(d, "amount", 0), usedType >= 3);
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
            return Json.fail("订单不存在");
        }
        if (Json.lng(order, "status", 0) != 1) {
            paid(order);
            long seller = Json.lng(order, "sellerId", 0);
            if ("preDeposit".equals(Json.str(order, "kind"))) {
                notifyTrainer(seller, "pre_deposit_pay_suc_app", new JsonObject());
            }
        }
        return Json.ok(true);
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

    /** The row a signing QR code is about: deposit (preDeposits), course (courseOrders), combine (courseCombines), card (cardOrders). */
    private JsonObject signed(String kind, long id) {
        String table = kind.equals("deposit") ? "preDeposits" : kind.equals("course") ? "courseOrders"
                : kind.equals("combine") ? "courseCombines" : kind.equals("card") ? "cardOrders" : null;
        return table == null ? null : state.row(table, id);
    }

    /** Records the trainee's signature on what is sold, and its signed contract; null when done, else why not. */
    private String sign(JsonObject row, String kind, String signUrl) {
        if (signUrl.isEmpty()) {
            return "请签字";
        }
        if ("paid".equals(Json.str(row, "status"))) {
            return "订单已付款，无需签字";
        }
        row.addProperty(kind.equals("deposit") ? "traineeSignUrl" : "signaturePhoto", signUrl);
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
        if (error != null) {
            return Json.fail(error);
        }
        JsonObject event = new JsonObject();
        event.addProperty("objectId", Json.lng(row, "id", 0));
        event.addProperty("traineeSignUrl", Json.str(row, kind.equals("deposit") ? "traineeSignUrl" : "signaturePhoto"));
        notifyTrainer(Json.lng(row, kind.equals("deposit") ? "sellerId" : "trainerId", 0), "electronic_course_sign", event);
        return Json.ok(true);
    }

    /** A signed contract as a PDF. */
    private Json.Reply contractPdf(StubServer.Call c) {
        JsonObject row = signed(c.path.group(1), c.pathLong(2));
        if (row == null || Json.str(row, "electronicContractUrl") == null) {
            return Json.http(404, "合同不存在");
        }
        return Json.file(pdf("Contract " + Json.lng(row, "id", 0) + " signed, amount " + Json.dbl(row, "amount", 0)), "application/pdf");
    }

    // ---- shared ------------------------------------------------------------------------------

    /** Appends what a trainer sold to the shared sales (the worktop's figures and the reports). */
    private void sale(long trainerId, long traineeId, String kind, String name, double amount, boolean training) {
        JsonObject sale = new JsonObject();
        sale.addProperty("trainerId", trainerId);
        sale.addProperty("traineeId", traineeId);
        sale.addProperty("kind", kind);
        sale.addProperty("name", name);
        sale.addProperty("amount", Json.money(amount));
        sale.addProperty("date", state.today().toString());
        sale.addProperty("training", training);
        state.table("sales").add(sale);
    }

    /** Tells the trainer's app of an event, as the server's MQTT messages do (category and the event's fields). */
    private void notifyTrainer(long trainerId, String category, JsonObject payload) {
        payload.addProperty("category", category);
        state.log("MQTT tortelin/user/" + trainerId + "/set " + payload);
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

    // TEMP until ClubArea (issue 21) lands: its qr and pdf
    static String qr(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    img.setRGB(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] pdf(String line) {
        return ("%PDF-1.4\n% " + line + "\n%%EOF\n").getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }
}

/*
 * Stand-in for the app's server (which can't be had here): the routes of the account jobs,
 * over the shared state of ServerState, seeded from its own file seed-account.json: switching and
 * leaving a center, the booking settings, the profile's intro pages, the trainer's QR card image, the
 * privacy policy page, feedback, error reports and the app's update package. It registers the file
 * storage stand-in (OssStorage), whose configuration the login answer carries.
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AccountArea {
    private final ServerState state;
    private final OssStorage storage;

    AccountArea(ServerState state) {
        this.state = state;
        state.seed("seed-account.json");
        storage = new OssStorage(state::log);
        try {
            storage.start();
        } catch (IOException e) {
            throw new IllegalStateException("file storage stand-in", e);
        }
        state.ossAKConfig = storage::config;
    }

    void routes(StubServer server) {
        server.storage(storage);
        server.route("POST", "/api/trainerApp/switchCenter/(\\d+)", StubServer.Access.SESSION,
                c -> switchCenter(c.session, c.pathLong(1)));
        server.route("POST", "/api/trainer/quit/(\\d+)", StubServer.Access.SESSION, c -> quit(c.session, c.pathLong(1)));
        server.route("GET", "/api/trainer/setting", StubServer.Access.SESSION, c -> Json.ok(setting(c.session)));
        server.route("POST", "/api/trainer/setting/update", StubServer.Access.SESSION, c -> updateSetting(c.session, c.body));
        server.route("GET", "/web/trainer/trainerIntroAndQualifications/(\\d+)", StubServer.Access.SESSION,
                c -> introPage(state.account(c.session), c.pathLong(1)));
        server.route("GET", "/web/trainer/(\\d+)/qr/(\\d+)\\.png", StubServer.Access.PUBLIC,
                c -> qrImage(c.pathLong(1), c.pathLong(2)));
        server.route("GET", "/tortelinTrainerAgreement", StubServer.Access.PUBLIC, c -> agreementPage(c.path.group()));
        server.route("POST", "/api/feedback/(\\d+)/save", StubServer.Access.SESSION,
                c -> feedback(c.session, c.pathLong(1), c.body));
        server.route("POST", "/api/error/log/save", StubServer.Access.PUBLIC,
                c -> errorReport("app", Json.str(c.body, "device", ""), "", Json.str(c.body, "content", ""), null, null));
        server.route("POST", "/api/client/saveErr", StubServer.Access.PUBLIC,
                c -> errorReport("client", Json.str(c.body, "source", ""), Json.str(c.body, "handlerName", ""),
                        Json.str(c.body, "output", ""), c.body.get("trainerId"), c.body.get("clubId")));
        server.route("GET", "/download/([^/]+\\.apk)", StubServer.Access.PUBLIC, c -> appPackage(c.path.group(1)));
    }

    /** POST /api/trainerApp/switchCenter/{centerId}: the session works in that center; answers its SwitchCenterInfo. */
    private Json.Reply switchCenter(ServerState.Session s, long centerId) {
        ServerState.Account a = state.account(s);
        if (!state.worksIn(a, centerId)) {
            return Json.fail("您不是该场馆的教练");
        }
        s.centerId = centerId;
        JsonObject center = state.center(centerId);
        JsonObject trainer = state.trainerJson(a, center);
        JsonObject info = new JsonObject();
        for (String part : new String[]{"trainerFlags", "centerFlags"}) {
            for (Map.Entry<String, JsonElement> f : Json.obj(center, part).entrySet()) {
                info.add(f.getKey(), f.getValue());
            }
        }
        info.add("otherInfoInCenter", trainer.get("otherInfoInCenter"));
        info.add("isSalesStaff", trainer.get("isSalesStaff"));
        info.addProperty("allowTrainerTrainingClassSignCourse",
                Json.bool(Json.obj(center, "trainerFlags"), "allowTrainerTrainingClassSignCourse", false));
        state.log("切换场馆 trainer " + a.id + " -> " + Json.str(center, "name"));
        return Json.ok(info);
    }

    /** POST /api/trainer/quit/{centerId}: the trainer leaves the center; the trainees they kept there go to the public pool. */
    private Json.Reply quit(ServerState.Session s, long centerId) {
        ServerState.Account a = state.account(s);
        if (!state.worksIn(a, centerId)) {
            return Json.fail("您不是该场馆的教练");
        }
        a.quitCenters.add(centerId);
        for (JsonObject t : state.table("trainees")) {
            if (Json.lng(t, "trainerId", 0) == a.id && state.ofCenter(t, centerId)) {
                t.add("trainerId", null);
            }
        }
        if (s.centerId == centerId && !state.centers(a).isEmpty()) {
            s.centerId = Json.lng(state.centers(a).get(0), "id", 0);
        }
        state.log("退出场馆 trainer " + a.id + " 退出 " + Json.str(state.center(centerId), "name"));
        return Json.ok(true);
    }

    /** The trainer's booking settings in the session's center (table trainerSettings), made with the app's defaults when none is saved. */
    private JsonObject setting(ServerState.Session s) {
        for (JsonObject row : state.table("trainerSettings")) {
            if (Json.lng(row, "trainerId", 0) == s.accountId && Json.lng(row, "centerId", 0) == s.centerId) {
                return row;
            }
        }
        JsonObject reservation = new JsonObject();
        reservation.addProperty("allowEnabled", true);
        reservation.addProperty("cycleTime", 30);
        reservation.addProperty("breakTime", 30);
        reservation.addProperty("reservationDay", 7);
        reservation.addProperty("weekDay", "");
        reservation.add("multiPeriod", new JsonArray());
        JsonObject row = new JsonObject();
        row.addProperty("id", state.nextId());
        row.addProperty("trainerId", s.accountId);
        row.addProperty("centerId", s.centerId);
        row.add("reservationSetting", reservation);
        row.add("trainThemes", new JsonArray());
        state.table("trainerSettings").add(row);
        return row;
    }

    /** POST /api/trainer/setting/update: a CenterTrainerPersonalSetting, checked as the booking screen's messages say. */
    private Json.Reply updateSetting(ServerState.Session s, JsonObject body) {
        JsonObject r = Json.obj(body, "reservationSetting");
        if (!Json.str(r, "weekDay", "").matches("[1-7](,[1-7])*")) {
            return Json.fail("请选择排班周期");
        }
        JsonArray periods = Json.arr(r, "multiPeriod");
        if (periods.size() == 0) {
            return Json.fail("请添加时间段");
        }
        for (JsonElement p : periods) {
            String begin = Json.str(p.getAsJsonObject(), "beginTime", "");
            String end = Json.str(p.getAsJsonObject(), "endTime", "");
            if (!begin.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d") || begin.compareTo(end) >= 0) {
                return Json.fail("时间段的开始时间须早于结束时间");
            }
        }
        if (Json.lng(r, "cycleTime", 0) <= 0 || Json.lng(r, "breakTime", -1) < 0 || Json.lng(r, "reservationDay", 0) <= 0) {
            return Json.fail("请选择预约间隔、休息时间和开放天数");
        }
        JsonObject row = setting(s);
        row.add("reservationSetting", r);
        row.add("trainThemes", Json.arr(body, "trainThemes"));
        state.log("预约设置已保存 trainer " + s.accountId + ": " + r);
        return Json.ok(true);
    }

    /** GET /web/trainer/trainerIntroAndQualifications/{1 | 2}: the trainer's intro or qualifications, as a page. */
    private Json.Reply introPage(ServerState.Account a, long page) {
        if (page != 1 && page != 2) {
            return Json.http(404, "页面不存在");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(page == 1 ? "个人简介" : "专业资质").append("</title></head><body><h3>")
                .append(escape(Json.str(a.profile, "name", ""))).append("</h3>");
        if (page == 1) {
            String intro = Json.str(a.profile, "description", "");
            html.append("<p>").append(intro.isEmpty() ? "暂无简介" : escape(intro)).append("</p>");
        } else {
            JsonArray quals = Json.arr(a.profile, "qualifications");
            html.append(quals.size() == 0 ? "<p>暂无资质</p>" : "<ul>");
            for (JsonElement q : quals) {
                html.append("<li>").append(escape(q.getAsString())).append("</li>");
            }
            html.append(quals.size() == 0 ? "" : "</ul>");
        }
        return Json.file(html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** GET /web/trainer/{trainerId}/qr/{centerId}.png: the trainer's invitation (follow him there) as a QR image. */
    private Json.Reply qrImage(long trainerId, long centerId) {
        ServerState.Account a = state.account(trainerId);
        if (a == null || !state.worksIn(a, centerId)) {
            return Json.http(404, "二维码不存在");
        }
        return Json.file(ClubArea.qrPng("https://www.trainer-app.example/web/wx/trainer/" + trainerId + "?centerId=" + centerId, 300),
                "image/png");
    }

    /** GET /tortelinTrainerAgreement: the seeded policy (table agreements) whose path it is, as a page. */
    private Json.Reply agreementPage(String path) {
        for (JsonObject p : state.table("agreements")) {
            if (Json.str(p, "path", "").equals(path)) {
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                        .append(escape(Json.str(p, "title", ""))).append("</title></head><body><h3>")
                        .append(escape(Json.str(p, "title", ""))).append("</h3>");
                for (JsonElement para : Json.arr(p, "paragraphs")) {
                    html.append("<p>").append(escape(para.getAsString())).append("</p>");
                }
                return Json.file(html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8),
                        "text/html; charset=utf-8");
            }
        }
        return Json.http(404, "页面不存在");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** POST /api/feedback/{centerId}/save {content, device, photos[]}: photos must be files the storage holds. */
    private Json.Reply feedback(ServerState.Session s, long centerId, JsonObject body) {
        if (!state.worksIn(state.account(s), centerId)) {
            return StubServer.notYourCenter();
        }
        String content = Json.str(body, "content", "").trim();
        if (content.isEmpty()) {
            return Json.fail("请输入内容");
        }
        JsonArray photos = Json.arr(body, "photos");
        for (JsonElement p : photos) {
            if (!storage.urls().contains(p.getAsString())) {
                return Json.fail("图片未上传成功，请重新选择");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", state.nextId());
        row.addProperty("centerId", centerId);
        row.addProperty("trainerId", s.accountId);
        row.addProperty("content", content);
        row.addProperty("device", Json.str(body, "device", ""));
        row.add("photos", photos);
        row.addProperty("date", state.today().toString());
        state.table("feedback").add(row);
        state.log("意见反馈 #" + Json.lng(row, "id", 0) + " trainer " + s.accountId + ": " + content + " 图片 " + photos.size());
        return Json.ok(row.get("id"));
    }

    /** POST /api/error/log/save and /api/client/saveErr: kept in the table errorReports. */
    private Json.Reply errorReport(String kind, String device, String handler, String content, JsonElement trainerId,
                                   JsonElement centerId) {
        if (content.trim().isEmpty()) {
            return Json.fail("错误内容为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", state.nextId());
        row.addProperty("kind", kind);
        row.addProperty("device", device);
        row.addProperty("handler", handler);
        row.addProperty("content", content);
        row.add("trainerId", trainerId);
        row.add("centerId", centerId);
        row.addProperty("time", state.now());
        state.table("errorReports").add(row);
        state.log("错误报告 #" + Json.lng(row, "id", 0) + " (" + kind + ", " + device + (handler.isEmpty() ? "" : ", " + handler)
                + "): " + content);
        return Json.ok(true);
    }

    /** GET /download/{name}.apk: the update package of the version whose apkUrl names it (a placeholder archive). */
    private Json.Reply appPackage(String name) {
        for (JsonObject v : state.table("appVersions")) {
            if (Json.str(v, "apkUrl", "").endsWith("/" + name)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    // Each request builds a zip in memory with one text entry. Android's package
                    // installer cannot install it, whereas a real download serves the built
                    // application package.
                    zip.putNextEntry(new ZipEntry("stand-in-package.txt"));
                    zip.write(("教练助手 " + Json.str(v, "versionName", "") + " (stand-in update package)\n")
                            .getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return Json.file(bytes.toByteArray(), "application/vnd.android.package-archive");
            }
        }
        return Json.http(404, "文件不存在: " + name);
    }
}

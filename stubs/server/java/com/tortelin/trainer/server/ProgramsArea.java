/*
 * Stand-in for the app's server (which can't be had here): the routes of one area of jobs, over
 * the shared state of ServerState, seeded from its own file seed-programs.json: the action library
 * (with a trainer's own actions and collection), trainees' programs and trainers' templates, the
 * workout a trainer runs with a trainee and the training history it leaves, and training classes
 * with their homework, its review and comments. Its tables are described in the seed's "_comment".
 * The homework's seeded files (a placeholder picture and a clip beside the seed) are held in the file
 * storage stand-in from the start (storeFiles).
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProgramsArea {
    private static final long DAY = 24 * 3600_000L;
    private static final int PAGE = 10;
    private static final String NOT_YOURS = "无权操作该学员";
    private static final String NO_PROGRAM = "计划不存在";
    private static final String NO_WORKOUT = "训练不存在";
    private static final String NO_LOG = "训练记录不存在";
    private static final String NO_CLASS = "班级不存在";
    private static final String NO_HOMEWORK = "作业不存在";
    private static final String DONE_WORKOUT = "已完成的训练不能修改";
    /** Where the app stores the actions' videos (ActionCustomActivity). */
    private static final String VIDEO_BUCKET = "demo-videos";
    private static final String[] CLASS_STATUS = {"未开班", "已开班", "已结班"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final ServerState state;
    private final List<JsonObject> actionTypes;
    private final List<JsonObject> actions;
    private final List<JsonObject> collections;
    private final List<JsonObject> programs;
    private final List<JsonObject> logs;
    private final List<JsonObject> classes;
    private final List<JsonObject> homework;
    private final List<JsonObject> traineeHomework;
    private final List<JsonObject> materials;
    /** The seed's own files: a file beside the seed, by name, and the objects (bucket/key) that hold it in the file storage. */
    private final JsonObject storedFiles;

    ProgramsArea(ServerState state) {
        this.state = state;
        storedFiles = Json.obj(state.seed("seed-programs.json"), "storedFiles");
        actionTypes = state.table("actionTypes");
        actions = state.table("actions");
        collections = state.table("actionCollections");
        programs = state.table("programs");
        logs = state.table("workoutLogs");
        classes = state.table("trainingClasses");
        homework = state.table("homework");
        traineeHomework = state.table("traineeHomework");
        materials = state.table("materials");
        seedTimes();
    }

    /** Gives the seed rows their times and dates (counted back from now) and the programs' actions their library details. */
    private void seedTimes() {
        for (JsonObject p : programs) {
            ago(p, "updatedDaysAgo", "updateTime");
            for (JsonElement w : Json.arr(p, "workouts")) {
                normalizeWorkout(w.getAsJsonObject(), (int) Json.lng(w.getAsJsonObject(), "order", 0));
            }
        }
        for (JsonObject l : logs) {
            if (l.has("daysAgo")) {
                l.addProperty("createTime", state.now() - Json.lng(l, "daysAgo", 0) * DAY - 3600_000L);
                ago(l, "daysAgo", "updateTime");
            }
        }
        LocalDate today = state.today();
        for (JsonObject k : classes) {
            if (k.has("startDayOffset")) {
                k.addProperty("startDate", today.plusDays(Json.lng(k, "startDayOffset", 0)).toString());
                k.addProperty("endDate", today.plusDays(Json.lng(k, "endDayOffset", 0)).toString());
                k.remove("startDayOffset");
                k.remove("endDayOffset");
            }
        }
        homework.forEach(h -> ago(h, "daysAgo", "createTime"));
        for (JsonObject th : traineeHomework) {
            ago(th, "notesDaysAgo", "notesTime");
            ago(th, "approveDaysAgo", "approveTime");
            for (JsonElement c : Json.arr(th, "comments")) {
                ago(c.getAsJsonObject(), "daysAgo", "createTime");
            }
        }
        for (JsonObject t : state.table("trainees")) {
            sync(Json.lng(t, "id", 0));
        }
    }

    /**
     * Has the file storage stand-in hold the seed's own files (storedFiles) from the start, and gives each address in the
     * homework, hand-ins and materials that names one of its objects ("storage:bucket/key") the address it has there.
     */
    void storeFiles(OssStorage storage) {
        Map<String, String> addresses = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> file : storedFiles.entrySet()) {
            byte[] bytes;
            try {
                bytes = Files.readAllBytes(state.besideSeed(file.getKey()));
            } catch (IOException e) {
                throw new IllegalStateException("seed file " + file.getKey(), e);
            }
            for (JsonElement name : file.getValue().getAsJsonArray()) {
                addresses.put("storage:" + name.getAsString(), storage.hold(name.getAsString(), bytes,
                        URLConnection.guessContentTypeFromName(file.getKey())));
            }
        }
        for (List<JsonObject> rows : List.of(homework, traineeHomework, materials)) {
            rows.forEach(row -> stored(row, addresses));
        }
    }

    /** Replaces every "storage:bucket/key" in the element with the object's address; a name the storage doesn't hold fails. */
    private static JsonElement stored(JsonElement e, Map<String, String> addresses) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                field.setValue(stored(field.getValue(), addresses));
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, stored(e.getAsJsonArray().get(i), addresses));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("storage:")) {
            if (!addresses.containsKey(e.getAsString())) {
                throw new IllegalStateException("seed names a file that it doesn't store: " + e.getAsString());
            }
            return new JsonPrimitive(addresses.get(e.getAsString()));
        }
        return e;
    }

    private void ago(JsonObject o, String daysKey, String timeKey) {
        if (o.has(daysKey)) {
            o.addProperty(timeKey, state.now() - Json.lng(o, daysKey, 0) * DAY);
            o.remove(daysKey);
        }
    }

    void routes(StubServer server) {
        StubServer.Access s = StubServer.Access.SESSION;
        // the action library
        server.route("GET", "/api/actionType/all", s, c -> Json.ok(actionTypes(c.session.accountId)));
        server.route("POST", "/api/actionCollection/addOrRemove/(\\d+)", s, this::collect);
        server.route("GET", "/api/action/details/newId", s, this::newActionId);
        server.route("POST", "/api/action/details/(\\d+)", s, this::saveAction);
        server.route("DELETE", "/api/action/details/(\\d+)", s, this::deleteAction);
        server.route("GET", "/api/trainerApp/action/(\\d+)/(\\d+)/sharedLink", s, this::sharedLink);
        server.route("GET", "/api/wx/workout/action/videoUrl/([^/]+)", s, this::videoUrl);
        // programs and templates
        server.route("POST", "/api/program/new/(\\d+)", s, this::createProgram);
        server.route("GET", "/api/program/myTemplates", s, this::templates);
        server.route("GET", "/api/program/newTemplate", s, this::newTemplate);
        server.route("GET", "/api/program/(\\d+)", s, c -> withProgram(c, false, p -> Json.ok(programJson(p))));
        server.route("POST", "/api/program/(\\d+)", s, c -> withProgram(c, true, p -> rename(p, c.body)));
        server.route("DELETE", "/api/program/(\\d+)", s, c -> withProgram(c, true, this::deleteTemplate));
        server.route("POST", "/api/program/(\\d+)/workout", s, c -> withProgram(c, true, this::addWorkout));
        server.route("POST", "/api/program/(\\d+)/copyWorkouts", s, c -> withProgram(c, true, p -> copyWorkouts(p, c.body)));
        server.route("POST", "/api/program/(\\d+)/workouts", s, c -> withProgram(c, true, p -> deleteWorkouts(p, c.body)));
        server.route("POST", "/api/program/(\\d+)/sortWorkouts", s, c -> withProgram(c, true, p -> sortWorkouts(p, c.body)));
        server.route("POST", "/api/program/(\\d+)/saveAsTemplate", s, c -> withProgram(c, false, p -> saveAsTemplate(p, c.session.accountId)));
        server.route("POST", "/api/program/(\\d+)/copyFrom/(\\d+)", s, c -> withProgram(c, true, p -> copyFrom(p, c)));
        server.route("POST", "/api/program/(\\d+)/newProgramCopyFrom/(\\d+)", s, this::newProgramCopyFrom);
        server.route("GET", "/api/trainee/(\\d+)/history/programs/(\\d+)", s, this::historyPrograms);
        server.route("GET", "/api/workout/(\\d+)", s, c -> withWorkout(c, false, (p, w) -> Json.ok(w.deepCopy())));
        server.route("POST", "/api/workout/(\\d+)/actions", s, c -> withWorkout(c, true, (p, w) -> updateWorkout(p, w, c.body)));
        // the workout a trainer runs with a trainee
        server.route("POST", "/api/wx/workout/(\\d+)/(\\d+)/trainer/start", s, this::startWorkout);
        server.route("PUT", "/api/wx/workout/actionLog/batch", s, c -> record(c, Json.arr(c.body, "workoutActionLogUpdates")));
        server.route("PUT", "/api/wx/workout/actionLog/(\\d+)", s, c -> {
            JsonObject one = c.body.deepCopy();
            one.addProperty("actionLogId", c.pathLong(1));
            JsonArray list = new JsonArray();
            list.add(one);
            return record(c, list);
        });
        server.route("POST", "/api/wx/workout/(\\d+)/(\\d+)/addActions/new", s, this::addLiveActions);
        server.route("POST", "/api/wx/workout/(\\d+)/(\\d+)/addActionGroup", s, this::addSet);
        server.route("DELETE", "/api/wx/workout/(\\d+)/deleteAction", s, c -> deleteSets(c, ids(c.pathLong(1))));
        server.route("POST", "/api/wx/workout/deleteActions", s, c -> deleteSets(c, Json.arr(c.body, "workoutActionLogIds")));
        server.route("POST", "/api/wx/workout/batch/saveComment", s, this::commentSets);
        server.route("PUT", "/api/wx/workout/(\\d+)/(\\d+)/completed", s, this::completeWorkout);
        server.route("PUT", "/api/wx/workout/log/(\\d+)/feeling/(\\d+)", s, this::feeling);
        // the training history
        server.route("GET", "/api/trainee/(\\d+)/completed/history/(\\d+)/(\\d+)", s, this::history);
        server.route("GET", "/api/workout/completion/(\\d+)/detail", s, this::historyDetail);
        // training classes and homework
        server.route("GET", "/api/trainingApi/(\\d+)/myClasses/(-?\\d+)/(\\d+)", s, this::myClasses);
        server.route("GET", "/api/trainingApi/(\\d+)/trainingClassDetail/(\\d+)", s, this::classDetail);
        server.route("GET", "/api/trainingApi/coursePlan/homework/(\\d+)/trainee/(\\d+)", s, this::classTrainees);
        server.route("POST", "/api/trainingApi/coursePlan/homework/(\\d+)/save/(\\d+)", s, this::saveHomework);
        server.route("GET", "/api/trainingApi/coursePlan/homework/(\\d+)/(\\d+)", s, this::homeworkDetail);
        server.route("GET", "/api/trainingApi/coursePlan/traineeHomework/(\\d+)/(\\d+)", s, this::traineeHomeworkDetail);
        server.route("POST", "/api/trainingApi/coursePlan/traineeHomework/(\\d+)/review/(\\d+)/(\\d+)", s, this::review);
        server.route("POST", "/api/trainingApi/coursePlan/traineeHomework/(\\d+)/comment/(\\d+)", s, this::comment);
        server.route("POST", "/api/coursePlan/material/(\\d+)/(-?\\d+)", s, this::materials);
    }

    // ---- shared lookups ----------------------------------------------------------------------

    private interface ProgramHandler {
        Json.Reply handle(JsonObject program);
    }

    private interface WorkoutHandler {
        Json.Reply handle(JsonObject program, JsonObject workout);
    }

    /** A trainee of the trainer's center that he may train: his own, or one holding a course with him. */
    private JsonObject trainee(long id, long me) {
        JsonObject t = state.row("trainees", id);
        if (t == null || !state.inCenter(Json.lng(t, "centerId", 0))) {
            return null;
        }
        if (Json.lng(t, "trainerId", -1) == me) {
            return t;
        }
        for (JsonObject k : state.table("courseContracts")) {
            if (Json.lng(k, "traineeId", 0) == id && Json.lng(k, "trainerId", 0) == me) {
                return t;
            }
        }
        return null;
    }

    /** A program the trainer may see: his own template, or a program of a trainee he trains. */
    private JsonObject program(long id, long me) {
        JsonObject p = state.row("programs", id);
        if (p == null || Json.lng(p, "status", 1) == 0) {
            return null;
        }
        boolean template = Json.bool(p, "template", false);
        return (template ? Json.lng(p, "ownerId", 0) == me : trainee(Json.lng(p, "traineeId", 0), me) != null) ? p : null;
    }

    /** Runs the handler on the program of the path's first number; a change needs a template or the trainee's current program. */
    private Json.Reply withProgram(StubServer.Call c, boolean change, ProgramHandler h) {
        JsonObject p = program(c.pathLong(1), c.session.accountId);
        if (p == null) {
            return Json.fail(NO_PROGRAM);
        }
        if (change && !Json.bool(p, "template", false) && !Json.bool(p, "current", false)) {
            return Json.fail("历史计划不能修改");
        }
        Json.Reply reply = h.handle(p);
        if (change) {
            touch(p);
        }
        return reply;
    }

    private JsonObject workout(JsonObject program, long workoutId) {
        for (JsonElement w : Json.arr(program, "workouts")) {
            if (Json.lng(w.getAsJsonObject(), "id", 0) == workoutId) {
                return w.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject programOfWorkout(long workoutId, long me) {
        for (JsonObject p : programs) {
            if (workout(p, workoutId) != null) {
                return program(Json.lng(p, "id", 0), me);
            }
        }
        return null;
    }

    private Json.Reply withWorkout(StubServer.Call c, boolean change, WorkoutHandler h) {
        JsonObject p = programOfWorkout(c.pathLong(1), c.session.accountId);
        if (p == null) {
            return Json.fail(NO_WORKOUT);
        }
        JsonObject w = workout(p, c.pathLong(1));
        if (change && Json.lng(w, "status", 0) == 1) {
            return Json.fail(DONE_WORKOUT);
        }
        Json.Reply reply = h.handle(p, w);
        if (change) {
            touch(p);
        }
        return reply;
    }

    /** Marks the program changed and keeps its trainee's objective showing his current program. */
    private void touch(JsonObject p) {
        p.addProperty("updateTime", state.now());
        if (p.has("traineeId") && !p.get("traineeId").isJsonNull()) {
            sync(Json.lng(p, "traineeId", 0));
        }
    }

    /**
     * The trainee row's currentProgram (the app's Program, e.g. for a private course's detail) and
     * objective.program (the hub opens it): his current program, or none.
     */
    private void sync(long traineeId) {
        JsonObject t = state.row("trainees", traineeId);
        if (t == null) {
            return;
        }
        t.remove("currentProgram");
        for (JsonObject p : programs) {
            if (Json.lng(p, "traineeId", -1) == traineeId && Json.bool(p, "current", false) && Json.lng(p, "status", 1) != 0) {
                t.add("currentProgram", programJson(p));
            }
        }
        if (t.has("objective") && t.get("objective").isJsonObject()) {
            t.getAsJsonObject("objective").remove("program");
            if (t.has("currentProgram")) {
                t.getAsJsonObject("objective").add("program", t.get("currentProgram").deepCopy());
            }
        }
    }

    private String trainerName(long id) {
        ServerState.Account a = state.account(id);
        return a == null ? "" : Json.str(a.profile, "name", "");
    }

    private String traineeName(long id) {
        JsonObject t = state.row("trainees", id);
        return t == null ? "" : Json.str(t, "name", "");
    }

    private String timeStr(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(TIME);
    }

    private static JsonArray ids(long id) {
        JsonArray a = new JsonArray();
        a.add(id);
        return a;
    }

    private static boolean contains(JsonArray array, long id) {
        for (JsonElement e : array) {
            if (e.isJsonPrimitive() && e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        return all.subList(Math.min(all.size(), page * size), Math.min(all.size(), (page + 1) * size));
    }

    private static int pages(int items, int size) {
        return (items + size - 1) / size;
    }

    // ---- the action library ------------------------------------------------------------------

    private boolean visible(JsonObject action, long me) {
        return !Json.bool(action, "isCustomized", false) || Json.lng(action, "ownerId", 0) == me;
    }

    private JsonObject action(long id, long me) {
        JsonObject a = state.row("actions", id);
        return a != null && visible(a, me) ? a : null;
    }

    private boolean collected(long actionId, long me) {
        return collections.stream().anyMatch(r -> Json.lng(r, "trainerId", 0) == me && Json.lng(r, "actionId", 0) == actionId);
    }

    private JsonObject actionJson(JsonObject a, long me) {
        JsonObject o = a.deepCopy();
        o.remove("ownerId");
        o.addProperty("isCustomized", Json.bool(a, "isCustomized", false));
        o.addProperty("collection", collected(Json.lng(a, "id", 0), me));
        return o;
    }

    /** GET /api/actionType/all: each part with the library's actions and the trainer's own (newest first). */
    private JsonArray actionTypes(long me) {
        JsonArray out = new JsonArray();
        for (JsonObject type : actionTypes) {
            JsonObject o = type.deepCopy();
            JsonArray list = new JsonArray();
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject a : actions) {
                if (Json.lng(a, "type", 0) == Json.lng(type, "id", 0) && visible(a, me)) {
                    if (Json.bool(a, "isCustomized", false)) {
                        own.add(0, a);
                    } else {
                        list.add(actionJson(a, me));
                    }
                }
            }
            JsonArray all = new JsonArray();
            own.forEach(a -> all.add(actionJson(a, me)));
            all.addAll(list);
            o.add("actionDetailses", all);
            out.add(o);
        }
        return out;
    }

    /** POST /api/actionCollection/addOrRemove/{actionId}: collects the action or lets it go; answers whether it is collected now. */
    private Json.Reply collect(StubServer.Call c) {
        long me = c.session.accountId;
        long id = c.pathLong(1);
        if (action(id, me) == null) {
            return Json.fail("动作不存在");
        }
        boolean removed = collections.removeIf(r -> Json.lng(r, "trainerId", 0) == me && Json.lng(r, "actionId", 0) == id);
        if (!removed) {
            JsonObject r = new JsonObject();
            r.addProperty("trainerId", me);
            r.addProperty("actionId", id);
            collections.add(r);
        }
        return Json.ok(!removed);
    }

    /** GET /api/action/details/newId: an id for an action the trainer is about to make. */
    private Json.Reply newActionId(StubServer.Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("id", state.nextId());
        r.addProperty("trainerId", c.session.accountId);
        state.table("actionIdsIssued").add(r);
        return Json.ok(new JsonPrimitive(Json.lng(r, "id", 0)));
    }

    /** POST /api/action/details/{id}: saves the trainer's own action (made under an issued id, or edited). */
    private Json.Reply saveAction(StubServer.Call c) {
        long me = c.session.accountId;
        long id = c.pathLong(1);
        JsonObject known = state.row("actions", id);
        boolean issued = state.table("actionIdsIssued").stream()
                .anyMatch(r -> Json.lng(r, "id", 0) == id && Json.lng(r, "trainerId", 0) == me);
        if (known == null && !issued) {
            return Json.fail("动作不存在");
        }
        if (known != null && (!Json.bool(known, "isCustomized", false) || Json.lng(known, "ownerId", 0) != me)) {
            return Json.fail("不可编辑非自定义动作");
        }
        if (Json.str(c.body, "name", "").trim().isEmpty()) {
            return Json.fail("请输入动作名字");
        }
        long type = Json.lng(c.body, "type", 0);
        if (state.row("actionTypes", type) == null) {
            return Json.fail("请选择动作部位");
        }
        if (Json.dbl(c.body, "weight", 0) >= 1000) {
            return Json.fail("重量不能超过1000");
        }
        JsonObject a = known != null ? known : new JsonObject();
        for (String key : new String[]{"name", "unit", "unitSecondsRelation", "group", "number", "slot", "weight", "weightUnit",
                "heartRate", "desc", "imageURL", "objectKey", "gifUrl"}) {
            if (c.body.has(key)) {
                a.add(key, c.body.get(key));
            }
        }
        a.addProperty("type", type);
        if (known == null) {
            a.addProperty("id", id);
            a.addProperty("isCustomized", true);
            a.addProperty("ownerId", me);
            actions.add(a);
            state.table("actionIdsIssued").removeIf(r -> Json.lng(r, "id", 0) == id);
        }
        return Json.ok(actionJson(a, me));
    }

    /** DELETE /api/action/details/{id}: the trainer's own action only; workouts keep their copy. */
    private Json.Reply deleteAction(StubServer.Call c) {
        long me = c.session.accountId;
        JsonObject a = action(c.pathLong(1), me);
        if (a == null || !Json.bool(a, "isCustomized", false)) {
            return Json.fail("只能删除自定义动作");
        }
        actions.remove(a);
        collections.removeIf(r -> Json.lng(r, "actionId", 0) == c.pathLong(1));
        return Json.ok(true);
    }

    /** GET /api/trainerApp/action/{centerId}/{actionId}/sharedLink: the page a trainee opens from the code. */
    private Json.Reply sharedLink(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        if (action(c.pathLong(2), c.session.accountId) == null) {
            return Json.fail("动作不存在");
        }
        return Json.ok(new JsonPrimitive("https://www.trainer-app.example/web/wx/action/" + c.pathLong(2)
                + "?centerId=" + c.pathLong(1) + "&trainerId=" + c.session.accountId));
    }

    /** The key as the app puts it in a path: '/' as '_' and '.' as '@'. */
    private static String pathKey(String objectKey) {
        return objectKey.replace("/", "_").replace(".", "@");
    }

    /**
     * GET /api/wx/workout/action/videoUrl/{key}: a time-limited address of the video of an action the
     * trainer sees, or of one he has just uploaded (the app stores his videos under "{trainerId}/").
     */
    private Json.Reply videoUrl(StubServer.Call c) {
        for (JsonObject a : actions) {
            String key = Json.str(a, "objectKey", "");
            if (!key.isEmpty() && pathKey(key).equals(c.path.group(1)) && visible(a, c.session.accountId)) {
                return signed(key);
            }
        }
        String key = c.path.group(1).replace("_", "/").replace("@", ".");
        return key.startsWith(c.session.accountId + "/") ? signed(key) : Json.fail("视频不存在");
    }

    /** {url}: the video's address in the file storage, signed as the store's own links are (valid for half an hour). */
    private Json.Reply signed(String objectKey) {
        if (state.ossAKConfig == null) {
            return Json.fail("视频存储暂不可用");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", OssStorage.signedUrl(state.ossAKConfig.get(), VIDEO_BUCKET, objectKey, state.now() / 1000 + 1800));
        return Json.ok(data);
    }

    // ---- programs and templates --------------------------------------------------------------

    private JsonObject programJson(JsonObject p) {
        JsonObject o = p.deepCopy();
        for (String key : new String[]{"ownerId", "traineeId", "template", "current"}) {
            o.remove(key);
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("id", Json.lng(p, "ownerId", 0));
        owner.addProperty("name", trainerName(Json.lng(p, "ownerId", 0)));
        o.add("owner", owner);
        o.addProperty("type", Json.bool(p, "template", false) ? 2 : 1);
        return o;
    }

    /** An action of a workout with every field the app reads (a seeded one takes its details from the library). */
    private void normalizeAction(JsonObject a) {
        if (a.has("detailId")) {
            JsonObject d = state.row("actions", Json.lng(a, "detailId", 0)).deepCopy();
            d.remove("ownerId");
            a.add("actionDetails", d);
            a.remove("detailId");
        }
        JsonObject d = Json.obj(a, "actionDetails");
        for (String key : new String[]{"name", "type", "unit", "weightUnit", "slot", "number", "group", "weight"}) {
            if ((!a.has(key) || a.get(key).isJsonNull()) && d.has(key)) {
                a.add(key, d.get(key));
            }
        }
        if (Json.lng(a, "id", 0) == 0) {
            a.addProperty("id", state.nextId());
        }
        a.addProperty("group", Math.max(1, Json.lng(a, "group", 1)));
        a.addProperty("number", Json.lng(a, "number", 0));
        a.addProperty("weight", Json.dbl(a, "weight", 0));
        a.addProperty("heartRate", Json.lng(a, "heartRate", 0));
        a.addProperty("weightUnit", Json.str(a, "weightUnit", "千克"));
        a.remove("actionLogId");
        a.remove("isDone");
        a.remove("isExpand");
    }

    private void normalizeWorkout(JsonObject w, int order) {
        if (Json.lng(w, "id", 0) == 0) {
            w.addProperty("id", state.nextId());
        }
        w.addProperty("order", order);
        w.addProperty("status", Json.lng(w, "status", 0));
        w.addProperty("workoutType", Json.lng(w, "workoutType", 0));
        w.addProperty("trainType", Json.lng(w, "trainType", 1));
        w.addProperty("updatedTime", Json.lng(w, "updatedTime", state.now()));
        JsonArray list = Json.arr(w, "actions");
        list.forEach(a -> normalizeAction(a.getAsJsonObject()));
        w.add("actions", list);
    }

    /** Fresh copies of workouts (new ids, not done) for another program or a template. */
    private JsonArray copies(JsonArray workouts) {
        JsonArray out = new JsonArray();
        for (JsonElement e : workouts) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            for (String key : new String[]{"id", "status", "feeling", "feedback", "workoutLogId", "updatedTime"}) {
                w.remove(key);
            }
            for (JsonElement a : Json.arr(w, "actions")) {
                a.getAsJsonObject().remove("id");
                a.getAsJsonObject().remove("comment");
            }
            normalizeWorkout(w, out.size());
            out.add(w);
        }
        return out;
    }

    private JsonObject newProgram(long ownerId, Long traineeId, String name, String description, JsonArray workouts) {
        JsonObject p = new JsonObject();
        p.addProperty("id", state.nextId());
        p.addProperty("ownerId", ownerId);
        p.addProperty("template", traineeId == null);
        if (traineeId != null) {
            for (JsonObject old : programs) {
                if (Json.lng(old, "traineeId", -1) == traineeId && Json.bool(old, "current", false)) {
                    old.addProperty("current", false);
                    old.addProperty("updateTime", state.now());
                }
            }
            p.addProperty("traineeId", traineeId);
            p.addProperty("current", true);
        }
        p.addProperty("name", name);
        p.addProperty("description", description);
        p.addProperty("status", 1);
        p.addProperty("repeatTimes", 1);
        p.add("workouts", workouts);
        programs.add(p);
        touch(p);
        return p;
    }

    /** POST /api/program/new/{traineeId}: a new, empty current program (the old one goes to the history). */
    private Json.Reply createProgram(StubServer.Call c) {
        JsonObject t = trainee(c.pathLong(1), c.session.accountId);
        if (t == null) {
            return Json.fail(NOT_YOURS);
        }
        return Json.ok(programJson(newProgram(c.session.accountId, c.pathLong(1), Json.str(t, "name", "") + "的训练计划", "", new JsonArray())));
    }

    /** POST /api/program/{traineeId}/newProgramCopyFrom/{programId}: a new current program from a template or a history program. */
    private Json.Reply newProgramCopyFrom(StubServer.Call c) {
        long me = c.session.accountId;
        if (trainee(c.pathLong(1), me) == null) {
            return Json.fail(NOT_YOURS);
        }
        JsonObject source = program(c.pathLong(2), me);
        if (source == null) {
            return Json.fail(NO_PROGRAM);
        }
        return Json.ok(programJson(newProgram(me, c.pathLong(1), Json.str(source, "name", ""),
                Json.str(source, "description", ""), copies(Json.arr(source, "workouts")))));
    }

    /** POST /api/program/{id}/copyFrom/{sourceId}: the program's workouts become copies of the source's. */
    private Json.Reply copyFrom(JsonObject p, StubServer.Call c) {
        JsonObject source = program(c.pathLong(2), c.session.accountId);
        if (source == null) {
            return Json.fail(NO_PROGRAM);
        }
        p.add("workouts", copies(Json.arr(source, "workouts")));
        p.addProperty("status", 1);
        return Json.ok(programJson(p));
    }

    private Json.Reply templates(StubServer.Call c) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : programs) {
            if (Json.bool(p, "template", false) && Json.lng(p, "ownerId", 0) == c.session.accountId && Json.lng(p, "status", 1) != 0) {
                mine.add(p);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "updateTime", 0)).reversed());
        JsonArray out = new JsonArray();
        mine.forEach(p -> out.add(programJson(p)));
        return Json.ok(out);
    }

    /** GET /api/program/newTemplate: a new, empty template of the trainer. */
    private Json.Reply newTemplate(StubServer.Call c) {
        return Json.ok(programJson(newProgram(c.session.accountId, null, "新模板", "", new JsonArray())));
    }

    private Json.Reply deleteTemplate(JsonObject p) {
        if (!Json.bool(p, "template", false)) {
            return Json.fail("只能删除模板");
        }
        p.addProperty("status", 0);
        return Json.ok(true);
    }

    /** POST /api/program/{id} {name, description} */
    private Json.Reply rename(JsonObject p, JsonObject body) {
        if (body.has("name")) {
            String name = Json.str(body, "name", "").trim();
            if (name.isEmpty()) {
                return Json.fail("请输入名称");
            }
            p.addProperty("name", name);
        }
        if (body.has("description")) {
            p.addProperty("description", Json.str(body, "description", ""));
        }
        return Json.ok(programJson(p));
    }

    private Json.Reply addWorkout(JsonObject p) {
        if (Json.lng(p, "status", 1) == 2) {
            return Json.fail("当前训练计划已完成，请点击右上角\"创建计划\"制定新计划");
        }
        JsonArray workouts = Json.arr(p, "workouts");
        JsonObject w = new JsonObject();
        w.addProperty("name", "训练" + (workouts.size() + 1));
        w.add("actions", new JsonArray());
        normalizeWorkout(w, workouts.size());
        workouts.add(w);
        p.add("workouts", workouts);
        return Json.ok(w.deepCopy());
    }

    /** POST /api/program/{id}/copyWorkouts {workouts: [the workout]}: a copy goes after the last workout. */
    private Json.Reply copyWorkouts(JsonObject p, JsonObject body) {
        JsonArray workouts = Json.arr(p, "workouts");
        JsonArray wanted = new JsonArray();
        for (JsonElement e : Json.arr(body, "workouts")) {
            JsonObject w = workout(p, Json.lng(e.getAsJsonObject(), "id", 0));
            if (w == null) {
                return Json.fail(NO_WORKOUT);
            }
            wanted.add(w);
        }
        for (JsonElement w : copies(wanted)) {
            w.getAsJsonObject().addProperty("order", workouts.size());
            workouts.add(w);
        }
        p.add("workouts", workouts);
        p.addProperty("status", 1);
        return Json.ok(programJson(p));
    }

    /** POST /api/program/{id}/workouts {toDeleteWorkouts: [ids]} */
    private Json.Reply deleteWorkouts(JsonObject p, JsonObject body) {
        JsonArray gone = Json.arr(body, "toDeleteWorkouts");
        for (JsonElement id : gone) {
            if (workout(p, id.getAsLong()) == null) {
                return Json.fail(NO_WORKOUT);
            }
        }
        JsonArray kept = new JsonArray();
        for (JsonElement w : Json.arr(p, "workouts")) {
            if (!contains(gone, Json.lng(w.getAsJsonObject(), "id", 0))) {
                w.getAsJsonObject().addProperty("order", kept.size());
                kept.add(w);
            }
        }
        p.add("workouts", kept);
        return Json.ok(programJson(p));
    }

    /** POST /api/program/{id}/sortWorkouts {orderedWorkoutIds}: the same workouts in a new order. */
    private Json.Reply sortWorkouts(JsonObject p, JsonObject body) {
        JsonArray order = Json.arr(body, "orderedWorkoutIds");
        JsonArray workouts = Json.arr(p, "workouts");
        if (order.size() != workouts.size()) {
            return Json.fail("训练列表已变化，请刷新");
        }
        JsonArray sorted = new JsonArray();
        for (JsonElement id : order) {
            JsonObject w = workout(p, id.getAsLong());
            if (w == null || sorted.contains(w)) {
                return Json.fail("训练列表已变化，请刷新");
            }
            w.addProperty("order", sorted.size());
            sorted.add(w);
        }
        p.add("workouts", sorted);
        return Json.ok(programJson(p));
    }

    /** POST /api/program/{id}/saveAsTemplate: a template of the trainer with copies of the program's workouts. */
    private Json.Reply saveAsTemplate(JsonObject p, long me) {
        if (Json.arr(p, "workouts").size() == 0) {
            return Json.fail("计划中还没有训练");
        }
        return Json.ok(programJson(newProgram(me, null, Json.str(p, "name", ""), Json.str(p, "description", ""),
                copies(Json.arr(p, "workouts")))));
    }

    /** GET /api/trainee/{traineeId}/history/programs/{page}: the trainee's earlier programs, newest first. */
    private Json.Reply historyPrograms(StubServer.Call c) {
        if (trainee(c.pathLong(1), c.session.accountId) == null) {
            return Json.fail(NOT_YOURS);
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : programs) {
            if (Json.lng(p, "traineeId", -1) == c.pathLong(1) && !Json.bool(p, "current", false) && Json.lng(p, "status", 1) != 0) {
                all.add(p);
            }
        }
        all.sort(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "updateTime", 0)).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject p : page(all, (int) c.pathLong(2), PAGE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.lng(p, "id", 0));
            o.addProperty("name", Json.str(p, "name", ""));
            o.addProperty("trainerName", trainerName(Json.lng(p, "ownerId", 0)));
            o.addProperty("updateTime", Json.lng(p, "updateTime", 0));
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("countPerPage", PAGE);
        out.addProperty("totalCount", all.size());
        out.addProperty("totalPages", pages(all.size(), PAGE));
        out.add("data", data);
        return Json.ok(out);
    }

    /** POST /api/workout/{id}/actions: one of workoutName, toUpdateActions (the whole list), toDeleteActions (ids). */
    private Json.Reply updateWorkout(JsonObject p, JsonObject w, JsonObject body) {
        if (body.has("workoutName")) {
            String name = Json.str(body, "workoutName", "").trim();
            if (name.isEmpty()) {
                return Json.fail("请输入训练名称");
            }
            w.addProperty("name", name);
        }
        if (body.has("toUpdateActions")) {
            JsonArray list = Json.arr(body, "toUpdateActions").deepCopy();
            for (JsonElement a : list) {
                if (!a.isJsonObject() || Json.str(a.getAsJsonObject(), "name", "").isEmpty()) {
                    return Json.fail("动作数据错误");
                }
                normalizeAction(a.getAsJsonObject());
            }
            w.add("actions", list);
        }
        if (body.has("toDeleteActions")) {
            JsonArray gone = Json.arr(body, "toDeleteActions");
            JsonArray kept = new JsonArray();
            Json.arr(w, "actions").forEach(a -> {
                if (!contains(gone, Json.lng(a.getAsJsonObject(), "id", 0))) {
                    kept.add(a);
                }
            });
            w.add("actions", kept);
        }
        w.addProperty("updatedTime", state.now());
        return Json.ok(w.deepCopy());
    }

    // ---- the workout a trainer runs with a trainee --------------------------------------------

    private JsonObject log(long id, long me) {
        JsonObject l = state.row("workoutLogs", id);
        return l != null && Json.lng(l, "trainerId", 0) == me ? l : null;
    }

    private JsonObject liveLog(long id, long me) {
        JsonObject l = log(id, me);
        return l != null && "inProgress".equals(Json.str(l, "status")) ? l : null;
    }

    /**
     * The log, program and workout of a path's /{workoutId}/{logId}: null where the trainer has no such workout in
     * progress; the workout is null where its program no longer holds it.
     */
    private JsonObject[] liveWorkout(StubServer.Call c) {
        JsonObject l = liveLog(c.pathLong(2), c.session.accountId);
        if (l == null || Json.lng(l, "workoutId", 0) != c.pathLong(1)) {
            return null;
        }
        JsonObject p = program(Json.lng(l, "programId", 0), c.session.accountId);
        return new JsonObject[]{l, p, p == null ? null : workout(p, c.pathLong(1))};
    }

    /** The set log with this id among the trainer's workouts in progress, with its log. */
    private JsonObject[] set(long setId, long me) {
        for (JsonObject l : logs) {
            if (Json.lng(l, "trainerId", 0) != me || !"inProgress".equals(Json.str(l, "status"))) {
                continue;
            }
            for (JsonElement e : Json.arr(l, "actionLogs")) {
                if (Json.lng(e.getAsJsonObject(), "id", 0) == setId) {
                    return new JsonObject[]{l, e.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** Each of these set ids is a set of the trainer's workouts in progress. */
    private boolean allSets(JsonArray setIds, long me) {
        for (JsonElement id : setIds) {
            if (set(id.getAsLong(), me) == null) {
                return false;
            }
        }
        return true;
    }

    private JsonObject newSet(JsonObject action) {
        JsonObject s = new JsonObject();
        s.addProperty("id", state.nextId());
        s.addProperty("actionId", Json.lng(action, "id", 0));
        s.addProperty("actionName", Json.str(action, "name", ""));
        s.addProperty("number", Json.lng(action, "number", 0));
        s.addProperty("weight", Json.dbl(action, "weight", 0));
        s.addProperty("heartRate", 0);
        s.addProperty("unit", Json.str(action, "unit", ""));
        s.addProperty("weightUnit", Json.str(action, "weightUnit", "千克"));
        s.addProperty("comment", "");
        s.addProperty("completed", false);
        return s;
    }

    private static JsonArray setIds(JsonObject log) {
        JsonArray ids = new JsonArray();
        Json.arr(log, "actionLogs").forEach(s -> ids.add(Json.lng(s.getAsJsonObject(), "id", 0)));
        return ids;
    }

    /**
     * POST /api/wx/workout/{workoutId}/{traineeId}/trainer/start: a log with one set per group, in the order
     * they are done (action by action; in rounds for a round workout), as the app lists them.
     */
    private Json.Reply startWorkout(StubServer.Call c) {
        long me = c.session.accountId;
        long traineeId = c.pathLong(2);
        JsonObject p = programOfWorkout(c.pathLong(1), me);
        if (p == null || Json.lng(p, "traineeId", -1) != traineeId || !Json.bool(p, "current", false)) {
            return Json.fail(NO_WORKOUT);
        }
        JsonObject w = workout(p, c.pathLong(1));
        if (Json.lng(w, "status", 0) == 1) {
            return Json.fail("该训练已完成");
        }
        List<JsonObject> acts = new ArrayList<>();
        Json.arr(w, "actions").forEach(a -> acts.add(a.getAsJsonObject()));
        if (acts.isEmpty()) {
            return Json.fail("请添加训练动作");
        }
        JsonArray sets = new JsonArray();
        long rounds = acts.stream().mapToLong(a -> Json.lng(a, "group", 1)).max().orElse(0);
        if (Json.lng(w, "workoutType", 0) == 1) {
            for (int j = 0; j < rounds; j++) {
                for (JsonObject a : acts) {
                    if (Json.lng(a, "group", 1) > j) {
                        sets.add(newSet(a));
                    }
                }
            }
        } else {
            for (JsonObject a : acts) {
                for (int j = 0; j < Json.lng(a, "group", 1); j++) {
                    sets.add(newSet(a));
                }
            }
        }
        logs.removeIf(l -> Json.lng(l, "workoutId", 0) == Json.lng(w, "id", 0) && Json.lng(l, "trainerId", 0) == me
                && "inProgress".equals(Json.str(l, "status")));
        JsonObject l = new JsonObject();
        l.addProperty("id", state.nextId());
        l.addProperty("trainerId", me);
        l.addProperty("traineeId", traineeId);
        l.addProperty("programId", Json.lng(p, "id", 0));
        l.addProperty("programName", Json.str(p, "name", ""));
        l.addProperty("workoutId", Json.lng(w, "id", 0));
        l.addProperty("workoutName", Json.str(w, "name", ""));
        l.addProperty("isDemo", Json.bool(c.body, "isDemo", false));
        l.addProperty("status", "inProgress");
        l.addProperty("createTime", state.now());
        l.addProperty("updateTime", state.now());
        l.add("actionLogs", sets);
        logs.add(l);
        JsonObject out = new JsonObject();
        out.addProperty("id", Json.lng(l, "id", 0));
        out.addProperty("workoutCompletionLogId", Json.lng(l, "id", 0));
        out.add("workoutActionLogIds", setIds(l));
        return Json.ok(out);
    }

    /** PUT /api/wx/workout/actionLog/batch and /actionLog/{id}: what the trainee did in these sets (they count as done). */
    private Json.Reply record(StubServer.Call c, JsonArray updates) {
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonElement e : updates) {
            JsonObject u = e.getAsJsonObject();
            JsonObject[] s = set(Json.lng(u, "actionLogId", 0), c.session.accountId);
            if (s == null) {
                return Json.fail(NO_LOG);
            }
            if (Json.dbl(u, "weight", 0) >= 1000 || Json.lng(u, "number", 0) < 0 || Json.lng(u, "heartRate", 0) < 0) {
                return Json.fail("数据不合理，请检查");
            }
            found.add(s);
        }
        for (int i = 0; i < found.size(); i++) {
            JsonObject u = updates.get(i).getAsJsonObject();
            JsonObject s = found.get(i)[1];
            s.addProperty("number", Json.lng(u, "number", Json.lng(s, "number", 0)));
            s.addProperty("weight", Json.dbl(u, "weight", Json.dbl(s, "weight", 0)));
            s.addProperty("heartRate", Json.lng(u, "heartRate", 0));
            s.addProperty("completed", true);
            found.get(i)[0].addProperty("updateTime", state.now());
        }
        return Json.ok(true);
    }

    /** POST /api/wx/workout/{workoutId}/{logId}/addActions/new {actions, orderIndex}: actions added to the workout, one set each. */
    private Json.Reply addLiveActions(StubServer.Call c) {
        JsonObject[] live = liveWorkout(c);
        if (live == null || live[2] == null) {
            return Json.fail(live == null ? NO_LOG : NO_WORKOUT);
        }
        JsonObject l = live[0];
        JsonObject p = live[1];
        JsonObject w = live[2];
        JsonArray list = Json.arr(w, "actions");
        int at = (int) Math.max(0, Math.min(list.size(), Json.lng(c.body, "orderIndex", list.size())));
        JsonArray actionIds = new JsonArray();
        JsonArray setIds = new JsonArray();
        List<JsonElement> all = new ArrayList<>();
        list.forEach(all::add);
        for (JsonElement e : Json.arr(c.body, "actions")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("id");
            normalizeAction(a);
            a.addProperty("group", 1);
            all.add(at++, a);
            JsonObject s = newSet(a);
            Json.arr(l, "actionLogs").add(s);
            actionIds.add(Json.lng(a, "id", 0));
            setIds.add(Json.lng(s, "id", 0));
        }
        JsonArray updated = new JsonArray();
        all.forEach(updated::add);
        w.add("actions", updated);
        touch(p);
        JsonObject out = new JsonObject();
        out.add("actionIds", actionIds);
        out.add("actionLogIds", setIds);
        return Json.ok(out);
    }

    /** POST /api/wx/workout/{workoutId}/{logId}/addActionGroup {position, actionId}: one more set at the (1-based) position; answers every set's id. */
    private Json.Reply addSet(StubServer.Call c) {
        JsonObject[] live = liveWorkout(c);
        if (live == null || live[2] == null) {
            return Json.fail(live == null ? NO_LOG : NO_WORKOUT);
        }
        JsonObject l = live[0];
        JsonObject w = live[2];
        JsonObject action = null;
        for (JsonElement a : Json.arr(w, "actions")) {
            if (Json.lng(a.getAsJsonObject(), "id", 0) == Json.lng(c.body, "actionId", 0)) {
                action = a.getAsJsonObject();
            }
        }
        if (action == null) {
            return Json.fail("动作不存在");
        }
        JsonArray sets = Json.arr(l, "actionLogs");
        int at = (int) Math.max(0, Math.min(sets.size(), Json.lng(c.body, "position", sets.size() + 1) - 1));
        List<JsonElement> all = new ArrayList<>();
        sets.forEach(all::add);
        all.add(at, newSet(action));
        JsonArray updated = new JsonArray();
        all.forEach(updated::add);
        l.add("actionLogs", updated);
        return Json.ok(setIds(l));
    }

    /** DELETE /api/wx/workout/{setId}/deleteAction and POST /api/wx/workout/deleteActions {workoutActionLogIds} */
    private Json.Reply deleteSets(StubServer.Call c, JsonArray ids) {
        if (!allSets(ids, c.session.accountId)) {
            return Json.fail(NO_LOG);
        }
        for (JsonElement id : ids) {
            JsonObject l = set(id.getAsLong(), c.session.accountId)[0];
            JsonArray kept = new JsonArray();
            Json.arr(l, "actionLogs").forEach(s -> {
                if (Json.lng(s.getAsJsonObject(), "id", 0) != id.getAsLong()) {
                    kept.add(s);
                }
            });
            l.add("actionLogs", kept);
        }
        return Json.ok(true);
    }

    /** POST /api/wx/workout/batch/saveComment {comment, workoutActionLogIds} */
    private Json.Reply commentSets(StubServer.Call c) {
        JsonArray ids = Json.arr(c.body, "workoutActionLogIds");
        if (!allSets(ids, c.session.accountId)) {
            return Json.fail(NO_LOG);
        }
        for (JsonElement id : ids) {
            set(id.getAsLong(), c.session.accountId)[1].addProperty("comment", Json.str(c.body, "comment", ""));
        }
        return Json.ok(true);
    }

    /** PUT /api/wx/workout/{programId}/{workoutId}/completed {isDemo, id: the log}: the workout is done; the program when all are. */
    private Json.Reply completeWorkout(StubServer.Call c) {
        long me = c.session.accountId;
        JsonObject l = liveLog(Json.lng(c.body, "id", 0), me);
        if (l == null || Json.lng(l, "programId", 0) != c.pathLong(1) || Json.lng(l, "workoutId", 0) != c.pathLong(2)) {
            return Json.fail(NO_LOG);
        }
        JsonObject p = program(c.pathLong(1), me);
        JsonObject w = p == null ? null : workout(p, c.pathLong(2));
        if (w == null) {
            return Json.fail(NO_WORKOUT);
        }
        l.addProperty("status", "completed");
        l.addProperty("updateTime", state.now());
        w.addProperty("status", 1);
        w.addProperty("workoutLogId", Json.lng(l, "id", 0));
        w.addProperty("updatedTime", state.now());
        boolean all = true;
        for (JsonElement e : Json.arr(p, "workouts")) {
            all &= Json.lng(e.getAsJsonObject(), "status", 0) == 1;
        }
        if (all) {
            p.addProperty("status", 2);
        }
        touch(p);
        return Json.ok(true);
    }

    /** PUT /api/wx/workout/log/{logId}/feeling/{1-3}, body: the trainer's words (a JSON string) */
    private Json.Reply feeling(StubServer.Call c) {
        JsonObject l = log(c.pathLong(1), c.session.accountId);
        if (l == null || !"completed".equals(Json.str(l, "status"))) {
            return Json.fail(NO_LOG);
        }
        int feeling = (int) c.pathLong(2);
        if (feeling < 1 || feeling > 3) {
            return Json.fail("请选择训练感受");
        }
        String words = c.json != null && c.json.isJsonPrimitive() ? c.json.getAsString().trim() : "";
        l.addProperty("feeling", feeling);
        l.addProperty("feedback", words);
        l.addProperty("updateTime", state.now());
        JsonObject p = state.row("programs", Json.lng(l, "programId", 0));
        JsonObject w = p == null ? null : workout(p, Json.lng(l, "workoutId", 0));
        if (w != null) {
            w.addProperty("feeling", feeling);
            w.addProperty("feedback", words);
            touch(p);
        }
        return Json.ok(true);
    }

    // ---- the training history ----------------------------------------------------------------

    private static boolean allDone(JsonObject log) {
        for (JsonElement s : Json.arr(log, "actionLogs")) {
            if (!Json.bool(s.getAsJsonObject(), "completed", false)) {
                return false;
            }
        }
        return true;
    }

    /** GET /api/trainee/{traineeId}/completed/history/{page}/{size}: his completed workouts, newest first. */
    private Json.Reply history(StubServer.Call c) {
        if (trainee(c.pathLong(1), c.session.accountId) == null) {
            return Json.fail(NOT_YOURS);
        }
        int size = (int) Math.max(1, c.pathLong(3));
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject l : logs) {
            if (Json.lng(l, "traineeId", 0) == c.pathLong(1) && "completed".equals(Json.str(l, "status"))) {
                done.add(l);
            }
        }
        done.sort(Comparator.comparingLong((JsonObject l) -> Json.lng(l, "updateTime", 0)).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject l : page(done, (int) c.pathLong(2), size)) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "programId", "programName", "workoutId", "workoutName", "isDemo", "feeling", "createTime", "updateTime"}) {
                if (l.has(key)) {
                    o.add(key, l.get(key));
                }
            }
            o.addProperty("actionCount", aggregate(l).size());
            o.addProperty("status", allDone(l) ? "全部完成" : "部分完成");
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalItems", done.size());
        out.addProperty("totalPages", pages(done.size(), size));
        out.add("workoutLogs", items);
        return Json.ok(out);
    }

    /** The sets of a log, one row per action in the order first done, with how many sets were done and the best of them. */
    private List<JsonObject> aggregate(JsonObject log) {
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : Json.arr(log, "actionLogs")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject r = rows.computeIfAbsent(Json.lng(s, "actionId", 0), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", Json.lng(s, "id", 0));
                o.addProperty("actionId", k);
                o.addProperty("actionName", Json.str(s, "actionName", ""));
                o.addProperty("group", 0);
                o.addProperty("completedGroup", 0);
                o.addProperty("heartRate", 0);
                o.addProperty("unit", Json.str(s, "unit", ""));
                o.addProperty("weightUnit", Json.str(s, "weightUnit", ""));
                o.addProperty("number", Json.lng(s, "number", 0));
                o.addProperty("weight", Json.dbl(s, "weight", 0));
                o.addProperty("createdTs", Json.lng(log, "createTime", 0));
                o.addProperty("updatedTs", Json.lng(log, "updateTime", 0));
                return o;
            });
            r.addProperty("group", Json.lng(r, "group", 0) + 1);
            if (Json.bool(s, "completed", false)) {
                // the row shows the best set done: the heaviest, then the most reps
                long done = Json.lng(r, "completedGroup", 0);
                double weight = Json.dbl(s, "weight", 0);
                if (done == 0 || weight > Json.dbl(r, "weight", 0)
                        || weight == Json.dbl(r, "weight", 0) && Json.lng(s, "number", 0) > Json.lng(r, "number", 0)) {
                    r.addProperty("number", Json.lng(s, "number", 0));
                    r.addProperty("weight", weight);
                }
                r.addProperty("completedGroup", done + 1);
                r.addProperty("heartRate", Math.max(Json.lng(r, "heartRate", 0), Json.lng(s, "heartRate", 0)));
            }
            if (!Json.str(s, "comment", "").isEmpty()) {
                r.addProperty("comment", Json.str(s, "comment", ""));
            }
            r.addProperty("isCompleted", Json.lng(r, "completedGroup", 0) == Json.lng(r, "group", 0));
        }
        return new ArrayList<>(rows.values());
    }

    /** GET /api/workout/completion/{logId}/detail */
    private Json.Reply historyDetail(StubServer.Call c) {
        JsonObject l = state.row("workoutLogs", c.pathLong(1));
        if (l == null || !"completed".equals(Json.str(l, "status")) || trainee(Json.lng(l, "traineeId", 0), c.session.accountId) == null) {
            return Json.fail(NO_LOG);
        }
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "workoutId", "programId", "programName", "workoutName", "feedback"}) {
            if (l.has(key)) {
                o.add(key, l.get(key));
            }
        }
        o.addProperty("createdTs", Json.lng(l, "createTime", 0));
        o.addProperty("updatedTs", Json.lng(l, "updateTime", 0));
        o.addProperty("feeling", Json.lng(l, "feeling", 0));
        o.addProperty("status", allDone(l) ? 1 : 0);
        long sum = 0;
        int counted = 0;
        for (JsonElement s : Json.arr(l, "actionLogs")) {
            long rate = Json.lng(s.getAsJsonObject(), "heartRate", 0);
            sum += rate;
            counted += rate > 0 ? 1 : 0;
        }
        o.addProperty("heartRate", counted == 0 ? 0 : sum / counted);
        JsonArray rows = new JsonArray();
        aggregate(l).forEach(rows::add);
        o.add("workoutActionLogDetails", rows);
        return Json.ok(o);
    }

    // ---- training classes and homework -------------------------------------------------------

    private int classStatus(JsonObject k) {
        LocalDate today = state.today();
        if (today.isBefore(LocalDate.parse(Json.str(k, "startDate")))) {
            return 0;
        }
        return today.isAfter(LocalDate.parse(Json.str(k, "endDate"))) ? 2 : 1;
    }

    private JsonObject classJson(JsonObject k) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "centerId", "name", "personCount", "planCount", "relatedCourseId", "relatedCourseName", "remark"}) {
            if (k.has(key)) {
                o.add(key, k.get(key));
            }
        }
        o.addProperty("startDate", state.millis(LocalDate.parse(Json.str(k, "startDate"))));
        o.addProperty("endDate", state.millis(LocalDate.parse(Json.str(k, "endDate"))));
        int status = classStatus(k);
        o.addProperty("status", status);
        o.addProperty("statusStr", CLASS_STATUS[status]);
        o.addProperty("realPersonCount", Json.arr(k, "traineeIds").size());
        List<String> names = new ArrayList<>();
        Json.arr(k, "trainerIds").forEach(id -> names.add(trainerName(id.getAsLong())));
        o.addProperty("trainerNames", String.join("、", names));
        return o;
    }

    /** A class of the center that the trainer teaches. */
    private JsonObject trainingClass(long id, long me) {
        JsonObject k = state.row("trainingClasses", id);
        return k != null && state.inCenter(Json.lng(k, "centerId", 0)) && contains(Json.arr(k, "trainerIds"), me) ? k : null;
    }

    /** GET /api/trainingApi/{centerId}/myClasses/{status, -1 for all}/{page}: the classes the trainer teaches, 20 a page. */
    private Json.Reply myClasses(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        long status = c.pathLong(2);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject k : classes) {
            if (trainingClass(Json.lng(k, "id", 0), c.session.accountId) != null && (status == -1 || classStatus(k) == status)) {
                mine.add(k);
            }
        }
        JsonArray out = new JsonArray();
        page(mine, (int) c.pathLong(3), 20).forEach(k -> out.add(classJson(k)));
        return Json.ok(out);
    }

    private List<JsonObject> homeworkOf(long classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : homework) {
            if (Json.lng(h, "classId", 0) == classId) {
                out.add(h);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject h) -> Json.lng(h, "createTime", 0)).reversed());
        return out;
    }

    private List<JsonObject> handIns(long homeworkId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject th : traineeHomework) {
            if (Json.lng(th, "homeworkId", 0) == homeworkId) {
                out.add(th);
            }
        }
        return out;
    }

    /** The trainee's card as a class's trainee list shows it: the first one in force, else his first. */
    private JsonObject classTrainee(JsonObject k, long traineeId) {
        JsonObject o = new JsonObject();
        JsonObject t = state.row("trainees", traineeId);
        o.addProperty("traineeId", traineeId);
        o.addProperty("traineeName", traineeName(traineeId));
        o.addProperty("phone", t == null ? "" : Json.str(t, "phone", ""));
        o.addProperty("photo", t == null ? "" : Json.str(t, "photo", ""));
        o.addProperty("completedCount", Json.lng(Json.obj(k, "completedCounts"), String.valueOf(traineeId), 0));
        JsonObject card = null;
        for (JsonObject cd : state.table("cards")) {
            if (Json.lng(cd, "traineeId", 0) == traineeId && (card == null || "active".equals(Json.str(cd, "status")) && !"active".equals(Json.str(card, "status")))) {
                card = cd;
            }
        }
        o.addProperty("courseSaleType", 11);
        o.addProperty("membershipCardStatusStr", "");
        o.addProperty("cardType", 0);
        if (card != null) {
            String type = Json.str(card, "cardType", "");
            o.addProperty("cardId", Json.lng(card, "id", 0));
            o.addProperty("cardName", Json.str(card, "cardName", ""));
            o.addProperty("cardType", type.equals("times") ? 4 : type.equals("stored") ? 5 : 3);
            o.addProperty("remainCount", Json.lng(card, "remain", 0));
            o.addProperty("remainAmount", Json.dbl(card, "remain", 0));
            LocalDate end = LocalDate.parse(Json.str(card, "endDate"));
            o.addProperty("remainDays", Math.max(0, end.toEpochDay() - state.today().toEpochDay()));
            o.addProperty("membershipCardStatusStr", end.isBefore(state.today()) || "expired".equals(Json.str(card, "status")) ? "已过期"
                    : "paused".equals(Json.str(card, "status")) ? "已停卡" : "正常");
        }
        return o;
    }

    /** GET /api/trainingApi/{centerId}/trainingClassDetail/{classId}?isOnlyMine=: the class, its trainees and homework (only the trainer's own). */
    private Json.Reply classDetail(StubServer.Call c) {
        long me = c.session.accountId;
        JsonObject k = state.inCenter(c.pathLong(1)) ? trainingClass(c.pathLong(2), me) : null;
        if (k == null) {
            return Json.fail(NO_CLASS);
        }
        JsonArray trainees = new JsonArray();
        Json.arr(k, "traineeIds").forEach(id -> trainees.add(classTrainee(k, id.getAsLong())));
        JsonArray list = new JsonArray();
        for (JsonObject h : homeworkOf(c.pathLong(2))) {
            if (c.queryFlag("isOnlyMine") && Json.lng(h, "trainerId", 0) != me) {
                continue;
            }
            List<JsonObject> ins = handIns(Json.lng(h, "id", 0));
            JsonObject o = new JsonObject();
            o.addProperty("homeworkId", Json.lng(h, "id", 0));
            o.addProperty("homeworkName", Json.str(h, "name", ""));
            o.addProperty("trainerId", Json.lng(h, "trainerId", 0));
            o.addProperty("trainerName", trainerName(Json.lng(h, "trainerId", 0)));
            o.addProperty("createTime", Json.lng(h, "createTime", 0));
            o.addProperty("createTimeStr", timeStr(Json.lng(h, "createTime", 0)));
            o.addProperty("personCount", ins.size());
            o.addProperty("completedCount", ins.stream().filter(th -> Json.lng(th, "status", 1) >= 3).count());
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("trainingClass", classJson(k));
        out.add("trainees", trainees);
        out.add("homework", list);
        return Json.ok(out);
    }

    /** GET /api/trainingApi/coursePlan/homework/{centerId}/trainee/{classId}: the trainees a homework can go to. */
    private Json.Reply classTrainees(StubServer.Call c) {
        JsonObject k = state.inCenter(c.pathLong(1)) ? trainingClass(c.pathLong(2), c.session.accountId) : null;
        if (k == null) {
            return Json.fail(NO_CLASS);
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : Json.arr(k, "traineeIds")) {
            JsonObject row = classTrainee(k, id.getAsLong());
            JsonObject o = new JsonObject();
            for (String key : new String[]{"traineeId", "traineeName", "phone", "photo"}) {
                o.add(key, row.get(key));
            }
            o.add("cards", new JsonArray());
            out.add(o);
        }
        return Json.ok(out);
    }

    /** POST /api/trainingApi/coursePlan/homework/{centerId}/save/{classId}: CoursePlanHomework {name, content, traineeIds, materials} */
    private Json.Reply saveHomework(StubServer.Call c) {
        long me = c.session.accountId;
        JsonObject k = state.inCenter(c.pathLong(1)) ? trainingClass(c.pathLong(2), me) : null;
        if (k == null) {
            return Json.fail(NO_CLASS);
        }
        if (Json.str(c.body, "name", "").trim().isEmpty()) {
            return Json.fail("请输入作业名称");
        }
        JsonArray traineeIds = Json.arr(c.body, "traineeIds");
        if (traineeIds.size() == 0) {
            return Json.fail("请选择会员");
        }
        if (Json.str(c.body, "content", "").trim().isEmpty()) {
            return Json.fail("请输入内容");
        }
        for (JsonElement id : traineeIds) {
            if (!contains(Json.arr(k, "traineeIds"), id.getAsLong())) {
                return Json.fail(traineeName(id.getAsLong()) + "不在该班级");
            }
        }
        JsonArray files = Json.arr(c.body, "materials");
        if (files.size() > 6) {
            return Json.fail("最多添加6个附件");
        }
        JsonObject h = new JsonObject();
        h.addProperty("id", state.nextId());
        h.addProperty("classId", c.pathLong(2));
        h.addProperty("trainerId", me);
        h.addProperty("name", Json.str(c.body, "name", "").trim());
        h.addProperty("content", Json.str(c.body, "content", "").trim());
        h.add("materials", files);
        h.addProperty("createTime", state.now());
        homework.add(h);
        for (JsonElement id : traineeIds) {
            JsonObject th = new JsonObject();
            th.addProperty("id", state.nextId());
            th.addProperty("homeworkId", Json.lng(h, "id", 0));
            th.addProperty("traineeId", id.getAsLong());
            th.addProperty("status", 1);
            th.add("comments", new JsonArray());
            traineeHomework.add(th);
        }
        return Json.ok(new JsonPrimitive(Json.lng(h, "id", 0)));
    }

    /** A homework of a class the trainer teaches. */
    private JsonObject homework(long id, long me) {
        JsonObject h = state.row("homework", id);
        return h != null && trainingClass(Json.lng(h, "classId", 0), me) != null ? h : null;
    }

    /** GET /api/trainingApi/coursePlan/homework/{centerId}/{homeworkId}: the homework and its trainees by what they handed in. */
    private Json.Reply homeworkDetail(StubServer.Call c) {
        JsonObject h = state.inCenter(c.pathLong(1)) ? homework(c.pathLong(2), c.session.accountId) : null;
        if (h == null) {
            return Json.fail(NO_HOMEWORK);
        }
        JsonObject hw = new JsonObject();
        hw.addProperty("id", Json.lng(h, "id", 0));
        hw.addProperty("name", Json.str(h, "name", ""));
        hw.addProperty("content", Json.str(h, "content", ""));
        hw.add("materials", Json.arr(h, "materials"));
        hw.addProperty("createTimeStr", timeStr(Json.lng(h, "createTime", 0)));
        hw.addProperty("trainerId", Json.lng(h, "trainerId", 0));
        hw.addProperty("trainerName", trainerName(Json.lng(h, "trainerId", 0)));
        JsonArray traineeIds = new JsonArray();
        JsonArray pending = new JsonArray();
        JsonArray revised = new JsonArray();
        JsonArray uncommitted = new JsonArray();
        for (JsonObject th : handIns(Json.lng(h, "id", 0))) {
            long traineeId = Json.lng(th, "traineeId", 0);
            traineeIds.add(traineeId);
            JsonObject t = state.row("trainees", traineeId);
            JsonObject o = new JsonObject();
            o.addProperty("traineeHomeworkId", Json.lng(th, "id", 0));
            o.addProperty("traineeId", traineeId);
            o.addProperty("traineeName", traineeName(traineeId));
            o.addProperty("traineePhone", t == null ? "" : Json.str(t, "phone", ""));
            o.addProperty("traineePhoto", t == null ? "" : Json.str(t, "photo", ""));
            long status = Json.lng(th, "status", 1);
            o.addProperty("status", status);
            (status == 2 ? pending : status >= 3 ? revised : uncommitted).add(o);
        }
        hw.add("traineeIds", traineeIds);
        JsonObject out = new JsonObject();
        out.add("homework", hw);
        out.add("pending", pending);
        out.add("revised", revised);
        out.add("uncommitted", uncommitted);
        return Json.ok(out);
    }

    /** A trainee's homework of a class the trainer teaches. */
    private JsonObject handIn(long id, long me) {
        JsonObject th = state.row("traineeHomework", id);
        return th != null && homework(Json.lng(th, "homeworkId", 0), me) != null ? th : null;
    }

    /** GET /api/trainingApi/coursePlan/traineeHomework/{centerId}/{id}: what the trainee handed in, and the comments on it. */
    private Json.Reply traineeHomeworkDetail(StubServer.Call c) {
        JsonObject th = state.inCenter(c.pathLong(1)) ? handIn(c.pathLong(2), c.session.accountId) : null;
        if (th == null) {
            return Json.fail(NO_HOMEWORK);
        }
        long traineeId = Json.lng(th, "traineeId", 0);
        JsonObject t = state.row("trainees", traineeId);
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.lng(th, "id", 0));
        o.addProperty("traineeId", traineeId);
        o.addProperty("traineeName", traineeName(traineeId));
        o.addProperty("traineePhoto", t == null ? "" : Json.str(t, "photo", ""));
        o.addProperty("status", Json.lng(th, "status", 1));
        o.addProperty("notesContent", Json.str(th, "notesContent", ""));
        o.addProperty("notesTimeStr", th.has("notesTime") ? timeStr(Json.lng(th, "notesTime", 0)) : "");
        o.addProperty("approveTimeStr", th.has("approveTime") ? timeStr(Json.lng(th, "approveTime", 0)) : "");
        o.add("materials", Json.arr(th, "materials"));
        JsonArray comments = new JsonArray();
        for (JsonElement e : Json.arr(th, "comments")) {
            JsonObject cm = e.getAsJsonObject();
            JsonObject x = new JsonObject();
            x.addProperty("id", Json.lng(cm, "id", 0));
            boolean byTrainer = cm.has("trainerId");
            if (byTrainer) {
                x.addProperty("trainerId", Json.lng(cm, "trainerId", 0));
                x.addProperty("trainerName", trainerName(Json.lng(cm, "trainerId", 0)));
            }
            x.addProperty("traineeId", traineeId);
            x.addProperty("traineeName", traineeName(traineeId));
            x.addProperty("flagType", byTrainer ? 1 : 0);
            x.addProperty("comment", Json.str(cm, "comment", ""));
            x.add("photos", Json.arr(cm, "photos"));
            x.addProperty("createTimeStr", timeStr(Json.lng(cm, "createTime", 0)));
            comments.add(x);
        }
        JsonObject out = new JsonObject();
        out.add("traineeHomework", o);
        out.add("comment", comments);
        return Json.ok(out);
    }

    /** POST /api/trainingApi/coursePlan/traineeHomework/{centerId}/review/{3 send back | 4 done}/{id}: only a handed-in homework. */
    private Json.Reply review(StubServer.Call c) {
        JsonObject th = state.inCenter(c.pathLong(1)) ? handIn(c.pathLong(3), c.session.accountId) : null;
        if (th == null) {
            return Json.fail(NO_HOMEWORK);
        }
        long status = c.pathLong(2);
        if (status != 3 && status != 4) {
            return Json.fail("批改结果错误");
        }
        long now = Json.lng(th, "status", 1);
        if (now != 2) {
            return Json.fail(now == 1 ? "学员尚未提交该作业" : "该作业已批改");
        }
        th.addProperty("status", status);
        th.addProperty("approveTime", state.now());
        return Json.ok(true);
    }

    /** POST /api/trainingApi/coursePlan/traineeHomework/{centerId}/comment/{id}: CoursePlanComment {comment, photos} */
    private Json.Reply comment(StubServer.Call c) {
        JsonObject th = state.inCenter(c.pathLong(1)) ? handIn(c.pathLong(2), c.session.accountId) : null;
        if (th == null) {
            return Json.fail(NO_HOMEWORK);
        }
        String text = Json.str(c.body, "comment", "").trim();
        if (text.isEmpty()) {
            return Json.fail("请输入内容");
        }
        JsonObject cm = new JsonObject();
        cm.addProperty("id", state.nextId());
        cm.addProperty("trainerId", c.session.accountId);
        cm.addProperty("comment", text);
        cm.add("photos", Json.arr(c.body, "photos"));
        cm.addProperty("createTime", state.now());
        JsonArray comments = Json.arr(th, "comments");
        comments.add(cm);
        th.add("comments", comments);
        return Json.ok(new JsonPrimitive(Json.lng(cm, "id", 0)));
    }

    /** POST /api/coursePlan/material/{centerId}/{folder, -1 for the top} {keyword}: a folder's materials, or every file whose name has the keyword. */
    private Json.Reply materials(StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        String keyword = Json.str(c.body, "keyword", "").trim();
        JsonArray out = new JsonArray();
        for (JsonObject m : materials) {
            boolean match = keyword.isEmpty() ? Json.lng(m, "parentId", -1) == c.pathLong(2)
                    : Json.lng(m, "fileType", 0) != 0 && (Json.str(m, "fileName", "") + Json.str(m, "materialName", "")).contains(keyword);
            if (match) {
                out.add(m.deepCopy());
            }
        }
        return Json.ok(out);
    }
}

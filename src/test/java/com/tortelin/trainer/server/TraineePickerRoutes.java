package com.tortelin.trainer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Paths;

/**
 * For the club tests only: the member and prospect lists that SelectTraineeActivity reads (the
 * members area's routes, issue 15), answered from the seeded roster while that area has none. Routes
 * added here come after the areas' own, so the members area's routes answer once it has them.
 */
public final class TraineePickerRoutes {
    private TraineePickerRoutes() {
    }

    public static void add(StubServer server) throws IOException {
        JsonArray trainees = Json.arr(StubServer.readSeed(Paths.get(StubServer.SEED_FILE)), "trainees");
        server.route("POST", "/api/trainerApp/trainee/member/list/v2", StubServer.Access.SESSION, c -> roster(trainees, c, true));
        server.route("POST", "/api/trainerApp/trainee/proposedMember/list", StubServer.Access.SESSION, c -> roster(trainees, c, false));
    }

    private static Json.Reply roster(JsonArray trainees, StubServer.Call c, boolean members) {
        JsonArray out = new JsonArray();
        for (JsonElement e : trainees) {
            JsonObject t = e.getAsJsonObject();
            if (Json.lng(t, "trainerId", 0) == c.session.accountId && Json.bool(t, "member", false) == members) {
                JsonObject v = new JsonObject();
                v.addProperty("id", Json.lng(t, "id", 0));
                v.addProperty("name", Json.str(t, "name"));
                v.addProperty("phone", Json.str(t, "phone"));
                v.addProperty("flag", 0);
                out.add(v);
            }
        }
        return Json.ok(out);
    }
}

/*
 * Stand-in for the app's server (which can't be had here): its common route that signs a stored file's address,
 * GET /api/fitnessCenter/common/{centerId}/signedUrl?videoUrl=... (asked by VideoPlayActivity through
 * VideoManager.getCommonVideoPath before it plays a video that the app keeps by its storage address). The file
 * must be one that the file storage stand-in (OssStorage) holds; the answer's data is its address signed as
 * the store's own links are. Registered from StubServer.
 */
package com.tortelin.trainer.server;

import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.util.regex.Matcher;

final class CommonArea {
    private final ServerState state;

    CommonArea(ServerState state) {
        this.state = state;
    }

    void routes(StubServer server) {
        server.route("GET", "/api/fitnessCenter/common/(\\d+)/signedUrl", StubServer.Access.SESSION,
                c -> signedUrl(server, c));
    }

    /** data: the stored file that videoUrl names, its address signed for half an hour (in the bucket it was stored in). */
    private Json.Reply signedUrl(StubServer server, StubServer.Call c) {
        if (!state.inCenter(c.pathLong(1))) {
            return StubServer.notYourCenter();
        }
        String url = c.query.getOrDefault("videoUrl", "");
        Matcher object = OssStorage.OBJECT.matcher(server.holds(url) ? URI.create(url).getPath() : "");
        if (state.ossAKConfig == null || !object.matches()) {
            return Json.fail("视频不存在");
        }
        return Json.ok(new JsonPrimitive(OssStorage.signedUrl(state.ossAKConfig.get(), object.group(1), object.group(2),
                state.now() / 1000 + 1800)));
    }
}

/*
 * Sends the comment requests (list, save and delete) to fixed /api/comments paths, with no center
 * id. The result of each call comes back only through the HttpCallBack.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;

import java.util.HashMap;
import java.util.Map;

public class CommonCommentRequest {


    /**
     * Public and mutable; getInstance recreates the instance when this is null.
     */
    public static CommonCommentRequest request = null;

    public static CommonCommentRequest getInstance() {
        if (request == null) {
            request = new CommonCommentRequest();
        }
        return request;
    }

    //评论
    private String basePath = "/api/comments";
    private String getCommentsUrl = basePath + "/getComments";
    private String saveCommentsUrl = basePath + "/saveComment";
    /**
     * The only comment template with a placeholder, which is filled with the comment id.
     */
    private String deleteCommentUrl = basePath + "/deleteComment/%d";

    /**
     * Sent as a POST with no body, not as a DELETE; the comment id appears only in the path.
     */
    public void deleteComment(Activity activity, Long commentId, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(deleteCommentUrl, commentId), KJHttp.JSON, KJHttp.POST, null, false, false, callBack);
    }

    /**
     * A GET with no query or body, so the caller cannot filter the result.
     */
    public void getComments(Activity activity, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, getCommentsUrl, KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

    public void saveComment(Activity activity, Long commentId, String content, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map bodyParams = new HashMap<>();
        // A null commentId is left out of the body entirely, so saveComment(a, null, "hi", cb)
        // sends {"bizType":1,"content":"hi"}.
        if (commentId != null) {
            bodyParams.put("commentId", commentId);
        }
        // bizType is always 1 here; callers cannot change it.
        bodyParams.put("bizType", 1);
        bodyParams.put("content", content);
        params.putJsonParams(JsonUtils.toJson(bodyParams));
        ServerApiManager.getInstance().sendRequest(activity, saveCommentsUrl, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }
}

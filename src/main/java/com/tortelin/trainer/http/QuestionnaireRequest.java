/*
 * Questionnaire endpoints under basePath, each scoped to the current center id from
 * UserInfoManager: the list of templates, one template's questions, submitting answers, and
 * listing and reading filled questionnaires. Requests go through the shared ServerApiManager; only
 * the submit call has a body.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

public class QuestionnaireRequest {

    public static QuestionnaireRequest request;

    public static QuestionnaireRequest getInstance() {
        if (request == null) {
            request = new QuestionnaireRequest();
        }
        return request;
    }

    /**
     * The path templates below are relative; every method prepends this base.
     */
    String basePath = "/api/pttool/questionnaire";

    private String getClubQuestionsHomeUrl = "/base/%d/list";
    /**
     * 获取模板内容
     */
    private String getQuestionsUrl = "/base/%d/%d?oldVersion=true";
    /**
     * 新增调查问卷明细
     */
    private String submitQuestionnaireUrl = "/%d/%d/add";
    /**
     * 学员问卷列表
     */
    private String getQuestionnaireListUrl = "/%d/%d/list/%d/%d";
    /**
     * 调查问卷明细
     */
    private String getQuestionnaireDetailUrl = "/%d/%d";

    /**
     * 获取问卷模板首页
     *
     * @param callback
     */
    public void getClubQuestionsHome(Activity activity, HttpCallBack callback) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getClubQuestionsHomeUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }

    /**
     * 问卷调查明细
     */
    public void getQuestionnaireDetail(Activity activity, Long questionnaireId, HttpCallBack callback) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getQuestionnaireDetailUrl, UserInfoManager.getInstance().getCenterId(), questionnaireId), KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }

    /**
     * 获取问卷列表
     *
     * @param callback
     */
    public void getQuestionnaireList(Activity activity, Long questionnaireId, HttpCallBack callback) {
        // The last two slots are always 0 and 1000; callers cannot choose other values.
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getQuestionnaireListUrl, UserInfoManager.getInstance().getCenterId(), questionnaireId, 0, 1000), KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }

    /**
     * 获取模板内容
     *
     * @param questionnaireId
     * @param callback
     */
    public void getQuestions(Activity activity, long questionnaireId, HttpCallBack callback) {
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(getQuestionsUrl, UserInfoManager.getInstance().getCenterId(), questionnaireId), KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }

    /**
     * 提交问题
     *
     * @param questionDomainId
     * @param content
     * @param callback
     */
    public void submitQuestionnaire(Activity activity, Long questionDomainId, SubmitQuestionnaire content, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        // The SubmitQuestionnaire object is serialized whole as the JSON body.
        params.putJsonParams(JsonUtils.toJson(content));
        // With center 5 and domain id 7 the path is basePath plus "/5/7/add".
        ServerApiManager.getInstance().sendRequest(activity, basePath + String.format(submitQuestionnaireUrl, UserInfoManager.getInstance().getCenterId(), questionDomainId), KJHttp.JSON, KJHttp.POST, params, false, false, callback);
    }
}

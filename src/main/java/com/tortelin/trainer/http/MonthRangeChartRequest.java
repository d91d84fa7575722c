/*
 * Builds achievement and rights-card performance queries over a span of months for the current
 * center. Months reach the server in different shapes: some methods strip the dash to get yyyyMM
 * in the path, others pass the strings unchanged in a path or a JSON POST body. Every request
 * carries the center id from UserInfoManager, goes through the shared ServerApiManager and reports
 * on the callback.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class MonthRangeChartRequest {

    String basePath = "/api/achievement/monthrange";
    /**
     * Relative to basePath, which the employee and team methods prepend; the rights-card paths
     * below are complete and are formatted without it.
     */
    private String getEmpMonthRangedAchievementsUrl = "/%d/%d/%s/%s";
    private String getTeamEmpMonthRangedAchievementsUrl = "/team/%d/%d/%s/%s";

    private String getRightsCardPerformanceSummaryUrl = "/api/achievementApp/%d/rightsCardPerformance";
    private String getRightsCardHistoryUrl = "/api/achievement/monthrange/%d/rightsCardPerformance/%s/%s";
    private String getRightsCardHistoryForCardUrl = "/api/achievement/monthrange/%d/rightsCardPerformanceForCard";
    private String getRightsCardHistoryForTraineeUrl = "/api/achievement/monthrange/%d/rightsCardPerformanceForTrainee";

    /**
     * 格式化月份 yyyy-MM => yyyyMM
     * @param month
     * @return
     */
    private String formatMonth(String month) {
        // A null month passes through as null, which String.format then writes into the path as
        // "null".
        if (month == null) {
            return null;
        }
        // A yyyy-MM value loses its dash and becomes yyyyMM; a value already shaped yyyyMM has no
        // dash and is returned unchanged, so both documented forms work.
        return month.replace("-", "");
    }

    public static MonthRangeChartRequest request;

    public static MonthRangeChartRequest getInstance() {
        if (request == null) {
            request = new MonthRangeChartRequest();
        }
        return request;
    }

    /**
     * 获取时间段内业绩达成情况
     *
     * @param empId
     * @param periodStart
     * @param periodEnd
     * @param callback
     */
    public void getEmpMonthRangedAchievements(Activity activity, int empId, String periodStart, String periodEnd, HttpCallBack callback) {
        // Requires yyyy-MM input: without a dash, split returns one element and index 1 throws
        // ArrayIndexOutOfBoundsException, so unlike formatMonth this does not accept yyyyMM.
        // Anything after a second dash is dropped.
        String start = periodStart.split("-")[0] + periodStart.split("-")[1];
        String end = periodEnd.split("-")[0] + periodEnd.split("-")[1];
        // The final path is basePath, then center id, employee id, start month and end month, each
        // separated by a slash.
        ServerApiManager.getInstance()
                .sendRequest(activity, basePath + String.format(getEmpMonthRangedAchievementsUrl, UserInfoManager.getInstance().getCenterId(), empId, start, end), KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }

    /**
     * 获取多个月份的权益卡业绩
     *
     * @param periodStart yyyyMM或yyyy-MM
     * @param periodEnd   yyyyMM或yyyy-MM
     * @param callback
     */
    public void getRightsCardHistory(Activity activity, String periodStart, String periodEnd, HttpCallBack callback) {
        // Both ends go through formatMonth, so either month shape gives yyyyMM in the path.
        ServerApiManager.getInstance()
                .sendRequest(activity, String.format(getRightsCardHistoryUrl, UserInfoManager.getInstance().getCenterId(), formatMonth(periodStart), formatMonth(periodEnd)), KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }

    /**
     * 按时间段分组查询权益卡业绩完成情况
     *
     * @param periodStart yyyy-MM
     * @param periodEnd   yyyy-MM
     * @param callback
     */
    public void getRightsCardHistoryForCard(Activity activity, String periodStart, String periodEnd, HttpCallBack callback) {
        HttpParams params = new HttpParams();
        Map<String, Object> jsContent = new HashMap<>();
        // The months are sent exactly as given, with no dash removal; the doc comment expects
        // yyyy-MM.
        jsContent.put("startDate", periodStart);
        jsContent.put("endDate", periodEnd);
        params.putJsonParams(JsonUtils.toJson(jsContent));
        ServerApiManager.getInstance()
                .sendRequest(activity, String.format(getRightsCardHistoryForCardUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params, false, false, callback);
    }

    /**
     * 按时间段分组查询 每个会员月累计成交权益卡数量
     *
     * @param periodStart yyyy-MM
     * @param periodEnd   yyyy-MM
     * @param callback
     */
    public void getRightsCardHistoryForTrainee(Activity activity, String periodStart, String periodEnd, HttpCallBack callback) {
        // Same body as getRightsCardHistoryForCard; only the endpoint differs.
        HttpParams params = new HttpParams();
        Map<String, Object> jsContent = new HashMap<>();
        jsContent.put("startDate", periodStart);
        jsContent.put("endDate", periodEnd);
        params.putJsonParams(JsonUtils.toJson(jsContent));
        ServerApiManager.getInstance()
                .sendRequest(activity, String.format(getRightsCardHistoryForTraineeUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params, false, false, callback);
    }

    /**
     * 权益卡业绩
     *
     * @param callback
     */
    public void getRightsCardPerformanceSummary(Activity activity, HttpCallBack callback) {
        // The summary takes only the center id and no period.
        ServerApiManager.getInstance()
                .sendRequest(activity, String.format(getRightsCardPerformanceSummaryUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }

    /**
     * 获取时间段内员工业绩达成情况
     *
     * @param teamId
     * @param periodStart yyyyMM
     * @param periodEnd   yyyyMM
     * @param callback
     */
    public void getTeamEmpMonthRangedAchievements(Activity activity, int teamId, String periodStart, String periodEnd, HttpCallBack callback) {
        // The periods are inserted unchanged, so callers must already pass yyyyMM here.
        ServerApiManager.getInstance()
                .sendRequest(activity, basePath + String.format(getTeamEmpMonthRangedAchievementsUrl, UserInfoManager.getInstance().getCenterId(), teamId, periodStart, periodEnd), KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }
}

/*
 * Builds and sends the trainer app's course-sale HTTP calls. These cover planning courses for a
 * member, editing and removing them, reading details, signature QR codes, aggregate orders,
 * payment status, usable deposits and contract-card pre-creation. Each public method formats one
 * of the path templates held in fields, usually with basePath in front and the current center id
 * from UserInfoManager inserted. It then appends query flags, optionally serializes a body through
 * JsonUtils into HttpParams, and passes it all with the caller's HttpCallBack to
 * ServerApiManager.sendRequest. Nothing is returned, so results reach the caller only through the
 * callback. Several methods come in single-course and combined-card pairs that differ in template
 * and sometimes in verb.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.card.protocol.SaveCardProtocol;
import com.tortelin.trainer.domain.card.protocol.SignSaveCardProtocolReq;
import com.tortelin.trainer.domain.saleCourse.PreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PreCreateContractCard;
import com.tortelin.trainer.domain.saleCourse.PreCreateContractCardResult;
import com.tortelin.trainer.domain.saleCourse.PrivateCourseMemberAdd;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SaleCourseRequest {
    /**
     * Prefix joined to most templates below. The target sale type and unpaid course list templates
     * are used without it, and removePerCourses is appended with no formatting.
     */
    private String basePath = "/api/trainerApp/saleCourse";
    /**
     * Shared instance created on first use by getInstance. Because it is public and non-final,
     * outside code can also replace it.
     */
    public static SaleCourseRequest request;
    /**
     * Every template slot is a %d filled by String.format, so each argument must be integral. For
     * example, center 5 and member 42 give /courseList/5/42.
     */
    private String getSaleCourseUrl = "/courseList/%d/%d";
    /**
     * Ends with an open courseType= query. getUnpayPrePrivateCourse appends its int flag directly
     * after the formatted path.
     */
    private String getUnpayPrePrivateCourseUrl = "/unPayCourse/%d/%d?courseType=";
    /**
     * Has only a per-course id slot and no center id. It is used with DELETE.
     */
    private String removePerCourseUrl = "/removePerCourse/%d";
    private String preCourseDetailUrl = "/%d/preCourseDetail/%d";
    private String editPerCourseUrl = "/editPerCourse/%d";
    private String uploadPerCourseSignUrl = "/upload/perCourseSign/%d";
    private String signatureQrUrl = "/%d/perCourse/signatureQr/%d";
    private String addPerCourseUrl = "/perCourse/%d";
    /**
     * Slots are center, member and template id. The v2 and v3 forms below take the same first two
     * slots but are sent as PUT with a photo body.
     */
    private String getAggregateOrderUrl = "/%d/getAggregateOrder/%d/%d";
    private String getAggregateOrderV2Url = "/%d/getAggregateOrder/%d/%d/v2";
    private String getOrderStatusUrl = "/getOrderStatus/%d/order/%d";
    /**
     * An absolute path outside basePath, with four slots filled as center, order, member and sale
     * type id, in that order.
     */
    private String getCourseTargetSaleTypeUrl = "/api/membership/%d/targetCourseSaleType/%d/%d/%d";
    /**
     * Also absolute. Only the center id is filled.
     */
    private String getUnPayCourseListUrl = "/api/weex/unPayCourses/%d";
    private String getPreCourseListUrl = "/%d/prePerCourse";
    private String submitPrePerCourseUrl = "/%d/submitPrePerCourse";
    private String preCourseDetailV2Url = "/%d/preCourseDetailV2/%d";
    private String removePerCourseV2Url = "/removePerCourseV2/%d";
    /**
     * Has no slots; the ids travel in the DELETE body instead.
     */
    private String removeMultiplePerCourseUrl = "/removePerCourses";
    private String signatureQrV2Url = "/%d/perCourseCombine/signatureQr/%d";
    private String uploadCombineCourseSignUrl = "/upload/combinePerCourseSign/%d";
    private String getCombineAggregateOrderV3Url = "/%d/getAggregateOrder/%d/%d/v3";
    private String addCombinePrePerCourseUrl = "/addPrePerCourse/%d";
    private String getCanUseDepositsUrl = "/getCanUseDeposits/%d/%d";
    private String preCreateContractCardUrl = "/buy/preCreateContractCard/%d";


    /**
     * Creates the instance on the first call and returns the same one afterwards. The instance
     * holds only fixed path templates, so which instance a caller gets does not change the
     * requests.
     */
    public static SaleCourseRequest getInstance() {
        if (request == null) {
            request = new SaleCourseRequest();
        }
        return request;
    }

    /**
     * 添加规划中的课程
     *
     * @param mActivity
     * @param privateCourseMemberAdd
     * @param enable
     * @param supportSplitDeposits
     * @param cb
     */
    public void addPerCourse(Activity mActivity, PrivateCourseMemberAdd privateCourseMemberAdd, boolean enable, boolean supportSplitDeposits, boolean courseType, HttpCallBack cb) {
        HttpParams httpParams = new HttpParams();
        try {
            // The setters below act on the object returned by clone, not through the caller's
            // reference. If clone throws, the assignment never happens and the unadjusted original
            // is serialized after the stack trace is printed.
            privateCourseMemberAdd = privateCourseMemberAdd.clone();
            // The server receives the net amount and the gross count. For example, amount 1000
            // with 200 total deductions and count 10 with 2 free sessions are sent as amount 800
            // and count 12.
            privateCourseMemberAdd.setAmount(privateCourseMemberAdd.getAmount() - privateCourseMemberAdd.getAllDeductionAmount());
            privateCourseMemberAdd.setCount(privateCourseMemberAdd.getCount() + privateCourseMemberAdd.getFreeCount());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Serialization runs after the adjustment, so the JSON body carries the computed amount
        // and count.
        httpParams.putJsonParams(JsonUtils.toJson(privateCourseMemberAdd));
        // Boolean flags are concatenated as true/false text, while courseType becomes 1 or 0. For
        // example, center 5 with enable true, split false and courseType true gives
        // /api/trainerApp/saleCourse/perCourse/5?isApproval=true&serverSupportDepositSpilt=false&courseType=1.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(addPerCourseUrl, UserInfoManager.getInstance().getCenterId()) + "?isApproval=" + enable + "&serverSupportDepositSpilt=" + supportSplitDeposits + "&courseType=" + (courseType ? 1 : 0),
                        KJHttp.JSON,
                        KJHttp.POST,
                        httpParams,
                        true,
                        false,
                        cb);
    }


    /**
     * 添加规划中的课程 --- 组合卡
     *
     * @param mActivity
     * @param privateCourseMemberAdd
     * @param enable
     * @param supportSplitDeposits
     * @param cb
     */
    public void addCombinePrePerCourse(Activity mActivity, PrivateCourseMemberAdd privateCourseMemberAdd, boolean enable, boolean supportSplitDeposits, boolean courseType, HttpCallBack cb) {
        // Makes the same clone-and-adjust body and the same query as addPerCourse. Only the path
        // template and the first boolean passed to sendRequest differ.
        HttpParams httpParams = new HttpParams();
        try {
            // If cloning fails here, the original object is sent without the deduction and
            // free-count adjustment, as in addPerCourse.
            privateCourseMemberAdd = privateCourseMemberAdd.clone();
            privateCourseMemberAdd.setAmount(privateCourseMemberAdd.getAmount() - privateCourseMemberAdd.getAllDeductionAmount());
            privateCourseMemberAdd.setCount(privateCourseMemberAdd.getCount() + privateCourseMemberAdd.getFreeCount());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        httpParams.putJsonParams(JsonUtils.toJson(privateCourseMemberAdd));
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(addCombinePrePerCourseUrl, UserInfoManager.getInstance().getCenterId()) + "?isApproval=" + enable + "&serverSupportDepositSpilt=" + supportSplitDeposits + "&courseType=" + (courseType ? 1 : 0),
                        KJHttp.JSON,
                        KJHttp.POST,
                        httpParams,
                        false,
                        false,
                        cb);
    }

    /**
     * @param mActivity
     * @param privateCourseMemberAdd
     * @param enable
     * @param supportSplitDeposits
     * @param cb
     */
    public void editPerCourse(Activity mActivity, PrivateCourseMemberAdd privateCourseMemberAdd, Long id, boolean enable, boolean supportSplitDeposits, HttpCallBack cb) {
        // Applies the same amount and count adjustment as addPerCourse, but targets an existing
        // planned course by id with PUT and sends no courseType.
        HttpParams httpParams = new HttpParams();
        try {
            privateCourseMemberAdd = privateCourseMemberAdd.clone();
            privateCourseMemberAdd.setAmount(privateCourseMemberAdd.getAmount() - privateCourseMemberAdd.getAllDeductionAmount());
            privateCourseMemberAdd.setCount(privateCourseMemberAdd.getCount() + privateCourseMemberAdd.getFreeCount());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        httpParams.putJsonParams(JsonUtils.toJson(privateCourseMemberAdd));
        // id fills the only slot, so no center id appears in this path.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(editPerCourseUrl, id) + "?isApproval=" + enable + "&serverSupportDepositSpilt=" + supportSplitDeposits,
                        KJHttp.JSON,
                        KJHttp.PUT,
                        httpParams,
                        true,
                        false,
                        cb);
    }

    /**
     * @param mActivity
     * @param memberId
     * @param templateId
     * @param chargeOrCard true --> 待购课程结算， false --> 卡生成
     * @param cb
     */
    public void getAggregateOrder(Activity mActivity, Long memberId, int templateId, boolean chargeOrCard, boolean supportDeposits, HttpCallBack cb) {
        // GET with no body; chargeOrCard travels as pay=true or pay=false. For example, center 5,
        // member 42 and template 3 give
        // .../5/getAggregateOrder/42/3?pay=true&serverSupportDepositSpilt=false.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(getAggregateOrderUrl, UserInfoManager.getInstance().getCenterId(), memberId, templateId) + "?pay=" + chargeOrCard + "&serverSupportDepositSpilt=" + supportDeposits,
                        KJHttp.JSON,
                        KJHttp.GET,
                        null,
                        true,
                        false,
                        cb);
    }

    /**
     * @param mActivity
     * @param memberId
     * @param templateId
     * @param chargeOrCard true --> 待购课程结算， false --> 卡生成
     * @param cb
     */
    public void getAggregateOrderV2(Activity mActivity, Long memberId, int templateId, boolean chargeOrCard, boolean supportDeposits, boolean restrictTime, String signUrl, HttpCallBack cb) {
        // Unlike getAggregateOrder, this variant is a PUT whose JSON body carries signUrl under
        // the key photo, and it adds restrictTime to the query.
        HttpParams params = new HttpParams();
        HashMap<String, Object> val = new HashMap<>();
        val.put("photo", signUrl);
        params.putJsonParams(JsonUtils.toJson(val));
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(getAggregateOrderV2Url, UserInfoManager.getInstance().getCenterId(), memberId, templateId) + "?pay=" + chargeOrCard + "&serverSupportDepositSpilt=" + supportDeposits + "&restrictTime=" + restrictTime,
                        KJHttp.JSON,
                        KJHttp.PUT,
                        params,
                        false,
                        false,
                        cb);
    }

    /**
     * @param mActivity
     * @param memberId
     * @param restrictTraining  限制上课时间
     * @param cb
     */
    public void getSaleCourse(Activity mActivity, Long memberId, boolean restrictTraining, HttpCallBack cb) {
        // restrictTraining is appended as literal true or false text after the center and member
        // ids, e.g. .../courseList/5/42?restrictTraining=true.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(getSaleCourseUrl, UserInfoManager.getInstance().getCenterId(), memberId) + "?restrictTraining=" + restrictTraining,
                        KJHttp.JSON,
                        KJHttp.GET,
                        null,
                        false,
                        false,
                        cb);
    }


    /**
     * 销售  -- 获取签名二维码中的销售课程信息
     *
     * @param mActivity
     * @param cb
     */
    public void getCourseTargetSaleType(Activity mActivity, Long orderId, Long memberId, Long saleTypeId, HttpCallBack cb) {
        // No basePath prefix, because this template is already a full path. The arguments fill it
        // as center, orderId, memberId and saleTypeId.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        String.format(getCourseTargetSaleTypeUrl, UserInfoManager.getInstance().getCenterId(), orderId, memberId, saleTypeId),
                        KJHttp.JSON,
                        KJHttp.GET,
                        null,
                        true,
                        false,
                        cb);
    }

    /**
     * 获取订单支付状态
     *
     * @param mActivity
     * @param orderId
     * @param cb
     */
    public void getOrderStatus(Activity mActivity, Long orderId, HttpCallBack cb) {
        // The order id goes in the second slot after the center id. The payment status reaches the
        // caller only through cb.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(getOrderStatusUrl, UserInfoManager.getInstance().getCenterId(), orderId),
                        KJHttp.JSON,
                        KJHttp.GET,
                        null,
                        true,
                        false,
                        cb);
    }

    public void getProtocol(Activity activity, PreCreateContractCardResult res, boolean privateCourseFlag, HttpCallBack cb) {
        // deposit carries whatever getDepositIds returns from the pre-created contract card
        // result; res must be non-null.
        HashMap<String, Object> val = new HashMap<>();
        val.put("deposit", res.getDepositIds());
        // protocolType 3 is sent for private courses and 2 for everything else.
        if (privateCourseFlag) {
            val.put("protocolType", 3);
        } else {
            val.put("protocolType", 2);
        }
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(val));
        // The URL comes from Url.getProtocolByMembershipCardUrl2 with the center id, not from a
        // template in this class.
        ServerApiManager.getInstance()
                .sendRequest(
                        activity,
                        Url.getProtocolByMembershipCardUrl2(UserInfoManager.getInstance().getCenterId()),
                        KJHttp.JSON,
                        KJHttp.POST,
                        params,
                        false,
                        false,
                        cb);
    }

    /**
     * @param mActivity
     * @param traineeId
     * @param privateCourseFlag true --> 私教课，false --> 团操课 // 获取待购卡的私教课和组合课
     * @param cb
     */
    public void getUnpayPrePrivateCourse(Activity mActivity, Long traineeId, int privateCourseFlag, HttpCallBack cb) {

        // privateCourseFlag is an int appended straight after courseType=, and it is passed
        // through unchecked. For example, center 5, trainee 7 and flag 1 give
        // .../unPayCourse/5/7?courseType=1.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(getUnpayPrePrivateCourseUrl, UserInfoManager.getInstance().getCenterId(), traineeId) + privateCourseFlag,
                        KJHttp.JSON,
                        KJHttp.GET,
                        null,
                        false,
                        false,
                        cb);
    }

    /**
     * @param mActivity
     * @param traineeId
     * @param courseType = false, 单课种  ，   true，组合卡
     * @param cb
     */
    public void getPreCourseList(Activity mActivity, Long traineeId, boolean courseType, HttpCallBack cb) {
        // The filter travels as a POST body, not a query. It holds traineeId, the logged-in
        // trainer's id and courseType as 1 or 0. getTrainer() must therefore return a non-null
        // trainer.
        HttpParams params = new HttpParams();
        HashMap<String, Object> val = new HashMap<>();
        val.put("traineeId", traineeId);
        val.put("trainerId", UserInfoManager.getInstance().getTrainer().getId());
        val.put("courseType", (courseType ? 1 : 0));
        params.putJsonParams(JsonUtils.toJson(val));
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(getPreCourseListUrl, UserInfoManager.getInstance().getCenterId()),
                        KJHttp.JSON,
                        KJHttp.POST,
                        params,
                        false,
                        false,
                        cb);
    }

    /**
     * @param mActivity
     * @param isPrivateCourse     true --> 私教课  false --> 团操课
     * @param cb
     */
    public void getCanUseDeposits(Activity mActivity, Long traineeId, boolean isPrivateCourse, HttpCallBack cb) {

        // isPrivateCourse is sent under the query name restrictTraining.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(getCanUseDepositsUrl, UserInfoManager.getInstance().getCenterId(), traineeId) + "?restrictTraining=" + isPrivateCourse,
                        KJHttp.JSON,
                        KJHttp.GET,
                        null,
                        false,
                        false,
                        cb);
    }


    /**
     * @param mActivity
     * @param cb
     */
    public void getUnPayCourseList(Activity mActivity, HttpCallBack cb) {
        // Only the center id goes into the path; no member or trainee filter is sent.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        String.format(getUnPayCourseListUrl, UserInfoManager.getInstance().getCenterId()),
                        KJHttp.JSON,
                        KJHttp.GET,
                        null,
                        false,
                        false,
                        cb);
    }

    /**
     * @param mActivity
     * @param perCourseId
     * @param cb
     */
    public void getSignatureQr(Activity mActivity, Long perCourseId, HttpCallBack cb) {
        // Path is the center id followed by the per-course id. getSignatureQrV2 is the
        // combined-card counterpart with its own template.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(signatureQrUrl, UserInfoManager.getInstance().getCenterId(), perCourseId),
                        KJHttp.JSON,
                        KJHttp.GET,
                        null,
                        true,
                        false,
                        cb);
    }

    /**
     * 获取组合课的签名二维码
     *
     * @param mActivity
     * @param combineCourseId
     * @param cb
     */
    public void getSignatureQrV2(Activity mActivity, Long combineCourseId, HttpCallBack cb) {
        // Same shape as getSignatureQr, but the id slot takes the combined course id under the
        // perCourseCombine path.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(signatureQrV2Url, UserInfoManager.getInstance().getCenterId(), combineCourseId),
                        KJHttp.JSON,
                        KJHttp.GET,
                        null,
                        true,
                        false,
                        cb);
    }

    /**
     * @param mActivity
     * @param perCourseId
     * @param cb
     */
    public void removePerCourse(Activity mActivity, Long perCourseId, HttpCallBack cb) {
        // Only the per-course id goes in the path, and the DELETE carries no body.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(removePerCourseUrl, perCourseId),
                        KJHttp.JSON,
                        KJHttp.DELETE,
                        null,
                        true,
                        false,
                        cb);
    }

    /**
     * 移除组合卡
     *
     * @param mActivity
     * @param perCourseId
     * @param cb
     */
    public void removePerCourseV2(Activity mActivity, Long perCourseId, HttpCallBack cb) {
        // Same request shape as removePerCourse, sent against the removePerCourseV2 template.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(removePerCourseV2Url, perCourseId),
                        KJHttp.JSON,
                        KJHttp.DELETE,
                        null,
                        true,
                        false,
                        cb);
    }

    /**
     * 获取预创建的课程详情 单课种
     *
     * @param mActivity
     * @param perCourseId
     * @param cb
     */
    public void preCourseDetail(Activity mActivity, Long perCourseId, HttpCallBack cb) {
        // GET keyed by center id and per-course id. preCourseDetailV2 differs only in its
        // template.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(preCourseDetailUrl, UserInfoManager.getInstance().getCenterId(), perCourseId),
                        KJHttp.JSON,
                        KJHttp.GET,
                        null,
                        true,
                        false,
                        cb);
    }

    /**
     * 获取预创建的课程详情 组合卡
     *
     * @param mActivity
     * @param perCourseId
     * @param cb
     */
    public void preCourseDetailV2(Activity mActivity, Long perCourseId, HttpCallBack cb) {
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(preCourseDetailV2Url, UserInfoManager.getInstance().getCenterId(), perCourseId),
                        KJHttp.JSON,
                        KJHttp.GET,
                        null,
                        true,
                        false,
                        cb);
    }


    /**
     * 课程预约
     *
     * @param mActivity
     * @param ids
     * @param cb
     */
    public void submitPrePerCourse(Activity mActivity, List<Long> ids, HttpCallBack cb) {
        // The planned course ids are sent in a JSON body under the key ids, and the center id goes
        // in the path.
        HttpParams params = new HttpParams();
        HashMap<String, Object> val = new HashMap<>();
        val.put("ids", ids);
        params.putJsonParams(JsonUtils.toJson(val));
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(submitPrePerCourseUrl, UserInfoManager.getInstance().getCenterId()),
                        KJHttp.JSON,
                        KJHttp.POST,
                        params,
                        false,
                        false,
                        cb);
    }

    /**
     * 批量移除课程
     *
     * @param mActivity
     * @param ids
     * @param cb
     */
    public void removeMultiplePerCourse(Activity mActivity, List<Long> ids, HttpCallBack cb) {
        // A DELETE that carries a JSON body with the ids. The path has no center id or other slot.
        HttpParams params = new HttpParams();
        HashMap<String, Object> val = new HashMap<>();
        val.put("ids", ids);
        params.putJsonParams(JsonUtils.toJson(val));
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + removeMultiplePerCourseUrl,
                        KJHttp.JSON,
                        KJHttp.DELETE,
                        params,
                        false,
                        false,
                        cb);
    }

    /**
     * @param mActivity
     * @param perCourseId
     * @param photo
     * @param protocolList
     * @param cb
     */
    public void uploadPerCourseSign(Activity mActivity, Long perCourseId, String photo, List<PreCourseDetail> protocolList, HttpCallBack cb) {
        // photo is used twice: as signUrl inside the protocol request and again as the top-level
        // photo field.
        SignSaveCardProtocolReq signSaveCardProtocolReq = new SignSaveCardProtocolReq();
        signSaveCardProtocolReq.setSignUrl(photo);
        // protocolList must be non-null. Only entries whose protocol chain reaches a non-null
        // instance id add a protocol, so entries without a custom protocol are skipped, and an
        // empty list adds nothing.
        for (PreCourseDetail preCourseDetail : protocolList) {
            if (preCourseDetail.getShowCardProtocolRes() != null
                    && preCourseDetail.getShowCardProtocolRes().getCustomProtocol() != null
                    && preCourseDetail.getShowCardProtocolRes().getCustomProtocol().getInstanceId() != null) {
                // Pairs the planned course id with the protocol instance id. Each kept entry needs
                // a non-null getPrePrivateCourse(), and getSaveCardProtocols() must return a list
                // that accepts add.
                SaveCardProtocol saveCardProtocol = new SaveCardProtocol();
                saveCardProtocol.setPerId(preCourseDetail.getPrePrivateCourse().getId());
                saveCardProtocol.setPtInstanceId(preCourseDetail.getShowCardProtocolRes().getCustomProtocol().getInstanceId());
                signSaveCardProtocolReq.getSaveCardProtocols().add(saveCardProtocol);
            }
        }
        HttpParams params = new HttpParams();
        HashMap<String, Object> val = new HashMap<>();
        val.put("photo", photo);
        val.put("signSaveCardProtocolReq", signSaveCardProtocolReq);
        params.putJsonParams(JsonUtils.toJson(val));
        // The path holds only the per-course id. The body has two keys, photo and
        // signSaveCardProtocolReq.
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(uploadPerCourseSignUrl, perCourseId),
                        KJHttp.JSON,
                        KJHttp.POST,
                        params,
                        true,
                        false,
                        cb);
    }

    /**
     * @param mActivity
     * @param combineCourseId
     * @param photo
     * @param protocolList
     * @param cb
     */
    public void uploadCombineCourseSign(Activity mActivity, Long combineCourseId, String photo, List<PreCourseDetail> protocolList, HttpCallBack cb) {
        // Builds the same protocol request as uploadPerCourseSign, with the same skipping rule. It
        // posts to the combined-card upload path keyed by combineCourseId.
        SignSaveCardProtocolReq signSaveCardProtocolReq = new SignSaveCardProtocolReq();
        signSaveCardProtocolReq.setSignUrl(photo);
        for (PreCourseDetail preCourseDetail : protocolList) {
            if (preCourseDetail.getShowCardProtocolRes() != null
                    && preCourseDetail.getShowCardProtocolRes().getCustomProtocol() != null
                    && preCourseDetail.getShowCardProtocolRes().getCustomProtocol().getInstanceId() != null) {
                SaveCardProtocol saveCardProtocol = new SaveCardProtocol();
                saveCardProtocol.setPerId(preCourseDetail.getPrePrivateCourse().getId());
                saveCardProtocol.setPtInstanceId(preCourseDetail.getShowCardProtocolRes().getCustomProtocol().getInstanceId());
                signSaveCardProtocolReq.getSaveCardProtocols().add(saveCardProtocol);
            }
        }
        HttpParams params = new HttpParams();
        HashMap<String, Object> val = new HashMap<>();
        val.put("photo", photo);
        val.put("signSaveCardProtocolReq", signSaveCardProtocolReq);
        params.putJsonParams(JsonUtils.toJson(val));
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(uploadCombineCourseSignUrl, combineCourseId),
                        KJHttp.JSON,
                        KJHttp.POST,
                        params,
                        true,
                        false,
                        cb);
    }

    /**
     * 签访
     *
     * @param mActivity
     * @param memberId
     * @param cb
     */
    public void getCombineAggregateOrderV3(Activity mActivity, Long memberId, int courseType, boolean isPay, boolean supportDeposits, boolean restrictTime, String photo, HttpCallBack cb) {
        // Works like getAggregateOrderV2, but the third path slot takes courseType instead of a
        // template id. For example, center 5, member 42 and courseType 1 give
        // .../5/getAggregateOrder/42/1/v3?pay=...
        HttpParams params = new HttpParams();
        HashMap<String, Object> val = new HashMap<>();
        val.put("photo", photo);
        params.putJsonParams(JsonUtils.toJson(val));
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(getCombineAggregateOrderV3Url, UserInfoManager.getInstance().getCenterId(), memberId, courseType) + "?pay=" + isPay + "&serverSupportDepositSpilt=" + supportDeposits + "&restrictTime=" + restrictTime,
                        KJHttp.JSON,
                        KJHttp.PUT,
                        params,
                        false,
                        false,
                        cb);
    }


    /**
     * 创建合同卡
     */
    public void preCreateContractCard(Activity mActivity, List<PreCourseDetail> courseGroupDataList, HttpCallBack cb) {
        // Converts each detail's planned course through PreCreateContractCard.create, keeping list
        // order. courseGroupDataList must be non-null.
        List<PreCreateContractCard> preCreateContractCardList = new ArrayList<>();
        for (PreCourseDetail preCreateContractCard : courseGroupDataList) {
            preCreateContractCardList.add(PreCreateContractCard.create(preCreateContractCard.getPrePrivateCourse()));
        }
        HttpParams params = new HttpParams();
        HashMap<String, Object> val = new HashMap<>();
        // The converted list is sent under courseMemberAdds, in the same order as the input.
        val.put("courseMemberAdds", preCreateContractCardList);
        params.putJsonParams(JsonUtils.toJson(val));
        ServerApiManager.getInstance()
                .sendRequest(
                        mActivity,
                        basePath + String.format(preCreateContractCardUrl, UserInfoManager.getInstance().getCenterId()),
                        KJHttp.JSON,
                        KJHttp.POST,
                        params,
                        false,
                        false,
                        cb);
    }

}

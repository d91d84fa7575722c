/*
 * Wraps the deposit, pre-deposit, deposit template and deposit protocol calls to the server, each
 * sent as JSON through ServerApiManager with its response going to the given HttpCallBack. Each
 * path is built with String.format, and the current center id from UserInfoManager fills its first
 * slot; the other slots take the caller's ids, page number or QR type. Requests with filters or
 * data build a HashMap, serialize it with JsonUtils into HttpParams and POST it, while most
 * lookups by id send no body. A single instance is created lazily by getInstance and holds only
 * the path strings.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.deposit.DepositContractReq;
import com.tortelin.trainer.domain.deposit.PreDepositCreate;
import com.tortelin.trainer.enums.DepositUsedType;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DepositRequest {
  public static DepositRequest request;
  private String basePath = "/api/weex/deposit";
  /**
   * Both %d slots take long ids, the first always the center id; center 12 and pre-deposit 7 give
   * /api/weex/deposit/12/7. getPreDepositUrl and saveDepositUrl expand to the same path.
   */
  private String getPreDepositUrl = basePath + "/%d/%d";
  private String saveDepositUrl = basePath + "/%d/%d";
  private String deleteDepositUrl = basePath + "/%d/preDeposit/%d";
  /**
   * The last slot is %s, so the qrType string is inserted into the path as given, with no encoding
   * by String.format.
   */
  private String getPreDepositPayOrderUrl = basePath + "/%d/getPreDepositPayOrder/%d/%s";
  private String getOrderStatusUrl = basePath + "/%d/order/%d/status";
  private String getDepositReceiptUrl = basePath + "/%d/%d/receipt";
  private String getDepositDetailUrl = basePath + "/%d/%d/detail";
  /**
   * Only the center id and page number are format slots; the final segment is the constant 20, not
   * an argument.
   */
  private String depositListUrl = basePath + "/%d/list/%d/20"; //centerId,pageNO
  /**
   * The template and protocol paths use their own base paths rather than basePath.
   */
  private String depositTemplateListUrl = "/api/center/deposit/template/%d/list"; //centerId
  private String deleteDepositTemplateUrl = "/api/center/deposit/template/delete/%d/%d";//centerId,depositTemplateId
  private String addDepositTemplateUrl = "/api/center/deposit/template/%d/save"; //centerId
  private String getDepositTemplateQrUrl = "/api/center/deposit/template/%d/%d/qr"; //centerId, depositTemplateId
  private String getProtocolSettingUrl = "/api/saleConsultant/member/%d/getProtocolSetting";  //centerId;
  private String getShowDepositProtocolUrl = "/api/saleConsultant/member/getShowDepositProtocol/%d";  //centerId;
  private String signSaveDepositProtocolUrl = "/api/saleConsultant/member/%d/signSaveDepositProtocol"; //centerId;
  private String createDepositSignQrUrl = "/api/center/deposit/createDepositSignQr/%d"; //centerId;


  public static DepositRequest getInstance() {
    if (request == null) {
      request = new DepositRequest();
    }
    return request;
  }

  /**
   * Copies fields from the pre-deposit request under the template's key names: usedType goes out
   * as type, amount as price and duration as effectiveDays, next to the given name.
   */
  public void addDepositTemplate(Activity activity, String templateName, PreDepositCreate req, HttpCallBack callBack) {
    HashMap param = new HashMap();
    // The center id is sent both in the body and in the save path.
    param.put("centerId", UserInfoManager.getInstance().getCenterId());
    param.put("name", templateName);
    param.put("type", req.getUsedType());
    param.put("price", req.getAmount());
    param.put("effectiveDays", req.getDuration());

    HttpParams params = new HttpParams();
    params.putJsonParams(JsonUtils.toJson(param));
    ServerApiManager.getInstance().sendRequest(activity, String.format(addDepositTemplateUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
  }

  public void createDepositSignQr(Activity activity, Long preDepositId, HttpCallBack callBack) {
    HashMap param = new HashMap();
    // The pre-deposit id is sent in the JSON body, not the path, which carries only the center id.
    param.put("preDepositId", preDepositId);

    HttpParams params = new HttpParams();
    params.putJsonParams(JsonUtils.toJson(param));
    ServerApiManager.getInstance().sendRequest(activity, String.format(createDepositSignQrUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
  }

  /**
   * Deleting a deposit uses the DELETE verb on the preDeposit path, while deleting a template
   * below is a POST.
   */
  public void deleteDeposit(Activity activity, long depositId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(deleteDepositUrl, UserInfoManager.getInstance().getCenterId(), depositId), KJHttp.JSON, KJHttp.DELETE, null, false, false, callBack);
  }

  public void deleteDepositTemplate(Activity activity, long depositTemplateId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(deleteDepositTemplateUrl, UserInfoManager.getInstance().getCenterId(), depositTemplateId), KJHttp.JSON, KJHttp.POST, null, false, false, callBack);
  }

  public void getDepositDetail(Activity activity, long depositId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getDepositDetailUrl, UserInfoManager.getInstance().getCenterId(), depositId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  /**
   * Filters go in the POST body under their own names and the page number goes in the path. Null
   * filters are still put into the map, and how they are serialized depends on JsonUtils.
   */
  public void getDepositList(Activity activity, String payDateStart, String payDateEnd, Integer status, Integer usedType, int pageNo, HttpCallBack callBack) {
    HashMap param = new HashMap();
    param.put("payDateStart", payDateStart);
    param.put("payDateEnd", payDateEnd);
    param.put("status", status);
    param.put("usedType", usedType);

    HttpParams params = new HttpParams();
    params.putJsonParams(JsonUtils.toJson(param));
    ServerApiManager.getInstance().sendRequest(activity, String.format(depositListUrl, UserInfoManager.getInstance().getCenterId(), pageNo), KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
  }

  public void getDepositReceipt(Activity activity, long depositId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getDepositReceiptUrl, UserInfoManager.getInstance().getCenterId(), depositId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  public void getDepositTemplateList(Activity activity, HttpCallBack callBack) {
    // PrivateCourse is always requested, and TrainingCourse is added only when the trainer's
    // center info has the train course flag set. The body is therefore types with the
    // PrivateCourse value alone, or with both values.
    List<Integer> usedTypeParam = new ArrayList<>();
    usedTypeParam.add(DepositUsedType.PrivateCourse.value());
    if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainCourse()) {
      usedTypeParam.add(DepositUsedType.TrainingCourse.value());
    }
    HashMap param = new HashMap();
    param.put("types", usedTypeParam);
    HttpParams params = new HttpParams();
    params.putJsonParams(JsonUtils.toJson(param));
    ServerApiManager.getInstance().sendRequest(activity, String.format(depositTemplateListUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
  }

  /**
   * Fetching a template QR is a POST with no body; the template id is the second path slot.
   */
  public void getDepositTemplateQr(Activity activity, long templateId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getDepositTemplateQrUrl, UserInfoManager.getInstance().getCenterId(), templateId), KJHttp.JSON, KJHttp.POST, null, false, false, callBack);
  }

  public void getOrderStatus(Activity activity, long orderId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getOrderStatusUrl, UserInfoManager.getInstance().getCenterId(), orderId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  public void getPreDeposit(Activity activity, long preDepositId, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getPreDepositUrl, UserInfoManager.getInstance().getCenterId(), preDepositId), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  public void getPreDepositPayOrder(Activity activity, long preDepositId, String qrType, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getPreDepositPayOrderUrl, UserInfoManager.getInstance().getCenterId(), preDepositId, qrType), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  public void getProtocolSetting(Activity activity, HttpCallBack callBack) {
    ServerApiManager.getInstance().sendRequest(activity, String.format(getProtocolSettingUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
  }

  /**
   * Both ids go in the body and either may be null; the path holds only the center id.
   */
  public void getShowDepositProtocol(Activity activity, Long depositId, Long preDepositId, HttpCallBack callBack) {
    HashMap param = new HashMap();
    param.put("depositId", depositId);
    param.put("preDepositId", preDepositId);

    HttpParams params = new HttpParams();
    params.putJsonParams(JsonUtils.toJson(param));
    ServerApiManager.getInstance().sendRequest(activity, String.format(getShowDepositProtocolUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
  }

  public void signSaveDepositProtocol(Activity activity, String signImg, Long depositId, DepositContractReq depositContractReq, HttpCallBack callBack) {
    HashMap param = new HashMap();
    // The signature image goes out as signUrl, the deposit id under the key ptInstanceId, and the
    // contract object nested as depositInfo.
    param.put("signUrl", signImg);
    param.put("ptInstanceId", depositId);
    param.put("depositInfo", depositContractReq);

    HttpParams params = new HttpParams();
    params.putJsonParams(JsonUtils.toJson(param));
    ServerApiManager.getInstance().sendRequest(activity, String.format(signSaveDepositProtocolUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
  }

}

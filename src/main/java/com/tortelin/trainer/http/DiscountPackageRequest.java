/*
 * Builds and sends the trainer app's discount-package and rights-card requests. Each method fills
 * a path template and hands it to ServerApiManager with the caller's Activity and HttpCallBack, so
 * results arrive only through that callback. Most templates take the current center id from
 * UserInfoManager as their first %d, followed by ids the caller passes in. Methods that carry a
 * body collect fields in a HashMap, serialize it with JsonUtils and wrap the JSON in HttpParams;
 * the rest send POST or GET with null params. The class keeps no state beyond its fixed templates
 * and the shared instance.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.card.protocol.SaveCardProtocol;
import com.tortelin.trainer.domain.discountPackage.DiscountPackageOrderInstance;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscountPackageRequest {
	/**
	 * Path templates for String.format. Each %d must get an integral argument, such as Long or
	 * int, in the order written; a non-integral value makes format throw
	 * IllegalFormatConversionException.
	 */
	private String getDiscountPackageListUrl = "/api/wxApp/discountPackage/%d/list";
	/**
	 * Example: center 7, package 12 and trainee 3 give
	 * /api/discountPackage/7/createPreContracts/12/3.
	 */
	private String createPreContractsUrl = "/api/discountPackage/%d/createPreContracts/%d/%d";
	private String limitTraineeUrl = "/api/discountPackage/%d/limitTrainee/%d/%d";
	private String signSaveCardProtocolsUrl = "/api/wxApp/discountPackage/%d/signSaveCardProtocols";
	private String shareQrUrl = "/api/discountPackage/%d/shareQr/%d";
	private String myOrdersUrl = "/api/discountPackage/%d/myOrders/v2";
	private String createOrderUrl = "/api/discountPackage/%d/createOrder";
	private String queryPayStatusUrl = "/api/discountPackage/%d/queryPayStatus/%d";
	private String detailUrl = "/api/discountPackage/%d/detail/%d";
	private String getElectronicContractSettingUrl = "/api/center/electronicContract/%d/getElectronicContractSetting";
	private String getWxSignQrUrl = "/api/discountPackage/%d/wxSignQr/%d";

	private String queryRightsCardsUrl = "/api/wxApp/rightsCard/queryRightsCards/%d";
	private String getRightsCardInfoUrl = "/api/wxApp/rightsCard/getRightsCardInfo/%d/%d";
	private String createRightsCardOrderUrl = "/api/rightsCard/createOrder/%d/%d";
	private String payRightsCardOrderUrl = "/api/rightsCard/payRightsCardOrder/%d";
	private String getRightsCardOrderStatusUrl = "/api/rightsCard/getRightsCardOrderStatus/%d";
	private String activateRightsCardOrderInstanceUrl = "/api/rightsCard/%d/orderInstance/%d/activate";


	/**
	 * Shared instance, created lazily by getInstance. It is public, so code elsewhere can read or
	 * replace it.
	 */
	public static DiscountPackageRequest request;

	/**
	 * Builds the instance on the first call; later calls return the same object.
	 */
	public static DiscountPackageRequest getInstance(){
		if (request==null){
			request = new DiscountPackageRequest();
		}
		return request;
	}

	public void activateRightsCardOrderInstance(Activity activity,Long orderInstanceId,HttpCallBack callBack){
		// GET with the center id and the order instance id in the path and no body; for example,
		// center 7 and instance 30 give /api/rightsCard/7/orderInstance/30/activate.
		ServerApiManager.getInstance().sendRequest(activity, String.format(activateRightsCardOrderInstanceUrl, UserInfoManager.getInstance().getCenterId(),orderInstanceId), KJHttp.JSON, KJHttp.GET,null,false,false,callBack);
	}
	/**
	 * 权益卡创建订单
	 * @param activateMode	激活方式: 1=立即激活 2=指定期限激活(activate_mode为2时, activate_date不能为空)
	 * @param activateDate	激活方式为2时, 需传此值
	 *                      yyyy-MM-dd, example 2018-06-01
	 */
	public void createRightsCardOrder(Activity activity,Long traineeId,Long rightsCardId,Double price,Long sellerId,String sellerName,Integer activateMode,String activateDate,HttpCallBack callBack){
		Map<String,Object> params = new HashMap<>();
		params.put("rightsCardId",rightsCardId);
		params.put("price",price);
		params.put("sellerId",sellerId);
		params.put("sellerName",sellerName);
		// A null mode is sent as 1. Any other value goes through unchanged, including one outside
		// the documented 1 and 2.
		params.put("activateMode",activateMode==null?1:activateMode);
		// activateDate is left out of the body when it is null or empty, so mode 2 without a date
		// reaches the server with no date key.
		if (activateDate!=null && activateDate.length()>0){
			params.put("activateDate",activateDate);
		}
		HttpParams httpParams = new HttpParams();
		httpParams.putJsonParams(JsonUtils.toJson(params));
		// The trainee id travels in the path, not the body; for example, center 7 and trainee 3
		// give /api/rightsCard/createOrder/7/3.
		ServerApiManager.getInstance().sendRequest(activity, String.format(createRightsCardOrderUrl, UserInfoManager.getInstance().getCenterId(),traineeId), KJHttp.JSON, KJHttp.POST,httpParams,false,false,callBack);
	}

	/**
	 * 权益卡
	 */
	public void payRightsCardOrder(Activity activity,Long orderId,HttpCallBack callBack){
		Map<String,Object> params = new HashMap<>();
		// Only the order id goes in the JSON body; the path carries just the center id.
		params.put("orderId",orderId);
		HttpParams httpParams = new HttpParams();
		httpParams.putJsonParams(JsonUtils.toJson(params));
		ServerApiManager.getInstance().sendRequest(activity, String.format(payRightsCardOrderUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST,httpParams,false,false,callBack);
	}

	/**
	 * 权益卡订单状态
	 */
	public void getRightsCardOrderStatus(Activity activity,Long orderId,String tradeNo,HttpCallBack callBack){
		Map<String,Object> params = new HashMap<>();
		params.put("orderId",orderId);
		// Both orderId and tradeNo are put into the map even when null.
		params.put("tradeNo",tradeNo);
		HttpParams httpParams = new HttpParams();
		httpParams.putJsonParams(JsonUtils.toJson(params));
		ServerApiManager.getInstance().sendRequest(activity, String.format(getRightsCardOrderStatusUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST,httpParams,false,false,callBack);
	}

	public void queryRightsCards(Activity activity,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(queryRightsCardsUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.GET,null,false,false,callBack);
	}

	public void getRightsCardInfo(Activity activity,Long rightsCardId,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(getRightsCardInfoUrl, UserInfoManager.getInstance().getCenterId(),rightsCardId), KJHttp.JSON, KJHttp.GET,null,false,false,callBack);
	}

	/**
	 * getWxSignQr, detail and queryPayStatus all POST with no body; every input travels in the
	 * path after the center id.
	 */
	public void getWxSignQr(Activity activity,Long packageOrderId,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(getWxSignQrUrl, UserInfoManager.getInstance().getCenterId(),packageOrderId), KJHttp.JSON, KJHttp.POST,null,false,false,callBack);
	}

	/**
	 * Uses the center-level electronic contract path rather than a discountPackage one, filled
	 * with only the center id.
	 */
	public void getElectronicContractSetting(Activity activity,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(getElectronicContractSettingUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST,null,false,false,callBack);
	}

	public void detail(Activity activity,Long packageOrderId,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(detailUrl, UserInfoManager.getInstance().getCenterId(),packageOrderId), KJHttp.JSON, KJHttp.POST,null,false,false,callBack);
	}

	public void queryPayStatus(Activity activity,Long packageOrderId,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(queryPayStatusUrl, UserInfoManager.getInstance().getCenterId(),packageOrderId), KJHttp.JSON, KJHttp.POST,null,false,false,callBack);
	}

	/**
	 * Builds the order body with source fixed at 4, the package id, the trainee id and the
	 * instance list, which JsonUtils serializes as a JSON array. This overload shares
	 * createOrderUrl with the single-id createOrder below, which sends only packageOrderId; Java
	 * picks between them by argument list.
	 */
	public void createOrder(Activity activity,Long packageId,Long traineeId,List<DiscountPackageOrderInstance> instances,HttpCallBack callBack){
		Map<String,Object> params = new HashMap<>();
		params.put("source",4);
		params.put("packageId",packageId);
		params.put("traineeId",traineeId);
		params.put("instances",instances);
		HttpParams httpParams = new HttpParams();
		httpParams.putJsonParams(JsonUtils.toJson(params));
		ServerApiManager.getInstance().sendRequest(activity, String.format(createOrderUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST,httpParams,false,false,callBack);
	}

	/**
	 * type is a primitive int, so the key is always present in the body.
	 */
	public void getDiscountPackageList(Activity activity,int type,HttpCallBack callBack){
		Map<String,Object> params = new HashMap<>();
		params.put("type",type);
		HttpParams httpParams = new HttpParams();
		httpParams.putJsonParams(JsonUtils.toJson(params));
		ServerApiManager.getInstance().sendRequest(activity, String.format(getDiscountPackageListUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST,httpParams,false,false,callBack);
	}

	/**
	 * Same path shape as limitTrainee: center, then package, then trainee.
	 */
	public void createPreContracts(Activity activity,Long packageId,Long traineeId,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(createPreContractsUrl, UserInfoManager.getInstance().getCenterId(),packageId,traineeId), KJHttp.JSON, KJHttp.POST,null,false,false,callBack);
	}


	public void limitTrainee(Activity activity,Long packageId,Long traineeId,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(limitTraineeUrl, UserInfoManager.getInstance().getCenterId(),packageId,traineeId), KJHttp.JSON, KJHttp.POST,null,false,false,callBack);
	}

	/**
	 * signUrl and the protocol list go in the body with a fixed channel; JsonUtils serializes the
	 * list as a JSON array.
	 */
	public void signSaveCardProtocols(Activity activity,String signUrl, List<SaveCardProtocol> saveCardProtocols, HttpCallBack callBack){
		Map<String,Object> params = new HashMap<>();
		params.put("signUrl",signUrl);
		params.put("channel",3);//1:学员端、2：私教端小程序中、 3 : 私教端APP
		params.put("saveCardProtocols",saveCardProtocols);
		HttpParams httpParams = new HttpParams();
		httpParams.putJsonParams(JsonUtils.toJson(params));
		ServerApiManager.getInstance().sendRequest(activity, String.format(signSaveCardProtocolsUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST,httpParams,false,false,callBack);
	}

	/**
	 * The package id fills the second %d; the POST carries no body.
	 */
	public void shareQr(Activity activity,Long packageId,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(shareQrUrl, UserInfoManager.getInstance().getCenterId(),packageId), KJHttp.JSON, KJHttp.POST,null,false,false,callBack);
	}
	/**
	 * Requests one page with the page size fixed at 20. A negative status leaves the status key
	 * out. For example, status -1, type 2 and pages 1 send {type:2, pageNum:1, pageSize:20}, while
	 * status 0 adds status:0.
	 */
	public void myOrders(Activity activity,int status,int type,int pages,HttpCallBack callBack){
		Map<String,Object> params = new HashMap<>();
		if (status>=0){
			params.put("status",status);
		}
		params.put("type",type);
		params.put("pageNum",pages);
		params.put("pageSize",20);
		HttpParams httpParams = new HttpParams();
		httpParams.putJsonParams(JsonUtils.toJson(params));
		ServerApiManager.getInstance().sendRequest(activity, String.format(myOrdersUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST,httpParams,false,false,callBack);
	}

	/**
	 * Posts to the same createOrderUrl as the four-argument overload, but the body holds only
	 * packageOrderId.
	 */
	public void createOrder(Activity activity,Long packageOrderId,HttpCallBack callBack){
		Map<String,Object> params = new HashMap<>();
		params.put("packageOrderId",packageOrderId);
		HttpParams httpParams = new HttpParams();
		httpParams.putJsonParams(JsonUtils.toJson(params));
		ServerApiManager.getInstance().sendRequest(activity, String.format(createOrderUrl, UserInfoManager.getInstance().getCenterId()), KJHttp.JSON, KJHttp.POST,httpParams,false,false,callBack);
	}

}

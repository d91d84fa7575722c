/*
 * Fetches the installment merchandise list for the current center filtered by a keyword, and
 * requests a QR code for one item. The QR request sends the center id, the item id and the current
 * trainer's id in its body.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class GoodsRequest {
	public static GoodsRequest request;

	/**
	 * Ends with keyWord= so the encoded search text can be appended directly after formatting.
	 */
	private String getDataListUrl = "/api/installment/merchandise/queryTrainerAppInstallmentList/%d?keyWord=";//AIPlay商品列表查询接口
    private String getQrCodeUrl = "/api/installment/merchandise/aiplay/createQrCode";//生成二维码接口


	public static GoodsRequest getInstance(){
		if (request==null){
			request = new GoodsRequest();
		}
		return request;
	}

	public void getDataList(Activity activity,String name,HttpCallBack callBack){
		ServerApiManager.getInstance().sendRequest(activity, String.format(getDataListUrl, UserInfoManager.getInstance().getCenterId())+encodeKeyWord(name), KJHttp.JSON, KJHttp.GET,null,false,false,callBack);
	}

	/**
	 * URL-encodes the keyword as UTF-8 so spaces and non-ASCII characters survive in the query
	 * string. String.valueOf turns a null name into the text "null" before encoding. If the
	 * encoding is not supported, the raw text is used instead.
	 */
	private static String encodeKeyWord(String name) {
		try {
			return URLEncoder.encode(String.valueOf(name), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(name);
		}
	}

    public void getQrCode(Activity activity,Long imId,HttpCallBack callBack){
	    Map<String,Object> params = new HashMap<>();
	    params.put("centerId",UserInfoManager.getInstance().getCenterId());
	    params.put("imId",imId);
	    // getTrainer() is dereferenced without a check, so it must not return null when this runs.
	    params.put("sellerId",UserInfoManager.getInstance().getTrainer().getId());
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(params));
        // The path has no placeholders; the center id travels in the JSON body instead.
        ServerApiManager.getInstance().sendRequest(activity, getQrCodeUrl, KJHttp.JSON, KJHttp.POST,httpParams,false,false,callBack);

    }
}

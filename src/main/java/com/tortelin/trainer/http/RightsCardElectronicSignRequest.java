/*
 * Handles electronic signing for rights-card orders: fetching protocol info, saving a signature
 * and requesting a WeiXin QR path. Two package-private static helpers build the protocol-info
 * payload and the QR URL apart from any network call. The instance methods add the center id from
 * UserInfoManager and send through the shared ServerApiManager.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.card.protocol.SignSaveCardProtocolReq;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class RightsCardElectronicSignRequest {
    public static RightsCardElectronicSignRequest request;
    private String getProtocolsInfoUrl = "/api/electronicSign/v2/%d/getProtocolsInfo";
    private String saveProtocolsSignUrl = "/api/electronicSign/v2/%d/saveProtocolsSign";
    private String genWeiXinQrUrl = "/api/electronicSign/v2/%d/genWeiXinQr/rightsCardOrder";

    /**
     * Sent as protocolType in every protocol-info request.
     */
    private static final int RIGHTS_CARD_PROTOCOL_TYPE = 9;

    /**
     * A null order id is stored as is, since HashMap accepts null values.
     */
    static Map<String, Object> buildProtocolInfoPayload(Long rightsCardOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("protocolType", RIGHTS_CARD_PROTOCOL_TYPE);
        map.put("rightsCardOrderId", rightsCardOrderId);
        return map;
    }

    /**
     * With center 5 and id 42 this gives
     * "/api/electronicSign/v2/5/genWeiXinQr/rightsCardOrder?rightsCardOrderId=42".
     */
    static String buildWeiXinQrUrl(long centerId, long rightsRecordId) {
        return String.format("/api/electronicSign/v2/%d/genWeiXinQr/rightsCardOrder?rightsCardOrderId=%d",centerId, rightsRecordId);
    }

    public static RightsCardElectronicSignRequest getInstance() {
        if (request == null) {
            request = new RightsCardElectronicSignRequest();
        }
        return request;
    }

    public void genWeiXinQr(Activity activity, Long rightsRecordId, HttpCallBack callback) {
        // A null id becomes 0 so unboxing to long cannot throw NullPointerException; the request
        // then carries rightsCardOrderId=0.
        long id = rightsRecordId == null ? 0 : rightsRecordId;
        String url = buildWeiXinQrUrl(UserInfoManager.getInstance().getCenterId(), id);
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, false, callback);
    }

    public void getProtocolsInfo(Activity activity, Long rightsRecordId, HttpCallBack callback) {
        HttpParams httpParams = new HttpParams();
        // The rightsRecordId parameter is sent under the key rightsCardOrderId, together with the
        // fixed protocol type.
        httpParams.putJsonParams(JsonUtils.toJson(buildProtocolInfoPayload(rightsRecordId)));
        ServerApiManager.getInstance()
                .sendRequest(activity,
                        String.format(getProtocolsInfoUrl, UserInfoManager.getInstance().getCenterId()),
                        KJHttp.JSON,
                        KJHttp.POST,
                        httpParams,
                        false,
                        false,
                        callback);
    }

    public void saveProtocolsSign(Activity activity, SignSaveCardProtocolReq req, HttpCallBack callback) {
        HttpParams httpParams = new HttpParams();
        // The request object is serialized whole as the body; the center id goes only into the
        // path.
        httpParams.putJsonParams(JsonUtils.toJson(req));
        ServerApiManager.getInstance()
                .sendRequest(activity,
                        String.format(saveProtocolsSignUrl, UserInfoManager.getInstance().getCenterId()),
                        KJHttp.JSON,
                        KJHttp.POST,
                        httpParams,
                        false,
                        false,
                        callback);
    }
}

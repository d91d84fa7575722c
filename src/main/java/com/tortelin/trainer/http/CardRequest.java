/*
 * Sends the sale-consultant requests for pre-cards, combined orders, deposits, electronic signing
 * and membership upgrades, and answers only through the HttpCallBack. Templates that begin with
 * "/%d/" or "/getCanUseDeposits" are relative and get basePath prepended. The aggregate-order,
 * preCardContract, upgrade-info and upgrade templates are full paths used as they are. Templates
 * ending in "=" get a boolean or number appended after String.format, which gives "true"/"false"
 * or the digits. upgrade changes fields of the caller's MembershipCardMember before sending.
 */
package com.tortelin.trainer.http;

import android.app.Activity;

import com.tortelin.trainer.domain.preCard.MembershipCardMember;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardRequest {

    /**
     * Public and mutable; getInstance recreates the instance whenever this is null.
     */
    public static CardRequest request = null;

    public static CardRequest getInstance() {
        if (request == null) {
            request = new CardRequest();
        }
        return request;
    }

    /**
     * Only prepended by the methods that build paths from the relative templates; the full
     * "/api/..." templates are never joined to it.
     */
    private String basePath = "/api/saleConsultantV2/member";
    //获取可以组合的卡
    private String getPreCardListUrl = "/%d/preCards/%d?trainingClass=";
    //合单后 , 删除合单压缩包 压缩包的ID
    private String removeCombinePreCardV2Url = "/%d/deletePreCardCombine/%d";
    //删除单独的待出单数据
    private String removeMultiplePreCardUrl = "/%d/deletePreCardContracts";
    //提交待出单数据
    private String submitPrePerCardUrl = "/%d/submitPreCards";
    //获取可用余额
    private String getCanUseDepositsUrl = "/getCanUseDeposits/%d/%d";
    //获取电签的二维码
    private String signatureQrV2Url = "/%d/getCardCombineSignPageQr/%d";
    //对单个卡进行电签
    private String electronicSignUrl = "/%d/preCardContracts/electronicSign";
    //获取聚合支付二维码
    private String getCombineAggregateOrderV3Url = "/api/saleConsultant/lcPay/%d/getAggregateOrder/%d/%d/v3";
    /**
     * Has the same three placeholders as the V3 template; getCombineAggregateOrderV3 picks it when
     * isV2 is true.
     */
    private String getAggregateOrderV2Url = "/api/saleConsultant/lcPay/%d/getAggregateOrder/%d/%d/v2";
    //合单之后对单张卡信息的修改
    private String preCardInfoUrl = "/%d/preCardInfo/%d?trainingClass=";

    /**
     * A full path, not joined to basePath; preCardContract appends needBCard after
     * "trainingClass=".
     */
    private String preCardContractUrl = "/api/saleConsultant/member/%d/loadPreCardContract/%d?trainingClass=";

    /**
     * (升级已支付)/(预录单)会员续费
     * 获取会员卡续费信息
     */
    private String getCardContractUpgradeInfoUrl = "/api/membership/%d/cardMember/%d?blnForUpgrade=true";

    /**
     * (升级已支付)/(预录单)会员卡续费
     * 会员续费
     */
    private String upgradeUrl = "/api/membership/%d/contract/%d/upgrade?isCrossCenterUpgrade=false&isApproval=";

    /**
     * The body is {"ids": ids, "signUrl": signUrl}, and the path carries only the center id, for
     * example "/api/saleConsultantV2/member/3/preCardContracts/electronicSign".
     */
    public void electronicSign(Activity activity, String signUrl, List<Long> ids, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map bodyParams = new HashMap<>();
        bodyParams.put("ids", ids);
        bodyParams.put("signUrl", signUrl);
        params.putJsonParams(JsonUtils.toJson(bodyParams));
        String url = basePath + String.format(electronicSignUrl, UserInfoManager.getInstance().getCenterId());
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }

    /**
     * isUpgrade is sent as the restrictTraining query value: center 3, member 9 and true give
     * "/api/saleConsultantV2/member/getCanUseDeposits/3/9?restrictTraining=true".
     */
    public void getCanUseDeposits(Activity activity, Long memberId, boolean isUpgrade, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity,
                basePath + String.format(getCanUseDepositsUrl, UserInfoManager.getInstance().getCenterId(), memberId) + "?restrictTraining=" + isUpgrade,
                KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }


    /**
     * A full path with blnForUpgrade=true fixed in the template; the only inputs are the center id
     * and cardMemberId.
     */
    public void getCardContractUpgradeInfo(Activity activity, Long cardMemberId, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(getCardContractUpgradeInfoUrl, UserInfoManager.getInstance().getCenterId(), cardMemberId), KJHttp.JSON,
                KJHttp.GET, null, false, false, callBack);
    }

    /**
     * Both branches send a PUT with the same JSON body {"photo": signUrl} and the same pay,
     * serverSupportDepositSpilt and restrictTime queries. saleType is added only on the V2 path,
     * so the V3 branch ignores it.
     */
    public void getCombineAggregateOrderV3(Activity activity, Long memberId, boolean isV2, int payMethod, boolean pay, boolean supportSplitDeposits, boolean restrictTime, String signUrl, int saleType, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map bodyParams = new HashMap<>();
        bodyParams.put("photo", signUrl);
        params.putJsonParams(JsonUtils.toJson(bodyParams));
        // Center 3, member 9, payMethod 1, pay true, split false, restrict true and saleType 0
        // give
        // ".../lcPay/3/getAggregateOrder/9/1/v2?pay=true&serverSupportDepositSpilt=false&restrictTime=true&saleType=0".
        if (isV2) {
            ServerApiManager.getInstance().sendRequest(activity,
                    String.format(getAggregateOrderV2Url, UserInfoManager.getInstance().getCenterId(), memberId, payMethod) + "?pay=" + pay + "&serverSupportDepositSpilt=" + supportSplitDeposits + "&restrictTime=" + restrictTime + "&saleType=" + saleType,
                    KJHttp.JSON, KJHttp.PUT, params, false, false, callBack);
        } else {
            ServerApiManager.getInstance().sendRequest(activity,
                    String.format(getCombineAggregateOrderV3Url, UserInfoManager.getInstance().getCenterId(), memberId, payMethod) + "?pay=" + pay + "&serverSupportDepositSpilt=" + supportSplitDeposits + "&restrictTime=" + restrictTime,
                    KJHttp.JSON, KJHttp.PUT, params, false, false, callBack);
        }
    }

    /**
     * needBCard is appended as the trainingClass value, giving for example
     * ".../member/3/preCards/9?trainingClass=true", and the call is a POST with no body.
     */
    public void getPreCardList(Activity activity, Long memberId, boolean needBCard, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity,
                basePath + String.format(getPreCardListUrl, UserInfoManager.getInstance().getCenterId(), memberId) + needBCard,
                KJHttp.JSON, KJHttp.POST, null, false, false, callBack);
    }

    /**
     * A GET that passes true as the first ServerApiManager flag, where most calls here pass false.
     */
    public void getSignatureQrV2(Activity activity, Long memberId, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity,
                basePath + (String.format(signatureQrV2Url, UserInfoManager.getInstance().getCenterId(), memberId)),
                KJHttp.JSON, KJHttp.GET, null, true, false, callBack);
    }

    /**
     * Unlike getPreCardList, this uses a full path without basePath and sends a GET.
     */
    public void preCardContract(Activity activity, Long memberId, boolean needBCard, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(preCardContractUrl, UserInfoManager.getInstance().getCenterId(), memberId) + needBCard,
                KJHttp.JSON, KJHttp.GET, null, false, false, callBack);
    }

    /**
     * pay becomes the trainingClass query value; the call is a POST with no body and passes true
     * as the first flag.
     */
    public void preCardInfo(Activity activity, Long contractId, boolean pay, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity,
                basePath + String.format(preCardInfoUrl, UserInfoManager.getInstance().getCenterId(), contractId) + pay,
                KJHttp.JSON, KJHttp.POST, null, true, false, callBack);
    }

    /**
     * DELETE with no body; contractId is the only value after the center id.
     */
    public void removeCombinePreCardV2(Activity activity, Long contractId, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity,
                basePath + (String.format(removeCombinePreCardV2Url, UserInfoManager.getInstance().getCenterId(), contractId)),
                KJHttp.JSON, KJHttp.DELETE, null, true, false, callBack);
    }

    /**
     * Sends the same {"ids": ids} body shape as submitPrePerCard; only the path differs.
     */
    public void removeMultiplePerCard(Activity activity, List<Long> ids, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map bodyParams = new HashMap<>();
        bodyParams.put("ids", ids);
        params.putJsonParams(JsonUtils.toJson(bodyParams));
        ServerApiManager.getInstance().sendRequest(activity,
                basePath + (String.format(removeMultiplePreCardUrl, UserInfoManager.getInstance().getCenterId())),
                KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }

    /**
     * POSTs {"ids": ids} to ".../member/<center>/submitPreCards".
     */
    public void submitPrePerCard(Activity activity, List<Long> ids, HttpCallBack callBack) {
        HttpParams params = new HttpParams();
        Map bodyParams = new HashMap<>();
        bodyParams.put("ids", ids);
        params.putJsonParams(JsonUtils.toJson(bodyParams));
        ServerApiManager.getInstance().sendRequest(activity,
                basePath + (String.format(submitPrePerCardUrl, UserInfoManager.getInstance().getCenterId())),
                KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }

    /**
     * The three setters below run on the caller's cardMember before any copy is made, so that
     * object keeps payMethod1 = 2, payMethod1Amount = realPayAmount and preCard = true after the
     * call. effectiveNum is set to realNum on the clone only, so the caller's effectiveNum stays
     * as it was unless cloning fails.
     */
    public void upgrade(Activity activity, MembershipCardMember cardMember, Long contractId, boolean isApproval, HttpCallBack callBack) {
        //默认只用现金支付
        cardMember.setPayMethod1(2);
        //实付等于分付
        cardMember.setPayMethod1Amount(cardMember.getRealPayAmount());
        cardMember.setPreCard(true);
        //有效面值=实际面值
        MembershipCardMember membershipCardMember = null;
        try {
            membershipCardMember = cardMember.clone();
            membershipCardMember.setEffectiveNum(membershipCardMember.getRealNum());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Reached when clone threw CloneNotSupportedException or returned null; the original
        // object is then changed and sent.
        if (membershipCardMember == null) {
            //拷贝失败
            cardMember.setEffectiveNum(cardMember.getRealNum());
            membershipCardMember = cardMember;
        }
        HttpParams params = new HttpParams();
        params.putJsonParams(JsonUtils.toJson(membershipCardMember));
        // isApproval is appended after the fixed isCrossCenterUpgrade=false, giving for example
        // ".../contract/42/upgrade?isCrossCenterUpgrade=false&isApproval=true".
        ServerApiManager.getInstance().sendRequest(activity,
                String.format(upgradeUrl, UserInfoManager.getInstance().getCenterId(), contractId) + isApproval,
                KJHttp.JSON, KJHttp.POST, params, false, false, callBack);
    }
}

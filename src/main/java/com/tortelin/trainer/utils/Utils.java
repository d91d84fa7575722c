/*
 * Static helpers used across the trainer app: collection and string conversion, date and time
 * formatting, mapping status codes to resource ids, launching system intents, Glide image loading
 * with an OSS resize suffix, WeChat sharing, OSS uploads and session handling. Most methods stand
 * alone, but several share global state in AppContext (the application context mCtx, the oss
 * client, the isLogout flag and the coachPadTrainer values) and use KJActivityStack's top activity
 * as the UI anchor. logout sets isLogout, which later checkAccount calls read to stop repeated
 * prompts. buildTrainerAssistantIntent moves extras from Bundle to map and back around
 * AssistantRouteResolver. The WeChat share methods all build their thumbnail with bmpToByteArray
 * and their transaction id with buildTransaction.
 */
package com.tortelin.trainer.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSS;
import com.tortelin.base.aliyun.ResumableUpload;
import com.tortelin.base.aliyun.UploadCallBack;
import com.tortelin.base.glide.GlideApp;
import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.db.dao.RecentTraineeDao;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.RecentTrainee;
import com.tortelin.trainer.enums.MemberFollowupStatus;
import com.tortelin.trainer.event.RefreshRecentListEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.StartActivity;
import com.tortelin.trainer.ui.notLogged.LoginActivity;
import com.tortelin.trainer.utils.statusBarHelper.QMUIStatusBarHelper;
import com.tortelin.trainer.utils.thread.ThreadPoolUtils;
import com.tortelin.trainer.widget.PopMenuCenters;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Utils {

    /**
     * Copies each primitive into a boxed Long in order. Unlike arrays2List there is no null guard,
     * so the array must be non-null.
     */
    public static List<Long> array2List(long[] arrays) {
        List<Long> list = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++)
            list.add(arrays[i]);
        return list;
    }

    /**
     * Returns a new list of the non-empty entries in their original order. A null array gives an
     * empty list, not null.
     */
    public static List<String> arrays2List(String[] arrays) {
        List<String> list = new ArrayList<>();
        if (arrays != null) {
            for (String a : arrays) {
                if (!StringUtils.isEmpty(a)) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /**
     * Always scales to 120x120 and encodes as PNG, so the byte size depends only on the image
     * content. needRecycle recycles only the scaled copy; the caller's bmp is left as it is. The
     * share methods pass a 150x150 bitmap, so their thumbnails end up 120x120.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 120, 120, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        // The bytes are read out before the stream is closed. Closing a ByteArrayOutputStream does
        // not discard its buffer, so the order is not critical.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Resolves the target page and extras through AssistantRouteResolver, then targets an explicit
     * component in the assistant package. The launch fails at startActivity if that package is not
     * installed; goToTrainerAssistant catches that case.
     */
    public static Intent buildTrainerAssistantIntent(String targetPage, Bundle bundle) {
        AssistantRouteResolver.Route route = AssistantRouteResolver.resolve(targetPage, bundleToMap(bundle));
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(AssistantRouteResolver.ASSISTANT_PACKAGE_NAME,
                route.getLaunchActivityClassName()));
        // The route's extras map is converted back to typed Bundle entries. Values of types
        // mapToBundle does not handle are dropped here.
        intent.putExtras(mapToBundle(route.getExtras()));
        return intent;
    }

    /**
     * Builds a request id from the type prefix plus the current milliseconds, e.g. "webpage"
     * followed by the millis. A null type gives the millis alone.
     */
    private static String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Copies every key of the bundle, with its raw value, into a new HashMap. A null bundle gives
     * an empty map, so the resolver always receives a map.
     */
    private static Map<String, Object> bundleToMap(Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        if (bundle == null) {
            return params;
        }
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        return params;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; nothing is dialled
     * automatically. Any failure, such as no dialer app, shows a toast instead of throwing.
     */
    public static void callPhone(Context context, String phone) {
        try {
            context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            ViewInject.toast("该设备不支持拨打电话");
        }
    }

    /**
     * Cache for getTextSize. The value 0 means not yet computed, and any non-zero value is
     * returned as is on later calls.
     */
    public static int TextSize;


    /**
     * Compares the phone and center passed in through AppContext with the logged-in trainer. The
     * method does nothing when no phone was passed in, or when isLogout is already set.
     */
    public static void checkAccount() {
        // 检查账号
        if (TextUtils.isEmpty(AppContext.coachPadTrainerPhone)) {
            return;
        }

        // Phone mismatch: a dialog offers to switch account. One callback logs out, and the other
        // finishes the top activity.
        if (!AppContext.coachPadTrainerPhone.equals(UserInfoManager.getInstance().getTrainer().getPhone()) && !AppContext.isLogout) {
            //切换账号
            UIHelper.create().getHintDialog(KJActivityStack.create().topActivity(), "检测到您登录的账号不一致，请登录账号：" + AppContext.coachPadTrainerPhone,
                    "切换账号", "返回教练派", new CallBack() {
                        @Override
                        public void finish(String response) {
                            super.finish(response);
                            Utils.logout();
                        }

                        @Override
                        public void finish(int code) {
                            super.finish(code);
                            KJActivityStack.create().topActivity().finish();
                        }
                    });

        } else if (AppContext.coachPadTrainerCenterId != UserInfoManager.getInstance().getCenterId() && !AppContext.isLogout) {
            //切换门店
            if (TextUtils.isEmpty(UserInfoManager.getInstance().getCenterName(AppContext.coachPadTrainerCenterId))) {
                UIHelper.create().getHintDialog(KJActivityStack.create().topActivity(), "未检测到与您对应的门店", "确定", "取消", new CallBack() {

                    @Override
                    public void finish(String response) {
                        super.finish(response);
                        KJActivityStack.create().topActivity().finish();
                    }

                    @Override
                    public void finish(int code) {
                        super.finish(code);
                        KJActivityStack.create().topActivity().finish();
                    }
                });
            } else {
                PopMenuCenters.changeCenter(KJActivityStack.create().topActivity(), UserInfoManager.getInstance().getCenter(AppContext.coachPadTrainerCenterId));
            }
        }
    }

    /**
     * Uses the application context, so it can be called without an activity. Any exception,
     * including a missing clipboard service, returns false.
     */
    public static boolean copy(String data) {
        // 将文本内容放到系统剪贴板里。
        try {
            ClipboardManager cm = (ClipboardManager) AppContext.mCtx.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", data);
            cm.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Counts exact matches of a single char, e.g. ("a.b.c", '.') gives 2. str must be non-null.
     */
    public static int countChar(String str, char ch) {
        char[] chars = str.toCharArray();
        int count = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ch) {
                count++;
            }
        }
        return count;
    }


    /**
     * Removes the trainee from the local recent list, then posts a RefreshRecentListEvent. The
     * event carries -1 here, whereas saveRecentTrainee passes its listType.
     */
    public static void deleteRecentTrainee(Activity activity, long traineeId) {
        RecentTraineeDao recentTraineeDao = new RecentTraineeDao(activity);
        recentTraineeDao.delete(traineeId);
        EventBus.getDefault().post(new RefreshRecentListEvent(-1));
    }

    // 科学计数法转为文本
    public static String doubleSubZeroAndDot(Double s) {
        // Null gives "--". The pattern has no exponent part and no grouping, so 1.0E7 formats as
        // "10000000" and 2.50 as "2.5". At most 11 fraction digits are kept, with DecimalFormat's
        // default half-even rounding.
        if (s == null) return "--";
        DecimalFormat df = new DecimalFormat("###################.###########");
        return df.format(s);
    }

    // 根据出身日期获取年龄
    public static String getAge(long startTime) {
        // Both dates are formatted to yyyy/MM/dd to drop the time of day, then parsed back with
        // the Date(String) constructor.
        String curTimes = StringUtils.getDataTime("yyyy/MM/dd");
        String startTimes = timestamp2Str(startTime, "yyyy/MM/dd");
        Date curTime = new Date(curTimes);
        Date startDate = new Date(startTimes);
        // Whole days between the two dates. Then days/365 + 1 gives the result, e.g. 400 days
        // gives 1 + 1 = "2".
        int days = (int) ((curTime.getTime() - startDate.getTime()) / 24 / 60 / 60 / 1000);
        int years = days / 365 + 1;
        return years + "";
    }

    /**
     * Cuts the birth date out of fixed positions. For 18 characters, indices 6-13 are read as
     * yyyyMMdd. For 15 characters, indices 6-11 are read as yyMMdd with "19" in front. Any other
     * length returns "". idNum must be non-null, and nothing is validated.
     */
    public static String getBirthdayFromIdCard(String idNum) {
        String birthday = "";
        if (idNum.length() == 18) {  //    中国大陆第二代身份证号完全使用阿拉伯数字或英文字母书写，一共十八位数字。
            birthday = idNum.substring(6, 10) + "-" + idNum.substring(10, 12) + "-" + idNum.substring(12, 14);
        }
        if (idNum.length() == 15) {  //      中国大陆第一代身份证号全为数字，一共十五位数字。
            birthday = "19" + idNum.substring(6, 8) + "-" + idNum.substring(8, 10) + "-" + idNum.substring(10, 12);
        }
        return birthday;
    }

    /**
     * Digits are tested in order 1 to 9, and the first match wins. So "10" maps to level 1, and a
     * title holding both 3 and 7 maps to level 3. A title with no digit 1-9 also falls back to
     * level 1.
     */
    public static int getBodyFatRes(String title) {
        if (title.contains("1")) {
            return R.mipmap.ic_body_fat_rate_1;
        } else if (title.contains("2")) {
            return R.mipmap.ic_body_fat_rate_2;
        } else if (title.contains("3")) {
            return R.mipmap.ic_body_fat_rate_3;
        } else if (title.contains("4")) {
            return R.mipmap.ic_body_fat_rate_4;
        } else if (title.contains("5")) {
            return R.mipmap.ic_body_fat_rate_5;
        } else if (title.contains("6")) {
            return R.mipmap.ic_body_fat_rate_6;
        } else if (title.contains("7")) {
            return R.mipmap.ic_body_fat_rate_7;
        } else if (title.contains("8")) {
            return R.mipmap.ic_body_fat_rate_8;
        } else if (title.contains("9")) {
            return R.mipmap.ic_body_fat_rate_9;
        }
        return R.mipmap.ic_body_fat_rate_1;
    }

    /**
     * 保留小数位
     *
     * @param num   保留小数位
     * @param value 数值
     */
    public static double getDecimal(int num, double value) {
        // Passes the double's exact binary value to BigDecimal before HALF_UP rounding. Because of
        // this, 2.675 with num 2 yields 2.67: the stored value is just below 2.675.
        BigDecimal b = new BigDecimal(value);
        return b.setScale(num, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 根据跟进状态设置颜色
     */
    public static int getFollowupColor(int type) {
        // Starts from blue, so unknown status values and Completed both produce the same color.
        int colorRes = R.color.flag_blue;

        if (type == MemberFollowupStatus.INIT.value()) {     //初始状态
            colorRes = R.color.flag_yellow;
        } else if (type == MemberFollowupStatus.Tried.value()) {      //已回访
            colorRes = R.color.flag_green;
        } else if (type == MemberFollowupStatus.InProgress.value()) {
            colorRes = R.color.colorFont36;
        } else if (type == MemberFollowupStatus.Completed.value()) {    //跟进完成
            colorRes = R.color.flag_blue;
        } else if (type == MemberFollowupStatus.Suspended.value()) {     //跟进暂停
            colorRes = R.color.flag_red;
        }
        return colorRes;
    }

    /**
     * 根据会员卡类型设置
     */
    public static int getGroupIcon(String type) {
        // Returns a color resource id, not a drawable. A label matching none of the four gives
        // blue. type must be non-null because equals is called on it.
        int groupType = R.color.flag_blue;
        if (type.equals("私教会员")) {
            groupType = R.color.flag_green;
        } else if (type.equals("体验会员")) {
            groupType = R.color.flag_yellow;
        } else if (type.equals("普通会员")) {
            groupType = R.color.colorFont36;
        } else if (type.equals("非会员")) {
            groupType = R.color.flag_red;
        }
        return groupType;
    }

    /**
     * Returns a 1-based position of type in idType. An empty type, a null array or no match all
     * return 1, the same value as a match on the first entry.
     */
    public static int getIdType(String type, String[] idType) {
        int position = 1;
        if (StringUtils.isEmpty(type) || idType == null) {
            return position;
        }
        for (int i = 0; i < idType.length; i++) {
            if (type.equals(idType[i])) {
                return i + 1;
            }
        }
        return position;
    }

    /**
     * Expects "HH:mm" (minutes at indices 3-4) and rounds the minutes down to a multiple of
     * intervalNum. For example, "09:47" with 15 gives 47/15*15 = 45, so the result is "09:45".
     * intervalNum must be non-zero.
     */
    public static String getIntervalTime(String time, int intervalNum) {
        int minInt = Integer.parseInt(time.substring(3, 5));
        minInt = minInt / intervalNum * intervalNum;
        String minStr = "";
        // Pads to two digits so the result keeps the HH:mm shape, e.g. 5 becomes "05".
        if (minInt < 10) {
            minStr = "0" + minInt;
        } else {
            minStr = minInt + "";
        }
        return time.substring(0, 3) + minStr;
    }

    public static String getLimitString(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Strings of up to 4 characters are kept whole. Longer ones keep 3 characters plus "..",
        // e.g. "ABCDE" becomes "ABC..".
        return source.length() > 4 ? source.substring(0, 3) + ".." : source;
    }

    public static String getObject() {
        StringBuilder sb = new StringBuilder();
        // Object key of the form center_trainer/{centerId}/{trainerId}/{timestamp}.jpg. A trainer
        // must be logged in, since getTrainer() is dereferenced.
        sb.append("center_trainer").append("/").append(UserInfoManager.getInstance().getCenterId()).append("/").append(UserInfoManager.getInstance().getTrainer().getId()).append("/").append(DateUtils.getTimestamp()).append(".jpg");
        return sb.toString();
    }

    public static String getObjectElectronicSign() {
        StringBuilder sb = new StringBuilder();
        // Same key scheme as getObject but without the trainer id segment, and with a png
        // extension.
        sb.append("electronic_sign").append("/").append(UserInfoManager.getInstance().getCenterId()).append("/").append(DateUtils.getTimestamp()).append(".png");
        return sb.toString();
    }


    /**
     * Pads values below 10 with one leading zero, e.g. 7 gives "07" and 12 gives "12". It is used
     * for the clock fields in getTime and secsToMin2.
     */
    public static String getStr(int integer) {
        if (integer < 10)
            return "0" + integer;
        else
            return integer + "";
    }

    /**
     * Computed once and kept in TextSize. Scale is the smaller of width/720 and height/1080. A
     * 1080x1920 screen gives min(1.5, 1.78) = 1.5, so the size is 30. With no top activity the
     * value is set to 30 without measuring.
     */
    public static int getTextSize() {
        if (TextSize != 0) return TextSize;
        DisplayMetrics dm = new DisplayMetrics();
        if (KJActivityStack.create().topActivity() == null) {
            TextSize = 30;
        } else {
            KJActivityStack.create().topActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            float scale = Math.min(dm.widthPixels / 720f, dm.heightPixels / 1080f);
            TextSize = Math.round(20 * scale);
        }
        return TextSize;
    }

    /**
     * Returns the next five-minute mark strictly after the current minute. 14:52 gives 14:55,
     * 14:55 gives 15:00, and 23:58 rolls to 00:00 through the % 24 below. Hour and minute are read
     * in two separate clock calls.
     */
    public static String getTime() {
        String minStr = DateUtils.timestamp2Str(System.currentTimeMillis(), "mm");
        int minInt = Integer.parseInt(minStr);
        int modValue = minInt % 5;
        int retValue = minInt - modValue;
        retValue = retValue + 5;

        String hourStr = DateUtils.timestamp2Str(System.currentTimeMillis(), "HH");
        int hourInt = Integer.parseInt(hourStr);

        if (retValue == 60) {
            hourInt = (hourInt + 1) % 24;
            retValue = 0;
        }

        return getStr(hourInt) + ":" + getStr(retValue);
    }

    /**
     * The placeholder "未填" and any unparsable string both give 0. The pattern is fixed at
     * yyyy/MM/dd; the two-argument overload takes a pattern and also accepts empty input.
     */
    public static long getTimestamp(String time) {
        if (time.equals("未填")) {
            return 0;
        }
        SimpleDateFormat time2Str = new SimpleDateFormat("yyyy/MM/dd");
        Date startTime = null;
        try {
            startTime = time2Str.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startTime == null ? 0 : startTime.getTime();
    }

    public static String getVideoObject() {
        StringBuilder sb = new StringBuilder();
        // Video key scheme: tortelin_studio/{centerId}/{trainerId}/{millis}.mp4. Unlike the image
        // keys, it uses System.currentTimeMillis directly.
        sb.append("tortelin_studio").append("/").append(UserInfoManager.getInstance().getCenterId()).append("/").append(UserInfoManager.getInstance().getTrainer().getId()).append("/").append(System.currentTimeMillis()).append(".mp4");
        return sb.toString();
    }


    /**
     * NEW_TASK is required because the start goes through the application context. The existing
     * activities are finished only after the new start has been issued.
     */
    public static void goToStartActivity() {
        Intent intent = new Intent(AppContext.mCtx, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppContext.mCtx.startActivity(intent);
        KJActivityStack.create().finishAllActivity();
    }

    /**
     * Fills the standard extras: center, trainee, trainer phone and the first and last day of the
     * current month as yyyy-MM-dd. traineeId must be non-null because putLong unboxes it.
     */
    public static void goToTrainerAssistant(Activity activity, String targetPage, Long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("sassCenterId", UserInfoManager.getInstance().getCenterId());
        bundle.putLong("saasTraineeId", traineeId);
        bundle.putString("sassTrainerPhone", UserInfoManager.getInstance().getTrainer().getPhone());
        bundle.putString("startDate", DateUtils.getMonthFirstDay("yyyy-MM-dd"));
        bundle.putString("endDate", DateUtils.getMonthLastDay("yyyy-MM-dd"));
        goToTrainerAssistant(activity, targetPage, bundle);
    }

    /**
     * Works from any view's window token, so the caller can pass whichever view currently holds
     * focus.
     */
    public static void hiddenSoftInput(View editText, Context context) {
        //EditText点击空白隐藏软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit of this app's ApplicationInfo. Any exception returns false.
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断用户是否在用户组中
     */
    public static boolean isContains(List<LightTrainee> traineeLists, long traineeId) {
        // Linear scan by id that stops at the first match. A null list counts as not contained.
        if (traineeLists == null) {
            return false;
        }
        boolean isContained = false;
        for (LightTrainee traineeList : traineeLists) {
            if (traineeList.getId() == traineeId) {
                isContained = true;
                break;
            }
        }
        return isContained;
    }

    /**
     * 判断是否为空
     *
     * @param source 判断值
     * @param symbol 不为空的默认显示值
     */
    public static String valueWithUnit(Object source, String symbol) {
        // Null gives "", and an empty unit gives the bare value. Otherwise the unit is appended
        // directly, e.g. (70, "kg") gives "70kg".
        if (source == null) {
            return "";
        }
        if (StringUtils.isEmpty(symbol)) {
            return String.valueOf(source);
        }
        return source + symbol;
    }

    /**
     * 判断是否为纯数字
     */
    public static boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Only ASCII digits count, with no sign or decimal point. "007" is true; "-1" and "1.5"
        // are false.
        return str.matches("[0-9]+");
    }

    /**
     * A null list returns null rather than an empty array. Callers must handle both outcomes.
     */
    public static String[] list2Arrays(List<String> list) {
        String[] str = null;
        if (list != null) {
            str = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                str[i] = list.get(i);
            }
        }
        return str;
    }

    /**
     * Each element is unboxed, so the list and every element must be non-null.
     */
    public static long[] list2LongArray(List<Long> list) {
        long[] arrays = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arrays[i] = list.get(i);
        }
        return arrays;
    }

    public static String list2Str(List<String> list) {
        return list2strV2(list, "、");
    }

    /**
     * Separators go only between items, e.g. ["a","b","c"] with "、" gives "a、b、c". A null or empty
     * list gives "".
     */
    public static String list2strV2(List<String> list, String s) {
        if (list != null && list.size() > 0) {
            StringBuilder result = new StringBuilder();
            int c = 0;
            while (c < list.size()) {
                result.append(list.get(c));
                c++;
                if (c < list.size()) {
                    result.append(s);
                }
            }
            return result.toString();
        } else {
            return "";
        }
    }

    /**
     * isLogout is set first so checkAccount stops prompting during teardown. Cache, token, OSS
     * client, center id and stored user info are then cleared before the in-memory login state.
     */
    public static void logout() {
        AppContext.isLogout = true;
        ACache.get(AppContext.mCtx).clear();
        PreferUtils.setToken(AppContext.mCtx, "");
        AppContext.clearOss();
        PreferUtils.setCenterId(AppContext.mCtx, 0L);
        PreferUtils.setUserInfo(AppContext.mCtx, "");
        UserInfoManager.getInstance().setLoginInfoEmpty();
        // The stack is finished before LoginActivity starts. NEW_TASK is needed because the start
        // goes through the application context.
        KJActivityStack.create().finishAllActivity();
        Intent intent = new Intent(AppContext.mCtx, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppContext.mCtx.startActivity(intent);
    }

    /**
     * Puts each value with its typed setter, and a null value is stored as a null String so the
     * key is kept. Order matters: String, Long and the other boxed types, and Bundle, are all
     * Serializable or Parcelable, so they must be tested before those general branches. A value of
     * any other type is skipped.
     */
    private static Bundle mapToBundle(Map<String, Object> params) {
        Bundle bundle = new Bundle();
        if (params == null) {
            return bundle;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            }
        }
        return bundle;
    }

    public static String md5(String string) {
        byte[] hash;
        String hex;
        if (string == null) {
            return null;
        }

        try {
            // getBytes uses the platform default charset, so the digest depends on it for
            // non-ASCII input.
            hash = string.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(hash);
            hash = md.digest();

            StringBuffer hexString = new StringBuffer();
            for (byte aHash : hash) {
                // Pads bytes below 0x10 with a leading zero so each byte is always two hex digits.
                // 0x0A becomes "0a" and the result is always 32 characters.
                if ((0xFF & aHash) < 0x10) {
                    hexString.append("0"
                            + Integer.toHexString((0xFF & aHash)));
                } else {
                    hexString.append(Integer.toHexString(0xFF & aHash));
                }
            }
            hex = hexString.toString();

        } catch (Throwable t) {
            return null;
        }
        if (hex != null) {
            // Returned in upper case. A null input or any digest failure returns null.
            hex = hex.toUpperCase();
        }
        return hex;
    }


    public static void openBrowser(Context context, String url) {
        Intent browseIntent = new Intent();
        browseIntent.setAction("android.intent.action.VIEW");
        browseIntent.setData(Uri.parse(url));
        // The chooser is shown only when at least one app can view the URL. Otherwise a toast asks
        // the user to install a browser.
        if (browseIntent.resolveActivity(context.getPackageManager()) != null) {
            browseIntent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(browseIntent, "请选择浏览器"));
        } else ViewInject.toast("请下载浏览器");
    }

    /**
     * Tries the location settings screen first. If no activity handles it, the same intent is
     * retried with the general settings action, and a second failure is ignored.
     */
    public static void openGps(Activity activity) {
        Intent GPSIntent = new Intent();
        GPSIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        GPSIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(GPSIntent);
        } catch (ActivityNotFoundException ex) {
            GPSIntent.setAction(Settings.ACTION_SETTINGS);
            try {
                activity.startActivity(GPSIntent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * An index past the end returns the same array instance; otherwise a new array one shorter is
     * built. For example, remove(1, {a,b,c}) gives {a,c}.
     */
    public static String[] remove(int index, String[] strarray) {
        if (index > (strarray.length - 1)) {
            return strarray;
        }
        String[] result = new String[strarray.length - 1];
        int j = 0;
        for (int i = 0; i < strarray.length; i++) {
            if (i != index) {
                result[j] = strarray[i];
                j++;
            }
        }
        return result;
    }

    /**
     * Clears ACache and the activity stack and then starts StartActivity. Unlike logout it leaves
     * the token, center id and user info in place.
     */
    public static void restart() {
        ACache.get(AppContext.mCtx).clear();
        KJActivityStack.create().finishAllActivity();
        Intent intent = new Intent(AppContext.mCtx, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppContext.mCtx.startActivity(intent);
    }

    /**
     * Saves the trainee through the DAO and then posts a refresh event for that listType so open
     * recent lists reload.
     */
    public static void saveRecentTrainee(Activity activity, long traineeId, String traineeName, String photo,
                                         String namePinYin, String phone, int flag, int listType) {
        RecentTraineeDao recentTraineeDao = new RecentTraineeDao(activity);
        recentTraineeDao.add(new RecentTrainee(traineeId, photo, traineeName, namePinYin, phone, flag, listType));
        EventBus.getDefault().post(new RefreshRecentListEvent(listType));
    }

    /**
     * Seconds under 60 give the value with minString, e.g. 45 with "秒" gives "45秒". Otherwise
     * hourString follows the minutes, e.g. 125 gives "2分5秒" with "分" and "秒".
     */
    public static String secsToMin(int integer, String hourString, String minString) {
        int mins = integer / 60;
        int secs;
        if (mins <= 0) {
            return integer + minString;
        } else {
            secs = integer % 60;
            return mins + hourString + secs + minString;
        }
    }

    /**
     * Always returns mm:ss, e.g. 45 gives "00:45" and 125 gives "02:05". Minutes are not wrapped
     * into hours, so 3600 gives "60:00".
     */
    public static String secsToMin2(int integer) {
        int mins = integer / 60;
        int secs;
        if (mins <= 0) {
            return "00:" + getStr(integer);
        } else {
            secs = integer % 60;
            return getStr(mins) + ":" + getStr(secs);
        }
    }

    /**
     * Opens the SMS app addressed to phone with an empty body. Any failure shows a toast.
     */
    public static void sendMsg(Activity activity, String phone) {
        try {
            Uri smsToUri = Uri.parse("smsto:" + phone);
            Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
            intent.putExtra("sms_body", "");
            activity.startActivity(intent);
        } catch (Exception e) {
            ViewInject.toast("该设备不支持发短信");
        }


    }

    /**
     * The font file must exist under assets. The typeface is created again on every call.
     */
    public static void setDinCondensedBoldTypeface(Context context, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "DIN_Condensed_Bold.ttf"));
    }

    /**
     * White bar only if light status-bar mode, with dark icons, could be set. Otherwise the
     * colorStatusBar fallback color is used.
     */
    public static void setWhiteTheme(Activity activity) {
        if (QMUIStatusBarHelper.setStatusBarLightMode(activity)) {
            StatusBarUtil.setColorNoTranslucent(activity, activity.getResources().getColor(R.color.white));
        } else {
            StatusBarUtil.setColorNoTranslucent(activity, activity.getResources().getColor(R.color.colorStatusBar));
        }
    }

    public static void showBase64(String value, ImageView imageView) {
        try {
            byte[] decodedString;
            // Accepts both a data URI ("data:...;base64,xxx") and a bare base64 string by taking
            // the part after the first comma. Decode or load errors are only logged.
            if (value.contains(",")) {
                decodedString = Base64Utils.decode(value.split(",")[1]);
            } else {
                decodedString = Base64Utils.decode(value);
            }
            GlideApp.with(AppContext.mCtx).load(decodedString).into(imageView);
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
        }
    }

    public static void showCircleImage(String url, ImageView imageView) {
        // URLs containing "default" are cleared, so they fall through to the bundled default head
        // image.
        if (!StringUtils.isEmpty(url) && url.contains("default")) {
            url = "";
        }

        if (!StringUtils.isEmpty(url) && !url.contains("static")) {
            // Appends the OSS image-processing query so the server returns a copy scaled to 100 px
            // height before circle-cropping.
            String newUrl = url + "?x-oss-process=image/resize,h_100";
            GlideApp.with(AppContext.mCtx).load(newUrl)
                    .placeholder(R.mipmap.default_head_2)
                    .dontAnimate()
                    .circleCrop()
                    .into(imageView);
        } else {
            GlideApp.with(AppContext.mCtx).load(R.mipmap.default_head_2)
                    .dontAnimate()
                    .circleCrop()
                    .into(imageView);

        }
    }

    public static void showImage(Context context, String url, ImageView imageView) {
        // Besides empty and "static", URLs containing "default_user" also use the local default
        // head. Remote images are resized on OSS and then forced to 100x100.
        if (!StringUtils.isEmpty(url) && !url.contains("static") && !url.contains("default_user")) {
            String newUrl = url + "?x-oss-process=image/resize,h_100";
            GlideApp.with(AppContext.mCtx).load(newUrl)
                    .placeholder(R.mipmap.default_head_2)
                    .dontAnimate()
                    .circleCrop()
                    .override(100, 100)
                    .into(imageView);
        } else {
            GlideApp.with(AppContext.mCtx).load(R.mipmap.default_head_2)
                    .dontAnimate()
                    .circleCrop()
                    .into(imageView);
        }
    }

    public static void showImageNoResize(Context context, String url, ImageView imageView) {
        showImageNoResize(context, url, imageView, R.mipmap.ic_image_placeholder);
    }

    public static void showImageShape(String url, ImageView imageView) {
        showImageShape(url, imageView, R.mipmap.default_head_2);
    }

    public static void showImageThumbnail(String url, ImageView imageView) {
        // The resize query is added only to URLs containing "oss". thumbnail(0.5f) shows a
        // half-resolution version first, and the final image is capped at 200x200.
        if (!StringUtils.isEmpty(url) && !url.contains("static")) {
            String newUrl = url;
            if (url.contains("oss")) {
                newUrl = url + "?x-oss-process=image/resize,h_100";
            }
            GlideApp.with(AppContext.mCtx).load(newUrl)
                    .placeholder(R.mipmap.ic_image_placeholder)
                    .thumbnail(0.5f)
                    .override(200, 200)
                    .into(imageView);
        } else {
            GlideApp.with(AppContext.mCtx).load(R.mipmap.ic_image_placeholder)
                    .into(imageView);
        }
    }

    public static void showSoftInput(EditText editText, Context context) {
        editText.requestFocus();
        //弹出输入法
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles rather than forces, so the result depends on whether the
        // keyboard was already shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Any parse failure, including null, shows the exception message as a toast and returns 0.
     */
    public static double str2double(String str) {
        double value = 0;
        try {
            value = Double.parseDouble(str);
        } catch (Exception e) {
            ViewInject.toast(e.getMessage());
        }
        return value;
    }

    public static List<String> strToArrayList(String string, String separator) {
        List<String> dataList = new ArrayList<>();
        if (TextUtils.isEmpty(string)) {
            return dataList;
        }
        // The separator is a regular expression, so characters such as "|" or "." must be escaped.
        // Trailing empty pieces are dropped, e.g. "a,b,," gives [a, b].
        String[] split = string.split(separator);
        for (String value : split) {
            dataList.add(value);
        }
        return dataList;
    }

    /**
     * A null timestamp formats the current time. The overload with defaultStr returns that string
     * instead.
     */
    public static String timestamp2Str(Long timestamp, String patten) {
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        if (timestamp != null)
            return sdf.format(new java.util.Date(timestamp));
        else
            return sdf.format(System.currentTimeMillis());
    }

    /**
     * Sends the error text to the server with the top activity as context. Both result callbacks
     * only call super, so the outcome is not used here.
     */
    public static void uploadError(String error) {
        ServerApiManager.getInstance().uploadError(KJActivityStack.create().topActivity(), error, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Without an initialized OSS client the callback is called right away with "" on the calling
     * thread and an error toast is shown. Otherwise the resumable upload runs as a thread-pool
     * task, and ResumableUpload drives the callback from there.
     */
    public static void uploadFileToAliyun(final String bucketName, final String filePath, final String objectKey, final UploadCallBack uploadCallBack) {
        final OSS oss = AppContext.oss;
        if (oss == null) {
            uploadCallBack.finish("");
            ViewInject.toastError("OSS 初始化失败，请重启应用后重试");
            return;
        }
        ThreadPoolUtils.getNewInstance().submit(new Runnable() {
            @Override
            public void run() {
                ResumableUpload resumableUpload = new ResumableUpload(oss, bucketName, objectKey, filePath);
                resumableUpload.resumableUpload(uploadCallBack);
            }
        });
    }

    /**
     * 截取当前界面.
     *
     * @param v 当前页面的view
     * @return 位图
     */
    public static Bitmap viewShot(View v) {
        // Returns the view's own drawing-cache bitmap, not a copy. Drawing cache stays enabled on
        // the view after the call.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * type is passed straight through as the WeChat scene. The api is created and registered on
     * every call, using the top activity as context.
     */
    public static void wxShare(int type, Bitmap bitmap) {
        try {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(KJActivityStack.create().topActivity(), "YOUR_WX_APP_ID", true);
            wxapi.registerApp("YOUR_WX_APP_ID");
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            // The thumbnail is first scaled to 150x150 here, then to 120x120 in bmpToByteArray,
            // which recycles only that last copy.
            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            msg.thumbData = Utils.bmpToByteArray(newBitmap, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = Utils.buildTransaction("imgshareappdata");
            req.message = msg;
            req.scene = type;
            wxapi.sendReq(req);
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
        }
    }

    /**
     * Always shares a release-type mini program into a chat session. webpageUrl is the page shown
     * by clients that cannot open mini programs.
     */
    public static void wxShareMiniProgram(String miniProgramId, String path, String name, Bitmap bitmap) {
        try {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(KJActivityStack.create().topActivity(), "YOUR_WX_APP_ID", true);
            wxapi.registerApp("YOUR_WX_APP_ID");

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            miniProgramObj.userName = miniProgramId;     // 小程序原始id
            miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            miniProgramObj.webpageUrl = "https://www.company.example"; // 兼容低版本的网页链接

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = name;                    // 小程序消息title
            msg.description = "";               // 小程序消息desc
            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            msg.thumbData = Utils.bmpToByteArray(newBitmap, true);      // 小程序消息封面图片

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = Utils.buildTransaction("miniProgram");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxapi.sendReq(req);
        } catch (Exception e) {
            ViewInject.toast(e.getMessage());
        }
    }

    public static void wxShareUrl(int type, String webUrl, Bitmap bitmap, String title, String desc) {
        try {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(KJActivityStack.create().topActivity(), "YOUR_WX_APP_ID", true);
            wxapi.registerApp("YOUR_WX_APP_ID");

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;                    // 网页消息title
            msg.description = desc;               // 网页消息desc
            // The thumbnail is optional here: a null bitmap sends the link without cover data.
            if (bitmap != null) {
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                msg.thumbData = Utils.bmpToByteArray(newBitmap, true);      // 网页消息封面图片
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = Utils.buildTransaction("webpage");
            req.message = msg;
            req.scene = type;
            wxapi.sendReq(req);
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
        }
    }


    /**
     * fitCenter keeps the whole image without cropping, and no OSS resize query is added. Empty or
     * "static" URLs show imgRes itself.
     */
    public static void showImageNoResize(Context context, String url, ImageView imageView, int imgRes) {
        if (!StringUtils.isEmpty(url) && !url.contains("static")) {
            Glide.with(AppContext.mCtx).load(url)
                    .placeholder(imgRes)
                    .fitCenter()
                    .into(imageView);
        } else {
            Glide.with(AppContext.mCtx).load(imgRes)
                    .into(imageView);
        }
    }

    /**
     * Center-crops and rounds the corners with a 5 px radius. The fallback branch loads the url
     * unchanged, without the resize query.
     */
    public static void showImageShape(String url, ImageView imageView, int imgRes) {
        if (!StringUtils.isEmpty(url) && !url.contains("static")) {
            String newUrl = url + "?x-oss-process=image/resize,h_100";
            Glide.with(AppContext.mCtx).load(newUrl)
                    .placeholder(imgRes)
                    .dontAnimate()
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(5)))
                    .into(imageView);
        } else {
            Glide.with(AppContext.mCtx).load(url)
                    .placeholder(imgRes)
                    .dontAnimate()
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(5)))
                    .into(imageView);
        }
    }

    public static String timestamp2Str(Long timestamp, String patten, String defaultStr) {
        String compareTime = defaultStr;
        if (timestamp != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(patten);
            compareTime = sdf.format(new java.util.Date(timestamp));
        }
        return compareTime;
    }

    /**
     * Like getTimestamp(String) but with a caller-given pattern, and empty or null input also
     * returns 0.
     */
    public static long getTimestamp(String time, String patten) {
        if (TextUtils.isEmpty(time) || time.equals("未填")) {
            return 0;
        }
        SimpleDateFormat time2Str = new SimpleDateFormat(patten);
        Date startTime = null;
        try {
            startTime = time2Str.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startTime == null ? 0 : startTime.getTime();
    }

    /**
     * Has no placeholder or fallback. An empty url leaves the ImageView showing whatever it had
     * before.
     */
    public static void showImage(String url, ImageView imageView) {
        if (!StringUtils.isEmpty(url)) {
            String newUrl = url + "?x-oss-process=image/resize,h_100";
            Glide.with(AppContext.mCtx).load(newUrl)
                    .centerCrop()
                    .into(imageView);
        }
    }

    public static void showCircleImage(String url, ImageView imageView, int defSrc) {
        if (!StringUtils.isEmpty(url) && !url.contains("static")) {
            String newUrl;
            newUrl = url + "?x-oss-process=image/resize,h_100";
            GlideApp.with(AppContext.mCtx).load(newUrl)
                    .placeholder(defSrc)
                    .dontAnimate()
                    .circleCrop()
                    .into(imageView);
        } else {
            GlideApp.with(AppContext.mCtx).load(defSrc)
                    .dontAnimate()
                    .circleCrop()
                    .into(imageView);

        }
    }

    /**
     * Any launch failure, such as the assistant app missing, opens the download dialog with the
     * exception instead of propagating.
     */
    public static void goToTrainerAssistant(Activity activity, String targetPage, Bundle b) {
        try {
            activity.startActivity(buildTrainerAssistantIntent(targetPage, b));
        } catch (Exception e) {
            UIHelper.create().getDownloadTortelinTrainerAssistantDialog(activity, e);
        }
    }

    /**
     * Loads only the given drawable resource, fitted to the view. The context parameter is not
     * used; loading goes through AppContext.mCtx.
     */
    public static void showImage(Context context, ImageView imageView, int defSrc) {
        GlideApp.with(AppContext.mCtx).load(defSrc)
                .fitCenter()
                .into(imageView);
    }

    public static void showImage(Context context, String url, ImageView imageView, int width, int height) {
        if (!StringUtils.isEmpty(url) && !url.contains("static")) {
            String newUrl;
            // Requests a 350 px-high copy from OSS and then center-crops it to the caller's width
            // and height.
            newUrl = url + "?x-oss-process=image/resize,h_350";
            GlideApp.with(AppContext.mCtx).load(newUrl)
                    .placeholder(R.mipmap.default_head_2)
                    .centerCrop()
                    .override(width, height)
                    .into(imageView);
        } else {
            GlideApp.with(AppContext.mCtx).load(R.mipmap.default_head_2).into(imageView);
        }
    }

    public static void showImage(Context context, String url, ImageView imageView, int defRec) {
        if (!StringUtils.isEmpty(url) && !url.contains("static")) {
            String newUrl;
            // Requests a 150 px-high copy and center-crops it. Empty or "static" URLs show defRec
            // without cropping.
            newUrl = url + "?x-oss-process=image/resize,h_150";
            GlideApp.with(AppContext.mCtx).load(newUrl)
                    .centerCrop()
                    .placeholder(defRec)
                    .into(imageView);
        } else {
            GlideApp.with(AppContext.mCtx).load(defRec).into(imageView);
        }
    }

    /**
     * Same as the three-argument overload but with the corner radius given by the caller in
     * pixels.
     */
    public static void showImageShape(String url, ImageView imageView, int shape, int imgRes) {
        if (!StringUtils.isEmpty(url) && !url.contains("static")) {
            String newUrl = url + "?x-oss-process=image/resize,h_100";
            Glide.with(AppContext.mCtx).load(newUrl)
                    .placeholder(imgRes)
                    .dontAnimate()
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(shape)))
                    .into(imageView);
        } else {
            Glide.with(AppContext.mCtx).load(url)
                    .placeholder(imgRes)
                    .dontAnimate()
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(shape)))
                    .into(imageView);
        }
    }

    public static int getScheduleImg(int typeNum) {
        int imgRes = R.mipmap.ic_event_1;
        // Codes 1 to 6 map to their own icons. Any other value keeps the ic_event_1 default.
        switch (typeNum) {
            case 1:
                imgRes = R.mipmap.ic_event_1;
                break;
            case 2:
                imgRes = R.mipmap.ic_event_2;
                break;
            case 3:
                imgRes = R.mipmap.ic_event_3;
                break;
            case 4:
                imgRes = R.mipmap.ic_event_4;
                break;
            case 5:
                imgRes = R.mipmap.ic_event_5;
                break;
            case 6:
                imgRes = R.mipmap.ic_event_6;
                break;
        }
        return imgRes;
    }

}

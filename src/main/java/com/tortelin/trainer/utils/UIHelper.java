/*
 * Builds and shows the app's dialogs, pickers, popup windows and share sheets, and hands the
 * user's choice back through a CallBack (or TraineeFlagCallBack or DialogInterface listener)
 * supplied by the caller. The base builders (baseDialog, baseDialog2, baseDialog3, baseDialog4,
 * baseDialog5) inflate a layout into a window of the dialog style, size and place it, and show it.
 * The specific dialogs look up views by id in that layout and wire click listeners. Each click
 * listener closes the dialog before or after it reports the result. Results arrive as callback
 * arguments: an int code or position, a String (often "" as a bare confirmation), or two values
 * from two-column pickers. Callers reach the single shared instance through create().
 */
package com.tortelin.trainer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.DialogListAdapter;
import com.tortelin.trainer.adapter.OfflinePayMethodAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.ActionDetails;
import com.tortelin.trainer.domain.ActionType;
import com.tortelin.trainer.domain.OfflinePayMethod;
import com.tortelin.trainer.domain.card.protocol.CustomProtocol;
import com.tortelin.trainer.domain.card.protocol.SysProtocol;
import com.tortelin.trainer.event.HiddenKeyBoardEvent;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.service.TraineeFlagCallBack;
import com.tortelin.trainer.ui.PdfWebViewActivity;
import com.tortelin.trainer.ui.WebViewActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.CardTraineeSignActivity;
import com.tortelin.trainer.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.widget.CustomDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取标准Dialog
 */
public class UIHelper {

    /**
     * Private so that the only instance is the one held by ClassHolder; every caller goes through
     * create().
     */
    private UIHelper() {
    }


    /**
     * Returns the shared instance. The holder class is initialised by the JVM on the first call,
     * so creation is lazy, and class initialisation guarantees one instance even under concurrent
     * first calls.
     */
    public static UIHelper create() {
        return ClassHolder.instance;
    }

    /**
     * Centred dialog at 60% of the display width that is closed by an outside touch. Unlike the
     * other builders, it shows the window only when isShow is true, so a caller can finish wiring
     * views before calling show() itself. Example: on a 1080 px wide display, lp.width is
     * (int)(1080 * 0.6) = 648 px.
     */
    public CustomDialog baseDialog3(Context ctx, int layoutId, boolean isShow) {
        //获取 LayoutInflater 对象
        CustomDialog customDialog = new CustomDialog(ctx, R.style.dialog);
        View root = ((LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layoutId, null);
        customDialog.setContentView(root);
        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        lp.width = (int) (d.getWidth() * 0.6);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(true);
        if (isShow)
            customDialog.show();
        return customDialog;
    }

    /**
     * Sets the list's height to count rows of a fixed dp height, so the list takes exactly that
     * many rows' worth of space instead of its own measured height. Example: 5 rows of 48 dp,
     * where dip2px gives 144 px per row, makes params.height 720 px. A count of 0 collapses the
     * list to 0 px.
     */
    public void setListViewHeight(Context mCtx, int count, ListView listView, int height) {
        //修改条目高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = count * DensityUtils.dip2px(mCtx, height);
        listView.setLayoutParams(params);
    }

    /**
     * Holder for the initialization-on-demand idiom. Its static field is built only when create()
     * first touches this class.
     */
    private static class ClassHolder {
        private final static UIHelper instance = new UIHelper();
    }

    /**
     * Static builder for a platform AlertDialog. On API 21 and later it uses the Material light
     * alert theme; on older devices it falls back to the context's default dialog theme.
     */
    public static AlertDialog.Builder getDialogBuilder(Context ctx) {
        AlertDialog.Builder dialogBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            dialogBuilder = new AlertDialog.Builder(ctx, android.R.style.Theme_Material_Light_Dialog_Alert);
        else
            dialogBuilder = new AlertDialog.Builder(ctx);
        return dialogBuilder;
    }



    /**
     * Bottom sheet whose width is the full display width, because a width of 0 selects the
     * display-width branch.
     */
    public CustomDialog baseDialog2(Context ctx, int layoutId) {
        return baseDialog2(ctx, layoutId, 0);
    }

    /*** 显示在底部 **/
    public CustomDialog baseDialog2(Context ctx, int layoutId, int width) {
        //获取 LayoutInflater 对象
        CustomDialog customDialog = new CustomDialog(ctx, R.style.dialog);
        View root = ((LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layoutId, null);
        customDialog.setContentView(root);
        Window w = customDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // A positive width is a pixel value that is written back with setAttributes. Otherwise,
        // lp.width is set from the display width on the same params object. In both branches the
        // window is then anchored to the bottom and given the slide animation style.
        if (width > 0) {
            lp.width = width;
            w.setAttributes(lp);
        } else {
            Display d = w.getWindowManager().getDefaultDisplay();
            lp.width = d.getWidth();
        }
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialogAnimation);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.show();
        return customDialog;
    }

    /**
     * Centred dialog whose width comes from the layout itself, because 0 leaves the window
     * attributes untouched.
     */
    public CustomDialog baseDialog4(Context ctx, int layoutId) {
        return baseDialog4(ctx, layoutId, 0);
    }

    public CustomDialog baseDialog4(Context ctx, int layoutId, int width) {
        //获取 LayoutInflater 对象
        CustomDialog customDialog = new CustomDialog(ctx, R.style.dialog);
        View root = ((LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layoutId, null);
        customDialog.setContentView(root);
        Window w = customDialog.getWindow();
        // Only a positive pixel width overrides the window; callers such as getOpenGpsDialog pass
        // a dip2px value, for example 300 dp.
        if (width > 0) {
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = width;
            w.setAttributes(lp);
        }
        w.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.show();
        return customDialog;
    }

    /**
     * Same centred pattern as baseDialog, but it returns a plain Dialog rather than a CustomDialog
     * and uses 80% of the display width. getItemDialog and itemDialog build their lists on it.
     */
    public Dialog baseDialog5(Context ctx, int layoutId) {
        //获取 LayoutInflater 对象
        Dialog dialog = new Dialog(ctx, R.style.dialog);
        View root = ((LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layoutId, null);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        lp.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Most common centred dialog: 90% of the display width (for example 972 px on a 1080 px
     * display), shown at once and closed by an outside touch. The hint, QR code and quit dialogs
     * are built on it.
     */
    public CustomDialog baseDialog(Context ctx, int layoutId) {
        //获取 LayoutInflater 对象
        CustomDialog customDialog = new CustomDialog(ctx, R.style.dialog);
        View root = ((LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                layoutId, null);
        customDialog.setContentView(root);
        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        lp.width = (int) (d.getWidth() * 0.9f);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.show();
        return customDialog;
    }

    /**
     * Shortcut that fills in the default title "提示" and keeps the cancel button visible.
     */
    public void getHintDialog(Context ctx, String desc, String targetStr, String cancelStr, CallBack back) {
        getHintDialog(ctx, "提示", desc, targetStr, cancelStr, true, back);
    }

    /**
     * Focusable popup of fixed size (180 × 170 dp, measured against the application context's
     * density). The caller supplies the content view and decides where to show it.
     */
    public PopupWindow createPopWindow3(View view) {
        PopupWindow popupWindow = new PopupWindow(view, DensityUtils.dip2px(AppContext.mCtx, 180), DensityUtils.dip2px(AppContext.mCtx, 170), true);
        // A non-null background lets the popup detect outside touches and dismiss itself on older
        // platform versions; the flags below rely on it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * Hint dialog with configurable texts. Cancel reports finish(0) and confirm reports
     * finish(""), so one CallBack can tell the two apart by which overload is called. An empty
     * cancelStr or title keeps the text defined in the layout.
     */
    public void getHintDialog(Context ctx, final String title, final String desc, final String targetStr, final String cancelStr, boolean showCancelButton, final CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog(ctx, R.layout.dialog_hint);
        Button button_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button button_target = (Button) dialog.findViewById(R.id.btn_confirm);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        FrameLayout frameLayout = (MaterialRippleLayout) dialog.findViewById(R.id.mrl_cancel);
        View view2 = dialog.findViewById(R.id.view2);
        textView.setText(desc);
        button_target.setText(targetStr);
        if (!TextUtils.isEmpty(cancelStr)) {
            button_cancel.setText(cancelStr);
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // With showCancelButton false, only the cancel button and its divider are hidden. The dialog
        // itself can still be dismissed by touching outside, which is set in baseDialog, and that
        // path reports nothing.
        if (!showCancelButton) {
            frameLayout.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }

        // The dialog is cancelled before the callback runs, so a callback that opens another
        // dialog does not stack it on top of this one.
        button_cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        button_target.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
    }

    /**
     * Variant that keeps the layout's title and button texts. Like the full version, cancel
     * reports finish(0) and confirm reports finish("").
     */
    public void getHintDialog(Context ctx, String desc, CallBack back) {
        final CustomDialog dialog = UIHelper.create().baseDialog(ctx, R.layout.dialog_hint);
        Button button_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button button_target = (Button) dialog.findViewById(R.id.btn_confirm);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_content);

        textView.setText(desc);

        button_cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                back.finish(0);
            }
        });
        button_target.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                back.finish("");
            }
        });
    }

    /**
     * Variant for styled text. Here cancel only closes the dialog without any callback, so only
     * the confirm button produces finish("").
     */
    public void getHintDialog(Context ctx, SpannableStringBuilder desc, CallBack back) {
        final CustomDialog dialog = UIHelper.create().baseDialog(ctx, R.layout.dialog_hint);
        Button button_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button button_target = (Button) dialog.findViewById(R.id.btn_confirm);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_content);

        textView.setText(desc);

        button_cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        button_target.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                back.finish("");
            }
        });
    }


    /**
     * Bottom-sheet integer picker. The initial value is used only if it lies within [minValue,
     * maxValue]; otherwise defaultValue is shown. Example: min 1, max 10, value 15 opens at
     * defaultValue. Confirm returns the chosen number as a String, such as "7"; cancel returns
     * nothing.
     */
    public void getNumberPicker1(Context ctx, int minValue, int maxValue, int defaultValue, int value, String title, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(ctx, R.layout.dialog_number_picker);
        TextView tvCancel = ((TextView) dialog.findViewById(R.id.tv_cancel));
        TextView tvConfirm = ((TextView) dialog.findViewById(R.id.tv_confirm));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        final NumberPicker numberPicker = (NumberPicker) dialog.findViewById(R.id.numberPicker);
        numberPicker.setMinValue(minValue);
        numberPicker.setMaxValue(maxValue);
        if (value >= minValue && value <= maxValue) {
            numberPicker.setValue(value);
        } else {
            numberPicker.setValue(defaultValue);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(numberPicker.getValue() + "");
            }
        });
    }

    /**
     * Picker over string labels using a 1-based range, so the result is the 1-based position of
     * the chosen label, not the label. Example: valueList {"A","B","C"} with "B" chosen returns
     * "2". The value passed in must use the same 1-based numbering.
     */
    public void getStringPicker(Context ctx, int defaultValue, int value, String[] valueList, String title, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(ctx, R.layout.dialog_number_picker);
        TextView tvCancel = ((TextView) dialog.findViewById(R.id.tv_cancel));
        TextView tvConfirm = ((TextView) dialog.findViewById(R.id.tv_confirm));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        final NumberPicker numberPicker = (NumberPicker) dialog.findViewById(R.id.numberPicker);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(valueList.length);
        // setDisplayedValues needs an array at least as long as the range; with min 1 and max
        // valueList.length, the two match exactly.
        numberPicker.setDisplayedValues(valueList);
        if (value >= 1 && value <= valueList.length) {
            numberPicker.setValue(value);
        } else {
            numberPicker.setValue(defaultValue);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(numberPicker.getValue() + "");
            }
        });
    }

    /**
     * Two-column picker for a number with one decimal place: the left column holds the whole part
     * and the right column holds tenths from 0 to 9. Confirm reports both as ints via finish(int,
     * int), and the caller joins them.
     */
    public void getNumberPicker2(Context ctx, int minValue, int maxValue, int defaultValue, double value, String title, String unit, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(ctx, R.layout.dialog_number_picker_2);
        TextView tvCancel = ((TextView) dialog.findViewById(R.id.tv_cancel));
        TextView tvConfirm = ((TextView) dialog.findViewById(R.id.tv_confirm));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvUnit = dialog.findViewById(R.id.tv_unit);
        tvTitle.setText(title);
        tvUnit.setText(unit);
        final NumberPicker picker1 = (NumberPicker) dialog.findViewById(R.id.numberPicker);
        picker1.setMinValue(minValue);
        picker1.setMaxValue(maxValue);

        // The cast truncates toward zero, so 72.9 gives 72.
        int integerPart = (int) value;
        // BigDecimal.valueOf goes through the double's decimal string, so shifting one place reads
        // the digit as written. Example: 72.5 becomes 725, and 725 % 10 = 5. Any digits after the
        // first decimal place are dropped, so 72.56 gives 725 and a tenths value of 5.
        int tenths = BigDecimal.valueOf(value).movePointRight(1).intValue() % 10;

        final NumberPicker picker2 = (NumberPicker) dialog.findViewById(R.id.numberPicker2);
        picker2.setMinValue(0);
        picker2.setMaxValue(9);

        // The range check looks only at the whole part. If it falls outside [minValue, maxValue],
        // both columns reset: defaultValue on the left and 0 tenths on the right.
        if (integerPart >= minValue && integerPart <= maxValue) {
            picker1.setValue(integerPart);
            picker2.setValue(tenths);
        } else {
            picker1.setValue(defaultValue);
            picker2.setValue(0);
        }

        picker1.getValue();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(picker1.getValue(), picker2.getValue());
            }
        });
    }


    /**
     * Focusable popup 160 dp wide whose height wraps its content. It is closed by an outside
     * touch, as in createPopWindow3.
     */
    public PopupWindow createPopWindow(View view) {
        PopupWindow popupWindow = new PopupWindow(view, DensityUtils.dip2px(AppContext.mCtx, 160), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景图片
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击popupwindow外让其消失
        popupWindow.setOutsideTouchable(true);
        //popupwindow可接收触摸事件
        popupWindow.setTouchable(true);
        //点击popupwindow外让其消失
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * Popup that spans its parent's full width and wraps its height, with the same outside-touch
     * dismissal setup.
     */
    public PopupWindow createPopWindow2(View view) {
        PopupWindow addFriendPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景图片
        addFriendPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击popupwindow外让其消失
        addFriendPopupWindow.setOutsideTouchable(true);
        //popupwindow可接收触摸事件
        addFriendPopupWindow.setTouchable(true);
        //点击popupwindow外让其消失
        addFriendPopupWindow.setFocusable(true);
        return addFriendPopupWindow;
    }

    /**
     {@param items}:显示字符串数据
     {@param mCtx}:Context
     **/
    public Dialog getItemDialog(String[] items, Context mCtx, CallBack back) {
        // Item list without a title; the title view then shows the default "请选择".
        return getItemDialog(items, null, mCtx, back);
    }

    /**
     * Centred list dialog (80% width via baseDialog5). A tap on a row reports its zero-based
     * position through finish(int) and then closes the dialog. Cancel closes it without any
     * callback.
     */
    public Dialog getItemDialog(String[] items, String title, Context mCtx, CallBack back) {
        // 自定义Dialog
        final Dialog dialog = baseDialog5(mCtx, R.layout.dialog_list_3);
        TextView tv_cancel = ((TextView) dialog.findViewById(R.id.tv_cancel));
        final TextView tv_title = ((TextView) dialog.findViewById(R.id.tv_title));
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        // Arrays.asList wraps the caller's array, so the rows show the items in their given order.
        DialogListAdapter dialogListAdapter = new DialogListAdapter(Arrays.asList(items));
        dialogListAdapter.setOnItemClickListener((adapter, view, position) -> {
            back.finish(position);
            dialog.cancel();
        });

        if (TextUtils.isEmpty(title)) {
            tv_title.setText("请选择");
        } else {
            tv_title.setText(title);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        recyclerView.setAdapter(dialogListAdapter);
        // More than 10 items caps the list at 470 dp so that the dialog does not grow past the
        // screen; the RecyclerView scrolls inside that height. With 10 or fewer, the layout's own
        // height applies.
        if (items.length > 10) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(mCtx, 470);
        }
        tv_cancel.setOnClickListener(v -> dialog.cancel());
        return dialog;
    }

    /**
     * Shows a QR image decoded from a Base64 string, with the share entry hidden. Download closes
     * the dialog, snapshots the image view to a PNG named user_millis.png in the app's save
     * directory, and registers it with the media store through the top activity.
     */
    public void getQrCodeDialog(Context mCtx, String userName, String qrCode) {
        final Dialog dialog = baseDialog(mCtx, R.layout.dialog_alipay_qr_code);
        ImageView iv_qr = (ImageView) dialog.findViewById(R.id.iv_qr);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);
        TextView tv_wechat_share = dialog.findViewById(R.id.tv_wechat_share);
        TextView tv_download = dialog.findViewById(R.id.tv_download);
        Utils.showBase64(qrCode, iv_qr);
        iv_delete.setOnClickListener(v -> dialog.cancel());
        tv_wechat_share.setVisibility(View.GONE);
        tv_download.setOnClickListener((v) -> {
            dialog.cancel();
            String imageName = userName + "_" + System.currentTimeMillis() + ".png";
            String imagePath = FileUtils.getSavePath("TortelinTrainer") + "/" + imageName;
            // The bitmap comes from a snapshot of the view, not from the decoded source, so the
            // saved file matches what was rendered.
            PhotoUtils.savePhotoToSDCard(Utils.viewShot(iv_qr), imagePath);
            PhotoUtils.insertImageToDb(KJActivityStack.create().topActivity(), imagePath);
            ViewInject.toast("已保存到本地");
        });
    }

    /**
     * QR dialog that accepts either Base64 data (isBase64 true) or a source that
     * Utils.showImageNoResize loads. The scan entry is hidden. Share sends a snapshot of the image
     * view to the session target (code 0 of Utils.wxShare). Download saves it with a "二维码_" prefix
     * and a timestamp, so repeated saves never overwrite each other.
     */
    public void getAlipayQrCode(Context mCtx, String qrCode, String userName, boolean isBase64) {
        final CustomDialog dialog = baseDialog(mCtx, R.layout.dialog_alipay_qr_code);
        ImageView iv_qr = (ImageView) dialog.findViewById(R.id.iv_qr);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);
        TextView tv_wechat_share = dialog.findViewById(R.id.tv_wechat_share);
        TextView tv_download = dialog.findViewById(R.id.tv_download);
        TextView tv_wechat_scan = dialog.findViewById(R.id.tv_wechat_scan);
        if (isBase64) {
            Utils.showBase64(qrCode, iv_qr);
        } else {
            Utils.showImageNoResize(mCtx, qrCode, iv_qr);
        }
        tv_wechat_scan.setVisibility(View.GONE);
        iv_delete.setOnClickListener(v -> dialog.cancel());
        tv_wechat_share.setOnClickListener(v -> {
            dialog.cancel();
            Utils.wxShare(0, Utils.viewShot(iv_qr));
        });
        tv_download.setOnClickListener((v) -> {
            dialog.cancel();
            String imagePath = FileUtils.getSavePath("TortelinTrainer") + "/二维码_" + userName + "_"
                    + System.currentTimeMillis() + ".png";
            PhotoUtils.savePhotoToSDCard(Utils.viewShot(iv_qr), imagePath);
            PhotoUtils.scanImage(KJActivityStack.create().topActivity(), imagePath);
            ViewInject.toast("已保存到本地");
        });
    }

    /**
     * Bottom sheet that shows the given text, 400 dp wide on a tablet and 360 dp otherwise. The
     * width is converted to pixels before baseDialog2 applies it as an explicit width. The dialog
     * is returned so the caller can wire the rest of the chart layout.
     */
    public CustomDialog getBodyFatRate(Context ctx, String content) {
        // 平板上使用更宽的对话框
        CustomDialog dialog = baseDialog2(ctx, R.layout.dialog_body_fate_rate_chart,
                DensityUtils.dip2px(ctx, QMUIDeviceHelper.isTablet(ctx) ? 400 : 360));
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_content.setText(content);
        return dialog;
    }

    /**
     * Inflates the choose layout into a centred dialog at 90% width, the same sizing as
     * baseDialog, but takes an Activity. All button wiring is left to the caller through the
     * returned dialog.
     */
    public CustomDialog getChooseDialog(Activity aty) {
        final CustomDialog dialog = new CustomDialog(aty, R.style.dialog);
        View root = ((LayoutInflater) aty.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_choose, null);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        lp.width = (int) (d.getWidth() * 0.9f);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }


    public CustomDialog getAddActionDialog(Activity activity) {
        return baseDialog(activity, R.layout.dialog_add_custom_action);
    }


    /**
     * Bottom input sheet for a comment. Confirm hides the keyboard, closes the sheet and returns
     * the text; cancel hides the keyboard and closes it. The arrow row opens an item list over
     * arrays, and the chosen entry replaces the text in the field. The keyboard is raised 200 ms
     * after the sheet is shown.
     */
    public CustomDialog getInputCommentDialog(Context mCtx, String text, String title, String hint, String[] arrays, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_input_4);
        TextView tvCancel = ((TextView) dialog.findViewById(R.id.tv_cancel));
        TextView tvConfirm = ((TextView) dialog.findViewById(R.id.tv_confirm));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        EditText edt_content = dialog.findViewById(R.id.edt_comment);
        RelativeLayout rl_arrow = dialog.findViewById(R.id.rl_arrow);
        tvTitle.setText(title);
        edt_content.setText(text);
        edt_content.setHint(hint);
        // Puts the cursor after the prefilled text so the user continues typing at the end.
        edt_content.setSelection(edt_content.getText().toString().length());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });

        rl_arrow.setOnClickListener(v -> {
            // The nested list dialog opens on top of this sheet; the sheet stays open, so the user
            // can still edit the picked text before confirming.
            getItemDialog(arrays, mCtx, new CallBack() {
                @Override
                public void finish(int position) {
                    super.finish(position);

                    KeyboardUtils.hideSoftInput(edt_content);
                    edt_content.setText(arrays[position]);
                }
            });
        });


        // The keyboard request is posted 200 ms later, after show() has returned, so it targets a
        // field that is already inside a visible window.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(edt_content);
            }
        }, 200);
        return dialog;
    }


    /**
     * Bottom input sheet. With isDigital true, the keyboard offers signed decimal input, and
     * confirm accepts only text that Integer.parseInt can parse.
     */
    public CustomDialog getInputDialog(Context mCtx, String text, String title, String hint, boolean isDigital, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_input_2);
        TextView tvCancel = ((TextView) dialog.findViewById(R.id.tv_cancel));
        TextView tvConfirm = ((TextView) dialog.findViewById(R.id.tv_confirm));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        if (isDigital) {
            edt_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        tvTitle.setText(title);
        edt_content.setText(text);
        edt_content.setHint(hint);
        edt_content.setSelection(edt_content.getText().toString().length());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean success = true;
                // Validation runs only for digital input that is not empty. An empty field passes
                // and returns "". "12" and "-3" pass. "1.5" fails, so a toast is shown and the
                // sheet stays open with the keyboard up.
                if (isDigital && !TextUtils.isEmpty(edt_content.getText().toString())) {
                    success = false;
                    try {
                        Integer.parseInt(edt_content.getText().toString());
                        success = true;
                    } catch (Exception e) {

                    }

                }
                if (!success) {
                    ViewInject.toast("请输入合法的数字");
                    return;
                }
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });

        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(edt_content);
            }
        }, 200);
        return dialog;
    }

    /**
     * Bottom input sheet limited to one line of at most 18 characters, drawn only from the digits
     * 0–9 and the letters X and x. The DigitsKeyListener drops any other key, and the length
     * filter stops input after 18 characters.
     */
    public CustomDialog getInputDialogForIdentify(Context mCtx, String text, String title, String hint, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_input_3);
        TextView tvCancel = ((TextView) dialog.findViewById(R.id.tv_cancel));
        TextView tvConfirm = ((TextView) dialog.findViewById(R.id.tv_confirm));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        tvTitle.setText(title);
        edt_content.setText(text);
        edt_content.setHint(hint);
        edt_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        edt_content.setMaxLines(1);
        // The input type is set before the key listener; the key listener then narrows what is
        // accepted to the listed characters.
        edt_content.setInputType(InputType.TYPE_CLASS_TEXT);
        edt_content.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });

        // Cursor placement and focus are done after the listeners are wired, so the delayed
        // keyboard request finds a focused field.
        edt_content.setSelection(edt_content.getText().toString().length());
        edt_content.requestFocus();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(edt_content);
            }
        }, 200);
        return dialog;
    }

    /**
     * Minimal bottom input sheet with no title or hint. It looks up its field by the id edt, and
     * confirm returns the field's text as it stands.
     */
    public CustomDialog getInputDialog2(Context mCtx, String text, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_input_2);
        EditText edt_content = dialog.findViewById(R.id.edt);
        edt_content.setText(text);
        edt_content.setSelection(edt_content.getText().toString().length());
        TextView tvCancel = ((TextView) dialog.findViewById(R.id.tv_cancel));
        TextView tvConfirm = ((TextView) dialog.findViewById(R.id.tv_confirm));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });

        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(edt_content);
            }
        }, 200);
        return dialog;
    }

    /**
     * Bottom input sheet like the others, but after cancel or confirm it also posts a
     * HiddenKeyBoardEvent on the default EventBus, so subscribers elsewhere can react to the
     * keyboard closing. On confirm, the callback runs before the event is posted.
     */
    public CustomDialog getInputDialog(Context mCtx, String text, String title, String hint, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_input_3);
        TextView tvCancel = ((TextView) dialog.findViewById(R.id.tv_cancel));
        TextView tvConfirm = ((TextView) dialog.findViewById(R.id.tv_confirm));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        tvTitle.setText(title);
        edt_content.setText(text);
        edt_content.setHint(hint);
        edt_content.setSelection(edt_content.getText().toString().length());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
                EventBus.getDefault().post(new HiddenKeyBoardEvent());
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
                EventBus.getDefault().post(new HiddenKeyBoardEvent());
            }
        });

        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(edt_content);
            }
        }, 200);
        return dialog;
    }

    /**
     * Centred 300 dp dialog. Confirm dismisses it and reports finish(""), and cancel only
     * dismisses it.
     */
    public void getOpenGpsDialog(Context ctx, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog4(ctx, R.layout.dialog_open_gps, DensityUtils.dip2px(ctx, 300));
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish("");
            }
        });

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Centred 364 dp success dialog that sets the success icon and a fixed "确认" label. Confirm is
     * its only button and reports finish("").
     */
    public void getSuccessHintDialog(Context ctx, String title, String hint, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog4(ctx, R.layout.dialog_hint_4, DensityUtils.dip2px(ctx, 364));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        ImageView iv = dialog.findViewById(R.id.iv);
        tvConfirm.setText("确认");
        tvTitle.setText(title);
        textView.setText(hint);
        iv.setImageResource(R.mipmap.ic_success);

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
    }

    /**
     * Reuses the same layout as getSuccessHintDialog but at 90% width, and writes the hint into
     * the confirm button's label rather than into a content view.
     */
    public void getNoPayHintDialog(Context ctx, String hint, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog(ctx, R.layout.dialog_hint_4);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setText(hint);

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
    }

    /**
     * Confirmation dialog for quitting. Only confirm reports back, with finish(""); cancel just
     * closes the dialog.
     */
    public void getQuitCenterDialog(Context ctx, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog(ctx, R.layout.dialog_quit_center);
        Button button_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button button_target = (Button) dialog.findViewById(R.id.btn_confirm);

        button_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        button_target.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
    }

    /**
     * Share sheet with three outcomes. The session row shares a program page (appId, path, title)
     * with bitmap as its image. The timeline row shares an image decoded from base64 (code 1 of
     * Utils.wxShare). Download closes the sheet and reports finish(""), and the caller does the
     * saving.
     */
    public void getWxMiniProgramShareDialog(Context ctx, String title, String appId, String path, Bitmap bitmap, String base64, CallBack callBack) {
        final CustomDialog customDialog = UIHelper.create().baseDialog2(ctx, R.layout.dialog_wx_share);
        RelativeLayout rl_session = customDialog.findViewById(R.id.rl_session);
        RelativeLayout rl_timeline = customDialog.findViewById(R.id.rl_timeline);
        LinearLayout ll_download = customDialog.findViewById(R.id.ll_download);
        Button btn_cancel = customDialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
            }
        });

        rl_session.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
                Utils.wxShareMiniProgram(appId, path, title, bitmap);
            }
        });

        rl_timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
                Utils.wxShare(1, PhotoUtils.getBitmapByBase64(base64));
            }
        });

        ll_download.setOnClickListener(v -> {
            customDialog.cancel();
            callBack.finish("");
        });
    }

    /**
     * Share sheet for one bitmap: the session row uses code 0 and the timeline row uses code 1 of
     * Utils.wxShare.
     */
    public void getWxShareDialog(Context ctx, Bitmap bitmap, CallBack callBack) {
        final CustomDialog customDialog = UIHelper.create().baseDialog2(ctx, R.layout.dialog_wx_share);
        RelativeLayout rl_session = customDialog.findViewById(R.id.rl_session);
        RelativeLayout rl_timeline = customDialog.findViewById(R.id.rl_timeline);
        LinearLayout ll_download = customDialog.findViewById(R.id.ll_download);
        Button btn_cancel = customDialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
            }
        });

        rl_session.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
                Utils.wxShare(0, bitmap);
            }
        });

        rl_timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
                Utils.wxShare(1, bitmap);
            }
        });

        // A null callBack hides the download row, so the user cannot reach the listener below that
        // would call it.
        if (callBack == null) {
            ll_download.setVisibility(View.GONE);
        }

        ll_download.setOnClickListener(v -> {
            customDialog.cancel();
            callBack.finish("");
        });
    }

    /**
     * Share sheet for a web page link. Download is always hidden, and each row passes path, bitmap
     * and text to Utils.wxShareUrl with code 0 for the session row and 1 for the timeline row.
     */
    public void getWxShareWebPageDialog(Context ctx, Bitmap bitmap, String path, String title, String desc) {
        final CustomDialog customDialog = UIHelper.create().baseDialog2(ctx, R.layout.dialog_wx_share);
        RelativeLayout rl_session = customDialog.findViewById(R.id.rl_session);
        RelativeLayout rl_timeline = customDialog.findViewById(R.id.rl_timeline);
        LinearLayout ll_download = customDialog.findViewById(R.id.ll_download);
        Button btn_cancel = customDialog.findViewById(R.id.btn_cancel);
        ll_download.setVisibility(View.GONE);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
            }
        });

        rl_session.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
                Utils.wxShareUrl(0, path, bitmap, title, desc);
            }
        });

        rl_timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
                Utils.wxShareUrl(1, path, bitmap, desc, desc);
            }
        });
    }

    /**
     * Maps action types to their names in list order, giving the label array for the first column
     * of getActionPicker. An empty list gives an empty array.
     */
    public String[] getItem(List<ActionType> list) {
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getName();
        }
        return items;
    }

    /**
     * Same mapping for action details, giving the labels of the second column.
     */
    public String[] getActionItem(List<ActionDetails> list) {
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getName();
        }
        return items;
    }

    /**
     * Two linked picker columns: the left column chooses an ActionType, and the right column lists
     * that type's ActionDetails. Confirm reports both zero-based indexes as Strings via
     * finish(String, String). Example: third type and first detail give ("2", "0").
     */
    public void getActionPicker(Context mCtx, int lanType, int actionType, List<ActionType> actionTypes, String title, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_number_picker_3);
        TextView tvCancel = ((TextView) dialog.findViewById(R.id.tv_cancel));
        TextView tvConfirm = ((TextView) dialog.findViewById(R.id.tv_confirm));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        final NumberPicker numberPicker1 = (NumberPicker) dialog.findViewById(R.id.numberPicker);
        numberPicker1.setMinValue(0);
        numberPicker1.setMaxValue(actionTypes.size() - 1);

        // An out-of-range lanType falls back to 0, and the variable is reassigned too, so the
        // right column below is loaded from the same type the left column shows.
        if (lanType >= 0 && lanType <= actionTypes.size() - 1) {
            numberPicker1.setValue(lanType);
        } else {
            numberPicker1.setValue(0);
            lanType = 0;
        }

        numberPicker1.setDisplayedValues(getItem(actionTypes));
        List<ActionDetails> actionDetailses = actionTypes.get(lanType).getActionDetailses();

        NumberPicker numberPicker2 = (NumberPicker) dialog.findViewById(R.id.numberPicker2);
        numberPicker2.setMinValue(0);
        numberPicker2.setMaxValue(actionDetailses.size() - 1);
        numberPicker2.setDisplayedValues(getActionItem(actionDetailses));
        // actionType is passed straight in as the initial index into the right column's details.
        numberPicker2.setValue(actionType);

        numberPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // When the left column changes, the right column is rebuilt from the new type's
                // details and reset to its first entry.
                List<ActionDetails> actionDetails = actionTypes.get(newVal).getActionDetailses();
                // The labels are cleared before the range changes, so the picker never indexes the
                // old label array with a range that may now be larger. The new labels are set only
                // after min and max match the new list.
                numberPicker2.setDisplayedValues(null);
                numberPicker2.setMinValue(0);
                numberPicker2.setMaxValue(actionDetails.size() - 1);
                numberPicker2.setValue(0);
                numberPicker2.setDisplayedValues(getActionItem(actionDetails));
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(numberPicker1.getValue() + "", numberPicker2.getValue() + "");
            }
        });
    }

    /**
     * Bottom numeric input sheet. With isInteger true, only digits are accepted; otherwise digits
     * and a dot are accepted. The title is reused as the hint, and confirm returns the raw text,
     * which may be empty.
     */
    public CustomDialog getInputDialog(Context mCtx, String text, String title, boolean isInteger, CallBack callBack) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_input_3);
        TextView tvCancel = ((TextView) dialog.findViewById(R.id.tv_cancel));
        TextView tvConfirm = ((TextView) dialog.findViewById(R.id.tv_confirm));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        tvTitle.setText(title);
        edt_content.setText(text);
        // A prefilled value whose whole part is 0 is cleared so that the user starts from an empty
        // field. Example: "0" or "0.0" is cleared, and so is "0.7", because (int)0.7 is 0. "3.5"
        // stays. Text that is not a number makes Double.valueOf throw.
        if (!StringUtils.isEmpty(text)) {
            if ((int) Double.valueOf(text).doubleValue() == 0) {
                edt_content.setText("");
            }
        }
        edt_content.setHint(title);
        // setRawInputType changes only the keyboard shown; the DigitsKeyListener set next decides
        // which characters are accepted.
        edt_content.setRawInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (isInteger) {
            edt_content.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else {
            edt_content.setKeyListener(DigitsKeyListener.getInstance(".0123456789"));
        }

        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 出现第二个小数点时删除最后输入的字符
                if (edt_content.getText().toString().indexOf(".") >= 0) {
                    // Searches for a second dot after the first. Example: "1.2" followed by a
                    // typed "." gives s = "1.2." with start 3 and count 1. The second dot is found
                    // at index 3, the inserted range is cut out to restore "1.2", and the cursor
                    // goes back to 3. setText runs this watcher again, but then only one dot is
                    // left and nothing changes.
                    if (edt_content.getText().toString().indexOf(".", edt_content.getText().toString().indexOf(".") + 1) > 0) {
                        edt_content.setText(s.subSequence(0, start).toString() + s.subSequence(start + count, s.length()));
                        edt_content.setSelection(start);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                KeyboardUtils.hideSoftInput(edt_content);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                KeyboardUtils.hideSoftInput(edt_content);
                callBack.finish(edt_content.getText().toString());
            }
        });

        edt_content.setSelection(edt_content.getText().toString().length());
        edt_content.requestFocus();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(edt_content);
            }
        }, 200);
        return dialog;
    }

    /**
     * Centred hint dialog with a title and text. The back button dismisses it and reports
     * finish(0); the cancel text dismisses it without any callback.
     */
    public void getFeedbackHintDialog(Context mCtx, final String title, final String desc, CallBack callBack) {
        final Dialog dlg = UIHelper.create().baseDialog4(mCtx, R.layout.dialog_hint_2);
        Button button_cancel = (Button) dlg.findViewById(R.id.btn_back);
        TextView textView = (TextView) dlg.findViewById(R.id.tv_hint);
        TextView tvTitle = (TextView) dlg.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) dlg.findViewById(R.id.tv_cancel);
        textView.setText(desc);
        tvTitle.setText(title);
        button_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                callBack.finish(0);
            }
        });

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * Bottom sheet with four outcomes: green flag, orange flag, delete and cancel. Each of the
     * first three closes the sheet and then calls the matching TraineeFlagCallBack method; cancel
     * reports nothing.
     */
    public void getTraineeFlagDialog(Context ctx, TraineeFlagCallBack callBack) {
        CustomDialog customDialog = create().baseDialog2(ctx, R.layout.activity_trainee_flag);
        RelativeLayout rl_flag_green = customDialog.findViewById(R.id.rl_flag_green);
        RelativeLayout rl_flag_orange = customDialog.findViewById(R.id.rl_flag_orange);
        TextView tv_delete = customDialog.findViewById(R.id.tv_delete);
        TextView tvCancel = customDialog.findViewById(R.id.tv_cancel);

        tv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
                callBack.delete();
            }
        });

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
            }
        });

        rl_flag_green.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
                callBack.greenFlag();
            }
        });
        rl_flag_orange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
                callBack.orangeFlag();
            }
        });
    }

    /**
     * Same list dialog as getItemDialog, but it reports through a platform
     * DialogInterface.OnClickListener, which receives this dialog and the zero-based position
     * before the dialog is cancelled.
     */
    public void itemDialog(Context ctx, String title, String[] items, DialogInterface.OnClickListener clickListener) {
        Dialog dialog = baseDialog5(ctx, R.layout.dialog_list_3);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        DialogListAdapter dialogListAdapter = new DialogListAdapter(Arrays.asList(items));
        dialogListAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickListener.onClick(dialog, position);
            dialog.cancel();
        });
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("请选择");
        } else {
            tvTitle.setText(title);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.setAdapter(dialogListAdapter);
        // As in getItemDialog, lists of more than 10 entries are capped at 470 dp and scroll.
        if (items.length > 10) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(ctx, 470);
        }
        tvCancel.setOnClickListener(v -> dialog.cancel());
    }

    /**
     * Bottom sheet for choosing how to pay the amount. The tiles report fixed codes through
     * finish(int): 1 for the two-hour code tile, 2 for cash, 3 for card and 4 for other. Example:
     * tapping cash dismisses the sheet and calls finish(2). The close icon dismisses it without
     * any callback.
     */
    public void getPayMethodDialog(Context ctx, double amount, CallBack callBack) {
        CustomDialog dialog = baseDialog2(ctx, R.layout.dialog_select_pay_method);
        TextView tv_amount = dialog.findViewById(R.id.tv_amount);
        View v_qrcode_2_hour = dialog.findViewById(R.id.v_qrcode_2_hour);
        ImageView iv_qrcode_2_hour = dialog.findViewById(R.id.iv_qrcode_2_hour);
        ImageView iv_limit_time = dialog.findViewById(R.id.iv_limit_time);
        TextView tv_qrcode_2_hour = dialog.findViewById(R.id.tv_qrcode_2_hour);
        TextView tv_qrcode_2_hour_hint = dialog.findViewById(R.id.tv_qrcode_2_hour_hint);
        View v_card = dialog.findViewById(R.id.v_card);
        View v_cash = dialog.findViewById(R.id.v_cash);
        View v_other = dialog.findViewById(R.id.v_other);

        long centerId = UserInfoManager.getInstance().getCenterId();
        // For this one center id, the code tile and its labels are made INVISIBLE rather than
        // GONE, so their space still anchors the layout. The cash and card tiles are then
        // re-anchored onto that space.
        if (centerId == 2644) {
            v_qrcode_2_hour.setVisibility(View.INVISIBLE);
            iv_qrcode_2_hour.setVisibility(View.INVISIBLE);
            tv_qrcode_2_hour.setVisibility(View.INVISIBLE);
            tv_qrcode_2_hour_hint.setVisibility(View.INVISIBLE);
            iv_limit_time.setVisibility(View.INVISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) v_qrcode_2_hour.getLayoutParams();
            layoutParams.endToStart = R.id.v_card;
            v_qrcode_2_hour.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams layoutParams_ = (ConstraintLayout.LayoutParams) v_cash.getLayoutParams();
            layoutParams_.startToStart = R.id.v_qrcode_2_hour;
            // In ConstraintLayout params, -1 clears a constraint and 0 refers to the parent. Here
            // cash takes over the hidden tile's exact position, and card is placed to its right,
            // stretching to the parent's end with 7 dp and 20 dp margins.
            layoutParams_.startToEnd = -1;
            layoutParams_.topToTop = R.id.v_qrcode_2_hour;
            layoutParams_.endToEnd = R.id.v_qrcode_2_hour;
            layoutParams_.setMarginStart(0);
            layoutParams_.setMarginEnd(0);
            v_cash.setLayoutParams(layoutParams_);

            ConstraintLayout.LayoutParams layoutParams__ = (ConstraintLayout.LayoutParams) v_card.getLayoutParams();
            layoutParams__.startToStart = -1;
            layoutParams__.startToEnd = R.id.v_qrcode_2_hour;
            layoutParams__.topToTop = R.id.v_qrcode_2_hour;
            layoutParams__.endToEnd = 0;
            layoutParams__.setMarginStart(DensityUtils.dip2px(AppContext.mCtx, 7));
            layoutParams__.setMarginEnd(DensityUtils.dip2px(AppContext.mCtx, 20));
            layoutParams__.topMargin = 0;
            v_card.setLayoutParams(layoutParams__);
        }
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        // The double is concatenated as is, so 99.0 shows "￥99.0" and 12.5 shows "￥12.5".
        tv_amount.setText("￥" + amount);
        v_qrcode_2_hour.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.finish(1);
        });
        v_cash.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.finish(2);
        });
        v_card.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.finish(3);
        });
        v_other.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.finish(4);
        });
        iv_delete.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Bottom sheet showing offline pay methods in a two-column grid with 8 dp gaps. A click on an
     * item's child view dismisses the sheet and passes that OfflinePayMethod to
     * selectOfflinePayMethod; cancel only dismisses it.
     */
    public void getOtherPayMethodDialog(Context ctx, List<OfflinePayMethod> list, CallBack callBack) {
        CustomDialog dialog = baseDialog2(ctx, R.layout.dialog_pay_method_list);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        tv_title.setText("选择其他支付方式");
        OfflinePayMethodAdapter mAdapter = new OfflinePayMethodAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(ctx, 2));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(ctx, 8), DensityUtils.dip2px(ctx, 8)));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            dialog.dismiss();
            callBack.selectOfflinePayMethod(mAdapter.getItem(position));
        });
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Bottom sheet for a system protocol. The version and issue date (formatted yyyyMMdd) appear
     * in text views. The body goes to the WebView as HTML when rich text exists; otherwise the
     * plain content goes to the text view. A null protocol shows "--" placeholders and a "无协议"
     * page.
     */
    public void showProtocolDialog(Context ctx, SysProtocol protocol) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(ctx, R.layout.dialog_protocol);
        TextView tv_protocol_version = dialog.findViewById(R.id.tv_protocol_version);
        TextView tv_protocol_publish_date = dialog.findViewById(R.id.tv_protocol_publish_date);
        TextView tv_protocol_content = dialog.findViewById(R.id.tv_protocol_content);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        WebView webView = dialog.findViewById(R.id.webview);
        webView.setWebViewClient(new CardTraineeSignActivity.MyWebViewClient());
        WebSettings settings = webView.getSettings();
        // Mixed content is allowed on API 21 and later, so that content served over plain HTTP can
        // still load inside the HTML body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        if (protocol == null) {
            tv_protocol_version.setText("协议版本号：--");
            tv_protocol_publish_date.setText("发布日期：--");
            webView.loadDataWithBaseURL(null, "无协议", "text/html", "UTF-8", null);
        } else {
            tv_protocol_version.setText("协议版本号：" + protocol.getVersion());
            tv_protocol_publish_date.setText("发布日期：" + Utils.timestamp2Str(protocol.getIssueTime(), "yyyyMMdd"));
            // 无富文本时显示纯文本内容
            if (TextUtils.isEmpty(protocol.getProtocolContentRichTxt())) {
                tv_protocol_content.setText(protocol.getProtocolContent());
            } else {
                webView.loadDataWithBaseURL(null, protocol.getProtocolContentRichTxt(), "text/html", "UTF-8", null);
            }
        }
        iv_delete.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Variant for a custom protocol. The version, date and text views are hidden, so the body is
     * only ever shown in the WebView, and it is loaded from protocol.getContent() as HTML. For
     * null, the placeholder texts are still written, but to views that are hidden.
     */
    public void showProtocolDialog(Context ctx, CustomProtocol protocol) {
        final CustomDialog dialog = UIHelper.create().baseDialog2(ctx, R.layout.dialog_protocol);
        TextView tv_protocol_version = dialog.findViewById(R.id.tv_protocol_version);
        TextView tv_protocol_publish_date = dialog.findViewById(R.id.tv_protocol_publish_date);
        TextView tv_protocol_content = dialog.findViewById(R.id.tv_protocol_content);
        tv_protocol_version.setVisibility(View.GONE);
        tv_protocol_publish_date.setVisibility(View.GONE);
        tv_protocol_content.setVisibility(View.GONE);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        WebView webView = dialog.findViewById(R.id.webview);
        webView.setWebViewClient(new CardTraineeSignActivity.MyWebViewClient());
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        if (protocol == null) {
            tv_protocol_version.setText("协议版本号：--");
            tv_protocol_publish_date.setText("发布日期：--");
            webView.loadDataWithBaseURL(null, "无协议", "text/html", "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL(null, protocol.getContent(), "text/html", "UTF-8", null);
        }
        iv_delete.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Bottom input sheet with a single confirm action that returns the field's text. Null or empty
     * prefill is normalised to "". The keyboard is raised 100 ms after show through
     * Utils.showSoftInput.
     */
    public void getBottomInputDialog(Context ctx, String title, String hintText, String text, CallBack callBack) {
        CustomDialog customDialog = baseDialog2(ctx, R.layout.dialog_bottom_input);
        TextView tv_confirm = customDialog.findViewById(R.id.tv_confirm);
        TextView tv_title = customDialog.findViewById(R.id.tv_title);
        final EditText edt = customDialog.findViewById(R.id.edt);
        tv_title.setText(title);
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        edt.setText(text);
        edt.setHint(hintText);

        tv_confirm.setOnClickListener(v -> {
            customDialog.cancel();
            callBack.finish(edt.getText().toString());
        });

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Utils.showSoftInput(edt, ctx);
            }
        }, 100);
    }

    /**
     * Centred consent dialog whose text holds two clickable spans: one opens the service terms PDF
     * and one opens the privacy page, each in the activity that is on top when clicked. Agree
     * reports finish(""). Disagree cancels the dialog and finishes every activity on the stack.
     */
    public CustomDialog getAgreementDialog(Context mCtx, CallBack callBack) {
        CustomDialog dialog = baseDialog4(mCtx, R.layout.dialog_agreement_hint);
        TextView tv_hint = dialog.findViewById(R.id.tv_hint);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        SpanUtils spanUtils = new SpanUtils();
        SpannableStringBuilder stringBuilder = spanUtils.append("在使用我们的服务之前，请您务必审慎阅读、充分理解").append("《用户协议》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PdfWebViewActivity.getNewInstance(KJActivityStack.create().topActivity(), "服务协议", "https://cdn.example/AppUpdate/service_terms.pdf");
            }
        }).append("和").append("《隐私政策》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.startActivity(KJActivityStack.create().topActivity(), "隐私协议", Url.getAgreementUrl());
            }
        }).append("的各个条款，如您已详细阅读并同意，请点击“同意”开始使用我们的服务").create();
        tv_hint.setText(stringBuilder);
        // ClickableSpan receives taps only when the TextView uses a link movement method; without
        // this line, the two links would render but do nothing.
        tv_hint.setMovementMethod(LinkMovementMethod.getInstance());
        tv_confirm.setOnClickListener(v -> {
            dialog.cancel();
            callBack.finish("");
        });
        tv_cancel.setOnClickListener(v -> {
            dialog.cancel();
            KJActivityStack.create().finishAllActivity();
        });
        return dialog;
    }

    /**
     * Picks the hint text from the exception message, then offers a download. Only a message
     * containing "Permission Denial", without "android.content.ActivityNotFoundException", gets
     * the "latest version" hint; a null exception and every other message get the install hint.
     */
    public void getDownloadTortelinTrainerAssistantDialog(Activity aty, Exception e) {
        String hint;
        if (e != null) {
            if (e.getMessage().contains("android.content.ActivityNotFoundException")) {
                hint = "查看详情需先安装教练派App。";
            } else {
                if (e.getMessage().contains("Permission Denial")) {
                    hint = "请下载最新版教练派";
                } else {
                    hint = "查看详情需先安装教练派App。";
                }
            }
        } else {
            hint = "查看详情需先安装教练派App。";
        }
        // Only finish(String) is overridden, so confirm opens the download page in a browser,
        // while cancel, which calls finish(0), runs the CallBack base behaviour only.
        getHintDialog(aty, hint, "立即下载", "取消", new CallBack() {
            @Override
            public void finish(String value) {
                super.finish(value);
                Utils.openBrowser(aty, "https://download.example/coach");
            }
        });
    }

}

/*
 * Base fragment that gives screens a single network progress dialog, an upload dialog with a ring
 * progress bar, empty-state handling through EmptyLayout, circular reveal animations and
 * navigation calls that also hide the soft keyboard. The plain progress dialog lives in
 * progressDialog and is replaced by showProgressDialog and closed by dialogDismiss. The upload
 * dialog's views are looked up by showUploadProgressDialog and cleared by uploadDialogDismiss, so
 * setUploadProgress only has an effect between those two calls. Navigation and dialog calls catch
 * their own exceptions, so a closing activity does not crash the caller.
 */
package com.tortelin.trainer.base;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Transition;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.EmptyLayout;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment2 extends SupportFragment {

    /**
     * Set to true while the progress dialog from showProgressDialog is open and back to false when
     * dialogDismiss closes it.
     */
    private boolean isCancelRequest = false;
    private Dialog progressDialog;
    /**
     * The ring bar, hint view and upload dialog are filled in by showUploadProgressDialog and two
     * of them are reset to null by uploadDialogDismiss.
     */
    public RingProgressBar ringProgressBar;
    public TextView tvUploadHint;
    public Dialog uploadProgressDialog;
    public String pageTitle = "";

    /**
     * Returning "" drops the typed text and returning null keeps it. Only an insert that is
     * exactly one space or one newline is dropped, so pasting "a b" still gets through.
     */
    public InputFilter filter = new InputFilter() {
        // 拦截空格和换行输入
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void animateRevealHide(View view, Animator.AnimatorListener listener) {
        // The circle starts at a radius equal to the view's width and shrinks to 0 over 500 ms.
        // For example, a 300 px wide view starts at radius 300. The listener is told when the
        // animation ends.
        int cx = (view.getLeft() + view.getRight()) / 2;
        int cy = (view.getTop() + view.getBottom()) / 2;
        int initialRadius = view.getWidth();
        Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, 0);
        anim.addListener(listener);
        anim.setDuration(500);
        anim.start();
    }

    /**
     * Waits for the root's next layout so that its width and height are known, then reveals the
     * colour outward from (x, y).
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void animateRevealColorFromCoordinates(final ViewGroup viewRoot, @ColorRes int color, final int x, final int y) {
        viewRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing the listener first makes the reveal run once, not on every later
                // layout.
                viewRoot.removeOnLayoutChangeListener(this);
                // The diagonal covers the whole view from any start point: a 300×400 root gives a
                // radius of 500.
                float finalRadius = (float) Math.hypot(viewRoot.getWidth(), viewRoot.getHeight());
                // 创建圆形动画
                Animator anim =
                        ViewAnimationUtils.createCircularReveal(viewRoot, x, y, 0, finalRadius);
                viewRoot.setBackgroundColor(ContextCompat.getColor(_mActivity, color));
                anim.setDuration(500);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.start();

            }
        });

    }


    /**
     * Dismisses only when the dialog is showing and the host activity is still alive. Any
     * exception from the dismissal is caught and dropped.
     */
    public void dialogDismiss() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (_mActivity == null || _mActivity.isFinishing()) {
                    return;
                }
                isCancelRequest = false;
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Empty hook that subclasses can override.
     */
    public void dialogDismissListener() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Hides the keyboard before leaving the screen. Errors from the fragment stack are logged, not
     * thrown.
     */
    public void pop() {
        hideSoftInput();
        try {
            super.pop();
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
        }

    }

    public void setEmptyLayoutDismiss(EmptyLayout mEmptyLayout) {
        if (mEmptyLayout != null) mEmptyLayout.dismiss();
    }

    /**
     * Passes empty strings, so the default "暂无数据" message and no detail text are shown.
     */
    public void setNoDataUI(EmptyLayout mEmptyLayout, List obj) {
        setNoDataUI(mEmptyLayout, "", "", obj);
    }

    /**
     * This overload treats only null as "no data". Any non-null object, even an empty one,
     * dismisses the empty layout.
     */
    public void setNoDataUI(EmptyLayout mEmptyLayout, String error, String errorDetail, Object obj) {
        if (mEmptyLayout != null) {
            if (obj == null) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                mEmptyLayout.setErrorImag(R.mipmap.ic_empty_2);
                mEmptyLayout.setErrorMessage(TextUtils.isEmpty(error) ? "暂无数据" : error);
                mEmptyLayout.setErrorDetailMessage(errorDetail);
            } else {
                mEmptyLayout.dismiss();
            }
        }
    }

    /**
     * Null and a zero-size list both show the no-data state with the default image. Any other list
     * hides the layout.
     */
    public void setNoDataUI(EmptyLayout mEmptyLayout, String error, String errorDetail, List obj) {
        if (mEmptyLayout != null) {
            if (obj == null || obj.size() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                mEmptyLayout.setErrorImag(R.mipmap.ic_empty_2);
                mEmptyLayout.setErrorMessage(TextUtils.isEmpty(error) ? "暂无数据" : error);
                mEmptyLayout.setErrorDetailMessage(errorDetail);
            } else {
                mEmptyLayout.dismiss();
            }
        }
    }

    /**
     * Same as the list overload, but the caller picks the image resource.
     */
    public void setNoDataUI(EmptyLayout mEmptyLayout, int resId, String error, String errorDetail, List obj) {
        if (mEmptyLayout != null) {
            if (obj == null || obj.size() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                mEmptyLayout.setErrorImag(resId);
                mEmptyLayout.setErrorMessage(TextUtils.isEmpty(error) ? "暂无数据" : error);
                mEmptyLayout.setErrorDetailMessage(errorDetail);
            } else {
                mEmptyLayout.dismiss();
            }
        }
    }


    /**
     * The long progress is cast to int. The ring is updated on the calling thread, while the hint
     * text is posted to the UI thread.
     */
    public void setUploadProgress(final long progress, final String hint) {
        if (ringProgressBar != null) {
            ringProgressBar.setProgress((int) progress);
        }

        if (tvUploadHint != null) {
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because uploadDialogDismiss may clear the view before the
                    // posted task runs.
                    if (tvUploadHint != null) {
                        tvUploadHint.setText(hint);
                    }

                }
            });
        }


    }


    /**
     * Sets a Fade of 500 ms with a 500 ms delay as the window's return transition. When the fade
     * starts, the root shrinks in a circle and the given listener hears the end of that animation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setupExitAnimations(final ViewGroup viewRoot, final Animator.AnimatorListener listener) {
        Fade fade = new Fade();
        _mActivity.getWindow().setReturnTransition(fade);
        fade.setDuration(500);
        fade.setStartDelay(500);
        fade.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                // Removed so that the reveal-hide fires only on the first start.
                transition.removeListener(this);
                animateRevealHide(viewRoot, listener);
            }

            @Override
            public void onTransitionEnd(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
    }


    public void showActivity(Activity aty, Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(aty, cls);
        aty.startActivity(intent);
    }

    /**
     * The bundle's extras are copied into the intent before the target class is set.
     */
    public void showActivity(Activity aty, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(aty, cls);
        aty.startActivity(intent);
    }

    /**
     * Closes any dialog that is already open and then creates a new one, so only one progress
     * dialog is kept. It does nothing when the activity is gone or finishing.
     */
    public void showProgressDialog() {
        try {

            if (_mActivity != null && !_mActivity.isFinishing()) {
                dialogDismiss();
                isCancelRequest = true;
                progressDialog = null;
                progressDialog = ViewInject.getprogress(_mActivity, _mActivity.getString(R.string.network_waiting_hint), true);
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });

            }

        } catch (Exception e) {

        }
    }

    /**
     * Returns early while the upload dialog is showing, so repeated calls keep the same dialog.
     * Otherwise it builds a dialog 120 dp in size on the top activity of the stack and keeps its
     * ring bar and hint view.
     */
    public void showUploadProgressDialog() {
        try {
            if (uploadProgressDialog != null && uploadProgressDialog.isShowing()) {
                return;
            }
            uploadProgressDialog = UIHelper.create().baseDialog2(KJActivityStack.create().topActivity(), R.layout.dialog_progress_2, DensityUtils.dip2px(AppContext.mCtx, 120));
            ringProgressBar = uploadProgressDialog.findViewById(R.id.progress_bar);
            tvUploadHint = uploadProgressDialog.findViewById(R.id.tv_hint);
        } catch (Exception e) {

        }
    }

    /**
     * The keyboard is hidden even when the fragment transaction throws, because the exception is
     * caught first.
     */
    @Override
    public void start(ISupportFragment toFragment) {
        try {
            super.start(toFragment);
        } catch (Exception e) {

        }
        hideSoftInput();


    }

    @Override
    public void startWithPop(ISupportFragment toFragment) {

        try {
            super.startWithPop(toFragment);
        } catch (Exception e) {

        }
        hideSoftInput();
    }

    /**
     * Clears the ring bar and hint fields before dismissing, so later setUploadProgress calls do
     * nothing. The host activity must still be alive for the dismiss to happen.
     */
    public void uploadDialogDismiss() {
        try {
            if (uploadProgressDialog != null && uploadProgressDialog.isShowing()) {
                if (_mActivity == null || _mActivity.isFinishing()) {
                    return;
                }
                ringProgressBar = null;
                tvUploadHint = null;
                uploadProgressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }
}

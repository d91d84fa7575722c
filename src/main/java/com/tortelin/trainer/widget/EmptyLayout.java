/*
 * An overlay that shows one of three states over a page: a loading spinner, a no-data image with a
 * message, or an error image with retry text; a fourth state hides it. setErrorType moves between
 * states, stores the state in mErrorState and sets clickEnable. clickEnable gates both the
 * layout's clicks and the image's clicks to the listener from setOnLayoutClickListener, so taps
 * get through only in the error and no-data states. Any path that makes the view GONE also records
 * HIDE_LAYOUT.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.utils.StringUtils;

public class EmptyLayout extends LinearLayout implements
        View.OnClickListener {

    /**
     * State codes passed to setErrorType and returned by getErrorState.
     */
    public static final int NETWORK_LOADING = 2;
    public static final int ERROR = 1;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public ImageView img;
    private View.OnClickListener listener;
    private ProgressBar animProgress;
    private TextView tv, tv_error_detail;
    private int mErrorState = NETWORK_LOADING;
    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyLayout(Context context) {
        super(context);
        init();
    }

    /**
     * 隐藏提示
     */
    public void dismiss() {
        mErrorState = HIDE_LAYOUT;
        setVisibility(View.GONE);
    }

    public int getErrorState() {
        return mErrorState;
    }

    private void init() {
        // With a null root, the layout's own layout_ attributes are not applied; addView below
        // gives the inflated view this layout's default parameters.
        View v = View.inflate(getContext(), R.layout.view_error_layout, null);
        img = v.findViewById(R.id.img_error_layout);
        tv = v.findViewById(R.id.tv_error_layout);
        tv_error_detail = v.findViewById(R.id.tv_error_detail);
        animProgress = v.findViewById(R.id.animProgress);
        setBackgroundColor(0xffffffff);
        setOnClickListener(this);
        // A new layout shows the spinner, with clicks disabled; it starts as its layout's visibility says.
        setLoading();
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEnable && listener != null) {
                    listener.onClick(v);
                }
            }
        });
        addView(v);
    }

    public boolean isLoadError() {
        return mErrorState == ERROR;
    }

    public boolean isLoading() {
        return mErrorState == NETWORK_LOADING;
    }

    /**
     * Field initialisers run before any constructor body, so init's setLoading call leaves this
     * false once construction ends.
     */
    private boolean clickEnable = true;

    @Override
    public void onClick(View v) {
        if (clickEnable && listener != null)
            listener.onClick(v);
    }

    public void setErrorDetailMessage(String strMsg) {
        tv_error_detail.setText(strMsg);
    }

    /**
     * 设置错误图
     */
    public void setErrorImag(int imgResource) {
        // Any exception from setting the resource is caught and ignored, so a bad id does not
        // reach the caller.
        try {
            img.setBackgroundResource(imgResource);
        } catch (Exception e) {
        }
    }

    public void setErrorMessage(String message) {
        tv.setText(message);
    }

    /**
     * Always makes the view visible first, so an unknown code leaves it shown with its previous
     * contents and state. HIDE_LAYOUT hides it again straight away.
     */
    public void setErrorType(int i) {
        setVisibility(View.VISIBLE);
        switch (i) {
            case NETWORK_LOADING:
                mErrorState = NETWORK_LOADING;
                animProgress.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                tv_error_detail.setVisibility(View.GONE);
                tv.setText("加载中…");
                clickEnable = false;
                break;
            // The message comes from setNoDataContent and is read at this moment, so it must be
            // set before this call. The detail line shows whatever setErrorDetailMessage last put
            // there.
            case NODATA:
                mErrorState = NODATA;
                tv_error_detail.setVisibility(View.VISIBLE);
                img.setBackgroundResource(R.mipmap.ic_empty_2);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                setTvNoDataContent();
                clickEnable = true;
                break;
            case ERROR:
                mErrorState = ERROR;
                tv.setText("加载失败，点击重试");
                img.setBackgroundResource(R.mipmap.page_error);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                tv_error_detail.setVisibility(View.GONE);
                clickEnable = true;
                break;
            case HIDE_LAYOUT:
                dismiss();
                break;
        }
    }


    /**
     * Matches the loading branch of setErrorType but leaves visibility alone, so a hidden layout
     * stays hidden.
     */
    public void setLoading() {
        mErrorState = NETWORK_LOADING;
        animProgress.setVisibility(View.VISIBLE);
        img.setVisibility(View.GONE);
        tv_error_detail.setVisibility(View.GONE);
        tv.setText("加载中…");
        clickEnable = false;
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * While this is empty, the default no-data text is shown.
     */
    private String strNoDataContent = "";

    public void setNoDataContent(String noDataContent) {
        strNoDataContent = noDataContent;
    }

    public void setTvNoDataContent() {
        if (StringUtils.isEmpty(strNoDataContent)) {
            tv.setText("暂无数据");
        } else {
            tv.setText(strNoDataContent);
        }
    }


    @Override
    public void setVisibility(int visibility) {
        // Any GONE, even one set from outside code, records HIDE_LAYOUT, so isLoading and
        // isLoadError both return false afterwards. VISIBLE and INVISIBLE keep the stored state.
        if(visibility == View.GONE)
            mErrorState = HIDE_LAYOUT;
        super.setVisibility(visibility);
    }
}

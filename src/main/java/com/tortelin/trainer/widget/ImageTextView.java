/*
 * An avatar view that shows either a rounded image loaded from a URL or, when there is no usable
 * URL, up to two characters of a name on a rounded coloured background. Width, height and radius
 * attributes are read before init inflates the layout. init applies that size to both the image
 * and the text view, but only when width and height are both non-zero. setImage shows one child
 * and hides the other, and its type argument picks the background colour.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;

/**
 * 头像封装类
 */
public class ImageTextView extends FrameLayout {

    View rootView;
    AutoScaleTextView tvHead;
    RoundedImageView rivHead;

    private int width = 0,height = 0;
    private int radius = 0;
    /**
     * Background colours for the text avatar, chosen by type % 4; for example, type 6 gives index
     * 2.
     */
    int[] colors = new int[]{0xFFFF8C00, 0xFF0AC4A8, 0xFF0095FF, 0xFF9C00FF};

    private boolean isThumbnail = true;

    /**
     * This constructor reads no attributes, so the views keep their layout size.
     */
    public ImageTextView(@NonNull Context context) {
        super(context);
        init();
    }



    public ImageTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }


    public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes must be read before init, because init uses width, height and radius
        // while building the views.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView, defStyleAttr, 0);
        initAttributes(typedArray);
        init();

    }

    private void init() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_image_textview, this, false);
        tvHead = rootView.findViewById(R.id.tv);
        rivHead = rootView.findViewById(R.id.riv_head);

        if (width != 0 && height!=0) {
            // This cast requires that the layout places the image and the text inside a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rivHead.getLayoutParams();
            // A width over 500dp is replaced by the full screen width; for example, a 600dp
            // attribute becomes the screen width. The height is not adjusted.
            if (width>DensityUtils.dip2px(getContext(), 500)){
                width = DensityUtils.getScreenW(getContext());
            }
            layoutParams.width = width;
            layoutParams.height = height;
            rivHead.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams tvHeadLayoutParams = (RelativeLayout.LayoutParams) tvHead.getLayoutParams();
            tvHeadLayoutParams.width = width;
            tvHeadLayoutParams.height = height;
            tvHead.setLayoutParams(tvHeadLayoutParams);

            if (radius != 0) {
                // radius is converted from dp, as for the text background.
                rivHead.setCornerRadius(DensityUtils.dip2px(getContext(), radius));
            }
        }
        addView(rootView);
    }

    // styleable indices: 0 = height, 1 = radius, 2 = width
    private void initAttributes(TypedArray typedArray) {
        // A missing attribute keeps the field at 0. The radius is read as a plain integer and
        // treated as dp wherever it is used.
        height = typedArray.getDimensionPixelSize(0, height);
        width = typedArray.getDimensionPixelSize(2, width);
        radius = typedArray.getInt(1, radius);
        typedArray.recycle();

    }

    /**
     * Matches only the ASCII letters a to z and A to Z, and null gives false. setImage uses it to
     * choose which end of a name to show.
     */
    public boolean containsLetter(String str) {
        if (str == null) {
            return false;
        } else {
            return str.matches(".*[a-zA-Z].*");
        }
    }

    public void loadRes(int res) {
        rivHead.setVisibility(VISIBLE);
        tvHead.setVisibility(GONE);
        Utils.showCircleImage("",rivHead,res);
    }

    public void setBorder(int res) {
        // The border width is fixed at 1.0, and res is a colour resource id, not a colour value.
        rivHead.setBorderWidth(1.0F);
        rivHead.setBorderColor(getContext().getResources().getColor(res));
    }

    public void setImage(String url, String name,Integer type){
        // A null type falls back to 0, the first colour, before this delegates to the Long
        // overload.
        if (type == null){
            type = 0;
        }
        setImage(url,name,type.longValue());
    }
    /**
     * 加载头像
     */
    public void setImage(String url, String name,Long type) {
        if (type == null){
            type = 0L;
        }
        // A URL that is empty, shorter than 5 characters or contains "default" counts as unusable
        // and switches to the text avatar.
        if (TextUtils.isEmpty(url) || url.length() < 5
                || url.contains("default")){
            rivHead.setVisibility(GONE);

            if (!TextUtils.isEmpty(name)) {
                tvHead.setVisibility(VISIBLE);
                // If the name has a Latin letter, its first two characters are shown upper-cased,
                // so "john" gives "JO"; otherwise its last two are shown. A one-character name is
                // shown alone, upper-cased.
                if (name.length() >= 2) {
                    if (containsLetter(name)) {
                        tvHead.setText(name.substring(0, 2).toUpperCase());
                    } else {
                        tvHead.setText(name.substring(name.length() - 2));
                    }
                } else {
                    tvHead.setText(name.toUpperCase());
                }
            } else {
                // A null or empty name still shows the coloured background, with no text.
                tvHead.setVisibility(VISIBLE);
                tvHead.setText("");
            }

            Drawable drawable = null;
            try {
                // A negative type gives a negative remainder and an out-of-range index. The catch
                // then uses the first colour with the same radius.
                drawable = new DrawableCreator.Builder()
                        .setSolidColor(colors[(int) (type % 4)])
                        .setCornersRadius(DensityUtils.dip2px(getContext(), radius))
                        .build();
            } catch (Exception e) {
                drawable = new DrawableCreator.Builder().setSolidColor(0xFFFF8C00)
                        .setCornersRadius(DensityUtils.dip2px(getContext(), radius))
                        .build();
            }
            tvHead.setBackgroundDrawable(drawable);

        }else {

            rivHead.setVisibility(VISIBLE);
            tvHead.setVisibility(GONE);
            // On this path the text child is hidden, and the image is loaded from the URL.
            Utils.showCircleImage(url,rivHead);
        }
    }


    public void setThumbnail(boolean thumbnail) {
        isThumbnail = thumbnail;
    }

    public void setViewClickListener(OnClickListener onClickListener){
        // The listener goes on both children because only one of them is visible at a time.
        rivHead.setOnClickListener(onClickListener);
        tvHead.setOnClickListener(onClickListener);
    }

}

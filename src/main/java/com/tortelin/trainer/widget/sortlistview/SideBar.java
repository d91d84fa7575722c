/*
 * Vertical index bar that splits its padded height into equal cells, one per entry of LETTERS, and
 * maps touch positions to those cells. dispatchTouchEvent works out the cell from the touch y. On
 * any action other than up or cancel, it reports a newly entered cell to the listener, shows the
 * letter in the optional dialog TextView, and stores it in choose so that onDraw paints it
 * highlighted. Lifting or cancelling clears the choice, the background tint and the dialog.
 */
package com.tortelin.trainer.widget.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧 A-Z 字母索引栏。按下或滑动到某个字母时回调 OnTouchingLetterChangedListener，
 * 并在 setTextView 传入的 TextView 上显示该字母，松手后隐藏。
 */
public class SideBar extends View {

    /**
     * 触摸字母变化的监听
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * The order of this array sets the cell order from top to bottom, with "#" in the last cell;
     * onDraw and the touch mapping both use its length.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * 当前选中的字母下标，-1 表示未选中
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;
    private int normalColor = 0xFF666666;
    private int chooseColor = 0xFF3399FF;
    /**
     * 字母的字号（12sp），单格放不下时在 onDraw 中缩小
     */
    private final float textSize;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
    }

    /**
     * 设置显示当前字母的 TextView
     */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        if (height <= 0) {
            return;
        }
        // Example: 540 px of content over 27 entries gives 20 px per cell, so the text size is
        // capped at 16 px.
        float singleHeight = (float) height / LETTERS.length;
        // 字母高度不超过单格高度
        float maxTextSize = singleHeight * 0.8f;
        paint.setTextSize(Math.min(textSize, maxTextSize));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // FontMetrics top is negative and bottom positive, so this offset puts the middle of the
        // glyph box at the middle of the cell.
        float baselineOffset = (singleHeight - fm.bottom - fm.top) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? chooseColor : normalColor);
            paint.setFakeBoldText(i == choose);
            float y = getPaddingTop() + singleHeight * i + baselineOffset;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final int oldChoose = choose;
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // 点击位置对应的字母下标
        int c = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                // Reset to -1 so that pressing the same letter again reports it again.
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundColor(0x22000000);
                // Only a change of cell is reported, so sliding within one letter fires once;
                // positions past either end are ignored but still keep the tint.
                if (oldChoose != c && c >= 0 && c < LETTERS.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Always consumes the event before onTouchEvent runs, so the bar receives the whole
        // gesture from ACTION_DOWN on.
        return true;
    }
}

/*
 * A reusable title bar that inflates one layout and then shows or hides its parts: a back area on
 * the left holding an icon or text, a clickable right area holding text, an image or a small icon,
 * a title and a segmented control. Callers pick a combination with setMode, fill the parts with
 * the setters and style them with one of the theme methods. setMode touches only the views named
 * in its chosen case, so what stays visible can depend on earlier calls. showSegment must come
 * after setMode, because setMode hides the segmented group again.
 */
package com.tortelin.trainer.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class TitleBar extends FrameLayout {

  private LinearLayout ll_back;
  private TextView titleTextView;
  private TextView tv_left;
  private RelativeLayout ll_right;
  private TextView tv_right;
  private ImageView iv_right, iv_right_ic;
  private ImageView iv_left;
  /**
   * Copy of the last text passed to setTitle(String); getTitle returns null until that has been
   * called.
   */
  private String title;
  private SegmentedGroup segmentedGroup;
  private RelativeLayout rl_title;
  private ImageView iv_arrow;


  /**
   * Only the XML constructor is declared, so code cannot build the bar from a Context alone.
   */
  public TitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // The context must be an Activity, or this cast throws ClassCastException. Inflating with
    // attachToRoot false and then calling addView lets the root take this FrameLayout's layout
    // params and still be added once.
    View view = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.title_bar_layout,
        this, false);
    titleTextView = (TextView) view.findViewById(R.id.title);
    ll_back = (LinearLayout) view.findViewById(R.id.ll_back);
    ll_right = (RelativeLayout) view.findViewById(R.id.ll_right);
    tv_right = (TextView) view.findViewById(R.id.tv_right);
    tv_left = (TextView) view.findViewById(R.id.tv_left);
    iv_right = (ImageView) view.findViewById(R.id.iv_right);
    iv_right_ic = (ImageView) view.findViewById(R.id.iv_right_ic);
    iv_left = (ImageView) view.findViewById(R.id.iv_left);
    iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
    rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
    segmentedGroup = (SegmentedGroup) view.findViewById(R.id.segmentedGroup);
    addView(view);
  }

  public String getRightText() {
    return tv_right.getText().toString();
  }

  public String getTitle() {
    return title;
  }

  public void setArrowVisible(int visibility) {
    iv_arrow.setVisibility(visibility);
  }

  /**
   * Uses literal ARGB colours, unlike the resource-based themes, and leaves the right text colour
   * unchanged.
   */
  public void setDarkTheme() {
    setLeftBackground(R.mipmap.ic_back_grey);
    rl_title.setBackgroundColor(0xFF2a3541);
    titleTextView.setTextColor(0xFFbec5ce);
  }

  /**
   * Order matters: a later setRightText(String) resets the right text to colorPrimary and undoes
   * the white set here.
   */
  public void setDeepColorTheme() {
    setLeftBackground(R.mipmap.ic_back_white);
    setTitleBg(R.color.colorPageBg2);
    setTitleColor(R.color.colorWhite);
    setRightTextColor(R.color.colorWhite);
  }

  public void setLeftBackground(int ResId) {
    iv_left.setImageResource(ResId);
  }

  /**
   * The click listener goes on the whole back container, not just the icon or text inside it.
   */
  public void setLeftListener(OnClickListener listener) {
    this.ll_back.setOnClickListener(listener);
  }

  /**
   * A resId of 0 clears the text and never reaches setText(int), because looking up resource 0
   * would throw.
   */
  public void setLeftText(int resId) {
    if (resId == 0) {
      tv_left.setText("");
      return;
    }
    tv_left.setText(resId);
  }

  /**
   * Each case sets only some views. For example, RIGHT_BUTTON leaves tv_right and iv_right as
   * earlier calls left them, and TITLE_ONLY does not re-show a title that showSegment hid.
   */
  public void setMode(TitleBarMode mode) {
    this.mode = mode;
    // The group is hidden on every call, so showSegment has to follow setMode for the segmented
    // control to stay visible.
    segmentedGroup.setVisibility(GONE);
    switch (mode) {
      case TITLE_ONLY:
        ll_back.setVisibility(GONE);
        ll_right.setVisibility(GONE);
        setArrowVisible(View.GONE);
        break;
      case BOTH_BUTTONS:
        ll_back.setVisibility(VISIBLE);
        ll_right.setVisibility(VISIBLE);
        tv_right.setVisibility(GONE);
        iv_right.setVisibility(VISIBLE);
        iv_left.setVisibility(VISIBLE);
        iv_right_ic.setVisibility(GONE);
        setArrowVisible(View.GONE);
        break;
      case LEFT_BUTTON:
        ll_right.setVisibility(GONE);
        ll_back.setVisibility(VISIBLE);
        iv_left.setVisibility(VISIBLE);
        iv_left.setVisibility(VISIBLE);
        tv_left.setVisibility(GONE);
        setArrowVisible(View.GONE);
        break;
      case LEFT_TEXT:
        ll_right.setVisibility(GONE);
        ll_back.setVisibility(VISIBLE);
        iv_left.setVisibility(GONE);
        tv_left.setVisibility(VISIBLE);
        setArrowVisible(View.GONE);
        break;
      case RIGHT_BUTTON:
        ll_right.setVisibility(VISIBLE);
        ll_back.setVisibility(GONE);
        iv_right_ic.setVisibility(GONE);
        setArrowVisible(View.GONE);
        break;
      case RIGHT_TEXT:
        ll_back.setVisibility(VISIBLE);
        ll_right.setVisibility(VISIBLE);
        tv_right.setVisibility(VISIBLE);
        iv_right.setVisibility(GONE);
        iv_right_ic.setVisibility(GONE);
        setArrowVisible(View.GONE);
        break;
      case RIGHT_IMAGE:
        ll_back.setVisibility(VISIBLE);
        ll_right.setVisibility(VISIBLE);
        tv_right.setVisibility(GONE);
        iv_right.setVisibility(VISIBLE);
        iv_right_ic.setVisibility(GONE);
        iv_left.setVisibility(VISIBLE);
        tv_left.setVisibility(GONE);
        setArrowVisible(View.GONE);
        break;
      case RIGHT_IMAGE_LEFT_TEXT:
        ll_back.setVisibility(VISIBLE);
        ll_right.setVisibility(VISIBLE);
        tv_right.setVisibility(GONE);
        iv_right.setVisibility(VISIBLE);
        iv_right_ic.setVisibility(GONE);
        iv_left.setVisibility(GONE);
        tv_left.setVisibility(VISIBLE);
        setArrowVisible(View.GONE);
        break;
      case RIGHT_TEXT_ONLY:
        ll_back.setVisibility(GONE);
        ll_right.setVisibility(VISIBLE);
        tv_right.setVisibility(VISIBLE);
        iv_right.setVisibility(GONE);
        iv_right_ic.setVisibility(GONE);
        setArrowVisible(View.GONE);
        break;
      case RIGHT_IMAGE_ONLY:
        ll_back.setVisibility(GONE);
        ll_right.setVisibility(VISIBLE);
        tv_right.setVisibility(GONE);
        iv_right.setVisibility(VISIBLE);
        setArrowVisible(View.GONE);
        break;
      case BOTH_TEXT:
        ll_back.setVisibility(VISIBLE);
        ll_right.setVisibility(VISIBLE);
        tv_right.setVisibility(VISIBLE);
        iv_right.setVisibility(GONE);
        iv_right_ic.setVisibility(GONE);
        iv_left.setVisibility(GONE);
        tv_left.setVisibility(VISIBLE);
        setArrowVisible(View.GONE);
        break;
      // The only mode that shows the small right icon beside the right text; its image comes from
      // setRightIc.
      case RIGHT_TEXT_WITH_IC:
        ll_back.setVisibility(VISIBLE);
        ll_right.setVisibility(VISIBLE);
        tv_right.setVisibility(VISIBLE);
        iv_right.setVisibility(View.GONE);
        iv_right_ic.setVisibility(VISIBLE);
        setArrowVisible(View.GONE);
        break;
      default:
        ll_right.setVisibility(GONE);
        ll_back.setVisibility(VISIBLE);
        setArrowVisible(View.GONE);
        break;
    }
  }

  public void setRightBackground(int resId) {
    iv_right.setImageResource(resId);
  }

  public void setRightIc(int icResId) {
    iv_right_ic.setImageResource(icResId);
  }

  public void setRightListener(OnClickListener listener) {
    this.ll_right.setOnClickListener(listener);
  }

  /**
   * Sets the text from a string resource but keeps the current colour, unlike
   * setRightText(String).
   */
  public void setRightText(int resId) {
    tv_right.setText(resId);
  }

  public void setRightTextColor(int colorResId) {
    // Takes a colour resource id, not a colour value; an ARGB int passed here would fail the
    // resource lookup.
    tv_right.setTextColor(getResources().getColor(colorResId));
  }

  private TitleBarMode mode;

  public enum TitleBarMode {
    TITLE_ONLY, BOTH_BUTTONS, LEFT_BUTTON, LEFT_TEXT, RIGHT_BUTTON, RIGHT_TEXT_ONLY, RIGHT_IMAGE_ONLY, RIGHT_IMAGE, RIGHT_IMAGE_LEFT_TEXT, RIGHT_TEXT, RIGHT_TEXT_WITH_IC, BOTH_TEXT
  }

  public void setSegmentListener(RadioGroup.OnCheckedChangeListener listener) {
    segmentedGroup.setOnCheckedChangeListener(listener);
  }

  public void setTitle(String title) {
    this.title = title;
    titleTextView.setText(title);
  }

  /**
   * Like setTitleColor, this expects a colour resource id, which getResources() resolves to the
   * actual colour.
   */
  public void setTitleBg(int colorResId) {
    rl_title.setBackgroundColor(getResources().getColor(colorResId));
  }

  public void setTitleColor(int colorResId) {
    titleTextView.setTextColor(getResources().getColor(colorResId));
  }

  public void setTitleListener(OnClickListener listener) {
    this.titleTextView.setOnClickListener(listener);
  }

  public void setWhiteTheme() {
    setLeftBackground(R.mipmap.ic_back);
    setTitleBg(R.color.white);
    setTitleColor(R.color.colorPrimaryText);
  }

  /**
   * Swaps the title and the back area for the segmented control but leaves the right area alone.
   * No method in this class makes the title visible again.
   */
  public void showSegment() {
    segmentedGroup.setVisibility(VISIBLE);
    titleTextView.setVisibility(GONE);
    ll_back.setVisibility(GONE);
  }

  /**
   * Also forces the text colour to colorPrimary, which overrides any colour a theme set earlier.
   */
  public void setRightText(String text) {
    tv_right.setText(text);
    tv_right.setTextColor(
            getResources().getColor(R.color.colorPrimary));
  }

  /**
   * Switches the left area to text on its own, so it works without setMode(LEFT_TEXT). Like
   * setRightText(String), it forces colorPrimary.
   */
  public void setLeftText(String text) {
    tv_left.setVisibility(VISIBLE);
    iv_left.setVisibility(GONE);
    ll_back.setVisibility(VISIBLE);
    tv_left.setText(text);

    tv_left.setTextColor(getResources().getColor(R.color.colorPrimary));
  }

}

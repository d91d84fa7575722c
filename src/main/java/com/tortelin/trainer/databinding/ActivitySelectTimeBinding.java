/*
 * Holds references to the nine views of the activity_select_time layout under a RelativeLayout
 * root. The inflate methods inflate the layout and hand its root to bind. bind finds each view by
 * id, stops at the first one absent, and reports it in a NullPointerException. Once bind succeeds,
 * every field is non-null and fixed for the binding's lifetime.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivitySelectTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, matching the cast performed in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomHint;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSelectHint;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View vEndTimeLine;

  @NonNull
  public final View vStartTimeLine;

  /**
   * Argument order must match the call in bind, since several parameters share the TextView type
   * and a swap would still compile.
   */
  private ActivitySelectTimeBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull TitleBar titleBar, @NonNull TextView tvCustomHint, @NonNull TextView tvEndTime,
      @NonNull TextView tvHint, @NonNull TextView tvSelectHint, @NonNull TextView tvStartTime,
      @NonNull View vEndTimeLine, @NonNull View vStartTimeLine) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvCustomHint = tvCustomHint;
    this.tvEndTime = tvEndTime;
    this.tvHint = tvHint;
    this.tvSelectHint = tvSelectHint;
    this.tvStartTime = tvStartTime;
    this.vEndTimeLine = vEndTimeLine;
    this.vStartTimeLine = vStartTimeLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root itself; attaching, when asked, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so only the first absent id is reported. Example: if tv_hint and
    // tv_start_time are both missing, the break happens at tv_hint and tv_start_time is never
    // checked.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_custom_hint;
      TextView tvCustomHint = rootView.findViewById(id);
      if (tvCustomHint == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_select_hint;
      TextView tvSelectHint = rootView.findViewById(id);
      if (tvSelectHint == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.v_end_time_line;
      View vEndTimeLine = rootView.findViewById(id);
      if (vEndTimeLine == null) {
        break missingId;
      }

      id = R.id.v_start_time_line;
      View vStartTimeLine = rootView.findViewById(id);
      if (vStartTimeLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivitySelectTimeBinding((RelativeLayout) rootView, rv, titleBar, tvCustomHint,
          tvEndTime, tvHint, tvSelectHint, tvStartTime, vEndTimeLine, vStartTimeLine);
    }
    // Resolves id to its resource name so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

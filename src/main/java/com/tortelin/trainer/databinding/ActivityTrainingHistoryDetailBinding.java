/*
 * Binds the views of the activity_training_history_detail layout to typed final fields. inflate
 * builds the layout and hands its root to bind, and bind looks up eight required children in a
 * fixed order. The constructor runs only when all eight are found. Otherwise bind throws
 * NullPointerException, and its message holds the resource name of the first id that was missing.
 * getRoot gives back the RelativeLayout root that was passed to bind.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTrainingHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFeeling;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind after every lookup returned a view, which keeps the non-null contract
   * on all eight fields.
   */
  private ActivityTrainingHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ListView listView,
      @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView13,
      @NonNull TitleBar titleBar, @NonNull TextView tvFeeling, @NonNull TextView tvPercent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.relativeLayout4 = relativeLayout4;
    this.textView13 = textView13;
    this.titleBar = titleBar;
    this.tvFeeling = tvFeeling;
    this.tvPercent = tvPercent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so this returns the layout root rather than the
    // parent. Attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_training_history_detail, parent, false);
    if (attachToParent) {
      // attachToParent must only be true with a non-null parent; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingHistoryDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // relativeLayout4 and textView13 are required just like the others; if textView13 is absent,
      // the break leaves id equal to R.id.textView13.
      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_feeling;
      TextView tvFeeling = rootView.findViewById(id);
      if (tvFeeling == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout, even though every child
      // lookup succeeded.
      return new ActivityTrainingHistoryDetailBinding((RelativeLayout) rootView, emptyLayout,
          listView, relativeLayout4, textView13, titleBar, tvFeeling, tvPercent, tvTime);
    }
    // Converts the stored id into a name of the form package:id/tv_feeling, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

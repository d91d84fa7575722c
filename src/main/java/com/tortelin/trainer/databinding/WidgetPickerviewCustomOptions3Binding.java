/*
 * Holds typed references to the views of widget_pickerview_custom_options_3: three WheelViews, an
 * inner LinearLayout and the finish and title TextViews. inflate builds the layout, optionally
 * adds it to a parent, and hands the root to bind. bind resolves each ID in order and constructs
 * the instance only after all six lookups return non-null. Otherwise it throws a
 * NullPointerException carrying the missing ID's resource name.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.contrarywind.view.WheelView;

public final class WidgetPickerviewCustomOptions3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this constructor, with every view already resolved.
   */
  private WidgetPickerviewCustomOptions3Binding(@NonNull LinearLayout rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvFinish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPickerviewCustomOptions3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPickerviewCustomOptions3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout root, not parent; attaching is done
    // by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_pickerview_custom_options_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPickerviewCustomOptions3Binding bind(@NonNull View rootView) {
    int id;
    // The label gives one exit for every failed lookup, and id holds whichever ID was being tried;
    // if tv_finish is absent, the first four lookups pass and the message names R.id.tv_finish.
    missingId: {
      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetPickerviewCustomOptions3Binding((LinearLayout) rootView, options1, options2,
          options3, optionspicker, tvFinish, tvTitle);
    }
    // Turns the integer ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

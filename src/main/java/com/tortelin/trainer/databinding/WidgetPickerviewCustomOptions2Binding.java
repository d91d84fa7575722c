/*
 * Binds the widget_pickerview_custom_options_2 layout and holds three WheelView children, a nested
 * LinearLayout and two TextViews in public final fields. Both inflate overloads end in bind, which
 * checks each required ID in declaration order. It builds the holder through the private
 * constructor only when every lookup succeeds. Any missing view raises a NullPointerException
 * naming that ID, so callers never receive a partly filled binding.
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

public final class WidgetPickerviewCustomOptions2Binding implements ViewBinding {
  /**
   * Returned from getRoot; this is distinct from optionspicker, which is a LinearLayout found
   * inside this root.
   */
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

  private WidgetPickerviewCustomOptions2Binding(@NonNull LinearLayout rootView,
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
  public static WidgetPickerviewCustomOptions2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPickerviewCustomOptions2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the layout root itself; when
    // attachToParent is true it is added afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_pickerview_custom_options_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPickerviewCustomOptions2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run options1, options2, options3, optionspicker, tv_finish, tv_title; the first null
    // breaks out, so a missing options3 leaves id at R.id.options3 after two successes.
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

      // The cast assumes the layout's root element is a LinearLayout; a different root would throw
      // ClassCastException here.
      return new WidgetPickerviewCustomOptions2Binding((LinearLayout) rootView, options1, options2,
          options3, optionspicker, tvFinish, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the dialog_date_time_picker layout: a DatePicker, two pairs of hour and
 * minute NumberPickers, an inner LinearLayout under ll_picker_2 and an end-time hint text, all
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which resolves the
 * seven views in a fixed order and constructs the binding only when each one is found. The first
 * null lookup stops binding with a NullPointerException carrying that view's resource name.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DialogDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datepicker;

  @NonNull
  public final NumberPicker hourPicker1;

  @NonNull
  public final NumberPicker hourPicker2;

  @NonNull
  public final LinearLayout llPicker2;

  @NonNull
  public final NumberPicker minutePicker1;

  @NonNull
  public final NumberPicker minutePicker2;

  @NonNull
  public final TextView tvEndTimeHint;

  private DialogDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datepicker, @NonNull NumberPicker hourPicker1,
      @NonNull NumberPicker hourPicker2, @NonNull LinearLayout llPicker2,
      @NonNull NumberPicker minutePicker1, @NonNull NumberPicker minutePicker2,
      @NonNull TextView tvEndTimeHint) {
    this.rootView = rootView;
    this.datepicker = datepicker;
    this.hourPicker1 = hourPicker1;
    this.hourPicker2 = hourPicker2;
    this.llPicker2 = llPicker2;
    this.minutePicker1 = minutePicker1;
    this.minutePicker2 = minutePicker2;
    this.tvEndTimeHint = tvEndTimeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, not parent, and that
    // root is what bind receives.
    View root = inflater.inflate(R.layout.dialog_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block's label is reused as the name of the error string below. The two do not clash
    // because labels and local variables live in separate namespaces.
    missingId: {
      id = R.id.datepicker;
      DatePicker datepicker = (DatePicker) rootView.findViewById(id);
      if (datepicker == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the ids. If hour_picker_1 and minute_picker_2 are
      // both absent, the message names hour_picker_1.
      id = R.id.hour_picker_1;
      NumberPicker hourPicker1 = (NumberPicker) rootView.findViewById(id);
      if (hourPicker1 == null) {
        break missingId;
      }

      id = R.id.hour_picker_2;
      NumberPicker hourPicker2 = (NumberPicker) rootView.findViewById(id);
      if (hourPicker2 == null) {
        break missingId;
      }

      id = R.id.ll_picker_2;
      LinearLayout llPicker2 = (LinearLayout) rootView.findViewById(id);
      if (llPicker2 == null) {
        break missingId;
      }

      id = R.id.minute_picker_1;
      NumberPicker minutePicker1 = (NumberPicker) rootView.findViewById(id);
      if (minutePicker1 == null) {
        break missingId;
      }

      id = R.id.minute_picker_2;
      NumberPicker minutePicker2 = (NumberPicker) rootView.findViewById(id);
      if (minutePicker2 == null) {
        break missingId;
      }

      id = R.id.tv_end_time_hint;
      TextView tvEndTimeHint = (TextView) rootView.findViewById(id);
      if (tvEndTimeHint == null) {
        break missingId;
      }

      // The root is cast, not looked up. A top element other than a LinearLayout raises a
      // ClassCastException here instead of the missing-view error.
      return new DialogDateTimePickerBinding((LinearLayout) rootView, datepicker, hourPicker1,
          hourPicker2, llPicker2, minutePicker1, minutePicker2, tvEndTimeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the dialog_date_time_picker_2 layout: a DatePicker plus hour and minute
 * NumberPickers under a LinearLayout root. inflate creates the tree and hands it to bind, which
 * resolves the three pickers in the order date, hour, minute and wraps them with the root. If any
 * lookup returns null, bind throws a NullPointerException naming that resource.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class DialogDateTimePicker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datepicker;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  private DialogDateTimePicker2Binding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datepicker, @NonNull NumberPicker hourPicker,
      @NonNull NumberPicker minutePicker) {
    this.rootView = rootView;
    this.datepicker = datepicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePicker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimePicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent still supplies layout parameters, and addView
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_time_picker_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePicker2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.datepicker;
      DatePicker datepicker = (DatePicker) rootView.findViewById(id);
      if (datepicker == null) {
        break missingId;
      }

      // id is overwritten before every lookup, so after a break it still identifies the view that
      // was missing. Here it is hour_picker if the date picker was found but this one was not.
      id = R.id.hour_picker;
      NumberPicker hourPicker = (NumberPicker) rootView.findViewById(id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = (NumberPicker) rootView.findViewById(id);
      if (minutePicker == null) {
        break missingId;
      }

      return new DialogDateTimePicker2Binding((LinearLayout) rootView, datepicker, hourPicker,
          minutePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

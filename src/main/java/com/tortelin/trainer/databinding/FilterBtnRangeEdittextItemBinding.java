/*
 * Binds a LinearLayout item with a BtnCheckBox, start and end EditText fields and a separator
 * view, for entering a range of values. inflate creates the layout and hands its root to bind,
 * which also works on a root the caller already inflated. bind resolves bcb_1, edt_end, edt_start
 * and line in that order and throws a NullPointerException naming the first id it cannot find. A
 * returned instance therefore has every field set.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.BtnCheckBox;

public final class FilterBtnRangeEdittextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BtnCheckBox bcb1;

  @NonNull
  public final EditText edtEnd;

  @NonNull
  public final EditText edtStart;

  /**
   * Typed as a plain View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View line;

  private FilterBtnRangeEdittextItemBinding(@NonNull LinearLayout rootView,
      @NonNull BtnCheckBox bcb1, @NonNull EditText edtEnd, @NonNull EditText edtStart,
      @NonNull View line) {
    this.rootView = rootView;
    this.bcb1 = bcb1;
    this.edtEnd = edtEnd;
    this.edtStart = edtStart;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBtnRangeEdittextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBtnRangeEdittextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach, so the
    // returned view is the item root.
    View root = inflater.inflate(R.layout.filter_btn_range_edittext_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBtnRangeEdittextItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The end field is checked before the start field, so a layout missing both reports edt_end.
    missingId: {
      id = R.id.bcb_1;
      BtnCheckBox bcb1 = rootView.findViewById(id);
      if (bcb1 == null) {
        break missingId;
      }

      id = R.id.edt_end;
      EditText edtEnd = rootView.findViewById(id);
      if (edtEnd == null) {
        break missingId;
      }

      id = R.id.edt_start;
      EditText edtStart = rootView.findViewById(id);
      if (edtStart == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all four lookups pass; a root of another type then
      // throws ClassCastException.
      return new FilterBtnRangeEdittextItemBinding((LinearLayout) rootView, bcb1, edtEnd, edtStart,
          line);
    }
    // id holds the failing lookup because it is reassigned before each findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout item holding two BtnCheckBox widgets and an EditText, giving callers typed
 * access to the three. inflate builds the layout and passes the root to bind, which is also usable
 * on an existing root. bind looks up bcb_1, bcb_2 and edt_num in that order. The first missing
 * view ends the lookup with a NullPointerException naming its id.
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

public final class FilterBtnEdittextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a BtnCheckBox in the layout; a view of another type under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final BtnCheckBox bcb1;

  @NonNull
  public final BtnCheckBox bcb2;

  @NonNull
  public final EditText edtNum;

  private FilterBtnEdittextItemBinding(@NonNull LinearLayout rootView, @NonNull BtnCheckBox bcb1,
      @NonNull BtnCheckBox bcb2, @NonNull EditText edtNum) {
    this.rootView = rootView;
    this.bcb1 = bcb1;
    this.bcb2 = bcb2;
    this.edtNum = edtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBtnEdittextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBtnEdittextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens after inflation, so bind
    // receives the item's own root.
    View root = inflater.inflate(R.layout.filter_btn_edittext_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBtnEdittextItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bcb_1;
      BtnCheckBox bcb1 = rootView.findViewById(id);
      if (bcb1 == null) {
        break missingId;
      }

      id = R.id.bcb_2;
      BtnCheckBox bcb2 = rootView.findViewById(id);
      if (bcb2 == null) {
        break missingId;
      }

      id = R.id.edt_num;
      EditText edtNum = rootView.findViewById(id);
      if (edtNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top-level view type fails with
      // ClassCastException here, after all lookups passed.
      return new FilterBtnEdittextItemBinding((LinearLayout) rootView, bcb1, bcb2, edtNum);
    }
    // Reports only the first absent id; if bcb_2 is missing, edt_num is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_custom_service layout, a LinearLayout containing a title bar, three EditText
 * fields for a service's name, description and price, and a save button. Either inflate overload
 * passes the inflated root to bind. Bind resolves each child by id and returns a holder only when
 * all five exist; otherwise it throws, naming the first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityCustomServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtServiceDesc;

  @NonNull
  public final EditText edtServiceName;

  @NonNull
  public final EditText edtServicePrice;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCustomServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtServiceDesc, @NonNull EditText edtServiceName,
      @NonNull EditText edtServicePrice, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtServiceDesc = edtServiceDesc;
    this.edtServiceName = edtServiceName;
    this.edtServicePrice = edtServicePrice;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. The
    // addView below then attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first null, leaving id on that view. For
    // example, a layout without edt_service_name passes btn_save and edt_service_desc, then breaks
    // with id = R.id.edt_service_name, and the price field and title bar are not searched.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_service_desc;
      EditText edtServiceDesc = (EditText) rootView.findViewById(id);
      if (edtServiceDesc == null) {
        break missingId;
      }

      id = R.id.edt_service_name;
      EditText edtServiceName = (EditText) rootView.findViewById(id);
      if (edtServiceName == null) {
        break missingId;
      }

      id = R.id.edt_service_price;
      EditText edtServicePrice = (EditText) rootView.findViewById(id);
      if (edtServicePrice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCustomServiceBinding((LinearLayout) rootView, btnSave, edtServiceDesc,
          edtServiceName, edtServicePrice, titleBar);
    }
    // getResourceName turns the int id back into a package:type/entry string, so the message ends
    // in something like id/edt_service_name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widget_input_4 layout to typed references: inflate creates the views without attaching
 * them to a parent during inflation, then delegates to bind. bind walks the required IDs in a
 * fixed order, stops at the first one that is not found, and constructs the holder only when all
 * six views exist. The result exposes the root through getRoot and each child through a public
 * final field.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class WidgetInput4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so every instance comes from bind after each argument has been checked for null.
   */
  private WidgetInput4Binding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull ImageView iv, @NonNull RelativeLayout rlItem, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.edt = edt;
    this.iv = iv;
    this.rlItem = rlItem;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInput4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not applied against any container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInput4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_input_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInput4Binding bind(@NonNull View rootView) {
    int id;
    // The break jumps to the error path carrying the last assigned id; if R.id.tv_1 is missing,
    // four lookups have passed and the message names the tv_1 resource.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new WidgetInput4Binding((LinearLayout) rootView, edt, iv, rlItem, tv, tv1, tv2);
    }
    // getResourceName converts the integer ID into its full package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

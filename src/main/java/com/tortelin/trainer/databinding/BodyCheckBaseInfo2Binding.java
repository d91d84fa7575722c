/*
 * Binds the body_check_base_info_2 layout's nine views to typed fields under a ConstraintLayout
 * root. It can be inflated on its own through either inflate overload. BodyCheck3Binding also
 * binds an already-inflated copy of it through bind, so bind accepts any View and relies on the
 * cast at the end. Lookups run in a fixed order, and the first missing id aborts with an exception
 * naming it.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.InputView3;

public final class BodyCheckBaseInfo2Binding implements ViewBinding {
  /**
   * When this binding is reached through BodyCheck3Binding, this is that layout's base_info view,
   * not a separately inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputView3 ivAge;

  @NonNull
  public final InputView3 ivHeight;

  @NonNull
  public final InputView3 ivWeight;

  @NonNull
  public final ImageTextView riv;

  @NonNull
  public final TextView tvConfirmBasicInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private BodyCheckBaseInfo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull InputView3 ivAge, @NonNull InputView3 ivHeight, @NonNull InputView3 ivWeight,
      @NonNull ImageTextView riv, @NonNull TextView tvConfirmBasicInfo, @NonNull TextView tvName,
      @NonNull TextView tvSex, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.ivAge = ivAge;
    this.ivHeight = ivHeight;
    this.ivWeight = ivWeight;
    this.riv = riv;
    this.tvConfirmBasicInfo = tvConfirmBasicInfo;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckBaseInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckBaseInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching hands the layout's own root to bind; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.body_check_base_info_2, parent, false);
    // Passing true here requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast at construction happens only after all nine lookups, so a wrong root
   * type shows up as a ClassCastException only when every child is present.
   */
  @NonNull
  public static BodyCheckBaseInfo2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break skips the rest of the block and reaches the throw with id unchanged. For example, if
    // tv_sex is missing, the six lookups before it pass, id becomes R.id.tv_sex, and view2 and
    // view3 are never searched.
    missingId: {
      id = R.id.iv_age;
      InputView3 ivAge = rootView.findViewById(id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_height;
      InputView3 ivHeight = rootView.findViewById(id);
      if (ivHeight == null) {
        break missingId;
      }

      id = R.id.iv_weight;
      InputView3 ivWeight = rootView.findViewById(id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.riv;
      ImageTextView riv = rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      id = R.id.tv_confirm_basic_info;
      TextView tvConfirmBasicInfo = rootView.findViewById(id);
      if (tvConfirmBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new BodyCheckBaseInfo2Binding((ConstraintLayout) rootView, ivAge, ivHeight, ivWeight,
          riv, tvConfirmBasicInfo, tvName, tvSex, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

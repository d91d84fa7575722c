/*
 * Holds typed references to the RelativeLayout root of activity_add_trainee_child and to
 * twenty-two views inside it, so callers look each view up only once. Both inflate overloads end
 * in bind, which finds every view by id and passes them all to the private constructor. A binding
 * therefore exists only when every required view was found. The fields are final and set once, so
 * a binding stays tied to the view tree it was built from.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityAddTraineeChildBinding implements ViewBinding {
  /**
   * The inflated layout root itself, cast in bind; getRoot hands it out with its concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtChildName;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChildInfo;

  @NonNull
  public final LinearLayout llParentInfo;

  @NonNull
  public final LinearLayout llParentInfo2;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RadioButton rbChildFemale;

  @NonNull
  public final RadioButton rbChildMale;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * Each radio group is held next to its own buttons, so callers can read the checked id from the
   * group or set a single button directly.
   */
  @NonNull
  public final RadioGroup rgChildGender;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChildInfo;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvParentPhone;

  @NonNull
  public final TextView tvParentPhone2;

  @NonNull
  public final TextView tvParentSex;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityAddTraineeChildBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtChildName, @NonNull EditText edtName, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llChildInfo,
      @NonNull LinearLayout llParentInfo, @NonNull LinearLayout llParentInfo2,
      @NonNull NestedScrollView nsv, @NonNull RadioButton rbChildFemale,
      @NonNull RadioButton rbChildMale, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgChildGender,
      @NonNull RadioGroup rgGender, @NonNull RecyclerView rv, @NonNull TitleBar titleBar,
      @NonNull TextView tvChildInfo, @NonNull TextView tvParentName, @NonNull TextView tvParentPhone,
      @NonNull TextView tvParentPhone2, @NonNull TextView tvParentSex) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtChildName = edtChildName;
    this.edtName = edtName;
    this.ivCheck = ivCheck;
    this.llBottom = llBottom;
    this.llChildInfo = llChildInfo;
    this.llParentInfo = llParentInfo;
    this.llParentInfo2 = llParentInfo2;
    this.nsv = nsv;
    this.rbChildFemale = rbChildFemale;
    this.rbChildMale = rbChildMale;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgChildGender = rgChildGender;
    this.rgGender = rgGender;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvChildInfo = tvChildInfo;
    this.tvParentName = tvParentName;
    this.tvParentPhone = tvParentPhone;
    this.tvParentPhone2 = tvParentPhone2;
    this.tvParentSex = tvParentSex;
  }

  /**
   * Returns the same RelativeLayout that bind was given, typed as RelativeLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater builds no LayoutParams
   * for the root, so its layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityAddTraineeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater only so it can build matching LayoutParams for the root.
   * Attaching happens afterwards through addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityAddTraineeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_trainee_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order, and the first lookup that returns null stops the
   * search. For example, if both edt_name and rv are absent, only edt_name is reported, because it
   * is checked first.
   */
  @NonNull
  public static ActivityAddTraineeChildBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // findViewById searches rootView and all its descendants, so a required view may sit at any
    // depth in the layout.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_child_name;
      EditText edtChildName = rootView.findViewById(id);
      if (edtChildName == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_child_info;
      LinearLayout llChildInfo = rootView.findViewById(id);
      if (llChildInfo == null) {
        break missingId;
      }

      id = R.id.ll_parent_info;
      LinearLayout llParentInfo = rootView.findViewById(id);
      if (llParentInfo == null) {
        break missingId;
      }

      id = R.id.ll_parent_info_2;
      LinearLayout llParentInfo2 = rootView.findViewById(id);
      if (llParentInfo2 == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rb_child_female;
      RadioButton rbChildFemale = rootView.findViewById(id);
      if (rbChildFemale == null) {
        break missingId;
      }

      id = R.id.rb_child_male;
      RadioButton rbChildMale = rootView.findViewById(id);
      if (rbChildMale == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_child_gender;
      RadioGroup rgChildGender = rootView.findViewById(id);
      if (rgChildGender == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_child_info;
      TextView tvChildInfo = rootView.findViewById(id);
      if (tvChildInfo == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = rootView.findViewById(id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tv_parent_phone;
      TextView tvParentPhone = rootView.findViewById(id);
      if (tvParentPhone == null) {
        break missingId;
      }

      id = R.id.tv_parent_phone_2;
      TextView tvParentPhone2 = rootView.findViewById(id);
      if (tvParentPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_parent_sex;
      TextView tvParentSex = rootView.findViewById(id);
      if (tvParentSex == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityAddTraineeChildBinding((RelativeLayout) rootView, btnConfirm,
          edtChildName, edtName, ivCheck, llBottom, llChildInfo, llParentInfo, llParentInfo2, nsv,
          rbChildFemale, rbChildMale, rbFemale, rbMale, rgChildGender, rgGender, rv, titleBar,
          tvChildInfo, tvParentName, tvParentPhone, tvParentPhone2, tvParentSex);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

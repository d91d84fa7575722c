/*
 * Binds the emergency contact add layout to an object with sixteen typed child-view fields plus
 * its RelativeLayout root, so screens reach each control through a field. inflate turns the layout
 * resource into a view tree and, if asked, adds it to a parent. It then calls bind, which is also
 * the entry point for a root that is already inflated. bind walks the ids one by one in a fixed
 * order and aborts at the first absent view with a NullPointerException naming that id. Only when
 * every view resolves does the private constructor store them, so each field of a returned
 * instance is non-null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class EmergencyContactAddBinding implements ViewBinding {
  /**
   * bind fills this by casting the root it receives, so the layout's top view must be a
   * RelativeLayout or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlEmergencyContact;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlRelation;

  @NonNull
  public final TextView textView2;

  /**
   * Looked up with the same findViewById call as the platform widgets. The view under this id must
   * be a TitleBar, or the assignment in bind fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTraineeNameHint;

  /**
   * A plain store of already-checked references; any null screening happens in bind before this
   * runs.
   */
  private EmergencyContactAddBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSave, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlEmergencyContact, @NonNull RelativeLayout rlGender,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlRelation, @NonNull TextView textView2, @NonNull TitleBar titleBar,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPhoneHint,
      @NonNull TextView tvRelation, @NonNull TextView tvSex, @NonNull TextView tvTraineeNameHint) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.ivCheck = ivCheck;
    this.rlEmergencyContact = rlEmergencyContact;
    this.rlGender = rlGender;
    this.rlName = rlName;
    this.rlPhone = rlPhone;
    this.rlRelation = rlRelation;
    this.textView2 = textView2;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneHint = tvPhoneHint;
    this.tvRelation = tvRelation;
    this.tvSex = tvSex;
    this.tvTraineeNameHint = tvTraineeNameHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyContactAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing the
    // returned root in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyContactAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always asking not to attach lets the inflater apply the root's layout
    // attributes as params for that parent. The attach below then returns the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.emergency_contact_add, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent ends in
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyContactAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Sixteen lookups run in field order. Every one must succeed before the return at the block's
    // end is reached.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rl_emergency_contact;
      RelativeLayout rlEmergencyContact = rootView.findViewById(id);
      if (rlEmergencyContact == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = rootView.findViewById(id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_relation;
      RelativeLayout rlRelation = rootView.findViewById(id);
      if (rlRelation == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so this finds the TitleBar wherever it
      // sits in the layout's tree.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = rootView.findViewById(id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name_hint;
      TextView tvTraineeNameHint = rootView.findViewById(id);
      if (tvTraineeNameHint == null) {
        break missingId;
      }

      // Runs only if none of the sixteen checks broke out of the block.
      return new EmergencyContactAddBinding((RelativeLayout) rootView, btnDelete, btnSave, ivCheck,
          rlEmergencyContact, rlGender, rlName, rlPhone, rlRelation, textView2, titleBar, tvName,
          tvPhone, tvPhoneHint, tvRelation, tvSex, tvTraineeNameHint);
    }
    // Because id is overwritten before each lookup, it names the first view that was missing. If
    // both rl_phone and tv_sex were absent, only rl_phone would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ConstraintLayout root of activity_add_trainee_new and nineteen views inside it,
 * covering two parallel sets of controls: phone entry, area code, an add-member icon with its
 * hint, and a next button, each once as is and once with a Child prefix. Both inflate overloads
 * call bind, which finds every view by id in a fixed order and creates the binding only when all
 * of them exist. The first missing view ends the search with a NullPointerException that carries
 * its resource name.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityAddTraineeNewBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChildNext;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtChildPhone;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivAddChildMember;

  @NonNull
  public final ImageView ivAddMember;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final LinearLayout llChildAreaCode;

  /**
   * Typed as ImageTextView, so a view with id riv_head of any other class makes bind throw
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddChildMemberHint;

  @NonNull
  public final TextView tvAddMemberHint;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvChildAreaCode;

  @NonNull
  public final TextView tvPseudoPhone;

  @NonNull
  public final TextView tvScanCodeHint;

  /**
   * Private, so instances come only from bind after every lookup returned non-null.
   */
  private ActivityAddTraineeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChildNext, @NonNull Button btnNext, @NonNull EditText edtChildPhone,
      @NonNull EditText edtPhone, @NonNull ImageView ivAddChildMember,
      @NonNull ImageView ivAddMember, @NonNull ImageView ivQrCode, @NonNull ImageView ivScanCode,
      @NonNull LinearLayout llAreaCode, @NonNull LinearLayout llChildAreaCode,
      @NonNull ImageTextView rivHead, @NonNull RelativeLayout rlQrCode, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddChildMemberHint, @NonNull TextView tvAddMemberHint,
      @NonNull TextView tvAreaCode, @NonNull TextView tvChildAreaCode,
      @NonNull TextView tvPseudoPhone, @NonNull TextView tvScanCodeHint) {
    this.rootView = rootView;
    this.btnChildNext = btnChildNext;
    this.btnNext = btnNext;
    this.edtChildPhone = edtChildPhone;
    this.edtPhone = edtPhone;
    this.ivAddChildMember = ivAddChildMember;
    this.ivAddMember = ivAddMember;
    this.ivQrCode = ivQrCode;
    this.ivScanCode = ivScanCode;
    this.llAreaCode = llAreaCode;
    this.llChildAreaCode = llChildAreaCode;
    this.rivHead = rivHead;
    this.rlQrCode = rlQrCode;
    this.titleBar = titleBar;
    this.tvAddChildMemberHint = tvAddChildMemberHint;
    this.tvAddMemberHint = tvAddMemberHint;
    this.tvAreaCode = tvAreaCode;
    this.tvChildAreaCode = tvChildAreaCode;
    this.tvPseudoPhone = tvPseudoPhone;
    this.tvScanCodeHint = tvScanCodeHint;
  }

  /**
   * Returns the root view given to bind, with its concrete ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent-based LayoutParams are built for the root.
   */
  @NonNull
  public static ActivityAddTraineeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation; attaching is done separately by
   * addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityAddTraineeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_trainee_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws with the root already attached
    // to parent.
    return bind(root);
  }

  /**
   * Checks the nineteen ids one by one. For example, if btn_next and tv_scan_code_hint are both
   * absent, the exception names btn_next, since it is looked up earlier.
   */
  @NonNull
  public static ActivityAddTraineeNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // findViewById also matches rootView itself and any nested descendant, so each id may appear
    // at any depth.
    missingId: {
      id = R.id.btn_child_next;
      Button btnChildNext = rootView.findViewById(id);
      if (btnChildNext == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_child_phone;
      EditText edtChildPhone = rootView.findViewById(id);
      if (edtChildPhone == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_add_child_member;
      ImageView ivAddChildMember = rootView.findViewById(id);
      if (ivAddChildMember == null) {
        break missingId;
      }

      id = R.id.iv_add_member;
      ImageView ivAddMember = rootView.findViewById(id);
      if (ivAddMember == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_scan_code;
      ImageView ivScanCode = rootView.findViewById(id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.ll_area_code;
      LinearLayout llAreaCode = rootView.findViewById(id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.ll_child_area_code;
      LinearLayout llChildAreaCode = rootView.findViewById(id);
      if (llChildAreaCode == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      RelativeLayout rlQrCode = rootView.findViewById(id);
      if (rlQrCode == null) {
        break missingId;
      }

      // This layout's id is R.id.titleBar, not the R.id.title_bar that
      // ActivityAddTraineeChildBinding looks up; each binding must match the id in its own layout.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_child_member_hint;
      TextView tvAddChildMemberHint = rootView.findViewById(id);
      if (tvAddChildMemberHint == null) {
        break missingId;
      }

      id = R.id.tv_add_member_hint;
      TextView tvAddMemberHint = rootView.findViewById(id);
      if (tvAddMemberHint == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_child_area_code;
      TextView tvChildAreaCode = rootView.findViewById(id);
      if (tvChildAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_pseudo_phone;
      TextView tvPseudoPhone = rootView.findViewById(id);
      if (tvPseudoPhone == null) {
        break missingId;
      }

      id = R.id.tv_scan_code_hint;
      TextView tvScanCodeHint = rootView.findViewById(id);
      if (tvScanCodeHint == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAddTraineeNewBinding((ConstraintLayout) rootView, btnChildNext, btnNext,
          edtChildPhone, edtPhone, ivAddChildMember, ivAddMember, ivQrCode, ivScanCode, llAreaCode,
          llChildAreaCode, rivHead, rlQrCode, titleBar, tvAddChildMemberHint, tvAddMemberHint,
          tvAreaCode, tvChildAreaCode, tvPseudoPhone, tvScanCodeHint);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

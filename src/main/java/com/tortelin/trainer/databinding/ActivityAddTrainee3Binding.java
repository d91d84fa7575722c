/*
 * Binds the third add-trainee layout: a confirm button, two relative layouts, an ImageTextView, a
 * title bar and five text views under a RelativeLayout root. inflate inflates the layout and
 * passes its root to bind, which can also be used alone on an existing tree. bind resolves ten
 * children in declaration order and builds the binding only if all of them are present; the first
 * absent id is reported in a NullPointerException. All fields are final and are set once by the
 * private constructor.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityAddTrainee3Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. Any other root type fails the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTelephone;

  /**
   * Private entry point used only after bind has found every view.
   */
  private ActivityAddTrainee3Binding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull RelativeLayout relativeLayout2, @NonNull ImageTextView rivHead,
      @NonNull RelativeLayout rlHint, @NonNull TitleBar titleBar, @NonNull TextView tvBirthday,
      @NonNull TextView tvGender, @NonNull TextView tvHint, @NonNull TextView tvName,
      @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.relativeLayout2 = relativeLayout2;
    this.rivHead = rivHead;
    this.rlHint = rlHint;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTrainee3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTrainee3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so bind receives the layout root. The parent, when given, only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_trainee_3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTrainee3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // riv_head must resolve to an ImageTextView. A view of an unrelated type with that id makes
      // the assignment throw ClassCastException.
      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_hint;
      RelativeLayout rlHint = rootView.findViewById(id);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // If tv_birthday and tv_telephone are both missing, the block is left at tv_birthday, so
      // only that name appears in the message.
      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityAddTrainee3Binding((RelativeLayout) rootView, btnConfirm, relativeLayout2,
          rivHead, rlHint, titleBar, tvBirthday, tvGender, tvHint, tvName, tvTelephone);
    }
    // id keeps the last value assigned before the break, which is the missing view's id, and
    // getResourceName expands it into the full name that is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the second add-trainee layout: a confirm button, a name field, a radio
 * group with female and male options, a title bar and two text views under a RelativeLayout root.
 * inflate creates the layout and passes its root to bind. bind checks eight ids in a fixed order
 * and throws on the first one that is absent. The private constructor stores the found views once,
 * and the binding holds no other state.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityAddTrainee2Binding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so the layout must use one as its root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, after confirming that all eight views exist.
   */
  private ActivityAddTrainee2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtName, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull TitleBar titleBar, @NonNull TextView tvHint,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtName = edtName;
    this.radioGroup = radioGroup;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTrainee2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTrainee2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout root. With true the inflater would return
    // parent instead, and bind would search it.
    View root = inflater.inflate(R.layout.activity_add_trainee_2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTrainee2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // Both radio buttons are required. If rb_female is missing, the exception names it and
      // rb_male is never checked.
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

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout.
      return new ActivityAddTrainee2Binding((RelativeLayout) rootView, btnConfirm, edtName,
          radioGroup, rbFemale, rbMale, titleBar, tvHint, tvPhone);
    }
    // Reached only after a break. id is the first id whose lookup returned null, and it is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

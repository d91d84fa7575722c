/*
 * Binds the questionnaire_v2_input_item layout, a RelativeLayout root holding an EditText edt and
 * two TextViews, tv and tv_val. inflate builds the view tree from the layout and bind collects the
 * three children. An instance therefore exists only when all of them were found under the root.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class QuestionnaireV2InputItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvVal;

  private QuestionnaireV2InputItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edt, @NonNull TextView tv, @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.edt = edt;
    this.tv = tv;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireV2InputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireV2InputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the item's own root; had the inflater
    // attached it, inflate would have returned the parent instead.
    View root = inflater.inflate(R.layout.questionnaire_v2_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireV2InputItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is edt, tv, tv_val. For example, a layout that has edt but lacks tv and tv_val
    // stops at tv and reports that name.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other class fails here.
      return new QuestionnaireV2InputItemBinding((RelativeLayout) rootView, edt, tv, tvVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the questionnaire_v2_select_item layout, whose root is a RelativeLayout, to fields for a
 * check-status image, a list and a text view. Inflation and binding both finish in bind, which
 * finds the three children under the root and throws NullPointerException naming the first one not
 * found.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class QuestionnaireV2SelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;

  private QuestionnaireV2SelectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull RecyclerView rv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.rv = rv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireV2SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireV2SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters that match
    // the parent. The addView below does the attaching only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.questionnaire_v2_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireV2SelectItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it still holds the ID of the missing
    // view.
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which matches the type getRoot returns.
      return new QuestionnaireV2SelectItemBinding((RelativeLayout) rootView, ivCheckStatus, rv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

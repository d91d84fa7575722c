/*
 * Binds the pop_menu_add layout, exposing four LinearLayout rows and two TextViews from its
 * LinearLayout root. Either inflate overload inflates the layout, attaches it only when asked and
 * hands it to bind. bind looks up the six views in order, throwing on the first one absent, and
 * passes them all to the private constructor. Callers then use the public final fields and reach
 * the root only through getRoot.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class PopMenuAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddDeposit;

  @NonNull
  public final LinearLayout llAddPretrainee;

  @NonNull
  public final LinearLayout llPrivateClass;

  @NonNull
  public final LinearLayout llTrainingCard;

  @NonNull
  public final TextView tvPrivateClass;

  @NonNull
  public final TextView tvTrainingCard;

  /**
   * Only bind calls this, once all six views have been found, so none of the stored references is
   * null.
   */
  private PopMenuAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddDeposit,
      @NonNull LinearLayout llAddPretrainee, @NonNull LinearLayout llPrivateClass,
      @NonNull LinearLayout llTrainingCard, @NonNull TextView tvPrivateClass,
      @NonNull TextView tvTrainingCard) {
    this.rootView = rootView;
    this.llAddDeposit = llAddDeposit;
    this.llAddPretrainee = llAddPretrainee;
    this.llPrivateClass = llPrivateClass;
    this.llTrainingCard = llTrainingCard;
    this.tvPrivateClass = tvPrivateClass;
    this.tvTrainingCard = tvTrainingCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching, so the caller places
    // getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; addView below does it, so bind still gets the menu root
    // rather than the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pop_menu_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuAddBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // The four rows are checked first, then the two TextViews, and only tv_private_class and
      // tv_training_card have text fields; the deposit and pretrainee rows do not.
      id = R.id.ll_add_deposit;
      LinearLayout llAddDeposit = rootView.findViewById(id);
      if (llAddDeposit == null) {
        break missingId;
      }

      id = R.id.ll_add_pretrainee;
      LinearLayout llAddPretrainee = rootView.findViewById(id);
      if (llAddPretrainee == null) {
        break missingId;
      }

      id = R.id.ll_private_class;
      LinearLayout llPrivateClass = rootView.findViewById(id);
      if (llPrivateClass == null) {
        break missingId;
      }

      id = R.id.ll_training_card;
      LinearLayout llTrainingCard = rootView.findViewById(id);
      if (llTrainingCard == null) {
        break missingId;
      }

      id = R.id.tv_private_class;
      TextView tvPrivateClass = rootView.findViewById(id);
      if (tvPrivateClass == null) {
        break missingId;
      }

      id = R.id.tv_training_card;
      TextView tvTrainingCard = rootView.findViewById(id);
      if (tvTrainingCard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the lookups, so a wrong root type gives
      // ClassCastException instead of the missing-view message.
      return new PopMenuAddBinding((LinearLayout) rootView, llAddDeposit, llAddPretrainee,
          llPrivateClass, llTrainingCard, tvPrivateClass, tvTrainingCard);
    }
    // Yields a full resource name, for example "com.tortelin.trainer:id/ll_training_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the trainee_group_child_item resource into a binding whose root LinearLayout is also
 * exposed as llChild, plus an ImageTextView and a name TextView. inflate builds the tree and
 * passes its root to bind, which finds the two children by id and throws NullPointerException
 * naming the first one missing.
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
import com.tortelin.trainer.widget.ImageTextView;

public final class TraineeGroupChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvName;

  private TraineeGroupChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChild, @NonNull ImageTextView rivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llChild = llChild;
    this.rivHead = rivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeGroupChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeGroupChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the method returns the item's own root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.trainee_group_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeGroupChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llChild is the root itself, not a lookup, so the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout llChild = (LinearLayout) rootView;

      id = R.id.riv_head;
      // findViewById searches only below rootView, so ids shared with other layouts, such as
      // tv_name, resolve inside this item.
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and llChild passed here are the same object.
      return new TraineeGroupChildItemBinding((LinearLayout) rootView, llChild, rivHead, tvName);
    }
    // Reached only through a break, after id was set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

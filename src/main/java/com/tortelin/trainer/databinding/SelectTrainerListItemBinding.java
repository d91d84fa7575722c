/*
 * Binds the select_trainer_list_item layout, a RelativeLayout root holding an ImageTextView and a
 * TextView, to typed final fields. Both inflate overloads end in bind. bind looks up each child by
 * id and either builds the binding or throws, naming the first id it could not find.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class SelectTrainerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvTrainerName;

  /**
   * Private, so instances come only from bind, and only after every child has been found non-null.
   */
  private SelectTrainerListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvTrainerName = tvTrainerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTrainerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTrainerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply only layout parameters. The root is added by hand
    // when attachment is requested, so attachToParent true needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.select_trainer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTrainerListItemBinding bind(@NonNull View rootView) {
    // The id variable always holds the lookup in progress, so after a break it is the id that
    // failed. For example, if riv_head is found but tv_trainer_name is not, the message names
    // tv_trainer_name.
    int id;
    missingId: {
      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SelectTrainerListItemBinding((RelativeLayout) rootView, rivHead, tvTrainerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

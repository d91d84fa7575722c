/*
 * Binds the trainer list layout to typed fields for its RecyclerView, its TitleBar and a TextView.
 * Either inflate overload loads select_trainer_list and defers to bind, which requires all three
 * IDs under a RelativeLayout root and throws a NullPointerException naming the first one missing.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class SelectTrainerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTotalMember;

  private SelectTrainerListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull TitleBar titleBar, @NonNull TextView tvTotalMember) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvTotalMember = tvTotalMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTrainerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTrainerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below decides; setting
    // attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.select_trainer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTrainerListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv, titleBar, tv_total_member in that order; the first null result breaks out
    // with id naming it, and the constructor runs only if all three are found.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_total_member;
      TextView tvTotalMember = (TextView) rootView.findViewById(id);
      if (tvTotalMember == null) {
        break missingId;
      }

      return new SelectTrainerListBinding((RelativeLayout) rootView, rv, titleBar, tvTotalMember);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

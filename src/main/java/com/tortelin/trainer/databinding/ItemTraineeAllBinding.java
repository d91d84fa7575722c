/*
 * Binds the item_trainee_all row: a check ImageView, an avatar ImageTextView and a name TextView
 * under a RelativeLayout root. bind looks the three children up by id in a fixed order. The first
 * one that is absent ends the labeled block, and its resource name goes into a
 * NullPointerException. The relativeLayout field takes no lookup and holds the root itself.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ItemTraineeAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvName;

  private ItemTraineeAllBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageTextView rivHead,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.relativeLayout = relativeLayout;
    this.rivHead = rivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraineeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. attachToParent true needs a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static ItemTraineeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trainee_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraineeAllBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error after the block reports the id that actually
    // failed.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root needs no id check and cannot trigger the break; a root that is not a
      // RelativeLayout throws ClassCastException instead.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.riv_head;
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTraineeAllBinding((RelativeLayout) rootView, ivCheck, relativeLayout, rivHead,
          tvName);
    }
    // For example, if iv_check is found but riv_head is not, id still holds riv_head here, and the
    // message ends in ":id/riv_head".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

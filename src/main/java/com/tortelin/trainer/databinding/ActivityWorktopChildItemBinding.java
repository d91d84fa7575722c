/*
 * Holds typed references to the six required child views of the activity_worktop_child_item
 * layout, whose root is a MaterialRippleLayout. Both inflate overloads build the tree from that
 * layout and pass it to bind. bind looks up each child by id in a fixed order and builds the
 * instance through the private constructor. Because every reference is final and checked non-null,
 * a caller can keep one instance per inflated tree and reach its views without searching again.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class ActivityWorktopChildItemBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ActivityWorktopChildItemBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageView ivNew, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageTextView rivHead, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.relativeLayout = relativeLayout;
    this.rivHead = rivHead;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorktopChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorktopChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it is applied here through addView, so a
    // true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_worktop_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorktopChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_new, relativeLayout, riv_head, tv_desc, tv_name, tv_time. The
    // first null leaves this block and only that id is reported, even if later ones are also
    // absent.
    missingId: {
      id = R.id.iv_new;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a MaterialRippleLayout, or the
      // cast throws ClassCastException.
      return new ActivityWorktopChildItemBinding((MaterialRippleLayout) rootView, ivNew,
          relativeLayout, rivHead, tvDesc, tvName, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

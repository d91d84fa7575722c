/*
 * Binds the item_trainee row, whose root is a SwipeLayout. inflate builds the tree and passes it
 * to bind. bind finds a CircleColorFlag, a RelativeLayout, an avatar ImageTextView, five TextViews
 * and a plain View by id, in declaration order, and stops at the first one that is missing. The
 * root itself fills both rootView and swipeLayout. Instances come only from inflate or bind,
 * because the constructor is private.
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
import com.tortelin.trainer.widget.CircleColorFlag;
import com.tortelin.trainer.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;

public final class ItemTraineeBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CircleColorFlag ccfFlag;

  /**
   * Found by the id relativeLayout, unlike the same-named field in ItemTraineeAllBinding, which
   * holds the root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageTextView rivHead;

  /**
   * Same object as rootView; bind fills it by casting the root, so it needs no id check.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  /**
   * A plain View with the id view; only its presence is checked, not its widget type.
   */
  @NonNull
  public final View view;

  private ItemTraineeBinding(@NonNull SwipeLayout rootView, @NonNull CircleColorFlag ccfFlag,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageTextView rivHead,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvDelete, @NonNull TextView tvDesc,
      @NonNull TextView tvDesc2, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull View view) {
    this.rootView = rootView;
    this.ccfFlag = ccfFlag;
    this.relativeLayout = relativeLayout;
    this.rivHead = rivHead;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the row to parent by hand when attachToParent is true.
   * That case requires a non-null parent.
   */
  @NonNull
  public static ItemTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraineeBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched for. When a lookup comes back null,
    // the break leaves that id in place for the error message.
    int id;
    missingId: {
      id = R.id.ccf_flag;
      CircleColorFlag ccfFlag = (CircleColorFlag) rootView.findViewById(id);
      if (ccfFlag == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = (ImageTextView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      // Placed between lookups but never breaks out, because the root is always present; a root
      // that is not a SwipeLayout throws ClassCastException here.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = (TextView) rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeLayout, so both fields point
      // to one object.
      return new ItemTraineeBinding((SwipeLayout) rootView, ccfFlag, relativeLayout, rivHead,
          swipeLayout, tvDelete, tvDesc, tvDesc2, tvName, tvTag, view);
    }
    // For example, if tv_desc and tv_tag are both missing, tv_desc is looked up first and breaks
    // first, so only ":id/tv_desc" appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

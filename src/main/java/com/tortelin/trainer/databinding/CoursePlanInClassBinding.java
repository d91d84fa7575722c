/*
 * Holds typed references to the views of the in-class course plan screen: an image, three
 * RelativeLayout sections, a RecyclerView, the TitleBar and two text views. The inflate overloads
 * create the tree from course_plan_in_class and pass it to bind. bind fetches the eight views in a
 * fixed order and either returns a populated binding or throws. Callers keep the binding and reach
 * the tree through getRoot.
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
import com.tortelin.trainer.widget.TitleBar;

public final class CoursePlanInClassBinding implements ViewBinding {
  /**
   * The tree's root is kept private and exposed only through getRoot, which returns this same
   * instance on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlAddRecoding;

  @NonNull
  public final RelativeLayout rlCoursePlanInfo;

  @NonNull
  public final RelativeLayout rlRecoding;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private CoursePlanInClassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout rlAddRecoding, @NonNull RelativeLayout rlCoursePlanInfo,
      @NonNull RelativeLayout rlRecoding, @NonNull RecyclerView rv, @NonNull TitleBar titleBar,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.iv = iv;
    this.rlAddRecoding = rlAddRecoding;
    this.rlCoursePlanInfo = rlCoursePlanInfo;
    this.rlRecoding = rlRecoding;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlanInClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlanInClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_plan_in_class, parent, false);
    // attachToParent true with a null parent fails at addView. Attaching only after inflation
    // means bind receives the inflated root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlanInClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup, so a break leaves id naming the absent
      // view. If both rv and tv_name are missing, the message names rv because it is checked
      // first.
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl_add_recoding;
      RelativeLayout rlAddRecoding = (RelativeLayout) rootView.findViewById(id);
      if (rlAddRecoding == null) {
        break missingId;
      }

      id = R.id.rl_course_plan_info;
      RelativeLayout rlCoursePlanInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlCoursePlanInfo == null) {
        break missingId;
      }

      id = R.id.rl_recoding;
      RelativeLayout rlRecoding = (RelativeLayout) rootView.findViewById(id);
      if (rlRecoding == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // A view found under the right ID but of another class fails at its cast with
      // ClassCastException before reaching here. The root cast likewise needs a RelativeLayout.
      return new CoursePlanInClassBinding((RelativeLayout) rootView, iv, rlAddRecoding,
          rlCoursePlanInfo, rlRecoding, rv, titleBar, tvName, tvStatus);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the exception
    // message shows the readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

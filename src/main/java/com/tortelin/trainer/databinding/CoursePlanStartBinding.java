/*
 * Binds the course plan start screen: an EmptyLayout, an info RelativeLayout, a RecyclerView, the
 * TitleBar and five text views including tvStart and tvComment. The inflate overloads build
 * course_plan_start and hand the tree to bind, which resolves nine views in a fixed order. A full
 * set yields the binding, while the first absent ID ends the search and is named in a
 * NullPointerException. The binding holds only references, so callers fill text, adapters and
 * listeners through its public fields.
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
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class CoursePlanStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * el and titleBar use the app's own widget classes, so the layout must declare exactly those
   * types at these IDs for the casts in bind to pass.
   */
  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RelativeLayout rlCoursePlanInfo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  private CoursePlanStartBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull RelativeLayout rlCoursePlanInfo, @NonNull RecyclerView rv,
      @NonNull TitleBar titleBar, @NonNull TextView tvComment, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvStart, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.el = el;
    this.rlCoursePlanInfo = rlCoursePlanInfo;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvComment = tvComment;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlanStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlanStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and attaching is deferred so that root, not
    // the parent, reaches bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.course_plan_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlanStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // el is checked first, so a layout lacking several of these views reports el whenever el is
      // among them.
      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rl_course_plan_info;
      RelativeLayout rlCoursePlanInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlCoursePlanInfo == null) {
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

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // All nine lookups succeeded, so each field is non-null, as its annotation states.
      return new CoursePlanStartBinding((RelativeLayout) rootView, el, rlCoursePlanInfo, rv,
          titleBar, tvComment, tvDetail, tvName, tvStart, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the RelativeLayout root of activity_apply_membership_centers and five views: a submit
 * button, an all checkbox inside its row, a centers RecyclerView and a title bar. Both inflate
 * overloads call bind, which finds each view by id and builds the binding only if all five exist.
 * Otherwise it throws, naming the first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityApplyMembershipCentersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RelativeLayout rlAllCenters;

  @NonNull
  public final RecyclerView rvCenters;

  @NonNull
  public final TitleBar titleBar;

  private ActivityApplyMembershipCentersBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull CheckBox cbAll, @NonNull RelativeLayout rlAllCenters,
      @NonNull RecyclerView rvCenters, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAll = cbAll;
    this.rlAllCenters = rlAllCenters;
    this.rvCenters = rvCenters;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyMembershipCentersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams to the inflater. When attachToParent is true the root is
   * added with addView, so parent must be non-null then.
   */
  @NonNull
  public static ActivityApplyMembershipCentersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_membership_centers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyMembershipCentersBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Ids are checked in the order btn_submit, cb_all, rl_all_centers, rv_centers, titleBar, and
    // the first absent one is the only one reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.rl_all_centers;
      RelativeLayout rlAllCenters = rootView.findViewById(id);
      if (rlAllCenters == null) {
        break missingId;
      }

      id = R.id.rv_centers;
      RecyclerView rvCenters = rootView.findViewById(id);
      if (rvCenters == null) {
        break missingId;
      }

      // Uses the same R.id.titleBar id as ActivityAddTraineeNewBinding, not the title_bar id used
      // by ActivityAddTraineeChildBinding.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the bound root has another type.
      return new ActivityApplyMembershipCentersBinding((RelativeLayout) rootView, btnSubmit, cbAll,
          rlAllCenters, rvCenters, titleBar);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the schedule_list layout, whose root must be a LinearLayout, to five typed children: an
 * EmptyLayout, two RecyclerViews, a TeamScheduleView and a TextView. inflate creates the tree and
 * calls bind, which finds the children by id and either returns a complete binding or throws on
 * the first one that is absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.teamSchedule.TeamScheduleView;

public final class ScheduleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TeamScheduleView tsv;

  @NonNull
  public final TextView tvDate;

  private ScheduleListBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout el,
      @NonNull RecyclerView rvDate, @NonNull RecyclerView rvStatus, @NonNull TeamScheduleView tsv,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.el = el;
    this.rvDate = rvDate;
    this.rvStatus = rvStatus;
    this.tsv = tsv;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Children are checked in the order el, rv_date, rv_status, tsv, tv_date. If both rv_status
    // and tv_date are absent, only rv_status is named.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = rootView.findViewById(id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = rootView.findViewById(id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.tsv;
      TeamScheduleView tsv = rootView.findViewById(id);
      if (tsv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after every child has been found. A root
      // that is not a LinearLayout therefore fails with ClassCastException, not with the
      // missing-view message.
      return new ScheduleListBinding((LinearLayout) rootView, el, rvDate, rvStatus, tsv, tvDate);
    }
    // The numeric id is turned into its full resource name so the exception shows which entry,
    // such as id/tsv, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

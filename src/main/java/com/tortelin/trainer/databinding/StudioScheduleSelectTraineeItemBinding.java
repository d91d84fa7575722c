/*
 * Wraps the five views of the studio_schedule_select_trainee_item layout in typed fields. Either
 * inflate overload inflates the layout and calls bind, which looks each view up by id under the
 * root and throws on the first absent one. Otherwise bind builds the binding through the private
 * constructor, with the root cast to LinearLayout.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

/**
 * <p>
 * 工作室课程 选择学员
 */
public final class StudioScheduleSelectTraineeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvFollowUpTime;

  @NonNull
  public final TextView tvName;

  private StudioScheduleSelectTraineeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageTextView rivHead, @NonNull RecyclerView rv,
      @NonNull TextView tvFollowUpTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rivHead = rivHead;
    this.rv = rv;
    this.tvFollowUpTime = tvFollowUpTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioScheduleSelectTraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioScheduleSelectTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root for bind; parent, if given, only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.studio_schedule_select_trainee_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioScheduleSelectTraineeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_check;
      // Assigning the generic findViewById result casts it to ImageView, so a view with id
      // iv_check but of another class throws ClassCastException rather than failing the null
      // check.
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_time;
      TextView tvFollowUpTime = rootView.findViewById(id);
      if (tvFollowUpTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException after all five
      // lookups succeed.
      return new StudioScheduleSelectTraineeItemBinding((LinearLayout) rootView, ivCheck, rivHead,
          rv, tvFollowUpTime, tvName);
    }
    // Reached only through a break, with id set to the first lookup that came back null; if only
    // the name text were absent, the message would end in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

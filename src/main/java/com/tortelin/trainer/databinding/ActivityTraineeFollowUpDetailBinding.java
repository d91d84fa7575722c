/*
 * Collects the ten required views of an activity_trainee_follow_up_detail layout, rooted at a
 * LinearLayout, into public final fields, including a ListView and the project's own ImageTextView
 * and TitleBar widgets. Both inflate overloads funnel into bind, so each ID is resolved in a
 * single place. bind walks the IDs one at a time, stops at the first with no matching view, and
 * turns that ID into its resource name for the exception. An instance exists only when all ten
 * were found, so no field needs a null check.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

/**
 * A {@link ViewBinding} for {@link R.layout#activity_trainee_follow_up_detail
 * activity_trainee_follow_up_detail.xml}.
 */
public final class ActivityTraineeFollowUpDetailBinding implements ViewBinding {
  /**
   * The same view handed to bind, returned as-is by getRoot; the other fields are views found at
   * or beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ActivityTraineeFollowUpDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull RelativeLayout relativeLayout3,
      @NonNull ImageTextView rivHead, @NonNull TitleBar titleBar, @NonNull TextView tvAge,
      @NonNull TextView tvGender, @NonNull TextView tvGroup, @NonNull TextView tvService,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.listView = listView;
    this.relativeLayout3 = relativeLayout3;
    this.rivHead = rivHead;
    this.titleBar = titleBar;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvGroup = tvGroup;
    this.tvService = tvService;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeFollowUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and with no parent its
    // root carries no LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeFollowUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trainee_follow_up_detail, parent, false);
    // When true, parent must be non-null or addView throws; the root is added after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeFollowUpDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = rootView.findViewById(id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.riv_head;
      // The lookup's target type is ImageTextView, so a view with this ID of another class throws
      // ClassCastException at this assignment.
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // view3 and view4 are plain View fields, so any view class with these IDs satisfies the
      // lookup.
      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list, since several
      // parameters share the TextView or View type and a swap would still compile.
      return new ActivityTraineeFollowUpDetailBinding((LinearLayout) rootView, listView,
          relativeLayout3, rivHead, titleBar, tvAge, tvGender, tvGroup, tvService, view3, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

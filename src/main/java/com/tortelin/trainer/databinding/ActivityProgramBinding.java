/*
 * Gives typed, non-null access to fifteen views of the activity_program layout. Among them are a
 * MaterialRippleLayout from the material ripple library and the app's own EmptyLayout and
 * TitleBar. Callers either go through an inflate method, which passes the inflated root to bind,
 * or call bind on an existing root. bind finds every view by ID and then builds the binding
 * through the private constructor. If any lookup fails, it throws a NullPointerException naming
 * that ID, and no binding is created.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityProgramBinding implements ViewBinding {
  /**
   * Root handed to bind; getRoot returns it, and all fields below were looked up beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNotifyTrainee;

  @NonNull
  public final EditText edtTrainerComment;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivGuideHint;

  @NonNull
  public final ListView listView;

  @NonNull
  public final MaterialRippleLayout mrNotify;

  @NonNull
  public final RelativeLayout rlProgramName;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddWorkout;

  @NonNull
  public final TextView tvProgramName;

  /**
   * Several parameters share a type (four TextViews, three ImageViews), so the compiler would not
   * catch a swapped argument. The call in bind must list them in exactly this order, and bind
   * calls it only after all null checks pass.
   */
  private ActivityProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNotifyTrainee, @NonNull EditText edtTrainerComment,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView imageView11, @NonNull ImageView imageView5,
      @NonNull ImageView ivGuideHint, @NonNull ListView listView,
      @NonNull MaterialRippleLayout mrNotify, @NonNull RelativeLayout rlProgramName,
      @NonNull ScrollView scrollView, @NonNull TextView textView12, @NonNull TextView textView15,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddWorkout, @NonNull TextView tvProgramName) {
    this.rootView = rootView;
    this.btnNotifyTrainee = btnNotifyTrainee;
    this.edtTrainerComment = edtTrainerComment;
    this.emptyLayout = emptyLayout;
    this.imageView11 = imageView11;
    this.imageView5 = imageView5;
    this.ivGuideHint = ivGuideHint;
    this.listView = listView;
    this.mrNotify = mrNotify;
    this.rlProgramName = rlProgramName;
    this.scrollView = scrollView;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.titleBar = titleBar;
    this.tvAddWorkout = tvAddWorkout;
    this.tvProgramName = tvProgramName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects, not parent.
    // Attachment, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_program, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, since addView is called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow alphabetical order of ID names, which is why imageView11 is tried before
    // imageView5: the two names first differ at '1' versus '5'. If both were missing, the error
    // would name imageView11.
    missingId: {
      id = R.id.btn_notify_trainee;
      Button btnNotifyTrainee = rootView.findViewById(id);
      if (btnNotifyTrainee == null) {
        break missingId;
      }

      id = R.id.edt_trainer_comment;
      EditText edtTrainerComment = rootView.findViewById(id);
      if (edtTrainerComment == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_guide_hint;
      ImageView ivGuideHint = rootView.findViewById(id);
      if (ivGuideHint == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mr_notify;
      MaterialRippleLayout mrNotify = rootView.findViewById(id);
      if (mrNotify == null) {
        break missingId;
      }

      id = R.id.rl_program_name;
      RelativeLayout rlProgramName = rootView.findViewById(id);
      if (rlProgramName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_workout;
      TextView tvAddWorkout = rootView.findViewById(id);
      if (tvAddWorkout == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = rootView.findViewById(id);
      if (tvProgramName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityProgramBinding((RelativeLayout) rootView, btnNotifyTrainee,
          edtTrainerComment, emptyLayout, imageView11, imageView5, ivGuideHint, listView, mrNotify,
          rlProgramName, scrollView, textView12, textView15, titleBar, tvAddWorkout, tvProgramName);
    }
    // Only reachable through a break. The message carries the resource name for id, such as
    // package:id/tv_program_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

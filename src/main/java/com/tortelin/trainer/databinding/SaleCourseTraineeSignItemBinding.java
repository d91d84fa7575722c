/*
 * Binds the sale_course_trainee_sign_item layout, whose root must be a ConstraintLayout, to eight
 * required child views. Both inflate overloads hand the inflated root to bind. bind finds each
 * child by id in declaration order and either returns a binding holding all of them or throws,
 * naming the first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class SaleCourseTraineeSignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvClubHint;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Argument order must match the call in bind; the four TextView parameters share a type, so a
   * swap would compile yet bind the wrong views.
   */
  private SaleCourseTraineeSignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvClub, @NonNull TextView tvClubHint,
      @NonNull TextView tvComment, @NonNull TextView tvCommentHint, @NonNull View view3,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvClub = tvClub;
    this.tvClubHint = tvClubHint;
    this.tvComment = tvComment;
    this.tvCommentHint = tvCommentHint;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleCourseTraineeSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since a true flag leads to addView
   * being called on it.
   */
  @NonNull
  public static SaleCourseTraineeSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies matching layout parameters here; attaching happens separately below, so
    // bind always receives the item root.
    View root = inflater.inflate(R.layout.sale_course_trainee_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleCourseTraineeSignItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Example: if rv and tv_club exist but tv_club_hint does not, id holds R.id.tv_club_hint at
    // the break and the remaining five ids are never looked up.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = rootView.findViewById(id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_club_hint;
      TextView tvClubHint = rootView.findViewById(id);
      if (tvClubHint == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = rootView.findViewById(id);
      if (tvCommentHint == null) {
        break missingId;
      }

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

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type throws ClassCastException only
      // once all eight children were found.
      return new SaleCourseTraineeSignItemBinding((ConstraintLayout) rootView, rv, tvClub,
          tvClubHint, tvComment, tvCommentHint, view3, view4, view5);
    }
    // Converts the failing int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

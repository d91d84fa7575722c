/*
 * Wraps the course detail screen's layout and holds a typed reference to the root and to each of
 * its 24 named child views. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up every view by ID in a fixed order and builds an instance only when all of them are
 * found. The constructor is private, so outside code gets an instance only through inflate or
 * bind, and inflate itself ends in bind. Each binding stays tied to the one view tree it was built
 * from.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

/**
 * 课程详情
 *
 */
public final class ActivityGroupCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to RelativeLayout,
   * so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null once bind returns, because
   * bind throws before construction if any lookup comes back null.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSeat;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSeat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlTraineeCard;

  @NonNull
  public final RelativeLayout rlTraineeNum;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAlternateDetail;

  @NonNull
  public final TextView tvAlternateNum;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDurationVal;

  @NonNull
  public final TextView tvIntroVal;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTime2;

  @NonNull
  public final TextView tvTrainee;

  @NonNull
  public final TextView tvTraineeCard;

  @NonNull
  public final TextView tvTraineeNum;

  @NonNull
  public final TextView tvTrainerName;

  /**
   * Called only from bind after every lookup has succeeded, so it stores the references without
   * checking them again.
   */
  private ActivityGroupCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivImage,
      @NonNull ImageView ivSeat, @NonNull LinearLayout llHeader, @NonNull LinearLayout llSeat,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlTraineeCard, @NonNull RelativeLayout rlTraineeNum,
      @NonNull TitleBar titleBar, @NonNull TextView tvAlternateDetail,
      @NonNull TextView tvAlternateNum, @NonNull TextView tvClassName, @NonNull TextView tvComment,
      @NonNull TextView tvDurationVal, @NonNull TextView tvIntroVal, @NonNull TextView tvLocation,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTime2, @NonNull TextView tvTrainee,
      @NonNull TextView tvTraineeCard, @NonNull TextView tvTraineeNum,
      @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.emptyLayout = emptyLayout;
    this.ivImage = ivImage;
    this.ivSeat = ivSeat;
    this.llHeader = llHeader;
    this.llSeat = llSeat;
    this.recyclerView = recyclerView;
    this.rlComment = rlComment;
    this.rlTraineeCard = rlTraineeCard;
    this.rlTraineeNum = rlTraineeNum;
    this.titleBar = titleBar;
    this.tvAlternateDetail = tvAlternateDetail;
    this.tvAlternateNum = tvAlternateNum;
    this.tvClassName = tvClassName;
    this.tvComment = tvComment;
    this.tvDurationVal = tvDurationVal;
    this.tvIntroVal = tvIntroVal;
    this.tvLocation = tvLocation;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTime2 = tvOrderTime2;
    this.tvTrainee = tvTrainee;
    this.tvTraineeCard = tvTraineeCard;
    this.tvTraineeNum = tvTraineeNum;
    this.tvTrainerName = tvTrainerName;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout params from it, while false keeps
    // the root detached, so the returned view is always the layout itself and never the parent;
    // attaching is done by hand below, and parent must be non-null whenever attachToParent is true
    // because it is dereferenced.
    View root = inflater.inflate(R.layout.activity_group_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required ID; if attachToParent was true, the
    // view has already been added to parent by that point.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCourseDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labelled block to the error path below and skips
    // construction; a run where every lookup succeeds never reaches that path, because the block
    // returns.
    missingId: {
      // Lookups stop at the first miss: if iv_image is absent, btn_add and emptyLayout succeed, id
      // is left as R.id.iv_image, and only that view is reported even when later ones are also
      // missing.
      id = R.id.btn_add;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth in the layout.
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_seat;
      ImageView ivSeat = rootView.findViewById(id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_seat;
      LinearLayout llSeat = rootView.findViewById(id);
      if (llSeat == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_trainee_card;
      RelativeLayout rlTraineeCard = rootView.findViewById(id);
      if (rlTraineeCard == null) {
        break missingId;
      }

      id = R.id.rl_trainee_num;
      RelativeLayout rlTraineeNum = rootView.findViewById(id);
      if (rlTraineeNum == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_alternate_detail;
      TextView tvAlternateDetail = rootView.findViewById(id);
      if (tvAlternateDetail == null) {
        break missingId;
      }

      id = R.id.tv_alternate_num;
      TextView tvAlternateNum = rootView.findViewById(id);
      if (tvAlternateNum == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_duration_val;
      TextView tvDurationVal = rootView.findViewById(id);
      if (tvDurationVal == null) {
        break missingId;
      }

      id = R.id.tv_intro_val;
      TextView tvIntroVal = rootView.findViewById(id);
      if (tvIntroVal == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_2;
      TextView tvOrderTime2 = rootView.findViewById(id);
      if (tvOrderTime2 == null) {
        break missingId;
      }

      id = R.id.tv_trainee;
      TextView tvTrainee = rootView.findViewById(id);
      if (tvTrainee == null) {
        break missingId;
      }

      id = R.id.tv_trainee_card;
      TextView tvTraineeCard = rootView.findViewById(id);
      if (tvTraineeCard == null) {
        break missingId;
      }

      id = R.id.tv_trainee_num;
      TextView tvTraineeNum = rootView.findViewById(id);
      if (tvTraineeNum == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout,
      // even when every child lookup succeeded.
      return new ActivityGroupCourseDetailBinding((RelativeLayout) rootView, btnAdd, emptyLayout,
          ivImage, ivSeat, llHeader, llSeat, recyclerView, rlComment, rlTraineeCard, rlTraineeNum,
          titleBar, tvAlternateDetail, tvAlternateNum, tvClassName, tvComment, tvDurationVal,
          tvIntroVal, tvLocation, tvOrderTime, tvOrderTime2, tvTrainee, tvTraineeCard,
          tvTraineeNum, tvTrainerName);
    }
    // Turns the numeric ID into its full resource name to make the error readable; in the iv_image
    // case above the message ends with id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

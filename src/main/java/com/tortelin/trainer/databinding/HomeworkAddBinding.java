/*
 * Binds the homework_add layout: a ConstraintLayout root with ten required children, two
 * EditTexts, two RecyclerViews, a TitleBar, two TextViews and three views kept as plain View.
 * inflate builds the tree and passes it to bind. bind checks every child in field order and then
 * either constructs the holder or throws naming the first absent ID. Nothing is cached outside the
 * instance, so each inflate call yields an independent holder.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class HomeworkAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvSelectMedia;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTraineeNum;

  /**
   * vLine, vLine2 and vTrainee are held as plain View, so whatever class the layout declares for
   * them, only View methods are reachable through the binding without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Found by R.id.v_trainee; like the other View-typed fields, its lookup can fail only by
   * absence, never by type.
   */
  @NonNull
  public final View vTrainee;

  private HomeworkAddBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtContent,
      @NonNull EditText edtName, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvSelectMedia,
      @NonNull TitleBar titleBar, @NonNull TextView tvConfirm, @NonNull TextView tvTraineeNum,
      @NonNull View vLine, @NonNull View vLine2, @NonNull View vTrainee) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.edtName = edtName;
    this.rvImage = rvImage;
    this.rvSelectMedia = rvSelectMedia;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvTraineeNum = tvTraineeNum;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vTrainee = vTrainee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the inflated root. The attachToParent flag then
    // decides on addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.homework_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkAddBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Ten lookups, from edt_content to v_trainee. The generic findViewById casts to each local's
    // type, so a wrong widget class throws ClassCastException instead of taking the missing-ID
    // path; the three View locals cannot fail that way.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_select_media;
      RecyclerView rvSelectMedia = rootView.findViewById(id);
      if (rvSelectMedia == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_trainee_num;
      TextView tvTraineeNum = rootView.findViewById(id);
      if (tvTraineeNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_trainee;
      View vTrainee = rootView.findViewById(id);
      if (vTrainee == null) {
        break missingId;
      }

      // Runs only when all ten children exist. The root must be a ConstraintLayout.
      return new HomeworkAddBinding((ConstraintLayout) rootView, edtContent, edtName, rvImage,
          rvSelectMedia, titleBar, tvConfirm, tvTraineeNum, vLine, vLine2, vTrainee);
    }
    // Uses the resource name of the ID left in id, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

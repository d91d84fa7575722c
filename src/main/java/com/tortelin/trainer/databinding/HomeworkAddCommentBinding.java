/*
 * Binds the homework_add_comment layout: a ConstraintLayout root with five required children, an
 * EditText, two RecyclerViews, a TitleBar and a TextView. The inflate overloads produce the view
 * tree and pass it to bind. bind checks the five IDs in order and either builds the holder or
 * throws naming the first missing one. The IDs used match five of those bound for homework_add,
 * but they are resolved here only within this layout's own tree.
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

public final class HomeworkAddCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvSelectMedia;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so every instance goes through bind's null checks before these final fields are set.
   */
  private HomeworkAddCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtContent, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvSelectMedia, @NonNull TitleBar titleBar,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.rvImage = rvImage;
    this.rvSelectMedia = rvSelectMedia;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself. It is added to parent afterwards only
    // on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.homework_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkAddCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Five lookups, edt_content, rv_image, rv_select_media, title_bar, then tv_confirm. A missing
    // title_bar leaves R.id.title_bar in id after three successful lookups.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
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

      // All five were found. The cast requires the root to be a ConstraintLayout.
      return new HomeworkAddCommentBinding((ConstraintLayout) rootView, edtContent, rvImage,
          rvSelectMedia, titleBar, tvConfirm);
    }
    // Resolves the failing numeric ID to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the homework_detail layout. Nine views under a ConstraintLayout root are kept as public
 * final fields beside the private root: an EmptyLayout, two RecyclerViews, a TitleBar, a
 * TabLayout, three TextViews and a plain View. inflate creates the view tree and hands its root to
 * bind. bind checks the views in a fixed order and either builds the binding or throws, so callers
 * never receive a binding with a null field.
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
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

public final class HomeworkDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvTrainee;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * vLine is typed only as View, so any view class carrying the id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private HomeworkDetailBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvTrainee, @NonNull TitleBar titleBar,
      @NonNull TabLayout tl, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.el = el;
    this.rvImage = rvImage;
    this.rvTrainee = rvTrainee;
    this.titleBar = titleBar;
    this.tl = tl;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for the root's layout
    // params while returning the root itself. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.homework_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in the order el, rv_image, rv_trainee, title_bar, tl, tv_content, tv_date,
    // tv_name, v_line, and only the first absent id is reported. For example, if tv_date and
    // v_line are both absent, the first six lookups succeed. The break at tv_date leaves id set to
    // R.id.tv_date, and v_line is never checked.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_trainee;
      RecyclerView rvTrainee = rootView.findViewById(id);
      if (rvTrainee == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tl;
      // The assignment casts the found view to TabLayout, so a view with id tl of another class
      // throws ClassCastException here rather than breaking out.
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new HomeworkDetailBinding((ConstraintLayout) rootView, el, rvImage, rvTrainee,
          titleBar, tl, tvContent, tvDate, tvName, vLine);
    }
    // getResourceName turns the int id back into its full package:id/name string. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

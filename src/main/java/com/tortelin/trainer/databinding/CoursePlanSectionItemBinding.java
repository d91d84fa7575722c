/*
 * Binds the course plan section item, whose LinearLayout root holds an arrow icon, a nested
 * RecyclerView, four text views and a plain View named vHolder. Both inflate overloads create
 * course_plan_section_item and pass it to bind. bind resolves the seven views in order and builds
 * the holder, or throws a NullPointerException naming the first missing ID.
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

public final class CoursePlanSectionItemBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so a layout whose root is any other class fails the final
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * vHolder is kept as a plain View, so any view class placed under v_holder satisfies bind
   * without a cast.
   */
  @NonNull
  public final View vHolder;

  private CoursePlanSectionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RecyclerView rv, @NonNull TextView tvContent, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull View vHolder) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rv = rv;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.vHolder = vHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlanSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlanSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_plan_section_item, parent, false);
    // attachToParent true requires a non-null parent. Adding the view here, rather than through
    // inflate, keeps the returned root the item itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlanSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv;
      // bind only locates the nested RecyclerView. It sets no adapter or layout manager, so the
      // caller must supply both before the list shows items.
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      return new CoursePlanSectionItemBinding((LinearLayout) rootView, ivArrow, rv, tvContent,
          tvDetail, tvName, tvNum, vHolder);
    }
    // This is reached only after a break, when id still holds the failed lookup; for example, a
    // missing tv_detail puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the studio_course_data_chart_trainee_item layout, a RelativeLayout root, to an
 * ImageTextView, a SuperTextView, three TextViews and rlItem. rlItem is the root itself and is not
 * looked up by id, so getRoot and rlItem return the same object. Both inflate overloads end in
 * bind. bind checks the remaining ids in order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;

public final class StudioCourseDataChartTraineeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SuperTextView stvColor;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Stores the root and rlItem separately even though bind passes the same RelativeLayout for
   * both.
   */
  private StudioCourseDataChartTraineeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView rivHead, @NonNull RelativeLayout rlItem,
      @NonNull SuperTextView stvColor, @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.rlItem = rlItem;
    this.stvColor = stvColor;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioCourseDataChartTraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioCourseDataChartTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only contributes layout parameters. Attachment is done by
    // hand below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.studio_course_data_chart_trainee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioCourseDataChartTraineeItemBinding bind(@NonNull View rootView) {
    // Each failed lookup exits the labeled block with id still holding that lookup's id, which the
    // code after the block turns into the error message.
    int id;
    missingId: {
      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      // The item layout is the root view itself.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a RelativeLayout therefore
      // throws ClassCastException once riv_head is found, before stv_color or any later id is
      // checked.
      id = R.id.stv_color;
      SuperTextView stvColor = rootView.findViewById(id);
      if (stvColor == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Last required lookup. For example, if riv_head, stv_color, tv_amount and tv_name are all
      // found but tv_num is absent, the message names tv_num.
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast a second time for the root field. This cast cannot fail here because the
      // same cast already succeeded for rlItem.
      return new StudioCourseDataChartTraineeItemBinding((RelativeLayout) rootView, rivHead, rlItem,
          stvColor, tvAmount, tvName, tvNum);
    }
    // The resource name, not the numeric id, is what appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fourteen named child views of the
 * studio_schedule_training_select_trainee layout, whose root is a RelativeLayout. The inflate
 * overloads inflate that layout and pass its root to bind, which can also wrap a root inflated
 * elsewhere. bind finds each child by id in a fixed order and builds the binding only when all are
 * present; otherwise it throws, naming the first id it could not find. No state is kept besides
 * these view references.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;

public final class StudioScheduleTrainingSelectTraineeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText edt;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivSelectClassArrow;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectClass;

  @NonNull
  public final TextView tvTraineeNum;

  @NonNull
  public final View vBg;

  /**
   * Private, so every instance comes from bind, and each field is a view already found in the
   * root's tree, matching the NonNull annotations.
   */
  private StudioScheduleTrainingSelectTraineeBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText edt, @NonNull EmptyLayout el, @NonNull ImageView ivSelectClassArrow,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rv, @NonNull TextView tvCancel,
      @NonNull TextView tvClassName, @NonNull TextView tvConfirm, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectClass, @NonNull TextView tvTraineeNum, @NonNull View vBg) {
    this.rootView = rootView;
    this.edt = edt;
    this.el = el;
    this.ivSelectClassArrow = ivSelectClassArrow;
    this.rlBottom = rlBottom;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvClassName = tvClassName;
    this.tvConfirm = tvConfirm;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectClass = tvSelectClass;
    this.tvTraineeNum = tvTraineeNum;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioScheduleTrainingSelectTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioScheduleTrainingSelectTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout parameters for it. Attach is
    // always false here, and the real attach happens through addView, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.studio_schedule_training_select_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioScheduleTrainingSelectTraineeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // reassigned before each search, it then holds the id that failed, for example R.id.rv if the
    // first six are found and rv is not.
    missingId: {
      id = R.id.edt;
      ClearEditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_select_class_arrow;
      ImageView ivSelectClassArrow = rootView.findViewById(id);
      if (ivSelectClassArrow == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_class;
      TextView tvSelectClass = rootView.findViewById(id);
      if (tvSelectClass == null) {
        break missingId;
      }

      id = R.id.tv_trainee_num;
      TextView tvTraineeNum = rootView.findViewById(id);
      if (tvTraineeNum == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast assumes the root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new StudioScheduleTrainingSelectTraineeBinding((RelativeLayout) rootView, edt, el,
          ivSelectClassArrow, rlBottom, rlSearch, rlTop, rv, tvCancel, tvClassName, tvConfirm,
          tvSelectAll, tvSelectClass, tvTraineeNum, vBg);
    }
    // Resolves the failing id to its resource name, such as package:id/tv_confirm, so the
    // exception names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

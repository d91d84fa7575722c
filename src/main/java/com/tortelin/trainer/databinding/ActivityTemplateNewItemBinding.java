/*
 * Gives typed access to a swipeable template row whose SwipeLayout root holds an item container,
 * delete and edit areas, and the template name text. The static inflate overloads create the view
 * from the layout resource and delegate to bind. bind checks that all four children exist before
 * constructing the binding, and the private constructor is reachable only through bind.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.daimajia.swipe.SwipeLayout;

public final class ActivityTemplateNewItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView tvTemplateName;

  private ActivityTemplateNewItemBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlEdit, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.rlDelete = rlDelete;
    this.rlEdit = rlEdit;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it; adding to the parent is done
    // by hand below so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_template_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateNewItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow field order: ll_item, rl_delete, rl_edit, then tv_template_name. If rl_edit is
    // missing, id stays R.id.rl_edit and tv_template_name is never looked up.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = rootView.findViewById(id);
      if (tvTemplateName == null) {
        break missingId;
      }

      return new ActivityTemplateNewItemBinding((SwipeLayout) rootView, llItem, rlDelete, rlEdit,
          tvTemplateName);
    }
    // This point is reached only through a break, so id always holds an ID whose findViewById
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

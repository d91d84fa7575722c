/*
 * Binds the trainee private class screen, rooted at a RelativeLayout, to sixteen typed child
 * references: a title bar, refresh and empty layouts, a RecyclerView, image and text views, three
 * RelativeLayout containers and three plain Views. inflate produces the view tree and hands it to
 * bind, which finds each child by id in a fixed order. Only when all sixteen are found does bind
 * call the private constructor, so every field is non-null and fixed for the life of the binding.
 * The first absent id ends binding with a NullPointerException that names that id.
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
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTraineePrivateClassBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its RelativeLayout type follows from the cast bind
   * applies to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivAllPrivateClass;

  @NonNull
  public final ImageView ivCurrentPrivateClass;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAllPrivateClass;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCurrentPrivateClass;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllPrivateClass;

  @NonNull
  public final TextView tvCurrentPrivateClass;

  @NonNull
  public final TextView tvTraineeName;

  /**
   * Like vEmpty2 and vLine, this is held as a plain View, yet bind still rejects the layout if the
   * id is absent.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vEmpty2;

  @NonNull
  public final View vLine;

  /**
   * Several parameters share a type (three ImageViews, three RelativeLayouts, three TextViews,
   * three Views), so swapping two arguments in the call from bind would still compile and silently
   * bind the wrong view to a field.
   */
  private ActivityTraineePrivateClassBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivAllPrivateClass,
      @NonNull ImageView ivCurrentPrivateClass, @NonNull ImageView ivHead,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull RelativeLayout rlAllPrivateClass, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlCurrentPrivateClass, @NonNull TitleBar titleBar,
      @NonNull TextView tvAllPrivateClass, @NonNull TextView tvCurrentPrivateClass,
      @NonNull TextView tvTraineeName, @NonNull View vEmpty, @NonNull View vEmpty2,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivAllPrivateClass = ivAllPrivateClass;
    this.ivCurrentPrivateClass = ivCurrentPrivateClass;
    this.ivHead = ivHead;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlAllPrivateClass = rlAllPrivateClass;
    this.rlBottom = rlBottom;
    this.rlCurrentPrivateClass = rlCurrentPrivateClass;
    this.titleBar = titleBar;
    this.tvAllPrivateClass = tvAllPrivateClass;
    this.tvCurrentPrivateClass = tvCurrentPrivateClass;
    this.tvTraineeName = tvTraineeName;
    this.vEmpty = vEmpty;
    this.vEmpty2 = vEmpty2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineePrivateClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineePrivateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching waits until after inflation so
    // that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_trainee_private_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineePrivateClassBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path with id still set to the view that was not
    // found; the local variable missingId below does not clash with this label because labels and
    // variables have separate names.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_all_private_class;
      ImageView ivAllPrivateClass = rootView.findViewById(id);
      if (ivAllPrivateClass == null) {
        break missingId;
      }

      id = R.id.iv_current_private_class;
      ImageView ivCurrentPrivateClass = rootView.findViewById(id);
      if (ivCurrentPrivateClass == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // findViewById infers its return type from the variable, so a view with this id but a
      // different class throws ClassCastException at this assignment instead of reaching the null
      // check.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_all_private_class;
      RelativeLayout rlAllPrivateClass = rootView.findViewById(id);
      if (rlAllPrivateClass == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_current_private_class;
      RelativeLayout rlCurrentPrivateClass = rootView.findViewById(id);
      if (rlCurrentPrivateClass == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_private_class;
      TextView tvAllPrivateClass = rootView.findViewById(id);
      if (tvAllPrivateClass == null) {
        break missingId;
      }

      id = R.id.tv_current_private_class;
      TextView tvCurrentPrivateClass = rootView.findViewById(id);
      if (tvCurrentPrivateClass == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_empty_2;
      View vEmpty2 = rootView.findViewById(id);
      if (vEmpty2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new ActivityTraineePrivateClassBinding((RelativeLayout) rootView, emptyLayout,
          ivAllPrivateClass, ivCurrentPrivateClass, ivHead, recyclerView, refreshLayout,
          rlAllPrivateClass, rlBottom, rlCurrentPrivateClass, titleBar, tvAllPrivateClass,
          tvCurrentPrivateClass, tvTraineeName, vEmpty, vEmpty2, vLine);
    }
    // The id left by the failed step is turned into its resource name, e.g. a missing v_line
    // reports a name ending in id/v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

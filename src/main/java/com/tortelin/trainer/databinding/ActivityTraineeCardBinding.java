/*
 * Binds the trainee card list screen: a RelativeLayout root with a title bar, a RecyclerView, an
 * EmptyLayout, a bottom bar and an add-card text view. inflate creates the root from its layout
 * resource and hands it to bind, which finds each of the five children once. Callers then read the
 * public fields rather than searching the hierarchy again.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTraineeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddTraineeCard;

  private ActivityTraineeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBottom, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddTraineeCard) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.titleBar = titleBar;
    this.tvAddTraineeCard = tvAddTraineeCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with its RelativeLayout type, narrowing the View return type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityTraineeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with the parent known, then added only when asked. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_trainee_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup, and id then holds that view's ID. For
    // example, id is R.id.recyclerView if the list is absent, even though emptyLayout was already
    // found.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_trainee_card;
      TextView tvAddTraineeCard = rootView.findViewById(id);
      if (tvAddTraineeCard == null) {
        break missingId;
      }

      // Construction here means all five lookups succeeded; a root of any type other than
      // RelativeLayout throws ClassCastException.
      return new ActivityTraineeCardBinding((RelativeLayout) rootView, emptyLayout, recyclerView,
          rlBottom, titleBar, tvAddTraineeCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_trainee_list_2 layout, a ConstraintLayout root with nineteen id-bearing
 * children, to typed final fields. Both inflate overloads create the tree and then call bind. bind
 * can also be called on a tree that was inflated elsewhere. It looks up each id in a fixed order
 * and either returns an instance with every field set or throws a NullPointerException naming the
 * first absent id. The resulting object only holds references and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;

/**
 * The constructor is private, so every instance goes through bind's null checks.
 */
public final class ActivityTraineeList2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Maps to id rl_search_2. The Java name drops the underscores and capitalises each following
   * part, so it differs from rlSearch only by the trailing 2.
   */
  @NonNull
  public final RelativeLayout rlSearch2;

  /**
   * The nine tvHint fields come in three sets with ids tv_hint_N_1, tv_hint_N_2 and tv_hint_N_val.
   * For example, tvHint11 is tv_hint_1_1 and tvHint3Val is tv_hint_3_val.
   */
  @NonNull
  public final TextView tvHint11;

  @NonNull
  public final TextView tvHint12;

  @NonNull
  public final TextView tvHint1Val;

  @NonNull
  public final TextView tvHint21;

  @NonNull
  public final TextView tvHint22;

  @NonNull
  public final TextView tvHint2Val;

  @NonNull
  public final TextView tvHint31;

  @NonNull
  public final TextView tvHint32;

  @NonNull
  public final TextView tvHint3Val;

  @NonNull
  public final TextView tvRecentFollowUp;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vBg;

  /**
   * Called only from bind, once all nineteen lookups have succeeded, which is what makes every
   * field non-null.
   */
  private ActivityTraineeList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivFilter, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearch2,
      @NonNull TextView tvHint11, @NonNull TextView tvHint12, @NonNull TextView tvHint1Val,
      @NonNull TextView tvHint21, @NonNull TextView tvHint22, @NonNull TextView tvHint2Val,
      @NonNull TextView tvHint31, @NonNull TextView tvHint32, @NonNull TextView tvHint3Val,
      @NonNull TextView tvRecentFollowUp, @NonNull TextView tvSearch, @NonNull View vBg) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.rlSearch2 = rlSearch2;
    this.tvHint11 = tvHint11;
    this.tvHint12 = tvHint12;
    this.tvHint1Val = tvHint1Val;
    this.tvHint21 = tvHint21;
    this.tvHint22 = tvHint22;
    this.tvHint2Val = tvHint2Val;
    this.tvHint31 = tvHint31;
    this.tvHint32 = tvHint32;
    this.tvHint3Val = tvHint3Val;
    this.tvRecentFollowUp = tvRecentFollowUp;
    this.tvSearch = tvSearch;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created without a parent, so no layout params come from a container and the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static ActivityTraineeList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the call returns the inflated root rather than the
    // parent. The parent still lets the inflater apply the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_trainee_list_2, parent, false);
    // A true flag with a null parent fails here, so callers must supply a parent whenever they ask
    // for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants. The root must be a ConstraintLayout, because the final
   * step casts it unchecked.
   */
  @NonNull
  public static ActivityTraineeList2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id. The code after
    // the block only runs on failure.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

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

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_2;
      RelativeLayout rlSearch2 = rootView.findViewById(id);
      if (rlSearch2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_1_1;
      TextView tvHint11 = rootView.findViewById(id);
      if (tvHint11 == null) {
        break missingId;
      }

      id = R.id.tv_hint_1_2;
      TextView tvHint12 = rootView.findViewById(id);
      if (tvHint12 == null) {
        break missingId;
      }

      id = R.id.tv_hint_1_val;
      TextView tvHint1Val = rootView.findViewById(id);
      if (tvHint1Val == null) {
        break missingId;
      }

      id = R.id.tv_hint_2_1;
      TextView tvHint21 = rootView.findViewById(id);
      if (tvHint21 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2_2;
      TextView tvHint22 = rootView.findViewById(id);
      if (tvHint22 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2_val;
      TextView tvHint2Val = rootView.findViewById(id);
      if (tvHint2Val == null) {
        break missingId;
      }

      id = R.id.tv_hint_3_1;
      TextView tvHint31 = rootView.findViewById(id);
      if (tvHint31 == null) {
        break missingId;
      }

      id = R.id.tv_hint_3_2;
      TextView tvHint32 = rootView.findViewById(id);
      if (tvHint32 == null) {
        break missingId;
      }

      id = R.id.tv_hint_3_val;
      TextView tvHint3Val = rootView.findViewById(id);
      if (tvHint3Val == null) {
        break missingId;
      }

      id = R.id.tv_recent_follow_up;
      TextView tvRecentFollowUp = rootView.findViewById(id);
      if (tvRecentFollowUp == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root type no longer matches
      // ConstraintLayout.
      return new ActivityTraineeList2Binding((ConstraintLayout) rootView, emptyLayout, ivFilter,
          ivSearch, recyclerView, refreshLayout, rlSearch, rlSearch2, tvHint11, tvHint12, tvHint1Val,
          tvHint21, tvHint22, tvHint2Val, tvHint31, tvHint32, tvHint3Val, tvRecentFollowUp,
          tvSearch, vBg);
    }
    // Example: if every view exists except tv_recent_follow_up, the sixteen earlier checks pass
    // and the break leaves id at R.id.tv_recent_follow_up. The message then ends with that id's
    // full package:id/tv_recent_follow_up name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

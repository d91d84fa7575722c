/*
 * Binds one item_athletic_ground_place row, rooted in a LinearLayout, to ten typed child views:
 * two images, two nested layouts, three text views and three plain views. The inflate overloads
 * inflate the row unattached, optionally add it to parent, and pass the root to bind. bind
 * resolves the children by ID in a fixed order and creates the binding only when all ten are
 * found. The first ID with no view makes bind throw a NullPointerException carrying that ID's
 * resource name. getRoot returns the LinearLayout that bind received.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ItemAthleticGroundPlaceBinding implements ViewBinding {
  /**
   * Holds the row's root as given to bind. It is typed LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vDetail;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vSelect;

  private ItemAthleticGroundPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCheck, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvGroupTitle, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull View vDetail, @NonNull View vDivider,
      @NonNull View vSelect) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.tvGroupTitle = tvGroupTitle;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.vDetail = vDetail;
    this.vDivider = vDivider;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleticGroundPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleticGroundPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating. Inflating with attach set to true would
    // return parent rather than the row root that bind needs.
    View root = inflater.inflate(R.layout.item_athletic_ground_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleticGroundPlaceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break, id names the view that was
      // missing. With ten lookups, only the first failure in this order is reported.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = rootView.findViewById(id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_detail;
      // vDetail, vDivider and vSelect are typed only as View, so the layout can use any view class
      // for these IDs without failing the lookup.
      View vDetail = rootView.findViewById(id);
      if (vDetail == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = rootView.findViewById(id);
      if (vSelect == null) {
        break missingId;
      }

      // All ten views were found. The cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new ItemAthleticGroundPlaceBinding((LinearLayout) rootView, ivArrow, ivCheck, llContent,
          rlContent, tvGroupTitle, tvName, tvStatus, vDetail, vDivider, vSelect);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the signature widget layout to typed fields. inflate builds R.layout.widget_signature and
 * passes its root to bind, which finds each child by ID and hands them to the private constructor.
 * The root must be a RelativeLayout and serves as both rootView and rlBase. A missing ID makes
 * bind throw NullPointerException naming that ID.
 */
package com.tortelin.trainer.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class WidgetSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureOverlayView gov;

  /**
   * This is the same object as the root view; bind assigns it by casting, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout rlBase;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRefresh;

  /**
   * The constructor is private, so only bind creates instances, after checking each looked-up view
   * for null.
   */
  private WidgetSignatureBinding(@NonNull RelativeLayout rootView, @NonNull GestureOverlayView gov,
      @NonNull RelativeLayout rlBase, @NonNull RelativeLayout rlItem, @NonNull TextView tvHint,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.gov = gov;
    this.rlBase = rlBase;
    this.rlItem = rlItem;
    this.tvHint = tvHint;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to the check below, so bind gets the
    // layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSignatureBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID being looked up, so a break leaves the last attempted ID for the
    // error message.
    missingId: {
      id = R.id.gov;
      GestureOverlayView gov = rootView.findViewById(R.id.gov);
      if (gov == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      RelativeLayout rlBase = (RelativeLayout) rootView;

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(R.id.rl_item);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(R.id.tv_refresh);
      if (tvRefresh == null) {
        break missingId;
      }

      return new WidgetSignatureBinding((RelativeLayout) rootView, gov, rlBase, rlItem, tvHint,
          tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

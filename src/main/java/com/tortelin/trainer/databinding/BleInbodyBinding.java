/*
 * Binds the ble_inbody layout's views to typed fields, so callers reach each view through a field
 * instead of looking it up again. Both inflate overloads end in bind, which can also be called
 * directly on a tree inflated elsewhere. bind walks the tree, finds twenty-one required views by
 * id and passes them with the root to the private constructor. A missing view stops binding at the
 * first absent id and throws, so a returned instance always has every field set. The binding holds
 * view references and no other state.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding never changes which views it points to.
 */
public final class BleInbodyBinding implements ViewBinding {
  /**
   * This is the same View object that bind received, cast to ConstraintLayout, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyDevice;

  @NonNull
  public final ConstraintLayout clInbodyDevice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivInbodyDevice;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView superTextView;

  @NonNull
  public final TextView superTextView2;

  @NonNull
  public final TextView superTextView3;

  @NonNull
  public final TextView superTextView4;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvResearch;

  @NonNull
  public final TextView tvRestartBle;

  @NonNull
  public final TextView tvSetGps;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so the non-null
   * guarantee rests entirely on bind's lookups.
   */
  private BleInbodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyDevice, @NonNull ConstraintLayout clInbodyDevice,
      @NonNull ImageView ivBack, @NonNull ImageView ivCheck, @NonNull ImageView ivInbodyDevice,
      @NonNull ImageView ivStatus, @NonNull RecyclerView rv, @NonNull TextView superTextView,
      @NonNull TextView superTextView2, @NonNull TextView superTextView3,
      @NonNull TextView superTextView4, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView tvConfirm, @NonNull TextView tvDevice, @NonNull TextView tvDisconnect,
      @NonNull TextView tvHint, @NonNull TextView tvResearch, @NonNull TextView tvRestartBle,
      @NonNull TextView tvSetGps, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmptyDevice = clEmptyDevice;
    this.clInbodyDevice = clInbodyDevice;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivInbodyDevice = ivInbodyDevice;
    this.ivStatus = ivStatus;
    this.rv = rv;
    this.superTextView = superTextView;
    this.superTextView2 = superTextView2;
    this.superTextView3 = superTextView3;
    this.superTextView4 = superTextView4;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.tvConfirm = tvConfirm;
    this.tvDevice = tvDevice;
    this.tvDisconnect = tvDisconnect;
    this.tvHint = tvHint;
    this.tvResearch = tvResearch;
    this.tvRestartBle = tvRestartBle;
    this.tvSetGps = tvSetGps;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that bind received, so the caller can attach or show the whole tree; repeated
   * calls return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params built from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static BleInbodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleInbodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs, while passing parent still lets the inflater build the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.ble_inbody, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, since the cast at construction runs only
   * after all twenty-one lookups succeed and any other type fails there with a ClassCastException.
   */
  @NonNull
  public static BleInbodyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the lookup that
    // failed. For example, if iv_back is absent, the two ConstraintLayout lookups pass, id becomes
    // R.id.iv_back, and the remaining eighteen lookups are skipped.
    missingId: {
      id = R.id.cl_empty_device;
      // findViewById searches rootView itself and all its descendants, so if an id occurs twice in
      // the tree, the first match found is the one bound.
      ConstraintLayout clEmptyDevice = rootView.findViewById(id);
      if (clEmptyDevice == null) {
        break missingId;
      }

      id = R.id.cl_inbody_device;
      ConstraintLayout clInbodyDevice = rootView.findViewById(id);
      if (clInbodyDevice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_inbody_device;
      ImageView ivInbodyDevice = rootView.findViewById(id);
      if (ivInbodyDevice == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.superTextView;
      TextView superTextView = rootView.findViewById(id);
      if (superTextView == null) {
        break missingId;
      }

      id = R.id.superTextView2;
      TextView superTextView2 = rootView.findViewById(id);
      if (superTextView2 == null) {
        break missingId;
      }

      id = R.id.superTextView3;
      TextView superTextView3 = rootView.findViewById(id);
      if (superTextView3 == null) {
        break missingId;
      }

      id = R.id.superTextView4;
      TextView superTextView4 = rootView.findViewById(id);
      if (superTextView4 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = rootView.findViewById(id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_research;
      TextView tvResearch = rootView.findViewById(id);
      if (tvResearch == null) {
        break missingId;
      }

      id = R.id.tv_restart_ble;
      TextView tvRestartBle = rootView.findViewById(id);
      if (tvRestartBle == null) {
        break missingId;
      }

      id = R.id.tv_set_gps;
      TextView tvSetGps = rootView.findViewById(id);
      if (tvSetGps == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null.
      return new BleInbodyBinding((ConstraintLayout) rootView, clEmptyDevice, clInbodyDevice,
          ivBack, ivCheck, ivInbodyDevice, ivStatus, rv, superTextView, superTextView2,
          superTextView3, superTextView4, textView24, textView25, tvConfirm, tvDevice, tvDisconnect,
          tvHint, tvResearch, tvRestartBle, tvSetGps, tvTitle);
    }
    // Turns the numeric id into its resource name, so the message shows an entry ending in
    // id/iv_back rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

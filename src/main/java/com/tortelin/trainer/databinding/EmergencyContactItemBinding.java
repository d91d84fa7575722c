/*
 * Binds one emergency contact list item: a RelativeLayout root with a call icon and four text
 * views. inflate creates the tree from the layout resource and forwards the root to bind, which
 * callers may also use directly on a root they already have. Unlike the other child views, the rl
 * field is not looked up but is the root itself, so rl and getRoot return the same object. A
 * missing child stops bind at that id and raises a NullPointerException carrying its resource
 * name.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class EmergencyContactItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCall;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvEmergencyContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRelation;

  /**
   * Assigns fields only; it validates nothing, so instances should come from bind.
   */
  private EmergencyContactItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCall,
      @NonNull RelativeLayout rl, @NonNull TextView tvEmergencyContact, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRelation) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.rl = rl;
    this.tvEmergencyContact = tvEmergencyContact;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without being attached to yet, so the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.emergency_contact_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyContactItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      // The root is this layout, so no lookup or null check is needed. If the root is not a
      // RelativeLayout, the cast throws ClassCastException before any text view is looked up.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv_emergency_contact;
      TextView tvEmergencyContact = rootView.findViewById(id);
      if (tvEmergencyContact == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      return new EmergencyContactItemBinding((RelativeLayout) rootView, ivCall, rl,
          tvEmergencyContact, tvName, tvPhone, tvRelation);
    }
    // id names the first missing view; for example, a layout lacking tv_phone reports tv_phone,
    // and tv_relation is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the body_check_inbody_data layout: an empty-state layout, a back image and
 * two text views under a ConstraintLayout root. The inflate overloads produce the view tree and
 * hand it to bind. bind looks up the four children in order and throws as soon as one is absent.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;

public final class BodyCheckInbodyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvContent;

  private BodyCheckInbodyDataBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivBack, @NonNull TextView textView26, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.el = el;
    this.ivBack = ivBack;
    this.textView26 = textView26;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckInbodyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckInbodyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. Attaching is handled after inflation, so a null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.body_check_inbody_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckInbodyDataBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The id textView26 is used exactly as named. It must exist in the layout like the other
      // three children, or binding stops here.
      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Construction happens only after all four lookups succeed. The cast then requires the root
      // to be a ConstraintLayout, and any other root type raises a ClassCastException.
      return new BodyCheckInbodyDataBinding((ConstraintLayout) rootView, el, ivBack, textView26,
          tvContent);
    }
    // id still holds the last resource searched, which is the one that returned null, so the
    // exception names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

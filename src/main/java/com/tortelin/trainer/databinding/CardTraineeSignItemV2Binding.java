/*
 * Binds the card_trainee_sign_item_v2 layout, a smaller variant that keeps five of the child views
 * used by the full card binding, under the same ids. Both inflate overloads lead into bind, which
 * checks each required child in turn. It either returns a fully populated object or throws and
 * names the first missing id.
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
import com.tortelin.trainer.widget.MyWebView;

public final class CardTraineeSignItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProtocolArrow;

  @NonNull
  public final ImageView ivProtocolScale;

  @NonNull
  public final TextView tvProtocolHint;

  @NonNull
  public final View view5;

  @NonNull
  public final MyWebView webview;

  /**
   * Only bind calls this, after confirming that every child exists.
   */
  private CardTraineeSignItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProtocolArrow, @NonNull ImageView ivProtocolScale,
      @NonNull TextView tvProtocolHint, @NonNull View view5, @NonNull MyWebView webview) {
    this.rootView = rootView;
    this.ivProtocolArrow = ivProtocolArrow;
    this.ivProtocolScale = ivProtocolScale;
    this.tvProtocolHint = tvProtocolHint;
    this.view5 = view5;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTraineeSignItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTraineeSignItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.card_trainee_sign_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; it is cast at the end, and only after all five lookups
   * succeed.
   */
  @NonNull
  public static CardTraineeSignItemV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block with id still set to that child's id,
    // which skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.iv_protocol_arrow;
      ImageView ivProtocolArrow = rootView.findViewById(id);
      if (ivProtocolArrow == null) {
        break missingId;
      }

      id = R.id.iv_protocol_scale;
      ImageView ivProtocolScale = rootView.findViewById(id);
      if (ivProtocolScale == null) {
        break missingId;
      }

      id = R.id.tv_protocol_hint;
      TextView tvProtocolHint = rootView.findViewById(id);
      if (tvProtocolHint == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.webview;
      MyWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new CardTraineeSignItemV2Binding((ConstraintLayout) rootView, ivProtocolArrow,
          ivProtocolScale, tvProtocolHint, view5, webview);
    }
    // Turns the numeric id into its resource name so the exception says which view was absent, for
    // example a name ending in id/view5 if only view5 was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_color_item_3 layout, whose LinearLayout root holds five CircleColorFlag views
 * reached through ccf1 to ccf5. Either inflate overload inflates the layout, attaches it only when
 * asked and passes it to bind. bind resolves the five flags in order and builds the instance, and
 * callers can also use it on a view tree they already have.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.CircleColorFlag;

public final class PopColorItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleColorFlag ccf1;

  @NonNull
  public final CircleColorFlag ccf2;

  @NonNull
  public final CircleColorFlag ccf3;

  @NonNull
  public final CircleColorFlag ccf4;

  @NonNull
  public final CircleColorFlag ccf5;

  private PopColorItem3Binding(@NonNull LinearLayout rootView, @NonNull CircleColorFlag ccf1,
      @NonNull CircleColorFlag ccf2, @NonNull CircleColorFlag ccf3, @NonNull CircleColorFlag ccf4,
      @NonNull CircleColorFlag ccf5) {
    this.rootView = rootView;
    this.ccf1 = ccf1;
    this.ccf2 = ccf2;
    this.ccf3 = ccf3;
    this.ccf4 = ccf4;
    this.ccf5 = ccf5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopColorItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopColorItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the parent only lends layout
    // params during inflation; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_color_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopColorItem3Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // Flags are checked from ccf_1 to ccf_5, so when several are absent the exception names the
      // lowest-numbered missing one.
      id = R.id.ccf_1;
      CircleColorFlag ccf1 = rootView.findViewById(id);
      if (ccf1 == null) {
        break missingId;
      }

      id = R.id.ccf_2;
      CircleColorFlag ccf2 = rootView.findViewById(id);
      if (ccf2 == null) {
        break missingId;
      }

      id = R.id.ccf_3;
      CircleColorFlag ccf3 = rootView.findViewById(id);
      if (ccf3 == null) {
        break missingId;
      }

      id = R.id.ccf_4;
      CircleColorFlag ccf4 = rootView.findViewById(id);
      if (ccf4 == null) {
        break missingId;
      }

      id = R.id.ccf_5;
      CircleColorFlag ccf5 = rootView.findViewById(id);
      if (ccf5 == null) {
        break missingId;
      }

      return new PopColorItem3Binding((LinearLayout) rootView, ccf1, ccf2, ccf3, ccf4, ccf5);
    }
    // getResourceName turns the stored id back into a name such as "com.tortelin.trainer:id/ccf_3"
    // for the message; for an id with no resource name it would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_quantity layout: a LinearLayout root holding decrease and increase buttons and a
 * quantity edit field. The inflate overloads build the tree and pass it to bind. bind requires
 * btnDecrease, btnIncrease and edtQuantity to exist and throws NullPointerException naming the
 * first one that does not.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class ViewQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDecrease;

  @NonNull
  public final Button btnIncrease;

  @NonNull
  public final EditText edtQuantity;

  private ViewQuantityBinding(@NonNull LinearLayout rootView, @NonNull Button btnDecrease,
      @NonNull Button btnIncrease, @NonNull EditText edtQuantity) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.edtQuantity = edtQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment, so the root's layout attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuantityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      // If btnDecrease is absent, the block exits right away with id equal to R.id.btnDecrease,
      // and the two later lookups are skipped.
      id = R.id.btnDecrease;
      Button btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      Button btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.edtQuantity;
      EditText edtQuantity = rootView.findViewById(id);
      if (edtQuantity == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even when all
      // three child views were found.
      return new ViewQuantityBinding((LinearLayout) rootView, btnDecrease, btnIncrease,
          edtQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

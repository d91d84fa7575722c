/*
 * Inflates or wraps the training_theme layout and gives callers typed references to its seven
 * EditText fields, its title bar and its save text view. Both inflate overloads lead to bind. bind
 * looks each view up by id under the given root and builds an instance only when all nine views
 * are found; otherwise it throws, naming the first missing id. Every field is final and set once
 * in the private constructor, so a binding always reflects the one view tree it was bound to.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class TrainingThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final EditText edt3;

  @NonNull
  public final EditText edt4;

  @NonNull
  public final EditText edt5;

  @NonNull
  public final EditText edt6;

  @NonNull
  public final EditText edt7;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSave;

  private TrainingThemeBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt1,
      @NonNull EditText edt2, @NonNull EditText edt3, @NonNull EditText edt4,
      @NonNull EditText edt5, @NonNull EditText edt6, @NonNull EditText edt7,
      @NonNull TitleBar titleBar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.edt5 = edt5;
    this.edt6 = edt6;
    this.edt7 = edt7;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, so the
    // root's XML layout attributes are not applied. Use the three-argument overload when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so layout parameters can be
    // generated for root, and attaching is done explicitly below. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.training_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingThemeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.edt_1;
      EditText edt1 = rootView.findViewById(id);
      // Lookups run in a fixed order. If both edt_3 and tv_save are absent, id still holds
      // R.id.edt_3 when the block exits, and the message reads "Missing required view with ID:
      // <package>:id/edt_3".
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt_2;
      EditText edt2 = rootView.findViewById(id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.edt_3;
      EditText edt3 = rootView.findViewById(id);
      if (edt3 == null) {
        break missingId;
      }

      id = R.id.edt_4;
      EditText edt4 = rootView.findViewById(id);
      if (edt4 == null) {
        break missingId;
      }

      id = R.id.edt_5;
      EditText edt5 = rootView.findViewById(id);
      if (edt5 == null) {
        break missingId;
      }

      id = R.id.edt_6;
      EditText edt6 = rootView.findViewById(id);
      if (edt6 == null) {
        break missingId;
      }

      id = R.id.edt_7;
      EditText edt7 = rootView.findViewById(id);
      if (edt7 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new TrainingThemeBinding((RelativeLayout) rootView, edt1, edt2, edt3, edt4, edt5, edt6,
          edt7, titleBar, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

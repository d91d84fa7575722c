/*
 * Turns the trainee_group_edit resource into a binding for a RelativeLayout screen holding a name
 * EditText, a RecyclerView, a TitleBar and three TextViews. inflate builds the tree and passes its
 * root to bind, which resolves six views by id in a fixed order. The first one not found stops the
 * chain, and its resource name is put into a NullPointerException. Fields are final and the
 * constructor is private, so a binding exists only with every view present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class TraineeGroupEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RecyclerView rv;

  /**
   * A TitleBar widget of this app, found under the title_bar id like any other child.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNameHint;

  private TraineeGroupEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull TextView tvDelete,
      @NonNull TextView tvHint, @NonNull TextView tvNameHint) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvHint = tvHint;
    this.tvNameHint = tvNameHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params; the inflater never attaches, so the return value is
    // always this layout's root.
    View root = inflater.inflate(R.layout.trainee_group_edit, parent, false);
    // Attaching is a separate step; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeGroupEditBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups sets which id is reported: if both edt_name and rv were absent, only
    // edt_name appears in the error.
    missingId: {
      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = rootView.findViewById(id);
      if (tvNameHint == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new TraineeGroupEditBinding((RelativeLayout) rootView, edtName, rv, titleBar, tvDelete,
          tvHint, tvNameHint);
    }
    // id still holds the value from the last lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

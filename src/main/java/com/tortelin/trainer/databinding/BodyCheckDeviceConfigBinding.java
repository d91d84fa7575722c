/*
 * Holds direct references to the views of the body_check_device_config layout so that callers do
 * not repeat lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * finds the save button, content list, title bar and hint text, then wraps them with the
 * RelativeLayout root. bind can also be called on a tree that was already inflated.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class BodyCheckDeviceConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHint;

  private BodyCheckDeviceConfigBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSave,
      @NonNull RecyclerView rvContent, @NonNull TitleBar titleBar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach lets the inflater build layout parameters suited
    // to that parent. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.body_check_device_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckDeviceConfigBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // id always holds the resource searched last, so after any break the message names exactly the
    // absent view. For example, if rv_content is missing, the search stops there and title_bar and
    // tv_hint are never looked up.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new BodyCheckDeviceConfigBinding((RelativeLayout) rootView, btnSave, rvContent,
          titleBar, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the activity_qualifications layout and holds its ListView and TitleBar beside the
 * RelativeLayout root. inflate creates the tree and passes its root to bind. bind looks up
 * listView first and titleBar second, and it throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityQualificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityQualificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container from which to build layout params for the
    // root, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qualifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also checks rootView itself, so a root carrying this ID would be returned and
      // then cast to ListView.
      id = R.id.listView;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast ties this binding to layouts whose root is a RelativeLayout.
      return new ActivityQualificationsBinding((RelativeLayout) rootView, listView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

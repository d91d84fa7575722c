/*
 * Binds the room_course_item layout, whose RelativeLayout root is exposed twice, as rootView and
 * as rlCourseRoot, alongside a name text view. bind looks up only the text view, since the root
 * needs no lookup.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class RoomCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCourseRoot;

  @NonNull
  public final TextView tvName;

  private RoomCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCourseRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlCourseRoot = rlCourseRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCourseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlCourseRoot is the root view itself, cast instead of looked up, so both fields refer to
      // the same object. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlCourseRoot = (RelativeLayout) rootView;

      // id is first assigned here, and the only break follows this lookup, so the error message
      // always names tv_name.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RoomCourseItemBinding((RelativeLayout) rootView, rlCourseRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

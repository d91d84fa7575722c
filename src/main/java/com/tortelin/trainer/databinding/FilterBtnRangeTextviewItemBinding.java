/*
 * Binds a LinearLayout item with a BtnCheckBox, a separator view and start and end TextViews that
 * show a range rather than take input. inflate builds the layout and routes the root to bind. bind
 * resolves bcb_1, line, tv_end and tv_start in that order. The first missing view makes bind throw
 * a NullPointerException with that id's resource name, so any instance it returns has all four
 * children.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.BtnCheckBox;

public final class FilterBtnRangeTextviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BtnCheckBox bcb1;

  /**
   * Any View type is accepted under this id, since the field is not narrowed further.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  /**
   * Stores the references without checking them; bind has already ensured each is non-null.
   */
  private FilterBtnRangeTextviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull BtnCheckBox bcb1, @NonNull View line, @NonNull TextView tvEnd,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.bcb1 = bcb1;
    this.line = line;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBtnRangeTextviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBtnRangeTextviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root fitting layout params while leaving it unattached, so bind
    // gets the item root itself.
    View root = inflater.inflate(R.layout.filter_btn_range_textview_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBtnRangeTextviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bcb_1;
      BtnCheckBox bcb1 = rootView.findViewById(id);
      if (bcb1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException after
      // the lookups succeed.
      return new FilterBtnRangeTextviewItemBinding((LinearLayout) rootView, bcb1, line, tvEnd,
          tvStart);
    }
    // Only the first missing id is reported; if line is absent, tv_end and tv_start are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the trainee card detail screen, a LinearLayout root with a title bar and three text views
 * for operation note, pause record and trainee protocol. inflate builds the layout and passes the
 * root to bind. bind confirms that each of the four children exists, in order, and only then calls
 * the private constructor, so an instance never holds a null view reference.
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
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityTraineeCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOperationNote;

  @NonNull
  public final TextView tvPauseRecord;

  @NonNull
  public final TextView tvTraineeProtocol;

  private ActivityTraineeCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvOperationNote,
      @NonNull TextView tvPauseRecord, @NonNull TextView tvTraineeProtocol) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvOperationNote = tvOperationNote;
    this.tvPauseRecord = tvPauseRecord;
    this.tvTraineeProtocol = tvTraineeProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraineeCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, the form used for building a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraineeCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trainee_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraineeCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // If titleBar is missing, the break leaves id as R.id.titleBar and none of the text views are
    // searched.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_operation_note;
      TextView tvOperationNote = rootView.findViewById(id);
      if (tvOperationNote == null) {
        break missingId;
      }

      id = R.id.tv_pause_record;
      TextView tvPauseRecord = rootView.findViewById(id);
      if (tvPauseRecord == null) {
        break missingId;
      }

      id = R.id.tv_trainee_protocol;
      TextView tvTraineeProtocol = rootView.findViewById(id);
      if (tvTraineeProtocol == null) {
        break missingId;
      }

      // The LinearLayout cast holds only if the view passed to bind is of that layout's root type.
      return new ActivityTraineeCardDetailBinding((LinearLayout) rootView, titleBar,
          tvOperationNote, tvPauseRecord, tvTraineeProtocol);
    }
    // getResourceName converts the numeric ID to its package-qualified name so the exception shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

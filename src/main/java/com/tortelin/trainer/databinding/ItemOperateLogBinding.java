/*
 * Holds direct references to the seven text views of the item_operate_log layout, so a caller can
 * fill one row without repeated view lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds every child by ID, then either returns a filled instance or throws
 * an exception naming the first child it could not find. The root and children are fixed at
 * construction and never reassigned.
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

public final class ItemOperateLogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the inflated view in bind, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvOpLog;

  @NonNull
  public final TextView tvOpName;

  @NonNull
  public final TextView tvOpUsername;

  @NonNull
  public final TextView tvRemainAmount;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null value for
   * every argument.
   */
  private ItemOperateLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvChangeAmount, @NonNull TextView tvOpLog, @NonNull TextView tvOpName,
      @NonNull TextView tvOpUsername, @NonNull TextView tvRemainAmount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvChangeAmount = tvChangeAmount;
    this.tvOpLog = tvOpLog;
    this.tvOpName = tvOpName;
    this.tvOpUsername = tvOpUsername;
    this.tvRemainAmount = tvRemainAmount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperateLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperateLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attach is
    // always false. Attaching separately means bind receives this layout's own root, not the
    // parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_operate_log, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperateLogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a failed lookup breaks out with id still set, for
    // the error message below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view; if tv_op_log and tv_time
      // are both absent, only tv_op_log is reported.
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_change_amount;
      TextView tvChangeAmount = rootView.findViewById(id);
      if (tvChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_op_log;
      TextView tvOpLog = rootView.findViewById(id);
      if (tvOpLog == null) {
        break missingId;
      }

      id = R.id.tv_op_name;
      TextView tvOpName = rootView.findViewById(id);
      if (tvOpName == null) {
        break missingId;
      }

      id = R.id.tv_op_username;
      TextView tvOpUsername = rootView.findViewById(id);
      if (tvOpUsername == null) {
        break missingId;
      }

      id = R.id.tv_remain_amount;
      TextView tvRemainAmount = rootView.findViewById(id);
      if (tvRemainAmount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemOperateLogBinding((LinearLayout) rootView, tvAmount, tvChangeAmount, tvOpLog,
          tvOpName, tvOpUsername, tvRemainAmount, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

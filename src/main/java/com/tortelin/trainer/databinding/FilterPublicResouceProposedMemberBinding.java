/*
 * Binds the filter_public_resouce_proposed_member layout to an object holding its RelativeLayout
 * root and thirteen required child views. Either inflate creates the hierarchy from that layout
 * and delegates to bind, or a caller passes an existing hierarchy to bind directly. bind resolves
 * the IDs in a fixed order and throws at the first one it cannot find, naming it, so a returned
 * object always has every field set.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.BtnEditText;
import com.tortelin.trainer.widget.BtnRangeEditText;
import com.tortelin.trainer.widget.TitleBar;

/**
 * Has no setters or mutable state: the views are fixed at construction and the object only holds
 * them.
 */
public final class FilterPublicResouceProposedMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BtnEditText betRemindDate;

  @NonNull
  public final BtnEditText betTraineeStatus;

  @NonNull
  public final BtnEditText betTried;

  @NonNull
  public final BtnRangeEditText bretJoinDate;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText edtSearchName;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llSearchName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvSearchName;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found.
   */
  private FilterPublicResouceProposedMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull BtnEditText betRemindDate, @NonNull BtnEditText betTraineeStatus,
      @NonNull BtnEditText betTried, @NonNull BtnRangeEditText bretJoinDate,
      @NonNull Button btnComplete, @NonNull Button btnReset, @NonNull EditText edtSearchName,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llSearchName, @NonNull TitleBar titleBar, @NonNull TextView tvCard,
      @NonNull TextView tvSearchName) {
    this.rootView = rootView;
    this.betRemindDate = betRemindDate;
    this.betTraineeStatus = betTraineeStatus;
    this.betTried = betTried;
    this.bretJoinDate = bretJoinDate;
    this.btnComplete = btnComplete;
    this.btnReset = btnReset;
    this.edtSearchName = edtSearchName;
    this.llBottom = llBottom;
    this.llCard = llCard;
    this.llSearchName = llSearchName;
    this.titleBar = titleBar;
    this.tvCard = tvCard;
    this.tvSearchName = tvSearchName;
  }

  /**
   * Returns the same view that was passed to bind, without a new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FilterPublicResouceProposedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPublicResouceProposedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachToRoot is false, so the root gets layout
    // parameters suited to that parent without being added to it yet.
    View root = inflater.inflate(R.layout.filter_public_resouce_proposed_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, a root added just above stays attached to
    // the parent.
    return bind(root);
  }

  /**
   * Each found view is cast to its declared type, so an ID that exists but belongs to another view
   * class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FilterPublicResouceProposedMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // The labeled block turns every failed check into a single exit. The break lands after the
    // block with id still set to the failing lookup, for example R.id.ll_card when the first eight
    // views exist and the ninth does not.
    missingId: {
      id = R.id.bet_remind_date;
      BtnEditText betRemindDate = (BtnEditText) rootView.findViewById(id);
      if (betRemindDate == null) {
        break missingId;
      }

      id = R.id.bet_trainee_status;
      BtnEditText betTraineeStatus = (BtnEditText) rootView.findViewById(id);
      if (betTraineeStatus == null) {
        break missingId;
      }

      id = R.id.bet_tried;
      BtnEditText betTried = (BtnEditText) rootView.findViewById(id);
      if (betTried == null) {
        break missingId;
      }

      id = R.id.bret_join_date;
      BtnRangeEditText bretJoinDate = (BtnRangeEditText) rootView.findViewById(id);
      if (bretJoinDate == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      Button btnComplete = (Button) rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.edt_search_name;
      EditText edtSearchName = (EditText) rootView.findViewById(id);
      if (edtSearchName == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = (LinearLayout) rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_search_name;
      LinearLayout llSearchName = (LinearLayout) rootView.findViewById(id);
      if (llSearchName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = (TextView) rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      TextView tvSearchName = (TextView) rootView.findViewById(id);
      if (tvSearchName == null) {
        break missingId;
      }

      // Reached only when none of the thirteen checks broke out of the block.
      return new FilterPublicResouceProposedMemberBinding((RelativeLayout) rootView, betRemindDate,
          betTraineeStatus, betTried, bretJoinDate, btnComplete, btnReset, edtSearchName, llBottom,
          llCard, llSearchName, titleBar, tvCard, tvSearchName);
    }
    // getResourceName maps the integer ID back to its full resource name, so for the example above
    // the message shows a name ending in id/ll_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated card_trainee_sign_item layout and exposes its seventeen child views as final
 * fields, so callers do not make their own findViewById calls. Callers either go through one of
 * the two inflate overloads, which both end in bind, or call bind on a view tree they already
 * have. bind looks up every required child by id in a fixed order and builds the object only if
 * all of them are present; otherwise it throws and names the first missing id. The object holds
 * nothing but these view references, and all of them are final.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.MyWebView;

public final class CardTraineeSignItemBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProtocolArrow;

  @NonNull
  public final ImageView ivProtocolScale;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final NestedScrollView nsvProtocol;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvClubHint;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvProtocolContent;

  @NonNull
  public final TextView tvProtocolHint;

  @NonNull
  public final TextView tvProtocolPublishDate;

  @NonNull
  public final TextView tvProtocolVersion;

  /**
   * Plain View references: nothing here goes beyond the lookup, so any view type under these ids
   * satisfies bind.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final MyWebView webview;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private CardTraineeSignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProtocolArrow, @NonNull ImageView ivProtocolScale,
      @NonNull LinearLayout llProtocol, @NonNull NestedScrollView nsvProtocol,
      @NonNull RecyclerView rv, @NonNull TextView tvClub, @NonNull TextView tvClubHint,
      @NonNull TextView tvComment, @NonNull TextView tvCommentHint,
      @NonNull TextView tvProtocolContent, @NonNull TextView tvProtocolHint,
      @NonNull TextView tvProtocolPublishDate, @NonNull TextView tvProtocolVersion,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull MyWebView webview) {
    this.rootView = rootView;
    this.ivProtocolArrow = ivProtocolArrow;
    this.ivProtocolScale = ivProtocolScale;
    this.llProtocol = llProtocol;
    this.nsvProtocol = nsvProtocol;
    this.rv = rv;
    this.tvClub = tvClub;
    this.tvClubHint = tvClubHint;
    this.tvComment = tvComment;
    this.tvCommentHint = tvCommentHint;
    this.tvProtocolContent = tvProtocolContent;
    this.tvProtocolHint = tvProtocolHint;
    this.tvProtocolPublishDate = tvProtocolPublishDate;
    this.tvProtocolVersion = tvProtocolVersion;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CardTraineeSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTraineeSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies the root's layout
    // params; attaching is done separately below so that bind still receives the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.card_trainee_sign_item, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every id looked up below, or this method
   * throws.
   */
  @NonNull
  public static CardTraineeSignItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found; reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      // id is set before each lookup so the error message can name it; lookups run in field order
      // and stop at the first miss, so if both tv_club and webview were absent, only tv_club would
      // be reported.
      id = R.id.iv_protocol_arrow;
      ImageView ivProtocolArrow = rootView.findViewById(id);
      if (ivProtocolArrow == null) {
        break missingId;
      }

      id = R.id.iv_protocol_scale;
      ImageView ivProtocolScale = rootView.findViewById(id);
      if (ivProtocolScale == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.nsv_protocol;
      NestedScrollView nsvProtocol = rootView.findViewById(id);
      if (nsvProtocol == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = rootView.findViewById(id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_club_hint;
      TextView tvClubHint = rootView.findViewById(id);
      if (tvClubHint == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = rootView.findViewById(id);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_protocol_content;
      TextView tvProtocolContent = rootView.findViewById(id);
      if (tvProtocolContent == null) {
        break missingId;
      }

      id = R.id.tv_protocol_hint;
      TextView tvProtocolHint = rootView.findViewById(id);
      if (tvProtocolHint == null) {
        break missingId;
      }

      id = R.id.tv_protocol_publish_date;
      TextView tvProtocolPublishDate = rootView.findViewById(id);
      if (tvProtocolPublishDate == null) {
        break missingId;
      }

      id = R.id.tv_protocol_version;
      TextView tvProtocolVersion = rootView.findViewById(id);
      if (tvProtocolVersion == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.webview;
      MyWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here instead of producing the missing-view error.
      return new CardTraineeSignItemBinding((ConstraintLayout) rootView, ivProtocolArrow,
          ivProtocolScale, llProtocol, nsvProtocol, rv, tvClub, tvClubHint, tvComment, tvCommentHint,
          tvProtocolContent, tvProtocolHint, tvProtocolPublishDate, tvProtocolVersion, view3, view4,
          view5, webview);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/tv_club when
    // tv_club was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

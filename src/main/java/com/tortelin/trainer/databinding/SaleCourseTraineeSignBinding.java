/*
 * Gives direct field access to the views of the sale_course_trainee_sign layout, so callers do not
 * repeat id lookups. Instances come only from inflate or bind, because the constructor is private.
 * Both inflate overloads end in bind. bind looks up every required child by id in a fixed order.
 * It either builds the binding from all of them or throws, naming the first id it could not find.
 * The fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

/**
 * The layout root must be a RelativeLayout, because bind casts rootView to that type and getRoot
 * returns it as one.
 */
public final class SaleCourseTraineeSignBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot; every public field below
   * was found under it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSellerInfo;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivClubSign;

  @NonNull
  public final ImageView ivTraineeSign;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreementHint;

  @NonNull
  public final TextView tvClubSign;

  @NonNull
  public final TextView tvCredentials;

  @NonNull
  public final TextView tvCredentialsHint;

  @NonNull
  public final TextView tvCredentialsType;

  @NonNull
  public final TextView tvCredentialsTypeHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvProtocolContent;

  @NonNull
  public final TextView tvProtocolPublishDate;

  @NonNull
  public final TextView tvProtocolVersion;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvSellerHint;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final TextView tvTraineeNameHint;

  @NonNull
  public final TextView tvTraineeSign;

  @NonNull
  public final TextView tvTraineeSignPhoto;

  /**
   * The view6 to view10 fields are typed only as View, so callers get just the base-class API
   * unless they cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final WebView webview;

  @NonNull
  public final WebView webviewCustom;

  private SaleCourseTraineeSignBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSellerInfo, @NonNull EmptyLayout el,
      @NonNull ImageView ivClubSign, @NonNull ImageView ivTraineeSign,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvCourse, @NonNull TitleBar titleBar,
      @NonNull TextView tvAgreementHint, @NonNull TextView tvClubSign,
      @NonNull TextView tvCredentials, @NonNull TextView tvCredentialsHint,
      @NonNull TextView tvCredentialsType, @NonNull TextView tvCredentialsTypeHint,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneHint,
      @NonNull TextView tvProtocolContent, @NonNull TextView tvProtocolPublishDate,
      @NonNull TextView tvProtocolVersion, @NonNull TextView tvScanCode,
      @NonNull TextView tvSeller, @NonNull TextView tvSellerHint, @NonNull TextView tvTraineeName,
      @NonNull TextView tvTraineeNameHint, @NonNull TextView tvTraineeSign,
      @NonNull TextView tvTraineeSignPhoto, @NonNull View view10, @NonNull View view6,
      @NonNull View view7, @NonNull View view8, @NonNull View view9, @NonNull WebView webview,
      @NonNull WebView webviewCustom) {
    this.rootView = rootView;
    this.clSellerInfo = clSellerInfo;
    this.el = el;
    this.ivClubSign = ivClubSign;
    this.ivTraineeSign = ivTraineeSign;
    this.llBottom = llBottom;
    this.rvCourse = rvCourse;
    this.titleBar = titleBar;
    this.tvAgreementHint = tvAgreementHint;
    this.tvClubSign = tvClubSign;
    this.tvCredentials = tvCredentials;
    this.tvCredentialsHint = tvCredentialsHint;
    this.tvCredentialsType = tvCredentialsType;
    this.tvCredentialsTypeHint = tvCredentialsTypeHint;
    this.tvPhone = tvPhone;
    this.tvPhoneHint = tvPhoneHint;
    this.tvProtocolContent = tvProtocolContent;
    this.tvProtocolPublishDate = tvProtocolPublishDate;
    this.tvProtocolVersion = tvProtocolVersion;
    this.tvScanCode = tvScanCode;
    this.tvSeller = tvSeller;
    this.tvSellerHint = tvSellerHint;
    this.tvTraineeName = tvTraineeName;
    this.tvTraineeNameHint = tvTraineeNameHint;
    this.tvTraineeSign = tvTraineeSign;
    this.tvTraineeSignPhoto = tvTraineeSignPhoto;
    this.view10 = view10;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.webview = webview;
    this.webviewCustom = webviewCustom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SaleCourseTraineeSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must place it in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; when it is true, addView is called on
   * it.
   */
  @NonNull
  public static SaleCourseTraineeSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters that suit
    // that parent while leaving the view detached. The returned view is therefore the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.sale_course_trainee_sign, parent, false);
    // Attaching by hand after inflation means bind always receives the layout root, whichever way
    // the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing id, so inflate either returns a fully populated binding or throws
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static SaleCourseTraineeSignBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Each findViewById searches rootView and its descendants. The lookups stop at the first miss,
    // so when several ids are absent only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.cl_seller_info;
      // The generic result is cast to the declared type, so a view under this id of an unrelated
      // class throws ClassCastException here instead of yielding null.
      ConstraintLayout clSellerInfo = rootView.findViewById(id);
      if (clSellerInfo == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      // Example: if cl_seller_info and el are found but iv_club_sign is absent, id holds
      // R.id.iv_club_sign at the break and the exception names it; none of the later ids are
      // searched.
      id = R.id.iv_club_sign;
      ImageView ivClubSign = rootView.findViewById(id);
      if (ivClubSign == null) {
        break missingId;
      }

      id = R.id.iv_trainee_sign;
      ImageView ivTraineeSign = rootView.findViewById(id);
      if (ivTraineeSign == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement_hint;
      TextView tvAgreementHint = rootView.findViewById(id);
      if (tvAgreementHint == null) {
        break missingId;
      }

      id = R.id.tv_club_sign;
      TextView tvClubSign = rootView.findViewById(id);
      if (tvClubSign == null) {
        break missingId;
      }

      id = R.id.tv_credentials;
      TextView tvCredentials = rootView.findViewById(id);
      if (tvCredentials == null) {
        break missingId;
      }

      id = R.id.tv_credentials_hint;
      TextView tvCredentialsHint = rootView.findViewById(id);
      if (tvCredentialsHint == null) {
        break missingId;
      }

      id = R.id.tv_credentials_type;
      TextView tvCredentialsType = rootView.findViewById(id);
      if (tvCredentialsType == null) {
        break missingId;
      }

      id = R.id.tv_credentials_type_hint;
      TextView tvCredentialsTypeHint = rootView.findViewById(id);
      if (tvCredentialsTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = rootView.findViewById(id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_protocol_content;
      TextView tvProtocolContent = rootView.findViewById(id);
      if (tvProtocolContent == null) {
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

      id = R.id.tv_scan_code;
      TextView tvScanCode = rootView.findViewById(id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = rootView.findViewById(id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tv_seller_hint;
      TextView tvSellerHint = rootView.findViewById(id);
      if (tvSellerHint == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name_hint;
      TextView tvTraineeNameHint = rootView.findViewById(id);
      if (tvTraineeNameHint == null) {
        break missingId;
      }

      id = R.id.tv_trainee_sign;
      TextView tvTraineeSign = rootView.findViewById(id);
      if (tvTraineeSign == null) {
        break missingId;
      }

      id = R.id.tv_trainee_sign_photo;
      TextView tvTraineeSignPhoto = rootView.findViewById(id);
      if (tvTraineeSignPhoto == null) {
        break missingId;
      }

      // The plain View ids are checked in the order view10, view6, view7, view8, view9; that order
      // decides which one is reported when several are missing.
      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Last of the 32 child lookups; reaching the return means every one of them succeeded.
      id = R.id.webview_custom;
      WebView webviewCustom = rootView.findViewById(id);
      if (webviewCustom == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a wrong root type surfaces only when
      // every child id was found.
      return new SaleCourseTraineeSignBinding((RelativeLayout) rootView, clSellerInfo, el, ivClubSign,
          ivTraineeSign, llBottom, rvCourse, titleBar, tvAgreementHint, tvClubSign, tvCredentials,
          tvCredentialsHint, tvCredentialsType, tvCredentialsTypeHint, tvPhone, tvPhoneHint,
          tvProtocolContent, tvProtocolPublishDate, tvProtocolVersion, tvScanCode, tvSeller,
          tvSellerHint, tvTraineeName, tvTraineeNameHint, tvTraineeSign, tvTraineeSignPhoto, view10,
          view6, view7, view8, view9, webview, webviewCustom);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message shows the id as named in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view thus fails at bind time, not later when a null field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_apply_membership_trainee_sign layout so
 * callers can use them without their own lookups. Callers get an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind on a root
 * they already hold. bind resolves 52 child views by id, stops at the first one it cannot find and
 * throws, and otherwise passes them all to the private constructor. The resulting object does not
 * change after creation: every reference is final, and getRoot exposes the RelativeLayout root for
 * the caller to place on screen.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityApplyMembershipTraineeSignBinding implements ViewBinding {
  /**
   * Layout root: the same View that was passed to bind and cast there to RelativeLayout. It is
   * private and read through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.iv_club_sign, and the next field to R.id.iv_trainee_sign. Both ids must exist
   * under the root or bind throws before any field is set.
   */
  @NonNull
  public final ImageView ivClubSign;

  @NonNull
  public final ImageView ivTraineeSign;

  /**
   * Bound to R.id.ll_bottom, and the next field to R.id.ll_num.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNum;

  /**
   * Typed as the app's TitleBar widget, so the view with id title_bar must be that class or a
   * subclass. Any other view type fails at the cast in bind.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * As bind shows, each TextView field from here to tvTraineeSignPhoto maps to the R.id entry with
   * the same words in snake case. For example, tvOpenCardDateHint maps to tv_open_card_date_hint.
   */
  @NonNull
  public final TextView tvAgreementHint;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountHint;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNameHint;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvClubHint;

  @NonNull
  public final TextView tvClubSign;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvCredentials;

  @NonNull
  public final TextView tvCredentialsHint;

  @NonNull
  public final TextView tvCredentialsType;

  @NonNull
  public final TextView tvCredentialsTypeHint;

  @NonNull
  public final TextView tvDayHint;

  @NonNull
  public final TextView tvExpireDay;

  @NonNull
  public final TextView tvGiveNum;

  @NonNull
  public final TextView tvGiveNumHint;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumHint;

  @NonNull
  public final TextView tvOpenCardDate;

  @NonNull
  public final TextView tvOpenCardDateHint;

  @NonNull
  public final TextView tvOpenCardMethod;

  @NonNull
  public final TextView tvOpenCardMethodHint;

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
  public final TextView tvStandardPrice;

  @NonNull
  public final TextView tvStandardPriceHint;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final TextView tvTraineeNameHint;

  @NonNull
  public final TextView tvTraineeSign;

  @NonNull
  public final TextView tvTraineeSignPhoto;

  /**
   * The eight viewN fields are typed as plain View, so bind accepts a view of any class that
   * carries those ids.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Bound to R.id.webview. It is the last of the 52 lookups in bind, so it is checked only after
   * all the others have been found.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor only stores references and does no lookup or checking of its own.
   */
  private ActivityApplyMembershipTraineeSignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClubSign, @NonNull ImageView ivTraineeSign,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llNum, @NonNull TitleBar titleBar,
      @NonNull TextView tvAgreementHint, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountHint, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNameHint, @NonNull TextView tvClub, @NonNull TextView tvClubHint,
      @NonNull TextView tvClubSign, @NonNull TextView tvComment, @NonNull TextView tvCommentHint,
      @NonNull TextView tvCredentials, @NonNull TextView tvCredentialsHint,
      @NonNull TextView tvCredentialsType, @NonNull TextView tvCredentialsTypeHint,
      @NonNull TextView tvDayHint, @NonNull TextView tvExpireDay, @NonNull TextView tvGiveNum,
      @NonNull TextView tvGiveNumHint, @NonNull TextView tvNum, @NonNull TextView tvNumHint,
      @NonNull TextView tvOpenCardDate, @NonNull TextView tvOpenCardDateHint,
      @NonNull TextView tvOpenCardMethod, @NonNull TextView tvOpenCardMethodHint,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneHint,
      @NonNull TextView tvProtocolContent, @NonNull TextView tvProtocolPublishDate,
      @NonNull TextView tvProtocolVersion, @NonNull TextView tvScanCode,
      @NonNull TextView tvSeller, @NonNull TextView tvSellerHint,
      @NonNull TextView tvStandardPrice, @NonNull TextView tvStandardPriceHint,
      @NonNull TextView tvTraineeName, @NonNull TextView tvTraineeNameHint,
      @NonNull TextView tvTraineeSign, @NonNull TextView tvTraineeSignPhoto,
      @NonNull View view10, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8, @NonNull View view9,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivClubSign = ivClubSign;
    this.ivTraineeSign = ivTraineeSign;
    this.llBottom = llBottom;
    this.llNum = llNum;
    this.titleBar = titleBar;
    this.tvAgreementHint = tvAgreementHint;
    this.tvAmount = tvAmount;
    this.tvAmountHint = tvAmountHint;
    this.tvCardName = tvCardName;
    this.tvCardNameHint = tvCardNameHint;
    this.tvClub = tvClub;
    this.tvClubHint = tvClubHint;
    this.tvClubSign = tvClubSign;
    this.tvComment = tvComment;
    this.tvCommentHint = tvCommentHint;
    this.tvCredentials = tvCredentials;
    this.tvCredentialsHint = tvCredentialsHint;
    this.tvCredentialsType = tvCredentialsType;
    this.tvCredentialsTypeHint = tvCredentialsTypeHint;
    this.tvDayHint = tvDayHint;
    this.tvExpireDay = tvExpireDay;
    this.tvGiveNum = tvGiveNum;
    this.tvGiveNumHint = tvGiveNumHint;
    this.tvNum = tvNum;
    this.tvNumHint = tvNumHint;
    this.tvOpenCardDate = tvOpenCardDate;
    this.tvOpenCardDateHint = tvOpenCardDateHint;
    this.tvOpenCardMethod = tvOpenCardMethod;
    this.tvOpenCardMethodHint = tvOpenCardMethodHint;
    this.tvPhone = tvPhone;
    this.tvPhoneHint = tvPhoneHint;
    this.tvProtocolContent = tvProtocolContent;
    this.tvProtocolPublishDate = tvProtocolPublishDate;
    this.tvProtocolVersion = tvProtocolVersion;
    this.tvScanCode = tvScanCode;
    this.tvSeller = tvSeller;
    this.tvSellerHint = tvSellerHint;
    this.tvStandardPrice = tvStandardPrice;
    this.tvStandardPriceHint = tvStandardPriceHint;
    this.tvTraineeName = tvTraineeName;
    this.tvTraineeNameHint = tvTraineeNameHint;
    this.tvTraineeSign = tvTraineeSign;
    this.tvTraineeSignPhoto = tvTraineeSignPhoto;
    this.view10 = view10;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.webview = webview;
  }

  /**
   * Returns the RelativeLayout root, narrowing the View return type of ViewBinding.getRoot so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not turn
   * the root's layout_ attributes from the XML into LayoutParams, so whoever adds the root later
   * must supply them.
   */
  @NonNull
  public static ActivityApplyMembershipTraineeSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than the parent. A non-null parent still gives the root matching LayoutParams, and
   * attaching is then done by hand. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityApplyMembershipTraineeSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_membership_trainee_sign, parent, false);
    if (attachToParent) {
      // Adding after inflating gives the same tree as attaching during inflation, but keeps root
      // pointing at the layout root that bind needs.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Use this when the view tree already exists. rootView must be a RelativeLayout and must contain
   * every id; lookups search its whole subtree, not just its direct children.
   */
  @NonNull
  public static ActivityApplyMembershipTraineeSignBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    // break missingId jumps over the return below to the code after the block, where id still
    // holds the last id tried. The only other way out of the block is that return.
    missingId: {
      id = R.id.iv_club_sign;
      // findViewById is generic, so this assignment casts its result. A view with this id but of
      // another class throws ClassCastException here instead of being reported as missing.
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

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      // TitleBar is checked by the same unchecked cast, so a layout that uses a different view
      // class for title_bar fails here with ClassCastException.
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

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_hint;
      TextView tvAmountHint = rootView.findViewById(id);
      if (tvAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_name_hint;
      TextView tvCardNameHint = rootView.findViewById(id);
      if (tvCardNameHint == null) {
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

      id = R.id.tv_club_sign;
      TextView tvClubSign = rootView.findViewById(id);
      if (tvClubSign == null) {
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

      id = R.id.tv_day_hint;
      TextView tvDayHint = rootView.findViewById(id);
      if (tvDayHint == null) {
        break missingId;
      }

      id = R.id.tv_expire_day;
      TextView tvExpireDay = rootView.findViewById(id);
      if (tvExpireDay == null) {
        break missingId;
      }

      id = R.id.tv_give_num;
      TextView tvGiveNum = rootView.findViewById(id);
      if (tvGiveNum == null) {
        break missingId;
      }

      id = R.id.tv_give_num_hint;
      TextView tvGiveNumHint = rootView.findViewById(id);
      if (tvGiveNumHint == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_hint;
      TextView tvNumHint = rootView.findViewById(id);
      if (tvNumHint == null) {
        break missingId;
      }

      id = R.id.tv_open_card_date;
      TextView tvOpenCardDate = rootView.findViewById(id);
      if (tvOpenCardDate == null) {
        break missingId;
      }

      id = R.id.tv_open_card_date_hint;
      TextView tvOpenCardDateHint = rootView.findViewById(id);
      if (tvOpenCardDateHint == null) {
        break missingId;
      }

      id = R.id.tv_open_card_method;
      TextView tvOpenCardMethod = rootView.findViewById(id);
      if (tvOpenCardMethod == null) {
        break missingId;
      }

      id = R.id.tv_open_card_method_hint;
      TextView tvOpenCardMethodHint = rootView.findViewById(id);
      if (tvOpenCardMethodHint == null) {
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

      id = R.id.tv_standard_price;
      TextView tvStandardPrice = rootView.findViewById(id);
      if (tvStandardPrice == null) {
        break missingId;
      }

      id = R.id.tv_standard_price_hint;
      TextView tvStandardPriceHint = rootView.findViewById(id);
      if (tvStandardPriceHint == null) {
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

      // view10 is tried before view3, so if both are absent the exception names view10.
      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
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

      // Final lookup. Reaching the return below means all 52 ids resolved to non-null views.
      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all lookups pass. A root of
      // another type therefore fails with ClassCastException rather than a missing-view error,
      // even when every child exists.
      return new ActivityApplyMembershipTraineeSignBinding((RelativeLayout) rootView, ivClubSign,
          ivTraineeSign, llBottom, llNum, titleBar, tvAgreementHint, tvAmount, tvAmountHint,
          tvCardName, tvCardNameHint, tvClub, tvClubHint, tvClubSign, tvComment, tvCommentHint,
          tvCredentials, tvCredentialsHint, tvCredentialsType, tvCredentialsTypeHint, tvDayHint,
          tvExpireDay, tvGiveNum, tvGiveNumHint, tvNum, tvNumHint, tvOpenCardDate,
          tvOpenCardDateHint, tvOpenCardMethod, tvOpenCardMethodHint, tvPhone, tvPhoneHint,
          tvProtocolContent, tvProtocolPublishDate, tvProtocolVersion, tvScanCode, tvSeller,
          tvSellerHint, tvStandardPrice, tvStandardPriceHint, tvTraineeName, tvTraineeNameHint,
          tvTraineeSign, tvTraineeSignPhoto, view10, view3, view4, view5, view6, view7, view8, view9,
          webview);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in id/tv_phone when that view was the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so a layout that does not match
    // this class fails at bind time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the sixteen views of the activity_setting layout, whose root is
 * a LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves each id beneath the root in a fixed order and stops at the first one not found,
 * throwing a NullPointerException that names it. Only a fully resolved set of views reaches the
 * private constructor, so every public field is safe to use without null checks once a binding
 * exists.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivLoginProtectStatus;

  @NonNull
  public final LinearLayout llLoginProtectStatus;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlCheckVersion;

  @NonNull
  public final RelativeLayout rlQuitCenter;

  @NonNull
  public final RelativeLayout rlScheduleSetting;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * Uses the platform android.widget.Switch, so the view carrying switch_login_protect must be
   * that class or a subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final Switch switchLoginProtect;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCloseAccount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLoginProtectStatus;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes seventeen arguments: the root, then the sixteen views in the order bind finds them.
   * Several share the TextView, ImageView or RelativeLayout types, so misordered arguments would
   * still compile.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView4,
      @NonNull ImageView imageView6, @NonNull ImageView ivLoginProtectStatus,
      @NonNull LinearLayout llLoginProtectStatus, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlCheckVersion, @NonNull RelativeLayout rlQuitCenter,
      @NonNull RelativeLayout rlScheduleSetting, @NonNull RelativeLayout rlUserInfo,
      @NonNull Switch switchLoginProtect, @NonNull TitleBar titleBar,
      @NonNull TextView tvCloseAccount, @NonNull TextView tvDesc,
      @NonNull TextView tvLoginProtectStatus, @NonNull TextView tvLogout,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.ivLoginProtectStatus = ivLoginProtectStatus;
    this.llLoginProtectStatus = llLoginProtectStatus;
    this.rlAbout = rlAbout;
    this.rlCheckVersion = rlCheckVersion;
    this.rlQuitCenter = rlQuitCenter;
    this.rlScheduleSetting = rlScheduleSetting;
    this.rlUserInfo = rlUserInfo;
    this.switchLoginProtect = switchLoginProtect;
    this.titleBar = titleBar;
    this.tvCloseAccount = tvCloseAccount;
    this.tvDesc = tvDesc;
    this.tvLoginProtectStatus = tvLoginProtectStatus;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows the return type to LinearLayout, so callers can reach LinearLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not converted into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the layout root, not the parent, as bind
    // requires. Attaching afterwards with addView requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so a break from any step leaves the id of exactly
    // the view that failed. Example: if only tv_version, the last lookup, is absent, all fifteen
    // earlier lookups run first and the throw names tv_version.
    missingId: {
      id = R.id.imageView4;
      // Searches rootView and its descendants only, so ids such as imageView4 or tv_desc that
      // other layouts also use are resolved within this tree alone.
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_login_protect_status;
      ImageView ivLoginProtectStatus = rootView.findViewById(id);
      if (ivLoginProtectStatus == null) {
        break missingId;
      }

      id = R.id.ll_login_protect_status;
      LinearLayout llLoginProtectStatus = rootView.findViewById(id);
      if (llLoginProtectStatus == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_check_version;
      RelativeLayout rlCheckVersion = rootView.findViewById(id);
      if (rlCheckVersion == null) {
        break missingId;
      }

      id = R.id.rl_quit_center;
      RelativeLayout rlQuitCenter = rootView.findViewById(id);
      if (rlQuitCenter == null) {
        break missingId;
      }

      id = R.id.rl_schedule_setting;
      RelativeLayout rlScheduleSetting = rootView.findViewById(id);
      if (rlScheduleSetting == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.switch_login_protect;
      Switch switchLoginProtect = rootView.findViewById(id);
      if (switchLoginProtect == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_close_account;
      TextView tvCloseAccount = rootView.findViewById(id);
      if (tvCloseAccount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_protect_status;
      TextView tvLoginProtectStatus = rootView.findViewById(id);
      if (tvLoginProtectStatus == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, imageView4, imageView6,
          ivLoginProtectStatus, llLoginProtectStatus, rlAbout, rlCheckVersion, rlQuitCenter,
          rlScheduleSetting, rlUserInfo, switchLoginProtect, titleBar, tvCloseAccount, tvDesc,
          tvLoginProtectStatus, tvLogout, tvVersion);
    }
    // Converts the numeric id into its resource name so the exception identifies the view. The
    // local missingId does not conflict with the label, since labels use a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_apply_membership_step_1 layout to typed, final fields, so
 * callers can reach them without doing their own lookups. Callers get an instance through inflate,
 * which builds the layout and passes its root to bind, or by calling bind directly on a view tree
 * that is already inflated. bind looks up twenty-four views by ID in a fixed order. Only when
 * every one is found does it hand them to the private constructor, together with the root cast to
 * RelativeLayout. The first absent view stops the lookups and ends in a NullPointerException that
 * names that ID.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityApplyMembershipStep1Binding implements ViewBinding {
  /**
   * Root of the bound layout, exposed only through getRoot. bind fills it by casting the view it
   * was given, so that view must itself be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, so a binding keeps pointing
   * at the views found when bind ran. A newly inflated layout needs a new binding.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivIdPhoto;

  @NonNull
  public final ImageTextView ivPhoto;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlIdNumber;

  @NonNull
  public final RelativeLayout rlIdPhoto;

  @NonNull
  public final RelativeLayout rlIdType;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so bind is the only way to create an instance; bind has already checked every
   * argument against null before calling it.
   */
  private ActivityApplyMembershipStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull ImageView ivIdPhoto, @NonNull ImageTextView ivPhoto,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlIdNumber,
      @NonNull RelativeLayout rlIdPhoto, @NonNull RelativeLayout rlIdType,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlPhoto, @NonNull RelativeLayout rlSex,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddress, @NonNull TextView tvAddressHint,
      @NonNull TextView tvBirthday, @NonNull TextView tvComment, @NonNull TextView tvCommentHint,
      @NonNull TextView tvIdNumber, @NonNull TextView tvIdType, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivIdPhoto = ivIdPhoto;
    this.ivPhoto = ivPhoto;
    this.rlAddress = rlAddress;
    this.rlBirthday = rlBirthday;
    this.rlComment = rlComment;
    this.rlIdNumber = rlIdNumber;
    this.rlIdPhoto = rlIdPhoto;
    this.rlIdType = rlIdType;
    this.rlName = rlName;
    this.rlPhone = rlPhone;
    this.rlPhoto = rlPhoto;
    this.rlSex = rlSex;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvAddressHint = tvAddressHint;
    this.tvBirthday = tvBirthday;
    this.tvComment = tvComment;
    this.tvCommentHint = tvCommentHint;
    this.tvIdNumber = tvIdNumber;
    this.tvIdType = tvIdType;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  /**
   * Returns the same view that was passed to bind. For the inflate methods this is the top view of
   * the layout, not the parent, so it is the view to display or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes in the XML have no parent to be
   * resolved against, and the view is left unattached.
   */
  @NonNull
  public static ActivityApplyMembershipStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyMembershipStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while still returning the layout's own root. With true it would return parent, and
    // bind would then search from parent instead.
    View root = inflater.inflate(R.layout.activity_apply_membership_step_1, parent, false);
    // Attachment happens here instead. parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes only once the layout is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyMembershipStep1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The checks run in field order, so when several views are missing only the first in this
    // order is reported. With btn_next and tv_sex both absent, the message names btn_next.
    missingId: {
      id = R.id.btn_next;
      // findViewById searches rootView and its descendants and is generic, so the result is
      // assigned to Button without an explicit cast. A view of another class under this ID fails
      // here with ClassCastException.
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_id_photo;
      ImageView ivIdPhoto = rootView.findViewById(id);
      if (ivIdPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageTextView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = rootView.findViewById(id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_id_number;
      RelativeLayout rlIdNumber = rootView.findViewById(id);
      if (rlIdNumber == null) {
        break missingId;
      }

      id = R.id.rl_id_photo;
      RelativeLayout rlIdPhoto = rootView.findViewById(id);
      if (rlIdPhoto == null) {
        break missingId;
      }

      id = R.id.rl_id_type;
      RelativeLayout rlIdType = rootView.findViewById(id);
      if (rlIdType == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = rootView.findViewById(id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_hint;
      TextView tvAddressHint = rootView.findViewById(id);
      if (tvAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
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

      id = R.id.tv_id_number;
      TextView tvIdNumber = rootView.findViewById(id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      TextView tvIdType = rootView.findViewById(id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Last check; getting past it means all twenty-four views exist.
      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root itself is never looked up by ID,
      // only cast, so a root that is not a RelativeLayout throws ClassCastException here rather
      // than the missing-view error.
      return new ActivityApplyMembershipStep1Binding((RelativeLayout) rootView, btnNext, ivIdPhoto,
          ivPhoto, rlAddress, rlBirthday, rlComment, rlIdNumber, rlIdPhoto, rlIdType, rlName,
          rlPhone, rlPhoto, rlSex, titleBar, tvAddress, tvAddressHint, tvBirthday, tvComment,
          tvCommentHint, tvIdNumber, tvIdType, tvName, tvPhone, tvSex);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers get either every view or an exception, never
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

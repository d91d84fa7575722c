/*
 * Looks up and holds typed references to the views of the activity_register_2 layout so callers
 * can use them without their own findViewById calls. Both inflate overloads create the layout and
 * pass its root to bind. bind searches for every required ID in a fixed order and either builds
 * the object through the private constructor or throws, naming the first ID it could not find. The
 * instance stores only the references it was given, so it reflects whatever view tree it was bound
 * to.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;

public final class ActivityRegister2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is private and is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once construction finishes, because bind throws before reaching
   * the constructor if any lookup returns null. The fields are final, so they keep the views found
   * at bind time even if the tree changes later.
   */
  @NonNull
  public final LinearLayout phoneLoginForm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageTextView rivHead;

  @NonNull
  public final ImageTextView rivPersonalPortrait;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlDesc;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlPersonalPortrait;

  /**
   * Unlike the other rl fields, this one is typed LinearLayout. The declared type must match the
   * view class in the layout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPicture;

  @NonNull
  public final RelativeLayout rlQual;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTraineeNameHint;

  @NonNull
  public final TextView tvTrainerName;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only bind calls this constructor, after all lookups have succeeded. Arguments are matched by
   * position and many share a type, so swapping two TextView arguments would still compile but
   * would wire the wrong views.
   */
  private ActivityRegister2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout phoneLoginForm, @NonNull RecyclerView recyclerView,
      @NonNull ImageTextView rivHead, @NonNull ImageTextView rivPersonalPortrait,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlDesc,
      @NonNull RelativeLayout rlGender, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlPersonalPortrait,
      @NonNull LinearLayout rlPicture, @NonNull RelativeLayout rlQual,
      @NonNull RelativeLayout rlWeight, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TitleBar titleBar, @NonNull TextView tvBirthday,
      @NonNull TextView tvDesc, @NonNull TextView tvHeight, @NonNull TextView tvNickname,
      @NonNull TextView tvSex, @NonNull TextView tvTraineeNameHint,
      @NonNull TextView tvTrainerName, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.phoneLoginForm = phoneLoginForm;
    this.recyclerView = recyclerView;
    this.rivHead = rivHead;
    this.rivPersonalPortrait = rivPersonalPortrait;
    this.rlBirthday = rlBirthday;
    this.rlDesc = rlDesc;
    this.rlGender = rlGender;
    this.rlHead = rlHead;
    this.rlHeight = rlHeight;
    this.rlName = rlName;
    this.rlNickname = rlNickname;
    this.rlPersonalPortrait = rlPersonalPortrait;
    this.rlPicture = rlPicture;
    this.rlQual = rlQual;
    this.rlWeight = rlWeight;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvDesc = tvDesc;
    this.tvHeight = tvHeight;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvTraineeNameHint = tvTraineeNameHint;
    this.tvTrainerName = tvTrainerName;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; this is the view to hand to the window or to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // it while attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_register_2, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegister2Binding bind(@NonNull View rootView) {
    // Always holds the last ID tried, so when a lookup breaks out of the block it identifies the
    // view that was missing.
    int id;
    // A break jumps past the return to the throw below; the only way to leave the block normally
    // is the return at its end.
    missingId: {
      // For example, if phone_login_form is found but recyclerView is not, id equals
      // R.id.recyclerView at the break, the error names that ID, and the later lookups never run.
      id = R.id.phone_login_form;
      // findViewById searches rootView and all of its descendants and returns null when no match
      // exists. If the match is a different class, the assignment throws ClassCastException
      // instead of breaking out.
      LinearLayout phoneLoginForm = rootView.findViewById(id);
      if (phoneLoginForm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageTextView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.riv_personal_portrait;
      ImageTextView rivPersonalPortrait = rootView.findViewById(id);
      if (rivPersonalPortrait == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = rootView.findViewById(id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_desc;
      RelativeLayout rlDesc = rootView.findViewById(id);
      if (rlDesc == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = rootView.findViewById(id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = rootView.findViewById(id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = rootView.findViewById(id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_personal_portrait;
      RelativeLayout rlPersonalPortrait = rootView.findViewById(id);
      if (rlPersonalPortrait == null) {
        break missingId;
      }

      id = R.id.rl_picture;
      LinearLayout rlPicture = rootView.findViewById(id);
      if (rlPicture == null) {
        break missingId;
      }

      id = R.id.rl_qual;
      RelativeLayout rlQual = rootView.findViewById(id);
      if (rlQual == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      // textView2 through textView7 are required like the others; removing any of them from the
      // layout makes bind throw.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name_hint;
      TextView tvTraineeNameHint = rootView.findViewById(id);
      if (tvTraineeNameHint == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new ActivityRegister2Binding((LinearLayout) rootView, phoneLoginForm, recyclerView,
          rivHead, rivPersonalPortrait, rlBirthday, rlDesc, rlGender, rlHead, rlHeight, rlName,
          rlNickname, rlPersonalPortrait, rlPicture, rlQual, rlWeight, textView2, textView3,
          textView4, textView5, textView6, textView7, titleBar, tvBirthday, tvDesc, tvHeight,
          tvNickname, tvSex, tvTraineeNameHint, tvTrainerName, tvWeight);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when only tv_weight is absent, the message ends in id/tv_weight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

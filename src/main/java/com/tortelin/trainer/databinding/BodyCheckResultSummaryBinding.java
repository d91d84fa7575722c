/*
 * Binds the body_check_result_summary layout: it either inflates that layout or takes a view that
 * is already inflated, and looks up twenty-three child views by ID into public final fields. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so any
 * instance that is returned holds every one of those views as non-null. The root must be a
 * NestedScrollView. If the layout lacks any listed ID, bind throws instead of returning a partial
 * binding.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class BodyCheckResultSummaryBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBodyFat;

  @NonNull
  public final ImageView ivInbody;

  @NonNull
  public final LinearLayout llInbody;

  @NonNull
  public final RelativeLayout rlBmi;

  @NonNull
  public final RelativeLayout rlBodyFatRate;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final RelativeLayout rlWhr;

  @NonNull
  public final RecyclerView rvBase;

  @NonNull
  public final RecyclerView rvBodyCompositionPhoto;

  @NonNull
  public final RecyclerView rvStandard;

  @NonNull
  public final TextView tvAllData;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvBmiDesc;

  @NonNull
  public final TextView tvBodyCheckType;

  @NonNull
  public final TextView tvBodyDesc;

  @NonNull
  public final TextView tvBodyFatRate;

  @NonNull
  public final TextView tvBodyFatRateDesc;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightDesc;

  @NonNull
  public final TextView tvWhr;

  @NonNull
  public final TextView tvWhrDesc;

  /**
   * Private, so bind is its sole caller; it stores the references without checking them because
   * bind has already rejected every null.
   */
  private BodyCheckResultSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivBodyFat, @NonNull ImageView ivInbody, @NonNull LinearLayout llInbody,
      @NonNull RelativeLayout rlBmi, @NonNull RelativeLayout rlBodyFatRate,
      @NonNull RelativeLayout rlWeight, @NonNull RelativeLayout rlWhr,
      @NonNull RecyclerView rvBase, @NonNull RecyclerView rvBodyCompositionPhoto,
      @NonNull RecyclerView rvStandard, @NonNull TextView tvAllData, @NonNull TextView tvBaseInfo,
      @NonNull TextView tvBmi, @NonNull TextView tvBmiDesc, @NonNull TextView tvBodyCheckType,
      @NonNull TextView tvBodyDesc, @NonNull TextView tvBodyFatRate,
      @NonNull TextView tvBodyFatRateDesc, @NonNull TextView tvStandard,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightDesc, @NonNull TextView tvWhr,
      @NonNull TextView tvWhrDesc) {
    this.rootView = rootView;
    this.ivBodyFat = ivBodyFat;
    this.ivInbody = ivInbody;
    this.llInbody = llInbody;
    this.rlBmi = rlBmi;
    this.rlBodyFatRate = rlBodyFatRate;
    this.rlWeight = rlWeight;
    this.rlWhr = rlWhr;
    this.rvBase = rvBase;
    this.rvBodyCompositionPhoto = rvBodyCompositionPhoto;
    this.rvStandard = rvStandard;
    this.tvAllData = tvAllData;
    this.tvBaseInfo = tvBaseInfo;
    this.tvBmi = tvBmi;
    this.tvBmiDesc = tvBmiDesc;
    this.tvBodyCheckType = tvBodyCheckType;
    this.tvBodyDesc = tvBodyDesc;
    this.tvBodyFatRate = tvBodyFatRate;
    this.tvBodyFatRateDesc = tvBodyFatRateDesc;
    this.tvStandard = tvStandard;
    this.tvWeight = tvWeight;
    this.tvWeightDesc = tvWeightDesc;
    this.tvWhr = tvWhr;
    this.tvWhrDesc = tvWhrDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same reference that bind received, so changes made through it show up in the
    // inflated hierarchy.
    return rootView;
  }

  @NonNull
  public static BodyCheckResultSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so layout_* attributes
    // on the layout's root element are dropped; use the three-argument form when the view will go
    // into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckResultSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so that inflate returns the
    // layout's own root rather than the parent; the parent is passed only so the root gets
    // matching layout params.
    View root = inflater.inflate(R.layout.body_check_result_summary, parent, false);
    // The view is added before bind runs, so a missing ID still throws after the view is already
    // in parent; attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the ID that was not
    // found; checks run in the listed order, so if both rl_bmi and tv_bmi were absent the message
    // would name rl_bmi.
    missingId: {
      id = R.id.iv_body_fat;
      // findViewById checks rootView itself and then its descendants, and returns null when
      // nothing matches; the generic result is cast on assignment, so a matching view of another
      // class throws ClassCastException rather than taking the break.
      ImageView ivBodyFat = rootView.findViewById(id);
      if (ivBodyFat == null) {
        break missingId;
      }

      id = R.id.iv_inbody;
      ImageView ivInbody = rootView.findViewById(id);
      if (ivInbody == null) {
        break missingId;
      }

      id = R.id.ll_inbody;
      LinearLayout llInbody = rootView.findViewById(id);
      if (llInbody == null) {
        break missingId;
      }

      id = R.id.rl_bmi;
      RelativeLayout rlBmi = rootView.findViewById(id);
      if (rlBmi == null) {
        break missingId;
      }

      id = R.id.rl_body_fat_rate;
      RelativeLayout rlBodyFatRate = rootView.findViewById(id);
      if (rlBodyFatRate == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.rl_whr;
      RelativeLayout rlWhr = rootView.findViewById(id);
      if (rlWhr == null) {
        break missingId;
      }

      id = R.id.rv_base;
      RecyclerView rvBase = rootView.findViewById(id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.rv_body_composition_photo;
      RecyclerView rvBodyCompositionPhoto = rootView.findViewById(id);
      if (rvBodyCompositionPhoto == null) {
        break missingId;
      }

      id = R.id.rv_standard;
      RecyclerView rvStandard = rootView.findViewById(id);
      if (rvStandard == null) {
        break missingId;
      }

      id = R.id.tv_all_data;
      TextView tvAllData = rootView.findViewById(id);
      if (tvAllData == null) {
        break missingId;
      }

      id = R.id.tv_base_info;
      TextView tvBaseInfo = rootView.findViewById(id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmi = rootView.findViewById(id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_bmi_desc;
      TextView tvBmiDesc = rootView.findViewById(id);
      if (tvBmiDesc == null) {
        break missingId;
      }

      id = R.id.tv_body_check_type;
      TextView tvBodyCheckType = rootView.findViewById(id);
      if (tvBodyCheckType == null) {
        break missingId;
      }

      id = R.id.tv_body_desc;
      TextView tvBodyDesc = rootView.findViewById(id);
      if (tvBodyDesc == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_rate;
      TextView tvBodyFatRate = rootView.findViewById(id);
      if (tvBodyFatRate == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_rate_desc;
      TextView tvBodyFatRateDesc = rootView.findViewById(id);
      if (tvBodyFatRateDesc == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_desc;
      TextView tvWeightDesc = rootView.findViewById(id);
      if (tvWeightDesc == null) {
        break missingId;
      }

      id = R.id.tv_whr;
      TextView tvWhr = rootView.findViewById(id);
      if (tvWhr == null) {
        break missingId;
      }

      id = R.id.tv_whr_desc;
      TextView tvWhrDesc = rootView.findViewById(id);
      if (tvWhrDesc == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast means bind must be given
      // the layout's NestedScrollView root, and any other root type throws ClassCastException
      // here.
      return new BodyCheckResultSummaryBinding((NestedScrollView) rootView, ivBodyFat, ivInbody,
          llInbody, rlBmi, rlBodyFatRate, rlWeight, rlWhr, rvBase, rvBodyCompositionPhoto,
          rvStandard, tvAllData, tvBaseInfo, tvBmi, tvBmiDesc, tvBodyCheckType, tvBodyDesc,
          tvBodyFatRate, tvBodyFatRateDesc, tvStandard, tvWeight, tvWeightDesc, tvWhr, tvWhrDesc);
    }
    // Reached only through a break; getResourceName turns the int into its package:type/entry
    // name, such as one ending in id/tv_whr_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks a required view, with the
    // resolved name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the body_check_measurement layout: fourteen InputView4
 * fields, one RecyclerView and two plain Views under a ScrollView root. Both inflate overloads end
 * in bind, which looks up every view once and passes them all to the private constructor. An
 * instance therefore either has every field set or is never created. Callers create one binding,
 * read its public final fields, and place getRoot() in their screen. Any absent ID stops binding
 * with a NullPointerException that names it.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.InputView4;

public final class BodyCheckMeasurementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each view field is public final and set once in the constructor, so it refers to the same view
   * object for the life of the binding.
   */
  @NonNull
  public final InputView4 ivBloodPressure;

  @NonNull
  public final InputView4 ivBpm;

  @NonNull
  public final InputView4 ivBust;

  @NonNull
  public final InputView4 ivHipline;

  @NonNull
  public final InputView4 ivLeftCalfCircumference;

  @NonNull
  public final InputView4 ivLeftThighCircumference;

  @NonNull
  public final InputView4 ivLuaCircumference;

  @NonNull
  public final InputView4 ivRightCalfCircumference;

  @NonNull
  public final InputView4 ivRightThighCircumference;

  @NonNull
  public final InputView4 ivRuaCircumference;

  @NonNull
  public final InputView4 ivShoulderCircumference;

  @NonNull
  public final InputView4 ivUnderAbdominal;

  @NonNull
  public final InputView4 ivUnderBust;

  @NonNull
  public final InputView4 ivWaistline;

  @NonNull
  public final RecyclerView rvBodyMeasurement;

  /**
   * Declared as plain View, so any view class found under this ID satisfies bind.
   */
  @NonNull
  public final View vUnderAbdominalLine;

  @NonNull
  public final View vUnderBustLine;

  /**
   * Private, so bind is the only way to create an instance; it stores its arguments unchecked and
   * relies on bind having found each one.
   */
  private BodyCheckMeasurementBinding(@NonNull ScrollView rootView,
      @NonNull InputView4 ivBloodPressure, @NonNull InputView4 ivBpm, @NonNull InputView4 ivBust,
      @NonNull InputView4 ivHipline, @NonNull InputView4 ivLeftCalfCircumference,
      @NonNull InputView4 ivLeftThighCircumference, @NonNull InputView4 ivLuaCircumference,
      @NonNull InputView4 ivRightCalfCircumference, @NonNull InputView4 ivRightThighCircumference,
      @NonNull InputView4 ivRuaCircumference, @NonNull InputView4 ivShoulderCircumference,
      @NonNull InputView4 ivUnderAbdominal, @NonNull InputView4 ivUnderBust,
      @NonNull InputView4 ivWaistline, @NonNull RecyclerView rvBodyMeasurement,
      @NonNull View vUnderAbdominalLine, @NonNull View vUnderBustLine) {
    this.rootView = rootView;
    this.ivBloodPressure = ivBloodPressure;
    this.ivBpm = ivBpm;
    this.ivBust = ivBust;
    this.ivHipline = ivHipline;
    this.ivLeftCalfCircumference = ivLeftCalfCircumference;
    this.ivLeftThighCircumference = ivLeftThighCircumference;
    this.ivLuaCircumference = ivLuaCircumference;
    this.ivRightCalfCircumference = ivRightCalfCircumference;
    this.ivRightThighCircumference = ivRightThighCircumference;
    this.ivRuaCircumference = ivRuaCircumference;
    this.ivShoulderCircumference = ivShoulderCircumference;
    this.ivUnderAbdominal = ivUnderAbdominal;
    this.ivUnderBust = ivUnderBust;
    this.ivWaistline = ivWaistline;
    this.rvBodyMeasurement = rvBodyMeasurement;
    this.vUnderAbdominalLine = vUnderAbdominalLine;
    this.vUnderBustLine = vUnderBustLine;
  }

  /**
   * Narrows ViewBinding's return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater cannot give the root layout params from a container; the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static BodyCheckMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and passes parent only so the root's layout params are
   * resolved against it, then adds the view by hand when asked; true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static BodyCheckMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.body_check_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the root is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Takes any view whose subtree holds these IDs, but casts it to ScrollView at the end, so a root
   * of another type fails with ClassCastException after every lookup succeeds.
   */
  @NonNull
  public static BodyCheckMeasurementBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block past the return to the throw below, with
    // id still holding the ID just tried. Example: if iv_bust is absent, iv_blood_pressure and
    // iv_bpm are found, id is left as R.id.iv_bust, and the message names iv_bust.
    missingId: {
      // id is set before each lookup, and this order is what makes the reported ID match the view
      // that failed; keep it when views are added or removed.
      id = R.id.iv_blood_pressure;
      InputView4 ivBloodPressure = rootView.findViewById(id);
      if (ivBloodPressure == null) {
        break missingId;
      }

      id = R.id.iv_bpm;
      InputView4 ivBpm = rootView.findViewById(id);
      if (ivBpm == null) {
        break missingId;
      }

      id = R.id.iv_bust;
      InputView4 ivBust = rootView.findViewById(id);
      if (ivBust == null) {
        break missingId;
      }

      id = R.id.iv_hipline;
      InputView4 ivHipline = rootView.findViewById(id);
      if (ivHipline == null) {
        break missingId;
      }

      id = R.id.iv_left_calf_circumference;
      InputView4 ivLeftCalfCircumference = rootView.findViewById(id);
      if (ivLeftCalfCircumference == null) {
        break missingId;
      }

      id = R.id.iv_left_thigh_circumference;
      InputView4 ivLeftThighCircumference = rootView.findViewById(id);
      if (ivLeftThighCircumference == null) {
        break missingId;
      }

      id = R.id.iv_lua_circumference;
      InputView4 ivLuaCircumference = rootView.findViewById(id);
      if (ivLuaCircumference == null) {
        break missingId;
      }

      id = R.id.iv_right_calf_circumference;
      InputView4 ivRightCalfCircumference = rootView.findViewById(id);
      if (ivRightCalfCircumference == null) {
        break missingId;
      }

      id = R.id.iv_right_thigh_circumference;
      InputView4 ivRightThighCircumference = rootView.findViewById(id);
      if (ivRightThighCircumference == null) {
        break missingId;
      }

      id = R.id.iv_rua_circumference;
      InputView4 ivRuaCircumference = rootView.findViewById(id);
      if (ivRuaCircumference == null) {
        break missingId;
      }

      id = R.id.iv_shoulder_circumference;
      InputView4 ivShoulderCircumference = rootView.findViewById(id);
      if (ivShoulderCircumference == null) {
        break missingId;
      }

      id = R.id.iv_under_abdominal;
      InputView4 ivUnderAbdominal = rootView.findViewById(id);
      if (ivUnderAbdominal == null) {
        break missingId;
      }

      id = R.id.iv_under_bust;
      InputView4 ivUnderBust = rootView.findViewById(id);
      if (ivUnderBust == null) {
        break missingId;
      }

      id = R.id.iv_waistline;
      InputView4 ivWaistline = rootView.findViewById(id);
      if (ivWaistline == null) {
        break missingId;
      }

      // findViewById takes its target type from the local variable, so a view of another class
      // under this ID fails with ClassCastException instead of the missing-view message.
      id = R.id.rv_body_measurement;
      RecyclerView rvBodyMeasurement = rootView.findViewById(id);
      if (rvBodyMeasurement == null) {
        break missingId;
      }

      id = R.id.v_under_abdominal_line;
      View vUnderAbdominalLine = rootView.findViewById(id);
      if (vUnderAbdominalLine == null) {
        break missingId;
      }

      id = R.id.v_under_bust_line;
      View vUnderBustLine = rootView.findViewById(id);
      if (vUnderBustLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; arguments go by position, and the
      // compiler would accept two InputView4 arguments in swapped order.
      return new BodyCheckMeasurementBinding((ScrollView) rootView, ivBloodPressure, ivBpm,
          ivBust, ivHipline, ivLeftCalfCircumference, ivLeftThighCircumference, ivLuaCircumference,
          ivRightCalfCircumference, ivRightThighCircumference, ivRuaCircumference,
          ivShoulderCircumference, ivUnderAbdominal, ivUnderBust, ivWaistline, rvBodyMeasurement,
          vUnderAbdominalLine, vUnderBustLine);
    }
    // Turns the numeric ID into its full resource name, e.g. "com.tortelin.trainer:id/iv_bpm", so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which its @NonNull return type rules out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects a body-measurement fragment to its already inflated layout: the constructor looks up
 * seventeen views by resource id in the supplied root view and stores them in the fragment's
 * fields, and unbind() later sets those same fields back to null. The two methods must run in that
 * order, and each instance can be unbound only once. Fourteen of the fields are InputView4
 * widgets, one is a RecyclerView and two are plain Views. Because a fragment has no window of its
 * own, the caller must pass the root view explicitly.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.InputView4;

/**
 * Holds only a reference to the fragment. The views live in the fragment's fields, which is why
 * unbind must reach through target to clear them.
 */
public class BodyMeasurementFragment_ViewBinding implements Unbinder {
    private BodyMeasurementFragment target;

    /**
     * Each lookup throws if the id is missing from the source view or the view has a different
     * type, so a layout lacking any of these ids fails here rather than later. The quoted field
     * name is used only in that error message.
     */
    @UiThread
    public BodyMeasurementFragment_ViewBinding(BodyMeasurementFragment target, View source) {
        this.target = target;

        target.ivBloodPressure = Utils.findRequiredViewAsType(source, R.id.iv_blood_pressure, "field 'ivBloodPressure'", InputView4.class);
        target.ivBust = Utils.findRequiredViewAsType(source, R.id.iv_bust, "field 'ivBust'", InputView4.class);
        target.ivWaistline = Utils.findRequiredViewAsType(source, R.id.iv_waistline, "field 'ivWaistline'", InputView4.class);
        target.ivLuaCircumference = Utils.findRequiredViewAsType(source, R.id.iv_lua_circumference, "field 'ivLuaCircumference'", InputView4.class);
        target.ivLeftThighCircumference = Utils.findRequiredViewAsType(source, R.id.iv_left_thigh_circumference, "field 'ivLeftThighCircumference'", InputView4.class);
        target.ivLeftCalfCircumference = Utils.findRequiredViewAsType(source, R.id.iv_left_calf_circumference, "field 'ivLeftCalfCircumference'", InputView4.class);
        target.ivBpm = Utils.findRequiredViewAsType(source, R.id.iv_bpm, "field 'ivBpm'", InputView4.class);
        target.ivShoulderCircumference = Utils.findRequiredViewAsType(source, R.id.iv_shoulder_circumference, "field 'ivShoulderCircumference'", InputView4.class);
        target.ivHipline = Utils.findRequiredViewAsType(source, R.id.iv_hipline, "field 'ivHipline'", InputView4.class);
        target.ivRuaCircumference = Utils.findRequiredViewAsType(source, R.id.iv_rua_circumference, "field 'ivRuaCircumference'", InputView4.class);
        target.ivRightThighCircumference = Utils.findRequiredViewAsType(source, R.id.iv_right_thigh_circumference, "field 'ivRightThighCircumference'", InputView4.class);
        target.ivRightCalfCircumference = Utils.findRequiredViewAsType(source, R.id.iv_right_calf_circumference, "field 'ivRightCalfCircumference'", InputView4.class);
        target.rvBodyMeasurement = Utils.findRequiredViewAsType(source, R.id.rv_body_measurement, "field 'rvBodyMeasurement'", RecyclerView.class);
        target.ivUnderBust = Utils.findRequiredViewAsType(source, R.id.iv_under_bust, "field 'ivUnderBust'", InputView4.class);
        // These two separator views are bound without a type check because the fragment only needs
        // them as View.
        target.vUnderBustLine = Utils.findRequiredView(source, R.id.v_under_bust_line, "field 'vUnderBustLine'");
        target.ivUnderAbdominal = Utils.findRequiredViewAsType(source, R.id.iv_under_abdominal, "field 'ivUnderAbdominal'", InputView4.class);
        target.vUnderAbdominalLine = Utils.findRequiredView(source, R.id.v_under_abdominal_line, "field 'vUnderAbdominalLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind call throw
        // instead of silently clearing a fragment twice.
        BodyMeasurementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the fragment from keeping the old view tree alive once its
        // views are gone; any field added to the constructor needs a matching line here.
        target.ivBloodPressure = null;
        target.ivBust = null;
        target.ivWaistline = null;
        target.ivLuaCircumference = null;
        target.ivLeftThighCircumference = null;
        target.ivLeftCalfCircumference = null;
        target.ivBpm = null;
        target.ivShoulderCircumference = null;
        target.ivHipline = null;
        target.ivRuaCircumference = null;
        target.ivRightThighCircumference = null;
        target.ivRightCalfCircumference = null;
        target.rvBodyMeasurement = null;
        target.ivUnderBust = null;
        target.vUnderBustLine = null;
        target.ivUnderAbdominal = null;
        target.vUnderAbdominalLine = null;
    }
}

/*
 * Shows and collects one trainee body check's measurements (blood pressure, heart rate and body
 * girths) and four body photos. The TraineeBodyCheck passed through newInstance is the shared
 * state. refreshBodyDimensionUi copies its girth into the input views and photo slots. isValid
 * checks each input and then setVal writes the inputs back into that girth. Photo slots 0 to 3
 * hold the front, left side, right side and opposite photos, and the EventBus handlers keep the
 * adapter list and the girth photo fields in step. initData runs from onCreateView after view
 * binding and registers for events; onDestroyView unbinds and unregisters.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.body.BodyImageAdapter;
import com.tortelin.trainer.base.BaseFragment2;
import com.tortelin.trainer.domain.body.BodyDimension;
import com.tortelin.trainer.domain.body.TakePhotoInfo;
import com.tortelin.trainer.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.event.DeleteImageEvent;
import com.tortelin.trainer.event.body.ChoosePhotoEvent;
import com.tortelin.trainer.event.body.ChoosePhotoResultEvent;
import com.tortelin.trainer.event.body.ModifyImageEvent;
import com.tortelin.trainer.event.body.ShowOneXProEvent;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.widget.InputView4;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyMeasurementFragment extends BaseFragment2 {

    /**
     * Grid of photo slots whose items are read by position 0 to 3 throughout the class.
     */
    @BindView(R.id.rv_body_measurement)
    RecyclerView rvBodyMeasurement;
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound views are null
     * again.
     */
    Unbinder unbinder;

    /**
     * Holds blood pressure as one "systolic/diastolic" string, which setVal splits and
     * refreshBodyDimensionUi rebuilds.
     */
    @BindView(R.id.iv_blood_pressure)
    InputView4 ivBloodPressure;
    @BindView(R.id.iv_bust)
    InputView4 ivBust;
    @BindView(R.id.iv_waistline)
    InputView4 ivWaistline;
    @BindView(R.id.iv_lua_circumference)
    InputView4 ivLuaCircumference;
    @BindView(R.id.iv_left_thigh_circumference)
    InputView4 ivLeftThighCircumference;
    @BindView(R.id.iv_left_calf_circumference)
    InputView4 ivLeftCalfCircumference;
    @BindView(R.id.iv_bpm)
    InputView4 ivBpm;
    @BindView(R.id.iv_shoulder_circumference)
    InputView4 ivShoulderCircumference;
    @BindView(R.id.iv_hipline)
    InputView4 ivHipline;
    @BindView(R.id.iv_under_bust)
    InputView4 ivUnderBust;
    /**
     * Divider hidden together with the under-bust row for men in initUI.
     */
    @BindView(R.id.v_under_bust_line)
    View vUnderBustLine;
    @BindView(R.id.iv_under_abdominal)
    InputView4 ivUnderAbdominal;
    @BindView(R.id.v_under_abdominal_line)
    View vUnderAbdominalLine;
    @BindView(R.id.iv_rua_circumference)
    InputView4 ivRuaCircumference;
    @BindView(R.id.iv_right_thigh_circumference)
    InputView4 ivRightThighCircumference;
    @BindView(R.id.iv_right_calf_circumference)
    InputView4 ivRightCalfCircumference;
    View rootView;
    /**
     * Read from the fragment arguments in initData; its girth is both the source for the views and
     * the target of setVal and the photo events.
     */
    TraineeBodyCheck traineeBodyCheck;
    /**
     * Its data list must hold at least four items, because refresh and the photo events index it
     * directly at 0 to 3.
     */
    BodyImageAdapter bodyMeasurementAdapter;

    /**
     * Merges only present values: a number is copied when non-null and a photo when non-empty. For
     * example, a source bust of null with a target bust of 90.0 leaves 90.0, and a source front
     * photo of "" does not clear the target's photo.
     */
    private void copyBodyDimensionValue(BodyDimension source, BodyDimension target) {
        if (source.getSystolicPressure() != null) {
            target.setSystolicPressure(source.getSystolicPressure());
        }
        if (source.getDiastolicPressure() != null) {
            target.setDiastolicPressure(source.getDiastolicPressure());
        }
        if (source.getBpm() != null) {
            target.setBpm(source.getBpm());
        }
        if (source.getBust() != null) {
            target.setBust(source.getBust());
        }
        if (source.getShoulder() != null) {
            target.setShoulder(source.getShoulder());
        }
        if (source.getWaistline() != null) {
            target.setWaistline(source.getWaistline());
        }
        if (source.getHipline() != null) {
            target.setHipline(source.getHipline());
        }
        if (source.getLowerBust() != null) {
            target.setLowerBust(source.getLowerBust());
        }
        if (source.getLowerAbdomen() != null) {
            target.setLowerAbdomen(source.getLowerAbdomen());
        }
        if (source.getLeftUpArmGirth() != null) {
            target.setLeftUpArmGirth(source.getLeftUpArmGirth());
        }
        if (source.getRightUpArmGirth() != null) {
            target.setRightUpArmGirth(source.getRightUpArmGirth());
        }
        if (source.getLeftThighGirth() != null) {
            target.setLeftThighGirth(source.getLeftThighGirth());
        }
        if (source.getRightThighGirth() != null) {
            target.setRightThighGirth(source.getRightThighGirth());
        }
        if (source.getLeftCalfGirth() != null) {
            target.setLeftCalfGirth(source.getLeftCalfGirth());
        }
        if (source.getRightCalfGirth() != null) {
            target.setRightCalfGirth(source.getRightCalfGirth());
        }
        if (!TextUtils.isEmpty(source.getFrontPhoto())) {
            target.setFrontPhoto(source.getFrontPhoto());
        }
        if (!TextUtils.isEmpty(source.getOppositePhoto())) {
            target.setOppositePhoto(source.getOppositePhoto());
        }
        if (!TextUtils.isEmpty(source.getLeftSidePhoto())) {
            target.setLeftSidePhoto(source.getLeftSidePhoto());
        }
        if (!TextUtils.isEmpty(source.getRightSidePhoto())) {
            target.setRightSidePhoto(source.getRightSidePhoto());
        }
    }

    /**
     * Uses the same null and empty tests as copyBodyDimensionValue, so it is true exactly when
     * that merge would change at least one field.
     */
    private boolean hasBodyDimensionValue(BodyDimension bodyDimension) {
        return bodyDimension.getSystolicPressure() != null
                || bodyDimension.getDiastolicPressure() != null
                || bodyDimension.getBpm() != null
                || bodyDimension.getBust() != null
                || bodyDimension.getShoulder() != null
                || bodyDimension.getWaistline() != null
                || bodyDimension.getHipline() != null
                || bodyDimension.getLowerBust() != null
                || bodyDimension.getLowerAbdomen() != null
                || bodyDimension.getLeftUpArmGirth() != null
                || bodyDimension.getRightUpArmGirth() != null
                || bodyDimension.getLeftThighGirth() != null
                || bodyDimension.getRightThighGirth() != null
                || bodyDimension.getLeftCalfGirth() != null
                || bodyDimension.getRightCalfGirth() != null
                || !TextUtils.isEmpty(bodyDimension.getFrontPhoto())
                || !TextUtils.isEmpty(bodyDimension.getOppositePhoto())
                || !TextUtils.isEmpty(bodyDimension.getLeftSidePhoto())
                || !TextUtils.isEmpty(bodyDimension.getRightSidePhoto());
    }

    /**
     * Men have no under-bust or under-abdominal rows, so those inputs and their dividers are
     * hidden. They stay bound and are still read by isValid, isInputEmpty and setVal. Stored
     * values are loaded into the views only when the record has an id.
     */
    private void initUI() {
        if (traineeBodyCheck.getSex() == SexEnum.Man.getIndex()) {
            ivUnderBust.setVisibility(View.GONE);
            vUnderBustLine.setVisibility(View.GONE);
            ivUnderAbdominal.setVisibility(View.GONE);
            vUnderAbdominalLine.setVisibility(View.GONE);
        }
        if (traineeBodyCheck.getId() != null) {
            refreshBodyDimensionUi();
        }
    }

    /**
     * The "traineeBodyCheck" key must match the key read in initData.
     */
    public static BodyMeasurementFragment newInstance(TraineeBodyCheck traineeBodyCheck) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("traineeBodyCheck", traineeBodyCheck);
        BodyMeasurementFragment bodyMeasurementFragment = new BodyMeasurementFragment();
        bodyMeasurementFragment.setArguments(bundle);
        return bodyMeasurementFragment;
    }

    /**
     * Fills each view only when its value is non-null, so a null field leaves whatever text the
     * view already shows rather than clearing it. Blood pressure is shown only when both parts
     * exist; for example, 120 and 80 become "120/80", the form setVal splits again.
     */
    private void refreshBodyDimensionUi() {
        BodyDimension bodyDimension = traineeBodyCheck.getGirth();
        if (bodyDimension.getSystolicPressure() != null && bodyDimension.getDiastolicPressure() != null) {
            ivBloodPressure.setText(bodyDimension.getSystolicPressure() + "/" + bodyDimension.getDiastolicPressure());
        }
        if (bodyDimension.getBust() != null) {
            ivBust.setText(bodyDimension.getBust() + "");
        }
        if (bodyDimension.getWaistline() != null) {
            ivWaistline.setText(bodyDimension.getWaistline() + "");
        }
        if (bodyDimension.getLeftUpArmGirth() != null) {
            ivLuaCircumference.setText(bodyDimension.getLeftUpArmGirth() + "");
        }
        if (bodyDimension.getLeftThighGirth() != null) {
            ivLeftThighCircumference.setText(bodyDimension.getLeftThighGirth() + "");
        }
        if (bodyDimension.getLeftCalfGirth() != null) {
            ivLeftCalfCircumference.setText(bodyDimension.getLeftCalfGirth() + "");
        }
        if (bodyDimension.getBpm() != null) {
            ivBpm.setText(bodyDimension.getBpm() + "");
        }
        if (bodyDimension.getShoulder() != null) {
            ivShoulderCircumference.setText(bodyDimension.getShoulder() + "");
        }
        if (bodyDimension.getHipline() != null) {
            ivHipline.setText(bodyDimension.getHipline() + "");
        }
        if (bodyDimension.getLowerBust() != null) {
            ivUnderBust.setText(bodyDimension.getLowerBust() + "");
        }
        if (bodyDimension.getLowerAbdomen() != null) {
            ivUnderAbdominal.setText(bodyDimension.getLowerAbdomen() + "");
        }
        if (bodyDimension.getRightUpArmGirth() != null) {
            ivRuaCircumference.setText(bodyDimension.getRightUpArmGirth() + "");
        }
        if (bodyDimension.getRightThighGirth() != null) {
            ivRightThighCircumference.setText(bodyDimension.getRightThighGirth() + "");
        }
        if (bodyDimension.getRightCalfGirth() != null) {
            ivRightCalfCircumference.setText(bodyDimension.getRightCalfGirth() + "");
        }

        // Photo slots are tested with != null, not isEmpty, so an empty string is copied in; the
        // click handler treats that slot as empty.
        if (bodyDimension.getFrontPhoto() != null) {
            bodyMeasurementAdapter.getData().get(0).setPhoto(bodyDimension.getFrontPhoto());
        }
        if (bodyDimension.getLeftSidePhoto() != null) {
            bodyMeasurementAdapter.getData().get(1).setPhoto(bodyDimension.getLeftSidePhoto());
        }
        if (bodyDimension.getRightSidePhoto() != null) {
            bodyMeasurementAdapter.getData().get(2).setPhoto(bodyDimension.getRightSidePhoto());
        }
        if (bodyDimension.getOppositePhoto() != null) {
            bodyMeasurementAdapter.getData().get(3).setPhoto(bodyDimension.getOppositePhoto());
        }
        // A single notify after all four slot updates redraws the grid once.
        bodyMeasurementAdapter.notifyDataSetChanged();
    }

    /**
     * Writes view values into the girth and is called only from isValid after every input has
     * passed its check. Integer.parseInt would throw on non-numeric parts, so that order matters.
     */
    private void setVal() {
        if (!TextUtils.isEmpty(ivBloodPressure.getStrVal())) {
            String[] strs = ivBloodPressure.getStrVal().split("/");
            // Only a value with exactly one slash is stored: "120/80" gives systolic 120 and
            // diastolic 80. A value such as "120" leaves the earlier pressures untouched.
            if (strs.length == 2) {
                traineeBodyCheck.getGirth().setSystolicPressure(Integer.parseInt(strs[0]));
                traineeBodyCheck.getGirth().setDiastolicPressure(Integer.parseInt(strs[1]));
            }
        }

        // Unlike blood pressure, these fields are overwritten with whatever each view returns,
        // without a presence check.
        traineeBodyCheck.getGirth().setBust(ivBust.getDblVal());
        traineeBodyCheck.getGirth().setWaistline(ivWaistline.getDblVal());
        traineeBodyCheck.getGirth().setLeftUpArmGirth(ivLuaCircumference.getDblVal());
        traineeBodyCheck.getGirth().setLeftThighGirth(ivLeftThighCircumference.getDblVal());
        traineeBodyCheck.getGirth().setLeftCalfGirth(ivLeftCalfCircumference.getDblVal());
        traineeBodyCheck.getGirth().setBpm(ivBpm.getIntVal());
        traineeBodyCheck.getGirth().setShoulder(ivShoulderCircumference.getDblVal());
        traineeBodyCheck.getGirth().setHipline(ivHipline.getDblVal());


        // Hidden rows for men are written the same way as visible ones.
        traineeBodyCheck.getGirth().setLowerBust(ivUnderBust.getDblVal());
        traineeBodyCheck.getGirth().setLowerAbdomen(ivUnderAbdominal.getDblVal());

        traineeBodyCheck.getGirth().setRightUpArmGirth(ivRuaCircumference.getDblVal());
        traineeBodyCheck.getGirth().setRightThighGirth(ivRightThighCircumference.getDblVal());
        traineeBodyCheck.getGirth().setRightCalfGirth(ivRightCalfCircumference.getDblVal());
    }

    /**
     * Must run after ButterKnife.bind because it uses rvBodyMeasurement. It also needs the
     * arguments so that initUI has a body check to read.
     */
    public void initData() {
        pageTitle = "身体测试报告基础";
        // Paired with the unregister in onDestroyView; the photo and merge handlers below receive
        // events only while registered.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            traineeBodyCheck = bundle.getParcelable("traineeBodyCheck");
        }
        // The initial slot list fixes the position-to-photo order used by every index below.
        bodyMeasurementAdapter = new BodyImageAdapter(_mActivity, BodyImageAdapter.initBodyMeasurementData(), false);
        // Four columns, so the four photo slots sit in one row.
        rvBodyMeasurement.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        rvBodyMeasurement.setAdapter(bodyMeasurementAdapter);
        bodyMeasurementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty slot posts ChoosePhotoEvent with its position, and the chosen photo
                // comes back as ChoosePhotoResultEvent. A filled slot opens that photo in
                // ImagePagerActivity instead.
                if (TextUtils.isEmpty(bodyMeasurementAdapter.getData().get(position).getPhoto())) {
                    // 新增图片
                    EventBus.getDefault().post(new ChoosePhotoEvent(position));
                } else {
                    // 查看图片
                    ImagePagerActivity.startActivity(_mActivity, bodyMeasurementAdapter.getData().get(position).getPhoto(), true);
                }
            }
        });
        // Runs last, after the adapter exists, because refreshBodyDimensionUi writes into its
        // data.
        initUI();
    }

    /**
     * Reads the model, not the views, so it reflects values loaded or last written by setVal.
     * Blood pressure is judged by the systolic value alone, and photos are not considered.
     */
    public boolean isEmpty() {
        return traineeBodyCheck.getGirth().getSystolicPressure() == null
                && traineeBodyCheck.getGirth().getBust() == null
                && traineeBodyCheck.getGirth().getWaistline() == null
                && traineeBodyCheck.getGirth().getLeftUpArmGirth() == null
                && traineeBodyCheck.getGirth().getLeftThighGirth() == null
                && traineeBodyCheck.getGirth().getLeftCalfGirth() == null
                && traineeBodyCheck.getGirth().getBpm() == null
                && traineeBodyCheck.getGirth().getShoulder() == null
                && traineeBodyCheck.getGirth().getHipline() == null
                && traineeBodyCheck.getGirth().getLowerAbdomen() == null
                && traineeBodyCheck.getGirth().getLowerBust() == null
                && traineeBodyCheck.getGirth().getRightUpArmGirth() == null
                && traineeBodyCheck.getGirth().getRightThighGirth() == null
                && traineeBodyCheck.getGirth().getRightCalfGirth() == null;
    }

    /**
     * Reads the views directly and returns false at the first row with text, hidden rows included.
     * It is true only when all fourteen inputs are empty.
     */
    public boolean isInputEmpty() {
        if (!ivBloodPressure.isEmpty()) {
            return false;
        }
        if (!ivBust.isEmpty()) {
            return false;
        }
        if (!ivWaistline.isEmpty()) {
            return false;
        }
        if (!ivLuaCircumference.isEmpty()) {
            return false;
        }
        if (!ivLeftThighCircumference.isEmpty()) {
            return false;
        }
        if (!ivLeftCalfCircumference.isEmpty()) {
            return false;
        }
        if (!ivBpm.isEmpty()) {
            return false;
        }
        if (!ivShoulderCircumference.isEmpty()) {
            return false;
        }
        if (!ivHipline.isEmpty()) {
            return false;
        }
        if (!ivUnderBust.isEmpty()) {
            return false;
        }
        if (!ivUnderAbdominal.isEmpty()) {
            return false;
        }
        if (!ivRuaCircumference.isEmpty()) {
            return false;
        }
        if (!ivRightThighCircumference.isEmpty()) {
            return false;
        }
        if (!ivRightCalfCircumference.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Returns false without a message when the views are not bound, which is the state before
     * onCreateView and after unbind. Otherwise it checks rows in a fixed order, shows a toast for
     * the first invalid one and stops. Only full success commits the inputs through setVal, so a
     * true result means the model has been updated.
     */
    public boolean isValid() {
        if (ivBloodPressure == null) {
            return false;
        }
        if (!ivBloodPressure.isValid()) {
            ViewInject.toast("血压数值格式不正确");
            return false;
        }
        if (!ivBust.isValid()) {
            ViewInject.toast("胸围数值格式不正确");
            return false;
        }
        if (!ivWaistline.isValid()) {
            ViewInject.toast("腰围数值格式不正确");
            return false;
        }
        if (!ivLuaCircumference.isValid()) {
            ViewInject.toast("左上臂围数值格式不正确");
            return false;
        }
        if (!ivLeftThighCircumference.isValid()) {
            ViewInject.toast("左大腿围数值格式不正确");
            return false;
        }
        if (!ivLeftCalfCircumference.isValid()) {
            ViewInject.toast("左小腿围数值格式不正确");
            return false;
        }
        if (!ivBpm.isValid()) {
            ViewInject.toast("心率数值格式不正确");
            return false;
        }
        if (!ivShoulderCircumference.isValid()) {
            ViewInject.toast("肩围数值格式不正确");
            return false;
        }
        if (!ivHipline.isValid()) {
            ViewInject.toast("臀围数值格式不正确");
            return false;
        }
        if (!ivUnderBust.isValid()) {
            ViewInject.toast("下胸围数值格式不正确");
            return false;
        }
        if (!ivUnderAbdominal.isValid()) {
            ViewInject.toast("下腹围数值格式不正确");
            return false;
        }
        if (!ivRuaCircumference.isValid()) {
            ViewInject.toast("右上臂数值格式不正确");
            return false;
        }
        if (!ivRightThighCircumference.isValid()) {
            ViewInject.toast("右大腿围数值格式不正确");
            return false;
        }
        if (!ivRightCalfCircumference.isValid()) {
            ViewInject.toast("右小腿围数值格式不正确");
            return false;
        }
        setVal();

        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order of inflate, bind and initData matters: initData and initUI use bound views.
        rootView = inflater.inflate(R.layout.body_check_measurement, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * Unbinding nulls the views, and unregistering stops photo and merge events from reaching a
     * fragment with no views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    //--event--
    // 修改图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyImageEvent event) {
        // Finds which slot holds the URL by comparing it with the girth photo fields in the order
        // front, left, right, opposite, so the first match wins. It then posts ChoosePhotoEvent
        // for that slot, sending the replacement through the same choose flow as a new photo. A
        // URL that matches no field does nothing.
        if (event.getUrl().equals(traineeBodyCheck.getGirth().getFrontPhoto())) {
            EventBus.getDefault().post(new ChoosePhotoEvent(0));
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getLeftSidePhoto())) {
            EventBus.getDefault().post(new ChoosePhotoEvent(1));
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getRightSidePhoto())) {
            EventBus.getDefault().post(new ChoosePhotoEvent(2));
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getOppositePhoto())) {
            EventBus.getDefault().post(new ChoosePhotoEvent(3));
        }
    }

    // 删除图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteImageEvent event) {
        // Clears both the adapter slot and the model field to "", so later clicks treat the slot
        // as empty. The grid is redrawn even when no field matched.
        if (event.getUrl().equals(traineeBodyCheck.getGirth().getFrontPhoto())) {
            bodyMeasurementAdapter.getData().get(0).setPhoto("");
            traineeBodyCheck.getGirth().setFrontPhoto("");
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getLeftSidePhoto())) {
            bodyMeasurementAdapter.getData().get(1).setPhoto("");
            traineeBodyCheck.getGirth().setLeftSidePhoto("");
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getRightSidePhoto())) {
            bodyMeasurementAdapter.getData().get(2).setPhoto("");
            traineeBodyCheck.getGirth().setRightSidePhoto("");
        } else if (event.getUrl().equals(traineeBodyCheck.getGirth().getOppositePhoto())) {
            bodyMeasurementAdapter.getData().get(3).setPhoto("");
            traineeBodyCheck.getGirth().setOppositePhoto("");
        }
        bodyMeasurementAdapter.notifyDataSetChanged();
    }

    // 选择照片返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoosePhotoResultEvent event) {
        // A negative position is ignored. Positions 0 to 3 update both the adapter slot and the
        // matching girth field; for example, position 2 sets the right side photo. Any other
        // position updates only the adapter item.
        if (event.getPos() >= 0) {
            bodyMeasurementAdapter.getData().get(event.getPos()).setPhoto(event.getUrl());
            bodyMeasurementAdapter.notifyDataSetChanged();
            if (event.getPos() == 0) {
                traineeBodyCheck.getGirth().setFrontPhoto(event.getUrl());
            } else if (event.getPos() == 1) {
                traineeBodyCheck.getGirth().setLeftSidePhoto(event.getUrl());
            } else if (event.getPos() == 2) {
                traineeBodyCheck.getGirth().setRightSidePhoto(event.getUrl());
            } else if (event.getPos() == 3) {
                traineeBodyCheck.getGirth().setOppositePhoto(event.getUrl());
            }
        }
    }

    // 将事件中已有的身体数据合并到当前体测
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowOneXProEvent event) {
        // Returns early when the event carries no record or no body check is loaded.
        if (event == null || event.getTraineeBodyCheck2() == null || traineeBodyCheck == null) {
            return;
        }
        BodyDimension bodyDimension = event.getTraineeBodyCheck2().getBodyDimension();
        // A record with no present values is skipped, so an empty source does not trigger a
        // needless refresh.
        if (!hasBodyDimensionValue(bodyDimension)) {
            return;
        }
        // After the merge, the views show the merged values. The next isValid then writes them
        // back through setVal along with any user edits, and fields still null leave their view
        // text as it was.
        copyBodyDimensionValue(bodyDimension, traineeBodyCheck.getGirth());
        refreshBodyDimensionUi();
    }
}

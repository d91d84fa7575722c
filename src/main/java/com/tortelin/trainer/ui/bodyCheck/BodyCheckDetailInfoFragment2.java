/*
 * Screen for adding or editing one body check. It builds or receives a TraineeBodyCheck, shows the
 * basic-info inputs and the test date, and puts a composition tab and a measurement tab in a
 * ViewPager, both built from that same record. On submit, the typed basic info is written back
 * into the record, height, weight and both tabs are validated, and the record is posted to the
 * server. On success it notifies other screens over EventBus and opens the result page. The
 * fragment is registered on EventBus from view creation until view destruction, so it can redraw
 * the basic info when a tab posts updated trainee data.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tortelin.trainer.adapter.MyFragmentAdapter;
import com.tortelin.trainer.base.BaseFragment2;
import com.tortelin.trainer.databinding.BodyCheck3Binding;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.event.body.RefreshBaseInfoEvent;
import com.tortelin.trainer.event.body.RefreshBodyCheckDetailEvent;
import com.tortelin.trainer.event.body.RefreshBodyCheckListEvent;
import com.tortelin.trainer.event.body.RefreshBodyTraineeInfoEvent;
import com.tortelin.trainer.event.body.ReportAddViewBackEvent;
import com.tortelin.trainer.event.body.TraineeUpdateWeightEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.http.BodyCheckRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加 / 编辑体测：上方为会员基本信息（年龄、身高、体重）和测试日期，下方两页为身体成分和围度测量。
 * 两个子页面与本页共用同一个 TraineeBodyCheck，提交时先把基本信息写回再整体保存。
 */
public class BodyCheckDetailInfoFragment2 extends BaseFragment2 {

    /**
     * Valid only between onCreateView and onDestroyView, where it is set to null.
     */
    BodyCheck3Binding binding;
    Trainee trainee;
    /**
     * The record that submit sends; the date picker, the basic-info inputs and the tabs all feed
     * it.
     */
    TraineeBodyCheck traineeBodyCheck;
    /**
     * 保存成功后离开时不再通知列表“未添加返回”
     */
    boolean isSaved = false;
    /**
     * Kept so submit can call isValid on each tab.
     */
    BodyCompositionFragment compositionFragment;
    BodyMeasurementFragment measurementFragment;

    /**
     * 新建体测
     */
    public static BodyCheckDetailInfoFragment2 newInstance(Trainee trainee) {
        // Delegates with a null record, which initData turns into a new record prefilled from the
        // trainee.
        return newInstance(null, trainee);
    }

    /**
     * 编辑已有体测（traineeBodyCheck 为 null 时新建）
     */
    public static BodyCheckDetailInfoFragment2 newInstance(TraineeBodyCheck traineeBodyCheck, Trainee trainee) {
        Bundle args = new Bundle();
        // Null is stored as is and read back as null, which selects creation.
        args.putParcelable("traineeBodyCheck", traineeBodyCheck);
        args.putParcelable("trainee", trainee);
        BodyCheckDetailInfoFragment2 fragment = new BodyCheckDetailInfoFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initData, because initData sets up every view through it.
        binding = BodyCheck3Binding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    public void initData() {
        // Paired with the unregister in onDestroyView, so the subscription follows the view
        // lifecycle.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            trainee = args.getParcelable("trainee");
            traineeBodyCheck = args.getParcelable("traineeBodyCheck");
        }
        if (traineeBodyCheck == null) {
            // Also covers missing arguments; with no trainee either, the record starts empty.
            traineeBodyCheck = createBodyCheck(trainee);
        }
        if (TextUtils.isEmpty(traineeBodyCheck.getRecordDate())) {
            // A record without a date defaults to today in yyyy-MM-dd.
            traineeBodyCheck.setRecordDate(DateUtils.getNowTime("yyyy-MM-dd"));
        }

        binding.titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // A record without a server id is new, so the title reads add, otherwise edit.
        binding.titleBar.setTitle(traineeBodyCheck.getId() == null ? "添加体测" : "编辑体测");
        binding.titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        initBaseInfo();
        binding.tvDate.setText(traineeBodyCheck.getRecordDate());
        binding.llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewInject.create().getDateDialog(_mActivity, binding.tvDate.getText().toString(), "测试日期", new CallBack() {
                    @Override
                    public void finish(String t) {
                        super.finish(t);
                        // The picker's text may use slashes; they are swapped for dashes to match
                        // the yyyy-MM-dd form stored on the record.
                        String date = t.replace("/", "-");
                        binding.tvDate.setText(date);
                        traineeBodyCheck.setRecordDate(date);
                    }
                });
            }
        });
        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BodyCheckDeviceConfigActivity.getNewInstance(_mActivity);
            }
        });
        binding.baseInfo.tvConfirmBasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written back first so the posted event carries the values just typed.
                syncBaseInfoInputToBodyCheck();
                EventBus.getDefault().post(new RefreshBaseInfoEvent(traineeBodyCheck));
                ViewInject.toast("基本信息已确认");
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        // Both tabs are built from the same record that submit saves.
        compositionFragment = BodyCompositionFragment.newInstance(traineeBodyCheck);
        measurementFragment = BodyMeasurementFragment.newInstance(traineeBodyCheck);
        fragments.add(compositionFragment);
        fragments.add(measurementFragment);
        binding.vp.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), fragments, new String[]{"身体成分", "围度测量"}));
        // Keeps both tab pages alive, so their inputs survive switching tabs.
        binding.vp.setOffscreenPageLimit(2);
        binding.tl.setupWithViewPager(binding.vp);
    }

    /**
     * 新建时从会员资料带入姓名、性别、生日、身高、体重
     */
    private TraineeBodyCheck createBodyCheck(Trainee trainee) {
        TraineeBodyCheck bodyCheck = new TraineeBodyCheck();
        if (trainee == null) {
            // Without a trainee nothing is prefilled, not even the default sex.
            return bodyCheck;
        }
        bodyCheck.setTraineeId(trainee.getId());
        bodyCheck.setName(trainee.getName());
        bodyCheck.setPhone(trainee.getPhone());
        bodyCheck.setHeight(trainee.getHeight());
        bodyCheck.getWeight().setValue(trainee.getWeight());
        if (trainee.getAccount() != null) {
            bodyCheck.setSex(trainee.getAccount().getSex());
            bodyCheck.setTraineePhoto(trainee.getAccount().getPhoto());
            if (trainee.getAccount().getBirthday() != null) {
                // Birthday is converted from the account's timestamp to yyyy-MM-dd text.
                bodyCheck.setBirthday(Utils.timestamp2Str(trainee.getAccount().getBirthday(), "yyyy-MM-dd"));
                try {
                    // Age is parsed from the text DateUtils returns; if it does not parse, age
                    // stays unset.
                    bodyCheck.setAge(Integer.parseInt(DateUtils.getAge(trainee.getAccount().getBirthday())));
                } catch (Exception e) {
                    // 年龄留空，由教练填写
                }
            }
        }
        if (bodyCheck.getSex() == null) {
            // Falls back to male when the account gave no sex or there was no account.
            bodyCheck.setSex(SexEnum.Man.getIndex());
        }
        return bodyCheck;
    }

    private void initBaseInfo() {
        String name = traineeBodyCheck.getName();
        // Older records may lack a name, so the trainee's name is shown instead.
        if (TextUtils.isEmpty(name) && trainee != null) {
            name = trainee.getName();
        }
        binding.baseInfo.tvName.setText(name);
        binding.baseInfo.riv.setImage(traineeBodyCheck.getTraineePhoto(), name, traineeBodyCheck.getTraineeId());
        binding.baseInfo.tvSex.setText(traineeBodyCheck.getSex() == null ? "" : SexEnum.getString(traineeBodyCheck.getSex()));
        // Null age, height or weight leaves the matching input as it is rather than clearing it.
        if (traineeBodyCheck.getAge() != null) {
            binding.baseInfo.ivAge.setText(traineeBodyCheck.getAge() + "");
        }
        if (traineeBodyCheck.getHeight() != null) {
            binding.baseInfo.ivHeight.setVal(traineeBodyCheck.getHeight());
        }
        if (traineeBodyCheck.getWeight().getValue() != null) {
            binding.baseInfo.ivWeight.setVal(traineeBodyCheck.getWeight().getValue());
        }
    }

    /**
     * 把基本信息输入框（年龄、身高、体重）写回 traineeBodyCheck；空输入不覆盖原值。
     * 子页面打开测试设备前也会调用。
     */
    public void syncBaseInfoInputToBodyCheck() {
        // Tabs may call this at any time, including after the view is destroyed, so it does
        // nothing without a binding or record.
        if (binding == null || traineeBodyCheck == null) {
            return;
        }
        Integer age = binding.baseInfo.ivAge.getIntVal();
        // A blank input reads as null and keeps the stored value; for example, clearing the age
        // box does not erase a prefilled age.
        if (age != null) {
            traineeBodyCheck.setAge(age);
        }
        Double height = binding.baseInfo.ivHeight.getDblVal();
        if (height != null) {
            traineeBodyCheck.setHeight(height);
        }
        Double weight = binding.baseInfo.ivWeight.getDblVal();
        if (weight != null) {
            traineeBodyCheck.getWeight().setValue(weight);
        }
    }

    private void submit() {
        // Run first so the checks below see the values currently typed, not the prefilled ones.
        syncBaseInfoInputToBodyCheck();
        // Zero and negative values are rejected along with missing ones.
        if (traineeBodyCheck.getHeight() == null || traineeBodyCheck.getHeight() <= 0) {
            ViewInject.toast("请输入身高");
            return;
        }
        if (traineeBodyCheck.getWeight().getValue() == null || traineeBodyCheck.getWeight().getValue() <= 0) {
            ViewInject.toast("请输入体重");
            return;
        }
        // Each tab checks its own entries and writes them into the record (toasting the first bad one).
        if (!compositionFragment.isValid() || !measurementFragment.isValid()) {
            // isValid is short-circuited, so the measurement tab is not checked when the
            // composition tab already failed.
            return;
        }
        // The record's own trainee id wins; otherwise the trainee argument's id is used, and it
        // may end up null.
        final Long traineeId = traineeBodyCheck.getTraineeId() != null ? traineeBodyCheck.getTraineeId()
                : (trainee != null ? trainee.getId() : null);
        showProgressDialog();
        BodyCheckRequest.getInstance().addBodyCheck(_mActivity, traineeId, traineeBodyCheck, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // The dialog is closed on both paths before anything else.
                dialogDismiss();
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                dialogDismiss();
                // A finished activity gets no events or navigation.
                if (_mActivity == null || _mActivity.isFinishing()) {
                    return;
                }
                // Set before leaving, so onDestroyView skips the back-without-saving event.
                isSaved = true;
                Long bodyCheckId = traineeBodyCheck.getId();
                try {
                    // A body that is a bare id becomes the new id, for example " 123 " gives 123.
                    // Any other body keeps the record's old id, which is null for a new record.
                    bodyCheckId = Long.parseLong(t.trim());
                } catch (Exception e) {
                    // 返回体不是 id 时沿用原 id
                }
                EventBus.getDefault().post(new TraineeUpdateWeightEvent(traineeBodyCheck.getBirthday(),
                        traineeBodyCheck.getWeight().getValue(), traineeBodyCheck.getHeight()));
                EventBus.getDefault().post(new RefreshBodyCheckListEvent());
                EventBus.getDefault().post(new RefreshBodyCheckDetailEvent());
                ViewInject.toast("保存成功");
                // The result page needs both an id and the trainee; without either, the screen
                // just closes.
                if (bodyCheckId != null && trainee != null) {
                    startWithPop(BodyCheckResultFragmentV2.newInstance(trainee, bodyCheckId, false, false));
                } else {
                    pop();
                }
            }
        });
    }

    /**
     * 子页面（设备测试结果）更新了性别、身高、体重、年龄
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBodyTraineeInfoEvent event) {
        // Events can still arrive while no view exists; the redraw then waits until one does.
        if (binding != null) {
            initBaseInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering comes before the post below, so this fragment does not receive its own
        // event.
        EventBus.getDefault().unregister(this);
        // Leaving without a successful save tells listeners that the add screen was backed out of.
        if (!isSaved) {
            EventBus.getDefault().post(new ReportAddViewBackEvent());
        }
        binding = null;
    }
}

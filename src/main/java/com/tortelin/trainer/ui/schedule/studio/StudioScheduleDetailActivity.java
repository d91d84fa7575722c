/*
 * Shows one course reservation with its trainee roster and lets the trainer act on it: cancel a
 * trainee's booking, edit booking remarks, batch-sign selected trainees, sign in as trainer with a
 * location fix, and edit, cancel or delete the course. initData reads the launch extras, wires the
 * adapters and tabs, then calls getData. A successful getData stores the parsed detail in
 * studioCourseInstance and calls initUi, which rebuilds every visible control from the course
 * type, status and date. Later actions either patch studioCourseInstance and redraw, or re-fetch
 * through getData, and most post CourseReservationRefreshEvent so other screens reload. Trainer
 * sign-in passes through getLocation, the permission callback, locationListener and updateGPSInfo,
 * linked by the isTrainerSign flag and the latitude and longitude fields.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.studio.EditScheduleTraineeAdapter;
import com.tortelin.trainer.adapter.studio.ScheduleCancelTraineeAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.privateGroupCourse.LightTraineeWithReservation;
import com.tortelin.trainer.domain.studio.BatchSignFaildInfo;
import com.tortelin.trainer.domain.studio.CenterTraineeLight;
import com.tortelin.trainer.domain.studio.StudioCourseInstance;
import com.tortelin.trainer.enums.CourseInstanceType;
import com.tortelin.trainer.enums.studio.CatalogInstanceStatus;
import com.tortelin.trainer.enums.studio.CourseReservationStatus;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.RefreshScheduleDetailEvent;
import com.tortelin.trainer.event.SubstituteEvent;
import com.tortelin.trainer.event.studio.CancelCoursePlanEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.StudioBatchSignRequest;
import com.tortelin.trainer.http.StudioRequest;
import com.tortelin.trainer.http.StudioTrainerSignRequest;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.IndexActivity;
import com.tortelin.trainer.ui.schedule.CourseRecordActivity;
import com.tortelin.trainer.ui.schedule.coursePlan.CoursePlanStartActivity;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.TraineeStatusComparator;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CourseTabView;
import com.tortelin.trainer.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * studioCourseInstance stays null until the first getData success, yet most click handlers and the
 * tab listener dereference it, so they assume the detail has already loaded.
 */
public class StudioScheduleDetailActivity extends BaseActivity {

    /**
     * Request code passed to requestPermissions in getLocation and matched again in
     * onRequestPermissionsResult to resume the location lookup.
     */
    public static final int LOCATION_CODE = 301;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.stv_status)
    SuperTextView stvStatus;
    @BindView(R.id.iv_add_trainee)
    ImageView ivAddTrainee;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_trainer)
    TextView tvTrainer;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.el)
    EmptyLayout el;
    @BindView(R.id.rv_trainee)
    RecyclerView rvTrainee;
    @BindView(R.id.rl_wx_show)
    RelativeLayout rlWxShow;
    @BindView(R.id.r1_teaching_plan)
    RelativeLayout r1TeachingPlan;
    @BindView(R.id.iv_teaching_plan_arrow)
    ImageView ivTeachingPlanArrow;
    @BindView(R.id.rl_origin_trainer_name)
    RelativeLayout rlOriginTrainerName;
    @BindView(R.id.tv_origin_trainer_name)
    TextView tvOriginTrainerName;
    @BindView(R.id.tv_trainee_num)
    TextView tvTraineeNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_teaching_plan)
    TextView tvTeachingPlan;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.ctv)
    CourseTabView mCourseTabView;
    @BindView(R.id.tv_trainer_sign)
    TextView tvTrainerSign;
    @BindView(R.id.tv_wx_show)
    TextView tvWxShow;
    @BindView(R.id.rl_trainer)
    RelativeLayout rlTrainer;
    @BindView(R.id.rl_remind_time)
    RelativeLayout rlRemindTime;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.iv_qr_code_white)
    ImageView ivQrCodeWhite;
    /**
     * Booked-trainee list; its data is whatever filterTrainee last set, so click positions index
     * the filtered list, not studioCourseInstance.getTrainees().
     */
    EditScheduleTraineeAdapter mTraineeAdapter;
    /**
     * Cancelled-booking list, shown only while the second CourseTabView tab is selected.
     */
    ScheduleCancelTraineeAdapter cancelTraineeAdapter;
    /**
     * Key for the detail, cancelled-list, cancel-course, delete-course and change-trainer
     * requests.
     */
    long reservationId;
    /**
     * Read only from the extras; getNewInstance never puts it, so it is set only when another
     * launcher supplies it.
     */
    String trainerPhone;
    long centerId;
    /**
     * Shared mutable state: replaced whole on each getData, and patched in place by deleteTrainee,
     * trainerSign, the CancelCoursePlanEvent handler and the group-course status rewrite in
     * initUi.
     */
    StudioCourseInstance studioCourseInstance;
    boolean isTrainTeamCourse = false;
    /**
     * 是不是私教
     */
    boolean isPersonalCourse = false;
    /**
     * From the trainer's account setting; picks the first label of the confirm button and, at the
     * end of initUi, whether trainee checkboxes survive.
     */
    boolean isShowBatchSign = true;
    EmptyLayout emptyLayoutTrainee;
    EmptyLayout emptyLayoutCancelTrainee;
    /*************** GPS *********************/
    private LocationManager locationManager;
    /**
     * Stays null until a provider is chosen; getLocation only accepts the network provider, while
     * onRequestPermissionsResult also falls back to GPS.
     */
    private String locationProvider = null;
    /**
     * A value of exactly 0 is read as "no fix yet" by the trainer sign-in click, which then starts
     * a location lookup instead of signing.
     */
    double latitude;
    double longitude;
    /**
     * Pending-sign flag: set before getLocation, read by updateGPSInfo when a fix arrives, and
     * cleared at the start of trainerSign.
     */
    boolean isTrainerSign = false;
    /**
     * Starts as an empty list so the tab listener can set the cancel-tab text before
     * getCancelReservations has returned.
     */
    private List<LightTraineeWithReservation> cancelTrainees = new ArrayList<>();


    @Override
    public void setRootView() {
        setContentView(R.layout.studio_schedule_detail);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Registration lets the @Subscribe handlers below run; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reservationId = bundle.getLong("reservationId");
            trainerPhone = bundle.getString("trainerPhone");
            centerId = bundle.getLong("centerId");
            isPersonalCourse = bundle.getBoolean("isPersonalCourse");
            // A non-empty trainerPhone extra is copied into the AppContext statics before
            // Utils.checkAccount runs.
            if (!TextUtils.isEmpty(trainerPhone)) {
                AppContext.coachPadTrainerPhone = trainerPhone;
                AppContext.coachPadTrainerCenterId = centerId;
                Utils.checkAccount();
            }
        }
        isShowBatchSign = UserInfoManager.getInstance().getAllowTrainerTrainingClassSignCourse();

        emptyLayoutTrainee = new EmptyLayout(aty);
        emptyLayoutCancelTrainee = new EmptyLayout(aty);
        // The adapter starts with null data; rows appear only once initTraineeList calls
        // filterTrainee after the detail loads.
        mTraineeAdapter = new EditScheduleTraineeAdapter(null, true);
        rvTrainee.setLayoutManager(new LinearLayoutManager(this));
        rvTrainee.setAdapter(mTraineeAdapter);
        mTraineeAdapter.setAdd(false);
        rvTrainee.setHasFixedSize(true);
        mTraineeAdapter.setEmptyView(emptyLayoutTrainee);

        // position refers to the adapter's current, possibly filtered, data, so every branch reads
        // the row back through the adapter rather than the full trainee list.
        mTraineeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                    case R.id.tv_delete:
                        // Confirmation text with the trainee's name in bold primary-text colour
                        // between the fixed prompt parts.
                        SpannableStringBuilder str = new SpanUtils()
                                .append("确认取消")
                                .append(mTraineeAdapter.getData().get(position).getTraineeName())
                                .setForegroundColor(getResources().getColor(R.color.colorPrimaryText))
                                .setBold()
                                .append("的预约吗？")
                                .create();
                        UIHelper.create().getHintDialog(aty, str, new CallBack() {
                            @Override
                            public void finish(String content) {
                                super.finish(content);
                                // The row is read again when the dialog is confirmed, so
                                // deleteTrainee receives that row's reservation id and the same
                                // position.
                                deleteTrainee(mTraineeAdapter.getItem(position).getReservationId(), position);
                            }
                        });
                        break;
                    case R.id.riv_head:
                    case R.id.tv_name:
                    case R.id.tv_card_name:
                        // Rows without a traineeId do not open the trainee detail screen.
                        if (mTraineeAdapter.getItem(position).getTraineeId() != null) {
                            TraineeDetailActivity2.startActivity(aty, mTraineeAdapter.getItem(position).getTraineeId(), "");
                        }
                        break;
                    case R.id.ll_comment:
                        UIHelper.create().getBottomInputDialog(aty, "编辑备注", "填写备注(会员可在小程序查看)", mTraineeAdapter.getItem(position).getRemark(), new CallBack() {
                            @Override
                            public void finish(String content) {
                                super.finish(content);
                                // The remark is written into the row and redrawn first, then sent
                                // to the server by saveRemark.
                                mTraineeAdapter.getItem(position).setRemark(content);
                                mTraineeAdapter.notifyDataSetChanged();
                                saveRemark(mTraineeAdapter.getItem(position).getReservationId(), mTraineeAdapter.getItem(position).getRemark());
                            }
                        });
                        break;
                    case R.id.v_check_status:
                        // Rows the adapter marked disabled ignore checkbox taps; the disabled
                        // state is recomputed by setDisableStatus at the end of filterTrainee.
                        if (mTraineeAdapter.getItem(position).isDisable()) {
                            return;
                        }
                        // Toggles the row's flag, then setTraineeSelectStatus copies it to the
                        // trainee with the same id in the full list, and the select-all icon is
                        // refreshed from the adapter's state.
                        mTraineeAdapter.getItem(position).setSelected(!mTraineeAdapter.getItem(position).isSelected());
                        setTraineeSelectStatus(mTraineeAdapter.getItem(position));
                        if (mTraineeAdapter.isSelectAll()) {
                            ivSelectAll.setImageResource(R.mipmap.ic_check_true_3);
                        } else {
                            ivSelectAll.setImageResource(R.mipmap.ic_check_false_3);
                        }
                        mTraineeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        cancelTraineeAdapter = new ScheduleCancelTraineeAdapter(null);
        cancelTraineeAdapter.setEmptyView(emptyLayoutCancelTrainee);

        // Initial bottom-bar setup only; initUi later relabels the button, and setBottomUI shows
        // or hides the QR entry together with the confirm bar.
        if (isShowBatchSign) {
            llQrCode.setVisibility(View.VISIBLE);
            ivQrCodeWhite.setVisibility(View.GONE);
            tvConfirm.setText("签课");
        } else {
            llQrCode.setVisibility(View.GONE);
            ivQrCodeWhite.setVisibility(View.VISIBLE);
            tvConfirm.setText("扫码签课");
        }

        // Tab 0 puts the booked adapter on the shared RecyclerView and any other tab the cancelled
        // one; both tab labels are refreshed from the loaded course and cancelTrainees.
        mCourseTabView.setOnTabSelectedListener(new CourseTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabIndex) {
                if (tabIndex == 0) {
                    rvTrainee.setAdapter(mTraineeAdapter);
                } else {
                    rvTrainee.setAdapter(cancelTraineeAdapter);
                }
                mCourseTabView.setOrderTabText(studioCourseInstance.getReservedNum(), studioCourseInstance.getFixedNum());
                mCourseTabView.setCancelTabText(cancelTrainees);

            }
        });
        // Starts the first load; the rest of the screen is built in getData's success callback.
        getData();
    }

    /**
     * One handler for the bound clickable views; most branches read studioCourseInstance, so they
     * rely on the detail having loaded.
     */
    @OnClick({R.id.ll_qr_code, R.id.iv_select_all, R.id.ll_confirm, R.id.iv_add_trainee, R.id.r1_teaching_plan, R.id.tv_trainer_sign, R.id.ll_course_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_course_record://课程记录
                CourseRecordActivity.startActivity(aty, studioCourseInstance.getInstanceId());
                break;
            case R.id.iv_add_trainee:
                if (!isPersonalCourse) {
                    // For non-personal courses the selection screen gets the capacity, current
                    // trainees and class so it can limit and pre-mark its choices.
                    StudioSelectTrainingTraineeActivity.getNewInstance(aty, studioCourseInstance.getFixedNum(), studioCourseInstance.getCourseId(),
                            studioCourseInstance.getInstanceId(), studioCourseInstance.getTrainees(),
                            studioCourseInstance.getClassId(), studioCourseInstance.getClassName());
                }
                break;
            case R.id.iv_select_all:
                mTraineeAdapter.selectAll(!mTraineeAdapter.isSelectAll());
                if (mTraineeAdapter.isSelectAll()) {
                    ivSelectAll.setImageResource(R.mipmap.ic_check_true_3);
                } else {
                    ivSelectAll.setImageResource(R.mipmap.ic_check_false_3);
                }
                break;
            case R.id.ll_qr_code:
                QrCodeSignCourseActivity.getNewInstance(aty, studioCourseInstance.getInstanceId());
                break;
            case R.id.ll_confirm:
                // The action follows the button's current label: "扫码签课" or "签到" opens the QR
                // screen, and anything else, such as "签课", batch-signs the checked rows. For
                // example, a group course with unsigned trainees gets the label "签到" in initUi, so
                // tapping opens the QR screen.
                if (tvConfirm.getText().toString().equals("扫码签课") || tvConfirm.getText().toString().equals("签到")) {//扫码签课
                    QrCodeSignCourseActivity.getNewInstance(aty, studioCourseInstance.getInstanceId());
                    return;
                }
                // Batch signing needs at least one checked row; with none selected the request is
                // never sent.
                if (mTraineeAdapter.getSelect().size() == 0) {
                    ViewInject.toast("请选择签课的会员");
                    return;
                }
                SpannableStringBuilder str = new SpanUtils()
                        .append("确认要为")
                        .append(mTraineeAdapter.getSelectTraineeName())
                        .setForegroundColor(getResources().getColor(R.color.colorPrimaryText))
                        .setBold()
                        .append("进行签课吗？")
                        .create();
                UIHelper.create().getHintDialog(aty, str, new CallBack() {
                    @Override
                    public void finish(String content) {
                        super.finish(content);
                        // The first attempt is never forced; batchSign itself decides whether to
                        // retry with forceCheckIn set.
                        batchSign(false);
                    }
                });

                break;
            case R.id.r1_teaching_plan:
                // Without a catalog name there is no teaching plan to open, so only a toast is
                // shown.
                if (TextUtils.isEmpty(studioCourseInstance.getCatalogName())) {
                    ViewInject.toast("无教案");
                    return;
                }
                CoursePlanStartActivity.getNewInstance(aty, studioCourseInstance);
                break;
            case R.id.tv_trainer_sign:
                // Only acts while the trainer has no check-in time. Without a fix it sets the
                // pending flag and starts getLocation, and updateGPSInfo later calls trainerSign;
                // with a fix it signs straight away using the stored coordinates.
                if (studioCourseInstance.getTrainerCheckInTs() == null) {
                    if (latitude == 0) {
                        isTrainerSign = true;
                        getLocation();
                        return;
                    }
                    trainerSign();
                }
                break;
            default:
                break;
        }
    }

    //取消预约
    private void deleteTrainee(Long transactionId, int pos) {
        final CenterTraineeLight removed = mTraineeAdapter.getItem(pos);
        showProgressDialog();
        StudioRequest.getInstance().cancelReserve(aty, transactionId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Returns without touching the UI when the bound view field is already null.
                if (tvTraineeNum == null) {
                    return;
                }
                ViewInject.toast("删除成功");
                // Patches the loaded course instead of re-fetching: the trainee object is removed
                // and reservedNum lowered by one, for example 5/8 becomes 4/8, then
                // initTraineeList and initUi redraw the count, add icon and status from the
                // patched data.
                studioCourseInstance.getTrainees().remove(removed);
                studioCourseInstance.setReservedNum(studioCourseInstance.getReservedNum() - 1);
                // Tells other screens listening for reservation changes to reload.
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                initTraineeList();
                initUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    //保存备注
    private void saveRemark(Long reservationId, String remark) {
        // With no onFinish override here, the progress dialog is dismissed explicitly on both the
        // failure and the success path.
        showProgressDialog();
        StudioRequest.getInstance().saveRemark(aty, reservationId, remark, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                dialogDismiss();
                ViewInject.toast("保存成功");
            }
        });

    }

    /**
     * Signs every checked trainee in one request. forceCheckIn starts false; a failure whose
     * message contains "注意协调" resends the same selection with forceCheckIn true, and any other
     * failure is shown as a toast.
     */
    private void batchSign(boolean forceCheckIn) {
        showProgressDialog();
        StudioBatchSignRequest.getInstance().batchSignCourse(aty, mTraineeAdapter.getSelect(), forceCheckIn, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (strMsg != null && strMsg.contains("注意协调")) {
                    batchSign(true);
                } else {
                    ViewInject.toast(strMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // optString yields an empty string when the key is absent, so a response
                    // without failedInfo is reported as full success.
                    String failedInfo = jsonObject.optString("failedInfo");
                    // The broadcast and the re-fetch run whether or not some trainees failed, so
                    // rows that did sign are shown with their new status.
                    EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                    getData();
                    if (!TextUtils.isEmpty(failedInfo)) {
                        List<BatchSignFaildInfo> failList = JsonUtils.arrayListObject(failedInfo, new TypeToken<List<BatchSignFaildInfo>>() {
                        }.getType());
                        StringBuilder builder = new StringBuilder();
                        // Builds one "name message" line per failed trainee, with newlines between
                        // lines and none after the last; two failures A and B give "A m1\nB m2".
                        for (BatchSignFaildInfo failInfo : failList) {
                            builder.append(failInfo.getTraineeName()).append(" ").append(failInfo.getMessage());
                            if (failList.indexOf(failInfo) != failList.size() - 1) {
                                builder.append("\n");
                            }
                        }
                        ViewInject.toast(builder.toString());
                    } else {
                        ViewInject.toast("签课成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //课程信息
    private void getData() {
        // Loads the course detail for reservationId. On failure the screen closes, because nothing
        // else on it can be shown without this data.
        StudioRequest.getInstance().getReservationDetail(aty, reservationId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                aty.finish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A null bound view makes the callback return before any parsing or UI work.
                if (tvCourse == null) {
                    return;
                }
                studioCourseInstance = JsonUtils.object(t, StudioCourseInstance.class);
                // Sorted in place before display, so both the adapter and later local edits see
                // trainees in TraineeStatusComparator order.
                Collections.sort(studioCourseInstance.getTrainees(), new TraineeStatusComparator());
                // The adapter receives the course type before initUi fills it with rows.
                mTraineeAdapter.setCourseType(studioCourseInstance.getCourseInstanceType());
                el.dismiss();
                initUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //已取消会员
    private void getCancelReservations() {
        // Loads the cancelled bookings for the second tab; initUi calls it only for personal and
        // non-training-class courses. Failure still shows the empty state built from the current
        // cancelTrainees.
        StudioRequest.getInstance().getCancelReservations(aty, reservationId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                setNoDataUI(emptyLayoutCancelTrainee, "暂无取消会员", "", cancelTrainees);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips updating views once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                cancelTrainees = JsonUtils.object(t, new TypeToken<List<LightTraineeWithReservation>>() {
                }.getType());
                cancelTraineeAdapter.setNewData(cancelTrainees);

                mCourseTabView.setCancelTabText(cancelTrainees);
                setNoDataUI(emptyLayoutCancelTrainee, "暂无取消会员", "", cancelTrainees);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Rebuilds every control from studioCourseInstance, in order: header fields, the course-type
     * branch, the trainee list, the status badge chain, group-course overrides, the past-date
     * override, the edit item, the trainer sign button and the checkbox rule. Later steps
     * overwrite visibility set by earlier ones, so reordering them changes what the user sees. It
     * does nothing before the detail has loaded.
     */
    private void initUi() {
        if (studioCourseInstance == null) {
            return;
        }
        // With the trainer's hide-cancel setting on, studio courses lose the cancel item; removed
        // menu items stay gone for this screen.
        if (UserInfoManager.getInstance().getTrainer().getHiddenReserveCancelButton()
                && studioCourseInstance.getCourseInstanceType() == CourseInstanceType.StudioCourse.value()) {//隐藏操作栏
            toolBar.getMenu().removeItem(R.id.cancel_schedule);
        }

        // The trainer sign button is made visible on every redraw; its label and style are set
        // near the end.
        tvTrainerSign.setVisibility(View.VISIBLE);

        tvCourse.setText(studioCourseInstance.getCourseName());
        // Converts the compact yyyyMMdd date from the server into the dashed yyyy-MM-dd form for
        // display.
        tvDate.setText(DateUtils.str2Str(studioCourseInstance.getDate(), "yyyyMMdd", "yyyy-MM-dd"));
        tvTime.setText(studioCourseInstance.getStartTime());
        tvRemindTime.setText(studioCourseInstance.getRemindTypeStr());

        if (TextUtils.isEmpty(studioCourseInstance.getComment())) {
            tvComment.setText("--");
        } else {
            tvComment.setText(studioCourseInstance.getComment());
        }

        if (TextUtils.isEmpty(studioCourseInstance.getOriginTrainerName())) {
            rlOriginTrainerName.setVisibility(View.GONE);
        } else {
            rlOriginTrainerName.setVisibility(View.VISIBLE);
            tvOriginTrainerName.setText(studioCourseInstance.getOriginTrainerName());
        }
        /**************私教课*********************/
        if (isPersonalCourse
                || studioCourseInstance.getCourseInstanceType() != CourseInstanceType.TRAINING_CLASS_COURSE.value()) {
            rlClass.setVisibility(View.GONE);
            if (studioCourseInstance.getCourseInstanceType() == CourseInstanceType.GroupCourse.value()
                    || studioCourseInstance.getCourseInstanceType() == CourseInstanceType.StudioCourse.value()) {
                if (TextUtils.isEmpty(studioCourseInstance.getRoomName())) {
                    tvRoom.setText("--");
                } else {
                    tvRoom.setText(studioCourseInstance.getRoomName());
                }
            } else { //私教课
                rlRoom.setVisibility(View.GONE);
            }
            r1TeachingPlan.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);
            mTraineeAdapter.setShowCheck(false);
            llQrCode.setVisibility(View.GONE);
            ivQrCodeWhite.setVisibility(View.VISIBLE);
            tvConfirm.setText("扫码签课");
            mCourseTabView.setVisibility(View.VISIBLE);
            getCancelReservations();
        } else {
            // Training-class courses show class, room and plan rows, a search box that filters the
            // roster, and checkboxes for batch signing.
            if (TextUtils.isEmpty(studioCourseInstance.getClassName())) {
                tvClass.setText("--");
            } else {
                tvClass.setText(studioCourseInstance.getClassName());
            }

            if (TextUtils.isEmpty(studioCourseInstance.getRoomName())) {
                tvRoom.setText("--");
            } else {
                tvRoom.setText(studioCourseInstance.getRoomName());
            }

            if (TextUtils.isEmpty(studioCourseInstance.getCatalogName())) {
                tvTeachingPlan.setText("无教案");
            } else {
                tvTeachingPlan.setText(studioCourseInstance.getCatalogName());
            }
            rlSearch.setVisibility(View.VISIBLE);
            mTraineeAdapter.setShowCheck(true);
            // Each change of the search text re-filters the full trainee list through
            // filterTrainee.
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    filterTrainee(s.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        // The roster and count are refreshed after the branch above has set checkbox visibility
        // and before the status chain decides the add icon.
        initTraineeList();

        stvStatus.setVisibility(View.VISIBLE);

        // A group course whose status is 5 is rewritten to Completed, so it falls into the
        // completed branch of the chain below.
        if (studioCourseInstance.getCourseInstanceType() == CourseInstanceType.GroupCourse.value() && studioCourseInstance.getStatus() == 5) {
            studioCourseInstance.setStatus(CourseReservationStatus.Completed.value());
        }
        stvStatus.setVisibility(View.VISIBLE);
        // The first matching case sets the badge: a negative status shows the server's text in
        // grey and locks the course; "上课中" hides the badge for type 1; a non-completed course not
        // yet past its date shows "待上课"; Completed shows "已完成"; a past date shows "已失约"; anything
        // else shows "待上课".
        if (studioCourseInstance.getStatus() < 0) {
            stvStatus.setCenterString(studioCourseInstance.getStatusStr());
            stvStatus.getShapeBuilder()
                    .setShapeSelectorNormalColor(aty.getResources().getColor(R.color.colorFont27))
                    .setShapeSelectorPressedColor(aty.getResources().getColor(R.color.colorFont27))
                    .into(stvStatus);
            setBottomUI(false);
            ivAddTrainee.setVisibility(View.GONE);
            hiddenToolbar();
        } else if (studioCourseInstance.getStatusStr().equals("上课中")) {
            if (studioCourseInstance.getCourseInstanceType() == 1) {
                stvStatus.setVisibility(View.GONE);
            } else {
                stvStatus.setCenterString("上课中");
                stvStatus.getShapeBuilder()
                        .setShapeSelectorNormalColor(aty.getResources().getColor(R.color.colorPrimary))
                        .setShapeSelectorPressedColor(aty.getResources().getColor(R.color.colorPrimary))
                        .into(stvStatus);
            }
        } else if (studioCourseInstance.getStatus() != CourseReservationStatus.Completed.value()
                && DateUtils.compareDateWithNow(studioCourseInstance.getDate(), "yyyyMMdd") != -1) {
            stvStatus.setCenterString("待上课");
            stvStatus.getShapeBuilder()
                    .setShapeSelectorNormalColor(aty.getResources().getColor(R.color.flag_orange))
                    .setShapeSelectorPressedColor(aty.getResources().getColor(R.color.flag_orange))
                    .into(stvStatus);
        } else if (studioCourseInstance.getStatus() == CourseReservationStatus.Completed.value()) {
            stvStatus.setCenterString("已完成");
            stvStatus.getShapeBuilder()
                    .setShapeSelectorNormalColor(aty.getResources().getColor(R.color.colorFont3))
                    .setShapeSelectorPressedColor(aty.getResources().getColor(R.color.colorFont3))
                    .into(stvStatus);
            setBottomUI(false);
            // On a completed course the add icon stays only when compareDateWithNow2 returns -1
            // and free places remain, for example 6/8.
            if (DateUtils.compareDateWithNow2(studioCourseInstance.getDate(), "yyyyMMdd") == -1
                    && studioCourseInstance.getReservedNum() < studioCourseInstance.getFixedNum()) {
                ivAddTrainee.setVisibility(View.VISIBLE);
            } else {
                ivAddTrainee.setVisibility(View.GONE);
            }
            hiddenToolbar();
        } else if (DateUtils.compareDateWithNow(studioCourseInstance.getDate(), "yyyyMMdd") == -1
                /*当前时间已经超过了上课时间*/) {
            stvStatus.setCenterString("已失约");
            stvStatus.getShapeBuilder()
                    .setShapeSelectorNormalColor(aty.getResources().getColor(R.color.colorFont27))
                    .setShapeSelectorPressedColor(aty.getResources().getColor(R.color.colorFont27))
                    .into(stvStatus);
            hiddenToolbar();
            ivAddTrainee.setVisibility(View.GONE);
            setBottomUI(false);
            ivSelectAll.setVisibility(View.INVISIBLE);
            // Missed studio courses stay actionable when the trainer may check in missed courses:
            // the bottom bar, select-all and trainer sign come back.
            if (UserInfoManager.getInstance().getTrainer().getAllowCheckInBreakPromiseCourse() && studioCourseInstance.getCourseInstanceType() == CourseInstanceType.StudioCourse.value()) {
                setBottomUI(true);
                ivSelectAll.setVisibility(View.VISIBLE);
                tvTrainerSign.setVisibility(View.VISIBLE);
            }
        } else {
            stvStatus.setCenterString("待上课");
            stvStatus.getShapeBuilder()
                    .setShapeSelectorNormalColor(aty.getResources().getColor(R.color.flag_orange))
                    .setShapeSelectorPressedColor(aty.getResources().getColor(R.color.flag_orange))
                    .into(stvStatus);
        }
        // Group courses lose the add icon, edit and cancel items and checkboxes; change-trainer
        // stays only if the centre allows it. The bottom bar is hidden when every trainee is
        // checked in, otherwise it shows with the "签到" label, and any check-in removes the toolbar
        // items. Other types show the bar unless every trainee is Completed; an empty roster
        // counts as all done, so the bar is hidden.
        if (studioCourseInstance != null && studioCourseInstance.getCourseInstanceType() == CourseInstanceType.GroupCourse.value()) {//私教团课
            ivAddTrainee.setVisibility(View.GONE);
            toolBar.getMenu().removeItem(R.id.edit_schedule);
            toolBar.getMenu().removeItem(R.id.cancel_schedule);
            mTraineeAdapter.setShowCheck(false);
            if (!UserInfoManager.getInstance().getCenter().getEnableChangeAppGroupCourseTrainer()) {
                toolBar.getMenu().removeItem(R.id.change_trainer);
            }
            if (isAllCheckIn()) {
                setBottomUI(false);
            } else {
                setBottomUI(true);
                tvConfirm.setText("签到");
            }
            if (hasCheckIn()) {
                hiddenToolbar();
            }
        } else {
            if (isAllComplete()) {
                setBottomUI(false);
            } else {
                setBottomUI(true);
            }
        }

        // Runs after the status chain, so for a date already past it overrides any earlier
        // setBottomUI(true), except for studio courses when the trainer may check in missed
        // courses.
        if (DateUtils.compareDateWithNow(studioCourseInstance.getDate(), "yyyyMMdd") == -1
                && !(studioCourseInstance.getCourseInstanceType() == CourseInstanceType.StudioCourse.value()
                && UserInfoManager.getInstance().getTrainer().getAllowCheckInBreakPromiseCourse())) { //上课时间小于当前时间，隐藏浮动按钮
            setBottomUI(false);
            ivAddTrainee.setVisibility(View.GONE);
            ivSelectAll.setVisibility(View.INVISIBLE);
        }
        // Courses the server marks as not editable lose the edit item even when the status allowed
        // it.
        if (!studioCourseInstance.getEditable()) {
            toolBar.getMenu().removeItem(R.id.edit_schedule);
        }

        // Without a check-in time the button is a filled "签到"; afterwards it is a bordered "已签到",
        // and the click handler ignores taps in that state.
        if (studioCourseInstance.getTrainerCheckInTs() == null) {
            tvTrainerSign.setText("签到");
            tvTrainerSign.setTextColor(getResources().getColor(R.color.white));
            tvTrainerSign.setBackgroundResource(R.drawable.shape_primary);
        } else {
            tvTrainerSign.setVisibility(View.VISIBLE);
            tvTrainerSign.setText("已签到");
            tvTrainerSign.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvTrainerSign.setBackgroundResource(R.drawable.shape_primary_border_2);
        }
        // Checkboxes and select-all are removed when batch signing is turned off or the bottom bar
        // ended up hidden; this is the last visibility rule, so it overrides setShowCheck(true)
        // from the training-class branch.
        if (!isShowBatchSign || llConfirm.getVisibility() == View.GONE) {
            mTraineeAdapter.setCourseType(studioCourseInstance.getCourseInstanceType());
            mTraineeAdapter.setShowCheck(false);
            ivSelectAll.setVisibility(View.INVISIBLE);
        }
        if (studioCourseInstance.getWxCanShow()) {
            tvWxShow.setText("是");
        } else {
            tvWxShow.setText("否");
        }
    }

    /**
     * True as soon as one trainee has the CheckIn status; an empty roster gives false.
     */
    private boolean hasCheckIn() {
        boolean r = false;
        for (CenterTraineeLight trainee : studioCourseInstance.getTrainees()) {
            if (trainee.getStatus() == CourseReservationStatus.CheckIn.value()) {
                return true;
            }
        }
        return r;
    }

    /**
     * True only when every trainee has the CheckIn status; an empty roster counts as all checked
     * in.
     */
    private boolean isAllCheckIn() {
        boolean r = true;
        for (CenterTraineeLight trainee : studioCourseInstance.getTrainees()) {
            if (trainee.getStatus() != CourseReservationStatus.CheckIn.value()) {
                return false;
            }
        }
        return r;
    }


    /**
     * Re-applies the current search text, so after a local change the list keeps its filter. The
     * add icon shows only while reservedNum is below fixedNum, for example 7/8 shows it and 8/8
     * hides it; initUi may hide it again afterwards.
     */
    private void initTraineeList() {
        filterTrainee(edtSearch.getText().toString());
        setNoDataUI(emptyLayoutTrainee, "", "", mTraineeAdapter.getData());
        tvTraineeNum.setText(studioCourseInstance.getReservedNum() + "/" + studioCourseInstance.getFixedNum());
        mCourseTabView.setOrderTabText(studioCourseInstance.getReservedNum(), studioCourseInstance.getFixedNum());
        mCourseTabView.setCancelTabText(null);
        if (studioCourseInstance.getReservedNum() < studioCourseInstance.getFixedNum()) {
            ivAddTrainee.setVisibility(View.VISIBLE);
        } else {
            ivAddTrainee.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the edit, cancel and change-trainer items from the menu inflated once in initWidget;
     * nothing adds them back, so they stay gone until the screen is reopened.
     */
    private void hiddenToolbar() {
        toolBar.getMenu().removeItem(R.id.edit_schedule);
        toolBar.getMenu().removeItem(R.id.cancel_schedule);
        toolBar.getMenu().removeItem(R.id.change_trainer);
    }

    /**
     * True only when every trainee is Completed; an empty roster also gives true.
     */
    private boolean isAllComplete() {
        boolean r = true;
        for (CenterTraineeLight trainee : studioCourseInstance.getTrainees()) {
            if (trainee.getStatus() != CourseReservationStatus.Completed.value()) {
                return false;
            }
        }
        return r;
    }

    /**
     * An empty query shows the full trainee list itself; otherwise a new list holds trainees whose
     * name contains the query, case-sensitively, so "Ann" matches "Anna" but not "anna". The
     * select-all icon and the disabled rows are then recomputed for the new data.
     */
    private void filterTrainee(String name) {
        if (TextUtils.isEmpty(name)) {
            mTraineeAdapter.setNewData(studioCourseInstance.getTrainees());
        } else {
            List<CenterTraineeLight> matches = new ArrayList<>();
            for (CenterTraineeLight trainee : studioCourseInstance.getTrainees()) {
                if (trainee.getTraineeName().contains(name)) {
                    matches.add(trainee);
                }
            }
            mTraineeAdapter.setNewData(matches);
        }
        if (mTraineeAdapter.isSelectAll()) {
            ivSelectAll.setImageResource(R.mipmap.ic_check_true_3);
        } else {
            ivSelectAll.setImageResource(R.mipmap.ic_check_false_3);
        }
        mTraineeAdapter.setDisableStatus();
    }

    /**
     * Copies the selection to the first full-list trainee with an equal, non-null traineeId;
     * trainees without an id are not updated.
     */
    private void setTraineeSelectStatus(CenterTraineeLight trainee) {
        for (CenterTraineeLight centerTraineeLight : studioCourseInstance.getTrainees()) {
            if (centerTraineeLight.getTraineeId() != null && centerTraineeLight.getTraineeId().equals(trainee.getTraineeId())) {
                centerTraineeLight.setSelected(trainee.isSelected());
                break;
            }
        }
    }

    /**
     * Sets the title and toolbar; back reopens IndexActivity when it is not on the activity stack,
     * so leaving this screen never ends the app flow.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        tvTitle.setText("课程详情");
        toolBar.setNavigationIcon(R.mipmap.ic_back);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KJActivityStack.create().findActivity(IndexActivity.class) == null) {
                    showActivity(aty, IndexActivity.class);
                }
                finish();
            }
        });
        // The menu is inflated only here; initUi removes items from it but never restores them.
        toolBar.inflateMenu(R.menu.studio_schedule_detail_menu);
        toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.change_trainer://指定教练
                        SelectTrainerActivity.getNewInstance(aty, reservationId);
                        break;
                    case R.id.edit_schedule:
                        // Editing needs the loaded course to pass to the edit screen, so it is
                        // blocked until getData has finished.
                        if (studioCourseInstance == null) {
                            ViewInject.toast("数据还未加载，请稍候");
                            return false;
                        }
                        StudioScheduleEditActivity.getNewInstance(aty, studioCourseInstance, isPersonalCourse);
                        break;
                    case R.id.cancel_schedule:
                        UIHelper.create().getHintDialog(aty, "确认取消该课程的预约吗？", new CallBack() {
                            @Override
                            public void finish(String content) {
                                super.finish(content);
                                cancelSchedule();
                            }
                        });
                        break;
                    case R.id.delete_schedule:
                        UIHelper.create().getHintDialog(aty, "确认删除该课程吗？", new CallBack() {
                            @Override
                            public void finish(String content) {
                                super.finish(content);
                                deleteSchedule();
                            }
                        });
                        break;
                }
                return false;
            }
        });

    }

    //取消课程
    private void cancelSchedule() {
        showProgressDialog();
        StudioRequest.getInstance().cancelCourse(aty, reservationId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("取消成功");
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    //删除课程
    private void deleteSchedule() {
        showProgressDialog();
        StudioRequest.getInstance().deleteCourse(aty, reservationId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("删除成功");
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    @Subscribe
    public void onEvent(RefreshScheduleDetailEvent event) {
        EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
        getData();
    }

    @Subscribe
    public void onEvent(CancelCoursePlanEvent event) {
        studioCourseInstance.setCatalogStatus(CatalogInstanceStatus.Unexecute.value());
    }

    @Subscribe
    public void onEvent(SubstituteEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * The confirm bar and the QR entry are always shown or hidden together, overriding the QR
     * visibility set in initData and initUi.
     */
    public void setBottomUI(boolean isShow) {
        if (isShow) {
            llConfirm.setVisibility(View.VISIBLE);
            llQrCode.setVisibility(View.VISIBLE);
        } else {
            llConfirm.setVisibility(View.GONE);
            llQrCode.setVisibility(View.GONE);
        }
    }

    /**
     * Launches the screen with only reservationId and isPersonalCourse; the caller must be a
     * BaseActivity, otherwise the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, long reservationId, boolean isPersonalCourse) {
        Bundle bundle = new Bundle();
        bundle.putLong("reservationId", reservationId);
        bundle.putBoolean("isPersonalCourse", isPersonalCourse);
        ((BaseActivity) (activity)).showActivity(activity, StudioScheduleDetailActivity.class, bundle);
    }

    /*************** GPS定位 *********************/
    private void getLocation() {
        // Only the network provider is accepted here. On API 23 and up both fine and coarse
        // location must be granted, otherwise a request is sent and the flow continues in
        // onRequestPermissionsResult. With no provider the user is offered the location settings;
        // otherwise updates are requested every 3000 ms or 1 m and the last known fix, possibly
        // null, is used at once.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            //先判断有没有权限
            ViewInject.toast("教练签到需要地理位置权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
        } else {
            if (locationProvider == null) {//无法获取位置后，弹窗提示打开设置
                UIHelper.create().getOpenGpsDialog(aty, new CallBack() {
                    @Override
                    public void finish(String content) {
                        super.finish(content);
                        Utils.openGps(aty);
                    }
                });
            } else {
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                Location location = locationManager.getLastKnownLocation(locationProvider);
                updateGPSInfo(location);
            }
        }
    }

    /**
     * Only onLocationChanged does work; every new fix is passed to updateGPSInfo.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }

        @Override
        public void onLocationChanged(Location location) {
            //当位置改变时，更新位置信息
            updateGPSInfo(location);
        }
    };

    /**
     * A null location is ignored, so a missing last known fix leaves the coordinates at 0 and
     * waits for the listener. A real fix is stored and triggers trainerSign only while a sign-in
     * is pending.
     */
    public void updateGPSInfo(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (isTrainerSign) {//教练签到
                trainerSign();
            }
        }
    }

    //教练签到
    private void trainerSign() {
        isTrainerSign = false;
        showProgressDialog();
        StudioTrainerSignRequest.getInstance().trainerCheckInCourse(aty, studioCourseInstance.getInstanceId(),
                longitude, latitude, studioCourseInstance.getCourseInstanceType() == CourseInstanceType.GroupCourse.value(), new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (toolBar == null) {
                            return;
                        }
                        ViewInject.toast("签到成功");
                        studioCourseInstance.setTrainerCheckInTs(System.currentTimeMillis());
                        initUi();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        //获取所有可用的位置提供器
                        List<String> providers = locationManager.getProviders(true);
                        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                            //如果是Network
                            locationProvider = LocationManager.NETWORK_PROVIDER;
                        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                            locationProvider = LocationManager.GPS_PROVIDER;
                        }
                        if (locationProvider == null) {
                            getLocation();
                            break;
                        }
                        locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                        Location location = locationManager.getLastKnownLocation(locationProvider);
                        updateGPSInfo(location);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }


}

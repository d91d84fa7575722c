/*
 * Shows one trainee's pending pre-sale course orders as a selectable list, with a running total of
 * the selected amounts, and lets the user submit or delete the selected orders or open an order's
 * approval, edit or detail screen. The caller starts the screen through getNewInstance; initData
 * reads the trainee extras, initWidget wires the title bar and adapter, and every resume or
 * pull-to-refresh reloads the list through getData. Selection lives in the adapter, and each
 * change is followed by setTotalAmount to redraw the total and the select-all control. The texts
 * of the title bar's right button, the bottom button and the select-all label double as mode flags
 * that the click handlers compare against.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.saleCourse.PreCourseListAdapter;
import com.tortelin.trainer.domain.saleCourse.CombinePreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PrePrivateCoursePage;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.enums.approval.ApprovalType;
import com.tortelin.trainer.event.saleCourse.RefreshPreCourseNumEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.approval.ApprovalCardDetailActivity;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as the swipe layout's refresh listener in initWidget, so a pull-down gesture lands in
 * onRefresh.
 */
public class PreCourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.riv_head)
    ImageTextView rivHead;
    @BindView(R.id.tv_trainee)
    TextView tvTrainee;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf_list)
    SwipeRefreshLayout srfList;
    @BindView(R.id.el)
    EmptyLayout el;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    PreCourseListAdapter mAdapter;
    /**
     * Holds the last list parsed from the server; getData's onFinish passes it to setNoDataUI, so
     * after a failed request the previous list (empty at first) decides the empty view.
     */
    List<PrePrivateCoursePage> datas = new ArrayList<>();
    String phone;
    long traineeId;
    String photo;
    String name;
    int sex;
    boolean isTraining;

    /**
     * The bundle keys here must match the ones initData reads; aty must be a BaseActivity, or the
     * cast throws ClassCastException.
     */
    public static void getNewInstance(Activity aty, long traineeId, boolean isTraining, String photo, String name, int sex, String phone) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putBoolean("isTraining", isTraining);
        bundle.putString("photo", photo);
        bundle.putString("name", name);
        bundle.putInt("sex", sex);
        bundle.putString("phone", phone);
        ((BaseActivity) aty).showActivity(aty, PreCourseListActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.precourse_list);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras the fields keep their defaults (0, false, null), and a null name or phone
        // is concatenated into the label as the text "null".
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            isTraining = bundle.getBoolean("isTraining");
            name = bundle.getString("name");
            photo = bundle.getString("photo");
            sex = bundle.getInt("sex");
            phone = bundle.getString("phone");

        }
        rivHead.setImage(photo, name, traineeId);
        // Builds a three-line label of name, sex as text from SexEnum, and phone.
        tvTrainee.setText("姓名：" + name + "\n性别：" + SexEnum.getString(sex) + "\n电话：" + phone);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
        titleBar.setTitle("待办列表");
        titleBar.setRightText("编辑");
        titleBar.setRightTextColor(R.color.colorPrimaryText);
        titleBar.setLeftListener(v -> finish());
        // The right text itself is the edit-mode flag: in edit mode the bottom button's text
        // changes, and onViewClicked reads that text to delete instead of submit.
        titleBar.setRightListener(v -> {
            if (titleBar.getRightText().equals("编辑")) {
                titleBar.setRightText("取消");
                tvSubmit.setText("删除订单");
                mAdapter.setEdit(true);
            } else {
                titleBar.setRightText("编辑");
                tvSubmit.setText("提交订单");
                mAdapter.setEdit(false);
            }
            // Redraws the total and select-all state after every mode switch.
            setTotalAmount();
        });
        srfList.setOnRefreshListener(this);

        // Starts with no data; rows arrive only when getData's request succeeds.
        mAdapter = new PreCourseListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_check:
                    case R.id.tv_course_name:
                        // Flips only this row's flag, then redraws the whole list and recomputes
                        // the total.
                        mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                        mAdapter.notifyDataSetChanged();
                        setTotalAmount();
                        break;
                    case R.id.tv_approval_detail:
                        // The approval type passed on depends on whether the list holds training
                        // orders or course orders.
                        ApprovalCardDetailActivity.getNewInstance(aty, mAdapter.getItem(position).getApprovalId(), isTraining ? ApprovalType.TRAIN.value() : ApprovalType.COURSE.value());
                        break;
                    case R.id.tv_edit:
                        // Fetches the order detail first; getPrePrivateCourseDetail opens the
                        // editing screen when it arrives.
                        getPrePrivateCourseDetail(mAdapter.getItem(position).getId(), isTraining);
                        break;
                    case R.id.tv_delete:
                        UIHelper.create().getHintDialog(aty, "确认删除该订单？", new CallBack() {
                            @Override
                            public void finish(String data) {
                                super.finish(data);
                                // mark only this item so it alone is in the selected ids to remove
                                mAdapter.setSelect(false);
                                mAdapter.getItem(position).setSelected(true);
                                // With every other row cleared, only this row's id is sent,
                                // whatever had been selected before.
                                deletePreCourseId();
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {
        // Each success replaces both datas and the adapter's contents wholesale rather than
        // merging rows.
        SaleCourseRequest.getInstance().getPreCourseList(aty, traineeId, isTraining, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                datas = JsonUtils.arrayListObject(data, new TypeToken<List<PrePrivateCoursePage>>() {
                }.getType());
                mAdapter.setNewData(datas);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure; srfList is checked because the bound view fields
                // are set to null when the bindings are cleared.
                setNoDataUI(datas, el);
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the activity resumes, so the list is fetched again whenever this
        // screen returns to the foreground.
        getData();
    }

    private void deletePreCourseId() {
        // Both delete paths stop here with a hint when the adapter reports no selected ids.
        if (mAdapter.getSelectIds().size() == 0) {
            ViewInject.toast("请选择订单");
            return;
        }
        showProgressDialog();
        SaleCourseRequest.getInstance().removeMultiplePerCourse(aty, mAdapter.getSelectIds(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // A null view field means the bindings were cleared, so the callback returns
                // before touching any view.
                if (tvSelectAll == null) {
                    return;
                }
                dialogDismiss();
                ViewInject.toast("删除成功");
                // Drops the deleted rows locally instead of refetching, then refreshes the total
                // and the empty view.
                mAdapter.removeSelect();
                setTotalAmount();
                setNoDataUI(mAdapter.getData(), el);
                // Posts an event so other subscribers can refresh their pending-order count.
                EventBus.getDefault().post(new RefreshPreCourseNumEvent());
                // Closes the screen once no orders remain.
                if (mAdapter.getData().size() == 0) {
                    finish();
                }
            }
        });
    }

    private void setTotalAmount() {
        // Builds one styled line: the label and the currency unit in the primary text color, and
        // the amount from getTotalSelectAmount in red between them.
        tvTotal.setText(new SpanUtils().append("合计：")
                .setForegroundColor(aty.getResources().getColor(R.color.colorPrimaryText))
                .append(mAdapter.getTotalSelectAmount() + "")
                .setForegroundColor(aty.getResources().getColor(R.color.colorRed))
                .append("元")
                .setForegroundColor(aty.getResources().getColor(R.color.colorPrimaryText))
                .create());
        // Sets the label to the opposite action; onViewClicked compares this exact text, so the
        // label must stay in step with the adapter.
        if (mAdapter.isSelectAll()) {
            tvSelectAll.setText("取消全选");
            ivSelectAll.setImageResource(R.mipmap.ic_checkbox_selected);
        } else {
            tvSelectAll.setText("全选");
            ivSelectAll.setImageResource(R.mipmap.ic_checkbox_normal);
        }
    }

    private void submit() {
        if (mAdapter.getSelectIds().size() == 0) {
            ViewInject.toast("请选择订单");
            return;
        }
        showProgressDialog();
        SaleCourseRequest.getInstance().submitPrePerCourse(aty, mAdapter.getSelectIds(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (tvSelectAll == null) {
                    return;
                }
                mAdapter.removeSelect();
                setTotalAmount();
                setNoDataUI(mAdapter.getData(), el);
                // The success body is parsed as the id of the submitted order (parseLong throws on
                // non-numeric text); the progress dialog is dismissed later in the detail
                // request's onFinish.
                getPrePrivateCourseDetailV2(Long.parseLong(data), isTraining);
                EventBus.getDefault().post(new RefreshPreCourseNumEvent());
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * The isTraining parameter shadows the field of the same name; the progress dialog is
     * dismissed in onFinish whether or not the request succeeded.
     */
    public void getPrePrivateCourseDetail(Long traineeCourseId, boolean isTraining) {
        SaleCourseRequest.getInstance().preCourseDetail(aty, traineeCourseId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                PreCourseDetail courseDetail = JsonUtils.object(data, PreCourseDetail.class);
                // Adds the deduction back before editing, so an amount of 800 with 200 of total
                // deductions reaches the form as 1000.
                courseDetail.getPrePrivateCourse().setAmount(courseDetail.getPrePrivateCourse().getAmount() + courseDetail.getPrePrivateCourse().getAllDeductionAmount());
                SaleCourseActivity.getNewInstance(aty, courseDetail, isTraining, true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Loads the combined detail of a just-submitted order and opens its detail screen.
     */
    public void getPrePrivateCourseDetailV2(Long traineeCourseId, boolean isTraining) {
        SaleCourseRequest.getInstance().preCourseDetailV2(aty, traineeCourseId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                CombinePreCourseDetail courseDetail = JsonUtils.object(data, CombinePreCourseDetail.class);
                SaleCourseDetailActivity.startActivity(aty, isTraining, courseDetail);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }


    @OnClick({R.id.iv_select_all, R.id.tv_select_all, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // The label text is the select-all state: "全选" selects every row, and any other
                // text clears them all.
                if (tvSelectAll.getText().toString().equals("全选")) {
                    mAdapter.setSelect(true);
                    setTotalAmount();
                } else {
                    mAdapter.setSelect(false);
                    setTotalAmount();
                }
                break;
            case R.id.tv_submit:
                // The bottom button's text, set by the edit toggle, picks between submitting and
                // deleting the selected ids.
                if (tvSubmit.getText().toString().equals("提交订单")) {
                    submit();
                } else {
                    deletePreCourseId();
                }
                break;
        }
    }
}

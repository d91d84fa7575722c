/*
 * Builds a private-class purchase for a trainee and sends it to the server. The trainee id and
 * name come from the launch bundle and the trainer id from UserInfoManager. The course card
 * arrives as a CourseCardSelectEvent from CourseCardListActivity, which this screen opens and
 * listens to between its EventBus register in initData and unregister in onDestroy. Session count,
 * notes and total amount are filled through input dialogs. Each accepted value is written into the
 * shared courseMemberAdd, and initUI redraws the screen from that object plus the cached course
 * and trainee names; save checks the required fields before sending.
 */
package com.tortelin.trainer.ui.trainee.privateClass;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.course.CourseMemberAdd;
import com.tortelin.trainer.event.CourseCardSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddPrivateClassActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titleBar;
    @BindView(click = true, id = R.id.rl_course_name)
    private RelativeLayout rl_course_name;
    @BindView(id = R.id.tv_course_name)
    private TextView tv_course_name;
    @BindView(id = R.id.tv_trainee)
    private TextView tv_trainee;
    @BindView(click = true, id = R.id.rl_class_num)
    private RelativeLayout rl_class_num;
    @BindView(id = R.id.tv_class_num)
    private TextView tv_class_num;
    @BindView(click = true, id = R.id.rl_comment)
    private RelativeLayout rl_comment;
    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;

    @BindView(id = R.id.tv_total_amount)
    private TextView tv_total_amount;
    @BindView(click = true, id = R.id.rl_total_amount)
    private RelativeLayout rl_total_amount;

    @BindView(click = true, id = R.id.btn_cancel)
    private Button btn_cancel;
    @BindView(click = true, id = R.id.btn_confirm)
    private Button btn_confirm;

    /**
     * The single request object that every input path writes into and that save sends; count,
     * amount and card id stay null until set, and those nulls are what save tests.
     */
    CourseMemberAdd courseMemberAdd = new CourseMemberAdd();
    private long traineeId;
    private String traineeName;
    private String courseName;

    /**
     * The caller must be a BaseActivity, because it is cast to one to reach showActivity; the
     * trainee id and name travel in the bundle under "traineeId" and "traineeName".
     */
    public static void startActivity(Activity activity, String traineeName, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putString("traineeName", traineeName);
        ((BaseActivity) activity).showActivity(activity, AddPrivateClassActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_add_private_class);
    }


    @Override
    public void initData() {
        super.initData();
        courseMemberAdd.setTrainerId(UserInfoManager.getInstance().getTrainer().getId());

        // Registration happens here and is undone in onDestroy, so card selection events are only
        // delivered while this screen exists.
        EventBus.getDefault().register(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.traineeId = bundle.getLong("traineeId");
            this.traineeName = bundle.getString("traineeName");
            courseMemberAdd.setTraineeId(traineeId);
        }

        initUI();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle(getTitle().toString());
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(CourseCardSelectEvent event) {
        // The card's name is not part of courseMemberAdd, so it is cached separately in courseName
        // for display, while only the card id goes into the request.
        courseName = event.getCourseCard().getName();
        courseMemberAdd.setCardId(event.getCourseCard().getId());
        initUI();
    }


    private void initUI() {
        if (courseMemberAdd != null) {
            tv_course_name.setText(courseName);
            tv_trainee.setText(traineeName);
            // A null count or amount shows as empty text instead of "null"; a count of 10 shows as
            // "10", and an amount of 300.0 shows as "300.0" because the Double is concatenated
            // with an empty string.
            tv_class_num.setText(courseMemberAdd.getCount() == null ? "" : courseMemberAdd.getCount() + "");

            tv_comment.setText(courseMemberAdd.getNotes());
            tv_total_amount.setText(courseMemberAdd.getAmount() != null ? courseMemberAdd.getAmount() + "" : "");

        }
    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                //保存课程
                save();
                break;
            case R.id.btn_cancel:
                //取消
                finish();
                break;

            case R.id.rl_course_name:
                //跳转到课程列表
                showActivity(aty, CourseCardListActivity.class);
                break;
            case R.id.rl_class_num:
                UIHelper.create().getInputDialog(aty, tv_class_num.getText().toString(), getString(R.string.class_num), getString(R.string.class_num), new CallBack() {
                    @Override
                    public void finish(String value) {
                        super.finish(value);
                        // Empty input is ignored, so a count that has been entered cannot be
                        // cleared back to null from this dialog.
                        if (!StringUtils.isEmpty(value)) {
                            courseMemberAdd.setCount(Integer.parseInt(value));
                            initUI();
                        }
                    }
                });
                break;
            case R.id.rl_comment:
                //备注
                UIHelper.create().getInputDialog(aty, tv_comment.getText().toString(), getString(R.string.comment), getString(R.string.comment_hint), false, new CallBack() {
                    @Override
                    public void finish(String value) {
                        super.finish(value);
                        // The same rule as for the count applies: empty input keeps the previous
                        // notes.
                        if (!StringUtils.isEmpty(value)) {
                            courseMemberAdd.setNotes(value);
                            initUI();
                        }
                    }
                });
                break;
            case R.id.rl_total_amount:
                //总金额
                UIHelper.create().getInputDialog(aty, tv_total_amount.getText().toString(), getString(R.string.total_amount), getString(R.string.total_amount), new CallBack() {
                    @Override
                    public void finish(String value) {
                        super.finish(value);
                        if (!StringUtils.isEmpty(value)) {
                            // The typed text is parsed as a double, so "300" is stored as 300.0
                            // and later shown as "300.0".
                            courseMemberAdd.setAmount(Double.parseDouble(value));
                            initUI();
                        }
                    }
                });
                break;
        }
    }

    private void save() {
        //保存私教课
        if (courseMemberAdd == null) {
            return;
        }

        // Checks run in the order card, amount, count, and the first missing field stops with its
        // own error toast. A count of 0 is rejected like a missing one, so at least one session is
        // required; notes are optional.
        if (courseMemberAdd.getCardId() == null) {
            ViewInject.toastError("请选择课程");
            return;
        }
        if (courseMemberAdd.getAmount() == null) {
            ViewInject.toastError("请输入金额");
            return;
        }
        if (courseMemberAdd.getCount() == null || courseMemberAdd.getCount() <= 0) {
            ViewInject.toastError("至少1节数量");
            return;
        }

        // The request goes out with the center id from UserInfoManager. On success a confirmation
        // toast is shown and the screen closes; on failure the server message is shown and the
        // entered data stays for another try.
        ServerApiManager.getInstance().addPrivateClass(aty, UserInfoManager.getInstance().getCenterId(), courseMemberAdd, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast(aty.getString(R.string.successful_add));
                finish();
            }
        });
    }

}

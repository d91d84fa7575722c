/*
 * Shows the newest body-measurement record of one trainee and keeps it current. initWidget reads
 * traineeId and traineeName from the intent extras, sets up the photo grid and calls
 * getTraineeLastHistory, whose success parses the response into traineeHistory and has initUI fill
 * the text views and the image adapter. traineeHistory is the shared state read by the edit,
 * delete and photo-click handlers, and null means there is no record to show. After a delete, or
 * when another screen posts a delete or refresh event, the record is either reloaded from the
 * server or replaced directly. EventBus registration in initData is paired with unregistration in
 * onDestroy.
 */
package com.tortelin.trainer.ui.trainee.traineeHeathInfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.domain.TraineeHistory;
import com.tortelin.trainer.event.TraineeHealthInfoRefreshEvent;
import com.tortelin.trainer.event.TraineeHistoryDeleteEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 学员信息
 */

public class TraineeHeathInfoActivity extends BaseActivity {
    /*******头部***********/
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    /**
     * click = true routes taps to widgetClick, where a tap on the empty layout shows the loading
     * state and retries the request.
     */
    @BindView(id = R.id.emptyLayout, click = true)
    private EmptyLayout mEmptyLayout;
    /***********身高数据******************************/
    @BindView(id = R.id.tv_record_time)
    private TextView tv_record_time;
    /**
     * Routed to widgetClick, which opens the edit screen only once a record has been loaded.
     */
    @BindView(id = R.id.iv_edit, click = true)
    private ImageView iv_edit;

    @BindView(id = R.id.tv_height)
    private TextView tv_height;

    @BindView(id = R.id.tv_weight)
    private TextView tv_weight;
    @BindView(id = R.id.rl_weight, click = true)
    private RelativeLayout rl_weight;

    @BindView(id = R.id.tv_bust)
    private TextView tv_bust;
    @BindView(id = R.id.rl_bust, click = true)
    private RelativeLayout rl_bust;

    @BindView(id = R.id.tv_waistline)
    private TextView tv_waistline;
    @BindView(id = R.id.rl_waistline, click = true)
    private RelativeLayout rl_waistline;

    @BindView(id = R.id.tv_hipline)
    private TextView tv_hipline;
    @BindView(id = R.id.rl_hipline, click = true)
    private RelativeLayout rl_hipline;

    @BindView(id = R.id.tv_left_up_arm_girth)
    private TextView tv_left_up_arm_girth;
    @BindView(id = R.id.rl_left_up_arm_girth, click = true)
    private RelativeLayout rl_left_up_arm_girth;

    @BindView(id = R.id.tv_right_up_arm_girth)
    private TextView tv_right_up_arm_girth;
    @BindView(id = R.id.rl_right_up_arm_girth, click = true)
    private RelativeLayout rl_right_up_arm_girth;

    @BindView(id = R.id.tv_left_thigh_girth)
    private TextView tv_left_thigh_girth;
    @BindView(id = R.id.rl_left_thigh_girth, click = true)
    private RelativeLayout rl_left_thigh_girth;

    @BindView(id = R.id.tv_right_thigh_girth)
    private TextView tv_right_thigh_girth;
    @BindView(id = R.id.rl_right_thigh_girth, click = true)
    private RelativeLayout rl_right_thigh_girth;

    @BindView(id = R.id.tv_left_calf_girth)
    private TextView tv_left_calf_girth;
    @BindView(id = R.id.rl_left_calf_girth, click = true)
    private RelativeLayout rl_left_calf_girth;

    @BindView(id = R.id.tv_right_calf_girth)
    private TextView tv_right_calf_girth;
    @BindView(id = R.id.rl_right_calf_girth, click = true)
    private RelativeLayout rl_right_calf_girth;

    @BindView(id = R.id.tv_body_fat_rate)
    private TextView tv_body_fat_rate;
    @BindView(id = R.id.rl_body_fat_rate, click = true)
    private RelativeLayout rl_body_fat_rate;

    @BindView(id = R.id.tv_bmi)
    private TextView tv_bmi;
    @BindView(id = R.id.rl_bmi, click = true)
    private RelativeLayout rl_bmi;

    @BindView(id = R.id.tv_bmr)
    private TextView tv_bmr;
    @BindView(id = R.id.rl_bmr, click = true)
    private RelativeLayout rl_bmr;

    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;
    @BindView(id = R.id.rl_comment, click = true)
    private RelativeLayout rl_comment;

    /**
     * Shown only when the loaded record was entered by the logged-in trainer; see initUI.
     */
    @BindView(id = R.id.rl_edit, click = true)
    private RelativeLayout rl_edit;

    /**
     * A tap first opens a confirmation dialog, and only its callback runs delete.
     */
    @BindView(id = R.id.iv_delete, click = true)
    private ImageView iv_delete;
    /*************图片*********************************/
    @BindView(id = R.id.recyclerView, click = false)
    private RecyclerView mRecyclerView;
    /************底部按钮***********************************/

    @BindView(id = R.id.btn_bottom, click = true)
    private Button btn_bottom;

    /**
     * Shares its widgetClick branch with btn_bottom, so both open the add-record screen.
     */
    @BindView(id = R.id.tv_add_history_body_info, click = true)
    private TextView tv_add_history_body_info;


    /*************初始参数**************************/
    private long traineeId;
    /**
     * Stays empty until the extras are read; it is passed on to the history list and the image
     * pager.
     */
    private String traineeName = "";
    private Bundle mBundle;
    public ImageAdapter mImageAdapter;
    private List<String> pictures = new ArrayList<>();
    /**
     * Null until a load succeeds with a record; setEmptyLayout and the edit handler both test this
     * field.
     */
    private TraineeHistory traineeHistory;


    /**
     * The keys "traineeId" and "traineeName" must match the ones read in initWidget. aty must be a
     * BaseActivity, or the cast throws ClassCastException.
     */
    public static void startActivity(Activity aty, long traineeId, String traineeName) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putString("traineeName", traineeName);
        ((BaseActivity) aty).showActivity(aty, TraineeHeathInfoActivity.class, bundle);
    }

    /**
     * Deletes the record currently on screen by its history id, so it needs traineeHistory to be
     * set; on success it reloads, and the screen then shows the next newest record or the empty
     * state.
     */
    public void delete() {
        ServerApiManager.getInstance().deleteBodyCheckHistory(aty, traineeHistory.getHistoryId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.shortToast(getString(R.string.successful_delete));
                // Switches to the loading state so the screen does not keep showing the deleted
                // record while the reload runs.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getTraineeLastHistory();
            }
        });

    }

    //获取最新一条锻炼痕迹
    public void getTraineeLastHistory() {
        // A failure keeps the current record, shows the error message and ends the loading state.
        ServerApiManager.getInstance().getTraineeLastHistoryInfo(aty, traineeId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                setEmptyLayout();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // If the parsed result is null, traineeHistory becomes null, and setEmptyLayout
                // shows the no-data state instead of the record.
                traineeHistory = JsonUtils.object(t, TraineeHistory.class);
                setEmptyLayout();
                initUI();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Registration lets the two @Subscribe handlers below receive refresh and delete events
        // posted by the edit and history-list screens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
        titlebar.setRightBackground(R.mipmap.ic_history);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history icon opens the full record list for the same trainee.
                TraineeHeathInfoHistoryListActivity.startActivity(aty, traineeId, traineeName);
            }
        });
        // Without extras the screen shows a toast and finishes; traineeId then keeps its default
        // of 0.
        mBundle = getIntent().getExtras();
        if (mBundle == null) {
            ViewInject.toast("缺少参数");
            finish();
        } else {
            traineeId = mBundle.getLong("traineeId");
            traineeName = mBundle.getString("traineeName");
        }

        // The adapter starts without data; initUI supplies the picture list after each successful
        // load.
        mImageAdapter = new ImageAdapter(null, 4);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The pager receives position + 1, so tapping the first photo passes 1; the list
                // is rebuilt from the record's pictures each time.
                ImagePagerActivity.startActivity(aty, (ArrayList<String>) Utils.arrays2List(traineeHistory.getPictures()), position + 1, traineeName);
            }
        });
        getTraineeLastHistory();
    }

    private void initUI() {
        setEmptyLayout();
        if (traineeHistory != null) {
            // The record timestamp is shown as a date only, for example 2024-03-05.
            tv_record_time.setText(Utils.timestamp2Str(traineeHistory.getRecordTs(), "yyyy-MM-dd"));
            // Both ids are compared with longValue(), because == on two Long objects compares
            // references and can fail for equal ids outside the small cached range.
            if (traineeHistory.getRecordBy().longValue() == (UserInfoManager.getInstance().getTrainer().getId().longValue())) {
                rl_edit.setVisibility(View.VISIBLE);
            } else {
                rl_edit.setVisibility(View.GONE);
            }

            // Length measurements use length_unit and weight uses weight_unit; valueWithUnit
            // builds the display text from the value and the unit.
            tv_height.setText(Utils.valueWithUnit(traineeHistory.getHeight(), getString(R.string.length_unit)));
            tv_weight.setText(Utils.valueWithUnit(traineeHistory.getWeight(), getString(R.string.weight_unit)));
            tv_bust.setText(Utils.valueWithUnit(traineeHistory.getBust(), getString(R.string.length_unit)));
            tv_waistline.setText(Utils.valueWithUnit(traineeHistory.getWaistline(), getString(R.string.length_unit)));
            tv_hipline.setText(Utils.valueWithUnit(traineeHistory.getHipline(), getString(R.string.length_unit)));
            tv_left_up_arm_girth.setText(Utils.valueWithUnit(traineeHistory.getLeftUpArmGirth(), getString(R.string.length_unit)));
            tv_right_up_arm_girth.setText(Utils.valueWithUnit(traineeHistory.getRightUpArmGirth(), getString(R.string.length_unit)));
            tv_left_thigh_girth.setText(Utils.valueWithUnit(traineeHistory.getLeftThighGirth(), getString(R.string.length_unit)));
            tv_right_thigh_girth.setText(Utils.valueWithUnit(traineeHistory.getRightThighGirth(), getString(R.string.length_unit)));
            tv_left_calf_girth.setText(Utils.valueWithUnit(traineeHistory.getLeftCalfGirth(), getString(R.string.length_unit)));
            tv_right_calf_girth.setText(Utils.valueWithUnit(traineeHistory.getRightCalfGirth(), getString(R.string.length_unit)));
            // Body fat rate, BMI, BMR and the comment are set as stored, without a unit.
            tv_body_fat_rate.setText(traineeHistory.getBodyFatRate());
            tv_bmi.setText(traineeHistory.getBmi());
            tv_bmr.setText(traineeHistory.getBmr());
            tv_comment.setText(traineeHistory.getComment());
            // The picture list is replaced on each redraw, so old photos do not stay after a
            // different record is loaded.
            pictures = Utils.arrays2List(traineeHistory.getPictures());
            mImageAdapter.setNewData(pictures);

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so that a destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trainee_info);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // The add screen receives only traineeId.
            case R.id.btn_bottom:
            case R.id.tv_add_history_body_info:
                Bundle bundle = new Bundle();
                bundle.putLong("traineeId", traineeId);
                showActivity(aty, AddTraineeInfoHistoryActivity.class, bundle);
                break;
            // The retry path: the loading state is shown first, then the request is sent again.
            case R.id.emptyLayout:
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getTraineeLastHistory();
                break;
            case R.id.iv_delete://删除当前数据
                // The dialog's finish callback is the only place where delete is called.
                UIHelper.create().getHintDialog(aty, getString(R.string.delete_hint), new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        delete();
                    }
                });
                break;
            case R.id.iv_edit://编辑当前选中数据
                // Ignores the tap until a record exists, so the edit screen never receives null.
                if (traineeHistory == null) {
                    return;
                }
                EditTraineeHeathInfoActivity.startActivity(aty, traineeHistory, traineeId);
                break;
            default:
                break;
        }
    }

    /**
     * Decides only from traineeHistory. After a failed reload, a record loaded earlier stays on
     * screen and the overlay is dismissed; with no record, the no-data message and image are
     * shown.
     */
    public void setEmptyLayout() {
        if (traineeHistory != null) {
            mEmptyLayout.dismiss();
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorMessage(getString(R.string.empty_data));
            mEmptyLayout.setErrorImag(R.mipmap.ic_empty_trainee_history);
        }
    }


    //编辑和删除提示
    @Subscribe
    public void onEvent(TraineeHealthInfoRefreshEvent event) {
        // A refresh event without a record closes this screen.
        if (event.getTraineeHistory() == null) {
            finish();
            return;
        }
        // An incoming record older than the one shown is ignored. For example, if the shown
        // recordTs is 2000, an event with 1500 changes nothing, while one with 2000 (an edit of
        // the same record) or 2500 replaces it. The record also replaces it when none is shown or
        // the shown one has no timestamp.
        if (traineeHistory != null && traineeHistory.getRecordTs() != null && event.getTraineeHistory().getRecordTs() < traineeHistory.getRecordTs()) {

        } else {
            traineeHistory = event.getTraineeHistory();
            initUI();

        }
    }


    @Subscribe
    public void onEvent(TraineeHistoryDeleteEvent event) {
        // Reloads only when the deleted id is the record on screen; deletions of other history
        // entries leave it as is.
        if (traineeHistory != null && event.getHistoryId() == traineeHistory.getHistoryId()) {
            getTraineeLastHistory();
        }
    }


}

/*
 * Lets a user edit one stored body-measurement record for a trainee and send it back to the
 * server. The record arrives as a Parcelable in the launch bundle, and initUI copies its fields
 * into labelled rows. Each row click in widgetClick opens a picker or input dialog. The dialog's
 * callback writes the new value both to that row's label and to the shared traineeHistory object.
 * Pictures are kept in a list that mirrors the record's picture array and the grid adapter:
 * uploads append to it and DeleteImageEvent removes from it. The bottom button sends the whole
 * record through updateInfo, which on success posts a refresh event and closes the screen.
 */
package com.tortelin.trainer.ui.trainee.traineeHeathInfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.domain.ProfileRequest;
import com.tortelin.trainer.domain.TraineeHistory;
import com.tortelin.trainer.event.DeleteImageEvent;
import com.tortelin.trainer.event.TraineeHealthInfoRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditTraineeHeathInfoActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(click = true, id = R.id.btn_bottom)
    private Button btn_bottom;

    @BindView(click = true, id = R.id.rl_height)
    private RelativeLayout rl_height;
    @BindView(click = true, id = R.id.rl_weight)
    private RelativeLayout rl_weight;
    @BindView(click = true, id = R.id.rl_bust)
    private RelativeLayout rl_bust;
    @BindView(click = true, id = R.id.rl_waistline)
    private RelativeLayout rl_waistline;
    @BindView(click = true, id = R.id.rl_hipline)
    private RelativeLayout rl_hipline;
    @BindView(click = true, id = R.id.rl_left_up_arm_girth)
    private RelativeLayout rl_left_up_arm_girth;
    @BindView(click = true, id = R.id.rl_right_up_arm_girth)
    private RelativeLayout rl_right_up_arm_girth;
    @BindView(click = true, id = R.id.rl_left_thigh_girth)
    private RelativeLayout rl_left_thigh_girth;
    @BindView(click = true, id = R.id.rl_right_thigh_girth)
    private RelativeLayout rl_right_thigh_girth;
    @BindView(click = true, id = R.id.rl_left_calf_girth)
    private RelativeLayout rl_left_calf_girth;
    @BindView(click = true, id = R.id.rl_right_calf_girth)
    private RelativeLayout rl_right_calf_girth;
    @BindView(click = true, id = R.id.rl_body_fat_rate)
    private RelativeLayout rl_body_fat_rate;
    @BindView(click = true, id = R.id.rl_bmi)
    private RelativeLayout rl_bmi;
    @BindView(click = true, id = R.id.rl_bmr)
    private RelativeLayout rl_bmr;
    @BindView(click = true, id = R.id.rl_comment)
    private RelativeLayout rl_comment;
    @BindView(click = true, id = R.id.rl_time)
    private RelativeLayout rl_time;


    @BindView(id = R.id.tv_height)
    private TextView tv_height;
    @BindView(id = R.id.tv_weight)
    private TextView tv_weight;
    @BindView(id = R.id.tv_bust)
    private TextView tv_bust;
    @BindView(id = R.id.tv_waistline)
    private TextView tv_waistline;
    @BindView(id = R.id.tv_hipline)
    private TextView tv_hipline;
    @BindView(id = R.id.tv_left_up_arm_girth)
    private TextView tv_left_up_arm_girth;
    @BindView(id = R.id.tv_right_up_arm_girth)
    private TextView tv_right_up_arm_girth;
    @BindView(id = R.id.tv_left_thigh_girth)
    private TextView tv_left_thigh_girth;
    @BindView(id = R.id.tv_right_thigh_girth)
    private TextView tv_right_thigh_girth;
    @BindView(id = R.id.tv_left_calf_girth)
    private TextView tv_left_calf_girth;
    @BindView(id = R.id.tv_right_calf_girth)
    private TextView tv_right_calf_girth;
    @BindView(id = R.id.tv_body_fat_rate)
    private TextView tv_body_fat_rate;
    @BindView(id = R.id.tv_bmi)
    private TextView tv_bmi;
    @BindView(id = R.id.tv_bmr)
    private TextView tv_bmr;
    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;
    @BindView(id = R.id.tv_time)
    private TextView tv_time;

    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    /**
     * Grid adapter for the picture list. It is built in initData and given the list again with
     * setData whenever pictures changes.
     */
    public ImageAdapter mImageAdapter;

    /**
     * Working copy of the record's pictures. Every change is written back to traineeHistory via
     * Utils.list2Arrays and pushed to mImageAdapter, so the three stay in step. The item click
     * also uses its size to tell a stored picture from a cell beyond them.
     */
    private List<String> pictures = new ArrayList<>();
    /**
     * Passed to ImageAdapter as its second constructor argument in initData.
     */
    private int maxPhotoNum = 4;

    public ProgressDialog progressDialog;
    /**
     * The record being edited. Every dialog callback changes it in place, and updateInfo sends it
     * as it stands. It stays null when the activity starts without extras; initUI and the delete
     * handler then return early.
     */
    TraineeHistory traineeHistory;
    private Bundle mBundle;
    /**
     * Read from the launch bundle's "traineeId" entry and sent with the record in updateInfo.
     */
    private Long traineeId;


    /**
     * 初始化UI
     */
    private void initUI() {
        // With no record there is nothing to copy, so the rows keep their layout text and the grid
        // stays empty.
        if (traineeHistory == null) {
            return;
        }
        // Length and weight rows go through Utils.valueWithUnit with the matching unit string. The
        // body-fat, BMI, BMR and comment rows below show the stored strings unchanged.
        tv_height.setText(Utils.valueWithUnit(this.traineeHistory.getHeight(), getString(R.string.length_unit)));//身高
        tv_weight.setText(Utils.valueWithUnit(this.traineeHistory.getWeight(), getString(R.string.weight_unit)));//体重
        tv_bust.setText(Utils.valueWithUnit(this.traineeHistory.getBust(), getString(R.string.length_unit)));//胸围
        tv_waistline.setText(Utils.valueWithUnit(this.traineeHistory.getWaistline(), getString(R.string.length_unit)));//腰围
        tv_hipline.setText(Utils.valueWithUnit(this.traineeHistory.getHipline(), getString(R.string.length_unit)));//臀围
        tv_left_up_arm_girth.setText(Utils.valueWithUnit(this.traineeHistory.getLeftUpArmGirth(), getString(R.string.length_unit)));//臂围左
        tv_right_up_arm_girth.setText(Utils.valueWithUnit(this.traineeHistory.getRightUpArmGirth(), getString(R.string.length_unit)));//臂围右
        tv_left_thigh_girth.setText(Utils.valueWithUnit(this.traineeHistory.getLeftThighGirth(), getString(R.string.length_unit)));//腿围左
        tv_right_thigh_girth.setText(Utils.valueWithUnit(this.traineeHistory.getRightThighGirth(), getString(R.string.length_unit)));//腿围右
        tv_left_calf_girth.setText(Utils.valueWithUnit(this.traineeHistory.getLeftCalfGirth(), getString(R.string.length_unit)));//小腿围左
        tv_right_calf_girth.setText(Utils.valueWithUnit(this.traineeHistory.getRightCalfGirth(), getString(R.string.length_unit)));//小腿围右
        // The stored body-fat string is shown as is. The edit dialog later saves the entered
        // percent divided by 100 and labels it with a "%" suffix.
        tv_body_fat_rate.setText(this.traineeHistory.getBodyFatRate());//体脂率
        tv_bmi.setText(this.traineeHistory.getBmi());//BMI
        tv_bmr.setText(this.traineeHistory.getBmr());//基础代谢率
        tv_comment.setText(this.traineeHistory.getComment());//教练评语
        // Formats recordTs as yyyy/MM/dd. The rl_time row later hands this text back to the date
        // dialog as its starting value.
        tv_time.setText(Utils.timestamp2Str(this.traineeHistory.getRecordTs(), "yyyy/MM/dd"));

        // Replaces the initial empty list with the record's pictures, so later uploads and
        // deletions act on this list.
        pictures = Utils.arrays2List(this.traineeHistory.getPictures());
        mImageAdapter.setData(pictures);

    }

    //如果为空则返回默认值
    private double valueOrDefault(Double d, Double f) {
        if (d == null) {
            return f;
        }
        return d;
    }

    /**
     * Launches this screen through BaseActivity.showActivity, so activity must be a BaseActivity
     * or the cast throws ClassCastException. The bundle keys "traineeHistory" and "traineeId" are
     * the ones initWidget reads back. putLong takes a primitive, so a null traineeId throws
     * NullPointerException when unboxed.
     */
    public static void startActivity(Activity activity, TraineeHistory traineeHistory, Long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("traineeHistory", traineeHistory);
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) activity).showActivity(activity, EditTraineeHeathInfoActivity.class, bundle);
    }

    //更新身体资料
    private void updateInfo() {
        // Sends the in-memory record, converted by ProfileRequest.traineeHistoryParse, together
        // with traineeId. Until this runs no edit leaves the device; leaving through the title
        // bar's back button drops all of them.
        ServerApiManager.getInstance().addTraineeHistoryInfo(aty, traineeId, ProfileRequest.traineeHistoryParse(traineeHistory), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure the server message is shown and the screen stays open. The edited
                // values remain in traineeHistory, so pressing the button again resends them.
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast(getString(R.string.successful_edit));
                // Posts the edited record in a TraineeHealthInfoRefreshEvent for subscribers, then
                // closes this screen.
                EventBus.getDefault().post(new TraineeHealthInfoRefreshEvent(traineeHistory));
                EditTraineeHeathInfoActivity.this.finish();
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Handles every view bound with click = true. Each case only opens a dialog and breaks at
        // once; the value changes later, inside the dialog's callback. The row callbacks write
        // into traineeHistory, so they expect a record to have been passed in.
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_bottom://保存修改
                updateInfo();
                break;

            case R.id.rl_height://身高
                // Height picker, given the stored height as its current value, or 160.0 when none
                // is recorded.
                UIHelper.create().getNumberPicker2(aty, 140, 220, 160,
                        traineeHistory.getHeight() == null ? 160.0 : traineeHistory.getHeight(),
                        getString(R.string.height),
                        getString(R.string.length_unit),
                        new CallBack() {
                            @Override
                            public void finish(int integer, int decimal) {
                                super.finish(integer, decimal);
                                // The picker reports whole and fractional parts separately; they
                                // are joined as text and parsed. For example, integer 172 and
                                // decimal 5 give "172.5", shown with the length unit and stored as
                                // 172.5.
                                String height = integer + "." + decimal;
                                tv_height.setText(height + getString(R.string.length_unit));
                                traineeHistory.setHeight(Double.parseDouble(height));
                            }
                        });

                break;
            case R.id.rl_weight://体重
                // Weight is picked in the 30–150 range. valueOrDefault supplies 60.0 when no weight is
                // recorded.
                UIHelper.create().getNumberPicker2(aty, 30, 150, 50, valueOrDefault(traineeHistory.getWeight(), 60.0),
                        getString(R.string.weight),
                        getString(R.string.weight_unit),
                        new CallBack() {
                            @Override
                            public void finish(int integer, int decimal) {
                                super.finish(integer, decimal);
                                // Same joining as for height: integer 65 and decimal 3 give
                                // "65.3", shown with the weight unit and stored as 65.3.
                                String weight = integer + "." + decimal;
                                tv_weight.setText(weight + getString(R.string.weight_unit));
                                traineeHistory.setWeight(Double.parseDouble(weight));
                            }

                        });
                break;
            case R.id.rl_bust://胸围
                // Prefills the dialog with the current bust as text, or "80.0" when unset, via
                // valueOrDefault. The same pattern, with the same 80.0 fallback, repeats for
                // waistline, hipline and the arm, thigh and calf girths below.
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(traineeHistory.getBust(), 80.0)), getString(R.string.trainee_bust), getString(R.string.trainee_bust), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        // An empty entry leaves both the record and the label unchanged. A
                        // non-numeric entry makes Double.parseDouble throw NumberFormatException
                        // before either is updated.
                        if (!StringUtils.isEmpty(str)) {
                            traineeHistory.setBust(Double.parseDouble(str));
                            tv_bust.setText(str + getString(R.string.length_unit));
                        }
                    }
                });
                break;
            case R.id.rl_waistline://腰围
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(traineeHistory.getWaistline(), 80.0)), getString(R.string.trainee_waistline), getString(R.string.trainee_waistline), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (!StringUtils.isEmpty(str)) {
                            traineeHistory.setWaistline(Double.parseDouble(str));
                            tv_waistline.setText(str + getString(R.string.length_unit));
                        }
                    }
                });
                break;
            case R.id.rl_hipline://臀围
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(traineeHistory.getHipline(), 80.0)), getString(R.string.trainee_hipline), getString(R.string.trainee_hipline), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (!StringUtils.isEmpty(str)) {
                            traineeHistory.setHipline(Double.parseDouble(str));
                            tv_hipline.setText(str + getString(R.string.length_unit));
                        }
                    }
                });
                break;
            case R.id.rl_left_up_arm_girth://左上臂围
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(traineeHistory.getLeftUpArmGirth(), 80.0)), getString(R.string.trainee_left_up_arm_girth), getString(R.string.trainee_left_up_arm_girth), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (!StringUtils.isEmpty(str)) {
                            traineeHistory.setLeftUpArmGirth(Double.parseDouble(str));
                            tv_left_up_arm_girth.setText(str + getString(R.string.length_unit));
                        }
                    }
                });
                break;

            case R.id.rl_right_up_arm_girth://右上臂围
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(traineeHistory.getRightUpArmGirth(), 80.0)), getString(R.string.trainee_right_up_arm_girth), getString(R.string.trainee_right_up_arm_girth), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (!StringUtils.isEmpty(str)) {
                            traineeHistory.setRightUpArmGirth(Double.parseDouble(str));
                            tv_right_up_arm_girth.setText(str + getString(R.string.length_unit));
                        }
                    }
                });
                break;

            case R.id.rl_left_thigh_girth://左腿围
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(traineeHistory.getLeftThighGirth(), 80.0)), getString(R.string.trainee_left_thigh_girth), getString(R.string.trainee_left_thigh_girth), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (!StringUtils.isEmpty(str)) {
                            traineeHistory.setLeftThighGirth(Double.parseDouble(str));
                            tv_left_thigh_girth.setText(str + getString(R.string.length_unit));
                        }
                    }
                });
                break;
            case R.id.rl_right_thigh_girth://右腿围
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(traineeHistory.getRightThighGirth(), 80.0)), getString(R.string.trainee_right_thigh_girth), getString(R.string.trainee_right_thigh_girth), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (!StringUtils.isEmpty(str)) {
                            traineeHistory.setRightThighGirth(Double.parseDouble(str));
                            tv_right_thigh_girth.setText(str + getString(R.string.length_unit));
                        }
                    }
                });
                break;

            case R.id.rl_left_calf_girth://左小腿围
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(traineeHistory.getLeftCalfGirth(), 80.0)), getString(R.string.trainee_left_calf_girth), getString(R.string.trainee_left_calf_girth), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (!StringUtils.isEmpty(str)) {
                            traineeHistory.setLeftCalfGirth(Double.parseDouble(str));
                            tv_left_calf_girth.setText(str + getString(R.string.length_unit));
                        }
                    }
                });
                break;
            case R.id.rl_right_calf_girth://右小腿围
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(traineeHistory.getRightCalfGirth(), 80.0)), getString(R.string.trainee_right_calf_girth), getString(R.string.trainee_right_calf_girth), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (!StringUtils.isEmpty(str)) {
                            traineeHistory.setRightCalfGirth(Double.parseDouble(str));
                            tv_right_calf_girth.setText(str + getString(R.string.length_unit));
                        }
                    }
                });
                break;


            case R.id.rl_body_fat_rate://体脂率
                // Prefills from the label text with any "%" removed, so the dialog shows a plain
                // number.
                UIHelper.create().getInputDialog(aty,
                        tv_body_fat_rate.getText().toString().replace("%", ""),
                        getString(R.string.trainee_body_fat_rate), getString(R.string.trainee_body_fat_rate), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (!StringUtils.isEmpty(str)) {
                            // The entry is taken as a percent. Typing 18 shows "18.0%", from
                            // Double's string form, and stores "0.18" as the body-fat rate.
                            double b = Double.parseDouble(str);
                            tv_body_fat_rate.setText(b + "%");
                            traineeHistory.setBodyFatRate(String.valueOf(b / 100));
                        }
                    }
                });
                break;

            case R.id.rl_bmi://BMI
                // BMI and BMR prefill from their labels. The entered text is stored without
                // parsing, so any non-empty string is accepted.
                UIHelper.create().getInputDialog(aty,
                        tv_bmi.getText().toString(),
                        getString(R.string.trainee_bmi), getString(R.string.trainee_bmi_hint), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (!StringUtils.isEmpty(str)) {
                            tv_bmi.setText(str);
                            traineeHistory.setBmi(str);
                        }
                    }
                });
                break;

            case R.id.rl_bmr://基础代谢率
                UIHelper.create().getInputDialog(aty,
                        tv_bmr.getText().toString(),
                        getString(R.string.trainee_bmr), getString(R.string.trainee_bmr_hint), new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        if (!StringUtils.isEmpty(str)) {
                            tv_bmr.setText(str);
                            traineeHistory.setBmr(str);
                        }
                    }
                });
                break;

            case R.id.rl_comment://教练评语
                UIHelper.create().getInputDialog(aty,
                        tv_comment.getText().toString(),
                        getString(R.string.comment), getString(R.string.comment_hint), false, new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        // An empty entry is ignored here too, so this dialog cannot clear an
                        // existing comment.
                        if (!StringUtils.isEmpty(str)) {
                            tv_comment.setText(str);
                            traineeHistory.setComment(str);
                        }
                    }
                });
                break;

            case R.id.rl_time://时间
                // The date dialog starts from the yyyy/MM/dd text set by initUI. The chosen string
                // is shown as returned and converted to recordTs with Utils.getTimestamp. Unlike
                // the other rows, the result is not checked for emptiness.
                ViewInject.create().getLimitDateDialog(aty, tv_time.getText().toString(), "", new CallBack() {
                    @Override
                    public void finish(String str) {
                        super.finish(str);
                        tv_time.setText(str);
                        traineeHistory.setRecordTs(Utils.getTimestamp(str));//记录时间
                    }
                });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to dealPickPhoto, with false as its last argument.
        dealPickPhoto(requestCode, resultCode, data, false);
    }

    @Override
    public void uploadFinish(String url) {
        // Base-class hook that receives a picture URL and appends it to the list. The record's
        // array and the grid are then rebuilt from the list, in that order.
        pictures.add(url);
        traineeHistory.setPictures(Utils.list2Arrays(pictures));//记录图片
        mImageAdapter.setData(pictures);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trainee_info_edit);
    }

    @Override
    public void initData() {
        super.initData();
        // Registration here pairs with the unregister in onDestroy, and it is what lets onEvent
        // receive DeleteImageEvent.
        EventBus.getDefault().register(this);
        // Starts the adapter with no data. initUI later feeds it the record's pictures, so initUI
        // depends on this adapter already existing.
        mImageAdapter = new ImageAdapter(null, maxPhotoNum);
        // Lays the pictures out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position at or past the end of pictures means a cell beyond the stored
                // pictures was tapped, for example position 2 when there are two pictures.
                // permissionCallBack is set before requestCamera is called, and its finish opens
                // pickPhoto(0).
                if (position >= pictures.size()) {
                    permissionCallBack = new CallBack() {
                        @Override
                        public void finish(String str) {
                            super.finish(str);
                            pickPhoto(0);
                        }
                    };
                    requestCamera();
                } else {
                    // A stored picture opens ImagePagerActivity over the whole list. The index
                    // passed is position + 1, so the first picture is sent as 1.
                    ImagePagerActivity.startActivity(aty, (ArrayList<String>) pictures, position + 1, true);
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The title bar shows only its left button, labelled with the activity title; that button
        // finishes without saving.
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reads the bundle built by startActivity. Without extras, traineeHistory and traineeId
        // stay null. With extras but no "traineeId" key, Bundle.getLong yields 0.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            traineeHistory = mBundle.getParcelable("traineeHistory");
            traineeId = mBundle.getLong("traineeId");
        }
        // Runs after traineeHistory is read, because initUI returns early on null.
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends delivery of DeleteImageEvent to this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //删除照片 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteImageEvent message) {
        // Ignores deletions when no record is loaded.
        if (traineeHistory == null) {
            return;
        }
        // Drops the picture chosen by message.getPos(), then rewrites the record's array and the
        // grid from the remaining list.
        pictures.remove(message.getPos());
        traineeHistory.setPictures(Utils.list2Arrays(pictures));
        mImageAdapter.setData(pictures);
    }
}

/*
 * Collects one new body-measurement record for a trainee and sends it to the server. Each tappable
 * row opens a number picker, text input or date dialog, and its callback writes both the row's
 * label and the matching field of the shared ProfileRequest. Photos are added through the
 * inherited camera-permission, pick and upload flow and removed through DeleteImageEvent, and both
 * paths edit the request's picture list. The trainee id comes from the launching intent's extras.
 * Submitting requires a record time; on success the response is parsed into a TraineeHistory,
 * posted as TraineeHealthInfoRefreshEvent, and the screen closes.
 */
package com.tortelin.trainer.ui.trainee.traineeHeathInfo;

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
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTraineeInfoHistoryActivity extends BaseActivity {
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    /**
     * Each view field marked click = true has a matching case in widgetClick; fields without it
     * only display values.
     */
    @BindView(click = true, id = R.id.btn_bottom)
    private Button btn_bottom;

    @BindView(click = true, id = R.id.rl_height)
    private RelativeLayout rl_height;

    @BindView(click = true, id = R.id.rl_weight)
    private RelativeLayout rl_weight;

    @BindView(id = R.id.rl_present_info)
    private RelativeLayout rl_present_info;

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

    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;

    @BindView(id = R.id.tv_weight)
    private TextView tv_weight;

    @BindView(id = R.id.tv_height)
    private TextView tv_height;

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

    @BindView(id = R.id.tv_time)
    private TextView tv_time;

    @BindView(click = true, id = R.id.rl_time)
    private RelativeLayout rl_time;

    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;

    @BindView(click = true, id = R.id.rl_comment)
    private RelativeLayout rl_comment;

    /**
     * The single record being built; every dialog callback, the photo handlers and updateInfo read
     * or write this same object, so whatever the user never sets is sent as a fresh ProfileRequest
     * holds it.
     */
    ProfileRequest profileRequest = new ProfileRequest();
    private Bundle mBundle;

    /**
     * Stays 0 when the activity is started without extras, and Bundle.getLong also gives 0 for a
     * missing key; only updateInfo reads it, passing it to addTraineeHistoryInfo.
     */
    private long traineeId = 0;
    private ProgressDialog progressDialog;

    /**
     * Passed to the ImageAdapter constructor together with a null initial data list.
     */
    private int maxPhotoNum = 4;
    public ImageAdapter mImageAdapter;

    @Override
    public void initData() {
        super.initData();
        // Undone in onDestroy; the photo viewer's delete (DeleteImageEvent) reaches the list through it.
        EventBus.getDefault().register(this);
        mImageAdapter = new ImageAdapter(null, maxPhotoNum);
        // Thumbnails are laid out in a three-column grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a relayout of itself on each update.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mImageAdapter);

        // When the request has no list yet, an ArrayList is created so uploadFinish and onEvent
        // can add and remove without null checks, and so the ArrayList cast in the click handler
        // holds.
        if (profileRequest.getPictures() == null) {
            profileRequest.setPictures(new ArrayList<>());
        }

        // The adapter is given the request's list here and again after every add or remove, so the
        // grid tracks profileRequest.getPictures().
        mImageAdapter.setData(profileRequest.getPictures());
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position at or beyond the number of stored pictures is not a picture; with two
                // pictures, a tap on position 2 takes this branch and starts the camera path
                // instead of the viewer.
                if (position >= profileRequest.getPictures().size()) {
                    // The callback is stored in the inherited permissionCallBack before
                    // requestCamera is called, and pickPhoto(0) runs only when this callback's
                    // finish(String) is invoked.
                    permissionCallBack = new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            pickPhoto(0);
                        }
                    };
                    requestCamera();
                } else {
                    // A stored picture opens in ImagePagerActivity with the list and position + 1,
                    // so the first picture is passed as 1.
                    ImagePagerActivity.startActivity(aty, (ArrayList<String>) profileRequest.getPictures(), position + 1,
                            true);
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();

        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // The title bar shows the activity's own title, and its left button closes the screen
        // without sending anything.
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            traineeId = mBundle.getLong("traineeId");
        }

        // The present-info row is hidden here and, having no click = true binding, has no case in
        // widgetClick.
        rl_present_info.setVisibility(View.GONE);

        // Runs after traineeId is read, filling every label from the request before any dialog has
        // changed it.
        initUI();
    }

    /**
     * Called once from initWidget on the fresh request, so each label shows whatever
     * Utils.valueWithUnit gives for an unset value with that unit.
     */
    private void initUI() {
        if (profileRequest != null) {
            tv_height.setText(Utils.valueWithUnit(profileRequest.getHeight(), getString(R.string.length_unit)));
            tv_weight.setText(Utils.valueWithUnit(profileRequest.getWeight(), getString(R.string.weight_unit)));
            tv_bust.setText(Utils.valueWithUnit(profileRequest.getBust(), getString(R.string.length_unit)));
            tv_waistline.setText(Utils.valueWithUnit(profileRequest.getWaistline(), getString(R.string.length_unit)));
            tv_hipline.setText(Utils.valueWithUnit(profileRequest.getHipline(), getString(R.string.length_unit)));
            tv_left_up_arm_girth.setText(Utils.valueWithUnit(profileRequest.getLeftUpArmGirth(), getString(R.string.length_unit)));
            tv_right_up_arm_girth.setText(Utils.valueWithUnit(profileRequest.getRightUpArmGirth(), getString(R.string.length_unit)));
            tv_left_thigh_girth.setText(Utils.valueWithUnit(profileRequest.getLeftThighGirth(), getString(R.string.length_unit)));
            tv_right_thigh_girth.setText(Utils.valueWithUnit(profileRequest.getRightThighGirth(), getString(R.string.length_unit)));
            tv_left_calf_girth.setText(Utils.valueWithUnit(profileRequest.getLeftCalfGirth(), getString(R.string.length_unit)));
            tv_right_calf_girth.setText(Utils.valueWithUnit(profileRequest.getRightCalfGirth(), getString(R.string.length_unit)));
            tv_body_fat_rate.setText(Utils.valueWithUnit(profileRequest.getBodyFatRate(), getString(R.string.percent_unit)));
            // BMI and BMR get an empty unit so their labels hold just the value, which the rl_bmi
            // and rl_bmr dialogs later read back as their starting text.
            tv_bmi.setText(Utils.valueWithUnit(profileRequest.getBmi(), ""));
            tv_bmr.setText(Utils.valueWithUnit(profileRequest.getBmr(), ""));
        }

    }

    // Returns the value, or the default when it is not set yet
    private double valueOrDefault(Double value, Double defValue) {
        // The return type is primitive, so the chosen Double is unboxed; a null weight with
        // default 60.0 gives 60.0, while a null default with a null value would throw
        // NullPointerException.
        return value == null ? defValue : value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, is handed to the inherited
        // dealPickPhoto with the flag false.
        dealPickPhoto(requestCode, resultCode, data, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void uploadFinish(String url) {
        // The new URL goes to the end of the list, so it shows as the last thumbnail and is sent
        // with the request on submit.
        profileRequest.getPictures().add(url);
        mImageAdapter.setData(profileRequest.getPictures());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteImageEvent event) {
        if (profileRequest != null) {
            // Delivered on the main thread because of ThreadMode.MAIN, so the list and adapter
            // change on the UI thread; the picture at the position carried by the event is removed
            // before the adapter gets the list again.
            profileRequest.getPictures().remove(event.getPos());
            mImageAdapter.setData(profileRequest.getPictures());
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trainee_info_history);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Each view bound with click = true has a case here; any other id gets only the superclass
        // handling.
        switch (v.getId()) {
            case R.id.btn_bottom:
                updateInfo();
                break;
            case R.id.rl_height:
                // The picker starts at the stored height, or 160 when none is set; in this
                // int/Double conditional getHeight() is unboxed only on the non-null branch, so an
                // unset height cannot throw.
                UIHelper.create().getNumberPicker2(aty, 140, 220, 160,
                        profileRequest.getHeight() == null ? 160 : profileRequest.getHeight(), getString(R.string.height),
                        getString(R.string.length_unit), new CallBack() {
                            @Override
                            public void finish(int i, int d) {
                                super.finish(i, d);
                                // The whole and decimal parts are joined as text, e.g. i = 172 and
                                // d = 5 give "172.5", which is shown with the length unit and
                                // parsed to 172.5 for the request.
                                String value = i + "." + d;
                                tv_height.setText(value + getString(R.string.length_unit));
                                profileRequest.setHeight(Double.parseDouble(value));
                            }
                        });
                break;

            case R.id.rl_weight:
                // The picker starts at the stored weight or 60.0 when unset; the result is built
                // the same way as height but parsed with Utils.str2double.
                UIHelper.create().getNumberPicker2(aty, 30, 150, 50,
                        valueOrDefault(profileRequest.getWeight(), 60.0), getString(R.string.weight),
                        getString(R.string.weight_unit), new CallBack() {
                            @Override
                            public void finish(int i, int d) {
                                super.finish(i, d);
                                String value = i + "." + d;
                                tv_weight.setText(value + getString(R.string.weight_unit));
                                profileRequest.setWeight(Utils.str2double(value));
                            }
                        });
                break;
            case R.id.rl_bust:
                // Bust and each girth row prefill the input with the stored value, or 80.0 when
                // unset, and String.valueOf on that double gives text such as "80.0".
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(profileRequest.getBust(), 80d)),
                        getString(R.string.trainee_bust), getString(R.string.trainee_bust), new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                // Only bust trims before the emptiness test, so a blank entry is
                                // ignored here; the label shows the typed text while the request
                                // stores its str2double value, so "80.50" is shown but 80.5 is
                                // kept.
                                if (!StringUtils.isEmpty(result.trim())) {
                                    profileRequest.setBust(Utils.str2double(result));
                                    tv_bust.setText(result + getString(R.string.length_unit));
                                }
                            }
                        });
                break;
            case R.id.rl_waistline:
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(profileRequest.getWaistline(), 80d)),
                        getString(R.string.trainee_waistline), getString(R.string.trainee_waistline), new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                // Empty input leaves both label and request unchanged; hipline and
                                // each arm, thigh and calf girth below follow this same pattern on
                                // the untrimmed text.
                                if (!StringUtils.isEmpty(result)) {
                                    profileRequest.setWaistline(Utils.str2double(result));
                                    tv_waistline.setText(result + getString(R.string.length_unit));
                                }
                            }
                        });
                break;
            case R.id.rl_hipline:
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(profileRequest.getHipline(), 80d)),
                        getString(R.string.trainee_hipline), getString(R.string.trainee_hipline), new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                if (!StringUtils.isEmpty(result)) {
                                    profileRequest.setHipline(Utils.str2double(result));
                                    tv_hipline.setText(result + getString(R.string.length_unit));
                                }
                            }
                        });
                break;
            case R.id.rl_left_up_arm_girth:
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(profileRequest.getLeftUpArmGirth(), 80d)),
                        getString(R.string.trainee_left_up_arm_girth), getString(R.string.trainee_left_up_arm_girth), new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                if (!StringUtils.isEmpty(result)) {
                                    profileRequest.setLeftUpArmGirth(Utils.str2double(result));
                                    tv_left_up_arm_girth.setText(result + getString(R.string.length_unit));
                                }
                            }
                        });
                break;
            case R.id.rl_right_up_arm_girth:
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(profileRequest.getRightUpArmGirth(), 80d)),
                        getString(R.string.trainee_right_up_arm_girth), getString(R.string.trainee_right_up_arm_girth), new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                if (!StringUtils.isEmpty(result)) {
                                    profileRequest.setRightUpArmGirth(Utils.str2double(result));
                                    tv_right_up_arm_girth.setText(result + getString(R.string.length_unit));
                                }
                            }
                        });
                break;

            case R.id.rl_left_thigh_girth:
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(profileRequest.getLeftThighGirth(), 80d)),
                        getString(R.string.trainee_left_thigh_girth), getString(R.string.trainee_left_thigh_girth), new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                if (!StringUtils.isEmpty(result)) {
                                    profileRequest.setLeftThighGirth(Utils.str2double(result));
                                    tv_left_thigh_girth.setText(result + getString(R.string.length_unit));
                                }
                            }
                        });
                break;
            case R.id.rl_right_thigh_girth:
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(profileRequest.getRightThighGirth(), 80d)),
                        getString(R.string.trainee_right_thigh_girth), getString(R.string.trainee_right_thigh_girth), new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                if (!StringUtils.isEmpty(result)) {
                                    profileRequest.setRightThighGirth(Utils.str2double(result));
                                    tv_right_thigh_girth.setText(result + getString(R.string.length_unit));
                                }
                            }
                        });
                break;
            case R.id.rl_left_calf_girth:
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(profileRequest.getLeftCalfGirth(), 80d)),
                        getString(R.string.trainee_left_calf_girth), getString(R.string.trainee_left_calf_girth), new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                if (!StringUtils.isEmpty(result)) {
                                    profileRequest.setLeftCalfGirth(Utils.str2double(result));
                                    tv_left_calf_girth.setText(result + getString(R.string.length_unit));
                                }
                            }
                        });
                break;
            case R.id.rl_right_calf_girth:
                UIHelper.create().getInputDialog(aty, String.valueOf(valueOrDefault(profileRequest.getRightCalfGirth(), 80d)),
                        getString(R.string.trainee_right_calf_girth), getString(R.string.trainee_right_calf_girth), new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                if (!StringUtils.isEmpty(result)) {
                                    profileRequest.setRightCalfGirth(Utils.str2double(result));
                                    tv_right_calf_girth.setText(result + getString(R.string.length_unit));
                                }
                            }
                        });
                break;
            case R.id.rl_body_fat_rate:
                // Prefills from the label with "%" stripped, so the user edits a percentage rather
                // than the stored fraction.
                UIHelper.create().getInputDialog(aty, tv_body_fat_rate.getText().toString().replace("%", ""),
                        getString(R.string.trainee_body_fat_rate), getString(R.string.trainee_body_fat_rate), new CallBack() {
                            @Override
                            public void finish(String input) {
                                super.finish(input);
                                if (!StringUtils.isEmpty(input)) {
                                    // The label is built from the parsed double, not the typed
                                    // text, and the request keeps a fraction: input "18" shows
                                    // "18.0%" and stores 0.18.
                                    double result = Utils.str2double(input);
                                    tv_body_fat_rate.setText(result + "%");
                                    profileRequest.setBodyFatRate(result / 100);
                                }
                            }
                        });
                break;
            case R.id.rl_bmi:
                // BMI and BMR prefill from their labels and store the parsed value; the label gets
                // the typed text with no unit added.
                UIHelper.create().getInputDialog(aty, tv_bmi.getText().toString(),
                        getString(R.string.trainee_bmi), getString(R.string.trainee_bmi_hint),
                        new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                if (!StringUtils.isEmpty(result)) {
                                    tv_bmi.setText(result);
                                    profileRequest.setBmi(Utils.str2double(result));
                                }
                            }
                        });
                break;
            case R.id.rl_bmr:
                UIHelper.create().getInputDialog(aty, tv_bmr.getText().toString(),
                        getString(R.string.trainee_bmr), getString(R.string.trainee_bmr_hint),
                        new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                if (!StringUtils.isEmpty(result)) {
                                    tv_bmr.setText(result);
                                    profileRequest.setBmr(Utils.str2double(result));
                                }
                            }
                        });
                break;
            case R.id.rl_time:
                // The date dialog starts from the label's current text; unlike the other rows, its
                // result is written with no emptiness check.
                ViewInject.create().getLimitDateDialog(aty,
                        tv_time.getText().toString(), "", new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                tv_time.setText(result);
                                // Setting recordTimeTs is what lets updateInfo proceed, since it
                                // is the only field the submit checks.
                                profileRequest.setRecordTimeTs(Utils.getTimestamp(result));
                            }
                        });
                break;
            case R.id.rl_comment:
                // Comment text is stored as typed, with no number parsing, and empty input keeps
                // the previous comment.
                UIHelper.create().getInputDialog(aty,
                        tv_comment.getText().toString(), getString(R.string.comment), getString(R.string.comment_hint), false, new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                if (!StringUtils.isEmpty(result)) {
                                    tv_comment.setText(result);
                                    profileRequest.setComment(result);
                                }
                            }
                        });
                break;
        }
    }

    private void updateInfo() {
        // A record time is required: without it an error toast is shown and nothing is sent, while
        // every measurement field and the picture list may stay unset.
        if (profileRequest.getRecordTimeTs() == null) {
            ViewInject.toastError("请选择时间");
            return;
        }

        // The whole request, including all picture URLs added so far, is sent for traineeId; on
        // failure the server message is toasted and the screen stays open with its entries, so the
        // user can submit again.
        ServerApiManager.getInstance().addTraineeHistoryInfo(aty, traineeId, profileRequest, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast(getString(R.string.successful_add));
                // The response body is parsed into a TraineeHistory and posted before the activity
                // closes, so any subscriber to TraineeHealthInfoRefreshEvent receives the saved
                // record.
                EventBus.getDefault().post(new TraineeHealthInfoRefreshEvent(JsonUtils.object(t,
                        TraineeHistory.class)));
                // The qualified call makes clear that the activity, not the anonymous callback
                // object, is the one being finished.
                AddTraineeInfoHistoryActivity.this.finish();
            }
        });
    }

}

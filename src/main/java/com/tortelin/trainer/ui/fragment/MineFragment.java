/*
 * Builds the trainer's own page: a profile header, shortcut rows to other screens, an identity
 * switch between personal trainer and training trainer, and a server address picker in debug
 * builds. onCreateView binds the annotated views and runs initData, which registers with EventBus,
 * hides some rows and applies the identity. onResume and the two event handlers redraw the profile
 * from UserInfoManager. setIdentity posts TraineeListRefreshEvent on every path so trainee lists
 * reload for the identity in force. The EventBus registration made in onCreateView is removed in
 * onDestroyView.
 */
package com.tortelin.trainer.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.Trainer;
import com.tortelin.trainer.event.ModifyMineEvent;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.SuggestionFeedbackActivity;
import com.tortelin.trainer.ui.chart.v2.TrainerConsoleActivity;
import com.tortelin.trainer.ui.mine.QrCodeActivity;
import com.tortelin.trainer.ui.mine.setting.SettingActivity;
import com.tortelin.trainer.ui.trainingTrainer.ClassListActivity;
import com.tortelin.trainer.ui.worktop.template.ActionListActivity;
import com.tortelin.trainer.ui.worktop.template.TemplateProgramListActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(id = R.id.riv_head, click = true)
    private ImageTextView riv_head;
    @BindView(id = R.id.tv_name)                // 展示个人名称
    private TextView tv_name;
    @BindView(id = R.id.tv_center_name)         // 所属场馆
    private TextView tv_center_name;
    @BindView(id = R.id.rl_mine_class, click = true)
    private RelativeLayout rl_mine_class;
    @BindView(id = R.id.rl_action_list, click = true)
    private RelativeLayout rl_action_list;
    @BindView(id = R.id.rl_plan_template, click = true)
    private RelativeLayout rl_plan_template;
    @BindView(id = R.id.ll_change_identity, click = true)
    private LinearLayout ll_change_identity;
    @BindView(id = R.id.tv_identity)                // 展示角色
    private TextView tv_identity;
    /**
     * Shown only when both course types are allowed, which is the only case where the identity can
     * be changed.
     */
    @BindView(id = R.id.iv_arrow)
    private ImageView iv_arrow;
    /**
     * initData hides this row each time the view is created.
     */
    @BindView(id = R.id.rl_trainer_console, click = true)
    private RelativeLayout rl_trainer_console;
    @BindView(id = R.id.rl_no_voice, click = true)
    private RelativeLayout rl_no_voice;
    @BindView(id = R.id.rl_feedback, click = true)
    private RelativeLayout rl_feedback;
    @BindView(id = R.id.rl_qr_code, click = true)
    private RelativeLayout rl_qr_code;
    @BindView(id = R.id.rl_setting, click = true)
    private RelativeLayout rl_setting;
    @BindView(id = R.id.rl_help, click = true) // 帮助中心
    private RelativeLayout rl_help;
    /**
     * Server picker row; it stays visible only in debug builds.
     */
    @BindView(id = R.id.rl_url, click = true)
    private RelativeLayout rl_url;

    private String getMineDisplayName(Trainer trainer) {
        String name = "";
        // A null or empty nickname falls back to the trainer name from the center info.
        if (TextUtils.isEmpty(trainer.getNickName())) {
            name = trainer.getOtherInfoInCenter().getTrainerName();
        } else {
            name = trainer.getNickName();
        }
        return name;
    }

    private void initData() {
        // Paired with the unregister in onDestroyView; EventBus throws if this fragment is
        // registered twice without it.
        EventBus.getDefault().register(this);
        if (!Utils.isApkInDebug(mActivity)) {
            rl_url.setVisibility(View.GONE);
        }
        rl_trainer_console.setVisibility(View.GONE);
        rl_no_voice.setVisibility(View.GONE);
        setIdentity();
    }

    private void initUI() {
        // The trainer is read fresh on each call, so the header reflects the latest data on resume
        // and on each event.
        Trainer trainer = UserInfoManager.getInstance().getTrainer();
        String name = getMineDisplayName(trainer);
        tv_name.setText(name);
        riv_head.setImage(trainer.getPersonalPortrait(), name, trainer.getId());

        // The center name comes from the same center info that getMineDisplayName falls back to.
        tv_center_name.setText(trainer.getOtherInfoInCenter().getCenterName());
    }

    private void setIdentity() {
        // Hidden first, then shown only for a training-capable trainer whose center enables the
        // training module.
        rl_mine_class.setVisibility(View.GONE);
        if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainCourse() && UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getPersonalCourse()) {

            iv_arrow.setVisibility(View.VISIBLE);
            if (UserInfoManager.getInstance().getCenter().getEnableTrainingModule()) {
                rl_mine_class.setVisibility(View.VISIBLE);
            }
            // The saved identity is 0 for personal trainer; any other value is treated as training
            // trainer.
            if (PreferUtils.getIdentify(AppContext.mCtx) == 0) {
                tv_identity.setText("私人教练");
                ll_change_identity.setBackgroundResource(R.drawable.shape_gradient_blue_2);
            } else {
                tv_identity.setText("培训教练");
                ll_change_identity.setBackgroundResource(R.drawable.shape_gradient_orange);
            }
            // The trainee lists load for the saved identity.
            EventBus.getDefault().post(new TraineeListRefreshEvent());
        } else {
            // With only one course type allowed, the identity is forced and saved: 1 when training
            // courses are allowed, otherwise 0. This overwrites any earlier saved choice.
            iv_arrow.setVisibility(View.GONE);
            if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainCourse()) {
                tv_identity.setText("培训教练");
                if (UserInfoManager.getInstance().getCenter().getEnableTrainingModule()) {
                    rl_mine_class.setVisibility(View.VISIBLE);
                }
                ll_change_identity.setBackgroundResource(R.drawable.shape_gradient_orange);
                PreferUtils.setIdentify(mActivity, 1);
                EventBus.getDefault().post(new TraineeListRefreshEvent());
            } else {
                PreferUtils.setIdentify(mActivity, 0);
                tv_identity.setText("私人教练");
                ll_change_identity.setBackgroundResource(R.drawable.shape_gradient_blue_2);
                EventBus.getDefault().post(new TraineeListRefreshEvent());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_plan_template:
                showActivity(mActivity, TemplateProgramListActivity.class);
                break;
            case R.id.rl_action_list:
                showActivity(mActivity, ActionListActivity.class);
                break;
            case R.id.rl_trainer_console:
                showActivity(mActivity, TrainerConsoleActivity.class);
                break;
            case R.id.rl_mine_class:
                showActivity(mActivity, ClassListActivity.class);
                break;
            case R.id.rl_qr_code:
                showActivity(mActivity, QrCodeActivity.class);
                break;
            case R.id.rl_feedback:
                showActivity(mActivity, SuggestionFeedbackActivity.class);
                break;
            case R.id.rl_setting:
                showActivity(mActivity, SettingActivity.class);
                break;
            case R.id.rl_help:
                Utils.openBrowser(mActivity, "https://docs.example/help");
                break;
            case R.id.ll_change_identity:

                // Trainers without both course types can't switch, so the tap does nothing.
                if (!(UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainCourse() && UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getPersonalCourse())) {
                    return;
                }

                // The chosen position is saved as the identity directly, so the items must stay in
                // the order personal (0), training (1) to match setIdentity.
                UIHelper.create().getItemDialog(new String[]{"私人教练", "培训教练"}, mActivity, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        PreferUtils.setIdentify(mActivity, position);
                        // setIdentity tells the trainee lists to refresh for the new identity.
                        setIdentity();
                    }
                });
                break;
            case R.id.rl_url:
                // Each entry is a label and an address separated by one space; the last entry's
                // second word "1" marks custom input.
                final String[] urls = new String[]{"产品 https://www.product.example", "dev1 http://10.0.0.5", "dev2 http://10.0.0.32", "dev3 http://10.0.0.84", "dev4 http://10.0.0.12", "dev5 http://10.0.0.116", "dev6 http://10.0.0.216", "dev6 http://10.0.0.66", "dev7 http://10.0.0.69", "自定义 1"};
                UIHelper.create().getItemDialog(urls, "当前服务器：" + Url.BASE_URL, mActivity, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        // Splitting on a space takes the second word as the address, or the marker
                        // "1" for the custom entry.
                        String ipArr[] = urls[position].split(" ");
                        String ip = ipArr[1];
                        if (ip.equals("1")) {
                            String urlPrefix = "http://10.0.0.";
                            // urlPrefix is passed to the dialog, but only the entered text becomes
                            // BASE_URL, and it is saved only when non-empty.
                            UIHelper.create().getInputDialog(mActivity, urlPrefix, "服务器地址和端口", "", false, new CallBack() {
                                @Override
                                public void finish(String urlSuffix) {
                                    super.finish(urlSuffix);
                                    if (!TextUtils.isEmpty(urlSuffix)) {
                                        // 改变服务器
                                        Url.BASE_URL = urlSuffix;
                                        PreferUtils.setUrl(AppContext.mCtx, Url.BASE_URL);
                                    }
                                }
                            });
                        } else {
                            // The address takes effect before the port is asked for. A non-empty
                            // port is appended, so port 8080 makes it the address plus ":8080",
                            // and the result is saved whether or not a port was entered.
                            Url.BASE_URL = ip;
                            UIHelper.create().getInputDialog(mActivity, "", "输入端口", "", new CallBack() {
                                @Override
                                public void finish(String port) {
                                    super.finish(port);
                                    if (!TextUtils.isEmpty(port)) {
                                        // 改变服务器
                                        Url.BASE_URL = Url.BASE_URL + ":" + port;
                                    }
                                    PreferUtils.setUrl(AppContext.mCtx, Url.BASE_URL);
                                }
                            });
                        }

                    }
                });
                break;
        }
    }

    /**
     * Nothing is loaded here; profile data comes from UserInfoManager in initUI.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine, container, false);
        // Views are bound before initData, because initData and setIdentity use rl_url,
        // rl_trainer_console, rl_no_voice, rl_mine_class and others.
        AnnotateUtil.initBindView(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent event) {
        // Both the profile and the identity are reapplied, since the trainer or center read
        // afterwards may allow different course types.
        initUI();
        setIdentity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the header whenever the page comes back into view.
        initUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyMineEvent event) {
        // Only the profile header is redrawn; the identity is left as it is.
        initUI();
    }


}

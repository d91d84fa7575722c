/*
 * Main screen of the trainer app. It holds five fragment pages in a swipe pager with a custom
 * footer of icon-and-label tabs, and keeps the tab highlight and the shared title bar in step with
 * the selected page. During setup it binds the push account, binds the timer service, checks for
 * an app upgrade, prompts about an initial password and refreshes user info so OSS can be
 * initialised. EventBus events from elsewhere in the app switch pages, relabel tabs or refresh
 * OSS. A popup menu of schedule-adding actions is built once and opened from the schedule page's
 * title bar.
 */
package com.tortelin.trainer.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.MyFragmentAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.AppUpgradeInfo;
import com.tortelin.trainer.event.GoToScheduleEvent;
import com.tortelin.trainer.event.MemberFilterEvent;
import com.tortelin.trainer.event.NewTraineeNumEvent;
import com.tortelin.trainer.event.ProposedFilterEvent;
import com.tortelin.trainer.event.RequestProgramNumEvent;
import com.tortelin.trainer.event.ScheduleAddEvent;
import com.tortelin.trainer.event.SwitchEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.event.TraineeRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.frame.utils.SystemTool;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.service.TimerService;
import com.tortelin.trainer.ui.fragment.MineFragment;
import com.tortelin.trainer.ui.fragment.ScheduleFragment;
import com.tortelin.trainer.ui.fragment.WorkTopFragmentNew;
import com.tortelin.trainer.ui.fragment.proposedMembers.ProposedMembersFragment2;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.notLogged.forgetPwd.ForgetPasswordTwoActivity;
import com.tortelin.trainer.ui.schedule.RoomUseInfoActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CustomViewPager;
import com.tortelin.trainer.widget.TitleBar;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/trainer/IndexActivity")
public class IndexActivity extends BaseActivity {
    /**
     * Static handle to the live activity. initData sets it, and onDestroy clears it only if it
     * still points at this object.
     */
    public static IndexActivity instance;
    @BindView(id = R.id.viewPager, click = false)
    private CustomViewPager mViewPager;
    /**
     * Page order is worktop 0, schedule 1, proposed 2, trainee 3, mine 4. widgetClick and
     * onPageSelected use these indexes, so reordering the adds in initWidget means updating both
     * switches.
     */
    private List<Fragment> mFragments = new ArrayList<>();//Fragment数组界面
    private CloudPushService mPushService;
    @BindView(id = R.id.rl_footer_bar)
    private RelativeLayout rl_footer_bar;
    @BindView(id = R.id.rb_worktop)
    private RadioButton rb_worktop;
    @BindView(id = R.id.rb_proposed)
    private RadioButton rb_proposed;
    @BindView(id = R.id.rb_trainee)
    private RadioButton rb_trainee;
    @BindView(id = R.id.rb_schedule)
    private RadioButton rb_schedule;
    @BindView(id = R.id.rb_mine)
    private RadioButton rb_mine;
    @BindView(id = R.id.rb_consult)
    private RadioButton rb_consult;


    @BindView(id = R.id.ctv_worktop)
    private CheckedTextView ctv_worktop;
    @BindView(id = R.id.ctv_proposed)
    private CheckedTextView ctv_proposed;
    @BindView(id = R.id.ctv_trainee)
    private CheckedTextView ctv_trainee;
    @BindView(id = R.id.ctv_schedule)
    private CheckedTextView ctv_schedule;
    @BindView(id = R.id.ctv_mine)
    private CheckedTextView ctv_mine;
    @BindView(id = R.id.ctv_consult)
    private CheckedTextView ctv_consult;
    @BindView(click = true, id = R.id.rl_worktop)
    private RelativeLayout rl_worktop;
    @BindView(click = true, id = R.id.rl_proposed)
    private RelativeLayout rl_proposed;
    @BindView(click = true, id = R.id.rl_trainee)
    private RelativeLayout rl_trainee;
    @BindView(click = true, id = R.id.rl_schedule)
    private RelativeLayout rl_schedule;
    @BindView(click = true, id = R.id.rl_mine)
    private RelativeLayout rl_mine;
    @BindView(click = true, id = R.id.rl_consult)
    private RelativeLayout rl_consult;
    @BindView(id = R.id.title_bar)
    private TitleBar titlebar;

    private MyFragmentAdapter mAdapter;
    /**
     * Index of the last selected page, written by onPageSelected.
     */
    private int item = 0;
    /**
     * Built once by initPop. It stays null until then, and showPopupWindow returns early in that
     * case.
     */
    private PopupWindow popupWindow;


    /**
     * Runs onBackTimeRunnable on the UI thread to close the double-back-press exit window.
     */
    protected final Handler mMainLoopHandler = new Handler(Looper.getMainLooper());

    public int requestProgramNum = 0;
    public int newTrainee = 0;
    /**
     * True between a first back press and either the second press or the 2 s timeout.
     */
    private boolean isOnKeyBacking;
    @BindView(id = R.id.tv_request_program_num)
    private TextView tv_request_program_num;
    @BindView(id = R.id.tv_msg_num)
    private TextView tv_msg_num;

    private boolean isWeekView = false;//当前是否是周自然日视图
    private View contentView;
    private RelativeLayout rl_order_class, rl_other_event, rl_order_proposed_class, rl_private_group_course, rl_training_class;
    private TextView tv_private_class_hint, tv_private_class_hint2, tv_private_class_hint3;


    /**
     * BIND_AUTO_CREATE starts the service if it is not running. The binding lasts until onDestroy
     * unbinds it.
     */
    private void bindTimerService() {
        Intent timerIntent = new Intent(aty, TimerService.class);
        aty.bindService(timerIntent, mServiceConnection, BIND_AUTO_CREATE);
    }


    ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The cast assumes TimerService returns its TimerBinder from onBind. timer() is called
            // on every connect, including a reconnect after the service restarts.
            TimerService.TimerBinder binder = (TimerService.TimerBinder) iBinder;
            binder.timer();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Fetches fresh user info, then initialises OSS with the login info's OSS config and the
     * centre id. Both outcomes reach initOssIfNeeded, so OSS setup runs whether or not the request
     * succeeds.
     */
    private void ensureOss() {
        ServerApiManager.getInstance().refreshUserInfo(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure the OSS config comes from whatever login info is already held.
                AppContext.initOssIfNeeded(UserInfoManager.getInstance().getLoginInfo().getOssAKConfig(), UserInfoManager.getInstance().getCenterId());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Order matters here: the response is stored first, the manager's login info is
                // emptied, and only then is it read back for the OSS config.
                PreferUtils.setUserInfo(aty, t);
                UserInfoManager.getInstance().setLoginInfoEmpty();
                AppContext.initOssIfNeeded(UserInfoManager.getInstance().getLoginInfo().getOssAKConfig(), UserInfoManager.getInstance().getCenterId());
            }
        });
    }

    /**
     * Ends the double-back-press window if no second press arrives within the delay.
     */
    private final Runnable onBackTimeRunnable = new Runnable() {
        @Override
        public void run() {
            isOnKeyBacking = false;
        }
    };


    /**
     * Asks the server for upgrade info and decides whether to open UpgradeActivity. A prompt is
     * shown only when the server version code is higher than the installed one. It is also limited
     * by a minimum gap between prompts and a maximum prompt count, both stored as JSON in
     * preferences.
     */
    private void getAppUpdateInfo() {
        ServerApiManager.getInstance().getAppUpdateInfo(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The callback can arrive after the user has left. Skipping then avoids starting
                // UpgradeActivity from a finishing activity.
                if (isFinishing()) {
                    return;
                }
                AppUpgradeInfo info = JsonUtils.object(t, AppUpgradeInfo.class);
                // An upgrade type of 3 ends here with no prompt and without touching the stored
                // record.
                if (info.getUpgradeType() == 3) {
                    return;
                }
                int currentCode = SystemTool.getAppVersionCode(AppContext.mCtx);
                // Example: with an installed code of 12 and a server code of 12, nothing is shown
                // and the stored record is cleared, so a later higher version starts counting from
                // scratch.
                if (info.getVersionCode() <= currentCode) {
                    //当前版本不低于服务端版本，清除缓存的升级提示信息
                    PreferUtils.setUpgradeInfo("");
                    return;
                }
                // In the stored record, the popInterval field holds the time of the last prompt in
                // milliseconds, not an interval. popTimes holds how many prompts have been shown.
                if (!TextUtils.isEmpty(PreferUtils.getUpgradeInfo())) {
                    AppUpgradeInfo upgradeInfo = JsonUtils.object(PreferUtils.getUpgradeInfo(), AppUpgradeInfo.class);
                    //判断和上次升级弹出的时间间隔是否满足要求
                    if (info.getPopInterval() != 0) {
                        // Example: the server gap is 86400000 ms and the last prompt was 3600000
                        // ms ago, so time < gap and no prompt is shown. A server gap of 0 turns
                        // this check off.
                        long time = System.currentTimeMillis() - upgradeInfo.getPopInterval();
                        if (time < info.getPopInterval()) {
                            return;
                        }
                    }
                    //判断升级提示总次数是否满足要求
                    if (info.getPopTimes() != 0) {
                        // Example: the server allows 3 prompts and the stored count is 3, so none
                        // is shown. A server limit of 0 means no limit.
                        int count = upgradeInfo.getPopTimes();
                        if (count >= info.getPopTimes()) {
                            return;
                        }
                    }
                    // The record is updated before the prompt opens, so the count and time cover
                    // this prompt too.
                    upgradeInfo.setPopTimes(upgradeInfo.getPopTimes() + 1);
                    upgradeInfo.setPopInterval(System.currentTimeMillis());
                    PreferUtils.setUpgradeInfo(JsonUtils.toJson(upgradeInfo));
                } else {
                    // First prompt for a newer version: the server info becomes the stored record,
                    // with the current time and a count of 1.
                    info.setPopInterval(System.currentTimeMillis());
                    info.setPopTimes(1);
                    PreferUtils.setUpgradeInfo(JsonUtils.toJson(info));
                }
                // Always receives the server's info, not the stored record.
                UpgradeActivity.getNewInstance(aty, info);
            }
        });
    }

    /**
     * Inflates the schedule popup and wires its five rows. Each row passes its own type code (0 to
     * 4) to scheduleMenu. Visibility and labels of the rows are set later, each time the schedule
     * page's title-bar button is tapped.
     */
    private void initPop() {
        contentView = LayoutInflater.from(aty).inflate(com.tortelin.trainer.R.layout.activity_pop_schedule, null);
        popupWindow = UIHelper.create().createPopWindow(contentView);
        rl_order_class = (RelativeLayout) contentView.findViewById(com.tortelin.trainer.R.id.rl_order_class);
        rl_other_event = (RelativeLayout) contentView.findViewById(com.tortelin.trainer.R.id.rl_other_event);
        rl_order_proposed_class = (RelativeLayout) contentView.findViewById(R.id.rl_order_proposed_class);
        rl_private_group_course = (RelativeLayout) contentView.findViewById(R.id.rl_private_group_course);
        rl_training_class = (RelativeLayout) contentView.findViewById(R.id.rl_training_class);
        tv_private_class_hint = (TextView) contentView.findViewById(R.id.tv_private_class_hint);
        tv_private_class_hint2 = (TextView) contentView.findViewById(R.id.tv_private_class_hint_2);
        tv_private_class_hint3 = (TextView) contentView.findViewById(R.id.tv_private_class_hint_3);
        rl_training_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleMenu(v, 4);
            }
        });
        rl_order_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleMenu(v, 0);
            }
        });
        rl_order_proposed_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleMenu(v, 1);
            }
        });
        rl_other_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleMenu(v, 2);
            }
        });
        rl_private_group_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleMenu(v, 3);
            }
        });
    }

    /**
     * 判断是否有某项权限
     * @param mContext
     * @param permission  权限string
     * @return
     */
    private boolean lacksPermission(Context mContext,String permission) {
        return ContextCompat.checkSelfPermission(mContext,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Blocks every add action with a toast when the trainer's agenda-adding flag is off. Otherwise
     * it posts ScheduleAddEvent carrying the row's type code for subscribers to act on.
     */
    private void scheduleMenu(View v, int type) {
        boolean enableTrainerAddAgendaForApp = UserInfoManager.getInstance().getTrainer().getEnableTrainerAddAgendaForApp();
        if (!enableTrainerAddAgendaForApp) {
            ViewInject.toast("无法操作！场馆已限制添加课程和其他日程");
            return;
        }
        EventBus.getDefault().post(new ScheduleAddEvent(type));
        // The tapped row sits inside the showing popup, so this toggle call dismisses it.
        showPopupWindow(v);
    }

    private void showPopupWindow(View v) {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Drops the popup below the anchor, lifted by 10 dp converted to pixels so it overlaps
            // the anchor slightly.
            popupWindow.showAsDropDown(v, 0, -DensityUtils.dip2px(AppContext.mCtx, 10));
        }
    }

    @Override
    public void initData() {
        super.initData();
        instance = this;
        // Registration must come before any event is posted to this screen. It is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(aty);
        mPushService = PushServiceFactory.getCloudPushService();
        // The push account is "Trainer_" plus the trainer id. Success and failure are only logged.
        mPushService.bindAccount("Trainer_" + UserInfoManager.getInstance().getTrainer().getId(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                KJLoger.debug("bind success");

            }

            @Override
            public void onFailed(String s, String s1) {
                KJLoger.debug("bind account failed.errorCode: " + s + ", errorMsg:" + s1);
            }
        });

        Utils.checkAccount();

        getAppUpdateInfo();
        bindTimerService();
        // The dialog's callback opens ForgetPasswordTwoActivity with true as its flag.
        if (UserInfoManager.getInstance().getLoginInfo().isInitialPwd()) {
            UIHelper.create().getHintDialog(aty, "建议修改密码", "您仍在使用初始密码，为了账号安全，建议您尽快修改",
                    "去修改", "", false, new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            ForgetPasswordTwoActivity.getNewInstance(aty, true);
                        }
                    });
        }
        // Runs last in setup, after the other startup requests have been issued.
        ensureOss();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // onPageSelected is not called for the page shown at start, so the page-0 look (primary
        // status-bar colour, hidden title bar, highlighted worktop tab) is set up here by hand.
        StatusBarUtil.setColorNoTranslucent(aty, aty.getResources().getColor(R.color.colorPrimary));
        titlebar.setVisibility(View.GONE);
        titlebar.setWhiteTheme();
        // The day/week segment in the title bar forwards to the schedule fragment through its
        // static instance.
        titlebar.setSegmentListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_day:
                        ScheduleFragment.instance.toggleWeekView(false);
                        break;
                    case R.id.rb_week:
                        ScheduleFragment.instance.toggleWeekView(true);
                        break;
                }
            }
        });

        resetTabBtn();
        rb_worktop.setBackgroundResource(R.mipmap.icon_worktop_press);
        ctv_worktop.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Identity 0 gets the private-coaching tab labels, any other value the training labels.
        // The TraineeListRefreshEvent handler repeats this.
        if (PreferUtils.getIdentify(aty) == 0) {

            ctv_proposed.setText("准私教");
            ctv_trainee.setText("私教会员");
        } else {

            ctv_proposed.setText("准培训");
            ctv_trainee.setText("培训会员");
        }
        // Must run before the title-bar listener below can open the popup.
        initPop();

        WorkTopFragmentNew fragment_worktop = new WorkTopFragmentNew();
        TraineeFragment2 fragment_trainee = new TraineeFragment2();
        ProposedMembersFragment2 fragment_proposed = new ProposedMembersFragment2();
        ScheduleFragment fragment_schedule = new ScheduleFragment();
        MineFragment fragment_mine = new MineFragment();

        mFragments.add(fragment_worktop);
        mFragments.add(fragment_schedule);
        mFragments.add(fragment_proposed);
        mFragments.add(fragment_trainee);
        mFragments.add(fragment_mine);
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // A limit of 4 on either side keeps all five pages attached, so a page's state survives
        // tab switches.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every selection resets all tabs to normal first and then highlights only the
                // chosen one. Each case sets up the title bar itself, because the previous page
                // may have left it visible or in another mode.
                item = i;
                resetTabBtn();
                Utils.setWhiteTheme(aty);
                switch (i) {
                    case 0:
                        titlebar.setVisibility(View.GONE);
                        StatusBarUtil.setColorNoTranslucent(aty, aty.getResources().getColor(R.color.colorPrimary));
                        rb_worktop.setBackgroundResource(R.mipmap.icon_worktop_press);
                        ctv_worktop.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case 1:
                        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
                        titlebar.setRightBackground(com.tortelin.trainer.R.mipmap.ic_add_black);
                        titlebar.setRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Visibility is recomputed on every tap, so changes to the centre
                                // or identity settings apply the next time the popup opens.
                                if (UserInfoManager.getInstance().getCenter().getEnableTrainingModule()) {
                                    rl_training_class.setVisibility(View.VISIBLE);
                                } else {
                                    rl_training_class.setVisibility(View.GONE);
                                }
                                rl_order_class.setVisibility(View.VISIBLE);
                                rl_private_group_course.setVisibility(View.VISIBLE);
                                rl_order_proposed_class.setVisibility(View.VISIBLE);
                                if (PreferUtils.getIdentify(AppContext.mCtx) == 0) {
                                    //私教
                                    tv_private_class_hint.setText("私教");
                                    tv_private_class_hint2.setText("私教");
                                    tv_private_class_hint3.setText("准私教");
                                } else {
                                    tv_private_class_hint.setText("培训");
                                    tv_private_class_hint2.setText("培训");
                                    tv_private_class_hint3.setText("准培训");
                                    // For training identities without permission for training
                                    // courses, the three course rows are hidden and only the
                                    // other-event row and possibly the training-class row remain.
                                    if (!UserInfoManager.getInstance().getCenter().isAllowTrainingCourse()) {
                                        rl_order_class.setVisibility(View.GONE);
                                        rl_private_group_course.setVisibility(View.GONE);
                                        rl_order_proposed_class.setVisibility(View.GONE);
                                    }
                                }
                                // The popup opens anchored to the title bar's right button.
                                showPopupWindow(v);
                            }
                        });
                        titlebar.setVisibility(View.VISIBLE);
                        titlebar.showSegment();
                        titlebar.setLeftText("上课场地");
                        titlebar.setLeftListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showActivity(aty, RoomUseInfoActivity.class);
                            }
                        });
                        rb_schedule.setBackgroundResource(R.mipmap.icon_schedule_press);
                        ctv_schedule.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case 2:
                        titlebar.setVisibility(View.GONE);
                        titlebar.setMode(TitleBar.TitleBarMode.TITLE_ONLY);
                        titlebar.setTitle(getResources().getString(R.string.proposed_member));
                        rb_proposed.setBackgroundResource(R.mipmap.icon_proposed_press);
                        ctv_proposed.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case 3:
                        titlebar.setVisibility(View.GONE);
                        titlebar.setMode(TitleBar.TitleBarMode.TITLE_ONLY);
                        titlebar.setTitle(getResources().getString(R.string.member));
                        rb_trainee.setBackgroundResource(R.mipmap.icon_trainee_press);
                        ctv_trainee.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case 4:
                        titlebar.setVisibility(View.GONE);
                        rb_mine.setBackgroundResource(R.mipmap.icon_mine_press);
                        ctv_mine.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Opens the agreement page on each start until the preference records that it was
        // accepted.
        if (!PreferUtils.getAcceptAgreement(aty)) {
            WebViewAgreementActivity.getNewInstance(aty, getString(R.string.protocol), Url.getAgreementUrl());
        }
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_index);
    }

    /**
     * super is not called, so neither fragment nor view state is saved. On recreation, initWidget
     * builds fresh fragments instead of restoring old ones.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存界面状态
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer IndexActivity may already have replaced the static handle, and this check keeps
        // it from being cleared.
        if (instance == this) {
            instance = null;
        }
        EventBus.getDefault().unregister(aty);
        // unbindService throws if the connection is not bound, for example when binding failed.
        // The exception is swallowed so teardown can finish.
        try {
            unbindService(mServiceConnection);
        } catch (Exception e) {
        }
    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.rl_worktop:
                // false switches pages without the scroll animation. The highlight still updates
                // through onPageSelected.
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.rl_schedule:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.rl_proposed:
                mViewPager.setCurrentItem(2, false);
                break;
            case R.id.rl_trainee:
                mViewPager.setCurrentItem(3, false);
                break;
            case R.id.rl_mine:
                mViewPager.setCurrentItem(4, false);
                break;
        }
    }

    /**
     * Sets every tab icon and label back to normal. Callers highlight the selected tab afterwards.
     */
    protected void resetTabBtn() {
        rb_worktop.setBackgroundResource(R.mipmap.icon_worktop);
        rb_proposed.setBackgroundResource(R.mipmap.icon_proposed);
        rb_trainee.setBackgroundResource(R.mipmap.icon_trainee);
        rb_schedule.setBackgroundResource(R.mipmap.icon_schedule);
        rb_mine.setBackgroundResource(R.mipmap.icon_mine);

        ctv_worktop.setTextColor(getResources().getColor(R.color.footer_text_color));
        ctv_proposed.setTextColor(getResources().getColor(R.color.footer_text_color));
        ctv_trainee.setTextColor(getResources().getColor(R.color.footer_text_color));
        ctv_schedule.setTextColor(getResources().getColor(R.color.footer_text_color));
        ctv_mine.setTextColor(getResources().getColor(R.color.footer_text_color));
    }

    @Subscribe
    public void onEvent(TraineeRefreshEvent event) {
    }

    @Subscribe
    public void onEvent(TraineeListRefreshEvent event) {
        // Relabels the proposed and trainee tabs after a list refresh, in case the identity
        // preference changed.
        if (PreferUtils.getIdentify(aty) == 0) {

            ctv_proposed.setText("准私教");
            ctv_trainee.setText("私教会员");
        } else {

            ctv_proposed.setText("准培训");
            ctv_trainee.setText("培训会员");
        }
    }

    @Subscribe
    public void onEvent(RequestProgramNumEvent event) {
    }

    @Subscribe
    public void onEvent(NewTraineeNumEvent event) {
    }

    @Subscribe
    public void onEvent(MemberFilterEvent event) {
        // The one-argument setCurrentItem animates the scroll to the trainee page, unlike the tab
        // clicks.
        mViewPager.setCurrentItem(3);


    }


    /**
     * Double-press to exit. A first back press shows a toast and opens a 2000 ms window. A second
     * press inside it cancels the timer and finishes every activity on the stack. Example: presses
     * at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only show the toast again. Back
     * is always consumed here and never reaches super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isOnKeyBacking) {
                mMainLoopHandler.removeCallbacks(onBackTimeRunnable);
                isOnKeyBacking = false;
                KJActivityStack.create().finishAllActivity();
            } else {
                isOnKeyBacking = true;
                ViewInject.toastError("再按一次退出");
                mMainLoopHandler.postDelayed(onBackTimeRunnable, 2000L);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread because it touches views. The title is updated only while the
     * worktop page is showing, and OSS is refreshed for the switched account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent event) {
        if (mViewPager.getCurrentItem() == 0) {
            titlebar.setTitle(UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getCenterName());
        }
        ensureOss();
    }


    @Subscribe
    public void onEvent(GoToScheduleEvent event) {
        // Jumps to the schedule page without animation.
        mViewPager.setCurrentItem(1, false);
    }


    @Subscribe
    public void onEvent(ProposedFilterEvent event) {
        // Animated scroll to the proposed-members page.
        mViewPager.setCurrentItem(2);
    }

}

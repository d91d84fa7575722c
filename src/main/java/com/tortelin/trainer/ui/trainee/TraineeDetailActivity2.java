/*
 * Shows one trainee's profile with a tag strip, a grid of action shortcuts and two paged lists,
 * follow-up records and check-in records, that share one RecyclerView and one pull-to-refresh.
 * initData reads the launch extras, registers with EventBus and asks for the detail and the first
 * follow-up page; the detail response is stored in traineeDetail, which initUI, setColorFlag,
 * initFollow, the click handlers and the menu read afterwards. Edits to notes, flag, follow state,
 * tags and group update traineeDetail in place, and several are posted on EventBus so other
 * screens can refresh. onResume copies back the trainee and program held in TraineeManager and
 * ProgramManager, which onDestroy clears.
 */
package com.tortelin.trainer.ui.trainee;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.FollowupTraineeDetailAdapter;
import com.tortelin.trainer.adapter.TraineeDetailCheckInAdapter;
import com.tortelin.trainer.adapter.TraineeTagAdapter;
import com.tortelin.trainer.adapter.worktop.WorktopMenuAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.CenterTag;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.TraineeCheckInInfo;
import com.tortelin.trainer.domain.TraineeDetail;
import com.tortelin.trainer.domain.TraineeFollowup;
import com.tortelin.trainer.domain.deposit.PreDepositCreate;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.domain.saleCourse.CombinePreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PrePrivateCourse;
import com.tortelin.trainer.domain.saleCourse.UnPayCourse;
import com.tortelin.trainer.enums.CardSaleType;
import com.tortelin.trainer.enums.FlagColorEnum;
import com.tortelin.trainer.enums.FollowType;
import com.tortelin.trainer.enums.SaleCourseStatus;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.event.GroupTraineesRefreshEvent;
import com.tortelin.trainer.event.TraineeFollowUpRefreshEvent;
import com.tortelin.trainer.event.TraineeGroupRefreshEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.event.UpdateTraineeFlagEvent;
import com.tortelin.trainer.event.publicResource.RemovePublicResourceTraineeEvent;
import com.tortelin.trainer.event.tag.AddTagEvent;
import com.tortelin.trainer.event.tag.ClearTagEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CardRequest;
import com.tortelin.trainer.http.PublicResourceRequest;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.TraineeManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ShowImageActivity;
import com.tortelin.trainer.ui.TagListActivity;
import com.tortelin.trainer.ui.bodyCheck.BodyCheckIndexActivity;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.ui.questionnaire.QuestionnaireListActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.ApplyMemberShipCardDetailActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.ApplyMemberShipCardStepTwoActivity;
import com.tortelin.trainer.ui.trainee.card.TraineeCardActivity;
import com.tortelin.trainer.ui.trainee.deposit.DealWithDepositDetailActivity;
import com.tortelin.trainer.ui.trainee.deposit.DealWithDepositEditActivity;
import com.tortelin.trainer.ui.trainee.followup.TraineeFollowUpAddActivity;
import com.tortelin.trainer.ui.trainee.group.AllocateGroupActivity;
import com.tortelin.trainer.ui.trainee.groupCourse.v2.GroupCourseContainActivity;
import com.tortelin.trainer.ui.trainee.info.TraineeInfoActivity;
import com.tortelin.trainer.ui.trainee.motionAssistant.MotionAssistantHistoryActivity;
import com.tortelin.trainer.ui.trainee.plan.ProgramActivity;
import com.tortelin.trainer.ui.trainee.plan.ProgramCreateActivity;
import com.tortelin.trainer.ui.trainee.plan.TrainingHistoryActivity;
import com.tortelin.trainer.ui.trainee.privateClass.v2.TraineePrivateClassContainActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.SaleCourseActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.SaleCourseDetailActivity;
import com.tortelin.trainer.ui.trainee.traineeHeathInfo.TraineeHeathInfoActivity;
import com.tortelin.trainer.utils.PopColorPick;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CircleColorFlag;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.sortlistview.Cn2Spell;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TraineeDetailActivity2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Also checked for null in the detail success callback, which returns early without using the
     * response when it is null.
     */
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.iv_gender)
    private ImageView iv_gender;
    @BindView(id = R.id.tv_name)
    private TextView tv_name;
    @BindView(id = R.id.tv_telephone)
    private TextView tv_telephone;
    /**
     * Clicks open a text input dialog prefilled with the current notes; the entered text is saved
     * through updateInfo.
     */
    @BindView(id = R.id.tv_notes, click = true)
    private TextView tv_notes;

    @BindView(id = R.id.tl)
    private TabLayout tl;

    /**
     * Holds either the follow-up adapter or the check-in adapter, swapped by the tab listener.
     */
    @BindView(id = R.id.rv_list)
    private RecyclerView rv_list;

    /**
     * Tag strip filled by setTraineeTagList, showing either the trainee's tags or one placeholder
     * tag.
     */
    @BindView(id = R.id.rv_tag)
    private RecyclerView rv_tag;

    /**
     * Grid of shortcuts; in public-resource mode it starts hidden and addTrainee shows it again.
     */
    @BindView(id = R.id.rv_menu)
    private RecyclerView rv_menu;

    @BindView(id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;

    /**
     * Clicks show the photo full screen, but only when the account has a non-empty photo URL.
     */
    @BindView(id = R.id.riv_head, click = true)
    private ImageTextView riv_head;

    /**
     * Color marker drawn by setColorFlag from the flag stored in traineeDetail.
     */
    @BindView(id = R.id.ccf_color_flag)
    private CircleColorFlag ccf_color_flag;

    /**
     * Clicks open the color picker anchored to this view; the chosen flag goes to
     * updateFlagRequest.
     */
    @BindView(click = true, id = R.id.rl_set_color_flag)
    private RelativeLayout rl_set_color_flag;

    /**
     * Toggles the follow state; its label and icon are set by initFollow.
     */
    @BindView(click = true, id = R.id.tv_follow)
    private TextView tv_follow;

    /**
     * Pull-to-refresh reloads page 0 of whichever tab is selected; both list requests stop the
     * spinner in onFinish.
     */
    @BindView(id = R.id.srf_list)
    private SwipeRefreshLayout srf_list;

    /**
     * Starts a call and arms the follow-up prompt that onResume shows once.
     */
    @BindView(click = true, id = R.id.iv_call_phone)
    private ImageView iv_call_phone;

    /**
     * Opens the SMS composer and arms the same one-time follow-up prompt as the call button.
     */
    @BindView(click = true, id = R.id.iv_send_msg)
    private ImageView iv_send_msg;

    /**
     * Visible only in public-resource mode; its label depends on isMember.
     */
    @BindView(click = true, id = R.id.tv_add_trainee)
    private TextView tv_add_trainee;

    @BindView(click = true, id = R.id.tv_add_followup)
    private TextView tv_add_followup;

    @BindView(click = true, id = R.id.tv_contact)
    private TextView tv_contact;

    @BindView(click = true, id = R.id.tv_copy)
    private TextView tv_copy;

    /**
     * Shown by initData only when the current center has the pttool integration; clicks open the
     * assistant's trainee screen.
     */
    @BindView(click = true, id = R.id.iv_coach_pad)
    private ImageView iv_coach_pad;

    /**
     * First taken from the extras, then replaced by the account name each time initUI runs with a
     * loaded account.
     */
    private String name;
    /**
     * Null until the first detail response arrives; most handlers check it before use.
     */
    private TraineeDetail traineeDetail = null;
    /**
     * Set after a call or SMS is started and cleared by onResume after it shows the prompt, so the
     * prompt appears once per action.
     */
    private boolean isShowFollowupDialog = false;
    /**
     * Comes only from the extras; when non-empty it and centerId are copied into AppContext in
     * initData.
     */
    String trainerPhone;
    Long centerId;
    /**
     * Only chooses the label of the add button in public-resource mode.
     */
    boolean isMember;

    /**
     * Label of the last contact action, used in the prompt text and passed on to the follow-up add
     * screen.
     */
    String followContent;
    /**
     * Next page to request for each list; reset to 0 for a reload and advanced only when a
     * response is accepted.
     */
    int followupPageIndex = 0;
    int checkInPageIndex = 0;
    /**
     * Last accepted page of each list; its total page count decides whether loading more stays
     * enabled.
     */
    DataInPage<TraineeFollowup> followUpDataInPage;
    DataInPage<TraineeCheckInInfo> checkInDataInPage;

    /**
     * Index 0 is the follow-up tab and index 1 the check-in tab, matching the adapter choice in
     * the tab listener.
     */
    private String[] mTabTitles = {"跟进记录", "签到记录"};
    /**
     * Rows accumulated across pages; the same list instance is handed to the adapter after every
     * page.
     */
    List<TraineeFollowup> followUps = new ArrayList<>();
    List<TraineeCheckInInfo> traineeCheckInInfos = new ArrayList<>();

    FollowupTraineeDetailAdapter mFollowupTraineeDetailAdapter;
    TraineeDetailCheckInAdapter mTraineeDetailCheckInAdapter;
    TraineeTagAdapter mTraineeTagAdapter;
    WorktopMenuAdapter mMenuAdapter;
    /**
     * Contents shown in the tag strip: the trainee's tags, or a single placeholder tag when there
     * are none.
     */
    List<CenterTag> traineeTags = new ArrayList<>();
    /**
     * Read from the extras and used for most requests, rather than the id inside traineeDetail.
     */
    Long traineeId;
    boolean isFromPublicResource;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trainee_detail);
    }

    /**
     * Created on the thread that constructs the activity, so any message it gets re-runs initUI on
     * that thread's looper; the message contents are ignored.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            initUI();
        }

    };

    /**
     * Opens the screen outside public-resource mode with isMember true.
     */
    public static void startActivity(Activity aty, long traineeId, String traineeName) {
        startActivity(aty, traineeId, traineeName, false, true);
    }

    /**
     * Puts no trainerPhone or centerId, so when opened this way initData reads a null phone and
     * skips the AppContext copy. The passed Activity must be a BaseActivity, because of the cast.
     */
    public static void startActivity(Activity aty, long traineeId, String traineeName, boolean isFromPublicResource, boolean isMember) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", traineeId);
        bundle.putString("name", traineeName);
        bundle.putBoolean("isFromPublicResource", isFromPublicResource);
        bundle.putBoolean("isMember", isMember);
        ((BaseActivity) aty).showActivity(aty, TraineeDetailActivity2.class, bundle);
    }

    /**
     * Applies only when the loaded detail already has a group object; when the trainee had no
     * group, or the detail has not arrived, the event is dropped. The redraw goes through
     * mHandler.
     */
    @Subscribe
    public void onEvent(TraineeGroupRefreshEvent event) {
        if (traineeDetail != null && traineeDetail.getGroup() != null) {
            traineeDetail.getGroup().setId(event.getGroupId());
            traineeDetail.getGroup().setName(event.getName());
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Replaces the tag list in the detail with the event's tags and rebuilds the strip.
     */
    @Subscribe
    public void onEvent(AddTagEvent event) {
        traineeDetail.setTraineeTags(event.getTags());

        setTraineeTagList();
    }

    /**
     * Clears the tags, so setTraineeTagList falls back to the placeholder tag.
     */
    @Subscribe
    public void onEvent(ClearTagEvent event) {
        traineeDetail.setTraineeTags(null);
        setTraineeTagList();
    }

    /**
     * Restarting at page 0 makes the next accepted response replace the follow-up rows instead of
     * appending.
     */
    @Subscribe
    public void onEvent(TraineeFollowUpRefreshEvent event) {
        followupPageIndex = 0;
        getTraineeFollowUp();
    }

    @Override
    public void initData() {
        super.initData();
        // Registers the activity itself; onDestroy unregisters the same object.
        EventBus.getDefault().register(aty);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Bundle.getLong returns 0 for a missing key, so a missing id or centerId becomes 0
            // rather than null.
            traineeId = bundle.getLong("id");
            name = bundle.getString("name");
            isFromPublicResource = bundle.getBoolean("isFromPublicResource");
            trainerPhone = bundle.getString("trainerPhone");
            centerId = bundle.getLong("centerId");
            isMember = bundle.getBoolean("isMember");

            // The AppContext values are overwritten only when a trainer phone was passed;
            // otherwise whatever they held stays.
            if (!TextUtils.isEmpty(trainerPhone)) {
                AppContext.coachPadTrainerPhone = trainerPhone;
                AppContext.coachPadTrainerCenterId = centerId;
            }
        }
        // Reads the current center's settings; the result of getCenter is used without a null
        // check.
        if (UserInfoManager.getInstance().getCenter(UserInfoManager.getInstance().getCenterId()).getPttoolIntegrated()) {
            iv_coach_pad.setVisibility(View.VISIBLE);
        }
        srf_list.setOnRefreshListener(this);

        Utils.checkAccount();

        // The detail and the first follow-up page are requested together; check-ins wait until the
        // second tab is first selected.
        getTraineeInfo();
        getTraineeFollowUp();

    }


    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setTitle(getString(R.string.trainee_detail));
        titlebar.setWhiteTheme();
        // The first tab is added already selected, so the follow-up adapter attached below matches
        // it from the start.
        tl.addTab(tl.newTab().setText(mTabTitles[0]), true);
        tl.addTab(tl.newTab().setText(mTabTitles[1]));
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swapping adapters keeps each list's rows and page counter; check-ins are fetched
                // from page 0 only while their adapter is still empty, so switching back and forth
                // does not reload them.
                if (tab.getPosition() == 0) {
                    rv_list.setAdapter(mFollowupTraineeDetailAdapter);
                } else {
                    rv_list.setAdapter(mTraineeDetailCheckInAdapter);

                    if (mTraineeDetailCheckInAdapter.getData().size() == 0) {
                        checkInPageIndex = 0;
                        getTraineeCheckIn();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Starts with no data; setTraineeTagList fills it after the detail response or a tag
        // event.
        mTraineeTagAdapter = new TraineeTagAdapter(null);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(aty);
//根据标签的内容多少进行流式布局
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置主轴排列方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // FlexboxLayoutManager wraps tags into rows from left to right, so each tag takes only the
        // width of its text.
        rv_tag.setLayoutManager(flexboxLayoutManager);
        rv_tag.setAdapter(mTraineeTagAdapter);
        ((SimpleItemAnimator) rv_tag.getItemAnimator()).setSupportsChangeAnimations(false);
        mTraineeTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Any tag, including the placeholder, opens the tag list screen with the
                // private-member state, the trainee id and the current tags.
                TagListActivity.getNewInstance(aty, traineeDetail.isPrivateTraineeMember(), traineeDetail.getTrainee().getId(), traineeDetail.getTraineeTags());
            }
        });
        mMenuAdapter = new WorktopMenuAdapter(null);
        // Four shortcuts per row.
        rv_menu.setLayoutManager(new GridLayoutManager(aty, 4));
        rv_menu.setAdapter(mMenuAdapter);
        // Fills the grid; each item's titleId picks the branch in the switch below.
        mMenuAdapter.initTraineeData();
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The item type is read first, but nothing opens until the detail has loaded;
                // until then a wait toast is shown.
                int type = mMenuAdapter.getItem(i).getTitleId();
                if (traineeDetail == null) {
                    ViewInject.toast("请稍候");
                    return;
                }
                switch (type) {
                    case 2:
                        //私教管理
                        TraineePrivateClassContainActivity.getInstance(aty, traineeDetail.getTrainee().getId(), traineeDetail.getTrainee().getName(), traineeDetail.getTrainee().getAccount().getPhoto(), false);
                        break;
                    case 3:
                        //团课管理
                        GroupCourseContainActivity.getInstance(aty, traineeId, true);
                        break;
                    case 1:
                        //卡项管理
                        AppContext.isTraining = false;
                        TraineeCardActivity.getNewInstance(aty, traineeDetail.getTrainee().getId());
                        break;
                    case 12:
                        //体型检测
                        if (UserInfoManager.getInstance().isGotoTrainerAssistant()) {
                            Utils.goToTrainerAssistant(aty, "com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckIndexActivity", traineeDetail.getTrainee().getId());
                        } else {
                            BodyCheckIndexActivity.getNewInstance(aty, traineeDetail.getTrainee(), 0L, null);
                        }
                        break;
                    case 7:
                        //体检记录
                        TraineeHeathInfoActivity.startActivity(aty, traineeId, traineeDetail.getTrainee().getName());
                        break;
                    case 4:
                        //锻炼方案
                        if (UserInfoManager.getInstance().getCenter(UserInfoManager.getInstance().getCenterId()).getPttoolIntegrated()) {
                            try {
                                Bundle b = new Bundle();
                                //带参数
                                b.putLong("sassTraineeId", traineeId);
                                b.putLong("sassCenterId", UserInfoManager.getInstance().getCenterId());
                                b.putString("sassTrainerPhone", UserInfoManager.getInstance().getTrainer().getPhone());
                                b.putBoolean("goToTrainList", true);
                                TraineeDetailActivity2.this.startActivity(Utils.buildTrainerAssistantIntent("com.tortelin.trainer.assistant.ui.train.TrainIndexActivity", b));
                            } catch (Exception e) {
                                UIHelper.create().getDownloadTortelinTrainerAssistantDialog(aty, e);
                            }
                        } else {
                            if (traineeDetail != null) {
                                bundle.putLong("traineeId", traineeId);
                                // When the trainee has no objective, nothing opens. Otherwise the
                                // trainee goes into TraineeManager so onResume can pick up edits,
                                // and the program into ProgramManager when one exists.
                                if (traineeDetail.getTrainee().getObjective() != null) {
                                    TraineeManager.getInstance().setTrainee(traineeDetail.getTrainee());
                                    if (traineeDetail.getTrainee().getObjective().getProgram() != null) {
                                        ProgramManager.getInstance().setProgram(traineeDetail.getTrainee().getObjective().getProgram());
                                        // Only the program screen gets the bundle with traineeId;
                                        // the create screen starts without extras.
                                        showActivity(aty, ProgramActivity.class, bundle);
                                    } else {
                                        showActivity(aty, ProgramCreateActivity.class);
                                    }
                                }
                            }
                        }
                        break;
                    case 8:
                        //训练记录
                        if (UserInfoManager.getInstance().isGotoTrainerAssistant()) {
                            Utils.goToTrainerAssistant(aty, "com.tortelin.trainer.assistant.ui.train.TrainHistoryActivity", traineeDetail.getTrainee().getId());
                        } else {
                            bundle.clear();
                            bundle.putLong("traineeId", traineeId);
                            showActivity(aty, TrainingHistoryActivity.class, bundle);
                        }
                        break;
                    case 11:
                        //问卷调查
                        if (UserInfoManager.getInstance().isGotoTrainerAssistant()) {
                            Utils.goToTrainerAssistant(aty, "com.tortelin.trainer.assistant.ui.questionnaire.QuestionnaireIndexActivity", traineeDetail.getTrainee().getId());
                        } else {
                            QuestionnaireListActivity.getNewInstance(aty, traineeId);
                        }
                        break;
                    case 9:
                        //运动饮食
                        MotionAssistantHistoryActivity.getNewInstance(aty, traineeId, traineeDetail.getTrainee().getAccount().getBirthday());
                        break;
                    case 0:
                        //身份信息
                        TraineeInfoActivity.getNewInstance(aty, traineeDetail.getTrainee());
                        break;
                    // Cases 6 and 10 run the same unpaid-course lookup; the flag passed here
                    // becomes 0 or 1 in the request and is passed on to the screens it opens.
                    case 6:
                        getPrePrivateCourse(false);
                        break;
                    case 10:
                        getPrePrivateCourse(true);
                        break;
                    case 5:
                        // Opens either the pending deposit or a new deposit form, depending on the
                        // server's answer.
                        getPreDeposit();
                        break;
                    case 15:
                        // Sets the flag before getMetaData, which sends it with the card request.
                        AppContext.isTraining = true;
                        getMetaData();
                        break;
                    case 13:
                        // Same screen as case 2, with the last argument true instead of false.
                        TraineePrivateClassContainActivity.getInstance(aty, traineeDetail.getTrainee().getId(), traineeDetail.getTrainee().getName(), traineeDetail.getTrainee().getAccount().getPhoto(), true);
                        break;
                    case 14:
                        AppContext.isTraining = true;
                        TraineeCardActivity.getNewInstance(aty, traineeDetail.getTrainee().getId());
                        break;
                    default:
                        break;
                }
            }
        });


        // Attached by default to match the selected first tab; the empty view is placed inside
        // rv_list.
        mFollowupTraineeDetailAdapter = new FollowupTraineeDetailAdapter(null, true);
        rv_list.setLayoutManager(new LinearLayoutManager(aty));
        rv_list.setAdapter(mFollowupTraineeDetailAdapter);
        mFollowupTraineeDetailAdapter.setEmptyView(R.layout.view_empty, this.rv_list);
        // Each load-more asks for followupPageIndex, which the previous accepted page already
        // advanced.
        mFollowupTraineeDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTraineeFollowUp();
            }
        }, rv_list);

        // Not attached until the check-in tab is selected.
        mTraineeDetailCheckInAdapter = new TraineeDetailCheckInAdapter(null);
        mTraineeDetailCheckInAdapter.setEmptyView(R.layout.view_empty, this.rv_list);
        mTraineeDetailCheckInAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTraineeCheckIn();
            }
        }, rv_list);

        // A tap on the error view shows loading and retries only the detail request, not the
        // lists.
        emptyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getTraineeInfo();
            }
        });

        // Public-resource mode hides follow-up, follow and menu controls and shows the add button;
        // addTrainee reverses this after a successful add. isFromPublicResource is only set in
        // initData.
        if (isFromPublicResource) {
            tv_add_trainee.setVisibility(View.VISIBLE);
            if (isMember) {
                tv_add_trainee.setText("加为我的私教");
            } else {
                tv_add_trainee.setText("加为我的准私教");
            }
            tv_add_followup.setVisibility(View.GONE);
            tv_follow.setVisibility(View.GONE);
            rv_menu.setVisibility(View.GONE);
        }
    }

    /**
     * Draws header fields only when the trainee and its account are present; otherwise the views
     * keep what they showed. Runs after the detail response, on handler messages and on every
     * onResume.
     */
    private void initUI() {
        if (traineeDetail != null && traineeDetail.getTrainee() != null && traineeDetail.getTrainee().getAccount() != null) {
            name = this.traineeDetail.getTrainee().getAccount().getName();
            riv_head.setImage(this.traineeDetail.getTrainee().getAccount().getPhoto(),
                    this.traineeDetail.getTrainee().getAccount().getName(),
                    this.traineeDetail.getTrainee().getAccount().getId());
            tv_name.setText(name);
            // Any sex value other than the Man index shows the female icon.
            if (this.traineeDetail.getTrainee().getAccount().getSex() == SexEnum.Man.getIndex()) {
                iv_gender.setImageResource(R.mipmap.ic_male);
            } else {
                iv_gender.setImageResource(R.mipmap.ic_female);
            }
            tv_telephone.setText("" + this.traineeDetail.getTrainee().getPhone());
            // Null or empty notes show as "--".
            if (TextUtils.isEmpty(this.traineeDetail.getNotes())) {
                tv_notes.setText("--");
            } else {
                tv_notes.setText(this.traineeDetail.getNotes());
            }

            initFollow();
            setColorFlag();
        }
    }

    /**
     * Maps the stored flag value through FlagColorEnum to a color resource and marks the indicator
     * checked; does nothing before the detail has loaded.
     */
    private void setColorFlag() {
        if (traineeDetail == null) {
            return;
        }
        if (FlagColorEnum.valueOf(traineeDetail.getFlag()).value() == FlagColorEnum.Cancel.value()) {
            ccf_color_flag.setColor(FlagColorEnum.Cancel.resId());
        } else {
            ccf_color_flag.setColor(FlagColorEnum.valueOf(traineeDetail.getFlag()).resId());
        }
        ccf_color_flag.setCheck(true);
    }

    private void getTraineeInfo() {
        // The third argument is false and the fourth passes the public-resource mode through to
        // the request.
        ServerApiManager.getInstance().getTrainee(aty, traineeId,false, isFromPublicResource, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A failed reload keeps an already shown detail on screen; only a first-load
                // failure leaves the error view, whose tap retries.
                if (traineeDetail != null) {
                    emptyLayout.dismiss();
                } else {
                    emptyLayout.setErrorType(EmptyLayout.ERROR);
                }
                // When the failure message contains the given phrase, this trainee is removed from
                // the recent trainee list.
                if (!TextUtils.isEmpty(strMsg) && strMsg.contains("已不在")) {
                    Utils.deleteRecentTrainee(aty, traineeId);
                }
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (titlebar == null) {
                    return;
                }
                // initUI and setTraineeTagList read the parsed detail; the empty layout is
                // dismissed even when parsing gives null.
                traineeDetail = JsonUtils.object(result, TraineeDetail.class);
                initUI();
                if (traineeDetail != null) {
                    setTraineeTagList();
                    try {
                        // Records the trainee in the recent list with the pinyin of the name for
                        // sorting, the clear flag, and 0 for a private member or 1 otherwise; any
                        // exception is swallowed so it cannot stop the empty layout from being
                        // dismissed.
                        Utils.saveRecentTrainee(aty, traineeDetail.getTrainee().getId(),
                                traineeDetail.getTrainee().getName(),
                                traineeDetail.getTrainee().getAccount().getPhoto(),
                                Cn2Spell.getPinYin(traineeDetail.getTrainee().getName()),
                                traineeDetail.getTrainee().getPhone(),
                                TraineeFragment2.Flag_Clear,
                                (traineeDetail.isPrivateTraineeMember() ? 0 : 1));
                    } catch (Exception e) {
                    }
                }
                emptyLayout.dismiss();
            }

        });
    }

    /**
     * Rebuilds the shared tag list in place. Example: null or zero tags give a list of one
     * placeholder tag; three tags give those three and no placeholder.
     */
    private void setTraineeTagList() {
        traineeTags.clear();
        if (traineeDetail.getTraineeTags() != null && traineeDetail.getTraineeTags().size() > 0) {
            traineeTags.addAll(traineeDetail.getTraineeTags());
        } else {
            traineeTags.add(new CenterTag("添加标签"));
        }
        mTraineeTagAdapter.setNewData(traineeTags);
    }

    private void getTraineeFollowUp() {

        // Snapshot of the requested page. Example: page 2 is in flight, a refresh resets the index
        // to 0, then page 2's answer arrives; 2 differs from 0, so it is dropped and cannot be
        // appended to the fresh list.
        final int requestPage = followupPageIndex;
        ServerApiManager.getInstance().getTraineeFollowUp(aty, this.traineeId, followupPageIndex, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Loading more stays on while the page count exceeds the next page index. Example:
                // with 3 pages, after pages 0, 1 and 2 are accepted the index is 3, and 3 > 3
                // fails, so it turns off. Before any page is accepted, it stays off.
                if (followUpDataInPage != null) {
                    if (followUpDataInPage.getTotalPages() > followupPageIndex) {
                        mFollowupTraineeDetailAdapter.setEnableLoadMore(true);
                    } else {
                        mFollowupTraineeDetailAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mFollowupTraineeDetailAdapter.setEnableLoadMore(false);
                }
                mFollowupTraineeDetailAdapter.loadMoreComplete();
                if (srf_list != null) {
                    srf_list.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure the index is not advanced, so the next load-more asks for the same
                // page again.
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != followupPageIndex) {
                    return;
                }
                followUpDataInPage = JsonUtils.object(result, new TypeToken<DataInPage<TraineeFollowup>>() {
                }.getType());
                // Page 0 replaces the rows and later pages append to them; the index advances only
                // after the rows are added.
                if (followupPageIndex == 0) {
                    followUps.clear();
                }
                followUps.addAll(followUpDataInPage.getData());
                mFollowupTraineeDetailAdapter.setNewData(followUps);
                followupPageIndex++;
            }

        });
    }

    private void getTraineeCheckIn() {

        // Same stale-page check as the follow-up list, using checkInPageIndex.
        final int requestPage = checkInPageIndex;
        ServerApiManager.getInstance().getTraineeCheckInHistory(aty, this.traineeId, checkInPageIndex, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Same page-count rule as the follow-up list, applied to the check-in adapter.
                if (checkInDataInPage != null) {
                    if (checkInDataInPage.getTotalPages() > checkInPageIndex) {
                        mTraineeDetailCheckInAdapter.setEnableLoadMore(true);
                    } else {
                        mTraineeDetailCheckInAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mTraineeDetailCheckInAdapter.setEnableLoadMore(false);
                }
                mTraineeDetailCheckInAdapter.loadMoreComplete();
                if (srf_list != null) {
                    srf_list.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != checkInPageIndex) {
                    return;
                }
                checkInDataInPage = JsonUtils.object(result, new TypeToken<DataInPage<TraineeCheckInInfo>>() {
                }.getType());
                // Page 0 replaces the check-in rows and later pages append, then the index moves
                // to the next page.
                if (checkInPageIndex == 0) {
                    traineeCheckInInfos.clear();
                }
                traineeCheckInInfos.addAll(checkInDataInPage.getData());
                mTraineeDetailCheckInAdapter.setNewData(traineeCheckInInfos);
                checkInPageIndex++;
            }

        });
    }

    /**
     * The Unfollow value shows the follow label with the add icon; any other value shows the
     * cancel label with the check icon.
     */
    private void initFollow() {
        Drawable drawable;
        if (traineeDetail.getTrainerFollow() == FollowType.Unfollow.value()) {
            tv_follow.setText(getString(R.string.follow_trainee));
            drawable = getResources().getDrawable(R.mipmap.ic_add_green);
        } else {
            tv_follow.setText(getString(R.string.cancel_follow));
            drawable = getResources().getDrawable(R.mipmap.ic_check_green_2);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_follow.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * The new status is stored and redrawn only after the server accepts it; on failure the old
     * label stays and a toast shows the message.
     */
    private void setFollowStatus(int status) {
        if (traineeDetail != null && traineeDetail.getTrainee() != null) {
            ServerApiManager.getInstance().setTraineeFollow(aty, this.traineeDetail.getTrainee().getId(), status, new HttpCallBack() {

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    traineeDetail.setTrainerFollow(status);
                    initFollow();
                }

            });
        }
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        // One bundle shared by the cases that start local screens with extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_send_msg:
                if (traineeDetail != null && traineeDetail.getTrainee() != null) {
                    Utils.sendMsg(aty, this.traineeDetail.getTrainee().getPhone());
                    isShowFollowupDialog = true;
                    followContent = "短信跟进";
                }
                break;
            case R.id.iv_call_phone:
                if (traineeDetail != null && traineeDetail.getTrainee() != null) {
                    Utils.callPhone(aty, this.traineeDetail.getTrainee().getPhone());
                    isShowFollowupDialog = true;
                    followContent = "电话跟进";
                }
                break;
            case R.id.riv_head:
                if (traineeDetail != null && traineeDetail.getTrainee() != null && traineeDetail.getTrainee().getAccount() != null) {
                    if (!TextUtils.isEmpty(traineeDetail.getTrainee().getAccount().getPhoto())) {
                        bundle.clear();
                        bundle.putString(ShowImageActivity.IMAGE_URL, traineeDetail.getTrainee().getAccount().getPhoto());
                        showActivity(aty, ShowImageActivity.class, bundle);
                    }
                }
                break;
            // Sends groupId only when the trainee already has a group, so the allocation screen
            // gets no group otherwise.
            case R.id.rl_group:
                bundle.putLong("traineeId", traineeId);
                if (traineeDetail.getGroup() != null) {
                    bundle.putLong("groupId", traineeDetail.getGroup().getId());
                }
                showActivity(aty, AllocateGroupActivity.class, bundle);
                break;
            case R.id.tv_copy:
                // Success needs a loaded trainee and a true result from Utils.copy; anything else
                // shows the failure toast.
                if (traineeDetail != null && traineeDetail.getTrainee() != null && Utils.copy(traineeDetail.getTrainee().getPhone())) {
                    ViewInject.toast("复制成功");
                } else {
                    ViewInject.toast("复制失败");
                }
                break;
            case R.id.tv_contact:
                EmergencyContactListActivity.getNewInstance(aty, traineeId);
                break;
            case R.id.tv_notes:
                if (traineeDetail != null) {
                    UIHelper.create().getInputDialog(aty, traineeDetail.getNotes(), "备注", "请输入备注", new CallBack() {
                        @Override
                        public void finish(String text) {
                            super.finish(text);
                            // The text goes out under the "notes" field name; updateInfo then
                            // reloads the detail to show it.
                            updateInfo("notes", text);
                        }
                    });
                }
                break;
            case R.id.rl_set_color_flag:
                PopColorPick popColorPick = new PopColorPick(aty, new CallBack() {
                    @Override
                    public void finish(int flag) {
                        super.finish(flag);
                        updateFlagRequest(flag);
                    }
                });
                // The picker is shown 120 dp above the anchor's usual drop-down spot, converted to
                // pixels for the current density.
                popColorPick.showAsDropDown(rl_set_color_flag, 0, -DensityUtils.dip2px(aty, 120.0F));
                break;
            case R.id.tv_follow:
                // Picks the opposite of the current state. When the detail is null it picks
                // Unfollow, but setFollowStatus then sends nothing because it checks for the same
                // null.
                FollowType followType = (traineeDetail != null && traineeDetail.getTrainerFollow() == FollowType.Unfollow.value() ? FollowType.Follow : FollowType.Unfollow);
                setFollowStatus(followType.value());
                break;
            case R.id.tv_add_trainee:
                addTrainee();
                break;
            case R.id.tv_add_followup:
                TraineeFollowUpAddActivity.getNewInstance(aty, traineeId);
                break;
            // Opens the assistant's trainee detail with trainee, center and trainer phone; if
            // starting it throws, the download dialog is shown.
            case R.id.iv_coach_pad:
                try {
                    Bundle b = new Bundle();
                    //带参数
                    b.putLong("sassTraineeId", traineeId);
                    b.putLong("sassCenterId", UserInfoManager.getInstance().getCenterId());
                    b.putString("sassTrainerPhone", UserInfoManager.getInstance().getTrainer().getPhone());
                    TraineeDetailActivity2.this.startActivity(Utils.buildTrainerAssistantIntent("com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity", b));
                } catch (Exception e) {
                    UIHelper.create().getDownloadTortelinTrainerAssistantDialog(aty, e);
                }
                break;
            default:
                break;
        }
    }

    private void addTrainee() {
        // On success the public-resource lists are told to drop this trainee, and the controls
        // hidden in initWidget are shown in place of the add button.
        PublicResourceRequest.getInstance().addFromPublicResource(aty, traineeId, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (tv_add_trainee == null) {
                    return;
                }
                EventBus.getDefault().post(new RemovePublicResourceTraineeEvent(traineeId));
                tv_add_trainee.setVisibility(View.GONE);
                tv_add_followup.setVisibility(View.VISIBLE);
                tv_follow.setVisibility(View.VISIBLE);
                rv_menu.setVisibility(View.VISIBLE);
            }
        });
    }

    private void updateFlagRequest(final int flag) {
        ServerApiManager.getInstance().updateTraineeFlag(aty, traineeId, flag, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // The failure toast is prefixed so it can be told apart from other errors.
                ViewInject.toastError("updateFlag:" + strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A finishing screen, or one whose detail has not loaded, ignores the late response. Otherwise the flag is stored,
                // redrawn, and broadcast with the member state so trainee lists can update their
                // copy.
                if (isFinishing() || traineeDetail == null) {
                    return;
                }
                traineeDetail.setFlag(flag);
                setColorFlag();

                // Uses the id inside the loaded detail, not the id from the extras.
                EventBus.getDefault().post(new UpdateTraineeFlagEvent(traineeDetail.getTrainee().getId(), flag, traineeDetail.isMember()));
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both managers keeps a later screen from reading this trainee or program.
        EventBus.getDefault().unregister(aty);
        TraineeManager.getInstance().setTrainee(null);
        ProgramManager.getInstance().setProgram(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (traineeDetail != null) {
            // Picks up a program or trainee stored in the managers by other screens, such as the
            // program screens opened from the menu or updateInfo.
            if (ProgramManager.getInstance().getProgram() != null && traineeDetail.getTrainee().getObjective() != null) {
                traineeDetail.getTrainee().getObjective().setProgram(ProgramManager.getInstance().getProgram());
            }
            if (TraineeManager.getInstance().getTrainee() != null) {
                traineeDetail.setTrainee(TraineeManager.getInstance().getTrainee());
            }
            // The prompt is shown once per call or SMS; confirming opens the follow-up form
            // prefilled with followContent.
            if (isShowFollowupDialog) {
                isShowFollowupDialog = false;
                UIHelper.create().getHintDialog(aty, "记录本次" + followContent + "？", new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        TraineeFollowUpAddActivity.getNewInstance(aty, traineeDetail.getTrainee().getId(), followContent);
                    }
                });
            }
        }

        // Runs whether or not the detail has loaded; initUI does its own checks.
        initUI();
    }

    /**
     * type names the field to change and o is its new value; nothing is sent before the detail has
     * loaded.
     */
    private void updateInfo(String type, Object o) {
        if (traineeDetail == null) {
            return;
        }

        ServerApiManager.getInstance().updateTraineeInfo(aty, type, o, traineeDetail.getTrainee().getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The answer is a trainee, which replaces both the detail's trainee and the
                // manager's copy; list screens are told to refresh.
                Trainee trainee = JsonUtils.object(result, Trainee.class);
                TraineeManager.getInstance().setTrainee(trainee);
                traineeDetail.setTrainee(trainee);

                EventBus.getDefault().post(new TraineeListRefreshEvent());
                EventBus.getDefault().post(new GroupTraineesRefreshEvent());
                // The notes belong to the detail, not to the trainee answered here: read it again.
                getTraineeInfo();
            }
        });
    }

    /**
     * Only the selected tab's list is reset to page 0 and reloaded.
     */
    @Override
    public void onRefresh() {
        if (tl.getSelectedTabPosition() == 0) {
            followupPageIndex = 0;
            getTraineeFollowUp();
        } else {
            checkInPageIndex = 0;
            getTraineeCheckIn();
        }
    }

    /**
     * Depends on AppContext.isTraining being set before the call, as menu case 15 does.
     */
    public void getMetaData() {
        CardRequest.getInstance().preCardInfo(aty, traineeDetail.getTrainee().getId(), AppContext.isTraining, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                PreCardMetadata metadata = JsonUtils.object(result, PreCardMetadata.class);

                if (metadata != null) {
                    // Without a combine id or with no contracts, the combine id is cleared and
                    // step two opens as an old-card sale. Example: combine id 7 with zero
                    // contracts still goes to step two, with the id set to null.
                    if (metadata.getCombineId() == null || metadata.getContracts().size() == 0) {
                        metadata.setCombineId(null);
                        ApplyMemberShipCardStepTwoActivity.startActivity(aty, true, traineeDetail.getTrainee(), metadata, CardSaleType.OldCard.value());
                    } else {
                        ApplyMemberShipCardDetailActivity.startActivity(aty, true, traineeDetail.getTrainee(), metadata);
                    }
                } else {
                    ViewInject.toast("数据错误");
                }
            }

        });
    }

    private void getPrePrivateCourse(boolean isTraining) {
        // The progress dialog is dismissed by each branch that opens a screen directly, or by the
        // onFinish of the detail request it hands off to.
        showProgressDialog();
        SaleCourseRequest.getInstance().getUnpayPrePrivateCourse(aty, traineeId, isTraining ? 1 : 0, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UnPayCourse unPayCourse;
                // A literal "null" body means no unpaid course, so the sale screen opens for a new
                // sale.
                if (result.equals("null")) {
                    dialogDismiss();
                    SaleCourseActivity.getNewInstance(aty, traineeId, isTraining, traineeDetail.getTrainee().getAccount().getPhoto(), traineeDetail.getTrainee().getAccount().getName(), traineeDetail.getTrainee().getAccount().getSex(), traineeDetail.getTrainee().getAccount().getPhone());
                } else {
                    unPayCourse = JsonUtils.object(result, UnPayCourse.class);
                    // Without a positive combine id, the first course in NotActivated status opens
                    // its detail and the loop stops there; with none, or an empty list, the sale
                    // screen opens.
                    if (unPayCourse.getCombineId() == null || unPayCourse.getCombineId() <= 0) {
                        if (unPayCourse.getCourses().size() > 0) {
                            boolean isExistNotActivated = false;
                            for (PrePrivateCourse prePrivateCourse : unPayCourse.getCourses()) {
                                if (prePrivateCourse.getStatus() == SaleCourseStatus.NotActivated.value()) {
                                    isExistNotActivated = true;
                                    getPrePrivateCourseDetail(prePrivateCourse.getId(), isTraining);
                                    break;
                                }
                            }
                            if (!isExistNotActivated) {
                                dialogDismiss();
                                SaleCourseActivity.getNewInstance(aty, traineeId, isTraining, traineeDetail.getTrainee().getAccount().getPhoto(), traineeDetail.getTrainee().getAccount().getName(), traineeDetail.getTrainee().getAccount().getSex(), traineeDetail.getTrainee().getAccount().getPhone());
                            }
                        } else {
                            dialogDismiss();
                            SaleCourseActivity.getNewInstance(aty, traineeId, isTraining, traineeDetail.getTrainee().getAccount().getPhoto(), traineeDetail.getTrainee().getAccount().getName(), traineeDetail.getTrainee().getAccount().getSex(), traineeDetail.getTrainee().getAccount().getPhone());
                        }

                    } else {
                        // With a combine id, a single course is opened by its own id, and more
                        // than one by the combined detail.
                        if (unPayCourse.getCourses().size() == 1) {
                            getPrePrivateCourseDetail(unPayCourse.getCourses().get(0).getId(), isTraining);
                        } else {
                            getPrePrivateCourseDetailV2(unPayCourse.getCombineId(), isTraining);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads one pending course and opens its detail; onFinish dismisses the progress dialog on
     * success and on failure.
     */
    public void getPrePrivateCourseDetail(Long preCourseId, boolean isTraining) {
        SaleCourseRequest.getInstance().preCourseDetail(aty, preCourseId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                PreCourseDetail preCoursePay = JsonUtils.object(result, PreCourseDetail.class);
                SaleCourseDetailActivity.startActivity(aty, isTraining, preCoursePay);
            }
        });
    }

    /**
     * Same as getPrePrivateCourseDetail, but looks the detail up by combine id and opens it as a
     * combined course.
     */
    public void getPrePrivateCourseDetailV2(Long combineId, boolean isTraining) {
        SaleCourseRequest.getInstance().preCourseDetailV2(aty, combineId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CombinePreCourseDetail preCoursePay = JsonUtils.object(result, CombinePreCourseDetail.class);
                SaleCourseDetailActivity.startActivity(aty, isTraining, preCoursePay);
            }
        });
    }

    /**
     * Does nothing before the detail has loaded. A parsed deposit opens its detail screen; a null
     * parse opens the edit form with only the trainee detail.
     */
    private void getPreDeposit() {
        if (traineeDetail != null && traineeDetail.getTrainee() != null) {
            showProgressDialog();
            ServerApiManager.getInstance().getPreDepositByTrainee(aty, traineeDetail.getTrainee().getId(), new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toast(strMsg);
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    PreDepositCreate preDeposit = JsonUtils.object(result, PreDepositCreate.class);
                    if (preDeposit != null) {
                        DealWithDepositDetailActivity.getNewInstance(aty, traineeDetail, preDeposit);
                    } else {
                        DealWithDepositEditActivity.getNewInstance(aty, traineeDetail);
                    }
                }
            });
        }
    }
}

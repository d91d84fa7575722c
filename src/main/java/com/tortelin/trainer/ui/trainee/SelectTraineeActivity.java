/*
 * Lets a trainer pick a member from one of two tabbed lists, then continues into a deposit,
 * private-course sale, training-card, discount-package or rights-card flow depending on the launch
 * type. initData reads the type and any package or rights card from the extras, derives the tab
 * titles and isTraining from the trainer's center settings, and wires the adapter, search box and
 * buttons. initWidget then builds the tabs. Each tab's list is fetched into its own cache and
 * narrowed by filterData into the adapter, and submit hands the selected row to a type-specific
 * request whose success callback opens the next screen.
 */
package com.tortelin.trainer.ui.trainee;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.SelectTraineeAdapter;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.MemberFilter;
import com.tortelin.trainer.domain.ProposedMemberFilter;
import com.tortelin.trainer.domain.TraineeDetail;
import com.tortelin.trainer.domain.deposit.PreDepositCreate;
import com.tortelin.trainer.domain.discountPackage.CenterDiscountPackage;
import com.tortelin.trainer.domain.discountPackage.RightsCard;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;
import com.tortelin.trainer.domain.saleCourse.CombinePreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PreCourseDetail;
import com.tortelin.trainer.domain.saleCourse.PrePrivateCourse;
import com.tortelin.trainer.domain.saleCourse.UnPayCourse;
import com.tortelin.trainer.enums.CardSaleType;
import com.tortelin.trainer.enums.SaleCourseStatus;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.event.CloseActivityEvent;
import com.tortelin.trainer.event.DiscountPackageChooseTraineeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.http.CardRequest;
import com.tortelin.trainer.http.DiscountPackageRequest;
import com.tortelin.trainer.http.SaleCourseRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.addTrainee.AddTraineeActivity;
import com.tortelin.trainer.ui.discount.DiscountPackageSubmitActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.ApplyMemberShipCardDetailActivity;
import com.tortelin.trainer.ui.trainee.applyMemberShipCard.ApplyMemberShipCardStepTwoActivity;
import com.tortelin.trainer.ui.trainee.deposit.DealWithDepositDetailActivity;
import com.tortelin.trainer.ui.trainee.deposit.DealWithDepositEditActivity;
import com.tortelin.trainer.ui.trainee.deposit.DepositTemplateListActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.SaleCourseActivity;
import com.tortelin.trainer.ui.trainee.saleCourse.SaleCourseDetailActivity;
import com.tortelin.trainer.utils.PreferUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.tortelin.trainer.widget.sortlistview.Cn2Spell;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Selection lives in the adapter's select position, where -1 means nothing is picked. Tab
 * switches, search edits and onResume reset it to -1, so an old index is not applied to a
 * differently filtered list.
 */
public class SelectTraineeActivity extends BaseActivity {

    /**
     * Launch types read from the "type" extra. submit and initData compare against them, and a
     * value matching none of them makes submit do nothing after its selection check.
     */
    public final static int DEPOSIT = 0;
    public final static int PRIVATE_CLASS = 1;
    public final static int TRAINING_CARD = 2;
    public final static int DISCOUNT_PACKAGE = 6;
    public final static int RIGHTS_CARD = 7;
    @BindView(id = R.id.el)
    EmptyLayout el;
    @BindView(id = R.id.title_bar)
    TitleBar titleBar;
    @BindView(id = R.id.tl)
    TabLayout tl;
    @BindView(id = R.id.edt)
    ClearEditText edt;
    @BindView(id = R.id.rv)
    RecyclerView rv;
    @BindView(id = R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(id = R.id.ll_template)
    public LinearLayout llTemplate;
    @BindView(id = R.id.ll_bottom)
    public LinearLayout llBottom;

    /**
     * Only read in DISCOUNT_PACKAGE mode: limitTrainee dereferences its id, so that mode must be
     * started through the overload that puts this parcelable.
     */
    CenterDiscountPackage centerDiscountPackage;
    /**
     * Only read in RIGHTS_CARD mode, where it is handed to DiscountPackageSubmitActivity together
     * with the chosen trainee.
     */
    RightsCard rightsCard;
    /**
     * Index 0 labels the tab backed by proposedMemberLights and index 1 the tab backed by
     * trainees. initData may replace both with the training wording, and initWidget reads them
     * when it adds the tabs.
     */
    String[] titles = {"准私教会员", "私教会员"};
    /**
     * Cache for the second tab, replaced wholesale by getPersonalMembers. setList treats an empty
     * list as not loaded and fetches again, so a server result with no rows is requested anew on
     * every switch to this tab.
     */
    List<LightTrainee> trainees = new ArrayList<>();
    /**
     * Cache for the first tab, replaced by getProposedPersonalMembers on every onResume and
     * whenever setList finds it empty.
     */
    List<LightTrainee> proposedMemberLights = new ArrayList<>();
    /**
     * Sent as 1 or 0 to the unpaid-course query and forwarded to the sale screens, so both use the
     * same course family as the tab titles.
     */
    boolean isTraining = false;
    /**
     * Defaults to DEPOSIT when there are no extras or no "type" key.
     */
    int type = DEPOSIT;
    SelectTraineeAdapter mTraineeAdapter;

    /**
     * Rebuilds the adapter's rows from the cache of the currently selected tab, so it shows the
     * right list whichever fetch callback invokes it.
     */
    private void filterData() {
        List<LightTrainee> datas = new ArrayList<>();
        String content = edt.getText().toString();
        List<LightTrainee> lights;
        if (tl.getSelectedTabPosition() == 0) {
            lights = proposedMemberLights;
        } else {
            lights = trainees;
        }
        // With non-empty text, a trainee is kept if the lower-cased text occurs in the phone,
        // WeChat name, name or the Cn2Spell.getPinYinHeadChar result for the name, or starts the
        // name pinyin. For example, text "138" keeps a trainee whose phone is "13800001111". Empty
        // text keeps every trainee.
        for (LightTrainee trainee : lights) {
            if (!StringUtils.isEmpty(content)) {
                if (trainee.getPhone().indexOf(content.toString().toLowerCase()) != -1
                        || trainee.getWechatName().toLowerCase().indexOf(content.toString().toLowerCase()) != -1
                        || trainee.getName().toLowerCase().indexOf(content.toString().toLowerCase()) != -1
                        || trainee.getNamePinyin().toLowerCase().startsWith(content.toString().toLowerCase())
                        || trainee.getPhone().toLowerCase().indexOf(content.toString().toLowerCase()) != -1
                        || Cn2Spell.getPinYinHeadChar(trainee.getName()).toLowerCase().indexOf(content.toString().toLowerCase()) != -1) {
                    datas.add(trainee);
                }
            } else {
                datas.add(trainee);
            }
        }
        // setNewData replaces the adapter's rows, and setNoDataUI then lets el reflect whether the
        // filtered result is empty.
        mTraineeAdapter.setNewData(datas);
        setNoDataUI(mTraineeAdapter.getData(), el);
    }

    /**
     * 获取定金
     */
    private void getPreDeposit(LightTrainee lightTrainee) {

        // The dialog is closed in onFinish, which runs after both success and failure.
        showProgressDialog();

        ServerApiManager.getInstance().getPreDepositByTrainee(aty, lightTrainee.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                // A parsed record means the trainee already has a pre-deposit, so the detail
                // screen opens with it; a null result opens the edit screen to create one. This
                // activity stays open in both cases.
                PreDepositCreate create = JsonUtils.object(t, PreDepositCreate.class);
                // Downstream deposit screens take a TraineeDetail, so one is filled from the light
                // row, with the same id set on both the account and the trainee.
                TraineeDetail traineeDetail = new TraineeDetail();
                traineeDetail.getTrainee().getAccount().setId(lightTrainee.getId());
                traineeDetail.getTrainee().getAccount().setName(lightTrainee.getName());
                traineeDetail.getTrainee().getAccount().setPhone(lightTrainee.getPhone());
                traineeDetail.getTrainee().getAccount().setPhoto(lightTrainee.getPhoto());
                traineeDetail.getTrainee().getAccount().setSex(lightTrainee.getSex());
                traineeDetail.getTrainee().getAccount().setSexStr(SexEnum.getString(traineeDetail.getTrainee().getAccount().getSex()));
                traineeDetail.getTrainee().setId(lightTrainee.getId());
                traineeDetail.getTrainee().setName(lightTrainee.getName());
                traineeDetail.getTrainee().setPhone(lightTrainee.getPhone());
                if (create != null) {
                    DealWithDepositDetailActivity.getNewInstance(aty, traineeDetail, create);
                } else {
                    DealWithDepositEditActivity.getNewInstance(aty, traineeDetail);
                }
            }
        });
    }

    /**
     * Loads the second tab's list with an empty MemberFilter, then runs filterData so the current
     * search text applies immediately.
     */
    private void getPersonalMembers() {
        ServerApiManager.getInstance().getTrainees2(aty, new MemberFilter(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                setNoDataUI(trainees, el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                trainees = JsonUtils.listObject(t, new TypeToken<List<LightTrainee>>() {
                }.getType());

                filterData();
            }
        });
    }

    /**
     * No onFinish dismissal here, because one branch chains into a detail request. Each terminal
     * branch closes the dialog itself, while the chained request closes it in its own onFinish.
     */
    private void getPrePrivateCourse(final LightTrainee lightTrainee) {
        showProgressDialog();

        SaleCourseRequest.getInstance().getUnpayPrePrivateCourse(aty, lightTrainee.getId(), isTraining ? 1 : 0, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
                dialogDismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A literal "null" body means no unpaid course exists, so a fresh sale starts with
                // 0 as the fifth argument and this screen closes.
                if (t.equals("null")) {
                    dialogDismiss();
                    SaleCourseActivity.getNewInstance(aty, lightTrainee.getId(), isTraining, lightTrainee.getPhoto(), lightTrainee.getName(), 0, lightTrainee.getPhone());
                    finish();
                } else {
                    UnPayCourse unPayCourse = JsonUtils.object(t, UnPayCourse.class);

                    // A positive combine id marks a combined order. With one course it opens that
                    // course's detail by course id; with several it opens the combined detail by
                    // combine id.
                    if (unPayCourse.getCombineId() != null && unPayCourse.getCombineId() > 0) {
                        if (unPayCourse.getCourses().size() == 1) {
                            getPrePrivateCourseDetail(unPayCourse.getCourses().get(0).getId(), isTraining);
                        } else {
                            getPrePrivateCourseDetailV2(unPayCourse.getCombineId(), isTraining);
                        }
                    } else {
                        //判断状态
                        if (unPayCourse.getCourses().size() > 0) {
                            boolean isContain = false;
                            for (PrePrivateCourse prePrivateCourse : unPayCourse.getCourses()) {
                                if (prePrivateCourse.getStatus() == SaleCourseStatus.NotActivated.value()) {
                                    getPrePrivateCourseDetail(prePrivateCourse.getId(), isTraining);
                                    isContain = true;
                                    break;
                                }
                            }
                            if (!isContain) {
                                dialogDismiss();
                                SaleCourseActivity.getNewInstance(aty, lightTrainee.getId(), isTraining, lightTrainee.getPhoto(), lightTrainee.getName(), 0, lightTrainee.getPhone());
                                finish();
                            }
                        } else {
                            dialogDismiss();
                            SaleCourseActivity.getNewInstance(aty, lightTrainee.getId(), isTraining, lightTrainee.getPhoto(), lightTrainee.getName(), 0, lightTrainee.getPhone());
                            finish();
                        }

                    }

                }

            }
        });
    }

    /**
     * Loads the first tab's list with an empty ProposedMemberFilter. onFinish checks emptiness
     * only while that tab is selected, so the other tab's empty layout is left alone.
     */
    private void getProposedPersonalMembers() {
        ServerApiManager.getInstance().getProposedPersonalMembers2(aty, new ProposedMemberFilter(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (tl.getSelectedTabPosition() == 0) {
                    setNoDataUI(proposedMemberLights, el);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                proposedMemberLights = JsonUtils.listObject(t, new TypeToken<List<LightTrainee>>() {
                }.getType());
                filterData();
            }
        });
    }

    /**
     * If no DiscountPackageSubmitActivity is on the stack, it opens one with the rights card.
     * Otherwise the choice is posted as an event for the existing page to consume. Both paths
     * close this screen.
     */
    private void selectRightsCardTrainee(LightTrainee lightTrainee) {
        //判断是否在提交页
        if (KJActivityStack.create().findActivity(DiscountPackageSubmitActivity.class) == null) {
            DiscountPackageSubmitActivity.getNewInstance(aty, rightsCard, lightTrainee);
        } else {
            EventBus.getDefault().post(new DiscountPackageChooseTraineeEvent(lightTrainee, null));
        }
        finish();
    }

    /**
     * Clears the selection, then either fetches the tab's list when its cache is empty or filters
     * the cached rows locally.
     */
    private void setList() {
        mTraineeAdapter.setSelectPos(-1);
        if (tl.getSelectedTabPosition() == 0) {
            if (proposedMemberLights.size() == 0) {
                getProposedPersonalMembers();
            } else {
                filterData();
            }
        } else {
            if (trainees.size() == 0) {
                getPersonalMembers();
            } else {
                filterData();
            }
        }
    }

    /**
     * Routes the selected row to the flow for type. Without a selection it shows a "please choose
     * a member" toast and stops.
     */
    private void submit() {

        if (mTraineeAdapter.getSelectPos() == -1) {
            ViewInject.toast("请选择会员");
            return;
        }

        if (type == DEPOSIT) {
            getPreDeposit(mTraineeAdapter.getItem(mTraineeAdapter.getSelectPos()));
        } else if (type == PRIVATE_CLASS) {
            getPrePrivateCourse(mTraineeAdapter.getItem(mTraineeAdapter.getSelectPos()));
        } else if (type == TRAINING_CARD) {
            getMetaData(mTraineeAdapter.getItem(mTraineeAdapter.getSelectPos()));
        } else if (type == DISCOUNT_PACKAGE) {
            limitTrainee(mTraineeAdapter.getItem(mTraineeAdapter.getSelectPos()));
        } else if (type == RIGHTS_CARD) {
            selectRightsCardTrainee(mTraineeAdapter.getItem(mTraineeAdapter.getSelectPos()));
        }
    }

    /**
     * The caller must be a BaseActivity, or the cast throws ClassCastException. Without a package
     * or rights card, this overload suits the DEPOSIT, PRIVATE_CLASS and TRAINING_CARD types.
     */
    public static void getNewInstance(Activity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ((BaseActivity) activity).showActivity(activity, SelectTraineeActivity.class, bundle);
    }

    /**
     * Used for DISCOUNT_PACKAGE, whose limitTrainee call needs the package id.
     */
    public static void getNewInstance(Activity activity, int type, CenterDiscountPackage centerDiscountPackage) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("centerDiscountPackage", centerDiscountPackage);
        ((BaseActivity) activity).showActivity(activity, SelectTraineeActivity.class, bundle);
    }

    /**
     * Used for RIGHTS_CARD, whose selectRightsCardTrainee passes the card on.
     */
    public static void getNewInstance(Activity activity, int type, RightsCard rightsCard) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("rightsCard", rightsCard);
        ((BaseActivity) activity).showActivity(activity, SelectTraineeActivity.class, bundle);
    }


    /**
     * Sets the shared AppContext.isTraining flag to true before the request, so later readers of
     * that static see true after this call. Unlike the other flows, no progress dialog is shown
     * and this screen is not finished.
     */
    public void getMetaData(final LightTrainee lightTrainee) {
        AppContext.isTraining = true;
        CardRequest.getInstance().preCardInfo(aty, lightTrainee.getId(), AppContext.isTraining, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                PreCardMetadata preCardMetadata = JsonUtils.object(t, PreCardMetadata.class);
                if (preCardMetadata != null) {
                    TraineeDetail traineeDetail = new TraineeDetail();
                    traineeDetail.getTrainee().getAccount().setId(lightTrainee.getId());
                    traineeDetail.getTrainee().getAccount().setName(lightTrainee.getName());
                    traineeDetail.getTrainee().getAccount().setPhone(lightTrainee.getPhone());
                    traineeDetail.getTrainee().getAccount().setPhoto(lightTrainee.getPhoto());
                    traineeDetail.getTrainee().getAccount().setSex(lightTrainee.getSex());
                    traineeDetail.getTrainee().getAccount().setSexStr(SexEnum.getString(traineeDetail.getTrainee().getAccount().getSex()));
                    traineeDetail.getTrainee().setId(lightTrainee.getId());
                    traineeDetail.getTrainee().setName(lightTrainee.getName());
                    traineeDetail.getTrainee().setPhone(lightTrainee.getPhone());

                    // Without a combine id or any contracts, the combine id is cleared and step
                    // two opens as an OldCard sale. Otherwise the existing combined application
                    // opens in the detail screen.
                    if (preCardMetadata.getCombineId() == null || preCardMetadata.getContracts().size() == 0) {
                        preCardMetadata.setCombineId(null);
                        ApplyMemberShipCardStepTwoActivity.startActivity(aty, true, traineeDetail.getTrainee(), preCardMetadata, CardSaleType.OldCard.value());
                    } else {
                        ApplyMemberShipCardDetailActivity.startActivity(aty, true, traineeDetail.getTrainee(), preCardMetadata);
                    }
                } else {
                    ViewInject.toast("数据错误");

                }
            }
        });
    }

    /**
     * Closes the dialog opened by getPrePrivateCourse. On success it opens the course detail and
     * finishes; on failure it only shows a toast and stays.
     */
    public void getPrePrivateCourseDetail(Long id, final boolean isTraining) {
        SaleCourseRequest.getInstance().preCourseDetail(aty, id, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                PreCourseDetail preCourseDetail = JsonUtils.object(t, PreCourseDetail.class);
                SaleCourseDetailActivity.startActivity(aty, isTraining, preCourseDetail);
                finish();
            }
        });
    }

    /**
     * Same as getPrePrivateCourseDetail, but it fetches by combine id and opens the detail screen
     * with the combined result.
     */
    public void getPrePrivateCourseDetailV2(Long combineId, final boolean isTraining) {
        SaleCourseRequest.getInstance().preCourseDetailV2(aty, combineId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                CombinePreCourseDetail combinePreCourseDetail = JsonUtils.object(t, CombinePreCourseDetail.class);
                SaleCourseDetailActivity.startActivity(aty, isTraining, combinePreCourseDetail);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // getParcelable returns null for an absent key, so only the field matching the launch
        // overload ends up non-null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", DEPOSIT);
            centerDiscountPackage = bundle.getParcelable("centerDiscountPackage");
            rightsCard = bundle.getParcelable("rightsCard");

        }

        // When the center offers both course kinds, the training wording applies only if
        // PreferUtils.getIdentify is nonzero. When it offers only training courses, that wording
        // always applies. Otherwise the private-course defaults stay.
        if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainCourse() && UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getPersonalCourse()) {
            if (PreferUtils.getIdentify(AppContext.mCtx) != 0) {
                titles = new String[]{"准培训会员", "培训会员"};
                isTraining = true;
            }
        } else if (UserInfoManager.getInstance().getTrainer().getOtherInfoInCenter().getTrainCourse()) {
            titles = new String[]{"准培训会员", "培训会员"};
            isTraining = true;
        }


        // The registration is needed for onEvent to receive CloseActivityEvent, and onDestroy
        // removes it.
        EventBus.getDefault().register(this);

        // Starts with no rows; data arrives through filterData after a fetch.
        mTraineeAdapter = new SelectTraineeAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mTraineeAdapter);

        // A tap marks the row and redraws to show the mark. In DEPOSIT mode the tap submits
        // straight away, because that mode hides the confirm button; the other modes wait for
        // tvConfirm.
        mTraineeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTraineeAdapter.setSelectPos(position);
                mTraineeAdapter.notifyDataSetChanged();
                if (type == DEPOSIT) {
                    submit();
                }
            }
        });

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering shifts positions, so the old index is dropped before the list is
                // rebuilt.
                mTraineeAdapter.setSelectPos(-1);
                filterData();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        llTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //模板
                showActivity(aty, DepositTemplateListActivity.class);
            }
        });

        if (type == DEPOSIT) {
            tvConfirm.setVisibility(View.GONE);

            // When DateUtils.compareDateWithNow returns -1 for the fixed date, the bottom bar with
            // the template entry is shown. The list is re-anchored above it with no bottom margin,
            // so the bar does not cover the last rows.
            if (DateUtils.compareDateWithNow("2024-05-28", "yyyy-MM-dd") == -1) {
                llBottom.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rv.getLayoutParams();
                lp.addRule(RelativeLayout.ABOVE, R.id.ll_bottom);
                lp.bottomMargin = 0;
                rv.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setTitle("选择会员");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setMode(TitleBar.TitleBarMode.BOTH_BUTTONS);
        titleBar.setRightBackground(R.mipmap.ic_add_black);
        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(aty, AddTraineeActivity.class);
            }
        });

        // The first tab is selected while being added, before the listener exists, so no setList
        // runs here; the first load comes from onResume.
        tl.addTab(tl.newTab().setText(titles[0]), true);
        tl.addTab(tl.newTab().setText(titles[1]));

        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void limitTrainee(final LightTrainee lightTrainee) {
        showProgressDialog();
        // Asks the server whether the chosen trainee may use this package, passing the package id
        // and trainee id. A failure shows the server message and keeps the screen open.
        DiscountPackageRequest.getInstance().limitTrainee(aty, this.centerDiscountPackage.getId(),lightTrainee.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The activity may already be closing when the response arrives, so it skips
                // opening screens or posting events.
                if (isFinishing()) {
                    return;
                }
                //判断是否在提交页
                if (KJActivityStack.create().findActivity(DiscountPackageSubmitActivity.class) == null) {
                    DiscountPackageSubmitActivity.getNewInstance(aty, centerDiscountPackage,lightTrainee);
                } else {
                    EventBus.getDefault().post(new DiscountPackageChooseTraineeEvent(lightTrainee, null));
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus holds no reference to this destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.select_trainee);
    }

    /**
     * Any CloseActivityEvent closes this screen, whatever its type or current selection.
     */
    @Subscribe
    public void onEvent(CloseActivityEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return clears the selection and refetches only the first tab's list, such as after
        // adding a trainee via the title bar. The second tab's cache is kept, and filterData in
        // the callback redraws whichever tab is selected.
        mTraineeAdapter.setSelectPos(-1);
        mTraineeAdapter.notifyDataSetChanged();
        getProposedPersonalMembers();
    }
}

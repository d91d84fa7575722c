/*
 * Lets a trainer choose trainees to add to a course reservation. It works in two modes, chosen by
 * the "全部"/"班级" label in tvSelectClass: a paged server search across the course's trainees, or the
 * whole trainee list of one class filtered locally by the search text. initData reads the
 * CourseReserveRequest and isDetail from the launch bundle, seeds selectedTrainees and wires the
 * listeners, and initWidget then loads the first data set for the chosen mode. Both loaders fill
 * trainees, drop trainees without contracts and call filterData, which puts the sorted list into
 * the adapter. update submits only the newly selected trainees, and on success posts
 * RefreshScheduleDetailEvent and closes the screen.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainingTrainer.SelectTrainingTraineeAdapter;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.studio.CenterTraineeLight;
import com.tortelin.trainer.domain.studio.CourseReserveRequest;
import com.tortelin.trainer.domain.studio.TraineeReserveCourseCard;
import com.tortelin.trainer.domain.trainingTrainer.CenterTrainingClass;
import com.tortelin.trainer.event.RefreshScheduleDetailEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.TrainingTrainerRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.KeyboardUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudioSelectTrainingTraineeActivity extends BaseSelectTraineeActivity {
    @BindView(R.id.tv_select_class)
    TextView tvSelectClass;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Classes linked to the course; entry i here matches entry i + 1 in classStrs.
     */
    List<CenterTrainingClass> centerTrainingClasses;
    /**
     * Null or 0 means no class is chosen, which puts the screen in search mode.
     */
    Long classId;
    /**
     * Raw list before sorting and filtering: getData replaces it, and search clears it on page 0
     * and appends to it on later pages.
     */
    List<CenterTraineeLight> trainees = new ArrayList<>();
    /**
     * Labels for the class dialog, with "全部" always first; a non-empty list means the classes are
     * already loaded, so getClasses skips the request.
     */
    List<String> classStrs = new ArrayList<>();
    /**
     * Last page result of the search; its total page count is compared with pageIndex to decide
     * whether more can be loaded.
     */
    DataInPage<CenterTraineeLight> searchTrainee;
    /**
     * Index of the next page to request; reset to 0 for a new query and incremented after each
     * successful page.
     */
    int pageIndex;
    /**
     * Query of the last search, reused by load-more so later pages keep the same query.
     */
    String searchContent = "";

    /**
     * Overload that builds the request from separate values and always opens the screen in detail
     * mode.
     */
    public static void getNewInstance(Activity activity, int fixedNum, Long courseId, Long instanceId,
                                      List<CenterTraineeLight> selectedTrainees, Long classId, String className) {
        CourseReserveRequest courseReserveRequest = new CourseReserveRequest();
        courseReserveRequest.setFixedNum(fixedNum);
        courseReserveRequest.setCourseId(courseId);
        courseReserveRequest.setTrainees(selectedTrainees);
        courseReserveRequest.setInstanceId(instanceId);
        courseReserveRequest.setClassId(classId);
        courseReserveRequest.setClassName(className);
        getNewInstance(activity, courseReserveRequest, true);
    }

    /**
     * The bundle keys here must match those read back in initData.
     */
    public static void getNewInstance(Activity activity, CourseReserveRequest courseReserveRequest, boolean isDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("courseReserveRequest", courseReserveRequest);
        bundle.putBoolean("isDetail", isDetail);
        ((BaseActivity) activity).showActivity(activity, StudioSelectTrainingTraineeActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.studio_schedule_training_select_trainee);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseReserveRequest = bundle.getParcelable("courseReserveRequest");
            isDetail = bundle.getBoolean("isDetail");
            // selectedTrainees starts with the trainees already on the reservation; update later
            // subtracts these so they are not submitted twice.
            selectedTrainees.addAll(courseReserveRequest.getTrainees());
        }
        // This line sits outside the null check, so the screen needs the bundle to have been
        // passed.
        classId = courseReserveRequest.getClassId();
        // Shows selected count against the fixed capacity; for example 2 selected with fixedNum 5
        // gives "（2/5）".
        tvConfirm.setText("确认添加（" + selectedTrainees.size() + "/" + courseReserveRequest.getFixedNum() + "）");


        init();
        // The adapter starts empty and is filled later by filterData.
        mTraineeAdapter = new SelectTrainingTraineeAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mTraineeAdapter);
        mTraineeAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mTraineeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelectTrainee(position,0);
            }
        });
        mTraineeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging only applies in search mode; in class mode the whole list arrives in one
                // response, so load-more ends at once.
                if (tvSelectClass.getText().toString().equals("全部")) {
                    search(searchContent);
                } else {
                    mTraineeAdapter.loadMoreEnd();
                }
            }
        }, rv);
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i1, KeyEvent keyEvent) {
                // In class mode the editor action does nothing, because the text watcher filters
                // locally; returning false keeps the default editor handling.
                if (tvSelectClass.getText().toString().equals("全部")) {
                    // A new query restarts at page 0, so onSuccess clears the earlier results
                    // instead of appending to them.
                    pageIndex = 0;
                    search(edt.getText().toString());
                    KeyboardUtils.hideSoftInput(edt);
                }
                return false;
            }
        });
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering while typing happens only in class mode; search mode waits for the
                // editor action to query the server.
                if (!tvSelectClass.getText().toString().equals("全部")) {
                    filterData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Without a class the class header is hidden and search mode is used; otherwise the passed
        // class name is shown.
        if (classId == null || classId == 0L) {
            rlTop.setVisibility(View.GONE);
            tvSelectClass.setText("全部");

        } else {
            tvClassName.setText(courseReserveRequest.getClassName());
            tvSelectClass.setText("班级");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        // The first load follows the mode chosen in initData.
        if (classId == null || classId == 0L) {
            pageIndex = 0;
            search("");


        } else {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_select_class, R.id.tv_cancel, R.id.tv_confirm, R.id.iv_select_class_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_class:
            case R.id.iv_select_class_arrow:
                // Both the label and its arrow open the class dialog, loading the class list first
                // if needed.
                getClasses();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

    private void chooseClass() {
        // The dialog may be requested after an async response arrives, when the activity may
        // already be closing.
        if (isFinishing()) return;
        UIHelper.create().getItemDialog(classStrs.toArray(new String[classStrs.size()]), aty, new CallBack() {
            @Override
            public void finish(int position) {
                super.finish(position);
                // Position 0 is the "全部" entry, which switches back to search mode.
                if (position == 0) {
                    tvSelectClass.setText("全部");
                    rlTop.setVisibility(View.GONE);
                    pageIndex = 0;
                    search("");


                } else {
                    tvSelectClass.setText("班级");
                    rlTop.setVisibility(View.VISIBLE);
                    tvClassName.setText(classStrs.get(position));
                    // the first entry is "all", so class entries are shifted by one
                    classId = centerTrainingClasses.get(position - 1).getId();
                    getData();
                }
            }
        });
    }

    private void getClasses() {
        if (classStrs.size() > 0) {
            chooseClass();
            return;
        }
        TrainingTrainerRequest.getInstance().getRelevanceClasses(aty, courseReserveRequest.getCourseId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                centerTrainingClasses = JsonUtils.arrayListObject(t, new TypeToken<List<CenterTrainingClass>>() {
                }.getType());
                // Rebuilt from scratch so "全部" stays at index 0 and the offset used in chooseClass
                // holds.
                classStrs.clear();
                classStrs.add("全部");
                for (CenterTrainingClass centerTrainingClass : centerTrainingClasses) {
                    classStrs.add(centerTrainingClass.getName());
                }
                chooseClass();
            }
        });

    }

    private void getData() {
        KJHttp.getInstance(null).cancelAll();
        // Class data arrives in one response, so load-more is turned off for this mode.
        mTraineeAdapter.setEnableLoadMore(false);
        TrainingTrainerRequest.getInstance().getTrainingTrainees(aty, classId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the empty state reflects whatever trainees
                // holds at that point.
                setNoDataUI(el, "暂无数据", "", trainees);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The class list replaces trainees as a whole rather than appending to it.
                trainees = JsonUtils.arrayListObject(t, new TypeToken<List<CenterTraineeLight>>() {
                }.getType());
                removeEmptyCard();
                filterData();

            }
        });
    }

    /**
     * Removes, in place, trainees whose contract list is empty; for example a page of 10 with 3
     * such trainees leaves 7.
     */
    private void removeEmptyCard() {
        for (Iterator<CenterTraineeLight> iterator = trainees.iterator(); iterator.hasNext(); ) {
            CenterTraineeLight centerTraineeLight = iterator.next();
            if (centerTraineeLight.getContracts().size() == 0) {
                iterator.remove();
            }
        }
    }

    private void search(String content) {
        KJHttp.getInstance(null).cancelAll();
        searchContent = content;
        mTraineeAdapter.setEnableLoadMore(true);
        TrainingTrainerRequest.getInstance().searchTrainee(aty, content, courseReserveRequest.getCourseId(), pageIndex, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (searchTrainee != null) {
                    // For example, with 3 total pages: after the first page pageIndex is 1 and 3 >
                    // 1 keeps load-more on; after the third page 3 > 3 turns it off.
                    if (searchTrainee.getTotalPages() > pageIndex) {
                        mTraineeAdapter.setEnableLoadMore(true);
                    } else {
                        mTraineeAdapter.setEnableLoadMore(false);

                    }
                } else {
                    // If no page has loaded yet, for instance because the first request failed,
                    // there is nothing more to load.
                    mTraineeAdapter.setEnableLoadMore(false);
                }
                setNoDataUI(el, "暂无数据", "", trainees);


            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                searchTrainee = (DataInPage<CenterTraineeLight>) JsonUtils.object(t, new TypeToken<DataInPage<CenterTraineeLight>>() {
                }.getType());
                if (pageIndex == 0) {
                    trainees.clear();
                }
                // Incremented before the data is added, so after each success pageIndex equals the
                // number of pages loaded.
                pageIndex++;
                trainees.addAll(searchTrainee.getData());
                removeEmptyCard();
                filterData();
            }
        });
    }

    @Override
    public void filterData() {


        // The adapter shows the result of sort applied to trainees and the current search text, so
        // both modes display through this one path.
        mTraineeAdapter.setNewData(sort(trainees, edt.getText().toString()));
        // The empty message is blank here; the "暂无数据" text is set by the loaders' onFinish.
        setNoDataUI(el, "", "", mTraineeAdapter.getData());

    }

    @Override
    public void update() {
        // The progress dialog is dismissed in addTraineeCallBack.onFinish, whether the request
        // succeeds or fails.
        showProgressDialog();
        List<TraineeReserveCourseCard> traineeReserveCourseCards = new ArrayList<>();
        // only trainees not already in the reservation are submitted
        List<CenterTraineeLight> newTrainees = new ArrayList<>(selectedTrainees);
        for (Iterator<CenterTraineeLight> iterator = newTrainees.iterator(); iterator.hasNext(); ) {
            CenterTraineeLight trainee = iterator.next();
            for (CenterTraineeLight centerTraineeLight : courseReserveRequest.getTrainees()) {
                // Trainees are matched by traineeId; for example, with original [A, B] and
                // selected [A, B, C], only C is left to submit.
                if (centerTraineeLight.getTraineeId().equals(trainee.getTraineeId())) {
                    iterator.remove();
                    break;
                }
            }
        }
        for (CenterTraineeLight centerTraineeLight : newTrainees) {
            traineeReserveCourseCards.add(TraineeReserveCourseCard.fromDomain(centerTraineeLight));
        }
        courseReserveRequest.setTraineeCards(traineeReserveCourseCards);
        // The instance id is passed both inside the request and as its own argument.
        TrainingTrainerRequest.getInstance().addReservation(aty, courseReserveRequest, courseReserveRequest.getInstanceId(), addTraineeCallBack);
    }

    /**
     * Shared callback for the reservation request; a success tells schedule screens to refresh,
     * then closes this one.
     */
    HttpCallBack addTraineeCallBack = new HttpCallBack() {
        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            ViewInject.toast(strMsg);
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            EventBus.getDefault().post(new RefreshScheduleDetailEvent());
            finish();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dialogDismiss();
        }
    };
}

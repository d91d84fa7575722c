/*
 * Shows the classes returned by TrainingTrainerRequest.loadMyClasses and lets the user narrow the
 * list by course and by status without asking the server again. getData runs once, from
 * initWidget. It caches the parsed, sorted list in classes, builds the course picker entries from
 * the same response, and fills the adapter. Each header picker calls sort with its own new value
 * and the other picker's current text, so filtering always starts again from the full cached list.
 * Tapping a row opens ClassDetailActivity for that row's item.
 */
package com.tortelin.trainer.ui.trainingTrainer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainingTrainer.ClassListAdapter;
import com.tortelin.trainer.domain.trainingTrainer.CenterTrainingClass;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.TrainingTrainerRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.TrainingClassComparator;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ClassListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.stv_class_status)
    SuperTextView stvClassStatus;
    @BindView(R.id.stv_course)
    SuperTextView stvCourse;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Both values are sent to loadMyClasses exactly as they are here; nothing in this class
     * changes them, so every request uses -1 and 0.
     */
    int status = -1;
    Long courseId = 0L;
    ClassListAdapter mAdapter;
    /**
     * Holds the full, sorted result of the last successful load. It is null until then, and sort
     * treats null as a signal to reload instead of filtering.
     */
    List<CenterTrainingClass> classes;
    /**
     * Entries for the course picker: the all-courses entry first, then each distinct course name
     * in response order. The list is rebuilt on every successful load.
     */
    List<String> courses = new ArrayList<>();
    /**
     * The dialog index selects an entry here, and sort compares this text with each class's status
     * string. The first entry turns the status filter off and the last entry has its own rule; the
     * middle three must match the status strings as written.
     */
    String[] classStatus = new String[]{"全部状态", "未开班", "已开班", "已结班", "未结班"};

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_class_list);
        // Fills the @BindView fields from the layout just set; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("班级列表");
        // Starts empty; rows arrive only through setNewData, from getData or from sort.
        mAdapter = new ClassListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        stvClassStatus.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                UIHelper.create().getItemDialog(classStatus, aty,
                        new CallBack() {
                            @Override
                            public void finish(int t) {
                                super.finish(t);
                                // The course filter comes from the text stvCourse currently shows,
                                // and the new status is passed in directly, so updating the label
                                // afterwards does not affect the result.
                                sort(stvCourse.getCenterString(), classStatus[t]);
                                stvClassStatus.setCenterString(classStatus[t]);
                            }
                        });
            }
        });
        stvCourse.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Entries come from courses, which is empty until the first load succeeds, so a
                // tap before that shows an empty dialog.
                UIHelper.create().getItemDialog(courses.toArray(new String[courses.size()]), aty,
                        new CallBack() {
                            @Override
                            public void finish(int t) {
                                super.finish(t);
                                // The new course is passed in directly and combined with the
                                // status label's current text.
                                sort(courses.get(t), stvClassStatus.getCenterString());
                                stvCourse.setCenterString(courses.get(t));

                            }
                        });
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which may be a filtered subset of
                // classes.
                ClassDetailActivity.getNewInstance(aty,mAdapter.getItem(position));
            }
        });
        getData();
    }

    private void getData() {
        TrainingTrainerRequest.getInstance().loadMyClasses(aty, status, courseId, new HttpCallBack() {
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
                // The response body is parsed as a JSON array of CenterTrainingClass.
                classes = JsonUtils.arrayListObject(t, new TypeToken<List<CenterTrainingClass>>() {
                }.getType());
                courses.clear();
                courses.add("全部课程");
                // contains keeps each course name once. For example, classes for courses A, B, A
                // give the entries [all courses, A, B].
                for (CenterTrainingClass ctc : classes) {
                    if (!courses.contains(ctc.getRelatedCourseName()))
                        courses.add(ctc.getRelatedCourseName());
                }
                // Sorted only here; sort copies from this order, so filtered views keep it.
                Collections.sort(classes, new TrainingClassComparator());
                mAdapter.setNewData(classes);
            }
        });
    }

    /**
     * Rebuilds the visible rows from classes in two passes. The course pass keeps every class if
     * courseName contains the all-courses text; otherwise it keeps only exact name matches. The
     * status pass is skipped for the all-status entry. The last entry keeps classes whose status
     * is either of the first two real statuses, and any other choice keeps only exact matches. For
     * example, course A with the last status entry keeps A's classes that are not started or are
     * started.
     */
    private void sort(String courseName, String status) {
        if (classes == null) {
            // With no cached data, this starts a load and leaves the rows unchanged; that load
            // shows its full list, not the labels' current choices.
            getData();
            return;
        }
        List<CenterTrainingClass> list = new ArrayList<>();
        if (courseName.contains("全部课程")) {
            list.addAll(classes);
        } else {
            for (CenterTrainingClass ctc : classes) {
                if (ctc.getRelatedCourseName().equals(courseName)) {
                    list.add(ctc);
                }
            }
        }
        if (!status.contains("全部状态")) {
            // Removal goes through the iterator because removing from list inside a for-each loop
            // would throw ConcurrentModificationException.
            for (Iterator<CenterTrainingClass> iterator = list.iterator(); iterator.hasNext(); ) {
                CenterTrainingClass ctc = iterator.next();
                if (status.equals("未结班")) {
                    if (!ctc.getStatusStr().equals("未开班")&&!ctc.getStatusStr().equals("已开班"))
                        iterator.remove();
                } else {
                    if (!ctc.getStatusStr().equals(status))
                        iterator.remove();
                }
            }
        }
        // Replaces the adapter data with the filtered copy; classes itself stays complete for the
        // next filter.
        mAdapter.setNewData(list);
    }
}

/*
 * Shows a searchable list of sale courses and hands the tapped one back to the caller through a
 * static callback. A caller uses getNewInstance to filter its courses into training or
 * non-training ones and pass them in the launch bundle. initData reads them back, builds the
 * adapter, and refilters by name substring on every text change. The static callBack must be set
 * before launch; on destroy it is told finish("") and cleared, whether or not a course was picked.
 */
package com.tortelin.trainer.ui.trainee.saleCourse;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.saleCourse.SelectCourseAdapter;
import com.tortelin.trainer.domain.saleCourse.SaleCourse;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseActivity extends BaseActivity {
    /**
     * Static so a caller can set it before starting the activity; it is cleared in onDestroy, so
     * each launch needs it set again.
     */
    public static CallBack callBack;//回调传值
    @BindView(R.id.edt)
    ClearEditText edt;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Full unfiltered list; sort always filters from this, never from the adapter's current data.
     */
    List<SaleCourse> saleCourses = new ArrayList<>();
    SelectCourseAdapter mSelectCourseAdapter;

    public static void getNewInstance(Activity context, List<SaleCourse> saleCourses, boolean isPrivate) {
        List<SaleCourse> saleCourseList = new ArrayList<>();
        // With isPrivate true, only courses whose getTrainingCourse is true are kept, otherwise
        // only those where it is false; e.g. courses A(true) and B(false) give [A] for private and
        // [B] otherwise.
        for (SaleCourse o : saleCourses) {
            if (isPrivate) {
                if (o.getTrainingCourse()) {
                    saleCourseList.add(o);
                }
            } else {
                if (!o.getTrainingCourse()) {
                    saleCourseList.add(o);
                }
            }

        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("saleCourses", (ArrayList<? extends Parcelable>) saleCourseList);
        ((BaseActivity) context).showActivity(context, SelectCourseActivity.class, bundle);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.sale_course_select_course);
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            saleCourses = extras.getParcelableArrayList("saleCourses");
        }


        // Covers a launch without the bundle key, so the adapter and sort never see a null list.
        if (saleCourses == null) {
            saleCourses = new ArrayList<>();
        }

        mSelectCourseAdapter = new SelectCourseAdapter(saleCourses);
        mSelectCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != callBack) {
                    // Reads from the adapter's data, not saleCourses, because after filtering the
                    // position indexes the filtered list.
                    callBack.selectCourse(mSelectCourseAdapter.getData().get(position));
                }
                // Finishes even when no callback is set, so a tap always closes the screen.
                finish();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mSelectCourseAdapter);

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sort();
            }
        });
    }

    private void sort() {
        List<SaleCourse> saleCourseFilters = new ArrayList<>();
        // Empty text restores the full list. Otherwise matching is a case-sensitive substring test
        // on the name, e.g. "Yoga" matches "Morning Yoga" but "yoga" does not.
        if (TextUtils.isEmpty(edt.getText().toString())) {
            saleCourseFilters.addAll(saleCourses);
        } else {
            for (SaleCourse o : saleCourses) {
                if (o.getName().contains(edt.getText().toString())) {
                    saleCourseFilters.add(o);
                }
            }
        }
        mSelectCourseAdapter.setNewData(saleCourseFilters);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != callBack) {
            // Runs after a selection too, since both picking a course and backing out end in
            // onDestroy.
            callBack.finish("");
            callBack = null;
        }
    }
}

/*
 * Shows a searchable list of courses, hands the tapped course to the static callBack and then
 * closes. Callers launch it through startActivity, which stores the list in a static field.
 * startActivity also writes the list as JSON to ACache under a random key and passes only that key
 * in the intent. initData restores from the static field when it is set and falls back to the
 * cached JSON when it is not. Typing in the search box refilters by course name. When the activity
 * finishes, onDestroy deletes the cache entry and clears both statics, so callBack must be set
 * again before each launch.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.studio.SelectCourseAdapter;
import com.tortelin.trainer.domain.studio.Course;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.ACache;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ClearEditText;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @Description: 选择课程
 */
public class StudioSelectCourseActivity extends BaseActivity {
    private static final String EXTRA_COURSES_CACHE_KEY = "coursesCacheKey";
    private static final String COURSES_CACHE_PREFIX = "studio_select_courses_";
    /**
     * 10 * 60 = 600 seconds, passed to ACache.put together with the JSON entry.
     */
    private static final int COURSES_CACHE_SECONDS = 10 * 60;
    /**
     * Shared by every instance; set by startActivity and cleared only when an instance is
     * destroyed while finishing.
     */
    private static List<Course> pendingCourses;

    /**
     * Must be set by the caller before launch; if it is null, tapping an item does nothing and the
     * screen stays open.
     */
    public static CallBack callBack;

    @BindView(R.id.edt)
    ClearEditText edt;

    @BindView(R.id.rv)
    RecyclerView rv;

    SelectCourseAdapter mCourseAdapter;
    /**
     * The full, unfiltered list; sort always filters from this list and never changes it.
     */
    List<Course> courses = new ArrayList<>();
    private String coursesCacheKey;

    /**
     * A shallow copy, so later changes to the caller's list do not change what is shown; a null
     * source gives an empty list.
     */
    private static ArrayList<Course> copyCourses(List<Course> source) {
        return source == null ? new ArrayList<>() : new ArrayList<>(source);
    }

    /**
     * Order of sources: a copy of the static list first, then the cache entry for a non-empty key,
     * then an empty list.
     */
    private List<Course> restoreCourses(String cacheKey) {
        if (pendingCourses != null) {
            return copyCourses(pendingCourses);
        }
        if (!TextUtils.isEmpty(cacheKey)) {
            ArrayList<Course> cachedCourses = JsonUtils.arrayListObject(
                    ACache.get(getApplicationContext()).getAsString(cacheKey),
                    new TypeToken<List<Course>>() {}.getType()
            );
            // A null result from the cache lookup falls through to the empty list rather than
            // reaching the adapter.
            if (cachedCourses != null) {
                return cachedCourses;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Filters and does not reorder: courses "Yoga A", "Pilates", "Yoga B" with the text "Yoga"
     * give "Yoga A", "Yoga B" in their original order. contains is case-sensitive, and empty text
     * shows everything.
     */
    private void sort() {
        List<Course> items = new ArrayList<>();
        if (TextUtils.isEmpty(edt.getText().toString())) {
            items.addAll(courses);
        } else {
            for (Course item : courses) {
                if (item.getName().contains(edt.getText().toString())) {
                    items.add(item);
                }
            }
        }
        // The adapter gets a new list each time, so filtering never shrinks courses itself.
        mCourseAdapter.setNewData(items);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.sale_course_select_course);
        ButterKnife.bind(this);
    }

    /**
     * aty must be a BaseActivity because of the cast below; the static list is set before the
     * launch so initData can find it.
     */
    public static void startActivity(Activity aty, List<Course> courses) {
        pendingCourses = copyCourses(courses);
        // A fresh UUID per launch keeps repeated launches from overwriting one another's cache
        // entries.
        String cacheKey = COURSES_CACHE_PREFIX + UUID.randomUUID().toString();
        ACache.get(aty.getApplicationContext())
                .put(cacheKey, JsonUtils.toJson(pendingCourses), COURSES_CACHE_SECONDS);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COURSES_CACHE_KEY, cacheKey);
        ((BaseActivity) aty).showActivity(aty, StudioSelectCourseActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        coursesCacheKey = getIntent().getStringExtra(EXTRA_COURSES_CACHE_KEY);
        courses = restoreCourses(coursesCacheKey);
        mCourseAdapter = new SelectCourseAdapter(courses);
        mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (callBack != null) {
                // getItem reads the adapter's current, possibly filtered, list, so the position
                // refers to what is on screen.
                callBack.selectCourse(mCourseAdapter.getItem(position));
                finish();
            }
        });
        edt.setHint("搜索课程名称");
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mCourseAdapter);
        // Only afterTextChanged does work, so the list is refiltered once per edit, including when
        // the box is cleared.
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

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroy that is not a finish, such as one for recreation, keeps the cache entry and
        // statics for the next instance.
        if (isFinishing()) {
            if (!TextUtils.isEmpty(coursesCacheKey)) {
                ACache.get(getApplicationContext()).remove(coursesCacheKey);
            }
            pendingCourses = null;
            callBack = null;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Lists the course cards fetched from the server so the user can pick one for a private class.
 * Loading starts in initWidget. A successful response is parsed into courseCards, cleared of cards
 * given freely by the trainer, and handed to the adapter; a failure shows the error state only if
 * nothing is loaded yet. Tapping a row posts a CourseCardSelectEvent with that card and closes the
 * screen, and tapping the empty layout retries the load.
 */
package com.tortelin.trainer.ui.trainee.privateClass;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.CourseCardAdapter;
import com.tortelin.trainer.domain.course.CourseCard;
import com.tortelin.trainer.event.CourseCardSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseCardListActivity extends BaseActivity {

    @BindView(id = R.id.listView)
    private ListView mListView;
    @BindView(id = R.id.emptyLayout,click = true)
    private EmptyLayout emptyLayout;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    private CourseCardAdapter adapter;
    /**
     * Null until the first successful load; the click and failure handlers both check for that.
     */
    private List<CourseCard> courseCards;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_listview);
    }


    @Override
    public void initWidget() {
        super.initWidget();

        // The adapter starts with no data and receives the list through refresh once the request
        // succeeds.
        adapter = new CourseCardAdapter(mListView, null);
        mListView.setAdapter(adapter);

        titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This guard ignores taps that arrive before any data and any position past the
                // end of the list.
                if (courseCards != null && position < courseCards.size()) {
                    EventBus.getDefault().post(new CourseCardSelectEvent(courseCards.get(position)));
                    finish();
                }
            }
        });

        //获取课程
        getCourses();
    }


    private void getCourses() {
        ServerApiManager.getInstance().getCourseCard(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                // A failed reload after a successful one keeps the loaded list on screen instead
                // of switching to the error state.
                if (courseCards == null || courseCards.size() == 0) {
                    // network error state
                    emptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                courseCards = JsonUtils.listObject(t, new TypeToken<List<CourseCard>>() {
                }.getType());
                // Filtering must run before the adapter refresh, so removed cards never show and
                // list positions match what onItemClick reads.
                sortData();
                adapter.refresh(courseCards);
                emptyLayout.dismiss();
            }
        });
    }


    public void sortData() {
        // Iterator.remove is used because removing through the list inside a for-each loop would
        // throw ConcurrentModificationException; for example, three cards where the second is
        // freely given leave two.
        for (Iterator<CourseCard> it = courseCards.iterator(); it.hasNext(); ) {
            CourseCard c = it.next();
            if (c.getFreelyGivenByTrainer()) {
                it.remove();
            }
        }
    }


        @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.emptyLayout:
                // loading state
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getCourses();
                break;
        }
    }
}

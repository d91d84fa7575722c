/*
 * Shows a paged, pull-to-refresh list of trainees from the getActiveTrainee request and opens a
 * trainee's detail screen when a row is tapped. One method, getData, handles the first load,
 * refresh, retry and load-more. At page 0 the list is cleared and refilled, and at higher pages
 * rows are appended. The page counter, the trainees list and the latest parsed response are shared
 * state read by the callbacks, onLoad and the click listeners.
 */
package com.tortelin.trainer.ui.fragment.worktop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.LazyAndActiveTraineeAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.LazyAndActiveTrainee;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员动态
 */

public class TraineeTrendsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {


    @BindView(id = R.id.listView)
    private ListView mListView;

    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;

    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;

    private LazyAndActiveTraineeAdapter adapter;
    /**
     * Zero-based page index sent with each request. It resets to 0 on refresh or retry and goes up
     * by one after an accepted response leaves the list non-empty.
     */
    private int page = 0;
    /**
     * Latest parsed response, from which onLoad reads the total page count.
     */
    private LazyAndActiveTrainee lazyAndActiveTrainee;
    private List<LightTrainee> trainees;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_worktop_child, container, false);
        AnnotateUtil.initBindView(this, view);
        initData();
        return view;
    }

    /**
     * Fetches the page held in page, sending a fixed 10 with it, and merges the rows into
     * trainees.
     */
    private void getData() {
        // Captures the requested page so a response that arrives after page has changed, for
        // example after a refresh reset it to 0, is ignored.
        final int requestPage = page;
        ServerApiManager.getInstance().getActiveTrainee(getActivity(), 10, page, new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // The error state is shown only while no rows are listed. With rows on screen a
                // failure changes nothing in the empty layout.
                if (trainees == null || trainees.size() <= 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.ERROR);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears both indicators, because the same request serves refresh and load-more.
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                if (requestPage != page) {
                    return;
                }
                lazyAndActiveTrainee = JsonUtils.object(message, LazyAndActiveTrainee.class);

                if (adapter != null) {
                    if (trainees != null) {
                        // At page 0 the old rows are dropped first, so a refresh shows only the
                        // new first page. Example: 10 rows shown, 6 returned, 6 listed.
                        if (page == 0)
                            trainees.clear();
                        trainees.addAll(lazyAndActiveTrainee.getData());
                    } else
                        trainees = lazyAndActiveTrainee.getData();
                    adapter.refresh(trainees);

                } else {
                    // On the first success the response's list replaces the empty list from
                    // initData, and the adapter is built on it in active-trainee mode.
                    trainees = lazyAndActiveTrainee.getData();
                    adapter = new LazyAndActiveTraineeAdapter(mListView, trainees, LazyAndActiveTraineeAdapter.ActiveProgram);
                    mListView.setAdapter(adapter);
                }


                if (trainees == null || trainees.size() <= 0) {
                    // empty-data state
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                    mEmptyLayout.setErrorImag(R.mipmap.empty_push_forward);
                    mEmptyLayout.setErrorMessage(getActivity().getString(R.string.trainee_trends));
                    mEmptyLayout.setErrorDetailMessage(getActivity().getString(R.string.trainee_trends_hint));

                } else {
                    mEmptyLayout.dismiss();
                    // Advances only when the merged list has rows. While it is empty, the next
                    // request repeats the same page.
                    page++;
                }



            }
        });


    }

    @Override
    protected void lazyLoad() {

    }

    private void initData() {
        // Set to a non-null list from the start so the failure check and item clicks can test its
        // size before any response.
        trainees = new ArrayList<>();

        mRefreshLayout.setOnLoadListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queues the loading state through the handler, then reloads from page 0.
                mHandler.sendEmptyMessage(0);
                page = 0;
                getData();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Ignores positions outside the list. For example, with 4 trainees a click at
                // position 4 does nothing.
                if (trainees != null && trainees.size() >= position + 1) {
                    TraineeDetailActivity2.startActivity(mActivity, trainees.get(position).getId(),
                            trainees.get(position).getName());
                }

            }
        });
        getData();
    }

    /**
     * Any message, whatever its what, puts the empty layout into the loading state on the looper
     * of the thread that created the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // loading state
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    };

    @Override
    public void onLoad() {
        // lazyAndActiveTrainee is set only by a successful response and holds the latest one.
        // Example: with 3 total pages, loading stops once page reaches 3.
        if (page < lazyAndActiveTrainee.getTotalPages()) {
            getData();
        } else {
            // The final page is already loaded, so the load-more indicator is cleared without a
            // request.
            mRefreshLayout.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        getData();
    }
}

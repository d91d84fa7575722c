/*
 * Shows a paged, pull-to-refresh list of trainees from the server and opens a trainee's detail
 * screen when a row is tapped. getFirstPage replaces the list and switches the empty layout
 * between no-data, error and hidden. getTraineeWithoutProgram appends further pages when onLoad
 * asks for them. The page counter, the trainees list and the last first-page response are fields
 * shared by the request callbacks, the click listeners and onLoad. initData has to run after the
 * views are bound, because every listener and request it starts uses the bound views.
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
import com.tortelin.trainer.adapter.TraineeWithoutProgramAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.TraineeWithoutProgram;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 未为其安排训练计划的学员
 */

public class ApplyProgramFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Page number sent by getTraineeWithoutProgram. A refresh or an empty-layout tap resets it to
     * 1, and it goes up only after an append it matches succeeds.
     */
    private int page = 1;
    @BindView(id = R.id.listView)
    private ListView mListView;

    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;

    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;

    private TraineeWithoutProgramAdapter adapter;
    /**
     * Last parsed first-page response. onLoad reads its total page count, and it stays null until
     * a first-page request succeeds.
     */
    private TraineeWithoutProgram traineeWithoutProgram;
    /**
     * List the adapter shows. A first-page success replaces it with the response's page items, and
     * later pages are appended into that same list.
     */
    private List<Trainee> trainees;

    /**
     * Requests the first page and rebuilds the list from it. The adapter is created on the first
     * success and only refreshed after that, so the ListView keeps one adapter.
     */
    private void getFirstPage() {
        ServerApiManager.getInstance().getFirstPageTraineeWithoutProgram(getActivity(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toastError(message);
                // Shows the error state in the empty layout and leaves any rows already listed as
                // they are.
                mEmptyLayout.setErrorType(EmptyLayout.ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                traineeWithoutProgram = JsonUtils.object(message, TraineeWithoutProgram.class);

                if (adapter != null) {
                    trainees = traineeWithoutProgram.getPageItems();
                    adapter.refresh(trainees);

                } else {
                    trainees = traineeWithoutProgram.getPageItems();
                    adapter = new TraineeWithoutProgramAdapter(mListView, trainees);
                    mListView.setAdapter(adapter);
                }

                // A null page and an empty page both show the no-data screen with this fragment's
                // image and texts.
                if (trainees == null || trainees.size() <= 0) {
                    // empty-data state
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                    mEmptyLayout.setErrorImag(R.mipmap.empty_apply_program);
                    mEmptyLayout.setErrorMessage(mActivity.getString(R.string.apply_program));
                    mEmptyLayout.setErrorDetailMessage(getActivity().getString(R.string.apply_program_hint));

                } else {
                    mEmptyLayout.dismiss();
                }

            }
        });

    }


    /**
     * Appends the page held in page to the list. Nothing is appended until the adapter exists.
     */
    private void getTraineeWithoutProgram() {
        // Captures the page at request time so a response that arrives after a refresh has reset
        // page is dropped. Example: page 2 is requested, the user refreshes so page becomes 1, and
        // the page-2 response then returns early.
        final int requestPage = page;
        ServerApiManager.getInstance().getTraineeWithoutProgram(mActivity, page, new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ViewInject.toastError(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears both the load-more and the refresh indicators, whichever gesture started
                // the request.
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                if (requestPage != page) {
                    return;
                }
                // Goes up only after an accepted response, so a failed load asks for the same page
                // on the next onLoad.
                page++;
                if (adapter != null) {
                    trainees.addAll(JsonUtils.listObject(message, new TypeToken<List<Trainee>>() {
                    }.getType()));
                    adapter.refresh(trainees);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_worktop_child, container, false);
        // Fills the BindView-annotated fields from the inflated view before initData uses them.
        AnnotateUtil.initBindView(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Set to a non-null list from the start so the item-click check works before any response
        // arrives.
        trainees = new ArrayList<>();

        mRefreshLayout.setOnLoadListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queues the loading state through the handler, then restarts from page 1.
                mHandler.sendEmptyMessage(0);
                page = 1;
                getFirstPage();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Ignores positions outside the list. For example, with 5 trainees a click at
                // position 5 does nothing.
                if (trainees != null && trainees.size() >= position + 1) {
                    TraineeDetailActivity2.startActivity(mActivity, trainees.get(position).getId(),
                            trainees.get(position).getName());
                }

            }
        });

        getFirstPage();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tied to the looper of the thread that creates the fragment. Any message, whatever its what,
     * puts the empty layout into the loading state.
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
        // traineeWithoutProgram is only set by a successful first-page load. Example: with 4 total
        // pages, pages 1, 2 and 3 are requested, and loading stops once page reaches 4.
        if (page < traineeWithoutProgram.getTotalPages()) {
            getTraineeWithoutProgram();
        } else {
            // Nothing is left to fetch, so the load-more indicator is cleared without a request.
            mRefreshLayout.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging. getFirstPage does no page check, so its response simply replaces the
        // list.
        page = 1;
        getFirstPage();
    }
}

/*
 * Lists a trainee's course contracts, either the current ones or all of them, for the
 * private-class or the training variant. initData reads traineeId, name and isTraining from the
 * host activity's intent. It wires up the list, pull-to-refresh, empty-layout retry and a
 * two-button current/all toggle, then calls getData. getData requests courses with the isAll flag,
 * sortCourse filters the result in place, and the adapter receives the filtered list; onFinish
 * stops the spinner and updates the empty state. The same request also runs on each resume,
 * refresh, retry and toggle.
 */
package com.tortelin.trainer.ui.trainee.privateClass.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.scheduleAdapter.CourseForScheduleAdapter;
import com.tortelin.trainer.base.BaseFragment;
import com.tortelin.trainer.domain.PrivateCourseInfo;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.RefreshLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TraineePrivateClassFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.rl_bottom)
    private RelativeLayout rl_bottom;
    @BindView(id = R.id.refreshLayout)
    private RefreshLayout mRefreshLayout;


    @BindView(id = R.id.rl_current_private_class)
    RelativeLayout rlCurrentPrivateClass;
    @BindView(id = R.id.iv_current_private_class)
    ImageView ivCurrentPrivateClass;
    @BindView(id = R.id.tv_current_private_class)
    TextView tvCurrentPrivateClass;

    @BindView(id = R.id.rl_all_private_class)
    RelativeLayout rlAllPrivateClass;
    @BindView(id = R.id.iv_all_private_class)
    ImageView ivAllPrivateClass;
    @BindView(id = R.id.tv_all_private_class)
    TextView tvAllPrivateClass;


    private long traineeId;
    private String name;

    private CourseForScheduleAdapter adapter;
    private List<PrivateCourseInfo> courses = new ArrayList<>();
    /**
     * Chooses between current contracts (false, the default) and all contracts. Only the toggle
     * buttons change it, and it is sent with every request.
     */
    boolean isAll = false;
    boolean isTraining;

    /**
     * Passes no arguments; the fragment takes its data from the activity intent instead.
     */
    public static TraineePrivateClassFragment getInstance()
    {
        return new TraineePrivateClassFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    public void initData() {
        // Because it reads the activity's extras, the fragment only gets a trainee when its
        // activity was launched with traineeId in the intent.
        Bundle bundle = mActivity.getIntent().getExtras();
        if(bundle != null){
            traineeId = bundle.getLong("traineeId");
            name = bundle.getString("name");
            isTraining = bundle.getBoolean("isTraining");
        }



        // The adapter starts on the empty courses list; getData later swaps in a fresh list
        // through setNewData.
        adapter = new  CourseForScheduleAdapter(  courses,true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout .setColorSchemeResources(R.color.colorPrimary);
        getData();
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2：加载中
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
               getData();
            }
        });

        // Highlights the current button and greys out the all button, then refetches with isAll
        // false; the handler below does the mirror image.
        rlCurrentPrivateClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivCurrentPrivateClass.setImageResource(R.mipmap.ic_current_private_class_green);
                tvCurrentPrivateClass.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
                ivAllPrivateClass.setImageResource(R.mipmap.ic_all_private_class);
                tvAllPrivateClass.setTextColor(mActivity.getResources().getColor(R.color.colorFont22));

                isAll = false;
                mRefreshLayout.setRefreshing(true);
                getData();
            }
        });

        rlAllPrivateClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivCurrentPrivateClass.setImageResource(R.mipmap.ic_current_private_class);
                tvCurrentPrivateClass.setTextColor(mActivity.getResources().getColor(R.color.colorFont22));
                ivAllPrivateClass.setImageResource(R.mipmap.ic_all_private_class_green);
                tvAllPrivateClass.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));

                isAll = true;
                mRefreshLayout.setRefreshing(true);
                getData();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_trainee_private_class, container, false);
        // Views must be bound before initData, which uses them immediately.
        AnnotateUtil.initBindView(TraineePrivateClassFragment.this, contentView);
        initData();

        return contentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    public void getData(){
        // Guards against the 0 that getLong returns when traineeId is missing; no request is sent
        // then.
        if( traineeId == 0 ){
            ViewInject.toastError("会员id为空");
            return;
        }
        ServerApiManager.getInstance().getTraineeCourseForDeposit2(mActivity, traineeId,isAll,false, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
                // If the request failed, the adapter still holds its previous list, so the
                // empty-state check sees that old data.
                setNoDataUI(mEmptyLayout,  adapter.getData());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                courses  = JsonUtils.listObject(result, new TypeToken<List<PrivateCourseInfo>>() {
                }.getType());
                // Runs before setNewData so filtered-out courses never reach the list.
                sortCourse();
                adapter.setNewData(courses);
            }
        });
    }
    @Override
    public void onRefresh() {
        getData();
    }



    /**
     * 筛选课程
     */
    public void sortCourse() {

        // Removing through the iterator avoids ConcurrentModificationException while walking the
        // list.
        Iterator<PrivateCourseInfo> iterator = courses.iterator();
        while (iterator.hasNext()) {
            PrivateCourseInfo table = iterator.next();
            //过滤赠课
            if ( table.getFreelyGivenByTrainer()) {
                iterator.remove();
                // The continue stops a second remove on the same element, which the iterator would
                // reject with IllegalStateException.
                continue;
            }
            // Example with courses [trainer-given, training, regular]: with isTraining false, the
            // first is dropped as given and the second as training, leaving the regular one. With
            // isTraining true, only the training one remains.
            if (isTraining) {
                if (!table.getTrainingCourse()) {
                    iterator.remove();
                }
            } else {
                //必须是非培训课
                if (table.getTrainingCourse()) {
                    iterator.remove();
                }
            }


        }
    }

}

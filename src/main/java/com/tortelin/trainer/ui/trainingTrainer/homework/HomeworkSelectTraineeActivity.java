/*
 * Lets a trainer choose which trainees of a class receive a homework, then sends the choice back
 * through EventBus. initData takes the homework and class id from the extras, starts the selection
 * from the homework's trainee ids and wires row taps. initWidget then requests the class's
 * trainees, and each loaded row is marked selected when its id is already chosen. Row taps and the
 * select-all icon both edit the shared selectedTrainees list, and after each change the count
 * label and select-all icon are redrawn from its size. Confirm posts that list in an
 * UpdateTraineeEvent and closes the screen.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainingTrainer.HomeworkSelectTraineeAdapter;
import com.tortelin.trainer.domain.homework.CoursePlanHomework;
import com.tortelin.trainer.domain.trainingTrainer.TraineeDetailWithCards;
import com.tortelin.trainer.event.homework.UpdateTraineeEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CoursePlanRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeworkSelectTraineeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_trainee_num)
    TextView tvTraineeNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.el)
    EmptyLayout el;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    List<TraineeDetailWithCards> datas;
    /**
     * This empty list is replaced in initData by the list getTraineeIds returns, and every later
     * add, remove and clear acts on that object.
     */
    List<Long> selectedTrainees = new ArrayList<>();
    HomeworkSelectTraineeAdapter mTraineeAdapter;
    CoursePlanHomework coursePlanHomework;
    /**
     * Unboxed from getLong, which gives 0 when the key is missing.
     */
    Long classId;

    public static void getNewInstance(Activity activity, Long classId, CoursePlanHomework coursePlanHomework) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("coursePlanHomework", coursePlanHomework);
        // classId is unboxed by putLong, so a null id throws a NullPointerException.
        bundle.putLong("classId", classId);
        ((BaseActivity) activity).showActivity(activity, HomeworkSelectTraineeActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            coursePlanHomework = getIntent().getExtras().getParcelable("coursePlanHomework");
            classId = getIntent().getExtras().getLong("classId");
        }
        // Writing the count label here requires the views bound in setRootView to exist already.
        selectedTrainees = coursePlanHomework.getTraineeIds();
        tvTraineeNum.setText("已选：" + selectedTrainees.size());
        mTraineeAdapter = new HomeworkSelectTraineeAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(HomeworkSelectTraineeActivity.this));
        rv.setAdapter(mTraineeAdapter);
        mTraineeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row's state before flipping it: an unselected row adds its id and a
                // selected row removes it. Because the list holds Long, remove takes the id as an
                // object and deletes by equals, not by index.
                if (!mTraineeAdapter.getItem(position).isSelected()) {
                    selectedTrainees.add(mTraineeAdapter.getItem(position).getTraineeId());
                } else {
                    selectedTrainees.remove(mTraineeAdapter.getItem(position).getTraineeId());
                }
                mTraineeAdapter.getItem(position).setSelected(!mTraineeAdapter.getItem(position).isSelected());
                // Redraws every row, which also refreshes the check mark of the tapped one.
                mTraineeAdapter.notifyDataSetChanged();
                tvTraineeNum.setText("已选：" + selectedTrainees.size());
                // The select-all icon is chosen by comparing counts; for example, 5 rows with 5
                // ids selected shows ic_all_read, while 4 selected shows ic_check_false_2.
                if (selectedTrainees.size() == mTraineeAdapter.getData().size()) {
                    ivSelectAll.setImageResource(R.mipmap.ic_all_read);
                } else {
                    ivSelectAll.setImageResource(R.mipmap.ic_check_false_2);
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setTitle("选择会员");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        // getData uses classId and mTraineeAdapter, so initData must have run before this call.
        getData();
    }

    private void getData() {
        CoursePlanRequest.getInstance().getClassTrainee(aty, classId, new HttpCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ViewInject.toast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Decides the empty state from whatever the adapter holds when the request ends.
                setNoDataUI(el, "", "", mTraineeAdapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                datas = JsonUtils.arrayListObject(t, new TypeToken<List<TraineeDetailWithCards>>() {
                }.getType());
                // Restores earlier choices: each fetched row is marked selected only if its id is
                // already in selectedTrainees, so the homework's current trainees appear checked.
                for (TraineeDetailWithCards data : datas) {
                    data.setSelected(isInclude(data.getTraineeId()));
                }
                mTraineeAdapter.setNewData(datas);
                if (selectedTrainees.size() == mTraineeAdapter.getData().size()) {
                    ivSelectAll.setImageResource(R.mipmap.ic_all_read);
                } else {
                    ivSelectAll.setImageResource(R.mipmap.ic_check_false_2);
                }
            }
        });
    }


    /**
     * A linear scan using equals, so boxed ids match by value; == on Long would compare object
     * identity and miss equal ids outside the small cached range.
     */
    public boolean isInclude(Long traineeId) {
        for (Long selectedTrainee : selectedTrainees) {
            if (selectedTrainee.equals(traineeId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.homework_select_trainee);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_select_all, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The select-all icon works as a toggle: when every row is already selected it clears
            // all, otherwise it selects all.
            case R.id.iv_select_all:
                //全选
                if (selectedTrainees.size() == mTraineeAdapter.getData().size()) {
                    selectedTrainees.clear();
                    for (TraineeDetailWithCards data : mTraineeAdapter.getData()) {
                        data.setSelected(false);
                    }
                    ivSelectAll.setImageResource(R.mipmap.ic_check_false_2);
                } else {
                    // Clearing before re-adding keeps the ids unique; for example, with 2 of 5
                    // already chosen, the list ends with exactly 5 ids, not 7.
                    selectedTrainees.clear();
                    for (TraineeDetailWithCards data : mTraineeAdapter.getData()) {
                        data.setSelected(true);
                        selectedTrainees.add(data.getTraineeId());
                    }
                    ivSelectAll.setImageResource(R.mipmap.ic_all_read);
                }
                mTraineeAdapter.notifyDataSetChanged();
                tvTraineeNum.setText("已选：" + selectedTrainees.size());
                break;
            // Posts the live selection list and then closes; receivers get the same list object
            // this screen edited.
            case R.id.tv_confirm:
                // 确定
                EventBus.getDefault().post(new UpdateTraineeEvent(selectedTrainees));
                finish();
                break;
        }
    }

}

/*
 * Shows the training program held by ProgramManager as a list of workouts, with an optional header
 * for the program name and trainer comment and a footer that adds a workout. The shown program is
 * re-read from ProgramManager on every resume and on ProgramRefreshEvent, so other screens change
 * what appears here by updating that shared singleton. Row actions arrive as
 * ProgramListViewItemClickEvent through EventBus, registered in initData and unregistered in
 * onDestroy. They either call the server to delete or copy a workout and replace the program with
 * the response, or put the chosen workout into WorkoutManager before opening a workout screen.
 * Constants.isFromSchedule turns the header off and changes where row taps lead, and it is reset
 * to false when the activity is destroyed.
 */
package com.tortelin.trainer.ui.trainee.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ProgramNewAdapter;
import com.tortelin.trainer.base.Constants;
import com.tortelin.trainer.domain.Program;
import com.tortelin.trainer.domain.ProgramWorkouts;
import com.tortelin.trainer.domain.Workout;
import com.tortelin.trainer.enums.ProgramStatus;
import com.tortelin.trainer.enums.WorkoutStatus;
import com.tortelin.trainer.event.FeedbackRefreshEvent;
import com.tortelin.trainer.event.ProgramListViewItemClickEvent;
import com.tortelin.trainer.event.ProgramRefreshEvent;
import com.tortelin.trainer.event.SortProgramEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.WorkoutManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.plan.training.ExecutiveActionListActivity2;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProgramActivity extends BaseActivity
{
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;
    private ProgramNewAdapter adapter;
    /**
     * Local copy of ProgramManager's program. It is replaced by initUI and by the delete and copy
     * responses, and it is null until the first resume, which is why most handlers check it first.
     */
    private Program program;
    /**
     * Read from the "traineeId" extra and passed on to every screen opened from here. It stays 0
     * when the intent has no extras.
     */
    private long traineeId;
    /**
     * These header views exist only when isFromSchedule is false. initUI tests the same flag
     * before writing to them.
     */
    private TextView tv_program_name, tv_trainer_comment;
    private RelativeLayout rl_program_name, rl_trainer_comment;
    private RelativeLayout rl_import_template, rl_import_history_training, rl_save_as_template;
    private View contentView;
    private PopupWindow popupWindow;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Builds the extras that initData reads, so the "traineeId" key must match on both sides.
     */
    public static Bundle getBundle(long traineeId)
    {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        return bundle;
    }

    @Override
    public void setRootView()
    {
        setContentView(R.layout.activity_program_new);
    }

    @Override
    public void initData()
    {
        super.initData();
        // Registration has to happen before any event arrives, because the @Subscribe handlers
        // below are the only path for row clicks and sorting. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
        }
        // The adapter starts with no data; rows are filled by initUI when the activity resumes.
        adapter = new ProgramNewAdapter(null, true, Constants.isFromSchedule);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The add-workout footer is always present, while the name and comment header is only
        // added outside schedule mode.
        adapter.addFooterView(getView());
        if (!Constants.isFromSchedule) {
            adapter.addHeaderView(getHeaderView());
        }
        mRecyclerView.setAdapter(adapter);

        // Rows can be dragged or swiped, and dragging starts only on a long press of the row's
        // iv_drag view.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        adapter.enableDragItem(itemTouchHelper);
        adapter.setToggleViewId(R.id.iv_drag);
        adapter.setToggleDragOnLongPress(true);

    }

    /**
     * Inflates the header and keeps its text views in fields, because initUI and the edit dialogs
     * write to them later. Clicks are ignored until the program has a server id.
     */
    private View getHeaderView()
    {
        View headerView = getLayoutInflater().inflate(R.layout.activity_program_header, null);
        tv_program_name = (TextView) headerView.findViewById(R.id.tv_program_name);
        tv_trainer_comment = (TextView) headerView.findViewById(R.id.tv_trainer_comment);
        rl_program_name = (RelativeLayout) headerView.findViewById(R.id.rl_program_name);
        rl_trainer_comment = (RelativeLayout) headerView.findViewById(R.id.rl_trainer_comment);
        rl_program_name.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Stops the dialogs, and therefore update, from running without a program id.
                // update needs that id for the request.
                if (isProgramNull())
                    return;
                setProgramName();
            }
        });
        rl_trainer_comment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (isProgramNull())
                    return;
                setTrainerComment();

            }

        });

        return headerView;

    }

    private void setProgramName()
    {

        // The dialog is prefilled with the displayed name, and empty input is ignored. The new
        // name is stored only in the TextView, because update reads the name from there and not
        // from program.
        UIHelper.create()
                .getInputDialog(aty, tv_program_name.getText().toString(), getString(R.string.name_2), getString(R.string.workout_name_hint), false, new CallBack()
                {
                    @Override
                    public void finish(String s)
                    {
                        if (!StringUtils.isEmpty(s))
                        {
                            tv_program_name.setText(s);
                            update();
                        }
                    }
                });
    }

    private void setTrainerComment()
    {
        // A null description is shown as an empty field. Unlike the name, the accepted text goes
        // into program as well, because update sends program.getDescription().
        UIHelper.create()
                .getInputDialog(aty, program.getDescription() == null ? "" : program.getDescription().toString(), getString(R.string.trainer_comment), getString(R.string.trainer_comment_hint), false, new CallBack()
                {
                    @Override
                    public void finish(String s)
                    {
                        if (!StringUtils.isEmpty(s))
                        {
                            program.setDescription(s);
                            tv_trainer_comment.setText(s);
                            update();
                        }
                    }
                });
    }

    /**
     * Builds the list footer; a tap on its "mr" view starts addWorkout.
     */
    private View getView()
    {
        View view = getLayoutInflater().inflate(R.layout.activity_footer_add, null);
        ((TextView) view.findViewById(R.id.tv_add)).setText(getString(R.string.add_workout));
        view.findViewById(R.id.mr).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view1)
            {
                addWorkout();
            }
        });
        return view;
    }

    @Override
    public void initWidget()
    {
        super.initWidget();
        emptyLayout.dismiss();
        titlebar.setTitle(getString(R.string.present_program));
        titlebar.setLeftListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
        titlebar.setRightBackground(R.mipmap.ic_more_white);
        titlebar.setRightListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPopupWindow(v);
            }
        });
        // The menu popup is built once here. showPopupWindow does nothing if it is still null.
        initPop();
    }

    /**
     * Every action that completes closes the popup by calling showPopupWindow again. The popup is
     * showing while one of its rows is clicked, so that call takes the dismiss branch.
     */
    private void initPop()
    {
        contentView = LayoutInflater.from(aty).inflate(R.layout.activity_pop_menu, null);
        popupWindow = UIHelper.create().createPopWindow(contentView);
        rl_import_template = (RelativeLayout) contentView.findViewById(R.id.rl_import_template);
        rl_import_history_training = (RelativeLayout) contentView.findViewById(R.id.rl_import_history_training);
        rl_save_as_template = (RelativeLayout) contentView.findViewById(R.id.rl_save_as_template);
        // The history row is hidden, so the menu shows only the template import and
        // save-as-template entries.
        rl_import_history_training.setVisibility(View.GONE);
        rl_import_template.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                // isShowHint makes ProgramCreateActivity ask for confirmation before it replaces
                // the current program.
                bundle.putBoolean("isShowHint", true);
                bundle.putLong("traineeId", traineeId);
                showActivity(aty, ProgramCreateActivity.class, bundle);
                showPopupWindow(v);
            }
        });
        rl_import_history_training.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (program != null && program.getId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("traineeId", traineeId);
                    bundle.putLong("programId", program.getId());
                    bundle.putBoolean("isSelect", false);
                    showActivity(aty, HistoryProgramActivity.class, bundle);
                    showPopupWindow(v);
                } else {
                    // With no saved program, the menu action closes this screen instead.
                    finish();
                }
            }
        });
        rl_save_as_template.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (program != null && program.getId() != null) {
                    // Saving as a template only reports the outcome in a toast; the program shown
                    // here is not changed.
                    ServerApiManager.getInstance().saveAsTemplate(aty, program.getId(), new HttpCallBack()
                    {
                        @Override
                        public void onFailure(int errorNo, String strMsg)
                        {
                            super.onFailure(errorNo, strMsg);
                            ViewInject.toastError(strMsg);
                        }

                        @Override
                        public void onSuccess(String t)
                        {
                            super.onSuccess(t);
                            ViewInject.toast(getString(R.string.successful_save_as_template));
                        }
                    });
                    showPopupWindow(v);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Toggles the popup: it dismisses it when it is showing, and otherwise drops it down below the
     * anchor.
     */
    private void showPopupWindow(View anchor)
    {
        if (popupWindow == null) return;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Re-reading on every resume means changes other screens make to ProgramManager's program
        // appear when the user comes back here.
        initUI();
    }

    private void initUI()
    {
        program = ProgramManager.getInstance().getProgram();
        if (program != null) {
            if (!Constants.isFromSchedule) {
                tv_program_name.setText(program.getName());
                tv_trainer_comment.setText(program.getDescription());
            }
            adapter.setNewData(program.getWorkouts());
        } else {
            // With no program in the manager there is nothing to show, so the screen closes.
            finish();
        }
    }

    private boolean isProgramNull()
    {
        if (program == null || program.getId() == null) {
            return true;
        }
        return false;
    }

    /**
     * Creates an empty workout on the server and opens it for editing. A completed program is
     * refused with a toast, and a missing program closes the screen.
     */
    private void addWorkout()
    {
        if (program == null) {
            finish();
            return;
        } else {
            if (program.getStatus() == ProgramStatus.Completed.value()) {
                ViewInject.toast("当前训练计划已完成，请点击右上角\"创建计划\"制定新计划");
                return;
            }
            // onSuccess appends to the manager's program, so the local copy is put back into the
            // manager if the manager has none.
            if (ProgramManager.getInstance().getProgram() == null) {
                ProgramManager.getInstance().setProgram(program);
            }
            ServerApiManager.getInstance().addWorkout(aty, program.getId(), new HttpCallBack()
            {
                @Override
                public void onFailure(int errorNo, String strMsg)
                {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toastError(strMsg);
                }

                @Override
                public void onFinish()
                {
                    super.onFinish();
                }

                @Override
                public void onSuccess(String t)
                {
                    super.onSuccess(t);

                    // The new workout becomes WorkoutManager's current workout and is appended to
                    // the manager's workout list. The list is created first when it is null.
                    Workout workout = JsonUtils.object(t, Workout.class);
                    WorkoutManager.getInstance().setWorkout(workout);
                    if (ProgramManager.getInstance().getProgram() != null) {
                        if (ProgramManager.getInstance().getProgram().getWorkouts() == null) {
                            List<Workout> workoutList = new ArrayList<>();
                            workoutList.add(workout);
                            ProgramManager.getInstance().getProgram().setWorkouts(workoutList);
                        } else {
                            ProgramManager.getInstance().getProgram().getWorkouts().add(workout);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putLong("traineeId", traineeId);
                        // The new workout is always the last one. For example, with 3 existing
                        // workouts the list grows to 4 and WorkoutActivity opens at position 3.
                        bundle.putInt("workoutPosition", ProgramManager.getInstance().getProgram().getWorkouts().size() - 1);
                        showActivity(aty, WorkoutActivity.class, bundle);
                    }

                }
            });
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The flag is static, so it is reset here; otherwise the next opening of this screen would
        // stay in schedule mode.
        Constants.isFromSchedule = false;
        EventBus.getDefault().unregister(aty);
    }

    /**
     * Dispatches a row action on event.getMethod(). Delete and copy go to the server and adopt the
     * returned program. Edit opens a workout screen, and other methods also open a workout screen
     * in schedule mode.
     */
    private void deleteOrCopy(ProgramListViewItemClickEvent event)
    {
        // Positions past the end of the workout list are ignored. The check needs
        // program.getWorkouts() to be non-null.
        if (program == null || event.getPosition() >= program.getWorkouts().size()) return;

        // Unboxes the Long id, so this step needs a program that has a server id.
        final long programId = program.getId();
        if (event.getMethod() == ProgramNewAdapter.Delete) {
            // The delete request carries a list that holds only the id of the tapped workout.
            ProgramWorkouts programWorkouts = new ProgramWorkouts();
            List<Long> ids = new ArrayList<>();
            ids.add(program.getWorkouts().get(event.getPosition()).getId());
            programWorkouts.setToDeleteWorkouts(ids);

            ServerApiManager.getInstance().deleteWorkout(aty, programId, programWorkouts, new HttpCallBack()
            {
                @Override
                public void onFailure(int errorNo, String strMsg)
                {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toastError(strMsg);
                }

                @Override
                public void onSuccess(String t)
                {
                    super.onSuccess(t);
                    // The server answers with the whole updated program. It replaces the local
                    // copy and the manager's copy, and the list is rebound to its workouts.
                    program = JsonUtils.object(t, Program.class);
                    ProgramManager.getInstance().setProgram(program);
                    adapter.setNewData(program.getWorkouts());
                }

            });
        } else if (event.getMethod() == ProgramNewAdapter.Edit) {
            // In schedule mode, a workout that is not completed opens the execution screen. A
            // completed workout, or any workout outside schedule mode, opens the WorkoutActivity
            // editor at its position instead.
            if (Constants.isFromSchedule && program.getWorkouts().get(event.getPosition()).getStatus() != WorkoutStatus.Completed.value()) {
                WorkoutManager.getInstance().setWorkout(program.getWorkouts().get(event.getPosition()));

                Bundle bundle = new Bundle();
                bundle.putLong("traineeId", traineeId);
                showActivity(aty, ExecutiveActionListActivity2.class, bundle);

            } else {
                WorkoutManager.getInstance().setWorkout(program.getWorkouts().get(event.getPosition()));
                Bundle bundle = new Bundle();
                bundle.putLong("traineeId", traineeId);
                bundle.putInt("workoutPosition", event.getPosition());
                showActivity(aty, WorkoutActivity.class, bundle);
            }
        } else {
            // Any other method opens the workout in schedule mode. Outside schedule mode it copies
            // the workout on the server, which returns the updated program.
            if (Constants.isFromSchedule) {
                WorkoutManager.getInstance().setWorkout(program.getWorkouts().get(event.getPosition()));
                Bundle bundle = new Bundle();
                bundle.putLong("traineeId", traineeId);
                bundle.putInt("workoutPosition", event.getPosition());
                showActivity(aty, WorkoutActivity.class, bundle);
            } else {
                ServerApiManager.getInstance().copyWorkout(aty, programId, program.getWorkouts().get(event.getPosition()), new HttpCallBack()
                {
                    @Override
                    public void onFailure(int errorNo, String strMsg)
                    {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }

                    @Override
                    public void onSuccess(String t)
                    {
                        super.onSuccess(t);
                        program = JsonUtils.object(t, Program.class);
                        ProgramManager.getInstance().setProgram(program);
                        adapter.setNewData(program.getWorkouts());
                    }

                });
            }
        }
    }

    @Subscribe
    public void onEvent(ProgramListViewItemClickEvent event)
    {
        deleteOrCopy(event);
    }

    @Subscribe
    public void onEvent(ProgramRefreshEvent event)
    {
        // Another screen changed ProgramManager's program, so the header and list are re-read from
        // it.
        initUI();
    }

    @Subscribe
    public void onEvent(FeedbackRefreshEvent event)
    {
        // Only asks ProgramManager to reload the program. This screen shows the reloaded data the
        // next time initUI runs.
        ProgramManager.getInstance().updateProgram();
    }

    @Subscribe
    public void onEvent(SortProgramEvent event)
    {
        // Sends the new order to the server through ProgramManager, then gives both the local and
        // the manager's program the reordered list.
        if (program == null)
            return;
        ProgramManager.getInstance().sortProgram(program.getId(), event.getWorkouts());
        program.setWorkouts(event.getWorkouts());
        ProgramManager.getInstance().setProgram(program);
    }

    /**
     * The name is read from tv_program_name and the description from program. Callers must set
     * both before calling. Failures are shown to the user and the program is reloaded.
     */
    private void update()
    {
        ServerApiManager.getInstance().updateProgramTitleAndDesc(aty, tv_program_name.getText().toString(), program.getDescription(), program.getId(), new HttpCallBack()
        {
            @Override
            public void onFailure(int errorNo, String strMsg)
            {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
                // Reload is requested whether the save succeeds or fails, so ProgramManager is
                // refreshed either way after the local edit.
                ProgramManager.getInstance().updateProgram();
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t)
            {
                super.onSuccess(t);
                ProgramManager.getInstance().updateProgram();

            }

        });
    }

}

/*
 * Runs a live training session for one trainee. It expands the current workout's actions into one
 * entry per set, either round-robin or one action at a time, and groups those sets into one
 * adapter row per action. A server-issued completion log supplies per-set log ids, which are
 * paired with the sets by list position. Edits arrive as EventBus events from the adapters; each
 * one calls the server, and its success callback updates the set list, the log id list and the
 * shared action list together before rebuilding the rows. The screen also shows bracelet heart
 * rate, a stopwatch and two draggable floating panels.
 */
package com.tortelin.trainer.ui.trainee.plan.training;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ExecutiveActionListItemAdapter;
import com.tortelin.trainer.adapter.ExecutiveActionListNewAdapter;
import com.tortelin.trainer.base.BaseScanActivity;
import com.tortelin.trainer.domain.Action;
import com.tortelin.trainer.domain.ActionDetails;
import com.tortelin.trainer.domain.AddExecutiveActions;
import com.tortelin.trainer.domain.Program;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.TrainingAction;
import com.tortelin.trainer.domain.Workout;
import com.tortelin.trainer.domain.WorkoutActionLogUpdate;
import com.tortelin.trainer.domain.WorkoutCompletionLog;
import com.tortelin.trainer.domain.WorkoutLogId;
import com.tortelin.trainer.domain.bracelet.BraceletMoveAssistAddData;
import com.tortelin.trainer.enums.WorkoutType;
import com.tortelin.trainer.event.AddActionEvent;
import com.tortelin.trainer.event.ExecutiveActionListBatchUpdateEvent;
import com.tortelin.trainer.event.ExecutiveActionListEvent;
import com.tortelin.trainer.event.TrainingGroupActionEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.TraineeManager;
import com.tortelin.trainer.manager.WorkoutManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.motionAssistant.MotionAssistantDetailActivity2;
import com.tortelin.trainer.ui.worktop.template.ActionListActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/***
 * 训练动作列表
 */
public class ExecutiveActionListActivity2 extends BaseScanActivity implements View.OnTouchListener {
    @BindView(id = R.id.titleBar, click = false)
    private TitleBar titlebar;
    @BindView(id = R.id.emptyLayout, click = false)
    private EmptyLayout emptyLayout;

    @BindView(id = R.id.tv_heart, click = false)
    private TextView tv_heart;
    @BindView(id = R.id.tv_time, click = false)
    private TextView tv_time;
    @BindView(click = true, id = R.id.tv_reset)
    private TextView tv_reset;
    @BindView(click = true, id = R.id.tv_start)
    private TextView tv_start;
    @BindView(id = R.id.listView, click = false)
    private ListView mListView;
    @BindView(click = true, id = R.id.rl_timer)
    private RelativeLayout rl_timer;
    @BindView(click = true, id = R.id.rl_float)
    private RelativeLayout rl_float;

    @BindView(id = R.id.btn_bottom, click = true)
    private Button btn_bottom;
    /**
     * Set by initFloatView; getHeartRate reads its account birthday, so heart updates depend on
     * initFloatView having run.
     */
    Trainee trainee;
    /**
     * Stays -1 when the intent has no extras; getLogId treats 0 or -1 as no trainee and restarts
     * the app.
     */
    private long traineeId = -1;
    /**
     * One entry per set, in training order. Entry i is paired with log id i of workoutLogId when
     * rows are built, so every mutation appends or removes in both lists together.
     */
    private ArrayList<Action> uncompleteActions = new ArrayList<>();
    /**
     * Static and shared; getUncompleteActions points it at the list object returned by the
     * workout's getActions, so removals and insertions here act on that same object.
     */
    public static List<Action> actions = new ArrayList<>();
    private ExecutiveActionListNewAdapter adapter;
    private int position = 0;
    /**
     * Row index taken from the Add_Action event; saveActions sends it to the server and inserts
     * the new actions into actions starting at it.
     */
    private int insertPosition = 0;
    /**
     * Stays -1 until getLogId succeeds; addActionGroup, saveActions and completeWorkout send it to
     * the server.
     */
    private long logId = -1;
    /**
     * Replaced by the getLogId response, whose completion log id becomes logId and whose per-set
     * id list drives the pairing in getTrainingActionList.
     */
    private WorkoutLogId workoutLogId = new WorkoutLogId();
    /**
     * Both are read from the managers when the activity object is created, so later changes in the
     * managers are not seen here.
     */
    private Program program = ProgramManager.getInstance().getProgram();
    private Workout workout = WorkoutManager.getInstance().getWorkout();
    private List<TrainingAction> trainingActionList = new ArrayList<>();
    /**
     * Preset choices offered by the comment dialog.
     */
    private String[] commentArray = {"新动作身体控制不好", "身体原因动作达不到要求", "体能力量不足不能很好完成", "相对之前动作有进步"
            , "动作太简单需改进", "基本达到要求"};

    public static ExecutiveActionListActivity2 instance = null;


    /**
     * getLogId is asynchronous, so the set list is built here first and gets its log ids when the
     * response arrives and initUI runs again. EventBus registration is undone in onDestroy.
     */
    @Override
    public void initData() {
        super.initData();
        // Static handle to the live screen. It is set on every initData and cleared in
        // onDestroy.
        instance = this;
        Bundle data = this.getIntent().getExtras();

        if (data != null) {
            traineeId = data.getLong("traineeId");
        }
        EventBus.getDefault().register(this.aty);
        getLogId();
        getUncompleteActions();
    }

    /**
     * Rebuilds the set list from the manager's workout. It leaves the list empty and keeps the
     * previous actions when there is no workout or no action list.
     */
    private void getUncompleteActions() {
        uncompleteActions.clear();
        if (WorkoutManager.getInstance().getWorkout() == null || WorkoutManager.getInstance().getWorkout().getActions() == null) {
            return;
        }
        actions = WorkoutManager.getInstance().getWorkout().getActions();
        // The largest group count, which is the number of round-robin passes.
        int maxGroup = 0;
        if (WorkoutManager.getInstance().getWorkout().getWorkoutType() == WorkoutType.Loop.value()) {
            //循环，轮流训练
            for (Action action : actions) {
                if (action.getGroup() > maxGroup) {
                    maxGroup = action.getGroup();
                }
            }
            // Round-robin over the sets: actions A (group 2) and B (group 1) give A, B, A. Each
            // copy carries the sets left at its pass; the shared actions keep their group counts.
            for (int j = 0; j < maxGroup; j++) {
                for (int i = 0; i < actions.size(); i++) {
                    if (actions.get(i).getGroup() > j) {
                        Action copy = Action.copy(actions.get(i));
                        copy.setGroup(actions.get(i).getGroup() - j);
                        uncompleteActions.add(copy);
                    }
                }
            }
        } else {
            //顺序，一组一组训练
            for (Action action : actions) {
                // Sequential mode: an action with group 3 yields three consecutive copies before
                // the next action starts.
                for (int j=0;j<action.getGroup();j++){
                    uncompleteActions.add(Action.copy(action));
                }
            }
        }
    }

    /**
     * The right title button toggles the heart rate panel and the stopwatch.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        emptyLayout.dismiss();
        titlebar.setMode(TitleBar.TitleBarMode.BOTH_BUTTONS);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });

        titlebar.setRightBackground(R.mipmap.ic_heart);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initFloatView needs the trainee's bracelet address, so the program is fetched by
                // trainee id first when no trainee is loaded.
                if (TraineeManager.getInstance().getTrainee() == null) {
                    //重新拉取
                    ProgramManager.getInstance().getProgramByTraineeId(traineeId, new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            initFloatView();
                        }
                    });
                } else {
                    initFloatView();
                }
            }
        });
        btn_bottom.setVisibility(View.VISIBLE);
        // Starts with no data; initUI fills it with the per-action rows.
        adapter = new ExecutiveActionListNewAdapter(mListView, null);
        mListView.setAdapter(adapter);
        initUI();
        // Both panels share onTouch for dragging; a tap on rl_float still reaches widgetClick
        // because onTouch returns false when nothing moved.
        rl_float.setOnTouchListener(this);
        rl_timer.setOnTouchListener(this);
    }

    /**
     * Toggles both floating panels and always resets the stopwatch. The inherited macAddress is
     * set from the trainee before startScan, and scanning stops when the panels are hidden.
     */
    public void initFloatView() {
        trainee = TraineeManager.getInstance().getTrainee();
        macAddress = trainee.getBraceletMacAddress();
        reset();
        if (rl_float.getVisibility() == View.VISIBLE) {
            rl_float.setVisibility(View.GONE);
            rl_timer.setVisibility(View.GONE);
            stopScan();
        } else {
            startScan();
            rl_timer.setVisibility(View.VISIBLE);
            rl_float.setVisibility(View.VISIBLE);
            tv_heart.setText("--bpm");
        }
    }

    /**
     * Every server callback ends here, so the rows always reflect the current uncompleteActions
     * and log ids.
     */
    public void initUI() {
        getTrainingActionList();
        adapter.refresh(trainingActionList);
    }

    /**
     * Builds one row per entry of actions, in that order. It then drops each set into the row with
     * the same action id and gives it log id i. The row the adapter is editing (getTempData) keeps
     * its edit flag across rebuilds.
     */
    private void getTrainingActionList() {
        trainingActionList.clear();
        for (Action action : actions) {
            TrainingAction trainingAction = new TrainingAction();
            trainingAction.setId(action.getId());
            trainingAction.setName(action.getName());
            trainingAction.setActionList(new ArrayList<Action>());
            if (adapter.getTempData() != null && adapter.getTempData().getId() == trainingAction.getId()) {
                KJLoger.debug("adapter.getTempData() " + adapter.getTempData().getName());
                trainingAction.setEdit(true);
            }
            trainingActionList.add(trainingAction);
        }
        // i counts every set, including those whose id matches no row. This keeps the log id index
        // equal to the set's position: sets [A, B, A] with ids [11, 12, 13] put 11 and 13 in row A
        // and 12 in row B.
        int i = 0;
        for (Action action : uncompleteActions) {
            for (TrainingAction trainingAction : trainingActionList) {
                if (trainingAction.getId() != action.getId()) {
                    continue;
                }
                if (workoutLogId != null && workoutLogId.getWorkoutActionLogIds() != null && i < workoutLogId.getWorkoutActionLogIds().size()) {
                    action.setActionLogId(workoutLogId.getWorkoutActionLogIds().get(i));
                }
                trainingAction.getActionList().add(action);
                // A row's comment ends up being the comment of the last set added to it.
                trainingAction.setComment(action.getComment());
                break;
            }
            i++;
        }
    }

    /**
     * Opens the action picker in selectable mode; insertPosition must already hold the target row.
     */
    private void addAction() {
        Bundle data = new Bundle();
        data.putBoolean("canSelect", true);
        showActivity(aty, ActionListActivity.class, data);
    }

    /**
     * position is the flat set index computed in the TrainingGroupActionEvent handler. The server
     * answers with a JSON array of log ids, and the element at position - 1 belongs to the new
     * set: position 3 reads index 2, and optLong gives 0 when that index is missing.
     */
    private void addActionGroup(final int position, final Action action) {
        ServerApiManager.getInstance().addTrainingActionGroup(aty, workout.getId(), logId, position,
                workoutLogId.getWorkoutActionLogIds(), action.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONArray jsonArray = new JSONArray(t);
                    action.setActionLogId(jsonArray.optLong(position - 1));
                    // The copy and its log id are both appended at the end, so set i and log id i
                    // stay paired.
                    uncompleteActions.add(Action.copy(action));
                    workoutLogId.getWorkoutActionLogIds().add(jsonArray.optLong(position - 1));
                    // The open editing row gets its own copy, so its detail list shows the new set
                    // before the adapter rebuilds.
                    if (adapter.getTempData() != null && adapter.getTempData().getActionList() != null) {
                        adapter.getTempData().getActionList().add(Action.copy(action));
                    }

                    initUI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }
        });
    }


    /**
     * Sends the app to the start screen when the program or the workout, or either id, is missing
     * or 0. On success it opens FeedbackActivity with logId, tells WorkoutManager the workout is
     * complete and closes this screen.
     */
    private void completeWorkout() {
        KJLoger.debug("completeWorkout");
        if (program == null || workout == null ||
                program.getId() == null || program.getId() == 0 ||
                workout.getId() == null || workout.getId() == 0) {
            Utils.goToStartActivity();
        } else {
            ServerApiManager.getInstance().completeWorkout(aty, program.getId(), workout.getId(), false,
                    logId, new HttpCallBack() {
                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            KJLoger.debug("completeWorkout");
                            Bundle data = new Bundle();
                            data.putLong("logId", logId);
                            showActivity(aty, FeedbackActivity.class, data);
                            WorkoutManager.getInstance().completeWorkout();
                            finish();
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            super.onFailure(errorNo, strMsg);
                            ViewInject.toastError(strMsg);
                        }
                    });
        }
    }


    /**
     * Deletes one set by its log id. deleteAction is non-null only when the event asks to delete
     * all, and then the action's first entry in actions is also removed, which removes its row.
     */
    private void deleteAction(final long groupLogId, final Action deleteAction) {

        ServerApiManager.getInstance().deleteTrainingAction(aty, groupLogId,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        Iterator<Long> iterator = workoutLogId.getWorkoutActionLogIds().iterator();
                        int pos = 0;
                        while (iterator.hasNext()) {
                            // next() is a Long and groupLogId a long, so this compares numbers,
                            // not references.
                            if (iterator.next() == groupLogId) {
                                break;
                            }
                            pos++;
                        }
                        // remove(int) removes by index, not by value; pos is the found index.
                        workoutLogId.getWorkoutActionLogIds().remove(pos);
                        Iterator<Action> actionIterator = uncompleteActions.iterator();
                        int actionPos = 0;
                        while (actionIterator.hasNext()) {
                            if (actionIterator.next().getActionLogId() == groupLogId) {
                                break;
                            }
                            actionPos++;
                        }
                        uncompleteActions.remove(actionPos);
                        if (deleteAction != null) {
                            for (int i=0;i<actions.size();i++){
                                if (actions.get(i).getId()==deleteAction.getId()){
                                    actions.remove(i);
                                    break;
                                }
                            }
                        }
                        if (adapter.getTempData() != null && adapter.getTempData().getActionList() != null) {
                            // The break right after remove stops the for-each before it advances
                            // over the changed list.
                            for (Action action : adapter.getTempData().getActionList()) {
                                if (action.getActionLogId() == groupLogId) {
                                    adapter.getTempData().getActionList().remove(action);
                                    break;
                                }
                            }
                            initUI();
                        } else {
                            initUI();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }
                });
    }

    /**
     * Deletes every set of one row with a single server call and does nothing for a row without
     * sets. On success it removes the row's sets from uncompleteActions, then their log ids, then
     * the row's entries in actions.
     */
    private void deleteBatchAction(final TrainingAction trainingAction) {
        if (trainingAction.getActionList() == null || trainingAction.getActionList().size() <= 0) {
            return;
        }
        List workoutActionLogIds = new ArrayList();
        for (Action action : trainingAction.getActionList()) {
            workoutActionLogIds.add(action.getActionLogId());
        }

        ServerApiManager.getInstance().deleteBatchTrainingAction(aty, workoutActionLogIds,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);   List<Action> delActions = new ArrayList<Action>();
                        for (int j = 0; j < uncompleteActions.size(); j++) {
                            if (uncompleteActions.get(j).getId() == trainingAction.getId()) {
                                // Copies are kept so their log ids can still be matched after the
                                // sets leave uncompleteActions. The j-- re-checks the index that
                                // the removal shifted.
                                delActions.add(Action.copy(uncompleteActions.get(j)));
                                uncompleteActions.remove(j);
                                j--;
                            }
                        }
                        for (Action action:delActions){
                            Iterator<Long> iterator = workoutLogId.getWorkoutActionLogIds().iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().longValue()== action.getActionLogId()) {
                                    iterator.remove();
                                }
                            }
                        }


                        for (int j=0;j<actions.size();j++){
                            if (actions.get(j).getId()==trainingAction.getId()){
                                actions.remove(j);
                            }
                        }
                        initUI();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }
                });
    }



    /**
     * Saves one comment for every set in the row and does nothing for an empty row. The server
     * success copies it onto the matching sets, and getTrainingActionList then puts it back on the
     * row.
     */
    private void saveComment(String comment, TrainingAction trainingAction) {
        if (trainingAction.getActionList() == null || trainingAction.getActionList().size() <= 0) {
            return;
        }
        final List workoutActionLogIds = new ArrayList();
        for (Action action : trainingAction.getActionList()) {
            workoutActionLogIds.add(action.getActionLogId());
        }
        ServerApiManager.getInstance().saveBatchTrainingComment(aty, workoutActionLogIds,
                comment, new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        for (Object id : workoutActionLogIds) {
                            // The raw list holds the boxed log ids, so this cast unboxes each one.
                            long groupLogId = (long) id;
                            for (Action action : uncompleteActions) {
                                if (action.getActionLogId() != groupLogId) {
                                    continue;
                                }
                                action.setComment(comment);
                            }
                        }
                        initUI();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }
                });
    }

    /**
     * Sends the picked actions with insertPosition. The response carries parallel lists of new log
     * ids and action ids, applied by index. The parameter hides the static field, which is
     * therefore named through the class.
     */
    public void saveActions(final List<Action> actions) {
        if (workout == null && actions.size() > 0) {
            return;
        }
        ServerApiManager.getInstance().addTrainingActionsNew(aty, workout.getId(), logId, actions,
                insertPosition, new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        AddExecutiveActions addActions = JsonUtils.object(t, AddExecutiveActions.class);
                        if (addActions == null) {
                            return;
                        }
                        for (int i = 0; i < addActions.getActionLogIds().size(); i++) {
                            actions.get(i).setActionLogId(addActions.getActionLogIds().get(i));
                            actions.get(i).setId(addActions.getActionIds().get(i));
                            uncompleteActions.add(actions.get(i));
                            workoutLogId.getWorkoutActionLogIds().add(addActions.getActionLogIds().get(i));
                            // Lands the new actions in consecutive rows: with insertPosition 2,
                            // two new actions go to indices 2 and 3 of actions. The sets and their
                            // log ids are appended at the end of their lists.
                            ExecutiveActionListActivity2.actions.add(insertPosition + i,actions.get(i));
                        }
                        if (workout != null) {
                            WorkoutManager.getInstance().setWorkout(workout);
                        }
                        initUI();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }
                });
    }


    /**
     * position indexes the log id list; the call is skipped when it is past the end. Success
     * changes no local state.
     */
    private void updateAction(int number, double weight, int heartRate, final int position) {
        if (workoutLogId.getWorkoutActionLogIds().size() <= position) {
            return;
        }
        ServerApiManager.getInstance().updateAction(aty, number, weight, heartRate,
                workoutLogId.getWorkoutActionLogIds().get(position),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }
                });
    }

    /**
     * Sends number, weight and heart rate for every set in the row as one batch. On success it
     * copies those values onto the sets in uncompleteActions with the same log id, which are what
     * the rows are rebuilt from.
     */
    @NonNull
    public void batchUpdate(final TrainingAction trainingAction) {
        if (trainingAction.getActionList() == null) {
            return;
        }
        List list = new ArrayList<>();
        for (Action action : trainingAction.getActionList()) {
            WorkoutActionLogUpdate update = new WorkoutActionLogUpdate();
            update.setActionLogId(action.getActionLogId());
            update.setNumber(action.getNumber());
            update.setWeight(action.getWeight());
            update.setHeartRate(action.getHeartRate());
            list.add(update);
        }
        ServerApiManager.getInstance().updateBatchAction(aty, list, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                for (Action action : trainingAction.getActionList()) {
                    for (Action uncompleteAction : uncompleteActions) {
                        if (action.getActionLogId() != uncompleteAction.getActionLogId()) {
                            continue;
                        }
                        uncompleteAction.setNumber(action.getNumber());
                        uncompleteAction.setWeight(action.getWeight());
                        uncompleteAction.setHeartRate(action.getHeartRate());
                        break;
                    }
                }
                initUI();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stops the stopwatch and returns the button to its start state. longMillTime is kept, so
     * pressing start again continues from the same total.
     */
    @Override
    protected void onPause() {
        super.onPause();
        tv_start.setText("开始");
        isStart = true;
        isPaused = true;
        timerHandle.removeMessages(TICK_WHAT);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this.aty);
        // Clears the static handle only when it still points here, so a newer instance's handle
        // survives this teardown.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_listview_training);
    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_bottom:
                completeWorkout();
                break;
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_start:
                if (isStart) {
                    tv_start.setText("暂停");
                    isStart = false;
                    isPaused = false;
                    // Starts the tick baseline now, so the first tick adds only the time since
                    // start was pressed and none of the paused span.
                    lastTickTime = SystemClock.elapsedRealtime();
                    timerHandle.sendEmptyMessageDelayed(TICK_WHAT, 1);

                } else {
                    tv_start.setText("开始");
                    isStart = true;
                    isPaused = true;
                    timerHandle.removeMessages(TICK_WHAT);
                }
                break;
            case R.id.rl_float:
                // hearts and startTs come from the scan base class; without samples there is
                // nothing to show in the detail screen.
                if (hearts.size() <= 0) {
                    ViewInject.toast("未收到心率数据");
                    return;
                }
                BraceletMoveAssistAddData assistData = new BraceletMoveAssistAddData();
                assistData.setDuration(DateUtils.compareSecsDiff(startTs));
                assistData.setHeartRate(hearts);
                MotionAssistantDetailActivity2.getNewInstance(aty, assistData);
                break;

        }
    }


    /**
     * Requests the completion log for this workout and trainee, and restarts the app when the
     * program, workout or trainee id is missing. The action count is 0 when the workout has no
     * action list.
     */
    private void getLogId() {
        if (program == null || workout == null || traineeId == 0 || traineeId == -1) {
            Utils.restart();
            return;
        }
        WorkoutCompletionLog log = new WorkoutCompletionLog();
        log.setProgramId(program.getId());
        log.setProgramName(program.getName());
        log.setWorkoutId(workout.getId());
        log.setWorkoutName(workout.getName());
        log.setWorkoutTime(workout.getTimes());
        log.setActionCount(workout.getActions() == null ? 0 : workout.getActions().size());
        log.setDemo(false);//非试课
        ServerApiManager.getInstance().getLogId(aty, WorkoutManager.getInstance().getWorkout().getId(),
                traineeId, log, new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The response replaces the whole object. The rebuild that follows then
                        // attaches a log id to each set by position.
                        workoutLogId = JsonUtils.object(t, WorkoutLogId.class);
                        logId = workoutLogId.getWorkoutCompletionLogId();
                        initUI();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }
                });
    }

    /**
     * Raised by the adapter to save a row's edited values.
     */
    @Subscribe
    public void onEvent(ExecutiveActionListBatchUpdateEvent event) {
        batchUpdate(event.getTrainingAction());
    }

    @Subscribe
    public void onEvent(ExecutiveActionListEvent event) {
        // Delete is confirmed in a dialog before the batch delete; Comment opens an input dialog
        // with the row's current comment and the presets; Add_Action records the target row and
        // opens the picker.
        if (event.getMethod() == ExecutiveActionListNewAdapter.Delete) {
            UIHelper.create().getHintDialog(aty, "是否删除该组动作?", new CallBack() {
                @Override
                public void finish(String result) {
                    super.finish(result);
                    deleteBatchAction(event.getTrainingAction());
                }
            });
        } else if (event.getMethod() == ExecutiveActionListNewAdapter.Comment) {
            if (event.getTrainingAction() == null) {
                return;
            }
            UIHelper.create().getInputCommentDialog(aty, event.getTrainingAction().getComment(),
                    "动作备注", "请输入备注", commentArray, new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            saveComment(result, event.getTrainingAction());
                        }
                    });
        } else if (event.getMethod() == ExecutiveActionListNewAdapter.Add_Action) {
            insertPosition = event.getPosition();
            KJLoger.debug("insertPosition:" + insertPosition);
            addAction();
        }
    }

    @Subscribe
    public void onEvent(TrainingGroupActionEvent event) {
        // Turns (row, position within row) into a flat set index by adding the set counts of the
        // earlier rows. Rows with 3 and 2 sets, parentPos 2 and position 1 give 5 + 1 = 6.
        if (event.getMethod() == ExecutiveActionListItemAdapter.Add_Group) {
            int pos = 0;
            for (int i = 0; i < event.getParentPos(); i++) {
                pos += trainingActionList.get(i).getActionList().size();
            }
            addActionGroup(pos + event.getPosition(), event.getAction());
        } else if (event.getMethod() == ExecutiveActionListItemAdapter.Delete_Group) {
            if (event.getAction() == null) {
                return;
            }
            // Only a delete-all passes the action along, so deleteAction also drops its entry from
            // actions.
            if (event.isDeleteAll()) {
                deleteAction(event.getAction().getActionLogId(), event.getAction());
            } else {
                deleteAction(event.getAction().getActionLogId(), null);
            }
        }
    }

    /**
     * Ignored when the event comes from the workout screen. Each picked detail becomes an Action
     * with one set, and all of them are saved as a batch. The local list hides the static field.
     */
    @Subscribe
    public void onEvent(AddActionEvent event) {
        if (event.isFromWorkoutAty()) {
            return;
        }
        List<Action> actions = new ArrayList<>();
        for (ActionDetails detail : event.getActionDetailses()) {
            Action action = new Action();
            action.setName(detail.getName());
            // The type goes through string concatenation and is parsed back into an int.
            action.setType(Integer.parseInt("" + detail.getType()));
            action.setSlot(detail.getSlot());
            action.setNumber(detail.getNumber());
            action.setActionDetails(detail);
            action.setGroup(1);
            action.setWeight(detail.getWeight());
            action.setUnit(detail.getUnit());
            actions.add(action);
        }
        saveActions(actions);
    }


    /**
     * The base class updates heartRate from the scan results. The panel colour follows the share
     * of the maximum rate, 220 minus the age, with age 20 when no birthday is set. Age 30 gives
     * 190; a rate of 133 is 70% and picks motion_2. Above 100% no branch matches and the
     * background is left as it was.
     */
    @Override
    public void getHeartRate(List<ScanResult> results) {
        super.getHeartRate(results);
        tv_heart.setText(heartRate == 0 ? "--bpm" : (heartRate + "bpm"));
        int age = trainee.getAccount().getBirthday() == null ? 20 : Integer.parseInt(Utils.getAge(trainee.getAccount().getBirthday()));
        int rate = 220 - age;
        //心率百分比
        float per = ((float) heartRate) / ((float) rate) * 100;
        if (per <= 50) {
            rl_float.setBackground(this.getResources().getDrawable(R.drawable.motion_0));
        } else if (per <= 60) {
            rl_float.setBackground(this.getResources().getDrawable(R.drawable.motion_1));
        } else if (per <= 70) {
            rl_float.setBackground(this.getResources().getDrawable(R.drawable.motion_2));
        } else if (per <= 80) {
            rl_float.setBackground(this.getResources().getDrawable(R.drawable.motion_3));
        } else if (per <= 100) {
            rl_float.setBackground(this.getResources().getDrawable(R.drawable.motion_4));
        }
    }


    private static final int TIME_TO_SEND = 0X0001;
    /**
     * Message code for stopwatch ticks; removing these messages is the only way the loop stops.
     */
    private static final int TICK_WHAT = 2;
    private boolean isPaused = false;//是否暂停

    /**
     * Total running time in milliseconds.
     */
    private long longMillTime;
    /**
     * elapsedRealtime value of the last counted tick.
     */
    private long lastTickTime;

    /**
     * Also called on each panel toggle. The time label returns to zero and the button to its start
     * state.
     */
    public void reset() {
        timerHandle.removeMessages(TICK_WHAT);
        longMillTime = 0;
        tv_time.setText("00:00:00");
        tv_start.setText("开始");
        isStart = true;
        isPaused = true;
    }

    /**
     * True when the button will start the timer, false while it is running.
     */
    private boolean isStart = true;

    /**
     * Adds the elapsed wall-clock milliseconds at each tick. Each tick reposts itself about 1 ms later
     * even while paused, so the loop only stops when TICK_WHAT messages are removed.
     */
    private Handler timerHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TICK_WHAT:
                    if (!isPaused) {
                        long now = SystemClock.elapsedRealtime();
                        // Adds the real gap between ticks rather than the 1 ms delay: ticks at
                        // 1000 and 1017 add 17 ms even if messages run late.
                        longMillTime += now - lastTickTime;
                        lastTickTime = now;
                        tv_time.setText(DateUtils.getMin(longMillTime)
                                + ":" + DateUtils.getSec(longMillTime)
                                + ":" + DateUtils.getLongMill(longMillTime));

                    }
                    timerHandle.sendEmptyMessageDelayed(TICK_WHAT, 1);
                    break;
                case TIME_TO_SEND:
                    break;
            }
        }
    };


    /**
     * Each panel keeps its own last touch point, so dragging one never uses the other's start
     * position.
     */
    int lastX;
    int lastY;
    int lastTimerX;
    int lastTimerY;
    int top;
    boolean isMove = false;

    /**
     * Moves the touched panel by the raw finger movement and keeps it inside the screen, 55 dp
     * clear of the top and bottom edges. It returns true only after a move, so a drag is consumed
     * and a plain tap still reaches the click handler.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int left, bottom, right;
        // Built from the current params, so width and height carry over while the margins are set
        // below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                if (view.getId() == R.id.rl_timer) {
                    lastTimerX = (int) event.getRawX();
                    lastTimerY = (int) event.getRawY();
                } else if (view.getId() == R.id.rl_float) {
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                int dx = 0;
                int dy = 0;
                if (view.getId() == R.id.rl_timer) {
                    dx = (int) event.getRawX() - lastTimerX;
                    dy = (int) event.getRawY() - lastTimerY;
                } else if (view.getId() == R.id.rl_float) {
                    dx = (int) event.getRawX() - lastX;
                    dy = (int) event.getRawY() - lastY;
                }
                left = view.getLeft() + dx;
                bottom = view.getBottom() + dy;
                right = view.getRight() + dx;
                top = view.getTop() + dy;
                // Each edge clamp keeps the view's size by moving the opposite edge with it.
                if (left < 0) {
                    left = 0;
                    right = left + view.getWidth();
                }
                if (top < DensityUtils.dip2px(aty, 55)) {
                    top = DensityUtils.dip2px(aty, 55);
                    bottom = top + view.getHeight();
                }
                if (right > DensityUtils.getScreenW(aty)) {
                    right = DensityUtils.getScreenW(aty);
                    left = right - view.getWidth();
                }

                if (bottom > (DensityUtils.getScreenH(aty) - DensityUtils.dip2px(aty, 55))) {
                    bottom = (DensityUtils.getScreenH(aty) - DensityUtils.dip2px(aty, 55));
                    top = bottom - view.getHeight();
                }
                // The last point is updated after every move, so the next delta covers only the
                // movement since this event.
                if (view.getId() == R.id.rl_timer) {
                    lastTimerX = (int) event.getRawX();
                    lastTimerY = (int) event.getRawY();
                } else if (view.getId() == R.id.rl_float) {
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                }
                layoutParams.topMargin = top;
                layoutParams.leftMargin = left;
                view.setLayoutParams(layoutParams);

                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                isMove = false;
                break;
        }
        return isMove;
    }


}

/*
 * Runs a live training session for one trainee. It loads the session's actions either from an
 * existing workout log passed in the extras or from the current workout, and it turns each action
 * into one entry per set. It groups those sets by action id for the list adapter. Adding,
 * deleting, commenting on and updating sets all go through ServerApiManager, and the success
 * callbacks apply the same changes to the local lists and then call initUI. Adapter and picker
 * events arrive through EventBus. A draggable panel shows bracelet heart rate, and a second
 * draggable panel holds a stopwatch driven by a Handler.
 */
package com.tortelin.trainer.ui.trainee.plan.training;

import android.app.Activity;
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
import com.tortelin.trainer.domain.WorkoutActionLogDetail;
import com.tortelin.trainer.domain.WorkoutActionLogUpdate;
import com.tortelin.trainer.domain.WorkoutCompletionLog;
import com.tortelin.trainer.domain.WorkoutLogId;
import com.tortelin.trainer.domain.bracelet.BraceletMoveAssistAddData;
import com.tortelin.trainer.enums.WorkoutType;
import com.tortelin.trainer.event.AddActionEvent;
import com.tortelin.trainer.event.ExecutiveActionListBatchUpdateEvent;
import com.tortelin.trainer.event.ExecutiveActionListEvent;
import com.tortelin.trainer.event.TrainingGroupActionEvent;
import com.tortelin.trainer.frame.BaseActivity;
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

/**
 * 实时训练页面
 *
 */
@Deprecated
public class ExecutiveActionListActivity extends BaseScanActivity implements View.OnTouchListener {
    /**
     * Holds one entry per action run, with its set count in group. It is static, so every instance
     * and any other class shares it. getLastUncompleteActions clears it and getUncompleteActions
     * replaces it.
     */
    public static List<Action> actions = new ArrayList<>();
    /**
     * Set to the newest instance in initData and never cleared here.
     */
    public static ExecutiveActionListActivity instance = null;
    private final static int TIME_TO_SEND = 1;
    private static final int TICK_WHAT = 2;
    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.listView)
    private ListView mListView;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;
    @BindView(click = true, id = R.id.rl_timer)
    private RelativeLayout rl_timer;
    @BindView(click = true, id = R.id.rl_float)
    private RelativeLayout rl_float;
    @BindView(click = true, id = R.id.btn_bottom)
    private Button btn_bottom;
    @BindView(click = true, id = R.id.tv_start)
    private TextView tv_start;
    @BindView(click = true, id = R.id.tv_reset)
    private TextView tv_reset;
    @BindView(id = R.id.tv_heart)
    private TextView tv_heart;
    @BindView(id = R.id.tv_time)
    private TextView tv_time;

    private long traineeId = -1;// 学员ID
    /**
     * Holds one Action per set. Index i must line up with index i of
     * workoutLogId.getWorkoutActionLogIds(), because getTrainingActionList copies log ids across
     * by position. Every add appends to both lists, and every delete removes the matching entry
     * from both.
     */
    private ArrayList<Action> uncompleteActions = new ArrayList();
    private int position = 0;
    /**
     * Index in actions where sets picked in ActionListActivity are inserted. It is set by the
     * Add_Action event before the picker opens and read later by saveActions.
     */
    private int insertPosition = 0;
    /**
     * Server id of the completion log for this session. It comes from the passed log or from the
     * getLogId response, and completeWorkout and the add calls send it.
     */
    private long logId = -1;
    /**
     * Replaced by the extras in initData, or by the server reply when a new log is created. Its
     * action log id list is the server-side order of sets.
     */
    private WorkoutLogId workoutLogId = new WorkoutLogId();
    private ExecutiveActionListNewAdapter adapter;
    /**
     * Both are read once, when the activity is constructed, so later changes in the managers are
     * not seen here. getLogId restarts the app when either one is null.
     */
    private Program program = ProgramManager.getInstance().getProgram();
    private Workout workout = WorkoutManager.getInstance().getWorkout();
    /**
     * Rebuilt from actions and uncompleteActions on every initUI and handed to the adapter. Each
     * entry gathers all sets of one action id.
     */
    private List<TrainingAction> trainingActionList = new ArrayList<>();
    /**
     * Preset phrases offered as quick picks in the comment dialog.
     */
    private String[] commentArray = {"新动作身体控制不好", "身体原因动作达不到要求", "体能力量不足不能很好完成", "相对之前动作有进步", "动作太简单需改进", "基本达到要求"};
    /**
     * Raw screen coordinates of the last touch on the heart-rate panel. They are updated on each
     * move so dx and dy stay per-event deltas.
     */
    int lastX, lastY;
    /**
     * The same kind of coordinates as lastX and lastY, but for the timer panel.
     */
    int lastTimerX, lastTimerY;
    int top;
    /**
     * True once a move arrives in the current gesture. It is the value onTouch returns.
     */
    boolean isMove = false;
    Trainee trainee;
    private long longMillTime;// 记录经过的毫秒数
    /**
     * elapsedRealtime of the last tick or of the last start. The elapsed time is added in steps
     * from this mark.
     */
    private long lastTickTime;
    /**
     * isPaused stops the tick from adding time. isStart means the start button currently shows
     * start, so the next press runs the timer. The two always change together.
     */
    private boolean isPaused = false;
    private boolean isStart = true;


    /**
     * Requires the caller to be a BaseActivity, because of the cast. traineeId is unboxed into the
     * bundle, and workoutLogId may be null to start a new log instead of resuming one.
     */
    public static void getNewInstance(Activity activity, Long traineeId, WorkoutLogId workoutLogId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("workoutLogId", workoutLogId);
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) activity).showActivity(activity, ExecutiveActionListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // With no extras, traineeId stays -1, and getLogId later sends the app through
        // Utils.restart.
        instance = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            workoutLogId = bundle.getParcelable("workoutLogId");
        }
        // Subscribes the onEvent methods. onDestroy unregisters the same object.
        EventBus.getDefault().register(aty);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        emptyLayout.dismiss();
        titlebar.setMode(TitleBar.TitleBarMode.BOTH_BUTTONS);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setRightBackground(R.mipmap.ic_heart);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initFloatView reads the trainee from TraineeManager. When none is loaded yet,
                // the program is fetched by traineeId first, and the panel opens from that
                // callback.
                if (TraineeManager.getInstance().getTrainee() == null) {
                    ProgramManager.getInstance().getProgramByTraineeId(traineeId, new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            initFloatView();
                        }
                    });
                } else {
                    initFloatView();
                }
            }
        });
        btn_bottom.setVisibility(View.VISIBLE);
        // The adapter must exist before getLogId, because initUI reads adapter.getTempData() and
        // refreshes the adapter.
        adapter = new ExecutiveActionListNewAdapter(mListView, null);
        mListView.setAdapter(adapter);
        // Both panels share onTouch for dragging, and widgetClick still handles their taps.
        rl_float.setOnTouchListener(this);
        rl_timer.setOnTouchListener(this);
        getLogId();
    }

    /**
     * Toggles both floating panels together. Showing them starts a scan for the trainee's
     * bracelet, and hiding them stops it. Each toggle calls reset first, so the stopwatch always
     * starts from zero.
     */
    public void initFloatView() {
        trainee = TraineeManager.getInstance().getTrainee();
        // The scan in the base class uses macAddress, so it must be set before startScan.
        macAddress = trainee.getBraceletMacAddress();
        reset();
        if (rl_float.getVisibility() == View.VISIBLE) {
            rl_float.setVisibility(View.GONE);
            rl_timer.setVisibility(View.GONE);
            stopScan();
        } else {
            startScan();//开始扫描
            rl_timer.setVisibility(View.VISIBLE);
            rl_float.setVisibility(View.VISIBLE);
            tv_heart.setText("--bpm");
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_listview_training);
    }

    /**
     * Rebuilds the session from a resumed log. Consecutive logs with the same action id collapse
     * into one entry in actions, with group raised by one for each extra log. For example, log
     * action ids 5, 5, 7, 5 give three entries: 5 with one extra set, 7, and 5 again. Each entry
     * is then expanded into group copies in uncompleteActions, in log order.
     */
    private void getLastUncompleteActions() {
        uncompleteActions.clear();
        actions.clear();
        for (int i = 0; i < workoutLogId.gettWorkoutActionLogs().size(); i++) {
            if (i != 0) {
                // Only the previous log is compared. A repeat of an action after a different one
                // starts a new entry rather than joining the earlier one.
                if (workoutLogId.gettWorkoutActionLogs().get(i - 1).getActionId().equals(workoutLogId.gettWorkoutActionLogs().get(i).getActionId())) {
                    actions.get(actions.size() - 1).setGroup(actions.get(actions.size() - 1).getGroup() + 1);
                } else {
                    actions.add(WorkoutActionLogDetail.getAction(workoutLogId.gettWorkoutActionLogs().get(i)));
                }
            } else {
                actions.add(WorkoutActionLogDetail.getAction(workoutLogId.gettWorkoutActionLogs().get(i)));
            }
        }
        // Copies keep the sets independent, so editing one set does not change the entry in
        // actions.
        for (Action action : actions) {
            for (int i = 0; i < action.getGroup(); i++) {
                uncompleteActions.add(Action.copy(action));
            }
        }
    }

    /**
     * Builds the set list for a fresh session from the current workout. When the workout or its
     * actions are null, uncompleteActions stays empty and actions keeps its old contents.
     */
    private void getUncompleteActions() {
        uncompleteActions.clear();
        if (WorkoutManager.getInstance().getWorkout() == null || WorkoutManager.getInstance().getWorkout().getActions() == null) {
            return;
        }
        actions = WorkoutManager.getInstance().getWorkout().getActions();
        if (WorkoutManager.getInstance().getWorkout().getWorkoutType() == WorkoutType.Loop.value()) {
            int maxGroup = 0;
            for (Action action : actions) {
                if (action.getGroup() > maxGroup) {
                    maxGroup = action.getGroup();
                }
            }
            // Each copy carries the sets left at its pass, so A's copies carry group 3, 2, 1. The
            // Action objects in actions keep their group counts.
            for (int i = 0; i < maxGroup; i++) {
                for (int j = 0; j < actions.size(); j++) {
                    if (actions.get(j).getGroup() > i) {
                        Action copy = Action.copy(actions.get(j));
                        copy.setGroup(actions.get(j).getGroup() - i);
                        uncompleteActions.add(copy);
                    }
                }
            }
        } else {
            // For the other workout types, all sets of one action are kept together, in action
            // order.
            for (Action action : actions) {
                for (int i = 0; i < action.getGroup(); i++) {
                    uncompleteActions.add(Action.copy(action));
                }
            }
        }
    }

    /**
     * Either resumes a log or asks the server for a new one, and then renders. Resuming keeps the
     * log's own id. A new log is described by program, workout, time and action count, and its
     * completion log id becomes logId.
     */
    private void getLogId() {
        // A traineeId of 0 or -1 means no trainee was passed. Without program, workout and
        // trainee, the session cannot be tied to anything, so the app restarts.
        if (program == null || workout == null || traineeId == 0 || traineeId == -1) {
            Utils.restart();
            return;
        }
        if (workoutLogId != null) {
            getLastUncompleteActions();
            logId = workoutLogId.getId();
            initUI();
        } else {
            // The sets are built before the request, but their log ids are only filled in by
            // initUI after the server replies.
            getUncompleteActions();
            WorkoutCompletionLog workoutCompletionLog = new WorkoutCompletionLog();
            workoutCompletionLog.setProgramId(program.getId());
            workoutCompletionLog.setProgramName(program.getName());
            workoutCompletionLog.setWorkoutId(workout.getId());
            workoutCompletionLog.setWorkoutName(workout.getName());
            workoutCompletionLog.setWorkoutTime(workout.getTimes());
            // A null action list is counted as 0 actions.
            workoutCompletionLog.setActionCount(workout.getActions() == null ? 0 : workout.getActions().size());
            workoutCompletionLog.setDemo(false);
            ServerApiManager.getInstance().getLogId(aty, WorkoutManager.getInstance().getWorkout().getId(), traineeId, workoutCompletionLog, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toastError(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // The reply replaces workoutLogId, and its action log id list then gives the
                    // ids that line up with uncompleteActions.
                    workoutLogId = JsonUtils.object(t, WorkoutLogId.class);
                    logId = workoutLogId.getWorkoutCompletionLogId();
                    initUI();
                }
            });
        }
    }

    private void addAction() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("canSelect", true);
        showActivity(aty, ActionListActivity.class, bundle);
    }

    /**
     * Removes one set on the server and then locally. deleteAction is non-null only when the whole
     * action is being removed, and then its first matching entry in actions is dropped too. The
     * set is also taken out of the adapter's item in edit mode, so the open editor stays in step.
     */
    private void deleteAction(final long actionLogId, final Action deleteAction) {
        ServerApiManager.getInstance().deleteTrainingAction(aty, actionLogId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                int needDeletePos = 0;
                // The Long is unboxed, so ids compare by value. The index found is where the id
                // sits in the log id list.
                for (Long id : workoutLogId.getWorkoutActionLogIds()) {
                    if (id == actionLogId) {
                        break;
                    }
                    needDeletePos++;
                }
                workoutLogId.getWorkoutActionLogIds().remove(needDeletePos);

                needDeletePos = 0;
                // This is a separate search, because the set is found by its own actionLogId
                // rather than by the index from the log id list.
                for (Action action : uncompleteActions) {
                    if (action.getActionLogId() == actionLogId) {
                        break;
                    }
                    needDeletePos++;
                }
                uncompleteActions.remove(needDeletePos);
                if (deleteAction != null) {
                    for (int i = 0; i < actions.size(); i++) {
                        if (actions.get(i).getId() == deleteAction.getId()) {
                            actions.remove(i);
                            break;
                        }
                    }
                }
                // Only the first set with this log id is removed, and the loop stops at once,
                // because it removes from the list it is iterating.
                if (adapter.getTempData() != null && adapter.getTempData().getActionList() != null) {
                    for (Action action : adapter.getTempData().getActionList()) {
                        if (action.getActionLogId() == actionLogId) {
                            adapter.getTempData().getActionList().remove(action);
                            break;
                        }
                    }
                }
                initUI();
            }
        });
    }

    /**
     * Deletes every set of one action in a single request. On success it drops those sets, their
     * log ids and every actions entry with the same id. An empty or null set list sends nothing.
     */
    private void deleteBatchAction(final TrainingAction trainingAction) {
        if (trainingAction.getActionList() != null && trainingAction.getActionList().size() > 0) {
            List<Long> actionLogs = new ArrayList<>();
            for (Action action : trainingAction.getActionList()) {
                actionLogs.add(action.getActionLogId());
            }
            ServerApiManager.getInstance().deleteBatchTrainingAction(aty, actionLogs, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toastError(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    List<Action> needRemoveActions = new ArrayList<>();
                    // The index steps back after each removal so the next element, which has
                    // shifted into place, is not skipped.
                    for (int i = 0; i < uncompleteActions.size(); i++) {
                        if (uncompleteActions.get(i).getId() == trainingAction.getId()) {
                            needRemoveActions.add(Action.copy(uncompleteActions.get(i)));
                            uncompleteActions.remove(i);
                            i--;
                        }
                    }
                    // The Iterator's remove is used because elements are removed while iterating.
                    // Every log id equal to a removed set's id goes.
                    for (Action action : needRemoveActions) {
                        Iterator<Long> it = workoutLogId.getWorkoutActionLogIds().iterator();
                        while (it.hasNext()) {
                            if (it.next() == action.getActionLogId()) {
                                it.remove();
                            }
                        }
                    }
                    for (int i = 0; i < actions.size(); i++) {
                        if (actions.get(i).getId() == trainingAction.getId()) {
                            actions.remove(i);
                            i--;
                        }
                    }
                    initUI();
                }
            });
        }
    }

    @Subscribe
    public void onEvent(AddActionEvent event) {
        if (event.isFromWorkoutAty()) {
            return;
        }
        List<Action> addActions = new ArrayList<>();
        for (ActionDetails actionDetails : event.getActionDetailses()) {
            Action action = new Action();
            action.setName(actionDetails.getName());
            // The type is turned into text and parsed back, so any type whose text is not a whole
            // number throws NumberFormatException.
            action.setType(Integer.parseInt("" + actionDetails.getType()));
            action.setSlot(actionDetails.getSlot());
            action.setNumber(actionDetails.getNumber());
            action.setActionDetails(actionDetails);
            action.setGroup(1);
            action.setWeight(actionDetails.getWeight());
            action.setUnit(actionDetails.getUnit());
            addActions.add(action);
        }
        saveActions(addActions);
    }

    /**
     * Every local change ends here. The grouped list is rebuilt from actions and
     * uncompleteActions, then pushed to the adapter.
     */
    public void initUI() {
        getTrainingActionList();
        adapter.refresh(trainingActionList);
    }

    /**
     * Makes one TrainingAction per entry in actions, then puts each set into the first group with
     * the same action id. If two entries share an id, all of its sets go to the first one and the
     * second stays empty.
     */
    private void getTrainingActionList() {
        trainingActionList.clear();
        for (Action action : actions) {
            TrainingAction trainingAction = new TrainingAction();
            trainingAction.setId(action.getId());
            trainingAction.setName(action.getName());
            trainingAction.setActionList(new ArrayList<Action>());
            // The group whose id matches the adapter's item in edit mode is flagged, so the edit
            // state survives the rebuild.
            if (adapter.getTempData() != null && adapter.getTempData().getId() == trainingAction.getId()) {
                KJLoger.debug("adapter.getTempData() " + adapter.getTempData().getName());
                trainingAction.setEdit(true);
            }
            trainingActionList.add(trainingAction);
        }
        int i = 0;
        // i counts every set, matched or not, so set i always takes log id i.
        for (Action action : uncompleteActions) {
            for (TrainingAction trainingAction : trainingActionList) {
                if (trainingAction.getId() == action.getId()) {
                    // The log id is only assigned when that index exists. Sets beyond the list
                    // keep the id they already had.
                    if (workoutLogId != null && workoutLogId.getWorkoutActionLogIds() != null && i < workoutLogId.getWorkoutActionLogIds().size()) {
                        action.setActionLogId(workoutLogId.getWorkoutActionLogIds().get(i));
                    }
                    trainingAction.getActionList().add(action);
                    // Each set overwrites the group comment, so the comment of the group's last
                    // set is the one shown.
                    trainingAction.setComment(action.getComment());
                    break;
                }
            }
            i++;
        }
    }

    /**
     * Missing or zero program and workout ids send the user back to the start screen instead. On
     * success the feedback screen opens with logId, the manager marks the workout complete, and
     * this screen closes.
     */
    private void completeWorkout() {
        KJLoger.debug("completeWorkout");
        if (program == null || workout == null || program.getId() == null || program.getId() == 0 || workout.getId() == null || workout.getId() == 0) {
            Utils.goToStartActivity();
        } else {
            ServerApiManager.getInstance().completeWorkout(aty, program.getId(), workout.getId(), false, logId, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toastError(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    KJLoger.debug("completeWorkout");
                    Bundle bundle = new Bundle();
                    bundle.putLong("logId", logId);
                    showActivity(aty, FeedbackActivity.class, bundle);
                    WorkoutManager.getInstance().completeWorkout();
                    finish();
                }
            });
        }
    }

    /**
     * The parameter hides the static field, so the static list is named in full below. The server
     * replies with a log id and an action id for each sent action, in the order sent. Nothing is
     * sent when workout is null or the list is empty.
     */
    public void saveActions(List<Action> actions) {
        if (workout != null && actions.size() > 0) {
            ServerApiManager.getInstance().addTrainingActionsNew(aty, workout.getId(), logId, actions, insertPosition, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toastError(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    AddExecutiveActions addActions = JsonUtils.object(t, AddExecutiveActions.class);
                    if (addActions != null) {
                        // The number of returned log ids sets the loop count, so the list of
                        // action ids and the local list must be at least that long.
                        for (int i = 0; i < addActions.getActionLogIds().size(); i++) {
                            actions.get(i).setActionLogId(addActions.getActionLogIds().get(i));
                            actions.get(i).setId(addActions.getActionIds().get(i));
                            // New sets go to the end of uncompleteActions and of the log id list
                            // together, which keeps index alignment. Their group position comes
                            // from actions.
                            uncompleteActions.add(actions.get(i));
                            workoutLogId.getWorkoutActionLogIds().add(addActions.getActionLogIds().get(i));
                            // Entries go in at consecutive slots. With insertPosition 2 and two
                            // picks, they land at 2 and 3, and the old entry at 2 moves to 4.
                            ExecutiveActionListActivity.actions.add(insertPosition + i, actions.get(i));
                        }
                        if (workout != null) {
                            WorkoutManager.getInstance().setWorkout(workout);
                        }
                        initUI();
                    }
                }
            });
        }
    }

    @Subscribe
    public void onEvent(ExecutiveActionListBatchUpdateEvent event) {
        // Raised by the adapter when the sets of one group have been edited.
        batchUpdate(event.getTrainingAction());
    }

    @NonNull
    public void batchUpdate(final TrainingAction trainingAction) {
        if (trainingAction.getActionList() != null) {
            List<WorkoutActionLogUpdate> workoutActionLogUpdateList = new ArrayList<>();
            for (Action action : trainingAction.getActionList()) {
                WorkoutActionLogUpdate workoutActionLogUpdate = new WorkoutActionLogUpdate();
                workoutActionLogUpdate.setActionLogId(action.getActionLogId());
                workoutActionLogUpdate.setNumber(action.getNumber());
                workoutActionLogUpdate.setWeight(action.getWeight());
                workoutActionLogUpdate.setHeartRate(action.getHeartRate());
                workoutActionLogUpdateList.add(workoutActionLogUpdate);
            }
            ServerApiManager.getInstance().updateBatchAction(aty, workoutActionLogUpdateList, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toastError(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // The first set with the same log id is updated. Sets with no matching log id
                    // are left unchanged.
                    for (Action updateAction : trainingAction.getActionList()) {
                        for (Action action : uncompleteActions) {
                            if (updateAction.getActionLogId() == action.getActionLogId()) {
                                action.setNumber(updateAction.getNumber());
                                action.setWeight(updateAction.getWeight());
                                action.setHeartRate(updateAction.getHeartRate());
                                break;
                            }
                        }
                    }
                    initUI();
                }
            });
        }
    }

    /**
     * Updates one set, found by its index in the log id list. An index past the end returns
     * without a request. The reply does not change local state.
     */
    private void updateAction(int number, double weight, final int heartRate, final int position) {
        if (workoutLogId.getWorkoutActionLogIds().size() <= position) {
            return;
        }
        ServerApiManager.getInstance().updateAction(aty, number, weight, heartRate, workoutLogId.getWorkoutActionLogIds().get(position), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }
        });
    }

    @Subscribe
    public void onEvent(TrainingGroupActionEvent event) {
        if (event.getMethod() == ExecutiveActionListItemAdapter.Add_Group) {
            int pos = 0;
            // The set counts of earlier groups are added up. With groups of 3 and 2 sets,
            // parentPos 2 and position 1 give 3 + 2 + 1 = 6.
            for (int i = 0; i < event.getParentPos(); i++) {
                pos += trainingActionList.get(i).getActionList().size();
            }
            addActionGroup(pos + event.getPosition(), event.getAction());
        } else if (event.getMethod() == ExecutiveActionListItemAdapter.Delete_Group) {
            if (event.getAction() != null) {
                if (event.isDeleteAll()) {
                    deleteAction(event.getAction().getActionLogId(), event.getAction());
                } else {
                    deleteAction(event.getAction().getActionLogId(), null);
                }
            }
        }
    }

    /**
     * Asks the server to add one set at the flat index position. The current log id list and the
     * action id go with the request. The reply is a JSON array of log ids, and the element at
     * position - 1 is taken as the new set's log id.
     */
    private void addActionGroup(int position, Action action) {
        ServerApiManager.getInstance().addTrainingActionGroup(aty, workout.getId(), logId, position, workoutLogId.getWorkoutActionLogIds(), action.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONArray jsonArray = new JSONArray(t);
                    // optLong gives 0 when there is no element at that index.
                    action.setActionLogId(jsonArray.optLong(position - 1));
                    // The new set is appended at the end of both lists, like other additions,
                    // rather than at position. This keeps the two lists aligned.
                    uncompleteActions.add(Action.copy(action));
                    workoutLogId.getWorkoutActionLogIds().add(jsonArray.optLong(position - 1));
                    // The open editor gets its own copy, so it shows the new set without waiting
                    // for the rebuild.
                    if (adapter.getTempData() != null && adapter.getTempData().getActionList() != null) {
                        adapter.getTempData().getActionList().add(Action.copy(action));
                    }
                    initUI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Saves one comment for every set of the group in one request. On success every set whose log
     * id was sent gets the comment, and the next initUI shows it as the group comment.
     */
    private void saveComment(final String comment, final TrainingAction trainingAction) {
        if (trainingAction.getActionList() != null && trainingAction.getActionList().size() > 0) {
            final List<Long> workoutActionLogIds = new ArrayList<>();
            for (Action action : trainingAction.getActionList()) {
                workoutActionLogIds.add(action.getActionLogId());
            }
            ServerApiManager.getInstance().saveBatchTrainingComment(aty, workoutActionLogIds, comment, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    ViewInject.toastError(strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // All sets with the same log id are updated, with no break, unlike
                    // batchUpdate.
                    for (long workoutActionLogId : workoutActionLogIds) {
                        for (Action action : uncompleteActions) {
                            if (action.getActionLogId() == workoutActionLogId) {
                                action.setComment(comment);
                            }
                        }
                    }
                    initUI();
                }
            });
        }
    }

    @Subscribe
    public void onEvent(ExecutiveActionListEvent event) {
        if (event.getMethod() == ExecutiveActionListNewAdapter.Delete) {
            // deleteBatchAction runs only from the dialog's confirm callback.
            UIHelper.create().getHintDialog(aty, "是否删除该组动作?", new CallBack() {
                @Override
                public void finish(String data) {
                    super.finish(data);
                    deleteBatchAction(event.getTrainingAction());
                }
            });
        } else if (event.getMethod() == ExecutiveActionListNewAdapter.Comment) {
            if (event.getTrainingAction() != null) {
                UIHelper.create().getInputCommentDialog(aty, event.getTrainingAction().getComment(), "动作备注", "请输入备注", commentArray, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        saveComment(data, event.getTrainingAction());
                    }
                });

            }
        } else if (event.getMethod() == ExecutiveActionListNewAdapter.Add_Action) {
            // insertPosition must be set before the picker opens, because saveActions reads it
            // when the picks come back.
            insertPosition = event.getPosition();
            KJLoger.debug("insertPosition:" + insertPosition);
            addAction();
        }
    }

    @Override
    public void getHeartRate(List<ScanResult> results) {
        super.getHeartRate(results);
        tv_heart.setText(heartRate == 0 ? "--bpm" : heartRate + "bpm");
        Long birthday = trainee.getAccount().getBirthday();
        // With no birthday, an age of 20 is assumed, which gives a maximum of 200.
        int age = birthday == null ? 20 : Integer.parseInt(Utils.getAge(birthday));
        int preMaxHeartRate = 220 - age;
        // At age 30 the maximum is 190, so 130 bpm gives about 68.4, which falls in the band up to
        // 70 and selects motion_2.
        float rate = ((float) heartRate / preMaxHeartRate) * 100;
        if (rate <= 50) {
            rl_float.setBackground(getResources().getDrawable(R.drawable.motion_0));
        } else if (rate <= 60) {
            rl_float.setBackground(getResources().getDrawable(R.drawable.motion_1));
        } else if (rate <= 70) {
            rl_float.setBackground(getResources().getDrawable(R.drawable.motion_2));
        } else if (rate <= 80) {
            rl_float.setBackground(getResources().getDrawable(R.drawable.motion_3));
        } else if (rate <= 100) {
            rl_float.setBackground(getResources().getDrawable(R.drawable.motion_4));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(aty);
    }

    @Override
    protected void onPause() {
        // Leaving the screen pauses the stopwatch but keeps longMillTime, so start carries on from
        // the same time.
        super.onPause();
        tv_start.setText("开始");
        isStart = true;
        isPaused = true;
        timerHandle.removeMessages(TICK_WHAT);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_bottom:
                completeWorkout();
                break;
            case R.id.rl_float:
                // hearts is the base class's list of received readings. With none, there is
                // nothing to show on the detail screen.
                if (hearts.size() <= 0) {
                    ViewInject.toast("未收到心率数据");
                    return;
                }
                BraceletMoveAssistAddData braceletMoveAssistAddData = new BraceletMoveAssistAddData();
                // The duration is the time in seconds since startTs, as set by the base class, not
                // the stopwatch time.
                braceletMoveAssistAddData.setDuration(DateUtils.compareSecsDiff(startTs));
                braceletMoveAssistAddData.setHeartRate(hearts);
                MotionAssistantDetailActivity2.getNewInstance(aty, braceletMoveAssistAddData);
                break;
            case R.id.tv_start:
                // One button toggles the timer. Starting resets lastTickTime, so the time spent
                // paused is not counted when ticking resumes.
                if (isStart) {
                    tv_start.setText("暂停");
                    isStart = false;
                    isPaused = false;
                    lastTickTime = SystemClock.elapsedRealtime();
                    timerHandle.sendEmptyMessageDelayed(TICK_WHAT, 1);
                } else {
                    tv_start.setText("开始");
                    isStart = true;
                    isPaused = true;
                    timerHandle.removeMessages(TICK_WHAT);
                }
                break;
            case R.id.tv_reset:
                reset();
                break;
        }
    }

    /**
     * Stops ticking and clears the elapsed time to zero. The next start begins from zero.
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
     * Each tick adds the milliseconds since the previous tick to longMillTime and reposts itself
     * 1 ms later. The display is formatted by DateUtils from that count.
     */
    private Handler timerHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TICK_WHAT) {
                // While paused, the message keeps reposting but adds no time. Only removeMessages
                // ends the loop.
                if (!isPaused) {
                    long now = SystemClock.elapsedRealtime();
                    longMillTime += now - lastTickTime;
                    lastTickTime = now;
                    String min = DateUtils.getMin(longMillTime);
                    String sec = DateUtils.getSec(longMillTime);
                    String mill = DateUtils.getLongMill(longMillTime);
                    tv_time.setText(min + ":" + sec + ":" + mill);
                }
                timerHandle.sendEmptyMessageDelayed(TICK_WHAT, 1);
            }
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Width and height are copied from the current params. Only the margins set below position
        // the view.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(v.getLayoutParams());
        int eventaction = event.getAction();
        int left;
        int right;
        int bottom;
        int dx;
        int dy;
        switch (eventaction) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts as a tap, so a release without moves returns false and the
                // click still goes through.
                isMove = false;
                if (v.getId() == R.id.rl_timer) {
                    lastTimerX = (int) event.getRawX(); // 获取触摸事件触摸位置的原始X坐标
                    lastTimerY = (int) event.getRawY();
                } else if (v.getId() == R.id.rl_float) {
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                if (v.getId() == R.id.rl_timer) {
                    dx = (int) event.getRawX() - lastTimerX;
                    dy = (int) event.getRawY() - lastTimerY;
                } else if (v.getId() == R.id.rl_float) {
                    dx = (int) event.getRawX() - lastX;
                    dy = (int) event.getRawY() - lastY;
                } else {
                    dx = 0;
                    dy = 0;
                }
                // The new bounds are the current layout edges shifted by the delta. For a view at
                // left 100 with dx of -30, left becomes 70.
                left = v.getLeft() + dx;
                right = v.getRight() + dx;
                top = v.getTop() + dy;
                bottom = v.getBottom() + dy;
                // The edges are checked one at a time. A right-edge overflow only moves left, and
                // a bottom overflow only moves top, so the margins alone carry the clamp.
                if (left < 0) {// 设置不能出界
                    right = right - left;
                    left = 0;
                }
                // Here the bottom is recomputed from the height, so the later bottom check sees
                // the clamped position.
                if (top < DensityUtils.dip2px(aty, 55)) {
                    top = DensityUtils.dip2px(aty, 55);
                    bottom = top + v.getHeight();
                }
                if (right > DensityUtils.getScreenW(aty)) {
                    left = DensityUtils.getScreenW(aty) - v.getWidth();
                }
                if (bottom > DensityUtils.getScreenH(aty) - DensityUtils.dip2px(aty, 55)) {
                    top = DensityUtils.getScreenH(aty)- DensityUtils.dip2px(aty, 55) - v.getHeight();
                }
                // The anchor moves to the current point, so the next move adds only its own delta.
                if (v.getId() == R.id.rl_timer) {
                    lastTimerX = (int) event.getRawX();
                    lastTimerY = (int) event.getRawY();
                } else if (v.getId() == R.id.rl_float) {
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                }
                layoutParams.topMargin = top;
                layoutParams.leftMargin = left;
                v.setLayoutParams(layoutParams);
                break;
            default:
                isMove = false;
                break;
        }
        // On ACTION_UP this still holds the value set by the moves, which is how a drag consumes
        // the release.
        return isMove;
    }

}

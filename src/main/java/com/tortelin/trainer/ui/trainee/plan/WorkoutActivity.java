/*
 * Shows and edits the actions of the workout held by WorkoutManager. That manager is the shared
 * store this screen re-reads on every initUI call and writes back through setWorkout and
 * updateWorkout. Users add actions picked in ActionListActivity, which arrive as an
 * AddActionEvent, and copy them through CopyActionEvent. They can also reorder rows by dragging,
 * rename the workout, delete it from the current program or share it. The bottom button either
 * starts training or opens a summary for a completed workout. The extras canEdit and isTemplate,
 * together with the Completed status, choose the title bar button and the editing paths.
 * initWidget relies on the fields initData fills, and each change ends in initUI so the list and
 * buttons follow the manager's workout.
 */
package com.tortelin.trainer.ui.trainee.plan;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.WorkoutNewAdapter;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.Action;
import com.tortelin.trainer.domain.ActionDetails;
import com.tortelin.trainer.domain.Program;
import com.tortelin.trainer.domain.ProgramWorkouts;
import com.tortelin.trainer.domain.Workout;
import com.tortelin.trainer.enums.WorkoutStatus;
import com.tortelin.trainer.event.AddActionEvent;
import com.tortelin.trainer.event.CopyActionEvent;
import com.tortelin.trainer.event.HiddenKeyBoardEvent;
import com.tortelin.trainer.event.WorkoutRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ActionTypeManager;
import com.tortelin.trainer.manager.ProgramManager;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.TraineeManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.manager.WorkoutManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.trainee.plan.training.ExecutiveActionListActivity2;
import com.tortelin.trainer.ui.trainee.plan.training.FeedbackActivity;
import com.tortelin.trainer.ui.worktop.template.ActionListActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkoutActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.tv_bottom)
    private TextView tv_bottom;
    @BindView(id = R.id.tv_workout_name)
    private TextView tv_workout_name;
    @BindView(id = R.id.rl_bottom)
    private RelativeLayout rl_bottom;

    private PopupWindow popupWindow;
    private RelativeLayout rl_import_template;
    private RelativeLayout rl_import_history_training;
    private RelativeLayout rl_save_as_template;
    private TextView tv_import_template;
    private TextView tv_save_as_template;
    private View contentView;
    /**
     * Local reference to the manager's workout; initUI replaces it from WorkoutManager each time,
     * so changes stored there appear after onResume or an event.
     */
    private Workout workout;

    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    WorkoutNewAdapter adapter;
    private Dialog dialog;
    @BindView(click = true, id = R.id.rl_executive_training)
    private RelativeLayout rl_executive_training;

    @BindView(click = true, id = R.id.rl_workout_name)
    private RelativeLayout rl_workout_name;
    /**
     * Set to this activity in initData and cleared in onDestroy.
     */
    public static WorkoutActivity instance;
    private ItemTouchHelper mItemTouchHelper;

    private boolean canEdit = true;//是否可编辑，默认可编辑
    private boolean isTemplate = false;// true 表示模板
    /**
     * Passed through from the extras to the adapter and to every updateWorkout call; -1 when
     * absent.
     */
    private int workoutPosition = -1;
    /**
     * Fallback trainee id for starting training, used only when TraineeManager has no current
     * trainee.
     */
    long traineeId = 0;

    @Override
    public void initData() {
        super.initData();
        // Paired with unregister in onDestroy; the onEvent methods receive nothing before this
        // call.
        EventBus.getDefault().register(aty);
        workout = WorkoutManager.getInstance().getWorkout();
        instance = this;
        ActionTypeManager.getInstance().getAllAction();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isTemplate = bundle.getBoolean("isTemplate");
            canEdit = bundle.getBoolean("canEdit", true);
            traineeId = bundle.getLong("traineeId", 0);
            workoutPosition=bundle.getInt("workoutPosition", -1);
        }
        // Created with no data; initUI, first reached from onResume, fills it with the workout's
        // actions.
        adapter = new WorkoutNewAdapter(null, canEdit, workoutPosition);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The add-action footer exists only in edit mode, so read-only screens offer no path to
        // ActionListActivity from the list.
        if (canEdit) {
            adapter.addFooterView(getView());
        }
        mRecyclerView.setAdapter(adapter);

        // Drag setup runs in every mode, not only when canEdit is true. Dragging starts on a long
        // press of each row's iv_drag view, and swipes are limited to the start and end
        // directions.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        // 开启拖动
        adapter.enableDragItem(itemTouchHelper);
        //根据id设置拖动view
        adapter.setToggleViewId(R.id.iv_drag);
        //长按有效
        adapter.setToggleDragOnLongPress(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(aty);
        // Clears the static reference only while it still points here, so a newer WorkoutActivity
        // that already replaced it keeps its value.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Four modes: a template opened read-only gets only the back button, and any other
        // read-only view gets a history button. An editable completed workout also gets the
        // history button, while an editable unfinished workout gets the more-menu with delete and
        // share.
        if (isTemplate && !canEdit) {
            //模板里过来的
            titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        } else {
            if (!canEdit) {
                titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
                titlebar.setRightBackground(R.mipmap.ic_history);
                titlebar.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToTrainingHistory();
                    }
                });
            } else {
                titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
                if (workout != null && workout.getStatus() == WorkoutStatus.Completed.value()) {
                    //已完成的
                    titlebar.setRightBackground(R.mipmap.ic_history);
                    titlebar.setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToTrainingHistory();
                        }
                    });
                } else {
                    titlebar.setRightBackground(R.mipmap.ic_more_white);
                    titlebar.setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPopupWindow(v);
                        }
                    });
                }
            }
        }
        // Placeholder title that initUI overwrites with the workout name.
        titlebar.setTitle(getString(R.string.present_program));
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The popup is built even when no menu button was installed; showPopupWindow only toggles
        // this existing instance.
        initPop();
    }

    private void goToTrainingHistory() {
        // The log id travels as workoutCompletionId, the extra TrainingHistoryDetailActivity reads
        // to load that log; without a log id there is nothing to open.
        if (workout != null && workout.getWorkoutLogId() != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("workoutCompletionId", workout.getWorkoutLogId());
            showActivity(aty, TrainingHistoryDetailActivity.class, bundle);
        } else {
            ViewInject.toastError("workout或logId为空");
        }

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_workout_new);
    }

    /**
     * Subscribers without a threadMode run on the thread that posts the event, and save updates
     * views through initUI, so this event has to be posted from the main thread.
     */
    @Subscribe
    public void onEvent(AddActionEvent event) {
        // Ignores AddActionEvents not flagged for this screen; the footer opens ActionListActivity
        // with the same fromWorkoutAty flag name.
        if (!event.isFromWorkoutAty()) {
            return;
        }
        // Each selected ActionDetails becomes a new Action that carries its name, type, slot,
        // number, group, weight and unit plus the details object itself. The action list is
        // created on the first add.
        for (ActionDetails d : event.getActionDetailses()) {
            Action action = new Action();
            action.setName(d.getName());
            // The type is turned into a string and parsed back, so it must print as a plain
            // integer or parseInt throws NumberFormatException.
            action.setType(Integer.parseInt("" + d.getType()));
            action.setSlot(d.getSlot());
            action.setNumber(d.getNumber());
            action.setActionDetails(d);
            action.setGroup(d.getGroup());
            action.setWeight(d.getWeight());
            action.setUnit(d.getUnit());
            if (workout.getActions() == null) {
                List<Action> actions = new ArrayList<>();
                actions.add(action);
                workout.setActions(actions);
            } else {
                workout.getActions().add(action);
            }
        }
        // The manager is updated first so the initUI call inside save re-reads a list that already
        // includes the new actions.
        WorkoutManager.getInstance().setWorkout(workout);
        save();

    }

    @Override
    protected void onResume() {
        super.onResume();
        initUI();
    }

    @Subscribe
    public void onEvent(CopyActionEvent event) {
        // Appends the copy from Action.copyWithoutId rather than the event's own object, then
        // stores and saves as adding does; unlike AddActionEvent there is no source filter.
        Action copy = Action.copyWithoutId(event.getAction());
        if (workout.getActions() == null) {
            List<Action> actions = new ArrayList<>();
            actions.add(copy);
            workout.setActions(actions);
        } else {
            workout.getActions().add(copy);
        }
        WorkoutManager.getInstance().setWorkout(workout);
        save();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HiddenKeyBoardEvent event) {
        //隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Subscribe
    public void onEvent(WorkoutRefreshEvent event) {
        // A null workout in the event means this workout is reloaded by id from the server, and
        // the screen redraws only after that call succeeds. A non-null workout replaces the
        // manager's copy directly. In both cases isInitUI decides whether to redraw.
        if (event.getWorkout() == null) {
            if (workout != null) {
                WorkoutManager.getInstance().refreshWorkout(workout.getId(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (event.isInitUI()) {
                            initUI();
                        }
                    }
                });
            }
        } else {
            WorkoutManager.getInstance().setWorkout(event.getWorkout());
            if (event.isInitUI()) {
                initUI();
            }
        }
    }

    private View getView() {
        View view = getLayoutInflater().inflate(R.layout.activity_footer_add, null);
        TextView tv_add = view.findViewById(R.id.tv_add);
        tv_add.setText(getString(R.string.add_action));
        view.findViewById(R.id.mr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completed workouts cannot gain actions; the tap only shows a toast.
                if (workout != null && workout.getStatus() == WorkoutStatus.Completed.value()) {
                    ViewInject.toastError(getString(R.string.cant_modify_workout));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("canSelect", true);
                bundle.putBoolean("fromWorkoutAty", true);
                showActivity(aty, ActionListActivity.class, bundle);
            }
        });
        return view;
    }

    /**
     * Sends the workout's full action list under the toUpdateActions key with this screen's
     * workoutPosition, then redraws from the manager.
     */
    public void save() {
        WorkoutManager.getInstance().updateWorkout("toUpdateActions", workout.getActions(), workoutPosition, false);
        initUI();
    }

    private void initUI() {
        // Re-reading the manager each time means a cleared workout closes the screen instead of
        // leaving old data on show.
        workout = WorkoutManager.getInstance().getWorkout();
        if (workout == null) {
            finish();
            return;
        }
        tv_workout_name.setText(workout.getName());
        titlebar.setTitle(workout.getName());
        // The start-training button is grey for a null or empty list and primary once at least one
        // action exists, the same rule widgetClick enforces.
        if (workout.getActions() != null) {
            adapter.refresh(workout.getActions());
            if (workout.getActions().size() <= 0) {
                rl_executive_training.setBackgroundResource(R.drawable.shape_grey);
            } else {
                rl_executive_training.setBackgroundResource(R.drawable.shape_primary);
            }
        } else {
            rl_executive_training.setBackgroundResource(R.drawable.shape_grey);
        }

        // Templates never show the bottom bar. A completed workout with a feeling already recorded
        // hides it, and one without a feeling relabels it as a summary entry with an edit icon.
        // Unfinished workouts keep the bar as the layout defines it.
        if (isTemplate) {
            rl_bottom.setVisibility(View.GONE);
        } else {
            if (workout.getStatus() == WorkoutStatus.Completed.value()) {
                if (workout.getFeeling() != null) {
                    rl_bottom.setVisibility(View.GONE);
                } else {
                    tv_bottom.setText("写总结");
                    Drawable drawable = getResources().getDrawable(R.mipmap.edit);
                    // setCompoundDrawables uses the drawable's existing bounds, so they are set to
                    // its minimum size first; otherwise the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_bottom.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }
    }

    private void initPop() {
        contentView = LayoutInflater.from(aty).inflate(R.layout.activity_pop_menu, null);
        popupWindow = UIHelper.create().createPopWindow(contentView);
        rl_import_template = (RelativeLayout) contentView.findViewById(R.id.rl_import_template);
        rl_import_history_training = (RelativeLayout) contentView.findViewById(R.id.rl_import_history_training);
        rl_save_as_template = (RelativeLayout) contentView.findViewById(R.id.rl_save_as_template);
        tv_import_template = (TextView) contentView.findViewById(R.id.tv_import_template);
        tv_save_as_template = (TextView) contentView.findViewById(R.id.tv_save_as_template);

        // Reuses a menu layout: two rows are hidden, and the rest are relabelled, the
        // import-template row as delete and the save-as-template row as share.
        rl_save_as_template.setVisibility(View.GONE);
        rl_import_history_training.setVisibility(View.GONE);
        tv_save_as_template.setText(getString(R.string.share_workout));
        tv_import_template.setText(getString(R.string.delete_workout));

        rl_import_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除
                delete();
                // delete only sends the request, so the popup closes right away while the server
                // call is still pending.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        rl_save_as_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                if (ProgramManager.getInstance().getProgram() != null) {
                    String url = "";
                    try {
                        // The share link is built from the program id, workout id, center id and
                        // trainer id and URL-encoded as UTF-8. If encoding throws, url stays empty
                        // and is still passed on.
                        url = URLEncoder.encode(Url.getShareWorkoutUrl2(ProgramManager.getInstance().getProgram().getId(), workout.getId(),
                                Long.valueOf(UserInfoManager.getInstance().getCenterId()), UserInfoManager.getInstance().getTrainer().getId()), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The share dialog receives the logo bitmap, the wrapped share URL, and the
                    // program's name and description.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share);
                    UIHelper.create().getWxShareWebPageDialog(aty, bitmap, Url.getShareWorkoutUrl(url),
                            ProgramManager.getInstance().getProgram().getName(), ProgramManager.getInstance().getProgram().getDescription());
                } else {
                    // Without a current program nothing can be shared, so the screen closes.
                    ViewInject.toast("数据错误，请关闭页面");
                    aty.finish();
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void delete() {
        // Does nothing when there is no current program or workout.
        if (ProgramManager.getInstance().getProgram() != null
                && workout != null) {
            ProgramWorkouts programWorkouts = new ProgramWorkouts();
            List<Long> toDeleteWorkouts = new ArrayList<>();
            // The request removes only this workout, listed by id in toDeleteWorkouts.
            toDeleteWorkouts.add(workout.getId());
            programWorkouts.setToDeleteWorkouts(toDeleteWorkouts);
            ServerApiManager.getInstance().deleteWorkout(aty, ProgramManager.getInstance().getProgram().getId(), programWorkouts, new HttpCallBack() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // The response body is the updated program, which replaces the manager's copy
                    // before the screen closes.
                    Program program = JsonUtils.object(t, Program.class);
                    ProgramManager.getInstance().setProgram(program);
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

    private void showPopupWindow(final View parent) {
        if (popupWindow == null) {
            return;
        }
        // Tapping the menu button while the popup is open closes it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(parent);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // Renaming is refused for completed workouts.
            case R.id.rl_workout_name:
                //修改名字dialog
                if (workout != null && workout.getStatus() == WorkoutStatus.Completed.value()) {
                    ViewInject.toastError(getString(R.string.cant_modify_workout));
                    return;
                }
                // The dialog starts with the name currently shown. A non-empty result updates the
                // local workout, the label and the server through updateWorkout with the
                // workoutName key; an empty result changes nothing.
                dialog = UIHelper.create().getInputDialog(aty,
                        tv_workout_name.getText().toString(), getString(R.string.workout_theme),
                        getString(R.string.workout_name_hint), false, new CallBack() {
                            @Override
                            public void finish(String result) {
                                if (!StringUtils.isEmpty(result)) {
                                    workout.setName(result);
                                    tv_workout_name.setText(result);
                                    WorkoutManager.getInstance().updateWorkout("workoutName", result, workoutPosition, false);
                                }
                            }
                        });
                break;
            // A missing workout closes the screen. A completed workout without a recorded feeling
            // opens FeedbackActivity for its log, and any other state starts training, which needs
            // at least one action.
            case R.id.rl_executive_training:
                //执行训练
                if (workout == null) {
                    ViewInject.toast("数据错误");
                    finish();
                    return;
                }
                //已完成且未写总结过
                if (workout.getStatus() == WorkoutStatus.Completed.value() && workout.getFeeling() == null) {
                    // A completed workout lacking a log id has no log to attach feedback to, so
                    // the screen closes.
                    if (workout.getWorkoutLogId() == null) {
                        ViewInject.toast("数据错误");
                        finish();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putLong("logId", workout.getWorkoutLogId());
                    showActivity(aty, FeedbackActivity.class, bundle);
                } else {
                    if (workout != null && workout.getActions() != null && workout.getActions().size() > 0) {
                        Bundle bundle = new Bundle();
                        // The current trainee from TraineeManager takes priority; the traineeId
                        // extra is used only when there is none.
                        if(TraineeManager.getInstance().getTrainee()!=null){
                            bundle.putLong("traineeId",TraineeManager.getInstance().getTrainee().getId());
                        }else{
                            bundle.putLong("traineeId",traineeId);
                        }
                        showActivity(aty, ExecutiveActionListActivity2.class, bundle);
                    } else {
                        ViewInject.toastError("请添加训练动作");
                    }
                }
                break;
        }
    }
}

/*
 * Shows one training program as an editable list of workouts, with a header for the name and
 * trainer comment, an optional add-workout footer, drag-to-reorder rows and a popup menu. The
 * "type" extra picks the mode. New_Template creates a program on the server on the first resume.
 * The other modes fetch the program by programId, and History_Program turns editing off and shows
 * a date instead. Both create and fetch go through the shared callBack, which stores the parsed
 * Program and calls initUI to fill the header and adapter. EventBus events from the adapter and
 * other screens (item clicks, workout edits, reorders) then update that same program field.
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
import com.tortelin.trainer.domain.Program;
import com.tortelin.trainer.domain.ProgramWorkouts;
import com.tortelin.trainer.domain.Workout;
import com.tortelin.trainer.event.ProgramListViewItemClickEvent;
import com.tortelin.trainer.event.SortProgramEvent;
import com.tortelin.trainer.event.TemplateRefreshEvent;
import com.tortelin.trainer.event.WorkoutRefreshEvent;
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
import com.tortelin.trainer.ui.worktop.template.TemplateProgramListActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 模版
 */
public class ProgramTemplateActivity extends BaseActivity {


    /**
     * Modes carried in the "type" extra and compared with == throughout, so their values must stay
     * distinct.
     */
    public static int New_Template = 2;
    public static int Template_Program = 1;
    public static int History_Program = 0;

    private long traineeId;

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;


    /**
     * Id used by getProgram. initUI overwrites it with the loaded program's id, so after a
     * New_Template create, later resumes refetch the created program rather than id 0.
     */
    private long programId = 0;
    private int type = Template_Program;
    /**
     * Makes onResume create a new template at most once; every later resume refetches instead.
     */
    private boolean isFirstLoad = true;
    private Program program;
    private ProgramNewAdapter adapter;
    /**
     * When true, onDestroy posts the current program so other screens can refresh.
     */
    private boolean needRefresh = false;
    /**
     * Timestamp shown as yyyy-MM-dd in the header, only in History_Program mode; it is 0 when the
     * extra is missing.
     */
    private long time = 0;
    private TextView tv_program_name;
    private TextView tv_trainer_comment;
    private RelativeLayout rl_program_name;
    private RelativeLayout rl_trainer_comment;
    private PopupWindow popupWindow;
    private View contentView;
    private RelativeLayout rl_import_template, rl_import_history_training, rl_save_as_template;
    private RelativeLayout rl_hint;
    private RelativeLayout rl_time;
    private TextView tv_time;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Shared callback for both addNewTemplate and getProgram. On failure the error page appears
     * only if no program has loaded yet, so an existing list stays visible when a later refetch
     * fails.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            if (program == null)
                emptyLayout.setErrorType(EmptyLayout.ERROR);
            else
                emptyLayout.dismiss();
            ViewInject.toastError(strMsg);
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // initUI closes the screen when program is null, so an empty result ends the activity.
            program = JsonUtils.object(t, Program.class);
            initUI();
            emptyLayout.dismiss();
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_program_new);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read without a default, so a missing extra gives 0.
            programId = bundle.getLong("programId");
            // If extras exist but lack "type", getInt yields 0, which is History_Program; the
            // Template_Program default only survives when there are no extras at all.
            type = bundle.getInt("type");
            needRefresh = bundle.getBoolean("needRefresh", false);
            time = bundle.getLong("time", 0);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy; the @Subscribe methods below only receive
        // events in between.
        EventBus.getDefault().register(aty);
        // History mode differs in the flag passed to ProgramNewAdapter and in having no
        // add-workout footer.
        if (type == History_Program) {
            titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
            titlebar.setTitle("历史计划");
            adapter = new ProgramNewAdapter(null, false);
        } else {
            adapter = new ProgramNewAdapter(null, true);
            adapter.addFooterView(getView());
            titlebar.setTitle(getTitle().toString());
            titlebar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);

        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // getHeaderView also stores the header's views in fields that initUI writes later. It must
        // run before any load completes, and loading only starts in onResume.
        adapter.addHeaderView(getHeaderView());
        mRecyclerView.setAdapter(adapter);

        //////////////////////////扩展功能////////////////
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Swipe directions are set to start and end, while the adapter is only told to enable
        // dragging.
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        adapter.enableDragItem(mItemTouchHelper);
        adapter.setToggleViewId(R.id.iv_drag);
        adapter.setToggleDragOnLongPress(true);
        //////////////////////////扩展功能////////////////

        titlebar.setRightBackground(R.mipmap.ic_more_white);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The popup is built once here; showPopupWindow only toggles it.
        initPop();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy; program is still null if no load ever succeeded.
        if (needRefresh) {
            EventBus.getDefault().post(new TemplateRefreshEvent(program));
        }
        EventBus.getDefault().unregister(aty);
    }

    @Subscribe
    public void onEvent(ProgramListViewItemClickEvent present) {
        deleteOrCopy(present);

    }


    /**
     * Dispatches on the event's method. Delete sends the workout's id to the server, Edit opens
     * WorkoutActivity, and any other value copies the workout. Delete and copy both replace
     * program with the server's response and reset the adapter data. A position past the current
     * list is ignored; for example, a stale click at position 3 when only workouts 0–2 remain
     * returns at once.
     */
    private void deleteOrCopy(ProgramListViewItemClickEvent event) {
        if (program == null || event.getPosition() >= program.getWorkouts().size())
            return;
        long id = program.getId();
        if (event.getMethod() == ProgramNewAdapter.Delete) {
            ProgramWorkouts programWorkouts = new ProgramWorkouts();
            List<Long> longs = new ArrayList<>();
            // The list holds a single id, so each delete event asks the server to remove one
            // workout.
            longs.add(program.getWorkouts().get(event.getPosition()).getId());
            programWorkouts.setToDeleteWorkouts(longs);

            ServerApiManager.getInstance().deleteWorkout(aty,
                    id,
                    programWorkouts, new HttpCallBack() {
                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            super.onFailure(errorNo, strMsg);
                            ViewInject.toastError(strMsg);
                        }

                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            program = JsonUtils.object(t, Program.class);
                            adapter.setNewData(program.getWorkouts());

                        }
                    });
        } else if (event.getMethod() == ProgramNewAdapter.Edit) {
            if (program == null) return;
            // The workout is handed over through WorkoutManager, not through the bundle.
            WorkoutManager.getInstance().setWorkout(program.getWorkouts().get(event.getPosition()));
            Bundle bundle = new Bundle();
            bundle.putBoolean("isTemplate", true);
            // History mode opens the workout read-only.
            bundle.putBoolean("canEdit", type != History_Program);
            showActivity(aty, WorkoutActivity.class, bundle);
        } else {
            ServerApiManager.getInstance().copyWorkout(aty,
                    id, program.getWorkouts().get(event.getPosition())
                    , new HttpCallBack() {
                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            super.onFailure(errorNo, strMsg);
                            ViewInject.toastError(strMsg);
                        }

                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            program = JsonUtils.object(t, Program.class);
                            adapter.setNewData(program.getWorkouts());

                        }
                    });
        }

    }

    /**
     * The first resume creates or fetches depending on the mode. Each later resume refetches, so
     * changes made in WorkoutActivity or TemplateProgramListActivity appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
            if (type == New_Template) {
                addNewTemplate();
            } else {
                getProgram();
            }
        } else {
            getProgram();
        }
    }

    /**
     * Replaces the first workout whose id matches the edited one, then rebinds the whole UI. If no
     * id matches, the list is unchanged but still re-rendered.
     */
    @Subscribe
    public void onEvent(WorkoutRefreshEvent present) {
        if (program == null || program.getWorkouts() == null) return;
        for (int i = 0; i < program.getWorkouts().size(); i++) {
            if (present.getWorkout().getId().longValue() == program.getWorkouts().get(i).getId().longValue()) {
                program.getWorkouts().set(i, present.getWorkout());
                break;
            }
        }
        initUI();
        return;
    }

    /**
     * Sends the new order to ProgramManager under this program's id and keeps the local list in
     * the same order without rebinding the adapter.
     */
    @Subscribe
    public void onEvent(SortProgramEvent event) {
        if (program == null) return;
        ProgramManager.getInstance().sortProgram(program.getId(), event.getWorkouts());
        program.setWorkouts(event.getWorkouts());
    }

    /**
     * 头部
     */
    private View getHeaderView() {
        // Inflated once; the row views are kept in fields for initUI and the click handlers.
        View view = getLayoutInflater().inflate(R.layout.activity_program_header, null);
        tv_program_name = (TextView) view.findViewById(R.id.tv_program_name);
        tv_trainer_comment = (TextView) view.findViewById(R.id.tv_trainer_comment);
        rl_program_name = (RelativeLayout) view.findViewById(R.id.rl_program_name);
        rl_trainer_comment = (RelativeLayout) view.findViewById(R.id.rl_trainer_comment);
        rl_hint = (RelativeLayout) view.findViewById(R.id.rl_hint);
        rl_time = (RelativeLayout) view.findViewById(R.id.rl_time);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        // Editable modes show the hint row. History mode hides it and shows the date row,
        // formatted from time.
        if (type != History_Program) {
            rl_hint.setVisibility(View.VISIBLE);
        } else {
            rl_hint.setVisibility(View.GONE);
            rl_time.setVisibility(View.VISIBLE);
            tv_time.setText(Utils.timestamp2Str(time, "yyyy-MM-dd"));
        }

        rl_program_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a program with an id has loaded, and they never do
                // anything in history mode.
                if (isProgramNull() || type == History_Program) return;
                setProgramName();
            }
        });
        rl_trainer_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isProgramNull() || type == History_Program) return;
                setTrainerComment();
            }
        });
        return view;
    }

    /**
     * 脚部
     */
    private View getView() {
        // Footer added only in editable modes; tapping its mr view creates a workout through
        // addWorkout.
        View view = getLayoutInflater().inflate(R.layout.activity_footer_add, null);
        ((TextView) view.findViewById(R.id.tv_add)).setText(getString(R.string.add_workout));
        view.findViewById(R.id.mr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWorkout();

            }
        });
        return view;
    }


    /**
     * Builds the More menu. Import template opens TemplateProgramListActivity with isShowSelect
     * and this program's id; the menu closes after each action.
     */
    private void initPop() {
        contentView = LayoutInflater.from(aty).inflate(R.layout.activity_pop_menu, null);
        popupWindow = UIHelper.create().createPopWindow(contentView);
        rl_import_template = (RelativeLayout) contentView.findViewById(R.id.rl_import_template);
        rl_import_history_training = (RelativeLayout) contentView.findViewById(R.id.rl_import_history_training);
        rl_save_as_template = (RelativeLayout) contentView.findViewById(R.id.rl_save_as_template);

        rl_import_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (program == null) return;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShowSelect", true);
                bundle.putLong("programId", program.getId());
                showActivity(aty, TemplateProgramListActivity.class, bundle);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });
        rl_import_history_training.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // Both rows are hidden with GONE, so their listeners fire only if their visibility is
        // changed later.
        rl_import_history_training.setVisibility(View.GONE);
        rl_save_as_template.setVisibility(View.GONE);
        rl_save_as_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (program == null) return;
                ServerApiManager.getInstance().saveAsTemplate(aty, program.getId(), new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        ViewInject.toast(getString(R.string.successful_save_as_template));
                    }
                });
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * The server creates an empty workout under this program. The returned Workout is put in
     * WorkoutManager and WorkoutActivity opens on it, and the refetch in onResume lists it on
     * return.
     */
    private void addWorkout() {
        ServerApiManager.getInstance().addWorkout(aty,
                program.getId(), new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        Workout workout = JsonUtils.object(t, Workout.class);
                        WorkoutManager.getInstance().setWorkout(workout);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isTemplate", true);
                        bundle.putBoolean("canEdit", type != History_Program);
                        showActivity(aty, WorkoutActivity.class, bundle);
                    }
                });


    }

    private void addNewTemplate() {
        // The response goes through the shared callBack, so programId becomes the new program's
        // id.
        ServerApiManager.getInstance().addNewTemplate(aty, callBack);
    }

    private void getProgram() {
        ServerApiManager.getInstance().getProgram(aty, programId, false, true, callBack);
    }


    /**
     * 显示计划数据，计划为空时关闭页面
     */
    private void initUI() {
        // Copies the program's id, name, description and workouts into the screen; a null program
        // closes the activity.
        if (program != null) {
            programId = program.getId();
            tv_program_name.setText(program.getName());
            tv_trainer_comment.setText(program.getDescription());
            adapter.setNewData(program.getWorkouts());

        } else {
            finish();
        }
    }

    private void setProgramName() {
        // The dialog is prefilled with the current name and empty input is ignored. Only the label
        // changes, not program, because update reads the name from the label.
        UIHelper.create().getInputDialog(aty, tv_program_name.getText().toString(), getString(R.string.name_2), getString(R.string.workout_name_hint), false, new CallBack() {
            @Override
            public void finish(String result) {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                tv_program_name.setText(result);
                update();
            }
        });
    }

    private boolean isProgramNull() {
        // True when nothing has loaded yet or the loaded program has no id.
        if (program == null || program.getId() == null)
            return true;
        return false;
    }


    private void setTrainerComment() {
        // Unlike the name, the comment is written into both program and the label before update
        // sends it.
        UIHelper.create().getInputDialog(aty, program.getDescription().toString(), getString(R.string.trainer_comment), getString(R.string.trainer_comment_hint), false, new CallBack() {
            @Override
            public void finish(String result) {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                program.setDescription(result);
                tv_trainer_comment.setText(result);
                update();
            }
        });
    }

    /**
     * Both values are read from the header labels, so callers must set the labels first. A failure
     * only shows a toast; the labels keep the new text.
     */
    private void update() {
        ServerApiManager.getInstance().updateProgramTitleAndDesc(aty,
                tv_program_name.getText().toString(),
                tv_trainer_comment.getText().toString(),
                program.getId(), new HttpCallBack() {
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

    /**
     * Toggles the menu, dropping it below the tapped title bar button.
     */
    private void showPopupWindow(View view) {
        if (popupWindow == null) return;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(view);
        }
    }


}

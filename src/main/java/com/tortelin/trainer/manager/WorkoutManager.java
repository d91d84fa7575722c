/*
 * Holds the workout currently being edited and keeps it in sync with the server and with the
 * program held by ProgramManager. The current workout is stored in a static field, shared by all
 * callers. updateWorkout sends one field change for that workout, so setWorkout must be called
 * first. After a reply, the program's workout list is either patched in place or refreshed through
 * ProgramManager, and a WorkoutRefreshEvent is posted on the EventBus for screens to react to.
 * refreshWorkout and completeWorkout apply server or local changes to the program's list in the
 * same way.
 */
package com.tortelin.trainer.manager;

import com.tortelin.trainer.domain.Workout;
import com.tortelin.trainer.enums.WorkoutStatus;
import com.tortelin.trainer.event.WorkoutRefreshEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.KJLoger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkoutManager {

    private static class ClassHolder {
        private static final WorkoutManager instance = new WorkoutManager();
    }

    public static WorkoutManager getInstance() {
        return WorkoutManager.ClassHolder.instance;
    }

    private WorkoutManager() {}

    /**
     * Static, so the current workout is shared by every caller and survives across getInstance
     * calls.
     */
    public static Workout workout;

    public Workout getWorkout() {
        return workout;
    }

    public void setWorkout(Workout workout) {
        WorkoutManager.workout = workout;
    }

    /**
     * Loads the workout with the given id and replaces the entry with the same id in the loaded
     * program's workout list. The static current workout is not changed, and callBack receives an
     * empty string rather than the workout.
     */
    public void refreshWorkout(long id, final HttpCallBack callBack) {
        ServerApiManager.getInstance().getTraineeWorkout(KJActivityStack.create().topActivity(), id, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Workout workout = JsonUtils.object(t, Workout.class);
                if (ProgramManager.getInstance().getProgram() != null && ProgramManager.getInstance().getProgram().getWorkouts() != null) {
                    List<Workout> list = ProgramManager.getInstance().getProgram().getWorkouts();
                    int i = 0;
                    for (Workout listed : list) {
                        // Matches on the numeric id value, not the object, and stops at the first
                        // match. If nothing matches, the list is left unchanged.
                        if (workout.getId().longValue() == listed.getId().longValue()) {
                            list.set(i, workout);
                            break;
                        }
                        i++;
                    }
                    ProgramManager.getInstance().getProgram().setWorkouts(list);
                }
                callBack.onSuccess("");
            }
        });
    }


    /**
     * Sends a single key/value change for the current workout, so getWorkout() must not be null
     * here. On success, it reloads the whole program if one is loaded, then posts the server's
     * updated workout, with refreshUI passed through to listeners.
     */
    public void updateWorkout(String key, Object value, final boolean refreshUI) {
        KJLoger.debug("updateWorkout key", key);
        ServerApiManager.getInstance().updateWorkout(KJActivityStack.create().topActivity(), key, value, getWorkout().getId(), new HttpCallBack() {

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
                if (ProgramManager.getInstance().getProgram() != null && ProgramManager.getInstance().getProgram().getWorkouts() != null) {
                    ProgramManager.getInstance().updateProgram();
                }
                EventBus.getDefault().post(new WorkoutRefreshEvent(JsonUtils.object(t, Workout.class), refreshUI));
            }
        });
    }

    /**
     * workoutPosition is the workout's index in the program's list. The parsed reply is written
     * straight into that slot, while -1 falls back to reloading the whole program as in the other
     * overload. For example, position 2 replaces only the third workout.
     */
    public void updateWorkout(String key, Object value, final int workoutPosition, final boolean refreshUI) {
        ServerApiManager.getInstance().updateWorkout(KJActivityStack.create().topActivity(), key, value, getWorkout().getId(), new HttpCallBack() {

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
                if (workoutPosition != -1) {
                    if (ProgramManager.getInstance().getProgram() != null && ProgramManager.getInstance().getProgram().getWorkouts() != null) {
                        ProgramManager.getInstance().getProgram().getWorkouts().set(workoutPosition, workout);
                    }

                } else {
                    if (ProgramManager.getInstance().getProgram() != null && ProgramManager.getInstance().getProgram().getWorkouts() != null) {
                        ProgramManager.getInstance().updateProgram();
                    }
                }
                EventBus.getDefault().post(new WorkoutRefreshEvent(workout, refreshUI));

            }
        });
    }

    /**
     * Does nothing when no workout is current. Otherwise it marks the current workout Completed
     * locally and passes its id to ProgramManager to record the completion in the program.
     */
    public void completeWorkout() {
        if (WorkoutManager.getInstance().getWorkout() == null) {
            return;
        }
        WorkoutManager.getInstance().getWorkout().setStatus(WorkoutStatus.Completed.value());
        ProgramManager.getInstance().updateWorkoutComplete(WorkoutManager.getInstance().getWorkout().getId());
    }


}

/*
 * Keeps the current training Program in a static field. It loads that program from a trainee's
 * details or refreshes it by id, and after each such load it posts ProgramRefreshEvent on EventBus
 * so listeners can reload. It also sends a new workout order to the server and marks a workout
 * completed in memory only. Server calls use the top activity and deliver results through
 * callbacks.
 */
package com.tortelin.trainer.manager;

import com.tortelin.trainer.domain.Program;
import com.tortelin.trainer.domain.TraineeDetail;
import com.tortelin.trainer.domain.Workout;
import com.tortelin.trainer.enums.WorkoutStatus;
import com.tortelin.trainer.event.ProgramRefreshEvent;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.service.CallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProgramManager {

    public static Program program;
    private ProgramManager(){

    }

    private static class ClassHolder{
        private final static ProgramManager instance = new ProgramManager();
    }

    public static ProgramManager getInstance() {
        return ClassHolder.instance;
    }

    public Program getProgram() {
        return program;
    }

    /**
     * Stores the trainee in TraineeManager and takes the program only when the trainee and its
     * objective are present. callBack.finish runs on every success even when nothing was stored,
     * but on failure only a toast appears, so callBack must be non-null and is not called then.
     */
    public void getProgramByTraineeId(long traineeId,final CallBack callBack){
        ServerApiManager.getInstance().getTrainee(KJActivityStack.create().topActivity(), traineeId, true, false, new HttpCallBack() {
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
                TraineeDetail traineeDetail = JsonUtils.object(t, TraineeDetail.class);
                if(traineeDetail!=null&& traineeDetail.getTrainee()!=null&&traineeDetail.getTrainee().getObjective()!=null){
                    TraineeManager.getInstance().setTrainee(traineeDetail.getTrainee());
                    ProgramManager.program = traineeDetail.getTrainee().getObjective().getProgram();
                    EventBus.getDefault().post(new ProgramRefreshEvent());
                }
                callBack.finish("");
            }
        });
    }


    /**
     * Keeps the list order; for example, workouts with ids 5, 3 and 9 give [5, 3, 9]. The list
     * must not be null.
     */
    public List<Long> getWorkoutIds(List<Workout> workouts) {
        List<Long> programIds = new ArrayList<>();
        for (Workout workout : workouts) {
            programIds.add(workout.getId());
        }
        return programIds;
    }

    public void setProgram(Program program) {
        ProgramManager.program = program;
    }

    /**
     * The order of the workouts list is the order sent to the server. The local program is not
     * reordered here, and success does nothing beyond the base handler.
     */
    public void sortProgram(Long id, List<Workout> workouts) {
        List<Long> workoutIds = getWorkoutIds(workouts);
        ServerApiManager.getInstance().sortProgram(KJActivityStack.create().topActivity(), id, workoutIds, new HttpCallBack() {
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
     * Does nothing when there is no program or it has no id. On success the parsed response
     * replaces the whole cached program before the refresh event is posted.
     */
    public void updateProgram(){
        if(ProgramManager.program!=null&&ProgramManager.program.getId()!=null){
            ServerApiManager.getInstance().getProgram(KJActivityStack.create().topActivity(), ProgramManager.program.getId(), false, false, new HttpCallBack() {

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    ProgramManager.program = JsonUtils.object(t, Program.class);
                    EventBus.getDefault().post(new ProgramRefreshEvent());
                }
            });
        }
    }

    /**
     * Marks the first workout whose id matches as Completed and stops searching. The change is
     * local only: there is no server call and no event. workoutId must be non-null, and longValue
     * compares values rather than Long references.
     */
    public void updateWorkoutComplete(Long workoutId) {
        if(ProgramManager.program!=null&&ProgramManager.program.getWorkouts()!=null){
            for(int i =0;i<ProgramManager.program.getWorkouts().size();i++){
                if(ProgramManager.program.getWorkouts().get(i).getId().longValue()==workoutId.longValue()){
                    ProgramManager.program.getWorkouts().get(i).setStatus(WorkoutStatus.Completed.value());
                    return;
                }
            }
        }
    }
}

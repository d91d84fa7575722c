/*
 * Holds the current Trainee and WeightInfo on one shared instance. ProgramManager sets the trainee
 * after loading trainee details. The fields are public, so both the setters and direct writes
 * change the same shared state.
 */
package com.tortelin.trainer.manager;

import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.WeightInfo;

public class TraineeManager {


    private TraineeManager(){

    }

    private static class ClassHolder{
        private final static TraineeManager instance = new TraineeManager();
    }

    public static TraineeManager getInstance() {
        return ClassHolder.instance;
    }


    public Trainee trainee;

    public WeightInfo weightInfo;

    public Trainee getTrainee() {
        return trainee;
    }

    public WeightInfo getWeightInfo() {
        return weightInfo;
    }

    public void setTrainee(Trainee trainee) {
        this.trainee = trainee;
    }

    public void setWeightInfo(WeightInfo weightInfo) {
        this.weightInfo = weightInfo;
    }
}

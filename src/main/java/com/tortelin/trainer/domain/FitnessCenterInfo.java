/*
 * Holds one fitness center together with a page of its trainers, both set and read through plain
 * accessors with no defaults or checks.
 */
package com.tortelin.trainer.domain;

public class FitnessCenterInfo {

    private FitnessCenter fitnessCenter;
    private DataInPage<CenterTrainer> trainers;

    public FitnessCenter getFitnessCenter() {
        return fitnessCenter;
    }

    public DataInPage<CenterTrainer> getTrainers() {
        return trainers;
    }

    public void setFitnessCenter(FitnessCenter fitnessCenter) {
        this.fitnessCenter = fitnessCenter;
    }

    public void setTrainers(DataInPage<CenterTrainer> trainers) {
        this.trainers = trainers;
    }
}

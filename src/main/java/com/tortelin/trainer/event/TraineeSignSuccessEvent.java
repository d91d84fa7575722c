package com.tortelin.trainer.event;

public class TraineeSignSuccessEvent {
}

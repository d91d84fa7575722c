/*
 * Holds a named set of training actions with an id, a comment and an edit flag. copy builds an
 * independent duplicate whose action list holds copies made by Action.copy, not the same Action
 * objects.
 */
package com.tortelin.trainer.domain;

import java.util.ArrayList;
import java.util.List;

public class TrainingAction {
    private String name;
    private String comment;
    private long id;
    private List<Action> actionList;
    private boolean isEdit;

    public static TrainingAction copy( TrainingAction trainingAction){
        TrainingAction tmpTrainingAction=new TrainingAction();
        tmpTrainingAction.setId(trainingAction.getId());
        tmpTrainingAction.setName(trainingAction.getName());
        tmpTrainingAction.setComment(trainingAction.getComment());
        tmpTrainingAction.setEdit(trainingAction.isEdit);
        // getActionList never returns null and creates an empty list on the source if it had none,
        // so the copy always receives its own list, empty in that case.
        if(trainingAction.getActionList()!=null){
            List<Action>list=new ArrayList<>();
            for(Action action:trainingAction.getActionList()){
                list.add(Action.copy(action));
            }
            tmpTrainingAction.setActionList(list);
        }
        return tmpTrainingAction;
    }

    public List<Action> getActionList() {
        // Created lazily and stored, so items added to the returned list stay in this object.
        if(actionList==null){
            actionList=new ArrayList<>();
        }
        return actionList;
    }

    public String getComment() {
        return comment;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

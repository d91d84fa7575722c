/*
 * Caches the list of action types fetched from the server in a static field. getActionType returns
 * the cached list and starts getAllAction when the list is still null. The fetch is asynchronous,
 * so the call that starts it returns null, and only later calls see the list after onSuccess has
 * stored it.
 */
package com.tortelin.trainer.manager;

import com.tortelin.trainer.domain.ActionType;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ActionTypeManager {

    private ActionTypeManager(){

    }

    /**
     * The holder idiom creates the single instance when getInstance first touches this nested
     * class.
     */
    private static class ClassHolder{
        private final static ActionTypeManager instance = new ActionTypeManager();
    }

    public static List<ActionType> actionTypes;
    public static ActionTypeManager getInstance() {
        return ClassHolder.instance;
    }

    public List<ActionType> getActionType(){
        if(actionTypes==null){
            getAllAction();
        }
        return actionTypes;
    }

    public void getAllAction(){
        // The request is tied to the current top activity of KJActivityStack.
        ServerApiManager.getInstance().getAllAction(KJActivityStack.create().topActivity(), new HttpCallBack() {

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
                // Replaces the whole list with the parsed response. A failure leaves the field
                // unchanged, so the next getActionType call tries again.
                actionTypes = JsonUtils.listObject(t,new TypeToken<List<ActionType>>(){}.getType());
            }
        });
    }

}

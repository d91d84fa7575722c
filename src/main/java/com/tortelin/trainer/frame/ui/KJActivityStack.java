/*
 * Keeps a process-wide, lazily created list of live Activities in creation order, with the newest
 * at the top. Every method that reads or changes the stack is synchronized on the single instance,
 * so the Stack is never changed by two threads at once. finishActivity, finishActivity(Class) and
 * finishAllActivity remove entries and call finish only on Activities that are not already
 * finishing or destroyed.
 */
package com.tortelin.trainer.frame.ui;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 存活 Activity 的栈：BaseActivity 在 onCreate 入栈，onDestroy 出栈
 */
public class KJActivityStack {

    private final Stack<Activity> activityStack = new Stack<>();

    private KJActivityStack() {
    }

    private static class ClassHolder {
        /**
         * Holder-class idiom: the instance is built on the first create() call, and the class
         * loader makes that creation thread-safe.
         */
        private static final KJActivityStack instance = new KJActivityStack();
    }

    public static KJActivityStack create() {
        return ClassHolder.instance;
    }

    /**
     * 入栈
     */
    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 栈顶（最后创建且仍存活）的 Activity，栈空时为 null
     */
    public synchronized Activity topActivity() {
        // Checked because lastElement throws on an empty stack.
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 栈中最近入栈的 cls 实例，没有时为 null
     */
    public synchronized Activity findActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 出栈，尚未结束的一并 finish
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        // The guard keeps a second finish call away from an Activity that is already closing, for
        // example when this runs from its own onDestroy.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * 结束栈中所有 cls 的实例
     */
    public synchronized void finishActivity(Class<?> cls) {
        // Works on a copy because finishActivity(Activity) removes from activityStack during the
        // loop; the nested synchronized call re-enters the lock this thread already holds.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束栈中所有 Activity
     */
    public synchronized void finishAllActivity() {
        List<Activity> all = new ArrayList<>(activityStack);
        // The stack is emptied before any finish call, so removals made while the Activities close
        // find nothing left to remove.
        activityStack.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：结束所有界面并结束进程
     */
    public void AppExit(Context cxt) {
        finishAllActivity();
        // Ends the whole process after the finish calls; cxt is not used.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

/*
 * Fills fields marked @BindView by looking up each annotated id in a source view and assigning the
 * result through reflection. It walks the object's own class and then its superclasses, subclass
 * fields first, and stops at the first class whose name starts with one of the listed library or
 * platform prefixes. When click is set and the target object implements View.OnClickListener, that
 * object also becomes the view's click listener.
 */
package com.tortelin.trainer.frame.ui;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * 处理 @BindView：按 id 查找控件赋给字段，click = true 时设置点击监听
 */
public class AnnotateUtil {

    /**
     * 绑定 Activity 中的注解字段，须在 setContentView 之后调用
     */
    public static void initBindView(Activity aty) {
        initBindView(aty, aty.getWindow().getDecorView());
    }

    /**
     * 绑定 currentClass（Activity 或 Fragment）中的注解字段，控件从 sourceView 中查找。
     * 父类中声明的字段一并处理（到 android/java 的类为止）。
     */
    public static void initBindView(Object currentClass, View sourceView) {
        Class<?> clazz = currentClass.getClass();
        // Stopping at these prefixes keeps the loop from reflecting over platform and library
        // fields, which never carry this annotation.
        while (clazz != null && !isFrameworkClass(clazz)) {
            for (Field field : clazz.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                if (bindView == null) {
                    continue;
                }
                // An id missing from sourceView gives null, and the field is then set to null
                // without an error.
                View view = sourceView.findViewById(bindView.id());
                try {
                    field.setAccessible(true);
                    field.set(currentClass, view);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    // A found view whose type does not fit the field raises
                    // IllegalArgumentException, rethrown with the view class and field names.
                    throw new RuntimeException("cannot bind " + (view == null ? "null" : view.getClass().getName())
                            + " to field " + clazz.getName() + "." + field.getName(), e);
                }
                // If click is requested but the object does not implement OnClickListener, or the
                // view was not found, no listener is set and no error is raised.
                if (bindView.click() && view != null && currentClass instanceof View.OnClickListener) {
                    view.setOnClickListener((View.OnClickListener) currentClass);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    private static boolean isFrameworkClass(Class<?> clazz) {
        String name = clazz.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("me.yokeyword.");
    }
}

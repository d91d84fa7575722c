package com.tortelin.trainer.frame.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段与控件 id 绑定，由 AnnotateUtil.initBindView 在运行时完成。
 * click 为 true 时把所在的 Activity/Fragment 设为该控件的点击监听。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindView {
    int id();

    boolean click() default false;
}

/*
 * Holds one shared BaseHttp, created lazily through a static holder class, and one shared static
 * KJHttp.
 */
package com.tortelin.trainer.base;

import com.tortelin.trainer.frame.KJHttp;

public class BaseHttp extends KJHttp.Builder {


    public static BaseHttp getInstance() {
        return ClassHolder.instance;
    }

    public static KJHttp kjHttp = new KJHttp();

    private BaseHttp() {
    }

    private static class ClassHolder {
        private final static BaseHttp instance = new BaseHttp();
    }
}

/*
 * Callback with three hooks for an implementer to supply: greenFlag, orangeFlag and delete.
 */
package com.tortelin.trainer.service;

public interface TraineeFlagCallBack {
    void greenFlag();

    void orangeFlag();

    void delete();
}

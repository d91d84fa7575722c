/*
 * Three player states with no codes; only their names and declaration order tell them apart.
 */
package com.tortelin.trainer.enums;

public enum PlayerStatus {

    /**
     * 闲置或已停止
     */
    PLAYER_IDLE,

    /**
     * 准备中
     */
    PLAYER_PREPARING,

    /**
     * 准备完成
     */
    PLAYER_PREPARED
}

/*
 * Holds the same nine flag codes and color resources as FlagColorEnum, entry for entry, but as a
 * separate type. The two enums cannot be assigned to each other, so moving between them goes
 * through their integer codes.
 */
package com.tortelin.trainer.enums;

import com.tortelin.trainer.R;

public enum FlagColorEnum2 {
    Cancel(0, android.R.color.transparent),
    Red(1, R.color.flag_red),
    Orange(2, R.color.flag_orange),
    Yellow(3, R.color.flag_yellow),
    Green(4, R.color.flag_green),
    Blue(5, R.color.flag_blue),
    Purple(6, R.color.flag_purple),
    Grey(7, R.color.flag_grey),
    None(8, android.R.color.transparent);

    private int value;
    /**
     * A color resource id; for codes 0 and 8 it is the platform transparent color.
     */
    private int resId;

    FlagColorEnum2(int value, int resId) {
        this.value = value;
        this.resId = resId;
    }

    public int resId() {
        return resId;
    }

    public int value() {
        return value;
    }

    public static FlagColorEnum2 valueOf(int value) {
        switch (value) {
            // The default falls into case 0, so out-of-range input such as 12 returns Cancel, and
            // valueOf(12).value() is 0.
            default:
            case 0:
                return Cancel;
            case 1:
                return Red;
            case 2:
                return Orange;
            case 3:
                return Yellow;
            case 4:
                return Green;
            case 5:
                return Blue;
            case 6:
                return Purple;
            case 7:
                return Grey;
            case 8:
                return None;
        }
    }
}

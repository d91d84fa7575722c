/*
 * Pairs a selection code (1 to 5) with a number of minutes, so a stored code of 3 becomes 15
 * minutes through valueOf(3).advanceMin().
 */
package com.tortelin.trainer.enums;

public enum AdvanceMin {
    Zero(1, 0),
    Five(2, 5),
    Fifteen(3, 15),
    Thirty(4, 30),
    Sixty(5, 60);

    private int value;
    /**
     * Minutes returned by advanceMin, kept separate from the selection code in value.
     */
    private int min;

    private AdvanceMin(int value, int min) {
        this.value = value;
        this.min = min;
    }

    public int advanceMin() {
        return this.min;
    }

    public int value() {
        return this.value;
    }

    /**
     * Unknown codes fall back to Zero, which means 0 minutes, the same as code 1.
     */
    public static AdvanceMin valueOf(int value) {
        switch (value) {
            case 1:
                return Zero;
            case 2:
                return Five;
            case 3:
                return Fifteen;
            case 4:
                return Thirty;
            case 5:
                return Sixty;
            default:
                return Zero;
        }
    }
}

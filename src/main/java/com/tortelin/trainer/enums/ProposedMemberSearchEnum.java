/*
 * Search filter modes keyed by integer codes 0 to 4; getValue(int) maps a code to its mode.
 */
package com.tortelin.trainer.enums;

public enum ProposedMemberSearchEnum {
    NoFilter(0),
    JoinedForXDays(1),
    HasTried(2),
    NoTried(3),
    ProposedFollowedForXDays(4);


    private int value;

    private ProposedMemberSearchEnum(int value) {
        this.value = value;
    }

    /**
     * Codes without a case, such as 5 or -1, fall out of the switch to the final return and give
     * NoFilter.
     */
    public static ProposedMemberSearchEnum getValue(int value) {
        switch (value) {
            case 0:
                return NoFilter;
            case 1:
                return JoinedForXDays;
            case 2:
                return HasTried;
            case 3:
                return NoTried;
            case 4:
                return ProposedFollowedForXDays;
        }
        return NoFilter;
    }

    /**
     * Changes the shared constant's code, which affects every later getValue() read but not the
     * fixed cases in getValue(int).
     */
    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Carries one LightTrainee with an int position and a search flag; the only constructor sets all
 * three and each has its own setter.
 */
package com.tortelin.trainer.event.tag;

import com.tortelin.trainer.domain.LightTrainee;

/**
 * 设置队员标签
 *
 */

public class SetTraineeTagEvent {
    private LightTrainee lightTrainee;
    /**
     * No range check: any int, negative included, is stored and returned as given.
     */
    private int position;
    /**
     * Accessed as isSearch() and setSearch() rather than getIsSearch().
     */
    private boolean isSearch;

    public SetTraineeTagEvent(LightTrainee lightTrainee, int position, boolean isSearch) {
        this.lightTrainee = lightTrainee;
        this.position = position;
        this.isSearch = isSearch;
    }

    public LightTrainee getLightTrainee() {
        return lightTrainee;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setLightTrainee(LightTrainee lightTrainee) {
        this.lightTrainee = lightTrainee;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }
}

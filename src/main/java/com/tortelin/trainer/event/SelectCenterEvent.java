/*
 * Pairs a Center with an isAdd flag, both public and mutable. The setter parameter is named add,
 * which lets it assign isAdd without this.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.preCard.Center;

public class SelectCenterEvent {
    public Center center;
    public boolean isAdd; // 是否添加

    public SelectCenterEvent(Center center, boolean isAdd) {
        this.center = center;
        this.isAdd = isAdd;
    }

    public Center getCenter() {
        return center;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setCenter(Center center) {
        this.center = center;
    }
}

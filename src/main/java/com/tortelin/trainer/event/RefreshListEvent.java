/*
 * Carries a BaseSearchCondition in a package-visible field. Because the declared type is the base
 * class, any subclass instance can be passed, and the getter returns it typed as the base.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.newSearchCondition.BaseSearchCondition;

public class RefreshListEvent {
    BaseSearchCondition baseSearchCondition;

    public RefreshListEvent(BaseSearchCondition baseSearchCondition) {
        this.baseSearchCondition = baseSearchCondition;
    }

    public BaseSearchCondition getBaseSearchCondition() {
        return baseSearchCondition;
    }

    public void setBaseSearchCondition(BaseSearchCondition baseSearchCondition) {
        this.baseSearchCondition = baseSearchCondition;
    }
}

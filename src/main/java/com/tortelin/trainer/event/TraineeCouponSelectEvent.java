/*
 * Wraps one TraineeCouponV2Detail with a getter and no setter. After construction, only code in
 * this package can replace the package-visible field.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.TraineeCouponV2Detail;

public class TraineeCouponSelectEvent {
    TraineeCouponV2Detail traineeCouponV2Detail;

    public TraineeCouponSelectEvent(TraineeCouponV2Detail traineeCouponV2Detail) {
        this.traineeCouponV2Detail = traineeCouponV2Detail;
    }

    public TraineeCouponV2Detail getTraineeCouponV2Detail() {
        return traineeCouponV2Detail;
    }
}

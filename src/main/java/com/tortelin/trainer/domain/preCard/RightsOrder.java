/*
 * Holds one linkable rights order and lets it travel between Android components as a Parcelable
 * that wraps a single instance object.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可关联的权益订单
 */
public class RightsOrder implements Parcelable {
    private RightsOrderInstance instanceInfo; // 权益订单实例

    public RightsOrder() {
    }

    public RightsOrderInstance getInstanceInfo() {
        return instanceInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.instanceInfo, flags);
    }

    protected RightsOrder(Parcel in) {
        // Must read back exactly what writeToParcel wrote, one parcelable, and uses the instance
        // class's loader so the nested type can be rebuilt.
        this.instanceInfo = in.readParcelable(RightsOrderInstance.class.getClassLoader());
    }

    /**
     * Parcelable requires this field so the platform can rebuild objects through the Parcel
     * constructor.
     */
    public static final Creator<RightsOrder> CREATOR = new Creator<RightsOrder>() {
        @Override
        public RightsOrder createFromParcel(Parcel source) {
            return new RightsOrder(source);
        }

        @Override
        public RightsOrder[] newArray(int size) {
            return new RightsOrder[size];
        }
    };
}

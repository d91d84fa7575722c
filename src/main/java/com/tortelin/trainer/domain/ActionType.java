/*
 * ActionType groups ActionDetails entries under a category with an id, a name and a pinyin name,
 * and parcels them as a typed list.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActionType implements Parcelable {
    private Long id;
    private String name;
    private String namePinyin;
    private List<ActionDetails> actionDetailses;

    public ActionType() {
    }

    /**
     * Makes a shallow copy: the new instance holds the same list object as the source, so adding
     * or removing details through either is seen by both. It reads the list through
     * getActionDetailses, so a source with a null list is first given an empty list, which both
     * then share.
     */
    public static ActionType copy(ActionType actionType) {
        ActionType newActionType = new ActionType();
        newActionType.setName(actionType.getName());
        newActionType.setId(actionType.getId());
        newActionType.setNamePinyin(actionType.getNamePinyin());
        newActionType.setActionDetailses(actionType.getActionDetailses());
        return newActionType;
    }

    public List<ActionDetails> getActionDetailses() {
        // Creates and stores an empty list on first access, so callers can add to it without a
        // null check.
        if (actionDetailses == null) {
            actionDetailses = new ArrayList<>();
        }
        return actionDetailses;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setActionDetailses(List<ActionDetails> actionDetailses) {
        this.actionDetailses = actionDetailses;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.namePinyin);
        // Writes the field directly, so a null list goes out as a null marker and
        // createTypedArrayList reads it back as null. The getter then replaces it with an empty
        // list on first access.
        dest.writeTypedList(this.actionDetailses);
    }

    protected ActionType(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.namePinyin = in.readString();
        this.actionDetailses = in.createTypedArrayList(ActionDetails.CREATOR);
    }

    public static final Parcelable.Creator<ActionType> CREATOR = new Parcelable.Creator<ActionType>() {
        @Override
        public ActionType createFromParcel(Parcel source) {
            return new ActionType(source);
        }

        @Override
        public ActionType[] newArray(int size) {
            return new ActionType[size];
        }
    };
}

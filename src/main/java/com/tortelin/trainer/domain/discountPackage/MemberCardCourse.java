/*
 * Describes one membership card linked to a rights entry, with its own id, a center id, a rights
 * id, a relevance card type code and the card's id and name. It is Parcelable so that
 * RelevanceRights can carry a list of these through a Parcel. writeToParcel and readFromParcel
 * must handle the six fields in the same order.
 */
package com.tortelin.trainer.domain.discountPackage;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberCardCourse implements Parcelable {
    /**
     * The fields are boxed, so null stays distinct from zero, and writeValue and readValue carry
     * that null across a Parcel.
     */
    private Long id;
    private Long centerId;
    private Long rightsId;
    private Integer relevanceCardType;
    private Long membershipCardId;
    private String membershipCardName;

    public MemberCardCourse() {
    }

    protected MemberCardCourse(Parcel in) {
        readFromParcel(in);
    }

    /**
     * RelevanceRights reads its list with this class's loader, and each element of that list is
     * rebuilt through this CREATOR.
     */
    public static final Creator<MemberCardCourse> CREATOR = new Creator<MemberCardCourse>() {
        @Override
        public MemberCardCourse createFromParcel(Parcel in) {
            return new MemberCardCourse(in);
        }

        @Override
        public MemberCardCourse[] newArray(int size) {
            return new MemberCardCourse[size];
        }
    };

    public Long getCenterId() {
        return centerId;
    }

    public Long getId() {
        return id;
    }

    public Long getMembershipCardId() {
        return membershipCardId;
    }

    public String getMembershipCardName() {
        return membershipCardName;
    }

    public Integer getRelevanceCardType() {
        return relevanceCardType;
    }

    public Long getRightsId() {
        return rightsId;
    }

    /**
     * Reads back in the write order: id, centerId, rightsId, relevanceCardType, membershipCardId,
     * then the name string. Any mismatch with writeToParcel misaligns every field after it.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        rightsId = (Long) in.readValue(Long.class.getClassLoader());
        relevanceCardType = (Integer) in.readValue(Integer.class.getClassLoader());
        membershipCardId = (Long) in.readValue(Long.class.getClassLoader());
        membershipCardName = in.readString();
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMembershipCardId(Long membershipCardId) {
        this.membershipCardId = membershipCardId;
    }

    public void setMembershipCardName(String membershipCardName) {
        this.membershipCardName = membershipCardName;
    }

    public void setRelevanceCardType(Integer relevanceCardType) {
        this.relevanceCardType = relevanceCardType;
    }

    public void setRightsId(Long rightsId) {
        this.rightsId = rightsId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Changing this layout also changes the parcel of any RelevanceRights that holds these
     * objects, because its list embeds each element's output.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(centerId);
        dest.writeValue(rightsId);
        dest.writeValue(relevanceCardType);
        dest.writeValue(membershipCardId);
        dest.writeString(membershipCardName);
    }
}

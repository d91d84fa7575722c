/*
 * Represents a trainee in a reservation or sign-in list: identity and contact fields, reservation
 * status and id, the membership cards they can use, the card chosen, and list state such as
 * selection, disabled reason and expansion. It implements Parcelable so it can pass between
 * Android components, with writeToParcel and both readers sharing one field order. fromDomain
 * builds instances from StudioCourseReservation, packing the reservation's card fields into a new
 * selectedCard. getContracts and getSelectedCard fill in defaults lazily and store them.
 */
package com.tortelin.trainer.domain.studio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CenterTraineeLight implements Parcelable {
    public CenterTraineeLight() {
    }

    /**
     * selectPos stays -1 until setSelectPos is called, and it is carried across parcelling with
     * writeInt and readInt.
     */
    private int selectPos = -1;

    /**
     * Copies id, name, photo, status, reservation id, card flag and remark from the reservation,
     * then builds a new card from the reservation's card fields and stores it as selectedCard, so
     * getSelectedCard does not fall back to the contracts list for these instances. centerId,
     * phone, contracts and cards stay null.
     */
    public static CenterTraineeLight fromDomain(StudioCourseReservation reservation) {
        CenterTraineeLight centerTraineeLight = new CenterTraineeLight();
        centerTraineeLight.setTraineeId(reservation.getTraineeId());
        centerTraineeLight.setTraineeName(reservation.getTraineeName());
        centerTraineeLight.setPhoto(reservation.getPhoto());
        centerTraineeLight.setStatus(reservation.getStatus());
        centerTraineeLight.setReservationId(reservation.getReservationId());
        centerTraineeLight.setCardEnable(reservation.getCardEnable());
        centerTraineeLight.setRemark(reservation.getRemark());
        MembershipCardContractLight selectCard = new MembershipCardContractLight();
        selectCard.setCardName(reservation.getCardName());
        selectCard.setContractId(reservation.getContractId());
        selectCard.setRemains2(reservation.getRemains());
        selectCard.setGroupCourseCostAmount(reservation.getGroupCourseCostAmount());
        selectCard.setCardType(reservation.getCardType());
        // The reservation status is written to the card as well as to the trainee.
        selectCard.setStatus(reservation.getStatus());
        centerTraineeLight.setSelectedCard(selectCard);
        return centerTraineeLight;
    }

    /**
     * Maps each reservation, in order, to one new trainee; an empty list gives an empty list,
     * while a null list throws NullPointerException at the loop.
     */
    public static List<CenterTraineeLight> fromDomain(List<StudioCourseReservation> reservations) {
        List<CenterTraineeLight> centerTraineeLights = new ArrayList<>();
        for (StudioCourseReservation studioCourseReservation : reservations) {
            centerTraineeLights.add(fromDomain(studioCourseReservation));
        }
        return centerTraineeLights;
    }

    private Long centerId;

    private Long traineeId;

    private String traineeName;

    private String photo;

    private String phone;

    /**
     * 证件号
     */
    private String idNumber;

    /**
     * 证件类型
     */
    private String idType;

    private Boolean isMember;

    /**
     * 预约状态
     */
    private Integer status;

    /**
     * 预约记录Id
     */
    private Long reservationId;

    /**
     * 可使用的会员卡列表
     */
    private List<MembershipCardContractLight> contracts;

    /**
     * 可使用的次卡
     */
    private List<MembershipCardContractLight> cards;

    /**
     * cardEnable, isSelected and isDisable are parcelled as single bytes; isExpand is not
     * parcelled, so a restored instance gets its initial value true.
     */
    boolean cardEnable;
    // 是否选中
    boolean isSelected;
    // 是否禁用
    boolean isDisable = false;
    // 禁用理由
    String disableDesc = "";
    // 是否展开会员卡选择列表
    boolean isExpand = true;
    // 选择的会员卡
    private MembershipCardContractLight selectedCard;
    // 备注
    String remark;

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it delegates to the protected
     * constructor, so that constructor's read order is the one that must match writeToParcel.
     */
    public static final Creator<CenterTraineeLight> CREATOR = new Creator<CenterTraineeLight>() {
        @Override
        public CenterTraineeLight createFromParcel(Parcel in) {
            return new CenterTraineeLight(in);
        }

        @Override
        public CenterTraineeLight[] newArray(int size) {
            return new CenterTraineeLight[size];
        }
    };

    public List<MembershipCardContractLight> getCards() {
        return cards;
    }

    public Long getCenterId() {
        return centerId;
    }

    /**
     * 获取可使用的会员卡列表，未设置时取 cards
     */
    public List<MembershipCardContractLight> getContracts() {

        // When contracts is unset it becomes the cards list itself, not a copy, or a new empty
        // list; the choice is stored, so a later setCards no longer affects it, and edits to the
        // returned list also change cards when shared.
        if (contracts == null) {
            if (cards == null) {
                contracts = new ArrayList<>();
            } else {
                contracts = cards;
            }
        }
        return contracts;
    }

    public String getDisableDesc() {
        return disableDesc;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdType() {
        return idType;
    }

    public Boolean getMember() {
        return isMember;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * 获取 会员预约的id
     */
    public Long getReservationId() {
        return reservationId;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public MembershipCardContractLight getSelectedCard() {
        // The card is picked once and stored. It reads the contracts field, not getContracts, so
        // when only cards is set and getContracts has not run, contracts is null; that
        // NullPointerException, like the IndexOutOfBoundsException of an empty list, is caught and
        // a blank card is used.
        if (selectedCard == null) {
            try {
                selectedCard = contracts.get(0);
            } catch (Exception e) {
                selectedCard = new MembershipCardContractLight();
            }
        }
        return selectedCard;
    }

    /**
     * 获取 会员预约状态
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 获取会员的id
     */
    public Long getTraineeId() {
        return traineeId;
    }

    /**
     * 获取 会员名
     */
    public String getTraineeName() {
        return traineeName;
    }

    /**
     * traineePhoto is separate from photo: fromDomain fills only photo, and traineePhoto is not
     * parcelled, so it is null after a restore.
     */
    private String traineePhoto;


    public String getTraineePhoto() {
        return traineePhoto;
    }

    public boolean isCardEnable() {
        return cardEnable;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Reads the same fields in the same order as the Parcel constructor and overwrites this
     * instance's values; it must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        traineeName = in.readString();
        photo = in.readString();
        phone = in.readString();
        idNumber = in.readString();
        idType = in.readString();
        isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        reservationId = (Long) in.readValue(Long.class.getClassLoader());
        // A list written as null comes back as null, so an unset contracts survives the round trip
        // and getContracts can still fall back to cards.
        contracts = in.createTypedArrayList(MembershipCardContractLight.CREATOR);
        cards = in.createTypedArrayList(MembershipCardContractLight.CREATOR);
        selectedCard = in.readParcelable(MembershipCardContractLight.class.getClassLoader());
        selectPos = in.readInt();
        // Each boolean was written as one byte; any nonzero byte reads as true.
        cardEnable = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        isDisable = in.readByte() != 0;
        disableDesc = in.readString();
        remark = in.readString();
    }

    public void setCardEnable(boolean cardEnable) {
        this.cardEnable = cardEnable;
    }

    public void setCards(List<MembershipCardContractLight> cards) {
        this.cards = cards;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setContracts(List<MembershipCardContractLight> contracts) {
        this.contracts = contracts;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public void setDisableDesc(String disableDesc) {
        this.disableDesc = disableDesc;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setMember(Boolean member) {
        isMember = member;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReservationId(Long reservationId) {
        this.reservationId = reservationId;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedCard(MembershipCardContractLight selectedCard) {
        this.selectedCard = selectedCard;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order fixes the read order in both readers: a field added, removed or moved
        // here must change at the same position in the Parcel constructor and readFromParcel, or
        // every later field is read wrongly.
        dest.writeValue(centerId);
        dest.writeValue(traineeId);
        dest.writeString(traineeName);
        dest.writeString(photo);
        dest.writeString(phone);
        dest.writeString(idNumber);
        dest.writeString(idType);
        dest.writeValue(isMember);
        dest.writeValue(status);
        dest.writeValue(reservationId);
        // The contracts field is written directly, not through getContracts, so no fallback to
        // cards is applied when parcelling.
        dest.writeTypedList(contracts);
        dest.writeTypedList(cards);
        dest.writeParcelable(selectedCard, flags);
        dest.writeInt(selectPos);
        dest.writeByte((byte) (cardEnable ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isDisable ? 1 : 0));
        dest.writeString(disableDesc);
        dest.writeString(remark);
    }

    protected CenterTraineeLight(Parcel in) {
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        traineeName = in.readString();
        photo = in.readString();
        phone = in.readString();
        idNumber = in.readString();
        idType = in.readString();
        isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        reservationId = (Long) in.readValue(Long.class.getClassLoader());
        contracts = in.createTypedArrayList(MembershipCardContractLight.CREATOR);
        cards = in.createTypedArrayList(MembershipCardContractLight.CREATOR);
        selectedCard = in.readParcelable(MembershipCardContractLight.class.getClassLoader());
        selectPos = in.readInt();
        cardEnable = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        isDisable = in.readByte() != 0;
        disableDesc = in.readString();
        remark = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

}

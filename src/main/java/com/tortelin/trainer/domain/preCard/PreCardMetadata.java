/*
 * Carries everything a card-issuing screen needs and passes it between screens as a Parcelable.
 * getContracts creates and stores an empty list when none is set. getContract and
 * getAllDeductionAmount prefer that list over the single contract or the server total.
 * getContractIds prefers the server ids and builds ids from the list only when those are missing.
 * writeToParcel and the Parcel constructor must handle fields in the same order with matching
 * methods, so a new field goes in at the same position in both.
 */
package com.tortelin.trainer.domain.preCard;

import android.os.Parcel;
import android.os.Parcelable;
import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.TraineeCard;
import com.tortelin.trainer.domain.chart.Deposit;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 办卡所需的数据：会员、合同、可选卡、场馆、会籍顾问、定金及签字设置
 */
public class PreCardMetadata implements Parcelable {
    private boolean member; // 是否为会员
    private Trainee traineeInfo; // 会员信息
    private MembershipCardMember contract; // 当前合同
    private List<MembershipCardMember> contracts; // 合并付款的合同
    private Long combineId; // 合并付款id，单张合同时为空
    private List<Long> contractIds; // 合同id
    private List<MembershipCard> cards; // 可办的卡
    private MembershipCard oldCard; // 续卡/升级时的原卡
    private TraineeCard traineeCard; // 会员现有的卡
    private List<Center> centers; // 可通用的场馆
    private List<CenterConsultant> consultants; // 会籍顾问
    private List<Deposit> deposits; // 可用的定金
    private double allDeductionAmount; // 可抵扣总额
    private int cardRenewRule; // 续卡规则
    private Integer defaultActivatedInDays; // 默认多少天内开卡
    private Integer defaultMemberCardActivateMode; // 默认开卡方式，见 ActivateMode
    private boolean depositAsPerformance; // 定金是否计入业绩
    private boolean showStandardPrice; // 是否显示标准价
    private String centerSign; // 场馆签章
    private MembershipCardProtocol protocol; // 会籍卡协议
    private MembershipCardProtocol trainingCardProtocol; // 培训卡协议
    private boolean allowSkipSign; // 是否允许跳过签字
    private boolean appSignEnable; // 是否允许在App上签字
    private boolean qrSignEnable; // 是否允许扫码签字
    private boolean requireTraineeSign; // 是否需要会员签字
    private boolean setting; // 违反规则时是否走审批

    public PreCardMetadata() {
    }

    public boolean isMember() {
        return member;
    }

    public Trainee getTraineeInfo() {
        return traineeInfo;
    }

    public void setTraineeInfo(Trainee traineeInfo) {
        this.traineeInfo = traineeInfo;
    }

    /**
     * The first of the contracts held (the screens set each contract's protocol on the list and read
     * it back here, and a parcel keeps no shared instance); without contracts, the one set.
     */
    public MembershipCardMember getContract() {
        // getContracts() runs first, so the field is non-null before contracts.get(0). With
        // contracts A and B held it returns A even if setContract stored C; with an empty list it
        // returns C, or null if nothing was set.
        return getContracts().isEmpty() ? contract : contracts.get(0);
    }

    public void setContract(MembershipCardMember contract) {
        this.contract = contract;
    }

    /**
     * A missing list becomes an empty list stored in the field, so callers never get null.
     */
    public List<MembershipCardMember> getContracts() {
        // Stored rather than returned fresh, so adding to the returned list changes what this
        // object holds, which getContract and getAllDeductionAmount then read.
        if (contracts == null) {
            contracts = new ArrayList<>();
        }
        return contracts;
    }

    public Long getCombineId() {
        return combineId;
    }

    public void setCombineId(Long combineId) {
        this.combineId = combineId;
    }

    /**
     * The contract ids the server gave; without them, the ids of the contracts held (as after a
     * screen put the one contract it loaded in the list).
     */
    public List<Long> getContractIds() {
        // Null and empty both count as missing, so an empty list after a parcel round trip also
        // falls back; with contracts holding ids 11 and 12 the result is [11, 12].
        if (contractIds == null || contractIds.isEmpty()) {
            // A new list on every call, so a caller's edits to it are lost, unlike the stored list
            // returned below.
            List<Long> ids = new ArrayList<>();
            for (MembershipCardMember member : getContracts()) {
                ids.add(member.getContractId());
            }
            return ids;
        }
        return contractIds;
    }

    public List<MembershipCard> getCards() {
        return cards;
    }

    public MembershipCard getOldCard() {
        return oldCard;
    }

    public TraineeCard getTraineeCard() {
        return traineeCard;
    }

    public List<Center> getCenters() {
        return centers;
    }

    public List<CenterConsultant> getConsultants() {
        return consultants;
    }

    public List<Deposit> getDeposits() {
        return deposits;
    }

    /**
     * The discounts of the contracts held (as after a screen put the one contract it loaded in the
     * list); without contracts, what the server gave.
     */
    public double getAllDeductionAmount() {
        // With no contracts held, the stored server value is returned unchanged.
        if (getContracts().isEmpty()) {
            return allDeductionAmount;
        }
        // Otherwise the stored value is ignored and the contracts' amounts are summed: 100.25 and
        // 49.5 give 149.75, which then goes through Utils.getDecimal with 2 before being returned.
        double sum = 0;
        for (MembershipCardMember member : getContracts()) {
            sum += member.getAllDeductionAmount();
        }
        return Utils.getDecimal(2, sum);
    }

    public int getCardRenewRule() {
        return cardRenewRule;
    }

    public Integer getDefaultActivatedInDays() {
        return defaultActivatedInDays;
    }

    public Integer getDefaultMemberCardActivateMode() {
        return defaultMemberCardActivateMode;
    }

    public boolean getDepositAsPerformance() {
        return depositAsPerformance;
    }

    public boolean getShowStandardPrice() {
        return showStandardPrice;
    }

    public String getCenterSign() {
        return centerSign;
    }

    public MembershipCardProtocol getProtocol() {
        return protocol;
    }

    public MembershipCardProtocol getTrainingCardProtocol() {
        return trainingCardProtocol;
    }

    public boolean isAllowSkipSign() {
        return allowSkipSign;
    }

    public boolean isAppSignEnable() {
        return appSignEnable;
    }

    public boolean isQrSignEnable() {
        return qrSignEnable;
    }

    public boolean isRequireTraineeSign() {
        return requireTraineeSign;
    }

    public boolean isSetting() {
        return setting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as one byte, 1 for true and 0 for false, and the constructor reads any
        // non-zero byte as true.
        dest.writeByte(this.member ? (byte) 1 : (byte) 0);
        // writeParcelable also writes the class name, so the reader needs a class loader that can
        // find the class; the constructor passes each type's loader for that.
        dest.writeParcelable(this.traineeInfo, flags);
        dest.writeParcelable(this.contract, flags);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // contracts, cards, centers, consultants and deposits can be null on the other side; only
        // contracts is covered by getContracts.
        dest.writeTypedList(this.contracts);
        // writeValue keeps a null combineId as null, which writeLong could not carry.
        dest.writeValue(this.combineId);
        // writeList stores each id with a type tag, and readList in the constructor adds them back
        // to a list.
        dest.writeList(this.contractIds);
        dest.writeTypedList(this.cards);
        dest.writeParcelable(this.oldCard, flags);
        dest.writeParcelable(this.traineeCard, flags);
        dest.writeTypedList(this.centers);
        dest.writeTypedList(this.consultants);
        dest.writeTypedList(this.deposits);
        // The server total is written even when contracts exist, so getAllDeductionAmount still
        // has it if the list arrives empty.
        dest.writeDouble(this.allDeductionAmount);
        dest.writeInt(this.cardRenewRule);
        dest.writeValue(this.defaultActivatedInDays);
        dest.writeValue(this.defaultMemberCardActivateMode);
        dest.writeByte(this.depositAsPerformance ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showStandardPrice ? (byte) 1 : (byte) 0);
        dest.writeString(this.centerSign);
        dest.writeParcelable(this.protocol, flags);
        dest.writeParcelable(this.trainingCardProtocol, flags);
        dest.writeByte(this.allowSkipSign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.appSignEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.qrSignEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requireTraineeSign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.setting ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them; one field out of place shifts
     * every later read and corrupts or breaks the rest.
     */
    protected PreCardMetadata(Parcel in) {
        this.member = in.readByte() != 0;
        this.traineeInfo = in.readParcelable(Trainee.class.getClassLoader());
        this.contract = in.readParcelable(MembershipCardMember.class.getClassLoader());
        this.contracts = in.createTypedArrayList(MembershipCardMember.CREATOR);
        this.combineId = (Long) in.readValue(Long.class.getClassLoader());
        // Created here because readList fills an existing list; after a round trip contractIds is
        // non-null but possibly empty, and getContractIds treats empty like null.
        this.contractIds = new ArrayList<Long>();
        in.readList(this.contractIds, Long.class.getClassLoader());
        this.cards = in.createTypedArrayList(MembershipCard.CREATOR);
        this.oldCard = in.readParcelable(MembershipCard.class.getClassLoader());
        this.traineeCard = in.readParcelable(TraineeCard.class.getClassLoader());
        this.centers = in.createTypedArrayList(Center.CREATOR);
        this.consultants = in.createTypedArrayList(CenterConsultant.CREATOR);
        this.deposits = in.createTypedArrayList(Deposit.CREATOR);
        this.allDeductionAmount = in.readDouble();
        this.cardRenewRule = in.readInt();
        this.defaultActivatedInDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.defaultMemberCardActivateMode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.depositAsPerformance = in.readByte() != 0;
        this.showStandardPrice = in.readByte() != 0;
        this.centerSign = in.readString();
        this.protocol = in.readParcelable(MembershipCardProtocol.class.getClassLoader());
        this.trainingCardProtocol = in.readParcelable(MembershipCardProtocol.class.getClassLoader());
        this.allowSkipSign = in.readByte() != 0;
        this.appSignEnable = in.readByte() != 0;
        this.qrSignEnable = in.readByte() != 0;
        this.requireTraineeSign = in.readByte() != 0;
        this.setting = in.readByte() != 0;
    }

    public static final Creator<PreCardMetadata> CREATOR = new Creator<PreCardMetadata>() {
        @Override
        public PreCardMetadata createFromParcel(Parcel source) {
            return new PreCardMetadata(source);
        }

        @Override
        public PreCardMetadata[] newArray(int size) {
            return new PreCardMetadata[size];
        }
    };
}

/*
 * Describes a discount package and moves it across Android Parcels, with a few display helpers on
 * top of the raw fields. The getters for price, discountPrice and title turn null into 0 or an
 * empty string. getSavePrice builds on the two price getters, so a missing price never throws
 * there. getRoles turns a comma-separated code string into readable role names joined by slashes.
 * writeToParcel, the Parcel constructor reached through CREATOR, and readFromParcel all walk the
 * same 23 fields in the same order, and the nested bizs list is parceled through
 * CenterDiscountPackageBiz.
 */
package com.tortelin.trainer.domain.discountPackage;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.enums.discountPackage.CenterTraineeRole;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CenterDiscountPackage implements Parcelable {
    private Long                          id;// long 主键
    private Long                          centerId;// long 机构id
    private String                        title;// string 标题
    /**
     * Starts at 1 only for objects built with the no-argument constructor. Unparceling overwrites
     * it with whatever was written, which may be null.
     */
    private Integer                       type = 1;// integer 类型，默认1
    private Integer                       status;// integer 状态
    private Long                          startTs;// long 发布时间
    private Long endTs;// long 下架时间
    private String                        pic;// string 图片地址
    private String                        bizIds;   //套餐关联业务id
    /**
     * Unlike the other fields this one is package-private, so classes in this package can reach it
     * without the getter. It is parceled as a typed list of CenterDiscountPackageBiz.
     */
    List<CenterDiscountPackageBiz>        bizs;// list Object
    private List<Long>                    bizIdList;// (long) 课程/卡/仪器/场地等id列表
    private String                        roles;// string 角色类型，多个角色用逗号分隔
    private Double                        price;// 门市价
    private String                        instruction;// string 摘要说明
    private Boolean                       enableShowOnline;// boolean
    private Integer                       limitBuy;// integer 每人限购数量
    private Integer                       sortNum;// integer 排序号
    private Integer                       total;// integer 发布数量
    private Integer                       buyTotal;// integer 购买数量
    private Double                        buyPriceTotal;// 购买金额(销售额)
    private Integer                       refundTotal;// integer 退款数量
    private Double                        refundPriceTotal;// 退款金额
    private Double                        discountPrice;// 优惠价格
    public Double getDiscountPrice() {
        // A missing discount price reads as 0, which getSavePrice relies on.
        return discountPrice==null?0:discountPrice;
    }


    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }
    public String getTitle() {
        // A null title becomes an empty string for display.
        return title==null?"":title;
    }


    /**
     * Fills an existing object with the same reads as the Parcel constructor, in the order
     * writeToParcel writes them.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        startTs = (Long) in.readValue(Long.class.getClassLoader());
        endTs = (Long) in.readValue(Long.class.getClassLoader());
        pic = in.readString();
        bizIds = in.readString();
        // createTypedArrayList rebuilds each item with CenterDiscountPackageBiz.CREATOR and
        // returns null when a null list was written.
        bizs = in.createTypedArrayList(CenterDiscountPackageBiz.CREATOR);
        // A fresh list is needed because readList fills a list it is given rather than creating
        // one, so after unparceling bizIdList is never null.
        bizIdList = new ArrayList<Long>();
        in.readList(bizIdList, Long.class.getClassLoader());
        roles = in.readString();
        price = (Double) in.readValue(Double.class.getClassLoader());
        instruction = in.readString();
        enableShowOnline = (Boolean) in.readValue(Boolean.class.getClassLoader());
        limitBuy = (Integer) in.readValue(Integer.class.getClassLoader());
        sortNum = (Integer) in.readValue(Integer.class.getClassLoader());
        total = (Integer) in.readValue(Integer.class.getClassLoader());
        buyTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        buyPriceTotal = (Double) in.readValue(Double.class.getClassLoader());
        refundTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        refundPriceTotal = (Double) in.readValue(Double.class.getClassLoader());
        discountPrice = (Double) in.readValue(Double.class.getClassLoader());
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Long> getBizIdList() {
        return bizIdList;
    }

    public String getBizIds() {
        return bizIds;
    }


    public CenterDiscountPackage() {
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setBizIdList(List<Long> bizIdList) {
        this.bizIdList = bizIdList;
    }
    public List<CenterDiscountPackageBiz> getBizs() {
        return bizs;
    }

    public Double getBuyPriceTotal() {
        return buyPriceTotal;
    }

    public Integer getBuyTotal() {
        return buyTotal;
    }

    public Long getCenterId() {
        return centerId;
    }

    public Boolean getEnableShowOnline() {
        return enableShowOnline;
    }


    public Long getEndTs() {
        return endTs;
    }

    public Long getId() {
        return id;
    }

    public String getInstruction() {
        // An empty or null instruction is shown as a fixed placeholder text instead.
        return TextUtils.isEmpty(instruction)?"暂无内容":instruction;
    }

    public Integer getLimitBuy() {
        return limitBuy;
    }

    public String getPic() {
        return pic;
    }

    public Double getPrice() {
        // A missing price reads as 0, so getSavePrice can subtract without a null check.
        return price==null?0:price;
    }

    public Double getRefundPriceTotal() {
        return refundPriceTotal;
    }

    public Integer getRefundTotal() {
        return refundTotal;
    }

    public String getRoles() {
        // With no roles set, a fixed placeholder text is returned instead of an empty string.
        if(TextUtils.isEmpty(roles))return "不限";
        // Example: roles "1,3" splits into "1" and "3". Each part is parsed and mapped through
        // CenterTraineeRole.getEnum to its description, giving "desc1/desc3". A part that is not a
        // plain integer, such as " 3" with a space, makes Integer.parseInt throw
        // NumberFormatException.
        String [] split = roles.split(",");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            builder.append(CenterTraineeRole.getEnum(Integer.parseInt(split[i])).getDesc());
            // The slash goes only between parts, so nothing follows the last name.
            if(i!=split.length-1){
                builder.append("/");
            }
        }
        return builder.toString();
    }

    public Double getSavePrice(){
        // Both getters map null to 0. Price 120 with discount 90 passes 30 to Utils.getDecimal,
        // while price 120 with no discount set passes the full 120.
        return Utils.getDecimal(2,getPrice()-getDiscountPrice());
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public Long getStartTs() {
        return startTs;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getType() {
        return type;
    }

    public void setBizIds(String bizIds) {
        this.bizIds = bizIds;
    }

    public void setBizs(List<CenterDiscountPackageBiz> bizs) {
        this.bizs = bizs;
    }

    public void setBuyPriceTotal(Double buyPriceTotal) {
        this.buyPriceTotal = buyPriceTotal;
    }

    public void setBuyTotal(Integer buyTotal) {
        this.buyTotal = buyTotal;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setEnableShowOnline(Boolean enableShowOnline) {
        this.enableShowOnline = enableShowOnline;
    }

    public void setEndTs(Long endTs) {
        this.endTs = endTs;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setLimitBuy(Integer limitBuy) {
        this.limitBuy = limitBuy;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRefundPriceTotal(Double refundPriceTotal) {
        this.refundPriceTotal = refundPriceTotal;
    }

    public void setRefundTotal(Integer refundTotal) {
        this.refundTotal = refundTotal;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public void setStartTs(Long startTs) {
        this.startTs = startTs;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the Parcel layout. The constructor and readFromParcel must read the
        // same fields in the same order, or later values land in the wrong fields.
        dest.writeValue(id);
        dest.writeValue(centerId);
        dest.writeString(title);
        dest.writeValue(type);
        dest.writeValue(status);
        dest.writeValue(startTs);
        dest.writeValue(endTs);
        dest.writeString(pic);
        dest.writeString(bizIds);
        // Each element is written with CenterDiscountPackageBiz.writeToParcel and read back
        // through its CREATOR.
        dest.writeTypedList(bizs);
        // writeList stores each Long with writeValue, and readList reads them back with the Long
        // class loader.
        dest.writeList(bizIdList);
        dest.writeString(roles);
        dest.writeValue(price);
        dest.writeString(instruction);
        dest.writeValue(enableShowOnline);
        dest.writeValue(limitBuy);
        dest.writeValue(sortNum);
        dest.writeValue(total);
        dest.writeValue(buyTotal);
        dest.writeValue(buyPriceTotal);
        dest.writeValue(refundTotal);
        dest.writeValue(refundPriceTotal);
        dest.writeValue(discountPrice);
    }

    /**
     * Used by CREATOR. It repeats readFromParcel step for step, so a field change has to be made
     * in both places and in writeToParcel.
     */
    protected CenterDiscountPackage(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        startTs = (Long) in.readValue(Long.class.getClassLoader());
        endTs = (Long) in.readValue(Long.class.getClassLoader());
        pic = in.readString();
        bizIds = in.readString();
        bizs = in.createTypedArrayList(CenterDiscountPackageBiz.CREATOR);
        bizIdList = new ArrayList<Long>();
        in.readList(bizIdList, Long.class.getClassLoader());
        roles = in.readString();
        price = (Double) in.readValue(Double.class.getClassLoader());
        instruction = in.readString();
        enableShowOnline = (Boolean) in.readValue(Boolean.class.getClassLoader());
        limitBuy = (Integer) in.readValue(Integer.class.getClassLoader());
        sortNum = (Integer) in.readValue(Integer.class.getClassLoader());
        total = (Integer) in.readValue(Integer.class.getClassLoader());
        buyTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        buyPriceTotal = (Double) in.readValue(Double.class.getClassLoader());
        refundTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        refundPriceTotal = (Double) in.readValue(Double.class.getClassLoader());
        discountPrice = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild packages from a Parcel and to size arrays of them.
     */
    public static final Creator<CenterDiscountPackage> CREATOR = new Creator<CenterDiscountPackage>() {
        @Override
        public CenterDiscountPackage createFromParcel(Parcel source) {
            return new CenterDiscountPackage(source);
        }

        @Override
        public CenterDiscountPackage[] newArray(int size) {
            return new CenterDiscountPackage[size];
        }
    };
}

/*
 * Kinds of card sale coded 11 to 15. toString gives the Chinese label, and getType resolves a
 * boxed code to a constant.
 */
package com.tortelin.trainer.enums;

public enum CardSaleType {
    NewCard(11, "新卡"),
    OldCard(12, "续卡"),
    TransferCard(13, "转卡"),
    UpgradeCard(14, "升级卡"),
    WithdrawCard(15, "退卡");

    private int value;
    private String desc;

    private CardSaleType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }


    /**
     * Null input returns null, but a non-null unmatched code such as 20 returns OldCard. The ==
     * comparison unboxes type to int.
     */
    public static CardSaleType getType(Integer type) {
        if (type == null) {
            return null;
        }
        for(CardSaleType item: CardSaleType.values()){
            if (item.value() == type) {
                return item;
            }
        }
        return CardSaleType.OldCard;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }
}

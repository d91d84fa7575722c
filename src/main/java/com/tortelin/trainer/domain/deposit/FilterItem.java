/*
 * Pairs a display title with a CardMemberSearch and an int filterParentType; a plain holder, not
 * Parcelable, with one empty constructor and one that sets all three.
 */
package com.tortelin.trainer.domain.deposit;

public class FilterItem {
    String title;
    CardMemberSearch cardMemberSearch;
    /**
     * A primitive, so it is 0 after the no-argument constructor.
     */
    int filterParentType;

    public FilterItem() {
    }

    public CardMemberSearch getCardMemberSearch() {
        return cardMemberSearch;
    }

    public int getFilterParentType() {
        return filterParentType;
    }

    public String getTitle() {
        return title;
    }

    public void setCardMemberSearch(CardMemberSearch cardMemberSearch) {
        this.cardMemberSearch = cardMemberSearch;
    }

    public void setFilterParentType(int filterParentType) {
        this.filterParentType = filterParentType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FilterItem(String title, CardMemberSearch cardMemberSearch, int filterParentType) {
        this.title = title;
        this.cardMemberSearch = cardMemberSearch;
        this.filterParentType = filterParentType;
    }
}

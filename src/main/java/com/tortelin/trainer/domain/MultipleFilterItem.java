/*
 * Describes one row of a multi-type filter list. It implements the adapter library's
 * MultiItemEntity so the adapter can choose a layout from getItemType. It carries a filter type, a
 * BaseSearchCondition, the selectable strings and up to two hint texts. Each constructor fixes the
 * item type, and there is no setter for it, so an instance's layout choice never changes.
 */
package com.tortelin.trainer.domain;

import com.tortelin.trainer.domain.newSearchCondition.BaseSearchCondition;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//用来展示选择列表中的数据集合的bean类
public class MultipleFilterItem  implements MultiItemEntity{

    /**
     * Kept apart from itemType: this one has a setter and can change after construction, while
     * itemType cannot.
     */
    private int  filterType;

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    private int itemType;
    private BaseSearchCondition search;
    private List<String> selectStrs;
    /**
     * Package-private, so other classes in this package can read or write them directly. They stay
     * null unless the five- or six-argument constructor or a setter fills them.
     */
    String hint1;
    String hint2;

    public BaseSearchCondition getSearch() {
        return search;
    }

    public void setSearch(BaseSearchCondition search) {
        this.search = search;
    }

    public String getHint1() {
        return hint1;
    }

    public void setHint1(String hint1) {
        this.hint1 = hint1;
    }

    public String getHint2() {
        return hint2;
    }

    public void setHint2(String hint2) {
        this.hint2 = hint2;
    }

    /**
     * The shortest of three overlapping constructors leaves both hints null. The five-argument
     * form sets only hint1, and the six-argument form sets both.
     */
    public MultipleFilterItem(int itemType, int filterType, BaseSearchCondition search, List<String> selectStrs) {
        this.itemType = itemType;
        this.filterType = filterType;
        this.search = search;
        this.selectStrs = selectStrs;
    }
    public MultipleFilterItem(int itemType, int filterType, BaseSearchCondition search, List<String> selectStrs, String hint) {
        this.itemType = itemType;
        this.filterType = filterType;
        this.search = search;
        this.selectStrs = selectStrs;
        this.hint1=hint;
    }
    public MultipleFilterItem(int itemType, int filterType, BaseSearchCondition search, List<String> selectStrs, String hint1, String hint2) {
        this.itemType = itemType;
        this.filterType = filterType;
        this.search = search;
        this.selectStrs = selectStrs;
        this.hint1=hint1;
        this.hint2=hint2;
    }

    /**
     * Returns the value given at construction. The multi-type adapter reads this to pick the view
     * type for the row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns the same list reference the constructor or setter stored, so changes made through it
     * are seen by this item.
     */
    public List<String> getSelectStrs() {
        return selectStrs;
    }

    public void setSelectStrs(List<String> selectStrs) {
        this.selectStrs = selectStrs;
    }
}

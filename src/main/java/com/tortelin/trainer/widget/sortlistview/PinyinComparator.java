/*
 * Orders trainees by the first character of their pinyin name only, so names that share a first
 * letter compare as equal; "@" sorts before every other initial and "#" after all of them.
 */
package com.tortelin.trainer.widget.sortlistview;

import com.tortelin.trainer.domain.LightTrainee;

import java.util.Comparator;

/**                     
 * @ClassName: PinyinComparator   
 * @Description: 根据汉语拼音首字母进行排序 
 */
public class PinyinComparator implements Comparator<LightTrainee> {

    public int compare(LightTrainee o1, LightTrainee o2) {
        // Every name must have at least one character, because substring(0, 1) throws on an empty
        // string.
        if (o1.getNamePinyin().substring(0, 1).equals(o2.getNamePinyin().substring(0, 1))) {
            return 0;
        } else if ((o1.getNamePinyin().substring(0, 1).equals("@") || o2.getNamePinyin().substring(0, 1).equals("#"))) {
            return -1;
        } else if ((o1.getNamePinyin().substring(0, 1).equals("#") || o2.getNamePinyin().substring(0, 1).equals("@"))) {
            return 1;
        } else {
            return o1.getNamePinyin().substring(0, 1).compareTo(o2.getNamePinyin().substring(0, 1));
        }
    }

}

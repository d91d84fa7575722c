/*
 * Orders course alternate entries by creation date, oldest first.
 */
package com.tortelin.trainer.utils;

import com.tortelin.trainer.domain.groupCourse.CourseAlternateVO;
import com.tortelin.trainer.frame.utils.DateUtils;

import java.util.Comparator;

public class AlternateComparator implements Comparator<CourseAlternateVO> {
    @Override
    public int compare(CourseAlternateVO o1, CourseAlternateVO o2) {
        // Both dates are parsed at minute precision, so two entries created within the same minute
        // compare as equal and keep no defined order between them.
        long t1 = DateUtils.str2Timestamp(o1.getCreateDate(),"yyyy-MM-dd HH:mm");
        long t2 = DateUtils.str2Timestamp(o2.getCreateDate(),"yyyy-MM-dd HH:mm");
        if(t1 > t2){
            return 1;
        }else if(t1 == t2){
            return 0;
        }else{
            return -1;
        }
    }
}

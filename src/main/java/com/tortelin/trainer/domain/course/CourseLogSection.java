/*
 * A section row for a grouped list: one constructor makes a header with its title, and the other
 * makes an item wrapping a CourseLog.
 */
package com.tortelin.trainer.domain.course;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseLogSection  extends SectionEntity<CourseLog>{

    public CourseLogSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseLogSection(CourseLog courseLog) {
        super(courseLog);
    }
}

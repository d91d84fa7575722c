/*
 * Holds a list of CourseImgAdd items; the constructor and setter keep the caller's own list
 * reference and the getter returns it, so later edits to that list show through.
 */
package com.tortelin.trainer.event.homework;

import com.tortelin.trainer.domain.CourseImgAdd;

import java.util.List;

/**
 * 选择作业素材
 *
 */

public class SelectMaterialEvent {
    List<CourseImgAdd> courseImgAdds;

    public SelectMaterialEvent(List<CourseImgAdd> courseImgAdds) {
        this.courseImgAdds = courseImgAdds;
    }

    public List<CourseImgAdd> getCourseImgAdds() {
        return courseImgAdds;
    }

    public void setCourseImgAdds(List<CourseImgAdd> courseImgAdds) {
        this.courseImgAdds = courseImgAdds;
    }
}

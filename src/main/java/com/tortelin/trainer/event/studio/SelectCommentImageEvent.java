/*
 * Holds a list of CourseImgAdd items; the list reference passed to the constructor or setter is
 * kept as is and returned by the getter, so outside edits show through.
 */
package com.tortelin.trainer.event.studio;

import com.tortelin.trainer.domain.CourseImgAdd;

import java.util.List;

/**
 * 选择反馈图片
 *
 */

public class SelectCommentImageEvent {
    List<CourseImgAdd> courseImgAdds;

    public SelectCommentImageEvent(List<CourseImgAdd> courseImgAdds) {
        this.courseImgAdds = courseImgAdds;
    }

    public List<CourseImgAdd> getCourseImgAdds() {
        return courseImgAdds;
    }

    public void setCourseImgAdds(List<CourseImgAdd> courseImgAdds) {
        this.courseImgAdds = courseImgAdds;
    }
}

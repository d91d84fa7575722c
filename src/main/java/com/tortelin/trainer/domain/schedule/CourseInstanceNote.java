/*
 * Holds a note text and a comma-separated images string, and exposes the images as a cleaned list.
 */
package com.tortelin.trainer.domain.schedule;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseInstanceNote {
    private String note;
    private String images;

    /**
     * Builds a new list on each call: it splits on commas, trims each piece and drops blank ones,
     * so " a.jpg, ,b.jpg " gives [a.jpg, b.jpg]. Null or empty input gives an empty list.
     */
    public List<String> getImageList() {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(images)) {
            return list;
        }
        String[] ss = images.split(",");
        for (String s : ss) {
            String s1 = s.trim();
            if (!TextUtils.isEmpty(s1)) {
                list.add(s1);
            }
        }
        return list;
    }

    public String getImages() {
        return images;
    }

    public String getNote() {
        // A null note is returned as "".
        return note == null ? "" : note;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

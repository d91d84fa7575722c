// Stand-in for MediaPicker (vn.tungdx.mediapicker), an outside media picker: an activity that picks
// nothing. It finishes at once with RESULT_CANCELED; getMediaItemSelected reads the items a result
// intent carries (none here).
package vn.tungdx.mediapicker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

public class MediaPickerActivity extends Activity {

    public static final String EXTRA_MEDIA_OPTIONS = "extra_media_options";
    public static final String EXTRA_MEDIA_SELECTED = "extra_media_selected";

    public static void open(Activity activity, int requestCode, MediaOptions options) {
        Intent intent = new Intent(activity, MediaPickerActivity.class);
        intent.putExtra(EXTRA_MEDIA_OPTIONS, options);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked items in a result intent, or null if it carries none. */
    public static List<MediaItem> getMediaItemSelected(Intent data) {
        if (data == null) {
            return null;
        }
        ArrayList<MediaItem> items = data.getParcelableArrayListExtra(EXTRA_MEDIA_SELECTED);
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

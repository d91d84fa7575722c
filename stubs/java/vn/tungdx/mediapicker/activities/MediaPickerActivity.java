// Replacement for MediaPicker (vn.tungdx.mediapicker): picks through the system's picker
// (ACTION_GET_CONTENT for the options' type) and returns what was picked as MediaItems in
// EXTRA_MEDIA_SELECTED; getMediaItemSelected reads them from the result intent.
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

    private static final int REQUEST_PICK = 1;

    private MediaOptions options;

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
        return data.getParcelableArrayListExtra(EXTRA_MEDIA_SELECTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = getIntent().getParcelableExtra(EXTRA_MEDIA_OPTIONS);
        if (savedInstanceState == null) {
            // Asks the system's content picker for one file of the options' type. The library
            // shows its own screens for picking photos and videos instead.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(options.canSelectVideo() ? "video/*" : "image/*"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            ArrayList<MediaItem> items = new ArrayList<>();
            // Always returns a single item, and its type comes from the options rather than from
            // the file that was picked. The library can return several items when multiple
            // selection is allowed.
            items.add(new MediaItem(options.canSelectVideo() ? MediaItem.VIDEO : MediaItem.PHOTO, data.getData()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_MEDIA_SELECTED, items));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

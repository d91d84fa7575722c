/*
 * Shows a pager of image URLs, one ImageDetailFragment per URL, titled with the 1-based page
 * number and the total. Callers pass a 1-based start position; initData drops blank URLs, turns
 * the position into a clamped 0-based index, and finishes at once if no URL is left. The title
 * bar's right button either downloads the current image and hands the file to
 * PhotoUtils.insertImage, or, when deletion is allowed, posts a DeleteImageEvent and removes the
 * page. The adapter and both listeners share the urls list, so every removal must be followed by
 * notifyDataSetChanged.
 */
package com.tortelin.trainer.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.R;
import com.tortelin.trainer.event.DeleteImageEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.ui.fragment.ImageDetailFragment;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.HackyViewPager;
import com.tortelin.trainer.widget.TitleBar;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ImagePagerActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_TRAINEE_NAME = "trainee_name";
    public static final String EXTRA_CAN_DELETE = "canDelete";

    /**
     * Read from the intent; it picks delete mode or download mode for the title bar's right
     * button.
     */
    private boolean canDelete = false;

    @BindView(id = R.id.pager)
    private HackyViewPager mPager;
    /**
     * Holds the 1-based start position from the intent, then the 0-based index of each page that
     * gets selected.
     */
    private int pagerPosition;
    @BindView(id = R.id.titleBar)
    private TitleBar titleBar;
    private ArrayList<String> urls;
    private String name;

    /**
     * Null, empty and whitespace-only strings all count as having no text.
     */
    private static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * Clamps an index into the list's range; with three URLs, 5 gives 2 and -1 gives 0, and a null
     * or empty list gives 0.
     */
    private static int normalizeCurrentItem(int currentItem, List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return 0;
        }
        if (currentItem < 0) {
            return 0;
        }
        return Math.min(currentItem, urls.size() - 1);
    }

    /**
     * Returns null instead of throwing for a missing list or an out-of-range index, so the click
     * handlers treat both as no image.
     */
    private static String resolveCurrentImageUrl(ArrayList<String> urls, int currentItem) {
        if (urls == null || urls.isEmpty()) {
            return null;
        }
        if (currentItem < 0 || currentItem >= urls.size()) {
            return null;
        }
        return urls.get(currentItem);
    }

    /**
     * Returns a new list, empty for null input, that keeps the non-blank URLs in order; the
     * activity edits this list, not the caller's.
     */
    private static ArrayList<String> sanitizeImageUrls(ArrayList<String> urls) {
        ArrayList<String> sanitizedUrls = new ArrayList<>();
        if (urls == null) {
            return sanitizedUrls;
        }

        for (String url : urls) {
            if (hasText(url)) {
                sanitizedUrls.add(url);
            }
        }
        return sanitizedUrls;
    }

    /**
     * Expects a 1-based position; the name given here is passed to PhotoUtils.insertImage when the
     * image is downloaded.
     */
    public static void startActivity(Activity activity, ArrayList<String> urls, int pagerPosition, String name) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, urls);
        intent.putExtra(EXTRA_IMAGE_INDEX, pagerPosition);
        intent.putExtra(EXTRA_IMAGE_TRAINEE_NAME, name);
        ((BaseActivity) activity).showActivity(activity, intent);
    }

    /**
     * This overload stores no name, so getStringExtra yields null and a later download passes null
     * as the name.
     */
    public static void startActivity(Activity activity, ArrayList<String> urls, int pagerPosition, boolean canDelete) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, urls);
        intent.putExtra(EXTRA_IMAGE_INDEX, pagerPosition);
        intent.putExtra(EXTRA_CAN_DELETE, canDelete);
        ((BaseActivity) activity).showActivity(activity, intent);
    }

    /**
     * Wraps a single URL and passes position 1, the first page under the 1-based convention.
     */
    public static void startActivity(Activity aty, String url, boolean canDelete) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        startActivity(aty, urls, 1, canDelete);
    }

    View.OnClickListener backOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    View.OnClickListener downloadOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Uses the pager's current page rather than pagerPosition, so the URL matches the
            // image on screen.
            final String imageUrl = resolveCurrentImageUrl(urls, mPager.getCurrentItem());
            // With no usable URL the screen just closes.
            if (!hasText(imageUrl)) {
                finish();
                return;
            }
            final Dialog dialog = UIHelper.create().baseDialog3(aty, R.layout.dialog_progress, true);
            final ColorfulRingProgressView crpv = dialog.findViewById(R.id.crpv);
            // Every download is saved under the same fixed file name in the TortelinTrainer/img
            // save directory.
            OkHttpUtils
                    .get()
                    .url(imageUrl)
                    .build()
                    .execute(new FileCallBack(FileUtils.getSavePath("TortelinTrainer/img"), "菠菜教练二维码") {
                        @Override
                        public void inProgress(float progress, long total) {
                            // Scales the progress fraction to the ring's percentage, so 0.42 shows
                            // as 42.
                            crpv.setPercent(progress * 100);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // The dialog is cancelled only while the activity is still alive and
                            // the dialog is showing.
                            if (aty != null && !aty.isFinishing()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.cancel();
                                }
                            }
                            ViewInject.toastError(e.getMessage());
                        }

                        @Override
                        public void onResponse(File response) {
                            crpv.setPercent(100);
                            ViewInject.toast(getString(R.string.save_success));
                            // The trainee name goes in as both text arguments and is null when the
                            // screen was opened through a canDelete overload.
                            PhotoUtils.insertImage(aty.getContentResolver(), response.getPath(), name, name);
                            if (aty != null && !aty.isFinishing()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.cancel();
                                }
                            }
                        }
                    });
        }
    };

    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int currentItem = mPager.getCurrentItem();
            final String imageUrl = resolveCurrentImageUrl(urls, currentItem);
            if (!hasText(imageUrl)) {
                aty.finish();
                return;
            }

            // The event carries the index and URL from before the removal, so subscribers get
            // positions as the pager showed them.
            EventBus.getDefault().post(new DeleteImageEvent(currentItem, imageUrl));

            // Deleting the last remaining image closes the screen instead of leaving an empty
            // pager.
            if (urls.size() <= 1) {
                aty.finish();
                return;
            }

            // With pages [a, b, c] and index 2, c is removed and the target becomes min(2, 1) = 1,
            // which shows b.
            urls.remove(currentItem);
            // Needed after changing urls so the adapter's count matches; because getItemPosition
            // returns POSITION_NONE, every page fragment is rebuilt.
            mAdapter.notifyDataSetChanged();
            int targetItem = Math.min(currentItem, urls.size() - 1);
            // false skips the scroll animation; updateTitle is called directly because keeping the
            // same index does not fire onPageSelected.
            mPager.setCurrentItem(targetItem, false);
            updateTitle(targetItem);
        }
    };

    private ImagePagerAdapter mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.image_detail_pager);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Delete mode gets an icon button, and otherwise the right side shows download text.
        if (canDelete) {
            titleBar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
            titleBar.setRightBackground(R.mipmap.delete_white);
            titleBar.setRightListener(deleteOnClickListener);
        } else {
            titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT);
            titleBar.setRightText(R.string.download_2);
            titleBar.setRightListener(downloadOnClickListener);
        }
        titleBar.setLeftListener(backOnClickListener);
    }

    @Override
    public void initData() {
        super.initData();
        // With no extra this defaults to 0, which becomes -1 after the 1-based shift and is
        // clamped to the first page.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        urls = sanitizeImageUrls(getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS));
        name = getIntent().getStringExtra(EXTRA_IMAGE_TRAINEE_NAME);
        canDelete = getIntent().getBooleanExtra(EXTRA_CAN_DELETE, false);
        // Finishing here happens before the adapter is made, so mAdapter stays null when no URL
        // survives.
        if (urls.isEmpty()) {
            finish();
            return;
        }
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        // Turns the 1-based position into an index: 1 gives page 0, and 4 with two URLs clamps to
        // 1.
        int currentItem = normalizeCurrentItem(pagerPosition - 1, urls);
        updateTitle(currentItem);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title in step with swipes; pagerPosition is 0-based from here on.
                updateTitle(position);
                pagerPosition = position;
            }

        });
        // The title was set beforehand because selecting page 0 on a new pager fires no
        // onPageSelected.
        mPager.setCurrentItem(currentItem);
    }

    private void updateTitle(int currentItem) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // Shows a 1-based number, so index 0 of three URLs passes 1 and 3 to the
        // viewpager_indicator format.
        String title = getString(R.string.viewpager_indicator,
                normalizeCurrentItem(currentItem, urls) + 1, urls.size());
        titleBar.setTitle(title.toString());
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reads the shared list on each call, so a removal shows once notifyDataSetChanged
            // runs.
            return urls == null ? 0 : urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(urls.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // 返回POSITION_NONE，使notifyDataSetChanged后重建fragment
            return POSITION_NONE;
        }

    }

}

/*
 * Shows one training action for creating, editing or read-only viewing, chosen by the bundle flags
 * that the getNewInstance launchers put. initData reads those flags and picks the model: a fresh
 * action whose id the server assigns, or the parcel passed in. initWidget builds the toolbar, the
 * upload dialog and the fields from that model. widgetClick opens dialogs that write into
 * actionDetails and its matching labels. Picked or recorded video goes through mHandler message 2
 * to uploadVideo, which reports progress with message 3 and redraws with message 1. Save and
 * delete send the model to ServerApiManager and tell other screens through EventBus.
 */
package com.tortelin.trainer.ui.worktop.template;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tortelin.base.aliyun.UploadCallBack;
import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.ActionDetails;
import com.tortelin.trainer.event.ActionListCollectionEvent2;
import com.tortelin.trainer.event.ActionListDeleteEvent;
import com.tortelin.trainer.event.ActionListRefreshEvent;
import com.tortelin.trainer.event.AddActionEvent2;
import com.tortelin.trainer.event.RecordVideoEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.manager.VideoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ShowImageActivity;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.CustomToolBar;
import com.tortelin.trainer.widget.sortlistview.Cn2Spell;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

public class ActionCustomActivity extends BaseActivity {

    /**
     * This launcher puts neither isCustomized nor actionDetail, so initData falls back to
     * isCustomized true. With isEdit false, initData then asks the server for a new action id.
     */
    public static void getNewInstance(Activity activity, boolean isEdit, String[] types, long[] typeIds) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putStringArray("types", types);
        bundle.putLongArray("typeIds", typeIds);
        ((BaseActivity) activity).showActivity(activity, ActionCustomActivity.class, bundle);
    }

    /**
     * Adds isFromSelectAction, which makes a successful save post AddActionEvent2 with the model
     * instead of setting needRefresh.
     */
    public static void getNewInstance(Activity activity, boolean isEdit, boolean isFromSelectAction, String[] types, long[] typeIds) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putBoolean("isFromSelectAction", isFromSelectAction);
        bundle.putStringArray("types", types);
        bundle.putLongArray("typeIds", typeIds);
        ((BaseActivity) activity).showActivity(activity, ActionCustomActivity.class, bundle);
    }

    /**
     * This is the only launcher that passes the model and isCustomized. Passing isCustomized false
     * opens the screen read-only: initData hides save and delete, and widgetClick turns away most
     * edits.
     */
    public static void getNewInstance(Activity activity, boolean isEdit, boolean isCustomized, ActionDetails actionDetails, String[] types, long[] typeIds) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putBoolean("isCustomized", isCustomized);
        bundle.putParcelable("actionDetail", actionDetails);
        bundle.putStringArray("types", types);
        bundle.putLongArray("typeIds", typeIds);
        ((BaseActivity) activity).showActivity(activity, ActionCustomActivity.class, bundle);
    }

    @BindView(id = R.id.titleBar)
    private CustomToolBar titlebar;

    @BindView(id = R.id.mr_save)
    private MaterialRippleLayout mr_save;
    @BindView(id = R.id.mr_delete)
    private MaterialRippleLayout mr_delete;

    @BindView(id = R.id.iv_arrow)
    private ImageView iv_arrow;
    @BindView(id = R.id.ll_set_action)
    private LinearLayout ll_set_action;
    @BindView(click = true, id = R.id.rl_arrow)
    private RelativeLayout rl_arrow;

    @BindView(id = R.id.tv_name)
    private TextView tv_name;
    @BindView(id = R.id.tv_type)
    private TextView tv_type;
    @BindView(id = R.id.tv_group)
    private TextView tv_group;
    @BindView(id = R.id.tv_action_number)
    private TextView tv_action_number;
    @BindView(id = R.id.tv_apparatus_weight)
    private TextView tv_apparatus_weight;
    @BindView(id = R.id.tv_action_point)
    private TextView tv_action_point;
    @BindView(id = R.id.tv_slot)
    private TextView tv_slot;
    @BindView(id = R.id.tv_heart_rate)
    private TextView tv_heart_rate;

    @BindView(id = R.id.tv_unit)
    private TextView tv_unit;
    @BindView(id = R.id.tv_weight_unit)
    private TextView tv_weight_unit;

    /**
     * Views marked click = true here are the ids that widgetClick switches on.
     */
    @BindView(click = true, id = R.id.rl_name)
    private RelativeLayout rl_name;
    @BindView(click = true, id = R.id.rl_type)
    private RelativeLayout rl_type;
    @BindView(click = true, id = R.id.rl_group)
    private RelativeLayout rl_group;
    @BindView(click = true, id = R.id.rl_action_number)
    private RelativeLayout rl_action_number;
    @BindView(click = true, id = R.id.rl_slot)
    private RelativeLayout rl_slot;
    @BindView(click = true, id = R.id.rl_apparatus_weight)
    private RelativeLayout rl_apparatus_weight;
    @BindView(click = true, id = R.id.rl_action_point)
    private RelativeLayout rl_action_point;
    @BindView(click = true, id = R.id.rl_heart_rate)
    private RelativeLayout rl_heart_rate;


    @BindView(click = true, id = R.id.iv_add_image)
    private ImageView iv_add_image;
    @BindView(click = true, id = R.id.iv_delete_image)
    private ImageView iv_delete_image;
    @BindView(click = true, id = R.id.iv_image)
    private ImageView iv_image;
    @BindView(click = true, id = R.id.rl_add_picture)
    private RelativeLayout rl_add_picture;
    @BindView(click = true, id = R.id.rl_add_video)
    private RelativeLayout rl_add_video;

    @BindView(click = true, id = R.id.iv_add_video)
    private ImageView iv_add_video;
    @BindView(click = true, id = R.id.iv_play_video)
    private ImageView iv_play_video;
    @BindView(click = true, id = R.id.iv_delete_video)
    private ImageView iv_delete_video;

    @BindView(click = true, id = R.id.btn_save)
    private Button btn_save;

    @BindView(click = true, id = R.id.btn_delete)
    private Button btn_delete;

    @BindView(click = true, id = R.id.rl_peer_time)
    private RelativeLayout rl_peer_time;
    @BindView(id = R.id.tv_peer_time)
    private TextView tv_peer_time;

    @BindView(click = true, id = R.id.rl_unit)
    private RelativeLayout rl_unit;

    @BindView(click = true, id = R.id.rl_weight_unit)
    private RelativeLayout rl_weight_unit;

    private static final int REQUEST_PHOTO = 100;
    /**
     * REQUEST_MEDIA is shared by the camera intent in takeVideo and the media picker, so both
     * results come back through the same branch of onActivityResult.
     */
    private static final int REQUEST_MEDIA = 200;
    /**
     * Holds the last picker result read in onActivityResult.
     */
    private List<MediaItem> mMediaSelectedList;

    private String uploadFilePath = "<upload_file_path>";
    private String bucketVideoName = "demo-videos";
    private String bucketImageName = "demo-video-screetshots";
    /**
     * uploadVideo overwrites this with the object key it uploads to. The upload callback then
     * copies it into actionDetails on success.
     */
    private String uploadVideoObject = "sampleObject";
    private String uploadImageObject = "sampleObject";
    /**
     * Set by uploadFinish to the uploaded image key. initPictureUI and the iv_image click prefer
     * it over the model's URL when it is non-empty.
     */
    private String imgUrl;
    private String img_header = "https://demo-video-screetshots.oss.example/";
    /**
     * Starts as a built empty action, so a new action has a model to edit before the server id
     * arrives. In edit and read-only modes initData replaces it with the parcel.
     */
    private ActionDetails actionDetails = new ActionDetails.Builder("").build();
    /**
     * Tile edge in pixels, recomputed in initWidget.
     */
    private int imageSize = 200;
    private boolean isEdit = false;
    /**
     * Defaults to true so the two launchers that omit the flag open an editable custom action.
     */
    private boolean isCustomized = true;
    private boolean isFromSelectAction = false;
    private String[] types = null;
    private long[] typeIds = null;
    private Dialog dialog;
    private ColorfulRingProgressView crpv;
    private TextView tv_title;
    private String[] videoSelect = new String[]{"拍摄视频", "选择视频"};
    /**
     * Order matters: the rl_unit handler maps index 0, 1 and 2 to fixed units, counts and
     * seconds-per-unit values.
     */
    private String[] group_unit = new String[]{"次", "秒", "分"};
    /**
     * The chosen text itself is stored as the model's weight unit.
     */
    private String[] weight_unit = new String[]{"千克", "磅", "级"};

    /**
     * Upload percentage, 0 to 100. The upload progress callback writes it, and handling message 3
     * reads it.
     */
    private int progress = 0;
    private boolean isFirstLoading = true;
    /**
     * Set only by a successful save not opened from action selection. onDestroy then posts
     * ActionListRefreshEvent.
     */
    private boolean needRefresh = false;
    /**
     * Either a local file path or a path resolved from the object key. Empty means initVideoUI has
     * to resolve it through VideoManager before it can draw a thumbnail.
     */
    private String videoPath;

    /**
     * A 300 ms linear rotation. showSetAction and hideSetAction use it to turn the arrow between 0
     * and 180 degrees.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(com.github.aakira.expandablelayout.Utils.createInterpolator(com.github.aakira.expandablelayout.Utils.LINEAR_INTERPOLATOR));
        return animator;
    }

    private void takeVideo() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The capture intent starts only if some app can handle it; otherwise the call does
        // nothing. The extras limit recording to 20 seconds at quality 1, the high setting.
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(takeVideoIntent, REQUEST_MEDIA);
        }
    }

    @Subscribe
    public void onEvent(RecordVideoEvent event) {
        videoPath = event.getPath();
        mHandler.sendEmptyMessage(2);
    }

    // 0: refresh picture, 1: refresh video, 2: start video upload, 3: upload progress
    android.os.Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    initPictureUI();
                    break;
                case 1:
                    initVideoUI();
                    break;
                case 2:
                    uploadVideo();
                    break;
                case 3:
                    // Several progress messages may be queued. Each one shows whatever value
                    // progress holds when it is handled, not the value at send time.
                    crpv.setPercent(progress);
                    KJLoger.debug("progress:" + progress);
                    break;
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        // Registers this.aty. onDestroy unregisters the same object, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this.aty);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            isEdit = bundle.getBoolean("isEdit");
            // The defaults apply when a launcher omits a flag: isCustomized true and
            // isFromSelectAction false.
            isCustomized = bundle.getBoolean("isCustomized", true);
            isFromSelectAction = bundle.getBoolean("isFromSelectAction", false);
            types = bundle.getStringArray("types");
            typeIds = bundle.getLongArray("typeIds");
            if (isCustomized) {
                if (!isEdit) {
                    // The id comes back asynchronously. uploadVideo, video file naming, sharing
                    // and saving all read actionDetails.getId(), so they depend on this reply
                    // having arrived.
                    getActionDetailId();
                    // A new action has nothing on the server to delete yet, so the delete button
                    // is hidden.
                    mr_delete.setVisibility(View.GONE);
                } else {
                    actionDetails = bundle.getParcelable("actionDetail");
                }
            } else {
                actionDetails = bundle.getParcelable("actionDetail");
                // Read-only mode hides both server actions, which leaves only viewing, playing and
                // the panel arrow.
                mr_save.setVisibility(View.GONE);
                mr_delete.setVisibility(View.GONE);
            }
        }
        // The add-image and add-video handlers set permissionCallBack before calling
        // requestCamera, so their picker step runs through that callback. This call comes without
        // one.
        requestCamera();
    }

    private void hideSetAction() {
        // Turns the arrow back to 0 degrees as the settings panel collapses.
        createRotateAnimator(iv_arrow, 180f, 0f).start();
        ll_set_action.setVisibility(View.GONE);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Paints the star from the model's collection flag. invalidateOptionsMenu in initUI and
        // after a collection toggle makes this run again, so the icon follows the flag.
        if (actionDetails != null && actionDetails.getCollection()) {
            menu.findItem(R.id.action_collection).setIcon(R.mipmap.star_yellow);
        } else {
            menu.findItem(R.id.action_collection).setIcon(R.mipmap.star);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    private void showSetAction() {
        createRotateAnimator(iv_arrow, 0f, 180f).start();
        ll_set_action.setVisibility(View.VISIBLE);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Built once here and reused by every uploadVideo call. crpv and tv_title are found inside
        // it now, so the progress messages can update them later.
        dialog = UIHelper.create().baseDialog3(aty, R.layout.dialog_progress, false);
        crpv = (ColorfulRingProgressView) dialog.findViewById(R.id.crpv);
        tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.upload_video));

        setSupportActionBar(titlebar.getToolbar());
        if (isCustomized) {
            titlebar.setTitle(R.string.custom_action);
        } else {
            titlebar.setTitle("动作详情");
        }

        titlebar.setLeftIcon(R.mipmap.back);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titlebar.setMenu(R.menu.custom_action_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_share:

                        // Shares by the model's id, which a new action only has once
                        // getActionDetailId has returned.
                        ShareActionActivity.getNewInstance(aty, actionDetails.getId());

                        break;
                    case R.id.action_collection:
                        if(NoDoubleClickUtils.isDoubleClick()){
                            return false;
                        }
                        if (actionDetails == null) {
                            return false;
                        }
                        // The request runs in the background. The flag, toast, menu icon and
                        // posted event are updated only once the server confirms the change.
                        addOrRemoveCollect(actionDetails.getId());
                        break;
                }
                return false;
            }
        });
        // Two tiles across the screen minus 60 dp. Example: a 1080 px wide screen at density 3
        // gives 60 dp = 180 px, so (1080 - 180) / 2 = 450 px per tile.
        imageSize = (DensityUtils.getScreenW(aty) - DensityUtils.dip2px(aty, 60)) / 2;
        // Fills the text fields before the picture and video tiles. All three read the model set
        // in initData.
        initUI();
        initPictureUI();
        initVideoUI();
        isFirstLoading = false;

        // Runs on every layout pass and is never removed. It forces both tiles to imageSize height
        // and assumes the parent is a LinearLayout, or the cast throws. Once the tiles have that
        // height it sets nothing, as each set asks for another layout pass.
        rl_add_picture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_add_picture.getLayoutParams();
                if (params.height == imageSize) {
                    return;
                }
                params.height = imageSize;
                rl_add_picture.setLayoutParams(params);
                rl_add_video.setLayoutParams(params);
            }
        });

        // When editing, the settings panel opens at once with the arrow already turned.
        if (isEdit) {
            showSetAction();
        }
    }

    private void addOrRemoveCollect(Long actionId) {
        // A null id happens for a new action whose id request has not yet returned. Nothing is
        // sent in that case.
        if (actionId == null) {
            return;
        }
        ServerApiManager.getInstance().addOrRemoveActionCollect(aty, actionId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The server call toggles collection, so on success the local flag is flipped to
                // match rather than read back from the reply.
                actionDetails.setCollection(!actionDetails.getCollection());
                if (actionDetails.getCollection()) {
                    ViewInject.toast("收藏成功");
                } else {
                    ViewInject.toast("已取消收藏");
                }

                invalidateOptionsMenu();
                // Other lists get the new state with the id so they can update their star for this
                // action.
                EventBus.getDefault().post(new ActionListCollectionEvent2(actionDetails.getCollection(), actionDetails.getId()));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same menu resource that initWidget passes to titlebar.setMenu.
        // onPrepareOptionsMenu then looks up action_collection in it.
        getMenuInflater().inflate(R.menu.custom_action_menu, menu);
        return true;
    }

    private void initUI() {
        // Skips drawing when the model is null, which happens if an edit or read-only launch
        // carried no actionDetail parcel.
        if (actionDetails == null) {
            return;
        }
        tv_name.setText(actionDetails.getName());
        tv_type.setText(getActionTypeName());
        // Numbers are shown with fixed suffixes. For example group 4 shows as "4组" and heart rate
        // 120 as "120次/分".
        tv_group.setText(actionDetails.getGroup() + "组");
        tv_action_number.setText(actionDetails.getNumber() + "");
        tv_slot.setText(actionDetails.getSlot() + "秒");
        tv_apparatus_weight.setText("" + actionDetails.getWeight());
        tv_action_point.setText(actionDetails.getDesc());

        tv_weight_unit.setText(actionDetails.getWeightUnit());
        tv_heart_rate.setText(actionDetails.getHeartRate() + "次/分");
        tv_unit.setText(actionDetails.getUnit());
        // The unit decides whether the seconds-per-unit row shows: action_unit_1 and action_unit_3
        // hide it. Any other unit shows it with the stored value, e.g. 3.0 shows as "3.0".
        if (actionDetails.getUnit().equals(getString(R.string.action_unit_1))) {
            rl_peer_time.setVisibility(View.GONE);
        } else if (actionDetails.getUnit().equals(getString(R.string.action_unit_3))) {
            rl_peer_time.setVisibility(View.GONE);
        } else {
            tv_peer_time.setText(actionDetails.getUnitSecondsRelation() + "");
            rl_peer_time.setVisibility(View.VISIBLE);
        }
        invalidateOptionsMenu();
    }

    private String getActionTypeName() {
        // Searches types and typeIds as parallel arrays, so the two must have the same order and
        // length. For example typeIds {5, 9} with types {"A", "B"} and model type 9 returns "B",
        // and no match returns "". The result names the video files and object keys through
        // Cn2Spell.getPinYin.
        for (int i = 0; i < typeIds.length; i++) {
            if (typeIds[i] == actionDetails.getType()) {
                return types[i];
            }
        }
        return "";
    }

    private void initPictureUI() {
        if (actionDetails == null) {
            return;
        }
        // An empty image URL shows the grey add tile. Otherwise the image is shown at imageSize by
        // imageSize, with the delete button.
        if (StringUtils.isEmpty(actionDetails.getImageURL())) {
            iv_add_image.setImageResource(R.mipmap.icon_add_grey);
            iv_add_image.setVisibility(View.VISIBLE);
            iv_delete_image.setVisibility(View.GONE);
            iv_image.setVisibility(View.GONE);
        } else {
            iv_image.setVisibility(View.VISIBLE);
            iv_delete_image.setVisibility(View.VISIBLE);
            iv_add_image.setVisibility(View.GONE);

            String imagePath;
            // Prefers imgUrl, the key from the latest upload, over the model's URL. After
            // uploadFinish both hold the same key.
            if (StringUtils.isEmpty(imgUrl)) {
                imagePath = actionDetails.getImageURL();
            } else {
                imagePath = imgUrl;
            }
            Utils.showImage(aty, imagePath, iv_image, imageSize, imageSize);
        }
    }

    private void initVideoUI() {
        if (actionDetails == null) {
            return;
        }
        // An empty object key shows the add tile. A set key shows the play and delete buttons and
        // a thumbnail in place of the add icon.
        if (StringUtils.isEmpty(actionDetails.getObjectKey())) {
            iv_add_video.setImageResource(R.mipmap.icon_add_grey);
            iv_delete_video.setVisibility(View.GONE);
            iv_play_video.setVisibility(View.GONE);
        } else {
            iv_delete_video.setVisibility(View.VISIBLE);
            iv_play_video.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(videoPath)) {
                // With no known path, the object key is resolved through VideoManager. videoPath
                // and the thumbnail are set only when that request succeeds.
                VideoManager.getVideoPath(aty, actionDetails.getObjectKey(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        videoPath = t;
                        iv_delete_video.setVisibility(View.VISIBLE);
                        // Clears the grey add icon before the thumbnail bitmap is set in its
                        // place.
                        iv_add_video.setImageResource(android.R.color.transparent);
                        iv_add_video.setImageBitmap(PhotoUtils.getVideoThumbnail(videoPath));
                    }
                });
            } else {
                iv_add_video.setImageResource(android.R.color.transparent);
                iv_add_video.setImageBitmap(PhotoUtils.getVideoThumbnail(videoPath));
                iv_delete_video.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both camera and picker results use REQUEST_MEDIA. Every other request code goes to
        // dealPickPhoto, whose upload result comes back through uploadFinish below.
        if (requestCode == REQUEST_MEDIA) {
            if (resultCode == RESULT_OK) {
                mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                if (mMediaSelectedList != null) {
                    for (MediaItem mediaItem : mMediaSelectedList) {
                        // Each selected item is resolved to a file path and copied into the app's
                        // video folder. The copy is named trainerId_typePinyin_actionId.mp4, e.g.
                        // trainer 7 and action 42 give "7_p_42.mp4" for pinyin p.
                        videoPath = PhotoUtils.getRealPathFromURI(aty, mediaItem.getUriOrigin());
                        String saveFileName = UserInfoManager.getInstance().getTrainer().getId() + "_" + Cn2Spell.getPinYin(getActionTypeName()) + "_" + actionDetails.getId() + ".mp4";
                        FileUtils.copyFile(new File(videoPath), new File(FileUtils.getSavePath("DemoTrainer/video") + "/" + saveFileName));
                        // Starts the upload from mHandler. uploadVideo reads videoPath when the
                        // message is handled.
                        mHandler.sendEmptyMessage(2);
                    }

                }
            }
        } else {
            dealPickPhoto(requestCode, resultCode, data, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a successful save outside action selection sets needRefresh. Cancelled or read-only
        // visits post nothing.
        if (needRefresh) {
            EventBus.getDefault().post(new ActionListRefreshEvent());
        }
        EventBus.getDefault().unregister(this.aty);
    }

    private void uploadVideo() {
        // Logs and gives up when there is no model, before the dialog is shown.
        if (actionDetails == null) {
            KJLoger.debug("actionDetails null");
            return;
        }
        dialog.show();
        progress = 0;
        // The object key is trainerId/typePinyin/actionId.mp4. For example trainer 7, pinyin p and
        // action 42 give "7/p/42.mp4", stored in bucketVideoName.
        String objectKey = UserInfoManager.getInstance().getTrainer().getId() + "/" + Cn2Spell.getPinYin(getActionTypeName()) + "/" + actionDetails.getId() + ".mp4";
        uploadVideoObject = objectKey;
        Utils.uploadFileToAliyun(bucketVideoName, videoPath, objectKey,
                new UploadCallBack() {

                    @Override
                    public void progress(long currentSize, long totalSize) {
                        super.progress(currentSize, totalSize);
                        // Example: 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25. A zero
                        // totalSize makes the double division NaN or Infinity, and the int cast
                        // turns these into 0 or Integer.MAX_VALUE.
                        progress = (int) ((double) currentSize / (double) totalSize * 100);
                        mHandler.sendEmptyMessage(3);
                    }

                    @Override
                    public void finish(String url) {
                        super.finish(url);
                        if(aty==null){
                            return;
                        }
                        if (dialog != null && dialog.isShowing()) {
                            dialog.cancel();
                        }
                        // An empty URL counts as failure and leaves the model unchanged. On
                        // success the model stores the object key, not the URL, and message 1
                        // redraws the video tile.
                        if (StringUtils.isEmpty(url)) {
                            ViewInject.toastError("视频上传错误");
                        } else {
                            actionDetails.setObjectKey(uploadVideoObject);
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                });
    }

    @Override
    public void uploadFinish(String objKey) {
        super.uploadFinish(objKey);
        actionDetails.setImageURL(objKey);
        imgUrl = objKey;
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_action_custom);
    }

    @Override
    public void widgetClick(final View v) {
        super.widgetClick(v);
        if (!isCustomized && v.getId() != R.id.iv_play_video && v.getId() != R.id.rl_video && v.getId() != R.id.btn_cancel && v.getId() != R.id.rl_arrow) {
            ViewInject.toastError("不可编辑非自定义动作");
            return;
        }
        switch (v.getId()) {
            case R.id.iv_delete_video:
                // Clears the video only in the local model and path. The server sees the change
                // when btn_save sends the model.
                actionDetails.setObjectKey("");
                videoPath = "";
                initVideoUI();
                break;
            case R.id.iv_play_video:
                if (actionDetails == null) {
                    break;
                }
                // A known path plays directly. Otherwise the object key is passed with the second
                // argument true.
                if (!StringUtils.isEmpty(videoPath)) {
                    VideoPlayActivity.getNewInstance(aty, videoPath, false, false);
                } else {
                    VideoPlayActivity.getNewInstance(aty, actionDetails.getObjectKey(), true, false);
                }
                break;
            case R.id.rl_arrow:
                if (ll_set_action.getVisibility() == View.VISIBLE) {
                    hideSetAction();
                } else {
                    showSetAction();
                }
                break;
            case R.id.rl_add_video:
            case R.id.iv_add_video:
                if (actionDetails == null) {
                    return;
                }
                // Adding is blocked while a video key exists, so the current video must be deleted
                // first.
                if (!StringUtils.isEmpty(actionDetails.getObjectKey())) {
                    return;
                }
                permissionCallBack = new CallBack() {

                    @Override
                    public void finish(String msg) {
                        super.finish(msg);
                        // The picker offers videos only, capped at 30000 ms, i.e. 30 seconds.
                        MediaOptions options = new MediaOptions.Builder()
                                .selectVideo()
                                .setMaxVideoDuration(30000)
                                .build();
                        MediaPickerActivity.open(aty, REQUEST_MEDIA, options);
                    }
                };
                requestCamera();

                break;

            case R.id.iv_delete_image:
                // Only the model URL is cleared. initPictureUI checks that first, so the tile
                // returns to the add state even though imgUrl still holds the old key.
                actionDetails.setImageURL("");
                initPictureUI();
                break;
            case R.id.rl_add_picture:
            case R.id.iv_add_image:
                // Picking is only offered when no image is set.
                if (actionDetails != null && StringUtils.isEmpty(actionDetails.getImageURL())) {
                    permissionCallBack = new CallBack() {

                        @Override
                        public void finish(String msg) {
                            super.finish(msg);
                            pickPhoto(0);
                        }
                    };
                    requestCamera();
                }
                break;
            case R.id.iv_image:
                // Shows the latest uploaded key if there is one, else the model's URL.
                ShowImageActivity.getNewInstance(aty, StringUtils.isEmpty(imgUrl) ? actionDetails.getImageURL() : imgUrl);
                break;

            case R.id.btn_save:
                updateActionDetail();
                break;

            case R.id.btn_delete:
                // Deletion goes to the server only after the hint dialog confirms.
                UIHelper.create().getHintDialog(aty, "确定删除该动作?", new CallBack() {
                    @Override
                    public void finish(String msg) {
                        super.finish(msg);
                        deleteActionDetail();
                    }
                });
                break;
            case R.id.rl_name:
                UIHelper.create().getInputDialog(aty, tv_name.getText().toString(), getString(R.string.name_2), getString(R.string.workout_name_hint), false, new CallBack() {
                    @Override
                    public void finish(String msg) {
                        // Empty input is ignored, so the name cannot be cleared from this dialog.
                        // updateActionDetail refuses to save an empty name.
                        if (StringUtils.isEmpty(msg)) {
                            return;
                        }
                        tv_name.setText(msg);
                        actionDetails.setName(msg);
                    }
                });
                break;
            case R.id.rl_action_point:
                UIHelper.create().getInputDialog(aty, tv_action_point.getText().toString(), getString(R.string.action_intro), getString(R.string.action_intro_hint), false, new CallBack() {
                    @Override
                    public void finish(String msg) {
                        if (StringUtils.isEmpty(msg)) {
                            return;
                        }
                        tv_action_point.setText(msg);
                        actionDetails.setDesc(msg);
                    }
                });
                break;
            case R.id.rl_apparatus_weight:
                UIHelper.create().getInputDialog(aty, String.valueOf(actionDetails.getWeight()), getString(R.string.apparatus_weight), getString(R.string.apparatus_weight), new CallBack() {
                    @Override
                    public void finish(String msg) {
                        super.finish(msg);
                        double weight = ActionInputParser.parseApparatusWeight(msg);
                        // Values of 1000 or more are rejected with a toast, and nothing is stored.
                        if (weight >= 1000) {
                            ViewInject.toastError(getString(R.string.overweight));
                            return;
                        }
                        // The label shows the typed text as entered. When the input is empty it
                        // shows the parsed value's text instead.
                        tv_apparatus_weight.setText(StringUtils.isEmpty(msg) ? String.valueOf(weight) : msg);
                        actionDetails.setWeight(weight);
                    }
                });
                break;
            case R.id.rl_heart_rate:
                UIHelper.create().getInputDialog(aty, String.valueOf(actionDetails.getHeartRate()), getString(R.string.heart_rate), getString(R.string.heart_rate), new CallBack() {
                    @Override
                    public void finish(String msg) {
                        super.finish(msg);
                        // Empty input stores 0. Decimal input is truncated: "72.5" stores 72.
                        int heart = StringUtils.isEmpty(msg) ? 0 : (int) Double.parseDouble(msg);
                        tv_heart_rate.setText(heart + "次/分");
                        actionDetails.setHeartRate(heart);
                    }
                });
                break;
            case R.id.rl_slot:
                UIHelper.create().getInputDialog(aty, String.valueOf(actionDetails.getSlot()), getString(R.string.peer_time), getString(R.string.peer_time), new CallBack() {
                    @Override
                    public void finish(String msg) {
                        super.finish(msg);
                        if (StringUtils.isEmpty(msg)) {
                            return;
                        }
                        // Decimal input is cut down, e.g. "12.9" stores 12. Text that is not a
                        // number makes Double.parseDouble throw NumberFormatException.
                        int time = (int) Double.parseDouble(msg);
                        tv_slot.setText(time + "秒");
                        actionDetails.setSlot(time);
                    }
                });
                break;
            case R.id.rl_action_number:
                // The dialog title follows the unit: action_unit_1 asks for seconds, action_unit_3
                // for minutes, and any other unit asks for a count.
                String title;
                if (actionDetails.getUnit().equals(getString(R.string.action_unit_1))) {
                    title = getString(R.string.action_number_time_sec);
                } else if (actionDetails.getUnit().equals(getString(R.string.action_unit_3))) {
                    title = getString(R.string.action_number_time_min);
                } else {
                    title = getString(R.string.action_number);
                }
                UIHelper.create().getInputDialog(aty, String.valueOf(actionDetails.getNumber()), title, title, new CallBack() {
                    @Override
                    public void finish(String msg) {
                        super.finish(msg);
                        if (StringUtils.isEmpty(msg)) {
                            return;
                        }

                        // Decimal input is cut down the same way, so "10.7" stores 10.
                        int number = (int) Double.parseDouble(msg);

                        tv_action_number.setText("" + number);
                        actionDetails.setNumber(number);
                    }
                });
                break;
            case R.id.rl_type:
                UIHelper.create().getItemDialog(types, aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        // The picked position indexes types for the label and typeIds for the
                        // model, so the two arrays must stay in the same order.
                        tv_type.setText(types[position]);
                        actionDetails.setType(typeIds[position]);
                    }
                });
                break;
            case R.id.rl_group:
                UIHelper.create().getInputDialog(aty, String.valueOf(actionDetails.getGroup()), getString(R.string.default_group), getString(R.string.default_group), new CallBack() {
                    @Override
                    public void finish(String msg) {
                        super.finish(msg);
                        if (StringUtils.isEmpty(msg)) {
                            return;
                        }
                        int group = (int) Double.parseDouble(msg);
                        tv_group.setText(group + "组");
                        actionDetails.setGroup(group);
                    }
                });
                break;
            case R.id.rl_unit:
                UIHelper.create().getItemDialog(group_unit, aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        tv_unit.setText(group_unit[position]);
                        // Each position resets the unit, count and seconds-per-unit value:
                        // position 0 sets action_unit_2, count 3 and 3 seconds; position 1 sets
                        // action_unit_1, count 12 and 1; position 2 sets action_unit_3, count 10
                        // and 60.
                        if (position == 0) {
                            // This label is written before the new value is stored. The initUI
                            // call below then redraws it from the model, so for position 0 it ends
                            // up showing "3.0".
                            tv_peer_time.setText(actionDetails.getUnitSecondsRelation() + "");
                            rl_peer_time.setVisibility(View.VISIBLE);
                            actionDetails.setUnitSecondsRelation(3D);
                            actionDetails.setNumber(3);
                            actionDetails.setUnit(getString(R.string.action_unit_2));
                        } else if (position == 1) {
                            rl_peer_time.setVisibility(View.GONE);
                            actionDetails.setUnitSecondsRelation(1D);
                            actionDetails.setNumber(12);
                            actionDetails.setUnit(getString(R.string.action_unit_1));
                        } else {
                            rl_peer_time.setVisibility(View.GONE);
                            actionDetails.setUnitSecondsRelation(60D);
                            actionDetails.setNumber(10);
                            actionDetails.setUnit(getString(R.string.action_unit_3));
                        }

                        // Redraws every field from the model, which also refreshes the count label
                        // after the reset.
                        initUI();
                    }
                });
                break;
            case R.id.rl_peer_time:
                UIHelper.create().getInputDialog(aty, String.valueOf(actionDetails.getUnitSecondsRelation()), getString(R.string.peer_time), getString(R.string.peer_time), new CallBack() {
                    @Override
                    public void finish(String msg) {
                        super.finish(msg);
                        if (StringUtils.isEmpty(msg)) {
                            return;
                        }
                        // The value is stored as a whole number of seconds, e.g. "2.5" stores 2.0.
                        int time = (int) Double.parseDouble(msg);
                        tv_peer_time.setText(time + "秒");
                        actionDetails.setUnitSecondsRelation((double) time);
                    }
                });
                break;
            case R.id.rl_weight_unit:
                UIHelper.create().getItemDialog(weight_unit, aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        tv_weight_unit.setText(weight_unit[position]);
                        actionDetails.setWeightUnit(weight_unit[position]);
                        // Redraws every field from the model after the unit changes.
                        initUI();
                    }
                });
                break;
        }
    }

    private void deleteActionDetail() {
        // On failure the screen stays open with the error shown. On success other lists get the
        // deleted id before the screen closes.
        ServerApiManager.getInstance().deleteActionDetail(aty, actionDetails.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast(ActionCustomActivity.this.getString(R.string.successful_delete_custom_action));
                EventBus.getDefault().post(new ActionListDeleteEvent(actionDetails.getId()));
                finish();
            }
        });
    }

    private void getActionDetailId() {
        // Asks the server to create an action and takes the returned text as its id. A reply that
        // is not numeric makes Long.parseLong throw.
        ServerApiManager.getInstance().addNewActionDetail(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                actionDetails.setId(Long.parseLong(t));
            }
        });
    }

    public void updateActionDetail() {
        // A name is required before anything is sent. The whole model goes to the server in one
        // request.
        if (actionDetails == null) {
            return;
        }
        if (StringUtils.isEmpty(actionDetails.getName())) {
            ViewInject.toastError("请输入动作名字");
            return;
        }
        ServerApiManager.getInstance().updateActionDetail(aty, actionDetails, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isEdit) {
                    ViewInject.toast(getString(R.string.successful_edit));
                } else {
                    ViewInject.toast(ActionCustomActivity.this.getString(R.string.successful_add_custom_action));
                }

                // When opened from action selection, the saved model is handed back through
                // AddActionEvent2. Otherwise needRefresh makes onDestroy post a list refresh.
                if (isFromSelectAction) {
                    EventBus.getDefault().post(new AddActionEvent2(actionDetails));
                } else {
                    needRefresh = true;
                }

                finish();
            }
        });
    }

}

/*
 * Base class for the app's activities. On creation it registers itself on KJActivityStack, sets
 * the root view, binds annotated views and runs the init hooks, one of them on a background thread
 * whose end is posted back to threadDataInited through a Handler; lifecycle callbacks record
 * activityState. It also provides navigation helpers, progress and upload dialogs, and
 * runtime-permission helpers built on PermissionsDispatcher, which report success through
 * permissionCallBack. Photos go from pickPhoto, through dealPickPhoto and getUri, then to optional
 * compression and upload, ending in uploadFinish. The fields imageUri, photoFile, compressFile and
 * progressDialog carry state between these calls, so pickPhoto must run before a camera result
 * reaches dealPickPhoto.
 */
package com.tortelin.trainer.frame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tortelin.base.aliyun.UploadCallBack;
import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.frame.ui.AnnotateUtil;
import com.tortelin.trainer.frame.ui.I_BroadcastReg;
import com.tortelin.trainer.frame.ui.I_KJActivity;
import com.tortelin.trainer.frame.ui.I_SkipActivity;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.FileUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.service.MyMqttService;
import com.tortelin.trainer.ui.StartActivity;
import com.tortelin.trainer.utils.CompressBitmapUtils;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.SEND_SMS;
import static android.Manifest.permission.SYSTEM_ALERT_WINDOW;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;

/**
 * Activity基类，封装了KJ框架Activity处理类；
 * 集合FragmentActivity多碎片管理
 */
@RuntimePermissions
public abstract class BaseActivity extends SupportActivity implements
        View.OnClickListener, I_BroadcastReg, I_KJActivity, I_SkipActivity {



    /**
     * Message "what" code that KJActivityHandle treats as "background init finished"; every other
     * code is ignored.
     */
    public final static int WHICH_MSG = 225808;
    /**
     * Created during construction, which Android performs on the main thread, so this Handler
     * delivers to the main looper and onSuccess runs on the UI thread.
     */
    private KJActivityHandle threadHandle = new KJActivityHandle(this);
    //压缩文件
    public File compressFile;
    /**
     * Permission groups below are paired with RC_* request codes in the 110–117 range, one code
     * per group.
     */
    public static final String[] ALL_PERMISSION = {
            WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE,READ_PHONE_STATE,SYSTEM_ALERT_WINDOW
    };
    public final static int RC_ALL_PERM = 110;//获取所有权限包括读取照片

    public static final String[] CALENDAR_PERMISSION = {
            READ_CALENDAR,WRITE_CALENDAR
    };
    public final static int RC_CALENDAR_PERM = 111;//获取日历

    public static final String[] CAMERA_PERMISSION = {
            CAMERA,Manifest.permission.RECORD_AUDIO
    };
    public final static int RC_CAMERA_PERM = 112;//拍照权限

    public static final String[] SEND_SMS_PERMISSION = {SEND_SMS};
    public final static int RC_SEND_SMS_PERM = 113;//发送短信

    public static final String[] CALL_PHONE_PERMISSION = {CALL_PHONE};
    public final static int RC_CALL_PHONE_PERM = 114; //电话权限

    public static final String[] READ_CONTACTS_PERMISSION = {READ_CONTACTS};
    public final static int RC_READ_CONTACTS_PERM = 115;//获取通讯录权限

    public static final String[] READ_PHONE_STATE_PERMISSION = {READ_PHONE_STATE};
    public final static int RC_READ_PHONE_STATE_PERM = 116;//获取读取手机状态权限

    public static final String[] WRITE_SETTINGS_PERMISSION = {WRITE_SETTINGS};
    public final static int RC_SETTING_PERM = 117;//获取修改手机设置权限

    public RingProgressBar ringProgressBar;
    public CallBack permissionCallBack;
    public TextView tvUploadHint;
    public ProgressDialog progressDialog;
    /**
     * Assigned at the end of initializer(), which onCreate calls, so onTouchEvent can use it only
     * after onCreate.
     */
    InputMethodManager manager;
    //Activity当前运行状态（销毁、停止、创建）
    public int activityState = 0;
    /**
     * Camera output file used below Android Q; getUri reads it back when the camera result
     * arrives.
     */
    public File photoFile;
    /**
     * MediaStore row created for camera output on Android Q and later; getUri returns this field
     * for camera results because the result Intent is not read.
     */
    public Uri imageUri;
    /**
     * Same object as this, set in onCreate; helpers use it as the Context for dialogs, uploads and
     * runOnUiThread.
     */
    public Activity aty;
    boolean isRequest = false;
    public Dialog uploadProgressDialog;

    //初始化ui
    @Override
    public void initWidget() {
    }

    @Override
    public void initData() {
    }

    //耗时初始化
    @Override
    public void initDataFromThread() {
        // Subclasses that override this must call super, because the handler calls
        // callback.onSuccess() and would hit a null callback otherwise.
        callback = new ThreadDataCallBack() {
            @Override
            public void onSuccess() {
                threadDataInited();
            }
        };
    }

    @SuppressLint("HandlerLeak")
    private static class KJActivityHandle extends Handler {
        /**
         * Soft reference so a queued message does not keep a destroyed activity reachable; a
         * cleared reference makes the message a no-op.
         */
        private final SoftReference<BaseActivity> mOuterInstance;

        KJActivityHandle(BaseActivity inst) {
            mOuterInstance = new SoftReference<>(inst);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHICH_MSG:
                    // get() is called twice, so the reference can be cleared between the check and
                    // the call.
                    if (mOuterInstance.get() != null)
                        mOuterInstance.get().callback.onSuccess();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private ThreadDataCallBack callback;

    private interface ThreadDataCallBack {
        void onSuccess();
    }

    /**
     * Runs initDataFromThread on a new thread while initData and initWidget run at the same time
     * on the main thread, so the background work must not touch views; threadDataInited is where
     * its results can reach the UI.
     */
    private void initializer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initDataFromThread();
                // handleMessage runs threadDataInited only for WHICH_MSG.
                threadHandle.sendEmptyMessage(WHICH_MSG);
            }
        }).start();
        // initData runs before initWidget, so widget setup can rely on data prepared there.
        initData();
        initWidget();

        manager= (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);//初始化输入法管理器
    }

    /**
     * 线程数据加载完毕后，处理函数
     */
    protected void threadDataInited() {
    }

    @Override
    public void onClick(View v) {
        // Any view bound with bindView(id, true) routes its clicks here, so subclasses handle all
        // clicks in widgetClick.
        widgetClick(v);
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 绑定控件id 并OnClickListener
     *
     * @param res
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T bindView(int res, boolean isClick) {
        // The id must exist in the current layout when isClick is true; a null view would throw on
        // setOnClickListener.
        T t = (T) findViewById(res);
        if (isClick)
            t.setOnClickListener(this);
        return t;
    }

    /**
     * 绑定控件id
     *
     * @param res_id
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T bindView(int res_id) {
        return (T) findViewById(res_id);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        aty = this;
        // Registers this activity on the stack that topActivity() reads and that onDestroy removes
        // it from.
        KJActivityStack.create().addActivity(this);
        KJLoger.state(getClass().getName(), "---------onCreat ");
        // setRootView must run before AnnotateUtil.initBindView, because annotated fields are
        // looked up in the inflated layout.
        setRootView();
        AnnotateUtil.initBindView(this);
        // Runs after view binding so initData and initWidget can use bound fields.
        initializer();
        registerBroadcast();
    }

    @Override
    public void registerBroadcast() {

    }

    @Override
    public void unRegisterBroadcast() {

    }

    @Override
    protected void onDestroy() {
        // Broadcast receivers are removed before super.onDestroy, mirroring registerBroadcast at
        // the end of onCreate.
        unRegisterBroadcast();
        activityState = 0;
        KJLoger.state(getClass().getName(), "---------onDestroy ");
        super.onDestroy();
        // Removed from the stack after super.onDestroy, so topActivity() may still return this
        // activity during teardown.
        KJActivityStack.create().finishActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityState = 1;
        KJLoger.state(getClass().getName(), "---------onPause ");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher runs the matching @NeedsPermission method when all requested
        // permissions are granted.
        BaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        try {
            // Only the first permission of the request is inspected. No rationale and still denied
            // means the system will not ask again, so the user is sent to the app settings. An
            // empty array throws and is swallowed by the catch below.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])){
                if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_DENIED){
                    // The message is chosen by substring of the permission name; for example a
                    // request for {CAMERA, RECORD_AUDIO} has first name
                    // "android.permission.CAMERA" and gets the camera message.
                    if (permissions[0].contains("CALENDAR")){
                        goToSetting("请授予日历权限");
                    }else if (permissions[0].contains("CONTACTS")){
                        goToSetting("请授予通讯录权限");
                    }else if (permissions[0].contains("CAMERA")){
                        goToSetting("请授予相机权限");
                    }else {
                        goToSetting("请授予相关权限");
                    }
                }
            }
        }catch (Exception e){}
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        KJLoger.state(getClass().getName(), "---------onRestart ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityState = 3;
        KJLoger.state(getClass().getName(), "---------onResume ");
        if (StringUtils.isEmpty("TortelinTrainer/video")){
            KJLoger.debug("recycle");
            Intent intent = new Intent(getApplicationContext(), StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        KJLoger.state(getClass().getName(), "---------onStart ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityState = 2;
        KJLoger.state(getClass().getName(), "---------onStop ");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击空白处时隐藏软键盘
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Activity.onTouchEvent is only called for touches no view consumed, so this hides the
            // keyboard on taps on empty space.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),

                        InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void showActivity(Activity aty, Class<?> cls) {
        // Only this overload is guarded; a second call inside the double-click window starts
        // nothing.
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        Intent intent = new Intent();
        intent.setClass(aty, cls);
        aty.startActivity(intent);
    }

    /**
     * Shows the toast first, then opens the system app-details screen through the application
     * context.
     */
    public void goToSetting(final String msg){
        ViewInject.longToast(msg);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens the app details settings screen for package "com.tortelin.trainer", and the toast
        // tells the user what to enable.
        intent.setData(Uri.fromParts("package", "com.tortelin.trainer",null));
        AppContext.mCtx.startActivity(intent);

    }
    /**
     * intent传值，比如 Serializable
     */
    @Override
    public void showActivity(Activity aty, Class<?> cls, Bundle extras) {
        Intent intent = new Intent();
        intent.putExtras(extras);
        intent.setClass(aty, cls);
        aty.startActivity(intent);
    }

    @Override
    public void showActivity(Activity aty, Intent intent) {
        aty.startActivity(intent);
    }

    @Override
    public void skipActivity(Activity aty, Class<?> cls) {
        // Each skipActivity starts the target and then finishes aty, so the caller leaves the back
        // stack.
        showActivity(aty, new Intent(aty, cls));
        aty.finish();
    }

    @Override
    public void skipActivity(Activity aty, Intent intent) {
        showActivity(aty, intent);
        aty.finish();
    }

    @Override
    public void skipActivity(Activity aty, Class<?> cls, Bundle extras) {
        showActivity(aty, cls, extras);
        aty.finish();
    }


    public void showProgressDialog(){
        try {
            // The dialog is built on aty; exceptions, for example after the window is gone, are
            // swallowed and progressDialog keeps its old value.
            progressDialog = ViewInject.getprogress(aty, getString(R.string.network_waiting_hint), true);
        }catch (Exception e){}
    }
    public void dialogDismiss(){
        try {
            if (progressDialog!=null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }catch (Exception e){}
    }

    /**
     * progress is cast to int for the ring bar. The hint text is posted to the UI thread, so it
     * may appear after later progress updates. Both steps are skipped once uploadDialogDismiss has
     * nulled the views.
     */
    public void setUploadProgress(long progress, final String hint){
        if (ringProgressBar!=null){
            ringProgressBar.setProgress((int) progress);
        }
        try {
            if (tvUploadHint!=null){
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvUploadHint.setText(hint);
                    }
                });
            }
        }catch (Exception e){}
    }

    public void showUploadProgressDialog(){
        try {
            // A dialog that is already showing is reused, so repeated calls do not stack dialogs.
            if (uploadProgressDialog==null || !uploadProgressDialog.isShowing()) {
                // The dialog is attached to the top activity of the stack, which may differ from
                // this activity, with a size of 120dp converted to pixels.
                uploadProgressDialog = UIHelper.create().baseDialog4
                        (KJActivityStack.create().topActivity(), R.layout.dialog_progress_2,
                                DensityUtils.dip2px(AppContext.mCtx, 120));
                // View references are cached so setUploadProgress can update them without looking
                // them up again.
                ringProgressBar =  uploadProgressDialog.findViewById(R.id.progress_bar);
                tvUploadHint = uploadProgressDialog.findViewById(R.id.tv_hint);
            }
        }catch (Exception e){}
    }

    public void uploadDialogDismiss(){
        try {
            if (uploadProgressDialog!=null && uploadProgressDialog.isShowing()) {
                // Dismiss is skipped while aty is finishing; in that case the view references are
                // kept too.
                if (aty!=null && !aty.isFinishing()){
                    ringProgressBar = null;
                    tvUploadHint = null;
                    uploadProgressDialog.dismiss();
                }
            }
        }catch (Exception e){}
    }
    public void startMqttService(){
        MyMqttService.startService(aty);
    }
    public void stopMqttService(){
        MyMqttService.stopService(aty);
    }

    public void requestReadContact(){
        if (ContextCompat.checkSelfPermission(this,READ_CONTACTS)== PackageManager.PERMISSION_GRANTED){
            if (permissionCallBack!=null){
                permissionCallBack.finish("");
            }
        }else {
            UIHelper.create().getHintDialog(aty, "为了能获取对应联系人，我们需要获取相关权限来访问您的通讯录。这些权限将允许我们获取联系人信息。请问您是否愿意授权这些权限？", new CallBack(){
                @Override
                public void finish(String keyWord) {
                    super.finish(keyWord);
                    BaseActivityPermissionsDispatcher.requestReadContactPermissionWithPermissionCheck(BaseActivity.this);
                }
            });
        }
    }

    public void requestManageFile() {
        // On Android R and later, broad file access is the "all files" special access, granted in
        // a settings screen rather than through a runtime dialog, so the callback is not invoked
        // on this path when access is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                // Request code 10001 identifies the return from the all-files settings screen.
                startActivityForResult(intent, 10001);
            } else {
                // 已拥有管理所有文件的权限，直接执行文件操作
                if (permissionCallBack!=null){
                    permissionCallBack.finish("");
                }
            }
        } else {
            //调用方法获取sd卡权限
            BaseActivityPermissionsDispatcher.requestManageFilePermissionWithPermissionCheck(BaseActivity.this);
        }
    }
    /**
     * 底部弹窗选择文件
     */
    public void pickPhoto(final int maxSize){
        UIHelper.create().getItemDialog(new String[]
                        { "拍照", "从相册选择" }, "请选择",
                aty, new CallBack() {
                    @Override
                    public void finish(int index) {
                        super.finish(index);
                        // Index 0 is the first item ("拍照", take photo), 1 is the gallery.
                        if (index==0){
                            //调用照相机
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // From Q on, the camera writes into a MediaStore row under Pictures;
                            // earlier versions get a file Uri for a newly created file.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                ContentResolver resolver = aty.getContentResolver();
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.Media.DISPLAY_NAME, "JPEG_" + System.currentTimeMillis() + ".jpg");
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                                // The Uri is kept in the field because getUri needs it when the
                                // result comes back.
                                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT , imageUri);
                            } else {
                                photoFile = FileUtils.createDefaultImageFile(BaseActivity.this.aty);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT , Uri.fromFile(photoFile));
                            }
                            // The camera result comes back with REQUEST_CODE_TAKE_PHOTO, which
                            // getUri uses to select the stored output.
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO );
                        }else {
                            //跳转到图片界面
                            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                            // Gallery results carry the chosen image in data.getData(), which
                            // getUri reads for REQUEST_CODE_PICK_IMAGE.
                            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE);
                        }
                    }
                });
    }

    /**
     * Instance request codes for the two photo sources; getUri branches on them and returns null
     * for any other code.
     */
    public final int REQUEST_CODE_PICK_IMAGE = 1000;
    public final int REQUEST_CODE_TAKE_PHOTO = 1001;

    public void compressFile(Uri data){
        // A fresh target file is made on every call; uploadPickImage deletes it after a successful
        // upload.
        compressFile = FileUtils.createDefaultImageFile(aty);
        //压缩图片
        String path = PhotoUtils.getRealPathFromURI(aty, data);
        // The compressed JPEG is written to compressFile, and the returned path is what gets
        // uploaded.
        String jpg = CompressBitmapUtils.compressImage(path, compressFile.getAbsolutePath());
        uploadPickImage(jpg);
    }


    /**
     * Hook for subclasses; dealPickPhoto passes the raw Uri here when neither compression nor
     * upload is requested.
     */
    public void pickImage(Uri uri){

    }

    /**
     * Hook for subclasses, called on the UI thread with the string the upload callback returned,
     * after the temporary compressed file is deleted.
     */
    public void uploadFinish(String uploadUrl){

    }

    public void uploadPickImage(final String uploadPath){
            // A progress dialog that is already showing is reused; otherwise a new one with the
            // upload hint is created.
            if (progressDialog==null || !progressDialog.isShowing()){
                progressDialog = ViewInject.getprogress(aty, BaseActivity.this.getString(R.string.upload_waiting_hint),
                        false);
            }
            Utils.uploadFileToAliyun("tortelin-center", uploadPath, Utils.getObject(), new UploadCallBack(){

                @Override
                public void finish(final String keyWord) {
                    super.finish(keyWord);
                    // Results that arrive after the activity started finishing are dropped, so
                    // neither hook runs then.
                    if (aty!=null && !aty.isFinishing()){
                        progressDialog.dismiss();
                        aty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the compressed copy is deleted; uploads of original paths
                                // leave the source file in place.
                                if (compressFile!=null){
                                    FileUtils.deleteFile(compressFile);
                                }
                                uploadFinish(keyWord);
                            }
                        });
                    }
                }

                @Override
                public void error(final String errorMsg) {
                    super.finish(errorMsg);
                    if (aty!=null && !aty.isFinishing()){
                        aty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                ViewInject.create();
                                ViewInject.toastError("图片上传错误:"+errorMsg);
                            }
                        });
                    }
                }
            });
        }
    /**
     * For a camera result the Intent is not read, because output went to the stored imageUri or
     * photoFile; for a gallery result data must be non-null.
     */
    public Uri getUri(int requestCode,Intent data){
        Uri imageUri = null;
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            imageUri =  data.getData();
        }else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageUri = this.imageUri;
            }else {
                imageUri = Uri.fromFile(photoFile);
            }
        }
        return imageUri;
    }

    /**
     * Three routes: isPass compresses and then uploads; otherwise isCompress uploads the original
     * path; otherwise the Uri goes to pickImage. Cancelled results and null Uris do nothing.
     */
    public void dealPickPhoto(int requestCode, int resultCode, Intent data, boolean isPass, boolean isCompress){
        if (resultCode != RESULT_OK) return;
        Uri imageUri = getUri( requestCode, data);

        if (imageUri != null){
            if (isPass ){
                compressFile(imageUri);

            }else {
                if (isCompress){
                    uploadPickImage(PhotoUtils.getRealPathFromURI(aty, imageUri));
                }else {
                    pickImage(imageUri);
                }
            }
        }
    }
    public void dealPickPhoto(int requestCode, int resultCode, Intent data, boolean isCompress){
        // The caller's flag becomes isPass and isCompress is fixed to true: dealPickPhoto(rc,
        // RESULT_OK, data, true) compresses and uploads, while false uploads the original file
        // without compressing.
        dealPickPhoto(requestCode, resultCode, data, isCompress,true);
    }

    @NeedsPermission({WRITE_EXTERNAL_STORAGE})
    public void requestManageFilePermission(){
        if (permissionCallBack!=null){
            permissionCallBack.finish("");
        }
    }

    public void requestAll(){
        // Starts the READ_EXTERNAL_STORAGE request directly, with no explanation dialog first.
        BaseActivityPermissionsDispatcher.requestAllPermissionWithPermissionCheck(BaseActivity.this);
    }

    @NeedsPermission({READ_EXTERNAL_STORAGE})
    public void requestAllPermission(){
        if (permissionCallBack!=null){
            permissionCallBack.finish("");
        }
    }

    public void requestCalendar(){
        if (ContextCompat.checkSelfPermission(this,READ_CALENDAR)==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,WRITE_CALENDAR)==
                PackageManager.PERMISSION_GRANTED){
            if (permissionCallBack!=null){
                permissionCallBack.finish("");
            }
        }else {
            UIHelper.create().getHintDialog(aty, "为了设置日历提醒，我们需要获取相关权限以访问您的日历。这些权限将允许我们提供准确的日程提醒服务。请问您是否愿意授权这些权限", new CallBack(){
                @Override
                public void finish(String keyWord) {
                    super.finish(keyWord);
                    BaseActivityPermissionsDispatcher.requestCalendarPermissionWithPermissionCheck(BaseActivity.this);

                }
            });
        }
    }

    @NeedsPermission({READ_CALENDAR,WRITE_CALENDAR})
    public void requestCalendarPermission(){
        if (permissionCallBack!=null){
            permissionCallBack.finish("");
        }
    }

    public void requestCamera(){
        // Already granted only when both CAMERA and READ_EXTERNAL_STORAGE are held, matching the
        // set requestCameraPermission needs.
        if (ContextCompat.checkSelfPermission(this,CAMERA)==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,READ_EXTERNAL_STORAGE)==
                PackageManager.PERMISSION_GRANTED){
            if (permissionCallBack!=null){
                permissionCallBack.finish("");
            }
        }else {
            UIHelper.create().getHintDialog(aty, "为了获取图片，我们需要获取相关权限。这些权限将允许我们访问您的相册或摄像头。请问您是否愿意授权这些权限？", new CallBack(){
                @Override
                public void finish(String keyWord) {
                    super.finish(keyWord);
                    BaseActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(BaseActivity.this);
                }
            });
        }
    }

    @NeedsPermission({CAMERA,READ_EXTERNAL_STORAGE})
    public void requestCameraPermission(){
        if (permissionCallBack!=null){
            permissionCallBack.finish("");
        }
    }

    public void requestRecord(){
        // All three of camera, storage read and audio must be granted to skip the dialog; any one
        // missing goes through the explanation first.
        if (ContextCompat.checkSelfPermission(this,CAMERA)==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,READ_EXTERNAL_STORAGE)==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)==
                PackageManager.PERMISSION_GRANTED){
            if (permissionCallBack!=null){
                permissionCallBack.finish("");
            }
        }else {
            UIHelper.create().getHintDialog(aty, "为了拍摄视频，我们需要获取相关权限以访问您的摄像头和麦克风，请问您是否愿意授权这些权限？", new CallBack(){
                @Override
                public void finish(String keyWord) {
                    super.finish(keyWord);
                    BaseActivityPermissionsDispatcher.requestRecordPermissionWithPermissionCheck(BaseActivity.this);
                }
            });
        }
    }

    @NeedsPermission({CAMERA, Manifest.permission.RECORD_AUDIO, READ_EXTERNAL_STORAGE})
    public void requestRecordPermission(){
        if (permissionCallBack!=null){
            permissionCallBack.finish("");
        }
    }

    public void requestPhoneState(){
        // The grant target requestPhoneStatePermission has an empty body, so permissionCallBack is
        // not called on this path.
        BaseActivityPermissionsDispatcher.requestPhoneStatePermissionWithPermissionCheck(BaseActivity.this);

    }

    @NeedsPermission({READ_PHONE_STATE})
    public void requestPhoneStatePermission(){
    }

    @NeedsPermission({READ_CONTACTS})
    public void requestReadContactPermission(){
        if (permissionCallBack!=null){
            permissionCallBack.finish("");
        }
    }

    @NeedsPermission({WRITE_SETTINGS})
    public void requestSettingPermission(){

    }

    public void requestBle(){
        // Asks for Bluetooth and both location permissions together, with no explanation dialog
        // first.
        BaseActivityPermissionsDispatcher.requestBlePermissionWithPermissionCheck(BaseActivity.this);
    }

    @NeedsPermission({BLUETOOTH, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION})
    public void requestBlePermission(){
        if (permissionCallBack!=null){
            permissionCallBack.finish("");
        }
    }

    /**
     * Each rationale handler proceeds at once, so the system dialog appears again without a second
     * explanation; explanations are shown by the request* helpers instead.
     */
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showManageFileDialogHint(final PermissionRequest request){
        request.proceed();
    }

    @OnShowRationale({READ_EXTERNAL_STORAGE})
    void showStorageDialogHint(final PermissionRequest request){
        request.proceed();
    }

    @OnShowRationale({CAMERA,READ_EXTERNAL_STORAGE})
    void showCameraDialogHint(final PermissionRequest request){
        request.proceed();
    }

    @OnShowRationale({CAMERA,Manifest.permission.RECORD_AUDIO,READ_EXTERNAL_STORAGE})
    void showRecordDialogHint(final PermissionRequest request){
        request.proceed();
    }

    @OnShowRationale({READ_CONTACTS})
    void showReadContactDialogHint(final PermissionRequest request){
        request.proceed();
    }

    @OnShowRationale({WRITE_SETTINGS})
    void showSettingDialogHint(final PermissionRequest request){
        request.proceed();
    }

    @OnShowRationale({READ_CALENDAR,WRITE_CALENDAR})
    void showCalenderDialogHint(final PermissionRequest request){
        request.proceed();
    }

    @OnShowRationale({BLUETOOTH, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION})
    void showBleDialogHint(final PermissionRequest request){
        request.proceed();
    }

    public void setNoDataUI(EmptyLayout mEmptyLayout, int imgRes, String text, List list){
        if (mEmptyLayout == null) return;
        // A null or empty list shows the no-data state with the given image, and falls back to
        // "暂无数据" when text is empty; any item dismisses the layout.
        if (list == null || list.size() == 0){
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(imgRes);
            mEmptyLayout.setErrorMessage(TextUtils.isEmpty(text)?"暂无数据":text);
        }else {
            mEmptyLayout.dismiss();
        }
    }

    public void setNoDataUI(EmptyLayout mEmptyLayout, String text, String errorMsg, List list){
        setNoDataUI(list,null,mEmptyLayout);
    }

    public void setNoDataUI(List list,EmptyLayout mEmptyLayout){
        setNoDataUI(list,null,mEmptyLayout);
    }

    /**
     * Unlike the image variant above, an empty noData leaves the layout's current message in place
     * instead of using a default.
     */
    public void setNoDataUI(List list,String noData,EmptyLayout mEmptyLayout){

        if (mEmptyLayout == null) return;
        if (list == null || list.size() == 0){
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            if (!TextUtils.isEmpty(noData)){
                mEmptyLayout.setErrorMessage(noData);
            }
        }else {
            mEmptyLayout.dismiss();
        }
    }
}

/*
 * Runs a started Android service that keeps one Paho MQTT client per service instance and turns
 * incoming JSON messages into EventBus events. onStartCommand resolves the trainer id into a topic
 * and a client id, then hands control to MyMqttServiceStartupCoordinator with actions for init,
 * foreground promotion and stopSelf. init builds the client, its options and a last-will message
 * once, and doClientConnection connects; on success the listener subscribes to the trainer topic
 * at QoS 2. Lost connections, failed connects and a missing network all loop back into
 * doClientConnection until onDestroy sets isDestroy.
 */
package com.tortelin.trainer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.Trainer;
import com.tortelin.trainer.enums.OrderStatus;
import com.tortelin.trainer.event.CourseReservationStartEvent;
import com.tortelin.trainer.event.ReservationSignSuccessEvent;
import com.tortelin.trainer.event.SuccessPayEvent;
import com.tortelin.trainer.event.TraineeElectronicSignEvent;
import com.tortelin.trainer.event.TraineeSignEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderEvent;
import com.tortelin.trainer.event.saleCourse.PayOrderStatusEvent;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.PreferUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyMqttService extends Service {
    public  final String TAG = MyMqttService.class.getSimpleName();

    /**
     * HOST is passed to PreferUtils.getMqttHost in init along with the service; USERNAME and
     * PASSWORD are copied into the connect options there.
     */
    public String HOST = "tcp://mqtt.example:1883";
    public String USERNAME = "YOUR_MQTT_USERNAME";
    public String PASSWORD = "YOUR_MQTT_PASSWORD";

    /**
     * The channel ID and name are used only on API 26 and later, in start(), where the name also
     * becomes the notification title.
     */
    private final static String NOTIFICATION_CHANNEL_ID = "40";
    private final static String NOTIFICATION_CHANNEL_NAME = "菠菜教练";
    private final static int FOREGROUND_NOTIFICATION_ID = 2;


    /**
     * Each constant is compared with equals against the category field of an incoming message, so
     * matching is exact and case-sensitive.
     */
    public static final String ADUER_PAY_CATEGORY = "aduer_pay";
    public static final String NEW_PRIVATE_COURSE_SIGN_CATEGORY = "new_private_course_sign";
    public static final String NEW_PRIVATE_COURSE_START = "new_private_course_start";
    public static final String ELECTRONIC_COURSE_SIGN_CATEGORY = "electronic_course_sign";
    public static final String SUCCESS_PAY_NOTIFICATION_CATEGORY = "success_pay_notification";
    public static final String PRE_DEPOSIT_PAY_SUC_CATEGORY = "pre_deposit_pay_suc_app";
    public static final String DISCOUNT_PACKAGE_PAY_SUC_APP_CATEGORY = "discount_package_pay_suc_app";
    public static final String DISCOUNT_PACKAGE_SCAN_SUC_APP_CATEGORY = "discount_package_scan_suc_app";

    /**
     * Set by onDestroy and cleared by onStartCommand. doClientConnection checks it, so delayed or
     * callback-driven reconnects stop once the service is destroyed.
     */
    boolean isDestroy = false;

    /**
     * Created once by init and reused on later starts; onDestroy sets it to null only if it was
     * connected.
     */
    private MqttAndroidClient mqttAndroidClient;

    private MqttConnectOptions mMqttConnectOptions;

    /**
     * Derived from the trainer id by canInitializeService; both fields are null when no id is
     * available.
     */
    private String publishTopic;
    private String clientId;

    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken arg0) {
            Log.i(TAG, "连接成功 ");
            try {
                if (null != mqttAndroidClient && mqttAndroidClient.isConnected()) {
                    // Subscribes only if the client is still connected when this callback runs.
                    // Because init sets a clean session, the subscription is dropped on every
                    // reconnect and renewed here.
                    mqttAndroidClient.subscribe(publishTopic, 2);
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(IMqttToken arg0, Throwable arg1) {
            Log.i(TAG, "连接失败 ");
            // A failed connect retries at once through doClientConnection. The only delay in this
            // loop is the 3 second wait when no network is available.
            doClientConnection();
        }
    };

    private MqttCallback mqttCallback = new MqttCallback() {

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            // The payload is decoded with the platform default charset.
            Log.i(TAG, "收到消息： " + new String(message.getPayload()));
            // Messages are processed only when NoDoubleClickUtils.isDoubleMqtt returns false; the
            // ones it reports as repeats are logged and then dropped.
            if (!NoDoubleClickUtils.isDoubleMqtt()) {
                try {
                    JSONObject json = new JSONObject(new String(message.getPayload()));
                    // A message with no category, or with one matching none of the constants,
                    // posts nothing.
                    if (!json.has("category")) {
                        return;
                    }
                    String category = json.optString("category");
                    if (category.equals(ADUER_PAY_CATEGORY)) {
                        // A non-empty alert is a status name mapped through
                        // OrderStatus.getValueByStr. A missing alert reads as an empty string and
                        // posts PayOrderEvent(true) instead.
                        String payStatus = json.optString("alert");
                        if (!TextUtils.isEmpty(payStatus)) {
                            EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.getValueByStr(payStatus).value()));
                        } else {
                            EventBus.getDefault().post(new PayOrderEvent(true));
                        }
                    } else if (category.equals(NEW_PRIVATE_COURSE_SIGN_CATEGORY)) {
                        // optLong returns 0 when reservationId is absent or not numeric.
                        long reservationId = json.optLong("reservationId");
                        EventBus.getDefault().post(new ReservationSignSuccessEvent(reservationId));
                    } else if (category.equals(NEW_PRIVATE_COURSE_START)) {
                        EventBus.getDefault().post(new CourseReservationStartEvent());
                    } else if (category.equals(ELECTRONIC_COURSE_SIGN_CATEGORY)) {
                        long objectId = json.optLong("objectId");
                        String traineeSignUrl = json.optString("traineeSignUrl");
                        EventBus.getDefault().post(new TraineeElectronicSignEvent(objectId, traineeSignUrl));
                    } else if (category.equals(SUCCESS_PAY_NOTIFICATION_CATEGORY)) {
                        // Missing fields default to 0 for the ids and the type, and to false for
                        // isTraining.
                        long objectId = json.optLong("objectId");
                        long traineeId = json.optLong("traineeId");
                        int type = json.optInt("type");
                        boolean isTraining = json.optBoolean("isTraining");
                        EventBus.getDefault().post(new SuccessPayEvent(objectId, traineeId, type, isTraining));
                    } else if (category.equals(PRE_DEPOSIT_PAY_SUC_CATEGORY)) {
                        // Pre-deposit and discount package payment successes both post a
                        // PayOrderStatusEvent with the PAID value directly, without reading any
                        // other field.
                        EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
                    } else if (category.equals(DISCOUNT_PACKAGE_PAY_SUC_APP_CATEGORY)) {
                        EventBus.getDefault().post(new PayOrderStatusEvent(OrderStatus.PAID.value()));
                    } else if (category.equals(DISCOUNT_PACKAGE_SCAN_SUC_APP_CATEGORY)) {
                        EventBus.getDefault().post(new TraineeSignEvent(""));
                    }

                } catch (Exception exception) {
                    // Any exception thrown while parsing or dispatching, such as one from
                    // malformed JSON, is shown as an error toast with its message.
                    ViewInject.toastError(exception.getMessage());
                }
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.i(TAG, "连接断开 ");
            // A dropped connection goes straight back to doClientConnection, which returns early
            // once onDestroy has set isDestroy.
            doClientConnection();
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    };

    /**
     * The time suffix gives each init a distinct id; for example, trainer 42 gives "42_" followed
     * by the current milliseconds.
     */
    private String buildClientId(Long trainerId) {
        return trainerId + "_" + System.currentTimeMillis();
    }

    /**
     * For trainer 42 this yields tortelin/user/42/set, which is used both for the subscription and
     * for the last-will message.
     */
    private String buildPublishTopic(Long trainerId) {
        return "tortelin/user/" + trainerId + "/set";
    }

    public MyMqttService() {
    }

    /**
     * Sets publishTopic and clientId as a side effect, or clears both and returns false when no
     * trainer id can be resolved. init depends on these fields, so this must run before it.
     */
    private boolean canInitializeService() {
        Long trainerId = getTrainerIdOrNull();
        if (trainerId == null) {
            publishTopic = null;
            clientId = null;
            Log.w(TAG, "Skipping MQTT service startup because trainer id is unavailable");
            return false;
        }
        publishTopic = buildPublishTopic(trainerId);
        clientId = buildClientId(trainerId);
        return true;
    }

    /**
     * Connects asynchronously, and the outcome arrives in iMqttActionListener. Nothing happens
     * after onDestroy, before init has built the client, or while the client is already connected.
     */
    private void doClientConnection() {
        if (isDestroy) {
            return;
        }
        // isNetworkAvailable is checked last, so its 3 second retry is scheduled only when a
        // disconnected client exists.
        if (null != mqttAndroidClient && !mqttAndroidClient.isConnected() && isNetworkAvailable()) {
            try {
                mqttAndroidClient.connect(mMqttConnectOptions, null, iMqttActionListener);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null trainer, or any exception from UserInfoManager, becomes null, so a failed lookup is
     * reported as a missing id rather than as an exception.
     */
    private Long getTrainerIdOrNull() {
        try {
            Trainer trainer = UserInfoManager.getInstance().getTrainer2();
            return trainer == null ? null : trainer.getId();
        } catch (Exception ex) {
            Log.w(TAG, "Failed to resolve trainer id for MQTT startup", ex);
            return null;
        }
    }

    // MQTT建连
    private void init() {
        // Both fields come from canInitializeService, which leaves them null when there is no
        // trainer id.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(publishTopic)) {
            Log.w(TAG, "Skipping MQTT init because trainer startup state is incomplete");
            return;
        }
        if (mqttAndroidClient != null) {
            // Started again while running: the client made first keeps its connection and callback.
            return;
        }
        String serverURI = PreferUtils.getMqttHost(this, HOST); //服务器地址（协议+地址+端口号），可在设置中指定
        mqttAndroidClient = new MqttAndroidClient(this, serverURI, clientId);
        mqttAndroidClient.setCallback(mqttCallback); //设置监听订阅消息的回调
        mMqttConnectOptions = new MqttConnectOptions();
        mMqttConnectOptions.setCleanSession(true); //设置是否清除缓存
        mMqttConnectOptions.setConnectionTimeout(120); //设置超时时间，单位秒
        mMqttConnectOptions.setKeepAliveInterval(60); //设置心跳包发送间隔，单位秒
        mMqttConnectOptions.setUserName(USERNAME); //设置用户名
        mMqttConnectOptions.setPassword(PASSWORD.toCharArray()); //设置密码

        // last will message
        String message = "{\"terminal_uid\":\"" + clientId + "\"}";
        // The will message is {"terminal_uid":"<clientId>"} on the trainer topic, sent with QoS 2
        // and not retained.
        String topic = publishTopic;
        Integer qos = 2;
        Boolean retained = false;
        boolean canConnect = true;
        if ((!message.equals("")) || (!topic.equals(""))) {
            // 最后的遗嘱
            // MQTT本身就是为信号不稳定的网络设计的，所以难免一些客户端会无故的和Broker断开连接。
            //当客户端连接到Broker时，可以指定连接的will消息，这样的话，
            //一旦这个客户端非正常断开连接后，Broker就会自动发送这个will消息到其它订阅的客户端。
            //这样其它客户端就可以采取一些措施了，比如重新连接等等。
            try {
                // If setWill throws, canConnect becomes false and init skips its own connect call.
                // The onFailure call still reaches doClientConnection, so a connect with the
                // current options is attempted either way.
                mMqttConnectOptions.setWill(topic, message.getBytes(), qos.intValue(), retained.booleanValue());

            } catch (Exception e) {
                Log.i(TAG, "Exception Occured", e);
                canConnect = false;
                iMqttActionListener.onFailure(null, e);
            }
        }
        if (canConnect) {
            doClientConnection();
        }
    }

    /**
     * Besides returning the answer, this schedules doClientConnection again after 3 seconds when
     * there is no usable network. The connect loop therefore keeps polling until a network appears
     * or the service is destroyed.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            Log.i(TAG, "当前网络名称：" + activeNetInfo.getTypeName());
            return true;
        } else {
            Log.i(TAG, "没有可用网络");
            // The no-argument Handler is bound to the looper of the calling thread, so the retry
            // runs on that thread.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //execute the task

                    doClientConnection();
                }
            }, 3000);  //3秒后重试

            return false;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through startService and
        // stopService below.
        return null;
    }

    /**
     * Below API 26 no channel or foreground notification is needed, so this reports success
     * without doing anything. It returns false when NotificationManager is missing or when
     * promotion throws.
     */
    private boolean start() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            Log.w(TAG, "Unable to promote MQTT service to foreground because NotificationManager is null");
            return false;
        }

        try {
            // Creating a channel with an ID that already exists does not add a second channel, so
            // repeated starts reuse the same one.
            NotificationChannel channel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW
            );
            notificationManager.createNotificationChannel(channel);

            Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(NOTIFICATION_CHANNEL_NAME)
                    .setContentText("消息服务运行中")
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .build();

            // Uses the fixed ID 2, because startForeground does not accept an ID of 0.
            startForeground(FOREGROUND_NOTIFICATION_ID, notification);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Failed to promote MQTT service to foreground", e);
            return false;
        }
    }

    /**
     * Starts the service from the application context. From API 26 it uses startForegroundService,
     * which requires the service to call startForeground shortly afterwards; start() does this
     * when the coordinator invokes its startForeground action.
     */
    public static void startService(Context context) {
        Context applicationContext = context.getApplicationContext();
        Intent intent = new Intent(applicationContext, MyMqttService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.startForegroundService(intent);
        } else {
            applicationContext.startService(intent);
        }
    }

    /**
     * Stopping the service makes the system call onDestroy, which tears the client down.
     */
    public static void stopService(Context context) {
        Context applicationContext = context.getApplicationContext();
        applicationContext.stopService(new Intent(applicationContext, MyMqttService.class));
    }

    public static void response(String message) {
    }


    @Override
    public void onDestroy() {
        // Set before cleanup, so pending 3 second retries and late connectionLost or onFailure
        // callbacks return early in doClientConnection.
        isDestroy = true;
        try {
            // Teardown runs only while the client is connected, and a disconnected client is left
            // as it is. An MqttException from any step skips the rest of this block.
            if (null != mqttAndroidClient && mqttAndroidClient.isConnected()) {
                // unregister resources
                mqttAndroidClient.unregisterResources();
                if (!TextUtils.isEmpty(publishTopic)) {
                    mqttAndroidClient.unsubscribe(publishTopic);
                }

                // remove the callback
                mqttAndroidClient.setCallback(null);

                // close the client
                mqttAndroidClient.close();

                // disconnect and release the client
                mqttAndroidClient.disconnect();
                mqttAndroidClient = null;
                mMqttConnectOptions = null;
                iMqttActionListener = null;
            }
            // The topic and client id are cleared whether or not a client was torn down.
            publishTopic = null;
            clientId = null;
        } catch (MqttException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clears the flag left by an earlier onDestroy, so reconnects work again on this start.
        isDestroy = false;
        // canInitializeService runs while the arguments are evaluated, before the coordinator
        // acts, so the topic and client id are ready when its init action calls init(). The
        // coordinator's result is returned as the start mode.
        return new MyMqttServiceStartupCoordinator().onStart(
                Build.VERSION.SDK_INT,
                canInitializeService(),
                new MyMqttServiceStartupCoordinator.Actions() {
                    @Override
                    public void init() {
                        MyMqttService.this.init();
                    }

                    @Override
                    public boolean startForeground() {
                        return MyMqttService.this.start();
                    }

                    @Override
                    public void stopSelf() {
                        MyMqttService.this.stopSelf();
                    }
                }
        );
    }

}

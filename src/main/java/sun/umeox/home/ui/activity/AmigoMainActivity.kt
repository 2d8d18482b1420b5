/*
 * Hosts the app's main fragment and runs app-wide start-up work when the main screen is created.
 * onCreate adds the fragment once, asks for storage access, rebuilds the notification channels and
 * registers with EventBus. A sticky FCM token event, which may have been posted before this
 * activity existed, reaches refreshFCMToken once registration happens. That method uploads the
 * token with the saved access token and then drops the event. The back key goes through a
 * two-press exit check that shares the isExit flag with a background timer.
 */
package sun.umeox.home.ui.activity

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sun.brasavel.base.event.NewFcmTokenEvent
import sun.brasavel.base.http.ErrorResponse
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.user.net.LoginApi
import sun.brasavel.base.user.request.UploadPushInfoRequest
import sun.brasavel.base.util.AppUtil
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.umeox.home.R
import sun.umeox.home.databinding.AmigoMainActivityBinding
import sun.umeox.home.ui.fragment.AmigoMainFragment

import language.LanguageContextHelper

/**
 * Main activity; it is unregistered from EventBus in onDestroy, so the sticky token subscription
 * lasts only as long as this instance does.
 */
class AmigoMainActivity : AppCompatActivity() {
    private lateinit var binding: AmigoMainActivityBinding
    /**
     * Either the fragment the fragment manager restored into fragment_container or a new one from
     * getInstance.
     */
    private var amigoFragment: AmigoMainFragment? = null
    /**
     * True during the two-second window after the first back press; a second press while it is
     * true closes the activity.
     */
    private var isExit = false
    val TAG = "AmigoMainActivity"

    companion object {
        /**
         * Lower bound for the token length: a token is uploaded only if its length is greater than
         * 0.
         */
        const val DEFAULT_VALUE = 0
    }
    /**
     * 创建SOS通知渠道 version>=26
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChanelSOS(manager: NotificationManager) {
        // The channel id and name come from string resources, so the id must match whatever code
        // posts SOS notifications.
        val notificationChannelId = getString(R.string.notification_channel_sos)
        val notificationChannelName = getString(R.string.notification_channel_sos_name)
        Log.d(TAG, "onCreate: 删除之前的通知通道-------------")
        // Android does not let an app change a channel's sound or importance once the channel
        // exists, so the channel is deleted and then recreated on every launch so that these
        // settings take effect.
        manager.deleteNotificationChannel(notificationChannelId)
        val attributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        val notificationChannel = NotificationChannel(
            notificationChannelId,
            notificationChannelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.enableVibration(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        notificationChannel.setSound(
            Uri.parse("android.resource://" + this.packageName + "/raw/" + R.raw.sos_alarm),
            attributes
        )
        manager.createNotificationChannel(notificationChannel)
    }

    /**
     * 创建通话通知渠道 version>=26
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChanelCall(manager: NotificationManager) {
        val notificationChannelId = getString(R.string.notification_channel_call)
        val notificationChannelName = getString(R.string.notification_channel_call_name)
        Log.d(TAG, "onCreate: 删除之前的通知通道-------------")
        manager.deleteNotificationChannel(notificationChannelId)
        val attributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        val notificationChannel = NotificationChannel(
            notificationChannelId,
            notificationChannelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.enableVibration(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        // Same setup as the SOS channel, but it plays the raw call_alarm resource instead.
        notificationChannel.setSound(
            Uri.parse("android.resource://" + this.packageName + "/raw/" + R.raw.call_alarm),
            attributes
        )
        manager.createNotificationChannel(notificationChannel)
    }

    /**
     * 创建default 通知渠道 version>=26
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChanelDefault(manager: NotificationManager) {
        val notificationChannelId = getString(R.string.notification_channel_default)
        val notificationChannelName = getString(R.string.notification_channel_default_name)
        Log.d(TAG, "onCreate: 删除之前的通知通道-------------")
        manager.deleteNotificationChannel(notificationChannelId)
        // Unlike the SOS and call channels, no sound is set here, so the system default
        // notification sound applies.
        val notificationChannel = NotificationChannel(
            notificationChannelId,
            notificationChannelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.enableVibration(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        manager.createNotificationChannel(notificationChannel)
    }

    /**
     *
     * 创建通话取消通知渠道 没有提示音
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createCallCancel(manager: NotificationManager) {
        val notificationChannelId = getString(R.string.notification_channel_cancel)
        val notificationChannelName = getString(R.string.notification_channel_cancel_name)
        Log.d(TAG, "onCreate: 删除之前的通知通道-------------")
        manager.deleteNotificationChannel(notificationChannelId)
        // IMPORTANCE_NONE means notifications posted to this channel are not shown, which lets
        // call-cancel events be posted without any alert.
        val notificationChannel = NotificationChannel(
            notificationChannelId,
            notificationChannelName,
            NotificationManager.IMPORTANCE_NONE
        )

        manager.createNotificationChannel(notificationChannel)
    }

    /**
     *  无铃声的渠道
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createSilence(manager: NotificationManager) {
        val notificationChannelId = getString(R.string.notification_channel_silence)
        val notificationChannelName = getString(R.string.notification_channel_silence_name)
        Log.d(TAG, "onCreate: 删除之前的通知通道-------------")
        manager.deleteNotificationChannel(notificationChannelId)
        val notificationChannel = NotificationChannel(
            notificationChannelId,
            notificationChannelName,
            NotificationManager.IMPORTANCE_NONE
        )

        manager.createNotificationChannel(notificationChannel)
    }

    /**
     * First press: sets isExit, shows the exit hint and schedules a reset after 2000 ms. Second
     * press before the reset: the activity finishes. For example, presses at 0 s and 1.5 s close
     * the screen, while presses at 0 s and 2.5 s only show the hint twice.
     */
    private fun exitBy2Click() {
        if (!isExit) {
            isExit = true
            Toast.makeText(this, resources.getString(R.string.exit_program), Toast.LENGTH_SHORT).show()
            val timer = Timer()
            // TimerTask runs on the Timer's own thread, not the main thread, so isExit is cleared
            // off the UI thread.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    isExit = false
                }
            }, 2000)
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click()
        }
        // Every key, back included, returns false, so the event is reported as not handled.
        return false
    }

    private fun initChanelId() {
        // Notification channels exist only from API 26 (O); on older versions none of the channel
        // methods run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Five channels are created: default, SOS, call, call-cancel and silence, each deleted
            // and rebuilt.
            createChanelDefault(manager)
            createChanelSOS(manager)
            createChanelCall(manager)
            createCallCancel(manager)
            createSilence(manager)
        }
    }

    private fun initRequestTask() {
        // Asks for the storage permission group through XXPermissions; the app does nothing when
        // access is denied.
        val requester = XXPermissions.with(this)
        requester.permission(
            Permission.Group.STORAGE
        )
        requester.request(object : OnPermissionCallback {
            override fun onDenied(
                deniedList: List<String?>?,
                hasPermanentDenied: Boolean
            ) {
            }

            override fun onGranted(
                grantedList: List<String>?,
                isAll: Boolean
            ) {
                // isAll is true only when every permission in the requested group was granted; a
                // partial grant is not logged.
                if (isAll) {
                    LogUtils.d("获取存储权限成功")
                }
            }
        })
    }


    @SuppressLint("HardwareIds")
    private fun uploadPushInfo(fcmToken: String, access_token: String) {
        val para = UploadPushInfoRequest()
        para.clientId = "YOUR_CLIENT_ID"
        para.clientVersion = AppUtil.getVersionName(ContextHolder.getContext())
        LogUtils.d("uploadPushInfo clientVersion", para.clientVersion)
        para.clientRegId = AppUtil.uniquePsuedoID
        para.pushType = 2  // fcm
        para.pushRegId = fcmToken
        LogUtils.d("uploadPushInfo fcmToken", fcmToken)
        val timeZone = TimeZone.getDefault()
        para.timeZone = timeZone.id
        para.locale = AppUtil.getLanguage()
        para.accessToken = access_token
        val loginApi: LoginApi = LoginApi.instance
        // All three callbacks are empty, so the upload's success or failure has no effect on the
        // UI and is not retried.
        loginApi.uploadPushInfo(application, para, object :
            IApiSubscriberCallBack<BaseApiResultData<Any>> {
            override fun onCompleted() {}
            override fun onError(e: ErrorResponse?) {}
            override fun onNext(o: BaseApiResultData<Any>?) {}
        })
    }


    /**
     * LanguageContextHelper.attach runs right after the base context is attached, before onCreate.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AmigoMainActivityBinding.inflate(layoutInflater)  //布局放大为 控件
        // After the activity is recreated, the fragment manager already holds the old fragment, so
        // reusing it avoids stacking a second copy in the container.
        amigoFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? AmigoMainFragment
            ?: AmigoMainFragment.getInstance()
        // The fragment is added only if it is not already attached. commitAllowingStateLoss lets
        // the commit go ahead even after the state has been saved.
        if (!amigoFragment!!.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, amigoFragment!!)
                .commitAllowingStateLoss()
        }
        // Fragment transactions run later on the main thread, so fragment_container is part of the
        // content view by the time the add is carried out.
        setContentView(binding.root)
        initRequestTask() //请求相关权限
        initChanelId()  //初始化渠道Id
        // Registered so the sticky FCM token event below is delivered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops EventBus from holding a reference to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.d("FCM AmigoMainActivity onNewIntent", "")
        if (intent != null) {
            // Only logs each extra of a new intent delivered to the running activity, such as one
            // from an FCM notification tap; nothing is routed from it.
            val bundle = intent.extras
            if (bundle != null) {
                for (key in bundle.keySet()) {
                    val value = intent.extras?.get(key)
                    LogUtils.d("FCM AmigoMainActivity onNewIntent", "Key: $key Value: $value")
                }
            }
        }
    }

    /**
     * Sticky and MAIN: a token event posted before register() is delivered on registration, and
     * the handler always runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshFCMToken(fcmTokenEvent: NewFcmTokenEvent) {
        val fcmToken = fcmTokenEvent.fcmToken
        // The stored access_token defaults to "" when no value was ever saved.
        val access_token = MiMoPreferencesUtils.getParam(
            ContextHolder.getContext(),
            "access_token",
            ""
        ) as String
        // Upload happens only when there is both a token and a saved access token. Example: a
        // token of "abc" with no saved login is skipped.
        if ((fcmToken.length > DEFAULT_VALUE) && (access_token.isNotEmpty())) {
            uploadPushInfo(fcmToken, access_token)
        }
        // The sticky event is removed in every case, uploaded or skipped, so a later registration
        // does not receive the same token again.
        EventBus.getDefault().removeStickyEvent(fcmTokenEvent)
    }
}

/*
 * Holds string keys and action names that other code passes around, plus two numeric request codes
 * and one shared boolean flag; nothing here runs logic. Most members are final String constants,
 * whose values are built into every class that reads them, so changing one means rebuilding those
 * classes. The members declared without final are plain static variables read at run time, and any
 * code in the process can reassign them.
 */
package sun.brasavel.base.constant;

public class Extras {

    public static final String MAIN_CATEGORY = "com.wherecom.elarisafefamily";

    public static final String SHOW_ADDFLLOW_DIALOG = "showaddfllowdialog";
    public static final String ADVERT = "advert";

    public static final String NOTIFICATION_TITLE = "notification_title";
    public static final String NOTIFICATION_CONTENT = "notification_content";

    public static final String EXTRAS_FAMILY_MEMBER = "holder_family_member";
    public static final String EXTRAS_ALARM = "holder_alarm";
    public static final String EXTRAS_CMD = "cmd";
    public static final String EXTRAS_HOLDER = "current_holder";

    public static final String EXTRAS_CURRICULUM = "curriculum";//当前所选为课表


    public static final String EXTRAS_WATCH_FRIEND = "holder_friend";
    public static final String EXTRAS_USER = "current_user";
    public static final String EXTRAS_VOLUME = "holder_volume";
    public static final String EXTRAS_ADD_FLAG = "flag_add";
    public static final String EXTRA_USERNAME = "username";
    public static final String EXTRA_PASSWORD = "password";
    public static final String EXTRA_LOGOUT = "isLogout";
    public static final String EXTRA_CHANNEL = "channel";
    public static final String EXTRA_IMEI = "imei";
    public static final String ACTION_INCOMING_VIDEO = "incoming_video";
    public static final String ACTION_CANCEL_VIDEO = "cancel_video";
    public static final String ACTION_CANCEL_VOICE = "cancel_voice";
    public static final String ACTION_REFRESH_HOLDER = "refresh_holder";
    public static final String ACTION_REFRESH_POSITION = "refresh_position";
    public static final String ACTION_REFRESH_RECORD = "refresh_record";
    public static final String ACTION_FCM_NOTIFE = "fcm_notife";
    /**
     * Unlike the short values around it, this action uses a dotted, package-style value; anything
     * matching it must compare against exactly this string.
     */
    public static final String ACTION_REFRESH_DEVICE_LIST = "com.brasavel.capsule.REFRESH_DEVICE_LIST";
    public static final String ACTION_REFRESH_HEART_RATE = "action_refresh_heart_rate";
    /**
     * Not final: this and the other non-final statics below exist only for the life of the
     * process, and a value reassigned by one caller is what every later reader sees.
     */
    public static String CLASS_MODE_BEAN = "classmodelbean";
    /**
     * Starts true; nothing in this class sets or clears it, so its meaning comes only from the
     * code that reads and writes it.
     */
    public static boolean NEED_REFRESH = true;

    //come from others  to  Chat Fragment
    public static String FORM_CHAT_FRAGMENT = "form_chat_fragment";
    public static String TIME_PERIOD = "timeperiod";
    public static String REPEAT_TIME = "repeatWeek";
    /**
     * starting chat fragment from select picture
     */
    public static String FORM_CHAT_SELECT_PICTURE = "from_chat_select_picture";
    public static int REQUEST_CHAT_TAKE_PHOTO = 202;
    public static int REQUEST_CHAT_SELECT_PICTURE = 203;

    public static final String KEY_PREF_ACCOUNT = "pref_account";
    public static final String KEY_TAKEPIC_SENDED = "take_pic_cmd_sended";
    public static final String KEY_LOAC_SENDED = "loca_cmd_sended";
    public static final String KEY_RMON_SENDED = "rmon_cmd_sended";
    public static final String KEY_LAST_LOCA_TIME = "last_location_time";
    /**
     * The value reads file_update_num while the name says upload; any lookup matches on the value,
     * so keep the value as is if anything was stored under it.
     */
    public static final String KEY_FILE_UPLOAD_NUM = "file_update_num";
    public static final String KEY_LAST_VIEW_TIME = "last_view_time";
    public static final String KEY_HOLDER_CACHE = "key_cache";

    public static final String KEY_USER_DATA = "user_data";
    public static final String KEY_RECOMMEND_PIC_LIST = "recommend_pic_list";
    public static final String KEY_STEP_RANK = "step_rank";
    public static final String KEY_STEP_VALUE = "today_step_value";
}

package sun.brasavel.base.fcm

/**
 * Values of the "cmd" field inside the FCM "param" object; they must match what the server sends.
 */
object FcmType{
    /**FCM NOTIFICATION CMD TYPE  */
    const val LOCATION = 12 //定位
    const val SOS_RECORD = 13 //求救记录
    const val SOS = 14 //sos求救
    const val FALL_OFF_REMINDER = 15 //脱落报警
    const val LOW_POWER = 17 //低电报警
    const val REPORT_POSITION_SHUT_DOWN = 26 //定位关机
    const val ADD_NEW_FRIEND = 27 //增加新的圈友
    const val TRANSFER_ADMIN = 28 //转让管理员
    const val ADD_NEW_FOLLOWER = 30 //增加新的关注
    const val DELETE_FOLLOWER = 31 //删除关注
    /**
     * IM_CHAT is 2, outside the 12 to 69 range of the others, so a payload with no cmd (default 0)
     * never hits it.
     */
    const val IM_CHAT = 2 //im消息
    const val VOICE_NOTIFY_JOIN_CHANNEL = 55 //im语音通话加入通道
    const val VIDEO_NOTIFY_JOIN_CHANNEL = 50 //im视频通话加入频道
    /**
     * Each PTT join/cancel pair, like the voice and video pairs, is handled together with the
     * other call types in FCMUtils.
     */
    const val PTT_NOTIFY_JOIN_CHANNEL = 63
    const val VOICE_NOTIFY_CANCEL_CHANNEL = 56    //im语音通话结束通道
    const val VIDEO_NOTIFY_CANCEL_CHANNEL = 51 //im视频通话结束频道
    const val PTT_NOTIFY_CANCEL_CHANNEL = 64
    const val LAST_HEART_RATE = 62 //最新心率
    const val BARRIER_ENTER = 66 //铁围栏 Barrier 进入围栏
    const val BARRIER_LEAVE = 65 //铁围栏 Barrier 出去围栏
    const val UNBOUND_DEVICE = 68 //解绑手表
    const val PHOTO_UPLOAD = 69 //拍照上传成功
}

/*
 * Forwards each tick and the finish of an Android countdown to an optional listener, so callers
 * react without subclassing; with no listener set, both events are dropped.
 */
package app.countdown

import android.os.CountDownTimer

class DelegatingCountDownTimer
/**
 * @param millisInFuture    倒计时的时长（毫秒）
 * @param countDownInterval 倒计时的间隔（毫秒）
 */
(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    @JvmField
    var listener: TimerCallback? = null

    override fun onTick(millisUntilFinished: Long) {
        listener?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        listener?.onFinish()

    }

    interface TimerCallback {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }
}

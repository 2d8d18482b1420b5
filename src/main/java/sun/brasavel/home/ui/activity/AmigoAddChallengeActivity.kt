/*
 * Lets the user create or edit an exercise challenge for one device, made of a sport type, a
 * duration in minutes and a daily reminder time. initParmas reads the device id and an optional
 * existing ChallengeSetting from the launch bundle. initData then builds three picker dialogs,
 * fills the fields from defaults or from that setting, and wires taps so each dialog's callback
 * writes back into currentType, longTime or reminderTime. The toolbar's right button sends those
 * three values to the view model as an add or a modify request, and the observed results hide the
 * loading indicator and, on "success", close the screen with RESULT_OK.
 */
package sun.brasavel.home.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Observer
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.R
import sun.umeox.base.dialog.AmigoChallengeTimeDialog
import sun.umeox.base.dialog.AmigoChallengeTypeDialog
import sun.umeox.base.dialog.ChallengeReminderDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.ChallengeSetting
import sun.brasavel.base.main.viewmodel.AddChallengeViewModel
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.home.databinding.ActivityAddChallengeBinding

class AmigoAddChallengeActivity : BaseActivity<ActivityAddChallengeBinding, AddChallengeViewModel>() {
    companion object {
        const val TAG = "AddChallengeActivity"
    }

    private var deviceId: String? = null
    /**
     * Null means the screen is adding a new challenge; non-null means it edits this one, whose id
     * and status are reused on save.
     */
    private var challengeSetting: ChallengeSetting? = null
    private lateinit var typeDialog: AmigoChallengeTypeDialog
    private lateinit var timeDialog: AmigoChallengeTimeDialog
    private lateinit var reminderDialog: ChallengeReminderDialog
    /**
     * Zero-padded parts, kept only while building reminderTime.
     */
    private var reminderHour: String = ""
    private var reminderMin: String = ""
    private var currentType: Int = 1
    private var longTime: Int = 30
    /**
     * Kept as "HH:mm", because initData and the reminder tap split it on ":" and read both halves.
     */
    private var reminderTime: String? = "17:00"
    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        // Yields null when the bundle or the key is missing, which selects add mode.
        challengeSetting = bundle?.getSerializable("challengeSetting") as ChallengeSetting?
        if (deviceId == null) {
            // Without a device id there is nothing to save against, so the screen closes.
            finish()
        }
        LogUtils.d("initParmas", challengeSetting.toString())
    }

    override fun initView(bundle: Bundle?) {
        binding.toolbar.back.setOnClickListener {
            finish()
        }
        binding.toolbar.toolbarTitle.text = getString(sun.brasavel.home.R.string.add_challenge)
    }

    private fun initDialog() {
        typeDialog = AmigoChallengeTypeDialog(this)
        timeDialog = AmigoChallengeTimeDialog(this)
        reminderDialog = ChallengeReminderDialog(this)
        typeDialog.setSaveOnclickListener(object : AmigoChallengeTypeDialog.SaveOnclickListener {
            override fun saveValue(type: Int) {
                currentType = type
                setNewChallengeTextView(currentType)
                LogUtils.d(TAG, "currentType = $currentType")
            }
        })
        timeDialog.setSaveOnclickListener(object : AmigoChallengeTimeDialog.SaveOnclickListener {
            override fun saveValue(time: Int) {
                LogUtils.d(
                    TAG,
                    "运动时长 = ${time}"
                )
                // The picked value is rounded up to a multiple of 15 before being stored and
                // shown.
                longTime = setSportsTime(time)
                LogUtils.d(
                    TAG,
                    "运动时长 = $longTime"
                )
                setTimeTextView(longTime)
            }
        })
        reminderDialog.setSaveOnclickListener(object : ChallengeReminderDialog.SaveOnclickListener {
            override fun saveValue(hour: Int, minute: Int) {
                // Single digits get a leading zero, so hour 7 and minute 5 give "07:05", which
                // matches the format getOriginalTime parses back.
                reminderHour = if (hour < 10) {
                    "0" + hour
                } else {
                    hour.toString()
                }
                reminderMin = if (minute < 10) {
                    "0" + minute
                } else {
                    minute.toString()
                }
                reminderTime = reminderHour + ":" + reminderMin
                setReminderTextView()
                LogUtils.d(
                    TAG,
                    "reminderTime = $reminderTime"
                )
            }
        })
    }

    override fun initData() {
        initDialog()
        // Add mode uses the defaults: type 1, 30 minutes, reminder "17:00".
        if (challengeSetting == null) {
            setNewChallengeTextView(currentType)
            setTimeTextView(longTime)
            setReminderTextView()
            timeDialog.setCurrentTime(longTime)
            // "17:00" splits into "17" and "00", giving 17 and 0 for the dialog.
            var hour = getOriginalTime(reminderTime!!.split(":")[0])
            var minute = getOriginalTime(reminderTime!!.split(":")[1])
            reminderDialog.setCurrentRemindTime(hour, minute)
        } else {
            // Edit mode copies the stored values first, so saving without touching a dialog sends
            // them back unchanged.
            currentType = challengeSetting!!.sportType
            longTime = challengeSetting!!.duration
            reminderTime = challengeSetting!!.reminderTime
            setNewChallengeTextView(challengeSetting!!.sportType)
            setTimeTextView(challengeSetting!!.duration)
            setReminderTextView()
            timeDialog.setCurrentTime(longTime)
            reminderTime = challengeSetting!!.reminderTime
            var hour = getOriginalTime(reminderTime!!.split(":")[0])
            var minute = getOriginalTime(reminderTime!!.split(":")[1])
            reminderDialog.setCurrentRemindTime(hour, minute)
        }
        binding.newChallengeTextView.setOnClickListener {
            typeDialog.setCurrentType(0)
            typeDialog.show()
        }
        binding.timeTextView.setOnClickListener {
            // Re-seeded on each open so the dialog starts at the last saved duration.
            timeDialog.setCurrentTime(longTime)
            timeDialog.show()
        }
        binding.reminderTextView.setOnClickListener {
            // Re-parsed from reminderTime on each open, so a value picked earlier is shown again.
            reminderDialog.setCurrentRemindTime(
                getOriginalTime(reminderTime!!.split(":")[0]),
                getOriginalTime(reminderTime!!.split(":")[1])
            )
            reminderDialog.show()
        }
        // Only attaches the save listener; nothing is sent until the toolbar button is tapped.
        requestData()
        observerData()
    }

    // Parses an hour or minute part, dropping one leading zero
    private fun getOriginalTime(time: String): Int {
        // Example: "07" drops its zero to give 7, and "00" becomes "0" and then 0. Non-digit input
        // makes toInt throw NumberFormatException.
        val originalTime: Int
        if (time.startsWith("0")) {
            val st = time.substring(1)
            originalTime = st.toInt()
        } else {
            originalTime = time.toInt()
        }
        return originalTime
    }

    // Rounds the duration up to the next multiple of 15
    private fun setSportsTime(sportsTime: Int): Int {
        var newTime = sportsTime
        if (newTime % 15 != 0) {
            // Example: 20 gives 20 / 15 * 15 = 15, plus 15, which is 30. 45 and 0 are already
            // multiples and pass through as they are.
            newTime = newTime / 15 * 15 + 15
        }
        return newTime
    }

    private fun setNewChallengeTextView(type: Int) {
        // Type codes map to fixed array positions, so 1 shows index 0 and 11 to 13 and 21 to 24
        // show indexes 1 to 7. Any other code leaves the text as it was.
        val challengeList = resources.getStringArray(R.array.challenge_type)
        when (type) {
            1 -> binding.newChallengeTextView.text =
                challengeList[0]
            11 -> binding.newChallengeTextView.text =
                challengeList[1]
            12 -> binding.newChallengeTextView.text =
                challengeList[2]
            13 -> binding.newChallengeTextView.text =
                challengeList[3]
            21 -> binding.newChallengeTextView.text =
                challengeList[4]
            22 -> binding.newChallengeTextView.text =
                challengeList[5]
            23 -> binding.newChallengeTextView.text =
                challengeList[6]
            24 -> binding.newChallengeTextView.text =
                challengeList[7]
        }

    }

    private fun setTimeTextView(time: Int) {
        // The every_mins string is used as a format pattern with the minutes as its argument.
        binding.timeTextView.text = String.format(getString(sun.brasavel.home.R.string.every_mins), time)
    }

    private fun setReminderTextView() {
        binding.reminderTextView.text = reminderTime
    }

    private fun requestData() {
        binding.toolbar.toolbarRight.setOnClickListener {
            // A zero duration is rejected with a toast and no request is made.
            if (longTime == 0) {
                ToastUtil.showShortToast(getString(sun.brasavel.home.R.string.check_time))
                return@setOnClickListener
            }
            if (challengeSetting == null) {
                // In add mode an empty or null reminder makes the tap do nothing. The literal 1
                // goes in the position where the modify call passes the stored status.
                if (!reminderTime.isNullOrEmpty()) {
                    showLoading(sun.brasavel.home.R.string.loading, true)
                    viewModel.addChallengeSetting(
                        deviceId!!,
                        currentType,
                        1,
                        longTime.toString(),
                        reminderTime!!
                    )
                }
            } else {
                showLoading(sun.brasavel.home.R.string.loading, true)
                // The loading indicator is shown before the request and is hidden when
                // requestCompleted fires.
                viewModel.modifyChallengeSetting(
                    deviceId!!,
                    challengeSetting!!.id,
                    currentType,
                    challengeSetting!!.status,
                    longTime.toString(),
                    reminderTime!!
                )
            }
        }
    }

    override fun getPresenter(): BasePresenter? = null

    private fun observerData() {
        // Hides the loading indicator for any completed request, whether or not it succeeded.
        viewModel.requestCompleted.observe(this, Observer {
            showLoading(0, false)
        })
        viewModel.addChallengeResult.observe(this, Observer {
            // Only the exact string "success" closes the screen, so any other result leaves the
            // user here to retry.
            if (it != null && it == "success") {
                // RESULT_OK tells the launching activity that a challenge was saved.
                this.setResult(Activity.RESULT_OK)
                finish()
            }
        })
        viewModel.modifyChallengeResult.observe(this, Observer {
            // The same rule applies to edits: any result other than "success" keeps the screen
            // open.
            if (it == "success") {
                this.setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }
}

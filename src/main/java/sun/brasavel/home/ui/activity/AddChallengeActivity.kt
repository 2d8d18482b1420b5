/*
 * Screen for creating a new challenge or editing an existing one for a device. initParmas reads
 * deviceId and an optional ChallengeSetting from the bundle. initData then builds the three picker
 * dialogs, fills the labels from defaults or from that setting, and wires the clicks. The dialogs
 * write the shared state currentType, longTime and reminderTime, and the toolbar's right button
 * reads it to call either addChallengeSetting or modifyChallengeSetting. Observers hide the
 * loading indicator and close the screen with RESULT_OK once a result equals "success".
 */
package sun.brasavel.home.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.R
import sun.umeox.base.dialog.ChallengeReminderDialog
import sun.umeox.base.dialog.ChallengeTimeDialog
import sun.umeox.base.dialog.ChallengeTypeDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.ChallengeSetting
import sun.brasavel.base.main.viewmodel.AddChallengeViewModel
import sun.umeox.base.util.LogUtils.d
import sun.umeox.home.databinding.ActivityAddChallengeBinding

class AddChallengeActivity :BaseActivity<ActivityAddChallengeBinding,AddChallengeViewModel>(){

    companion object{
        const val TAG = "AddChallengeActivity"
    }
    /** deviceId*/
    private var deviceId:String? = null
    /** 挑战 */
    private var challengeSetting: ChallengeSetting? = null
    /** 提醒时*/
    private var reminderHour = ""
    /** 提醒分*/
    private var reminderMin = ""
    /** 弹出提醒时间的Dialog*/
    private lateinit var reminderDialog: ChallengeReminderDialog
    /** 弹出挑战 时间的Dialog*/
    private lateinit var timeDialog: ChallengeTimeDialog
    /** 弹出挑战 类型的Dialog*/
    private lateinit var typeDialog: ChallengeTypeDialog

    /** 当前挑战的类型*/
    private var currentType: Int = 1
    /** 运动的时长*/
    private var longTime: Int = 30
    /** 提醒的时间*/
    private var reminderTime: String? = "17:00"

    /** Parses an hour or minute part, dropping a leading zero. */
    private fun getOriginalTime(str: String): Int {
        // Input must be numeric or toInt throws NumberFormatException; for example "09" gives 9
        // and "00" gives 0.
        val time: Int = if (str.startsWith("0")) str.substring(1).toInt() else str.toInt()
        return time
    }
    /**
     * Must run before the labels and click handlers in initData touch the lateinit dialogs, or an
     * UninitializedPropertyAccessException is thrown.
     */
    private fun initDialog(){
        typeDialog = ChallengeTypeDialog(this)
        timeDialog = ChallengeTimeDialog(this)
        reminderDialog = ChallengeReminderDialog(this)
        typeDialog.setSaveOnclickListener(object : ChallengeTypeDialog.SaveOnclickListener {
            override fun saveValue(code: Int) {
                // A code that setNewChallengeTextView does not map leaves the label unchanged, but
                // it is still stored and sent on save.
                currentType = code
                setNewChallengeTextView(currentType)
                d(TAG,"currentType = $currentType")
            }
        })
        timeDialog.setSaveOnclickListener(object : ChallengeTimeDialog.SaveOnclickListener {
            override fun saveValue(position: Int) {
                // Durations go in 15-minute steps, starting at 15
                longTime = 15 + 15 * position
                d(TAG,"运动时长 = $longTime")
                setTimeTextView(longTime)
            }
        })
        reminderDialog.setSaveOnclickListener(object : ChallengeReminderDialog.SaveOnclickListener {
            override fun saveValue(hour: Int, min: Int) {
                // Zero-padding keeps reminderTime in the "HH:mm" shape that later gets split on
                // ":" and parsed back with getOriginalTime; hour 7 and minute 5 give "07:05".
                reminderHour = if (hour < 10) "0$hour" else hour.toString()
                reminderMin = if (min < 10) "0$min" else min.toString()
                reminderTime = "$reminderHour:$reminderMin"
                setReminderTextView()
                d(TAG,"reminderTime = $reminderTime")
            }
        })
    }

    private fun observerData(){
        // Any requestCompleted emission hides the loading indicator that the save button shows.
        viewModel.requestCompleted.observe(this, Observer {
            showLoading(0, false)
        })
        viewModel.addChallengeResult.observe(this, Observer {
            // Only the exact value "success" closes the screen with RESULT_OK; any other value
            // keeps it open.
            if(it != null && it == "success"){
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        viewModel.modifyChallengeResult.observe(this, Observer {
            if(it == "success"){
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    private fun setNewChallengeTextView(type: Int){
        // Type codes map to positions in challenge_type: 1 to 0, 11–13 to 1–3 and 21–24 to 4–7.
        // Any other code leaves the text as it was.
        val challengeTypes = resources.getStringArray(R.array.challenge_type)
        when(type){
            1 -> binding.newChallengeTextView.setText(challengeTypes[0])
            11 -> binding.newChallengeTextView.setText(challengeTypes[1])
            12 -> binding.newChallengeTextView.setText(challengeTypes[2])
            13 -> binding.newChallengeTextView.setText(challengeTypes[3])
            21 -> binding.newChallengeTextView.setText(challengeTypes[4])
            22 -> binding.newChallengeTextView.setText(challengeTypes[5])
            23 -> binding.newChallengeTextView.setText(challengeTypes[6])
            24 -> binding.newChallengeTextView.setText(challengeTypes[7])
        }
    }

    private fun setTimeTextView(longTime: Int){
        // every_mins is a format string that takes the minute count, so the default shows it
        // filled with 30.
        binding.timeTextView.text = String.format(getString(sun.brasavel.home.R.string.every_mins), longTime)
    }

    private fun setReminderTextView(){
        binding.reminderTextView.text = reminderTime
    }


    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        // When the key is absent, challengeSetting stays null, and null selects add mode in
        // initData and on save.
        challengeSetting = if (bundle?.getSerializable("challengeSetting")!= null) bundle.getSerializable("challengeSetting") as ChallengeSetting else null
        // Saving dereferences deviceId with !!, so the screen is closed when no device id was
        // passed.
        if (deviceId == null){
            finish()
        }
        d("initParmas",challengeSetting.toString())
    }

    override fun initView(bundle: Bundle?) {
        binding.toolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        binding.toolbar.toolbarTitle.setText(getString(sun.brasavel.home.R.string.add_challenge))
    }

    private fun requestData(){
        // This only installs the listener; a request is sent on each tap of the right toolbar
        // button.
        binding.toolbar.toolbarRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Add mode sends status 1 and only when a reminder time is set. Edit mode reuses
                // the existing setting's id and status.
                if(challengeSetting == null){
                    if (!reminderTime.isNullOrEmpty()){
                        showLoading(sun.brasavel.home.R.string.loading, true)
                        viewModel.addChallengeSetting(deviceId!!,currentType,1,longTime.toString(),reminderTime!!)
                    }
                }else{
                    showLoading(sun.brasavel.home.R.string.loading, true)
                    viewModel.modifyChallengeSetting(deviceId!!,challengeSetting!!.id,currentType,challengeSetting!!.status,longTime.toString(),reminderTime!!)
                }
            }
        })
    }

    override fun initData() {
        initDialog()
        // Add mode shows the defaults: type 1, 30 minutes and "17:00". Edit mode first copies the
        // setting into the state fields, so saving without changes resends the stored values.
        if(challengeSetting == null){
            setNewChallengeTextView(currentType)
            setTimeTextView(longTime)
            setReminderTextView()
            timeDialog.setCurrentTime(longTime,currentType)
            // The default "17:00" splits into hour 17 and minute 0 to preset the reminder picker.
            reminderDialog.setCurrentRemindTime(getOriginalTime((reminderTime!!.split(":"))[0]),getOriginalTime((reminderTime!!.split(":"))[1]))
        }else{
            currentType = challengeSetting!!.sportType
            longTime = challengeSetting!!.duration
            reminderTime = challengeSetting!!.reminderTime
            setNewChallengeTextView(challengeSetting!!.sportType)
            setTimeTextView(challengeSetting!!.duration)
            setReminderTextView()
            timeDialog.setCurrentTime(longTime,currentType)
            reminderTime = challengeSetting!!.reminderTime
            reminderDialog.setCurrentRemindTime(getOriginalTime((reminderTime!!.split(":"))[0]),getOriginalTime((reminderTime!!.split(":"))[1]))
        }
        binding.newChallengeTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                typeDialog.setCurrentType(0)
                typeDialog.show()
            }
        })

        binding.timeTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each open re-seeds the picker from the current state, so it shows the last
                // chosen value.
                timeDialog.setCurrentTime(longTime,currentType)
                timeDialog.show()
            }
        })
        binding.reminderTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The reminder picker is likewise re-seeded from reminderTime on each open.
                reminderDialog.setCurrentRemindTime(getOriginalTime((reminderTime!!.split(":"))[0]),getOriginalTime((reminderTime!!.split(":"))[1]))
                reminderDialog.show()
            }
        })
        // The save listener and the observers are installed last, after the dialogs and labels are
        // ready.
        requestData()
        observerData()
    }

    override fun getPresenter(): BasePresenter? {
        // No presenter is used; all requests go through viewModel.
        return null
    }
}

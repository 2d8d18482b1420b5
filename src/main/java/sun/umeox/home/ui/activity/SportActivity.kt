/*
 * Shows one device holder's step data for a chosen day: steps, goal, distance, calories, total
 * steps and a progress ring. initParmas looks up deviceInfo from the deviceId extra and finishes
 * when there is none, and initView and initData then return early on a null device. initData
 * observes sportResult and modifyPlanResult on SportViewModel, loads today's data, and wires the
 * day arrows, calendar pop-up and option menu, which all share currentTimeInMillis as the selected
 * day. Setting a goal goes from the dialog to modifyPlanValue, and a "success" result then redraws
 * through setResultData with the remembered targetSteps.
 */
package sun.umeox.home.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.InputType
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Date
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.dialog.TextEditDialog
import sun.brasavel.base.event.HeartAndStepUpdateEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.entity.Sport
import sun.brasavel.base.main.viewmodel.SportViewModel
import sun.umeox.base.util.CommonUtils
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.ScreenUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.base.widget.calendar.CalendarPopView
import sun.umeox.base.widget.calendar.CalendarView
import sun.umeox.base.widget.popupmenu.OptionMenu
import sun.umeox.base.widget.popupmenu.OptionMenuView
import sun.umeox.base.widget.popupmenu.PopupMenuView
import sun.umeox.home.R
import sun.umeox.home.databinding.ActivitySportBinding

class SportActivity : BaseActivity<ActivitySportBinding, SportViewModel>(),
    CalendarView.OnItemClickListener {

    /**
     * Goal typed into the dialog, kept so that setResultData can show it once modifyPlanResult
     * reports success.
     */
    private var targetSteps = 0

    private var deviceInfo: DeviceBean?= null

    private var setTargetDialog: TextEditDialog ?= null

    private var menuView: PopupMenuView ?= null

    private var mCalendarView: CalendarPopView ?= null

    /**
     * Selected day in epoch milliseconds; 0 means unset, and the arrow handlers then fall back to
     * now.
     */
    private var currentTimeInMillis = 0L

    override fun initParmas(extra: Bundle?) {
        var deviceId: String? = null
        if (extra != null){
            deviceId = extra.getString("deviceId")
        }

        // finish only schedules the close and does not stop this method, so it returns right
        // after.
        if(deviceId == null || deviceId.isEmpty()){
            this.finish()
            return
        }
        deviceInfo = DeviceUtils.instance.queryNode(deviceId!!)
        // Nothing follows in this method; initView and initData each return early themselves when
        // deviceInfo is null.
        if(null == deviceInfo){
            this.finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if(null == deviceInfo) return

        binding.toolbar.back.setOnClickListener{
            finish()
        }
        binding.toolbar.toolbarTitle.text = getText(R.string.steps)

        // Only permission 1 gets the settings icon, and initMenu builds menuView only for that
        // case, so the toolbarRight click that dereferences menuView is reachable only when the
        // icon is visible.
        if(deviceInfo!!.permission == 1){
            binding.toolbar.toolbarRight.setImageResource(R.drawable.ic_amigo_set)
        }else{
            binding.toolbar.toolbarRight.visibility = View.GONE
        }
    }

    /**
     * Returns 0 for the same calendar day as now, 1 for any later day, and otherwise minus the
     * number of whole days back, e.g. yesterday gives -1.
     */
    private fun compareToady(date: Date): Int {
        val today = Calendar.getInstance()

        val selCalendar = Calendar.getInstance()
        selCalendar.timeInMillis = date.time

        if (today[Calendar.YEAR] == selCalendar[Calendar.YEAR] &&
            today[Calendar.DAY_OF_YEAR] == selCalendar[Calendar.DAY_OF_YEAR]
        ){
            return 0
        }
        return if (today[Calendar.YEAR] >= selCalendar[Calendar.YEAR] &&
            (today[Calendar.YEAR] != selCalendar[Calendar.YEAR] ||
                today[Calendar.DAY_OF_YEAR] >= selCalendar[Calendar.DAY_OF_YEAR])
        ) {
            // Both are cut to midnight first; otherwise yesterday 23:00 against today 08:00
            // differs by only 9 hours, integer-divides to 0 and would read as today.
            cleanTime(today)
            cleanTime(selCalendar)
            (-((today.timeInMillis - selCalendar.timeInMillis) / (24 * 3600 * 1000))).toInt()
        } else 1
        // > today 1
    }

    /**
     * Mutates the passed Calendar in place to the start of its day.
     */
    private fun cleanTime(today: Calendar){
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0
    }

    private fun initDialog(){
        setTargetDialog = TextEditDialog.builder(this)
            .setTitle(resources.getString(R.string.stepsSetGoal))
            .setDefaultText("")
            .setHintText(R.string.stepsInputGoalHint)
            .setLimit("[，,#]")
            .setMaxlength(8)
            .setInputType(InputType.TYPE_CLASS_NUMBER)
            .setGravity(Gravity.CENTER)
            .setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                    if(di is TextEditDialog) {
                        val currentMaxTime = di.currentText

                        // Bad input shows the hint and returns before dismiss, so the dialog stays
                        // open; the 8-digit limit keeps the value below Int's maximum, so toInt
                        // does not overflow.
                        if(currentMaxTime.isEmpty() || currentMaxTime.toInt() <= 0){
                            ToastUtil.showShortToast(this@SportActivity, R.string.stepsInputGoalHint)
                            return
                        }
                        // Stored before the request, because the modifyPlanResult observer reads
                        // it when the server answers.
                        targetSteps = currentMaxTime.toInt()
                        viewModel.modifyPlanValue(deviceInfo!!.holderId, currentMaxTime.toInt())
                    }
                    di.dismiss()
                }
            })
            .setNegativeButton(R.string.cancel, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                    di.dismiss()
                }
            })
            .create()
    }


    /**
     * Current steps are read back from tvTodaySteps (empty counts as 0); e.g. "3200" with goal
     * 8000 animates the ring to 3200 of 8000 over 500 ms, and a goal of 0 or less clears the goal
     * text.
     */
    private fun setResultData(targetStep: Int){

        val currentStep = if(binding.tvTodaySteps.text.toString().isEmpty()) 0
        else binding.tvTodaySteps.text.toString().toInt()

        binding.tvTargetSteps.text = if (targetStep > 0) {
            String.format(getString(R.string.stepsGoal), targetStep)
        } else ""

        binding.stepProgress.progressMax = targetStep
        binding.stepProgress.setProgressWithAnimation(currentStep, 500)
    }


    /**
     * 写图片文件到SD卡
     */
    private fun writeToFile(fileName: String, bmWrite: Bitmap?, imgQuality: Int): Boolean {
        // If opening the file throws, bos stays null, so false is returned and nothing is
        // recycled; otherwise the finally block recycles bmWrite, so the bitmap is unusable after
        // this call.
        var bos: BufferedOutputStream? = null
        if (bmWrite != null) {
            try {
                bos = BufferedOutputStream(FileOutputStream(fileName))
                bmWrite.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos)
            } catch (e: IOException) {
                return false
            } finally {
                if (bos != null) {
                    try {
                        bmWrite.recycle()
                        bos.flush()
                        bos.close()
                    } catch (e: IOException) {
                    }
                }
            }
        } else {
            return false
        }
        return true
    }

    private fun initMenu(){

        // Without permission 1, menuView stays null.
        if(deviceInfo!!.permission == 1) {
            menuView =
                PopupMenuView(this, R.menu.sport_options, MenuBuilder(this))
            menuView!!.orientation = 1

            menuView!!.setOnMenuClickListener(object : OptionMenuView.OnOptionMenuClickListener {
                override fun onOptionMenuClick(position: Int, menu: OptionMenu): Boolean {
                    when (menu.id) {
                        R.id.menuShare -> {
                            // Takes a screenshot of contentFrame, writes it as a full-quality JPEG
                            // named by the current milliseconds in the app's pictures folder, then
                            // offers it through an ACTION_SEND chooser.
                            val v: View = binding.contentFrame
                            val bitmap: Bitmap = ScreenUtils.takeScreenShot(v)!!
                            val outStoragePublicPicture: String =
                                ContextHolder.getAppSDDir(Environment.DIRECTORY_PICTURES)
                                    .toString() + "/" + System.currentTimeMillis() + ".jpg"
                            if (writeToFile(outStoragePublicPicture, bitmap, 100)) {
                                val sendIntent = Intent(Intent.ACTION_SEND)
                                val file = File(outStoragePublicPicture)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    sendIntent.putExtra(
                                        Intent.EXTRA_STREAM,
                                        FileProvider.getUriForFile(
                                            application,
                                            "sun.umeox.home.fileProvider",
                                            file
                                        )
                                    )
                                } else {
                                    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                                }
                                sendIntent.type = "image/*"
                                val shareTitle = "Share screen shot"
                                val shareIntent = Intent.createChooser(sendIntent, shareTitle)
                                // The chooser starts only if some activity can handle the send
                                // intent.
                                if (sendIntent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(shareIntent)
                                }
                            }
                            bitmap.recycle()
                        }

                        R.id.menuSetTarget -> {
                            // tvTargetSteps holds the formatted stepsGoal text, and the number
                            // starts at the same index where "%1$d" sits in the format; for a
                            // format such as "Goal %1$d" that index is 5, and "Goal 8000" becomes
                            // "8000".
                            var stepString = binding.tvTargetSteps.text.toString()
                            if (binding.tvTargetSteps.text.toString().isNotEmpty()) {
                                val stepGoal = getString(R.string.stepsGoal)
                                val noGoalKey = stepGoal.indexOf("%1\$d")
                                stepString = stepString.substring(noGoalKey)
                            }
                            setTargetDialog!!.setCurrentText(stepString)
                            setTargetDialog!!.show()
                        }
                    }
                    return true
                }
            })
        }
    }

    @SuppressLint("RestrictedApi")
    override fun initData() {
        if(null == deviceInfo) return
        // Each non-null result rewrites every field and the ring; null results leave the screen as
        // it was.
        viewModel.sportResult.observe(
            this,
            Observer<Sport?> {
            if(null != it){
                binding.tvTodaySteps.text = it.step.toString()
                binding.tvTargetSteps.text = String.format(getString(R.string.stepsGoal), it.stepPlanValue)
                binding.tvDistance.text = it.distance.toString()
                binding.tvCalorie.text = it.calorie.toString()
                binding.tvStepCount.text = it.stepSumValue.toString()

                binding.stepProgress.progressMax = it.stepPlanValue
                binding.stepProgress.setProgressWithAnimation(it.step, 500)
            }
        })
        viewModel.getSportData(deviceInfo!!.deviceId, StringUtils.getToday(), true)

        // Only the exact string "success" redraws the goal; any other result leaves the old goal
        // shown.
        viewModel.modifyPlanResult.observe(this, Observer {
            if(it == "success"){
                setResultData(targetSteps)
            }
        })


        // The pop-up, dialog and menu are created here, after the deviceInfo check, because the
        // click listeners below dereference them with !!.
        mCalendarView = CalendarPopView(this, this)
        initDialog()

        initMenu()

        binding.toolbar.toolbarRight.setOnClickListener {
            menuView!!.show(it)
        }

        currentTimeInMillis = System.currentTimeMillis()
        // Moving back has no lower bound. The label shows the today string when the new day
        // matches today, otherwise MM-dd, and data is fetched with the yyyy-MM-dd date.
        binding.tvLastDay.setOnClickListener {
            if(currentTimeInMillis == 0L) currentTimeInMillis = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTimeInMillis
            calendar.add(Calendar.DATE, -1)
            currentTimeInMillis = calendar.timeInMillis
            val timeDate = CommonUtils.time2Date(currentTimeInMillis, "yyyy-MM-dd")
            if(StringUtils.getToday() == timeDate){
                binding.tvCalendar.text = getString(R.string.today)
            }else{
                binding.tvCalendar.text = CommonUtils.time2Date(currentTimeInMillis, "MM-dd")
            }
            viewModel.getSportData(deviceInfo!!.deviceId, timeDate, true)
        }

        binding.tvNextDay.setOnClickListener {
            if(currentTimeInMillis == 0L) currentTimeInMillis = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTimeInMillis
            calendar.add(Calendar.DATE, 1)

            // The step forward is applied only if the new day is not after today; e.g. from today,
            // +1 gives tomorrow, compareToady returns 1 and the click does nothing.
            if(compareToady(calendar.time) != 1){
                currentTimeInMillis = calendar.timeInMillis
                val timeDate = CommonUtils.time2Date(currentTimeInMillis, "yyyy-MM-dd")
                if(StringUtils.getToday() == timeDate){
                    binding.tvCalendar.text = getString(R.string.today)
                }else{
                    binding.tvCalendar.text = CommonUtils.time2Date(currentTimeInMillis, "MM-dd")
                }
                viewModel.getSportData(deviceInfo!!.deviceId, timeDate, true)
            }
        }

        // Toggles the calendar pop-up below the date label.
        binding.tvCalendar.setOnClickListener { v: View ->
            if (!mCalendarView!!.isShowing) {
                mCalendarView!!.showAsDropDown(v)
            } else{
                mCalendarView!!.dismiss()
            }
        }
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * Called by CalendarPopView when a date is picked; it moves the selected day there, updates
     * the label, reloads data and closes the pop-up.
     */
    override fun OnItemClick(date: Date?) {
        currentTimeInMillis = date!!.time
        if(StringUtils.getToday() == StringUtils.sportDate2String(date)){
            binding.tvCalendar.text = getString(R.string.today)
        }else{
            binding.tvCalendar.text = CommonUtils.time2Date(currentTimeInMillis, "MM-dd")
        }
        viewModel.getSportData(deviceInfo!!.deviceId,
            CommonUtils.getNowDateYMD(date), true
        )
        mCalendarView!!.dismiss()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, including the early finish for a missing device, with event set
        // to "1" on the default EventBus.
        val event = HeartAndStepUpdateEvent()
        event.event = "1"
        EventBus.getDefault().post(event)
    }
}

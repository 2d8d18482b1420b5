/*
 * Lets the user build a new class schedule or edit an existing one, then hands the result back to
 * the caller through setResult. A schedule is a header name, a repeat expression and up to three
 * time periods. Each period is a list row holding a checked flag, a start and an end. If a
 * GetClassDisable arrives under "classInfo" the screen edits it, and every change to a row is
 * mirrored into its subList at the same index. Otherwise only classList is kept and an
 * AddClassRequest is built on confirm. Times are changed through a shared InfoDialog whose
 * callback writes back into the row that was last tapped.
 */
package sun.umeox.setting.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import java.util.Date
import sun.brasavel.base.BaseActivity
import sun.umeox.base.dialog.DeleteDialog
import sun.umeox.base.dialog.InfoDialog
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.ClassDetail
import sun.brasavel.base.setting.entity.GetClassDisable
import sun.brasavel.base.setting.request.AddClassDetailRequest
import sun.brasavel.base.setting.request.AddClassRequest
import sun.brasavel.base.util.AppUtil
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils
import sun.brasavel.base.util.ToastUtil
import sun.umeox.setting.R
import sun.umeox.setting.adapter.AddClassAdapter
import sun.umeox.setting.databinding.AddClassActivityBinding
import sun.brasavel.setting.entity.ItemAddClass
import sun.brasavel.setting.viewmodel.AddClassViewModel

/**
 * Besides the base screen setup, this class is its own click target for the toolbar add button,
 * the confirm button and the two header cards, and its own child-click target for the row checkbox
 * and time views.
 */
class AddClassActivity : BaseActivity<AddClassActivityBinding, AddClassViewModel>(), View.OnClickListener,
    OnItemChildClickListener, CompoundButton.OnCheckedChangeListener, OnItemLongClickListener {

    private val TAG = "AddClassActivity"

    /**
     * Created in initData from classList; it carries a header view, so its layout positions are
     * one ahead of the data indexes used elsewhere.
     */
    private lateinit var adapter: AddClassAdapter

    /**
     * One dialog is reused for every start and end edit, so its result callback relies on
     * currentPosition and touchStarFlag set by the click that opened it.
     */
    private lateinit var timeChoseDialog: InfoDialog

    private lateinit var currentStartTimeText: AppCompatTextView

    private lateinit var currentEndTimeText: AppCompatTextView

    private var currentStartTime: Date? = null

    private var currentEndTime: Date? = null

    /**
     * Data index of the row whose child was tapped last; it stays -1 until a row child is clicked.
     */
    private var currentPosition = -1

    /**
     * True when the open time dialog edits a start time, false when it edits an end time.
     */
    private var touchStarFlag = true

    /**
     * Data index of the row chosen for deletion by a long click, read later when the delete dialog
     * confirms.
     */
    private var longClickPosition = 0

    /**
     * Row models shown by the adapter; index i matches subList index i of currentClassDisable in
     * edit mode.
     */
    private var classList: MutableList<ItemAddClass> = ArrayList()

    private lateinit var headName: AppCompatTextView

    private lateinit var headRepeat: AppCompatTextView

    /**
     * Repeat expression sent on confirm; the header sets it and a WeekActivity result replaces it.
     */
    private var currentRepeat: String? = REPEAT_EVERY_DAY

    /**
     * Existing schedule being edited, or null when a new one is being created; this null check
     * selects the mode throughout the class.
     */
    private var currentClassDisable: GetClassDisable? = null

    override fun initParmas(bundle: Bundle?) {
        // A missing bundle or missing extra leaves this null, which puts the screen in
        // new-schedule mode.
        currentClassDisable = bundle?.getSerializable("classInfo") as GetClassDisable?
        LogUtils.d(TAG, "initParmas")
    }

    override fun initView(bundle: Bundle?) {
        binding.toolbar.toolbarTitle.text = getText(R.string.setting_class)
        initDialog()
        LogUtils.d(TAG, "initView")
    }

    /**
     * Inflates the header row with the schedule name and repeat cards and fills them. It also
     * resets currentRepeat, so the header and the confirm payload start from the same value.
     */
    private fun getHeadView(position: Int): View {
        val header = layoutInflater.inflate(R.layout.item_add_class_head, binding.recyclerView, false)
        header.findViewById<CardView>(R.id.nameCarView).setOnClickListener(this)
        headName = header.findViewById(R.id.name)
        header.findViewById<CardView>(R.id.repeatCardView).setOnClickListener(this)
        headRepeat = header.findViewById(R.id.repeat)
        // Edit mode shows the stored name and repeat; new mode falls back to the R.string.monday
        // text and the every-day constant.
        currentClassDisable?.let {
            headName.text = it.name
            headRepeat.text = AppUtil.getWeekDay(it.repeatExpression)
            currentRepeat = it.repeatExpression
        } ?: run {
            headName.text = getString(R.string.monday)
            currentRepeat = REPEAT_EVERY_DAY
            headRepeat.text = AppUtil.getWeekDay(currentRepeat)
        }
        return header
    }

    private fun initDialog() {
        // The result listener gives the chosen hour and minute as two strings, and they are joined
        // with a colon into the row's time text.
        timeChoseDialog = InfoDialog(this, 6)
        timeChoseDialog.setDialogResultListener(object : InfoDialog.DialogResultValue {
            override fun setResultValue(value: String?, value1: String?, index: Int, index1: Int) {
                Log.d(TAG, "timeChoseDialog = $value:$value1")
                // Both branches rewrite the tapped end in its text view, read the other end back
                // from its view, and replace the row's item so a later rebind shows both times.
                if (touchStarFlag) {
                    // currentPosition is a data index, so adding one reaches the row's view past
                    // the header.
                    currentStartTimeText = adapter.getViewByPosition(currentPosition + 1, R.id.startValue) as AppCompatTextView
                    currentStartTimeText.text = value + ":" + value1.toString()
                    val startTime = currentStartTimeText.text.toString()
                    currentStartTime = StringUtils.string2Date(startTime)
                    currentEndTimeText = adapter.getViewByPosition(currentPosition + 1, R.id.endValue) as AppCompatTextView
                    val endTime = currentEndTimeText.text.toString()
                    currentEndTime = StringUtils.string2Date(endTime)
                    Log.d(TAG, "timeChoseDialog startTime = $startTime")
                    Log.d(TAG, "timeChoseDialog endTime = $endTime")
                    // A fresh ItemAddClass keeps the row's checked state, so only the times
                    // change.
                    adapter.setData(currentPosition, ItemAddClass(classList[currentPosition].isChecked, startTime, endTime))
                    // Edit mode also stores the new start in the matching subList detail, because
                    // confirm sends currentClassDisable rather than classList.
                    currentClassDisable?.subList?.get(currentPosition)?.startTime = startTime
                } else {
                    currentEndTimeText = adapter.getViewByPosition(currentPosition + 1, R.id.endValue) as AppCompatTextView
                    currentEndTimeText.text = value + ":" + value1.toString()
                    val endTime = currentEndTimeText.text.toString()
                    currentEndTime = StringUtils.string2Date(endTime)
                    currentStartTimeText = adapter.getViewByPosition(currentPosition + 1, R.id.startValue) as AppCompatTextView
                    val startTime = currentStartTimeText.text.toString()
                    currentStartTime = StringUtils.string2Date(startTime)
                    currentClassDisable?.subList?.get(currentPosition)?.endTime = endTime
                    adapter.setData(currentPosition, ItemAddClass(classList[currentPosition].isChecked, startTime, endTime))
                }
            }
        })
    }

    override fun initData() {

        // The delete dialog is shared by all rows and removes whichever row longClickPosition
        // names when it fires.
        val deleteDialog = DeleteDialog(this);
        deleteDialog.setDelete {
            // Removing at the same index from the adapter and from subList keeps row i and detail
            // i aligned.
            adapter.removeAt(longClickPosition)
            currentClassDisable?.subList?.removeAt(longClickPosition)
            // The add button's visibility follows classList's size: exactly three hides it, and
            // any other count shows it.
            if (classList.size == 3) {
                binding.toolbar.toolbarRight.visibility = View.GONE
            } else {
                binding.toolbar.toolbarRight.visibility = View.VISIBLE
            }
        }

        classList.clear()
        // A new schedule starts with one checked 09:00–16:00 period. An edited one gets one row
        // per stored detail, checked when its status is 1.
        if (currentClassDisable == null) {
            classList.add(ItemAddClass(true, "09:00", "16:00"))
        } else {
                for (i in 0 until currentClassDisable!!.subList.size) {
                    classList.add(
                        ItemAddClass(
                            currentClassDisable!!.subList[i].status == 1,
                            currentClassDisable!!.subList[i].startTime,
                            currentClassDisable!!.subList[i].endTime
                        )
                    )
                }

        }
        LogUtils.d(TAG, "initData " + classList.size)
        adapter = AddClassAdapter(classList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Adding the header is what shifts every row's adapter position up by one, hence the +1 in
        // the getViewByPosition calls.
        adapter.addHeaderView(getHeadView(1))
        binding.toolbar.toolbarRight.setOnClickListener(this)
        // Opening a schedule that already has three or more periods hides the add button from the
        // start.
        if (classList.size >= 3) {
            binding.toolbar.toolbarRight.visibility = View.GONE
        }
        binding.toolbar.back.setOnClickListener(View.OnClickListener {
            finish()
        })
        binding.confirm.setOnClickListener(this)
        adapter.addChildClickViewIds(
            R.id.classCheckbox,
            R.id.startValue,
            R.id.startImage,
            R.id.endValue,
            R.id.endImage
        )
        adapter.addChildLongClickViewIds(
            R.id.itemCardView
        )
        adapter.setOnItemChildClickListener(this)

        // Row 0 is never offered for deletion, so the first period always stays. Returning true
        // consumes the long click.
        adapter.setOnItemChildLongClickListener { _, _, position ->
            longClickPosition = position
            if (longClickPosition != 0) {
                deleteDialog.show()
            }
            true
        }
        // classList[0] must exist here; an edit-mode schedule with an empty subList would leave
        // the list empty.
        currentStartTime = StringUtils.string2Date(classList[0].start)
        currentEndTime = StringUtils.string2Date(classList[0].end)
    }

    override fun getPresenter(): BasePresenter? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbar_right -> {
                // New rows use the same checked 09:00–16:00 default as a fresh schedule.
                adapter.addData(ItemAddClass(true, "09:00", "16:00"))

                // In edit mode a matching detail with status 1 is appended, so subList grows in
                // step with classList and the time dialog can update it by index.
                currentClassDisable?.subList?.add(
                    ClassDetail().apply {
                        name = getString(R.string.class_time_format)
                        startTime = "09:00"
                        endTime = "16:00"
                        status = 1
                    }
                )

                if (classList.size == 3) {
                    binding.toolbar.toolbarRight.visibility = View.GONE
                } else {
                    binding.toolbar.toolbarRight.visibility = View.VISIBLE
                }
            }
            R.id.confirm -> {
                // With no rows there is nothing to validate or send, so confirm does nothing.
                if (classList.isEmpty()) {
                    return
                }

                // The validation works on a copy, so removing the first element below leaves
                // classList untouched.
                val tempEndTimeList = ArrayList<ItemAddClass>()
                tempEndTimeList.addAll(classList)

                // These locals shadow the currentStartTime and currentEndTime fields, so the check
                // uses row 0's stored text rather than the fields.
                val currentStartTime = tempEndTimeList[0].start
                val currentEndTime = tempEndTimeList[0].end
                val tempStartTime = StringUtils.string2Date(currentStartTime)
                val tempEndTime = StringUtils.string2Date(currentEndTime)

                // The first period is checked on its own first, because every later period is
                // measured against it.
                if (!StringUtils.starTimeIsBeforeEnd(tempStartTime, tempEndTime)) {
                    ToastUtil.showLongToast(getString(R.string.end_time_is_unlegal))
                    return
                }

                LogUtils.d("tempEndTime", tempEndTimeList)

                // With row 0 removed, the loop visits only the added periods.
                tempEndTimeList.removeAt(0)
                //判断时间合法性
                for (i in 0 until tempEndTimeList.size) {

                    //相同时段的开始时间和结束时间
                    val itemStartTime = StringUtils.string2Date(tempEndTimeList[i].start)
                    val itemEndTime = StringUtils.string2Date(tempEndTimeList[i].end)

                    //时段本身的合法性
                    if (!StringUtils.starTimeIsBeforeEnd(itemStartTime, itemEndTime)) {
                        ToastUtil.showLongToast(getString(R.string.end_time_is_unlegal))
                        return
                    }

                    //新添加时段和已有时段相隔间距合法性
                    if (!StringUtils.newStartTimeIs5MinAfterExist(tempStartTime, StringUtils.string2Date(tempEndTimeList[i].end))
                        && !StringUtils.newEndTimeIs5MinBeforeExist(tempEndTime, StringUtils.string2Date(tempEndTimeList[i].start))) {
                        ToastUtil.showShortToast(getString(R.string.mimo_time_repeqted))
                        return
                    }

                    LogUtils.d("所选时间没有重复时段")
                }

                val intent = Intent()
                // A new schedule is sent under "classInfo" and an edited one under
                // "modifyClassInfo".
                if (currentClassDisable == null) {
                    val param = AddClassRequest().apply {
                        repeatExpression = currentRepeat!!
                        // The schedule itself always goes out with status 1, and each period's
                        // status comes from its checkbox.
                        status = 1
                        name = headName.text.toString()
                    }
                    for (i in 0 until classList.size) {
                        val addDetail = AddClassDetailRequest().apply {
                            // Period names are their row indexes as text, so three rows are named
                            // "0", "1" and "2".
                            name = i.toString()
                            status = if (classList[i].isChecked) 1 else 0
                            startTime = classList[i].start
                            endTime = classList[i].end
                        }
                        param.subList.add(addDetail)
                    }
                    intent.putExtra("classInfo", param)
                } else {
                    // Edit mode changes only the name and repeat here; the periods were already
                    // written into subList as the user edited them.
                    currentClassDisable?.name = headName.text.toString()
                    currentClassDisable?.repeatExpression = currentRepeat!!
                    LogUtils.d(TAG, "currentClassDisable$currentClassDisable")
                    intent.putExtra("modifyClassInfo", currentClassDisable)
                }

                // The caller receives the Intent only with RESULT_OK; pressing back calls finish
                // without setting a result.
                setResult(RESULT_OK, intent)

                finish()
            }
            R.id.nameCarView -> {
                val intent = Intent(this@AddClassActivity, LabelActivity::class.java)
                // The current header text is passed so the label screen can start from it.
                intent.putExtra("modifyLabel", headName.text)
                startActivityForResult(
                    intent,
                    REQUEST_NAME_CODE
                )
            }
            R.id.repeatCardView -> {
                val intent = Intent(this@AddClassActivity, WeekActivity::class.java)
                // Only edit mode passes the current repeat; a new schedule opens WeekActivity
                // without it.
                currentClassDisable?.let {
                    intent.putExtra("modifyRepeat", currentRepeat)
                }
                startActivityForResult(
                    intent,
                    REQUEST_REPEAT_CODE
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so the header keeps its previous values.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_NAME_CODE -> {
                    val label = data?.getStringExtra("label").toString()
                    headName.text = label
                }
                REQUEST_REPEAT_CODE -> {
                    currentRepeat = data?.getStringExtra("weekday").toString()
                    headRepeat.text = AppUtil.getWeekDay(currentRepeat)
                }
            }
        }
    }

    companion object {

        /**
         * Default repeat expression for a new schedule. The two request codes tell name results
         * apart from repeat results in onActivityResult.
         */
        const val REPEAT_EVERY_DAY = "1111111"
        const val REQUEST_NAME_CODE = 126
        const val REQUEST_REPEAT_CODE = 127
    }

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stored first so the time dialog's callback, which runs later, knows which row to write
        // back to.
        currentPosition = position
        when (view.id) {
            R.id.classCheckbox -> {
                Log.d(TAG, "switchCompat$currentPosition")
                val check = view.findViewById<AppCompatCheckBox>(R.id.classCheckbox)
                // In edit mode the subList detail status changes and classList follows it, so rows
                // rebuilt from classList keep the state. For a new schedule, classList holds the
                // state that confirm reads.
                currentClassDisable?.let {
                    var detail = it.subList[currentPosition] as ClassDetail
                    detail.status = if (check.isChecked) 1 else 0
                    classList[currentPosition].isChecked = check.isChecked
                } ?: run {
                    classList[currentPosition].isChecked = check.isChecked
                }

            }
            // Opens the dialog on the row's current start time. Both time fields are read from the
            // views, not from classList.
            R.id.startValue, R.id.startImage -> {
                Log.d(TAG, "startValue position = $currentPosition")
                touchStarFlag = true
                //列表第一个位置是头部视图
                currentStartTimeText = baseQuickAdapter.getViewByPosition(currentPosition + 1, R.id.startValue) as AppCompatTextView
                val startTime = currentStartTimeText.text.toString()
                currentStartTime = StringUtils.string2Date(startTime)
                currentEndTimeText = baseQuickAdapter.getViewByPosition(currentPosition + 1, R.id.endValue) as AppCompatTextView
                val endTime = currentEndTimeText.text.toString()
                currentEndTime = StringUtils.string2Date(endTime)

                // The time text must contain a colon, otherwise get(1) throws.
                val currentHour = startTime.split(":").get(0)//小时
                val currentMin = startTime.split(":").get(1)//分钟
                // One leading zero is stripped before the value is passed to the dialog: "09"
                // becomes "9", "00" becomes "0", and "16" stays as it is.
                if (currentHour.startsWith("0")) {
                    timeChoseDialog.setCurrent(currentHour.substring(1))
                } else {
                    timeChoseDialog.setCurrent(currentHour)
                }
                if (currentMin.startsWith("0")) {
                    timeChoseDialog.setCurrentMin(currentMin.substring(1))
                } else {
                    timeChoseDialog.setCurrentMin(currentMin)
                }
                timeChoseDialog.show()
                // The title is set after show() on each open, because the same dialog serves both
                // start and end edits.
                timeChoseDialog.setTitle(getString(R.string.start_time))
            }
            R.id.endValue, R.id.endImage -> {
                Log.d(TAG, "endValue position = $currentPosition")
                // Same steps as the start branch, but the dialog starts from the end time, and the
                // false flag sends its result to the end field.
                touchStarFlag = false
                currentStartTimeText = baseQuickAdapter.getViewByPosition(currentPosition + 1, R.id.startValue) as AppCompatTextView
                val startTime = currentStartTimeText.text.toString()
                currentStartTime = StringUtils.string2Date(startTime)
                currentEndTimeText = baseQuickAdapter.getViewByPosition(currentPosition + 1, R.id.endValue) as AppCompatTextView
                val endTime = currentEndTimeText.text.toString()
                currentEndTime = StringUtils.string2Date(endTime)

                val currentHour = endTime.split(":").get(0)//小时
                val currentMin = endTime.split(":").get(1)//分钟
                if (currentHour.startsWith("0")) {
                    timeChoseDialog.setCurrent(currentHour.substring(1))
                } else {
                    timeChoseDialog.setCurrent(currentHour)
                }
                if (currentMin.startsWith("0")) {
                    timeChoseDialog.setCurrentMin(currentMin.substring(1))
                } else {
                    timeChoseDialog.setCurrentMin(currentMin)
                }

                timeChoseDialog.show()
                timeChoseDialog.setTitle(getString(R.string.end_time))
            }
        }
    }

    /**
     * Only logs; the row checkbox state is handled in onItemChildClick instead.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        Log.d(TAG, "onCheckedChanged///$isChecked")
    }

    /**
     * Returning false leaves the long click unconsumed; row deletion goes through the child
     * long-click listener set in initData.
     */
    override fun onItemLongClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        Log.d(TAG, "onItemLongClick")
        return false
    }
}

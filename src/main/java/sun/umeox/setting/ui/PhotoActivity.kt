/*
 * Shows one device's photos as a vertical list of date groups, fetched through the view model and
 * kept in pictureBeanList, which is handed to the adapter and redrawn with setNotify or
 * notifyDataSetChanged. initParmas resolves deviceInfo from the bundle's deviceId, and initView
 * reads it, so it must be set first. initView builds the adapter and the pull-to-refresh and
 * pull-up-load views, while initData sends the first request and observes photoResult and
 * photoDayResult. A refresh sets needClear so the next non-empty result replaces the list, and
 * other loads merge into it. The toolbar menu enters choose state, and back leaves it by clearing
 * every file's selection.
 */
package sun.umeox.setting.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import language.LanguageContextHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.database.bean.DeviceBean
import sun.umeox.base.dialog.MenuBabyPicture
import sun.brasavel.base.event.UploadNewPhotoEvent
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.Photo
import sun.brasavel.base.setting.entity.PhotoDetail
import sun.umeox.base.util.DeviceUtils
import sun.umeox.base.util.LogUtils
import sun.umeox.base.util.ScreenUtils
import sun.brasavel.base.util.StringUtils
import sun.umeox.chat.msg.ArrowLoadViewCreator
import sun.umeox.chat.msg.ArrowRefreshViewCreator
import sun.umeox.setting.R
import sun.umeox.setting.adapter.PhotoAdapter
import sun.umeox.setting.databinding.PhotoActivityBinding
import sun.brasavel.setting.viewmodel.PhotoViewModel

class PhotoActivity : BaseActivity<PhotoActivityBinding, PhotoViewModel>(),
    PhotoAdapter.GetDayMorePhoto {
    /**
     * Created empty in initView. resetSelectState clears it, and selectListSize reports 0 while it
     * is still null.
     */
    private var selectList: ArrayList<PhotoDetail>? = null
    /**
     * When true, the next non-empty photoResult empties pictureBeanList before adding, then resets
     * this to false. Set by initView, onRefresh and a delete result.
     */
    private var needClear = false
    private var fromDate = "0"
    private var viewFlag = 0

    private var itemWidth = 0
    private var typeface: Typeface? = null

    private var menu: MenuBabyPicture? = null
    private var photoAdapter: PhotoAdapter? = null
    private var isChooseState = false
    /**
     * Mutated in place with clear and add, never reassigned in this class, so it stays the same
     * instance passed to the adapter.
     */
    private var pictureBeanList: ArrayList<Photo> = arrayListOf()
    /**
     * Index of the group whose per-day request is pending. It stays -1 until dayMorePhoto runs,
     * and photoDayResult writes into this index.
     */
    private var currentPhotoPosition = -1
    private var deviceInfo: DeviceBean? = null

    /**
     * Day span sent with each load. It starts at 7 and grows by 7 after every non-empty
     * photoResult (7, 14, 21 …). Every request starts from tomorrow's date, so a wider span
     * returns the earlier days again, and the merge drops those by date.
     */
    private var defaultRequestDay = 7

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // Runs after super, so the activity already has its base context.
        LanguageContextHelper.attach(this)
    }

    override fun initParmas(bundle: Bundle?) {
        // A null bundle throws here. deviceInfo can still end up null if queryNode finds nothing,
        // and most request paths check for that.
        var deviceId = bundle!!.getString("deviceId")
        if (deviceId == null || deviceId.isEmpty()) {
            finish()
            return
        }
        deviceInfo = DeviceUtils.instance.queryNode(deviceId)
    }

    override fun initView(bundle: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        pictureBeanList.clear()
        binding.toolbar.toolbarRight.setImageResource(R.drawable.ic_share)
        //标题
        binding.toolbar.back.setOnClickListener { finish() }
        // Hidden until notifyDataChanged finds at least one photo group.
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.toolbarTitle.text = getString(R.string.picture)
        binding.toolbar.toolbarRight.setOnClickListener {
            if (pictureBeanList.size != 0) showPopupWindow()
        }

        photoAdapter = PhotoAdapter(
            this,
            R.layout.listitem_picture_list,
            pictureBeanList,
            typeface,
            deviceInfo,
            isChooseState
        )
        binding.refreshView.setAdapter(photoAdapter)
        // Lets the adapter call dayMorePhoto when a group asks for more files.
        photoAdapter!!.setGetDayMorePhotoListener(this)

        needClear = true
        selectList = arrayListOf()
        typeface = Typeface.createFromAsset(assets, "fonts/date_font.ttf")
        // Example: a 1080 px screen at density 3 gives 85 dp = 255 px, so (1080 − 255) / 3 = 275
        // px per item.
        itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(this, 85f)) / 3

        binding.buttonLayout.visibility = View.GONE

        binding.refreshView.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))

        val creator = ArrowLoadViewCreator() //设置上拉加载的View
        creator.setLoadListener(object : ArrowLoadViewCreator.OnLoadListener {
                // Stops any running refresh so only one gesture is active, then requests with the
                // current, grown span without setting needClear, so results merge.
                override fun onLoad() {
                    //加载更多数据
                    if (binding.refreshView.isRefreshing) {
                        binding.refreshView.stopRefresh(true)
                    }
                    if (deviceInfo != null) {
                        showLoading(R.string.loading, true)
                        viewModel.getPhoto(
                            deviceInfo!!.deviceId,
                            StringUtils.getTomorrowDate()!!, defaultRequestDay
                        )
                    }
                }
            })
        val refreshCreator: ArrowRefreshViewCreator = ArrowRefreshViewCreator() //设置刷新的View
        refreshCreator.setRefreshListener(object : ArrowRefreshViewCreator.OnRefreshListener {
                // Stops any running load and sets needClear, then always requests a fixed 7 days.
                // defaultRequestDay keeps its grown value for later loads.
                override fun onRefresh() {
                    //刷新数据
                    if (binding.refreshView.isLoading) {
                        binding.refreshView.stopLoad(true)
                    }
                    needClear = true
                    if (deviceInfo != null) {
                        showLoading(R.string.loading, true)
                        viewModel.getPhoto(
                            deviceInfo!!.deviceId,
                            StringUtils.getTomorrowDate()!!,
                            7
                        )
                    }
                }
            })
        binding.refreshView.addLoadViewCreator(creator)
        binding.refreshView.addRefreshViewCreator(refreshCreator)
    }

    override fun initData() {
        refreshMore()
        viewModel.photoResult.observe(this, Observer { photo ->
            showLoading(0, false)
            if (!photo.isNullOrEmpty()) {
                // Only non-empty results widen the next span. An empty one leaves it unchanged.
                defaultRequestDay += 7
                binding.babyNoPicture.visibility = View.GONE
                if (needClear) {
                    pictureBeanList.clear()
                    needClear = false
                }
                if (pictureBeanList.isEmpty()) {
                    // The cast requires the result to be an ArrayList of Photo.
                    pictureBeanList.addAll(photo as ArrayList<Photo>)
                } else {
                    // Merge compares by index: entry i of the new result is appended when its date
                    // differs from entry i already held, or when the held list has no entry i.
                    for (i in photo.indices) {
                        // Example: held dates [d1, d2] and new dates [d1, d2, d3]. Indexes 0 and 1
                        // match, and at index 2 getOrNull returns null, so only d3 is appended.
                        val date = pictureBeanList.getOrNull(i)?.date
                        if (date != photo[i]!!.date) {
                            pictureBeanList.add(photo[i]!!)
                            LogUtils.d("---------- pictureBeanList.add(photo!!) -----------")
                        }
                    }
                }
                photoAdapter!!.setNotify()
            } else {
                // An empty result shows the no-picture view but keeps any groups already held.
                binding.babyNoPicture.visibility = View.VISIBLE
            }
            // Ends whichever of the two spinners is running, for empty and non-empty results
            // alike.
            stopLoadAndRefresh(true)
        })

        // Requires that dayMorePhoto has already set currentPhotoPosition to a valid index. It
        // copies the returned dayMoreFlag and appends the returned files to that group.
        viewModel.photoDayResult.observe(this, Observer { photo ->
            showLoading(0, false)

            if (null != photo) {
                pictureBeanList[currentPhotoPosition].dayMoreFlag = photo.dayMoreFlag
                pictureBeanList[currentPhotoPosition].fileList.addAll(photo.fileList)
                photoAdapter!!.setNotify()
            }
        })
    }

    /**
     * Same request as refreshMore but without the loading dialog.
     */
    private fun loadMoreData() {
        if (deviceInfo != null) {
            viewModel.getPhoto(
                deviceInfo!!.deviceId,
                StringUtils.getTomorrowDate()!!, defaultRequestDay
            )
        }
    }

    /**
     * Does not set needClear itself. initView and onActivityResult set it before calling.
     */
    private fun refreshMore() {
        if (deviceInfo != null) {
            showLoading(R.string.loading, true)
            viewModel.getPhoto(
                deviceInfo!!.deviceId,
                StringUtils.getTomorrowDate()!!, defaultRequestDay
            )
        }
    }

    /**
     * The paging cursor is the last file's uploadTime and id, so the group's fileList must be
     * non-empty and deviceInfo non-null.
     */
    override fun dayMorePhoto(position: Int) {
        LogUtils.d(TAG, "击加载更多事件 dayMorePhoto$position")
        currentPhotoPosition = position
        val photoDetailList = pictureBeanList[position].fileList
        LogUtils.d(TAG, "击加载更多事件 开始前${photoDetailList.size}");
        showLoading(R.string.loading, true)
        viewModel.getDayPhoto(
            deviceInfo!!.deviceId,
            photoDetailList[photoDetailList.lastIndex].uploadTime,
            photoDetailList[photoDetailList.lastIndex].id
        )
    }

    /**
     * Switches between the list and the empty view and shows the share button only when groups
     * exist. It redraws in both cases.
     */
    private fun notifyDataChanged() {
        if (pictureBeanList.size != 0) {
            binding.refreshView.visibility = View.VISIBLE
            binding.babyNoPicture.visibility = View.GONE
            deviceInfo?.permission
            binding.toolbar.toolbarRight.visibility = View.VISIBLE
            photoAdapter!!.notifyDataSetChanged()
        } else {
            binding.refreshView.visibility = View.GONE
            binding.babyNoPicture.visibility = View.VISIBLE
            binding.toolbar.toolbarRight.visibility = View.GONE
            photoAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Sticky, so the last posted UploadNewPhotoEvent is delivered right after registration. It
     * only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun freshPhotoEvent(uploadNewPhotoEvent: UploadNewPhotoEvent) {
        if (deviceInfo != null && !deviceInfo!!.deviceId.isNullOrEmpty()) {
            LogUtils.d("刷新相册")
        }
    }

    /**
     * Each end call runs only if that state is active. success is passed through to the view.
     */
    private fun stopLoadAndRefresh(success: Boolean) {
        if (binding.refreshView.isLoading) {
            binding.refreshView.stopLoad(success)
        }
        if (binding.refreshView.isRefreshing) {
            binding.refreshView.stopRefresh(success)
        }
    }

    private fun previewPicture(){
        val imageUrls: ArrayList<String?> = arrayListOf()
        for (i in selectList!!.indices) {
            imageUrls.add(selectList!![i].url)
        }

    }

    /**
     * Leaves choose state, unmarks every file in every group and redraws.
     */
    private fun resetSelectState() {
        isChooseState = false
        photoAdapter!!.setChooseState(isChooseState)
        binding.buttonLayout.visibility = View.GONE

        selectList?.clear()

        for (i in pictureBeanList.indices) {
            for (j in pictureBeanList.get(i).fileList.indices) {
                pictureBeanList.get(i).fileList.get(j).isSelected = false
            }
        }
        notifyDataChanged()
    }

    private fun showPopupWindow() {
        menu = MenuBabyPicture(this, MenuClickListener)
        // The delete entry is shown only when the device permission equals 1.
        if (deviceInfo != null && 1 == deviceInfo!!.permission) {
            menu!!.setDeleteMenuVisible(View.VISIBLE)
        } else {
            menu!!.setDeleteMenuVisible(View.GONE)
        }

        val menuWidth: Int = menu!!.getWidth()
        // Example: a menu 400 wide, an app bar 1080 wide and the icon's left edge at 950 give
        // xOffset = 400 − 130 = 270. Shifting left by 270 from the icon's left edge puts the menu
        // at 680..1080, flush with the bar's right edge.
        val xOffset: Int =
            menuWidth - (binding.toolbar.appBar.width - binding.toolbar.toolbarRight.left)
        // Drops the menu from the icon's bottom down to the app bar's bottom, for example 168 −
        // 150 = 18 px.
        val yOffset: Int =
            (binding.toolbar.appBar.bottom - binding.toolbar.appBar.top - binding.toolbar.toolbarRight.bottom)

        menu!!.showAsDropDown(
            binding.toolbar.toolbarRight,
            -xOffset,
            yOffset
        )
    }


    /**
     * Any menu click enters choose state. Only menu_delete sets STATE_DELETE and shows the delete
     * button. The menu is dropped, so showPopupWindow builds a new one next time.
     */
    private val MenuClickListener: View.OnClickListener = View.OnClickListener { v ->
        menu!!.dismiss()
        isChooseState = true
        val id = v.id
        if (id == R.id.menu_delete) {
            STATE = PagerState.STATE_DELETE
            binding.buttonLayout.visibility = View.VISIBLE
            binding.ivShare.visibility = View.GONE
            binding.ivDelete.visibility = View.VISIBLE

        }

        photoAdapter!!.setChooseState(isChooseState)
        notifyDataChanged()
        menu = null
    }

    val DELETE_CODE: Int = 1002

    private var STATE: PagerState = PagerState.STATE_NONE

    enum class PagerState(var state: Int) {
        STATE_NONE(0), STATE_SHARE(1), STATE_DELETE(2)
    }

    /**
     * Returns 0 while selectList is still null.
     */
    val selectListSize: Int
        get() = if (selectList == null) 0 else selectList!!.size


    private fun log(info: String) {
        Log.e("BabyPictureActivity", info)
    }

    override fun onBackPressed() {
        // In choose state, back only leaves selection instead of closing.
        if (isChooseState) {
            resetSelectState()
        } else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A DELETE_CODE result resets paging and reloads with needClear set. It uses the current
        // span, not 7.
        if (resultCode != 0 && resultCode == DELETE_CODE) {
            needClear = true
            fromDate = "0"
            viewFlag = 0
            refreshMore()
        }
    }

    override fun onDestroy() {
        // Passes false so any spinner still running ends as failed before unregistering.
        stopLoadAndRefresh(false)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getPresenter(): BasePresenter? {
        // No presenter is supplied, so this screen does its work through the view model.
        return null
    }


    companion object {
        const val TAG = "PhotoActivity"
    }

}

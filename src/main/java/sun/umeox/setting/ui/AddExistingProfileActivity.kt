/*
 * Lets the user attach a device, identified by a bind code from the launching intent, to one of
 * the existing child profiles, or go on to create a new profile. initParmas reads the code,
 * initData sends the child-list request and then registers the observers, and initView wires the
 * toolbar and buttons. The list observer builds the adapter with the first profile preselected,
 * and both tap handlers keep at most one profile flagged while tracking currentSelectedInfo.
 * Continue sends a modify request for that profile, whose result triggers the bind by code, whose
 * result in turn opens the welcome page.
 */
package sun.umeox.setting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.setting.entity.GetBindByCode
import sun.brasavel.base.setting.entity.GetDeviceInfo
import sun.brasavel.base.setting.entity.NewDeviceInfo
import sun.brasavel.base.setting.request.ModifyInfoRequest
import sun.umeox.base.util.LogUtils
import sun.umeox.setting.R
import sun.umeox.setting.adapter.ExistingAdapter
import sun.umeox.setting.databinding.AddExistingProfileActivityBinding
import sun.brasavel.setting.viewmodel.AddExistingProfileModel

class AddExistingProfileActivity : BaseActivity<AddExistingProfileActivityBinding, AddExistingProfileModel>() {

    /**
     * Bind code from the extras; it is passed to every bind call and forwarded to
     * AddNewProfileActivity.
     */
    private var bingCode: String? = null

    /**
     * Profile whose id goes into the modify and bind calls; it is set to the first entry on load
     * and to the last tapped row, even when that tap cleared its flag.
     */
    private var currentSelectedInfo:GetDeviceInfo? = null

    private fun dataObserver(){
        viewModel.getListResult.observe(this, object : Observer<List<GetDeviceInfo>?> {
            override fun onChanged(list: List<GetDeviceInfo>?) {
                // Called with false, this closes the loading shown by requestDataFromServer,
                // whatever the list holds.
                showLoading(0,false)
                // On a null or empty list no adapter is set and currentSelectedInfo stays null, so
                // Continue returns at once.
                if (list?.isNotEmpty() == true) {
                    // The copy is shared by both click handlers, but its elements are the same
                    // objects, so flag changes apply to them in place.
                    val mutableList = list.toMutableList()
                    mutableList[0].selectedCurrentBabyInfo = true
                    currentSelectedInfo = mutableList[0]
                    val existingAdapter = ExistingAdapter(mutableList)
                    binding.deviceInfoRecycler.layoutManager = LinearLayoutManager(this@AddExistingProfileActivity)
                    binding.deviceInfoRecycler.adapter = existingAdapter
                    // Registering the check box id sends taps on it to the child-click listener,
                    // while taps elsewhere on the row go to the item-click listener.
                    existingAdapter.addChildClickViewIds(R.id.existingCheckBox)
                    existingAdapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(
                            adapter:BaseQuickAdapter<*, *> ,
                            view:View,
                            position:Int
                        ) {
                            // Toggle the tapped profile and clear every other selection
                            val existingCheckBox = view.findViewById<CheckBox>(R.id.existingCheckBox)
                                currentSelectedInfo = mutableList[position]
                                for (index in 0 until mutableList.size) {
                                    if (index == position) {
                                        // A row tap leaves the check box unchanged, so its new
                                        // state is the inverse: tapping checked row 2 in
                                        // [false,false,true] gives [false,false,false], while
                                        // currentSelectedInfo still points to row 2.
                                        mutableList[position].selectedCurrentBabyInfo = !existingCheckBox.isChecked
                                    } else {
                                        mutableList[index].selectedCurrentBabyInfo = false
                                    }
                                }
                                // A full rebind redraws every check box from the updated flags.
                                existingAdapter.notifyDataSetChanged()
                            }

                    })
                    existingAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                        override fun onItemChildClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view:View,
                            position:Int,
                        ) {
                            // The check box already reflects its new state; keep only this profile selected
                            val existingCheckBox = view.findViewById<CheckBox>(R.id.existingCheckBox)
                            currentSelectedInfo = mutableList[position]
                            // Example: with row 0 checked and row 2 just checked, the flags become
                            // [false,false,true].
                            for (index in 0 until mutableList.size) {
                                if (index == position) {
                                    mutableList[position].selectedCurrentBabyInfo = existingCheckBox.isChecked
                                } else {
                                    mutableList[index].selectedCurrentBabyInfo = false
                                }
                            }
                            // Resetting the same list makes the adapter redraw all rows, clearing
                            // the other check boxes.
                            existingAdapter.setList(mutableList)
                        }
                    })
                }
            }
        })

        // Any non-null modify response continues to the bind step, and a null one only closes the
        // loading.
        viewModel.modifyResult.observe(this, object : Observer<String?> {
            override fun onChanged(s:String?) {
                showLoading(0,false)
                if (s!=null){
                    showLoading(R.string.loading,true)
                    viewModel.brasavelBindDeviceByCode(bingCode!!,currentSelectedInfo!!.id)
                }
            }
        })

        // Same chain as above, but ends in bindDeviceByCode instead of brasavelBindDeviceByCode.
        viewModel.hubbleModifyResult.observe(this, object : Observer<String?> {
            override fun onChanged(s:String?) {
                showLoading(0,false)
                if (s!=null){
                    showLoading(R.string.loading,true)
                    viewModel.bindDeviceByCode(bingCode!!,currentSelectedInfo!!.id)
                }
            }
        })

        // Last step of the chain: a non-null bind result opens the welcome page with its deviceId,
        // and finish removes this screen from the back stack.
        viewModel.byCodeResult.observe(this, object : Observer<GetBindByCode?> {
            override fun onChanged(code:GetBindByCode?) {
                showLoading(0,false)
                if (code!=null){
                    Intent(this@AddExistingProfileActivity, WelcomeSettingPageActivity::class.java).also {
                        it.putExtra("deviceId",code.deviceId)
                        startActivity(it)
                    }
                    finish()
                }
            }
        })
        // Unlike the modify path, this binds the code to the id of the newly added profile rather
        // than the selected one.
        viewModel.addResult.observe(this, object : Observer<NewDeviceInfo?> {
            override fun onChanged(info:NewDeviceInfo?) {
                showLoading(0,false)
                if (info!=null){
                    showLoading(R.string.loading,true)
                    viewModel.brasavelBindDeviceByCode(bingCode!!,info!!.id)
                }
            }
        })
    }

    private fun requestDataFromServer(){
        showLoading(R.string.loading,true)
        viewModel.brasavelGetChildList()
    }

    /**
     * The request goes out before the observers attach; LiveData still hands the latest value to
     * an observer once it becomes active.
     */
    override fun initData() {
        requestDataFromServer()
        dataObserver()
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * finish does not return early, so the log below still runs with a null code.
     */
    override fun initParmas(extras: Bundle?) {
        bingCode = extras?.getString("bindCode")
        if (bingCode==null){
            finish()
        }
        LogUtils.i("PairSuccessActivity","bingCode = $bingCode")
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.toolbarRight.visibility = View.GONE
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v:View?) {
                finish()
            }
        })
        binding.toolbar.toolbarTitle.text = getString(R.string.existing_profile_title)
        // Copies the selected profile's fields into the request, with weight converted to Double,
        // and its result arrives through modifyResult.
        binding.existingContinue.setOnClickListener( object : View.OnClickListener {
            override fun onClick(v:View?) {
                if (currentSelectedInfo == null) return
                val mo = ModifyInfoRequest()
                // These reads force currentSelectedInfo non-null, so a missing selection returns
                // above before they run.
                mo.memberId = currentSelectedInfo!!.id
                mo.avatar = currentSelectedInfo!!.avatar
                mo.nickname = currentSelectedInfo!!.nickname
                mo.gender = currentSelectedInfo!!.gender
                mo.birthday = currentSelectedInfo!!.birthday
                mo.height = currentSelectedInfo!!.height
                mo.weight = currentSelectedInfo!!.weight.toDouble()
                if (currentSelectedInfo!=null){
                    viewModel.brasavelModifyDeviceInfo(currentSelectedInfo!!.id,mo)
                }
            }
        })

        binding.existingCreateNew.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v:View?) {
                // The bind code is forwarded and this screen stays on the back stack.
                startActivity(Intent(this@AddExistingProfileActivity,AddNewProfileActivity::class.java).also {
                    it.putExtra("bindCode",bingCode)
                })
            }
        })
    }
}

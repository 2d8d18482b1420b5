/*
 * Shows a fixed two-row chooser that sends the user to either the follower add screen or the
 * contact add screen for one device. initData builds the rows from getDataList and routes taps
 * through onItemChildClick, which starts the chosen screen for a result. When that screen returns,
 * onActivityResult reports RESULT_OK to the caller and closes, so the caller reloads its list.
 */
package sun.umeox.setting.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import sun.brasavel.base.BaseActivity
import sun.brasavel.base.http.base.BasePresenter
import sun.umeox.setting.R
import sun.umeox.setting.adapter.FamilyTypeAdapter
import sun.umeox.setting.databinding.FamilyTypeActivityBinding
import sun.brasavel.setting.entity.FamilyType
import sun.brasavel.setting.viewmodel.FamilyTypeViewModel

import language.LanguageContextHelper

class FamilyTypeActivity : BaseActivity<FamilyTypeActivityBinding, FamilyTypeViewModel>(),
    OnItemChildClickListener {
    private val TAG = "FamilyTypeActivity"
    private var deviceId: String? = null

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initParmas(bundle: Bundle?) {
        deviceId = bundle?.getString("deviceId")
        // Only a null id finishes the activity here; an empty string is passed on to the add
        // screens.
        if (deviceId == null) {
            finish()
        }
    }

    override fun initView(bundle: Bundle?) {
        binding.typeToolbar.toolbarRight.visibility = View.GONE
        binding.typeToolbar.back.setOnClickListener {
            finish()
        }
        binding.typeToolbar.toolbarTitle.text = getString(R.string.add_contact)
        binding.typeRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Neither the request code nor the result code is checked, so even a cancelled add screen
        // closes this chooser with RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initData() {
        val adapter = FamilyTypeAdapter(getDataList())
        // Clicks are reported only for the typeCardView inside each row, not for the whole row.
        adapter.addChildClickViewIds(R.id.typeCardView)
        adapter.setOnItemChildClickListener(this)
        binding.typeRecyclerView.adapter = adapter
    }

    private fun getDataList(): MutableList<FamilyType> {
        val typeList: MutableList<FamilyType> = mutableListOf()
        // Order matters, because onItemChildClick sends row 0 to the follower screen and every
        // other row to the contact screen. The type values are only passed to FamilyTypeAdapter.
        typeList.add(FamilyType(type = 100))
        typeList.add(FamilyType(type = 200))
        return typeList
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The branch depends on the row position, not on the row's type field.
        if (position == 0) {
            startActivityForResult(
                Intent(this, AddFollowerActivity::class.java)
                    .putExtra("deviceId", deviceId), REQUEST_ADD_CODE
            )
        } else {
            startActivityForResult(
                Intent(this, AddContactActivity::class.java)
                    .putExtra("deviceId", deviceId), REQUEST_ADD_CODE
            )
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        LanguageContextHelper.attach(this)
    }

    companion object {
        /**
         * Used only to start the add screens, since onActivityResult ignores it.
         */
        const val REQUEST_ADD_CODE = 122
    }
}

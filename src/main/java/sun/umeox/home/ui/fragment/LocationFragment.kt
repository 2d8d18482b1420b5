/*
 * Shows the location text held in LocationViewModel, observing its LiveData and writing each new
 * value into the layout's text view.
 */
package sun.umeox.home.ui.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import sun.brasavel.base.BaseFragment
import sun.brasavel.base.http.base.BasePresenter
import sun.brasavel.base.main.viewmodel.LocationViewModel
import sun.umeox.home.databinding.FragmentLocationBinding

class LocationFragment : BaseFragment<FragmentLocationBinding>() {
    override fun getPresenter(): BasePresenter? =
        null
    override fun initView() {
        locationViewModel = ViewModelProvider(this).get(LocationViewModel::class.java)
        val textView = binding.textLocation
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // update reaches a stale binding.
        locationViewModel.text.observe(viewLifecycleOwner, Observer<String?> { s -> textView.setText(s) })
    }


    override fun initData() {

    }


    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var locationViewModel: LocationViewModel

}

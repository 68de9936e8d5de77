/*
 * Base screen that inflates fragment_generic_notice, hands the subclass's view model to the layout
 * and ties binding updates to the view lifecycle. Once the view exists, it can install the
 * activity toolbar with the close drawable as up indicator, but only when the model's flag asks
 * for it. Pressing that icon lets the view model handle navigating up and then finishes the host
 * activity.
 */
package app.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.ContentActionsBinding
import app.ui2.BaseFragment
import com.rallazo.app.ResourceIds
import com.rallazo3.R

abstract class NoticeFragment : BaseFragment() {

    private lateinit var binding: ContentActionsBinding

    private fun setupToolbar() {
        if (viewModelInstance.isShouldShowBackInToolbar) {
            val appCompatActivity = activity as AppCompatActivity
            appCompatActivity.setSupportActionBar(appCompatActivity.findViewById(ResourceIds.toolbar))
            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            appCompatActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.close)
            // Needed for the home press to reach onOptionsItemSelected below; the whole setup is
            // skipped when the model's flag is false.
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_generic_notice, container,
            false
        )

        binding.run{
            // Bindings observe the fragment's view lifecycle.
            lifecycleOwner = viewLifecycleOwner
            setItem(viewModelInstance)
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (item.itemId == android.R.id.home) {
            navigateBack()
            // Runs after the view model's onNavigateUp, so the whole host activity closes, not
            // just this fragment.
            activity?.finish()
            true
        } else super.onOptionsItemSelected(item)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }


    abstract val viewModelInstance: NoticeViewModel2

    fun navigateBack() {
        viewModelInstance.onNavigateUp()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}

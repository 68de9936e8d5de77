/*
 * Lays out a lounge's visitor photos as a three-column grid, with a toolbar and a redemption
 * button. The lounge code, optional name and photo list come from arguments set by newInstance and
 * are read in onCreate, before the view exists. After that, onViewCreated binds the button, and
 * onActivityCreated fills the toolbar and the grid. Tapping a photo opens a detail screen at that
 * photo's position, and the toolbar's add item opens the add-photos screen.
 */
package com.rallazo.app.ui.visitor_photos.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.app.ResourceIds
import com.rallazo.app.ui.add_visitor_photos.view.AddVisitorPhotosActivity
import com.rallazo.app.ui.lounge_details.cybelia.UserImagesDetailActivity
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R
import imageloader.ImageLoader
import app.inventory.UserGeneratedImage
import app.inventory.ui.bindRedemptionCta
import java.io.Serializable

class VisitorPhotosFragment : BaseLayoutFragment() {

    private lateinit var loungeCode: String
    private var loungeName: String? = null
    private var photos: List<UserGeneratedImage>? = null

    override fun getLayoutId(): Int = R.layout.fragment_visitor_photos

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        initRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // loungeCode is lateinit, so it must be set here before onViewCreated passes it on. A
        // fragment built without it fails at creation.
        loungeCode = arguments?.getString(KEY_LOUNGE_CODE) ?: throw IllegalStateException("Fragment should be created with lounge code argument")
        loungeName = arguments?.getString(KEY_LOUNGE_NAME)
        photos = arguments?.getSerializable(CYBELIA_DATA) as List<UserGeneratedImage>?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnRedeem = requireView().findViewById<View>(ResourceIds.callToAction)
        bindRedemptionCta(btnRedeem, loungeCode, false)

    }

    private fun openAddPhotos() {
        activity?.let { activity ->
            startActivity(AddVisitorPhotosActivity.newIntent(activity, loungeName))
        }
    }

    private fun openUserGallery(image: UserGeneratedImage) {
        activity?.let { activity ->
            photos?.let {
                // indexOf finds the first element equal to the tapped image, so if the list holds
                // equal entries the earliest one is opened.
                UserImagesDetailActivity.start(activity, it, it.indexOf(image))
            }
        }
    }

    private fun setupToolbar() {
        requireView().findViewById<ConsolidationAppBarLayout>(ResourceIds.toolbar).subtitle = loungeName
        requireView().findViewById<ConsolidationAppBarLayout>(ResourceIds.toolbar).toolbar.inflateMenu(R.menu.menu_visitor_photos)
        requireView().findViewById<ConsolidationAppBarLayout>(ResourceIds.toolbar).toolbar.setOnMenuItemClickListener(::onMenuItemSelected)
    }

    /**
     * Only the add item is handled here; any other id falls back to the fragment's default
     * handling.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_menu_add -> {
                openAddPhotos()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(activity, 3)
        // One loader is created here and passed through the adapter to every holder it creates.
        val imageLoader = ImageLoader.Factory.create(requireActivity())
        val adapter = VisitorPhotoAdapter(photos, imageLoader, ::openUserGallery)
        with(requireView().findViewById<RecyclerView>(ResourceIds.recyclerView)) {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
    }

    companion object {
        private const val KEY_LOUNGE_CODE = "key_lounge_code"
        private const val KEY_LOUNGE_NAME = "key_lounge_name"
        private const val CYBELIA_DATA = "cybelia_data"
        fun newInstance(loungeCode: String, loungeName: String?, images: List<UserGeneratedImage>?): VisitorPhotosFragment {
            val arguments = Bundle().apply {
                putString(KEY_LOUNGE_NAME, loungeName)
                putString(KEY_LOUNGE_CODE, loungeCode)
                // putSerializable needs a Serializable. The list handed over by the activity was
                // read with getSerializable, so it already is one.
                putSerializable(CYBELIA_DATA, images as Serializable?)
            }
            return VisitorPhotosFragment().apply {
                this.arguments = arguments
            }
        }
    }
}

/*
 * Shows a swipeable full-screen gallery of user-generated images passed in through fragment
 * arguments, starting at a chosen page, with a "position of total" counter and a close button that
 * finishes the host activity. newInstance packs the list and start position into a Bundle;
 * onViewCreated reads them back, builds the pager adapter from each image's original URL, fills
 * the counter and attaches a page listener. The pager's current item decides which image every
 * tracking event reports, while currentPosition holds the last settled page so a swipe can be
 * labelled next or previous. The injected listener gets events on resume, page selection, swipe
 * and close, and the analytics tracker gets the screen name on resume and a named event on each
 * swipe.
 */
package com.rallazo.app.ui.lounge_details.cybelia

import analytics.EventTracker
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.rallazo.app.ResourceIds
import com.rallazo3.R
import app.inventory.UserGeneratedImage
import app.resources.getFormattedString
import api.service.EventListener
import app.version.TrackingEvent
import java.io.Serializable
import javax.inject.Inject

class CybeliaDetailImageFragment : UserImagesDetailBaseFragment() {

    @Inject
    lateinit var cybeliaService: EventListener

    @Inject
    lateinit var analytics: EventTracker

    /**
     * Set once in readArguments; its indexes match the pager pages because the adapter is built
     * from this same list in the same order.
     */
    private lateinit var userGeneratedImageList: List<UserGeneratedImage>

    private var initialPosition: Int = 0
    private var imageCount: Int = 0
    /**
     * Last page reached by a swipe; getSwipeEventName compares the new page against it before
     * trackImageSwipe overwrites it.
     */
    private var currentPosition: Int = 0

    /**
     * Called from closeFragment before the activity finishes, while the view still exists for
     * getCurrentImage to read the pager.
     */
    fun trackViewedImage() {
        val event = TrackingEvent.forClose(
            getCurrentImage(),
            userGeneratedImageList.size
        )

        cybeliaService.onEvent(event)
    }

    /**
     * Runs its tracking before super.onResume and needs the view and the image list, both of which
     * onViewCreated sets up earlier in the lifecycle.
     */
    override fun onResume() {
        analytics.track(ScreenName.SINGLE_IMAGE_GALLERY.screen)
        cybeliaService.onEvent(
            TrackingEvent.forView(
                getCurrentImage(),
                userGeneratedImageList.size
            )
        )
        super.onResume()
    }

    override fun getLayoutId() = R.layout.cybelia_detail_image_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setUpViewPager, which builds the adapter and counter from the list read
        // here.
        readArguments()
        setUpViewPager()
        requireView().findViewById<ImageView>(ResourceIds.closeButton).setOnClickListener {
            closeFragment()
        }
        currentPosition = initialPosition
    }

    private fun closeFragment() {
        trackViewedImage()
        activity?.finish()
    }

    /**
     * Pre-sizes the ArrayList to the list size; it is rebuilt on every swipe rather than cached.
     */
    private fun getImageUrls() = userGeneratedImageList.mapTo(ArrayList(userGeneratedImageList.size)) { it.original.toString() }

    private fun readArguments() {
        // A missing argument, or one that is not a List, leaves an empty gallery.
        userGeneratedImageList = arguments?.getSerializable(ARG_ARTICLE_IMAGE) as? List<UserGeneratedImage> ?: emptyList()
        initialPosition = arguments?.getInt(ARG_POSITION) ?: 0
    }

    private fun setUpViewPager() {
        val images = getImageUrls()
        val adapter = UserImagesPagerAdapter(images, context)

        setImageCount(images)
        // With a start position of 0 and 5 images, the counter string is formatted with 1 and 5.
        updateImageCounter(initialPosition, imageCount)
        configurePager(adapter, initialPosition)
    }

    /**
     * Reads the page the pager is settling on, names the event by comparing it with the stored
     * position, then stores it. With currentPosition 2 and the pager at 3, the event is the
     * swipe-to-next one.
     */
    private fun trackImageSwipe() {
        val newPosition = requireView().findViewById<HackyViewPager>(ResourceIds.userImagesPager).currentItem
        val image = getImageUrls()[newPosition]
        val eventName = getSwipeEventName(newPosition)
        currentPosition = newPosition
        analytics.track(UserGeneratedContentEvent(image, eventName))
        cybeliaService.onEvent(TrackingEvent.forMove(getCurrentImage(), userGeneratedImageList.size))
    }

    private fun setImageCount(images: List<String>) {
        imageCount = images.size
    }

    private fun updateImageCounter(position: Int, count: Int) {
        // Adds 1 because pager pages are 0-based; without a context the counter text is set to
        // null.
        val formattedString = context?.getFormattedString(R.string.user_images_count, position + 1, count)
        view?.findViewById<TextView>(ResourceIds.userImagesCounter)?.text = formattedString
    }

    private fun configurePager(adapter: UserImagesPagerAdapter, startPosition: Int) {
        requireView().findViewById<HackyViewPager>(ResourceIds.userImagesPager).adapter = adapter
        // The start page is set before the listener is added, so this first jump does not fire
        // onPageSelected tracking.
        requireView().findViewById<HackyViewPager>(ResourceIds.userImagesPager).currentItem = startPosition
        requireView().findViewById<HackyViewPager>(ResourceIds.userImagesPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, offset: Int) {}

            override fun onPageSelected(position: Int) {
                updateImageCounter(position, imageCount)
                cybeliaService.onEvent(
                    TrackingEvent.forView(
                        getCurrentImage(),
                        userGeneratedImageList.size
                    )
                )
            }

            override fun onPageScrollStateChanged(swipeState: Int) {
                // Only SETTLING triggers swipe tracking; the dragging and idle states are ignored.
                when (swipeState) {
                    ViewPager.SCROLL_STATE_SETTLING -> trackImageSwipe()
                }
            }
        })
    }

    private fun getCurrentImage() =
        userGeneratedImageList[requireView().findViewById<HackyViewPager>(ResourceIds.userImagesPager).currentItem]

    /**
     * Only a strictly greater page counts as next, so settling back on the same page is reported
     * as previous.
     */
    private fun getSwipeEventName(newPosition: Int) =
        if (newPosition > currentPosition)
            "single_image_gallery_swipe_to_next_image"
        else "single_image_gallery_swipe_to_previous_image"

    companion object {
        const val ARG_ARTICLE_IMAGE = "cybelia_data"
        const val ARG_POSITION = "position"

        @JvmStatic
        fun newInstance(dataList: List<UserGeneratedImage>, position: Int): CybeliaDetailImageFragment {
            val fragment = CybeliaDetailImageFragment()
            val args = Bundle()

            // Cast so the list fits into the Bundle; readArguments casts it back to a list of
            // images.
            args.putSerializable(ARG_ARTICLE_IMAGE, dataList as Serializable)
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}

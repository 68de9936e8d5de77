/*
 * Shows the add-visitor-photos content for one lounge. The lounge name from the arguments becomes
 * the app bar subtitle. Two text views get string resources parsed from HTML with a colored bullet
 * in front, and a third gets a plain sharing prompt.
 */
package com.rallazo.app.ui.add_visitor_photos.view

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlStrings
import com.rallazo.app.ResourceIds
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R

class AddVisitorPhotosFragment : AddVisitorPhotosHiltFragment() {
    companion object {
        /**
         * Shared with the activity, which reads its extra under this key and passes the value on
         * to newInstance.
         */
        const val KEY_LOUNGE_NAME = "key_lounge_name"

        fun newInstance(loungeName: String?) = AddVisitorPhotosFragment().apply {
            val args = Bundle()
            args.putString(KEY_LOUNGE_NAME, loungeName)
            this.arguments = args
        }
    }

    private var loungeName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so it is set before onActivityCreated writes it to the app bar; a missing key
        // gives null.
        loungeName = arguments?.getString(KEY_LOUNGE_NAME)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Looks the bar up in this fragment's own view, so the layout must contain that id.
        requireView().findViewById<ConsolidationAppBarLayout>(ResourceIds.appBarLayout).apply {
            subtitle = loungeName
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContentText()
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_add_visitor_photos

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupContentText() {
        requireView().findViewById<TextView>(ResourceIds.contentText1).apply {
            text = createBulletText(requireContext(), R.string.add_visitor_photos_content_text1)
        }

        requireView().findViewById<TextView>(ResourceIds.contentText2).apply {
            text = createBulletText(requireContext(), R.string.add_visitor_photos_content_text2)
        }

        requireView().findViewById<TextView>(ResourceIds.shareExperiencesText).apply {
            text = requireContext().getString(R.string.share_your_experiences)
        }
    }

    private fun createBulletText(context: Context, @StringRes stringResId: Int): SpannableString {
        val sequence: CharSequence =
            HtmlStrings.fromHtml(requireContext(), stringResId)
        val color = ContextCompat.getColor(context, R.color.brand_light_02)
        val spannableString = SpannableString(sequence)
        // One BulletSpan covers the whole text, with a gap of 16*3 = 48 px between the bullet and
        // the text, in the brand_light_02 color; INCLUSIVE_EXCLUSIVE lets text inserted at the
        // start join the span.
        spannableString.setSpan(BulletSpan(16*3, color), 0, sequence.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}

/*
 * Shows the communication preferences screen. After the base fragment builds the view, it restyles
 * the expanded app bar title and fills the language intro text from an HTML string. That text
 * becomes a tappable link that opens an external web page through an ACTION_VIEW intent.
 */
package com.rallazo.app.ui.marketing_preferences.view

import accessibility.makeAccessibilityLink
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlStrings
import com.rallazo.app.ResourceIds
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R
import javax.inject.Inject
import app.weblinks.BaseWebLinks

class CommunicationPreferencesFragment : HiltMarketingPreferencesFragment() {

    override fun getLayoutId(): Int = R.layout.communication_preferences_fragment

    @Inject
    lateinit var webLinkProvider: BaseWebLinks

    /**
     * Makes the whole text view open the web link on tap. It relies on requireView, so it must run
     * only after the view exists, as it does from onViewCreated.
     */
    private fun bindLanguageIntro() {
        requireView().findViewById<TextView>(ResourceIds.bodyDefaultLanguage).text =
            HtmlStrings.fromHtml(requireContext(), R.string.dataconsent_language_intro)

        requireView().findViewById<TextView>(ResourceIds.bodyDefaultLanguage).setOnClickListener { v ->
            openWebLink(v)
        }
        requireView().findViewById<TextView>(ResourceIds.bodyDefaultLanguage).makeAccessibilityLink()
    }

    private fun openWebLink(view: View) {
        // The URL comes from the injected provider, which must be set before any tap reaches this
        // method.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webLinkProvider.main()))
        requireActivity().startActivity(intent)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ConsolidationAppBarLayout>(ResourceIds.id_appbar)
            .collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.CommunicationPreferencesExpandedAppBarTextStyle)

        bindLanguageIntro()
    }
}

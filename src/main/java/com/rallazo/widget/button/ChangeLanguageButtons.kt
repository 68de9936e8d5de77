/*
 * Shows two language buttons, one naming the device language and one naming English, inflated into
 * this view once XML inflation ends. Labels, click listeners and selection are applied to
 * TextViews found through findCachedView, so the inflated layout must hold both ResourceIds button
 * ids. The nested ViewModel holds the state behind the buttons: whether the device-language option
 * is offered and whether English is selected. It reports each switch to languageChangeListener as
 * a pair of language codes.
 */
package com.rallazo.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.login.AppEnvironment
import com.rallazo.app.ResourceIds
import com.rallazo3.R
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject
import com.rallazo.app.util.StringUtils

class ChangeLanguageButtons @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyle: Int = 0) : ChangeLanguageButtonsBase(context, attrs, defStyle) {
    /**
     * Must be injected before onFinishInflate runs, because the label update there reads its
     * locale; otherwise the lateinit access throws.
     */
    @Inject
    lateinit var systemLocale: AppEnvironment

    // Views looked up by id, kept to avoid repeated findViewById calls
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onFinishInflate() {
        super.onFinishInflate()

        inflate(context, R.layout.dual_language_buttons, this)

        updateButtonLabels(systemLanguageSelectable = false)
    }

    fun setButtonsVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the buttons' space in the parent layout while they are
        // hidden.
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The default empty listener is written straight to the backing field, so no listener reaches
     * the button until this property is assigned.
     */
    var onDeviceLanguageButtonClicked: OnClickListener = OnClickListener { }
        set (value) {
            (findCachedView(ResourceIds.deviceLanguageButton) as TextView).setOnClickListener(value)
            field = value
        }

    var onEnglishLanguageButtonClicked: OnClickListener = OnClickListener { }
        set (value) {
            (findCachedView(ResourceIds.englishLanguageButton) as TextView).setOnClickListener(value)
            field = value
        }

    fun updateButtonLabels(systemLanguageSelectable: Boolean) {
        // True writes both labels in English; false writes them in the device language.
        val currentSystemLanguageSelection = if (systemLanguageSelectable) Locale.ENGLISH else systemLocale.locale

        val systemLanguageLabel = findCachedView(ResourceIds.deviceLanguageButton) as TextView
        systemLanguageLabel.text = localizedSystemLanguageName(currentSystemLanguageSelection)

        val englishLabel = findCachedView(ResourceIds.englishLanguageButton) as TextView
        englishLabel.text = localizedEnglishName(currentSystemLanguageSelection)
    }


    /**
     * Leaves exactly one of the two buttons selected.
     */
    fun updateSelection(englishSelected: Boolean) {
        if (englishSelected) {
            (findCachedView(ResourceIds.englishLanguageButton) as TextView).isSelected = true
            (findCachedView(ResourceIds.deviceLanguageButton) as TextView).isSelected = false
        } else {
            (findCachedView(ResourceIds.englishLanguageButton) as TextView).isSelected = false
            (findCachedView(ResourceIds.deviceLanguageButton) as TextView).isSelected = true
        }
    }

    /**
     * The name always describes systemLocale.locale. userLocale only chooses the language
     * it is written in. With a French device locale and false, the two labels are "français" and
     * "anglais" before capitalizing; with true they are "French" and "English".
     */
    private fun localizedSystemLanguageName(userLocale: Locale) = StringUtils.capitalize(systemLocale.locale.getDisplayLanguage(userLocale), userLocale)

    private fun localizedEnglishName(userLocale: Locale) = StringUtils.capitalize(Locale.ENGLISH.getDisplayLanguage(userLocale), userLocale)

    /**
     * Caches only non-null results, so an id that is not found is searched again on each call;
     * cached views are kept for the life of this view.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Both LiveData values stay unset until refresh or selectLanguage runs, and setValue must be
     * called on the main thread.
     */
    class ViewModel @Inject constructor(private val systemLocale: AppEnvironment) : androidx.lifecycle.ViewModel() {
        private val mutableSystemLanguageEnabled = MutableLiveData<Boolean>()

        private val mutableEnglishSelected = MutableLiveData<Boolean>()

        /**
         * Resets the choice to the device language and recomputes whether that option is offered.
         */
        fun refresh() {
            mutableSystemLanguageEnabled.setValue(isSystemLanguageSelectable())
            mutableEnglishSelected.setValue(false)
        }

        val systemLanguageEnabled: LiveData<Boolean> = mutableSystemLanguageEnabled

        val englishSelected: LiveData<Boolean> = mutableEnglishSelected

        var languageChangeListener: ChangeLanguageListener? = null

        /**
         * The LiveData is updated before the listener is told; with a French device locale,
         * choosing English reports from "fr" to "en".
         */
        fun selectLanguage(englishSelected: Boolean) {
            mutableEnglishSelected.setValue(englishSelected)

            if (englishSelected) {
                languageChangeListener?.onLanguageChanged(from = systemLocale.locale.language, to = "en")
            } else {
                languageChangeListener?.onLanguageChanged(from = "en", to = systemLocale.locale.language)
            }
        }

        companion object {
        }

        /**
         * True only on a non-tablet device running in debug mode.
         */
        private fun isSystemLanguageSelectable() : Boolean = !systemLocale.isTablet && systemLocale.isDebugMode
    }
}

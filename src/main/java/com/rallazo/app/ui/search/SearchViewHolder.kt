/*
 * Holds one search row view and fills its title, subtitle, image and click action from a city
 * model or a general search model. Every case-insensitive occurrence of the query in the title and
 * subtitle is coloured. A click looks up the hosting activity from the clicked view and hands it
 * to the model; if no activity is found, nothing happens. Rows are created through create, which
 * inflates without attaching to the parent.
 */
package com.rallazo.app.ui.search

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.app.ui.search.view.CitySearchModel
import com.rallazo.app.ui.search.view.SearchModel
import com.rallazo.app.views.RowItemView
import com.rallazo3.R
import view.util.findActivity
import java.util.Locale
import java.util.regex.Pattern

class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val rowItemView: RowItemView = view.findViewById(R.id.row_item_view)

    /**
     * City rows load the start image from a path, while bindSearchModel sets an icon instead; both
     * highlight the query the same way.
     */
    fun bindCityModel(citySearchModel: CitySearchModel, query: String?) {

        rowItemView.run {
            title = citySearchModel.name?.let { highlightMatches(it, itemView.context, query) }
            subtitle = citySearchModel.description?.let { highlightMatches(it, itemView.context, query) }
            setStartImagePath(citySearchModel.icon)
            setOnClickListener {
                it.findActivity()?.let(citySearchModel::notifyClick)
            }
        }
    }

    fun bindSearchModel(searchModel: SearchModel, query: String?) {
        rowItemView.run {
            title = searchModel.name?.let { highlightMatches(it, itemView.context, query) }
            subtitle = searchModel.description?.let { highlightMatches(it, itemView.context, query) }
            setStartIcon(searchModel.icon)

            setOnClickListener {
                it.findActivity()?.let(searchModel::notifyClick)
            }
        }
    }

    /**
     * A null query returns the text unstyled. Otherwise the result is a builder over the same text
     * with one colour span per match.
     */
    private fun highlightMatches(string: String, context: Context, matchString: String?): Spanned {
        return if (matchString == null) {
            SpannedString(string)
        } else {
            SpannableStringBuilder(string).apply {
                val match = matchString
                // The query is matched literally, not as a regular expression
                val pattern = Pattern.compile(Pattern.quote(match), Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                // Matching runs on the original text, ignoring case. For example,
                // "lon" in "London" colours positions 0 to 3.
                val target = string
                val matcher = pattern.matcher(target)
                // Each find resumes after the previous match, so matches never overlap: "aa" in
                // "aaaa" colours 0 to 2 and 2 to 4.
                while (matcher.find()) {
                    // The colour is resolved again for each match. The inclusive flags mean text
                    // inserted at a match edge would take the colour too.
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.brand_light_01)),
                        matcher.start(), matcher.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): SearchViewHolder {
            // The parent supplies layout params, but attachToRoot is false because the
            // RecyclerView adds the row itself.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_list_row, parent, false)
            return SearchViewHolder(itemView)
        }
    }
}

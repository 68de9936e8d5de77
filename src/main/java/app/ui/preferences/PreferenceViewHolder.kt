package app.ui.preferences

import android.view.View
import android.widget.TextView
import app.preferences.R

/* Base holder class for the preference list items.
 * It simply shows a title and a description,
 * behavior on interaction will be implemented
 * in the implementing classes
 */
abstract class PreferenceViewHolder<T : PreferenceItem> (itemView: View) : ItemViewHolder<T>(itemView) {
    /**
     * Both views are looked up once at construction. A layout missing either id makes the non-null
     * assignment throw here.
     */
    protected val titleView: TextView = itemView.findViewById(R.id.ua_pref_title)
    protected val descriptionView: TextView = itemView.findViewById(R.id.ua_pref_description)
}

/*
 * Binds a section title. If the logo has non-blank text, it shows the logo through Glide with
 * FitCenter scaling; otherwise it hides the logo view. It then sets the title and subtitle texts.
 */
package app.homepage

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.inventory.navigation.R
import app.list.PageElementViewHolder
import app.list.bindImage
import com.bumptech.glide.load.resource.bitmap.FitCenter
import imageloader.GlideImageLoader

internal class TitleViewHolder(private val containerView: View) : PageElementViewHolder<ICAHomepageTitlePageElement>(containerView) {
    override fun bind(model: ICAHomepageTitlePageElement, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)
        with(model) {
            // A logo whose text is null, empty or only whitespace counts as absent, the same as a
            // null logo.
            if (logo != null && !logo.text.isNullOrBlank()) {
                containerView.findViewById<ImageView>(R.id.logo)
                    .bindImage(logo, TitleIconFactory, FitCenter())
            } else {
                containerView.findViewById<ImageView>(R.id.logo).visibility = View.GONE
            }

            containerView.findViewById<TextView>(R.id.sectionActionTitleTextView).text = title
            containerView.findViewById<TextView>(R.id.sectionActionSubtitleTextView).text = subtitle
        }
    }

    /**
     * Creates a new GlideImageLoader each time it is invoked.
     */
    private object TitleIconFactory : (Context) -> GlideImageLoader {
        override fun invoke(context: Context): GlideImageLoader = GlideImageLoader(context)
    }
}

/*
 * Binds a SolmeRixTitlePageElement. The logo is loaded through bindImage with a fit-centre
 * transform, and the city name and heading prefix each go to a text view that is hidden when the
 * value is null or blank.
 */
package lanvolia

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.inventory.navigation.ViewIds
import app.login.AppEnvironment
import com.bumptech.glide.load.resource.bitmap.FitCenter
import imageloader.GlideImageLoader
import imageloader.ImageLoader
import app.list.PageElementViewHolder
import app.list.bindImage

class ImageTitleViewHolder(
    private val containerView: View,
    private val localeProvider: AppEnvironment)
    : PageElementViewHolder<SolmeRixTitlePageElement>(containerView) {

    /**
     * Makes a Glide-backed loader for whichever context bindImage supplies.
     */
    private var viewFactory: (Context) -> ImageLoader = { context -> GlideImageLoader(context)}

    override fun bind(model: SolmeRixTitlePageElement, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)

        // The safe call means the logo is bound only when the layout contains the image view; the
        // text views below are looked up without that check.
        containerView.findViewById<ImageView>(ViewIds.image)?.apply {
            bindImage(element = model.logo, imageLoader = viewFactory, transformation = FitCenter())
        }

        val name = model.cityName
        containerView.findViewById<TextView>(ViewIds.title).visibility =
            if (name.isNullOrBlank()) View.GONE else View.VISIBLE
        // An empty string replaces text from a previously bound item when the name is null.
        containerView.findViewById<TextView>(ViewIds.title).text = name ?: ""
        val headingPrefix = model.headingPrefix
        containerView.findViewById<TextView>(ViewIds.headingPrefix).visibility =
            if (headingPrefix.isNullOrBlank()) View.GONE else View.VISIBLE
        containerView.findViewById<TextView>(ViewIds.headingPrefix).text = headingPrefix ?: ""
    }

}

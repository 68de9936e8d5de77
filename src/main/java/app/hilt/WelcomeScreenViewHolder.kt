/*
 * Renders one welcome page. The child views are looked up once when the holder is built. Each bind
 * loads the hero image through an `ImageLoader`, sets the texts, and then shows or hides the
 * learn-more button based on `learnMoreUrl`. It also re-anchors the spacer's bottom constraint to
 * the button or to the parent. Both branches set every piece of state they touch, so a recycled
 * holder keeps nothing from its previous model.
 */
package app.hilt

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.list.PageElementViewHolder
import imageloader.GlideImageLoader
import imageloader.ImageLoader
import kotlinx.android.extensions.LayoutContainer
import quarovan.R

class WelcomeScreenViewHolder(
    override val containerView: View,
    private val onItemClick: ((WelcomeScreenPageElement) -> Unit)?
) : PageElementViewHolder<WelcomeScreenPageElement>(containerView), LayoutContainer {

    /**
     * These non-null properties throw during construction if the inflated layout lacks any of
     * these ids.
     */
    private val rootContainer: ConstraintLayout = containerView.findViewById(R.id.root_container)
    private val heroImage: ImageView = containerView.findViewById(R.id.hero_image)
    private val title: TextView = containerView.findViewById(R.id.welcome_screen_title)
    private val description: TextView = containerView.findViewById(R.id.welcome_screen_description)
    private val ctaButton: Button = containerView.findViewById(R.id.learn_more_cta)

    /**
     * Called on every bind, so each bind builds a new loader; the default is Glide.
     */
    private var imageFactory: (Context) -> ImageLoader = {
        GlideImageLoader(it)
    }

    private fun loadHeroImage(element: WelcomeScreenPageElement) {
        val context = containerView.context
        // A fresh loader is created for this context and asked to put the drawable id into the
        // hero view, with null as the third argument.
        imageFactory.invoke(context)
            .loadResId(
                element.heroImage,
                heroImage,
                null,
            )
    }

    override fun bind(model: WelcomeScreenPageElement, position: Int, payloads: List<Any>) {
        // The base bind runs first, before this holder's own views are set.
        super.bind(model, position, payloads)

        loadHeroImage(model)

        title.text = model.welcomeScreenTitle
        description.text = model.welcomeScreenDescription

        // The button appears only when a URL is present. A click passes the whole model to the
        // callback, which does nothing if the callback is null; the URL is not opened here.
        if (model.learnMoreUrl != null) {
            ctaButton.visibility = View.VISIBLE
            ctaButton.setOnClickListener {
                onItemClick?.invoke(model)
            }

            // Copies the current constraints, clears the spacer's bottom, points it at the top of
            // the button and applies the result, so the text sits above the button.
            @Suppress("RedundantSuppression")
            ConstraintSet().also { constraints ->
                constraints.clone(rootContainer)

                constraints.clear(R.id.welcome_screen_spacer, ConstraintSet.BOTTOM)

                // connect the spacer to the button
                constraints.connect(
                    R.id.welcome_screen_spacer,
                    ConstraintSet.BOTTOM,
                    R.id.learn_more_cta,
                    ConstraintSet.TOP
                )
            }.also {
                it.applyTo(rootContainer)
            }
        } else {
            ctaButton.visibility = View.GONE
            // Clears the listener so a recycled holder never fires with an old model.
            ctaButton.setOnClickListener(null)

            @Suppress("RedundantSuppression")
            ConstraintSet().also { constraints ->
                constraints.clone(rootContainer)

                // With the button gone, the spacer's bottom is anchored to the parent's bottom
                // instead.
                constraints.clear(R.id.welcome_screen_spacer, ConstraintSet.BOTTOM)

                // connect the spacer to the end of the container
                constraints.connect(
                    R.id.welcome_screen_spacer,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }.also {
                it.applyTo(rootContainer)
            }
        }
    }
}

/*
 * Fills the home page header with either a default greeting and the bundled hero image, or a city
 * welcome once that city's image has loaded. Both paths draw into the same logo image view through
 * Glide, so a later call replaces the earlier image. The localised heading is set only from the
 * image-ready callback, so the text changes together with the picture. If the load fails, the
 * error drawable shows and the heading keeps its previous text.
 */
package app.homepage2

import android.content.Context
import android.graphics.drawable.Drawable
import app.databinding.NewHomePageBinding
import app.homepage2.WelcomeState.ShowLocalisedWelcome
import app.resources.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.rallazo3.R

object GreetingBinder {
    /**
     * Always gives a 350 ms cross-fade with cross-fading enabled, whatever the data source and
     * whether or not this is the first resource.
     */
    private class CrossFadeTransitionFactory : TransitionFactory<Drawable> {
        override fun build(
                dataSource: DataSource,
                isFirstResource: Boolean
        ): Transition<Drawable> =
                DrawableCrossFadeTransition(350, true)
    }

    private fun loadHeroImage(
            binding: NewHomePageBinding,
            url: String,
            cached: Boolean,
            onLoaded: () -> Unit
    ) {
        // Center-crops the loaded image, and shows the bundled hero drawable if loading the URL
        // fails.
        val requestOptions = RequestOptions()
                .transform(CenterCrop())
                .error(R.drawable.hero_image_content)

        val listener = object : RequestListener<Drawable> {
            // Returning false lets Glide go on to show the error drawable itself.
            override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
            ): Boolean = false

            // Returning false means Glide still sets the drawable on the view after the callback
            // has updated the heading.
            override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
            ): Boolean {
                onLoaded()
                return false
            }
        }

        // Uncached images use the custom factory, which animates regardless of data source. Cached
        // ones use Glide's standard cross-fade factory.
        val transition =
                if (!cached) {
                    DrawableTransitionOptions
                            .with(CrossFadeTransitionFactory())
                } else {
                    DrawableTransitionOptions.withCrossFade()
                }

        Glide.with(binding.logoImage)
                .load(url)
                .apply(requestOptions)
                .listener(listener)
                .transition(transition)
                .into(binding.logoImage)
    }

    /**
     * Sets the generic greeting heading at once and loads the bundled hero image with the 350 ms
     * fade. There is no listener, so nothing waits on the load.
     */
    fun setGreetingTitle(binding: NewHomePageBinding) {
        binding.headerBar.heading.setText(R.string.greetings_title)
        Glide.with(binding.logoImage)
                .load(R.drawable.hero_image_content)
                .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory()))
                .into(binding.logoImage)
    }

    fun bindLocalisedWelcome(
            binding: NewHomePageBinding,
            event: ShowLocalisedWelcome,
            context: Context?
    ) {

        // Does nothing unless both the city name and the image URL contain non-whitespace text.
        // For example, a blank URL leaves the current heading and image untouched.
        if (!event.cityDisplayName.isBlank() && !event.cityImageUrl.isBlank()) {
            loadHeroImage(
                    binding,
                    event.cityImageUrl,
                    event.cached
            ) {
                // With a null context the heading is set to null, which clears its text.
                binding.headerBar.heading.text = context?.let {
                    ResourceUtils.getFormattedString(
                            it,
                            R.string.home_page_localised_welcome,
                            event.cityDisplayName
                    )
                }
            }
        }
    }
}

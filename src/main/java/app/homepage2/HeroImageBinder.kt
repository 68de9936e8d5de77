/*
 * Sizes the home page's hero image to a fraction of the screen height once the root view has been
 * laid out. Injection starts the check, and if a layout pass is still pending, a one-shot layout
 * listener applies the height later. The height is written into the root constraint layout through
 * a cloned ConstraintSet.
 */
package app.homepage2

import android.util.DisplayMetrics
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import app.databinding.NewHomePageBinding
import com.rallazo3.R
import javax.inject.Inject
import view.util.findActivity

open class HeroImageBinder @Inject constructor() : ComponentInjector {
    // The hero image takes 62% of the screen height
    private fun setHeroImageHeight(binding: NewHomePageBinding) {
        // Without an activity, heightPixels keeps its default of 0, giving a height of 0. A
        // 2000-pixel-tall display gives 1240.
        val metrics = DisplayMetrics()
        binding.getRoot().findActivity()?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val targetHeight = (metrics.heightPixels * 0.62).toInt()
        with(binding.rootLayout) {
            ConstraintSet().run {
                // Cloning copies the current constraints, so applying the set changes only the
                // hero image height.
                clone(this@with)
                constrainHeight(R.id.hero_image, targetHeight)
                applyTo(this@with)
            }
        }
    }

    private fun applyWhenLaidOut(binding: NewHomePageBinding) {
        val root = binding.getRoot()
        // Applies immediately only if a layout pass has finished and none is pending. Otherwise it
        // waits for the next layout change.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            setHeroImageHeight(binding)
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // Removing itself first stops the height from being reapplied on every later
                    // layout change.
                    view.removeOnLayoutChangeListener(this)
                    setHeroImageHeight(binding)
                }
            })
        }
    }

    override fun inject(binding: NewHomePageBinding) {
        applyWhenLaidOut(binding)
    }
}

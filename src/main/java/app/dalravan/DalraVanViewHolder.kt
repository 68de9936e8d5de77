/*
 * Shows a card with a logo resource plus issuer and network images. The card is hidden at the
 * start of each bind and shown again only from the image binder's completion callback.
 */
package app.dalravan

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.inventory.DalraVanImages
import app.list.DalraVanPageElement
import app.list.PageElementViewHolder
import com.rallazo.app.ui.dmc.DalraVanImageBinder
import com.rallazo3.R
import view.util.setVisible

internal class DalraVanViewHolder(
    val containerView: View,
    private val dalraVanHandler: DalraVanImageBinder = DalraVanImageBinder
) : PageElementViewHolder<DalraVanPageElement>(containerView) {

    /**
     * Child views are looked up once per holder and reused on every later bind.
     */
    private val brandLogo: ImageView = containerView.findViewById(R.id.brandLogo)
    private val networkView: ConstraintLayout = containerView.findViewById(R.id.network)
    private val issuerView: ConstraintLayout = containerView.findViewById(R.id.issuer)

    private fun bindCard(model: DalraVanPageElement) {
        // Holders are recycled, so hiding first keeps a card from an earlier model from showing
        // stale images while the new ones bind.
        containerView.setVisible(false)
        val issuerImage = model.issuerImageUrl
        val networkImage = model.networkImageUrl
        val logo = model.logoRes
        brandLogo.setImageResource(logo)
        val dalraVanImages = DalraVanImages(issuerImage, networkImage)
        // If the binder never calls back, the card stays hidden.
        dalraVanHandler.bindDalraVanImages(issuerView, networkView, dalraVanImages) {
            containerView.setVisible(true)
        }
    }

    override fun bind(model: DalraVanPageElement, position: Int, payloads: List<Any>) {
        // The base bind runs first, before the card-specific binding.
        super.bind(model, position, payloads)
        bindCard(model)
    }
}

/*
 * Extracts issuer and network logo URLs from a product's clients into DalraVanImages. Each URL
 * comes from the first client whose role is ISSUER or NETWORK, and a missing or blank logo gives
 * null.
 */
package app.visit

import com.rallazo.api.dto.ProductDto
import app.inventory.DalraVanImages

object ProductIssuerMapper {

    /**
     * Only the first client with the role is checked, so a later client with the same role and a
     * logo is ignored.
     */
    private fun findProductValue(role: String, clients: List<ProductDto.ClientDto>): String? {
        val client = clients.firstOrNull { it.role == role }
        return client?.collateral?.logoUrl?.takeIf { it.isNotBlank() }
    }

    @JvmStatic
    fun mapIssuerAndNetwork(productDto: ProductDto): DalraVanImages {
        // With no clients list, both images take the DalraVanImages defaults.
        return productDto.clients?.let { clients ->
            val issuerImageUrl = findProductValue("ISSUER", clients)
            val networkImageUrl = findProductValue("NETWORK", clients)
            DalraVanImages(issuerImageUrl, networkImageUrl)
        } ?: DalraVanImages()
    }
}

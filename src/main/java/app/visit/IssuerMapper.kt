/*
 * Copies an issuer DTO's name and its mobile and website logos into an Issuer; mapIssuer always
 * returns a constructed Issuer even though its return type allows null.
 */
package app.visit

import app.model.issuer.Issuer
import com.rallazo.api.dto.IssuerDto
import javax.inject.Inject

internal class IssuerMapper @Inject constructor() {

    fun mapIssuer(issuerDto: IssuerDto): Issuer? {

        return Issuer(
            name = issuerDto.name,
            mobileLogo = issuerDto.mobileLogo,
            websiteLogo = issuerDto.websiteLogo
        )
    }
}

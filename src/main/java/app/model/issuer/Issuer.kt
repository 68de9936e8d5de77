/*
 * Holds an issuer name with separate mobile and website logo strings.
 */
package app.model.issuer

data class Issuer(
    val name: String,
    val mobileLogo: String,
    val websiteLogo: String,
) {
    companion object
}

/*
 * Brands that an EnvironmentConfig reports through getBrand.
 */
package app.config4;

public enum Brand {
    PP, LK, MCAE
}

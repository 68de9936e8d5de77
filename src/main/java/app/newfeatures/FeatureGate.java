package app.newfeatures;

/**
 * A feature that is either on or off.
 */
public interface FeatureGate {

    boolean isEnabled();
}

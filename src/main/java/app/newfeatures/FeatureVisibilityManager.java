package app.newfeatures;

import javax.inject.Inject;

/**
 * Whether the features behind the new-features switch may be shown: only where the switch itself
 * can be used (the feature store is ready, which it is outside production).
 */
public class FeatureVisibilityManager {

    private final FeatureToggle featureToggle;

    @Inject
    public FeatureVisibilityManager(FeatureToggle featureToggle) {
        this.featureToggle = featureToggle;
    }

    public boolean isVisible() {
        return featureToggle.isReady();
    }
}

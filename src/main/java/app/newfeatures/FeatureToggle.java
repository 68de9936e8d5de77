/*
 * Contract for a feature switch that can be read and set, plus a readiness check.
 */
package app.newfeatures;

public interface FeatureToggle
{

	boolean isReady();

	void setEnabled( boolean enabled );

	boolean isEnabled();

}

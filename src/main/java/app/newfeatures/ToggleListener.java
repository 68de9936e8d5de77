package app.newfeatures;

/**
 * Sets of these are passed to the module when the toggle store is built.
 */
public interface ToggleListener
{

	// Receives the toggle's enabled state.
	void setEnabled( boolean enabled );
}

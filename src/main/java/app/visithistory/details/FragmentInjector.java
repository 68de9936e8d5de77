/*
 * Lets the generated fragment component inject a VisitHistoryDetailsFragment.
 */
package app.visithistory.details;

public interface FragmentInjector {
    void inject(VisitHistoryDetailsFragment visitHistoryDetailsFragment);
}

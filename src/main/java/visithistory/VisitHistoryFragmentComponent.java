/*
 * Component contract that injects a VisitHistoryFragment's fields; HiltBaseFragment casts its
 * generated component to it.
 */
package visithistory;

public interface VisitHistoryFragmentComponent {
  void inject(VisitHistoryFragment visitHistoryFragment);
}

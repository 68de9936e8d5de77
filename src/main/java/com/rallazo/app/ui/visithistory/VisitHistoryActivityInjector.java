package com.rallazo.app.ui.visithistory;

/**
 * AppSubcomponent2 implements this, so the generated component injects VisitHistoryActivity.
 */
public interface VisitHistoryActivityInjector {
  void injectActivity(VisitHistoryActivity activity);
}

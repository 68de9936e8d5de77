/*
 * Base type for the visit history layout's binding. It holds the app bar, content frame and visits
 * list, plus the view model variable that VisitHistoryBinding sets and reads during rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallazo.widget.toolbar.ConsolidationAppBarLayout;

public abstract class VisitHistoryContentBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ConsolidationAppBarLayout appBarLayout;
    @NonNull
  public final FrameLayout contentFrame;
    @NonNull
  public final RecyclerView visitsList;
  // variables
  @Bindable
  protected com.rallazo.app.ui.visithistory.VisitHistoryViewModel mViewModel;

  /**
   * Leaves mViewModel null; VisitHistoryBinding.setViewModel writes it, and its executeBindings
   * reads the state LiveData from it.
   */
  protected VisitHistoryContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConsolidationAppBarLayout appBarLayout, FrameLayout contentFrame, RecyclerView visitsList
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.visitsList = visitsList;
  }

}

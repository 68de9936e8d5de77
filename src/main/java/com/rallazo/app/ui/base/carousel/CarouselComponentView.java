/*
 * A carousel section that inflates its own layout, shows a title and a count-bearing "show all"
 * action from a CarouselViewModel, and hosts a RecyclerView. When the view model's showBookmarks
 * LiveData emits, one of two layouts is inflated into a ViewStub, and the stored adapter and
 * layout manager are then applied to the recycler. A data observer registered on the adapter keeps
 * the action text in step with the total count. setLifecycleOwner must be called before
 * setViewModel, because the LiveData observers are only registered when an owner is already set.
 * setViewModel also needs onFinishInflate to have run, since it writes to the title and action
 * views without null checks.
 */
package com.rallazo.app.ui.base.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.rallazo.app.R.id;
import com.rallazo.app.util.StringUtils;
import com.rallazo3.R;

import java.util.HashMap;

public final class CarouselComponentView
  extends FrameLayout {
  /**
   * Set once the stub has been filled; it is never reset to false.
   */
  private boolean layoutInflated;

  private CarouselViewModel viewModel;

  private RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;

  private RecyclerView.LayoutManager layoutManager;

  private Integer secondaryLayoutId;

  private LifecycleOwner lifecycleOwner;

  // Caches view lookups by id.
  private HashMap viewCache;

  /**
   * Only onChanged is overridden, so item-range notifications such as notifyItemInserted leave the
   * action text as it was.
   */
  private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public void onChanged() {
      super.onChanged();

      // With no view model yet, the text shows a count of 0.
      updateCallToActionText(getViewModel() != null
        ? getViewModel().getTotalCount()
        : 0
      );
    }
  };

  public CarouselComponentView(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // The component layout is added as a child of this view, after any children declared in XML
    // have been inflated.
    inflate(getContext(), R.layout.carousel_component, this);
  }

  public final boolean getLayoutInflated() {
    return this.layoutInflated;
  }

  public final CarouselViewModel getViewModel() {
    return this.viewModel;
  }

  public final void setViewModel(CarouselViewModel viewModel) {
    this.viewModel = viewModel;
    // This throws if the layout has not been inflated yet, because findCachedViewById returns null
    // and setText is called on it.
    TextView titleView = (TextView)this.findCachedViewById(id.component_title);
    CarouselViewModel currentModel = this.viewModel;
    titleView.setText(currentModel != null ? currentModel.getTitle() : null);
    ((TextView)this.findCachedViewById(id.call_to_action)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View it) {
        CarouselViewModel clickedModel = CarouselComponentView.this.getViewModel();
        if (clickedModel != null) {
          clickedModel.onCallToActionClicked();
        }

      }
    }));
    LifecycleOwner owner = this.lifecycleOwner;
    if (owner != null) {
      LiveData<Boolean> data;
      CarouselViewModel model;
      if ((model = this.viewModel) != null && (data = model.getShowBookmarks()) != null) {
        data.observe(owner, (Observer<Boolean>)(new Observer<Boolean>() {
          public void onChanged(Boolean value) {
            this.handleLayoutChange(value);
          }

          public final void handleLayoutChange(Boolean show) {
            Integer layoutId;
            // true picks the bookmark layout and false picks the secondary layout. If no secondary
            // layout was set, nothing is inflated.
            if (show) {
              layoutId = Integer.valueOf(R.layout.bookmark_carousel);
            } else if (!show) {
              layoutId = CarouselComponentView.this.getSecondaryLayoutId();
            } else {
              layoutId = null;
            }

            if (layoutId != null) {
              int layoutRes = ((Number)layoutId).intValue();
              // A ViewStub removes itself from the hierarchy when inflated. On later emissions
              // both lookups return null, so only the adapter and layout manager are applied
              // again.
              ViewStub stub = (ViewStub)CarouselComponentView.this.findViewById(id.view_stub);
              if (stub != null) {
                stub.setLayoutResource(layoutRes);
              }

              stub = (ViewStub)CarouselComponentView.this.findViewById(id.view_stub);
              if (stub != null) {
                stub.inflate();
              }

              CarouselComponentView.this.layoutInflated = true;
              // The recycler may only become findable once the stub is inflated. Earlier apply
              // calls find nothing and do nothing, so both are repeated here.
              CarouselComponentView.this.applyAdapter();
              CarouselComponentView.this.applyLayoutManager();
            }

          }
        }));
      }

      if ((model = this.viewModel) != null && (data = model.getShowCallToAction()) != null) {
        data.observe(owner, (Observer<Boolean>)(new Observer<Boolean>() {
          public void onChanged(Boolean value) {
            this.handleVisibility(value);
          }

          public final void handleVisibility(Boolean show) {
            if (show) {
              CarouselComponentView view = CarouselComponentView.this;
              CarouselViewModel shownModel = view.getViewModel();
              view.showCallToAction(shownModel != null ? shownModel.getTotalCount() : 0);
            } else {
              CarouselComponentView.this.hideCallToAction();
            }

          }
        }));
      }
    }

  }

  public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
    return this.adapter;
  }

  public final void setAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> value) {
    // The observer moves from the old adapter to the new one, so only the current adapter updates
    // the action text.
    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> previousAdapter = this.adapter;
    if (previousAdapter != null) {
      try {
        previousAdapter.unregisterAdapterDataObserver(this.adapterObserver);
      } catch (IllegalStateException ignored) {
        // Already unregistered when the view was detached.
      }
    }

    this.adapter = value;
    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> currentAdapter = this.adapter;
    if (currentAdapter != null) {
      currentAdapter.registerAdapterDataObserver(this.adapterObserver);
    }

    // If the recycler cannot be found yet, this does nothing and the adapter is applied after the
    // stub inflates.
    this.applyAdapter();
  }

  public final RecyclerView getRecyclerView() {
    return (RecyclerView)this.findCachedViewById(id.carousel_recycler);
  }

  private final void applyAdapter() {
    RecyclerView recycler;
    if ((recycler = (RecyclerView)this.findCachedViewById(id.carousel_recycler)) != null) {
      recycler.setAdapter(this.adapter);
    }

  }

  public final RecyclerView.LayoutManager getLayoutManager() {
    return this.layoutManager;
  }

  public final void setLayoutManager(RecyclerView.LayoutManager value) {
    this.layoutManager = value;
    this.applyLayoutManager();
  }

  private final void applyLayoutManager() {
    RecyclerView recycler;
    if ((recycler = (RecyclerView)this.findCachedViewById(id.carousel_recycler)) != null) {
      recycler.setLayoutManager(this.layoutManager);
    }

  }

  public final Integer getSecondaryLayoutId() {
    return this.secondaryLayoutId;
  }

  public final void setSecondaryLayoutId(Integer value) {
    this.secondaryLayoutId = value;
  }

  public final LifecycleOwner getLifecycleOwner() {
    return this.lifecycleOwner;
  }

  public final void setLifecycleOwner(LifecycleOwner value) {
    this.lifecycleOwner = value;
  }

  private final void showCallToAction(int offersCount) {
    TextView callToAction = (TextView)this.findCachedViewById(id.call_to_action);
    callToAction.setVisibility(View.VISIBLE);
    this.updateCallToActionText(offersCount);
  }

  /**
   * The count replaces the placeholder in the show_all string. For example, a total of 12 puts
   * "12" into the text.
   */
  private final void updateCallToActionText(int offersCount) {
    TextView callToAction = (TextView)this.findCachedViewById(id.call_to_action);
    String template = this.getContext().getString(R.string.show_all);
    callToAction.setText(StringUtils.replacePlaceholder(template, String.valueOf(offersCount)));
  }

  private final void hideCallToAction() {
    TextView callToAction = (TextView)this.findCachedViewById(id.call_to_action);
    // 8 is View.GONE, so the hidden action also takes no space.
    callToAction.setVisibility(8);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Unregistering here is why setAdapter must tolerate an observer that is no longer registered.
    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> currentAdapter = this.adapter;
    if (currentAdapter != null) {
      currentAdapter.unregisterAdapterDataObserver(this.adapterObserver);
    }

  }

  /**
   * Ids are boxed into a raw HashMap. A stored null reads back as a miss, so views not found
   * earlier are looked up again on each call until they appear.
   */
  public View findCachedViewById(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view;
    if ((view = (View)this.viewCache.get(viewId)) == null) {
      view = this.findViewById(viewId);
      this.viewCache.put(viewId, view);
    }

    return view;
  }
}

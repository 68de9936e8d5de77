/*
 * Drives an inventory details screen built on a MotionLayout. It is a lifecycle observer that
 * wires its views once on ON_CREATE and then takes content through the InventoryDetailsView
 * setters. onCreate first hands the motion layout, app bar, toolbar and an OutlineFader over the
 * favourite checkbox to a MotionLayoutSystemUIController. It then attaches the page adapter to the
 * page RecyclerView and makes the toolbar the support action bar. The favourite checkbox starts
 * hidden in both the expanded and collapsed constraint sets and appears only once setFavourite
 * gets a non-null value. Every setter looks its view up by id on containerView on each call.
 */
package com.rallazo.app.ui.rebranded_inventory.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarExtensionsKt;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.rallazo.app.AppResources;
import app.carousel2.CarouselItem;
import com.rallazo.app.ui.base.carousel.SlidingImageView;
import com.rallazo.widget.list.ListElement;
import com.rallazo.widget.list.PageAdapter;
import com.rallazo.widget.button.ConsolidationFavouriteCheckbox;
import com.rallazo3.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MotionLayoutContainerImpl implements LifecycleObserver, InventoryDetailsView {
    private final View containerView;
    private final PageAdapter pageAdapter;
    private final RecyclerView.ItemDecoration itemDecoration;
    /**
     * Optional callback that receives the checkbox's checked state after each user click; when it
     * is null, clicks only toggle the checkbox.
     */
    private final Function1<? super Boolean, Unit> favouriteListener;

    /**
     * containerView and pageAdapter are checked for null here; the item decoration and the
     * favourite listener may be null.
     */
    public MotionLayoutContainerImpl(View containerView, PageAdapter pageAdapter, RecyclerView.ItemDecoration recyclerViewItemDecoration, Function1<? super Boolean, Unit> favouriteListener) {
        Intrinsics.checkParameterIsNotNull(containerView, "containerView");
        Intrinsics.checkParameterIsNotNull(pageAdapter, "pageAdapter");
        this.containerView = containerView;
        this.pageAdapter = pageAdapter;
        this.itemDecoration = recyclerViewItemDecoration;
        this.favouriteListener = favouriteListener;
    }

    public View getContainerView() {
        return this.containerView;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        // Binding runs before the list setup, so the favourite is already hidden and the
        // controller attached before any content arrives. It throws IllegalStateException if the
        // motion layout, toolbar, checkbox or app bar is missing.
        bindViews(getContainerView());
        // The cast requires the given PageAdapter to also be a RecyclerView adapter, otherwise a
        // ClassCastException is thrown here.
        RecyclerView.Adapter<?> pageAdapter = (RecyclerView.Adapter<?>) this.pageAdapter;
        RecyclerView pageContent = (RecyclerView) getContainerView().findViewById(AppResources.Id.pageContent);
        if (pageContent == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        setupPageList(pageAdapter, pageContent);
        Toolbar toolbar = (Toolbar) getContainerView().findViewById(AppResources.Id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "containerView.toolbar");
        ToolbarExtensionsKt.setAsSupportActionBar(toolbar);
    }

    @Override
    public void setTitle(CharSequence value) {
        TextView findViewById = (TextView) getContainerView().findViewById(AppResources.Id.inventoryDetailsPageTitle);
        if (findViewById != null) {
            findViewById.setText(value);
        }
    }

    @Override
    public void setPageElements(List<? extends ListElement> pageElements) {
        Intrinsics.checkParameterIsNotNull(pageElements, "pageElements");
        if (!Intrinsics.areEqual(this.pageAdapter.getElements(), pageElements)) {
            this.pageAdapter.setElements(pageElements);
            this.pageAdapter.notifyDataSetChanged();
        }
        RecyclerView recyclerView = (RecyclerView) getContainerView().findViewById(AppResources.Id.pageContent);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setCarouselItems(List<? extends CarouselItem> carouselItems) {
        Intrinsics.checkParameterIsNotNull(carouselItems, "carouselItems");
        SlidingImageView findViewById = (SlidingImageView) getContainerView().findViewById(AppResources.Id.heroCarousel);
        if (findViewById != null) {
            if (carouselItems.isEmpty()) {
                findViewById.setVisibility(8);
            } else {
                findViewById.setVisibility(0);
                findViewById.setGallery(carouselItems);
            }
        }
    }

    @Override
    public void setFavourite(final Boolean favourite) {
        MotionLayout layout = (MotionLayout) getContainerView().findViewById(AppResources.Id.motionLayout);
        final ConsolidationFavouriteCheckbox consolidationFavouriteCheckbox = (ConsolidationFavouriteCheckbox) getContainerView().findViewById(AppResources.Id.favourite_checkbox);
        if (favourite == null) {
            Intrinsics.checkExpressionValueIsNotNull(layout, "motionLayout");
            setFavouriteVisible(layout, false);
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull(layout, "motionLayout");
        setFavouriteVisible(layout, true);
        Intrinsics.checkExpressionValueIsNotNull(consolidationFavouriteCheckbox, "bookmarkCheckbox");
        consolidationFavouriteCheckbox.setChecked(favourite.booleanValue());
        consolidationFavouriteCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                consolidationFavouriteCheckbox.toggle();
                Function1<? super Boolean, Unit> listener = favouriteListener;
                if (listener != null) {
                    Intrinsics.checkExpressionValueIsNotNull(consolidationFavouriteCheckbox, "bookmarkCheckbox");
                    listener.invoke(Boolean.valueOf(consolidationFavouriteCheckbox.isChecked()));
                }
            }
        });
    }

    private final void bindViews(View view) {
        MotionLayout motionLayout = (MotionLayout) view.findViewById(AppResources.Id.motionLayout);
        if (motionLayout == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        setFavouriteVisible(motionLayout, false);
        Toolbar toolbar = (Toolbar) view.findViewById(AppResources.Id.toolbar);
        if (toolbar == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        ConsolidationFavouriteCheckbox checkbox = (ConsolidationFavouriteCheckbox) view.findViewById(AppResources.Id.favourite_checkbox);
        if (checkbox == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // The checkbox is cast to CardView so that its outline can be faded by the fader passed to
        // the controller.
        Function1<Float, Unit> outlineFader = createOutlineFader((CardView) checkbox);
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(AppResources.Id.appBarLayout);
        if (appBarLayout == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // Each call to bindViews builds and attaches a new controller.
        new MotionLayoutSystemUIController(motionLayout, appBarLayout, toolbar, outlineFader).attach();
    }

    private final void setupPageList(RecyclerView.Adapter<?> adapter, RecyclerView recyclerView) {
        // The list uses a vertical linear layout. setHasFixedSize tells RecyclerView that changes
        // to the adapter contents do not change the RecyclerView's own size.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        RecyclerView.ItemDecoration decoration = this.itemDecoration;
        // When no decoration was supplied, the list gets none.
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * The checkbox visibility must be written into both the expanded and collapsed constraint
     * sets. Otherwise a transition to the other state would apply that set's own visibility and
     * undo the change.
     */
    private final void setFavouriteVisible(MotionLayout layout, boolean visible) {
        View root = layout;
        MotionLayout expandedLayout = (MotionLayout) root.findViewById(AppResources.Id.motionLayout);
        Intrinsics.checkExpressionValueIsNotNull(expandedLayout, "motionLayout");
        setConstraintVisible(expandedLayout, R.id.expanded, R.id.favourite_checkbox, visible);
        MotionLayout collapsedLayout = (MotionLayout) root.findViewById(AppResources.Id.motionLayout);
        Intrinsics.checkExpressionValueIsNotNull(collapsedLayout, "motionLayout");
        setConstraintVisible(collapsedLayout, R.id.collapsed, R.id.favourite_checkbox, visible);
    }

    // Updates the visibility of a view inside one constraint set of the motion layout.
    private final void setConstraintVisible(MotionLayout layout, int constraintSetId, int viewId, boolean visible) {
        MotionLayout motionLayout = (MotionLayout) ((View) layout).findViewById(AppResources.Id.motionLayout);
        Intrinsics.checkExpressionValueIsNotNull(motionLayout, "motionLayout");
        androidx.constraintlayout.widget.ConstraintSet constraintSet = motionLayout.getConstraintSet(constraintSetId);
        androidx.constraintlayout.widget.ConstraintSet.Constraint newConstraint = constraintSet.getConstraint(viewId);
        Intrinsics.checkExpressionValueIsNotNull(newConstraint, "newConstraint");
        // mApply is set to the opposite of visible, together with the visibility value below.
        newConstraint.propertySet.mApply = !visible;
        // A visible checkbox gets VISIBLE (0); a hidden one gets INVISIBLE (4), which keeps its
        // space in the layout, unlike the GONE used for the carousel.
        newConstraint.propertySet.visibility = visible ? 0 : 4;
        // The edited constraint set only takes effect once it is pushed back into the motion
        // layout with updateState.
        motionLayout.updateState(constraintSetId, constraintSet);
    }

    private final Function1<Float, Unit> createOutlineFader(CardView cardView) {
        return new OutlineFader(cardView);
    }
}

/*
 * Wraps the MotionLayout root of the redemption screen layout and seventeen child views found by
 * id. bind looks each child up under the given root and throws NullPointerException naming the
 * first missing id, so a binding exists only when all of them are present. inflate creates the
 * layout and then calls bind. The fields are final and set once in the private constructor, so
 * callers read views straight from the public fields.
 */
package redemption.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.resources4.IdResources;
import app.resources4.LayoutResources;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for RedemptionScreen layout
 */
public final class RedemptionScreenBinding {
    
    /**
     * Same object as the public motionLayout field; getRoot returns it.
     */
    private final MotionLayout rootView;
    
    public final AppBarLayout appBar;
    /**
     * divider and footerDivider are kept as plain View, with no cast in bind.
     */
    public final View divider;
    public final View footerDivider;
    public final Guideline guideline;
    public final MotionLayout motionLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final Group detailsGroup;
    public final TextView emptyText;
    public final TextView errorText;
    public final TextView footerText;
    public final Group loadingGroup;
    public final TextView priceText;
    public final RecyclerView itemList;
    public final RecyclerView secondaryList;
    public final TextView subtitleText;
    
    /**
     * Parameters come in a different order from the fields, and many share a type such as
     * TextView, so a swapped argument in bind still compiles but wires the wrong view.
     */
    private RedemptionScreenBinding(MotionLayout rootView, ConstraintLayout contentLayout,
                                   Button actionButton, TextView titleText,
                                   MotionLayout motionLayout, TextView subtitleText,
                                   Toolbar toolbar, AppBarLayout appBar, View divider,
                                   Guideline guideline, RecyclerView itemList,
                                   View footerDivider,
                                   TextView emptyText,
                                   Group loadingGroup, TextView errorText, TextView footerText,
                                   RecyclerView secondaryList, Group detailsGroup, TextView priceText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.motionLayout = motionLayout;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.divider = divider;
        this.guideline = guideline;
        this.itemList = itemList;
        this.footerDivider = footerDivider;
        this.emptyText = emptyText;
        this.loadingGroup = loadingGroup;
        this.errorText = errorText;
        this.footerText = footerText;
        this.secondaryList = secondaryList;
        this.detailsGroup = detailsGroup;
        this.priceText = priceText;
    }
    
    public static RedemptionScreenBinding bind(View rootView) {
        // Ids are read into locals first, and the locals' names do not all match the fields they
        // feed; for example, listCtaId fills itemList and textSavingsId fills priceText.
        int layoutId = IdResources.contentLayout;
        int btnActionId = IdResources.actionButton;
        int textTitleId = IdResources.titleText;
        int textSubtitleId = IdResources.subtitleText;
        int toolbarId = IdResources.toolbar;
        int appBarId = IdResources.appBar;
        int dividerTopId = IdResources.divider;
        int dividerBottomId = IdResources.footerDivider;
        int guidelineTopId = IdResources.guideline;
        int listCtaId = IdResources.itemList;
        int listFeesId = IdResources.secondaryList;
        int textFooterId = IdResources.footerText;
        int textEmptyId = IdResources.emptyText;
        int groupLoadingId = IdResources.loadingGroup;
        int textErrorId = IdResources.errorText;
        int groupDetailsId = IdResources.detailsGroup;
        int textSavingsId = IdResources.priceText;
        
        // findChildViewById searches under rootView, and the cast assumes the view with this id is
        // a ConstraintLayout; a view of another type throws ClassCastException here before the
        // null check is reached.
        ConstraintLayout l = (ConstraintLayout) ViewBindings.findChildViewById(rootView, layoutId);
        if (l == null) {
            // getResourceName turns the int id into its resource name for the message; the id must
            // exist in the app's resources, or that call itself throws.
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(layoutId)));
        }
        
        Button action = (Button) ViewBindings.findChildViewById(rootView, btnActionId);
        if (action == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(btnActionId)));
        }
        
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, textTitleId);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(textTitleId)));
        }
        
        // The root itself is cast, not looked up; a root that is not a MotionLayout throws
        // ClassCastException, but only after the three checks above have passed.
        MotionLayout root = (MotionLayout) rootView;
        // Lookups run in this order, which differs from the order the ids were read in, so when
        // several views are missing the error names the first one in this sequence.
        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, textSubtitleId);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(textSubtitleId)));
        }
        
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, toolbarId);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(toolbarId)));
        }
        
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, appBarId);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(appBarId)));
        }
        
        // No cast here, so a view of any type with this id is accepted.
        View divider = ViewBindings.findChildViewById(rootView, dividerTopId);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(dividerTopId)));
        }
        
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, guidelineTopId);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(guidelineTopId)));
        }
        
        // listCta becomes the itemList field.
        RecyclerView listCta = (RecyclerView) ViewBindings.findChildViewById(rootView, listCtaId);
        if (listCta == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(listCtaId)));
        }
        
        View footerDivider = ViewBindings.findChildViewById(rootView, dividerBottomId);
        if (footerDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(dividerBottomId)));
        }
        
        TextView emptyState = (TextView) ViewBindings.findChildViewById(rootView, textEmptyId);
        if (emptyState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(textEmptyId)));
        }
        
        // Group is a ConstraintLayout helper rather than a container, but it is fetched by id like
        // the others.
        Group loading = (Group) ViewBindings.findChildViewById(rootView, groupLoadingId);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(groupLoadingId)));
        }
        
        TextView error = (TextView) ViewBindings.findChildViewById(rootView, textErrorId);
        if (error == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(textErrorId)));
        }
        
        // Looked up after errorText, even though its id was read before textEmptyId.
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, textFooterId);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(textFooterId)));
        }
        
        // listFees becomes the secondaryList field.
        RecyclerView listFees = (RecyclerView) ViewBindings.findChildViewById(rootView, listFeesId);
        if (listFees == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(listFeesId)));
        }
        
        Group details = (Group) ViewBindings.findChildViewById(rootView, groupDetailsId);
        if (details == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(groupDetailsId)));
        }
        
        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, textSavingsId);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(textSavingsId)));
        }
        
        // root is passed twice, as rootView and as motionLayout; the argument order must match the
        // constructor, not the field list.
        return new RedemptionScreenBinding(root, l, action, title, root, subtitle,
            toolbar, appBar, divider, guideline, listCta, footerDivider,
            emptyState, loading, error, footerText,
            listFees, details, priceText);
    }
    
    /**
     * Always inflates with attachToRoot false, so inflate returns the layout's own root rather
     * than container; container is still passed so the inflater can apply the root's layout
     * parameters for that parent.
     */
    public static RedemptionScreenBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.redemptionScreen, container, false);
        // With attachToParent true, container must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            container.addView(root);
        }
        // bind runs after any addView, so a missing view fails only after the layout has already
        // been added to container.
        return bind(root);
    }
    
    /**
     * Returns the MotionLayout root, the same object as motionLayout.
     */
    public MotionLayout getRoot() {
        return rootView;
    }
}

/*
 * Collects R.id values as static fields so code in this layer can find views through one class;
 * these are the same ints findViewById takes, and nothing here ties an id to one layout.
 */
package app.resources4;

import com.rallazo3.R;

/**
 * View id resources this layer looks up, as R references.
 */
public final class IdResources {
    /**
     * The first six fields form their own alphabetical group, apart from the list that follows.
     */
    public static final int availability = R.id.availability;
    public static final int availabilityCaption = R.id.availabilityCaption;
    public static final int entitlementLabel = R.id.entitlementLabel;
    public static final int entitlementValidData = R.id.entitlementValidData;
    public static final int guestAccessInformation = R.id.guestAccessInformation;
    public static final int unlimited = R.id.unlimited;
    /**
     * From here the fields run in alphabetical order, actionButton through toolbar.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int appBar = R.id.appBar;
    public static final int contentLayout = R.id.contentLayout;
    public static final int detailsGroup = R.id.detailsGroup;
    public static final int divider = R.id.divider;
    public static final int emptyText = R.id.emptyText;
    public static final int errorText = R.id.errorText;
    public static final int footerDivider = R.id.footerDivider;
    public static final int footerText = R.id.footerText;
    public static final int guideline = R.id.guideline;
    public static final int itemList = R.id.itemList;
    public static final int loadingGroup = R.id.loadingGroup;
    public static final int priceText = R.id.priceText;
    public static final int secondaryList = R.id.secondaryList;
    public static final int subtitleText = R.id.subtitleText;
    /**
     * titleText differs from the titleTV id in app.resources.IdRes; they are separate R.id
     * entries.
     */
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;

    /**
     * The private constructor prevents instances; the class only holds static fields.
     */
    private IdResources() {
    }
}

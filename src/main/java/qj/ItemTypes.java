package qj;

/**
 * Layout resources this layer inflates or uses as list view types, as R references.
 */
public final class ItemTypes {
    public static final int TRAVEL_HUB_COLLATERAL = R.layout.item_travel_hub_collateral;
    public static final int view_row_item = R.layout.view_row_item;

    private ItemTypes() {
    }
}

/*
 * Service option of type OFFERS. description joins count, title and subtitle, so count 5, title
 * Deals and subtitle Gate 3 give "5 / Deals / Gate 3".
 */
package com.rallazo.app.ui.terminal_details;

import analytics.ServiceOption;

public final class OffersItem extends ServiceOption {

    private final Integer count;

    private final String title;

    private final String subtitle;

    public OffersItem(Integer count, String title, String subtitle) {
        super(ServiceOptionType.OFFERS);
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public String description() {
        return count + " / " + title + " / " + subtitle;
    }
}

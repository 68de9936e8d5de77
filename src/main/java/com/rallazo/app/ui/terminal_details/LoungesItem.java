/*
 * Service option of type LOUNGES holding a count, title and subtitle. description joins them with
 * slashes, so a null count prints as the text null.
 */
package com.rallazo.app.ui.terminal_details;

import analytics.ServiceOption;

public final class LoungesItem extends ServiceOption {
    private final Integer count;

    private final String title;

    private final String subtitle;

    public LoungesItem(Integer count, String title, String subtitle) {
        super(ServiceOptionType.LOUNGES);
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public String description() {
        return count + " / " + title + "  / " + subtitle;
    }
}

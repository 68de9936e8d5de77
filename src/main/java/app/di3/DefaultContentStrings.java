/*
 * A HostInterceptor whose host name is read from LabeledText's lazy instance on each call.
 */
package app.di3;

import app.inventory.LabeledText;

public final class DefaultContentStrings extends HostInterceptor {

    @Override
    public String getHostName() {
        return LabeledText.Companion.getLazyInstance().getHost();
    }

}

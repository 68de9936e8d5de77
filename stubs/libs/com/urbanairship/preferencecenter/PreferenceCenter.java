// Stand-in for Airship's preference center: opens the member's message preferences by preference
// center id. No Airship service is reachable here, so no preference center is configured and open
// only reports that, through the SDK's logger.
package com.urbanairship.preferencecenter;

import com.urbanairship.UALog;

public final class PreferenceCenter {
    private static final PreferenceCenter INSTANCE = new PreferenceCenter();

    private PreferenceCenter() {
    }

    public static PreferenceCenter getInstance() {
        return INSTANCE;
    }

    /** Opens the preference center with the given id; none is configured without the service. */
    public void open(String preferenceCenterId) {
        UALog.e(null, "No preference center configured for id %s", preferenceCenterId);
    }
}

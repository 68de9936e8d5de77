package api.service2;

import pn.j_2;

import app.solmerix.HomepageData;

public interface AccountApi {

    /**
     * isUnlocked is sent along with the id; the result is HomepageData.
     */
    j_2<HomepageData> fetchAccount(final String id, boolean isUnlocked);
}

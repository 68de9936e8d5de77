package com.welsanix.sky.grabsdk;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

/**
 * Stand-in for the ordering service's customer calls, which are not part of this build: a promotion
 * code is never accepted, so no discount is ever applied.
 */
public class CustomerProvider {

    public void validateCustomerPromotion(FragmentActivity fragmentActivity, String emailAddress, String promotionCode, String storeWaypointID, boolean appliedForAccount, boolean showProgDialog, Procedure<HttpGenericResponse<JSONObject>> procedure) {
        procedure.execute(new HttpGenericResponse<JSONObject>(null, new Exception("Promotion codes cannot be checked: the ordering service is not available.")));
    }
}

/*
 * Sends two promotion requests to the Cursus web service: one lists the promotions for an email at
 * a store, the other removes that email's employee promotion. Each request builds a parameter map
 * with the service key, JSON format and email, then adds customer info through the base class. It
 * then issues an HTTP GET through a WebserviceHandler, which passes the JSON result to the
 * caller's procedure.
 */
package com.welsanix.sky.grabsdk;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class PromotionProvider extends CursusBaseProvider {

    public void getCustomerPromotionsByEmail(FragmentActivity fragmentActivity, String emailAddress, String storeWaypointID, boolean showProgDialog, Procedure<HttpGenericResponse<JSONObject>> procedure) {

        HashMap<String, String> parameters = new HashMap<String, String>();

        // Both methods send the same fixed parameters; the removal request just leaves out
        // storeWaypointID.
        parameters.put("kobp", WebserviceHandler.getKOBP());
        parameters.put("messageFormat", "JSON");
        parameters.put("email", emailAddress);
        parameters.put("storeWaypointID", storeWaypointID);
        addCustomerInfoParams(parameters, true, true, true, true);

        String url = WebserviceHandler.getBaseURL() + "Cursus_GetCustomerPromotions";

        // showProgDialog fills two of the handler's constructor flags, so both follow the caller's
        // choice together, while the other two flags stay false.
        WebserviceHandler<JSONObject> handler = new WebserviceHandler<JSONObject>(JSONObject.class, fragmentActivity, showProgDialog, showProgDialog, false, false, procedure);
        handler.execute(new HttpRequestGeneric(url, parameters, null, HttpRequestGeneric.RequestType.HTTP_GET));
    }

    public void removeEmployeePromotionByEmail(FragmentActivity fragmentActivity, String emailAddress, boolean showProgDialog, Procedure<HttpGenericResponse<JSONObject>> procedure) {

        HashMap<String, String> parameters = new HashMap<String, String>();

        parameters.put("kobp", WebserviceHandler.getKOBP());
        parameters.put("messageFormat", "JSON");
        parameters.put("email", emailAddress);
        addCustomerInfoParams(parameters, true, true, true, true);

        String url = WebserviceHandler.getBaseURL() + "Cursus_RemoveEmployeePromotion";

        WebserviceHandler<JSONObject> handler = new WebserviceHandler<JSONObject>(JSONObject.class, fragmentActivity, showProgDialog, showProgDialog, false, false, procedure);
        handler.execute(new HttpRequestGeneric(url, parameters, null, HttpRequestGeneric.RequestType.HTTP_GET));
    }
}

// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the dynamic POI data of one venue as the SDK's server
// sends it, one JSON object a POI.
package com.dorvomex.sdk.llprivate;

import com.google.gson.JsonObject;

import java.util.ArrayList;

public class LLDynamicPOIsList extends ArrayList<JsonObject> {
}

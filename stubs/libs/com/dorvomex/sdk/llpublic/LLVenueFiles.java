// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): where one asset version of a venue is stored,
// asset key to URL.
package com.dorvomex.sdk.llpublic;

import java.util.HashMap;

public class LLVenueFiles extends HashMap<String, String> {
}

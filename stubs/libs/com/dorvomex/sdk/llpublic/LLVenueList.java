// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the venues an account can show, by lowercase venue id.
package com.dorvomex.sdk.llpublic;

import java.util.HashMap;

public class LLVenueList extends HashMap<String, LLVenueListEntry> {
}

// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): a suggested search shown with the search field.
package com.dorvomex.sdk.llprivate;

public class SearchSuggestion {
}

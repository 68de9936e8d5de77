/*
 * Closed set of three singleton search-list item kinds, so when expressions over it can be
 * exhaustive.
 */
package app.search.di

sealed class SearchItem {
    object HeaderItem : SearchItem()
    object FooterItem : SearchItem()
    object LocationItem : SearchItem()
}

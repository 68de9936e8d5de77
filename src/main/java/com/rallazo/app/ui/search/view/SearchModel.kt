/*
 * Represents one search result row; equality covers id, name, description and icon but not the
 * header type, so rows that differ only in type compare equal.
 */
package com.rallazo.app.ui.search.view

import app.search.HeaderItem

class SearchModel(
    type: HeaderItem.HeaderType,
    private val id: String,
    val name: String?,
    val description: String?,
    val icon: Int
) : HeaderItem(type) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchModel

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (icon != other.icon) return false

        return true
    }

    /**
     * Hashes the same four fields as equals, with a null name or description counting as 0, so
     * equal rows hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + icon
        return result
    }

    override fun toString(): String {
        return "SearchModel(id=$id, name=$name, description=$description, icon=$icon)"
    }
}

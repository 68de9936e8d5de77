/*
 * Holds one search entry on top of HeaderItem, with value equality over id, name, description and
 * icon. The header type passed to HeaderItem takes no part in equality or hashing.
 */
package com.rallazo.app.ui.search.view

import app.search.HeaderItem

/**
 * Search entry with an id, a name, a description and an icon.
 */
class CitySearchModel(
    type: HeaderItem.HeaderType,
    val id: String,
    val name: String?,
    val description: String?,
    val icon: String?
) : HeaderItem(type) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // The runtime class must match exactly, so instances of any subclass never equal an
        // instance of this class.
        if (other?.javaClass != CitySearchModel::class.java) {
            return false
        }

        val that = other as CitySearchModel

        if (this.id != that.id) {
            return false
        }

        if (this.name != that.name) {
            return false
        }

        if (this.description != that.description) {
            return false
        }

        return if (this.icon != that.icon) {
            false
        } else
            true
    }

    override fun hashCode(): Int {
        val p = 31
        // Fields are folded in a fixed order, each step multiplying by 31 and adding the next
        // hash, with 0 for null, so equal objects hash alike.
        var h = id.hashCode()
        h = h * p + (name?.hashCode() ?: 0)
        h = h * p + (description?.hashCode() ?: 0)
        h = h * p + (icon?.hashCode() ?: 0)
        return h
    }

    override fun toString(): String {
        return "SearchModel(id=$id, name=$name, description=$description, icon=$icon)"
    }
}

/*
 * Read-only view of a Level whose getters read through on each access.
 */
package com.dorvomex.sdk.llpublic

import com.dorvomex.sdk.llprivate.Level

class LLLevel(private val level: Level) {
    val id: String
        get() = level.id
    val name: String
        get() = level.name
    /**
     * Creates a new LLBuilding wrapper on every read.
     */
    val building: LLBuilding
        get() = LLBuilding(level.building)
    val details: String
        get() = level.details
    val ordinal: Int
        get() = level.ordinal

    override fun toString(): String {
        return id
    }
}

/*
 * Chains two queries so the right one instruments the left one's output.
 */
package app.data

import app.inventory.Lounge

fun LoungeQuery.combine(right: LoungeQuery) =
    object : LoungeQuery {
        override fun instrument(lounges: List<Lounge>) =
            this@combine.instrument(lounges).flatMap { right.instrument(it) }
    }

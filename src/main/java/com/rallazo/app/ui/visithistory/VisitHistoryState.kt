/*
 * Visit history screen snapshot: untyped list items and a loading flag.
 */
package com.rallazo.app.ui.visithistory

data class VisitHistoryState(
    val items : List<Any> = listOf(),
    val progress : Boolean = false
)

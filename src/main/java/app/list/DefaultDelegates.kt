package app.list

import res.ItemTypes

/**
 * Provides boilerplate delegates
 */

fun CompositeHolderFactory.addDefaultEmptyState() = addEmptyState(ItemTypes.emptyState)

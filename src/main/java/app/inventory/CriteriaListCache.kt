/*
 * Caches one list per SearchType, keyed by its name, with equality and hashing based on the stored
 * lists.
 */
package app.inventory

import java.util.HashMap

class CriteriaListCache<T> {
    private val listsByCriteria = HashMap<String, List<T>>()

    fun getList(criteria: SearchType, default: List<T> = emptyList()) = listsByCriteria[criteria.name] ?: default
    fun putList(criteria: SearchType, list: List<T>) {
        // Putting a list again under the same criteria replaces the earlier list.
        listsByCriteria.put(criteria.name, list)
    }

    override fun equals(other: Any?) =
        if (other is CriteriaListCache<*>) {
            this.listsByCriteria == other.listsByCriteria
        } else {
            super.equals(other)
        }

    override fun hashCode() = listsByCriteria.hashCode()
}

/*
 * Converts between context entities and tags one for one, except that an entity whose context is
 * null yields no tag and is left out of the list.
 */
package app.mapper

import airport.model.ContextEntity
import app.inventory.Tag
import javax.inject.Inject

class TagMapper @Inject constructor() {

    fun toTags(external: List<ContextEntity>): List<Tag> {
        return external.mapNotNull(this::toTag)
    }

    fun toTag(external: ContextEntity): Tag? {
        return external.context?.let {
            Tag(value = it)
        }
    }

    fun toContextEntity(domain: Tag): ContextEntity {
        return ContextEntity(domain.value)
    }

    fun toTagEntities(domains: List<Tag>?): List<ContextEntity> {
        // A null list gives an empty list.
        return domains?.map { this.toContextEntity(it) } ?: emptyList()
    }
}

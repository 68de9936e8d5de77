/*
 * Builds contact-us details from an offer entity: its code, its title, a link made from its
 * detail's title and subtitle, and a copy of its tags.
 */
package app.mapper

import airport.model.OfferEntity
import app.inventory.ContactUs
import app.inventory.ContactUsLink

class ServiceMapper {

    fun toContactUs(entity: OfferEntity?): ContactUs? =
            entity?.let {
                val list = mutableListOf<String>()
                // A null tag list leaves the copied list empty rather than making the result null.
                it.readTags()?.forEach {
                    list.add(it);
                }
                // When the detail is null, the link still exists, but both its title and its
                // subtitle are null.
                ContactUs(it.readCode(), it.readTitle(), ContactUsLink(it.readDetail()?.readTitle(), it.readDetail()?.readSubtitle()), list)
            }

}

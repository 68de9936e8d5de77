/*
 * Holds the personal details shown as one page element, plus whether the section can be updated.
 */
package app.personaldetails

import app.list.PageElement

data class PersonalDetailsElement(
        val sectionUpdatable: Boolean,
        val title: String?,
        val firstName: String?,
        val lastName: String?,
        val telephoneNumber: String?,
        val residence: String?
) : PageElement()

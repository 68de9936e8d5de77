package app.list

/**
 * Represents an element that combines text and image.
 */
data class TextImagePageElement(
        val textElement: TextPageElement,
        val imageElement: TextPageElement2
) : PageElement()

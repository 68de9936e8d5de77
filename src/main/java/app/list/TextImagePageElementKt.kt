package app.list

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * Creates the TextImagePageElement.
 *
 * @param placeholder Drawable resource
 * @param textBuilder TextBuilderFunction
 */
fun Context.textImagePageElement(
        @DrawableRes placeholder: Int,
        textBuilder: TextBuilderFunction): TextImagePageElement {

    // The image element carries only the placeholder; its url stays null, so getText returns null.
    return TextImagePageElement(textPageElement(this, textBuilder), BaseImagePageElement(placeholder = placeholder))
}

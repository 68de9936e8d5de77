/*
 * Immutable element holding an optional url and a drawable placeholder id, returned through the
 * overridden getText and getHeight.
 */
package app.list

import androidx.annotation.DrawableRes
import qj.R

data class BaseImagePageElement(
        private val url: String? = null,
        @DrawableRes private val placeholder: Int = R.drawable.search_ico
) : TextPageElement2() {

  override fun getHeight(): Int = placeholder
  override fun getText(): String? = url
}

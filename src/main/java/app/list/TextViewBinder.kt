/*
 * Applies a TextPageElement to a TextView. It runs the decorator chain first, then sets margins
 * and minimum height when margins exist, and sets the text last.
 */
package app.list

import android.view.ViewGroup
import android.widget.TextView

fun TextPageElement.bindTo(textView: TextView) {
    decorator.invoke(textView)
    margins?.let { margins ->
        (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
            layoutParams.setMargins(
                /* left = */ margins.left(),
                /* top = */ margins.top(),
                /* right = */ margins.right(),
                /* bottom = */ margins.bottom()
            )
            // Reassigning the params makes the view apply the changed margins.
            textView.layoutParams = layoutParams
        }
        // A minHeight of zero or less leaves the view's current minimum height unchanged.
        if (margins.minHeight() > 0) textView.minHeight = margins.minHeight()
    }
    textView.text = text
}

/*
 * Immutable text model for a TextView, built through Builder, whose setters collect styling as a
 * chain of TextView callbacks. Builder.build snapshots text, margins, tag and that chain, and
 * bindTo later runs the chain against a real view. Equality and hash code look only at text and
 * margins, so elements that differ only in tag or styling compare equal.
 */
package app.list

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.list.Margins

/**
 * The constructor is internal, so code outside the module creates elements through Builder.
 */
class TextPageElement internal constructor(
    val text: CharSequence? = null,
    val margins: Margins? = null,

    /**
     * This is intentionally not part of the model identity.
     */
    val tag: Any? = null,
    val decorator: (TextView) -> Unit = defaultDecorator
) : PageElement() {

    companion object {
        val defaultDecorator: (TextView) -> Unit = {}
    }

    class Builder(private val context: Context) {

        // Callers assign text and textRes as properties or call setText and setTextRes; the
        // property setters take other JVM names so the two forms don't clash.
        @set:JvmName("assignText")
        var text: CharSequence? = null

        @set:JvmName("assignTextRes")
        @get:StringRes
        var textRes: Int = 0
            set(value) {
                field = value
                // Resolves the string at once and overwrites text, so whichever of text or textRes
                // is set last wins.
                setTextRes(value)
            }

        private var marginsBuilder: Margins.Builder? = null

        /**
         * This is intentionally not part of the model identity.
         */
        @set:JvmName("assignTag")
        var tag: Any? = null

        @set:JvmName("assignTextAppearance")
        var textAppearance: Int? = null
            set(value) {
                field = value
                value?.let {
                    // Every non-null assignment appends a decorator without removing earlier ones.
                    // Setting 1 and then 2 calls setTextAppearance with 1 and then with 2.
                    addDecorator { textView -> textView.setTextAppearance(it) }
                }
            }
        private var gravity: Int? = null
        private var linkMovement = false
        @set:JvmName("assignTextColor")
        var textColor: Int? = null
            set(value) {
                field = value
                value?.let {
                    // The value is read as a color resource id and is resolved with the view's
                    // context at bind time.
                    addDecorator { textView -> textView.setTextColor(ContextCompat.getColor(textView.context, it)) }
                }
            }

        private var decorator: (TextView) -> Unit = defaultDecorator

        /**
         * Reads the builder's current state, so calling it again after more setters yields an
         * element with the added styling.
         */
        fun build() = TextPageElement(
            text = text,
            margins = marginsBuilder?.build(),
            tag = tag,
            decorator = decorator
        )

        fun addDecorator(decorator: ((TextView) -> Unit)) {
            val previousDecorator = this.decorator
            // Runs the earlier chain first and then the new callback. For example, setGravity
            // followed by setTextColor applies gravity before color.
            this.decorator = { textView ->
                previousDecorator.invoke(textView)
                decorator.invoke(textView)
            }
        }

        fun setText(text: CharSequence?) {
            this.text = text
        }

        fun setTextRes(@StringRes textRes: Int) {
            text = context.getString(textRes)
        }

        /**
         * Each call starts a new Margins.Builder, discarding margins from earlier calls.
         */
        fun margins(build: Margins.Builder.() -> Unit) {
            marginsBuilder = Margins.Builder(context).apply(build)
        }

        fun setTag(tag: Any?) {
            this.tag = tag
        }

        fun setGravity(gravity: Int?) {
            this.gravity = gravity
            // Null adds nothing. As with setLinkMovement(false), it does not undo a decorator
            // added earlier.
            gravity?.let {
                addDecorator { textView -> textView.gravity = it }
            }
        }

        fun setLinkMovement(linkMovement: Boolean) {
            this.linkMovement = linkMovement
            if (linkMovement) {
                addDecorator { textView -> textView.movementMethod = LinkMovementMethod.getInstance() }
            }
        }

        fun setTextAppearance(textAppearance: Int?) {
            this.textAppearance = textAppearance
        }

        fun setTextColor(textColor: Int?) {
            this.textColor = textColor
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextPageElement

        if (text != other.text) return false
        if (margins != other.margins) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, combined with the usual 31 multiplier; a null field
        // contributes 0.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (margins?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "TextPageElement(text=$text, margins=$margins)"
}

/*
 * Editable text view bound to a TextInputModel that also reports taps as a Flow. Construction
 * binds the text and content description, then installs a listener through which the model hides,
 * restores or enables the view. Each tap-up pushes one Unit into an unbounded channel, which
 * taps() exposes.
 */
package ui.widget

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import com.urbanairship.android.layout.widget.TappableView
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import models.TextInputModel
import strings.TextBindings
import strings.TouchGestures
import strings.ifNotEmpty

internal class ClickableTextView(context: Context, model: TextInputModel) :
    AppCompatEditText(context), TappableView {

    /**
     * Unlimited capacity lets trySend succeed while the channel is open, so taps made before
     * anyone collects are kept.
     */
    private val clickEvents = Channel<Unit>(Channel.UNLIMITED)
    private val touchListener = View.OnTouchListener { v: View, event: MotionEvent ->
        v.parent.requestDisallowInterceptTouchEvent(
            true
        )
        // Parent interception is blocked on every touch and released on tap-up. Returning false
        // keeps the EditText's own touch handling.
        if (TouchGestures.isTapUp(event)) {
            v.parent.requestDisallowInterceptTouchEvent(false)
            clickEvents.trySend(Unit)
        }
        false
    }

    init {

        background = null
        movementMethod = ScrollingMovementMethod()

        TextBindings.bind(this, model)
        model.contentDescription.ifNotEmpty { contentDescription = it }
        model.setListener(
            object : TextInputModel.Listener {
                override fun setHidden(hidden: Boolean) {
                    visibility = if (hidden) GONE else VISIBLE
                }

                override fun restoreValue(value: String) {
                    // Fills only an empty field, so a restored value never overwrites existing
                    // text.
                    if (text.isNullOrEmpty()) {
                        text = value
                    }
                }

                override fun setEnabled(enabled: Boolean) {
                    this@ClickableTextView.isEnabled = enabled
                }
            }
        )
        setOnTouchListener(touchListener)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        outAttrs.imeOptions = outAttrs.imeOptions or 0x12000000 // IME_FLAG_NO_EXTRACT_UI | IME_FLAG_NO_FULLSCREEN
        return super.onCreateInputConnection(outAttrs)
    }

    /**
     * With several collectors, each tap reaches only one of them.
     */
    override fun taps(): Flow<Unit> {
        return clickEvents.receiveAsFlow()
    }
}

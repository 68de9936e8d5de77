package app.list

import app.inventory.Terminal
import com.rallazo3.R

/**
 * A row for one terminal: its name, with a forward icon. Equality follows the terminal.
 */
data class TerminalPageElement(val terminal: Terminal) : ActionPageElement() {

    override fun getTitle(): CharSequence? = terminal.name

    override fun getSubtitle(): CharSequence? = null

    override fun getTitleRes(): Int? = null

    override fun getIconRes(): Int? = R.drawable.ic_forward_v_1_0
}

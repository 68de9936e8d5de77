package app.ui.extensions

/**
 * The look of a snack bar: SUCCESS keeps the layout's own background and icon, INFO swaps them.
 */
enum class MessageType {
    SUCCESS,
    INFO
}

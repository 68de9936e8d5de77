package app.usecase

/**
 * Forgets that the card-on-file update dialog was shown, so it can show again.
 */
interface ClearCardOnFileUpdateDialogUseCase {
    fun clearDialogState()
}

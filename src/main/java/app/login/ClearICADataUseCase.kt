package app.login

/**
 * Clears the cached homepage data of the signed-in member.
 */
interface ClearICADataUseCase {
    fun clearCachedHomepage()

    fun execute() = clearCachedHomepage()
}

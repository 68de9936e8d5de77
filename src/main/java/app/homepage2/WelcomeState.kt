/*
 * Closed set of states a welcome display can be in. Only ShowLocalisedWelcome carries data: a city
 * name, an image URL and a cache flag. Every other state is a singleton object.
 */
package app.homepage2

sealed class WelcomeState {
    object DismissedState : WelcomeState()
    object LoadingState : WelcomeState()
    object ErrorState : WelcomeState()
    public data class ShowLocalisedWelcome(
        val cityDisplayName: String,
        val cityImageUrl: String,
        val cached: Boolean //Indicates if the image is cached
    ) : WelcomeState()
    object HiddenState : WelcomeState()
    object ShownState : WelcomeState()
    object EmptyState : WelcomeState()
    object PendingState : WelcomeState()
    object RetryingState : WelcomeState()
    object CompletedState : WelcomeState()
    object NotificationPromptState : WelcomeState()
}

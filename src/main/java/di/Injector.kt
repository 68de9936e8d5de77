package di

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Method

/**
 * Injects an activity that has no Hilt base of its own: finds, on the application's component, the
 * members-injection method that takes the activity's class and calls it.
 */
object Injector {

    @JvmStatic
    fun inject(activity: Activity) {
        // An activity with a Hilt base of its own is injected by that base once its context is available.
        if (activity is GeneratedComponentManager<*>) return
        val application = activity.application
        check(application is GeneratedComponentManager<*>) {
            "The application does not hold a component: ${application.javaClass.name}"
        }
        val component = application.generatedComponent()
            ?: throw IllegalStateException("The application component is not built yet")
        val method = injectMethod(component, activity) ?: throw IllegalStateException(
            "No inject method for ${activity.javaClass.name} on ${component.javaClass.name}"
        )
        method.invoke(component, activity)
    }

    /**
     * Injects a fragment that has no Hilt base of its own, where the application's component has a
     * members-injection method for its class; other fragments are left as they are.
     */
    @JvmStatic
    fun inject(fragment: Fragment) {
        if (fragment is GeneratedComponentManager<*>) return
        val component = (fragment.requireActivity().application as? GeneratedComponentManager<*>)
            ?.generatedComponent() ?: return
        val method = injectMethod(component, fragment) ?: return
        method.invoke(component, fragment)
    }

    /** The component's members-injection method that takes the target's own class, if it has one. */
    private fun injectMethod(component: Any, target: Any): Method? =
        component.javaClass.methods.firstOrNull {
            it.name.startsWith("inject") && it.parameterTypes.size == 1 &&
                it.parameterTypes[0] == target.javaClass
        }?.apply {
            // Dagger's component class is not public: its public method is reached through reflection's access check.
            isAccessible = true
        }
}

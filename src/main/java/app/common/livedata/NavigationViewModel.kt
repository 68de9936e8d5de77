package app.common.livedata

import app.navigation.NavigationCommand
import oo.a_2
import viewmodel.BaseViewModel

open class NavigationViewModel : BaseViewModel() {

    /**
     * Created once per view model instance and shared with subclasses.
     */
    val navigationCommands: a_2<NavigationCommand> = a_2.b0()
}

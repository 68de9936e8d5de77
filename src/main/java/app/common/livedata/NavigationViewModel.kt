/*
 * Base view model that publishes navigation destinations through a shared hot subject.
 */
package app.common.livedata

import app.navigation.Destination
import io.reactivex.subjects.PublishSubject
import viewmodel.BaseViewModel

open class NavigationViewModel : BaseViewModel() {

    val navigationCommands: PublishSubject<Destination> = PublishSubject.create()
}

/*
 * Supplies the experiences as a Single that at once emits a fixed one-item list.
 */
package app.elneren

import javax.inject.Inject
import io.reactivex.Single

class ExperienceRepository  @Inject constructor() {
    fun loadExperiences(): Single<List<ElneRenItem>> {
        return Single.just(listOf(ElneRenItem.BeyondExperience))
    }
}

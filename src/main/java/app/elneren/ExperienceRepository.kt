package app.elneren

import javax.inject.Inject
import pn.u_2

class ExperienceRepository  @Inject constructor() {
    /**
     * Always a fixed one-item list; nothing is read from storage or network.
     */
    fun loadExperiences(): u_2<List<ElneRenItem>> {
        return u_2.w(listOf(ElneRenItem.BeyondExperience))
    }
}

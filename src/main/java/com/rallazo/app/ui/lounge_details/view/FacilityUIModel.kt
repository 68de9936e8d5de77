/*
 * Pairs each lounge facility with a name string resource and an icon drawable, and turns a
 * FacilitySet's flags into a list of those pairs sorted by display name. The companion holds one
 * shared instance per facility. The mapper collects the instances whose flag is set, in a fixed
 * flag order, and then sorts them by the text the application resolves for each name resource.
 * Being a data class, two models are equal when both resource ids match.
 */
package com.rallazo.app.ui.lounge_details.view

import android.app.Application
import com.rallazo3.R
import app.inventory.FacilitySet
import javax.inject.Inject

data class FacilityUIModel(val nameRes: Int, val iconRes: Int) {
    companion object {
        /**
         * Shared instances, so every mapping returns the same objects for the same facility.
         */
        val disabledAccess = FacilityUIModel(R.string.inventory_facility_disabled_access, R.drawable.ic_facility_disabled)
        val televisions = FacilityUIModel(R.string.inventory_facility_televisions, R.drawable.ic_facility_tv)
        val internetAccess = FacilityUIModel(R.string.inventory_facility_internet_access, R.drawable.ic_facility_internet)
        val noSmoking = FacilityUIModel(R.string.inventory_facility_no_smoking, R.drawable.ic_facility_no_smoking)
        val softDrinks = FacilityUIModel(R.string.inventory_facility_soft_drinks, R.drawable.ic_facility_refreshments)
        val noDigitalCard = FacilityUIModel(R.string.inventory_facility_no_digital_card, R.drawable.ic_facility_no_dmc)
        val digitalCard = FacilityUIModel(R.string.inventory_facility_digital_card, R.drawable.ic_facility_dmc)
        val airCon = FacilityUIModel(R.string.inventory_facility_air_con, R.drawable.ic_facility_air_con)
        val showers = FacilityUIModel(R.string.inventory_facility_showers, R.drawable.ic_facility_shower)
        val alcoholicDrinks = FacilityUIModel(R.string.inventory_facility_alcoholic_drinks, R.drawable.ic_facility_alcohol)
        val newspapers = FacilityUIModel(R.string.inventory_facility_newspapers, R.drawable.ic_facility_news)
        val flightInformation = FacilityUIModel(R.string.inventory_facility_flight_information, R.drawable.ic_facility_flight_info)
        val telephones = FacilityUIModel(R.string.inventory_facility_telephones, R.drawable.ic_facility_phone)
        val conference = FacilityUIModel(R.string.inventory_facility_conference, R.drawable.ic_facility_conference)
        val fax = FacilityUIModel(R.string.inventory_facility_fax, R.drawable.ic_facility_fax)
        val wifi = FacilityUIModel(R.string.inventory_facility_wifi, R.drawable.ic_facility_wifi)
    }

    /**
     * Needs the Application only to turn name resources into text, in the app's current locale,
     * for sorting.
     */
    class FacilityUIModelMapper @Inject constructor(private val application: Application) {

        /**
         * Checks sixteen flags independently, so the result can hold anywhere from none to all
         * sixteen entries. Both digital card entries can appear together when both of their flags
         * are set.
         */
        private fun FacilitySet.toFacilityList(): MutableList<FacilityUIModel> {
            val facilities = mutableListOf<FacilityUIModel>()

            if (isDisabled) {
                facilities.add(disabledAccess)
            }
            if (isTv) {
                facilities.add(televisions)
            }
            if (isInternet) {
                facilities.add(internetAccess)
            }
            if (isNoSmoking) {
                facilities.add(noSmoking)
            }
            if (isRefreshments) {
                facilities.add(softDrinks)
            }
            if (isNodmc) {
                facilities.add(noDigitalCard)
            }
            if (isDmc) {
                facilities.add(digitalCard)
            }
            if (isAirCon) {
                facilities.add(airCon)
            }
            if (isShower) {
                facilities.add(showers)
            }
            if (isAlcohol) {
                facilities.add(alcoholicDrinks)
            }
            if (isNews) {
                facilities.add(newspapers)
            }
            if (isFlightInfo) {
                facilities.add(flightInformation)
            }
            if (isPhone) {
                facilities.add(telephones)
            }
            if (isConference) {
                facilities.add(conference)
            }
            if (isFax) {
                facilities.add(fax)
            }
            if (isWifi) {
                facilities.add(wifi)
            }
            return facilities
        }

        /**
         * A null set gives an empty list. sortedWith is stable, so entries whose resolved names
         * are equal keep their flag order.
         */
        fun getSortedFacilities(facilities: FacilitySet?): List<FacilityUIModel> {
            facilities ?: return emptyList()
            return facilities.toFacilityList()
                .sortedWith(Comparator { o1, o2 ->
                    val a = application.getString(o1.nameRes)
                    // Each comparison resolves both names again. compareValues on Strings uses
                    // plain case-sensitive ordering, so "Air conditioning" sorts before "Wi-Fi".
                    val b = application.getString(o2.nameRes)
                    compareValues(a, b)
                })
        }
    }
}

/*
 * Flavor checks against BuildConfig.FLAVOR; check-in is enabled only for the rallazo flavor.
 */
package com.rallazo.app

fun isRallaZoBuild(): Boolean = BuildConfig.FLAVOR == "rallazo"

fun isLoungeKeyBuild(): Boolean = BuildConfig.FLAVOR == "loungekey"

fun isCheckInEnabled(): Boolean = isRallaZoBuild()

/*
 * Carries two optional disclaimer texts as a Parcelable value, so they can travel in a Bundle or
 * Intent. DisclaimerCreator rebuilds the value by reading the strings back in the order
 * writeToParcel wrote them.
 */
package com.rallazo.app.ui.ica.solmerix

import android.os.Parcel
import android.os.Parcelable

data class Disclaimer(val solmeRixDisclaimer: String?, val webViewDisclaimer: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel: solmeRixDisclaimer first, then
     * webViewDisclaimer.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(solmeRixDisclaimer)
        out.writeString(webViewDisclaimer)
    }

    class DisclaimerCreator: Parcelable.Creator<Disclaimer> {
        override fun createFromParcel(parcel: Parcel): Disclaimer =
            Disclaimer(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Disclaimer?> = Array(size) { null }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Disclaimer> = DisclaimerCreator()
    }
}

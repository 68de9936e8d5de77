/*
 * Parcelable holder of the ids that open offer details, written and read by hand through
 * writeToParcel and CREATOR.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable

data class OfferLaunchData(
    val offerId: Int,
    val outletId: Int,
    val offerType: String,
    val locationId: String

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(offerId)
        out.writeInt(outletId)
        out.writeString(offerType)
        out.writeString(locationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferLaunchData> = OfferLaunchDataCreator()
    }

    class OfferLaunchDataCreator : Parcelable.Creator<OfferLaunchData> {
        override fun createFromParcel(parcel: Parcel): OfferLaunchData {
            // Reads the fields in the same order writeToParcel writes them; changing one order
            // without the other mixes up the ids and the strings.
            return OfferLaunchData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OfferLaunchData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one FAQ category's names and item list between Android components through a Parcel. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, so both must
 * change together.
 */
package help.faq

import android.os.Parcel
import android.os.Parcelable

data class FAQCategoryData(val friendlyName: String?, val categoryTitle: String?, val faqItemList: List<FAQItem>?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(FAQItem.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(friendlyName)
        parcel.writeString(categoryTitle)
        // A null list writes a marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(faqItemList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FAQCategoryData> {
        override fun createFromParcel(parcel: Parcel): FAQCategoryData {
            return FAQCategoryData(parcel)
        }

        override fun newArray(size: Int): Array<FAQCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}

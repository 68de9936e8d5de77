/*
 * Parcelable question-and-answer pair that FAQCategoryData nests through FAQItem.CREATOR; the
 * constructor reads question then answer, matching writeToParcel's order.
 */
package help.faq

import android.os.Parcel
import android.os.Parcelable

data class FAQItem(val question: String?, val answer: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FAQItem> {
        override fun createFromParcel(parcel: Parcel): FAQItem {
            return FAQItem(parcel)
        }

        override fun newArray(size: Int): Array<FAQItem?> {
            return arrayOfNulls(size)
        }
    }
}

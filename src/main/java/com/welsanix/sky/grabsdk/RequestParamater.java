/*
 * A key/value string pair that can be sent through an Android Parcel. writeToParcel stores the two
 * fields as a two-element string array, and the Parcel constructor, which CREATOR calls, reads
 * them back in the same order.
 */
package com.welsanix.sky.grabsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestParamater implements Parcelable {

    public String KEY;
    public String VALUE;

    public RequestParamater(String key, String value) {
        KEY = key;
        VALUE = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order KEY, then VALUE must match the indexes read back in the Parcel constructor;
        // either value may be null.
        String[] stringArr = {KEY, VALUE};
        out.writeStringArray(stringArr);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        public RequestParamater createFromParcel(Parcel in) {
            return new RequestParamater(in);
        }

        public RequestParamater[] newArray(int size) {
            return new RequestParamater[size];
        }
    };

    /**
     * Parcelling part
     */
    public RequestParamater(Parcel in) {
        // readStringArray fills a preallocated array, so its length must equal the two elements
        // written by writeToParcel.
        String[] data = new String[2];

        in.readStringArray(data);
        this.KEY = data[0];
        this.VALUE = data[1];
    }

    public String getKEY() {
        return KEY;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }
}

/*
 * Parcelable wrapper for one lounge code, written to and read from a parcel as a single string so
 * it can travel in intents and bundles.
 */
package com.rallazo.app.ui.lounge_details.view;

import android.os.Parcel;
import android.os.Parcelable;

public class LoungeCode implements Parcelable {
    private final String code;

    public LoungeCode(String code) {
        this.code = code;
    }

    protected LoungeCode(Parcel in) {
        // This reads the string that writeToParcel wrote; if fields are added, both must keep the
        // same order.
        code = in.readString();
    }

    public static final Creator<LoungeCode> CREATOR = new Creator<LoungeCode>() {
        @Override
        public LoungeCode createFromParcel(Parcel in) {
            return new LoungeCode(in);
        }

        @Override
        public LoungeCode[] newArray(int size) {
            return new LoungeCode[size];
        }
    };

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        // This is 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }
}

/*
 * Carries one image URL between Android components as a Parcelable: writeToParcel writes it, and
 * CREATOR rebuilds the object through the Parcel constructor.
 */
package com.brarilix.app.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageCardData implements GenericData, Parcelable {
    public String imageUrl;

    public int describeContents() {
        return 0;
    }

    public LithoDataType getDataType() {
        return null;
    }

    public ImageCardData() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
    }

    /**
     * Reads fields in the order writeToParcel wrote them, so any added field needs the same
     * position in both methods.
     */
    public ImageCardData(Parcel in) {
        this.imageUrl = in.readString();
    }

    public static final Creator<ImageCardData> CREATOR = new Creator<ImageCardData>() {
        public ImageCardData createFromParcel(Parcel parcel) {
            return new ImageCardData(parcel);
        }

        public ImageCardData[] newArray(int size) {
            return new ImageCardData[size];
        }
    };

}

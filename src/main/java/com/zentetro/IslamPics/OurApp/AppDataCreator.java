/*
 * Parcelable creator for ourAppData: the overridden createFromParcel and newArray delegate to
 * helper methods that build an item through ourAppData's Parcel constructor and allocate arrays
 * filled with nulls.
 */
package com.zentetro.IslamPics.OurApp;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDataCreator implements Parcelable.Creator<ourAppData> {
    public ourAppData createFromParcelData(Parcel parcel) {
        return new ourAppData(parcel);
    }

    public ourAppData[] newArrayOfData(int size) {
        return new ourAppData[size];
    }

    @Override
    public ourAppData createFromParcel(Parcel parcel) {
        return createFromParcelData(parcel);
    }

    @Override
    public ourAppData[] newArray(int size) {
        return newArrayOfData(size);
    }
}

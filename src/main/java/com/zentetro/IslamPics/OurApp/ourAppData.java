/*
 * Carries one app entry between screens as a Parcelable: writeToParcel writes image, name, then
 * link, and the Parcel constructor reads them back in that same order, so the two must change
 * together. CREATOR is what rebuilds instances from a parcel.
 */
package com.zentetro.IslamPics.OurApp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the publisher's apps: its logo's drawable id, its name and its store link.
 */
public class ourAppData implements Parcelable {
    /**
     * The platform looks up a public static field named CREATOR to rebuild objects from a parcel.
     */
    public static final Parcelable.Creator<ourAppData> CREATOR = new AppDataCreator();

    private int image;
    private String name;
    private String link;

    public ourAppData(int image, String name, String link) {
        this.image = image;
        this.name = name;
        this.link = link;
    }

    ourAppData(Parcel parcel) {
        image = parcel.readInt();
        name = parcel.readString();
        link = parcel.readString();
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(image);
        parcel.writeString(name);
        parcel.writeString(link);
    }
}

/*
 * Carries the setup choices from screen to screen as a Parcelable: each screen reads it from the
 * intent, changes one field through a setter and puts it on the next intent. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them: name, flower,
 * background, backgroundUri. A new field must be added at the same place in both.
 */
package com.dalvevik.lovesmenot.daisy.Utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The choices made on the setup screens, passed from screen to screen under "margaritaConfig":
 * the name, the flower (1-4), the background (1-4 bundled pictures, 5 the camera, 6 a picked
 * picture) and, for background 6, the picture's Uri.
 */
public class MargaConfig implements Parcelable {

    private String name;
    private int flower;
    private int background;
    /**
     * Null unless background is 6; it is written as a string, so a null comes back out of the
     * parcel as null.
     */
    private String backgroundUri;

    /**
     * Fields stay null and 0 until the setters are called.
     */
    public MargaConfig() {
    }

    protected MargaConfig(Parcel in) {
        name = in.readString();
        flower = in.readInt();
        background = in.readInt();
        backgroundUri = in.readString();
    }

    /**
     * Android rebuilds the object from an intent's extras through this field, which must be
     * public, static and named CREATOR.
     */
    public static final Creator<MargaConfig> CREATOR = new Creator<MargaConfig>() {
        @Override
        public MargaConfig createFromParcel(Parcel in) {
            return new MargaConfig(in);
        }

        @Override
        public MargaConfig[] newArray(int size) {
            return new MargaConfig[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The getter and setter names differ (getFlowerType, setFlower), but both use the same field.
     */
    public int getFlowerType() {
        return flower;
    }

    public void setFlower(int flower) {
        this.flower = flower;
    }

    public int getBackgroundType() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getBackgroundUri() {
        return backgroundUri;
    }

    public void setBackgroundUri(String backgroundUri) {
        this.backgroundUri = backgroundUri;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(flower);
        dest.writeInt(background);
        dest.writeString(backgroundUri);
    }
}

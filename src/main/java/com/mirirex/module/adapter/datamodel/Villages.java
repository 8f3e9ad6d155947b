/*
 * Holds one village's id, name, address, state, district and mandal, plus a latitude and longitude
 * kept as strings. It moves between Android components as a Parcelable. The only constructor takes
 * a Parcel and is protected. Code outside this package that is not a subclass therefore gets
 * instances through CREATOR.
 */
package com.mirirex.module.adapter.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Villages implements Parcelable {
    /**
     * createFromParcel hands the Parcel to the protected constructor; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<Villages> CREATOR = new Creator<Villages>() {
        @Override
        public Villages createFromParcel(Parcel in) {
            return new Villages(in);
        }

        @Override
        public Villages[] newArray(int size) {
            return new Villages[size];
        }
    };
    String state;
    String id;
    String village_name;
    String locationlat;
    String  locationlng, district, mandal,village_address;

    /**
     * Reads eight strings, from locationlat first to mandal last, in the order writeToParcel
     * writes them. That order differs from declaration order, so both methods must change
     * together.
     */
    protected Villages(Parcel in) {
        locationlat = in.readString();
        district = in.readString();
        id = in.readString();
        locationlng = in.readString();
        village_name = in.readString();
        state = in.readString();
        village_address = in.readString();
        mandal = in.readString();
    }

    public String getDistrict() {
        return district;
    }

    public String getId() {
        return id;
    }

    public String getLocationlat() {
        return locationlat;
    }

    public String getLocationlng() {
        return locationlng;
    }

    public String getMandal() {
        return mandal;
    }

    public String getState() {
        return state;
    }

    public String getVillage_address() {
        return village_address;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocationlat(String locationlat) {
        this.locationlat = locationlat;
    }

    public void setLocationlng(String locationlng) {
        this.locationlng = locationlng;
    }

    public void setMandal(String mandal) {
        this.mandal = mandal;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVillage_address(String village_address) {
        this.village_address = village_address;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in exactly the constructor's read order. Latitude and longitude go out as text, so
     * the Parcel neither rounds nor reformats them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationlat);
        dest.writeString(district);
        dest.writeString(id);
        dest.writeString(locationlng);
        dest.writeString(village_name);
        dest.writeString(state);
        dest.writeString(village_address);
        dest.writeString(mandal);
    }
}

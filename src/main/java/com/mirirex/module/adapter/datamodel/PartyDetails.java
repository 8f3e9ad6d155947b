/*
 * Carries one party record, made of 21 string fields and a selection flag, as a mutable bean that
 * can also pass through an Android Parcel. The public no-argument constructor builds an empty
 * record for setters to fill, while CREATOR and the Parcel constructor rebuild one from the
 * entries writeToParcel produced. String values are stored exactly as given, with no parsing of
 * numbers or dates, and isSelected is the only non-string state.
 */
package com.mirirex.module.adapter.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PartyDetails implements Parcelable {
    /**
     * These are declared on one line, but their parcel sequence is set by writeToParcel: it starts
     * with acres_cultivated, ends with memberId, and the flag byte follows.
     */
    String acres_cultivated, summer_crops_cultivated, other_cultivated, village_id, address, gender, party_type, kharif_crops_cultivated, modified_date, created_by, contact_no, party_type_id, name, modified_by, rabi_crops_cultivated, village_name, created_date, age, acres_owned, id, memberId;
    /**
     * Starts false on a new instance. It is parcelled too, so a record keeps its selection when
     * rebuilt from a parcel.
     */
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOther_cultivated() {
        return other_cultivated;
    }

    public void setOther_cultivated(String other_cultivated) {
        this.other_cultivated = other_cultivated;
    }

    public String getAcres_cultivated() {
        return acres_cultivated;
    }

    public void setAcres_cultivated(String acres_cultivated) {
        this.acres_cultivated = acres_cultivated;
    }

    public String getSummer_crops_cultivated() {
        return summer_crops_cultivated;
    }

    public void setSummer_crops_cultivated(String summer_crops_cultivated) {
        this.summer_crops_cultivated = summer_crops_cultivated;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getParty_type() {
        return party_type;
    }

    public void setParty_type(String party_type) {
        this.party_type = party_type;
    }

    public String getKharif_crops_cultivated() {
        return kharif_crops_cultivated;
    }

    public void setKharif_crops_cultivated(String kharif_crops_cultivated) {
        this.kharif_crops_cultivated = kharif_crops_cultivated;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getParty_type_id() {
        return party_type_id;
    }

    public void setParty_type_id(String party_type_id) {
        this.party_type_id = party_type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getRabi_crops_cultivated() {
        return rabi_crops_cultivated;
    }

    public void setRabi_crops_cultivated(String rabi_crops_cultivated) {
        this.rabi_crops_cultivated = rabi_crops_cultivated;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAcres_owned() {
        return acres_owned;
    }

    public void setAcres_owned(String acres_owned) {
        this.acres_owned = acres_owned;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * The platform finds this field by the exact name CREATOR when unparceling; createFromParcel
     * delegates to the protected constructor, which must mirror writeToParcel.
     */
    public static final Creator<PartyDetails> CREATOR = new Creator<PartyDetails>() {
        @Override
        public PartyDetails createFromParcel(Parcel in) {
            return new PartyDetails(in);
        }

        @Override
        public PartyDetails[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PartyDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are written, only strings and
        // one byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor
        dest.writeString(acres_cultivated);
        dest.writeString(summer_crops_cultivated);
        dest.writeString(other_cultivated);
        dest.writeString(village_id);
        dest.writeString(address);
        dest.writeString(gender);
        dest.writeString(party_type);
        dest.writeString(kharif_crops_cultivated);
        dest.writeString(modified_date);
        dest.writeString(created_by);
        dest.writeString(contact_no);
        dest.writeString(party_type_id);
        dest.writeString(name);
        dest.writeString(modified_by);
        dest.writeString(rabi_crops_cultivated);
        dest.writeString(village_name);
        dest.writeString(created_date);
        dest.writeString(age);
        dest.writeString(acres_owned);
        dest.writeString(id);
        dest.writeString(memberId);
        // The flag goes out as a single byte, 1 for true and 0 for false, after all 21 strings. It
        // must stay last because the constructor reads it after memberId.
        dest.writeByte((byte) (isSelected ? 1 : 0));

    }

    /**
     * Restores fields by position: each readString takes the next entry, so the 21 reads must
     * follow the same order as the writes, or values land in the wrong fields.
     */
    protected PartyDetails(Parcel in) {
        acres_cultivated = in.readString();
        summer_crops_cultivated = in.readString();
        other_cultivated = in.readString();
        village_id = in.readString();
        address = in.readString();
        gender = in.readString();
        party_type = in.readString();
        kharif_crops_cultivated = in.readString();
        modified_date = in.readString();
        created_by = in.readString();
        contact_no = in.readString();
        party_type_id = in.readString();
        name = in.readString();
        modified_by = in.readString();
        rabi_crops_cultivated = in.readString();
        village_name = in.readString();
        created_date = in.readString();
        age = in.readString();
        acres_owned = in.readString();
        id = in.readString();
        memberId = in.readString();
        // Any nonzero byte reads back as true, so the 1 written for a selected party gives true
        // and 0 gives false.
        isSelected = in.readByte() != 0;
    }

    /**
     * Leaves every string field null and isSelected false, so callers fill the record through
     * setters.
     */
    public PartyDetails() {
    }
}

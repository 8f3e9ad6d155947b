/*
 * Pairs a party type's id with its name as two strings, read and written through plain getters and
 * setters, with no Parcel support.
 */
package com.mirirex.module.adapter.datamodel;

public class PartyType {
    String party_type_id;

    public String getParty_type() {
        return party_type;
    }

    public void setParty_type(String party_type) {
        this.party_type = party_type;
    }

    public String getParty_type_id() {
        return party_type_id;
    }

    public void setParty_type_id(String party_type_id) {
        this.party_type_id = party_type_id;
    }

    String party_type;
}

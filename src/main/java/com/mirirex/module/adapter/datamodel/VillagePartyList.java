package com.mirirex.module.adapter.datamodel;

/** One party of the "villagePartyList" list; selected is kept by the app only. */
public class VillagePartyList {
    String party_id,
            party_name;

    boolean selected;

    public String getParty_id() {
        return party_id;
    }

    public String getParty_name() {
        return party_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

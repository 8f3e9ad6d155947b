package com.mirirex.module.adapter.datamodel;

/**
 * One attendee from the "meetingDetails" list.
 */
public class MeetingDetails {
    String member_name;
    String party_type;

    public String getMember_name() {
        return member_name;
    }

    public String getParty_type() {
        return party_type;
    }
}

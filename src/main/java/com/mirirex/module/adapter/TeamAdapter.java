package com.mirirex.module.adapter;

/**
 * The team list's listener role: a new member typed in for a team.
 */
public class TeamAdapter {

    public interface onAddMember {
        void addNewMember(String name, String contact, String address, String email);
    }
}

package com.mirirex.module.adapter;

/**
 * The team member list's listener role: a member picked by name and id.
 */
public class TeamMemberAdapter {

    public interface onMemberSelected {
        void memberSelect(String memberName, String memberId);
    }
}

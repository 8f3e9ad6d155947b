/*
 * Receives results from MeetingPresenter, which always passes a non-null list, empty when loading
 * fails or finds nothing.
 */
package com.mirirex.module.activity.meetings;

import com.mirirex.module.adapter.datamodel.MeetingDetails;
import com.mirirex.module.adapter.datamodel.MeetingList;

import java.util.ArrayList;

public interface MeetingView {

    void showMeetingList(ArrayList<MeetingList> meetingLists);

    void showMeetingDetails(ArrayList<MeetingDetails> arrayList);

}

/*
 * Callback contract a presenter uses to hand a screen its results: loaded party types, loaded
 * party lists, a save confirmation or an error message.
 */
package com.mirirex.module.activity.other_parties;

import com.mirirex.module.adapter.datamodel.PartyDetails;
import com.mirirex.module.adapter.datamodel.PartyType;

import java.util.ArrayList;

public interface AddOtherPartiesView {

    void showError(String error);

    void showSaveSuccess(String msg);

    void onPartyTypesLoaded(ArrayList<PartyType> partyTypeArrayList);

    void onPartyDetailsLoaded(ArrayList<PartyDetails> partyDetailsArrayList);
}

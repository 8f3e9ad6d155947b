/*
 * Callbacks through which the presenter returns results to its view; the list callbacks always
 * receive non-null lists, empty when a load fails.
 */
package com.mirirex.module.activity.village;

import com.mirirex.module.adapter.datamodel.StateList;
import com.mirirex.module.adapter.datamodel.VillagePartyList;
import com.mirirex.module.adapter.datamodel.Villages;

import java.util.ArrayList;

public interface VillageSelectListener {
    void showVillages(ArrayList<Villages> villages);
    void showError(String error);
    void showSaveSuccess(String message);
    void showStates(ArrayList<StateList> stateList);
    void showVillageParties(ArrayList<VillagePartyList> villagePartyLists);
}

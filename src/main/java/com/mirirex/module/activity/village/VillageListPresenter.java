/*
 * One operation the activity calls to request a village list.
 */
package com.mirirex.module.activity.village;

public interface VillageListPresenter {
    public void loadVillages(String companyId, String userId);
}

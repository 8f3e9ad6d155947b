/*
 * Carries two integer flags read from the upgrade_flag and force_upgrade_flag keys. Both are
 * primitives, so a key missing from the input leaves the value at 0 rather than null.
 */
package com.mirirex.module.adapter.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionModel implements Serializable {

    @SerializedName("upgrade_flag")
    private int upgradeFlag;

    @SerializedName("force_upgrade_flag")
    private int forceUpgradeFlag;

    public int getForceUpgradeFlag() {
        return forceUpgradeFlag;
    }

    public int getUpgradeFlag() {
        return upgradeFlag;
    }

    public void setForceUpgradeFlag(int forceUpgradeFlag) {
        this.forceUpgradeFlag = forceUpgradeFlag;
    }

    public void setUpgradeFlag(int upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }
}

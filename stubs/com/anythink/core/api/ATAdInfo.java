// Stand-in for TopOn's ATAdInfo (not served): what the stand-in knows of a shown ad, its placement id.
package com.anythink.core.api;

public class ATAdInfo {
    private final String networkPlacementId;

    public ATAdInfo(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    /**
     * 0: served by no outside network
     */
    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public double getEcpm() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo{networkPlacementId=" + networkPlacementId + "}";
    }
}

// Stand-in for the ads network's MonsterAd (a house-ad record); the network never fills, so no record is ever made.
package com.appsflyer.adx.commons.ad;

import android.content.Context;

public class MonsterAd {
    private String banner, title, icon, description, callAction, rate, devName, rateCount;

    public String getBanner() {
        return banner;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getCallAction() {
        return callAction;
    }

    public String getRate() {
        return rate;
    }

    public String getDevName() {
        return devName;
    }

    public String getRateCount() {
        return rateCount;
    }

    /**
     * The record names no advertised app here, so there is no store page to open.
     */
    public void goPlayStore(Context context) {
    }
}

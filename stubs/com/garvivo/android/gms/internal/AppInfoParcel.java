// Stand-in for the ads SDK's app info parcel (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Holds the nine fields AppInfoParcelCreator reads, in the order of their ids 1 to 9.
 */
public final class AppInfoParcel {
    public final Bundle bundle;
    public final VersionInfoParcel versionInfo;
    public final ApplicationInfo applicationInfo;
    public final String stringValue;
    public final ArrayList<String> stringList;
    public final PackageInfo packageInfo;
    public final String secondStringValue;
    public final boolean flag;
    public final String thirdStringValue;

    AppInfoParcel(Bundle bundle, VersionInfoParcel versionInfo, ApplicationInfo applicationInfo, String stringValue, ArrayList<String> stringList, PackageInfo packageInfo, String secondStringValue, boolean flag, String thirdStringValue) {
        this.bundle = bundle;
        this.versionInfo = versionInfo;
        this.applicationInfo = applicationInfo;
        this.stringValue = stringValue;
        this.stringList = stringList;
        this.packageInfo = packageInfo;
        this.secondStringValue = secondStringValue;
        this.flag = flag;
        this.thirdStringValue = thirdStringValue;
    }
}

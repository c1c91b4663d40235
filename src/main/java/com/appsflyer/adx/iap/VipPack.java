package com.appsflyer.adx.iap;

import android.content.Context;

/**
 * The VIP packs. Each SKU is the app's package name plus a suffix, like the remove-ads
 * subscription in IapHelper.
 */
public enum VipPack {
    LIFETIME(".vip_lifetime"), MONTHLY(".vip_monthly"), WEEk(".vip_week");

    private final String skuSuffix;

    VipPack(String skuSuffix) {
        this.skuSuffix = skuSuffix;
    }

    public String getSkuId(Context context) {
        return context.getPackageName() + skuSuffix;
    }
}

/*
 * Implemented by screens such as RemoveAdsActivity, which adds itself to IapHelper in onCreate and
 * removes itself in onDestroy.
 */
package com.appsflyer.adx.iap;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.anjlab.android.iab.v3.TransactionDetails;

/**
 * Billing events passed on by IapHelper; mirrors BillingProcessor.IBillingHandler.
 */
public interface OnBillingListener {
    void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details);

    void onPurchaseHistoryRestored();

    void onBillingError(int errorCode, @Nullable Throwable error);

    void onBillingInitialized();
}

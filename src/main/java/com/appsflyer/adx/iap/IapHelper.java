/*
 * Wraps a single BillingProcessor for in-app purchases and subscriptions, shared through one
 * instance bound to the application context. init creates the processor only when the billing
 * service is available. Its handler writes AppConfig's remove-ads flag and then forwards each
 * billing event to the registered OnBillingListeners. After initialization it reloads owned
 * purchases and recomputes that flag. The purchase and subscribe methods do nothing until init has
 * created the processor, and the host activity must pass its results to onActivityResult so
 * purchase flows can finish.
 */
package com.appsflyer.adx.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseData;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.appsflyer.adx.commons.AppConfig;
import com.appsflyer.adx.commons.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IapHelper {
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static IapHelper instance;
    private Context context;
    /**
     * Stays null until init finds the billing service available, and every method that uses it
     * checks for null first.
     */
    private BillingProcessor bp;
    /**
     * Notified in registration order; add does not check for duplicates, so a listener added twice
     * receives each event twice.
     */
    private List<OnBillingListener> listeners = new ArrayList<>();
    private static final String TAG = "IapHelper";

    private IapHelper(Context context) {
        // Holding the application context keeps the singleton from retaining an Activity.
        this.context = context.getApplicationContext();
        Log.wtf(TAG, "contructor");
    }

    public static IapHelper getInstance(Context context) {
        Log.wtf(TAG, "getInstance");
        if (instance == null) instance = new IapHelper(context);
        return instance;
    }

    public void init() {
        Log.wtf(TAG, "init");
        boolean isAvailable = BillingProcessor.isIabServiceAvailable(context);
        // When the service is unavailable, bp stays null and all later billing calls are skipped.
        if (!isAvailable) return;
        bp = new BillingProcessor(context, null, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
                LogUtils.log("onProductPurchased");
                Toast.makeText(context, "Thank you! All ads have been removed", Toast.LENGTH_SHORT).show();
                // The flag is set before listeners run, so listeners that read AppConfig, such as
                // the remove-ads buttons, already see the new value.
                AppConfig.getInstance(context).setRemoveAds(true);
                for (OnBillingListener listener : listeners) listener.onProductPurchased(productId, details);
            }

            @Override
            public void onPurchaseHistoryRestored() {
                LogUtils.log("onPurchaseHistoryRestored");
                for (OnBillingListener listener : listeners) listener.onPurchaseHistoryRestored();
            }

            @Override
            public void onBillingError(int errorCode, @Nullable Throwable error) {
                LogUtils.log("onBillingError");
                for (OnBillingListener listener : listeners) listener.onBillingError(errorCode, error);
            }

            @Override
            public void onBillingInitialized() {
                for (OnBillingListener listener : listeners) listener.onBillingInitialized();
                // Listeners are told about initialization first; the history check that follows
                // may change the flag but sends them no event.
                checkPurchaseHistory();
            }
        });

        bp.initialize();
    }

    private void checkPurchaseHistory() {
        bp.loadOwnedPurchasesFromGoogle();
        boolean isVip = false;
        // Packs are checked in order (lifetime, monthly subscription, then WEEk) and the first
        // match decides. The flag is overwritten either way, so it is cleared when no pack holds.
        // For example, a week purchase made 30 s ago gives 30000 < 60000, which is active, while
        // one made 90 s ago is not.
        if (bp.isPurchased(VipPack.LIFETIME.getSkuId(context))) {
            isVip = true;
        } else if (bp.isSubscribed(VipPack.MONTHLY.getSkuId(context))) {
            isVip = true;
        } else if (bp.isPurchased(VipPack.WEEk.getSkuId(context))) {
            PurchaseData purchaseData = bp.getPurchaseTransactionDetails(VipPack.WEEk.getSkuId(context)).purchaseInfo.purchaseData;
            Date purchaseTime = purchaseData.purchaseTime;
            // the week pack counts as active for 60 seconds after purchase
            isVip = purchaseTime.getTime()
                    + 60000L > System.currentTimeMillis();
        }

        AppConfig.getInstance(context).setRemoveAds(isVip);
    }

    public void addOnBillingListener(OnBillingListener listener) {
        listeners.add(listener);
    }

    public void removeOnBillingListener(OnBillingListener listener) {
        listeners.remove(listener);
    }

    public void onPurchase(Activity activity, String SKU_ID) {
        Log.wtf(TAG, "onPurchase " + SKU_ID);
        if (bp != null) {
            // Consuming first lets an already owned consumable be bought again; onOneTimePurchase
            // skips this step.
            bp.consumePurchase(SKU_ID);
            bp.purchase(activity, SKU_ID);
        }
    }

    public void onOneTimePurchase(Activity activity, String SKU_ID) {
        Log.wtf(TAG, "onPurchase " + SKU_ID);
        if (bp != null) {
            bp.purchase(activity, SKU_ID);
        }
    }

    public void onSubscription(Activity activity, String SKU_ID) {
        LogUtils.log("onSubscription " + SKU_ID);
        if (bp != null) bp.subscribe(activity, SKU_ID);
    }

    public void onAutoSubscription(Activity activity, String message) {
        // For example, package com.example.app gives the SKU com.example.app.remove_ads.
        String SKU_ID = activity.getPackageName() + ".remove_ads";
        if (AppConfig.getInstance(activity).isRemoveAds()) {
            LogUtils.log("onAutoSubscription: Is Subscription, skip payment!");
            // When the flag is already set, listeners get a purchase event with null details and
            // no billing call is made.
            for (OnBillingListener listener : listeners) listener.onProductPurchased(activity.getPackageName() + ".remove_ads", null);
            return;
        }
        LogUtils.log("onAutoSubscription: " + SKU_ID);

        if (bp != null) {
            try {
                if(bp.isSubscribed(SKU_ID)){
                    // On this path the message is shown but listeners receive no event.
                    AppConfig.getInstance(activity).setRemoveAds(true);
                    Toast.makeText(activity,message, Toast.LENGTH_SHORT).show();
                    LogUtils.log("isSubscribe: Remove AD!");
                }else {
                    bp.subscribe(activity, SKU_ID);
                }
            } catch (NullPointerException e) {
                bp.subscribe(activity, SKU_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onAutoSubscription(Activity activity){
        String msg = "You have removed the ad, you do not need to pay again.";
        onAutoSubscription(activity,msg);
    }

    public void autoSubscipton(Context context){
        context.startActivity(new Intent(context, RemoveAdsActivity.class));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the processor finish a purchase or subscription started from the activity that
        // forwards its result here.
        if (bp != null) bp.handleActivityResult(requestCode, resultCode, data);
    }
}

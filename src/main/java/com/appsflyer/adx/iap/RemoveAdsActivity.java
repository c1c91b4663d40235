/*
 * Builds a purchase screen in code: a vertical list with a title, a notice when Play billing is
 * unavailable, and one button per product. Each button passes a sku to the matching IapHelper
 * purchase method. The activity adds itself to IapHelper as a billing listener when created and
 * removes itself when destroyed. It forwards every activity result to IapHelper and closes when a
 * purchase is reported. Billing setup runs at most once per process, guarded by a static flag.
 */
package com.appsflyer.adx.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.appsflyer.adx.commons.LogUtils;
import com.appsflyer.adx.commons.ResourceUtils;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Offers the remove-ads subscription and the VIP packs. Every purchase goes through IapHelper, and
 * the screen closes once a purchase is reported.
 */
public class RemoveAdsActivity extends Activity implements OnBillingListener {
    /**
     * IapHelper.init makes a new BillingProcessor on each call, so it runs once per process.
     */
    private static boolean billingStarted = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final IapHelper iapHelper = IapHelper.getInstance(this);
        // The static flag lives as long as the process, so a recreated activity, after rotation
        // for example, skips init and only adds its listener. The flag is set before init runs.
        if (!billingStarted) {
            billingStarted = true;
            iapHelper.init();
        }
        // Every created instance adds itself here, and the matching removal is in onDestroy.
        iapHelper.addOnBillingListener(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp padding on each side; on a screen with density 2.0 this is 32 px.
        int padding = ResourceUtils.dpToPx(this, 16);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setText("Remove ads");
        root.addView(title, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        // Only the notice depends on this check; the purchase buttons below are added either way.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            TextView unavailable = new TextView(this);
            unavailable.setText("Google Play billing is not available on this device.");
            root.addView(unavailable, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        }

        addButton(root, "Remove ads", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iapHelper.onAutoSubscription(RemoveAdsActivity.this);
            }
        });
        // IapHelper checks LIFETIME as an owned product, MONTHLY as a subscription and WEEk as a
        // product bought again each time, so each is bought the matching way.
        addButton(root, "VIP lifetime", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iapHelper.onOneTimePurchase(RemoveAdsActivity.this, VipPack.LIFETIME.getSkuId(RemoveAdsActivity.this));
            }
        });
        addButton(root, "VIP monthly", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iapHelper.onSubscription(RemoveAdsActivity.this, VipPack.MONTHLY.getSkuId(RemoveAdsActivity.this));
            }
        });
        addButton(root, "VIP week", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iapHelper.onPurchase(RemoveAdsActivity.this, VipPack.WEEk.getSkuId(RemoveAdsActivity.this));
            }
        });
        setContentView(root);
    }

    private void addButton(LinearLayout root, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        // 8 dp gap above each button; at density 1.5, 8 * 1.5 = 12 px.
        params.topMargin = ResourceUtils.dpToPx(this, 8);
        root.addView(button, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IapHelper receives every result this activity gets, whatever the request code.
        IapHelper.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, so it is no longer registered once the
        // activity is torn down.
        IapHelper.getInstance(this).removeOnBillingListener(this);
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        LogUtils.log("RemoveAdsActivity purchased " + productId);
        // Any reported product closes the screen, whichever button started the purchase.
        finish();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // Errors are only logged; the screen stays open and the buttons remain usable.
        LogUtils.log("RemoveAdsActivity billing error " + errorCode);
    }

    @Override
    public void onBillingInitialized() {
    }
}

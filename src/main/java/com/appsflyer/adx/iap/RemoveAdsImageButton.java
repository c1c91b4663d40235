/*
 * An image button counterpart of the remove-ads button: it is hidden once AppConfig's remove-ads
 * flag is true and opens RemoveAdsActivity on click. Construction registers it with the IapHelper
 * listeners, and detaching from the window removes it. Only purchase and error callbacks refresh
 * visibility.
 */
package com.appsflyer.adx.iap;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.appsflyer.adx.commons.AppConfig;

public class RemoveAdsImageButton extends ImageButton implements OnBillingListener {
    public RemoveAdsImageButton(Context context) {
        super(context);
        init();
    }

    public RemoveAdsImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Runs from either constructor; a view reattached after detach is not registered again.
        IapHelper.getInstance(getContext()).addOnBillingListener(this);
        showOrHideView();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), RemoveAdsActivity.class));
            }
        });
    }

    private void showOrHideView() {
        // The flag is read on every call, so visibility follows whatever IapHelper last wrote.
        setVisibility(AppConfig.getInstance(getContext()).isRemoveAds() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes this view from the helper's listener list before the parent detach logic runs.
        IapHelper.getInstance(getContext()).removeOnBillingListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // IapHelper sets the flag before notifying, so this hides the button after a purchase.
        showOrHideView();
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        showOrHideView();
    }

    @Override
    public void onBillingInitialized() {

    }
}

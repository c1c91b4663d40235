/*
 * AdListener that forwards five callbacks to a replaceable delegate. Every forwarding method and
 * setDelegate take the same private lock, so a delegate swap cannot land halfway through a
 * callback. A callback that arrives while no delegate is set is dropped. AdListener methods not
 * overridden here keep the base behaviour and are not forwarded.
 */
package com.garvivo.android.gms.internal;

import com.garvivo.android.gms.ads.AdListener;

@InternalApi
public class DelegatingAdListener extends AdListener {
	 /**
	  * Null until setDelegate is called, and it can be set back to null to stop forwarding.
	  */
	 private AdListener delegate;
	    private final Object lock = new Object();

	    @Override
	    public void onAdClosed() {
	        // The delegate's callback runs while the lock is held, so a slow delegate delays
	        // setDelegate and the other callbacks on other threads.
	        synchronized (this.lock) {
	            if (this.delegate != null) {
	                this.delegate.onAdClosed();
	            }
	        }
	    }

	    @Override
	    public void onAdFailedToLoad(int errorCode) {
	        synchronized (this.lock) {
	            if (this.delegate != null) {
	                this.delegate.onAdFailedToLoad(errorCode);
	            }
	        }
	    }

	    public final void setDelegate(AdListener delegate) {
	        synchronized (this.lock) {
	            this.delegate = delegate;
	        }
	    }

	    @Override
	    public void onAdLeftApplication() {
	        synchronized (this.lock) {
	            if (this.delegate != null) {
	                this.delegate.onAdLeftApplication();
	            }
	        }
	    }

	    @Override
	    public void onAdOpened() {
	        synchronized (this.lock) {
	            if (this.delegate != null) {
	                this.delegate.onAdOpened();
	            }
	        }
	    }

	    @Override
	    public void onAdLoaded() {
	        synchronized (this.lock) {
	            if (this.delegate != null) {
	                this.delegate.onAdLoaded();
	            }
	        }
	    }
}

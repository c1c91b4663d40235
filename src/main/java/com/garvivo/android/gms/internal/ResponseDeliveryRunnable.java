/*
 * Runnable that hands one network response to its request. It delivers either the result or the
 * error. It then adds an "intermediate-response" marker if the response is intermediate, and
 * otherwise finishes the request with "done". Last, it runs the optional extra runnable.
 */
package com.garvivo.android.gms.internal;

final class ResponseDeliveryRunnable implements Runnable {
    private final NetworkRequest request;
    private final NetworkResponse response;
    private final Runnable runnable;

    /**
     * The delivery argument is accepted but not stored.
     */
    public ResponseDeliveryRunnable(ResponseDelivery delivery, NetworkRequest request, NetworkResponse response, Runnable runnable) {
        this.request = request;
        this.response = response;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // A non-null error takes precedence, and the result is not delivered in that case.
        if (this.response.error == null) {
            this.request.deliverResponse(this.response.result);
        } else {
            this.request.deliverError(this.response.error);
        }
        if (this.response.intermediate) {
            this.request.addMarker("intermediate-response");
        } else {
            this.request.finish("done");
        }
        if (this.runnable != null) {
            this.runnable.run();
        }
    }
}

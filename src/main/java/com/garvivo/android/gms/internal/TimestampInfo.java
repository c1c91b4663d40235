/*
 * Correlation id provider whose getCorrelationId returns its stored timestamp field.
 */
package com.garvivo.android.gms.internal;

@InternalApi
public final class TimestampInfo extends CorrelationIdProviderStub {
    private long timestamp;

    @Override
    public final long getCorrelationId() {
        return this.timestamp;
    }
}

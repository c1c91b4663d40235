/*
 * Two-outcome callback, success or failure, with no result or error details.
 */
package com.github.evberex;

public interface TaskCallback {

    void onSuccess();

    void onFailure();
}

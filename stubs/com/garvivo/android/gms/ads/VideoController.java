// Stand-in for the ads SDK's public VideoController (not served); only its video lifecycle callbacks, with the members the SDK code calls.
package com.garvivo.android.gms.ads;

public final class VideoController {
    private VideoController() {
    }

    /**
     * VideoLifecycleCallbacksAdapter forwards to these. Every callback does nothing unless
     * overridden.
     */
    public abstract static class VideoLifecycleCallbacks {
        public void a() {
        }

        public void a(boolean muted) {
        }

        public void b() {
        }

        public void c() {
        }

        public void d() {
        }
    }
}

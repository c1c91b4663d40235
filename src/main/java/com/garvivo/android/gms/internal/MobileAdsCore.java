/*
 * Process-wide holder for the ads runtime's shared helpers. It holds a ClientUtil, the AdApi wired
 * with one remote creator per ad kind, a version string and three flag objects. The single
 * instance is built in the static initializer and published under a lock. Each static getter reads
 * the instance under the same lock, then returns one of its final fields.
 */
package com.garvivo.android.gms.internal;

@InternalApi
public final class MobileAdsCore {
    private static final Object lock = new Object();
    private static MobileAdsCore instance;
    private final ClientUtil util = new ClientUtil();
    /**
     * The argument order here decides which creator fills which AdApi slot.
     */
    private final AdApi clientApi = new AdApi(new RemoteAdManagerCreator(), new RemoteAdLoaderBuilderCreator(), new RemoteMobileAdsSettingsCreator(), new NativeViewDelegateCreator(), new RemoteRewardedVideoAdCreator(), new RemoteAdOverlayCreator(), new NativeViewHolderDelegateCreator());
    private final String version = ClientUtil.getVersionString();
    private final FlagRegistry flagRegistry = new FlagRegistry();
    private final FlagsConstants flagsConstants = new FlagsConstants();
    private final Flags flags = new Flags();

    static {
    	 // The instance is constructed outside the lock, and only its assignment is guarded.
    	 MobileAdsCore mobileAdsCore = new MobileAdsCore();
    	 synchronized (lock) {
             instance = mobileAdsCore;
         }
    }

    /**
     * Protected constructor. The static block creates the one instance that every getter reads.
     */
    protected MobileAdsCore() {
    }

    public static ClientUtil getUtil() {
        return getInstance().util;
    }

    public static AdApi getClientApi() {
        return getInstance().clientApi;
    }

    public static String getVersion() {
        return getInstance().version;
    }

    public static FlagsConstants getFlagsConstants() {
        return getInstance().flagsConstants;
    }

    public static FlagRegistry getFlagRegistry() {
        return getInstance().flagRegistry;
    }

    public static Flags getFlags() {
        return getInstance().flags;
    }

    private static MobileAdsCore getInstance() {
        MobileAdsCore core;
        synchronized (lock) {
            core = instance;
        }
        return core;
    }
}

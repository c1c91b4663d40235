/*
 * Pairs each stub, an anonymous implementation, with its proxy and makes calls only through the
 * proxy. The stubs add the arguments they receive to the shared calls list, so a test can compare
 * what crossed the parcel, null values and wrappers included, and can also check the return
 * values. Other tests cover the inert settings manager that stands in when no ads service is
 * present, TimestampInfo acting as a correlation id provider, and a float flag's default.
 */
package com.garvivo.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ads SDK's binder pairs: each call made on a proxy is marshalled into a parcel, handled by
 * the stub on the other end and its answer read back, as across processes. Also the SDK's flags.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderRoundTripTest {
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void adLoader() throws RemoteException {
        AdLoader proxy = new AdLoaderProxy(new AdLoaderStub() {
            public String getAdUnitId() { return "unit"; }
            // Records only whether the request arrived non-null, so null parcels can be checked as
            // well as real ones.
            public void loadAd(AdRequestParcel request) { calls.add(request != null); }
            public void loadAdWithRetry(AdRequestParcel request, int count) { calls.add(count); }
            public String getCreativeId() { return "creative"; }
            public boolean isLoading() { return true; }
        });
        proxy.loadAd(new AdRequestParcel());
        // A null parcel crosses as null, so the stub records false after the true from the first
        // call.
        proxy.loadAd(null);
        proxy.loadAdWithRetry(new AdRequestParcel(), 3);
        assertEquals(Arrays.asList(true, false, 3), calls);
        assertEquals("unit", proxy.getAdUnitId());
        assertEquals("creative", proxy.getCreativeId());
        assertTrue(proxy.isLoading());
    }

    @Test
    public void mobileAdsSettingsWithObjectWrapper() throws RemoteException {
        // Wraps a plain object to stand as the context that crosses the binder.
        ObjectWrapper context = ObjectWrapper.wrap(new Object());
        MobileAdsSettingManager proxy = new MobileAdsSettingManagerProxy(new MobileAdsSettingManagerStub() {
            float volume;
            boolean muted;
            public float getAppVolume() { return volume; }
            public void initialize() { calls.add("initialize"); }
            public void initializeWithContext(ObjectWrapper wrapper, String id) { calls.add(wrapper); calls.add(id); }
            public boolean isAppMuted() { return muted; }
            public void setAppId(String id) { calls.add(id); }
            public void setAppIdWithContext(String id, ObjectWrapper wrapper) { calls.add(id); calls.add(wrapper); }
            public void setAppMuted(boolean muted) { this.muted = muted; }
            public void setAppVolume(float volume) { this.volume = volume; }
        });
        proxy.initialize();
        proxy.initializeWithContext(context, "app");
        proxy.setAppIdWithContext("id", context);
        proxy.setAppId("plain");
        // Entries appear in call order, and the wrapped context shows up for both of the calls
        // that take it.
        assertEquals(Arrays.asList("initialize", context, "app", "id", context, "plain"), calls);
        proxy.setAppVolume(0.25f);
        proxy.setAppMuted(true);
        // 0.25 is exactly representable as a float, so a delta of 0 is enough after the round
        // trip.
        assertEquals(0.25f, proxy.getAppVolume(), 0f);
        assertTrue(proxy.isAppMuted());

        // with no ads service the settings task falls back to the inert manager, across a binder too
        Object fallback = new MobileAdsSettingsCreator(MobileAdsCore.getClientApi(), RuntimeEnvironment.getApplication())
                .createFromCreator();
        // The fallback's binder is wrapped in a new proxy, so the inert manager is reached through
        // a parcel just like the stubs above.
        MobileAdsSettingManager inert = new MobileAdsSettingManagerProxy(((MobileAdsSettingManager) fallback).asBinder());
        inert.setAppVolume(0.25f);
        inert.setAppMuted(true);
        // The inert manager keeps its values: volume stays 1.0 and muted stays false despite the
        // setters.
        assertEquals(1.0f, inert.getAppVolume(), 0f);
        assertFalse(inert.isAppMuted());
    }

    @Test
    public void aFloatFlagKeepsItsDefault() {
        // Nothing is stored under the flag's key, so a read from the "flags" preferences (mode 0
        // is MODE_PRIVATE) returns the default 0.5.
        Flag<Float> flag = Flag.create(1, "flag.volume", 0.5f);
        assertEquals(0.5f, flag.read(RuntimeEnvironment.getApplication().getSharedPreferences("flags", 0)), 0f);
    }

    @Test
    public void videoController() throws RemoteException {
        VideoControllerStub stub = new VideoControllerStub() {
            boolean muted;
            public void play() { calls.add("play"); }
            public void pause() { calls.add("pause"); }
            public void setMuted(boolean muted) { this.muted = muted; }
            public boolean isMuted() { return muted; }
            public int getPlaybackState() { return 2; }
            public float getCurrentTime() { return 1.5f; }
            public float getDuration() { return 30f; }
            public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) { calls.add(callbacks); }
            public float getAspectRatio() { return 1.75f; }
            public boolean isCustomControlsEnabled() { return true; }
            public VideoLifecycleCallbacks getVideoLifecycleCallbacks() { return null; }
            public boolean isClickToPlayEnabled() { return false; }
        };
        // For an object in the same process, asInterface hands back the stub itself rather than a
        // proxy.
        assertSame(stub, VideoControllerStub.asInterface(stub));
        VideoController proxy = new VideoControllerProxy(stub);
        proxy.play();
        proxy.pause();
        // Null callbacks cross as null, which is why the third recorded entry is null.
        proxy.setVideoLifecycleCallbacks(null);
        assertEquals(Arrays.asList("play", "pause", null), calls);
        proxy.setMuted(true);
        assertTrue(proxy.isMuted());
        assertEquals(2, proxy.getPlaybackState());
        assertEquals(1.5f, proxy.getCurrentTime(), 0f);
        assertEquals(30f, proxy.getDuration(), 0f);
        assertEquals(1.75f, proxy.getAspectRatio(), 0f);
        assertTrue(proxy.isCustomControlsEnabled());
        assertNull(proxy.getVideoLifecycleCallbacks());
        assertFalse(proxy.isClickToPlayEnabled());
    }

    @Test
    public void correlationIdThroughTimestampInfo() throws RemoteException {
        // A new TimestampInfo, acting as the provider's binder, answers a correlation id of 0.
        assertEquals(0L, new CorrelationIdProviderProxy(new TimestampInfo()).getCorrelationId());
    }

    @Test
    public void adClickListener() throws RemoteException {
        new AdClickListenerProxy(new AdClickListenerStub() {
            public void onAdClicked() { calls.add("clicked"); }
        }).onAdClicked();
        assertEquals(Arrays.asList("clicked"), calls);
    }

    @Test
    public void adLoaderBuilderHandsOnItsLoaderAndProviders() throws RemoteException {
        AdLoaderStub loader = new AdLoaderStub() {
            public String getAdUnitId() { return "unit"; }
            public void loadAd(AdRequestParcel request) { }
            public void loadAdWithRetry(AdRequestParcel request, int count) { }
            public String getCreativeId() { return null; }
            public boolean isLoading() { return false; }
        };
        AdLoaderBuilder proxy = new AdLoaderBuilderProxy(new AdLoaderBuilderStub() {
            // Returns the local stub; the proxy reads it back across the binder, and getAdUnitId
            // still reaches the loader.
            public AdLoader getAdLoader() { return loader; }
            public void setNativeAdOptions(com.garvivo.android.gms.ads.options.NativeAdOptions options) { calls.add(options); }
            public void setAdListener(RemoteAdListener listener) { calls.add(listener); }
            // The stub calls back through the provider it was given, so the 0 from TimestampInfo
            // ends up in calls as 0L.
            public void setCorrelationIdProvider(CorrelationIdProvider provider) throws RemoteException {
                calls.add(provider.getCorrelationId());
            }
            public void setAdOptionsParcel(AdOptionsParcel options) { calls.add(options != null); }
            public void setAppInstallAdListener(AppInstallAdListener listener) { }
            public void setContentAdListener(ContentAdListener listener) { }
            public void setCustomTemplateAdListener(CustomTemplateAdListener listener) { }
            public void setAdSizeOptions(AdSizeListener listener, AdConfigParcel config) { }
            public void addCustomTemplate(String id, CustomTemplateLoadedListener loaded, CustomTemplateClickListener click) {
                calls.add(id);
            }
        });
        assertEquals("unit", proxy.getAdLoader().getAdUnitId());
        proxy.setAdListener(null);
        proxy.setCorrelationIdProvider(new TimestampInfo());
        proxy.setAdOptionsParcel(new AdOptionsParcel());
        proxy.addCustomTemplate("template", null, null);
        proxy.setNativeAdOptions(null);
        // Call order: the null listener, TimestampInfo's id 0, true for a non-null options parcel,
        // the template id, and the null native options.
        assertEquals(Arrays.asList(null, 0L, true, "template", null), calls);
    }
}

/*
 * Image button that shows one of two asset images depending on whether a feature is locked, and
 * passes clicks to the app's listener only while it is unlocked. When built from XML, it reads the
 * custom attributes and picks a Boolean, Integer or String session from the type attribute. It
 * then registers itself as that session's listener and wraps the session in an
 * UnlockWithRewardAds, which a click on a locked view asks to unlock. Sessions built in code are
 * attached through initWith instead.
 */
package com.appsflyer.adx.ads.unlock_function;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class UnlockFunctionImageView extends ImageView
    implements View.OnClickListener, UnlockFunctionSession.OnLockChangedListener {

  // XML namespace of the custom layout attributes
  private static final String ATTR_SCHEME = "http://red.com/ui/scheme";

  private final String TAG = getClass().getSimpleName();
  /**
   * These are file names inside the app's assets, not resource ids; the title_lock and
   * title_unlock attributes override them.
   */
  private String imageLock = "unlock";
  private String imageUnlock = "unlocked";
  /**
   * Session length in milliseconds: 24*60*60*1000 = 86,400,000. The section_length attribute
   * overrides it.
   */
  private int sessionLength = 24 * 60 * 60 * 1000; //one day

  private OnClickListener listenerUnlocked;
  private Unlocker unlockWithRewardAds;

  public UnlockFunctionImageView(Context context) {
    super(context);
  }

  public UnlockFunctionImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (attrs != null) {
      String fileConfig = attrs.getAttributeValue(ATTR_SCHEME, "file_config");
      String key = attrs.getAttributeValue(ATTR_SCHEME, "key");
      // TypeClass.valueOf throws IllegalArgumentException for a name that is not one of its
      // constants; with no type attribute, BOOLEAN is used.
      TypeClass type = TypeClass.valueOf(getAttributeValue(attrs, ATTR_SCHEME, "type", TypeClass.BOOLEAN.name()));
      String valueUnlock = getAttributeValue(attrs, ATTR_SCHEME, "value_unlock", null);
      String valueLock = getAttributeValue(attrs, ATTR_SCHEME, "value_lock", null);
      String defaultValue = getAttributeValue(attrs, ATTR_SCHEME, "default_value", null);
      sessionLength = attrs.getAttributeIntValue(ATTR_SCHEME, "section_length", sessionLength);
      imageLock = getAttributeValue(attrs, ATTR_SCHEME, "title_lock", imageLock);
      imageUnlock = getAttributeValue(attrs, ATTR_SCHEME, "title_unlock", imageUnlock);
      Log.wtf(TAG, "UnlockFunctionView: " + fileConfig);
      UnlockFunctionSession unlockFunctionSession;
      SharedPreferences preferences = getSharedPreferences(fileConfig);
      if (type == TypeClass.BOOLEAN) {
        BooleanUnlockFunctionSession unlockFunctionSessionTemp =
            new BooleanUnlockFunctionSession(preferences, key, sessionLength);
        unlockFunctionSession = unlockFunctionSessionTemp;
        // The three values replace the defaults only when all are given; with any one missing, the
        // session keeps its initDefaultValue() values. They are applied after the session
        // constructor has already run its own lock check with the defaults.
        if (valueLock != null && valueUnlock != null && defaultValue != null) {
          unlockFunctionSessionTemp.setValueLock(Boolean.parseBoolean(valueLock));
          unlockFunctionSessionTemp.setValueUnlock(Boolean.parseBoolean(valueUnlock));
          unlockFunctionSessionTemp.setDefaultValue(Boolean.parseBoolean(defaultValue));
        }
      } else if (type == TypeClass.INT) {
        IntegerUnlockFunctionSession unlockFunctionSessionTemp =
            new IntegerUnlockFunctionSession(preferences, key, sessionLength);
        unlockFunctionSession = unlockFunctionSessionTemp;
        if (valueLock != null && valueUnlock != null && defaultValue != null) {
          // Integer.parseInt throws NumberFormatException if an attribute is not a whole number.
          unlockFunctionSessionTemp.setValueLock(Integer.parseInt(valueLock));
          unlockFunctionSessionTemp.setValueUnlock(Integer.parseInt(valueUnlock));
          unlockFunctionSessionTemp.setDefaultValue(Integer.parseInt(defaultValue));
        }
      } else {
        // Any type other than BOOLEAN and INT falls through to a String session that stores the
        // attribute text unchanged.
        StringUnlockFunctionSession unlockFunctionSessionTemp =
            new StringUnlockFunctionSession(preferences, key, sessionLength);
        unlockFunctionSession = unlockFunctionSessionTemp;
        if (valueLock != null && valueUnlock != null && defaultValue != null) {
          unlockFunctionSessionTemp.setValueLock(valueLock);
          unlockFunctionSessionTemp.setValueUnlock(valueUnlock);
          unlockFunctionSessionTemp.setDefaultValue(defaultValue);
        }
      }
      // Registering triggers an immediate onLockChanged, so the image is set during construction.
      unlockFunctionSession.addOnLockChangedListener(this);
      unlockWithRewardAds = new UnlockWithRewardAds(getContext(), unlockFunctionSession);
    }
    initButton();
  }

  private String getAttributeValue(AttributeSet attrs, String SCHEME, String key,
      String valueDefault) {
    return attrs.getAttributeValue(SCHEME, key) == null ? valueDefault
        : attrs.getAttributeValue(SCHEME, key);
  }

  private SharedPreferences getSharedPreferences(String fileConfig) {
    // Without a file_config attribute, the app's default preferences are used; otherwise a private
    // preferences file with that name is used.
    if (fileConfig == null) {
      return PreferenceManager.getDefaultSharedPreferences(getContext());
    } else {
      return getContext().getSharedPreferences(fileConfig, Context.MODE_PRIVATE);
    }
  }

  private void initButton() {
    setOnClickListener(this);
  }

  /**
   * Attaches a session built in code: the view registers for its lock changes and gets a new
   * UnlockWithRewardAds wrapping it.
   */
  public void initWith(UnlockFunctionSession<?> unlockFunctionSession) {
    unlockFunctionSession.addOnLockChangedListener(this);
    unlockWithRewardAds = new UnlockWithRewardAds(getContext(), unlockFunctionSession);
  }

  @Override public void setOnClickListener(@Nullable OnClickListener l) {
    // Only this view itself is handed to the platform. Any other listener is kept aside and called
    // from onClick only while the session is unlocked, so app code that sets its own listener
    // still goes through the lock.
    if (l == this) {
      super.setOnClickListener(l);
    } else {
      listenerUnlocked = l;
    }
  }

  @Override public void onClick(View v) {
    // Needs unlockWithRewardAds, which is set by the attribute constructor or by initWith. A click
    // while locked only starts the ad flow; the new state arrives later through onLockChanged.
    if (unlockWithRewardAds.isLock()) {
      unlockWithRewardAds.unlock();
      Log.wtf(TAG, "onClick: lock");
    } else {
      Log.wtf(TAG, "onClick: unlock");
      if (listenerUnlocked != null) {
        listenerUnlocked.onClick(v);
      }
    }
  }

  @Override public void onLockChanged(boolean isLock) {
    setImageBitmap(getBitmapFromAssets(isLock ? imageLock : imageUnlock));
  }

  /**
   * Returns null when the asset cannot be opened, and setImageBitmap takes null as clearing the
   * image. The stream is closed whenever it was opened.
   */
  private Bitmap getBitmapFromAssets(String fileName) {
    AssetManager assetManager = getContext().getAssets();

    InputStream istr = null;
    try {
      istr = assetManager.open(fileName);
      return BitmapFactory.decodeStream(istr);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    } finally {
      if (istr != null) {
        try {
          istr.close();
        } catch (IOException e) {
        }
      }
    }
  }
}

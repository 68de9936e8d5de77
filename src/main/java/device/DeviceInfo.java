/*
 * Describes device and app details that implementers expose. Platform, token, timestamp and key
 * set are plain getters, while version and settings are suspend-style calls taking a Kotlin
 * Continuation. System info and install time are read from a Context, and a support check takes a
 * minimum Android version.
 */
package device;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import settings.MapKey;
import settings.MapValue;

public interface DeviceInfo {

  String getPlatform();

  boolean isEnabled();

  String getToken();

  long getTimestamp();

  Set<String> getKeys();

  Object getVersion(Continuation<? super String> continuation);

  Object getSettings(Continuation<? super Map<MapKey, ? extends MapValue>> continuation);

  androidx.core.os.h_2 getSystemInfo(Context context);

  long getInstallTime(Context context);

  boolean isSupported(int minimumAndroidVersion);
}

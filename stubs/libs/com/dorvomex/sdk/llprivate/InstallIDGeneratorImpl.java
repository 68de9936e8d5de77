// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the default install id keeper. A new install id is made the first
// time and whenever the account changes; the account and the app and device properties that the
// app-and-user-properties event reads are saved on every call.
package com.dorvomex.sdk.llprivate;

import android.os.Build;

import com.dorvomex.sdk.R;

import java.util.Locale;
import java.util.TimeZone;

public class InstallIDGeneratorImpl implements InstallIDGenerator {

    @Override
    public void maybeGenerateNewInstallID(String accountID) {
        LLSharedPreferences preferences = new LLSharedPreferences();
        boolean sameAccount = preferences.sharedPreferenceForKeyExists(R.string.ll_shared_preferences_key_account_id)
                && accountID.equals(preferences.loadStringSharedPreference(R.string.ll_shared_preferences_key_account_id));
        if (!sameAccount || !preferences.sharedPreferenceForKeyExists(R.string.ll_shared_preferences_key_install_id)) {
            preferences.saveStringSharedPreference(R.string.ll_shared_preferences_key_install_id, LLUtilKt.generateUUID());
        }
        preferences.saveStringSharedPreference(R.string.ll_shared_preferences_key_account_id, accountID);
        preferences.saveStringSharedPreference(R.string.ll_shared_preferences_key_locusMapsAndroidSDKProductName, "dorvomex-android-sdk");
        preferences.saveStringSharedPreference(R.string.ll_shared_preferences_key_locusMapsAndroidSDKVersionName, LLUtilKt.getLocusMapsAndroidSDKVersionName());
        preferences.saveStringSharedPreference(R.string.ll_shared_preferences_key_time_zone, TimeZone.getDefault().getID());
        preferences.saveStringSharedPreference(R.string.ll_shared_preferences_os_version, Build.VERSION.RELEASE);
        preferences.saveStringSharedPreference(R.string.ll_shared_preferences_ui_locale, Locale.getDefault().toLanguageTag());
        preferences.saveStringSharedPreference(R.string.ll_shared_preferences_host_app_id,
                LLDependencyAccessKt.llConfig().requireApplicationContext().getPackageName());
        preferences.saveStringSharedPreference(R.string.ll_shared_preferences_host_app_version, LLUtilKt.getHostAppVersionName());
    }
}

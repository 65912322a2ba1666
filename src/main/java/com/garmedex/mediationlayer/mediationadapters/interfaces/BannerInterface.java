package com.garmedex.mediationlayer.mediationadapters.interfaces;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Banners, put into the activity's content at the ad location the host names.
 */
public interface BannerInterface {

    void show(@NonNull Activity activity, @NonNull String adLocation);
}

package com.garmedex.mediationlayer.mediationadapters.interfaces;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Full screen formats, shown at the ad location the host names.
 */
public interface GeneralInterface {

    void show(@NonNull Activity activity, @NonNull String adLocation);
}

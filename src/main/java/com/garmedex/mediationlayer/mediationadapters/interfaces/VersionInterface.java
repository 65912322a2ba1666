/*
 * Lets a provider report its network SDK's version string for a given context.
 */
package com.garmedex.mediationlayer.mediationadapters.interfaces;

import android.content.Context;

import androidx.annotation.NonNull;

public interface VersionInterface {

    @NonNull
    String getVersion(@NonNull Context context);
}

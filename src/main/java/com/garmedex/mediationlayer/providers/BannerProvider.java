package com.garmedex.mediationlayer.providers;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedex.mediationlayer.providers.base.Provider;

/**
 * Base of the banner adapters: shows the adapter's current banner view at the bottom of the
 * activity's content.
 */
public abstract class BannerProvider extends Provider {

    private ViewGroup shownView;

    /**
     * The view of the current banner, or null when there is none.
     */
    @Nullable
    protected abstract ViewGroup getViewAd();

    protected boolean isTablet(@NonNull Activity activity) {
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Puts the current banner view into the activity, in place of the one shown before.
     */
    public void show(@NonNull Activity activity, @NonNull String adLocation) {
        setAdLocation(adLocation);
        final ViewGroup view = getViewAd();
        if (view == null)
            return;
        if (shownView != null && shownView.getParent() != null)
            ((ViewGroup) shownView.getParent()).removeView(shownView);
        activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        shownView = view;
    }
}

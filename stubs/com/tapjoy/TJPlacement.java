/*
 * Stand-in for the Tapjoy SDK's placement, which no registry serves: its content comes from the
 * placements registered with Tapjoy, and the content on screen can be clicked, watched to its end
 * and closed as the user would.
 */
package com.tapjoy;

public class TJPlacement {

    private static TJPlacement onScreen;

    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentAvailable;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    /**
     * The placement whose content the user sees now, or null.
     */
    public static TJPlacement onScreen() {
        return onScreen;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void requestContent() {
        Tapjoy.post(() -> {
            final Boolean hasContent = Tapjoy.placements.get(name);
            if (hasContent == null) {
                listener.onRequestFailure(this, new TJError(404, "No placement named " + name));
                return;
            }
            contentAvailable = hasContent;
            listener.onRequestSuccess(this);
            if (hasContent)
                listener.onContentReady(this);
        });
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public void showContent() {
        if (!contentAvailable)
            return;
        contentAvailable = false;
        onScreen = this;
        listener.onContentShow(this);
        if (videoListener != null)
            videoListener.onVideoStart(this);
    }

    public void click() {
        listener.onClick(this);
    }

    public void watchVideoToEnd() {
        if (videoListener != null)
            videoListener.onVideoComplete(this);
    }

    public void close() {
        onScreen = null;
        listener.onContentDismiss(this);
    }
}

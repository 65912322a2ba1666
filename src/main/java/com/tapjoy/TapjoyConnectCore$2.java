/*
 * Runnable that calls TapjoyConnectCore.access$12900 and then fetches the app set ID through
 * TJAppSetId, saving the ID and scope the listener reports into TapjoyConnectCore.
 */
package com.tapjoy;

/**
 * Fetches the current app set ID.
 */
final class TapjoyConnectCore$2 implements Runnable {
  final TapjoyConnectCore core;

  TapjoyConnectCore$2(TapjoyConnectCore core) {
    this.core = core;
  }

  @Override
  public final void run() {
    TapjoyConnectCore.access$12900();
    new TJAppSetId().fetch(TapjoyConnectCore.h, new TJAppSetId.AppSetIdUpdateListener() {
      @Override
      public void onUpdate(String id, String scope) {
        // A null or empty ID skips both setters, leaving the stored ID and scope untouched; when
        // an ID is saved, its scope is saved with it.
        if (id != null && !id.isEmpty()) {
          TapjoyConnectCore.setAppSetId(id);
          TapjoyConnectCore.setAppSetIdScope(scope);
        }
      }
    });
  }
}

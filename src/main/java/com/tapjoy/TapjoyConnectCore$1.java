/*
 * Runnable that calls TapjoyConnectCore.access$12900 and then starts a TJAppSetId fetch whose
 * listener stores the reported app set ID and scope on TapjoyConnectCore.
 */
package com.tapjoy;

/**
 * Fetches the current app set ID.
 */
final class TapjoyConnectCore$1 implements Runnable {
  final TapjoyConnectCore core;

  TapjoyConnectCore$1(TapjoyConnectCore core) {
    this.core = core;
  }

  @Override
  public final void run() {
    TapjoyConnectCore.access$12900();
    new TJAppSetId().fetch(TapjoyConnectCore.h, new TJAppSetId.AppSetIdUpdateListener() {
      @Override
      public void onUpdate(String id, String scope) {
        // Null or empty IDs make no setter call, so the ID and scope set before stay as they were;
        // the scope is only written together with a usable ID.
        if (id != null && !id.isEmpty()) {
          TapjoyConnectCore.setAppSetId(id);
          TapjoyConnectCore.setAppSetIdScope(scope);
        }
      }
    });
  }
}

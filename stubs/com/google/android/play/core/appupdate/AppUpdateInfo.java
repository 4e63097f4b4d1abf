// Stand-in for Play Core's app update info: a packageName, b availableVersionCode,
// c updateAvailability (1 none, 2 available, 3 in progress), d installStatus (0 unknown,
// 4 installed, 11 downloaded).
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public final String a;
    public final int b;
    public final int c;
    public final int d;

    public AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability,
            int installStatus) {
        a = packageName;
        b = availableVersionCode;
        c = updateAvailability;
        d = installStatus;
    }

    /**
     * What starts the update flow for these options (a PendingIntent in the real library; here
     * the options themselves); null unless an update is available.
     */
    public Object a(AppUpdateOptions options) {
        // Ignores the update type; the library also requires that type to be allowed.
        return c == 2 ? options : null;
    }
}

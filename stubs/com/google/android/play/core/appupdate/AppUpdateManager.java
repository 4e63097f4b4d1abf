// Stand-in for Play Core's app update manager. The update state is shared by all managers: "no
// update" (availability 1, install status 0) unless a test sets another one with the test hook
// setUpdateAvailability. A flexible update started with d(...) downloads at once (install status
// 11, reported to the registered listeners); a() completes it (availability 1, install status 4,
// installed).
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppUpdateManager {
    private static int updateAvailability = 1;
    private static int installStatus = 0;

    private final Context context;
    private final List<InstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();

    AppUpdateManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Test hook, called only by tests: sets the update availability (1 none, 2 available) and
     * resets the install status to 0. Tests that set 2 call setUpdateAvailability(1) afterwards.
     */
    public static synchronized void setUpdateAvailability(int availability) {
        updateAvailability = availability;
        installStatus = 0;
    }

    /** completeUpdate: installs the downloaded update. */
    public void a() {
        synchronized (AppUpdateManager.class) {
            updateAvailability = 1;
            installStatus = 4;
        }
        // No restart follows, unlike the library's completeUpdate.
        notifyListeners(4);
    }

    /** getAppUpdateInfo */
    public Task<AppUpdateInfo> b() {
        int availability;
        int status;
        synchronized (AppUpdateManager.class) {
            availability = updateAvailability;
            status = installStatus;
        }
        // The offered version is always one above the installed one (installed 7 offers 8); the
        // store reports the real published version.
        int availableVersionCode = availability == 2 ? installedVersionCode() + 1 : 0;
        return Task.forResult(new AppUpdateInfo(context.getPackageName(), availableVersionCode,
                availability, status));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** startUpdateFlowForResult (flexible): the update downloads at once. */
    public void d(AppUpdateInfo info, Activity activity) throws IntentSender.SendIntentException {
        synchronized (AppUpdateManager.class) {
            if (updateAvailability != 2) {
                throw new IntentSender.SendIntentException("No update available");
            }
            installStatus = 11;
        }
        // Listeners hear only the downloaded status, on the caller's thread; the library also
        // reports pending and downloading states and shows a confirmation screen first.
        notifyListeners(11);
    }

    private void notifyListeners(int status) {
        for (InstallStateUpdatedListener listener : listeners) {
            listener.onStateUpdate(new InstallState(status));
        }
    }

    private int installedVersionCode() {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

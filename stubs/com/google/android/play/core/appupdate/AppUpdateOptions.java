// Stand-in for Play Core's app update options: c(type) gives a builder whose a() builds them.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    /** newBuilder(appUpdateType); 0 is a flexible update. */
    public static Builder c(int appUpdateType) {
        return new Builder(appUpdateType);
    }

    public static final class Builder {
        private final int appUpdateType;

        private Builder(int appUpdateType) {
            this.appUpdateType = appUpdateType;
        }

        /** build */
        public AppUpdateOptions a() {
            return new AppUpdateOptions(appUpdateType);
        }
    }
}

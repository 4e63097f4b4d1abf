// Stand-in for Play Core's install state listener; the state passed is an InstallState.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void a(Object state);
}

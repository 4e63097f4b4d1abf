/*
 * Application subclass that adds nothing but a public constant of zero.
 */
package appstart;

import android.app.Application;

public final class AppApplication extends Application {

    public static final int DEFAULT_VALUE = 0;
}

// Stand-in for the piracychecker library's signature helper: reads the app's own signing
// certificates from the PackageManager and returns each as a Base64 SHA-1 digest.
package com.github.javiersantos.piracychecker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public final class LibraryUtilsKt {
    private LibraryUtilsKt() {
    }

    /** The app's signing certificates as Base64 SHA-1 digests; empty when it has none. */
    public static String[] b(Context context) {
        Signature[] signatures = signatures(context);
        if (signatures == null) {
            return new String[0];
        }
        String[] digests = new String[signatures.length];
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            for (int i = 0; i < signatures.length; i++) {
                digests[i] = Base64.getEncoder().encodeToString(sha1.digest(signatures[i].toByteArray()));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return digests;
    }

    @SuppressWarnings("deprecation")
    private static Signature[] signatures(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = packageManager.getPackageInfo(packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = info.signingInfo;
                if (signingInfo != null) {
                    return signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners()
                            : signingInfo.getSigningCertificateHistory();
                }
            }
            return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

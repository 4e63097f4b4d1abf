/*
 * Full-screen start screen that launches the app's background services when created and then
 * routes button taps to other screens. onCreate initialises the image loader and ads, loads an
 * interstitial and a native ad, and requests review and update info. It then asks for storage
 * permission, picks and creates the save folder, and requests consent information, loading a
 * consent form when the success callback's check passes. installListener is registered with the
 * update manager in onCreate and removed in onDestroy, and it can show a restart snackbar through
 * showUpdateSnackbar. saveDirectory is static, so it is shared across instances, and it is set
 * both in onCreate and after a storage permission grant.
 */
package com.pribenix.easy_art_drawing_ideas.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import common.ImageUrls;

import appstart.ActionClickListener;
import appstart.ConsentLoadFailureListener;
import appstart.ConsentLoadListener;
import appstart.EmptyAdListener;
import appstart.InterstitialLoadCallback;
import appstart.NativeAdLoadListener;
import appstart.ReviewFlowListener;
import appstart.UpdateInfoListener;

import com.github.javiersantos.piracychecker.utils.LibraryUtilsKt;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbqr;
import com.google.android.gms.internal.ads.zzbza;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarActionClickListener;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zzd;
import com.google.android.play.core.review.zzi;
import com.google.android.play.core.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pribenix.easy_art_drawing_ideas.R;

import java.io.File;

public class ac_preHome extends AppCompatActivity  {
    /**
     * Chosen by SDK level: API 30 and lower use the public Pictures folder, newer versions the
     * external storage root. Both paths end in a slash.
     */
    public static File saveDirectory;
    /**
     * Created in onCreate and used again in onDestroy to unregister installListener, so onDestroy
     * relies on onCreate having assigned it.
     */
    public AppUpdateManager appUpdateManager;
    public ReviewInfo reviewInfo;
    public zzd reviewManager;
    /**
     * Shown only when non-null; onImageListClick checks before calling show.
     */
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    /**
     * Assigned in onCreate before the consent update call, because that call's success callback
     * reads this field.
     */
    public zzk consentInformation;
    public ConsentForm consentForm;
    /**
     * Kept in a field so the same instance is passed to registerListener in onCreate and
     * unregisterListener in onDestroy.
     */
    public InstallStateUpdatedListener installListener = new InstallStateUpdatedListener(){
        @Override
        public final void onStateUpdate(InstallState state) {
            // Only an install state whose installStatus() is 11 brings up the restart snackbar.
            // All other states are ignored.
            if(state.installStatus() == 11){
                Log.d("InstallDownloded","Install Status Success");
                showUpdateSnackbar(ac_preHome.this);
            }
        }
    };



    /**
     * Builds an indefinite snackbar by hand. Starting from the ac_home view, it climbs through
     * parent views. The first CoordinatorLayout wins, as does a FrameLayout whose id is
     * android.R.id.content. Any other FrameLayout is kept as a fallback, and a higher one replaces
     * it. If the climb ends with none of these, or ac_home is not found, IllegalArgumentException
     * is thrown.
     */
    public static void showUpdateSnackbar(ac_preHome activity) {
        View view = activity.findViewById(R.id.ac_home);
        ViewGroup viewGroup = null;


        while (true) {
            if(view instanceof CoordinatorLayout){
                viewGroup = (ViewGroup) view;
                break;
            }
            else if (view instanceof FrameLayout){
                if (view.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                else {
                    viewGroup = (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }

            if (view == null) {
                // If we reach here then there is not a parent
                break;
            }

        }

        if (viewGroup == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. "
                            + "Please provide a valid view.");
        }
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Now we'll inflate our layout to get the SnackbarLayout
        final TypedArray a = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        // When both of the first two attributes of SNACKBAR_CONTENT_STYLE_ATTRS resolve to
        // resources, the mtrl layout is inflated. If either is undefined, getResourceId returns -1
        // and the design layout is used instead. The TypedArray is recycled right after reading,
        // as TypedArray requires.
        final int snackbarLayoutResId = a.getResourceId(0, -1);
        final int maxWidth = a.getResourceId(1, -1);
        a.recycle();

        final boolean hasMaxWidth = snackbarLayoutResId != -1 && maxWidth != -1;
        int layoutId =
                hasMaxWidth
                        ? R.layout.mtrl_layout_snackbar_include
                        : R.layout.design_layout_snackbar_include;

        final SnackbarContentLayout
                content = (SnackbarContentLayout) inflater.inflate(
                layoutId, viewGroup, false);

        Snackbar snackbar = new Snackbar(context, viewGroup, content, content);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText("An update has just been downloaded.");
        // -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until its action is used or it
        // is dismissed.
        snackbar.duration = -2;


        ActionClickListener listener = new ActionClickListener(activity);
        CharSequence text = "RESTART";

        Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
        // The action text is a non-empty constant, so the branch that shows the RESTART button is
        // always taken.
        boolean hasAction = !TextUtils.isEmpty( text);
        if (hasAction) {
            snackbar.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, listener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
        }
        int color = activity.getResources().getColor(R.color.teal_700);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(color);
        snackbar.show();
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, otherwise Android throws, so
        // the window setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pre_home);

        // Each signature string is logged at error level under the tag Signature; an empty array
        // logs nothing.
        String[] signatures = LibraryUtilsKt.b(this);

        for(String a: signatures) {

            Log.e("Signature",a);
        }

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
        // ImageLoader is a singleton that must be initialised with a configuration before it can
        // load images; here it gets the builder's default settings.
        ImageLoader.getInstance().init(configBuilder.build());
        OnInitializationCompleteListener
                listener = new InitListener();
        zzej.b().c(this, listener);

        AdRequest request1 = new AdRequest(new AdRequest.Builder());
        // The load is asynchronous, and its result goes to InterstitialLoadCallback, which
        // receives this activity.
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", request1,new InterstitialLoadCallback(this));

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");
        NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(this);
        // A RemoteException while adding the native ad listener is logged and swallowed, so the
        // rest of the ad setup still runs.
        try {
            adLoaderBuilder.b.T0(new zzbqr(nativeAdListener));
        } catch (RemoteException e) {
            zzbza.h("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.a = false;
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.d = new VideoOptions(videoOptionsBuilder);
        adLoaderBuilder.c(new NativeAdOptions(nativeAdOptionsBuilder));
        adLoaderBuilder.b(new
                EmptyAdListener());
        AdLoader adLoader = adLoaderBuilder.a();
        // The loader is built only after the options and ad listener are set on the builder, and
        // then a single default request is sent.
        adLoader.a(new AdRequest(new AdRequest.Builder()));

        // Falls back to the activity itself when no application context is available.
        reviewManager = new zzd(new zzi(getApplicationContext() == null ? this :
                getApplicationContext()));
        Task<ReviewInfo> managerInfoTask = reviewManager.b();
        // Two listeners are attached to the same review task: ReviewFlowListener for this activity
        // through a, and a new ImageUrls through b.
        managerInfoTask.a(new ReviewFlowListener(this));
        managerInfoTask.b(new ImageUrls());

        appUpdateManager = AppUpdateManagerFactory.a(this);
        appUpdateManager.registerListener(installListener);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.b();
        appUpdateInfoTask.d(
                new UpdateInfoListener(this)
        );


        if(checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // 294 is the request code that onRequestPermissionsResult checks for. The request does
            // not block, so the code below runs before any answer arrives.
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},294);
        }
        // Picks a folder right away, before any permission result, with the grant handler's SDK
        // cut-off, so that a grant keeps the same folder.
        if(Build.VERSION.SDK_INT <= 30)
            saveDirectory =
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/");
        else

            saveDirectory = new File(Environment.getExternalStorageDirectory() + "/");


        // The folder, with any missing parents, is created only when it does not exist yet.
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs();
        }

        ConsentRequestParameters
                params = new ConsentRequestParameters(new ConsentRequestParameters.Builder());
        // Assigned before the update call below, whose success callback reads this field. A failed
        // update goes to ConsentFailureListener, whose callback is empty.
        consentInformation = com.google.android.gms.internal.consent_sdk.zzd.a(this).b();
        consentInformation.a(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public final void a() {
                        // A consent form is loaded only when this check on consentInformation's
                        // state finds a non-null value; otherwise the callback does nothing.
                        if (consentInformation.c.b.get() != null) {
                            ac_preHome consentActivity = ac_preHome.this;
                            ConsentLoadListener loadListener = new ConsentLoadListener(consentActivity);
                            ConsentLoadFailureListener loadFailureListener = new ConsentLoadFailureListener();
                            com.google.android.gms.internal.consent_sdk.zzd
                                    consentManager = com.google.android.gms.internal.consent_sdk.zzd.a(consentActivity);
                            // The form load reports to ConsentLoadListener, which receives this
                            // activity, and to a separate ConsentLoadFailureListener.
                            consentManager.c().a(loadListener, loadFailureListener);
                        }
                    }
                },
                new ConsentFailureListener());

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri treeUri = null;
        // Only request code 2904 is handled here; for any other code, only the superclass call
        // runs.
        if (requestCode ==
                2904
        ) {
            switch (resultCode) {
                case RESULT_OK:
                    if (resultCode != RESULT_OK) {
                        Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :", "" + resultCode);
                    }
                    break;
                case RESULT_CANCELED:
                    if (resultCode != RESULT_CANCELED) {
                        Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :", "" + resultCode);
                    }

                    break;
                case 1:

                    if (resultCode != 1) {
                        Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                    }

                    break;
            }
            if (resultCode == RESULT_OK) {
                treeUri = data.getData();
                int takeFlags = data.getFlags();
                // Only the read and write grant bits survive the mask. For example, flags holding
                // read, write and any other flag reduce to read plus write before the URI
                // permission is persisted.
                takeFlags &= Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                Log.i("TAG", "takePersistableUriPermission: "+treeUri);
                getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        System.exit(1);
        super.onBackPressed();
    }


    @Override
    public final void onDestroy() {

        // The native ad and the install listener are released before the superclass tears the
        // activity down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        appUpdateManager.unregisterListener(installListener);
        super.onDestroy();
    }

    /**
     * MainActivity is started first, and the interstitial is then shown only when one has been
     * set.
     */
    public void onImageListClick(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (interstitialAd != null){
            interstitialAd.show(this);
        }

    }

    public void onImageGridClick(View view){
        // If no activity can handle the market link, the ActivityNotFoundException is ignored and
        // the tap does nothing.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio"));
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }



    public void onImageGalleryClick(View view) {
        Intent intent = new Intent(this, ImageActivityPRIBENIX.class);
        // 5 selects the settings fragment in ImageActivityPRIBENIX.
        intent.putExtra("FRAGMENT_INDEX", 5);
        startActivity(intent);
    }

    /**
     * Handles only request 294, which matches the request in onCreate. An empty grantResults
     * array, as delivered when the request is interrupted, is treated like a denial. On a grant,
     * the save folder is recomputed with the same SDK 30 cut-off and created if missing, so
     * saveDirectory keeps the path chosen in onCreate.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 294){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT <= 30)
                    saveDirectory =
                            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/");
                else

                    saveDirectory = new File(Environment.getExternalStorageDirectory() + "/");


                if (!saveDirectory.exists()) {
                    saveDirectory.mkdirs();
                }
            }
        }
    }



}

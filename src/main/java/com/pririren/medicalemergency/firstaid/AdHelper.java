/*
 * Loads interstitial, banner and native ads for one activity, each with a fresh empty AdRequest,
 * and shows the interstitial on request. showInterstitial reads the interstitial that
 * loadInterstitial creates, so loadInterstitial must have run first on the same helper.
 */
package com.pririren.medicalemergency.firstaid;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads and shows the ads of one activity. The unit ids are the ads SDK's public test ids.
 */
public class AdHelper {
    private static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String NATIVE_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Used only by loadNativeAd; the other loads take their context or view as an argument.
     */
    private Activity activity;
    private InterstitialAd interstitialAd;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadInterstitial(Context context) {
        // Each call builds a new interstitial and drops the previous one, loaded or not.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(INTERSTITIAL_UNIT_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void loadBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAd() {
        new AdLoader.Builder(activity, NATIVE_UNIT_ID).build().loadAd(new AdRequest.Builder().build());
    }

    // Shows the interstitial only once it has loaded.
    public void showInterstitial(Context context) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}

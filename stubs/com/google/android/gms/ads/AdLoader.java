// Stand-in for the ads SDK's native ad loader: there is no ad service, so no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {

    /**
     * Requests nothing here, unlike the SDK's loadAd.
     */
    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}

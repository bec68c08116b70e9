// Stand-in for the ads SDK's banner view: there is no ad service, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the SDK's loads a banner.
     */
    public void loadAd(AdRequest request) {
    }
}

package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * Stand-in for StartApp's banner view. No ad network is reached: like one with no fill, a banner
 * of a started SDK shows a plain blank strip of a banner's height, never anything paid.
 */
public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }

    public void loadAd() {
        // Adds a blank view; StartApp's banner fetches ads.
        if (StartAppSDK.appId != null && getChildCount() == 0) {
            int height = (int) (50 * getResources().getDisplayMetrics().density);
            addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }

    public void hideBanner() {
        setVisibility(GONE);
    }
}

package com.rensalix.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rensalix.e.AdHolder;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * The app's ads: a banner along the bottom of the screen, and an interstitial over the launcher's
 * activity on the promo screen.
 */
public final class AdController {
    private final AdHolder holder;
    private final Banner banner;

    public AdController(Context context, AdHolder holder) {
        this.holder = holder;
        banner = new Banner(context);
        // A generated id lets sibling views in a RelativeLayout be placed relative to the banner.
        banner.setId(View.generateViewId());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the banner to the bottom edge of a RelativeLayout parent.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        banner.setLayoutParams(params);
    }

    /**
     * The banner's view id, for laying other views out against it.
     */
    public int getBannerViewId() {
        return banner.getId();
    }

    public View getAdView() {
        return banner;
    }

    public void load() {
        banner.loadAd();
    }

    /**
     * Shows the interstitial the launcher prepared, unless its activity is closing.
     */
    public void show() {
        // The builder stays null until the launcher prepares one; until then this does nothing.
        if (holder.builder != null && !holder.activity.isFinishing()) {
            holder.builder.b();
        }
    }

    public void resume() {
        banner.showBanner();
    }

    public void pause() {
        banner.hideBanner();
    }

    /**
     * Takes the banner off the screen for good.
     */
    public void destroy() {
        banner.hideBanner();
        ViewGroup parent = (ViewGroup) banner.getParent();
        // A banner that was never added has no parent, so only the hide applies.
        if (parent != null) {
            parent.removeView(banner);
        }
    }
}

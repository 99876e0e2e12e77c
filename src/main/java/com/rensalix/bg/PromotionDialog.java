/*
 * Builds a promotion dialog entirely in code from a PromotionDialogConfig: a vertical layout with
 * the config's icon and message, then an install button and a later button. Install closes the
 * dialog and opens the store page of the promoted package, while later only closes it. AppChecker
 * and PromotionDialogDeps supply the promoted package name and a way to test whether a package is
 * installed. The config's icon and sessionThreshold are mutable but are read once in the
 * constructor, so they must be set before the dialog is made.
 */
package com.rensalix.bg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Invites the user to install another app: its icon, a message, and install and later buttons.
 * The launcher decides by the stored session count whether it shows.
 */
public final class PromotionDialog extends Dialog {
    public final int sessionThreshold;
    public final Context context;
    public final PromotionDialogConfig config;
    public SharedPreferences preferences;

    public PromotionDialog(Context context, PromotionDialogConfig config) {
        super(context);
        this.context = context;
        this.config = config;
        // Copied once, so changing config.sessionThreshold afterwards does not reach this dialog.
        this.sessionThreshold = config.sessionThreshold;
        setTitle(config.title);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(context);
        // A null icon leaves the image view empty.
        icon.setImageDrawable(config.icon);
        layout.addView(icon);
        TextView message = new TextView(context);
        message.setText(config.message);
        layout.addView(message);
        Button install = new Button(context);
        install.setText(config.installText);
        // Opens the promoted app's store page.
        install.setOnClickListener(view -> {
            dismiss();
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + config.promotedApp)));
        });
        layout.addView(install);
        Button later = new Button(context);
        later.setText(config.laterText);
        later.setOnClickListener(view -> dismiss());
        layout.addView(later);
        setContentView(layout);
    }

    /**
     * Tells whether an app is on the device, by its package name.
     */
    public static final class AppChecker {
        private final PackageManager packageManager;

        public AppChecker(PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        public boolean isInstalled(String packageName) {
            try {
                // Flags 0 asks for no extra package data, since only whether the lookup succeeds
                // matters.
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // NameNotFoundException is how PackageManager reports a package that is not
                // installed.
                return false;
            }
        }
    }

    public static final class PromotionDialogDeps {
        public final AppChecker appChecker;
        final String promotedApp;

        public PromotionDialogDeps(AppChecker appChecker, String promotedApp) {
            this.appChecker = appChecker;
            this.promotedApp = promotedApp;
        }
    }

    public static final class PromotionDialogConfig {
        public final PromotionDialogDeps deps;
        public final Context context;
        final String title;
        final String installText;
        final String laterText;
        final String message;
        public final String promotedApp;
        public int sessionThreshold;
        public Drawable icon;

        public PromotionDialogConfig(PromotionDialogDeps deps, Context context, String title,
                String installText, String laterText, String message) {
            this.deps = deps;
            this.context = context;
            this.title = title;
            this.installText = installText;
            this.laterText = laterText;
            this.message = message;
            // Taken from deps, so the config and its deps always name the same package.
            this.promotedApp = deps.promotedApp;
        }
    }
}

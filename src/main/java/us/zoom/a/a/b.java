/*
 * Process-wide singleton that caches whether this app may draw overlays and keeps that cache
 * current by watching the overlay app-op. Callers begin watching with a(Context), read the cached
 * value through c(), and stop with b(Context). The static b() reports whether the device runs API
 * 26 or 27.
 */
package us.zoom.a.a;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import us.zoom.androidlib.utils.ZmOsUtils;
import us.zoom.androidlib.utils.ZmStringUtils;

public final class b {
    public static final b a = new b();
    /**
     * Cached overlay permission: set from Settings.canDrawOverlays when watching starts, then
     * toggled by the listener, and read through c() or the static accessor.
     */
    public boolean b_3;
    /**
     * Null unless a(Context) registered a listener; b(Context) uses it to unregister and then
     * clears it.
     */
    public AppOpsManager.OnOpChangedListener c = null;

    public static boolean a(b manager) {
        return manager.b_3;
    }

    public static boolean a(b manager, boolean allowed) {
        manager.b_3 = allowed;
        return allowed;
    }

    public static b a() {
        return a;
    }

    @RequiresApi(api = 23)
    public final void a(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
        if (appOpsManager != null) {
            this.b_3 = Settings.canDrawOverlays(context);
            final String packageName = context.getPackageName();
            // Without a package name to match, no listener is registered, though the cached value
            // has already been set above.
            if (!ZmStringUtils.isEmptyOrNull(packageName)) {
                // Flips the cached overlay state whenever this app's overlay permission changes.
                this.c = new AppOpsManager.OnOpChangedListener() {
                    @Override
                    public void onOpChanged(String op, String changedPackage) {
                        if (packageName.equals(changedPackage) && AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW.equals(op)) {
                            b.a(b.this, !b.a(b.this));
                        }
                    }
                };
                appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, null, this.c);
            }
        }
    }

    @RequiresApi(api = 23)
    public final void b(Context context) {
        AppOpsManager appOpsManager;
        // Returns early when nothing is registered, so a second call, or a call before a(Context),
        // does nothing.
        if (this.c == null || (appOpsManager = (AppOpsManager) context.getSystemService("appops")) == null) {
            return;
        }
        appOpsManager.stopWatchingMode(this.c);
        this.c = null;
    }

    public final boolean c() {
        return this.b_3;
    }

    public static boolean b() {
        return ZmOsUtils.isAtLeastM() && (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27);
    }
}

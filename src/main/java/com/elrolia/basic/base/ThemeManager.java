/*
 * Keeps one shared list of theme views behind weak references, so registering a view does not keep
 * it alive. Views join with addThemeView and leave with removeThemeView. notifySkin calls setSkin
 * on every view still alive, and getDrawingCache draws the newest laid-out view into a bitmap.
 */
package com.elrolia.basic.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elrolia.basic.custome.ThemeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The theme backgrounds on screen, redrawn together when the chosen theme changes. */
public class ThemeManager {
    private static ThemeManager instance;
    /**
     * Cleared references stay here until the next removeThemeView pass drops them, and
     * addThemeView also runs that pass; entries keep registration order.
     */
    private final List<WeakReference<ThemeView>> views = new ArrayList<>();

    public static synchronized ThemeManager getThemeManager() {
        if (instance == null) instance = new ThemeManager();
        return instance;
    }

    public void addThemeView(ThemeView view) {
        if (view == null) return;
        // Removing first keeps each view listed at most once.
        removeThemeView(view);
        views.add(new WeakReference<>(view));
    }

    public void removeThemeView(ThemeView view) {
        for (Iterator<WeakReference<ThemeView>> it = views.iterator(); it.hasNext(); ) {
            ThemeView v = it.next().get();
            if (v == null || v == view) it.remove();
        }
    }

    /** Applies the stored theme to every registered view. */
    public void notifySkin() {
        // Loops over a copy, so setSkin may add or remove views without breaking the iteration.
        for (WeakReference<ThemeView> ref : new ArrayList<>(views)) {
            ThemeView v = ref.get();
            if (v != null) v.setSkin();
        }
    }

    /** A picture of the latest laid-out theme view, or null when none is. */
    public Bitmap getDrawingCache() {
        for (int i = views.size() - 1; i >= 0; i--) {
            ThemeView v = views.get(i).get();
            if (v != null && v.getWidth() > 0 && v.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(bitmap));
                return bitmap;
            }
        }
        return null;
    }
}

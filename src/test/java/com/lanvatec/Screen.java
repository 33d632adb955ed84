/*
 * Reads what Robolectric's window manager holds so tests can see the screen as a user would.
 * global copies a private list out of WindowManagerGlobal, and windows keeps only the visible,
 * laid-out roots, ordered by window type. The text, search and drawing helpers then walk those
 * roots depth first. Every walk drops a view that is not VISIBLE together with its whole subtree,
 * so hidden children of a visible parent are skipped as well. find searches from the top window
 * down, so text on a dialog wins over the same text on the activity beneath it.
 */
package com.lanvatec;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** What the screen shows: the windows on it (activity, dialogs, popups), their texts, and a picture. */
public final class Screen {
    private Screen() {
    }

    /**
     * Reads a private list field of the single WindowManagerGlobal by reflection and returns a
     * copy, so that sorting or iterating it cannot disturb the live list. A missing field surfaces
     * as IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> global(String field) {
        try {
            Field f = WindowManagerGlobal.class.getDeclaredField(field);
            f.setAccessible(true);
            return new ArrayList<>((List<T>) f.get(WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The root view of each window that is shown, bottom to top: activities, then dialogs and popups. */
    public static List<View> windows() {
        List<View> shown = new ArrayList<>();
        for (View v : Screen.<View>global("mViews")) {
            // A width of zero means the root has not been laid out yet, so it is left out along
            // with hidden ones.
            if (v.getVisibility() == View.VISIBLE && v.getWidth() > 0) {
                shown.add(v);
            }
        }
        // Panels such as popups have higher type numbers than application windows, so they sort
        // above them. List.sort is stable, so windows of equal type keep the order they were added
        // in, which puts a dialog added after its activity above it.
        shown.sort(Comparator.comparingInt(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type));
        return shown;
    }

    /** The texts of the visible TextViews of every window, in window and layout order. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View w : windows()) {
            collect(w, out);
        }
        return out;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so a blank label or unfilled field adds no entry and positions
        // in the result count only shown strings.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The visible view whose text equals the given one, top window first. */
    public static View find(String text) {
        List<View> ws = windows();
        // Starts from the last window, the top one, so a match on a dialog or popup is returned
        // before the same text lower down.
        for (int i = ws.size() - 1; i >= 0; i--) {
            View v = search(ws.get(i), text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\" in " + texts());
    }

    /** The visible view under root whose text equals the given one. */
    public static View find(View root, String text) {
        View v = search(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        return v;
    }

    private static View search(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly, so a view that only contains it is not found. The first
        // match, depth first in child order, is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = search(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible views under root, root first, depth first. */
    public static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            out.add(root);
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Draws every window where its gravity puts it, dimming below dialogs, into a PNG file. */
    public static void shot(File file) throws IOException {
        List<View> views = windows();
        // The system display metrics set the picture's size, and each window is placed on this
        // full-screen canvas, which starts white.
        DisplayMetrics display = Resources.getSystem().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View v : views) {
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) v.getLayoutParams();
            // FLAG_DIM_BEHIND shades everything drawn so far, the windows below, in black at the
            // window's dim amount: a dimAmount of 0.6 gives alpha 153.
            if ((p.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * p.dimAmount), 0, 0, 0));
            }
            int x = p.x, y = p.y;
            int g = p.gravity;
            // A centred window is shifted by half the free width: an 800-pixel dialog on a
            // 1080-pixel bitmap moves right by 140 plus p.x. Any other horizontal gravity keeps
            // p.x as the left edge.
            if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                x += (bitmap.getWidth() - v.getWidth()) / 2;
            }
            if ((g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                y += (bitmap.getHeight() - v.getHeight()) / 2;
            } else if ((g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                // For bottom gravity, p.y counts up from the bottom edge: a 600-pixel window with
                // p.y 0 on a 1920-pixel bitmap starts at y 1320.
                y = bitmap.getHeight() - v.getHeight() - y;
            }
            // save and restore stop each window's translation from adding to the next one's.
            canvas.save();
            canvas.translate(x, y);
            v.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

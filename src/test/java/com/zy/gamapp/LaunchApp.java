/*
 * Boots the app's Application and launcher activity under Robolectric, then replays a
 * newline-separated script of user steps read from the app.steps property. Afterwards it prints
 * the top screen's visible view tree, any showing dialog and the latest toast, and optionally
 * writes a PNG. Each started activity's controller goes on a stack. After every start and every
 * step, settle idles the main looper, pushes activities the top one launched and pops finished
 * ones, handing their results down. Views are found by id name or visible text, with a showing
 * dialog searched first, and extra: steps are read in a separate first pass so they reach the
 * launch intent.
 */
package com.zy.gamapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Not a test of its own (its name is outside surefire's patterns): RunApp runs it to start the
 * manifest's Application and launcher, play the steps, print the screen and write a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /**
     * Controllers in launch order; the last one is the screen on top, and settle removes finished
     * ones from the end.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** extra:<key>=<text> steps: put on the launch intent and on each open: (as a tapped push's extras). */
    private final Bundle extras = new Bundle();

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The manifest's launcher entry; start loads the activity class named by its component.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // First pass reads only extra: steps so the bundle is filled before the launcher is built;
        // e.g. extra:uid=7 puts key uid with text 7. A step without '=' makes indexOf return -1
        // and substring throw.
        for (String step : System.getProperty("app.steps", "").split("\n")) {
            if (step.startsWith("extra:")) extras.putString(step.substring(6, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
        }
        start(launch.putExtras(extras));
        // Second pass plays every non-blank step in order, extra: steps included as no-ops; an
        // empty property splits into one empty string, which isBlank skips.
        for (String step : System.getProperty("app.steps", "").split("\n")) {
            if (!step.isBlank()) play(step.trim());
        }
        Activity top = top();
        System.out.println("Activity: " + top.getClass().getName());
        // The decor view is the window's root, so the tree and the picture include the framework's
        // wrappers around the app's content.
        View root = top.getWindow().getDecorView();
        print(root, "");
        // Only the most recent dialog is reported, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "");
        }
        Toast toast = ShadowToast.getLatestToast(); // the last message the app showed, as a user read it
        if (toast != null) {
            // A toast without a view, or whose view lacks the standard message id, falls back to
            // the text the shadow recorded.
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            System.out.println("Toast: " + (message != null ? message.getText() : ShadowToast.getTextOfLatestToast()));
        }
        String png = System.getProperty("app.screenshot");
        if (png != null) {
            picture(root, new File(png));
            System.out.println("Screenshot: " + png);
        }
    }

    /**
     * Callers rely on start having pushed at least one controller; an empty stack would throw.
     */
    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // The class comes from the intent's explicit component, which is why settle skips intents
        // that have none.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the full start-up lifecycle, so the new screen is resumed before settle
        // looks at what it started.
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /** Runs the main looper, then follows activities that the top one started. */
    private void settle() throws Exception {
        // Runs the tasks already queued on the main looper, so activity starts posted by them are
        // recorded before checking.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // getNextStartedActivity consumes each recorded intent, and start calls settle again, so a
        // chain where A starts B and B starts C is followed depth-first.
        while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) break;
            System.out.println("-> " + next.getComponent().getClassName());
            start(next);
        }
        while (stack.size() > 1 && top().isFinishing()) { // a result goes back to the screen below
            // The finished screen is driven through pause, stop and destroy; any result it set is
            // then delivered to the new top with its request intent, code and data. The size check
            // keeps the bottom screen on the stack.
            Activity done = stack.remove(stack.size() - 1).pause().stop().destroy().get();
            if (shadowOf(done).getResultIntent() != null) {
                shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
        }
    }

    /**
     * A step is verb:argument, split at the first colon; e.g. type:et_phone=13800000001 gives verb
     * type and argument et_phone=13800000001. A step without a colon throws.
     */
    private void play(String step) throws Exception {
        String verb = step.substring(0, step.indexOf(':'));
        String arg = step.substring(step.indexOf(':') + 1);
        System.out.println("step " + step);
        switch (verb) {
            case "wait":
                // Advances the main looper's clock by the given milliseconds, running tasks that
                // fall due; the real sleep gives other threads 200 ms of wall time before settle
                // idles again.
                ShadowLooper.idleMainLooper(Long.parseLong(arg), java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(200);
                break;
            case "click": { // a tap reaches the nearest view that takes clicks, as a touch would
                View v = find(arg);
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            }
            case "type":
                ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "open":
                // An explicit intent by class name, carrying the same extras as the launch; start
                // pushes it above the current top.
                start(new Intent().setClassName(RuntimeEnvironment.getApplication(), arg).putExtras(extras));
                break;
            case "extra":
                // Already applied in the first pass of launch.
                break;
            case "back":
                // If this finishes the top screen, the settle below pops it and forwards any
                // result.
                top().onBackPressed();
                break;
            case "grant": // the user allows these permissions (CAMERA,RECORD_AUDIO) before they are asked
                // Short names get the android.permission. prefix, e.g. CAMERA becomes
                // android.permission.CAMERA.
                for (String name : arg.split(",")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(0, "android.permission." + name); // device 0: the app's own getDeviceId is not Context's
                break;
            case "allow": { // the user allows the permissions the top screen asks for
                ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(0, asked.requestedPermissions); // the default device (the app's getDeviceId is its own)
                // A zero-filled array reports every asked permission as granted, since
                // PERMISSION_GRANTED is 0.
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                break;
            }
            case "pick": { // the user picks a picture in the system's picker that the top screen opened
                // Writes a 64x64 solid-colour PNG under a time-stamped name in the top screen's
                // cache dir; its file URI becomes the picker's data with RESULT_OK.
                File picture = new File(top().getCacheDir(), "picked_" + System.currentTimeMillis() + ".png");
                Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFF3F7FBF);
                try (FileOutputStream out = new FileOutputStream(picture)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                ShadowActivity.IntentForResult asked = shadowOf(top()).getNextStartedActivityForResult();
                // receiveResult matches the recorded intent to its request code, so the screen's
                // result handler sees the code it asked with.
                shadowOf(top()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        // Every step ends by settling, so screens it started or finished are reflected in the
        // stack before the next step.
        settle();
    }

    /** A view by id name, else by its text; in a dialog that shows first, else in the top activity. */
    private View find(String key) {
        Activity a = top();
        // getIdentifier returns 0 when no id has that name, which leaves only the text lookups.
        int id = a.getResources().getIdentifier(key, "id", a.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = null;
        // A key present both in a showing dialog and in the screen behind it resolves to the
        // dialog's view.
        if (dialog != null && dialog.isShowing()) {
            v = id != 0 ? dialog.findViewById(id) : null;
            if (v == null) v = byText(dialog.getWindow().getDecorView(), key);
        }
        if (v == null && id != 0) v = a.findViewById(id);
        if (v == null) v = byText(a.getWindow().getDecorView(), key);
        if (v == null) throw new IllegalArgumentException("no view " + key + " in " + a.getClass().getName());
        return v;
    }

    /**
     * Depth-first search in child order for the first shown TextView whose text equals the key
     * exactly; Buttons and EditTexts match too, and views hidden themselves or through a parent
     * fail isShown.
     */
    private View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // An id with no resource entry throws here; the exception is swallowed and the
                // line just lacks the @name.
                line.append(" @").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        line.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    /** Real pixels under NATIVE graphics; elsewhere a wireframe of the views' bounds and texts. */
    private void picture(View root, File file) throws Exception {
        // Zero sizes, e.g. before layout, are raised to 1 because BufferedImage rejects zero
        // dimensions.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // getPixel returns ARGB, and setRGB on an RGB image drops the alpha byte.
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) image.setRGB(x, y, bitmap.getPixel(x, y));
        } else {
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, h);
            g.setStroke(new BasicStroke(1));
            wire(root, g);
            g.dispose();
        }
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    /**
     * Draws in tree order so children paint over parents: a fill for plain colour backgrounds, a
     * grey outline of the bounds, and the text in its current colour; hidden views and their
     * subtrees are skipped.
     */
    private void wire(View v, Graphics2D g) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            int c = ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
            // The true flag keeps the colour's alpha, so translucent backgrounds blend with what
            // was drawn beneath.
            g.setColor(new Color(c, true));
            g.fillRect(at[0], at[1], v.getWidth(), v.getHeight());
        }
        g.setColor(Color.GRAY);
        // One is subtracted because drawRect covers width+1 by height+1 pixels.
        g.drawRect(at[0], at[1], v.getWidth() - 1, v.getHeight() - 1);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            g.setColor(new Color(((TextView) v).getCurrentTextColor(), true));
            // The baseline sits at most 14 px below the view's top, so text in a short view stays
            // near its box.
            g.drawString(((TextView) v).getText().toString(), at[0] + 2, at[1] + Math.min(v.getHeight(), 14));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wire(((ViewGroup) v).getChildAt(i), g);
        }
    }
}

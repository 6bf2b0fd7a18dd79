/*
 * Runs as a JUnit test so Robolectric provides the Android runtime, here a 360x640dp xhdpi device
 * with native graphics so screens can be drawn into bitmaps. start() sends HTTP through the local
 * server by JVM proxy properties, then calls open() twice, destroying the screen in between.
 * open() is a polling loop: in each round follow() turns recorded startActivity intents into live
 * activities, print() reports changes, and actOnGuide() acts once per simulated second. The fields
 * screen, shown and shots carry the front activity, the last printed description and the PNG
 * counter across these methods.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.look.stub.StubServer;
import com.meltavik.look.ui.MainActivity;
import com.meltavik.look.ui.SplashActivity;
import com.yanzhenjie.permission.PermissionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's glue (not a test): starts the stand-in back end, opens the app's launcher
 * activity under Robolectric as a first and then as a second open, acts as the user (grants the
 * permissions asked for, pages through the guide and accepts its dialog, otherwise waits), lets the
 * main looper run wherever the app's own code goes, prints each screen and what it shows, and saves
 * a PNG of each screen it leaves and of the last one under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * The activity in front; follow() replaces it each time the app starts another activity of its
     * own package.
     */
    private ActivityController<? extends Activity> screen;
    /**
     * The last printed description; print() compares against it so an unchanged screen is not
     * printed again.
     */
    private String shown = "";
    /**
     * Numbers the saved PNGs so file names come out unique and in order: start-1-..., start-2-...
     */
    private int shots;

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        int port = server.start(new File("stubs/data"));
        // These proxy properties make the JDK's default proxy handling send plain-HTTP requests to
        // the local port, whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.out.println("== Stand-in back end on 127.0.0.1:" + port + " over stubs/data");
        System.out.println("== First open");
        open();
        System.out.println("== The user leaves the app and opens it again");
        // The second open starts again from the splash activity, after the first session's front
        // screen has been torn down.
        screen.pause().stop().destroy();
        open();
        // Only the final screen is shot here; follow() shoots each screen that finishes as it is
        // left.
        shot();
        System.out.println("== " + server.received().size() + " requests reached the back end");
        server.stop();
    }

    /** Launches the launcher activity and runs until the main screen has shown for a second. */
    private void open() throws Exception {
        screen = Robolectric.buildActivity(SplashActivity.class).setup();
        int onMain = 0;
        // t counts simulated milliseconds in 100 ms steps, up to 60 s; onMain adds up time spent
        // on MainActivity without a break. For example, ten rounds in a row on the main screen
        // bring onMain to 1000 and end the loop.
        for (int t = 0; t < 60000 && onMain < 1000; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            // By now follow() has already replaced any finishing screen that started a successor,
            // so a screen still finishing here ended without going anywhere.
            if (screen.get().isFinishing()) {
                System.out.println("[screen] " + screen.get().getClass().getSimpleName() + " closed the app");
                return;
            }
            print();
            // Because t steps by 100, this is true at 0, 1000, 2000 and so on: one guide action
            // each simulated second, starting with the first round.
            if (t % 1000 == 0) {
                actOnGuide();
            }
            onMain = screen.get() instanceof MainActivity ? onMain + 100 : 0;
        }
    }

    /** Opens the activities the app started, in order, as the system would. */
    private void follow() throws Exception {
        List<Intent> started = new ArrayList<>();
        // All pending starts are collected before any is opened; starts recorded while setting up
        // these activities are picked up on the next call.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        // The drained order is reversed before opening, and whichever intent ends up last becomes
        // screen.
        Collections.reverse(started);
        for (Intent intent : started) {
            // Implicit intents, and intents aimed at other packages, are skipped and never opened.
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals("com.meltavik.look")) {
                continue;
            }
            // The permission activity is answered but never becomes screen, so the screen that
            // asked stays in front.
            if (intent.getComponent().getClassName().equals(PermissionActivity.class.getName())) {
                grant(Robolectric.buildActivity(PermissionActivity.class, intent).setup().get());
                continue;
            }
            // Printed before switching, so the last state of the screen being left is reported.
            print();
            // Only a finishing screen is shot and destroyed; one that stays open under the new
            // screen is left alive.
            if (screen.get().isFinishing()) {
                shot();
                screen.pause().stop().destroy();
            }
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
        }
    }

    /** The user allows every permission the system asks for. */
    private void grant(Activity asker) {
        ShadowActivity.PermissionsRequest request = shadowOf(asker).getLastRequestedPermission();
        // Null when the activity has not asked for anything.
        if (request == null) {
            return;
        }
        System.out.println("[system] asks for " + String.join(", ", request.requestedPermissions) + " -> the user allows");
        // Granted in the shadow application before the callback, so permission checks made inside
        // the callback already succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // permission is reported as granted.
        asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    /** On the guide the user swipes to the next page each second and accepts its dialog. */
    private void actOnGuide() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Requiring a visible positive button keeps a dialog without one from being tapped.
        if (dialog instanceof AlertDialog && dialog.isShowing()
                && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE) {
            System.out.println("[user] taps " + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText());
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // One action per call: either a dialog tap or a swipe, never both.
            return;
        }
        // Screens without the guide pager get null here, so nothing is swiped.
        View pager = screen.get().findViewById(com.meltavik.look.R.id.vp_guide);
        if (pager instanceof ViewPager) {
            System.out.println("[user] swipes to the next page");
            ((ViewPager) pager).setCurrentItem(((ViewPager) pager).getCurrentItem() + 1);
        }
    }

    /** Prints the screen's name, its visible texts and images, and a showing dialog, when they change. */
    private void print() {
        StringBuilder text = new StringBuilder();
        describe(screen.get().getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append(" | dialog:");
            describe(dialog.getWindow().getDecorView(), text);
        }
        // A screen with nothing visible prints as, for example, "SplashActivity: (nothing)".
        String now = screen.get().getClass().getSimpleName() + ":" + (text.length() == 0 ? " (nothing)" : text);
        if (!now.equals(shown)) {
            System.out.println("[screen] " + now);
            shown = now;
        }
    }

    private static void describe(View view, StringBuilder text) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without a positive id get no name prefix; an id entry "tv_title" with text "Hello"
        // adds  tv_title="Hello".
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + "=" : "";
        // A text view with empty text adds nothing itself, but its children are still walked if it
        // is a group.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(' ').append(id).append('"').append(((TextView) view).getText()).append('"');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            text.append(' ').append(id).append("[image ").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private void shot() throws Exception {
        View view = screen.get().getWindow().getDecorView();
        // Math.max(1, …) is used because createBitmap rejects a zero width or height, as for a
        // decor view that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        // Pre-increment, so the first file is number 1.
        String name = "target/start-" + (++shots) + "-" + screen.get().getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[saved] " + name);
    }
}

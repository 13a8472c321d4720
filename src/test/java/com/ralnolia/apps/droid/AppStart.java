package com.ralnolia.apps.droid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import backend.BackendStandIn;
import playservices.StandInMap;
import unnamed.CameraFrameSource;

/**
 * The start command (README). It starts the backend stand-in in-process and the app from the
 * launcher intent of the merged manifest, then takes the steps of -Dsteps, separated by ';':
 * type:ID=TEXT, code:ID=PHONE (types the one-time code the stand-in sent to PHONE), click:ID,
 * item:ID=N (row N of a list, from 0), swipe:ID (to the next page), tab:ID (a bottom-bar item),
 * back (closes the open outside screen, such as a browser, else the dialog or the screen),
 * restart (every screen closed, then the launcher's again), allow and deny (the system's
 * permission dialog), result:FILE (answers the open outside screen, such as an image picker or the
 * camera, with the file; with none open, the file's image is the open camera's frame),
 * wait:SECONDS, map:LAT,LNG (a tap on the map at a point), marker:WHICH (a tap on a marker, WHICH
 * its index or title), info:WHICH (on its info window), drag:WHICH=LAT,LNG, location:LAT,LNG (the
 * device's location fix; -Dlocation=LAT,LNG sets it before the start), suggestion:ID=N (row N of a
 * search box's suggestions), push:title=T&body=B&KEY=VALUE (a push message, as FCM delivers it) and
 * notification (a tap on the last one posted). A step names only a shown view; where it has no id,
 * its shown text (or a field's hint) names it, and a field also answers to the label beside it in
 * its row. After the start and after each step it prints the foreground activity and fragments,
 * the ids and texts on screen (a WebView's the text of its page), the map's camera and markers,
 * and saves target/start/NN.png. Robolectric starts no activity or service by itself: this class
 * starts them as the system would and hands each result back to the screen that asked for it.
 * Not in the default test run (its name ends in no Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = AppStart.ShadowRecreatingActivity.class)
public class AppStart {
    /**
     * An activity's recreate() as Android does it. The host lays the new window out at once, so while it is built
     * frames run unpaused, after the one already due (the host's clock moved on by a frame).
     */
    @Implements(Activity.class)
    public static class ShadowRecreatingActivity extends ShadowActivity {
        @Implementation
        protected void recreate() {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> {
                ShadowChoreographer.setPaused(false);
                ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay());
            });
            super.recreate();
            main.post(() -> ShadowChoreographer.setPaused(true));
        }
    }

    /** An open screen: one of the app's (controller set) or an outside one, and who started it. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity starter;
        Intent intent;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Screen> stack = new ArrayList<>();
    private Screen outside;
    private Toast toast;
    private String posted; // the notification a pushed message posted, named with the step
    private BackendStandIn backend;
    private int shot;

    @Test
    public void run() throws Exception {
        backend = BackendStandIn.start(0);
        System.setProperty("backend.url", backend.url());
        // Frames come at the host's clock (one each frame delay it moves on), so an animation that restarts itself
        // (the map's sync button) runs a bounded number of frames while settling instead of forever.
        ShadowChoreographer.setPaused(true);
        try {
            if (System.getProperty("location") != null)
                locate(System.getProperty("location"));
            // As Android does before the first screen: the manifest's content providers start (Firebase's among them).
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle();
            show("start");
            for (String step : System.getProperty("steps", "").split(";")) {
                if (step.isBlank())
                    continue;
                take(step.trim());
                settle();
                show(step.trim());
            }
        } finally {
            backend.stop();
        }
    }

    private void take(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length()).replaceFirst("^:", "");
        Dialog dialog = openDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        switch (verb) {
            case "type":
            case "code":
                String text = arg.substring(arg.indexOf('=') + 1);
                View field = find(root, arg.substring(0, arg.indexOf('=')));
                if (field instanceof TextInputLayout)
                    field = ((TextInputLayout) field).getEditText();
                else if (!(field instanceof EditText))
                    field = fieldBeside(field);
                ((TextView) field).setText(verb.equals("code") ? backend.code(text) : text);
                break;
            case "click":
                if (id(arg) != 0 && root.findViewById(id(arg)) == null && shadowOf(top()).clickMenuItem(id(arg)))
                    break;
                // A touch on a view that takes none reaches its one unnamed button (a menu's), else the nearest one that does (a tab's label).
                View touched = find(root, arg);
                if (unnamedButton(touched) != null)
                    touched = unnamedButton(touched);
                while (!touched.isClickable() && touched.getParent() instanceof View)
                    touched = (View) touched.getParent();
                touched.performClick();
                break;
            case "item":
                View list = find(root, arg.substring(0, arg.indexOf('=')));
                int position = Integer.parseInt(arg.substring(arg.indexOf('=') + 1));
                if (list instanceof AdapterView) {
                    AdapterView<?> rows = (AdapterView<?>) list;
                    rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, rows.getItemIdAtPosition(position));
                } else {
                    ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
                }
                break;
            case "swipe":
                ViewPager2 pager = (ViewPager2) find(root, arg);
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                break;
            case "tab":
                ((BottomNavigationView) find(root, "navigation")).setSelectedItemId(id(arg));
                break;
            case "back":
                if (outside != null) {
                    // The outside screen (a browser) closes: the app comes back to the front.
                    stack.get(stack.size() - 1).controller.pause().stop().restart().resume();
                    outside = null;
                } else if (root != top().getWindow().getDecorView())
                    dialog.cancel();
                else
                    top().onBackPressed();
                break;
            case "allow":
            case "deny":
                answerPermissions(verb.equals("allow"));
                break;
            case "restart":
                for (Screen screen : stack)
                    screen.controller.get().finish();
                settle();
                app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                break;
            case "result":
                if (outside == null)
                    showCamera(new File(arg));
                else
                    answerOutside(new File(arg));
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(arg)));
                break;
            case "map":
                shownMap().tapMap(latLng(arg));
                break;
            case "marker":
                shownMap().tapMarker(arg);
                break;
            case "info":
                shownMap().tapInfoWindow(arg);
                break;
            case "drag":
                shownMap().drag(arg.substring(0, arg.lastIndexOf('=')), latLng(arg.substring(arg.lastIndexOf('=') + 1)));
                break;
            case "location":
                locate(arg);
                break;
            case "suggestion":
                // A tap on row N of the suggestions a search box shows under the text typed into it.
                AutoCompleteTextView box = (AutoCompleteTextView) find(root, arg.substring(0, arg.indexOf('=')));
                int row = Integer.parseInt(arg.substring(arg.indexOf('=') + 1));
                box.requestFocus();
                box.showDropDown();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                ListView rows = ((ListPopupWindow) ReflectionHelpers.getField(box, "mPopup")).getListView();
                rows.performItemClick(rows.getChildAt(row - rows.getFirstVisiblePosition()), row, rows.getItemIdAtPosition(row));
                break;
            case "push":
                push(arg);
                break;
            case "notification":
                tapNotification();
                break;
            default:
                throw new IllegalArgumentException("Unknown step " + step);
        }
    }

    /** The system's permission dialog (an outside screen) answers the top screen's last request. */
    private void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow)
            shadowOf(app).grantPermissions(request.requestedPermissions);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        outside = null;
    }

    /**
     * The outside screen ends with RESULT_OK and a copy of the file (the app may delete what it
     * gets): a camera writes it to the output it was given, else its address comes back.
     */
    private void answerOutside(File file) throws Exception {
        Uri output = outside.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File copy = new File(app.getCacheDir(), System.currentTimeMillis() + "_" + file.getName());
        Files.copy(file.toPath(), copy.toPath());
        Intent data = new Intent();
        if (output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                Files.copy(copy.toPath(), out);
            }
        } else {
            data.setData(Uri.fromFile(copy));
        }
        shadowOf(outside.starter).receiveResult(outside.intent, Activity.RESULT_OK, data);
        outside = null;
    }

    /** Runs the main thread for a while (its clock too), starting what the app asks for and closing what it finished. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null)
                startService(intent);
            List<Intent> started = new ArrayList<>();
            while ((intent = shadowOf(app).getNextStartedActivity()) != null)
                started.add(0, intent); // handed back last first
            for (Intent next : started)
                startActivity(stack.isEmpty() ? null : top(), next);
            for (int s = stack.size() - 1; s >= 0; s--) {
                if (stack.get(s).controller.get().isFinishing())
                    close(s);
            }
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // a frame lays out the last one started
    }

    private void startService(Intent intent) throws Exception {
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    private void startActivity(Activity starter, Intent intent) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        Screen screen = new Screen();
        screen.starter = starter;
        screen.intent = intent;
        if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
            String[] permissions = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            System.out.println("outside screen: " + (permissions != null ? "permission dialog " + Arrays.toString(permissions) : intent));
            outside = screen;
            return;
        }
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        // CLEAR_TOP closes the screens above the open one of this type, and that one too unless it is single-top.
        int front = stack.size() - 1;
        while (clearTop && front >= 0 && stack.get(front).controller.get().getClass() != type)
            front--;
        for (int s = stack.size() - 1; s >= 0; s--) {
            if (clearTask || (clearTop && front >= 0 && (s > front || (s == front && !singleTop))))
                stack.get(s).controller.get().finish();
        }
        if (!clearTask && front >= 0 && stack.get(front).controller.get().getClass() == type && singleTop) {
            stack.get(front).controller.newIntent(intent);
            return;
        }
        if (!stack.isEmpty() && !top().isFinishing())
            stack.get(stack.size() - 1).controller.pause().stop();
        intent.setClassName(app, type.getName());
        screen.controller = Robolectric.buildActivity(type, intent).setup().visible();
        stack.add(screen);
    }

    /** Closes a finished screen, hands its result to its starter and brings back the one below. */
    private void close(int s) {
        Screen screen = stack.remove(s);
        Activity activity = screen.controller.get();
        if (screen.starter != null && !screen.starter.isFinishing()) {
            try {
                shadowOf(screen.starter).receiveResult(screen.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            } catch (RuntimeException notForResult) {
                // it was started without a request code
            }
        }
        boolean wasTop = s == stack.size();
        (wasTop ? screen.controller.pause().stop() : screen.controller).destroy();
        if (wasTop && !stack.isEmpty())
            stack.get(stack.size() - 1).controller.restart().resume();
    }

    /** The dialog shown last of those still open (a sheet under a closed selector is open again). */
    private static Dialog openDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing())
                return shown.get(i);
        return null;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    private int id(String name) {
        if (name.chars().allMatch(Character::isDigit))
            return 0; // a number is a label's text (getIdentifier reads it as an id)
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    /** The shown view with the id name, else the shown one whose text (or a field's hint) it is; a hidden view is none. */
    private View find(View root, String name) {
        int id = id(name);
        View view = id != 0 ? shown(root, v -> v.getId() == id) : shown(root, v -> v instanceof TextView
                && (name.contentEquals(((TextView) v).getText()) || name.equals(String.valueOf(((TextView) v).getHint()))));
        if (view == null)
            throw new IllegalArgumentException("No shown view " + name + " on screen" + (id != 0 && root.findViewById(id) != null ? " (it is hidden)" : ""));
        return view;
    }

    /** The one shown child without an id that takes touches, of a container that takes none (a menu's button), else null. */
    private static View unnamedButton(View view) {
        View found = null;
        for (int i = 0; !view.isClickable() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.isClickable() && child.getId() == View.NO_ID) {
                if (found != null)
                    return null;
                found = child;
            }
        }
        return found;
    }

    private static View shown(View view, java.util.function.Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (match.test(view))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), match);
            if (found != null)
                return found;
        }
        return null;
    }

    /** Prints the screen and saves its picture (the open dialog drawn over the activity). */
    private void show(String step) throws Exception {
        System.out.println("\n== " + step);
        if (stack.isEmpty()) {
            System.out.println("no screen open");
            return;
        }
        Activity activity = top();
        System.out.println("activity: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity)
            printFragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ");
        View root = activity.getWindow().getDecorView();
        printViews(root);
        printMaps(root);
        Dialog dialog = openDialog();
        View dialogRoot = dialog != null ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            System.out.println("dialog:");
            printViews(dialogRoot);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast)
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        toast = ShadowToast.getLatestToast();
        if (posted != null)
            System.out.println("notification: " + posted);
        posted = null;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null && dialogRoot.getWidth() > 0) {
            canvas.drawARGB(96, 0, 0, 0);
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        File file = new File(String.format(Locale.ROOT, "target/start/%02d.png", shot++));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    private void printFragments(FragmentManager manager, String indent) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) {
                System.out.println(indent + "fragment: " + fragment.getClass().getName());
                printFragments(fragment.getChildFragmentManager(), indent + "  ");
            }
        }
    }

    /** The field in a label's row (an item's count beside its title), else the label itself. */
    private static View fieldBeside(View label) {
        ViewGroup row = (ViewGroup) label.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText)
                return row.getChildAt(i);
        }
        return label;
    }

    /** Each shown view with a text, or with an id that can be clicked or typed into. */
    private void printViews(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        String id = view.getId() != View.NO_ID && (view.getId() >>> 24) != 0 ? app.getResources().getResourceEntryName(view.getId()) : "";
        for (ViewParent parent = view.getParent(); id.isEmpty() && view instanceof EditText && parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout)
                id = app.getResources().getResourceEntryName(((View) parent).getId());
        }
        String text = "";
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            text = textView.getText().length() > 0 ? "\"" + textView.getText() + "\"" : textView.getHint() != null ? "(hint \"" + textView.getHint() + "\")" : "";
        }
        if (view instanceof WebView)
            text = page((WebView) view);
        if (!text.isEmpty() || (!id.isEmpty() && (view.isClickable() || view instanceof EditText || unnamedButton(view) != null)))
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + " " + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printViews(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The device's location fix (its GPS), from the start's location setting or a location step. */
    private void locate(String point) {
        LatLng at = latLng(point);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(at.latitude);
        fix.setLongitude(at.longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private static LatLng latLng(String point) {
        String[] parts = point.split(",");
        return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }

    /** The map shown on the top screen (the Play services stand-in's). */
    private StandInMap shownMap() {
        View map = shown(top().getWindow().getDecorView(), v -> v instanceof StandInMap);
        if (map == null)
            throw new IllegalArgumentException("No map on screen");
        return (StandInMap) map;
    }

    private void printMaps(View root) {
        shown(root, v -> {
            if (v instanceof StandInMap)
                System.out.println(((StandInMap) v).describe());
            return false;
        });
    }

    /** The text a WebView was given (Robolectric draws none), its tags dropped and cut short. */
    private static String page(WebView view) {
        ShadowWebView web = shadowOf(view);
        String html = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
        if (html == null)
            return web.getLastLoadedUrl() != null ? "(page " + web.getLastLoadedUrl() + ")" : "";
        String text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().replaceAll("\\s+", " ").trim();
        return "(page \"" + (text.length() > 300 ? text.substring(0, 300) + "…" : text) + "\")";
    }

    /**
     * FCM's part: the message (title=...&body=...&DATA_KEY=..., the data such as object_type, object_id or link)
     * reaches the messaging service of the merged manifest, started as the system starts it, and the
     * notification it posts is named.
     */
    private void push(String arg) throws Exception {
        Bundle message = new Bundle();
        for (String pair : arg.split("&")) {
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            if (key.equals("title") || key.equals("body")) {
                message.putString("gcm.n.e", "1"); // the message has a notification part
                message.putString("gcm.n." + key, value);
            } else {
                message.putString(key, value);
            }
        }
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        intent.setClassName(app, info.serviceInfo.name);
        Class<? extends Service> type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = new ArrayList<>();
        for (StatusBarNotification shown : manager.getActiveNotifications())
            before.add(shown.getNotification());
        ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create();
        ((FirebaseMessagingService) service.get()).onMessageReceived(new RemoteMessage(message));
        service.destroy();
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            if (!before.contains(shown.getNotification()))
                this.posted = shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                        + ": " + shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
        }
    }

    /** A tap on the notification posted last sends its intent (an auto-cancel one goes away); settling starts what it names. */
    private void tapNotification() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] active = manager.getActiveNotifications();
        if (active.length == 0)
            throw new IllegalArgumentException("No notification posted");
        StatusBarNotification last = active[active.length - 1];
        if ((last.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0)
            manager.cancel(last.getTag(), last.getId());
        last.getNotification().contentIntent.send();
    }

    /** With no outside screen open, the file's image is the next frame of the open camera (the QR scan's). */
    private void showCamera(File file) {
        Bitmap frame = BitmapFactory.decodeFile(file.getPath());
        if (frame == null || !CameraFrameSource.deliver(frame))
            throw new IllegalArgumentException("No outside screen or camera open for " + file);
    }
}

/*
 * Robolectric tests that launch AlertPopupActivity with "type" and "title" extras, click its OK or
 * cancel button, and check the visible result. Each test checks three outcomes: which intent was
 * started, whether the activity is finishing, and whether System.exit was requested. start builds
 * the activity, started reads the next launched intent from its shadow, and exitStatus intercepts
 * exits so the test JVM keeps running.
 */
package com.melvovex.www;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class AlertPopupActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so its views are inflated
     * before any findViewById call.
     */
    private AlertPopupActivity start(String type) {
        Intent intent = new Intent().putExtra("type", type).putExtra("title", "Title");
        return Robolectric.buildActivity(AlertPopupActivity.class, intent).setup().get();
    }

    /**
     * Returns null when nothing was launched, which the tests use to assert that no navigation
     * happened.
     */
    private Intent started(AlertPopupActivity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    // The status that the action passed to System.exit, or null if it did not exit
    @SuppressWarnings("removal")
    private Integer exitStatus(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        // A one-element array lets the anonymous manager record the code, since a captured local
        // must be effectively final.
        Integer[] status = {null};
        System.setSecurityManager(new SecurityManager() {
            // Left empty so every other permission check passes, including the setSecurityManager
            // call that restores the old manager.
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int code) {
                status[0] = code;
                // Throwing aborts the exit, so the JVM survives; the catch below swallows it.
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
        } finally {
            // Restoring in finally keeps later tests from running under the intercepting manager
            // even if the action throws something else.
            System.setSecurityManager(old);
        }
        return status[0];
    }

    @Test
    public void showsDimmedPopupWithoutTitleBar() {
        AlertPopupActivity activity = start("update");
        assertEquals("Title", ((TextView) activity.findViewById(R.id.alerttitle)).getText().toString());
        // msg is missing from the intent: it keeps its empty default
        assertEquals("", ((TextView) activity.findViewById(R.id.alerttext)).getText().toString());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        // A zero delta demands the dim amount exactly.
        assertEquals(0.7f, params.dimAmount, 0f);
    }

    @Test
    public void okOnUpdateOpensStoreAndCloses() {
        AlertPopupActivity activity = start("update");
        activity.findViewById(R.id.btnok).performClick();
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=co.scratch.www"), intent.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void okOnNetworkExits() {
        AlertPopupActivity activity = start("network");
        // For "network", OK must request exit status 0 and finish without launching anything.
        assertEquals(Integer.valueOf(0), exitStatus(() -> activity.findViewById(R.id.btnok).performClick()));
        assertTrue(activity.isFinishing());
        assertNull(started(activity));
    }

    @Test
    public void okOnGpsOpensLocationSettingsThenExits() {
        AlertPopupActivity activity = start("gps");
        // For "gps", OK both launches the settings screen and requests exit status 0.
        assertEquals(Integer.valueOf(0), exitStatus(() -> activity.findViewById(R.id.btnok).performClick()));
        Intent intent = started(activity);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_DEFAULT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void okOnOtherTypeDoesNothing() {
        // the match is case-sensitive
        AlertPopupActivity activity = start("Update");
        // "Update" differs from "update" only in case, so none of the three branches may run.
        assertNull(exitStatus(() -> activity.findViewById(R.id.btnok).performClick()));
        assertNull(started(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelClosesOnlyThePopup() {
        AlertPopupActivity activity = start("network");
        // Even for "network", cancel must not request an exit; it only finishes the popup.
        assertNull(exitStatus(() -> activity.findViewById(R.id.btncancel).performClick()));
        assertNull(started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callSendOpensDialer() {
        // An empty type keeps the button branches out of play, since call_send is called directly.
        AlertPopupActivity activity = start("");
        activity.call_send("0123456789");
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals(Uri.parse("tel:0123456789"), intent.getData());
    }

    @Test
    public void getAppExitExits() {
        AlertPopupActivity activity = start("");
        // The method reference serves as the Runnable, so exitStatus sees any exit getAppExit
        // requests.
        assertEquals(Integer.valueOf(0), exitStatus(activity::getAppExit));
        assertTrue(activity.isFinishing());
    }
}

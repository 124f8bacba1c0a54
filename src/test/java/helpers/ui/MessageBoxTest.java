/*
 * Shows a message box over a started activity, checks its text and OK button, then clicks OK and
 * checks the dialog has closed.
 */
package helpers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import app.com.englishfor2day.article.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {

    @Test
    public void showsTheMessageUntilOkIsPressed() {
        // setup brings the activity to resumed, giving the dialog a window.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageBox.Show(activity, "Could not load the lessons");

        // The latest dialog Robolectric saw shown is taken to be the one MessageBox.Show just
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Could not load the lessons", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running queued main-thread work lets the dismissal from the click complete before
        // isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}

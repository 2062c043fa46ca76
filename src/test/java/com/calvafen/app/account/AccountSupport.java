package com.calvafen.app.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvafen.app.JobSupport;
import com.calvafen.app.ui.view.VerCodeView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Typing, clicking and following started screens for the account jobs. */
abstract class AccountSupport extends JobSupport {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Types a code into the six boxes of the code screen. */
    static void enterCode(VerCodeView view, String code) {
        for (int i = 0; i < code.length(); i++) view.mEditTexts.get(i).setText(code.substring(i, i + 1));
    }

    /** The latest started intent (of any screen or the application) that opens the given screen; null if none. Drains the record. */
    static Intent started(Class<? extends Activity> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (found == null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found = i;
        }
        return found;
    }

    /** Launches the screen that the last action started. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent intent = started(type);
        assertNotNull(type.getSimpleName() + " not started", intent);
        return launch(type, intent);
    }

    /** The topmost visible view showing exactly this text under root (DialogX dialogs live in the decor view). */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits for a text in the activity's window and clicks it. */
    static void clickText(Activity a, String text) {
        waitFor(() -> withText(a.getWindow().getDecorView(), text) != null);
        withText(a.getWindow().getDecorView(), text).performClick();
    }
}

package com.calvafen.app.address;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.JobSupport;
import com.calvafen.app.R;
import com.calvafen.app.ui.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Helpers of the address and invoice job tests: the My-page entries, list rows, dialogs, the region picker. */
public abstract class AddressSupport extends JobSupport {

    /** Logs in, opens the My tab of MainActivity, taps the entry and returns the intent it starts. */
    protected static Intent fromMyPage(int entryId) {
        login();
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.tabLl);
        tabs.getChildAt(4).performClick();
        idle();
        main.findViewById(entryId).performClick();
        Intent next = nextStarted(main);
        assertNotNull("nothing started", next);
        return next;
    }

    /** Runs the main looper, letting the clock move so layouts and frames happen. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The laid-out row of a RecyclerView whose texts contain the given text. */
    protected static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).stream().anyMatch(t -> t.contains(text))) return child;
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the item with the given text in a column ("options1".."options3") of the picker dialog. */
    protected static void pick(Dialog picker, String column, String text) {
        int i = column(picker, column).indexOf(text);
        if (i < 0) throw new AssertionError("no " + text + " in " + column(picker, column));
        ListView list = picker.getWindow().getDecorView().findViewWithTag(column);
        list.performItemClick(null, i, i);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the visible view showing exactly this text in the activity's window (DialogX dialogs live there). */
    protected static void tap(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(activity.getWindow().getDecorView()));
        v.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the region picker of an address form once the tree is grouped (the form groups it on a
     * thread of its own), i.e. when the last province already has cities and counties.
     */
    protected static Dialog regionPicker(Activity form) {
        Dialog[] picker = new Dialog[1];
        waitFor(() -> {
            form.findViewById(R.id.addressTv).performClick();
            idle();
            picker[0] = dialog();
            ListView provinces = picker[0].getWindow().getDecorView().findViewWithTag("options1");
            if (provinces.getCount() == 3) {
                pick(picker[0], "options1", "浙江省");
                if (column(picker[0], "options3").size() > 0) return true;
            }
            picker[0].dismiss();
            return false;
        });
        return picker[0];
    }

    /** The texts a picker column shows now. */
    protected static java.util.List<String> column(Dialog picker, String column) {
        ListView list = picker.getWindow().getDecorView().findViewWithTag(column);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            out.add(item instanceof com.contrarywind.interfaces.IPickerViewData
                    ? ((com.contrarywind.interfaces.IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return out;
    }

    /** Picks province, city and county and confirms. */
    protected static void pickRegion(Activity form, String province, String city, String county) {
        Dialog picker = regionPicker(form);
        pick(picker, "options1", province);
        pick(picker, "options2", city);
        pick(picker, "options3", county);
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        idle();
    }
}

package com.calvafen.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.JobSupport;
import com.calvafen.app.R;
import com.calvafen.app.ui.MainActivity;

import org.junit.Test;

/** Jobs 4–8: the home tab and its taps. */
public class HomeTest extends JobSupport {

    private static int count(MainActivity main, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) main.findViewById(id)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    @Test
    public void homeLoadsBannersHotNewsAndRecommends() {
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> count(main, R.id.recyclerView) == 3 && count(main, R.id.hotRecyclerView) == 2);
        assertEquals(2, count(main, R.id.classificationRecyclerView));
        waitShown(main, "工业硅");
        assertFalse(shows(main, "正在刷新"));
    }
}

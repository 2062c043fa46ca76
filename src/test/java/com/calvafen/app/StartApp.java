package com.calvafen.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test run): launches SplashActivity against the server
 * replacement as a user would, agrees to the privacy dialog, and shows each screen reached as its
 * texts and a PNG under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends JobSupport {

    @Test
    public void start() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        show("1-splash", splash);
        splash.getWindow().getDecorView().findViewById(R.id.btn_agree).performClick();
        Intent next = nextStarted(splash);
        MainActivity main = launch(MainActivity.class, next);
        // The section titles show at once; wait for the answers: refresh header gone, grid filled.
        waitFor(() -> !shows(main, "正在刷新") && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.recyclerView)).getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("2-main", main);
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: target/screens/" + name + ".png");
    }
}

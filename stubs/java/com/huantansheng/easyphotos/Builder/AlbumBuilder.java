// Replacement for EasyPhotos (com.huantansheng.easyphotos, not served by the registry): starts the
// system image picker (ACTION_GET_CONTENT) for a result through the activity's result registry
// (the activity must be a ComponentActivity). The picked images, less the filtered types and at
// most the count, are copied to files in the cache directory (a file uri is used as it is) and
// handed to the callback as Photos; no pick calls onCancel.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class AlbumBuilder {

    private static final AtomicInteger sNextKey = new AtomicInteger();
    private final Activity mActivity;
    /**
     * The image engine is stored but never called here. The library's own album uses it to draw
     * the thumbnails in its grid.
     */
    private final ImageEngine mImageEngine;
    private final List<String> mFilterTypes = new ArrayList<>();
    private int mCount = 1;

    public AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        mActivity = activity;
        mImageEngine = imageEngine;
    }

    /** Leaves out images of these types (e.g. "gif"). */
    public AlbumBuilder filter(String... types) {
        mFilterTypes.addAll(Arrays.asList(types));
        return this;
    }

    public AlbumBuilder setCount(int count) {
        mCount = count;
        return this;
    }

    public void start(SelectCallback callback) {
        ComponentActivity activity = (ComponentActivity) mActivity;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register(
                "EasyPhotos#" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher.get(0).unregister();
                    deliver(result, callback);
                }));
        launcher.get(0).launch(intent);
    }

    private void deliver(ActivityResult result, SelectCallback callback) {
        Intent data = result.getData();
        List<Uri> uris = new ArrayList<>();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<Photo> photos = new ArrayList<>();
        for (Uri uri : uris) {
            if (photos.size() >= mCount) break;
            Photo photo = toPhoto(uri);
            if (photo != null) photos.add(photo);
        }
        if (photos.isEmpty()) {
            callback.onCancel();
        } else {
            // The second argument is always false in this stub. In the library it tells whether
            // the user chose to send the original images.
            callback.onResult(photos, false);
        }
    }

    /** Returns null for a filtered type or an unreadable image. */
    private Photo toPhoto(Uri uri) {
        ContentResolver resolver = mActivity.getContentResolver();
        String name = displayName(resolver, uri);
        String type = resolver.getType(uri);
        for (String filter : mFilterTypes) {
            String ext = filter.toLowerCase(Locale.ROOT);
            if ((type != null && type.toLowerCase(Locale.ROOT).endsWith("/" + ext))
                    || name.toLowerCase(Locale.ROOT).endsWith("." + ext)) {
                return null;
            }
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new Photo(name, uri, uri.getPath(), type);
        }
        File dir = new File(mActivity.getCacheDir(), "easyphotos");
        File file = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) return null;
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.w("EasyPhotos", "cannot read " + uri, e);
            return null;
        }
        return new Photo(name, uri, file.getAbsolutePath(), type);
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0);
            } catch (RuntimeException ignored) {
                // No name from this provider: the last path segment stands in.
            }
        }
        String segment = uri.getLastPathSegment();
        return segment != null ? segment : "image";
    }
}

package com.calvafen.app.utils;

import android.app.Activity;

import com.calvafen.app.application.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownLoadUtil {
    public interface DownLoadListener {
        void success(File file);
        void fail();
    }

    /**
     * Saves url into the app-specific external files dir under name, overwriting any file already
     * there. An error status or a failed copy counts as a failure. OkHttp calls back on a worker
     * thread, so both outcomes are posted to the activity's UI thread.
     */
    public static void downFile(Activity activity, String url, String name, DownLoadListener listener){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(()->{
                    if(listener != null)listener.fail();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                String dirName = App.mContext.getExternalFilesDir(null).getAbsolutePath();

                LogUitl.e("dirName   > "+dirName);
                File file = new File(dirName);
                if (!file.exists()) {
                    file.mkdir();
                }
                InputStream is = null;
                // Copies the body in 2048-byte chunks until read returns -1.
                byte[] buf = new byte[2048];
                FileOutputStream fos = null;
                if (response != null) {
                    File saveFile = new File(dirName + "/" + name);
                    try {
                        is = response.body().byteStream();
                        fos = new FileOutputStream(saveFile);
                        while (true) {
                            int read = is.read(buf);
                            if (-1 == read) break;
                            fos.write(buf, 0, read);
                        }
                        fos.flush();

                        fos.close();
                        is.close();
                    } catch (IOException e) {
                        // A broken copy leaves no partial file and is reported as a failure.
                        if (fos != null) fos.close();
                        saveFile.delete();
                        onFailure(call, e);
                        return;
                    }
                }
                // The listener gets a new File object pointing at the same path that was just
                // written.
                activity.runOnUiThread(()->{
                    if(listener != null)listener.success(new File(dirName + "/" + name));
                });
            }
        });
    }
}

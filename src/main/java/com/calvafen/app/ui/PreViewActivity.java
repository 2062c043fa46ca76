/*
 * Shows one image under a title bar, loading it with Glide either from a full URL or from an
 * upload code turned into a URL. The two start overloads pass the image and an optional title as
 * intent extras, and onCreate reads them back.
 */
package com.calvafen.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.databinding.ActivityPreViewBinding;

public class PreViewActivity extends BaseActivity {

    private ActivityPreViewBinding mBinding;

    public static void start(Context context, String img) {
        // An empty title means onCreate keeps its default preview title.
        start(context, img, "");
    }

    public static void start(Context context, String img, String title) {
        Intent intent = new Intent(context, PreViewActivity.class);
        intent.putExtra("img", img);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pre_view);
        mBinding.titleBar.setTitle("预览图像");
        String title = getIntent().getStringExtra("title");
        // A null or empty title extra leaves the default title in place.
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleBar.setTitle(title);
        }
        String img = getIntent().getStringExtra("img");
        // With no image nothing is loaded and the photo view stays blank.
        if (TextUtils.isEmpty(img)) return;
        String url = img;
        // Both http and https addresses match this prefix and are loaded unchanged.
        if (!img.startsWith("http")) {
            // a bare upload code is resolved through the upload service
            url = "https://api.store.example/m/api/Upload/Show?code=" + img;
        }
        Glide.with(this)
                .load(url)
                .into(mBinding.photoView);
    }
}

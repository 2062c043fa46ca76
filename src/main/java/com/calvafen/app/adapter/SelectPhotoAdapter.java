/*
 * Shows a grid of photo codes, each loaded as an image from the upload server, optionally followed
 * by one add tile. The add tile exists only once a NewPhotoList callback is set, since only then
 * does getItemCount add the extra slot. Tapping the add tile first calls ContractReturnedCheck
 * with the stored ID. Only on a successful response does it open the EasyPhotos album for one
 * photo and hand the chosen path to the callback; the adapter does not add the photo to its own
 * list. Deleting removes the entry from mData and calls the callback's delete. setDelete turns on
 * the delete badge for photo tiles.
 */
package com.calvafen.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ItemSelectPhotoBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.ui.PreViewActivity;
import com.calvafen.app.utils.GlideUtil;
import com.calvafen.app.utils.ToastUtil;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class SelectPhotoAdapter extends RecyclerView.Adapter<SelectPhotoAdapter.ViewHolder> {

    /**
     * Holds photo codes, not full addresses; bindViewHolder builds the image address from each
     * code.
     */
    private List<String> mData = new ArrayList<>();

    Activity mActivity;
    /**
     * Id sent with the check request that must succeed before the album opens.
     */
    private String ID;


    public SelectPhotoAdapter(Activity mActivity, String id) {
        this.mActivity = mActivity;
        this.ID = id;
    }

    /**
     * Replaces the list rather than appending to it.
     */
    public void addall(List<String> infos) {
        mData.clear();
        mData.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Appends one code after the existing photos, placing it before the add tile.
     */
    public void addPhoto(String photo) {
        mData.add(photo);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        // one extra slot for the "add" button when photos can be added
        if (newPhotoList == null) {
            return mData.size();
        } else {
            return mData.size() + 1;
        }

    }

    /**
     * Returns the live list, so any change a caller makes to it shows after the next redraw.
     */
    public List<String> getData() {
        return mData;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemSelectPhotoBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSelectPhotoBinding.bind(itemView);
        }

        void bindViewHolder(int i) {

            // Holders are recycled, so the badge is reset first. Without this, a holder last used
            // as a photo tile could keep its badge when bound as the add tile, or the reverse.
            binding.delImg.setVisibility(View.GONE);
            if (deleteEnable) {
                binding.delImg.setVisibility(View.VISIBLE);
            }

            // Positions below mData.size() are photos and position mData.size() is the add tile.
            // For example, with 3 codes, positions 0 to 2 show photos and position 3 is the add
            // tile.
            if (mData.size() != 0 && i < mData.size()) {
                String url = "https://api.shop.example/m/api/Upload/Show?code=" + mData.get(i);
                GlideUtil.GlideWithPlaceHolder1(itemView.getContext(), url)
                        .into(binding.addImg);
                binding.addImg.setOnClickListener(v -> {
                    PreViewActivity.start(itemView.getContext(), mData.get(i));
                });

                // i is the position captured at bind time. The list is redrawn after each delete,
                // so every row is rebound with its new position.
                binding.delImg.setOnClickListener(v -> {
                    mData.remove(i);
                    // delete receives null, so the callback learns that a photo was removed but
                    // not which one. The default delete does nothing.
                    newPhotoList.delete(null);
                    notifyDataSetChanged();
                });


            } else {
                binding.addImg.setImageResource(R.mipmap.ico_add_img);
                binding.addImg.setOnClickListener(v -> {
                    // On a failed request the server's message is shown. A response with Success
                    // false shows a fixed toast instead of opening the album.
                    HttpClient.getApi()
                            .ContractReturnedCheck(new IdBody(ID))
                            .compose(new ThreadTransformer<>())
                            .subscribe(new RxObserver<BaseBean>() {
                                @Override
                                public void onFail(String errType, String errMessage) {
                                    ToastUtil.showCenter(mActivity, errMessage);
                                }

                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    if (baseBean.Success) {
                                        selectPhotos();
                                    } else {
                                        ToastUtils.show("请先下载并回传合同");
                                    }
                                }
                            });
                });
                // The add tile never shows the delete badge, even when deleting is enabled; this
                // overrides the earlier visibility step.
                binding.delImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Off by default. Nothing on this adapter turns it back off once setDelete has been called.
     */
    private boolean deleteEnable = false;

    public void setDelete() {
        this.deleteEnable = true;
    }

    /**
     * Also switches the add tile on: while this is null, getItemCount leaves out the extra slot.
     */
    private NewPhotoList newPhotoList;

    public void setNewPhotoList(NewPhotoList newPhotoList) {
        this.newPhotoList = newPhotoList;
    }

    public interface NewPhotoList {
        void add(String photo);

        /**
         * The empty default means callers need to implement only add.
         */
        default void delete(String photo) {
        }
    }

    /**
     * The ImageEngine loads album images with Glide. getCacheBitmap returns null, so the album is
     * given no cached bitmap.
     */
    final void selectPhotos() {
        EasyPhotos.createAlbum(mActivity, false, false, new ImageEngine() {
            @Override
            public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                Glide.with(context).load(uri).into(imageView);
            }

            @Override
            public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                Glide.with(context).load(uri).into(imageView);
            }

            @Override
            public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                Glide.with(context).load(uri).into(imageView);
            }

            @Nullable
            @Override
            public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int i, int i1) throws Exception {
                return null;
            }
        }).filter("gif")
                .setCount(1)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean b) {
                        // setCount(1) allows a single pick, so only the first result is read.
                        String path = photos.get(0).path;
                        Log.i("photos->", "path->" + path);

                        // Without a callback, the chosen path is only logged and then dropped.
                        if (newPhotoList != null) {
                            newPhotoList.add(path);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

}

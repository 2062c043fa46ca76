/*
 * Renders one card per contract with its number, date, status, an editable remark and a grid of
 * attached image codes, and wires the card's buttons to server calls. setData must run before any
 * bind because it supplies the activity used for toasts, loading dialogs and the photo grid, and
 * the fragment whose onRefresh reloads the list after a server change; addData only appends rows.
 * The contractStatus value picks which buttons and photo actions a card gets. Uploads go through
 * uploadImg, which stores the new image code in contractImg and then posts the whole contract
 * back.
 */
package com.calvafen.app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ItemContractBinding;
import com.calvafen.app.fragment.ContractFragment;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.CustomBody;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.response.ContractResponse;
import com.calvafen.app.net.response.UploadImgBean;
import com.calvafen.app.ui.ContractManagerActivity;
import com.calvafen.app.ui.OrderDetailsActivity;
import com.calvafen.app.utils.FileDownLoadUtil;
import com.calvafen.app.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ViewHolder> {
    /**
     * Supplied through setData; its onRefresh is called after a successful image removal or
     * contract resubmission.
     */
    private ContractFragment contractFragment;
    private List<ContractResponse.DataBean> mData = new ArrayList<>();
    private ContractManagerActivity activity;

    public void setData(List<ContractResponse.DataBean> mData, ContractManagerActivity activity, ContractFragment contractFragment) {
        this.mData.clear();
        this.mData.addAll(mData);
        this.contractFragment = contractFragment;
        this.activity = activity;
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and notifies only that range, e.g. 10 existing rows plus 5
     * new ones inserts positions 10 to 14. It does not set the activity or fragment, so setData
     * must have run first.
     */
    public void addData(List<ContractResponse.DataBean> mData) {
        int size = this.mData.size();
        this.mData.addAll(mData);
        notifyItemRangeInserted(size, this.mData.size() - size);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindViewHolder(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemContractBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemContractBinding.bind(itemView);
        }

        void bindViewHolder(ContractResponse.DataBean cd) {
            // A reused card may show another status's buttons: the status branches show their own.
            binding.huichuan.setVisibility(View.GONE);
            binding.down.setVisibility(View.GONE);
            // A new grid manager and SelectPhotoAdapter are created on every bind, so a reused
            // card never carries another contract's photos or photo callbacks.
            binding.imageRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
            binding.imageRecyclerView.setAdapter(new SelectPhotoAdapter(activity, cd.orderId));
            SelectPhotoAdapter spa = (SelectPhotoAdapter) binding.imageRecyclerView.getAdapter();
            // contractImg is a comma-separated list of image codes; one leading comma is removed
            // before splitting, e.g. ",a,b" becomes "a,b" and then the list a, b. The stripped
            // value is written back into the contract object.
            if (!TextUtils.isEmpty(cd.contractImg)) {
                if (cd.contractImg.startsWith(",")) {
                    cd.contractImg = cd.contractImg.replaceFirst(",", "");
                }
                List<String> list = Arrays.asList(cd.contractImg.split(","));
                spa.addall(list);
            }
            binding.contractIdTv.setText("合同编号:" + cd.contractNo);
            binding.contractTime.setText("创建时间:" + cd.createTime);
            binding.statusTv.setText(cd.contractStatusName);
            binding.note.setText(cd.userRemark);
            // Leaving the remark field sends its text with the contract id, and the reply message
            // is shown as a toast either way. Status 30 removes this listener further down.
            binding.note.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        HttpClient.getApi().SetRemark(new CustomBody(String.valueOf(cd.id), binding.note.getText().toString())).compose(new ThreadTransformer<>()).subscribe(new RxObserver<BaseBean>() {
                            @Override
                            public void onFail(String code, String msg) {
                                ToastUtil.showCenter(activity, msg);
                            }

                            @Override
                            public void onSuccess(BaseBean obj) {
                                ToastUtil.showCenter(activity, obj.Msg);
                            }
                        });
                    }
                }
            });
            binding.down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.showLoading();
                    // The file is requested by order id and saved under a name built from the
                    // order id with a .pdf suffix; the loading dialog shown just before is hidden
                    // in both callbacks.
                    FileDownLoadUtil.downFile(activity, HttpClient.URL + "/m/api/Contract/DownContract?orderId=" + cd.orderId, "销售合同" + cd.orderId + ".pdf", new FileDownLoadUtil.DownLoadListener() {
                        @Override
                        public void success(File path) {
                            activity.hideLoading();
                            ToastUtil.showCenter(activity, "下载成功");
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri;
                                // From Android 7.0 file URIs may not be handed to other apps, so
                                // the file is shared through the app's FileProvider with a
                                // temporary read grant; older versions use the plain file URI.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    uri = FileProvider.getUriForFile(itemView.getContext(), itemView.getContext().getPackageName() + ".provider", path);
                                } else {
                                    uri = Uri.fromFile(path);
                                }
                                String type = URLConnection.getFileNameMap().getContentTypeFor(path.getName());
                                if (type != null) {
                                    String extType = type.substring(0, type.indexOf("/"));
                                    intent.setDataAndType(uri, extType + "/*");
                                    itemView.getContext().startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void fail() {
                            activity.hideLoading();
                            ToastUtil.showCenter(activity, "下载失败");
                        }
                    });
                }
            });

            binding.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderDetailsActivity.start(itemView.getContext(), cd.orderId);
                }
            });

            // Only values 10, 20 and 40 register photo callbacks on the grid; 30 registers none
            // and also stops remark saving. The download and refuse buttons are made visible only
            // for 40.
            int status = cd.contractStatus;
            switch (status) {
                case 10:
                    binding.refuse.setVisibility(View.GONE);
                    spa.setNewPhotoList(path -> uploadImg(path, cd));
                    binding.statusTv.setBackgroundResource(R.drawable.shape_circle_hui_bg);
                    break;
                case 20:
                    binding.statusTv.setBackgroundResource(R.drawable.shape_circle_yellow_bg);
                    binding.refuse.setVisibility(View.GONE);
                    spa.setNewPhotoList(path -> uploadImg(path, cd));
                    binding.huichuan.setVisibility(View.VISIBLE);
                    // Asks the server to remove the contract's images by contract id and reloads
                    // the list on success.
                    binding.huichuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HttpClient.getApi().RemoveContractImg(new IdBody(cd.id)).compose(new ThreadTransformer<>()).subscribe(new RxObserver<BaseBean>() {
                                @Override
                                public void onFail(String code, String msg) {
                                    ToastUtil.showCenter(activity, msg);
                                }

                                @Override
                                public void onSuccess(BaseBean obj) {
                                    ToastUtil.showCenter(activity, obj.Msg);
                                    contractFragment.onRefresh();
                                }
                            });
                        }
                    });
                    break;
                case 30:
                    binding.refuse.setVisibility(View.GONE);
                    binding.statusTv.setBackgroundResource(R.drawable.shape_circle_green_bg);
                    binding.note.setOnFocusChangeListener(null);
                    break;
                case 40:
                    binding.huichuan.setVisibility(View.GONE);
                    // Status 40 is the only case that handles deletions: add uploads as in the
                    // other cases, while delete rebuilds contractImg from the photos still in the
                    // grid and posts the contract back.
                    spa.setNewPhotoList(new SelectPhotoAdapter.NewPhotoList() {
                        @Override
                        public void add(String path) {
                            uploadImg(path, cd);
                        }

                        @Override
                        public void delete(String path) {
                            // Every code gets a leading comma, e.g. codes a and b give ",a,b", and
                            // the leading comma is removed again when the card is next bound. An
                            // empty grid gives an empty string.
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < spa.getData().size(); i++) {
                                sb.append(",").append(spa.getData().get(i));
                            }
                            cd.contractImg = sb.toString();
                            HttpClient.getApi().BackContract(cd).compose(new ThreadTransformer<>()).subscribe(new RxObserver<BaseBean>() {
                                @Override
                                public void onFail(String code, String msg) {
                                    ToastUtil.showCenter(activity, msg);
                                }

                                @Override
                                public void onSuccess(BaseBean obj) {
                                    // Success reloads the list so the card is rebuilt from server
                                    // data; otherwise only the server's message is shown.
                                    if (obj.Success) {
                                        contractFragment.onRefresh();
                                    } else {
                                        ToastUtil.showCenter(activity, obj.Msg);
                                    }

                                }
                            });
                        }
                    });
                    // setDelete is called only for this status within this adapter.
                    spa.setDelete();
                    binding.statusTv.setBackgroundResource(R.drawable.shape_red_poing_bg);
                    binding.down.setVisibility(View.VISIBLE);
                    binding.refuse.setVisibility(View.VISIBLE);
                    binding.refuse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Appending an empty string makes a null reason show as the text null
                            // instead of failing.
                            MessageDialog.show("拒绝原因", cd.reason + "", "确定");
                        }
                    });
                    break;
            }
        }

        /**
         * Uploads the picked file as the multipart field fileInput, then appends the returned code
         * to contractImg, or uses it alone when that is empty (e.g. "a" plus code c gives "a,c"),
         * and posts the contract back. The list reloads only if that second call succeeds, and the
         * loading dialog covers only the upload.
         */
        private void uploadImg(String path, ContractResponse.DataBean cd) {
            activity.showLoading();
            File file = new File(path);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("fileInput", file.getName(), requestFile);
            HttpClient.getApi().uploadImage(body).compose(new ThreadTransformer<>()).subscribe(new RxObserver<UploadImgBean>() {
                @Override
                public void onFail(String code, String msg) {
                    activity.hideLoading();
                    ToastUtil.showCenter(activity, msg);
                }

                @Override
                public void onSuccess(UploadImgBean obj) {
                    activity.hideLoading();
                    ToastUtil.showCenter(activity, "上传成功");
                    if (!TextUtils.isEmpty(cd.contractImg)) {
                        cd.contractImg = cd.contractImg + "," + obj.Data.Code;
                    } else {
                        cd.contractImg = obj.Data.Code;
                    }
                    HttpClient.getApi().BackContract(cd).compose(new ThreadTransformer<>()).subscribe(new RxObserver<BaseBean>() {
                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtil.showCenter(activity, msg);
                        }

                        @Override
                        public void onSuccess(BaseBean obj) {
                            if (obj.Success) {
                                contractFragment.onRefresh();
                            } else {
                                ToastUtil.showCenter(activity, obj.Msg);
                            }
                        }
                    });
                }
            });
        }
    }
}

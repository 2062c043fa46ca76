/*
 * Shows a paged list of shipping addresses with their review state and lets the user edit, copy or
 * delete an address, or make it the default. The adapter keeps both the row list and the whole
 * DataDTO from setData, and that DataDTO's isShowDel flag turns on the delete control for rows.
 * Edit and copy open AddAddressActivity with a converted bean. Delete goes through a TipDialog1
 * confirmation and the deleteAddress call, and set-default calls UpdateDefault. After either
 * server call succeeds, the owner is notified through OnItemClickListener.onDelete(null).
 */
package com.calvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.app.R;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.NewItemAddressListBinding;
import com.calvafen.app.dialog.TipDialog1;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.response.AddressListBean;
import com.calvafen.app.net.response.ManagerAddressListBean;
import com.calvafen.app.ui.AddAddressActivity;
import com.calvafen.app.utils.ContentUtil;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;
import java.util.List;

public class ManagerAddressListAdapter extends RecyclerView.Adapter<ManagerAddressListAdapter.AddressListHolder> {
    /**
     * These are the rows shown. setData fills them from data.pageResult.data and addData extends
     * them.
     */
    private List<ManagerAddressListBean.DataDTO.PageResultDTO.DataDTO2> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Holds the last DataDTO passed to setData. bindViewHolder reads isShowDel from it, so setData
     * must run before any row is bound.
     */
    private ManagerAddressListBean.DataDTO data;

    public ManagerAddressListAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Takes the page wrapper rather than a row list. If addressData or its pageResult is null, the
     * call throws after mData has already been cleared.
     */
    public void setData(ManagerAddressListBean.DataDTO addressData) {
        mData.clear();
        data = addressData;
        mData.addAll(addressData.pageResult.data);
        notifyDataSetChanged();
    }

    /**
     * Appends and rebinds every row; the data wrapper is left unchanged.
     */
    public void addData(List<ManagerAddressListBean.DataDTO.PageResultDTO.DataDTO2> dataBeanList) {
        mData.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressListHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_item_address_list, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull AddressListHolder holder, int position) {
        holder.bindViewHolder(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Callback to the owning screen. In this adapter only onDelete is called, and always with
     * null, after a delete or a set-default succeeds.
     */
    public interface OnItemClickListener {
        void onSelectAddress(ManagerAddressListBean.DataDTO.PageResultDTO.DataDTO2 dataBean);

        void onDelete(ManagerAddressListBean.DataDTO.PageResultDTO.DataDTO2 dataBean);
    }

    class AddressListHolder extends RecyclerView.ViewHolder {
        NewItemAddressListBinding mBinding;

        public AddressListHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = NewItemAddressListBinding.bind(itemView);
            // Starts hidden; bindViewHolder then sets selectRl to GONE, INVISIBLE or VISIBLE for
            // each row.
            mBinding.selectRl.setVisibility(View.INVISIBLE);
        }

        public void bindViewHolder(ManagerAddressListBean.DataDTO.PageResultDTO.DataDTO2 dataBean) {
            // This only ever turns the delete control on. Status 1 hides it again when the list
            // has a single row.
            if (data.isShowDel) {
                mBinding.isShowDel.setVisibility(View.VISIBLE);
            }


            // Default rows show the default badge and the selected mark. Other rows hide both, and
            // status 1 below may then show the unselected mark that sets a new default.
            if (dataBean.IsDefault) {
                mBinding.defaultTv.setVisibility(View.VISIBLE);
                mBinding.selectView.setVisibility(View.VISIBLE);
                mBinding.noSelectView.setVisibility(View.GONE);
                mBinding.selectRl.setVisibility(View.GONE);
            } else {
                mBinding.defaultTv.setVisibility(View.GONE);
                mBinding.selectView.setVisibility(View.GONE);
                mBinding.selectRl.setVisibility(View.INVISIBLE);
            }

            // status picks the row's state. 1 clears the status text and shows the manage and copy
            // controls, 2 shows the refusal label and reason button, and 0 shows the pending label
            // greyed out. Any other value skips the switch and keeps the view state left from the
            // previous binding.
            switch (dataBean.status) {
                case 1:
                    mBinding.againPayTv.setVisibility(View.GONE);
                    mBinding.manage.setVisibility(View.VISIBLE);
                    mBinding.status.setText("");
                    mBinding.cancelTv.setVisibility(View.VISIBLE);
                    if (!dataBean.IsDefault) {
                        mBinding.selectRl.setVisibility(View.VISIBLE);
                        mBinding.noSelectView.setVisibility(View.VISIBLE);
                    }
                    mBinding.detailsAddressTv.setTextColor(Color.parseColor("#ff333333"));
                    mBinding.nameTv.setTextColor(Color.parseColor("#ff333333"));


                    // With a single address left, the delete control is hidden, so that address
                    // cannot be removed from this row.
                    if (getItemCount() == 1) {
                        mBinding.isShowDel.setVisibility(View.GONE);
                    }


                    break;
                case 2:
                    mBinding.status.setText("未通过");
                    mBinding.manage.setVisibility(View.VISIBLE);
                    mBinding.againPayTv.setVisibility(View.VISIBLE);
                    mBinding.selectRl.setVisibility(View.GONE);
                    mBinding.cancelTv.setVisibility(View.GONE);
                    // Tapping opens a dialog_tip3 CustomDialog that shows refuseReason as its
                    // title text and has a single button that closes it.
                    mBinding.againPayTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_tip3) {
                                @Override
                                public void onBind(CustomDialog dialog, View v) {
                                    TextView tv_cancel = v.findViewById(R.id.cancelTv);
                                    TextView tv_ok = v.findViewById(R.id.okTv);
                                    TextView tv_text = v.findViewById(R.id.tipTitleTv);
                                    tv_text.setText("" + dataBean.refuseReason);
                                    tv_cancel.setText("确认");
                                    // okTv is hidden, so its listener below cannot be reached by a
                                    // tap; the relabelled cancelTv closes the dialog.
                                    tv_ok.setVisibility(View.GONE);

                                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    tv_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }).setMaskColor(Color.parseColor("#4D000000"));
                        }
                    });
                    break;
                case 0:
                    mBinding.againPayTv.setVisibility(View.GONE);
                    mBinding.status.setText("待审核");
                    mBinding.manage.setVisibility(View.GONE);
                    // Pending rows are greyed and lose the manage controls. Their text colours go
                    // back to #333333 only when a status 1 row is later bound in the same holder.
                    mBinding.detailsAddressTv.setTextColor(Color.GRAY);
                    mBinding.nameTv.setTextColor(Color.GRAY);

                    break;
            }

            mBinding.nameTv.setText(dataBean.ReceiverName);
            mBinding.mobileTv.setText(ContentUtil.actionMobile(dataBean.ReceiverPhone));
            mBinding.mobileTv.setText(dataBean.ReceiverPhone);
            // The province, city and area ids are joined directly with the street, with no
            // separator.
            mBinding.detailsAddressTv.setText(dataBean.ProvinceId + dataBean.CityId + dataBean.AreaId + dataBean.Street);
            // Edit and cancel both copy the row into an AddressListBean.DataBean, mapping id to Id
            // and zipCode to PostCode. Edit also keeps IsDefault; copy makes a new address.
            mBinding.editRl.setOnClickListener(v -> {
                AddressListBean.DataBean bean = new AddressListBean.DataBean();
                bean.Id = dataBean.id;
                bean.ReceiverName = dataBean.ReceiverName;
                bean.ReceiverPhone = dataBean.ReceiverPhone;
                bean.Street = dataBean.Street;
                bean.ProvinceId = dataBean.ProvinceId;
                bean.CityId = dataBean.CityId;
                bean.AreaId = dataBean.AreaId;
                bean.PostCode = dataBean.zipCode;
                bean.IsDefault = dataBean.IsDefault;
                AddAddressActivity.start(itemView.getContext(), bean, true);
            });
            mBinding.cancelTv.setOnClickListener(v -> {
                AddressListBean.DataBean bean = new AddressListBean.DataBean();
                bean.Id = dataBean.id;
                bean.ReceiverName = dataBean.ReceiverName;
                bean.ReceiverPhone = dataBean.ReceiverPhone;
                bean.Street = dataBean.Street;
                bean.ProvinceId = dataBean.ProvinceId;
                bean.CityId = dataBean.CityId;
                bean.AreaId = dataBean.AreaId;
                bean.PostCode = dataBean.zipCode;
                AddAddressActivity.start(itemView.getContext(), bean, false);
            });

            mBinding.isShowDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove checks the row and shows the confirmation; nothing is deleted until
                    // ok is pressed.
                    remove(itemView.getContext(), dataBean);
                }
            });

            mBinding.noSelectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Makes this row the default on the server without changing the list locally.
                    // On success it shows the server's Msg and then calls onDelete(null).
                    HttpClient.getApi().UpdateDefault(new IdBody(dataBean.id))
                            .compose(new ThreadTransformer<>())
                            .subscribe(new RxObserver<BaseBean>() {
                                @Override
                                public void onFail(String code, String msg) {
                                    ToastUtils.show(msg);
                                }

                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    ToastUtils.show(baseBean.Msg);
                                    onItemClickListener.onDelete(null);
                                }
                            });
                }
            });
        }


    }

    /**
     * Set by remove and cleared by the dialog's cancel, ok and back handlers.
     */
    private TipDialog1 mTipDialog;

    /**
     * Rows without an id are ignored. The dialog's listener captures delete_data, so ok, cancel and
     * leaving it with back clear mTipDialog and the next delete builds a dialog for its own row.
     */
    private void remove(Context context, ManagerAddressListBean.DataDTO.PageResultDTO.DataDTO2 delete_data) {
        if (delete_data == null || TextUtils.isEmpty(delete_data.id)) {
            return;
        }
        // A dialog that is still set is reused as it stands, together with the row it captured
        // when it was built.
        if (mTipDialog == null) {
            mTipDialog = new TipDialog1(context);

            mTipDialog.getWindow().setWindowAnimations(R.style.DialogOutAndInStyle);
            mTipDialog.setOnCancelListener(dialog -> mTipDialog = null);
            mTipDialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
                @Override
                public void cancel() {
                    mTipDialog = null;
                }

                @Override
                public void ok() {
                    // Cleared before the request, so a later delete builds a dialog for its own
                    // row even while this request is still running.
                    mTipDialog = null;
                    HttpClient.getApi().deleteAddress(new IdBody(delete_data.id))
                            .compose(new ThreadTransformer<>())
                            .subscribe(new RxObserver<BaseBean>() {
                                @Override
                                public void onFail(String code, String msg) {
                                    ToastUtils.show(msg);
                                }

                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    ToastUtils.show("删除成功");
                                    onItemClickListener.onDelete(null);
                                }
                            });

                }
            });

        }
        // Prevents a second show while the same dialog is already on screen.
        if (!mTipDialog.isShowing()) {
            mTipDialog.show();
        }
    }
}

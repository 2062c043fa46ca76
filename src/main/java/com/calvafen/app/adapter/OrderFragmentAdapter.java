/*
 * Shows a list of orders in a RecyclerView, one row per order bean, each with a nested product
 * list and action buttons chosen by the order's Status. The host fills the list with setData,
 * which also stores the activity the popup needs, or appends rows with addData. Each bind first
 * resets the row's buttons. A switch on the status text then shows the buttons for that status and
 * sends their taps to the OnActionListener along with the bound order. For the "101" and "3"
 * statuses a more button opens a popup whose two entries call toContractManager and applyList.
 */
package com.calvafen.app.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhouwei.library.CustomPopWindow;
import com.calvafen.app.R;
import com.calvafen.app.databinding.ItemOrderListBinding;
import com.calvafen.app.net.response.OrderInfoBean;
import com.calvafen.app.ui.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentAdapter extends RecyclerView.Adapter<OrderFragmentAdapter.MyHolder> {
    /**
     * The rows in display order, owned by the adapter: setData and addData copy the caller's
     * elements into this list instead of keeping the caller's list.
     */
    private List<OrderInfoBean.DataBean> mData = new ArrayList<>();
    /**
     * Context for inflating and sizing the popup in setMoreAction. It is null until setData runs,
     * so setData must have been called before any more button is tapped.
     */
    private FragmentActivity fragmentActivity;
    /**
     * Receives every button callback. Every click handler checks it for null, so an adapter with
     * no listener simply ignores taps.
     */
    OnActionListener listener;

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the list, copies the new orders in and redraws every row. The list argument must not
     * be null, because addAll reads it.
     */
    public void setData(List<OrderInfoBean.DataBean> data, FragmentActivity fragmentActivity) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Appends without touching existing rows by announcing only the new range. For example, with
     * 10 rows and 5 new orders, items 10 to 14 are reported as inserted.
     */
    public void addData(List<OrderInfoBean.DataBean> data) {
        int i = this.mData.size();
        this.mData.addAll(data);
        notifyItemRangeInserted(i, data.size());
    }

    /**
     * Callbacks for the row buttons and popup entries; each receives the order bean of the row
     * that was tapped.
     */
    public interface OnActionListener{
        void pay(OrderInfoBean.DataBean item);
        void Usable(OrderInfoBean.DataBean item);
        void cancel(OrderInfoBean.DataBean item);
        void more(OrderInfoBean.DataBean item);
        void toContractManager(OrderInfoBean.DataBean item);
        void applyList(OrderInfoBean.DataBean item);
        void againBuy(OrderInfoBean.DataBean item);
        void applyInvoice(OrderInfoBean.DataBean item);
        void confirm(OrderInfoBean.DataBean item);
        void applyServer(OrderInfoBean.DataBean item);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.bindViewHolder(mData.get(position));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds one row's views. bindViewHolder rewrites the row for whichever order it is given,
     * since RecyclerView reuses holders across positions.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ItemOrderListBinding binding;
        /** The main button's text colours from the layout, restored on each bind. */
        final ColorStateList payColors;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemOrderListBinding.bind(itemView);
            // Read once when the holder is created, before any bind greys the button, so it keeps
            // the layout's own colours for later restoring.
            payColors = binding.payTv.getTextColors();

        }

        @SuppressLint("SetTextI18n")
        void bindViewHolder(OrderInfoBean.DataBean data) {
            // Any exception while binding is printed and swallowed. The row keeps whatever was set
            // before the failure, and the list keeps working.
            try {
                // SellType 0 gets the first label and every other value gets the second.
                if (data.SellType ==0){
                    binding.typeTv.setText("挂牌");
                }else {
                    binding.typeTv.setText("特卖");

                }
                // paymentWay 0 selects the first suffix and any other value the second; totalText
                // is shown as given.
                binding.priceTv.setText("订单总额  " + data.totalText + (data.paymentWay ==0?"(含税-电汇)":"(含税-承兑)"));

                binding.orderNoTv.setText("订单编号：" + data.Id);
                binding.statusTv.setText(data.showStatusName);
                // A new inner adapter is made on every bind, so the product list never keeps items
                // from the previous order. Tapping any product opens the details screen for this
                // order's Id.
                OrderProductsInfoAdapter orderProductsInfoAdapter = new OrderProductsInfoAdapter();
                binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                binding.productRecyclerView.setAdapter(orderProductsInfoAdapter);
                orderProductsInfoAdapter.setOnClickListener(new OrderProductsInfoAdapter.OnClickListener() {
                    @Override
                    public void onClick() {
                        OrderDetailsActivity.start(MyHolder.this.itemView.getContext(), data.Id);
                    }
                });
                orderProductsInfoAdapter.setData(data.Items);
                // Holders are recycled, so buttons shown for a previous order are hidden first and
                // the main button's style is reset. Each status case then shows only the buttons it
                // needs.
                binding.againPayTv.setVisibility(View.GONE);
                binding.cancelTv.setVisibility(View.GONE);
                binding.payTv.setVisibility(View.GONE);
                binding.shTv.setVisibility(View.GONE);
                binding.more.setVisibility(View.VISIBLE);
                binding.payTv.setTextColor(payColors);
                binding.payTv.setBackgroundResource(R.drawable.shape_order_pay_bg);

                // Status is turned into text so the switch can match string cases. For example,
                // Status 101 becomes "101" and reaches the invoice case.
                String status = String.valueOf(data.Status);
                // The main button is shown by default. The "115" case and the default case hide it
                // again.
                binding.payTv.setVisibility(View.VISIBLE);

                // These placeholder handlers replace the ones from an earlier bind. A button that
                // gets no handler from its case then only logs, instead of acting on the previous
                // order.
                binding.payTv.setOnClickListener(v -> {
                    Log.i("Api", "noAction");
                });
                binding.againPayTv.setOnClickListener(v -> {
                    Log.i("Api", "noAction");
                });
                binding.cancelTv.setOnClickListener(v -> {
                    Log.i("Api", "noAction");
                });
                switch (status) {
                    // "0", "10" and "15" share one layout: a single button that calls cancel, and
                    // no more button.
                    case "0":
                        binding.payTv.setText("取消订单");
                        binding.payTv.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.cancel(data);
                            }
                        });
                        binding.more.setVisibility(View.GONE);
                        break;
                    case "10":
                        binding.payTv.setText("取消订单");
                        binding.payTv.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.cancel(data);
                            }
                        });
                        binding.more.setVisibility(View.GONE);
                        break;
                    case "15":
                        binding.payTv.setText("取消订单");
                        binding.payTv.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.cancel(data);
                            }
                        });
                        binding.more.setVisibility(View.GONE);

                        break;
                    // Three buttons lead to pay, toContractManager and applyList, and the more
                    // button is hidden.
                    case "1":
                        binding.payTv.setText("立即支付");
                        binding.payTv.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.pay(data);
                            }
                        });
                        binding.againPayTv.setVisibility(View.VISIBLE);
                        binding.againPayTv.setText("合同管理");
                        binding.againPayTv.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.toContractManager(data);
                            }
                        });
                        binding.shTv.setVisibility(View.VISIBLE);
                        binding.shTv.setText("付款申请单");
                        binding.shTv.setOnClickListener(v -> {
                            if (listener != null)
                                listener.applyList(data);
                        });
                        binding.more.setVisibility(View.GONE);

                        break;
                    case "2":
                        binding.payTv.setText("催促发货");
                        // When urgeUsable is false, the button keeps the logging placeholder and
                        // is greyed out. The colour and background reset near the top of the bind
                        // undo this for the next order.
                        if (data.urgeUsable) {
                            binding.payTv.setOnClickListener(v -> {
                                if (listener != null) {
                                    listener.Usable(data);
                                }
                            });

                        } else {
                            binding.payTv.setTextColor(itemView.getResources().getColor(R.color.dddddd));
                            binding.payTv.setBackgroundResource(R.drawable.shape_order_pay_andan);
                        }

                        binding.againPayTv.setVisibility(View.VISIBLE);
                        binding.againPayTv.setText("合同管理");
                        binding.againPayTv.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.toContractManager(data);
                            }
                        });
                        binding.shTv.setVisibility(View.VISIBLE);
                        binding.shTv.setText("付款申请单");
                        binding.shTv.setOnClickListener(v -> {
                            if (listener != null)
                                listener.applyList(data);
                        });
                        binding.more.setVisibility(View.GONE);

                        break;
                    case "101":
                        binding.payTv.setText("再次购买");
                        binding.payTv.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.againBuy(data);
                            }
                        });
                        // Invoicing is offered only for InvoiceStatus 0, 2 or 3. For any other
                        // value, shTv stays hidden by the reset above.
                        if (data.InvoiceStatus == 0 || data.InvoiceStatus == 2 || data.InvoiceStatus == 3) {
                            binding.shTv.setBackgroundResource(R.drawable.shape_order_pay_bg);
                            binding.shTv.setText("申请开票");
                            binding.shTv.setVisibility(View.VISIBLE);
                            binding.shTv.setOnClickListener(v -> {
                                if (listener != null) {
                                    listener.applyInvoice(data);
                                }
                            });
                        }
                        // isShow false keeps both popup entries.
                        setMoreAction(binding, data, false);

                        break;
                    // Six statuses share one layout: a single button that calls againBuy, and no
                    // more button.
                    case "89":
                    case "95":
                    case "98":
                    case "99":
                    case "20":
                    case "150":

                        binding.more.setVisibility(View.GONE);

                        binding.payTv.setText("重新购买");
                        binding.payTv.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.againBuy(data);
                            }
                        });
                        break;
                    case "115":
                        // Only shTv, wired to applyList, stays visible. againPayTv gets its text
                        // and handler but stays hidden.
                        binding.payTv.setVisibility(View.GONE);
                        binding.againPayTv.setVisibility(View.GONE);
                        binding.againPayTv.setText("合同管理");
                        binding.againPayTv.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.toContractManager(data);
                            }
                        });
                        binding.shTv.setVisibility(View.VISIBLE);
                        binding.shTv.setText("付款申请单");
                        binding.shTv.setOnClickListener(v -> {
                            if (listener != null)
                                listener.applyList(data);
                        });
                        binding.more.setVisibility(View.GONE);


                        break;
                    case "3"://待收货
                        // shTv leads to applyList and the main button to confirm. isShow true then
                        // hides the popup's second entry, so it offers only toContractManager.
                        binding.shTv.setVisibility(View.VISIBLE);
                        binding.shTv.setText("付款申请单");
                        binding.shTv.setOnClickListener(v -> {
                            if (listener != null)
                                listener.applyList(data);
                        });
                        binding.payTv.setText("确认收货");
                        binding.payTv.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.confirm(data);
                            }
                        });
                        setMoreAction(binding, data, true);

                        break;
                    // Statuses not listed end with no action buttons at all: the reset hid the
                    // other three, and these two lines hide the rest.
                    default:
                        binding.payTv.setVisibility(View.GONE);
                        binding.more.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Sets the more button's click handler. Each tap first calls listener.more, then inflates and
     * shows a new popup. When isShow is true, the okTv entry and the hx view are hidden.
     */
    private void setMoreAction(ItemOrderListBinding binding, OrderInfoBean.DataBean data, boolean isShow) {
        binding.more.setOnClickListener(v -> {
            if (listener != null) {
                listener.more(data);
            }
            View inflate = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_select, null);
            TextView cancelTv = inflate.findViewById(R.id.cancelTv);
            TextView okTv = inflate.findViewById(R.id.okTv);
            // offset correction when the second option is hidden
            int gaodu = 0;
            if (isShow) {
                inflate.findViewById(R.id.hx).setVisibility(View.GONE);
                okTv.setVisibility(View.GONE);
                // gaodu is in raw pixels and is not scaled by density, unlike the 96 and 120 dp
                // values below.
                gaodu = 148;
            }
            // The popup is 120 dp wide and drops above the button, with a y offset of minus
            // (button height + 96 dp - gaodu). With density 2 and a 60 px button, this gives -(60
            // + 192) = -252 px, or -(60 + 192 - 148) = -104 px when isShow is true.
            final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(fragmentActivity)
                    .size((int) (120 * fragmentActivity.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setView(inflate)
                    .create()
                    .showAsDropDown(binding.more, 0, -(binding.more.getHeight() + (int) (96 * fragmentActivity.getResources().getDisplayMetrics().density) - gaodu));
            // Each entry dismisses the popup before forwarding, so the popup is already gone when
            // the listener runs.
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dissmiss();
                    if (listener != null) {
                        listener.toContractManager(data);
                    }
                }
            });
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dissmiss();
                    if (listener != null)
                        listener.applyList(data);
                }
            });
        });

    }
}

/*
 * Runs the payment screen for one order, whose id sits in the static ID that every request and
 * link here reads. onCreate starts two requests at once: the contract, which fills the image strip
 * and the status text, and the order's payment data. When the order reply arrives it starts a
 * once-a-second deadline countdown, wires the buttons and sets up the two balance rows dh and cd.
 * Paying goes through a password check, a confirmation dialog and a numeric pad dialog, then
 * pay(), whose error codes choose the follow-up screen. Adding a contract image uploads it,
 * appends the returned code to the contract's image list and posts that list with BackContract;
 * deleting posts the adapter's remaining list. Each successful BackContract reloads the contract
 * through getContract.
 */
package com.calvafen.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.app.R;
import com.calvafen.app.adapter.SelectPhotoAdapter;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.base.BaseBody;
import com.calvafen.app.databinding.DialogPayOrderBinding;
import com.calvafen.app.dialog.PayFailDialog;
import com.calvafen.app.dialog.PayFailDialog1;
import com.calvafen.app.dialog.TipDialog1;
import com.calvafen.app.event.RefreshEvent;
import com.calvafen.app.net.ContractDetailsBean;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.body.OrderConfirmBody;
import com.calvafen.app.net.body.PayBody;
import com.calvafen.app.net.response.BooleanBean;
import com.calvafen.app.net.response.ContractResponse;
import com.calvafen.app.net.response.OrderInfoBean;
import com.calvafen.app.net.response.OrderPayBean;
import com.calvafen.app.net.response.PayModesBean;
import com.calvafen.app.net.response.SellItemDataBean;
import com.calvafen.app.net.response.UploadImgBean;
import com.calvafen.app.ui.view.PasswordInputTwo;
import com.calvafen.app.ui.view.SpaceDecoration;
import com.calvafen.app.utils.DateUtil;
import com.calvafen.app.utils.DisplayUtil;
import com.calvafen.app.utils.FileDownLoadUtil;
import com.calvafen.app.utils.ToastUtil;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseActivity {

    private DialogPayOrderBinding mBinding;
    /**
     * Set by start() just before the activity is launched, since the Intent carries no extras; a
     * later start() call overwrites it for any instance still reading it.
     */
    public static String ID;
    /**
     * Null until the order reply arrives; the pay button listener and the password dialog read it,
     * and both are only wired after that reply, so they see a non-null value.
     */
    private OrderPayBean mBaseBean;
    private SelectPhotoAdapter selectPhotoAdapter;

    /**
     * Null until the first contract reply; the order reply checks for null because the two
     * requests may finish in either order.
     */
    private ContractDetailsBean mContractDetailsBean;
    /**
     * Time left before the payment deadline, counted down by one on each one-second tick of the
     * handler.
     */
    private long mExpiredTimestamp = 0;
    /**
     * Selection flags for the dh and cd rows; showPasswordDialog maps them to the payment type
     * sent to the server.
     */
    private boolean dhSelect;
    private boolean cdSelect;
    /**
     * Kept in a field so pay() callbacks can dismiss the pad; each showPasswordDialog call
     * replaces it with a new dialog.
     */
    private Dialog passwordDialog;

    /**
     * Each message shows the current value, then decrements it and schedules the next tick 1000 ms
     * later until the value reaches zero. With 3 left it shows 3, then 2, then 1; the decrement
     * after 1 hits 0 and the text is replaced at once by the timeout text, and no further tick is
     * queued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mBinding.timeTv.setText("支付剩余时间：" + DateUtil.timeConversion(mExpiredTimestamp));
            mExpiredTimestamp--;
            if (mExpiredTimestamp <= 0) {
                mBinding.timeTv.setText("已超时");
            } else {
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Stores the id in the static field, then launches the screen; onCreate reads ID rather than
     * the Intent.
     */
    public static void start(Context context, String id) {
        PayActivity.ID = id;
        context.startActivity(new Intent(context, PayActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the countdown stops writing to the views once the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_order);
        // The binding returned here is the view tree used everywhere below through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.dialog_pay_order);
        mBinding.titleBar.setTitle("支付订单");
        mBinding.imageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.imageRecyclerView.addItemDecoration(new SpaceDecoration(10));
        mBinding.imageRecyclerView.setAdapter(new SelectPhotoAdapter(this, ID));
        // Kept as a typed reference so the contract callbacks can fill and watch the image list.
        selectPhotoAdapter = (SelectPhotoAdapter) mBinding.imageRecyclerView.getAdapter();


        mBinding.down.setOnClickListener(v -> {
            showLoading();
            // The contract is fetched by order id and saved under a file name built from the same
            // id.
            FileDownLoadUtil.downFile(this, HttpClient.URL + "/m/api/Contract/DownContract?orderId=" + ID, "销售合同" + ID + ".pdf", new FileDownLoadUtil.DownLoadListener() {
                @Override
                public void success(File file) {
                    hideLoading();
                    ToastUtil.showCenter(PayActivity.this, "下载成功");
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(PayActivity.this, getPackageName() + ".provider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        String fileType = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                        if (fileType == null)
                            return;
                        String type = fileType.substring(0, fileType.indexOf("/"));
                        intent.setDataAndType(uri, type + "/*");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail() {
                    hideLoading();
                    ToastUtil.showCenter(PayActivity.this, "下载失败");
                }
            });
        });
        // The contract request and the order request run concurrently. Both may write
        // mBinding.www; the order's general text shows only while the contract has not set one
        // of its own (no contract reply yet, or status 10).
        getContract();

        // On failure only a toast shows; the more, address and pay buttons get their listeners
        // only on success, so they do nothing until a reply arrives.
        HttpClient.getApi().OrderWaitPay(new OrderConfirmBody(ID)).compose(new ThreadTransformer<>()).subscribe(new RxObserver<OrderPayBean>() {
            @Override
            public void onFail(String code, String msg) {
                ToastUtil.showCenter(PayActivity.this, msg);
            }

            @Override
            public void onSuccess(OrderPayBean baseBean) {
                mBinding.moneyTv.setText(baseBean.data.totalStr);
                mBaseBean = baseBean;
                // The current time is formatted in a pattern so both ends of the subtraction go
                // through getStringTimestamp and share one unit; a deadline two minutes ahead
                // yields 120 when that unit is seconds.
                String time = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());

                //剩余支付时间
                mExpiredTimestamp = DateUtil.getStringTimestamp(baseBean.data.payTimeValidity) - DateUtil.getStringTimestamp(time);
                // Shows the first value at once; later ticks schedule themselves.
                handler.sendEmptyMessage(0);

                initListner();
                initPayTypeMoney(baseBean);

                // A contract that was sent back keeps whatever text the contract reply set.
                if (!baseBean.data.isSendBack && (mContractDetailsBean == null || Integer.valueOf(10).equals(mContractDetailsBean.data.contractStatus))) {
                    mBinding.www.setText("合同已生成，您可自主下载和打印，已生成的合同可在合同管理中查看、下载和回传");
                }
            }
        });
    }

    /**
     * Configures the dh and cd rows from the order's payment way and balances; the credit check at
     * the end runs last, so it overrides both branches.
     */
    private void initPayTypeMoney(OrderPayBean baseBean) {

        mBinding.dhSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two toggles are independent; both may be on, which the password step turns
                // into type 50.
                dhSelect = !dhSelect;
                if (dhSelect) {
                    mBinding.dhSelect.setImageResource(R.mipmap.ico_selected);
                } else {
                    mBinding.dhSelect.setImageResource(R.mipmap.icon_un_select);
                }
            }
        });

        mBinding.cdSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cdSelect = !cdSelect;
                if (cdSelect) {
                    mBinding.cdSelect.setImageResource(R.mipmap.ico_selected);
                } else {
                    mBinding.cdSelect.setImageResource(R.mipmap.icon_un_select);
                }
            }
        });

        // Payment way 0 forces dh on, locks it and hides the cd row.
        if (baseBean.data.paymentWay == 0) {
            dhSelect = true;
            mBinding.dhSelect.setImageResource(R.mipmap.ico_selected);
            mBinding.dhSelect.setEnabled(false);
            mBinding.cdLl.setVisibility(View.GONE);
            mBinding.dh.setText("电汇可用余额:" + "¥" + baseBean.data.getBalance());
        }

        // Payment way 1 forces cd on and locks it; the dh row stays usable unless the cd balance
        // covers the total.
        if (baseBean.data.paymentWay == 1) {
            cdSelect = true;
            mBinding.cdSelect.setImageResource(R.mipmap.ico_selected);
            mBinding.cdSelect.setEnabled(false);

            // A zero cd balance gets the same texts that the later "less than total" branch writes
            // again for any positive total.
            if (baseBean.data.ticketBalance == 0d) {
                mBinding.cd.setText("承兑可用余额:" + "¥" + baseBean.data.getTicketBalance());
                mBinding.dh.setText("电汇可用余额:" + "¥" + baseBean.data.getBalance());
            }
            // For example a cd balance of 1000 against a total of 800 hides the dh row, while 500
            // against 800 falls to the next branch and shows both balances so dh can cover the
            // rest.
            if (baseBean.data.ticketBalance >= baseBean.data.total) {
                mBinding.dhLl.setVisibility(View.GONE);
                mBinding.cd.setText("承兑可用余额:" + "¥" + baseBean.data.getTicketBalance());
            }
            if (baseBean.data.ticketBalance < baseBean.data.total) {
                mBinding.cd.setText("承兑可用余额:" + "¥" + baseBean.data.getTicketBalance());
                mBinding.dh.setText("电汇可用余额:" + "¥" + baseBean.data.getBalance());
            }
        }

        // Credit payment replaces the cd text and hides dh; the flags are left as set above, and
        // showPasswordDialog sends type 1 for this case whatever they hold.
        if (baseBean.data.payMode == 1 || baseBean.data.settlementWay == 10) {
            mBinding.cd.setText("信用额度支付");
            mBinding.cdSelect.setEnabled(false);
            mBinding.dhLl.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the order reply, so mBaseBean is set before any of these listeners can run.
     */
    private void initListner() {
        mBinding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailsActivity.start(PayActivity.this, ID);
            }
        });

        mBinding.selectAddressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentApplicationFormActivity.start(PayActivity.this, ID);
            }
        });

        findViewById(R.id.payNowBtn).setOnClickListener(v -> {
            // A contract that was sent back blocks payment before any request is made.
            if (mBaseBean.data.isSendBack) {
                ToastUtils.show("请等待合同通过后再付款");
                return;
            }
            // Asks the server whether a payment password exists: true leads to the confirmation
            // and then the pad, false to a prompt that opens pay management. A failed check shows
            // nothing.
            HttpClient.getApi().hasPayPassword(new BaseBody()).compose(new ThreadTransformer<>()).subscribe(new RxObserver<BooleanBean>() {
                @Override
                public void onSuccess(BooleanBean baseBean) {
                    if (baseBean.Data) {
                        // The mask #4D000000 is black with alpha 0x4D, about 30% opacity.
                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_tip3) {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                TextView cancelTv = v.findViewById(R.id.cancelTv);
                                TextView okTv = v.findViewById(R.id.okTv);
                                TextView tipTitleTv = v.findViewById(R.id.tipTitleTv);
                                tipTitleTv.setText("请再次检查您的支付方式，合同上传情况等信息是否无误，点击确定立即支付？");
                                cancelTv.setText("取消");
                                okTv.setText("确认");

                                cancelTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                okTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The confirmation is dismissed before the pad opens, so
                                        // only one dialog is on screen.
                                        dialog.dismiss();
                                        try {
                                            showPasswordDialog();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }).setMaskColor(Color.parseColor("#4D000000"));
                    } else {
                        PayFailDialog1 dialog = new PayFailDialog1(PayActivity.this);
                        dialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
                            @Override
                            public void ok() {
                                // -3003 is the same code pay() maps to a wrong password, and it is
                                // stored before the next screen is started.
                                PayPwdActivity.CODE = "-3003";
                                PayManagerActivity.start(PayActivity.this);
                            }

                            @Override
                            public void cancel() {

                            }

                        });
                        dialog.show();
                        dialog.titleTv.setVisibility(View.GONE);
                        dialog.errTv.setText("您还未设置支付密码，请前往设置-支付管理，设置支付密码后再进行支付?" + "\r" + "\n");
                        dialog.okTv.setText("设置支付密码");
                        dialog.cancelTv.setText("稍后设置");
                    }
                }

                @Override
                public void onFail(String code, String msg) {
                }
            });
        });

    }

    /**
     * Stores the reply, fills the image strip, registers the add and delete callbacks and sets the
     * status text. It runs again after every successful BackContract, so the callbacks are
     * replaced with ones holding the new reply.
     */
    private void getContract() {
        HttpClient.getApi().GetContract(new IdBody(ID)).compose(new ThreadTransformer<>()).subscribe(new RxObserver<ContractDetailsBean>() {
            @Override
            public void onFail(String code, String msg) {
                ToastUtil.showCenter(PayActivity.this, msg);
            }

            @Override
            public void onSuccess(ContractDetailsBean baseBean) {
                mContractDetailsBean = baseBean;
                if (baseBean.data.contractImg != null) {
                    if (!baseBean.data.contractImg.isEmpty()) {
                        if (baseBean.data.contractImg.contains(",")) {
                            // delete() builds the list with a comma before each entry, so a stored
                            // ",a,b" arrives here; stripping the first comma gives "a,b" and the
                            // split gives ["a","b"]. The strip rewrites baseBean in place, so
                            // uploadImg later appends to the cleaned string. String.split also
                            // drops trailing empty entries, so "a,b," gives two items.
                            if (baseBean.data.contractImg.startsWith(",")) {
                                baseBean.data.contractImg = baseBean.data.contractImg.replaceFirst(",", "");
                            }
                            selectPhotoAdapter.addall(Arrays.asList(baseBean.data.contractImg.split(",").clone()));
                        } else {
                            // A single code with no comma is added as one photo.
                            selectPhotoAdapter.addPhoto(baseBean.data.contractImg);
                        }
                    }
                }
                selectPhotoAdapter.setDelete();
                selectPhotoAdapter.setNewPhotoList(new SelectPhotoAdapter.NewPhotoList() {
                    @Override
                    public void add(String path) {
                        // Passes the reply captured by this getContract call; uploadImg appends
                        // the new code to its image list.
                        uploadImg(path, baseBean);
                    }

                    @Override
                    public void delete(String path) {
                        // Rebuilds the list from what the adapter holds when delete is called,
                        // with a comma before each entry: ["a","b"] becomes ",a,b" and an empty
                        // adapter gives "". The next getContract strips the leading comma.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int c = 0; c < selectPhotoAdapter.getData().size(); c++) {
                            stringBuilder.append(",");
                            stringBuilder.append(selectPhotoAdapter.getData().get(c));
                        }

                        ContractResponse.DataBean bean = new ContractResponse.DataBean();
                        bean.orderId = ID;
                        bean.contractImg = stringBuilder.toString();
                        HttpClient.getApi().BackContract(bean).compose(new ThreadTransformer<>()).subscribe(new RxObserver<BaseBean>() {
                            @Override
                            public void onFail(String code, String msg) {
                                ToastUtil.showCenter(PayActivity.this, msg);
                            }

                            @Override
                            public void onSuccess(BaseBean beanA) {
                                // Only a reply with Success set reloads the contract; otherwise
                                // the strip keeps its local state.
                                if (beanA.Success) {
                                    getContract();
                                }
                            }
                        });
                    }
                });
                selectPhotoAdapter.notifyDataSetChanged();
                // Status 10 leaves the text unchanged, so the order reply's general text can stay;
                // 20, 30 and 40 each set their own message, and any other value asks for the
                // signed contract to be uploaded.
                switch (mContractDetailsBean.data.contractStatus) {
                    case 10:
                        break;
                    case 20:
                        mBinding.www.setText("当前订单审核中，请等待合同审核通过后再进行支付操作。");
                        break;
                    case 30:
                        mBinding.www.setText("当前订单合同已通过，请您尽快完成支付操作。");
                        break;
                    case 40:
                        // The server's reason is inserted into the HTML as is and shown in red
                        // after the line break.
                        mBinding.www.setText(Html.fromHtml("当前回传的合同未通过，请重新回传。<br /><font color=red>未通过原因为：" + mContractDetailsBean.data.reason + "。</font>"));

                        break;
                    default:
                        mBinding.www.setText("请先下载合同，签署完成后以图片形式进行回传，已生成的合同可在合同管理中查看、下载和回传。");
                        break;
                }
            }
        });
    }

    /**
     * Fetches the user's payment modes, removes the first entry titled "线下支付" by index, marks the
     * first remaining entry selected and hands the result to showPayDialog. An empty list makes
     * get(0) throw; the catch swallows it and the dialog is still called.
     */
    private void getPayModes(OrderInfoBean.DataBean baseBean) {

        showLoading();
        HttpClient.getApi().getUserPayModes(new BaseBody()).compose(new ThreadTransformer<>()).subscribe(new RxObserver<PayModesBean>() {
            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                ToastUtil.showCenter(PayActivity.this, msg);
            }

            @Override
            public void onSuccess(PayModesBean payModesBean) {
                hideLoading();
                try {
                    int index = -1;
                    for (int i = 0; i < payModesBean.Data.PayModes.size(); i++) {
                        if ("线下支付".equals(payModesBean.Data.PayModes.get(i).Title)) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        payModesBean.Data.PayModes.remove(index);
                    }

                    payModesBean.Data.PayModes.get(0).isSelect = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showPayDialog(baseBean, payModesBean);
            }
        });


    }

    /**
     * Returns early when the reply or its Data is null; otherwise reads the mode list.
     */
    private void showPayDialog(OrderInfoBean.DataBean baseBean, PayModesBean payModesBean) {
        if (payModesBean == null) {
            return;
        }
        if (payModesBean.Data == null) {
            return;
        }
        List<PayModesBean.DataBean.PayModesChildBean> payModes = payModesBean.Data.PayModes;

    }

    /**
     * 支付密码弹窗
     */
    final void showPasswordDialog() {
        // Builds a new bottom-anchored dialog on each call and stores it in passwordDialog.
        passwordDialog = new Dialog(this, R.style.MySimpleDialog);
        final View dialogView = View.inflate(this, R.layout.dialog_pay_order_password, null);
        passwordDialog.setContentView(dialogView);
        Window window = passwordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width, 450 dp tall, converted to pixels for this device.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 450));
        passwordDialog.show();
        PasswordInputTwo inputTwo = dialogView.findViewById(R.id.pwdInputView);
        inputTwo.setOnFinishListener(new PasswordInputTwo.OnFinishListener() {
            @Override
            public void setOnPasswordFinished() {
                // Fewer than six characters sends nothing. With no row selected the type is 0, dh
                // alone gives 2, cd alone 4 and both 50; for example dh on and cd off sends 2.
                if (inputTwo.getText().toString().length() >= 6) {
                    String password = inputTwo.getText().toString();
                    int peymantType = 0;
                    if (dhSelect) {
                        peymantType = 2;
                    }
                    if (cdSelect) {
                        peymantType = 4;
                    }
                    if (cdSelect && dhSelect) {
                        peymantType = 50;
                    }
                    // Credit payment overrides any selection with type 1 and repeats the row
                    // changes from initPayTypeMoney.
                    if (mBaseBean.data.payMode == 1 || mBaseBean.data.settlementWay == 10) {
                        mBinding.cd.setText("信用额度支付");
                        mBinding.cdSelect.setEnabled(false);
                        mBinding.dhLl.setVisibility(View.GONE);
                        peymantType = 1;
                    }
                    PayBody body = new PayBody(ID, password, peymantType);
                    // The dialog is passed along so a successful payment can close it.
                    pay(body, passwordDialog);
                }
            }
        });

        passwordDialog.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
            }
        });

        passwordDialog.findViewById(R.id.tv_dop_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens pay management without setting PayPwdActivity.CODE, and the pad stays
                // open.
                PayManagerActivity.start(PayActivity.this);
            }
        });

        // Each digit key appends to the current text; no length limit is applied here, the
        // six-character check lives in the finish listener.
        passwordDialog.findViewById(R.id.numOne).setOnClickListener(v -> {
            inputTwo.setText(inputTwo.getText().toString() + "1");
        });

        passwordDialog.findViewById(R.id.numTwo).setOnClickListener(v -> {
            inputTwo.setText(inputTwo.getText().toString() + "2");
        });

        passwordDialog.findViewById(R.id.numThree).setOnClickListener(v -> {
            inputTwo.setText(inputTwo.getText().toString() + "3");
        });

        passwordDialog.findViewById(R.id.numFour).setOnClickListener(v -> {
            inputTwo.setText(inputTwo.getText().toString() + "4");
        });

        passwordDialog.findViewById(R.id.numFive).setOnClickListener(v -> {
            inputTwo.setText(inputTwo.getText().toString() + "5");
        });

        passwordDialog.findViewById(R.id.numSix).setOnClickListener(v -> {
            inputTwo.setText(inputTwo.getText().toString() + "6");
        });

        passwordDialog.findViewById(R.id.numSeven).setOnClickListener(v -> {
            inputTwo.setText(inputTwo.getText().toString() + "7");
        });

        passwordDialog.findViewById(R.id.numEight).setOnClickListener(v -> {
            inputTwo.setText(inputTwo.getText().toString() + "8");
        });

        passwordDialog.findViewById(R.id.numNine).setOnClickListener(v -> {
            inputTwo.setText(inputTwo.getText().toString() + "9");
        });

        passwordDialog.findViewById(R.id.numCleanAll).setOnClickListener(v -> {
            inputTwo.setText("");
        });

        passwordDialog.findViewById(R.id.numZero).setOnClickListener(v -> {
            inputTwo.setText(inputTwo.getText().toString() + "0");
        });

        // Removes the last character; on empty text neither branch runs.
        passwordDialog.findViewById(R.id.numCleanOne).setOnClickListener(v -> {
            String s = inputTwo.getText().toString();
            if (s.length() > 1) {
                inputTwo.setText(s.substring(0, s.length() - 1));
            }
            if (s.length() == 1) {
                inputTwo.setText("");
            }
        });
    }

    /**
     * On failure a dialog is built whose texts depend on the code: -3002 means no password set,
     * -3003 a wrong password, -3005 offers recharge through the cancel button, and any other code
     * shows the server message with the ok button hidden.
     */
    private void pay(PayBody body, Dialog dialog) {

        showLoading();
        HttpClient.getApi().orderPay(body).compose(new ThreadTransformer<>()).subscribe(new RxObserver<BaseBean>() {
            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                PayFailDialog failDialog = new PayFailDialog(PayActivity.this);
                failDialog.setOnSelectClickListener(new TipDialog1.OnSelectClickListener() {
                    @Override
                    public void ok() {
                        // The pad is closed before navigating so it is not left over the next
                        // screen.
                        if (passwordDialog != null) {
                            passwordDialog.dismiss();
                        }
                        // Both password codes go to pay management with the code stored for that
                        // screen.
                        if ("-3002".equals(code) || "-3003".equals(code)) {
                            PayPwdActivity.CODE = code;
                            PayManagerActivity.start(PayActivity.this);
                        } else {
                            try {
                                SellItemDataBean.DataBean byId = new SellItemDataBean.DataBean();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void cancel() {
                        // Only -3005 acts on cancel; for other codes cancel just closes the fail
                        // dialog.
                        if ("-3005".equals(code)) {
                            if (passwordDialog != null) {
                                passwordDialog.dismiss();
                            }
                            RechargeInfoActivity.start(PayActivity.this);
                        }
                    }


                });
                failDialog.show();

                if ("-3002".equals(code)) {
                    failDialog.errTv.setText("支付密码未设置，请先设置");
                    failDialog.okTv.setText("前往设置");
                } else if ("-3003".equals(code)) {
                    failDialog.errTv.setText("支付密码不正确");
                    failDialog.okTv.setText("重置密码");
                } else if ("-3005".equals(code)) {
                    failDialog.errTv.setText(msg);
                    failDialog.okTv.setText("查看付款申请单");
                    failDialog.cancelTv.setText("前往充值");
                } else {
                    failDialog.errTv.setText(msg);
                    failDialog.okTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                hideLoading();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Posted on the default bus so any subscribers can reload before the success
                // screen opens.
                EventBus.getDefault().post(new RefreshEvent());
                PaymentSuccessfulActivity.start(PayActivity.this);
            }
        });

    }

    /**
     * Uploads the file as multipart field "fileInput" typed image/jpg whatever its real format,
     * then appends the returned code to the contract's image list and posts it with BackContract.
     * For example "a,b" plus code "c" becomes "a,b,c", and an empty list becomes just "c".
     */
    private void uploadImg(String path, ContractDetailsBean baseBean) {
        showLoading();
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("fileInput", file.getName(), requestFile);
        HttpClient.getApi().uploadImage(body).compose(new ThreadTransformer<>()).subscribe(new RxObserver<UploadImgBean>() {
            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                ToastUtil.showCenter(PayActivity.this, msg);
            }

            @Override
            public void onSuccess(UploadImgBean imgBean) {
                hideLoading();
                ToastUtil.showCenter(PayActivity.this, "上传成功");

                ContractResponse.DataBean bean = new ContractResponse.DataBean();
                bean.orderId = ID;
                if (!TextUtils.isEmpty(baseBean.data.contractImg)) {
                    bean.contractImg = baseBean.data.contractImg + "," + imgBean.Data.Code;
                } else {
                    bean.contractImg = imgBean.Data.Code;
                }
                HttpClient.getApi().BackContract(bean).compose(new ThreadTransformer<>()).subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtil.showCenter(PayActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // A successful post reloads the contract so the strip and the stored reply
                        // match the server.
                        if (bean.Success) {
                            //上传成功
                            getContract();
                        }
                    }
                });
            }
        });

    }
}

/*
 * Lets a user view, fill in and submit an enterprise certification record made of a business
 * licence image, an authorization letter image, an optional invoice image and company, tax and
 * bank details. The mode comes from the Serializable "data" extra: with a record the screen is an
 * editable form, and without one it fetches the saved record through getInfo and shows it
 * read-only. Picking an image runs getPermissions, then selectPhotos, then one of two upload
 * methods chosen by flagInvoiceImg and flagBusinessLicense. Each upload stores the returned server
 * code in the shared saveAroRecordBody, which submit fills with the text fields and sends. Edit
 * instances are started for result with request code 1000, and a RESULT_OK reply makes the viewing
 * instance reload the record.
 */
package com.calvafen.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.calvafen.app.R;
import com.calvafen.app.base.BaseActivity;
import com.calvafen.app.base.BaseBean;
import com.calvafen.app.databinding.ActivityEnterpriseCertBinding;
import com.calvafen.app.net.HttpClient;
import com.calvafen.app.net.RxObserver;
import com.calvafen.app.net.ThreadTransformer;
import com.calvafen.app.net.body.SaveAroRecordBody;
import com.calvafen.app.net.response.CertifiCationBean;
import com.calvafen.app.net.response.EnterpriseCertBean;
import com.calvafen.app.net.response.UploadImgBean;
import com.calvafen.app.utils.FileDownLoadUtil;
import com.calvafen.app.utils.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EnterpriseCertActivity extends BaseActivity {

    private ActivityEnterpriseCertBinding mBinding;
    /**
     * Record handed in through start; null selects view mode and a server fetch, non-null selects
     * edit mode.
     */
    private EnterpriseCertBean.DataBean mData;
    /**
     * Set only in onCreate when mData is non-null; initViews reads it to choose between disabling
     * the fields and showing the delete and submit controls.
     */
    private boolean isModify = false; // 是否进入编辑页面状态，如果不是就是查看页面
    /**
     * Read by the photo callback only when flagInvoiceImg is false: true routes the photo to
     * uploadCertifiCation, false routes it to uploadImg(path, true) for the authorization letter.
     */
    private boolean flagBusinessLicense = true; // 当前是上传营业执照
    /**
     * Request body shared by the whole screen: uploads write ImgCode, File and invoiceImg, the
     * delete buttons reset them to empty, and submit fills in the text fields before sending it.
     */
    private SaveAroRecordBody saveAroRecordBody = new SaveAroRecordBody();
    /**
     * When set, the next picked photo goes to uploadImg(path, false), which stores it as
     * invoiceImg. It is checked before flagBusinessLicense and cleared once that upload has
     * started, or when the licence or letter button is tapped.
     */
    private boolean flagInvoiceImg = false;

    /**
     * Opens this screen for result with request code 1000, which onActivityResult checks. Passing
     * null data opens view mode and passing a record opens edit mode.
     */
    public static void start(Activity context, EnterpriseCertBean.DataBean data) {
        Intent intent = new Intent(context, EnterpriseCertActivity.class);
        intent.putExtra("data", data);
        context.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_enterprise_cert);
        mBinding.titleBar.setTitle("企业认证");
        // Reverses the putExtra in start; a missing or null extra yields null and therefore view
        // mode.
        mData = (EnterpriseCertBean.DataBean) getIntent().getSerializableExtra("data");

        mBinding.backBtn.setOnClickListener(v -> finish());
        mBinding.downloadWordLl.setOnClickListener(v -> downloadWord());
        // Licence button: clears the invoice routing so the picked photo goes to
        // uploadCertifiCation.
        mBinding.addImg.setOnClickListener(v -> {
            flagInvoiceImg = false;
            flagBusinessLicense = true;
            getPermissions();
        });
        // Letter button: clears both flags so the picked photo goes to uploadImg(path, true).
        mBinding.uploadwtsLl.setOnClickListener(v -> {
            flagInvoiceImg = false;
            flagBusinessLicense = false;
            getPermissions();
        });
        // Invoice button sets only flagInvoiceImg. flagBusinessLicense keeps its last value, but
        // the invoice flag is checked first, so that value does not affect routing.
        mBinding.ttt.setOnClickListener(v -> {
            flagInvoiceImg = true;
            getPermissions();
        });
        // Clearing ImgCode makes submit stop at the licence check until a new licence is uploaded;
        // the add button is shown again so another one can be picked.
        mBinding.delPhotoImg.setOnClickListener(v -> {
            saveAroRecordBody.ImgCode = "";
            mBinding.delPhotoImg.setVisibility(View.GONE);
            mBinding.photoImg.setVisibility(View.GONE);
            mBinding.addImg.setVisibility(View.VISIBLE);
            mBinding.previewTipRl.setVisibility(View.GONE);
        });
        // Clears invoiceImg. submit never checks this code, so the record can still be sent
        // without an invoice image.
        mBinding.delImg.setOnClickListener(v -> {
            mBinding.ttImage.setVisibility(View.VISIBLE);
            mBinding.delImg.setVisibility(View.GONE);
            mBinding.ttPhotoImg.setVisibility(View.GONE);
            mBinding.ttPreviewTipRl.setVisibility(View.GONE);
            saveAroRecordBody.invoiceImg = "";
        });
        // Clears File, which submit requires, so a new letter must be uploaded before submitting
        // again.
        mBinding.delWtsImg.setOnClickListener(v -> {
            mBinding.delWtsImg.setVisibility(View.GONE);
            mBinding.photoWtsRl.setVisibility(View.GONE);
            saveAroRecordBody.File = "";
        });
        mBinding.submitBtn.setText("提交认证");
        // initViews replaces this listener when a record is shown, so the button's final action
        // depends on mode and status.
        mBinding.submitBtn.setOnClickListener(v -> {
            submit();
        });

        // Passed data means edit mode. ImgCode, File and invoiceImg are copied so submit() keeps the
        // already uploaded licence, authorization letter and invoice image without uploading them
        // again. Null data means view mode, and the record is fetched from the server.
        if (mData != null) {
            saveAroRecordBody.ImgCode = mData.ImgCode;
            saveAroRecordBody.File = mData.File;
            saveAroRecordBody.invoiceImg = mData.invoiceImg;
            isModify = true;
            initViews(mData);
        } else {
            getInfo();
        }
    }

    /**
     * Checks the uploaded codes and the text fields in screen order and stops with a centered
     * toast at the first missing value. Only after every check passes are the values copied into
     * saveAroRecordBody and sent. Example: with a licence uploaded but an empty legal-person
     * field, the toast asks for the legal person and no request is made.
     */
    private void submit() {
        if (TextUtils.isEmpty(saveAroRecordBody.ImgCode)) {
            ToastUtil.showCenter(this, "请上传营业执照");
            return;
        }
        String gsmc = mBinding.companyNameEt.getText().toString();
        if (TextUtils.isEmpty(gsmc)) {
            ToastUtil.showCenter(this, "请输入公司名称");
            return;
        }
        String fr = mBinding.legalManEt.getText().toString();
        if (TextUtils.isEmpty(fr)) {
            ToastUtil.showCenter(this, "请输入公司法人");
            return;
        }
        String sh = mBinding.taxNumberEt.getText().toString();
        if (TextUtils.isEmpty(sh)) {
            ToastUtil.showCenter(this, "请输入税务识别号");
            return;
        }
        String zcdz = mBinding.addressEt.getText().toString();
        if (TextUtils.isEmpty(zcdz)) {
            ToastUtil.showCenter(this, "请输入注册地址");
            return;
        }
        String kppsdz = mBinding.contactAddressEt.getText().toString();
        if (TextUtils.isEmpty(kppsdz)) {

        }
        String sj = mBinding.contactMobileEt.getText().toString();
        if (TextUtils.isEmpty(sj)) {
            ToastUtil.showCenter(this, "请输入开票电话");
            return;
        }

        // The letter code is checked after the contact fields, so its toast appears only once
        // those fields are filled.
        if (TextUtils.isEmpty(saveAroRecordBody.File)) {
            ToastUtil.showCenter(this, "请上传委托授权书");
            return;
        }

        String bank = mBinding.invoiceBankEt.getText().toString();
        if (TextUtils.isEmpty(bank)) {
            ToastUtil.showCenter(this, "请输入发票开户行");
            return;
        }
        String bankNo = mBinding.invoiceBankNoEt.getText().toString();
        if (TextUtils.isEmpty(bankNo)) {
            ToastUtil.showCenter(this, "请输入发票开户行账号");
            return;
        }
        String invoiceAddress = mBinding.invoiceAddress.getText().toString();
        if (TextUtils.isEmpty(invoiceAddress)) {
            ToastUtil.showCenter(this, "请输入开票地址");
            return;
        }

        // The loading indicator is hidden in both the failure and the success callback, so each
        // outcome of the request clears it.
        showLoading();
        saveAroRecordBody.Name = gsmc;
        saveAroRecordBody.LegalMan = fr;
        saveAroRecordBody.TaxNumber = sh;
        saveAroRecordBody.Address = zcdz;
        saveAroRecordBody.ContactAddress = kppsdz + "";
        saveAroRecordBody.ContactMobile = sj;
        saveAroRecordBody.bankNo = bankNo;
        saveAroRecordBody.bank = bank;
        saveAroRecordBody.invoiceAddress = invoiceAddress;
        // On success the result is set for the screen that started this one, a fresh view-mode
        // instance is opened to load the saved record, and this instance finishes.
        HttpClient.getApi().saveAroRecord(saveAroRecordBody)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(EnterpriseCertActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        hideLoading();
                        ToastUtil.showCenter(EnterpriseCertActivity.this, "提交成功");
                        setResult(RESULT_OK);
                        EnterpriseCertActivity.start(EnterpriseCertActivity.this, null);
                        finish();
                    }
                });
    }

    /**
     * 申请打开相册权限
     */
    private void getPermissions() {
        // Shows an explanation dialog first. The storage permission is requested only from its
        // confirm button, and cancel just shows a toast.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("企业认证上传图片需要获取手机存储权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                XXPermissions.with(EnterpriseCertActivity.this)
                        .permission("android.permission.READ_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Only one permission is requested here, so all is false only for
                                // a partial grant; in that case the picker does not open.
                                if (!all) {
                                    ToastUtil.showCenter(EnterpriseCertActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                    return;
                                }
                                selectPhotos();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // A permanent denial cannot be asked for again by dialog, so the
                                // app's permission settings page is opened for a manual grant.
                                if (never) {
                                    ToastUtil.showCenter(EnterpriseCertActivity.this, "被永久拒绝授权，请手动授予相册权限以便上传企业认证资料");
                                    XXPermissions.startPermissionActivity(EnterpriseCertActivity.this, permissions);
                                } else {
                                    ToastUtil.showCenter(EnterpriseCertActivity.this, "获取相册权限失败");
                                }
                            }
                        });
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(EnterpriseCertActivity.this, "已取消", Toast.LENGTH_SHORT).show();
            }
        }).show();
    }

    /**
     * Opens the album without a camera, using an image engine that loads thumbnails with Glide. It
     * hides GIFs and allows one photo, then routes the chosen path by the two flags.
     */
    private void selectPhotos() {
        EasyPhotos.createAlbum(this, false, false, new ImageEngine() {
            @Override
            public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                Glide.with(context)
                        .load(uri)
                        .into(imageView);
            }

            @Override
            public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                Glide.with(context)
                        .load(uri)
                        .into(imageView);
            }

            @Override
            public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                Glide.with(context)
                        .load(uri)
                        .into(imageView);
            }

            @Override
            public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int i, int i1) throws Exception {
                return null;
            }
        }).filter("gif")
                .setCount(1)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean selectedOriginal) {
                        // setCount(1) limits the selection to one photo, so only the first entry
                        // is read.
                        String path = photos.get(0).path;
                        Log.i("photos->", "path->" + path);
                        // Invoice comes first, then licence versus letter. Example: after tapping
                        // the letter button both flags are false, so uploadImg(path, true) runs.
                        if (flagInvoiceImg) {
                            uploadImg(path, false);
                            // Cleared right after the invoice upload is started, so the next pick
                            // falls back to the licence or letter routing.
                            flagInvoiceImg = false;
                        } else {
                            if (flagBusinessLicense) {
                                uploadCertifiCation(path);
                            } else {
                                uploadImg(path, true);
                            }
                        }

                    }

                    // Cancelling leaves the flags unchanged; the next tap on any upload button
                    // sets them again.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Downloads the authorization letter template and, on success, asks another app to open it.
     */
    private void downloadWord() {
        showLoading();
        FileDownLoadUtil.downFile(this, "http://file.certapp.example/shouquan.docx", "授权委托书.docx", new FileDownLoadUtil.DownLoadListener() {
            @Override
            public void success(File file) {
                hideLoading();
                ToastUtil.showCenter(EnterpriseCertActivity.this, "下载成功");
                try {
                    // 获取Uri
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri data;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        data = FileProvider.getUriForFile(EnterpriseCertActivity.this, getPackageName() + ".provider", file);
                    } else {
                        data = Uri.fromFile(file);
                    }
                    String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                    if (type != null) {
                        intent.setDataAndType(data, type.substring(0, type.indexOf("/")) + "/*");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Covers failures such as no installed app being able to open the file; the
                    // error is only printed.
                    e.printStackTrace();
                }

            }

            @Override
            public void fail() {
                hideLoading();
                ToastUtil.showCenter(EnterpriseCertActivity.this, "下载失败");
            }
        });
    }

    /**
     * Fetches the saved record for view mode, and again after an edit returns RESULT_OK. A null
     * response is ignored here, and a null Data is ignored by initViews.
     */
    private void getInfo() {
        showLoading();
        HttpClient.getApi().getTheAroRecord()
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<EnterpriseCertBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(EnterpriseCertActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(EnterpriseCertBean enterpriseCertBean) {
                        hideLoading();
                        if (enterpriseCertBean == null) return;
                        initViews(enterpriseCertBean.Data);

                    }
                });
    }

    /**
     * Fills the form from a record and sets the images, previews and main button for the current
     * mode. In view mode the nine text fields are disabled and the button opens an edit instance
     * with this record. In edit mode the button submits and the delete buttons are shown.
     * Listeners are set on every call, replacing those from onCreate or from an earlier call.
     */
    private void initViews(EnterpriseCertBean.DataBean data) {
        if (data == null) return;
        mBinding.invoiceBankEt.setText(data.bank);
        mBinding.invoiceBankNoEt.setText(data.bankNo);
        mBinding.invoiceAddress.setText(data.invoiceAddress);

        mBinding.companyNameEt.setText(data.Name);
        mBinding.legalManEt.setText(data.LegalMan);
        mBinding.taxNumberEt.setText(data.TaxNumber);
        mBinding.addressEt.setText(data.Address);
        mBinding.contactAddressEt.setText(data.ContactAddress);
        mBinding.contactMobileEt.setText(data.ContactMobile);
        // An empty contact address also clears the field's hint, so the field shows blank.
        if (TextUtils.isEmpty(data.ContactAddress)) {
            mBinding.contactAddressEt.setText("");
            mBinding.contactAddressEt.setHint("");
        }
        // 0 待审核，1 成功，其余为审核失败
        if (data.Status == 0) {
            mBinding.statusImg.setImageResource(R.mipmap.ico_enter_baseinfo2);
            mBinding.tipTv.setVisibility(View.VISIBLE);
            mBinding.tipTv.setText("恭喜您，企业认证请求已提交，请耐心等候1-2个工作日。");
            mBinding.tipTv.setTextColor(Color.parseColor("#07C160"));
            // Pending review hides the button, and nothing later in this method shows it again, so
            // neither mode offers submit or modify while the record is pending.
            mBinding.submitBtn.setVisibility(View.GONE);
        } else if (data.Status == 1) {
            mBinding.statusImg.setImageResource(R.mipmap.ico_enter_baseinfo_success);
        } else {
            mBinding.statusImg.setImageResource(R.mipmap.ico_enter_baseinfo_fail);
            mBinding.tipTv.setVisibility(View.VISIBLE);
            mBinding.tipTv.setText("非常抱歉，您的企业审核失败，请重新提交！");
            mBinding.tipTv.setTextColor(Color.parseColor("#ffff0000"));
        }
        // The licence is loaded from the server by its code, and the add button is hidden because
        // a licence already exists.
        Glide.with(this)
                .load("https://api.certapp.example/m/api/Upload/Show?code=" + data.ImgCode)
                .into(mBinding.photoImg);
        mBinding.addImg.setVisibility(View.GONE);
        mBinding.previewTipRl.setVisibility(View.VISIBLE);

        mBinding.photoImg.setOnClickListener(v -> {
            String code = data.ImgCode;
            // Prefers the body's code, which changes after a new upload in edit mode, over the
            // record's original code.
            PreViewActivity.start(this, !TextUtils.isEmpty(saveAroRecordBody.ImgCode) ? saveAroRecordBody.ImgCode : code);
        });
        // Without an invoice image the whole invoice area is hidden; edit mode shows the add
        // controls again further down.
        if (TextUtils.isEmpty(data.invoiceImg)) {
            mBinding.ttt.setVisibility(View.GONE);
            mBinding.delImg.setVisibility(View.GONE);
        } else {
            Glide.with(this)
                    .load("https://api.certapp.example/m/api/Upload/Show?code=" + data.invoiceImg)
                    .into(mBinding.ttPhotoImg);
            mBinding.ttImage.setVisibility(View.GONE);
            mBinding.delImg.setVisibility(View.GONE);
            mBinding.ttPreviewTipRl.setVisibility(View.VISIBLE);
            mBinding.ttPhotoImg.setVisibility(View.VISIBLE);
            mBinding.ttPhotoImg.setOnClickListener(v -> PreViewActivity.start(this, "https://api.certapp.example/m/api/Upload/Show?code=" + data.invoiceImg));
        }


        mBinding.photoWtsRl.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load("https://api.certapp.example/m/api/Upload/Show?code=" + data.File)
                .into(mBinding.photoWtsImg);
        mBinding.photoWtsImg.setOnClickListener(v -> {
            PreViewActivity.start(this, "https://api.certapp.example/m/api/Upload/Show?code=" + data.File);
        });
        mBinding.submitBtn.setText("修改信息");
        // View-mode action: reopens this screen for result in edit mode with the same record.
        mBinding.submitBtn.setOnClickListener(v -> EnterpriseCertActivity.start(EnterpriseCertActivity.this, data));
        if (!isModify) {
            mBinding.companyNameEt.setEnabled(false);
            mBinding.legalManEt.setEnabled(false);
            mBinding.taxNumberEt.setEnabled(false);
            mBinding.addressEt.setEnabled(false);
            mBinding.contactAddressEt.setEnabled(false);
            mBinding.contactMobileEt.setEnabled(false);
            mBinding.invoiceBankEt.setEnabled(false);
            mBinding.invoiceBankNoEt.setEnabled(false);
            mBinding.invoiceAddress.setEnabled(false);
        } else {
            // Edit mode swaps in the base status icon, shows the back button and the
            // download/upload row, and restores submit as the button's action.
            mBinding.statusImg.setImageResource(R.mipmap.ico_enter_baseinfo);
            mBinding.backBtn.setVisibility(View.VISIBLE);
            mBinding.downOrUpLl.setVisibility(View.VISIBLE);
            mBinding.submitBtn.setText("提交认证");
            mBinding.submitBtn.setOnClickListener(v -> submit());
            mBinding.delPhotoImg.setVisibility(View.VISIBLE);
            mBinding.delWtsImg.setVisibility(View.VISIBLE);
            mBinding.delImg.setVisibility(View.VISIBLE);
            // Invoice area in edit mode: no image shows the add controls, while an existing image
            // keeps its preview together with its delete button.
            if (TextUtils.isEmpty(data.invoiceImg)) {
                mBinding.delImg.setVisibility(View.GONE);
                mBinding.ttPreviewTipRl.setVisibility(View.GONE);
                mBinding.ttPhotoImg.setVisibility(View.GONE);
                mBinding.ttt.setVisibility(View.VISIBLE);
                mBinding.ttImage.setVisibility(View.VISIBLE);
            } else {
                mBinding.ttImage.setVisibility(View.GONE);
                mBinding.delImg.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * 上传营业执照图片
     *
     * @param path 本地图片路径
     */
    private void uploadCertifiCation(String path) {
        showLoading();
        // The file is sent as multipart part "fileInput" with media type image/jpg, whatever the
        // picked file's real format.
        File file = new File(path);
        //创建RequestBody 封装file
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        //Rx接口中需要MultipartBody.Part
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("fileInput", file.getName(), imageBody);

        HttpClient.getApi().uploadCertifiCation(filePart)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<CertifiCationBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(EnterpriseCertActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(CertifiCationBean certifiCationBean) {
                        hideLoading();
                        ToastUtil.showCenter(EnterpriseCertActivity.this, "上传成功");
                        mBinding.addImg.setVisibility(View.GONE);
                        mBinding.delPhotoImg.setVisibility(View.VISIBLE);
                        Glide.with(EnterpriseCertActivity.this)
                                .load(new File(path))
                                .into(mBinding.photoImg);
                        mBinding.photoImg.setVisibility(View.VISIBLE);
                        // The returned code is what submit checks and sends; the preview shows the
                        // local file rather than a server copy.
                        saveAroRecordBody.ImgCode = certifiCationBean.Data.Code;
                        mBinding.previewTipRl.setVisibility(View.VISIBLE);
                        // The recognized company name, legal person, tax number and address
                        // overwrite whatever is in those fields; an error while setting them is
                        // printed and the remaining steps still run.
                        try {
                            mBinding.companyNameEt.setText(certifiCationBean.Data.Company);
                            mBinding.legalManEt.setText(certifiCationBean.Data.LegalMan);
                            mBinding.taxNumberEt.setText(certifiCationBean.Data.TaxNumber);
                            mBinding.addressEt.setText(certifiCationBean.Data.Address);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // When the server could not read the licence, the user is told to type the
                        // details in by hand.
                        if (!certifiCationBean.Data.canRead) {
                            ToastUtils.show("上传营业执照成功，但无法识别，请输入认证信息！");
                        }
                        // The preview reads ImgCode when the image is tapped, so it always shows
                        // the latest uploaded licence.
                        mBinding.photoImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PreViewActivity.start(EnterpriseCertActivity.this, saveAroRecordBody.ImgCode);
                            }
                        });
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param path 本地图片路径
     * @param isContract true 上传委托授权书，false 上传发票
     */
    private void uploadImg(String path, boolean isContract) {
        showLoading();
        // Same multipart upload as uploadCertifiCation but to the general image endpoint.
        // isContract decides whether the returned code becomes File or invoiceImg, and which
        // preview area is updated.
        File file = new File(path);
        //创建RequestBody 封装file
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        //Rx接口中需要MultipartBody.Part
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("fileInput", file.getName(), imageBody);

        HttpClient.getApi().uploadImage(filePart)
                .compose(new ThreadTransformer<>())
                .subscribe(new RxObserver<UploadImgBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        ToastUtil.showCenter(EnterpriseCertActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(UploadImgBean uploadImgBean) {
                        hideLoading();
                        ToastUtil.showCenter(EnterpriseCertActivity.this, "上传成功");
                        if (!isContract) {
                            mBinding.ttImage.setVisibility(View.GONE);
                            saveAroRecordBody.invoiceImg = uploadImgBean.Data.Code;
                            mBinding.ttPhotoImg.setVisibility(View.VISIBLE);
                            mBinding.delImg.setVisibility(View.VISIBLE);
                            mBinding.ttPreviewTipRl.setVisibility(View.VISIBLE);
                            Glide.with(EnterpriseCertActivity.this)
                                    .load(new File(path))
                                    .into(mBinding.ttPhotoImg);
                            // The preview reads invoiceImg when the image is tapped, so a later
                            // re-upload is reflected.
                            mBinding.ttPhotoImg.setOnClickListener(v -> PreViewActivity.start(EnterpriseCertActivity.this, saveAroRecordBody.invoiceImg));
                        } else {
                            saveAroRecordBody.File = uploadImgBean.Data.Code;
                            mBinding.delWtsImg.setVisibility(View.VISIBLE);
                            mBinding.photoWtsRl.setVisibility(View.VISIBLE);
                            Glide.with(EnterpriseCertActivity.this)
                                    .load(new File(path))
                                    .into(mBinding.photoWtsImg);
                            mBinding.photoWtsImg.setOnClickListener(v -> {
                                // The preview reads File when the image is tapped, so it always
                                // shows the latest uploaded letter.
                                PreViewActivity.start(EnterpriseCertActivity.this, saveAroRecordBody.File);
                            });
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to start's request code triggers a reload; leaving the edit
        // screen with back returns a cancelled result and keeps the shown record as it is.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            getInfo();
        }
    }
}

/*
 * Declares the app's HTTP endpoints as a Retrofit service whose methods each return an RxJava
 * Observable of a parsed response bean. Inputs go in through @Body, @Query or a multipart @Part,
 * and each call's verb and path come from its annotation. Paths starting with a slash resolve from
 * the host root of the base URL. Paths without one, such as the EShop ones and GetUserName,
 * resolve relative to the base URL's path, so the two kinds can reach different locations. A few
 * paths are declared twice with different body and response types, so the method a caller picks
 * fixes the pairing.
 */
package com.calvafen.app.net;

import com.calvafen.app.base.BaseBean;
import com.calvafen.app.base.BaseBody;
import com.calvafen.app.net.body.AddInvoiceDetailBody;
import com.calvafen.app.net.body.AfterHistoryBody;
import com.calvafen.app.net.body.AfterLeaveMessageBody;
import com.calvafen.app.net.body.AfterOrderDetailBody;
import com.calvafen.app.net.body.ApplyAfterOderBody;
import com.calvafen.app.net.body.ApplyServerOrderBody;
import com.calvafen.app.net.body.BindMobileBody;
import com.calvafen.app.net.body.CancelOrderBody;
import com.calvafen.app.net.body.ConfirmOrderRequest;
import com.calvafen.app.net.body.ContractBody;
import com.calvafen.app.net.body.CreateOrderBody;
import com.calvafen.app.net.body.CustomBody;
import com.calvafen.app.net.body.EditAddressBody;
import com.calvafen.app.net.body.EmailBindBody;
import com.calvafen.app.net.body.EmailVerCodeBody;
import com.calvafen.app.net.body.ForgetPasswordBody;
import com.calvafen.app.net.body.GetAddressBody;
import com.calvafen.app.net.body.GetSellItemPackageBody;
import com.calvafen.app.net.body.GetUserCapitalRecordsBody;
import com.calvafen.app.net.body.IdBody;
import com.calvafen.app.net.body.InvoiceMailAddress;
import com.calvafen.app.net.body.InvoiceRecordBody;
import com.calvafen.app.net.body.IsAccountBody;
import com.calvafen.app.net.body.LoginBody;
import com.calvafen.app.net.body.MessageBody;
import com.calvafen.app.net.body.NewsListBody;
import com.calvafen.app.net.body.OrderBody;
import com.calvafen.app.net.body.OrderConfirmBody;
import com.calvafen.app.net.body.OrderDetailBody;
import com.calvafen.app.net.body.PageResultBody;
import com.calvafen.app.net.body.PasswordChangeRequest;
import com.calvafen.app.net.body.PayBody;
import com.calvafen.app.net.body.PayInfoBody;
import com.calvafen.app.net.body.PostPersonBody;
import com.calvafen.app.net.body.RegisterBody;
import com.calvafen.app.net.body.SaveAroRecordBody;
import com.calvafen.app.net.body.SearchBody;
import com.calvafen.app.net.body.SendUserEmailBody;
import com.calvafen.app.net.body.UpdatePayPwdBody;
import com.calvafen.app.net.body.VerCodeBody;
import com.calvafen.app.net.body.VerCodeEmptyBody;
import com.calvafen.app.net.body.VerPayPwdCodeBody;
import com.calvafen.app.net.body.VerifyCodeBody;
import com.calvafen.app.net.response.AddressListBean;
import com.calvafen.app.net.response.AdressTree;
import com.calvafen.app.net.response.AfterHistoryBean;
import com.calvafen.app.net.response.AfterOrderDetailBean;
import com.calvafen.app.net.response.ApplySaleBean;
import com.calvafen.app.net.response.BooleanBean;
import com.calvafen.app.net.response.BuyHistory;
import com.calvafen.app.net.response.Category;
import com.calvafen.app.net.response.CategoryResponse;
import com.calvafen.app.net.response.CertifiCationBean;
import com.calvafen.app.net.response.CompanyBean;
import com.calvafen.app.net.response.ConfirmOrderResponse;
import com.calvafen.app.net.response.ContractResponse;
import com.calvafen.app.net.response.CreateOrderBean;
import com.calvafen.app.net.response.EnterpriseCertBean;
import com.calvafen.app.net.response.GetCustAddressDetailsBean;
import com.calvafen.app.net.response.GetUserCapitalRecordsBean;
import com.calvafen.app.net.response.HelpDetails;
import com.calvafen.app.net.response.HelpList;
import com.calvafen.app.net.response.HomeDataBean;
import com.calvafen.app.net.response.IntegerBean;
import com.calvafen.app.net.response.InvoiceBean;
import com.calvafen.app.net.response.InvoiceDetailBean;
import com.calvafen.app.net.response.InvoiceRecordBean;
import com.calvafen.app.net.response.InvoiceSellItemBean;
import com.calvafen.app.net.response.IsAccountBean;
import com.calvafen.app.net.response.LoginBean;
import com.calvafen.app.net.response.MCategoryRequest;
import com.calvafen.app.net.response.MProductDetailsResponse;
import com.calvafen.app.net.response.M_InvoiceDetailModel;
import com.calvafen.app.net.response.ManagerAddressListBean;
import com.calvafen.app.net.response.MessageCountBean;
import com.calvafen.app.net.response.MessageRequestPageInput;
import com.calvafen.app.net.response.MoneyInfoBean;
import com.calvafen.app.net.response.MyAccount;
import com.calvafen.app.net.response.MyMessage;
import com.calvafen.app.net.response.NewsDetailResponse;
import com.calvafen.app.net.response.NewsListBean;
import com.calvafen.app.net.response.OrderDetailBean;
import com.calvafen.app.net.response.OrderDetailsBean;
import com.calvafen.app.net.response.OrderInfoBean;
import com.calvafen.app.net.response.OrderPayBean;
import com.calvafen.app.net.response.PayInfoBean;
import com.calvafen.app.net.response.PayModesBean;
import com.calvafen.app.net.response.PaymentApproBean;
import com.calvafen.app.net.response.PersonDataBean;
import com.calvafen.app.net.response.QueryPriceBean;
import com.calvafen.app.net.response.RecommendFoodsResponse;
import com.calvafen.app.net.response.RefundReasonBean;
import com.calvafen.app.net.response.SearchBean;
import com.calvafen.app.net.response.SearchResultBean;
import com.calvafen.app.net.response.SearchSkuRequest;
import com.calvafen.app.net.response.SellItemDataBean;
import com.calvafen.app.net.response.SellItemPackageResponse;
import com.calvafen.app.net.response.SettlementWayListBean;
import com.calvafen.app.net.response.SkuListBean;
import com.calvafen.app.net.response.StatusBran;
import com.calvafen.app.net.response.UploadImgBean;
import com.calvafen.app.net.response.VerCodeBean;
import com.calvafen.app.net.response.WareHousesListResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Api {

    /**
     * Posts the LoginBody and emits one LoginBean, the same response type register returns. With
     * Retrofit's RxJava 2 adapter, the request is sent only when the Observable is subscribed.
     * Each new subscription sends it again, so resubscribing or retrying repeats the login. A
     * non-2xx status or a network failure reaches the subscriber through onError instead of as a
     * bean.
     */
    @POST("/m/api/Home/Login")
    Observable<LoginBean> login(@Body LoginBody body);
    //登录 发送验证码
    @POST("/m/api/Home/LoginSendCode")
    Observable<VerCodeBean> sendLoginVerCode(@Body VerCodeBody body);
    //注册 验证手机号是否可用
    @POST("/m/api/Home/CheckMobile")
    Observable<IsAccountBean> isAccount(@Body IsAccountBody body);
    //注册 发送验证码
    @POST("/m/api/Home/RegisterSendCode")
    Observable<VerCodeBean> sendVerCode(@Body VerCodeBody body);
    //注册
    @POST("/m/api/Home/Register")
    Observable<LoginBean> register(@Body RegisterBody body);
    //验证用户名是否可用
    @POST("/m/api/Home/CheckUserName")
    Observable<IsAccountBean> CheckUserName(@Body IsAccountBody body);
    //注册 校验注册信息
    @POST("/m/api/Home/RegisterCheck")
    Observable<IsAccountBean> RegisterCheck(@Body RegisterBody body);
    //忘记密码 发送验证码
    @POST("/m/api/Home/ForgetPwdSendCode")
    Observable<VerCodeBean> ForgetPwdSendCode(@Body VerCodeBody body);
    //忘记密码 修改登录密码
    @POST("/m/api/Home/UpdatePassword")
    Observable<BaseBean> UpdatePassword(@Body ForgetPasswordBody body);
    //发送修改密码验证码
    @POST("/m/api/User/UpdatePwdSendCode")
    Observable<VerCodeBean> UpdatePwdSendCode(@Body VerifyCodeBody body);
    //验证修改密码和支付密码验证码是否正确
    @POST("/m/api/User/VerifyMobileCode")
    Observable<BooleanBean> verifyMobileCode(@Body VerPayPwdCodeBody body);

    //验证手机号是否可用
    @POST("/m/api/User/VerifyPhoneSendCode")
    Observable<IsAccountBean> VerifyPhoneSendCode(@Body IsAccountBody body);
    //首页数据
    @GET("/m/api/Home/Index")
    Observable<HomeDataBean> getHomeData();
    //搜索产品
    @POST("/m/api/Product/SearchProducts")
    Observable<SearchBean> SearchProducts(@Body SearchBody body);
    //商品详情
    @GET("/m/api/Product/GetSellItemDetails")
    Observable<MProductDetailsResponse> getSellItemDetails(@Query("id")String id);
    //获取推荐商品
    @GET("/m/api/Product/GetReCommends")
    Observable<RecommendFoodsResponse> getRecommends();
    //获取仓库列表
    @GET("/m/api/WareHouse/GetWareHousesList")
    Observable<WareHousesListResponse> getWareHouseList(@Query("categoryId") String categoryId);
    //获取历史采购
    @GET("/m/api/Product/GetBuyHistories")
    Observable<BuyHistory> getBuyHistories();
    //获取产品类别
    @POST("/m/api/Category/GetProductCategoies")
    Observable<CategoryResponse> getProductCategory(@Body MCategoryRequest body);
    //获取所有sku产品信息
    @POST("/m/api/Product/SearchSkus")
    Observable<SkuListBean> getAllSkusParam(@Body SearchSkuRequest body);
    //地址 获取收货地址列表
    @GET("/m/api/CustAddress/GetAddressList")
    Observable<AddressListBean> GetAddressList();
    //地址 获取收货地址列表：审核时
    @GET("/m/api/CustAddress/GetApprovedAddressList")
    Observable<AddressListBean> GetApprovedAddressList();
    //地址 获取收货地址分页列表
    @POST("/m/api/CustAddress/GetCustAddressPage")
    Observable<ManagerAddressListBean> getCustAddressList(@Body GetAddressBody body);
    //地址 获取收货地址树
    @GET("/m/api/CustAddress/GetAddressTree")
    Observable<AdressTree> GetAddressTree();
     //地址 添加地址 修改地址
    @POST("/m/api/CustAddress/AddressAddModify")
    Observable<StatusBran> saveCustAddress(@Body EditAddressBody body);
    //地址 将所选地址设为默认
    @POST("/m/api/CustAddress/UpdateDefault")
    Observable<BaseBean>  UpdateDefault(@Body IdBody body);
    //地址 获取地址详情
    @POST("/m/api/CustAddress/GetCustAddress")
    Observable<GetCustAddressDetailsBean> GetCustAddress(@Body IdBody body);
    //地址 删除地址
    @POST("/m/api/CustAddress/DeleteAddress")
    Observable<BaseBean>  deleteAddress(@Body IdBody body);
    //获取我的账户资金信息
    @POST("/m/api/Company/GetMyAccount")
    Observable<MyAccount> GetMyAccount();
    //获取企业支付信息
    @POST("/m/api/Company/GetPayInfo")
    Observable<PayInfoBean> GetPayInfo(@Body PayInfoBody body);
    //新闻 获取新闻信息
    @POST("/m/api/News/GetNewsDetails")
    Observable<NewsDetailResponse> getNews(@Body IdBody body);
    //新闻 获取新闻列表
    @POST("/m/api/News/GetNewsListData")
    Observable<NewsListBean> getNewsDataList(@Body NewsListBody body);
    //账单 获取账户资金流水详情
    @POST("/m/api/Company/GetCapitalDetail")
    Observable<GetUserCapitalRecordsBean.GetUserCapitalRecordBean> GetCapitalDetail(@Body IdBody body);
    //获取采购商品信息
    @POST("/m/api/Product/GetProductDetails")
    Observable<SellItemDataBean> getSellItem(@Body IdBody body);
    //获取搜索产品信息
    @POST("/m/api/Product/GetSearchProductsInfo")
    Observable<SearchResultBean> GetSearchProductsInfo(@Body SearchBody body);
    //查询用户名
    @GET("m/api/User/GetUserName")
    Observable<QueryPriceBean> GetUserName();
    //查询结算方式，支付方式
    @POST("/m/api/Order/GetSettlementWayList")
    Observable<SettlementWayListBean> GetSettlementWayList(@Body IdBody body);
    //订单列表
    @POST("/m/api/Order/GetOrderList")
    Observable<OrderInfoBean> getOrderList(@Body OrderBody body);
    //订单详情
    @POST("/m/api/Order/GetOrderDetail")
    Observable<OrderDetailBean> orderDetail(@Body OrderDetailBody body);
    //订单详情
    @POST("/m/api/Order/GetOrderDetail")
    Observable<OrderDetailsBean> getOrderDetails(@Body IdBody body);
    //取消订单
    @POST("/m/api/Order/OrderClose")
    Observable<BaseBean>  cancelOrder(@Body CancelOrderBody body);
    //设置订单状态
    @POST("/m/api/Order/Ugre")
    Observable<BaseBean>  Ugre(@Body OrderConfirmBody body);
    //订单支付
    @POST("/m/api/Order/OrderPay")
    Observable<BaseBean>  orderPay(@Body PayBody body);
    //再次购买验证
    @POST("/m/api/Order/BuyAgainVerification")
    Observable<BaseBean>  BuyAgainVerification(@Body IdBody body);
    //关闭售后订单
    @POST("EShop/AfterSales/CloseAfterOrderId")
    Observable<BaseBean>  closeAfterOrderId(@Body AfterOrderDetailBody body);
    //订单确认收货
    @POST("/m/api/Order/OrderReceipt")
    Observable<BaseBean>  orderRepectStatus(@Body OrderConfirmBody body);
    //获取企业认证数据
    @GET("/m/api/Company/GetApprove")
    Observable<EnterpriseCertBean> getTheAroRecord();
    //获取标准资金信息
    @GET("api/EShop/GetSitePayInfo")
    Observable<MoneyInfoBean> getSitePayInfo();

    //加载资金流水
    @POST("/m/api/Company/GetCapitalDetails")
    Observable<GetUserCapitalRecordsBean> getUserCapitalRecords(@Body GetUserCapitalRecordsBody body);
    //获取个人信息
    @GET("/m/api/User/GetPersonalData")
    Observable<PersonDataBean> getPersonalData();
    //获取商品包装
    @POST("/m/api/Product/GetSellItemPackage")
    Observable<SellItemPackageResponse> GetSellItemPackage(@Body GetSellItemPackageBody body);
    //认证资料上传
    @Multipart
    @POST("/m/api/Upload/CertifiCation")
    Observable<CertifiCationBean> uploadCertifiCation(@Part MultipartBody.Part file);

    //订单待支付
     @POST("/m/api/Order/OrderWaitPay")
    Observable<OrderPayBean> OrderWaitPay(@Body OrderConfirmBody body);
   //保存认证记录
    @POST("/m/api/Company/AddApproveRecord")
    Observable<BaseBean> saveAroRecord(@Body SaveAroRecordBody body);
    //图片上传
    @Multipart
    @POST("/m/api/Upload/UploadImage")
    Observable<UploadImgBean> uploadImage(@Part MultipartBody.Part file);
    //获取帮助中心内容
    @POST("/m/api/News/GetHelpCenterDetails")
    Observable<HelpDetails> GetHelpCenterDetails(@Body IdBody body);
    //发布开票申请
    @POST("/m/api/MInvoice/ApplyInvoiceRecord")
    Observable<M_InvoiceDetailModel> ApplyInvoiceRecord(@Body IdBody body);
    //获取帮助中心
    @GET("/m/api/News/GetHelpCenterList")
    Observable<HelpList> GetHelpCenterList();
    //添加开票记录
    @POST("/m/api/MInvoice/AddInvoiceRecord")
    Observable<BaseBean> addInvoiceRecord(@Body InvoiceRecordBody body);
    //校验开票记录
    @POST("/m/api/MInvoice/CheckInvoiceRecord")
    Observable<BaseBean> CheckInvoiceRecord(@Body ApplyAfterOderBody body);
    //查询合同
    @POST("/m/api/Contract/GetContractList")
    Observable<ContractResponse> GetContractList(@Body ContractBody body);
    //退回合同
    @POST("/m/api/Contract/BackContract")
    Observable<BaseBean> BackContract(@Body ContractResponse.DataBean body);
    //获取合同信息
    @POST("/m/api/Contract/GetContract")
    Observable<ContractDetailsBean> GetContract(@Body IdBody body);
    //删除合同图片
    @POST("/m/api/Contract/RemoveContractImg")
    Observable<BaseBean> RemoveContractImg(@Body IdBody body);
    //设置合同备注
    @POST("/m/api/Contract/SetRemark")
    Observable<BaseBean> SetRemark(@Body CustomBody body);
    //保存开票邮寄地址
    @POST("/m/api/MInvoiceMailAddress/SaveData")
    Observable<BaseBean> SaveData(@Body InvoiceMailAddress.DataDTO body);
    //修改支付密码
    @POST("/m/api/User/ModifyPayPassword")
    Observable<IntegerBean> updatePayPwd(@Body UpdatePayPwdBody body);
    //修改登录密码
    @POST("/m/api/User/UpdateLoginPwd")
    Observable<BaseBean>  UpdateLoginPwd(@Body PasswordChangeRequest body);
    //获取是否自动支付
    @GET("m/api/Company/GetIsAutoPay")
    Observable<BooleanBean> GetIsAutoPay();
    //开启自动支付
    @GET("m/api/Company/OpenAutoPay")
    Observable<BaseBean> OpenAutoPay();
    //关闭自动支付
    @GET("m/api/Company/CloseAutoPay")
    Observable<BaseBean> CloseAutoPay();
    //绑定邮箱或更改绑定邮箱
    @POST("/m/api/User/BindingEmail")
    Observable<VerCodeBean> bindEmail(@Body EmailBindBody body);
    //申请付款
    @POST("/m/api/Order/PaymentApplication")
    Observable<PaymentApproBean> PaymentApplication(@Body SendUserEmailBody body);
    //设置默认开票邮寄地址
    @POST("/m/api/MInvoiceMailAddress/SetDefault")
    Observable<BaseBean > SetDefault(@Body IdBody body);
    //删除开票邮寄地址
    @POST("/m/api/MInvoiceMailAddress/DeleteData")
    Observable<BaseBean > DeleteData(@Body IdBody body);
    //获取开票邮寄地址列表
    @POST("/m/api/MInvoiceMailAddress/GetEmailAddressList")
    Observable<InvoiceMailAddress> GetEmailAddressList();
    //获取消息未读数量
    @GET("/m/api/Messages/GetUserUnreadNum")
    Observable<MessageCountBean> getMessageCount();
    //获取我的消息
    @GET("/m/api/Order/GetMyMessage")
    Observable<MyMessage> GetMyMessage();
    //获取开票邮寄地址列表
    @POST("/m/api/MInvoiceMailAddress/GetDataList")
    Observable<InvoiceMailAddress> MInvoiceMailAddress(@Body GetAddressBody body);
    //获取分页的消息
    @POST("/m/api/Messages/GetMessageListData")
    Observable<MessageRequestPageInput> getPageMessages(@Body MessageBody body);
    //发票中心账单列表
    @POST("/m/api/MInvoice/GetInvoiceRecord")
    Observable<InvoiceRecordBean> getInvoiceRecord(@Body PageResultBody body);
    //开票详单列表
    @POST("/m/api/MInvoice/InvoiceDetail")
    Observable<InvoiceDetailBean> getInvoiceDetail(@Body IdBody body);
    //合同退回校验
    @POST("/m/api/Contract/ContractReturnedCheck")
    Observable<BaseBean> ContractReturnedCheck(@Body IdBody body);
    //删除消息
    @POST("/m/api/Messages/DeleteMessage")
    Observable<BaseBean> updateIsDelete(@Body IdBody body);
    //全部消息设为已读
    @GET("/m/api/Messages/SetAllRead")
    Observable<BaseBean> updateAllRead();
    //发送给用户邮件
    @POST("/m/api/User/SendPaymentUserEmail")
    Observable<BaseBean> SendPaymentUserEmail(@Body SendUserEmailBody body);

    // 获取发票编辑数据
    @POST("/m/api/MInvoice/GetInvoiceInfo")
    Observable<InvoiceBean> getInvoice();
    //修改开票资料
    @POST("/m/api/MInvoice/AddInvoiceDetail")
    Observable<BaseBean> addInvoiceDetail(@Body AddInvoiceDetailBody body);
    //获取开票商品
    @POST("/m/api/MInvoice/GetInvoiceSellItems")
    Observable<InvoiceSellItemBean> getInvoiceSellItems(@Body PageResultBody body);
    //获取企业开票信息
    @POST("EShop/EShop_Invoice/GetInvoiceCompany")
    Observable<CompanyBean> getInvoiceCompany();
    //阅读单条消息
    @POST("/m/api/Messages/SetRead")
    Observable<BaseBean> updateAloneRead(@Body IdBody body);

    //更改支付密码发发送验证码
    @POST("/m/api/User/PayPwdSendCode")
    Observable<VerCodeBean> PayPwdSendCode(@Body VerCodeEmptyBody body);
    //修改个人资料
    @POST("/m/api/User/UpdatePersonalData")
    Observable<BaseBean> updatePersonalData(@Body PostPersonBody body);
    //获取当前用户售后订单
    @POST("EShop/AfterSales/GetCurrentUserAfterOrders")
    Observable<ApplySaleBean> getCurrentUserAfterOrders(@Body ApplyServerOrderBody body);
    //获取注册类别
    @GET("/m/api/Home/RegisterCategory")
    Observable<Category> registerCategory();
    //验证码给用户发邮箱
    @POST("/m/api/User/SendEmailCode")
    Observable<VerCodeBean> sendEmailVerCode(@Body EmailVerCodeBody body);

    //提交售后留言
    @POST("EShop/AfterSales/SubmitAfterLeaveMessage")
    Observable<BaseBean> submitAfterLeaveMessage(@Body AfterLeaveMessageBody body);
    //注销用户
    @POST("/m/api/User/UserLogOff")
    Observable<BaseBean> UserLogOff();
    //用户验证
    @POST("EShop/Home/VerifyUserCode")
    Observable<BaseBean> verifyUserCode(@Body VerifyCodeBody body);
    //获取售后原因列表
    @GET("EShop/EShop_Order/GetRefundReason")
    Observable<RefundReasonBean> getRefundReason();
    //获取售后历史记录
    @POST("EShop/AfterSales/GetAfterHistory")
    Observable<AfterHistoryBean> getAfterHistory(@Body AfterHistoryBody body);
    //售后详情
    @POST("EShop/AfterSales/GetAfterOrderDetail")
    Observable<AfterOrderDetailBean> getAfterOrderDetail(@Body AfterOrderDetailBody body);
    //申请售后
    @POST("EShop/AfterSales/ApplyAfterOder")
    Observable<BaseBean> applyAfterOder(@Body ApplyAfterOderBody body);
    //获取用户支付方式
    @POST("EShop/EShop_User/GetUserPayModes")
    Observable<PayModesBean> getUserPayModes(@Body BaseBody body);
    //订单确认页获取订单信息
    @POST("/m/api/Order/ConfirmOrder")
    Observable<ConfirmOrderResponse> ConfirmOrder(@Body ConfirmOrderRequest body);
    //再次订单确认页获取订单信息
    @POST("/m/api/Order/ConfirmOrder")
    Observable<ConfirmOrderResponse> ConfirmOrderAgain(@Body CancelOrderBody body);
    //创建订单
    @POST("/m/api/Order/SubmitOrder")
    Observable<CreateOrderBean> createOrder(@Body CreateOrderBody body);
    //发送销售公司支付信息
    @POST("/m/api/Company/SendSaleCompanyPayInfo")
    Observable<BaseBean> SendSaleCompanyPayInfo(@Body PayInfoBody body);
    //判断是否设置支付密码
    @POST("/m/api/User/ExistsPaymentPassword")
    Observable<BooleanBean> hasPayPassword(@Body BaseBody body);
    //售后绑定手机号
    @POST("EShop/EShop_User/BindMobile")
    Observable<BaseBean> bindMobile(@Body BindMobileBody body);

}

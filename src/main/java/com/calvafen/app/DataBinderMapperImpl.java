/*
 * Maps layout resources to their binding classes for the data binding runtime. getDataBinder turns
 * a resource layout id into a local number from 1 to 94 through INTERNAL_LAYOUT_ID_LOOKUP,
 * switches on that number, checks the root view's tag string and builds the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string back to the resource id, through a map that is
 * built on first use, and convertBrIdToString names binding variable ids. The constants, the
 * sparse lookup, the switch cases and the tag map must all list the same 94 layouts.
 * collectDependencies returns one further mapper.
 */
package com.calvafen.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.app.databinding.ActivityAccountsafeBindingImpl;
import com.calvafen.app.databinding.ActivityAddAddressBindingImpl;
import com.calvafen.app.databinding.ActivityAfterSaleDetailsBindingImpl;
import com.calvafen.app.databinding.ActivityApplyAfterSalesBindingImpl;
import com.calvafen.app.databinding.ActivityApplyInvoiceBindingImpl;
import com.calvafen.app.databinding.ActivityBindEmailBindingImpl;
import com.calvafen.app.databinding.ActivityCapitalDetailsBindingImpl;
import com.calvafen.app.databinding.ActivityConfirmOrderBindingImpl;
import com.calvafen.app.databinding.ActivityContractManagerBindingImpl;
import com.calvafen.app.databinding.ActivityEnterpriseCertBindingImpl;
import com.calvafen.app.databinding.ActivityForgetBindingImpl;
import com.calvafen.app.databinding.ActivityHelpBindingImpl;
import com.calvafen.app.databinding.ActivityInvoiceAddHeaderBindingImpl;
import com.calvafen.app.databinding.ActivityInvoiceDetailsBindingImpl;
import com.calvafen.app.databinding.ActivityInvoiceManagerBindingImpl;
import com.calvafen.app.databinding.ActivityLeavingMessageBindingImpl;
import com.calvafen.app.databinding.ActivityLoginBindingImpl;
import com.calvafen.app.databinding.ActivityMainBindingImpl;
import com.calvafen.app.databinding.ActivityModifyForgetBindingImpl;
import com.calvafen.app.databinding.ActivityModifyPayBindingImpl;
import com.calvafen.app.databinding.ActivityModifyUserinfoBindingImpl;
import com.calvafen.app.databinding.ActivityMyAccountBindingImpl;
import com.calvafen.app.databinding.ActivityMyMoneyBindingImpl;
import com.calvafen.app.databinding.ActivityNegotiationHistoryBindingImpl;
import com.calvafen.app.databinding.ActivityNewsBindingImpl;
import com.calvafen.app.databinding.ActivityNewsDetailsBindingImpl;
import com.calvafen.app.databinding.ActivityOrderDetailsBindingImpl;
import com.calvafen.app.databinding.ActivityPasswordAdminBindingImpl;
import com.calvafen.app.databinding.ActivityPayPwdBindingImpl;
import com.calvafen.app.databinding.ActivityPaymanagerBindingImpl;
import com.calvafen.app.databinding.ActivityPaymentApplicationFormBindingImpl;
import com.calvafen.app.databinding.ActivityPaymentOrderBindingImpl;
import com.calvafen.app.databinding.ActivityPaymentSuccessfulBindingImpl;
import com.calvafen.app.databinding.ActivityPreViewBindingImpl;
import com.calvafen.app.databinding.ActivityProductClassificationBindingImpl;
import com.calvafen.app.databinding.ActivityRechargeInfoBindingImpl;
import com.calvafen.app.databinding.ActivityRefundAfterSaleBindingImpl;
import com.calvafen.app.databinding.ActivityRegisterBindingImpl;
import com.calvafen.app.databinding.ActivityRegisterComponyinfoBindingImpl;
import com.calvafen.app.databinding.ActivityRemittanceNumberBindingImpl;
import com.calvafen.app.databinding.ActivityReplacePhoneBindingImpl;
import com.calvafen.app.databinding.ActivitySearchBindingImpl;
import com.calvafen.app.databinding.ActivitySettingBindingImpl;
import com.calvafen.app.databinding.ActivitySmsLoginBindingImpl;
import com.calvafen.app.databinding.ActivitySpecialBindingImpl;
import com.calvafen.app.databinding.ActivitySplashBindingImpl;
import com.calvafen.app.databinding.ActivityTakeAddressBindingImpl;
import com.calvafen.app.databinding.ActivityUserinfoBindingImpl;
import com.calvafen.app.databinding.ActivityVercodeAuthBindingImpl;
import com.calvafen.app.databinding.ActivityWebviewBindingImpl;
import com.calvafen.app.databinding.ActivityWithdrawalBindingImpl;
import com.calvafen.app.databinding.AdapterIntentViewBindingImpl;
import com.calvafen.app.databinding.DialogPayOrderBindingImpl;
import com.calvafen.app.databinding.FragmentCommonListBindingImpl;
import com.calvafen.app.databinding.FragmentFenLeiBindingImpl;
import com.calvafen.app.databinding.FragmentInvoiceActionBindingImpl;
import com.calvafen.app.databinding.FragmentInvoiceHeadBindingImpl;
import com.calvafen.app.databinding.FragmentInvoiceHistoryBindingImpl;
import com.calvafen.app.databinding.FragmentMainBindingImpl;
import com.calvafen.app.databinding.FragmentMessageBindingImpl;
import com.calvafen.app.databinding.FragmentMessageChildBindingImpl;
import com.calvafen.app.databinding.FragmentOrderBindingImpl;
import com.calvafen.app.databinding.FragmentOrderlistBindingImpl;
import com.calvafen.app.databinding.ItemAddressListBindingImpl;
import com.calvafen.app.databinding.ItemAllMessageBindingImpl;
import com.calvafen.app.databinding.ItemBuyHistoryBindingImpl;
import com.calvafen.app.databinding.ItemBuyerMoreBindingImpl;
import com.calvafen.app.databinding.ItemContractBindingImpl;
import com.calvafen.app.databinding.ItemFenLeiBindingImpl;
import com.calvafen.app.databinding.ItemHomeClassificationBindingImpl;
import com.calvafen.app.databinding.ItemHomeHotBindingImpl;
import com.calvafen.app.databinding.ItemHomeSpecialBindingImpl;
import com.calvafen.app.databinding.ItemInfoAccount2BindingImpl;
import com.calvafen.app.databinding.ItemInfoAccountBindingImpl;
import com.calvafen.app.databinding.ItemInfoDetailBindingImpl;
import com.calvafen.app.databinding.ItemInvoiceActionBindingImpl;
import com.calvafen.app.databinding.ItemInvoiceHistoryBindingImpl;
import com.calvafen.app.databinding.ItemMyAccountBindingImpl;
import com.calvafen.app.databinding.ItemNewsListBindingImpl;
import com.calvafen.app.databinding.ItemNumProductBindingImpl;
import com.calvafen.app.databinding.ItemOrderListBindingImpl;
import com.calvafen.app.databinding.ItemOrderProductsBindingImpl;
import com.calvafen.app.databinding.ItemPayModeBindingImpl;
import com.calvafen.app.databinding.ItemPdContentBindingImpl;
import com.calvafen.app.databinding.ItemProductsBindingImpl;
import com.calvafen.app.databinding.ItemRefundAfterSaleBindingImpl;
import com.calvafen.app.databinding.ItemSearchHistoryBindingImpl;
import com.calvafen.app.databinding.ItemSelectBindingImpl;
import com.calvafen.app.databinding.ItemSelectPhotoBindingImpl;
import com.calvafen.app.databinding.ItemSelectProductBindingImpl;
import com.calvafen.app.databinding.ItemSpecialInsideBindingImpl;
import com.calvafen.app.databinding.ItemTextNextBindingImpl;
import com.calvafen.app.databinding.NewItemAddressListBindingImpl;
import com.calvafen.app.databinding.PopSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once, so any number of instances share
 * the same lookups. Adding or removing a layout means touching five places in step: the LAYOUT_
 * constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, its case in the View overload of
 * getDataBinder, the tag literal in that case, and its entry in InnerLayoutIdLookup. If one is
 * missed, the layout is either never recognised or recognised by one method but not another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads a result of 0 as "not one of ours", so a constant of 0 could never
   * be told apart from a missing layout. For example, activity_accountsafe maps to 1 and passes
   * the greater-than-zero test, while an unknown resource id yields 0 and is rejected.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 1;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 2;

  private static final int LAYOUT_ACTIVITYAFTERSALEDETAILS = 3;

  private static final int LAYOUT_ACTIVITYAPPLYAFTERSALES = 4;

  private static final int LAYOUT_ACTIVITYAPPLYINVOICE = 5;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 6;

  private static final int LAYOUT_ACTIVITYCAPITALDETAILS = 7;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 8;

  private static final int LAYOUT_ACTIVITYCONTRACTMANAGER = 9;

  private static final int LAYOUT_ACTIVITYENTERPRISECERT = 10;

  private static final int LAYOUT_ACTIVITYFORGET = 11;

  private static final int LAYOUT_ACTIVITYHELP = 12;

  private static final int LAYOUT_ACTIVITYINVOICEADDHEADER = 13;

  private static final int LAYOUT_ACTIVITYINVOICEDETAILS = 14;

  private static final int LAYOUT_ACTIVITYINVOICEMANAGER = 15;

  private static final int LAYOUT_ACTIVITYLEAVINGMESSAGE = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  /**
   * The numbers are just switch labels, assigned in the same order as the layout names, and carry
   * no meaning outside this class. They only need to be distinct and positive. Renumbering them is
   * harmless as long as the case labels keep using the constants rather than literal values.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMODIFYFORGET = 19;

  private static final int LAYOUT_ACTIVITYMODIFYPAY = 20;

  private static final int LAYOUT_ACTIVITYMODIFYUSERINFO = 21;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 22;

  private static final int LAYOUT_ACTIVITYMYMONEY = 23;

  private static final int LAYOUT_ACTIVITYNEGOTIATIONHISTORY = 24;

  private static final int LAYOUT_ACTIVITYNEWS = 25;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 26;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 27;

  private static final int LAYOUT_ACTIVITYPASSWORDADMIN = 28;

  private static final int LAYOUT_ACTIVITYPAYPWD = 29;

  private static final int LAYOUT_ACTIVITYPAYMANAGER = 30;

  private static final int LAYOUT_ACTIVITYPAYMENTAPPLICATIONFORM = 31;

  private static final int LAYOUT_ACTIVITYPAYMENTORDER = 32;

  private static final int LAYOUT_ACTIVITYPAYMENTSUCCESSFUL = 33;

  private static final int LAYOUT_ACTIVITYPREVIEW = 34;

  private static final int LAYOUT_ACTIVITYPRODUCTCLASSIFICATION = 35;

  private static final int LAYOUT_ACTIVITYRECHARGEINFO = 36;

  private static final int LAYOUT_ACTIVITYREFUNDAFTERSALE = 37;

  private static final int LAYOUT_ACTIVITYREGISTER = 38;

  private static final int LAYOUT_ACTIVITYREGISTERCOMPONYINFO = 39;

  private static final int LAYOUT_ACTIVITYREMITTANCENUMBER = 40;

  private static final int LAYOUT_ACTIVITYREPLACEPHONE = 41;

  private static final int LAYOUT_ACTIVITYSEARCH = 42;

  private static final int LAYOUT_ACTIVITYSETTING = 43;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 44;

  private static final int LAYOUT_ACTIVITYSPECIAL = 45;

  private static final int LAYOUT_ACTIVITYSPLASH = 46;

  private static final int LAYOUT_ACTIVITYTAKEADDRESS = 47;

  private static final int LAYOUT_ACTIVITYUSERINFO = 48;

  private static final int LAYOUT_ACTIVITYVERCODEAUTH = 49;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 50;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 51;

  /**
   * From here the names leave the activity_ prefix: one adapter_ layout (52), one dialog_ layout
   * (53), then fragment_ layouts from 54 to 63. Each group is still just a contiguous run of
   * switch labels with no special handling.
   */
  private static final int LAYOUT_ADAPTERINTENTVIEW = 52;

  private static final int LAYOUT_DIALOGPAYORDER = 53;

  private static final int LAYOUT_FRAGMENTCOMMONLIST = 54;

  private static final int LAYOUT_FRAGMENTFENLEI = 55;

  private static final int LAYOUT_FRAGMENTINVOICEACTION = 56;

  private static final int LAYOUT_FRAGMENTINVOICEHEAD = 57;

  private static final int LAYOUT_FRAGMENTINVOICEHISTORY = 58;

  private static final int LAYOUT_FRAGMENTMAIN = 59;

  private static final int LAYOUT_FRAGMENTMESSAGE = 60;

  private static final int LAYOUT_FRAGMENTMESSAGECHILD = 61;

  private static final int LAYOUT_FRAGMENTORDER = 62;

  private static final int LAYOUT_FRAGMENTORDERLIST = 63;

  /**
   * The item_ layouts take the numbers from 64 to 92. After them come new_item_address_list (93)
   * and pop_select (94), which closes the range.
   */
  private static final int LAYOUT_ITEMADDRESSLIST = 64;

  private static final int LAYOUT_ITEMALLMESSAGE = 65;

  private static final int LAYOUT_ITEMBUYHISTORY = 66;

  private static final int LAYOUT_ITEMBUYERMORE = 67;

  private static final int LAYOUT_ITEMCONTRACT = 68;

  private static final int LAYOUT_ITEMFENLEI = 69;

  private static final int LAYOUT_ITEMHOMECLASSIFICATION = 70;

  private static final int LAYOUT_ITEMHOMEHOT = 71;

  private static final int LAYOUT_ITEMHOMESPECIAL = 72;

  /**
   * item_info_account (73) comes before item_info_account_2 (74). These are two separate layouts
   * with separate binding classes and separate tag strings, not two variants of one layout.
   */
  private static final int LAYOUT_ITEMINFOACCOUNT = 73;

  private static final int LAYOUT_ITEMINFOACCOUNT2 = 74;

  private static final int LAYOUT_ITEMINFODETAIL = 75;

  private static final int LAYOUT_ITEMINVOICEACTION = 76;

  private static final int LAYOUT_ITEMINVOICEHISTORY = 77;

  private static final int LAYOUT_ITEMMYACCOUNT = 78;

  private static final int LAYOUT_ITEMNEWSLIST = 79;

  private static final int LAYOUT_ITEMNUMPRODUCT = 80;

  private static final int LAYOUT_ITEMORDERLIST = 81;

  private static final int LAYOUT_ITEMORDERPRODUCTS = 82;

  private static final int LAYOUT_ITEMPAYMODE = 83;

  private static final int LAYOUT_ITEMPDCONTENT = 84;

  private static final int LAYOUT_ITEMPRODUCTS = 85;

  private static final int LAYOUT_ITEMREFUNDAFTERSALE = 86;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 87;

  private static final int LAYOUT_ITEMSELECT = 88;

  private static final int LAYOUT_ITEMSELECTPHOTO = 89;

  private static final int LAYOUT_ITEMSELECTPRODUCT = 90;

  private static final int LAYOUT_ITEMSPECIALINSIDE = 91;

  private static final int LAYOUT_ITEMTEXTNEXT = 92;

  private static final int LAYOUT_NEWITEMADDRESSLIST = 93;

  /**
   * 94 is the highest local number and equals the count of layouts. That is why both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys are sized 94. A new layout would take
   * 95, and those initial capacities would then be one short, which costs a resize but nothing
   * else.
   */
  private static final int LAYOUT_POPSELECT = 94;

  /**
   * Keyed by the resource id from R.layout, valued by the local constant. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so for 94 keys a lookup takes at most about 7
   * comparisons (2^7 = 128 ≥ 94). The initial capacity of 94 lets the static block fill it without
   * growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(94);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the array.
    // Each put pairs a resource id with its local constant. Resource ids are distinct, so no put
    // overwrites another; if two keys ever collided, the later put would win silently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accountsafe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_details, LAYOUT_ACTIVITYAFTERSALEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_after_sales, LAYOUT_ACTIVITYAPPLYAFTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_invoice, LAYOUT_ACTIVITYAPPLYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capital_details, LAYOUT_ACTIVITYCAPITALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_manager, LAYOUT_ACTIVITYCONTRACTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise_cert, LAYOUT_ACTIVITYENTERPRISECERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_add_header, LAYOUT_ACTIVITYINVOICEADDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_details, LAYOUT_ACTIVITYINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_manager, LAYOUT_ACTIVITYINVOICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leaving_message, LAYOUT_ACTIVITYLEAVINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Only the resource id is stored here, not the tag string. The tag is checked separately
    // inside the matching switch case, so a view can pass this lookup and still be rejected by the
    // tag test.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_forget, LAYOUT_ACTIVITYMODIFYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pay, LAYOUT_ACTIVITYMODIFYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_userinfo, LAYOUT_ACTIVITYMODIFYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_money, LAYOUT_ACTIVITYMYMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_negotiation_history, LAYOUT_ACTIVITYNEGOTIATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_admin, LAYOUT_ACTIVITYPASSWORDADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_pwd, LAYOUT_ACTIVITYPAYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paymanager, LAYOUT_ACTIVITYPAYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_application_form, LAYOUT_ACTIVITYPAYMENTAPPLICATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_order, LAYOUT_ACTIVITYPAYMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_successful, LAYOUT_ACTIVITYPAYMENTSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_view, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_classification, LAYOUT_ACTIVITYPRODUCTCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_info, LAYOUT_ACTIVITYRECHARGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_after_sale, LAYOUT_ACTIVITYREFUNDAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_componyinfo, LAYOUT_ACTIVITYREGISTERCOMPONYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remittance_number, LAYOUT_ACTIVITYREMITTANCENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_phone, LAYOUT_ACTIVITYREPLACEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special, LAYOUT_ACTIVITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_address, LAYOUT_ACTIVITYTAKEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vercode_auth, LAYOUT_ACTIVITYVERCODEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_intent_view, LAYOUT_ADAPTERINTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_order, LAYOUT_DIALOGPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_list, LAYOUT_FRAGMENTCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fen_lei, LAYOUT_FRAGMENTFENLEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_action, LAYOUT_FRAGMENTINVOICEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_head, LAYOUT_FRAGMENTINVOICEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_history, LAYOUT_FRAGMENTINVOICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_child, LAYOUT_FRAGMENTMESSAGECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orderlist, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_message, LAYOUT_ITEMALLMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_history, LAYOUT_ITEMBUYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buyer_more, LAYOUT_ITEMBUYERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract, LAYOUT_ITEMCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fen_lei, LAYOUT_ITEMFENLEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_classification, LAYOUT_ITEMHOMECLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hot, LAYOUT_ITEMHOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_special, LAYOUT_ITEMHOMESPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_account, LAYOUT_ITEMINFOACCOUNT);
    // The resource name carries a trailing _2. Its tag therefore ends in _2_0, as the matching
    // case and the InnerLayoutIdLookup entry both show.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_account_2, LAYOUT_ITEMINFOACCOUNT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_detail, LAYOUT_ITEMINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_action, LAYOUT_ITEMINVOICEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_history, LAYOUT_ITEMINVOICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_account, LAYOUT_ITEMMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_list, LAYOUT_ITEMNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_num_product, LAYOUT_ITEMNUMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_products, LAYOUT_ITEMORDERPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_mode, LAYOUT_ITEMPAYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pd_content, LAYOUT_ITEMPDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_products, LAYOUT_ITEMPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_after_sale, LAYOUT_ITEMREFUNDAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select, LAYOUT_ITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_photo, LAYOUT_ITEMSELECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_product, LAYOUT_ITEMSELECTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_inside, LAYOUT_ITEMSPECIALINSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_next, LAYOUT_ITEMTEXTNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_address_list, LAYOUT_NEWITEMADDRESSLIST);
    // Last of the 94 entries. The put count here must match the number of LAYOUT_ constants and
    // the number of case blocks below; a constant without a put is never reached by getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select, LAYOUT_POPSELECT);
  }

  /**
   * Builds the binding for a layout whose inflated result is a single root view. It returns null
   * when layoutId is not one of the 94 layouts here, and throws when the layout is known but the
   * view's tag is missing or wrong. The component argument is only passed through to the binding
   * constructor and is never inspected here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the local number. A resource id this class does not hold
    // comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not listed here skip the tag check entirely and fall to the final return null. So a
    // foreign view with no tag does not throw; only views of known layouts must be tagged.
    if(localizedLayoutId > 0) {
      // The tag is read from the passed view itself and compared against the tag expected for this
      // layout; the string is what ties the view to its layout.
      final Object tag = view.getTag();
      // Checked before the switch so that every known layout fails the same way on a missing tag,
      // with a RuntimeException rather than the IllegalArgumentException each case throws for a
      // wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a new binding or throws, so no case falls through to the
      // next. Each body sits in its own braces, which keeps the cases separate even though they
      // share one shape. A local number with no case here would leave the switch and return null.
      switch(localizedLayoutId) {
        // Trace: an inflated activity_accountsafe view gives local number 1 and lands here. If its
        // tag is "layout/activity_accountsafe_0" the binding is built; any other non-null tag
        // throws with the received value in the message.
        case  LAYOUT_ACTIVITYACCOUNTSAFE: {
          // The literal is the receiver of equals, so a tag of a different type, such as an
          // Integer, simply compares unequal and reaches the throw instead of failing on a cast.
          if ("layout/activity_accountsafe_0".equals(tag)) {
            // The returned binding wraps the given view. A new instance is built on every call, so
            // two calls with the same view yield two separate bindings.
            return new ActivityAccountsafeBindingImpl(component, view);
          }
          // The message names the layout and includes the tag it actually received, which shows
          // whether a view from some other layout was passed under this resource id.
          throw new IllegalArgumentException("The tag for activity_accountsafe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDADDRESS: {
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFTERSALEDETAILS: {
          if ("layout/activity_after_sale_details_0".equals(tag)) {
            return new ActivityAfterSaleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_sale_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYAFTERSALES: {
          if ("layout/activity_apply_after_sales_0".equals(tag)) {
            return new ActivityApplyAfterSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_after_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYINVOICE: {
          if ("layout/activity_apply_invoice_0".equals(tag)) {
            return new ActivityApplyInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEMAIL: {
          if ("layout/activity_bind_email_0".equals(tag)) {
            return new ActivityBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPITALDETAILS: {
          if ("layout/activity_capital_details_0".equals(tag)) {
            return new ActivityCapitalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capital_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if ("layout/activity_confirm_order_0".equals(tag)) {
            return new ActivityConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRACTMANAGER: {
          if ("layout/activity_contract_manager_0".equals(tag)) {
            return new ActivityContractManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contract_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRISECERT: {
          if ("layout/activity_enterprise_cert_0".equals(tag)) {
            return new ActivityEnterpriseCertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprise_cert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGET: {
          if ("layout/activity_forget_0".equals(tag)) {
            return new ActivityForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEADDHEADER: {
          if ("layout/activity_invoice_add_header_0".equals(tag)) {
            return new ActivityInvoiceAddHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_add_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEDETAILS: {
          if ("layout/activity_invoice_details_0".equals(tag)) {
            return new ActivityInvoiceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEMANAGER: {
          if ("layout/activity_invoice_manager_0".equals(tag)) {
            return new ActivityInvoiceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAVINGMESSAGE: {
          if ("layout/activity_leaving_message_0".equals(tag)) {
            return new ActivityLeavingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leaving_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Same pattern as every other case: the expected tag is "layout/" followed by the resource
        // name and "_0". A view of activity_main tagged in any other way is rejected here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYFORGET: {
          if ("layout/activity_modify_forget_0".equals(tag)) {
            return new ActivityModifyForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPAY: {
          if ("layout/activity_modify_pay_0".equals(tag)) {
            return new ActivityModifyPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYUSERINFO: {
          if ("layout/activity_modify_userinfo_0".equals(tag)) {
            return new ActivityModifyUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if ("layout/activity_my_account_0".equals(tag)) {
            return new ActivityMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMONEY: {
          if ("layout/activity_my_money_0".equals(tag)) {
            return new ActivityMyMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEGOTIATIONHISTORY: {
          if ("layout/activity_negotiation_history_0".equals(tag)) {
            return new ActivityNegotiationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_negotiation_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAILS: {
          if ("layout/activity_news_details_0".equals(tag)) {
            return new ActivityNewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDADMIN: {
          if ("layout/activity_password_admin_0".equals(tag)) {
            return new ActivityPasswordAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPWD: {
          if ("layout/activity_pay_pwd_0".equals(tag)) {
            return new ActivityPayPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMANAGER: {
          if ("layout/activity_paymanager_0".equals(tag)) {
            return new ActivityPaymanagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paymanager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTAPPLICATIONFORM: {
          if ("layout/activity_payment_application_form_0".equals(tag)) {
            return new ActivityPaymentApplicationFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_application_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTORDER: {
          if ("layout/activity_payment_order_0".equals(tag)) {
            return new ActivityPaymentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTSUCCESSFUL: {
          if ("layout/activity_payment_successful_0".equals(tag)) {
            return new ActivityPaymentSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_pre_view_0".equals(tag)) {
            return new ActivityPreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTCLASSIFICATION: {
          if ("layout/activity_product_classification_0".equals(tag)) {
            return new ActivityProductClassificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEINFO: {
          if ("layout/activity_recharge_info_0".equals(tag)) {
            return new ActivityRechargeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDAFTERSALE: {
          if ("layout/activity_refund_after_sale_0".equals(tag)) {
            return new ActivityRefundAfterSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_after_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERCOMPONYINFO: {
          if ("layout/activity_register_componyinfo_0".equals(tag)) {
            return new ActivityRegisterComponyinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_componyinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMITTANCENUMBER: {
          if ("layout/activity_remittance_number_0".equals(tag)) {
            return new ActivityRemittanceNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remittance_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLACEPHONE: {
          if ("layout/activity_replace_phone_0".equals(tag)) {
            return new ActivityReplacePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replace_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSLOGIN: {
          if ("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIAL: {
          if ("layout/activity_special_0".equals(tag)) {
            return new ActivitySpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEADDRESS: {
          if ("layout/activity_take_address_0".equals(tag)) {
            return new ActivityTakeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERCODEAUTH: {
          if ("layout/activity_vercode_auth_0".equals(tag)) {
            return new ActivityVercodeAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vercode_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        // This case and the next handle the single adapter_ and dialog_ layouts. They are checked
        // exactly like the activity_ layouts, since the switch does not treat any prefix
        // differently.
        case  LAYOUT_ADAPTERINTENTVIEW: {
          if ("layout/adapter_intent_view_0".equals(tag)) {
            return new AdapterIntentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_intent_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYORDER: {
          if ("layout/dialog_pay_order_0".equals(tag)) {
            return new DialogPayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_order is invalid. Received: " + tag);
        }
        // From here the cases cover the fragment_ layouts. Each still needs its own tag, so a
        // fragment_order view cannot be bound as fragment_orderlist even though the names share a
        // prefix.
        case  LAYOUT_FRAGMENTCOMMONLIST: {
          if ("layout/fragment_common_list_0".equals(tag)) {
            return new FragmentCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFENLEI: {
          if ("layout/fragment_fen_lei_0".equals(tag)) {
            return new FragmentFenLeiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fen_lei is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEACTION: {
          if ("layout/fragment_invoice_action_0".equals(tag)) {
            return new FragmentInvoiceActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEHEAD: {
          if ("layout/fragment_invoice_head_0".equals(tag)) {
            return new FragmentInvoiceHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_head is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEHISTORY: {
          if ("layout/fragment_invoice_history_0".equals(tag)) {
            return new FragmentInvoiceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGECHILD: {
          if ("layout/fragment_message_child_0".equals(tag)) {
            return new FragmentMessageChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_orderlist_0".equals(tag)) {
            return new FragmentOrderlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orderlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSLIST: {
          if ("layout/item_address_list_0".equals(tag)) {
            return new ItemAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLMESSAGE: {
          if ("layout/item_all_message_0".equals(tag)) {
            return new ItemAllMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYHISTORY: {
          if ("layout/item_buy_history_0".equals(tag)) {
            return new ItemBuyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYERMORE: {
          if ("layout/item_buyer_more_0".equals(tag)) {
            return new ItemBuyerMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buyer_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACT: {
          if ("layout/item_contract_0".equals(tag)) {
            return new ItemContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFENLEI: {
          if ("layout/item_fen_lei_0".equals(tag)) {
            return new ItemFenLeiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fen_lei is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECLASSIFICATION: {
          if ("layout/item_home_classification_0".equals(tag)) {
            return new ItemHomeClassificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOT: {
          if ("layout/item_home_hot_0".equals(tag)) {
            return new ItemHomeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESPECIAL: {
          if ("layout/item_home_special_0".equals(tag)) {
            return new ItemHomeSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOACCOUNT: {
          if ("layout/item_info_account_0".equals(tag)) {
            return new ItemInfoAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_account is invalid. Received: " + tag);
        }
        // Reached for local number 74. The expected tag is "layout/item_info_account_2_0", built
        // from the full resource name including its _2.
        case  LAYOUT_ITEMINFOACCOUNT2: {
          // A view tagged "layout/item_info_account_0" that arrives under this resource id fails
          // this test and throws. The match is on the whole string, not a prefix.
          if ("layout/item_info_account_2_0".equals(tag)) {
            return new ItemInfoAccount2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_account_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFODETAIL: {
          if ("layout/item_info_detail_0".equals(tag)) {
            return new ItemInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEACTION: {
          if ("layout/item_invoice_action_0".equals(tag)) {
            return new ItemInvoiceActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEHISTORY: {
          if ("layout/item_invoice_history_0".equals(tag)) {
            return new ItemInvoiceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYACCOUNT: {
          if ("layout/item_my_account_0".equals(tag)) {
            return new ItemMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSLIST: {
          if ("layout/item_news_list_0".equals(tag)) {
            return new ItemNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNUMPRODUCT: {
          if ("layout/item_num_product_0".equals(tag)) {
            return new ItemNumProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_num_product is invalid. Received: " + tag);
        }
        // item_order_list (81) and item_order_products (82) are different layouts with different
        // binding classes. Passing the wrong resource id for a view shows up as the
        // IllegalArgumentException below, not as a wrong binding.
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERPRODUCTS: {
          if ("layout/item_order_products_0".equals(tag)) {
            return new ItemOrderProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMODE: {
          if ("layout/item_pay_mode_0".equals(tag)) {
            return new ItemPayModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDCONTENT: {
          if ("layout/item_pd_content_0".equals(tag)) {
            return new ItemPdContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pd_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTS: {
          if ("layout/item_products_0".equals(tag)) {
            return new ItemProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFUNDAFTERSALE: {
          if ("layout/item_refund_after_sale_0".equals(tag)) {
            return new ItemRefundAfterSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refund_after_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECT: {
          if ("layout/item_select_0".equals(tag)) {
            return new ItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPHOTO: {
          if ("layout/item_select_photo_0".equals(tag)) {
            return new ItemSelectPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPRODUCT: {
          if ("layout/item_select_product_0".equals(tag)) {
            return new ItemSelectProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALINSIDE: {
          if ("layout/item_special_inside_0".equals(tag)) {
            return new ItemSpecialInsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_inside is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTNEXT: {
          if ("layout/item_text_next_0".equals(tag)) {
            return new ItemTextNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_next is invalid. Received: " + tag);
        }
        // new_item_address_list (93) is a layout of its own next to item_address_list (64); each
        // has its own tag and binding class.
        case  LAYOUT_NEWITEMADDRESSLIST: {
          if ("layout/new_item_address_list_0".equals(tag)) {
            return new NewItemAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_address_list is invalid. Received: " + tag);
        }
        // The final case, for local number 94. Any number above 94 would have no case and would
        // leave the switch to return null.
        case  LAYOUT_POPSELECT: {
          if ("layout/pop_select_0".equals(tag)) {
            return new PopSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case returns or
    // throws. Null here means this mapper does not own the layout.
    return null;
  }

  /**
   * Overload for a layout whose inflated result is several root views, passed as an array. It
   * returns null for a null or empty array and for a layout not held here. For a held layout it
   * requires a tag on the first view only. Its switch has no cases, so even after the tag check it
   * leaves the switch and returns null for every layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload; 0 again means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Later elements are not examined, so a null tag on
      // views[1] goes unnoticed.
      final Object tag = views[0].getTag();
      // For any of the 94 known layouts, a missing tag on the first view still throws, even though
      // the switch below would return nothing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels exist, so every local number leaves the switch and the method ends with
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Resolves a tag string back to the resource layout id. It returns 0 for a null tag or one not
   * in the map, and 0 is the same value INTERNAL_LAYOUT_ID_LOOKUP uses for a miss. The first call
   * touches InnerLayoutIdLookup and builds its map.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return keeps a null key away from the map. HashMap would accept null as a key but
    // holds no such entry here, so the result is 0 either way.
    if (tag == null) {
      return 0;
    }
    // Keys are the full tag strings. For example, "layout/item_text_next_0" gives
    // R.layout.item_text_next, while "layout/item_text_next" without the suffix finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before unboxing. Unboxing a null straight to int would throw
    // NullPointerException, so a miss becomes 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. It returns "_all" for id 0 and null for every other id, since
   * InnerBrLookup holds a single entry and SparseArray.get returns null for a missing key. Unlike
   * getLayoutId, a miss here returns null, not a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its one-entry array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one extra mapper from androidx.databinding.library.baseAdapters, used for layouts that
   * this class does not list. The list is built new on every call, so callers may keep or change
   * it without touching later results.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance on every call, not a shared one, since nothing here caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class: Java initialises it, and runs its static block, only when sKeys is
   * first read, so the array is built on the first convertBrIdToString call rather than when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its one entry. Keys are binding variable ids, values their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only id this class can name; convertBrIdToString returns null for all others.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also a holder class, so the 94-entry map below is built only when getLayoutId first reads
   * sKeys. Code that only calls getDataBinder never pays for it. Its entries are the reverse of
   * the tag literals in the View overload's switch, and the two must list the same strings.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 94 is rounded up to a
     * table of 128, whose resize threshold is 96. All 94 entries fit under 96, so filling the map
     * causes no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(94);

    static {
      // Each key is the exact tag string one case of getDataBinder accepts, and each value is the
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP takes as its key. So getLayoutId followed by
      // getDataBinder on the same view reaches the case that checks that same tag.
      sKeys.put("layout/activity_accountsafe_0", R.layout.activity_accountsafe);
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_after_sale_details_0", R.layout.activity_after_sale_details);
      sKeys.put("layout/activity_apply_after_sales_0", R.layout.activity_apply_after_sales);
      sKeys.put("layout/activity_apply_invoice_0", R.layout.activity_apply_invoice);
      sKeys.put("layout/activity_bind_email_0", R.layout.activity_bind_email);
      sKeys.put("layout/activity_capital_details_0", R.layout.activity_capital_details);
      sKeys.put("layout/activity_confirm_order_0", R.layout.activity_confirm_order);
      sKeys.put("layout/activity_contract_manager_0", R.layout.activity_contract_manager);
      sKeys.put("layout/activity_enterprise_cert_0", R.layout.activity_enterprise_cert);
      sKeys.put("layout/activity_forget_0", R.layout.activity_forget);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_invoice_add_header_0", R.layout.activity_invoice_add_header);
      sKeys.put("layout/activity_invoice_details_0", R.layout.activity_invoice_details);
      sKeys.put("layout/activity_invoice_manager_0", R.layout.activity_invoice_manager);
      sKeys.put("layout/activity_leaving_message_0", R.layout.activity_leaving_message);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // A key that differs in any character, for example a missing "layout/" prefix, misses the
      // map, and getLayoutId returns 0 for it.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_modify_forget_0", R.layout.activity_modify_forget);
      sKeys.put("layout/activity_modify_pay_0", R.layout.activity_modify_pay);
      sKeys.put("layout/activity_modify_userinfo_0", R.layout.activity_modify_userinfo);
      sKeys.put("layout/activity_my_account_0", R.layout.activity_my_account);
      sKeys.put("layout/activity_my_money_0", R.layout.activity_my_money);
      sKeys.put("layout/activity_negotiation_history_0", R.layout.activity_negotiation_history);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_news_details_0", R.layout.activity_news_details);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_password_admin_0", R.layout.activity_password_admin);
      sKeys.put("layout/activity_pay_pwd_0", R.layout.activity_pay_pwd);
      sKeys.put("layout/activity_paymanager_0", R.layout.activity_paymanager);
      sKeys.put("layout/activity_payment_application_form_0", R.layout.activity_payment_application_form);
      sKeys.put("layout/activity_payment_order_0", R.layout.activity_payment_order);
      sKeys.put("layout/activity_payment_successful_0", R.layout.activity_payment_successful);
      sKeys.put("layout/activity_pre_view_0", R.layout.activity_pre_view);
      sKeys.put("layout/activity_product_classification_0", R.layout.activity_product_classification);
      sKeys.put("layout/activity_recharge_info_0", R.layout.activity_recharge_info);
      sKeys.put("layout/activity_refund_after_sale_0", R.layout.activity_refund_after_sale);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_componyinfo_0", R.layout.activity_register_componyinfo);
      sKeys.put("layout/activity_remittance_number_0", R.layout.activity_remittance_number);
      sKeys.put("layout/activity_replace_phone_0", R.layout.activity_replace_phone);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      sKeys.put("layout/activity_special_0", R.layout.activity_special);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_take_address_0", R.layout.activity_take_address);
      sKeys.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      sKeys.put("layout/activity_vercode_auth_0", R.layout.activity_vercode_auth);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/adapter_intent_view_0", R.layout.adapter_intent_view);
      sKeys.put("layout/dialog_pay_order_0", R.layout.dialog_pay_order);
      // The fragment_ entries follow the same form. Keys here are unique, so no put overwrites
      // another; if a tag were listed twice, the later resource id would replace the first without
      // error.
      sKeys.put("layout/fragment_common_list_0", R.layout.fragment_common_list);
      sKeys.put("layout/fragment_fen_lei_0", R.layout.fragment_fen_lei);
      sKeys.put("layout/fragment_invoice_action_0", R.layout.fragment_invoice_action);
      sKeys.put("layout/fragment_invoice_head_0", R.layout.fragment_invoice_head);
      sKeys.put("layout/fragment_invoice_history_0", R.layout.fragment_invoice_history);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_child_0", R.layout.fragment_message_child);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_orderlist_0", R.layout.fragment_orderlist);
      sKeys.put("layout/item_address_list_0", R.layout.item_address_list);
      sKeys.put("layout/item_all_message_0", R.layout.item_all_message);
      sKeys.put("layout/item_buy_history_0", R.layout.item_buy_history);
      sKeys.put("layout/item_buyer_more_0", R.layout.item_buyer_more);
      sKeys.put("layout/item_contract_0", R.layout.item_contract);
      sKeys.put("layout/item_fen_lei_0", R.layout.item_fen_lei);
      sKeys.put("layout/item_home_classification_0", R.layout.item_home_classification);
      sKeys.put("layout/item_home_hot_0", R.layout.item_home_hot);
      sKeys.put("layout/item_home_special_0", R.layout.item_home_special);
      sKeys.put("layout/item_info_account_0", R.layout.item_info_account);
      // The key keeps the _2 from the resource name before the _0 suffix, matching the literal in
      // the LAYOUT_ITEMINFOACCOUNT2 case.
      sKeys.put("layout/item_info_account_2_0", R.layout.item_info_account_2);
      sKeys.put("layout/item_info_detail_0", R.layout.item_info_detail);
      sKeys.put("layout/item_invoice_action_0", R.layout.item_invoice_action);
      sKeys.put("layout/item_invoice_history_0", R.layout.item_invoice_history);
      sKeys.put("layout/item_my_account_0", R.layout.item_my_account);
      sKeys.put("layout/item_news_list_0", R.layout.item_news_list);
      sKeys.put("layout/item_num_product_0", R.layout.item_num_product);
      sKeys.put("layout/item_order_list_0", R.layout.item_order_list);
      sKeys.put("layout/item_order_products_0", R.layout.item_order_products);
      sKeys.put("layout/item_pay_mode_0", R.layout.item_pay_mode);
      sKeys.put("layout/item_pd_content_0", R.layout.item_pd_content);
      sKeys.put("layout/item_products_0", R.layout.item_products);
      sKeys.put("layout/item_refund_after_sale_0", R.layout.item_refund_after_sale);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      sKeys.put("layout/item_select_0", R.layout.item_select);
      sKeys.put("layout/item_select_photo_0", R.layout.item_select_photo);
      sKeys.put("layout/item_select_product_0", R.layout.item_select_product);
      sKeys.put("layout/item_special_inside_0", R.layout.item_special_inside);
      sKeys.put("layout/item_text_next_0", R.layout.item_text_next);
      sKeys.put("layout/new_item_address_list_0", R.layout.new_item_address_list);
      // Last of the 94 entries, matching the count of cases in the single-view switch and the
      // sizes given to both lookup tables.
      sKeys.put("layout/pop_select_0", R.layout.pop_select);
    }
  }
}

/*
 * Maps order and invoice status codes to display labels.
 */
package com.calvafen.app.utils;

public class OrderInfoHelper {
    /**
     * 订单状态文本
     */
    public static String getStatus(String status, int type) {

        // Stays empty when no branch matches and type isn't 1; a null status falls through every
        // equals check.
        String res = "";
        if ("0".equals(status)) { //待审核
            res = "待审核";
        } else if ("1".equals(status)) {//待付款
            res = "待付款";
        } else if ("2".equals(status)  || "96".equals(status)) {//待发货
            // For status 2 or 96, type picks an after-sale label: 1 success, 2 failure, 97 return
            // with refund, 96 refund without return, 0 in progress; any other type keeps the
            // awaiting-shipment label.
            switch (type) {
                case 1:
                    res = "售后成功";
                    break;
                case 2:
                    res = "售后失败";
                    break;
                case 97:
                    res = "退货退款";
                    break;
                case 96:
                    res = "退款不退货";
                    break;
                case 0:
                    res = "售后中";
                    break;
                default:
                    res = "待发货";
                    break;
            }
        } else if ("3".equals(status)) {//已发货
            res = "已发货";
        } else if ("4".equals(status)) {//发货中
            res = "发货中";
        } else if ("99".equals(status)) {//订单取消
            // A cancelled order with type 1 reports after-sale success instead.
            switch (type) {
                case 1:
                    res = "售后成功";
                    break;
                default:
                    res = "订单取消";
                    break;
            }

        } else if ("89".equals(status)) {//取消审核
            res = "取消审核";
        } else if ("90".equals(status)) { //催促发货
            res = "催促发货";
        } else if ("98".equals(status)) {  //订单超期
            res = "超时关闭";
        } else if ("95".equals(status) || "20".equals(status)) {  //审核不通过
            res = "审核未通过";
        } else if ("94".equals(status)) { //确认付款
            res = "确认付款";
        }else if ("101".equals(status)) { //已完成
            res = "已完成";
        } else if (type == 1) {
            res = "售后成功";
        }
        return res;
    }

    //开票申请状态
    public static String getInvoiceStatus(int status) {
        // Codes 1, 2 and 3 map to approved, rejected and voided; any other value, 0 included,
        // shows pending review.
        return status==1?"审核通过":status==2?"拒绝":status==3?"作废":"待审核";
    }
}

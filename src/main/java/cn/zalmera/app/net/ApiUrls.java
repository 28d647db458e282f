package cn.zalmera.app.net;

import cn.zalmera.app.beans.BaseInfo;

/**
 * 请求串（与 RequestBuilder 同为 {name, data} 格式，经 RequestManager.request 提交）
 */
public class ApiUrls {

    /**
     * 美容院信息
     */
    public static String shopInfoUrl(String vendorId) {
        return "{name:\"getvendor\", data:{vendorid:" + vendorId + ", lat:" + BaseInfo.LatTitude + ", lng:"
                + BaseInfo.LongTitude + "}}";
    }

    /**
     * 美容院入驻申请
     */
    public static String shopApplyUrl(String vendorId, String phoneNo, String name, String shortName, String tel,
                                      String memo, String vendorType, String picFile1, String picFile2,
                                      String picFile3, String idCard, String province, String city,
                                      String district, String lng, String lat, String address, String phone,
                                      String auditState, String remark) {
        return "{name:\"applyvendor\", data:{memberid:" + BaseInfo.Omemberid + ", vendorid:\"" + vendorId
                + "\", phoneno:\"" + phoneNo + "\", name:\"" + name + "\", shortname:\"" + shortName
                + "\", tel:\"" + tel + "\", memo:\"" + memo + "\", vendortype:\"" + vendorType
                + "\", picfilename1:\"" + picFile1 + "\", picfilename2:\"" + picFile2 + "\", picfilename3:\""
                + picFile3 + "\", idcard:\"" + idCard + "\", province:\"" + province + "\", city:\"" + city
                + "\", district:\"" + district + "\", lng:\"" + lng + "\", lat:\"" + lat + "\", address:\""
                + address + "\", phone:\"" + phone + "\", auditstate:\"" + auditState + "\", remark:\""
                + remark + "\"}}";
    }

    /**
     * 美容院订单列表
     */
    public static String getOrdersUrl() {
        return "{name:\"getvendororderlist\", data:{vendorid:" + BaseInfo.SHOPVENDORID + ", filter:\"\"}}";
    }

    /**
     * 投放宝箱
     */
    public static String getPlaceUrl(int chestId, String lng, String lat, String startTime, String endTime,
                                     int quantity, String address) {
        return "{name:\"pushchest\", data:{chestid:" + chestId + ", lng:" + lng + ", lat:" + lat
                + ", starttime:\"" + startTime + "\", endtime:\"" + endTime + "\", quantity:" + quantity
                + ", address:\"" + address + "\"}}";
    }

    /**
     * 素材（宝箱）列表
     */
    public static String getMaterialListUrl(String shopVendorId, int pageStart, int pageCount) {
        return RequestBuilder.chestListQuery(shopVendorId, pageStart, pageCount);
    }

    /**
     * 投放管理列表
     */
    public static String getManageListUrl(String shopVendorId, int chestType, int expired, int pageStart,
                                          int pageCount) {
        return "{name:\"getpushlist\", data:{shopvendorid:" + shopVendorId + ", chesttype:" + chestType
                + ", expired:" + expired + ", pagestart:" + pageStart + ", pagecount:" + pageCount + "}}";
    }

    /**
     * 领取记录
     */
    public static String receiveRecords(int pushId, int pageStart, int pageCount) {
        return "{name:\"getreceivelist\", data:{pushid:" + pushId + ", pagestart:" + pageStart
                + ", pagecount:" + pageCount + "}}";
    }

    public static String receiveRecordsInRange(int pushId, int pageStart, int pageCount, String startTime,
                                               String endTime) {
        return "{name:\"getreceivelist\", data:{pushid:" + pushId + ", pagestart:" + pageStart
                + ", pagecount:" + pageCount + ", starttime:\"" + startTime + "\", endtime:\"" + endTime + "\"}}";
    }

    /**
     * 浏览记录
     */
    public static String browseRecords(int chestId, int pageStart, int pageCount) {
        return "{name:\"getbrowselist\", data:{chestid:" + chestId + ", pagestart:" + pageStart
                + ", pagecount:" + pageCount + "}}";
    }

    public static String browseRecordsInRange(int chestId, int pageStart, int pageCount, String startTime,
                                              String endTime) {
        return "{name:\"getbrowselist\", data:{chestid:" + chestId + ", pagestart:" + pageStart
                + ", pagecount:" + pageCount + ", starttime:\"" + startTime + "\", endtime:\"" + endTime + "\"}}";
    }

    /**
     * 触发记录
     */
    public static String getTriggerRecords(int chestId, int pageStart, int pageCount) {
        return "{name:\"gettriggerlist\", data:{chestid:" + chestId + ", pagestart:" + pageStart
                + ", pagecount:" + pageCount + "}}";
    }

    public static String getTriggerRecordsByTime(int chestId, int pageStart, int pageCount, String startTime,
                                                 String endTime) {
        return "{name:\"gettriggerlist\", data:{chestid:" + chestId + ", pagestart:" + pageStart
                + ", pagecount:" + pageCount + ", starttime:\"" + startTime + "\", endtime:\"" + endTime + "\"}}";
    }

    /**
     * 投放记录
     */
    public static String pushRecords(int chestId, int pageStart, int pageCount) {
        return "{name:\"getpushrecordlist\", data:{chestid:" + chestId + ", pagestart:" + pageStart
                + ", pagecount:" + pageCount + "}}";
    }
}

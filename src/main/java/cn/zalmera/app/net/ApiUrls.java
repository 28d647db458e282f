/*
 * Builds request strings for the vendor, chest and record calls. Each one is a {name, data} object
 * in a loose JSON style with unquoted keys. Most builders insert their arguments as given; only
 * shopApplyUrl quotes and escapes every field, through esc. Member, vendor and location values are
 * read from BaseInfo statics at call time, so those must be set before a builder runs.
 */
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
        // vendorId, lat and lng go in without quotes, so each must already be a valid bare value
        // such as a number.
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
        // Every field except memberid is quoted and escaped, while memberid comes unquoted from
        // BaseInfo. A null argument yields the text null between quotes, for example
        // remark:"null", because esc returns null and string concatenation prints it.
        return "{name:\"applyvendor\", data:{memberid:" + BaseInfo.Omemberid + ", vendorid:\"" + esc(vendorId)
                + "\", phoneno:\"" + esc(phoneNo) + "\", name:\"" + esc(name) + "\", shortname:\"" + esc(shortName)
                + "\", tel:\"" + esc(tel) + "\", memo:\"" + esc(memo) + "\", vendortype:\"" + esc(vendorType)
                + "\", picfilename1:\"" + esc(picFile1) + "\", picfilename2:\"" + esc(picFile2) + "\", picfilename3:\""
                + esc(picFile3) + "\", idcard:\"" + esc(idCard) + "\", province:\"" + esc(province) + "\", city:\"" + esc(city)
                + "\", district:\"" + esc(district) + "\", lng:\"" + esc(lng) + "\", lat:\"" + esc(lat) + "\", address:\""
                + esc(address) + "\", phone:\"" + esc(phone) + "\", auditstate:\"" + esc(auditState) + "\", remark:\""
                + esc(remark) + "\"}}";
    }

    private static String esc(String s) {
        if (s == null) {
            return null;
        }
        // The extra 8 chars of capacity leave room for a few escapes; the builder grows if more
        // are needed.
        StringBuilder sb = new StringBuilder(s.length() + 8);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 美容院订单列表
     */
    public static String getOrdersUrl() {
        // The filter is sent as an empty string; the vendor id comes unquoted from
        // BaseInfo.SHOPVENDORID.
        return "{name:\"getvendororderlist\", data:{vendorid:" + BaseInfo.SHOPVENDORID + ", filter:\"\"}}";
    }

    /**
     * 投放宝箱
     */
    public static String getPlaceUrl(int chestId, String lng, String lat, String startTime, String endTime,
                                     int quantity, String address) {
        // Values go in as given: lng and lat bare, times and address between quotes, none of them
        // escaped.
        return "{name:\"pushchest\", data:{chestid:" + chestId + ", lng:" + lng + ", lat:" + lat
                + ", starttime:\"" + startTime + "\", endtime:\"" + endTime + "\", quantity:" + quantity
                + ", address:\"" + address + "\"}}";
    }

    /**
     * 素材（宝箱）列表
     */
    public static String getMaterialListUrl(String shopVendorId, int pageStart, int pageCount) {
        // Delegates entirely to RequestBuilder.chestListQuery with the same arguments.
        return RequestBuilder.chestListQuery(shopVendorId, pageStart, pageCount);
    }

    /**
     * 投放管理列表
     */
    public static String getManageListUrl(String shopVendorId, int chestType, int expired, int pageStart,
                                          int pageCount) {
        // pagestart and pagecount are passed through unchanged, so paging arithmetic rests with
        // the caller.
        return "{name:\"getpushlist\", data:{shopvendorid:" + shopVendorId + ", chesttype:" + chestType
                + ", expired:" + expired + ", pagestart:" + pageStart + ", pagecount:" + pageCount + "}}";
    }

    /**
     * 领取记录
     */
    public static String receiveRecords(int pushId, int pageStart, int pageCount) {
        // The receive-record builders key on pushId, while the browse, trigger and push-record
        // builders below key on chestId.
        return "{name:\"getreceivelist\", data:{pushid:" + pushId + ", pagestart:" + pageStart
                + ", pagecount:" + pageCount + "}}";
    }

    public static String receiveRecordsInRange(int pushId, int pageStart, int pageCount, String startTime,
                                               String endTime) {
        // Same request as receiveRecords with a starttime/endtime pair appended, both quoted as
        // given; the other range variants below follow the same pattern.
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
        // Unlike the browse and trigger builders, this one has no time-range variant.
        return "{name:\"getpushrecordlist\", data:{chestid:" + chestId + ", pagestart:" + pageStart
                + ", pagecount:" + pageCount + "}}";
    }
}

/*
 * Builds the request strings the server receives. Each is a brace object with a name field for the
 * call and a data field. Keys are unquoted and values are joined by string concatenation, so
 * string values must be quoted by hand. Some calls Base64-encode the inner data object instead of
 * nesting it, and several builders read the member id and location from BaseInfo at call time.
 */
package cn.zalmera.app.net;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.Base64Util;
import cn.zalmera.app.util.LogUtil;

/**
 * 请求构建
 */
public class RequestBuilder {

    /**
     * 获得会员积分
     */
    public static final String getMemberPointQuery() {
        // Omemberid is -1 when no member was restored at startup, which gives memberid:-1.
        return "{name:\"getmemberpoint\", data:{memberid:" + BaseInfo.Omemberid + "}}";
    }

    /**
     * 刷新会员地理位置
     *
     * @param lng      经度
     * @param lat      纬度
     */
    public static final String refreshLocationQuery(double lng, double lat) {
        // Doubles print through Double.toString, so 120.5 stays 120.5, while values below 0.001
        // use exponent form such as 1.0E-4.
        return "{name:\"refreshmemberxy\", data:{memberid:" + BaseInfo.Omemberid + ",lng:" + lng + ", lat:"
                + lat + "}}";
    }

    public static final String searchChestQuery(float distance) {
        String data = "{memberid:" + BaseInfo.Omemberid + ", city:" + "\"" + BaseInfo.address + "\", lng:"
                + BaseInfo.LongTitude + ", lat:" + BaseInfo.LatTitude + ", distance:" + distance + "}";
        LogUtil.logInfo("str==" + data);

        // The data object is turned into bytes with the platform default charset, Base64-encoded
        // and quoted, so the server receives it as a single string.
        return "{name:\"searchchest\", data:\"" + Base64Util.encode(data.getBytes()) +
                "\"}";
    }

    /**
     * 获取会员查询
     */
    public static final String getMemberQuery(int memberId) {
        return "{name:\"getmember\", data:{memberid:" + memberId + "}}";
    }

    public static final String searchNearbyQuery(int memberid, int sex, String lng, String lat, int searchCount,
                                                 float maxdistance, int maxage) {
        // A sex of 0 means no filter, so the sex key is left out. minage is always 18, and lng and
        // lat go in unquoted as given.
        if (sex == 0) {
            LogUtil.log("{name:\"searchnearby\", data:{memberid:" + memberid + ", lng:" + lng + ", lat:"
                    + lat + ", searchcount:" + searchCount + ", maxdistance:" + maxdistance + ",minage:" + 18
                    + ", maxage:" + maxage + "}}");
            return "{name:\"searchnearby\", data:{memberid:" + memberid + ", lng:" + lng + ", lat:"
                    + lat + ", searchcount:" + searchCount + ", maxdistance:" + maxdistance + ",minage:" + 18
                    + ", maxage:" + maxage + "}}";
        }
        // 筛选的 1男 2女 换成会员资料的 0男 1女
        sex = sex - 1;
        LogUtil.log("{name:\"searchnearby\", data:{memberid:" + memberid + ", lng:" + lng + ", lat:" + lat
                + ", searchcount:" + searchCount + ", maxdistance:" + maxdistance + ", sex:" + sex
                + ", minage:" + 18 + ", maxage:" + maxage + "}}");
        return "{name:\"searchnearby\", data:{memberid:" + memberid + ", lng:" + lng + ", lat:" + lat
                + ", searchcount:" + searchCount + ", maxdistance:" + maxdistance + ", sex:" + sex
                + ", minage:" + 18 + ", maxage:" + maxage + "}}";
    }

    /**
     * 宝箱列表查询
     */
    public static String chestListQuery(String shopVendorId, int pageStart, int pageCount) {
        // shopVendorId is inserted without quotes, so it must already be valid as a bare value.
        return "{name:\"getchestlist\", data:{shopvendorid:" + shopVendorId + ", pagestart:"
                + pageStart + ", pagecount:" + pageCount + "}}";
    }

    /**
     * 插入宝箱数据请求
     */
    public static final String insertChestQuery(String shopvendorid, String name, String picfilename1, String picfilename2,
                                                String picfilename3, String picfilename4, String picfilename5, String memo1, String memo2,
                                                String memo3, String memo4, String memo5, int chesttype, String url, int daylimitcount,
                                                int limitcount, int getrate, int checking, String remark) {
        // Free-text fields go through escape, while picture names, numbers and shopvendorid are
        // inserted as given. A null text field becomes the quoted text "null", because escape
        // returns null and concatenation prints it.
        String str = "{shopvendorid:" + shopvendorid + ", name:" + "\"" + escape(name) + "\"" + ", picfilename1:"
                + "\"" + picfilename1 + "\"" + ", picfilename2:" + "\"" + picfilename2 + "\"" + ", picfilename3:"
                + "\"" + picfilename3 + "\"" + ", picfilename4:" + "\"" + picfilename4 + "\"" + ", picfilename5:"
                + "\"" + picfilename5 + "\"" + ", memo1:" + "\"" + escape(memo1) + "\"" + ", memo2:" + "\"" + escape(memo2)
                + "\"" + ", memo3:" + "\"" + escape(memo3) + "\"" + ", memo4:" + "\"" + escape(memo4) + "\"" + ", memo5:"
                + "\"" + escape(memo5) + "\"" + ", chesttype:" + chesttype + ", url:" + "\"" + escape(url) + "\"" + ", daylimitcount:"
                + daylimitcount + ", limitcount:" + limitcount + ", getrate:" + getrate + ",checking:" + checking + ",remark:\"" + escape(remark) + "\"}";
        LogUtil.log(str);
        return "{name:\"insertchest\", data:\"" + Base64Util.encode(str.getBytes()) +
                "\"}";
    }

    /**
     * 获取地址请求
     */
    public static final String addressQuery() {
        return "{name:\"getaddress\", data:{memberid:" + BaseInfo.Omemberid + "}}";
    }

    /**
     * 获取宝箱记录请求
     */
    public static final String chestQuery(int pushId) {
        return "{name:\"getchest\", data:{memberid:" + BaseInfo.Omemberid + ", " + "pushid:" + pushId + "}}";
    }

    /**
     * 删除订单请求
     */
    public static final String deleteOrderQuery(int orderid) {
        return "{name:\"deletesorder\", data:{orderid:" + orderid + "}}";
    }

    public static final String picPathQuery(int pictype) {
        return "{name:\"getpicpath\", data:{pictype:" + pictype + "}}";
    }

    public static String escape(String s) {
        // Backslashes are doubled before quotes are escaped. In the reverse order, the backslash
        // added before each quote would be doubled again. For example, a"b\ becomes a\"b\\.
        return s == null ? null : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

}

/*
 * Holds one nearby member as read-only fields that deserialization fills; being Serializable, it
 * can be put into an Intent or Bundle.
 */
package cn.zalmera.app.discover.model;

import java.io.Serializable;

/**
 * 附近的人（searchnearby 的结果）
 */
public class NearbyPerson implements Serializable {

    /**
     * Numeric member id; the other fields stay as strings exactly as received.
     */
    private int memberid;
    private String name;
    private String picfile;
    // 距离，公里
    private String distance;
    // 个性标签，逗号分隔
    private String label;

    public int getMemberid() {
        return memberid;
    }

    public String getName() {
        return name;
    }

    public String getPicfile() {
        return picfile;
    }

    public String getDistance() {
        return distance;
    }

    public String getLabel() {
        return label;
    }
}

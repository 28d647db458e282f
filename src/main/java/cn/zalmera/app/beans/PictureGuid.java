/*
 * Groups four identifier strings, creating only member_guid itself and leaving the other three
 * null until they are set.
 */
package cn.zalmera.app.beans;

import java.util.UUID;

/**
 * 申请实名认证的图片guid
 */
public class PictureGuid {
    private String member_guid;
    private String business_guid;
    private String identity_guid;
    private String positive_guid;

    public PictureGuid(){
        // UUID.randomUUID gives a random 36-character string, so each new instance starts with a
        // distinct member_guid; setMember_guid can still overwrite it, even with null.
        member_guid=UUID.randomUUID().toString();

    }
    public String getBusiness_guid() {
        return business_guid;
    }

    public String getIdentity_guid() {
        return identity_guid;
    }

    public String getMember_guid() {
        return member_guid;
    }

    public String getPositive_guid() {
        return positive_guid;
    }

    public void setBusiness_guid(String business_guid) {
        this.business_guid = business_guid;
    }

    public void setIdentity_guid(String identity_guid) {
        this.identity_guid = identity_guid;
    }

    public void setMember_guid(String member_guid) {
        this.member_guid = member_guid;
    }

    public void setPositive_guid(String positive_guid) {
        this.positive_guid = positive_guid;
    }
}

/*
 * Holds one member's account record: two account strings, shop vendor and vendor ids, a numeric
 * member id, two state strings and a remark. It is Serializable, and toString lists all eight
 * fields.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class MemberInfo implements Serializable {

  private String zfbaccount;

  private String wxaccount;
  private String shopvendorid;
  private String vendorid;
  /**
   * memberid is the only int, so it reads 0 until set while the other fields read null.
   */
  private int memberid;
  /**
   * The audit and state values are free strings; this class defines no set of allowed values.
   */
  private String shopvendorauditstate;
  private String shopvendostate;
  private String remark;

  public String getZfbaccount() {
    return zfbaccount;
  }

  public String getWxaccount() {
    return wxaccount;
  }

  public String getShopvendorid() {
    return shopvendorid;
  }

  public String getVendorid() {
    return vendorid;
  }

  public int getMemberid() {
    return memberid;
  }

  public String getShopvendorauditstate() {
    return shopvendorauditstate;
  }

  public String getShopvendostate() {
    return shopvendostate;
  }

  public String getRemark() {
    return remark;
  }

  public void setZfbaccount(String zfbaccount) {
    this.zfbaccount = zfbaccount;
  }

  public void setWxaccount(String wxaccount) {
    this.wxaccount = wxaccount;
  }

  public void setShopvendorid(String shopvendorid) {
    this.shopvendorid = shopvendorid;
  }

  public void setVendorid(String vendorid) {
    this.vendorid = vendorid;
  }

  public void setMemberid(int memberid) {
    this.memberid = memberid;
  }

  public void setShopvendorauditstate(String shopvendorauditstate) {
    this.shopvendorauditstate = shopvendorauditstate;
  }

  public void setShopvendostate(String shopvendostate) {
    this.shopvendostate = shopvendostate;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  @Override
  public String toString() {
    return "MemberInfo{"
        + "zfbaccount='"
        + zfbaccount
        + '\''
        + ", wxaccount='"
        + wxaccount
        + '\''
        + ", shopvendorid='"
        + shopvendorid
        + '\''
        + ", vendorid='"
        + vendorid
        + '\''
        + ", memberid="
        + memberid
        + ", shopvendorauditstate="
        + shopvendorauditstate
        + ", shopvendostate="
        + shopvendostate
        + ", remark='"
        + remark
        + '\''
        + '}';
  }
}

/*
 * Holds one receiver entry: area and detail address text, an int id, an int address flag, a name
 * and a number string, each with a plain getter and setter and no checks.
 */
package cn.zalmera.app.beans;

public class GoodsReceiverInfo {

  private String area;
  private String detailaddress;
  private int id;
  /**
   * An int rather than a boolean, so the values it may take are set by callers, not by this class;
   * it reads 0 until set.
   */
  private int isNormalAddress;
  private String name;
  private String number;

  public String getArea() {
    return area;
  }

  public String getDetailaddress() {
    return detailaddress;
  }

  public int getId() {
    return id;
  }

  public int getIsNormalAddress() {
    return isNormalAddress;
  }

  public String getName() {
    return name;
  }

  public String getNumber() {
    return number;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public void setDetailaddress(String detailaddress) {
    this.detailaddress = detailaddress;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIsNormalAddress(int isNormalAddress) {
    this.isNormalAddress = isNormalAddress;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNumber(String number) {
    this.number = number;
  }
}

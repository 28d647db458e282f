/*
 * Pairs a phone number held as an int with a password string; the fields read 0 and null until
 * set.
 */
package cn.zalmera.app.beans;

public class Login {
  private int phoneno;
  private String password;

  public String getPassword() {
    return password;
  }

  public int getPhoneno() {
    return phoneno;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setPhoneno(int phoneno) {
    this.phoneno = phoneno;
  }
}

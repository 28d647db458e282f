package cn.zalmera.app.beans;

/**
 * The code and phone number are ints, so a leading zero cannot be kept. Values past
 * Integer.MAX_VALUE (2147483647) cannot be stored.
 */
public class Register {

    private int phoneno;
    private int validatecode;
    /**
     * The password is held as a plain String, and this class does not transform it.
     */
    private String password;
    private int invidecode;

    public int getInvidecode() {
        return invidecode;
    }

    public String getPassword() {
        return password;
    }

    public int getPhoneno() {
        return phoneno;
    }

    public int getValidatecode() {
        return validatecode;
    }

    public void setInvidecode(int invidecode) {
        this.invidecode = invidecode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneno(int phoneno) {
        this.phoneno = phoneno;
    }

    public void setValidatecode(int validatecode) {
        this.validatecode = validatecode;
    }
}

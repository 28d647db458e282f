package cn.zalmera.app.beans;

/**
 * The phone number is a long and the code an int, so a leading zero cannot be kept.
 */
public class Register {

    private long phoneno;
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

    public long getPhoneno() {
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

    public void setPhoneno(long phoneno) {
        this.phoneno = phoneno;
    }

    public void setValidatecode(int validatecode) {
        this.validatecode = validatecode;
    }
}

/*
 * Carries one record of nine string fields, each with a getter and setter that do no checks or
 * conversion. Even the count-like and time fields are strings, so every field reads null until
 * set, and any formatting or parsing happens in the caller.
 */
package cn.zalmera.app.beans;

public class Dynamic {
    private String title;
    /**
     * num is kept as text like the counts below, so comparing two values as strings would put "10"
     * before "9".
     */
    private String num;
    private String img;
    private String browose;
    private String collect;
    private String favorites;
    private String scan;
    private String time;
    private String recommon;

    public String getBrowose() {
        return browose;
    }

    public String getCollect() {
        return collect;
    }

    public String getFavorites() {
        return favorites;
    }

    public String getImg() {
        return img;
    }

    public String getNum() {
        return num;
    }

    public String getRecommon() {
        return recommon;
    }

    public String getScan() {
        return scan;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setBrowose(String browose) {
        this.browose = browose;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRecommon(String recommon) {
        this.recommon = recommon;
    }

    public void setScan(String scan) {
        this.scan = scan;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

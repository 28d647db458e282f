/*
 * One beautician entry in BPDetailData's beautician list, holding an int id, a name, picture, work
 * time, description and a double score; it serializes along with that list.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;

public class BPDetailbeautician implements Serializable {
    /**
     * The id is an int here but a double in Beautician and a String in BeauticionData, so values
     * moved between these types must be converted.
     */
    private int beauticianid;
    private String name,picfile,worktime,descrip;
    private double score;

    public int getBeauticianid() {
        return beauticianid;
    }

    public String getName() {
        return name;
    }

    public String getPicfile() {
        return picfile;
    }

    public String getWorktime() {
        return worktime;
    }

    public String getDescrip() {
        return descrip;
    }

    public double getScore() {
        return score;
    }

    public void setBeauticianid(int beauticianid) {
        this.beauticianid = beauticianid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicfile(String picfile) {
        this.picfile = picfile;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public void setScore(double score) {
        this.score = score;
    }
}

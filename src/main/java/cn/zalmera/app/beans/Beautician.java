/*
 * A plain mutable holder for one beautician's id, name, picture, work time, description and score.
 * It does not implement Serializable, so it cannot take BPDetailbeautician's place inside the
 * serializable detail beans.
 */
package cn.zalmera.app.beans;

public class Beautician {
    /**
     * The id is a double, so an id of 7 reads back as 7.0 and concatenates as "7.0".
     */
    private double beauticianid;
    private String name, picfile, worktime, descrip;
    private double score;

    public String getDescrip() {
        return descrip;
    }

    public double getBeauticianid() {
        return beauticianid;
    }

    public void setBeauticianid(double beauticianid) {
        this.beauticianid = beauticianid;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicfile() {
        return picfile;
    }

    public void setPicfile(String picfile) {
        this.picfile = picfile;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}

/*
 * Detail payload for one beautician: profile strings, a score, years of work and an order count as
 * doubles, and a list of service items. It is the data part of BeauticionResult, which
 * BeauticionService holds, so a response is read as service, then result, then data, then the
 * service list.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;
import java.util.List;

public class BeauticionData implements Serializable {

    private String name;
    /**
     * The id is a String here, unlike the numeric ids in Beautician and BPDetailbeautician.
     */
    private String beauticianid;
    private String worktime;
    private String descrip;
    private String picfile;
    private double score;
    private double workyesrs;
    private double ordercount;
    /**
     * The list is null until setService is called, and the setter keeps the caller's list
     * reference rather than a copy.
     */
    private List<BeauticionData$BeauticionServiceItem> service ;

    public String getBeauticianid() {
        return beauticianid;
    }

    public void setBeauticianid(String beauticianid) {
        this.beauticianid = beauticianid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getPicfile() {
        return picfile;
    }

    public void setPicfile(String picfile) {
        this.picfile = picfile;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getWorkyesrs() {
        return workyesrs;
    }

    public void setWorkyesrs(double workyesrs) {
        this.workyesrs = workyesrs;
    }

    public double getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(double ordercount) {
        this.ordercount = ordercount;
    }

    public List<BeauticionData$BeauticionServiceItem> getService() {
        return service;
    }

    public void setService(List<BeauticionData$BeauticionServiceItem> service) {
        this.service = service;
    }

}

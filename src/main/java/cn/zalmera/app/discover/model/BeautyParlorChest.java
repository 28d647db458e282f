/*
 * Gson-mapped record for one chest entry with a nested list of pictures, and no logic beyond
 * accessors. Each field is bound by its @SerializedName string, so the Java names can change
 * freely but the annotation strings must keep matching the JSON keys exactly, case included. When
 * a key is absent from the JSON, the int fields stay 0 and the String and List fields stay null.
 * Callers therefore cannot tell a missing number from a real zero. PictureEntity describes each
 * element of the picture array.
 */
package cn.zalmera.app.discover.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeautyParlorChest
{

    /**
     * The int fields up to limitcount are read as JSON numbers. A value that is not a whole
     * number, such as 2.5, makes Gson parsing fail instead of being rounded.
     */
    @SerializedName("checking")
    private int checking;
    @SerializedName("chestid")
    private int chestid;
    @SerializedName("chesttype")
    private int chesttype;
    @SerializedName("daylimitcount")
    private int daylimitcount;
    @SerializedName("getrate")
    private int getrate;
    @SerializedName("limitcount")
    private int limitcount;
    /**
     * The memo fields carry whatever text the JSON holds. Nothing here gives them meaning or
     * checks them.
     */
    @SerializedName("memo1")
    private String memo1;
    @SerializedName("memo2")
    private String memo2;
    @SerializedName("memo3")
    private String memo3;
    @SerializedName("memo4")
    private String memo4;
    @SerializedName("memo5")
    private String memo5;
    @SerializedName("name")
    private String name;
    @SerializedName("remark")
    private String remark;
    @SerializedName("url")
    private String url;
    /**
     * Null when the JSON has no picture key, so check before iterating. An empty JSON array gives
     * an empty list instead.
     */
    @SerializedName("picture")
    private List<PictureEntity> picture;

    public int getChecking()
    {
        return checking;
    }

    public int getChestid()
    {
        return chestid;
    }

    public int getChesttype()
    {
        return chesttype;
    }

    public int getDaylimitcount()
    {
        return daylimitcount;
    }

    public int getGetrate()
    {
        return getrate;
    }

    public int getLimitcount()
    {
        return limitcount;
    }

    public String getMemo1()
    {
        return memo1;
    }

    public String getMemo2()
    {
        return memo2;
    }

    public String getMemo3()
    {
        return memo3;
    }

    public String getMemo4()
    {
        return memo4;
    }

    public String getMemo5()
    {
        return memo5;
    }

    public String getName()
    {
        return name;
    }

    public String getRemark()
    {
        return remark;
    }

    public String getUrl()
    {
        return url;
    }

    public void setChecking(int checking)
    {
        this.checking = checking;
    }

    public void setChestid(int chestid)
    {
        this.chestid = chestid;
    }

    public void setChesttype(int chesttype)
    {
        this.chesttype = chesttype;
    }

    public void setDaylimitcount(int daylimitcount)
    {
        this.daylimitcount = daylimitcount;
    }

    public void setGetrate(int getrate)
    {
        this.getrate = getrate;
    }

    public void setLimitcount(int limitcount)
    {
        this.limitcount = limitcount;
    }

    public void setMemo1(String memo1)
    {
        this.memo1 = memo1;
    }

    public void setMemo2(String memo2)
    {
        this.memo2 = memo2;
    }

    public void setMemo3(String memo3)
    {
        this.memo3 = memo3;
    }

    public void setMemo4(String memo4)
    {
        this.memo4 = memo4;
    }

    public void setMemo5(String memo5)
    {
        this.memo5 = memo5;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it change this object.
     */
    public List<PictureEntity> getPicture()
    {
        return picture;
    }

    public void setPicture(List<PictureEntity> picture)
    {
        this.picture = picture;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing BeautyParlorChest instance.
     * orderno and picid default to 0 and picfile to null when their keys are missing.
     */
    public static class PictureEntity
    {

        @SerializedName("orderno")
        private int orderno;
        @SerializedName("picfile")
        private String picfile;
        @SerializedName("picid")
        private int picid;

        public int getOrderno()
        {
            return orderno;
        }

        public String getPicfile()
        {
            return picfile;
        }

        public int getPicid()
        {
            return picid;
        }

        public void setOrderno(int orderno)
        {
            this.orderno = orderno;
        }

        public void setPicfile(String picfile)
        {
            this.picfile = picfile;
        }

        public void setPicid(int picid)
        {
            this.picid = picid;
        }
    }

}

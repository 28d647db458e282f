/*
 * Gson-mapped container for a list of chest entries plus two whole-number counters,
 * chestdaygetcount and chestrealgetcount. Parsing fills ChestEntity objects from the chest array,
 * and each of those may hold its own list of PicturetextEntity items, giving three levels of
 * nesting. Binding depends entirely on the @SerializedName strings, which must match the JSON keys
 * exactly, case included. The classes do no validation or conversion. Amounts, times and ids for
 * tickets arrive and stay as strings, while the coordinates are doubles. Missing keys leave
 * numbers at zero and objects at null, so callers must treat null lists and zero values as
 * possibly absent data.
 */
package cn.zalmera.app.discover.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChestData
{
    /**
     * Null when the JSON omits chest. An empty JSON array gives an empty list instead.
     */
    @SerializedName("chest")
    private List<ChestEntity> chest;
    
    /**
     * Both counters default to 0 when their keys are missing. A non-integer JSON value makes Gson
     * fail rather than truncate.
     */
    @SerializedName("chestdaygetcount")
    private int chestdaygetcount;
    
    @SerializedName("chestrealgetcount")
    private int chestrealgetcount;
    /**
     * Returns the stored list without copying, so edits made by a caller are visible to every
     * holder of this object.
     */
    public List<ChestEntity> getChest()
    {
        return chest;
    }
    public int getChestdaygetcount()
    {
        return chestdaygetcount;
    }
    public int getChestrealgetcount()
    {
        return chestrealgetcount;
    }
    public void setChest(List<ChestEntity> chest)
    {
        this.chest = chest;
    }
    public void setChestdaygetcount(int chestdaygetcount)
    {
        this.chestdaygetcount = chestdaygetcount;
    }
    public void setChestrealgetcount(int chestrealgetcount)
    {
        this.chestrealgetcount = chestrealgetcount;
    }

    /**
     * Static nested class so Gson can create it without an enclosing ChestData. All of its state
     * comes from the JSON keys in its annotations.
     */
    public static class ChestEntity
    {

        /**
         * The int fields below are strict whole numbers. For example, pushid 7 binds as 7, but 7.5
         * would make the whole parse fail.
         */
        @SerializedName("chestid")
        private int chestid;
        @SerializedName("chesttype")
        private int chesttype;
        @SerializedName("daylimitcount")
        private int daylimitcount;
        @SerializedName("limitcount")
        private int limitcount;
        @SerializedName("pushid")
        private int pushid;

        /**
         * These are all Strings, even the amount, minimum amount and start and end times. Gson's
         * String handling also accepts a JSON number here, so 12.5 becomes the text "12.5". Any
         * arithmetic or date comparison needs explicit parsing by the caller, which should also
         * handle null and malformed text.
         */
        @SerializedName("h5")
        private String h5;
        @SerializedName("lticketproviderid")
        private String lticketproviderid;
        @SerializedName("name")
        private String name;
        @SerializedName("point")
        private String point;
        @SerializedName("ticketamt")
        private String ticketamt;
        @SerializedName("ticketendtime")
        private String ticketendtime;
        @SerializedName("ticketgoods")
        private String ticketgoods;
        @SerializedName("ticketgoodsminamt")
        private String ticketgoodsminamt;
        @SerializedName("ticketgoodstype")
        private String ticketgoodstype;
        @SerializedName("ticketinstructions")
        private String ticketinstructions;
        @SerializedName("ticketkind")
        private String ticketkind;
        @SerializedName("ticketstarttime")
        private String ticketstarttime;
        /**
         * The coordinates default to 0.0 when missing, which is indistinguishable from a real
         * point at latitude or longitude zero.
         */
        @SerializedName("lng")
        private double lng;
        @SerializedName("lat")
        private double lat;
        /**
         * Null when the key is missing. Each element becomes a PicturetextEntity holding a memo
         * and a URL string.
         */
        @SerializedName("picturetext")
        private List<PicturetextEntity> picturetext;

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

        public String getH5()
        {
            return h5;
        }

        public double getLat()
        {
            return lat;
        }

        public int getLimitcount()
        {
            return limitcount;
        }

        public double getLng()
        {
            return lng;
        }

        public String getLticketproviderid()
        {
            return lticketproviderid;
        }

        public String getName()
        {
            return name;
        }

        public List<PicturetextEntity> getPicturetext()
        {
            return picturetext;
        }

        public String getPoint()
        {
            return point;
        }

        public int getPushid()
        {
            return pushid;
        }

        public String getTicketamt()
        {
            return ticketamt;
        }

        public String getTicketendtime()
        {
            return ticketendtime;
        }

        public String getTicketgoods()
        {
            return ticketgoods;
        }

        public String getTicketgoodsminamt()
        {
            return ticketgoodsminamt;
        }

        public String getTicketgoodstype()
        {
            return ticketgoodstype;
        }

        public String getTicketinstructions()
        {
            return ticketinstructions;
        }

        public String getTicketkind()
        {
            return ticketkind;
        }

        public String getTicketstarttime()
        {
            return ticketstarttime;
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

        public void setH5(String h5)
        {
            this.h5 = h5;
        }

        public void setLat(double lat)
        {
            this.lat = lat;
        }

        public void setLimitcount(int limitcount)
        {
            this.limitcount = limitcount;
        }

        public void setLng(double lng)
        {
            this.lng = lng;
        }

        public void setLticketproviderid(String lticketproviderid)
        {
            this.lticketproviderid = lticketproviderid;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setPicturetext(List<PicturetextEntity> picturetext)
        {
            this.picturetext = picturetext;
        }

        public void setPoint(String point)
        {
            this.point = point;
        }

        public void setPushid(int pushid)
        {
            this.pushid = pushid;
        }

        public void setTicketamt(String ticketamt)
        {
            this.ticketamt = ticketamt;
        }

        public void setTicketendtime(String ticketendtime)
        {
            this.ticketendtime = ticketendtime;
        }

        public void setTicketgoods(String ticketgoods)
        {
            this.ticketgoods = ticketgoods;
        }

        public void setTicketgoodsminamt(String ticketgoodsminamt)
        {
            this.ticketgoodsminamt = ticketgoodsminamt;
        }

        public void setTicketgoodstype(String ticketgoodstype)
        {
            this.ticketgoodstype = ticketgoodstype;
        }

        public void setTicketinstructions(String ticketinstructions)
        {
            this.ticketinstructions = ticketinstructions;
        }

        public void setTicketkind(String ticketkind)
        {
            this.ticketkind = ticketkind;
        }

        public void setTicketstarttime(String ticketstarttime)
        {
            this.ticketstarttime = ticketstarttime;
        }

        /**
         * Innermost element type. Its keys are the capitalized "Memo" and "URL", and because Gson
         * matching is case-sensitive, lowercase "memo" or "url" in the JSON would leave these
         * fields null.
         */
        public static class PicturetextEntity
        {

            /**
             * The field names copy the JSON key capitalization. Renaming them is harmless as long
             * as the annotation strings stay the same.
             */
            @SerializedName("Memo")
            private String Memo;
            @SerializedName("URL")
            private String URL;

            public String getMemo()
            {
                return Memo;
            }

            public String getURL()
            {
                return URL;
            }

            public void setMemo(String Memo)
            {
                this.Memo = Memo;
            }

            public void setURL(String URL)
            {
                this.URL = URL;
            }
        }

    }

    
}

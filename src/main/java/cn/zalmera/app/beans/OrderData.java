/*
 * Carries one order and its line items as mutable fields, each reached through a getter and setter
 * that store or return the value unchanged. The outer class holds order-level amounts, int status
 * flags with matching time strings, client and vendor text, and logistics numbers; the nested
 * OrderGoods class holds one line each, and the goods list ties them together. Both classes
 * implement Serializable so an order with its lines can travel as one object graph. Nothing here
 * computes totals, checks flags or keeps related fields consistent; that is left to whatever fills
 * the object.
 */
package cn.zalmera.app.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts at Java's default of 0, 0.0 or null until a setter runs, so a 0 in any int
 * field cannot tell an unset value from an explicit 0.
 */
public class OrderData implements Serializable {
    private int orderid;
    private String orderno;
    private String ordertime;
    private int vendorid;
    private String servicetime;
    /**
     * amt and payamt are separate doubles; neither is derived from the other or from the goods
     * list, so changing one never updates the other. Being binary doubles they can carry rounding,
     * for example 0.1 + 0.2 prints as 0.30000000000000004.
     */
    private double amt;
    private double payamt;
    private int paykind;
    /**
     * issend, ispay, returnstate, closed, isreceive and isevaluation are ints with no range check,
     * so any value, not only 0 and 1, is accepted.
     */
    private int issend;
    /**
     * Each time string, such as sendtime beside issend, is stored apart from its flag; setting a
     * flag does not fill the time, and nothing checks that the two agree.
     */
    private String sendtime;
    private int ispay;
    private String paytime;
    private int returnstate;
    private String returntime;
    private int closed;
    private String closetime;
    private String clientname;
    private String clientphoneno;
    private String message;
    private String vendorname;
    private int isreceive;
    private String receivetime;
    private int isevaluation;
    private String payno;
    /**
     * carriageamt is kept beside amt and payamt with no arithmetic between them, so whether it is
     * counted in either total depends on the code that sets them.
     */
    private double carriageamt;
    private String logcompany;
    private String logisticsno;
    private String serviceno;
    private int ordertype;
    private String clientaddress;

    /**
     * Null until setGoods runs. The getter hands back this same list and the setter keeps the
     * caller's list, so changes made through either reference show up in this order; for the order
     * to serialize, the list and each OrderGoods in it must be serializable.
     */
    private List<OrderGoods> goods;

    public double getAmt() {
        return amt;
    }

    public double getCarriageamt() {
        return carriageamt;
    }

    public String getClientaddress() {
        return clientaddress;
    }

    public String getClientname() {
        return clientname;
    }

    public String getClientphoneno() {
        return clientphoneno;
    }

    public int getClosed() {
        return closed;
    }

    public String getClosetime() {
        return closetime;
    }

    public List<OrderGoods> getGoods() {
        return goods;
    }

    public int getIsevaluation() {
        return isevaluation;
    }

    public int getIspay() {
        return ispay;
    }

    public int getIsreceive() {
        return isreceive;
    }

    public int getIssend() {
        return issend;
    }

    public String getLogcompany() {
        return logcompany;
    }

    public String getLogisticsno() {
        return logisticsno;
    }

    public String getMessage() {
        return message;
    }

    public int getOrderid() {
        return orderid;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public double getPayamt() {
        return payamt;
    }

    public int getPaykind() {
        return paykind;
    }

    public String getPayno() {
        return payno;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getReceivetime() {
        return receivetime;
    }

    public int getReturnstate() {
        return returnstate;
    }

    public String getReturntime() {
        return returntime;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getServiceno() {
        return serviceno;
    }

    public String getServicetime() {
        return servicetime;
    }

    public int getVendorid() {
        return vendorid;
    }

    public String getVendorname() {
        return vendorname;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public void setCarriageamt(double carriageamt) {
        this.carriageamt = carriageamt;
    }

    public void setClientaddress(String clientaddress) {
        this.clientaddress = clientaddress;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public void setClientphoneno(String clientphoneno) {
        this.clientphoneno = clientphoneno;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public void setClosetime(String closetime) {
        this.closetime = closetime;
    }

    /**
     * Stores the given reference without copying; passing null clears the lines and makes toString
     * print goods=null.
     */
    public void setGoods(List<OrderGoods> goods) {
        this.goods = goods;
    }

    public void setIsevaluation(int isevaluation) {
        this.isevaluation = isevaluation;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public void setIsreceive(int isreceive) {
        this.isreceive = isreceive;
    }

    public void setIssend(int issend) {
        this.issend = issend;
    }

    public void setLogcompany(String logcompany) {
        this.logcompany = logcompany;
    }

    public void setLogisticsno(String logisticsno) {
        this.logisticsno = logisticsno;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public void setPayamt(double payamt) {
        this.payamt = payamt;
    }

    public void setPaykind(int paykind) {
        this.paykind = paykind;
    }

    public void setPayno(String payno) {
        this.payno = payno;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setReceivetime(String receivetime) {
        this.receivetime = receivetime;
    }

    public void setReturnstate(int returnstate) {
        this.returnstate = returnstate;
    }

    public void setReturntime(String returntime) {
        this.returntime = returntime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public void setServiceno(String serviceno) {
        this.serviceno = serviceno;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    public void setVendorid(int vendorid) {
        this.vendorid = vendorid;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, strings quoted and numbers not, and goods comes last
        // through the list's own toString, which for JDK lists prints each OrderGoods with its
        // toString.
        return "OrderData{" +
                "orderid=" + orderid +
                ", orderno='" + orderno + '\'' +
                ", ordertime='" + ordertime + '\'' +
                ", vendorid=" + vendorid +
                ", servicetime='" + servicetime + '\'' +
                ", amt=" + amt +
                ", payamt=" + payamt +
                ", paykind=" + paykind +
                ", issend=" + issend +
                ", sendtime='" + sendtime + '\'' +
                ", ispay=" + ispay +
                ", paytime='" + paytime + '\'' +
                ", returnstate=" + returnstate +
                ", returntime='" + returntime + '\'' +
                ", closed=" + closed +
                ", closetime='" + closetime + '\'' +
                ", clientname='" + clientname + '\'' +
                ", clientphoneno='" + clientphoneno + '\'' +
                ", message='" + message + '\'' +
                ", vendorname='" + vendorname + '\'' +
                ", isreceive=" + isreceive +
                ", receivetime='" + receivetime + '\'' +
                ", isevaluation=" + isevaluation +
                ", payno='" + payno + '\'' +
                ", carriageamt=" + carriageamt +
                ", logcompany='" + logcompany + '\'' +
                ", logisticsno='" + logisticsno + '\'' +
                ", serviceno='" + serviceno + '\'' +
                ", ordertype=" + ordertype +
                ", clientaddress='" + clientaddress + '\'' +
                ", goods=" + goods +
                '}';
    }

    /**
     * Static nested, so a line can be built without an OrderData instance. It implements
     * Serializable because OrderData keeps these in its goods list; a non-serializable element
     * would make serializing the order fail with NotSerializableException.
     */
    public static class OrderGoods implements Serializable{
        private int sordergoodsid;
        /**
         * goodsid is an int here while MyTicketBean keeps its goodsid as a String, so matching a
         * line to a ticket needs a conversion between the two.
         */
        private int goodsid;
        private String name;
        private String spec;
        /**
         * qty, price and amt are stored independently; amt is never computed as price times qty
         * here, so a line with qty 3 and price 10.0 keeps amt at 0.0 until setAmt is called.
         */
        private int qty;
        private double price;
        private double amt;
        private double payamt;
        /**
         * usepoint and getpoint are ints with no sign or range check, defaulting to 0.
         */
        private int usepoint;
        private int getpoint;
        /**
         * ticketname and useticket are free text; nothing links them to MyTicketBean records or
         * checks that they are set together.
         */
        private String ticketname;
        private String useticket;
        private String beauticianname;
        private String picfile;
        /**
         * serviceminute is a plain int with no range check and defaults to 0; nothing here
         * converts it or adds it up across lines.
         */
        private int serviceminute;

        public double getAmt() {
            return amt;
        }

        public String getBeauticianname() {
            return beauticianname;
        }

        public int getGetpoint() {
            return getpoint;
        }

        public int getGoodsid() {
            return goodsid;
        }

        public String getName() {
            return name;
        }

        public double getPayamt() {
            return payamt;
        }

        public String getPicfile() {
            return picfile;
        }

        public double getPrice() {
            return price;
        }

        public int getQty() {
            return qty;
        }

        public int getServiceminute() {
            return serviceminute;
        }

        public int getSordergoodsid() {
            return sordergoodsid;
        }

        public String getSpec() {
            return spec;
        }

        public String getTicketname() {
            return ticketname;
        }

        public int getUsepoint() {
            return usepoint;
        }

        public String getUseticket() {
            return useticket;
        }

        public void setAmt(double amt) {
            this.amt = amt;
        }

        public void setBeauticianname(String beauticianname) {
            this.beauticianname = beauticianname;
        }

        public void setGetpoint(int getpoint) {
            this.getpoint = getpoint;
        }

        public void setGoodsid(int goodsid) {
            this.goodsid = goodsid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayamt(double payamt) {
            this.payamt = payamt;
        }

        public void setPicfile(String picfile) {
            this.picfile = picfile;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setServiceminute(int serviceminute) {
            this.serviceminute = serviceminute;
        }

        public void setSordergoodsid(int sordergoodsid) {
            this.sordergoodsid = sordergoodsid;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setTicketname(String ticketname) {
            this.ticketname = ticketname;
        }

        public void setUsepoint(int usepoint) {
            this.usepoint = usepoint;
        }

        public void setUseticket(String useticket) {
            this.useticket = useticket;
        }

        @Override
        public String toString() {
            // Lists the line's fields in declaration order, quoting only the strings;
            // OrderData.toString embeds this output for each item in goods.
            return "OrderGoods{" +
                    "sordergoodsid=" + sordergoodsid +
                    ", goodsid=" + goodsid +
                    ", name='" + name + '\'' +
                    ", spec='" + spec + '\'' +
                    ", qty=" + qty +
                    ", price=" + price +
                    ", amt=" + amt +
                    ", payamt=" + payamt +
                    ", usepoint=" + usepoint +
                    ", getpoint=" + getpoint +
                    ", ticketname='" + ticketname + '\'' +
                    ", useticket='" + useticket + '\'' +
                    ", beauticianname='" + beauticianname + '\'' +
                    ", picfile='" + picfile + '\'' +
                    ", serviceminute=" + serviceminute +
                    '}';
        }
    }
}

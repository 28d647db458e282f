// Stand-in for the Baidu location SDK: the address of a BDLocation.
package com.baidu.location;

public class Address {
    /**
     * Holds only the full address; Baidu's Address also carries city, district and street fields.
     */
    public final String address;

    Address(String address) {
        this.address = address;
    }
}

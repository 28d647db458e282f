// Stand-in for the Baidu search SDK: the details of one place.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    private final String uid;
    private final String name;
    private final String address;
    private final LatLng location;

    PoiDetailResult(String uid, String name, String address, LatLng location) {
        this.uid = uid;
        this.name = name;
        this.address = address;
        this.location = location;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}

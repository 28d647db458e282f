/*
 * Maps a realtime track response into public fields with matching accessors, and getRealtimePoint
 * turns the first entity's raw location list into a Baidu map LatLng, or null when there is no
 * usable point. Entities and RealtimePoint are the nested shapes that the entities list holds.
 */
package cn.zalmera.app.beans;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * class <code>RealtimeTrackData</code>.
 *（实时轨迹数据反序列化类）
 */
public class RealtimeTrackData {


    /**
     * status, message, size and total are public, so they can be read or written directly as well
     * as through the accessors.
     */
    public int status;

    public String message;
    public int size;
    public int total;

    public List<Entities> entities; // 一个轨迹点数组


    public List<Entities> getEntities() {
        return entities;
    }

    public String getMessage() {
        return message;
    }

    // 取第一个实体的实时位置，坐标接近 (0, 0) 时视为无效
    public LatLng getRealtimePoint() {
        LatLng latLng;
        if (entities == null || entities.isEmpty() || entities.get(0).realtime_point == null) {
            latLng = null;
        } else {
            // The list must hold at least two values: index 0 is used as longitude and index 1 as
            // latitude, which is why the LatLng constructor receives them swapped.
            List<Double> location = entities.get(0).realtime_point.location;
            // Both coordinates must be within 0.01 of zero to reject the point: location [0.005,
            // -0.003] yields null, while [0.005, 39.9] and [116.4, 39.9] yield LatLng(39.9, 0.005)
            // and LatLng(39.9, 116.4).
            if (Math.abs(location.get(0) - 0) < 0.01
                    && Math.abs(location.get(1) - 0) < 0.01) {
                latLng = null;
            } else {
                latLng = new LatLng(location.get(1),
                        location.get(0));
            }
            return latLng;
        }
            return latLng;

    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setEntities(List<Entities> entities) {
        this.entities = entities;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Entities and RealtimePoint are non-static inner classes, so each instance needs an enclosing
     * RealtimeTrackData; creating one directly takes the outer.new Entities() form.
     */
    public class Entities {

        public String create_time;

        public String modify_time;

        public RealtimePoint realtime_point;

        public String getCreate_time() {
            return create_time;
        }

        public String getModify_time() {
            return modify_time;
        }

        public RealtimePoint getRealtime_point() {
            return realtime_point;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public void setRealtime_point(RealtimePoint realtime_point) {
            this.realtime_point = realtime_point;
        }
    }

    public class RealtimePoint {
        public String loc_time;

        public List< Double> location;

        public String getLoc_time() {
            return loc_time;
        }

        public List<Double> getLocation() {
            return location;
        }

        public void setLoc_time(String loc_time) {
            this.loc_time = loc_time;
        }

        public void setLocation(List<Double> location) {
            this.location = location;
        }
    }
}

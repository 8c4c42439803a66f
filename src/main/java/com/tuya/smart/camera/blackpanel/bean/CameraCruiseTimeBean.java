package com.tuya.smart.camera.blackpanel.bean;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * The cruise schedule: start and end time of day as "HH:mm". Sorted fields keep JSON.toJSON's text
 * in the device's form {"t_end":..,"t_start":..}.
 */
@JSONType(serialzeFeatures = SerializerFeature.SortField)
public class CameraCruiseTimeBean {

    private String t_start;
    private String t_end;

    public String getT_start() {
        return t_start;
    }

    public void setT_start(String t_start) {
        this.t_start = t_start;
    }

    public String getT_end() {
        return t_end;
    }

    public void setT_end(String t_end) {
        this.t_end = t_end;
    }
}

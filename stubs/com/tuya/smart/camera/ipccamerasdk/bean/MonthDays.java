// Stand-in for the vendor SDK's bean of a month's record days, as the P2P link answers them.
package com.tuya.smart.camera.ipccamerasdk.bean;

import java.util.List;

public class MonthDays {

    /** The days of the month that have records, as "05". */
    private List<String> dataDays;

    public List<String> getDataDays() {
        return dataDays;
    }

    public void setDataDays(List<String> dataDays) {
        this.dataDays = dataDays;
    }
}

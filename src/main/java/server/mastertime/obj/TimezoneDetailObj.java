/*
 * Pairs a day-type id with a time-period string, both held as text with no parsing or checks, and
 * both empty until set.
 */
package server.mastertime.obj;

public class TimezoneDetailObj {

    private String day_type_id = "";
    private String time_period = "";

    public String getDay_type_id() {
        return day_type_id;
    }

    public void setDay_type_id(String day_type_id) {
        this.day_type_id = day_type_id;
    }

    public String getTime_period() {
        return time_period;
    }

    public void setTime_period(String time_period) {
        this.time_period = time_period;
    }

}

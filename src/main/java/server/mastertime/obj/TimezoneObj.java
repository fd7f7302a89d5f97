/*
 * Carries a timezone code, its detail text, a last-update value, an access-control date-time and
 * an integer total. Each field is read and written through its own getter and setter, which do no
 * validation or conversion. The string fields begin empty and the total begins at 0.
 */
package server.mastertime.obj;

public class TimezoneObj {

    private String timezone_code = "";
    private String timezone_detail = "";
    private String last_update_utc = "";
    /**
     * The only numeric field; any int, including zero or a negative value, is stored as passed.
     */
    private int total = 0;
    private String access_control_datetime = "";

    public String getTimezone_code() {
        return timezone_code;
    }

    public void setTimezone_code(String timezone_code) {
        this.timezone_code = timezone_code;
    }

    public String getTimezone_detail() {
        return timezone_detail;
    }

    public void setTimezone_detail(String timezone_detail) {
        this.timezone_detail = timezone_detail;
    }

    public String getLast_update_utc() {
        return last_update_utc;
    }

    public void setLast_update_utc(String last_update_utc) {
        this.last_update_utc = last_update_utc;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getAccess_control_datetime() {
        return access_control_datetime;
    }

    public void setAccess_control_datetime(String access_control_datetime) {
        this.access_control_datetime = access_control_datetime;
    }

}

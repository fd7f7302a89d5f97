/*
 * Holds three strings: a last-update value and the start and end of an access-control window. Each
 * has a plain getter and setter and starts as an empty string, so an unset field reads back as ""
 * rather than null.
 */
package server.mastertime.obj;

public class TimezoneAccessObj {

    /**
     * The setters store whatever they are given, including null, so after a setter call a getter
     * may return null even though every field starts as "".
     */
    private String last_update_utc = "";
    private String access_control_start_datetime = "";
    private String access_control_end_datetime = "";

    public String getLast_update_utc() {
        return last_update_utc;
    }

    public void setLast_update_utc(String last_update_utc) {
        this.last_update_utc = last_update_utc;
    }

    public String getAccess_control_start_datetime() {
        return access_control_start_datetime;
    }

    public void setAccess_control_start_datetime(String access_control_start_datetime) {
        this.access_control_start_datetime = access_control_start_datetime;
    }

    public String getAccess_control_end_datetime() {
        return access_control_end_datetime;
    }

    public void setAccess_control_end_datetime(String access_control_end_datetime) {
        this.access_control_end_datetime = access_control_end_datetime;
    }

}

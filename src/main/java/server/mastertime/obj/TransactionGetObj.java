/*
 * Carries one transaction record as a flat set of fields. It covers identity and timing, employee
 * and duty codes, third-party event, branch, device and QR codes, hardware identifiers, health and
 * status readings, location, card and plate values, and two nested objects. Every field has a
 * plain getter and setter that store and return values unchanged, with no validation. Callers fill
 * it in field by field and read it back the same way. Most fields are strings that start as "",
 * one is an int starting at 0, one is a boolean starting at false, and the two nested objects
 * start as null.
 */
package server.mastertime.obj;

public class TransactionGetObj {

    /**
     * The one integer field. It starts at 0, so a record whose id was never set cannot be told
     * apart from one explicitly given 0.
     */
    private int transaction_id = 0;
    /**
     * Text fields such as this start as "" rather than null, so callers can use equals or length
     * on them without a null check until a setter is passed null.
     */
    private String transaction_uuid = "";
    /**
     * Times here are kept as raw text, and nothing in this class parses or checks them. A parsed
     * form can be carried separately in convert_transaction_datetime.
     */
    private String transaction_time = "";
    private String timezone = "";
    private String created = "";
    private String updated = "";
    private String employee_code = "";
    private String employee_reference_code = "";
    /**
     * Raw, plain and company duty codes are independent strings. Setting one never updates the
     * others, so callers must fill each one themselves.
     */
    private String raw_duty_code = "";
    private String duty_code = "";
    private String company_duty_duty_code = "";
    /**
     * The only boolean field, defaulting to false, so a record is treated as not tracking-only
     * unless a setter says otherwise.
     */
    private boolean is_tracking_only = false;
    private String event_code_3rdparty = "";
    private String branch_code_3rdparty = "";
    private String device_code_3rdparty = "";
    private String hardware_code = "";
    private String manufacturer_serial_number = "";
    private String data_sequence = "";
    private String work_code = "";
    /**
     * Body temperature is held as a string, so any numeric comparison needs a parse by the caller,
     * and an empty value means nothing was set.
     */
    private String body_temperature = "";
    /**
     * Unlike is_tracking_only, this flag is a string, so it can hold "" for unset as well as any
     * text the source provides.
     */
    private String is_wearing_mask = "";
    private String time_attendance_status = "";
    private String access_control_status = "";
    private String lock_status = "";
    private String direction = "";
    private String card_serial_number = "";
    /**
     * Latitude and longitude are strings and are stored without range checks or number parsing.
     */
    private String latitude = "";
    private String longitude = "";
    private String license_plate = "";
    private String qr_code_3rdparty = "";
    /**
     * The two nested objects default to null rather than to empty instances, so readers must check
     * for null before calling into them.
     */
    private TransactionDateTimeObj convert_transaction_datetime = null;
    private TransactionSourceObj transaction_source = null;

    public int getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(int transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getTransaction_uuid() {
        return transaction_uuid;
    }

    public void setTransaction_uuid(String transaction_uuid) {
        this.transaction_uuid = transaction_uuid;
    }

    public String getTransaction_time() {
        return transaction_time;
    }

    public void setTransaction_time(String transaction_time) {
        this.transaction_time = transaction_time;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getEmployee_code() {
        return employee_code;
    }

    public void setEmployee_code(String employee_code) {
        this.employee_code = employee_code;
    }

    public String getEmployee_reference_code() {
        return employee_reference_code;
    }

    public void setEmployee_reference_code(String employee_reference_code) {
        this.employee_reference_code = employee_reference_code;
    }

    public String getRaw_duty_code() {
        return raw_duty_code;
    }

    public void setRaw_duty_code(String raw_duty_code) {
        this.raw_duty_code = raw_duty_code;
    }

    public String getDuty_code() {
        return duty_code;
    }

    public void setDuty_code(String duty_code) {
        this.duty_code = duty_code;
    }

    public String getCompany_duty_duty_code() {
        return company_duty_duty_code;
    }

    public void setCompany_duty_duty_code(String company_duty_duty_code) {
        this.company_duty_duty_code = company_duty_duty_code;
    }

    /**
     * The getter is named with an "is" prefix on a field that already starts with "is". Under the
     * JavaBeans boolean convention, the property it exposes is therefore still named
     * is_tracking_only.
     */
    public boolean isIs_tracking_only() {
        return is_tracking_only;
    }

    public void setIs_tracking_only(boolean is_tracking_only) {
        this.is_tracking_only = is_tracking_only;
    }

    public String getEvent_code_3rdparty() {
        return event_code_3rdparty;
    }

    public void setEvent_code_3rdparty(String event_code_3rdparty) {
        this.event_code_3rdparty = event_code_3rdparty;
    }

    public String getBranch_code_3rdparty() {
        return branch_code_3rdparty;
    }

    public void setBranch_code_3rdparty(String branch_code_3rdparty) {
        this.branch_code_3rdparty = branch_code_3rdparty;
    }

    public String getDevice_code_3rdparty() {
        return device_code_3rdparty;
    }

    public void setDevice_code_3rdparty(String device_code_3rdparty) {
        this.device_code_3rdparty = device_code_3rdparty;
    }

    public String getHardware_code() {
        return hardware_code;
    }

    public void setHardware_code(String hardware_code) {
        this.hardware_code = hardware_code;
    }

    public String getManufacturer_serial_number() {
        return manufacturer_serial_number;
    }

    public void setManufacturer_serial_number(String manufacturer_serial_number) {
        this.manufacturer_serial_number = manufacturer_serial_number;
    }

    public String getData_sequence() {
        return data_sequence;
    }

    public void setData_sequence(String data_sequence) {
        this.data_sequence = data_sequence;
    }

    public String getWork_code() {
        return work_code;
    }

    public void setWork_code(String work_code) {
        this.work_code = work_code;
    }

    public String getBody_temperature() {
        return body_temperature;
    }

    public void setBody_temperature(String body_temperature) {
        this.body_temperature = body_temperature;
    }

    public String getIs_wearing_mask() {
        return is_wearing_mask;
    }

    public void setIs_wearing_mask(String is_wearing_mask) {
        this.is_wearing_mask = is_wearing_mask;
    }

    public String getTime_attendance_status() {
        return time_attendance_status;
    }

    public void setTime_attendance_status(String time_attendance_status) {
        this.time_attendance_status = time_attendance_status;
    }

    public String getAccess_control_status() {
        return access_control_status;
    }

    public void setAccess_control_status(String access_control_status) {
        this.access_control_status = access_control_status;
    }

    public String getLock_status() {
        return lock_status;
    }

    public void setLock_status(String lock_status) {
        this.lock_status = lock_status;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getCard_serial_number() {
        return card_serial_number;
    }

    public void setCard_serial_number(String card_serial_number) {
        this.card_serial_number = card_serial_number;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getQr_code_3rdparty() {
        return qr_code_3rdparty;
    }

    public void setQr_code_3rdparty(String qr_code_3rdparty) {
        this.qr_code_3rdparty = qr_code_3rdparty;
    }

    /**
     * May return null when no converted date-time was set. The object is returned by reference, so
     * changes made through it affect this record.
     */
    public TransactionDateTimeObj getConvert_transaction_datetime() {
        return convert_transaction_datetime;
    }

    public void setConvert_transaction_datetime(TransactionDateTimeObj convert_transaction_datetime) {
        this.convert_transaction_datetime = convert_transaction_datetime;
    }

    public TransactionSourceObj getTransaction_source() {
        return transaction_source;
    }

    /**
     * Stores the reference passed in, so the caller and this record share the same source object
     * afterwards.
     */
    public void setTransaction_source(TransactionSourceObj transaction_source) {
        this.transaction_source = transaction_source;
    }

}

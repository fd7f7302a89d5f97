/*
 * Employee record exchanged as JSON, with Gson names on several fields that differ from the Java
 * names, plus two derived date views. getLast_Update parses last_update_utc and reformats it,
 * while getLast_Update_UTC parses last_updated and converts it to UTC. The two conversions read
 * different fields and never write back, so setting one field does not change the other.
 */
package server.mastertime.obj;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import server.utility.util.DatetimeUtil;
import server.utility.util.StringUtil;

public class EmployeeObj {
	private String result = "";
	private String reason = "";
	private String job_num = "";
	/**
	 * In JSON this is id, not employee_code.
	 */
	@SerializedName("id")
	private String employee_code = "";
	private String name = "";
	/**
	 * In JSON the card serial number travels as icCard.
	 */
	@SerializedName("icCard")
	private String card_serial_number = "";
	/**
	 * In JSON the base64 capture image is named capturejpg.
	 */
	@SerializedName("capturejpg")
	private String capture_jpeg_base64 = "";
	/**
	 * In JSON this is userType.
	 */
	@SerializedName("userType")
	private String user_type = "";
	/**
	 * In JSON this is recogPermission.
	 */
	@SerializedName("recogPermission")
	private String identify_mode = "";
	
	private String idcard_jpg = "";
	private String face_data = "";
	private String last_update_utc = "";
	/**
	 * Serialized as Pin. It is a separate field from pin_code, and neither one is copied into the
	 * other.
	 */
	@SerializedName("Pin")
	private String pin = "";
	/**
	 * Unlike the other fields this one has no initializer, so it is null until set or
	 * deserialized.
	 */
	private String last_updated ;
	private String pin_code = "";
	private String time_attendance_start_datetime = "";
	private String time_attendance_end_datetime = "";
	private String fingerprint_1 = "";
	private String fingerprint_2 = "";
	private String photo_identifier = "";
	private String antipass_status = "";
	private String timezone_list = "";
	
	
	public EmployeeObj(){}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getJob_num() {
		return job_num;
	}

	public void setJob_num(String job_num) {
		this.job_num = job_num;
	}

	public String getEmployee_code() {
		return employee_code;
	}

	public void setEmployee_code(String employee_code) {
		this.employee_code = employee_code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCard_serial_number() {
		return card_serial_number;
	}

	public void setCard_serial_number(String card_serial_number) {
		this.card_serial_number = card_serial_number;
	}

	public String getCapture_jpeg_base64() {
		return capture_jpeg_base64;
	}

	public void setCapture_jpeg_base64(String capture_jpeg_base64) {
		this.capture_jpeg_base64 = capture_jpeg_base64;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public String getIdentify_mode() {
		return identify_mode;
	}

	public void setIdentify_mode(String identify_mode) {
		this.identify_mode = identify_mode;
	}

	public String getIdcard_jpg() {
		return idcard_jpg;
	}

	public void setIdcard_jpg(String idcard_jpg) {
		this.idcard_jpg = idcard_jpg;
	}

	public String getFace_data() {
		return face_data;
	}

	public void setFace_data(String face_data) {
		this.face_data = face_data;
	}

	public String getLast_update_utc() {
		return last_update_utc;
	}

	public void setLast_update_utc(String last_update_utc) {
		this.last_update_utc = last_update_utc;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getLast_updated() {
		return last_updated;
	}

	public void setLast_updated(String last_updated) {
		this.last_updated = last_updated;
	}
	
	/**
	 * Parses last_update_utc with formatDateTimeTZ and reformats it with formatDateTimeBase. It
	 * returns empty when the field is empty or the text does not match the TZ pattern, because the
	 * parse exception is swallowed.
	 */
	public String getLast_Update() {
		String result = "";
		if (!this.getLast_update_utc().isEmpty()) {
			try {
				//utc date time with ms
				Date last_updated_utc = DatetimeUtil.formatDateTimeTZ.parse(this.getLast_update_utc());
				//convert to system date time
				result = DatetimeUtil.formatDateTimeBase.format(last_updated_utc);
				
			}catch (Exception e) {

			}
		}
		return result;
	}
	
	/**
	 * Accepts 19 or more characters, unlike the exact-length check in EmployeeLastUpdateObj. For
	 * example, a 23-character value keeps only its first 19 characters: characters 0 to 9 form the
	 * date, character 10 is skipped, and 11 to 18 form the time. When last_updated is still null
	 * the exception is caught and empty is returned.
	 */
	public String getLast_Update_UTC() {
		String result = "";
		try {
			if (this.getLast_updated().length() >= 19) {
				String dataTime = StringUtil.subStrYMDToDate(last_updated.substring(0, 10));
				dataTime += " " + last_updated.substring(11, 19);
				
				//convert
				Date dateTimeShow = DatetimeUtil.formatDateTime.parse(dataTime);
				result = DatetimeUtil.getDateTimeTZ(dateTimeShow, "UTC");
			}
		}catch (Exception e) {

		}
		return result;
	}

	public String getPin_code() {
		return pin_code;
	}

	public void setPin_code(String pin_code) {
		this.pin_code = pin_code;
	}

	public String getTime_attendance_start_datetime() {
		return time_attendance_start_datetime;
	}

	public void setTime_attendance_start_datetime(String time_attendance_start_datetime) {
		this.time_attendance_start_datetime = time_attendance_start_datetime;
	}

	public String getTime_attendance_end_datetime() {
		return time_attendance_end_datetime;
	}

	public void setTime_attendance_end_datetime(String time_attendance_end_datetime) {
		this.time_attendance_end_datetime = time_attendance_end_datetime;
	}

	public String getFingerprint_1() {
		return fingerprint_1;
	}

	public void setFingerprint_1(String fingerprint_1) {
		this.fingerprint_1 = fingerprint_1;
	}

	public String getFingerprint_2() {
		return fingerprint_2;
	}

	public void setFingerprint_2(String fingerprint_2) {
		this.fingerprint_2 = fingerprint_2;
	}

	public String getPhoto_identifier() {
		return photo_identifier;
	}

	public void setPhoto_identifier(String photo_identifier) {
		this.photo_identifier = photo_identifier;
	}

	public String getAntipass_status() {
		return antipass_status;
	}

	public void setAntipass_status(String antipass_status) {
		this.antipass_status = antipass_status;
	}

	public String getTimezone_list() {
		return timezone_list;
	}

	public void setTimezone_list(String timezone_list) {
		this.timezone_list = timezone_list;
	}
}

/*
 * Plain data holder linking an employee code to a timezone code and an access-control datetime.
 * Each is kept as a string that starts empty rather than null and is read and written through its
 * getter and setter.
 */
package server.mastertime.obj;

public class AccessAuthorityObj {
	private String employee_code = "";
	private String timezone_code = "";
	private String access_control_datetime = "";
	
	public AccessAuthorityObj(){}

	public String getEmployee_code() {
		return employee_code;
	}

	public void setEmployee_code(String employee_code) {
		this.employee_code = employee_code;
	}

	public String getTimezone_code() {
		return timezone_code;
	}

	public void setTimezone_code(String timezone_code) {
		this.timezone_code = timezone_code;
	}

	public String getAccess_control_datetime() {
		return access_control_datetime;
	}

	public void setAccess_control_datetime(String access_control_datetime) {
		this.access_control_datetime = access_control_datetime;
	}


	
}

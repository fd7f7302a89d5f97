/*
 * Holds an employee code with its last-updated text and can turn that text into a UTC string
 * through the shared date utilities.
 */
package server.mastertime.obj;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import server.utility.util.DatetimeUtil;
import server.utility.util.StringUtil;

public class EmployeeLastUpdateObj {
	/**
	 * Gson reads and writes this field under the JSON key fid rather than employee_code.
	 */
	@SerializedName("fid")
	private String employee_code = "";
	private String last_updated = "";
	
	public EmployeeLastUpdateObj() {}

	public String getEmployee_code() {
		return employee_code;
	}

	public void setEmployee_code(String employee_code) {
		this.employee_code = employee_code;
	}

	public String getLast_updated() {
		return last_updated;
	}

	public void setLast_updated(String last_updated) {
		this.last_updated = last_updated;
	}

	/**
	 * Returns empty unless last_updated is exactly 19 characters long. The first ten characters go
	 * through subStrYMDToDate and characters 11 to 18 are appended as the time. Any parse or
	 * conversion failure also yields empty.
	 */
	public String getLast_Updated_UTC() {
		String last_updated_utc = "";
		try {
			if (!StringUtil.isEmpty(this.last_updated)) {
				if (this.last_updated.length() == 19) {
					String dataTime = StringUtil.subStrYMDToDate(last_updated.substring(0, 10));
					dataTime += " " + last_updated.substring(11, 19);
					
					Date dateTimeShow = DatetimeUtil.formatDateTime.parse(dataTime);
					
					//convert
					last_updated_utc = DatetimeUtil.getDateTimeTZ(dateTimeShow, "UTC");
				}
			}
		}catch (Exception e) {

		}
		return last_updated_utc;
	}
	
}

/*
 * Stand-in for the terminal SDK's employee record, which can't be had here: only the setters that
 * this server calls. Serialised with Gson it gives the terminal's keys.
 */
package nida.vf1000.infor;

import com.google.gson.annotations.SerializedName;

public class EmployeeInfo {
	private String job_num = "";
	private String id = "";
	private String name = "";
	private String icCard = "";
	private String idcardjpg = "";
	private String capturejpg = "";
	private String userType = "";
	private String recogPermission = "";
	@SerializedName("Last Updated")
	private String last_Updated = "";
	@SerializedName("Pin")
	private String pin = "";

	public void setJob_num(String job_num) {
		this.job_num = job_num;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcCard(String icCard) {
		this.icCard = icCard;
	}

	public void setIdcardjpg(String idcardjpg) {
		this.idcardjpg = idcardjpg;
	}

	public void setCapturejpg(String capturejpg) {
		this.capturejpg = capturejpg;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setRecogPermission(String recogPermission) {
		this.recogPermission = recogPermission;
	}

	public void setLast_Updated(String last_Updated) {
		this.last_Updated = last_Updated;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}
}

/*
 * Flattened, mutable view of one sync job, filled by SyncJobMasterTimeObj.getSyncJobInfo from the
 * nested job. It holds identifiers, device details, the request data and the response state. The
 * response and confirm flags start false. getSyncJobDescription renders the identifying fields as
 * one line of text. A second group of command-related strings is declared below the accessors and
 * is not touched by getSyncJobInfo.
 */
package server.mastertime.obj;

public class SyncJobInfoObj {
	/**
	 * getSyncJobInfo sets this from the master job's create_datetime.
	 */
	private String datetimestamp = "";
	private String company_uuid = "";
	private String sync_job_uuid = "";
	private String sync_code = "";
	private String hardware_model = "";
	private String device_code = "";
	private String device_ip = "";
	private String device_sn = "";
	/**
	 * Copied from request_json.data; stays empty when the master job has no request_json.
	 */
	private String data_request = "";
	/**
	 * Empty for a well-formed job. It holds a JSON error message when getSyncJobInfo finds
	 * sync_code or request_json missing.
	 */
	private String response_json = "";
	private boolean is_response_success = false;
	/**
	 * getSyncJobInfo sets this true only together with an error response_json. A true value with
	 * is_response_success false therefore marks a job whose input was invalid.
	 */
	private boolean is_response_job = false;
	private boolean is_confirm_job = false;
	/**
	 * Copied unchanged from the master job's can_fail.
	 */
	private boolean can_fail = false;
	/**
	 * Copied from sync_code.priority; stays 0 when sync_code is null.
	 */
	private int priority = 0;

	/**
	 * Joins the identifying fields as key:value pairs separated by a comma and a space, in a fixed
	 * order ending with datetimestamp and priority. data_request, response_json and the flags are
	 * left out. For example, a job whose fields are all empty except priority 2 ends with
	 * datetimestamp:, priority:2.
	 */
	public String getSyncJobDescription(){
		String result = "";
		result = "company_uuid:" + this.getCompany_uuid();
		result += ", sync_job_uuid:" + this.getSync_job_uuid();
		result += ", sync_code:" + this.getSync_code();
		result += ", hardware_model:" + this.getHardware_model();
		result += ", device_code:" + this.getDevice_code();
		result += ", device_ip:" + this.getDevice_ip();
		result += ", device_sn:" + this.getDevice_sn();
		result += ", datetimestamp:" + this.getDatetimestamp();
		result += ", priority:" + this.getPriority();
		return result;
	}
		
	public String getDatetimestamp() {
		return datetimestamp;
	}


	public void setDatetimestamp(String datetimestamp) {
		this.datetimestamp = datetimestamp;
	}


	public String getCompany_uuid() {
		return company_uuid;
	}


	public void setCompany_uuid(String company_uuid) {
		this.company_uuid = company_uuid;
	}


	public String getSync_job_uuid() {
		return sync_job_uuid;
	}


	public void setSync_job_uuid(String sync_job_uuid) {
		this.sync_job_uuid = sync_job_uuid;
	}


	public String getSync_code() {
		return sync_code;
	}


	public void setSync_code(String sync_code) {
		this.sync_code = sync_code;
	}


	public String getHardware_model() {
		return hardware_model;
	}


	public void setHardware_model(String hardware_model) {
		this.hardware_model = hardware_model;
	}


	public String getDevice_code() {
		return device_code;
	}


	public void setDevice_code(String device_code) {
		this.device_code = device_code;
	}


	public String getDevice_ip() {
		return device_ip;
	}


	public void setDevice_ip(String device_ip) {
		this.device_ip = device_ip;
	}


	public String getDevice_sn() {
		return device_sn;
	}


	public void setDevice_sn(String device_sn) {
		this.device_sn = device_sn;
	}


	public String getData_request() {
		return data_request;
	}


	public void setData_request(String data_request) {
		this.data_request = data_request;
	}


	public String getResponse_json() {
		return response_json;
	}


	public void setResponse_json(String response_json) {
		this.response_json = response_json;
	}


	public boolean isIs_response_success() {
		return is_response_success;
	}


	public void setIs_response_success(boolean is_response_success) {
		this.is_response_success = is_response_success;
	}


	public boolean isIs_response_job() {
		return is_response_job;
	}


	public void setIs_response_job(boolean is_response_job) {
		this.is_response_job = is_response_job;
	}


	public boolean isIs_confirm_job() {
		return is_confirm_job;
	}


	public void setIs_confirm_job(boolean is_confirm_job) {
		this.is_confirm_job = is_confirm_job;
	}


	public boolean isCan_fail() {
		return can_fail;
	}


	public void setCan_fail(boolean can_fail) {
		this.can_fail = can_fail;
	}


	public int getPriority() {
		return priority;
	}


	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	/**
	 * Command-related strings, each defaulting to empty; getSyncJobInfo sets none of them.
	 */
	private String command_desc = "";
	private String request_desc = "";
	private String command_request = "";
	private String command_hardware = "";
	
	public String getCommand_desc() {
		return command_desc;
	}

	public void setCommand_desc(String command_desc) {
		this.command_desc = command_desc;
	}
	public String getRequest_desc() {
		return request_desc;
	}

	public void setRequest_desc(String request_desc) {
		this.request_desc = request_desc;
	}

	public String getCommand_request() {
		return command_request;
	}

	public void setCommand_request(String command_request) {
		this.command_request = command_request;
	}
	public String getCommand_hardware() {
		return command_hardware;
	}

	public void setCommand_hardware(String command_hardware) {
		this.command_hardware = command_hardware;
	}
	
	
}

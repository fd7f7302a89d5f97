/*
 * Nested sync job as received, holding hardware, sync code and request sub-objects plus lifecycle
 * timestamps. getSyncJobInfo flattens it into a SyncJobInfoObj, copying identifiers, priority and
 * device details. A missing sync_code or request_json becomes a ready error response instead of an
 * exception. command, request_method and the notice, done, acknowledge and cancel times are only
 * stored and returned.
 */
package server.mastertime.obj;

import server.mastertime.util.JSonUtil;

public class SyncJobMasterTimeObj {
	private String company_uuid = "";
	private String sync_job_uuid = "";
	private HardwareObj hardware = null;//{hardware_code : #, hardware_model : {hardware_model_code:#, ...} }
	private SyncCodeObj sync_code = null;
//		{
//		 sync_code : #,
//		 title_th : #,
//		 title_en : #,
//		 is_action_create : #,
//		 is_action_update : #,
//		 is_action_read : #,
//		 is_action_remove : #,
//		 priority : #,
//		 hardware_resource : {
//		 hardware_resource_code : #
//		 }
//	 	}
	private boolean can_fail = false;
	private String command = "";
	private String request_method = "";
	private RequestSyncJobObj request_json = null;
//			{
//	 		hardware_serial_number : #,
//	 		ip_v4 : #,
//		   	data : ##
//			}
	private String response_json = "";
	private boolean is_response_success = false;
	/**
	 * Only create_datetime reaches the flattened job, as its datetimestamp.
	 */
	private String create_datetime = "";
	private String notice_datetime = "";
	private String done_datetime = "";
	private String user_acknowledge_datetime = "";
	private String cancel_datetime = "";
	
	/**
	 * Always returns a new object, never null. The checks run in the order hardware, sync_code,
	 * request_json, and each stands alone. When both sync_code and request_json are null, the
	 * request_json message overwrites the sync_code one. For example, a job with hardware and
	 * sync_code but no request_json yields the request_json error, with device IP, serial and data
	 * left empty.
	 */
	public SyncJobInfoObj getSyncJobInfo(){
		SyncJobInfoObj result = new SyncJobInfoObj();
		//default
		result.setDatetimestamp(this.getCreate_datetime());
		
		result.setCompany_uuid(this.getCompany_uuid());
		result.setSync_job_uuid(this.getSync_job_uuid());
		result.setCan_fail(this.isCan_fail());
		// These four defaults describe a valid job; the branches below change them only for
		// missing input.
		result.setIs_confirm_job(false);//default
		result.setResponse_json("");//default
		result.setIs_response_success(false);//default
		result.setIs_response_job(false);//default
		//hardware define
		if(this.getHardware() != null){
			// Precondition: when hardware is present, its hardware_model must be non-null, or this
			// line throws a NullPointerException.
			result.setHardware_model(this.getHardware().getHardware_model().getHardware_model_code());
			result.setDevice_code(this.getHardware().getHardware_code());
		}
		//sync code define
		if(this.getSync_code() != null) {
			result.setSync_code(this.getSync_code().getSync_code());
			result.setPriority(this.getSync_code().getPriority()); 
			
		}else {
			// A missing sync_code leaves sync_code and priority at their defaults, empty and 0.
			// The job is marked as answered with a failure message built by JSonUtil.
			result.setResponse_json(JSonUtil.getResultMessageToJson("Invalid data", " sync_code.sync_code:null"));
			result.setIs_response_success(false);
			result.setIs_response_job(true);
		}
		//request json define
		if(this.getRequest_json() != null){
			// The device IP and serial come from the request body, not from the hardware object.
			result.setDevice_ip(this.getRequest_json().getIp_v4());
			result.setDevice_sn(this.getRequest_json().getHardware_serial_number());
			result.setData_request(this.getRequest_json().getData());
		}else{
			// Same failure marking as for sync_code. Because it is written later, this message is
			// the one kept when both are missing.
			result.setResponse_json(JSonUtil.getResultMessageToJson("Invalid data", " request_json.data:null"));
			result.setIs_response_success(false);
			result.setIs_response_job(true);
		}
		
		return result;
	}
	
	public SyncJobMasterTimeObj() {}
	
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

	public HardwareObj getHardware() {
		return hardware;
	}

	public void setHardware(HardwareObj hardware) {
		this.hardware = hardware;
	}

	public SyncCodeObj getSync_code() {
		return sync_code;
	}

	public void setSync_code(SyncCodeObj sync_code) {
		this.sync_code = sync_code;
	}

	public boolean isCan_fail() {
		return can_fail;
	}

	public void setCan_fail(boolean can_fail) {
		this.can_fail = can_fail;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getRequest_method() {
		return request_method;
	}

	public void setRequest_method(String request_method) {
		this.request_method = request_method;
	}

	public RequestSyncJobObj getRequest_json() {
		return request_json;
	}

	public void setRequest_json(RequestSyncJobObj request_json) {
		this.request_json = request_json;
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

	public String getCreate_datetime() {
		return create_datetime;
	}

	public void setCreate_datetime(String create_datetime) {
		this.create_datetime = create_datetime;
	}

	public String getNotice_datetime() {
		return notice_datetime;
	}

	public void setNotice_datetime(String notice_datetime) {
		this.notice_datetime = notice_datetime;
	}

	public String getDone_datetime() {
		return done_datetime;
	}

	public void setDone_datetime(String done_datetime) {
		this.done_datetime = done_datetime;
	}

	public String getUser_acknowledge_datetime() {
		return user_acknowledge_datetime;
	}

	public void setUser_acknowledge_datetime(String user_acknowledge_datetime) {
		this.user_acknowledge_datetime = user_acknowledge_datetime;
	}

	public String getCancel_datetime() {
		return cancel_datetime;
	}

	public void setCancel_datetime(String cancel_datetime) {
		this.cancel_datetime = cancel_datetime;
	}

	
	
}

/*
 * Captures one device command exchange: command id, request, response, device serial, hardware
 * model and a build timestamp. Instances are assembled from raw strings by
 * getDataPostTransactionObj.
 */
package server.mastertime.obj;

import server.utility.util.DatetimeUtil;
import server.utility.util.StringUtil;

public class PostTransactionObj {
	private String datetimestamp = "";
	private String command_id = "";
	private String data_request = "";
	private String response_json = "";
	private String device_sn = "";
	private String hardware_model = "";
	
	public PostTransactionObj(){}
	
	/**
	 * Returns a fresh object, not this one, or null when the response is empty. The lock is per
	 * instance, so calls on different instances do not wait on each other.
	 */
	public synchronized PostTransactionObj getDataPostTransactionObj(String command, String request, String response, String sn, String hwModel){
		PostTransactionObj result = null;
		String datetime = "";
		if(!StringUtil.isEmpty(response)){
			if(StringUtil.isEmpty(datetime)){
				datetime = DatetimeUtil.getCurrentDateTimeMsLog();
			}
			// An empty request is replaced by a generated key made of command, serial and
			// timestamp joined by underscores. For example, command cmd and sn sn1 give cmd_sn1_
			// followed by the timestamp.
			if(StringUtil.isEmpty(request)){
				request = command + "_" + sn + "_" + datetime; 
			}
			result = new PostTransactionObj();
			result.setDatetimestamp(datetime);
			result.setCommand_id(command);
			result.setData_request(request);
			result.setResponse_json(response);
			result.setDevice_sn(sn);
			result.setHardware_model(hwModel);
		}
		return result;
	}

	public String getDatetimestamp() {
		return datetimestamp;
	}

	public void setDatetimestamp(String datetimestamp) {
		this.datetimestamp = datetimestamp;
	}

	public String getCommand_id() {
		return command_id;
	}

	public void setCommand_id(String command_id) {
		this.command_id = command_id;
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

	public String getDevice_sn() {
		return device_sn;
	}

	public void setDevice_sn(String device_sn) {
		this.device_sn = device_sn;
	}

	public String getHardware_model() {
		return hardware_model;
	}

	public void setHardware_model(String hardware_model) {
		this.hardware_model = hardware_model;
	}

	
}

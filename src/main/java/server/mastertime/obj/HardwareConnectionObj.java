/*
 * Records a device response together with its serial number and a timestamp taken when the record
 * is built.
 */
package server.mastertime.obj;

import server.utility.util.DatetimeUtil;
import server.utility.util.StringUtil;

public class HardwareConnectionObj {
	private String datetimestamp = "";
	private String response_json = "";
	private String device_sn = "";
	
	public HardwareConnectionObj(){}
	
	/**
	 * Builds and returns a new record rather than filling this one. It returns null when response
	 * is empty; otherwise it stamps the record with the current time from getCurrentDateTimeMsLog.
	 * The synchronized lock covers only the instance this is called on.
	 */
	public synchronized HardwareConnectionObj getDataHardwareConnectionObj(String device_sn, String response){
		HardwareConnectionObj result = null;
		String datetime = "";
		if(!StringUtil.isEmpty(response)){
			if(StringUtil.isEmpty(datetime)){
				datetime = DatetimeUtil.getCurrentDateTimeMsLog();
			}
			result = new HardwareConnectionObj();
			result.setDatetimestamp(datetime);
			result.setResponse_json(response);
			result.setDevice_sn(device_sn);
		}
		return result;
	}
	

	public String getDatetimestamp() {
		return datetimestamp;
	}

	public void setDatetimestamp(String datetimestamp) {
		this.datetimestamp = datetimestamp;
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
	
}

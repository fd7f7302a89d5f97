package server.mastertime.obj;

/**
 * The request of a sync job: the terminal's serial number and IPv4 address, and the job's data.
 */
public class RequestSyncJobObj {
	private String hardware_serial_number = "";
	private String ip_v4 = "";
	private String data = "";

	public RequestSyncJobObj() {}

	public String getHardware_serial_number() {
		return hardware_serial_number;
	}

	public String getIp_v4() {
		return ip_v4;
	}

	public String getData() {
		return data;
	}
}

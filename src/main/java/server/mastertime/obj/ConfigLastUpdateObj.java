/*
 * Plain string holder pairing a device IP and a config name with a last-update time. Every field
 * starts as an empty string, so the getters return empty, not null, until set.
 */
package server.mastertime.obj;

public class ConfigLastUpdateObj {
	private String device_ip = "";
	private String config_name = "";
	private String last_update_utc = "";
	
	public ConfigLastUpdateObj() {}

	public String getDevice_ip() {
		return device_ip;
	}

	public void setDevice_ip(String device_ip) {
		this.device_ip = device_ip;
	}

	public String getConfig_name() {
		return config_name;
	}

	public void setConfig_name(String config_name) {
		this.config_name = config_name;
	}

	public String getLast_update_utc() {
		return last_update_utc;
	}

	public void setLast_update_utc(String last_update_utc) {
		this.last_update_utc = last_update_utc;
	}
	
}

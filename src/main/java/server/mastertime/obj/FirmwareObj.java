/*
 * Carries a firmware location string and a base64 firmware payload string. Both are empty by
 * default and are set independently through plain setters.
 */
package server.mastertime.obj;

public class FirmwareObj {
	private String url_firmware = "";
	private String firmware_base64 = "";
	
	public FirmwareObj(){}

	public String getUrl_firmware() {
		return url_firmware;
	}

	public void setUrl_firmware(String url_firmware) {
		this.url_firmware = url_firmware;
	}

	public String getFirmware_base64() {
		return firmware_base64;
	}

	public void setFirmware_base64(String firmware_base64) {
		this.firmware_base64 = firmware_base64;
	}

}

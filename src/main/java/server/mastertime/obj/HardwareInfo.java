/*
 * Minimal holder for one hardware code string, empty until setHardware_code is called.
 */
package server.mastertime.obj;

public class HardwareInfo {	
	private String hardware_code = "";
	
	public HardwareInfo(){}

	public String getHardware_code() {
		return hardware_code;
	}

	public void setHardware_code(String hardware_code) {
		this.hardware_code = hardware_code;
	}
	
}

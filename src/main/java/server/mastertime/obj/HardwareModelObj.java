package server.mastertime.obj;

/**
 * The hardware_model of a HardwareObj.
 */
public class HardwareModelObj {
	private String hardware_model_code = "";

	public HardwareModelObj() {}

	public String getHardware_model_code() {
		return hardware_model_code;
	}
}

package server.mastertime.obj;

/**
 * The hardware of a sync job: {hardware_code : #, hardware_model : {hardware_model_code : #}}.
 */
public class HardwareObj {
	private String hardware_code = "";
	private HardwareModelObj hardware_model = null;

	public HardwareObj() {}

	public String getHardware_code() {
		return hardware_code;
	}

	public HardwareModelObj getHardware_model() {
		return hardware_model;
	}

}

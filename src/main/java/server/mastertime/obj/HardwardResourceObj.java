/*
 * Package-private holder for a single hardware resource code, held by SyncCodeObj as its
 * hardware_resource.
 */
package server.mastertime.obj;

class HardwardResourceObj {
	private String hardware_resource_code = "";
	
	public HardwardResourceObj() {}

	public String getHardware_resource_code() {
		return hardware_resource_code;
	}

	public void setHardware_resource_code(String hardware_resource_code) {
		this.hardware_resource_code = hardware_resource_code;
	}
	
}

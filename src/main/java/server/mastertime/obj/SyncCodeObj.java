/*
 * Package-private description of a sync code. It holds the code, two title strings, four action
 * flags, a priority and an optional hardware resource. SyncJobMasterTimeObj holds one and copies
 * only its code and priority into each SyncJobInfoObj.
 */
package server.mastertime.obj;

class SyncCodeObj {
	private String sync_code = "";
	private String title_th = "";
	private String title_en = "";
	/**
	 * The four is_action flags each read false unless explicitly set.
	 */
	private boolean is_action_create = false;
	private boolean is_action_update = false;
	private boolean is_action_read = false;
	private boolean is_action_remove = false;
	/**
	 * Defaults to 0 and is copied as is into SyncJobInfoObj.priority by getSyncJobInfo.
	 */
	private int priority = 0;
	/**
	 * Null until set; nothing in this class creates a resource object.
	 */
	private HardwardResourceObj hardware_resource = null;
	
	public SyncCodeObj() {}

	public String getSync_code() {
		return sync_code;
	}

	public void setSync_code(String sync_code) {
		this.sync_code = sync_code;
	}

	public String getTitle_th() {
		return title_th;
	}

	public void setTitle_th(String title_th) {
		this.title_th = title_th;
	}

	public String getTitle_en() {
		return title_en;
	}

	public void setTitle_en(String title_en) {
		this.title_en = title_en;
	}

	public boolean isIs_action_create() {
		return is_action_create;
	}

	public void setIs_action_create(boolean is_action_create) {
		this.is_action_create = is_action_create;
	}

	public boolean isIs_action_update() {
		return is_action_update;
	}

	public void setIs_action_update(boolean is_action_update) {
		this.is_action_update = is_action_update;
	}

	public boolean isIs_action_read() {
		return is_action_read;
	}

	public void setIs_action_read(boolean is_action_read) {
		this.is_action_read = is_action_read;
	}

	public boolean isIs_action_remove() {
		return is_action_remove;
	}

	public void setIs_action_remove(boolean is_action_remove) {
		this.is_action_remove = is_action_remove;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public HardwardResourceObj getHardware_resource() {
		return hardware_resource;
	}

	public void setHardware_resource(HardwardResourceObj hardware_resource) {
		this.hardware_resource = hardware_resource;
	}

	
}

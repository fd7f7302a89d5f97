/*
 * There are no setters: Gson fills the fields by name, and a key absent from the record leaves its
 * default of "" or false.
 */
package server.hanvon.obj;

/**
 * One recognition record of a terminal (RecogniseResult), read with Gson.
 */
public class COMMAND_DATA_ONLINE {
	private String sn = "";
	private String id = "";
	private String time = "";
	private String capturejpg = "";
	private boolean userUpdate = false;

	public COMMAND_DATA_ONLINE() {}

	public String getSn() {
		return sn;
	}

	public String getId() {
		return id;
	}

	public String getTime() {
		return time;
	}

	public String getCapturejpg() {
		return capturejpg;
	}

	public boolean isUserUpdate() {
		return userUpdate;
	}
}

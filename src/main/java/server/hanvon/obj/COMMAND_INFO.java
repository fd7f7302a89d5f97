/*
 * Both fields start as "" and an empty PARAM, so a line lacking either key still gives a non-null
 * value to read.
 */
package server.hanvon.obj;

/**
 * One message of a terminal: {"COMMAND":"...","PARAM":{...}}.
 */
public class COMMAND_INFO {
	private String COMMAND = "";
	private COMMAND_PARAM PARAM = new COMMAND_PARAM();

	public COMMAND_INFO() {}

	public String getCOMMAND() {
		return COMMAND;
	}

	public void setCOMMAND(String COMMAND) {
		this.COMMAND = COMMAND;
	}

	public COMMAND_PARAM getPARAM() {
		return PARAM;
	}

	public void setPARAM(COMMAND_PARAM PARAM) {
		this.PARAM = PARAM;
	}
}

/*
 * Builds each line sent to a terminal. Every public method picks a command name and its parameters
 * and hands them to message. message puts the name under COMMAND, or RETURN for replies, then the
 * parameters under PARAM in a LinkedHashMap so the keys print in that order, and serialises the
 * map with JSonUtil's Gson.
 */
package server.hanvon.util;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import nida.vf1000.infor.EmployeeInfo;

import server.mastertime.util.JSonUtil;
import server.utility.util.DatetimeUtil;

/**
 * Commands to the terminal, one JSON line each: {"COMMAND":"<name>","PARAM":{...}}.
 */
public class HanvonCommand {

	public static String getDeviceInfoCommand() {
		// An empty map is written as "PARAM":{}.
		return message("COMMAND", "GetDeviceInfo", new LinkedHashMap<String, Object>());
	}

	/** SyncTime with the server's current time. */
	public static String setDateTimeCommand() {
		// Uses the server's local clock in yyyy-MM-dd HH:mm:ss, such as "time":"2026-12-17
		// 08:30:05".
		return message("COMMAND", "SyncTime", param("time", DatetimeUtil.formatDateTimeBase.format(new Date())));
	}

	public static String getEmployeeListCommand() {
		return message("COMMAND", "GetEmployeeID", new LinkedHashMap<String, Object>());
	}

	public static String getEmployeeInforCommand(String id) {
		return message("COMMAND", "ClientGetEmployee", param("id", id));
	}

	public static String delEmployeeInforCommand(String id) {
		return message("COMMAND", "DeleteEmployee", param("id", id));
	}

	public static String setEmployeeInforCommand(EmployeeInfo employeeInfo) {
		return message("COMMAND", "SetEmployee", employeeInfo);
	}

	/** The answer to a terminal's message: {"RETURN":"<command>","PARAM":{"result":...,"reason":...}}. */
	public static String replyResponseCommand(String command, String result, String reason) {
		// For example, ("ManagerLog", "success", "") gives
		// {"RETURN":"ManagerLog","PARAM":{"result":"success","reason":""}}.
		Map<String, Object> param = param("result", result);
		param.put("reason", reason);
		return message("RETURN", command, param);
	}

	private static Map<String, Object> param(String key, String value) {
		Map<String, Object> param = new LinkedHashMap<String, Object>();
		param.put(key, value);
		return param;
	}

	private static String message(String key, String name, Object param) {
		Map<String, Object> json = new LinkedHashMap<String, Object>();
		json.put(key, name);
		json.put("PARAM", param);
		return JSonUtil.getJsonObjectToString(json);
	}
}

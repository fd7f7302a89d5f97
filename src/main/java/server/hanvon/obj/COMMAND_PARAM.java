package server.hanvon.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The PARAM of a terminal's message. It keeps every key the terminal sent, so that it can be
 * written back to JSON and read again as a recognition record or an employee.
 */
public class COMMAND_PARAM extends JSONObject {

	public COMMAND_PARAM() {}

	public String getSn() {
		return getString("sn");
	}

	public String getResult() {
		return getString("result");
	}

	public String getReason() {
		return getString("reason");
	}

	/** The device info, kept in place so that a change made to it is written back with it. */
	@SuppressWarnings("unchecked")
	public COMMAND_DEVICE_INFO getDeviceInfo() {
		Object deviceInfo = get("deviceInfo");
		if (deviceInfo instanceof Map && !(deviceInfo instanceof COMMAND_DEVICE_INFO)) {
			deviceInfo = new COMMAND_DEVICE_INFO((Map<String, Object>) deviceInfo);
			put("deviceInfo", deviceInfo);
		}
		return (COMMAND_DEVICE_INFO) deviceInfo;
	}

	/** The terminal's list of employee ids: [{"fid":"...","last_updated":"..."}, ...] */
	public JSONArray getFids() {
		return getJSONArray("fids");
	}
}

package server.hanvon.obj;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import server.utility.util.DatetimeUtil;

/**
 * The device info a terminal returns, with every key it sent.
 */
public class COMMAND_DEVICE_INFO extends JSONObject {

	public COMMAND_DEVICE_INFO(Map<String, Object> map) {
		super(map);
	}

	public String getSn() {
		return getString("sn");
	}

	public int getReal_employee() {
		return getIntValue("real_employee");
	}

	/**
	 * Adds time_utc, the terminal's clock (time, local yyyy-MM-dd HH:mm:ss) in UTC; empty when it
	 * does not parse.
	 */
	public void setNewDateTimeShow() {
		String time_utc = "";
		try {
			time_utc = DatetimeUtil.getDateTimeTZ(DatetimeUtil.formatDateTimeBase.parse(getString("time")), "UTC");
		} catch (Exception e) {
		}
		put("time_utc", time_utc);
	}
}

package server.mastertime.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.mastertime.obj.DataArrayObj;
import server.mastertime.obj.EmployeeLastUpdateObj;
import server.mastertime.obj.EmployeeObj;
import server.utility.util.StringUtil;

/**
 * JSON written and read with Gson, so the @SerializedName keys of the terminal apply.
 */
public class JSonUtil {
	private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	public static String getJsonObjectToString(Object obj) {
		return gson.toJson(obj);
	}

	/** {"result":result,"message":message} */
	public static String getResultMessageToJson(String result, String message) {
		Map<String, String> json = new LinkedHashMap<String, String>();
		json.put("result", result);
		json.put("message", message);
		return gson.toJson(json);
	}

	/**
	 * Reads the terminal's list of employee ids with their local last-updated time and answers a
	 * DataArrayObj: data holds each employee_code with its UTC last_update_utc, total the count and
	 * last_update_utc the newest of them.
	 */
	public static String getResponseEmployeeLastUpdate(String fidsJson) {
		List<EmployeeLastUpdateObj> fids = gson.fromJson(fidsJson, new TypeToken<List<EmployeeLastUpdateObj>>() {}.getType());
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		DataArrayObj result = new DataArrayObj();
		for (EmployeeLastUpdateObj fid : fids) {
			String last_update_utc = fid.getLast_Updated_UTC();
			Map<String, String> employee = new LinkedHashMap<String, String>();
			employee.put("employee_code", fid.getEmployee_code());
			employee.put("last_update_utc", last_update_utc);
			data.add(employee);
			if (last_update_utc.compareTo(result.getLast_update_utc()) > 0) {
				result.setLast_update_utc(last_update_utc);
			}
		}
		result.setData(gson.toJson(data));
		result.setTotal(data.size());
		return gson.toJson(result);
	}

	/**
	 * Reads the terminal's employee reply and answers it under the names of a job's data_request,
	 * or the result message for request_desc when the reply holds no employee id.
	 */
	public static String getResponseEmployeeInfo(String paramJson, String request_desc) {
		EmployeeObj employeeObj = gson.fromJson(paramJson, EmployeeObj.class);
		if (StringUtil.isEmpty(employeeObj.getEmployee_code())) {
			return getResultMessageToJson("Employee not found", request_desc);
		}
		Map<String, String> employee = new LinkedHashMap<String, String>();
		employee.put("employee_code", employeeObj.getEmployee_code());
		employee.put("name", employeeObj.getName());
		employee.put("card_serial_number", employeeObj.getCard_serial_number());
		employee.put("capture_jpeg_base64", employeeObj.getCapture_jpeg_base64());
		employee.put("user_type", employeeObj.getUser_type());
		employee.put("identify_mode", employeeObj.getIdentify_mode());
		employee.put("pin", employeeObj.getPin());
		employee.put("last_update_utc", employeeObj.getLast_Update_UTC());
		return gson.toJson(employee);
	}
}

package server.utility.util;

public class StringUtil {

	public static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	/**
	 * Turns a 10-character year-month-day part, with - or / between, into yyyy-MM-dd, the date
	 * form of DatetimeUtil.formatDateTime.
	 */
	public static String subStrYMDToDate(String ymd) {
		return ymd.substring(0, 4) + "-" + ymd.substring(5, 7) + "-" + ymd.substring(8, 10);
	}

	/** An IPv4 address with each of its four parts zero-padded to three digits. */
	public static String formatIpAddress(String ipAddress) {
		String[] parts = ipAddress.split("\\.");
		String result = "";
		for (int i = 0; i < parts.length; i++) {
			result += (i > 0 ? "." : "") + String.format("%03d", Integer.parseInt(parts[i]));
		}
		return result;
	}
}

package server.utility.util;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date and time formats shared by every handler thread. Each format serialises its own use, as a
 * plain SimpleDateFormat is not safe between threads. None of them is lenient.
 */
public class DatetimeUtil {
	/** Local date-time, yyyy-MM-dd HH:mm:ss. */
	public static final SimpleDateFormat formatDateTimeBase = newFormat("yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
	/** Local date-time as built from StringUtil.subStrYMDToDate plus " HH:mm:ss". */
	public static final SimpleDateFormat formatDateTime = newFormat("yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
	/** UTC date-time with milliseconds, such as 2026-12-17T01:30:05.000Z. */
	public static final SimpleDateFormat formatDateTimeTZ = newFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", TimeZone.getTimeZone("UTC"));
	private static final SimpleDateFormat formatDateTimeMsLog = newFormat("yyyy-MM-dd HH:mm:ss.SSS", TimeZone.getDefault());

	private static SimpleDateFormat newFormat(String pattern, TimeZone timeZone) {
		SimpleDateFormat format = new SimpleDateFormat(pattern) {
			@Override
			public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
				return super.format(date, toAppendTo, pos);
			}

			@Override
			public synchronized Date parse(String source, ParsePosition pos) {
				return super.parse(source, pos);
			}
		};
		format.setTimeZone(timeZone);
		format.setLenient(false);
		return format;
	}

	/** Now, as local date-time with milliseconds. */
	public static String getCurrentDateTimeMsLog() {
		return formatDateTimeMsLog.format(new Date());
	}

	/** The date in the given zone, in the form of formatDateTimeTZ (Z for UTC). */
	public static String getDateTimeTZ(Date date, String zoneId) {
		SimpleDateFormat format = new SimpleDateFormat(formatDateTimeTZ.toPattern());
		format.setTimeZone(TimeZone.getTimeZone(zoneId));
		return format.format(date);
	}
}

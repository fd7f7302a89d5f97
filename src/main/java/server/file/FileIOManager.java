/*
 * Loads a properties file once in the constructor and serves typed getters over it. Every getter
 * goes through get, which trims the value and gives "" for a missing key. So the string getters
 * return "" rather than null, the boolean ones false, and the numeric ones throw
 * NumberFormatException.
 */
package server.file;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The server's settings, read from a properties file (server.properties ships with the program).
 */
public class FileIOManager {
	private Properties settings = new Properties();

	public FileIOManager(String settingsFile) throws IOException {
		try (InputStream in = new FileInputStream(settingsFile)) {
			settings.load(in);
		}
	}

	private String get(String key) {
		return settings.getProperty(key, "").trim();
	}

	public int getServerPort() {
		// A value such as " 9000 " still parses, since get trims it.
		return Integer.parseInt(get("server_port"));
	}

	public String getDatabaseFile() {
		return get("database_file");
	}

	/** Seconds after which a terminal's device info is asked for again. */
	public long getDeviceInfoInterval() {
		// Parsed on each call; the value is in seconds, and GuiCenter multiplies it by 1000 before
		// comparing milliseconds.
		return Long.parseLong(get("device_info_interval_seconds"));
	}

	public String getFolderTAF() {
		return get("folder_taf");
	}

	public String getFolderPhoto() {
		return get("folder_photo");
	}

	public String getFolderError() {
		return get("folder_error");
	}

	public String getFolderEvent() {
		return get("folder_event");
	}

	public String getFolderEnrollQueue() {
		return get("folder_enroll_queue");
	}

	public String getTransSourceID() {
		return get("trans_source_id");
	}

	public boolean isPostEnrollEmployee() {
		return Boolean.parseBoolean(get("post_enroll_employee"));
	}

	public boolean isPostStatusOnline() {
		return Boolean.parseBoolean(get("post_status_online"));
	}

	public boolean isSyncJobToDevice() {
		return Boolean.parseBoolean(get("sync_job_to_device"));
	}
}

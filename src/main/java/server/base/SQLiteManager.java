/*
 * Keeps the sync-job queue in one SQLite file behind a single JDBC connection. The constructor
 * opens the file and runs the bundled schema script before any query. After that,
 * selectSyncJobInfoByDevice picks the next job for a terminal and its flags, and
 * updateResponseSyncJobInfo writes the job's reply and command back under its uuid. Both methods
 * are synchronized on the manager, so callers on several threads use the connection one at a time.
 * Both turn an SQLException into an IllegalStateException carrying its message.
 */
package server.base;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import server.mastertime.obj.SyncJobInfoObj;

/**
 * The sync-job queue in one SQLite file. The table (sync_job_info.sql) is created when absent.
 */
public class SQLiteManager {
	private Connection connection = null;

	public SQLiteManager(String databaseFile) throws Exception {
		// The jdbc:sqlite: prefix selects the SQLite driver, which creates the file when it does
		// not exist yet.
		connection = DriverManager.getConnection("jdbc:sqlite:" + databaseFile);
		try (InputStream schema = SQLiteManager.class.getResourceAsStream("/sync_job_info.sql");
				Statement statement = connection.createStatement()) {
			// The whole script is read as UTF-8 and handed to executeUpdate as one statement text.
			statement.executeUpdate(new String(schema.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/**
	 * The first job for the device by priority, then datetimestamp, with the given flags; an empty
	 * device_code, device_ip or device_sn matches any value. Null when there is none.
	 */
	public synchronized SyncJobInfoObj selectSyncJobInfoByDevice(String device_code, String device_ip, String device_sn,
			boolean is_response_job, boolean is_confirm_job) {
		String sql = "SELECT * FROM sync_job_info WHERE (?1 = '' OR device_code = ?1) AND (?2 = '' OR device_ip = ?2)"
				+ " AND (?3 = '' OR device_sn = ?3) AND is_response_job = ?4 AND is_confirm_job = ?5"
				+ " ORDER BY priority, datetimestamp LIMIT 1";
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, device_code);
			statement.setString(2, device_ip);
			statement.setString(3, device_sn);
			// The flags are bound as booleans, which the driver stores as 1 and 0.
			statement.setBoolean(4, is_response_job);
			statement.setBoolean(5, is_confirm_job);
			ResultSet row = statement.executeQuery();
			// No matching job gives null, so callers must check before use.
			if (!row.next()) {
				return null;
			}
			// Each column is copied by name; a column absent from the table makes the getter
			// throw, which surfaces as IllegalStateException.
			SyncJobInfoObj job = new SyncJobInfoObj();
			job.setSync_job_uuid(row.getString("sync_job_uuid"));
			job.setDatetimestamp(row.getString("datetimestamp"));
			job.setCompany_uuid(row.getString("company_uuid"));
			job.setSync_code(row.getString("sync_code"));
			job.setHardware_model(row.getString("hardware_model"));
			job.setDevice_code(row.getString("device_code"));
			job.setDevice_ip(row.getString("device_ip"));
			job.setDevice_sn(row.getString("device_sn"));
			job.setData_request(row.getString("data_request"));
			job.setResponse_json(row.getString("response_json"));
			job.setIs_response_success(row.getBoolean("is_response_success"));
			job.setIs_response_job(row.getBoolean("is_response_job"));
			job.setIs_confirm_job(row.getBoolean("is_confirm_job"));
			job.setCan_fail(row.getBoolean("can_fail"));
			job.setPriority(row.getInt("priority"));
			job.setCommand_desc(row.getString("command_desc"));
			job.setRequest_desc(row.getString("request_desc"));
			job.setCommand_request(row.getString("command_request"));
			job.setCommand_hardware(row.getString("command_hardware"));
			return job;
		} catch (SQLException e) {
			throw new IllegalStateException("Select sync job error: " + e.getMessage(), e);
		}
	}

	/** Writes back the job's response and command by sync_job_uuid. */
	public synchronized void updateResponseSyncJobInfo(SyncJobInfoObj job) {
		// Only reply and command columns change, so the device, priority, datetimestamp,
		// data_request and is_confirm_job stay as queued. A uuid with no row updates nothing and
		// raises no error.
		String sql = "UPDATE sync_job_info SET response_json = ?, is_response_success = ?, is_response_job = ?, can_fail = ?,"
				+ " command_desc = ?, request_desc = ?, command_request = ?, command_hardware = ? WHERE sync_job_uuid = ?";
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, job.getResponse_json());
			statement.setBoolean(2, job.isIs_response_success());
			statement.setBoolean(3, job.isIs_response_job());
			statement.setBoolean(4, job.isCan_fail());
			statement.setString(5, job.getCommand_desc());
			statement.setString(6, job.getRequest_desc());
			statement.setString(7, job.getCommand_request());
			statement.setString(8, job.getCommand_hardware());
			statement.setString(9, job.getSync_job_uuid());
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException("Update sync job error: " + e.getMessage(), e);
		}
	}
}

/*
 * Pins down the behaviour of the master-time data objects by feeding them JSON or setter values
 * and checking what their getters derive. Command lookups map sync-code names to terminal codes
 * and descriptions, and a parsed sync job is flattened into a SyncJobInfoObj. Timestamps are
 * converted between local time and UTC, and two builders make connection and transaction records.
 * The expected clock values rely on the suite's UTC+7 zone, so they shift if it runs in another
 * zone.
 */
package server.mastertime.obj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import server.mastertime.util.MasterTimeCommand;

/** The tests run in Asia/Bangkok (UTC+7), set in the pom. */
public class MasterTimeObjTest {

	@Test
	public void commandLookups() {
		assertEquals("89", MasterTimeCommand.getMasterTimeCommandToTAFF("get_last_update"));
		assertEquals("44", MasterTimeCommand.getMasterTimeCommandToTAFF("set_employee"));
		// An unknown command name is expected to give an empty string for both lookups, not null.
		assertEquals("", MasterTimeCommand.getMasterTimeCommandToTAFF("no_such_command"));
		assertEquals("Set Date-Time", MasterTimeCommand.getCommandDescription("set_datetime_info"));
		assertEquals("", MasterTimeCommand.getCommandDescription("no_such_command"));
	}

	@Test
	public void syncJobInfoFlattensAFullJob() {
		// The request data arrives as an escaped JSON string inside request_json, and the checks
		// below expect it passed through unparsed.
		SyncJobMasterTimeObj job = new Gson().fromJson("{\"company_uuid\":\"C1\",\"sync_job_uuid\":\"J1\",\"can_fail\":true,"
				+ "\"hardware\":{\"hardware_code\":\"H1\",\"hardware_model\":{\"hardware_model_code\":\"VF1000\"}},"
				+ "\"sync_code\":{\"sync_code\":\"get_employee\",\"priority\":2},"
				+ "\"request_json\":{\"hardware_serial_number\":\"VF-0001\",\"ip_v4\":\"10.0.0.5\",\"data\":\"{\\\"employee_code\\\":\\\"1001\\\"}\"},"
				+ "\"create_datetime\":\"2026-12-17 08:00:00\"}", SyncJobMasterTimeObj.class);
		SyncJobInfoObj info = job.getSyncJobInfo();
		// The description joins fields in a fixed order, with device_code taken from hardware_code
		// and hardware_model from the nested model code.
		assertEquals("company_uuid:C1, sync_job_uuid:J1, sync_code:get_employee, hardware_model:VF1000, device_code:H1,"
				+ " device_ip:10.0.0.5, device_sn:VF-0001, datetimestamp:2026-12-17 08:00:00, priority:2", info.getSyncJobDescription());
		assertEquals("{\"employee_code\":\"1001\"}", info.getData_request());
		assertTrue(info.isCan_fail());
		assertFalse(info.isIs_response_job());
		assertEquals("", info.getResponse_json());
	}

	@Test
	public void syncJobInfoWithoutSyncCodeOrRequestIsAnsweredInvalid() {
		// With neither sync_code nor request_json present, the job is expected to come back
		// already marked as a failed response, not to throw, with an empty sync code and a
		// priority of zero.
		SyncJobInfoObj info = new Gson().fromJson("{\"sync_job_uuid\":\"J2\"}", SyncJobMasterTimeObj.class).getSyncJobInfo();
		assertTrue(info.isIs_response_job());
		assertFalse(info.isIs_response_success());
		assertEquals("{\"result\":\"Invalid data\",\"message\":\" request_json.data:null\"}", info.getResponse_json());
		assertEquals("", info.getSync_code());
		assertEquals(0, info.getPriority());
	}

	@Test
	public void lastUpdateConversions() {
		EmployeeObj employee = new EmployeeObj();
		employee.setLast_update_utc("2026-12-17T01:00:00.000Z");
		// 01:00 UTC plus seven hours gives 08:00 local; a value not in the ISO form with T and Z
		// is expected to give an empty string.
		assertEquals("2026-12-17 08:00:00", employee.getLast_Update());
		employee.setLast_update_utc("2026-12-17 08:00:00");
		assertEquals("", employee.getLast_Update());

		assertEquals("", employee.getLast_Update_UTC());
		employee.setLast_updated("2026/12/17 08:00:00 +07");
		// 08:00 at offset +07 is 01:00 UTC; an impossible month and hour give an empty string
		// instead of an exception.
		assertEquals("2026-12-17T01:00:00.000Z", employee.getLast_Update_UTC());
		employee.setLast_updated("2026-13-45 25:00:00");
		assertEquals("", employee.getLast_Update_UTC());

		EmployeeLastUpdateObj fid = new EmployeeLastUpdateObj();
		// This object takes a dash-separated local time with no offset and rejects a suffix such
		// as +07: 17:45:10 local minus seven hours is 10:45:10 UTC.
		fid.setLast_updated("2026-12-16 17:45:10");
		assertEquals("2026-12-16T10:45:10.000Z", fid.getLast_Updated_UTC());
		fid.setLast_updated("2026-12-16 17:45:10 +07");
		assertEquals("", fid.getLast_Updated_UTC());
	}

	@Test
	public void connectionAndTransactionBuilders() {
		HardwareConnectionObj connection = new HardwareConnectionObj().getDataHardwareConnectionObj("VF-0001", "{\"is_online\":true}");
		assertEquals("VF-0001", connection.getDevice_sn());
		assertEquals("{\"is_online\":true}", connection.getResponse_json());
		// The timestamp is filled from the clock when the object is built, so only its presence is
		// checked.
		assertFalse(connection.getDatetimestamp().isEmpty());
		// An empty response makes the builder return null instead of an object.
		assertNull(new HardwareConnectionObj().getDataHardwareConnectionObj("VF-0001", ""));

		PostTransactionObj post = new PostTransactionObj().getDataPostTransactionObj("A", "", "{}", "12", "VF1000");
		// With an empty request the builder makes one from the first argument, the fourth and the
		// object's own timestamp, joined by underscores; a non-empty request is kept as given.
		assertEquals("A_12_" + post.getDatetimestamp(), post.getData_request());
		assertEquals("req", new PostTransactionObj().getDataPostTransactionObj("A", "req", "{}", "12", "VF1000").getData_request());
		// An empty third argument makes the builder return null.
		assertNull(new PostTransactionObj().getDataPostTransactionObj("A", "req", "", "12", "VF1000"));
	}
}

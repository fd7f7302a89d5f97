/*
 * Each test starts a fresh server through ServerMain.start, with its own settings, folders and
 * SQLite file in a new temporary folder. It then acts as a terminal over one loopback socket: it
 * sends JSON lines, reads reply lines, and checks the day files, the photo folder and the queue
 * table through a second connection to the same file. Console output is captured once for the
 * class, so tests can find lines the server logs. Results that arrive without a reply line are
 * polled with waitFor.
 */
package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server as ServerMain starts it, in a temporary folder on a free port, talked to as a terminal
 * over a loopback socket.
 */
public class ServerTest {
	/**
	 * A short base64 string; tests only compare the written photo with its decoded bytes.
	 */
	private static final String PHOTO = "/9j/4AAQSkZJRgABAQD/2Q==";
	private static final String GET_REQUEST = "{\"COMMAND\":\"GetRequest\",\"PARAM\":{\"sn\":\"VF-0001\"}}";
	/**
	 * Being static, one buffer gathers output from every test, and consoleStart marks where the
	 * current test's output begins.
	 */
	private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private int consoleStart;
	private File folder;
	private Socket socket;
	private BufferedReader replies;
	private Connection queue;

	@BeforeClass
	public static void captureConsole() {
		PrintStream out = System.out;
		PrintStream both = new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				console.write(b);
				out.write(b);
			}
		}, true);
		System.setOut(both);
		// Stderr goes the same way, so stack traces printed by exceptionCaught also reach the
		// buffer that anIdleGetRequestLogsNoException searches.
		System.setErr(both);
	}

	@Before
	public void startServer() throws Exception {
		consoleStart = console.size();
		folder = Files.createTempDirectory("server").toFile();
		int port;
		// Port 0 makes the OS pick a free port; the socket is closed again so the server can bind
		// it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		File settings = new File(folder, "server.properties");
		String database = new File(folder, "queue.db").getPath();
		// Every key FileIOManager reads is set. Folder paths end in the names dayFile expects, and
		// 600 seconds keeps a terminal's device-info time from coming due again within a test.
		Files.write(settings.toPath(), ("server_port=" + port + "\ndatabase_file=" + database + "\ndevice_info_interval_seconds=600\n"
				+ "folder_taf=" + folder + "/taf\nfolder_photo=" + folder + "/photo\nfolder_error=" + folder + "/error\n"
				+ "folder_event=" + folder + "/event\nfolder_enroll_queue=" + folder + "/enroll_queue\ntrans_source_id=1\n"
				+ "post_enroll_employee=true\npost_status_online=true\nsync_job_to_device=true\n").getBytes(StandardCharsets.UTF_8));
		// The server starts before the queue connection opens, because its SQLiteManager creates
		// the table that queueJob inserts into; the window is not shown.
		ServerMain.start(settings.getPath());
		queue = DriverManager.getConnection("jdbc:sqlite:" + database);
		socket = new Socket("127.0.0.1", port);
		// A missing reply then fails readLine with a timeout after 5 s instead of hanging the
		// test.
		socket.setSoTimeout(5000);
		replies = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
	}

	@After
	public void close() throws Exception {
		socket.close();
		queue.close();
	}

	private void send(String message) throws Exception {
		socket.getOutputStream().write((message + "\n").getBytes(StandardCharsets.UTF_8));
	}

	private String reply(String message) throws Exception {
		send(message);
		return replies.readLine();
	}

	private static String recognition(String id, boolean userUpdate) {
		return "{\"COMMAND\":\"RecogniseResult\",\"PARAM\":{\"sn\":\"VF-0001\",\"id\":\"" + id + "\",\"name\":\"Anan\","
				+ "\"time\":\"2026-12-17 08:30:05\",\"capturejpg\":\"" + PHOTO + "\",\"userUpdate\":" + userUpdate + "}}";
	}

	private String dayFile(String name, String extension) throws Exception {
		// Files are named by today's date, not the transaction's; trim drops the trailing line
		// separator of a one-line file.
		File file = new File(folder, name + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + extension);
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
	}

	private String consoleSinceStart() {
		return console.toString().substring(consoleStart);
	}

	/** Queues a job for this terminal; the jobs are taken in the order of their uuids. */
	private void queueJob(String uuid, String sync_code, String data_request) throws Exception {
		try (PreparedStatement insert = queue.prepareStatement("INSERT INTO sync_job_info"
				+ " (sync_job_uuid, datetimestamp, sync_code, device_ip, data_request) VALUES (?, ?, ?, '127.0.0.1', ?)")) {
			insert.setString(1, uuid);
			insert.setString(2, uuid);
			insert.setString(3, sync_code);
			insert.setString(4, data_request);
			insert.executeUpdate();
		}
	}

	private String column(String uuid, String column) throws Exception {
		try (PreparedStatement select = queue.prepareStatement("SELECT " + column + " FROM sync_job_info WHERE sync_job_uuid = ?")) {
			select.setString(1, uuid);
			ResultSet row = select.executeQuery();
			row.next();
			return row.getString(1);
		}
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Checks every 50 ms for up to 5 s; an exception from the condition propagates to the
		// test.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	@Test
	public void managerLogAndRecognitionAreAnsweredAndSaved() throws Exception {
		assertEquals("{\"RETURN\":\"ManagerLog\",\"PARAM\":{\"result\":\"success\",\"reason\":\"\"}}",
				reply("{\"COMMAND\":\"ManagerLog\",\"PARAM\":{\"sn\":\"VF-0001\",\"log\":\"door opened\"}}"));
		assertEquals("{\"RETURN\":\"RecogniseResult\",\"PARAM\":{\"result\":\"success\",\"reason\":\"Request Success\"}}",
				reply(recognition("1001", false)));
		// Id, date, time and serial come from getDataFormatHanvon, followed by the zero-padded ip,
		// the transaction type and the photo name that appendLine adds.
		String line = "1001,2026-12-17,08:30:05,VF-0001,127.000.000.001,1,1001_20261217083005.jpg";
		assertEquals(line, dayFile("taf", ".taf"));
		assertEquals(line, dayFile("event", ".evt"));
		assertArrayEquals(Base64.getDecoder().decode(PHOTO), Files.readAllBytes(new File(folder, "photo/1001_20261217083005.jpg").toPath()));
	}

	@Test
	public void recordsWithoutIdOrOfAUserUpdateGoToTheirFiles() throws Exception {
		assertTrue(reply(recognition("", false)).contains("success"));
		// A record without an id goes to the error file with the ip unset, type 0 and no photo
		// name.
		assertEquals(",2026-12-17,08:30:05,VF-0001,,0,", dayFile("error", ".err"));
		assertTrue(reply(recognition("1002", true)).contains("success"));
		assertEquals("1002,2026-12-17,08:30:05,VF-0001,127.000.000.001,1,1002_20261217083005.jpg", dayFile("enroll_queue", ".enq"));
		assertFalse(new File(folder, "taf").exists());
	}

	@Test
	public void getRequestAndReturnWithoutAJob() throws Exception {
		assertTrue(reply(GET_REQUEST).startsWith("{\"COMMAND\":\"SyncTime\",\"PARAM\":{\"time\":\"20"));
		// A Return carrying deviceInfo gets no reply line, so the test waits for the logged
		// hardware connection with real_employee 2.
		send("{\"COMMAND\":\"Return\",\"PARAM\":{\"result\":\"success\",\"reason\":\"\","
				+ "\"deviceInfo\":{\"sn\":\"VF-0001\",\"real_employee\":2,\"time\":\"2026-12-17 08:31:00\"}}}");
		waitFor(() -> consoleSinceStart().contains("Hardware Connection [VF-0001]"));
		assertTrue(consoleSinceStart().contains("{\"is_online\":true,\"real_employee\":2}"));
		assertEquals("{\"COMMAND\":\"GetDeviceInfo\",\"PARAM\":{}}", reply("{\"COMMAND\":\"Return\",\"PARAM\":{\"result\":\"success\",\"reason\":\"\"}}"));
	}

	@Test
	public void getRequestSendsAQueuedJob() throws Exception {
		queueJob("job-1", "get_employee", "{\"employee_code\":\"1003\"}");
		// The first poll from a new terminal is answered with SyncTime, so the job goes out on the
		// second.
		assertTrue(reply(GET_REQUEST).contains("SyncTime"));
		assertEquals("{\"COMMAND\":\"ClientGetEmployee\",\"PARAM\":{\"id\":\"1003\"}}", reply(GET_REQUEST));
		assertEquals("ClientGetEmployee", column("job-1", "command_hardware"));
	}

	@Test
	public void rejectedJobsAreClosedWithoutARoundTrip() throws Exception {
		// None of these jobs reaches the terminal: two commands are unsupported, job-2 has an
		// empty name, and job-4's last_update_utc lacks seconds.
		queueJob("job-1", "set_device_info", "{}");
		queueJob("job-2", "set_employee", "{\"employee_code\":\"1003\",\"name\":\"\",\"capture_jpeg_base64\":\"" + PHOTO + "\"}");
		queueJob("job-3", "set_unlock", "{}");
		queueJob("job-4", "set_employee", "{\"employee_code\":\"1004\",\"name\":\"Chai\",\"capture_jpeg_base64\":\"" + PHOTO + "\","
				+ "\"last_update_utc\":\"2026-12-17 01:00\"}");
		assertTrue(reply(GET_REQUEST).contains("SyncTime"));
		send(GET_REQUEST);
		// Jobs are taken in uuid order, so job-4 being finished means the three before it were
		// closed too.
		waitFor(() -> "1".equals(column("job-4", "is_response_job")));
		assertEquals("{\"result\":\"Command Not Support\",\"message\":\"127.0.0.1 : Set Device Info {}\"}", column("job-1", "response_json"));
		assertEquals("{\"result\":\"Invalid data\",\"message\":\"127.0.0.1 : Set Employee ID 1003 request_json.data:Name is null.\"}",
				column("job-2", "response_json"));
		assertEquals("1", column("job-1", "can_fail"));
		assertEquals("1", column("job-2", "can_fail"));
		assertEquals("", column("job-2", "command_request"));
		assertEquals("{\"result\":\"Command Not Support\",\"message\":\"127.0.0.1 : Set Unlock \"}", column("job-3", "response_json"));
		assertTrue(column("job-4", "response_json").endsWith("request_json.data:Last Update UTC Exception.\"}"));
		assertEquals("", column("job-4", "command_request"));
	}

	@Test
	public void returnsAreRecordedInTheJobsSentFor() throws Exception {
		queueJob("job-1", "get_employee_list", "");
		queueJob("job-2", "get_employee", "{\"employee_code\":\"1003\"}");
		queueJob("job-3", "delete_employee", "{\"employee_code\":\"1004\"}");
		assertTrue(reply(GET_REQUEST).contains("SyncTime"));
		assertEquals("{\"COMMAND\":\"GetEmployeeID\",\"PARAM\":{}}", reply(GET_REQUEST));
		// The reply to GetEmployeeID brings the next job's command. Local 08:00:00 becoming
		// 01:00:00Z holds only with a default time zone seven hours ahead of UTC.
		assertEquals("{\"COMMAND\":\"ClientGetEmployee\",\"PARAM\":{\"id\":\"1003\"}}", reply("{\"COMMAND\":\"Return\",\"PARAM\":{\"result\":\"success\","
				+ "\"fids\":[{\"fid\":\"1001\",\"Last Updated\":\"2026-12-17 08:00:00\"},{\"fid\":\"1002\",\"Last Updated\":\"2026-12-16 17:45:10\"}]}}"));
		// data is itself a JSON string, hence the escaped quotes. last_update_utc is the later
		// time, 2026-12-17T01:00:00.000Z, and total counts both ids.
		assertEquals("{\"data\":\"[{\\\"employee_code\\\":\\\"1001\\\",\\\"last_update_utc\\\":\\\"2026-12-17T01:00:00.000Z\\\"},"
				+ "{\\\"employee_code\\\":\\\"1002\\\",\\\"last_update_utc\\\":\\\"2026-12-16T10:45:10.000Z\\\"}]\","
				+ "\"last_update_utc\":\"2026-12-17T01:00:00.000Z\",\"total\":2}", column("job-1", "response_json"));
		assertEquals("1", column("job-1", "is_response_job"));
		assertEquals("1", column("job-1", "is_response_success"));

		assertEquals("{\"COMMAND\":\"DeleteEmployee\",\"PARAM\":{\"id\":\"1004\"}}", reply("{\"COMMAND\":\"Return\",\"PARAM\":{\"result\":\"success\","
				+ "\"id\":\"1003\",\"name\":\"Chai\",\"icCard\":\"00451234\",\"capturejpg\":\"" + PHOTO + "\",\"userType\":\"0\","
				+ "\"recogPermission\":\"1\",\"Pin\":\"1234\",\"Last Updated\":\"2026-12-17 08:00:00\"}}"));
		// The terminal's keys are renamed: icCard to card_serial_number, userType to user_type,
		// recogPermission to identify_mode, Pin to pin and Last Updated to last_update_utc.
		assertEquals("{\"employee_code\":\"1003\",\"name\":\"Chai\",\"card_serial_number\":\"00451234\",\"capture_jpeg_base64\":\"" + PHOTO + "\","
				+ "\"user_type\":\"0\",\"identify_mode\":\"1\",\"pin\":\"1234\",\"last_update_utc\":\"2026-12-17T01:00:00.000Z\"}",
				column("job-2", "response_json"));

		// On a failed Return, the terminal's reason becomes result, the job's description becomes
		// message, and is_response_success is 0.
		send("{\"COMMAND\":\"Return\",\"PARAM\":{\"result\":\"fail\",\"reason\":\"no such employee\"}}");
		waitFor(() -> "1".equals(column("job-3", "is_response_job")));
		assertEquals("{\"result\":\"no such employee\",\"message\":\"127.0.0.1 : Delete Employee ID 1004\"}", column("job-3", "response_json"));
		assertEquals("0", column("job-3", "is_response_success"));
	}

	@Test
	public void aJobNotYetSentIsLeftPendingByASyncTimeReply() throws Exception {
		assertTrue(reply(GET_REQUEST).contains("SyncTime"));
		queueJob("job-1", "get_employee", "{\"employee_code\":\"1003\"}");
		// The job was queued after SyncTime went out, so this Return answers SyncTime and leaves
		// job-1 unsent with its schema defaults.
		assertEquals("{\"COMMAND\":\"GetDeviceInfo\",\"PARAM\":{}}", reply("{\"COMMAND\":\"Return\",\"PARAM\":{\"result\":\"success\",\"reason\":\"\"}}"));
		assertEquals("0", column("job-1", "is_response_job"));
		assertEquals("", column("job-1", "response_json"));
	}

	@Test
	public void anIdleGetRequestLogsNoException() throws Exception {
		assertTrue(reply(GET_REQUEST).contains("SyncTime"));
		send(GET_REQUEST);
		// An idle poll gets no reply, so the test waits a fixed 500 ms before searching the
		// console.
		Thread.sleep(500);
		assertFalse(consoleSinceStart().contains("Exception"));
	}
}

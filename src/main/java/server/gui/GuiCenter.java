package server.gui;

import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

import server.file.FileIOManager;
import server.mastertime.obj.HardwareConnectionObj;
import server.utility.util.DatetimeUtil;

/**
 * The server's window: the Data Online pane shows each recognition, the Process pane what the
 * server does. The panes work before and without the window being shown.
 */
public class GuiCenter {
	private FileIOManager fileIO = null;
	private JTextArea dataOnline = new JTextArea();
	private JTextArea process = new JTextArea();
	/** When each terminal (ip-sn) last had its device info asked for. */
	private Map<String, Long> requestTimeClientList = new HashMap<String, Long>();

	public GuiCenter(FileIOManager fileIO) {
		this.fileIO = fileIO;
		dataOnline.setEditable(false);
		process.setEditable(false);
	}

	/** Shows the window; it needs a display. */
	public void showWindow() {
		JFrame frame = new JFrame("Time Attendance Server");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JSplitPane panes = new JSplitPane(JSplitPane.VERTICAL_SPLIT, pane("Data Online", dataOnline), pane("Process", process));
		panes.setResizeWeight(0.5);
		frame.add(panes);
		frame.setSize(900, 600);
		frame.setVisible(true);
	}

	private JScrollPane pane(String title, JTextArea text) {
		JScrollPane pane = new JScrollPane(text);
		pane.setBorder(BorderFactory.createTitledBorder(title));
		return pane;
	}

	public void ShowDataOnline(String msg) {
		show(dataOnline, msg);
	}

	public void ShowProcess(String msg) {
		show(process, msg);
	}

	private void show(JTextArea pane, String msg) {
		String line = DatetimeUtil.getCurrentDateTimeMsLog() + " " + msg;
		System.out.println(line);
		pane.append(line + "\n");
	}

	/**
	 * Returns 1 on a terminal's first request (its clock gets set), 2 when its device info is due
	 * again, else 0.
	 */
	public synchronized int CheckRequestTimeClientList(String ip, String sn) {
		String client = ip + "-" + sn;
		long now = System.currentTimeMillis();
		Long last = requestTimeClientList.get(client);
		if (last != null && now - last < fileIO.getDeviceInfoInterval() * 1000) {
			return 0;
		}
		requestTimeClientList.put(client, now);
		return last == null ? 1 : 2;
	}

	/** Records a terminal's connection state and shows it. */
	public void setHardwareConnection(String sn, boolean online, int real_employee) {
		String response = "{\"is_online\":" + online + ",\"real_employee\":" + real_employee + "}";
		HardwareConnectionObj connection = new HardwareConnectionObj().getDataHardwareConnectionObj(sn, response);
		ShowProcess("Hardware Connection [" + connection.getDevice_sn() + "] " + connection.getDatetimestamp() + " " + connection.getResponse_json());
	}
}

package server.obj;

import java.util.Date;

import server.gui.GuiCenter;
import server.hanvon.obj.COMMAND_DATA_ONLINE;
import server.utility.util.DatetimeUtil;
import server.utility.util.StringUtil;

/**
 * One transaction made of a terminal's recognition record, as the transaction files store it.
 */
public class FormatFileTrans {
	private String employee_id = "";
	private String device_sn = "";
	private String capture_jpeg = "";
	private String raw_time = "";
	private Date transaction_datetime = null;
	private String trans = "";
	private String ip_address = "";
	private String photo_file_name = "";
	private int type_transaction = 0;

	public FormatFileTrans() {}

	/**
	 * Reads the record. Returns false when no transaction can be made of it: an empty id or a time
	 * that is not yyyy-MM-dd HH:mm:ss.
	 */
	public boolean setTransactionHanvon(GuiCenter guiCenter, COMMAND_DATA_ONLINE dataObj) {
		employee_id = dataObj.getId();
		device_sn = dataObj.getSn();
		capture_jpeg = dataObj.getCapturejpg();
		raw_time = dataObj.getTime();
		try {
			transaction_datetime = DatetimeUtil.formatDateTimeBase.parse(raw_time);
		} catch (Exception e) {
			return false;
		}
		return !StringUtil.isEmpty(employee_id);
	}

	/** The transaction line: id,yyyy-MM-dd,HH:mm:ss,terminal sn (the time as sent when it does not parse). */
	public String getDataFormatHanvon() {
		String datetime = transaction_datetime == null ? raw_time : DatetimeUtil.formatDateTimeBase.format(transaction_datetime).replace(' ', ',');
		return employee_id + "," + datetime + "," + device_sn;
	}

	public String getEmployee_id() {
		return employee_id;
	}

	public String getCapture_jpeg() {
		return capture_jpeg;
	}

	public Date getTransaction_datetime() {
		return transaction_datetime;
	}

	public String getTrans() {
		return trans;
	}

	public void setTrans(String trans) {
		this.trans = trans;
	}

	public String getIpAddress() {
		return ip_address;
	}

	public void setIpAddress(String ip_address) {
		this.ip_address = ip_address;
	}

	public String getPhotoFileName() {
		return photo_file_name;
	}

	public void setPhotoFileName(String photo_file_name) {
		this.photo_file_name = photo_file_name;
	}

	public int getTypeTransaction() {
		return type_transaction;
	}

	public void setTypeTransaction(int type_transaction) {
		this.type_transaction = type_transaction;
	}
}

/*
 * Holder for a data payload string, its last-update time and an integer total. The strings default
 * to empty and total to zero until the setters fill them.
 */
package server.mastertime.obj;

public class DataArrayObj {
	private String data = "";
	private String last_update_utc = "";	
	private int total = 0;
	
	public DataArrayObj(){}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getLast_update_utc() {
		return last_update_utc;
	}

	public void setLast_update_utc(String last_update_utc) {
		this.last_update_utc = last_update_utc;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}

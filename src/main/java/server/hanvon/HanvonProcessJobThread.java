/*
 * Handles one message from a face-recognition terminal, received on a MINA session, on its own
 * thread, and answers it according to the command name in the message's JSON. Recognition records
 * are turned into transactions and stored in a file, event or queue. The device gets a success
 * reply only when the record was kept somewhere. A "Return" is matched to the job already sent to
 * that device's IP in SQLite, and the device's answer is stored on that job row. After a
 * "GetRequest" or "Return" that wrote nothing else, and with device sync enabled, SyncJobCommand
 * prepares the next pending job, saves it and writes its command to the session.
 */
package server.hanvon;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.Date;

import nida.vf1000.infor.EmployeeInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IoSession;

import server.base.SQLiteManager;
import server.file.FileIOManager;
import server.file.FileIOTransaction;
import server.gui.GuiCenter;
import server.hanvon.obj.COMMAND_DATA_ONLINE;
import server.hanvon.obj.COMMAND_INFO;
import server.hanvon.util.HanvonCommand;
import server.mastertime.obj.EmployeeObj;
import server.mastertime.obj.SyncJobInfoObj;
import server.mastertime.util.JSonUtil;
import server.mastertime.util.MasterTimeCommand;
import server.obj.FormatFileTrans;
import server.utility.util.DatetimeUtil;
import server.utility.util.StringUtil;

/**
 * Each instance holds one session and one message, and run handles that message once. The two
 * IoHandler callbacks shown only print what passes through the session.
 */
public abstract class HanvonProcessJobThread extends Thread implements IoHandler {
	/**
	 * SyncJobCommand declares a local variable with the same name, so only isDone() and setDone()
	 * read or write this field.
	 */
	private boolean isDone=true;
	private GuiCenter guiCenter=null;
	private FileIOManager fileIO=null;
	private SQLiteManager sqLite=null;
	private IoSession ioSession=null;
	/**
	 * The raw MINA message object, of which run uses only the toString() text.
	 */
	private Object message=null;
	/**
	 * Set again on each run. It is null when the device has no job, or when the pending job has no
	 * hardware command recorded.
	 */
	private SyncJobInfoObj syncJobInfo=null;
	
	private Logger log=null;

	public HanvonProcessJobThread(GuiCenter guiCenter,FileIOManager fileIO, SQLiteManager sqLite, IoSession ioSession, Object message) throws Exception{
		this.guiCenter=guiCenter;
		this.fileIO=fileIO;
		this.sqLite=sqLite;
		this.ioSession=ioSession;
		this.message=message;
		
		// The logger is named after the runtime class, so a subclass logs under its own name.
		this.log = LogManager.getLogger(this.getClass().getName());
	}
	
	@Override
	public void run() {
		// Set to true by the GetRequest and Return branches and cleared when they already wrote a
		// command. The job step at the end then sends a job only if nothing else went to the
		// device.
		boolean isActionResult=false;
		String session_ip=ioSession.getRemoteAddress().toString();
		// remote address looks like "/host:port"
		String device_ip=session_ip.replaceAll("/", ":").split(":")[1];
		// The replacement is applied to the whole text before parsing, so it also changes matching
		// text inside values.
		String strMsg=message.toString().replaceAll("Last Updated", "last_updated");
		SystemOutPrintln(" ["+ioSession.getId()+ioSession.getRemoteAddress().toString()+"] Server Receive:"+strMsg);
		try {
			// If parsing fails, or the COMMAND is null, the equals calls below throw, and the
			// outer catch logs the raw text.
			COMMAND_INFO cmdInfo=JSON.parseObject(strMsg, COMMAND_INFO.class);
			// The job in progress is the first pending one that SyncJobCommand has already sent.
			syncJobInfo=sqLite.selectSyncJobInfoByDevice("",device_ip,"",false,false);
			// Clearing it makes GetRequest and Return act as if no job were waiting for a reply.
			if(syncJobInfo!=null&&StringUtil.isEmpty(syncJobInfo.getCommand_hardware())){
				syncJobInfo=null;
			}
			
			if(cmdInfo.getCOMMAND().equals("ManagerLog")){
				// ManagerLog is acknowledged with an empty message, and nothing is stored.
				ioSession.write(HanvonCommand.replyResponseCommand(cmdInfo.getCOMMAND(), "success", ""));
			}
			
			if(cmdInfo.getCOMMAND().equals("RecogniseResult")){
				// PARAM is serialised back to JSON and read again with Gson into the online record
				// type.
				String info=JSonUtil.getJsonObjectToString(cmdInfo.getPARAM());
				COMMAND_DATA_ONLINE dataObj=new Gson().fromJson(info, COMMAND_DATA_ONLINE.class);
				boolean isMsgDebug=false;
				String msgData="";
				String fileError="";
				// "1" means the record was kept, either as an event, an enrolment queue entry or
				// an error file. Any other outcome, including an exception, sends no reply to the
				// device.
				String dataResponse="0";
				try {
					FileIOTransaction fileTrans=new FileIOTransaction(guiCenter,fileIO);
					FormatFileTrans transFormat=new FormatFileTrans();
					// If the payload cannot be set as a transaction, it goes straight to the
					// error-file path.
					if(transFormat.setTransactionHanvon(guiCenter,dataObj)){
						transFormat.setTrans(transFormat.getDataFormatHanvon());
						transFormat.setIpAddress(StringUtil.formatIpAddress(device_ip));
						// The photo is written before the record is stored, and its file name is
						// kept on the transaction.
						transFormat.setPhotoFileName(fileTrans.photoToFileRAWHanvon(transFormat));
						// A source ID that is not numeric throws here, and the inner catch leaves
						// dataResponse at "0".
						transFormat.setTypeTransaction(Integer.parseInt(fileIO.getTransSourceID()));
						msgData=transFormat.getTrans();
						// Enrolment updates are queued when posting is enabled. Otherwise they are
						// acknowledged without being stored.
						if(dataObj.isUserUpdate()){
							if(fileIO.isPostEnrollEmployee()){
								if(fileTrans.insertQueueTransactionEnrollOnline(transFormat)){
									dataResponse="1";
								}
							}else{
								dataResponse="1";
							}
						}else{
							// A normal record needs both the TAF write and the event action to
							// succeed. If the event action fails, the device gets no success reply
							// and the GUI line shows debug details.
							if(fileTrans.transToFormatTAF(transFormat)){
								if(fileTrans.transEventAction(transFormat)){
									dataResponse="1";
								}else{
									isMsgDebug=true;
								}
							}else{
								// The fallback error file counts as kept unless its returned name
								// is empty.
								fileError=fileTrans.transToFileError(transFormat);
								if(!fileError.equals("")){	
									log.debug("Write transaction online to "+fileError+" : Write TAF File error ["+msgData+"]");
									dataResponse="1";
								}
								isMsgDebug=true;
							}
						}
					}else{
						fileError=fileTrans.transToFileError(transFormat);
						if(!fileError.equals("")){	
							log.debug("Write transaction online to "+fileError+" : Set Transaction error ["+msgData+"]");
							dataResponse="1";
						}
						isMsgDebug=true;
					}
				} catch (Exception e) {
					// The GUI line below is still shown, with whatever msgData held when the
					// exception happened.
					System.err.println("Write Hanvon Exception: " + e.getMessage());
					log.error("Write Hanvon Exception: " + e.getMessage());
				}
				String msgDebug="";
				if(isMsgDebug){
					msgDebug=", command="+cmdInfo.getCOMMAND()+", response="+dataResponse; 
				}
				guiCenter.ShowDataOnline(msgData+"["+device_ip+"-"+dataObj.getSn()+"]"+msgDebug);
				if(dataResponse.equals("1")){
					ioSession.write(HanvonCommand.replyResponseCommand(cmdInfo.getCOMMAND(), "success", "Request Success"));
				}				
			}
			
			if(cmdInfo.getCOMMAND().equals("GetRequest")){
				isActionResult=true;
				// A result of 1 makes the device sync its clock. A result of 2 asks for device
				// info when no job is waiting for a reply. Any other result, or 2 with a job
				// waiting, leaves the flag set for the job step.
				int checkReqClient=guiCenter.CheckRequestTimeClientList(device_ip,cmdInfo.getPARAM().getSn());
				if(checkReqClient==1){
					ioSession.write(HanvonCommand.setDateTimeCommand());
					isActionResult=false;
				}else if(checkReqClient==2){
					// With a job waiting, the job step runs the same query as at the start of run.
					// A job that is still pending is therefore picked again, and its command is
					// built and written anew.
					if(syncJobInfo==null){
						ioSession.write(HanvonCommand.getDeviceInfoCommand());
						isActionResult=false;						
					}
				}
			}
			
			if(cmdInfo.getCOMMAND().equals("Return")){
				isActionResult=true;
				// Without a job waiting, a device-info reply updates the connection status. Any
				// other Return is answered with a new device-info request.
				if(syncJobInfo==null){
					if(cmdInfo.getPARAM().getDeviceInfo()!=null){
						if(fileIO.isPostStatusOnline()){
							guiCenter.setHardwareConnection(cmdInfo.getPARAM().getDeviceInfo().getSn(), true,cmdInfo.getPARAM().getDeviceInfo().getReal_employee());
						}		
					}else{
						ioSession.write(HanvonCommand.getDeviceInfoCommand());
						isActionResult=false;
					}
				}else{	
					boolean isResultSuccess=false;
					String responseJSON="";
					// A null result throws here, and the outer catch handles it.
					if (cmdInfo.getPARAM().getResult().equals("success")) {
						isResultSuccess=true;
						// The hardware command stored when the job was started decides how a
						// successful reply becomes the job's response JSON.
						if(syncJobInfo.getCommand_hardware().equals("GetDeviceInfo")){
							if(cmdInfo.getPARAM().getDeviceInfo()!=null){
								cmdInfo.getPARAM().getDeviceInfo().setNewDateTimeShow();
								responseJSON=JSonUtil.getJsonObjectToString(cmdInfo.getPARAM().getDeviceInfo());
								System.out.println("Tavi Get Information responseJSON ="+responseJSON);
								if(fileIO.isPostStatusOnline()){
									guiCenter.setHardwareConnection(cmdInfo.getPARAM().getDeviceInfo().getSn(), true,cmdInfo.getPARAM().getDeviceInfo().getReal_employee());
								}								
							}			
						}else if(syncJobInfo.getCommand_hardware().equals("GetEmployeeID")){
							if(cmdInfo.getPARAM().getFids()!=null){
								String info=JSonUtil.getJsonObjectToString(cmdInfo.getPARAM().getFids());
								responseJSON=JSonUtil.getResponseEmployeeLastUpdate(info);
								System.out.println("Tavi Get Employee List responseJSON ="+responseJSON);
							}
						}else if(syncJobInfo.getCommand_hardware().equals("ClientGetEmployee")){	
							String info=JSonUtil.getJsonObjectToString(cmdInfo.getPARAM());
							// request_desc is the description saved when SyncJobCommand started
							// the job.
							responseJSON=JSonUtil.getResponseEmployeeInfo(info,syncJobInfo.getRequest_desc());
							System.out.println("Tavi Get Employee responseJSON ="+responseJSON);
						}else{
							responseJSON=JSonUtil.getResultMessageToJson(cmdInfo.getPARAM().getResult(), syncJobInfo.getRequest_desc());
							System.out.println("Tavi Command No Result= "+cmdInfo.getPARAM().getReason()+" responseJSON ="+responseJSON);
						}
					}else{
						isResultSuccess=false;
						responseJSON=JSonUtil.getResultMessageToJson(cmdInfo.getPARAM().getReason(), syncJobInfo.getRequest_desc());
						System.out.println("Tavi "+syncJobInfo.getCommand_hardware()+", Result Fail "+cmdInfo.getPARAM().getReason()+" responseJSON ="+responseJSON);
					}				
					// An empty response leaves the row without a response. This happens, for
					// example, for GetDeviceInfo with no DeviceInfo, or GetEmployeeID with no
					// fids.
					if(!StringUtil.isEmpty(responseJSON)){
						syncJobInfo.setResponse_json(responseJSON);
						syncJobInfo.setIs_response_success(isResultSuccess);
						syncJobInfo.setIs_response_job(true);
						sqLite.updateResponseSyncJobInfo(syncJobInfo);
					}
					String msg="Result Job ["+" "+syncJobInfo.getSync_job_uuid()+" - "+syncJobInfo.getSync_code()+" ] #"+syncJobInfo.getRequest_desc()+" "+responseJSON;
					guiCenter.ShowProcess(msg);
				}
			}
			if(fileIO.isSyncJobToDevice()){
				if(isActionResult){
					// The field now holds the job whose command is about to be sent, or null.
					syncJobInfo=SyncJobCommand(device_ip);
					String jobCommand=syncJobInfo==null?"":syncJobInfo.getCommand_request();
					if(!StringUtil.isEmpty(jobCommand)){
						ioSession.write(jobCommand);
						isActionResult=false;
					}					
				}
			}
		} catch (Exception e) {
			// The raw message is logged along with the error, so a failed parse can be traced.
			log.error(session_ip+"="+strMsg);
			log.error(session_ip+" Exception:"+e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public void messageReceived(IoSession ioSession, Object obj) throws Exception {
		SystemOutPrintln(" ["+ioSession.getId()+ioSession.getRemoteAddress().toString()+"] Tavi HanvonProcessJobThread Server Receive:"+obj.toString());
	}
	
	@Override
	public void messageSent(IoSession ioSession, Object obj) throws Exception {
		SystemOutPrintln(" ["+ioSession.getId()+ioSession.getRemoteAddress().toString()+"] Tavi HanvonProcessJobThread Server Send:"+obj.toString());
	}
	
	private void SystemOutPrintln(String msg){
		// Every console line gets a millisecond timestamp prefix.
		System.out.println(DatetimeUtil.getCurrentDateTimeMsLog()+msg);
	}
	
	/**
	 * synchronized only stops two calls on the same instance from running at once. The loop
	 * returns the job whose device command was built, or null when the query finds no job.
	 */
	private synchronized SyncJobInfoObj SyncJobCommand(String device_ip){
		String result="";
		SyncJobInfoObj syncJobInfo=null;
		boolean isDone=true;
		// A job rejected for bad data, an unsupported code or an exception is closed and saved,
		// and then the query runs again. A built command ends the loop.
		while(isDone){
			syncJobInfo=sqLite.selectSyncJobInfoByDevice("",device_ip,"",false,false);
			if(syncJobInfo!=null){
				String command=syncJobInfo.getSync_code();
				String request=syncJobInfo.getData_request();
				String command_dec=MasterTimeCommand.getCommandDescription(command);
				// For example, "h : description ", with the request detail appended to it later.
				String request_desc=device_ip+" : "+command_dec+" ";
				String command_hw="";
				String msg="";
				try{
					msg="Start Job [ "+syncJobInfo.getSync_job_uuid()+" - "+command+" ] #"+request_desc;
					boolean isDataRequestError=false;
					boolean isNotSupportCommand=false;
					String msgDataRequestError="";
					if(command.equals(MasterTimeCommand.hanvon_vf1000_get_device_info)){
						guiCenter.ShowProcess(msg);
						command_hw="GetDeviceInfo";
						result=HanvonCommand.getDeviceInfoCommand();
						isDone=false;
					}
					else if(command.equals(MasterTimeCommand.hanvon_vf1000_set_device_info)){
						// Setting device info is reported as not supported. The request data is
						// added to the description, and no command is built.
						isDataRequestError=true;
						isNotSupportCommand=true;
						request_desc+=request;
						msg+=request;
						guiCenter.ShowProcess(msg);
						command_hw="SetDeviceInfo";
					}
					else if(command.equals(MasterTimeCommand.hanvon_vf1000_set_datetime)){
						// The request is replaced by the current time, but only for the
						// description and message. The command itself comes from
						// setDateTimeCommand().
						request=DatetimeUtil.formatDateTimeBase.format(new Date());
						request_desc+=request;
						msg+=request;
						guiCenter.ShowProcess(msg);
						command_hw="SyncTime";
						result=HanvonCommand.setDateTimeCommand();
						isDone=false;
					}
					else if(command.equals(MasterTimeCommand.hanvon_vf1000_get_employee_list)
							||command.equals(MasterTimeCommand.hanvon_vf1000_get_last_update)){
						guiCenter.ShowProcess(msg);
						// Both codes use the same hardware command, so their replies are handled
						// under GetEmployeeID.
						command_hw="GetEmployeeID";
						result=HanvonCommand.getEmployeeListCommand();
						isDone=false;		
					}
					else if(command.equals(MasterTimeCommand.hanvon_vf1000_get_employee)){
						if(request.isEmpty()){
							isDataRequestError=true;
							msgDataRequestError="ID is null.";
						}else{				
							// The request must be an employee JSON with a non-empty code. If
							// parsing fails, the catch below closes the job as "Fail".
							EmployeeObj employeeObj=JSON.parseObject(request,EmployeeObj.class);
							request=employeeObj.getEmployee_code();
							if(request.isEmpty()){
								isDataRequestError=true;
								msgDataRequestError="ID is null.";
							}else{
								request_desc+=request;
								msg+=request;
								guiCenter.ShowProcess(msg);
								command_hw="ClientGetEmployee";
								result = HanvonCommand.getEmployeeInforCommand(request);
								isDone=false;
							}
						}
					}
					else if(command.equals(MasterTimeCommand.hanvon_vf1000_delete_employee)){
						if(request.isEmpty()){
							isDataRequestError=true;
							msgDataRequestError="ID is null.";
						}else{			
							EmployeeObj employeeObj=JSON.parseObject(request,EmployeeObj.class);
							request=employeeObj.getEmployee_code();
							if(request.isEmpty()){
								isDataRequestError=true;
								msgDataRequestError="ID is null.";
							}else{
								request_desc+=request;
								msg+=request;
								log.info(msg);
								guiCenter.ShowProcess(msg);
								command_hw="DeleteEmployee";
								result = HanvonCommand.delEmployeeInforCommand(request);
								isDone=false;
							}
						}
					}
					else if(command.equals(MasterTimeCommand.hanvon_vf1000_set_employee)){
						if(request.isEmpty()){
							isDataRequestError=true;
							msgDataRequestError="Data is null.";
						}else{		
							EmployeeObj employeeObj=JSON.parseObject(request,EmployeeObj.class);
							request=employeeObj.getEmployee_code();
							if(request.isEmpty()){
								isDataRequestError=true;
								msgDataRequestError="ID is null.";
							}else{
								request_desc+=request;
								msg+=request;						
								EmployeeInfo employeeInfo = new EmployeeInfo();
								// The employee code is used both as job number and as id.
								employeeInfo.setJob_num(request);
								employeeInfo.setId(request);
								if(employeeObj.getName().isEmpty()){
									isDataRequestError=true;
									msgDataRequestError="Name is null.";
								}else{
									employeeInfo.setName(employeeObj.getName());	
									if(employeeObj.getCard_serial_number().isEmpty()){
										employeeInfo.setIcCard("");
									}else{
										employeeInfo.setIcCard(employeeObj.getCard_serial_number());
									}
									// The ID-card image is always sent empty. Only the capture
									// image is needed.
									employeeInfo.setIdcardjpg("");
									if(employeeObj.getCapture_jpeg_base64().isEmpty()){
										isDataRequestError=true;
										msgDataRequestError="Capture JPG is null.";
									}else{
										employeeInfo.setCapturejpg(employeeObj.getCapture_jpeg_base64());
										employeeInfo.setUserType(employeeObj.getUser_type());
										employeeInfo.setRecogPermission(employeeObj.getIdentify_mode());
										// An empty UTC value is allowed, and then no last-updated
										// value is set. If parsing fails, the job is flagged as an
										// invalid-data error and no command is built.
										if(!employeeObj.getLast_update_utc().isEmpty()){
											try {
												Date last_updated_utc=DatetimeUtil.formatDateTimeTZ.parse(employeeObj.getLast_update_utc());
												String last_updated=DatetimeUtil.formatDateTimeBase.format(last_updated_utc);
												employeeInfo.setLast_Updated(last_updated);
												msg+=" Last Update "+last_updated+" [ "+employeeObj.getLast_update_utc()+" ]";
											} catch (Exception e) {
												isDataRequestError=true;
												msgDataRequestError="Last Update UTC Exception.";						
											}
										}
										// The command is built only when every check above passed,
										// including the date parse.
										if(!isDataRequestError){
											employeeInfo.setPin(employeeObj.getPin());
											log.info(msg);
											guiCenter.ShowProcess(msg);
											command_hw="SetEmployee";
											result = HanvonCommand.setEmployeeInforCommand(employeeInfo);
											isDone=false;
										}
									}
								}
							}
						}
					}
					else{
						// Any other code is closed at once as "Command Not Support".
						isDataRequestError=true;
						isNotSupportCommand=true;
					}
					// A rejected job is closed as a failed response and marked can_fail, with
					// either "Command Not Support" or "Invalid data" and the reason.
					if(isDataRequestError){
						msg+=msgDataRequestError;
						guiCenter.ShowProcess(msg);
						if(isNotSupportCommand){
							syncJobInfo.setResponse_json(JSonUtil.getResultMessageToJson("Command Not Support",request_desc));
						}else{
							syncJobInfo.setResponse_json(JSonUtil.getResultMessageToJson("Invalid data",request_desc+" request_json.data:"+msgDataRequestError));
						}
						syncJobInfo.setIs_response_success(false);
						syncJobInfo.setIs_response_job(true);
						syncJobInfo.setCan_fail(true);
					}
				}catch(Exception e){
					// Any exception while the command is being built closes the job as "Fail",
					// with the exception message in its description.
					syncJobInfo.setResponse_json(JSonUtil.getResultMessageToJson("Fail",request_desc+" Exception:"+e.getMessage()));
					syncJobInfo.setIs_response_success(false);
					syncJobInfo.setIs_response_job(true);
					syncJobInfo.setCan_fail(true);
					msg+=" Exception:"+e.getMessage();
					log.error(msg);
					e.printStackTrace();
				}
				// These fields are saved in every case. A closed job keeps an empty command and an
				// empty hardware command, so run does not treat it as waiting for a reply.
				syncJobInfo.setCommand_desc(command_dec);
				syncJobInfo.setRequest_desc(request_desc);
				syncJobInfo.setCommand_request(result);
				syncJobInfo.setCommand_hardware(command_hw);
				sqLite.updateResponseSyncJobInfo(syncJobInfo);
				// Only closed jobs have their result shown here. Sent jobs show their result when
				// the device's Return arrives.
				if(syncJobInfo.isIs_response_job()){
					msg="Result Job ["+" "+syncJobInfo.getSync_job_uuid()+" - "+syncJobInfo.getSync_code()+" ] #"+syncJobInfo.getRequest_desc()+" "+syncJobInfo.getResponse_json();
					guiCenter.ShowProcess(msg);
				}			
			}else{
				// With no pending job, the loop ends and null is returned.
				syncJobInfo=null;
				isDone=false;
			}
		}
		return syncJobInfo;
	}

	/**
	 * This reports the field, which run and SyncJobCommand never change.
	 */
	public boolean isDone() {
		return isDone;
	}

	public void setDone(boolean isDone) {
		this.isDone = isDone;
	}
	
}

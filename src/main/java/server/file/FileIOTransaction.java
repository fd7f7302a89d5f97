package server.file;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import server.gui.GuiCenter;
import server.obj.FormatFileTrans;
import server.utility.util.StringUtil;

/**
 * Writes transactions to the day's files (yyyyMMdd plus .taf, .evt, .err or .enq) in the folders
 * of the settings, and their photos to the photo folder.
 */
public class FileIOTransaction {
	private GuiCenter guiCenter = null;
	private FileIOManager fileIO = null;

	public FileIOTransaction(GuiCenter guiCenter, FileIOManager fileIO) {
		this.guiCenter = guiCenter;
		this.fileIO = fileIO;
	}

	/** Decodes the record's base64 JPEG into <id>_<yyyyMMddHHmmss>.jpg; its name, or "" when there is none. */
	public String photoToFileRAWHanvon(FormatFileTrans trans) {
		if (StringUtil.isEmpty(trans.getCapture_jpeg())) {
			return "";
		}
		String fileName = trans.getEmployee_id() + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(trans.getTransaction_datetime()) + ".jpg";
		try {
			File file = new File(fileIO.getFolderPhoto(), fileName);
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), Base64.getMimeDecoder().decode(trans.getCapture_jpeg()));
			return fileName;
		} catch (Exception e) {
			guiCenter.ShowProcess("Write photo " + fileName + " error: " + e.getMessage());
			return "";
		}
	}

	public boolean transToFormatTAF(FormatFileTrans trans) {
		return !appendLine(fileIO.getFolderTAF(), ".taf", trans).isEmpty();
	}

	/** Hands the saved transaction on to the posting side, in the day's event file. */
	public boolean transEventAction(FormatFileTrans trans) {
		return !appendLine(fileIO.getFolderEvent(), ".evt", trans).isEmpty();
	}

	/** The error file's name, or "" when it can't be written. */
	public String transToFileError(FormatFileTrans trans) {
		return appendLine(fileIO.getFolderError(), ".err", trans);
	}

	public boolean insertQueueTransactionEnrollOnline(FormatFileTrans trans) {
		return !appendLine(fileIO.getFolderEnrollQueue(), ".enq", trans).isEmpty();
	}

	/** Appends the transaction line with ip address, type and photo name; the file's name, or "" on failure. */
	private String appendLine(String folder, String extension, FormatFileTrans trans) {
		File file = new File(folder, new SimpleDateFormat("yyyyMMdd").format(new Date()) + extension);
		String line = trans.getDataFormatHanvon() + "," + trans.getIpAddress() + "," + trans.getTypeTransaction() + "," + trans.getPhotoFileName();
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), (line + System.lineSeparator()).getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			return file.getPath();
		} catch (Exception e) {
			guiCenter.ShowProcess("Write " + file.getPath() + " error: " + e.getMessage());
			return "";
		}
	}
}

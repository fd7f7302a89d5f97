package server;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import server.base.SQLiteManager;
import server.file.FileIOManager;
import server.gui.GuiCenter;
import server.hanvon.HanvonProcessJob;

/**
 * Starts the server: ServerMain [settings file], server.properties by default.
 */
public class ServerMain {

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "server.properties").showWindow();
	}

	/**
	 * Reads the settings, opens the sync-job queue and listens for terminals, one JSON message per
	 * line. The window is not shown.
	 */
	public static GuiCenter start(String settingsFile) throws Exception {
		FileIOManager fileIO = new FileIOManager(settingsFile);
		SQLiteManager sqLite = new SQLiteManager(fileIO.getDatabaseFile());
		GuiCenter guiCenter = new GuiCenter(fileIO);
		TextLineCodecFactory codec = new TextLineCodecFactory(StandardCharsets.UTF_8);
		// a line carries a base64 photo of a few hundred KB
		codec.setDecoderMaxLineLength(16 * 1024 * 1024);
		NioSocketAcceptor acceptor = new NioSocketAcceptor();
		acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(codec));
		acceptor.setHandler(new HanvonProcessJob(guiCenter, fileIO, sqLite, null, null));
		acceptor.bind(new InetSocketAddress(fileIO.getServerPort()));
		guiCenter.ShowProcess("Server listening on port " + fileIO.getServerPort());
		return guiCenter;
	}
}

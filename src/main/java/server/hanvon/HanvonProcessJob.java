/*
 * Serves both as the acceptor's handler and as the worker for one message. The instance bound in
 * ServerMain carries no session or message. Each messageReceived first passes the message to the
 * parent's messageReceived, then builds a new instance holding this session and message and starts
 * it, so the parent's thread code does the work. The other callbacks do nothing, except that
 * exceptions are printed and a closed input closes the session.
 */
package server.hanvon;

import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

import server.base.SQLiteManager;
import server.file.FileIOManager;
import server.gui.GuiCenter;

/**
 * The acceptor's handler. Each message received is handled by a new instance, on its own thread.
 */
public class HanvonProcessJob extends HanvonProcessJobThread {
	private GuiCenter guiCenter = null;
	private FileIOManager fileIO = null;
	private SQLiteManager sqLite = null;

	public HanvonProcessJob(GuiCenter guiCenter, FileIOManager fileIO, SQLiteManager sqLite, IoSession ioSession, Object message) throws Exception {
		super(guiCenter, fileIO, sqLite, ioSession, message);
		this.guiCenter = guiCenter;
		this.fileIO = fileIO;
		this.sqLite = sqLite;
	}

	@Override
	public void messageReceived(IoSession ioSession, Object obj) throws Exception {
		super.messageReceived(ioSession, obj);
		new HanvonProcessJob(guiCenter, fileIO, sqLite, ioSession, obj).start();
	}

	@Override
	public void sessionCreated(IoSession ioSession) throws Exception {
	}

	@Override
	public void sessionOpened(IoSession ioSession) throws Exception {
	}

	@Override
	public void sessionClosed(IoSession ioSession) throws Exception {
	}

	@Override
	public void sessionIdle(IoSession ioSession, IdleStatus status) throws Exception {
	}

	@Override
	public void exceptionCaught(IoSession ioSession, Throwable cause) throws Exception {
		cause.printStackTrace();
	}

	@Override
	public void inputClosed(IoSession ioSession) throws Exception {
		ioSession.closeNow();
	}
}

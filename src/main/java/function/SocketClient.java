/*
 * handle starts a daemon thread that reads the socket with the platform's default charset. The
 * thread collects characters up to each NUL and passes the text, with the view, to the shared
 * GestioneAzioni. When the stream ends or fails, the view is disconnected unless
 * setDisconnected(true) came first or the view now holds another socket.
 */
package function;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Socket;

import swing.ConnectionView;

// Legge quello che invia la scheda: ogni messaggio termina con un byte NUL
// e viene passato a GestioneAzioni.Esegui
public class SocketClient implements Runnable {

	/**
	 * This is replaced on every handle call, so outside code reads the newest connection's state
	 * here.
	 */
	public static GestioneAzioni gestAz;
	private ConnectionView view;
	private Socket socket;
	private volatile boolean disconnected = false;

	private SocketClient(ConnectionView view, Socket socket) {
		this.view = view;
		this.socket = socket;
	}

	public static SocketClient handle(ConnectionView view, Socket socket) {
		gestAz = new GestioneAzioni();
		SocketClient client = new SocketClient(view, socket);
		Thread t = new Thread(client, "SocketClient");
		t.setDaemon(true);
		t.start();
		return client;
	}

	public void setDisconnected(boolean d) {
		disconnected = d;
	}

	public void run() {
		// The local copy keeps this thread on its own GestioneAzioni even if a later handle call
		// replaces gestAz.
		GestioneAzioni gest = gestAz;
		StringBuilder msg = new StringBuilder();
		try {
			Reader in = new InputStreamReader(socket.getInputStream());
			int c;
			while ((c = in.read()) != -1) {
				if (c != 0) {
					msg.append((char) c);
					continue;
				}
				String cmd = msg.toString();
				msg.setLength(0);
				System.out.println("<< " + cmd);
				try {
					gest.Esegui(cmd, view);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			System.err.println("Connessione interrotta: " + e);
		}
		if (!disconnected && view.socket == socket)
			view.disconnect();
	}
}

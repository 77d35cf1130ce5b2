package swing;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.rules.ExternalResource;

// Helpers for driving the real windows in tests, and the board stand-in as a process
public class Gui {

	public static Process board;
	public static PrintWriter boardIn;
	/**
	 * Written by the reader thread and read by tests: every access locks boardLog.
	 */
	public static final List<String> boardLog = new ArrayList<>();

	public static String text(String key) {
		// Follows the locale chosen in the app, not the system's.
		return ResourceBundle.getBundle("swing.messages", ContainerPanel.localsetting).getString(key);
	}

	public static void edt(Runnable r) throws Exception {
		// Blocks until done, so an action that opens a modal dialog belongs in later().
		SwingUtilities.invokeAndWait(r);
	}

	// for actions that open a modal dialog
	public static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	public static void until(String what, BooleanSupplier ok) throws InterruptedException {
		// Polls every 50 ms up to 200 times, about 10 s.
		for (int i = 0; i < 200 && !ok.getAsBoolean(); i++)
			Thread.sleep(50);
		// On failure the board's last 8 lines are printed before the assert.
		if (!ok.getAsBoolean())
			synchronized (boardLog) {
				System.out.println("not seen: " + what + "; the board's last lines:");
				boardLog.subList(Math.max(0, boardLog.size() - 8), boardLog.size()).forEach(System.out::println);
			}
		assertTrue(what, ok.getAsBoolean());
	}

	@SuppressWarnings("unchecked")
	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> p) {
		// Depth first; the first match in component order wins.
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && p.test((T) c))
				return (T) c;
			if (c instanceof Container) {
				T t = find((Container) c, type, p);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	public static AbstractButton button(Container root, String text) {
		return find(root, AbstractButton.class, b -> text.equals(b.getText()));
	}

	public static JOptionPane optionPane() {
		for (Window w : Window.getWindows())
			if (w.isShowing()) {
				JOptionPane p = find(w, JOptionPane.class, x -> true);
				if (p != null)
					return p;
			}
		return null;
	}

	// waits for a message or confirm dialog, answers it and returns its message
	public static String answer(Object value) throws Exception {
		until("a dialog", () -> optionPane() != null);
		JOptionPane p = optionPane();
		// Read before answering, as the pane goes away once answered.
		String msg = String.valueOf(p.getMessage());
		// a modal dialog shown off the event thread hangs its caller if it is closed before its
		// modal loop has started: give it time, as a person would take
		Thread.sleep(300);
		edt(() -> p.setValue(value));
		// Waits for no pane or another one, so a dialog opened right after is not taken for this
		// one.
		until("the dialog closes", () -> optionPane() != p);
		return msg;
	}

	public static String answer() throws Exception {
		return answer(JOptionPane.OK_OPTION);
	}

	public static JFrame frameWith(String buttonText) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JFrame && button((JFrame) w, buttonText) != null)
				return (JFrame) w;
		return null;
	}

	public static int freePort() throws Exception {
		// Port 0 lets the system pick; the socket closes on return, leaving the port unbound.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	// starts the stand-in (stubs/BoardStandIn.java) on a free port and returns that port
	public static int startBoard(String... options) throws Exception {
		int port = freePort();
		List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
				System.getProperty("standin"), "--port", "" + port));
		cmd.addAll(List.of(options));
		// Error output merged so it also reaches boardLog.
		board = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		boardIn = new PrintWriter(board.getOutputStream(), true);
		Thread t = new Thread(() -> {
			try (BufferedReader r = new BufferedReader(new InputStreamReader(board.getInputStream()))) {
				for (String l; (l = r.readLine()) != null;)
					synchronized (boardLog) {
						boardLog.add(l);
					}
			} catch (Exception e) {
			}
		});
		t.setDaemon(true);
		t.start();
		// Started once it accepts a connection: 200 tries 100 ms apart, about 20 s.
		for (int i = 0; i < 200; i++) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				return port;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
		throw new AssertionError("the stand-in did not start");
	}

	// for a test class: the stand-in started with these options, then a fresh main window
	public static class Board extends ExternalResource {
		private final String[] options;
		public int port;

		public Board(String... options) {
			this.options = options;
		}

		@Override
		protected void before() throws Throwable {
			// Board first, then a window with no saved parameters.
			port = startBoard(options);
			main();
		}

		@Override
		protected void after() {
			stopBoard();
		}
	}

	public static void stopBoard() {
		// Null when no board was started.
		if (board != null)
			board.destroy();
	}

	// another client sets the board's data: logs in, sends the messages and waits for the board's last answer
	public static void tell(int port, String lastAnswer, String... msgs) throws Exception {
		// Cleared so an answer from an earlier step does not count.
		clearLog();
		try (Socket s = new Socket("127.0.0.1", port)) {
			// User, password and code each end with NUL, like every message.
			s.getOutputStream().write(("admin\0admin\0code:123456\0" + String.join("\0", msgs) + "\0").getBytes());
			waitLogged("board >> " + lastAnswer);
		}
	}

	// true once the board has sent or received a line that starts so
	public static boolean logged(String line) {
		synchronized (boardLog) {
			// Prefix match: the rest of the line is not checked.
			return boardLog.stream().anyMatch(l -> l.startsWith(line));
		}
	}

	public static void clearLog() {
		synchronized (boardLog) {
			boardLog.clear();
		}
	}

	public static void waitLogged(String line) throws InterruptedException {
		until("board log: " + line, () -> logged(line));
	}

	// the main window, with no connection parameters saved by an earlier test
	public static void main() throws Exception {
		new File("DatatiMarss.txt").delete();
		edt(() -> new ContainerPanel(false, "", ""));
	}

	public static void fill(String user, String pass, String ip, String port, String code) throws Exception {
		edt(() -> {
			ConnectionView.userField.setText(user);
			ConnectionView.passField.setText(pass);
			ConnectionView.ipField.setText(ip);
			ConnectionView.portaField.setText(port);
			ConnectionView.codeField.setText(code);
		});
	}

	public static void connect() {
		// later(), since connecting can open a modal dialog.
		later(() -> ConnectionView.connConnetti.doClick());
	}

	// connect by IP with the stand-in's defaults and keep the board count: the whole load runs
	public static void login(int port) throws Exception {
		clearLog();
		fill("admin", "admin", "127.0.0.1", "" + port, "123456");
		connect();
		// The boards dialog is the frame with an OK button.
		until("boards dialog", () -> frameWith("OK") != null);
		later(() -> button(frameWith("OK"), "OK").doClick());
		until("menus enabled", () -> ContainerPanel.discApp.isShowing());
		// Loading ends with RQStatoClima over the cloud, LSTIMEOUT on a direct link.
		waitLogged(ConnectionView.cloudconn == 1 ? "cloud >> RQStatoClima" : "board >> LSTIMEOUT");
	}
}

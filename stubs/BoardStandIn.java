/*
 * Stand-in for the udip X2 IP Controller board, its cloud server and its IP lookup service.
 * Not the vendor's firmware: a small program written from the client's code (../shared/PROTOCOL.md)
 * so that the configuration program can be run and tested here. It keeps in memory what the client
 * writes and answers from it. Run: java stubs/BoardStandIn.java [--option value ...] (see README).
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import javax.net.ssl.*;

public class BoardStandIn {

	static Map<String, String> opt = new HashMap<>();
	static int n, boards;
	static String user, password, code, mac, serverCode, gmt1 = "+1", gmt2 = "+1", timeout = "0";
	static String[] outLabels, inLabels, times, codeFlags, alarmFlags, inTypes, inOnOut, inIcons, outIcons;
	static String[] startStop, outState, inState, btCodes;
	static String[][] climaTimes;
	static String[] net, remote, wifi, cloudAccount = {"", ""};
	static String[][] cams = new String[4][];
	static String[] pushOut, pushIn;
	static char[] matrix;
	static String sharedType;
	static String tamper;

	public static void main(String[] args) throws Exception {
		for (int i = 0; i + 1 < args.length; i += 2)
			opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
		n = Integer.parseInt(o("n", "8"));
		boards = Integer.parseInt(o("boards", "1"));
		user = o("user", "admin");
		password = o("password", "admin");
		code = o("code", "123456");
		mac = o("mac", "00:04:A3:00:00:01");
		serverCode = o("server-code", "9999");
		sharedType = o("types", "per-input").equals("shared") ? "0" : null;
		tamper = boards == 2 ? "1,1,1" : "1";
		outLabels = fill("OUT", true); inLabels = fill("IN", true);
		times = fill("0", false); codeFlags = fill("0", false); alarmFlags = fill("0", false);
		inTypes = fill("0", false); inOnOut = fill("0", false); inIcons = fill("0", false); outIcons = fill("0", false);
		startStop = fill("0", false); outState = fill("0", false); inState = fill("1", false);
		btCodes = fill("", false);
		climaTimes = new String[n][];
		for (int i = 0; i < n; i++)
			climaTimes[i] = new String[] {"0", "00:00", "0", "00:00"};
		matrix = new char[n * n];
		Arrays.fill(matrix, '0');
		pushOut = fill("0,0", false); pushIn = fill("0,0,0", false);
		String port = o("port", "5000");
		net = new String[] {"127.0.0.1", "192.168.1.1", "255.255.255.0", "8.8.8.8", "8.8.4.4", mac, "UDIPX2", port, "0"};
		remote = new String[] {"2", "192.168.1.51", "5001", "0", "00:04:A3:00:00:02", serverCode, "5002"};
		wifi = new String[] {"udip", "6", "1", "3", "secret"};
		for (int k = 0; k < 4; k++)
			cams[k] = new String[] {"192.168.1.10" + k, "80", "", "admin", "admin", "0"};

		if (opt.containsKey("http-port"))
			startHttp(Integer.parseInt(opt.get("http-port")));
		if (opt.containsKey("cloud-port"))
			listen(new ServerSocket(Integer.parseInt(opt.get("cloud-port"))), true);
		listen(boardSocket(Integer.parseInt(port)), false);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String l; (l = in.readLine()) != null;) {
			String[] w = l.trim().split("\\s+");
			if (w[0].equals("in") && w.length == 3)
				set(inState, Integer.parseInt(w[1]) - 1, w[2]);
			else if (w[0].equals("tamper") && w.length == 2)
				tamper = w[1];
		}
		Thread.sleep(Long.MAX_VALUE);
	}

	static String o(String k, String d) { return opt.getOrDefault(k, d); }

	static String[] fill(String v, boolean numbered) {
		String[] a = new String[n];
		for (int i = 0; i < n; i++)
			a[i] = numbered ? v + (i + 1) : v;
		return a;
	}

	static synchronized void set(String[] a, int i, String v) {
		if (i >= 0 && i < a.length)
			a[i] = v;
	}

	static ServerSocket boardSocket(int port) throws Exception {
		if (!opt.containsKey("keystore"))
			return new ServerSocket(port);
		char[] pw = o("storepass", "changeit").toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream f = new FileInputStream(opt.get("keystore"))) { ks.load(f, pw); }
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pw);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx.getServerSocketFactory().createServerSocket(port);
	}

	static void listen(ServerSocket server, boolean cloud) {
		Thread t = new Thread(() -> {
			while (true) {
				try {
					Socket s = server.accept();
					new Thread(() -> new Session(s, cloud).run()).start();
				} catch (IOException e) {
					System.err.println("accept: " + e);
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	// One client connection: a NUL-framed dialogue
	static class Session {
		final Socket s;
		final boolean cloud;
		OutputStream out;
		int step;                    // cloud: 0 waiting MAC:, then 1 user, 2 password, 3 code, 4 logged in
		String typedUser;
		List<String> collect = new ArrayList<>();
		int pendingButton = -1;

		Session(Socket s, boolean cloud) {
			this.s = s;
			this.cloud = cloud;
			step = cloud ? 0 : 1;
		}

		void run() {
			try {
				out = s.getOutputStream();
				InputStream in = s.getInputStream();
				send("connesso," + boards);
				StringBuilder b = new StringBuilder();
				for (int c; (c = in.read()) != -1;) {
					if (c != 0) {
						b.append((char) c);
						continue;
					}
					String m = b.toString();
					b.setLength(0);
					System.out.println((cloud ? "cloud" : "board") + " << " + m);
					synchronized (BoardStandIn.class) {
						handle(m);
					}
				}
			} catch (IOException e) {
				System.out.println("connection closed: " + e.getMessage());
			}
		}

		void send(String m) throws IOException {
			System.out.println((cloud ? "cloud" : "board") + " >> " + m);
			out.write((m + "\0").getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
		}

		void data(String prefix, String body) throws IOException { send(prefix + ":" + body + ",ENDSTR"); }

		// a save starts with the code: false (and BADCODE sent) when it is wrong
		boolean codeOk(String c) throws IOException {
			if (c.equals(code))
				return true;
			send("BADCODE");
			return false;
		}

		void handle(String m) throws IOException {
			if (step == 0) {
				if (m.startsWith("MAC:") && m.substring(4).equalsIgnoreCase(mac)) {
					step = 1;
					send("MACOK," + o("public-address", "127.0.0.1:" + o("http-port", "8080")));
				}
				return;
			}
			if (step == 1) { typedUser = m; step = 2; return; }
			if (step == 2) {
				if (typedUser.equals(user) && m.equals(password)) { step = 3; send("logon"); }
				else { step = 1; send("badLOG"); }
				return;
			}
			String cmd = m.contains(":") ? m.substring(0, m.indexOf(':')) : m;
			String arg = m.contains(":") ? m.substring(m.indexOf(':') + 1) : "";
			String[] f = arg.split(",", -1);
			switch (cmd) {
			case "code":
				if (pendingButton >= 0) {
					// a wrong code leaves the output waiting for another try
					if (!arg.equals(code)) { send("BADCODE"); return; }
					send("GOODCODE");
					toggle(pendingButton);
					pendingButton = -1;
				} else if (arg.equals(code)) { step = 4; send("GOODCODE"); }
				else send("BADCODE");
				return;
			case "annullacode": pendingButton = -1; return;
			}
			if (step < 4)
				return;
			switch (cmd) {
			case "CHNUMDEV": boards = Integer.parseInt(arg.trim()); tamper = boards == 2 ? "1,1,1" : "1"; send("OKNUMDEV"); break;
			case "RFLBOUT": data("RFLBOUT", String.join(",", outLabels)); break;
			case "RFLBTEMP": data("RFLBTEMP", String.join(",", times)); break;
			case "RFLBIN": data("RFLBIN", String.join(",", inLabels)); break;
			case "RFTYPE":
				if (sharedType != null) send("RFTYPE:" + sharedType);
				else data("RFTYPE", String.join("", inTypes));
				break;
			case "RFBUTTFLAG": data("RFBUTTFLAG", String.join(",", codeFlags)); break;
			case "RFALARMFLAG": data("RFALARMFLAG", String.join(",", alarmFlags)); break;
			case "RFCONFIGSYS": data("RFCONFIGSYS", n + "," + String.join(",", net)); break;
			case "DREMOTE":
				String[] r = remote.clone();
				if (cloud) r[1] = cloudRemoteMac;
				data("DREMOTE", String.join(",", r));
				break;
			case "ROUTIN": data("ROUTIN", new String(matrix)); break;
			case "WIFIRF": send("WIFIRF:" + String.join("|", wifi) + ",ENDSTR"); break;
			case "RFXINOUT": data("RFXINOUT", String.join("", inOnOut)); break;
			case "RFYCOIO": data("RFYCOIO", String.join(",", inIcons) + "," + String.join(",", outIcons) + ",00"); break;
			case "CAMIP1": case "CAMIP2": case "CAMIP3": case "CAMIP4":
				data(cmd, String.join(",", cams[cmd.charAt(5) - '1'])); break;
			case "RFLSTIMEOUT": data("LSTIMEOUT", timeout); break;
			case "CLIMA":
				if (m.contains(":")) { digits(arg, startStop); send("ENDCLIMA"); }
				else data("CLIMA", String.join("", startStop));
				break;
			case "RQStatoClima": // per output: 1 while its start or stop is on
				data("RQStatoClima", String.join(",", Arrays.stream(climaTimes).map(t -> t[0].equals("1") || t[2].equals("1") ? "1" : "0").toArray(String[]::new)));
				break;
			case "CHLBOUT": labels(f, outLabels, "NEXTOUT", "ENDLBOUT"); break;
			case "CHLBIN": labels(f, inLabels, "NEXTIN", "ENDLBIN"); break;
			case "CHTEMP":
				if (codeOk(f[0])) { for (int i = 1; i < f.length && i <= n; i++) times[i - 1] = f[i]; send("ENDTEMP"); }
				break;
			case "CHFLAG": if (codeOk(f[0])) { digits(f[1], codeFlags); send("ENDFLAG"); } break;
			case "CHALARMFLAG": digits(arg, alarmFlags); send("ENDALARMFLAG"); break;
			case "CHYCOIO":
				for (int i = 0; i < n && n + i < f.length; i++) { inIcons[i] = f[i]; outIcons[i] = f[n + i]; }
				send("YCOIOK");
				break;
			case "INTYPE":
				if (sharedType != null) sharedType = arg.substring(0, 1); else digits(arg, inTypes);
				send("ENDTYPE");
				break;
			case "CHXINOUT": digits(arg, inOnOut); send("OKXINOUT"); break;
			case "CHOUTIN":
				if (collect.isEmpty()) {
					if (!codeOk(f[0])) return;
					collect.add(arg.substring(arg.indexOf(',') + 1));
				} else collect.add(arg);
				String all = String.join("", collect);
				if (all.length() < n * n) { send("NEXTROW"); return; }
				collect.clear();
				all.getChars(0, n * n, matrix, 0);
				send("ENDMATRIX");
				break;
			case "CHCONFIGMOD":
				if (codeOk(f[0])) { for (int i = 0; i < 9 && i + 2 < f.length; i++) net[i] = f[i + 2]; send("ENDCONFIGMOD"); }
				break;
			case "CHDREMOTE":
				if (cloud) {
					cloudRemoteMac = f[1];
					cloudAccount = new String[] {f[2], f.length > 3 ? f[3] : ""};
					send("ENDREMOTE");
				} else if (codeOk(f[0])) {
					remote = new String[] {f[1], f[4], f[3], f[5], f[6], f[7], f[8]};
					send("ENDREMOTE");
				}
				break;
			case "WIFICH": wifi = arg.split("\\|", -1); send("WIFIOK"); break;
			case "CHLSTIMEOUT": timeout = arg; data("LSTIMEOUT", timeout); break;
			case "IPCAM1": case "IPCAM2": case "IPCAM3": case "IPCAM4":
				cams[cmd.charAt(5) - '1'] = f;
				send("CAMOK" + cmd.charAt(5));
				break;
			case "CHCODEB":
				if (f.length == 2 && f[0].equals(code) && !f[1].isEmpty()) { code = f[1]; send("codeok"); }
				else send("errcode");
				break;
			case "RFPSHO": data("RFPSHO", String.join("|", pushOut)); break;
			case "RFPSHI": data("RFPSHI", String.join("|", pushIn)); break;
			case "RFGMT": data("GMT", gmt1 + "," + gmt2); break;
			case "PSH0": groups(arg, 2, pushOut); send("PSH0OK"); break;
			case "PSH1": groups(arg, 3, pushIn); send("PSH1OK"); break;
			case "CHGMT": gmt1 = f[0]; gmt2 = f.length > 1 ? f[1] : ""; send("GMTOK"); break;
			case "RFI": data("RFI", String.join(",", inState)); break;
			case "RFO": data("RFO", String.join(",", outState)); break;
			case "RFTAMPER": data("tamper", tamper); break;
			default:
				if (m.startsWith("PBUTTON")) {
					int k = Integer.parseInt(m.substring(7)) - 1;
					if (k < 0 || k >= n) return;
					if (codeFlags[k].equals("1")) { pendingButton = k; send("CODE"); }
					else toggle(k);
				} else if (m.startsWith("CHBTCD")) {
					String[] kv = m.substring(6).split("=", 2);
					set(btCodes, Integer.parseInt(kv[0]) - 1, kv.length > 1 ? kv[1] : "");
				} else if (m.startsWith("ONTEMP") || m.startsWith("OFFTEMP")) {
					boolean on = m.startsWith("ON");
					String[] kv = m.substring(on ? 6 : 7).split("=", 2);
					int k = Integer.parseInt(kv[0]) - 1;
					String[] v = kv[1].split(",");
					climaTimes[k][on ? 0 : 2] = v[0];
					climaTimes[k][on ? 1 : 3] = v[1];
					send("STATOCLIMA" + (k + 1) + "=" + String.join(",", climaTimes[k]) + ",ENDSTR");
				}
			}
		}

		void toggle(int k) { outState[k] = outState[k].equals("1") ? "0" : "1"; }

		// labels arrive in one block or more: the first block carries the code
		void labels(String[] f, String[] target, String next, String end) throws IOException {
			int from = 0;
			if (collect.isEmpty()) {
				if (!codeOk(f[0])) return;
				from = 1;
			}
			for (int i = from; i < f.length; i++) collect.add(f[i]);
			if (collect.size() < n) { send(next); return; }
			for (int i = 0; i < n; i++) target[i] = collect.get(i);
			collect.clear();
			send(end);
		}
	}

	static String cloudRemoteMac = "00:04:A3:00:00:02";

	static void digits(String s, String[] target) {
		for (int i = 0; i < s.length() && i < target.length; i++)
			target[i] = s.substring(i, i + 1);
	}

	static void groups(String s, int size, String[] target) {
		for (int i = 0; i < target.length && (i + 1) * size <= s.length(); i++)
			target[i] = String.join(",", s.substring(i * size, (i + 1) * size).split(""));
	}

	// IP lookup service (read_ip.php) and the board's web page
	static void startHttp(int port) throws IOException {
		com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress(port), 0);
		http.createContext("/read_ip.php", x -> {
			Map<String, String> q = new HashMap<>();
			String raw = x.getRequestURI().getRawQuery();
			for (String p : raw == null ? new String[0] : raw.split("&")) {
				String[] kv = p.split("=", 2);
				q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			boolean ok = "admin".equals(q.get("user")) && serverCode.equals(q.get("password"))
					&& mac.equalsIgnoreCase(q.getOrDefault("id", ""));
			reply(x, "text/plain", (ok ? net[0] : "") + "\n");
		});
		http.createContext("/", x -> {
			String[] names = {"IP", "Gateway", "Subnet mask", "DNS 1", "DNS 2", "MAC", "Host", "Port", "Wi-Fi"};
			StringBuilder h = new StringBuilder("<html><body><h2>udip X2 - network</h2><table>");
			for (int i = 0; i < names.length; i++)
				h.append("<tr><td>").append(names[i]).append("</td><td>").append(net[i]).append("</td></tr>");
			reply(x, "text/html", h.append("</table></body></html>").toString());
		});
		http.start();
	}

	static void reply(com.sun.net.httpserver.HttpExchange x, String type, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(200, b.length);
		x.getResponseBody().write(b);
		x.close();
	}
}

/*
 * Asks the user about the server's certificate and decides from the answer. The dialog shows the
 * subject, issuer and validity dates. Any answer other than yes aborts the handshake. An accepted
 * certificate must still pass its own date check. Client certificates are always refused, and no
 * issuers are advertised.
 */
package function;

import java.awt.Component;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;
import javax.swing.JOptionPane;

// Mostra all'utente il certificato della scheda: la connessione sicura
// prosegue solo se l'utente lo accetta
public class MyTrustManager implements X509TrustManager {

	private Component parent;

	public MyTrustManager(Component parent) {
		this.parent = parent;
	}

	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		throw new CertificateException("Client certificates are not accepted");
	}

	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// Only chain[0] is shown and checked here.
		X509Certificate cert = chain[0];
		String info = "Subject: " + cert.getSubjectX500Principal().getName() + "\nIssuer: "
				+ cert.getIssuerX500Principal().getName() + "\nValid from: " + cert.getNotBefore() + "\nValid until: "
				+ cert.getNotAfter() + "\n\nAccept this certificate?";
		// The dialog blocks until the user answers. Closing the dialog returns CLOSED_OPTION,
		// which counts as a refusal below.
		int action = JOptionPane.showConfirmDialog(parent, info, "Certificate", JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE);
		if (action != JOptionPane.YES_OPTION)
			throw new CertificateException("Certificate refused by the user");
		// This runs after consent, so an expired or not-yet-valid certificate is still rejected
		// with a CertificateException.
		cert.checkValidity();
	}

	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}
}

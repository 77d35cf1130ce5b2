package swing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.Test;

import udip.x2.MainClassX2;
import udip.x2.WelcomeFrame;

// The README's start: its own JVM, as the look and feel it sets is set before any other window is made
public class WelcomeFrameTest {

	static WelcomeFrame welcome() {
		// Only a showing WelcomeFrame counts, because Frame.getFrames also returns frames that are
		// hidden or disposed.
		for (Frame f : Frame.getFrames())
			if (f instanceof WelcomeFrame && f.isShowing())
				return (WelcomeFrame) f;
		return null;
	}

	@Test
	public void welcomeFrameOpensTheMainWindow() throws Exception {
		MainClassX2.main(new String[0]);
		Gui.until("welcome frame", () -> welcome() != null);
		WelcomeFrame w = welcome();
		assertNotNull(Gui.button(w.getContentPane(), "IP Controller"));
		Gui.edt(() -> Gui.button(w.getContentPane(), "IP Controller").doClick());
		Gui.until("main window", () -> ContainerPanel.frame != null && ContainerPanel.frame.isShowing());
		// The welcome frame must be gone once the main window is up.
		assertTrue(!w.isShowing());
		assertTrue(ContainerPanel.conview.isShowing());
	}
}

package swing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.Test;

import udip.x2.MainClassX2;
import udip.x2.WelcomeFrame;

// The three starts open their windows
public class StartsTest {

	static WelcomeFrame welcome() {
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
		assertTrue(!w.isShowing());
		assertTrue(ContainerPanel.conview.isShowing());
	}

	@Test
	public void mainClass1OpensTheMainWindow() throws Exception {
		function.MainClass1.main(new String[0]);
		Gui.until("main window", () -> ContainerPanel.conview.isShowing());
	}

	@Test
	public void containerPanelMainOpensTheMainWindow() throws Exception {
		ContainerPanel.main(new String[0]);
		Gui.until("main window", () -> ContainerPanel.frame.isShowing() && ContainerPanel.conview.isShowing());
	}
}

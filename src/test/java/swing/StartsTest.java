package swing;

import org.junit.Test;

// The two starts of the main window open it (the welcome start: WelcomeFrameTest)
public class StartsTest {

	@Test
	public void mainClass1OpensTheMainWindow() throws Exception {
		function.MainClass1.main(new String[0]);
		Gui.until("main window", () -> ContainerPanel.conview.isShowing());
	}

	@Test
	public void containerPanelMainOpensTheMainWindow() throws Exception {
		ContainerPanel.main(new String[0]);
		// This start must also set ContainerPanel.frame; the other start's test checks only the
		// connection view.
		Gui.until("main window", () -> ContainerPanel.frame.isShowing() && ContainerPanel.conview.isShowing());
	}
}

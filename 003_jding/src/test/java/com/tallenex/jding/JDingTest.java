/*
 * Starts the JDing application once and drives its Swing GUI as a user would. The tests click
 * buttons, send Enter to the search field, read the result table, toggle the properties, fire
 * hyperlinks and rebuild the window. Every UI action runs on the event thread through
 * invokeAndWait. Results appear later, so they are polled with waitFor. The tests share the static
 * frame and the saved config. They restore the toggles in finally blocks, and the status-bar test
 * calls start again, so later tests see a default GUI.
 */
package com.tallenex.jding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * JDing as started from the README: the working directory holds dictionary/, resources/ and html/ (see the pom).
 */
class JDingTest {

	/**
	 * This holds the main window found at start. The status-bar test disposes it, and start
	 * replaces it.
	 */
	static Frame frame;

	@BeforeAll
	static void start() throws Exception {
		new File("JDing/config.properties").delete(); // a fresh user: ignore case, mark hits
		JDing.main(new String[0]);
		// The frame is not ready for use until it is showing and the start page has loaded its
		// text.
		waitFor(() -> (frame = frame("JDing")) != null && GUI.getHTML().getText().contains("JDing on the web"));
	}

	@Test
	void searchByButtonAndByEnterFillsTheTable() throws Exception {
		SwingUtilities.invokeAndWait(() -> GUI.setInput("baum"));
		click(find(AbstractButton.class, "Search"));
		// With the default config the hit is bolded in HTML. The second row also lists the plural
		// forms.
		assertEquals(List.of("<html><b>baum</b></html> | <html>tree</html>",
				"<html><b>baum</b> | Bäume</html> | <html>tree | trees</html>"), rows(2));

		JTextField input = find(JTextField.class, null);
		SwingUtilities.invokeAndWait(() -> {
			input.setText("dictionary");
			// The key event goes straight to the field, so the search runs through the key
			// listener and not through the button.
			input.dispatchEvent(new KeyEvent(input, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		});
		assertEquals(List.of("<html>Wörterbuch</html> | <html><b>dictionary</b></html>"), rows(1));
		assertEquals("German", GUI.getModel().getColumnName(0));
	}

	@Test
	void propertiesTogglesChangeTheSearchAndSurviveANewStart() throws Exception {
		click(find(AbstractButton.class, "Match case"));
		// These toggles change the saved config. The finally block clicks the opposite items to
		// bring back the defaults for the other tests.
		click(find(AbstractButton.class, "Do not mark hits"));
		try {
			SwingUtilities.invokeAndWait(() -> GUI.setInput("Haus"));
			click(find(AbstractButton.class, "Search"));
			assertEquals(List.of("Haus | house", "Haus | Häuser | house | houses"), rows(2));

			Config.gsProp.clear();
			// Clearing the properties and loading again shows that the toggles were written out,
			// not only held in memory.
			Config.load(null);
			assertFalse(Config.isIgnoreCase());
			assertFalse(Config.isMarkHit());
		} finally {
			click(find(AbstractButton.class, "Ignore case"));
			click(find(AbstractButton.class, "Mark hits"));
		}
		Config.gsProp.clear();
		Config.load(null);
		// After the restore, a reload must show both defaults again.
		assertTrue(Config.isIgnoreCase() && Config.isMarkHit());
	}

	@Test
	void aStatusBarTurnedOffInTheConfigIsLeftAlone() throws Exception {
		// With the status bar off, a new GUI is built and the status setters are called. The test
		// passes as long as they do not throw.
		Config.setStatus(false);
		frame.dispose();
		try {
			SwingUtilities.invokeAndWait(() -> {
				new GUI();
				GUI.setStatusFile(com.tallenex.jding.List.getFile());
				GUI.setStatusResult("2 found");
			});
		} finally {
			Config.setStatus(true);
			frame("JDing").dispose();
			// This puts the status bar back and restarts the application, so the shared frame
			// points at a working window again.
			start();
		}
	}

	@Test
	void aLinkInTheStartPageIsLoadedIntoThePane(@TempDir Path dir) throws Exception {
		Path page = Files.writeString(dir.resolve("page.html"), "<html><body>Linked page</body></html>");
		HyperlinkEvent link = new HyperlinkEvent(GUI.getHTML(), HyperlinkEvent.EventType.ACTIVATED, page.toUri().toURL());
		SwingUtilities.invokeAndWait(() -> GUI.setHTML());
		SwingUtilities.invokeAndWait(() -> GUI.getHTML().fireHyperlinkUpdate(link));
		// The linked page loads after the event returns, so the pane text is polled.
		waitFor(() -> GUI.getHTML().getText().contains("Linked page"));
	}

	private static List<String> rows(int count) throws Exception {
		// The count alone is not enough. The last row must also have its second column filled
		// before it is read.
		waitFor(() -> GUI.getModel().getRowCount() == count && !GUI.getModel().getValueAt(count - 1, 1).equals(""));
		Thread.sleep(200); // no more rows come
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < GUI.getModel().getRowCount(); i++) {
			rows.add(GUI.getModel().getValueAt(i, 0) + " | " + GUI.getModel().getValueAt(i, 1));
		}
		return rows;
	}

	private static void click(AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	private static void waitFor(BooleanSupplier condition) throws Exception {
		// This tries up to 100 times, 50 ms apart, which is about five seconds. The final assert
		// fails the test if the condition never holds.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	private static Frame frame(String title) {
		// Only showing frames count, so a disposed window with the same title is skipped.
		for (Frame frame : Frame.getFrames()) if (title.equals(frame.getTitle()) && frame.isShowing()) return frame;
		return null;
	}

	private static <T extends Component> T find(Class<T> type, String text) {
		T found = find(frame, type, text);
		if (found == null) throw new AssertionError(type.getSimpleName() + " " + text);
		return found;
	}

	private static <T extends Component> T find(Container container, Class<T> type, String text) {
		// Menu items are not returned by getComponents, so a JMenu is searched through
		// getMenuComponents. A JFrame is entered through its root pane.
		Component[] children = container instanceof javax.swing.JMenu ? ((javax.swing.JMenu) container).getMenuComponents()
				: container instanceof javax.swing.JFrame ? new Component[] { ((javax.swing.JFrame) container).getRootPane() }
				: container.getComponents();
		for (Component child : children) {
			// The text check casts to AbstractButton, so a text may only be given for button
			// types. The JTextField search passes null.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}
}

/*
 * Checks the desktop Browser's internal viewer, the HTML loader and Loader's image helpers against
 * files in a temporary folder. The viewer test opens a local page on the Swing event thread, finds
 * the shown frame by its title, and walks its component tree for the page, address field and
 * label. It then follows a link by firing a hyperlink event on the page and waits for the second
 * page's text.
 */
package com.ralletra.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralletra.exception.NetException;

class BrowserTest {

	@TempDir
	Path dir;

	@Test
	void internalViewerOpensALocalPageAndFollowsALink() throws Exception {
		Path second = Files.writeString(dir.resolve("second.html"), "<html><body>Second page</body></html>");
		Path first = Files.writeString(dir.resolve("first.html"),
				"<html><body>First page <a href='second.html'>next</a></body></html>");
		String url = first.toUri().toString();

		// Running on the event thread with invokeAndWait means the frame exists before viewer
		// looks for it. Any exception is rethrown as an AssertionError, so the test fails with its
		// cause.
		SwingUtilities.invokeAndWait(() -> {
			try {
				new Browser().openInternal(url);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		// The viewer frame is titled with the URL it opened.
		JFrame frame = (JFrame) viewer(url);
		JEditorPane page = find(frame, JEditorPane.class);
		assertTrue(text(page).contains("First page") && !page.isEditable());
		assertEquals(url, find(frame, JTextField.class).getText());

		// The event carries the second page's URL, as a click on the link would.
		HyperlinkEvent link = new HyperlinkEvent(page, HyperlinkEvent.EventType.ACTIVATED, second.toUri().toURL());
		SwingUtilities.invokeAndWait(() -> page.fireHyperlinkUpdate(link));
		// The page loads asynchronously, so this polls up to 100 times at 50 ms, about five
		// seconds, before asserting.
		for (int i = 0; i < 100 && !text(page).contains("Second page"); i++) Thread.sleep(50);
		assertTrue(text(page).contains("Second page"));
		// After the link is followed, the first JLabel in the frame shows the new URL.
		assertEquals(second.toUri().toURL().toExternalForm(), find(frame, JLabel.class).getText());
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	@Test
	void aPageThatCannotBeLoadedFails() {
		assertThrows(NetException.class, () -> new HTML(dir.resolve("missing.html").toUri().toString()));
	}

	@Test
	void loaderGivesNullForAMissingImage() {
		assertNull(Loader.loadImageIcon(dir.resolve("missing.gif").toString()));
		assertNull(Loader.loadImage(dir.resolve("missing.gif").toString()));
	}

	/** The page's text, read under the document's lock while Swing may still be loading it. */
	private static String text(JEditorPane page) {
		Document doc = page.getDocument();
		// A one-element array lets the lambda passed to render hand its result back.
		String[] text = { null };
		doc.render(() -> {
			try {
				text[0] = doc.getText(0, doc.getLength());
			} catch (BadLocationException e) {
				throw new AssertionError(e);
			}
		});
		return text[0];
	}

	/**
	 * Returns the first showing frame whose title equals the given text, and fails the test if
	 * there is none.
	 */
	private static Frame viewer(String title) {
		for (Frame frame : Frame.getFrames()) if (title.equals(frame.getTitle()) && frame.isShowing()) return frame;
		throw new AssertionError("no viewer " + title);
	}

	/**
	 * Searches depth first and tests each child before descending into it. It returns the first
	 * match in child order, or null when nothing matches.
	 */
	static <T extends Component> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) return found;
			}
		}
		return null;
	}
}

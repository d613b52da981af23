/*
 * Drives the TextEditor window as a user would, through its buttons and the modal dialogs they
 * open, and checks the text, caret, selection, status bar and saved files. A click that opens a
 * dialog is queued with invokeLater because the dialog blocks the event thread. answer then polls
 * the open windows for a new dialog, fills it in on the event thread, and waits for the click to
 * finish. find reaches buttons and labels through menus, root panes and containers by their text,
 * and status reads the labels in the bar that holds the counts label.
 */
package com.ralletra.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextEditorTest {

	@TempDir
	Path dir;
	TextEditor editor;
	JTextArea text;

	@BeforeEach
	void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			editor = new TextEditor("Test Editor");
			editor.setSize(600, 400);
			editor.setVisible(true);
		});
		// The text area is looked up only after the window has been built and shown on the event
		// thread.
		text = find(editor, JTextArea.class, null);
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(editor::dispose);
	}

	@Test
	void openFindReplaceUndoAndSaveAFile() throws Exception {
		Path file = Files.writeString(dir.resolve("file.txt"), "one two\nthree two\n");
		answer(button("Open"), dialog -> {
			JFileChooser chooser = find(dialog, JFileChooser.class, null);
			chooser.setSelectedFile(file.toFile());
			chooser.approveSelection();
		});
		assertEquals("one two\nthree two\n", editor.getText());
		assertEquals("file.txt", status(0));
		// For "one two\nthree two\n" this gives three lines, counting the empty one after the last
		// newline, four words and 18 characters.
		assertEquals("Lines/Words/Characters: 3/4/18", status(1));

		input(button("Find..."), "two");
		assertEquals(4, text.getSelectionStart());
		assertEquals("two", text.getSelectedText());
		click(button("Find Next"));
		// Find Next moves to the second "two", which starts at offset 14, after the 8 characters
		// of "one two\n" and the 6 of "three ".
		assertEquals(14, text.getSelectionStart());
		click(button("Find Previous"));
		assertEquals(4, text.getSelectionStart());

		// Replace opens two input dialogs in turn, one for the text to find and one for its
		// replacement. Every occurrence is replaced, so the character count drops from 18 to 14.
		input(button("Replace"), "two", "2");
		assertEquals("one 2\nthree 2\n", editor.getText());
		assertEquals("Lines/Words/Characters: 3/4/14", status(1));
		click(button("Undo"));
		assertEquals("one two\nthree two\n", editor.getText());

		SwingUtilities.invokeAndWait(() -> text.append("four"));
		// Appending "four" to the empty last line adds one word and four characters, giving 5
		// words and 22 characters. The line count stays at 3 because no newline is added.
		assertEquals("Lines/Words/Characters: 3/5/22", status(1));
		click(button("Save"));
		assertEquals("one two\nthree two\nfour", Files.readString(file));
	}

	@Test
	void jumpToALineAndStartANewText() throws Exception {
		SwingUtilities.invokeAndWait(() -> editor.setText("a\nbb\ncc\n"));
		input(button("Jump To..."), "3");
		assertEquals(5, text.getCaretPosition());

		Path file = dir.resolve("new.txt");
		answer(button("Save"), dialog -> { // no file yet: Save asks like Save As...
			JFileChooser chooser = find(dialog, JFileChooser.class, null);
			chooser.setSelectedFile(file.toFile());
			chooser.approveSelection();
		});
		assertEquals("a\nbb\ncc\n", Files.readString(file));
		assertEquals("new.txt", status(0));

		click(button("New"));
		assertEquals("", editor.getText());
		assertEquals("", status(0));
		// An empty text still counts as one line.
		assertEquals("Lines/Words/Characters: 1/0/0", status(1));
	}

	private String status(int index) {
		// The counts label is matched by prefix, and its parent is the status bar. Index 0 is the
		// file name label and index 1 is the counts label.
		Container bar = find(editor, JLabel.class, "Lines/Words/Characters").getParent();
		return ((JLabel) bar.getComponent(index)).getText();
	}

	/** The first button or menu item of that label: tool bar buttons come before the menu items. */
	private AbstractButton button(String label) {
		return find(editor, AbstractButton.class, label);
	}

	private static void click(AbstractButton button) throws Exception {
		// invokeAndWait returns only after the click's listeners finish, so the next assertion
		// sees their result. This suits only clicks that open no modal dialog.
		SwingUtilities.invokeAndWait(button::doClick);
	}

	/** Clicks and answers each input dialog that the click opens. */
	private static void input(AbstractButton button, String... values) throws Exception {
		// Only the first answer clicks the button. The later dialogs come from that same click, so
		// they are awaited with no button.
		for (int i = 0; i < values.length; i++) {
			String value = values[i];
			answer(i == 0 ? button : null, dialog -> enter(dialog, value));
		}
	}

	private static void enter(JDialog dialog, String value) {
		JOptionPane pane = find(dialog, JOptionPane.class, null);
		pane.setInputValue(value);
		pane.setValue(JOptionPane.OK_OPTION);
	}

	/**
	 * The dialog answered last. answer skips it because it may still report showing after being
	 * closed, and a new dialog must not be taken for it.
	 */
	private static JDialog gLast;

	private static void answer(AbstractButton button, Consumer<JDialog> action) throws Exception {
		// The click must be queued rather than waited for: the modal dialog it opens blocks until
		// answered, so waiting here would never return.
		if (button != null) SwingUtilities.invokeLater(button::doClick);
		JDialog dialog = null;
		// Polls up to 100 times at 50 ms, about five seconds, for a showing dialog other than the
		// last one answered.
		for (int i = 0; i < 100 && dialog == null; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && window != gLast) dialog = (JDialog) window;
			}
			if (dialog == null) Thread.sleep(50);
		}
		assertTrue(dialog != null, "no dialog");
		JDialog shown = gLast = dialog;
		SwingUtilities.invokeAndWait(() -> {
			if (action != null) action.accept(shown);
		});
		// This empty task runs only after the events queued before it, so the rest of the click
		// after the dialog closes has finished before the caller asserts.
		SwingUtilities.invokeAndWait(() -> { });
	}

	static <T extends Component> T find(Container container, Class<T> type, String text) {
		// A JMenu keeps its items in a popup, reached through getMenuComponents. A frame or dialog
		// is entered through its root pane, which also holds the menu bar.
		Component[] children = container instanceof javax.swing.JMenu ? ((javax.swing.JMenu) container).getMenuComponents()
				: container instanceof javax.swing.RootPaneContainer ? new Component[] { ((javax.swing.RootPaneContainer) container).getRootPane() }
				: container.getComponents();
		for (Component child : children) {
			// With null text the type alone decides. Otherwise buttons must match the text
			// exactly, while labels may match by prefix.
			if (type.isInstance(child) && (text == null || text(child).equals(text)
					|| child instanceof JLabel && text(child).startsWith(text))) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	private static String text(Component component) {
		// Components other than buttons and labels give an empty string. String.valueOf turns a
		// label's null text into "null", so the comparison never meets a null.
		return component instanceof AbstractButton ? ((AbstractButton) component).getText()
				: component instanceof JLabel ? String.valueOf(((JLabel) component).getText()) : "";
	}
}

/*
 * Drives the TextCrypt window through Swing with one GUI shared by all tests. Each test sets a
 * codec, a password and a text through use, presses buttons by their label with click, and then
 * checks the text area. clickForMessage handles buttons that open a message dialog: the click runs
 * later on the event thread while the test thread finds the dialog, reads it and closes it.
 * Component lookup searches each frame's tree depth first and returns the first showing match.
 * Since the GUI is shared, inputs that one test sets stay in place for the next.
 */
package com.tallenex.textcrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * TextCrypt as started from the README: the working directory holds codec/*.class (see the pom).
 */
class TextCryptTest {

	/**
	 * Built once on the event thread by start; the codec choice, password field and text left by
	 * one test carry into the next.
	 */
	static GUI gui;

	@BeforeAll
	static void start() throws Exception {
		// invokeAndWait blocks until the constructor has run on the event dispatch thread, so gui
		// is assigned before any test reads it.
		SwingUtilities.invokeAndWait(() -> gui = new GUI());
	}

	@Test
	void codecBoxListsTheCodecsAndLoadsTheChosenOne() throws Exception {
		List<Object> names = new ArrayList<>();
		for (int i = 0; i < gui.codecBox.getItemCount(); i++) names.add(gui.codecBox.getItemAt(i));
		assertEquals(List.of("DES", "MD5", "ROT13", "SHA1", "XOR"), names);
		// use skips the empty password, and any non-empty text will do; only the codec choice
		// matters here.
		use("ROT13", "", "x");
		assertEquals("codec.ROT13", gui.getCodecObject().getClass().getName());
		assertEquals("ROT13", gui.getCodecName());
	}

	@Test
	void desAndXorEncryptAndDecryptWithThePassword() throws Exception {
		// Both codecs must turn the same text, non-ASCII letters included, into something else
		// with Encrypt and back with Decrypt under the password secret.
		for (String codec : new String[] { "DES", "XOR" }) {
			use(codec, "secret", "Grüße, world");
			click("Encrypt");
			String encrypted = gui.getText();
			assertNotEquals("Grüße, world", encrypted);
			// The ciphertext must use only Base64 characters: letters, digits, plus and slash, at
			// least one of them, then any equals signs.
			assertTrue(encrypted.matches("[A-Za-z0-9+/]+=*"), encrypted);
			click("Decrypt");
			// The codec name is the failure message, so a broken round trip names its codec.
			assertEquals("Grüße, world", gui.getText(), codec);
		}
	}

	@Test
	void md5AndSha1ReplaceTheTextByItsHash() throws Exception {
		// Hash replaces the text with its lowercase hex digest: 32 digits for MD5 and 40 for SHA1.
		use("MD5", "", "abc");
		click("Hash");
		assertEquals("900150983cd24fb0d6963f7d28e17f72", gui.getText());
		use("SHA1", "", "abc");
		click("Hash");
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", gui.getText());
	}

	@Test
	void rot13TwiceGivesTheTextBack() throws Exception {
		// Crypt moves each Latin letter 13 places, so H becomes U while punctuation stays; a
		// second click gives the text back.
		use("ROT13", "", "Hello, World!");
		click("Crypt");
		assertEquals("Uryyb, Jbeyq!", gui.getText());
		click("Crypt");
		assertEquals("Hello, World!", gui.getText());
	}

	@Test
	void missingInputOrWrongPasswordShowsItsMessage() throws Exception {
		// In each case the button is expected to show a message dialog instead of producing a
		// result, and clickForMessage returns that message.
		use("DES", "", "text");
		assertEquals("No pass phrase set", clickForMessage("Encrypt"));
		use("XOR", "secret", "");
		assertEquals("No text set", clickForMessage("Decrypt"));
		use("MD5", "", "");
		assertEquals("No text set", clickForMessage("Hash"));
		use("DES", "secret", "not base64 at all!");
		assertTrue(clickForMessage("Decrypt").startsWith("Error while crypting"));
		use("XOR", "secret", "!!!!");
		assertTrue(clickForMessage("Decrypt").startsWith("Error while crypting"));
		// A failed decryption must leave the text area unchanged.
		assertEquals("!!!!", gui.getText());
	}

	/**
	 * Waits on the event thread, so selection and text are in place before the next click; an
	 * empty password leaves the field as it was instead of clearing it.
	 */
	private static void use(String codec, String password, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			gui.codecBox.setSelectedItem(codec);
			// A null label matches the first showing password field.
			if (!password.isEmpty()) find(JPasswordField.class, null).setText(password);
			gui.setText(text);
		});
	}

	private static void click(String label) throws Exception {
		// doClick runs the button's listeners during the call, and invokeAndWait waits for it, so
		// the result is in place when click returns.
		SwingUtilities.invokeAndWait(() -> find(JButton.class, label).doClick());
	}

	/** Clicks, then reads and closes the message dialog that the click opens. */
	private static String clickForMessage(String label) throws Exception {
		// invokeLater keeps the test thread free: if the dialog is modal, doClick does not return
		// until the dialog closes, so this thread must find and dispose it.
		SwingUtilities.invokeLater(() -> find(JButton.class, label).doClick());
		// Polls up to 100 times, 50 ms apart (about five seconds), before failing with no dialog.
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					// Expects the dialog's content pane to hold a JOptionPane as its first child.
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					String message = String.valueOf(pane.getMessage());
					// Disposing on the event thread closes the dialog and lets the pending doClick
					// finish.
					SwingUtilities.invokeAndWait(window::dispose);
					return message;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	private static <T extends Component> T find(Class<T> type, String text) {
		for (Frame frame : Frame.getFrames()) {
			T found = find(frame, type, text);
			if (found != null) return found;
		}
		// No frame held a showing match, so the test fails and names the type and label it looked
		// for.
		throw new AssertionError(type.getSimpleName() + " " + text);
	}

	private static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component child : container.getComponents()) {
			// A match must have the type, be showing and, when a label is given, carry that label;
			// the cast to JButton means labels are only used for buttons.
			if (type.isInstance(child) && child.isShowing()
					&& (text == null || text.equals(((JButton) child).getText()))) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}
}

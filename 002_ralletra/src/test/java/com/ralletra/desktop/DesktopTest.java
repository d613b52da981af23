/*
 * Tests the desktop helpers Desktop, Background, Cursor and Pixel with real Swing frames and
 * images painted in memory. The image helper makes solid-colour images so that single pixels can
 * be checked. Background paints onto an offscreen canvas whose colours are read back at chosen
 * points, Cursor is checked through the cursor the frame's content pane reports, and Pixel reads
 * an image in which one pixel was changed.
 */
package com.ralletra.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class DesktopTest {

	/**
	 * Returns an ARGB image filled with one colour. The graphics context is disposed once the fill
	 * is done.
	 */
	static BufferedImage image(int width, int height, Color color) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, width, height);
		g.dispose();
		return image;
	}

	@Test
	void desktopCentersAComponent() {
		assertTrue(Desktop.isSwing());
		JFrame frame = new JFrame();
		frame.setSize(200, 100);
		Desktop.center(frame);
		Dimension screen = Desktop.getScreenSize();
		// The frame is expected to be centred, with the space the screen leaves split in half. For
		// example, a screen 1920 pixels wide gives (1920 - 200) / 2 = 860.
		assertEquals((screen.width - 200) / 2, frame.getX());
		assertEquals((screen.height - 100) / 2, frame.getY());
		frame.dispose();
	}

	@Test
	void backgroundPaintsColourAndImage() {
		JPanel owner = new JPanel();
		owner.setSize(40, 30);
		Background background = new Background(owner, new ImageIcon(image(5, 5, Color.RED)));
		background.setColor(Color.BLUE);
		// With NONE the image is drawn once, at the setXY position, over the colour fill. A 5 by 5
		// image at 10,10 covers pixels 10 to 14, so 12,12 is red and 16,16 stays blue.
		background.setMethod(Background.NONE);
		background.setXY(new Dimension(10, 10));
		BufferedImage canvas = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		background.paintComponent(canvas.getGraphics());
		assertEquals(Color.BLUE.getRGB(), canvas.getRGB(0, 0));
		assertEquals(Color.RED.getRGB(), canvas.getRGB(12, 12));
		assertEquals(Color.BLUE.getRGB(), canvas.getRGB(16, 16));

		// With BOTH the image is expected to cover the whole area, so both opposite corners of the
		// 40 by 30 canvas turn red.
		background.setMethod(Background.BOTH);
		background.paintComponent(canvas.getGraphics());
		assertEquals(Color.RED.getRGB(), canvas.getRGB(0, 0));
		assertEquals(Color.RED.getRGB(), canvas.getRGB(39, 29));

		JFrame frame = new JFrame();
		Background.setBackground(frame, background);
		// setBackground places the panel in the frame's layered pane.
		assertSame(frame.getLayeredPane(), background.getParent());
		frame.dispose();
	}

	@Test
	void cursorSetsCustomPredefinedAndDefault() {
		JFrame frame = new JFrame();
		Cursor cursor = new Cursor(frame, image(16, 16, Color.BLACK));
		// Without an argument, set applies the custom cursor built from the image, and the content
		// pane reports that same object.
		cursor.set();
		assertSame(cursor.get(), frame.getContentPane().getCursor());
		cursor.set(java.awt.Cursor.WAIT_CURSOR);
		assertEquals(java.awt.Cursor.WAIT_CURSOR, cursor.getCurrent().getType());
		cursor.setDefault();
		assertEquals(java.awt.Cursor.DEFAULT_CURSOR, cursor.getCurrent().getType());
		frame.dispose();
	}

	@Test
	void pixelReadsTheColourAtAPosition() {
		BufferedImage image = image(4, 4, Color.GREEN);
		image.setRGB(2, 1, Color.MAGENTA.getRGB());
		Pixel pixel = new Pixel(image);
		// The get without a position is expected to return green, so it does not read the changed
		// pixel at 2,1.
		assertEquals(Color.GREEN.getRGB(), pixel.get());
		assertEquals(Color.MAGENTA.getRGB(), pixel.get(2, 1));
		assertEquals(Color.GREEN.getRGB(), pixel.get(new java.awt.Point(3, 3)));
	}
}

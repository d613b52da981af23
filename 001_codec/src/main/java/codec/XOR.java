/*
 * Wraps com.ralletra.crypt.XOR as a password-driven codec for the text window. getChild creates
 * Encrypt and Decrypt buttons named "enc" and "dec" and a password field; setParent gives the GUI
 * whose text is transformed. On a click, checkParameter requires a non-empty password and then
 * non-empty text, and the button name picks encryptBase64 or decryptBase64, whose result replaces
 * the window text.
 */
package codec;

import com.tallenex.textcrypt.CodecInterface;
import com.tallenex.textcrypt.GUI;
import com.ralletra.exception.SystemException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

public class XOR implements CodecInterface, ActionListener{
	private JButton buttonEnc;
	private JButton buttonDec;
	private JPasswordField password;

	private GUI gGUI;
	
	public XOR() {
	}

	public void encrypt() throws SystemException {
		// A new XOR object is built from the password field on every call, so no key state is kept
		// between clicks.
		com.ralletra.crypt.XOR xor = new com.ralletra.crypt.XOR(getPassword());
		gGUI.setText(xor.encryptBase64(gGUI.getText()));
	}

	public void decrypt() throws SystemException {
		com.ralletra.crypt.XOR xor = new com.ralletra.crypt.XOR(getPassword());
		gGUI.setText(xor.decryptBase64(gGUI.getText()));
	}

	/* (non-Javadoc)
	 * @see com.tallenex.textcrypt.CodecInterface#getChild()
	 */
	public JComponent[] getChild() {
		buttonEnc = new JButton("Encrypt");
		buttonEnc.setName("enc");
		buttonEnc.addActionListener(this);
		
		buttonDec = new JButton("Decrypt");
		buttonDec.setName("dec");
		buttonDec.addActionListener(this);
		
		password = new JPasswordField();

		return new JComponent[] { buttonEnc, buttonDec, new JLabel("Password: "), password };
	}

	/* (non-Javadoc)
	 * @see com.tallenex.textcrypt.CodecInterface#setParent(com.tallenex.textcrypt.GUI)
	 */
	public void setParent(GUI pGUI) { gGUI = pGUI; }

	/* (non-Javadoc)
	 * @see com.tallenex.textcrypt.CodecInterface#getAuthor()
	 */
	public String getAuthor() { return "Jordan Miller"; }

	/* (non-Javadoc)
	 * @see com.tallenex.textcrypt.CodecInterface#getVersion()
	 */
	public String getVersion() { return "0.4"; }

	public void actionPerformed(ActionEvent e) {
		if(!checkParameter()) return;
		
		JButton button = (JButton) e.getSource();
		try {
			if(button.getName().equals("enc")) {
				encrypt();
			} else {
				decrypt();
			}
		} catch(Exception e1) {
			JOptionPane.showMessageDialog(null, new StringBuffer("Error while crypting\n").append(e1).toString(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Copies the password field's characters into a String each time it is called; the field
	 * exists only after getChild has run.
	 */
	private String getPassword() { return new String(password.getPassword()); }
	
	private boolean checkParameter() {
		// The password is checked before the text, so when both are missing only the pass phrase
		// message appears.
		if(com.ralletra.string.String.isEmpty(getPassword())) {
			JOptionPane.showMessageDialog(null, "No pass phrase set", "Error", JOptionPane.ERROR_MESSAGE);
		} else if(gGUI.getText().length() == 0) {
			JOptionPane.showMessageDialog(null, "No text set", "Error", JOptionPane.ERROR_MESSAGE);
		} else {
			return true;
		}
		
		return false;
	}
}

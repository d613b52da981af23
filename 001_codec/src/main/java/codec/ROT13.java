/*
 * Adds a single Crypt button that applies Caesar.rot13 to the whole text of the GUI set by
 * setParent and writes the result back in its place. A click first rejects empty text with a
 * dialog, and an exception during the transform is reported the same way.
 */
package codec;

import com.tallenex.textcrypt.CodecInterface;
import com.tallenex.textcrypt.GUI;
import com.ralletra.crypt.Caesar;
import com.ralletra.exception.SystemException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class ROT13 implements CodecInterface, ActionListener {
	private JButton button;

	private GUI gGUI;
	
	public ROT13() {
	}

	/**
	 * Reads and writes the same GUI text, so each click applies the transform again to the
	 * previous output.
	 */
	public void crypt() throws SystemException {
		gGUI.setText(Caesar.rot13(gGUI.getText()));
	}

	/* (non-Javadoc)
	 * @see com.tallenex.textcrypt.CodecInterface#getChild()
	 */
	public JComponent[] getChild() {
		button = new JButton("Crypt");
		button.addActionListener(this);
		
		return new JComponent[] { button };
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
	public String getVersion() { return "0.3"; }

	public void actionPerformed(ActionEvent e) {
		if(!checkParameter()) return;
		
		try {
			crypt();
		} catch(Exception e1) {
			JOptionPane.showMessageDialog(null, new StringBuffer("Error while crypting\n").append(e1).toString(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Returns true only for non-empty text; otherwise it shows the warning itself, so the caller
	 * just returns.
	 */
	private boolean checkParameter() {
		if(gGUI.getText().length() == 0) {
			JOptionPane.showMessageDialog(null, "No text set", "Error", JOptionPane.ERROR_MESSAGE);
		} else {
			return true;
		}
		
		return false;
	}
}

package com.tallenex.jding;

import com.ralletra.desktop.Background;
import com.ralletra.desktop.Desktop;
import com.ralletra.desktop.Loader;
import com.ralletra.i18n.Translate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * The <code>GUI</code> class sets the gui window and its components.
 * <br>
 * Here are all instances for the gui stored and set.
 */
public class GUI
{
    /** constant to use the NORTH <code>BorderLayout</code> */
    private final static int   PANEL_NORTH        = 0;

    /** constant to use the SOUTH <code>BorderLayout</code> */
    private final static int   PANEL_SOUTH        = 1;

    /** constant to use the CENTER <code>BorderLayout</code> */
    private final static int   PANEL_CENTER       = 2;

    /** Holds the global instance for the GUI */
    private static GUI         gsInstance;

    /** Holds the instance of the <code>JFrame</code> */
    private JFrame             frame;

    /** Holds the instance of the <code>JMenubar</code> */
    private JMenuBar           menu;

    /** Holds the instance of the search <code>JTextField</code> */
    private static JTextField  input;

    /** Holds the instance of the <code>JComboBox</code> with the dictionaries */
    private static JComboBox   select;
    
    /** Holds the stored size of the gui for expand/minimize */
    private static Dimension   gsSize;

    /** Holds the instance of the <code>JScrollPane</code> in the center */
    private JScrollPane        content;

    /** Holds the instance of the statusbar */
    private JPanel             status;

    /** Holds the instane of the <i>search result</i> in the statusbar */
    private JLabel             statusResult;

    /** Holds the instane of the <i>last parsed file</i> in the statusbar */
    private JLabel             statusFile;

    /** Holds the global <code>JPanel</code> instance */
    private JPanel             panel;

    /** Holds the gui model for the table insert */
    private DefaultTableModel  model;

    /** Holds the table instance for the results */
    public JTable              table;

    /** Holds the html instance for the <code>JEditorPane</code> */
    private JEditorPane        html;

    /** TableListener, used as table model and for the mouse handling in the table */
    private TableListener      tableListener;

    /**
     * Constructor of the class <code>GUI</code>. It starts the initialization 
     * of gui components and put <code>JFrame</code>, <code>JMenuBar</code> and 
     * <code>JScrollPane</code> together.
     */
    public GUI()
    {
        // Set first, because every static helper in this class works through gsInstance.
        gsInstance = this;
        frame = new JFrame("JDing");
        // Closing the window ends the whole JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setIconImage(Loader.loadImage("resources/icon.gif"));

        panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        frame.setJMenuBar(getMenuBar());

        // Children are added north, south, center in this order, so the center component is child
        // index PANEL_CENTER (2). setTable and setHTML remove it by that index.
        panel.add(getToolBar(), BorderLayout.NORTH);

        // One TableListener is both the table model and the mouse listener of the table.
        tableListener = new TableListener();
        model = tableListener;
        table = new JTable(model);
        table.setRowSelectionAllowed(false);
        table.setColumnSelectionAllowed(false);
        table.addMouseListener(tableListener);

        // The status bar is decided once here. When it is off, status, statusResult and statusFile
        // stay null and their setters do nothing.
        if (Config.isStatus())
        {
            panel.add(getStatusBar(), BorderLayout.SOUTH);
        }
        else
        {
            // An empty label fills SOUTH so that the center component still lands at index 2.
            panel.add(new JLabel(""), BorderLayout.SOUTH);
        }

        html = new JEditorPane();
        // The pane is read-only HTML; hyperlink events go to HTMLListener.
        html.setContentType("text/html");
        html.setEditable(false);
        html.addHyperlinkListener(new HTMLListener());

        content = new JScrollPane(html);
        panel.add(content, BorderLayout.CENTER);

        // The background is set only when the image can be loaded.
        if (Loader.loadImageIcon("resources/background.jpg") != null)
        {
            Background bg = new Background(frame, Loader.loadImageIcon("resources/background.jpg"));
            bg.setMethod(Background.Y);
            bg.setXY(new Dimension(100, 0));
            bg.setColor(new Color(0xB8CFE5));
            Background.setBackground(frame, bg);
        }

        frame.getContentPane().add(panel);
        // pack sets the width from the preferred sizes of the components; the height is then fixed
        // at 400 pixels.
        frame.pack();
        frame.setSize(frame.getWidth(), 400);
        Desktop.center(frame);
        frame.setVisible(true);
    }

    /**
     * Changes the visibility of the gui. It means, if the gui is shown normaly or
     * reduced to the tool bar. Called if the <i>book</i> is clicked.
     * @param pShow shows the gui.
     */
    public static void setVisible(boolean pShow)
    {
        // The collapsed view shows only the tool bar and cannot be resized.
        gsInstance.frame.setResizable(pShow);

        gsInstance.menu.setVisible(pShow);
        gsInstance.content.setVisible(pShow);
        if (gsInstance.status != null)
        {
            gsInstance.status.setVisible(pShow);
        }
        
        // The full size is saved before collapsing to 60 pixels high and restored when shown
        // again. setSize also updates the saved value.
        if (!pShow) 
        {
            gsSize = gsInstance.frame.getSize();
            gsInstance.frame.setSize(gsInstance.frame.getWidth(), 60);
        } 
        else 
        {
            gsInstance.frame.setSize(gsSize);
        }
            
        // Focus goes back to the search field after every switch.
        GUI.setInput();
    }

    /**
     * Gets the model of the table.
     * @return the model from the table.
     */
    public static DefaultTableModel getModel()
    {
        return gsInstance.model;
    }

    /**
     * Gets the current height of the <code>JFrame</code>. 
     * @return the height of the <code>JFrame</code>. 
     */
    public static int getHeight()
    {
        return gsInstance.frame.getHeight();
    }

    /**
     * This is part of the expand/minimize methods for the jframe. 
     * @param pHeight
     */
    public static void setHeight(int pHeight)
    {
        gsInstance.frame.setSize(gsInstance.frame.getWidth(), pHeight);
    }
    
    /**
     * This method set up the menubar for the gui. It creates the 
     * <i>title</i> and his <i>menu</i>.<br>
     * It adds them to the menubar.
     * @return the menubar for the frame
     */
    private JMenuBar getMenuBar()
    {
        // A single MenuListener serves every item; each item gets its own component name through
        // setName.
        MenuListener menuListener = new MenuListener();

        menu = new JMenuBar();
        menu.setOpaque(false);

        // File
        JMenu menuFile = new JMenu(JDing.getString("menu.file"));

        JMenuItem fileNew = new JMenuItem(JDing.getString("menu.file.new"));
        fileNew.setName("fileNew");
        fileNew.addActionListener(menuListener);

        JMenuItem fileQuit = new JMenuItem(JDing.getString("menu.file.quit"));
        fileQuit.setName("fileQuit");
        fileQuit.addActionListener(menuListener);

        menuFile.add(fileNew);
        menuFile.add(new JSeparator());
        menuFile.add(fileQuit);

        //Properties
        JMenu menuProp = new JMenu(JDing.getString("menu.properties"));
        
        JMenuItem propCase;
        // The label offers the opposite of the current setting: if isIgnoreCase returns true, the
        // item reads case.exact. Calling the getter also writes a normalised value into the
        // config.
        if (Config.isIgnoreCase()) 
        {
            propCase = new JMenuItem(JDing.getString("menu.properties.case.exact"));    
        } 
        else 
        {
            propCase = new JMenuItem(JDing.getString("menu.properties.case.ignore"));     
        }
        propCase.setName("propIgnoreCase");
        propCase.addActionListener(menuListener);
        menuProp.add(propCase);    
        
        JMenuItem propMark;
        // Same pattern: with marking on, the item offers mark.not.
        if (Config.isMarkHit()) 
        {
            propMark = new JMenuItem(JDing.getString("menu.properties.mark.not"));    
        } 
        else 
        {
            propMark = new JMenuItem(JDing.getString("menu.properties.mark.hit"));     
        }
        propMark.setName("propMarkHit");
        propMark.addActionListener(menuListener);
        menuProp.add(propMark);            
                
        // Help
        JMenu menuHelp = new JMenu(JDing.getString("menu.help"));
        
        JMenuItem helpHelp = new JMenuItem(JDing.getString("menu.help.donation"));
        helpHelp.setName("helpDonation");
        helpHelp.addActionListener(menuListener);
        menuHelp.add(helpHelp);
        
        JMenuItem webHelp = new JMenuItem(JDing.getString("menu.help.web"));
        webHelp.setName("helpWeb");
        webHelp.addActionListener(menuListener);
        menuHelp.add(webHelp);

        JMenuItem aboutHelp = new JMenuItem(JDing.getString("menu.help.about"));
        aboutHelp.setName("helpAbout");
        aboutHelp.addActionListener(menuListener);
        menuHelp.add(aboutHelp);

        menu.add(menuFile);
        menu.add(menuProp);
        menu.add(new JSeparator(SwingConstants.VERTICAL));
        menu.add(menuHelp);

        return menu;
    }

    /**
     * Creates the inputfields and the button for the searchfunktion.
     * @return the searchfield and button for  the layout.
     */
    public static JPanel getToolBar()
    {
        JPanel tool = new JPanel();
        tool.setBounds(0, 0, 0, 0);
        tool.setOpaque(false);

        tool.add(new JLabel(JDing.getString("search.label") + ":"));

        // The method is static and assigns the static input field, so every later call replaces
        // the field that setInput and getInput use.
        input = new JTextField();

        InputListener inputListener = new InputListener();
        input.addKeyListener(inputListener);

        input.setPreferredSize(new Dimension(250, 25));
        tool.add(input);
        tool.add(new JSeparator(SwingConstants.VERTICAL));
        // getSelectBox caches its result, so the same combo box is added on every call.
        tool.add(GUI.getSelectBox());

        JButton search = new JButton(JDing.getString("search.submit"));

        SearchListener searchListener = new SearchListener();
        search.addActionListener(searchListener);
        tool.add(search);

        JButton clear = new JButton(JDing.getString("search.reset"));
        clear.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                GUI.setInput("");
                // The text is cleared first, then the empty field gets the focus.
                GUI.setInput(); // Focus the reseted JTextField
            }
        });

        tool.add(clear);

        // Icon-only button; each click toggles between the full and the collapsed view.
        JButton book = new JButton("");
        book.addActionListener(new BookListener());
        book.setIcon(Loader.loadImageIcon("resources/icon.gif"));
        tool.add(book);

        return tool;
    }

    /**
     * Gives a <code>JComboBox</code> with the avaible dictionaries.
     * Names of the form <i>xx-yy</i> are shown as the two translated
     * language names, seperated with a hyphen.
     * @return the combobox with the dictionaries
     */
    private static JComboBox getSelectBox()
    {
        // The box is created once; later calls return the cached box with its listener.
        if (select != null)
        {
            return select;
        }

        select = new JComboBox();

        int size = List.size();

        // Without dictionaries the box stays empty and gets no SelectListener.
        if (size == 0)
        {
            return select;
        }
        
        Translate tl = new Translate();        
        // Language names are translated into the user's system language.
        tl.setLocale(System.getProperty("user.language"));
        
        for (int i = 0; i < size; i++)
        {
            String name = List.getName(i);

            // Five-character names are read as two two-letter codes: "de-en" gives "de" from 0..2
            // and "en" from 3..5. The result is shown as the two translated names joined by "-".
            // The character at index 2 is not checked.
            if (name.length() == 5)
            {
                try
                {
                    tl.setLanguage(new Locale(name.substring(0, 2)));
                    String tmp = tl.getLanguage() + "-";
                    tl.setLanguage(new Locale(name.substring(3, 5)));
                    name = tmp + tl.getLanguage();
                }
                catch (Exception ex)
                {
                }
            }

            // If translation throws, the raw name is kept. Item positions match List indexes.
            select.addItem(name);
        }

        // The listener is attached after filling, so the selection made by the first addItem does
        // not reach SelectListener.
        SelectListener selectListener = new SelectListener();
        select.addActionListener(selectListener);

        return select;
    }

    /**
     * Creates a statusbar in the layout.
     * <br>
     * <ul>
     * <li>The searchresult field.</li>
     * <li>A separator.</li>
     * <li>The last searched file.</li>
     * </ul>
     * @return the statusbar.
     */
    private JPanel getStatusBar()
    {
        // The grid has one row of three cells: result text, separator, last file.
        status = new JPanel(new GridLayout(1, 3));
        status.setOpaque(false);

        statusResult = new JLabel("JDing " + JDing.COPYRIGHT);
        status.add(statusResult);
        status.add(new JSeparator(SwingConstants.VERTICAL));
        statusFile = new JLabel("");
        status.add(statusFile);

        return status;
    }

    /**
     * Gets the <code>JComboBox</code> with the dictionaries.
     * @return the instance from the <i>JComboBox</i>.
     */
    public static JComboBox getSelect()
    {
        return select;
    }

    /**
     * Sets the last used dicitonary in the statusbar.
     * also called from the <code>setStatusFile()</code> method.
     * @param pDictionary the last used dictionary.
     */
    public static void setStatusFile(String pDictionary)
    {
        if (pDictionary == null)
        {
            // A null dictionary clears the label.
            pDictionary = "";
        }

        if (gsInstance.statusFile != null)
        {
            gsInstance.statusFile.setText(pDictionary);
        }
    }

    /**
     * See <code>setStatusFile()</code>.
     * @see #setStatusFile(String pDictionary)
     * @param pDictionary the last used dictionary.
     */
    public static void setStatusFile(File pDictionary)
    {
        if (pDictionary == null)
        {
            setStatusFile((String) null);
            return;
        }

        // The status bar shows the absolute path of the file.
        setStatusFile(pDictionary.getAbsolutePath());
    }

    /**
     * Sets a focus to the input textfield and selects its text.
     */
    public static void setInput()
    {
        input.requestFocus();
        // This selects the whole text. JTextComponent.select clamps the end to the text length, so
        // 1000 works as "to the end" for shorter texts.
        input.select(0, 1000);
    }

    /**
     * Sets a defined String to the input textfield. Most times this is the word
     * thats searched or the <i>reset</i> button is pressed.
     * @param pString the String that should be set to the text field. 
     */
    public static void setInput(String pString)
    {
        input.setText(pString);
    }

    /**
     * Get the current text from the textfield from the gui and gives it back to
     * the search method.
     * @return the text from the input textfield.
     */
    public static String getInput()
    {
        return input.getText();
    }

    /**
     * Sets the text of the searchresult area in the statusbar.
     * @param pString the String which has to be set fo the statusbar.
     */
    public static void setStatusResult(String pString)
    {
        if (gsInstance.statusResult != null)
        {
            gsInstance.statusResult.setText(pString);
        }
    }

    /**
     * 
     * @param e an exception, which gives an string to the statusbar.
     */
    public static void setStatusResult(Exception e)
    {
        // toString gives the exception class name followed by its message, if any.
        setStatusResult(e.toString());
    }

    /**
     * Packs all components of the frame.
     */
    public static void setPack()
    {
        gsInstance.frame.pack();
    }

    public static Dimension getSize()
    {
        return gsInstance.frame.getSize();
    }

    public static void setSize(Dimension pSize)
    {
        gsInstance.frame.setSize(pSize);
        // The size is also stored so that restoring after a collapse uses it.
        gsSize = pSize;
    }    
    
    public static Point getPosition()
    {
        return gsInstance.frame.getLocation();
    }

    public static TableListener getTableListener()
    {
        return gsInstance.tableListener;
    }

    /**
     * Replaces the component in the <i>GUI.center</i> with the
     * result <i>table</i> and sets the dictionary.
     */
    public static void setTable()
    {
        // The component is removed by index, which relies on the center being the third child.
        // Adding again puts the new pane back at index 2.
        gsInstance.panel.remove(PANEL_CENTER);
        // Each switch creates a new scroll pane; content always refers to the current one, which
        // setVisible hides and shows.
        gsInstance.content = new JScrollPane(gsInstance.table);
        gsInstance.panel.add(gsInstance.content, BorderLayout.CENTER);
        gsInstance.panel.revalidate();
        // After the table is in place, SelectListener.setDictionary is called.
        SelectListener.setDictionary();
    }

    /**
     * Replaces the component in the <i>GUI.center</i> with the
     * <code>JEditorPane</code> for the html text and shows the frame.
     */
    public static void setHTML()
    {
        gsInstance.panel.remove(PANEL_CENTER);
        gsInstance.content = new JScrollPane(gsInstance.html);
        gsInstance.panel.add(gsInstance.content, BorderLayout.CENTER);
        gsInstance.frame.setVisible(true);
    }

    /**
     * Returns the html page. 
     * @return the current (last) html site.
     */
    public static JEditorPane getHTML()
    {
        return gsInstance.html;
    }
}

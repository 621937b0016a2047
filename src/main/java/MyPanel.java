/*
 * Yellow panel with a title label and Exit and step buttons; it owns the controller, hands each
 * button or mouse action to it and then repaints.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

class MyPanel extends JPanel {
	// GUI - Komponenten
	private JLabel       versi  = new JLabel(Oberflaeche.PROGRAMM_TITEL);
	private JButton      exit   = new JButton("Exit");
	private JButton      lebe   = new JButton("Leben");
	private int      ortX   = 50;
	private int      ortY   = 50;
	/**
	 * Its constructor starts the thread that advances creatures and repaints this panel every half
	 * second.
	 */
	private Steuerung dieSteuerung = new Steuerung(this);

	public MyPanel() {
		setBackground(Color.yellow);
		setLayout(new FlowLayout());
		add(versi);
		add(exit);
		add(lebe);
		exit.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				System.exit(0);
			}
		});
		lebe.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				lebePressed(e);
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				canvas_mousePressed(e);
			}
		});
	}
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Creatures are drawn first so the marker stays on top of them.
		dieSteuerung.malen(g);
		g.setColor(Color.blue);
		g.fillOval(ortX-6,ortY-6,12,12);
	}
	public void canvas_mousePressed(MouseEvent e) {
		ortX=e.getX();
		ortY=e.getY();
		// Shift adds a random creature at the point; a plain press removes hit creatures and
		// steers the rest there.
		if(e.isShiftDown())
			dieSteuerung.shiftKlick(ortX,ortY);
		else
			dieSteuerung.klick(ortX,ortY);
		repaint();
	}
	public void lebePressed(MouseEvent e) {
		dieSteuerung.lebenTaste();
		repaint();
	}

}

/*
 * Program entry: builds a window around the panel, sizes it to 700 by 700 pixels, titles it and
 * shows it; closing the window ends the process.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class Oberflaeche extends JFrame {
	public static final String PROGRAMM_TITEL = "SimLive 11.0 © Beispielsoft '2006";
	private MyPanel mPan = new MyPanel();
	
	public Oberflaeche() {
		getContentPane().add(mPan);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
	}

	public static void main(String[] args) {
		Oberflaeche dieOberflaeche = new Oberflaeche();
		dieOberflaeche.setSize(700,700);
		dieOberflaeche.setTitle(Oberflaeche.PROGRAMM_TITEL);
		dieOberflaeche.setVisible(true);
	}
}

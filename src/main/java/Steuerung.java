/*
 * Owns the list of creatures, starting with two circles and a square, and a thread that steps them
 * and repaints the panel every 500 ms. All scene access is synchronized, so that thread and the
 * event thread never iterate the list together.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.Vector;

public class Steuerung extends Object
		implements Runnable {
	private MyPanel dieOberflaeche;
	private Vector scene = new Vector();
	private int            anzahlViecher;
	public Steuerung(MyPanel ober) {
		dieOberflaeche = ober;
		scene.add(new Spider(100,100,30,Color.green));
		scene.add(new Spider(200,200,50,Color.red));
		scene.add(new Fliege(300,300,20,Color.magenta));
		Thread liveDaemon = new Thread(this);
		liveDaemon.start();
	}
	public synchronized void malen(Graphics g) {
		// Uses the panel's current size, so a resize pulls creatures back inside.
		Rectangle rand = new Rectangle(dieOberflaeche.getSize());
		Iterator it=scene.iterator();
		while(it.hasNext()) {
			Viech v = (Viech)it.next();
			v.checkBorder(rand);
			v.malen(g);
		}
	}
	public synchronized void klick(int x,int y) {
		Iterator it=scene.iterator();
		while(it.hasNext()) {
			Viech v = (Viech)it.next();
			// Removing through the iterator keeps the loop valid.
			if(v.getroffen(x,y))
				it.remove();
			else
				v.geheZu(x,y);
		}
	}
	public synchronized void shiftKlick(int x,int y) {
		// About 60% of new creatures are squares, the rest circles; size is 20 to 69 and colour
		// random.
		if(Math.random()>0.4)
			scene.addElement(new Fliege(x,y,(int)(Math.random()*50)+20,
				new Color((float)Math.random(),
				(float)Math.random(),(float)Math.random())));
		else
			scene.addElement(new Spider(x,y,(int)(Math.random()*50)+20,
				new Color((float)Math.random(),
				(float)Math.random(),(float)Math.random())));
	}
	public synchronized void lebenTaste() {
		Iterator it=scene.iterator();
		while(it.hasNext()) {
			Viech v = (Viech)it.next();
			v.leben();
		}
	}
	public void run() {
		while(true) {
			lebenTaste();
			dieOberflaeche.repaint();
			try {
				Thread.sleep(500);//msec
			} catch(InterruptedException ex) {
			}
		}
	}
}

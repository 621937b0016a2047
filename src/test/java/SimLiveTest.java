import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** What a user does. At the start a green spider stands at (100,100), a red one at (200,200), a magenta fly at (300,300). */
public class SimLiveTest {
	static final Color[] START = {Color.green,Color.red,Color.magenta};
	static {
		// The JDK can deadlock when MouseEvent is first loaded on the EDT while a window gets X events.
		MouseEvent.getMouseModifiersText(0);
	}

	/** A 400x400 MyPanel, built on the EDT, once its stepping thread has stepped and repainted; where halten, that thread stays in repaint(). */
	static MyPanel panel(boolean halten) throws Exception {
		CountDownLatch repaint = new CountDownLatch(1);
		MyPanel[] p = new MyPanel[1];
		SwingUtilities.invokeAndWait(() -> p[0] = new MyPanel() {
			public void repaint() {
				if(SwingUtilities.isEventDispatchThread())
					return;
				repaint.countDown();
				while(halten)
					LockSupport.park();
			}
		});
		assertTrue(repaint.await(60,TimeUnit.SECONDS));
		p[0].setSize(400,400);
		return p[0];
	}
	static BufferedImage bild(Component c) throws Exception {
		BufferedImage b = new BufferedImage(c.getWidth(),c.getHeight(),BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> c.paint(b.createGraphics()));
		return b;
	}
	/** Centre of the pixels of colour c, or null where there are none. */
	static double[] mitte(BufferedImage b,Color c) {
		double x=0,y=0;
		int n=0;
		for(int i=0;i<b.getWidth();i++)
			for(int j=0;j<b.getHeight();j++)
				if(b.getRGB(i,j)==c.getRGB()) {
					x+=i; y+=j; n++;
				}
		return n==0 ? null : new double[] {x/n,y/n};
	}
	static void schritt(BufferedImage vorher,BufferedImage nachher,Color c,int dx,int dy) {
		double[] v = mitte(vorher,c);
		assertArrayEquals(new double[] {v[0]+dx,v[1]+dy},mitte(nachher,c),0.001);
	}
	static void alleDa(BufferedImage b) {
		for(Color c : START)
			assertNotNull(mitte(b,c));
	}
	static void senden(Component c,int id,int modifiers,int x,int y) throws Exception {
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(
			new MouseEvent(c,id,System.currentTimeMillis(),modifiers,x,y,1,false,MouseEvent.BUTTON1)));
	}
	static void knopf(MyPanel p,int i) throws Exception {
		senden(p.getComponent(i),MouseEvent.MOUSE_CLICKED,0,5,5);
	}

	@Test public void start() throws Exception {
		Oberflaeche.main(new String[0]);
		Oberflaeche f = (Oberflaeche)Frame.getFrames()[0];
		assertTrue(f.isShowing());
		assertEquals(Oberflaeche.PROGRAMM_TITEL,f.getTitle());
		assertEquals(new Dimension(700,700),f.getSize());
		MyPanel p = (MyPanel)f.getContentPane().getComponent(0);
		assertEquals(Oberflaeche.PROGRAMM_TITEL,((JLabel)p.getComponent(0)).getText());
		assertEquals("Exit",((JButton)p.getComponent(1)).getText());
		assertEquals("Leben",((JButton)p.getComponent(2)).getText());
		BufferedImage b = bild(p);
		alleDa(b);
		assertEquals(Color.blue.getRGB(),b.getRGB(50,50));
		assertEquals(Color.yellow.getRGB(),b.getRGB(p.getWidth()-1,p.getHeight()-1));
	}

	@Test public void lebenOhneEingabe() throws Exception {
		MyPanel p = panel(false);
		BufferedImage erstes = bild(p);
		double[][] anfang = {mitte(erstes,START[0]),mitte(erstes,START[1]),mitte(erstes,START[2])};
		boolean[] bewegt = new boolean[3];
		for(int i=0;i<600 && !(bewegt[0] && bewegt[1] && bewegt[2]);i++) {
			Thread.sleep(100);
			BufferedImage b = bild(p);
			for(int k=0;k<3;k++)
				bewegt[k] |= !Arrays.equals(anfang[k],mitte(b,START[k]));
		}
		assertArrayEquals(new boolean[] {true,true,true},bewegt);
	}

	@Test public void lebenTaste() throws Exception {
		MyPanel p = panel(true);
		BufferedImage vorher = bild(p);
		// Painting only a corner, as when part of the window is uncovered, moves nothing.
		Graphics ecke = new BufferedImage(400,400,BufferedImage.TYPE_INT_RGB).createGraphics();
		ecke.setClip(350,350,50,50);
		SwingUtilities.invokeAndWait(() -> p.paint(ecke));
		knopf(p,2);
		BufferedImage nachher = bild(p);
		schritt(vorher,nachher,Color.green,0,-7);
		schritt(vorher,nachher,Color.red,0,-12);
		schritt(vorher,nachher,Color.magenta,0,-5);
	}

	@Test public void klick() throws Exception {
		MyPanel p = panel(true);
		senden(p,MouseEvent.MOUSE_PRESSED,0,380,380);
		BufferedImage b = bild(p);
		assertEquals(Color.blue.getRGB(),b.getRGB(380,380));
		alleDa(b);
		// The green spider stands at (100,93) after the first step; red and magenta turn toward it.
		senden(p,MouseEvent.MOUSE_PRESSED,0,100,93);
		BufferedImage vorher = bild(p);
		assertNull(mitte(vorher,Color.green));
		knopf(p,2);
		BufferedImage nachher = bild(p);
		schritt(vorher,nachher,Color.red,-9,-8);
		schritt(vorher,nachher,Color.magenta,-3,-3);
	}

	@Test public void shiftKlick() throws Exception {
		MyPanel p = panel(true);
		senden(p,MouseEvent.MOUSE_PRESSED,InputEvent.SHIFT_DOWN_MASK,300,100);
		BufferedImage b = bild(p);
		assertEquals(Color.blue.getRGB(),b.getRGB(300,100));
		alleDa(b);
		// From the point down to the yellow is half the new creature's size.
		int unten=0;
		while(b.getRGB(300,100+unten)!=Color.yellow.getRGB())
			unten++;
		assertTrue(""+unten,unten>=10 && unten<=35);
		// Shift-clicks while the stepping thread steps must not kill it.
		Throwable[] fehler = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((t,e) -> fehler[0]=e);
		MyPanel q = panel(false);
		for(long ende=System.nanoTime()+2_000_000_000L;System.nanoTime()<ende && fehler[0]==null;)
			senden(q,MouseEvent.MOUSE_PRESSED,InputEvent.SHIFT_DOWN_MASK,200,350);
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertNull(fehler[0]);
	}

	@Test public void exit() throws Exception {
		for(String art : new String[] {"knopf","fenster"}) {
			Process kind = new ProcessBuilder(System.getProperty("java.home")+"/bin/java",
				"-cp",System.getProperty("java.class.path"),"SimLiveTest",art)
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
			boolean beendet = kind.waitFor(60,TimeUnit.SECONDS);
			kind.destroyForcibly();
			assertTrue(art,beendet);
			assertEquals(art,0,kind.exitValue());
		}
	}
	/** The child of exit(): starts the program, then clicks Exit or closes the window. */
	public static void main(String[] args) throws Exception {
		Oberflaeche.main(args);
		Oberflaeche f = (Oberflaeche)Frame.getFrames()[0];
		if(args[0].equals("knopf"))
			knopf((MyPanel)f.getContentPane().getComponent(0),1);
		else
			SwingUtilities.invokeAndWait(() -> f.dispatchEvent(new WindowEvent(f,WindowEvent.WINDOW_CLOSING)));
	}
}

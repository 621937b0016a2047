/*
 * Checks creature rules without any window: a Spider or Fliege is built at fixed coordinates, then
 * geheZu, leben, getroffen, checkBorder or malen is called and the coordinates or pixels are
 * compared. The helper schritt records the position, steps once and asserts the exact
 * displacement.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The rules of a creature: its heading, its hits, its step and the border. */
public class ViechTest {
	static void schritt(Viech v,int dx,int dy) {
		int x=v.ortX, y=v.ortY;
		v.leben();
		assertEquals(dx,v.ortX-x);
		assertEquals(dy,v.ortY-y);
	}

	@Test public void geheZuUndLeben() {
		Viech v = new Spider(100,100,30,Color.green);
		v.geheZu(100,0);// straight up: 0
		schritt(v,0,-7);
		v.geheZu(200,v.ortY);// straight right: pi/2
		schritt(v,7,0);
	}

	@Test public void getroffen() {
		Viech v = new Spider(100,100,30,Color.green);
		// A point 14 right of a size-30 spider hits and 15 misses; size 31 still misses at 15.
		assertTrue(v.getroffen(114,100));
		assertFalse(v.getroffen(115,100));
		assertFalse(new Spider(100,100,31,Color.green).getroffen(115,100));
	}

	@Test public void checkBorder() {
		Rectangle r = new Rectangle(0,0,200,100);
		Viech v = new Spider(10,150,30,Color.green);
		// From (10,150) in a 200x100 rectangle the spider lands at (30,70), 30 inside each crossed
		// edge.
		v.checkBorder(r);
		assertEquals(30,v.ortX);
		assertEquals(70,v.ortY);
		v = new Fliege(190,5,30,Color.green);
		v.checkBorder(r);
		assertEquals(170,v.ortX);
		assertEquals(30,v.ortY);
		v = new Spider(100,50,30,Color.green);
		v.checkBorder(r);
		schritt(v,0,-7);
		int gedreht=0;
		// Counts steps from the left edge that are not straight up by 7; at least one of the 20
		// must differ.
		for(int i=0;i<20;i++) {
			v = new Spider(0,50,30,Color.green);
			v.checkBorder(r);
			int x=v.ortX, y=v.ortY;
			v.leben();
			if(v.ortX!=x || v.ortY!=y-7)
				gedreht++;
		}
		assertTrue(gedreht>0);
	}

	@Test public void malen() {
		for(Viech v : new Viech[] {new Spider(50,50,20,Color.red),new Fliege(50,50,20,Color.red)}) {
			BufferedImage b = new BufferedImage(100,100,BufferedImage.TYPE_INT_RGB);
			Graphics g = b.createGraphics();
			v.malen(g);
			assertEquals(Color.red.getRGB(),b.getRGB(50,58));
			// Pixel (41,41) is red only for the fly.
			assertEquals(v instanceof Fliege,b.getRGB(41,41)==Color.red.getRGB());
		}
	}
}

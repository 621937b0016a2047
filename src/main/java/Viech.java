/*
 * Base creature with position, size, colour and heading; subclasses only draw it. The heading set
 * by steering drives each step and is turned randomly at the border.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public abstract class Viech extends Object {
	// Merkmale = Daten
	protected int   ortX;
	protected int ortY;
	protected int     groesse;
	protected Color farbe;
	private double laufRichtung;
	
	public Viech(int x,int y,int gr,Color fa) {
		ortX=x; ortY=y; groesse=gr; farbe=fa;
	}
	public abstract void malen(Graphics g);
	
	public int getGroesse() {
		return groesse;
	}
	public void geheZu(int x,int y) {
		double dx = x-ortX;
		double dy = ortY-y;
		// Heading is clockwise from up, since dy is flipped for screen coordinates: a target
		// straight above gives 0.
		laufRichtung=Math.atan2(dx,dy);
	}
	public boolean getroffen(int x,int y) {
		int dx=ortX-x;
		int dy=ortY-y;
	    // groesse/2 is integer division, so size 25 gives a hit radius of 12.
	    return Math.sqrt(dx*dx+dy*dy)<groesse/2;
	}
	public void leben() {
		// Size 40 with heading 0 moves 10 pixels up; the int cast truncates.
		ortX+=(int)(Math.sin(laufRichtung)*groesse/4.0);
		ortY-=(int)(Math.cos(laufRichtung)*groesse/4.0);
	}
	void checkBorder(Rectangle r) {
		boolean b=false;//flag: Rand erreicht
		if(ortX<groesse) {// links
			ortX=groesse;
			b=true;
		}
		else if(ortX>r.width-groesse) {// rechts
			ortX=r.width-groesse;
			b=true;
		}
		if(ortY<groesse) {// oben
			ortY=groesse;
			b=true;
		}
		else if(ortY>r.height-groesse) {// unten
			ortY=r.height-groesse;
			b=true;
		}
		if(b) {
			laufRichtung+=Math.PI*2*(Math.random()-0.4);
			if(laufRichtung>Math.PI*2)
				laufRichtung-=Math.PI*2;
		}
	}
	void showDebugInfo(Graphics g) {
		g.setColor(Color.black);
		g.drawLine(ortX,ortY,
			(int)(ortX+(groesse/2)*Math.sin(laufRichtung)),
			(int)(ortY-(groesse/2)*Math.cos(laufRichtung))
		);
	}
}

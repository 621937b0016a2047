/*
 * Draws the creature as a filled circle centred on its position, then overlays its heading line.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Spider extends Viech {
	public Spider(int x,int y,int gr,Color fa) {
		super(x,y,gr,fa);
	}
	
	public void malen(Graphics g) {
		g.setColor(farbe);
		g.fillOval(ortX-groesse/2,ortY-groesse/2,groesse,groesse);
		showDebugInfo(g);
	}
	
}

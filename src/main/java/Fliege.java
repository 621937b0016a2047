import java.awt.Color;
import java.awt.Graphics;

public class Fliege extends Viech {
	public Fliege(int x,int y,int gr,Color fa) {
		super(x,y,gr,fa);
	}
	public void malen(Graphics g) {
		// Clamps the position to the clip rectangle first, so the square is drawn where it was
		// clamped.
		checkBorder(g.getClipBounds());
		g.setColor(farbe);
		g.fillRect(ortX-groesse/2,ortY-groesse/2,groesse,groesse);
		showDebugInfo(g);
	}
}

/*
 * Applet wrapper that adds the main panel and repaints it on start.
 */
import javax.swing.JApplet;

public class EdgeWaveletImageApp extends JApplet {
	
	EdgeWaveletImageMain j;

	public void init() {
		j = new EdgeWaveletImageMain();
		getContentPane().add(j);
	}

	public void start() {
		j.start();
	}
}

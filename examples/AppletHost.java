import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * Does an applet host's part for EdgeWaveletImageApp: creates the applet, calls init and start,
 * and shows it in a frame of main's size.
 */
public class AppletHost {
	public static void main(String[] args) {
		EdgeWaveletImageApp applet = new EdgeWaveletImageApp();
		applet.init();
		applet.start();
		// pack below sizes the frame to fit this, adding the frame's own borders around it.
		applet.setPreferredSize(new Dimension(542, 600));

		JFrame frame = new JFrame("Wavelet Edge");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(applet);
		frame.pack();
		frame.setVisible(true);
	}
}

/*
 * Builds the main panel and its controls. The top row has image buttons and a basis list, the
 * middle holds the EdgeCanvas, and the bottom row has Wavelet, Edge and Clear buttons. Each
 * control gets a listener that calls back into this panel or its public canvas. Images are loaded
 * from the class path, and each load blocks until the image is ready.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class EdgeWaveletImageMain extends Panel {
	private static final String image1 = "lenna.jpg";
    private static final String image2 = "cameraman.jpg";
    private static final String image3 = "airplane.jpg";
    private Image myimage;
    private MediaTracker tracker;
    private Panel pnl1, pnl2;
    private Button lenna, cameraman, airplane, wlt, clr, edge;
    private Choice basechoice;
    
    public EdgeCanvas mycanv;

    /**
     * Desktop entry point: shows the panel in a 542×600 frame and exits the process when the
     * window closes.
     */
    public static void main(String[] args) {
    	Component panel = new EdgeWaveletImageMain();
   	 	panel.setPreferredSize(new Dimension(542, 600));

   	 	JFrame frame = new JFrame("Wavelet Edge");
   	 	frame.getContentPane().add(panel);
   	 	frame.addWindowListener(new WindowAdapter() {
   	 		public void windowClosing(final WindowEvent event) {
   	 			System.exit(0);
   	 		}
   	 	});
   	 	frame.pack();
   	 	frame.setVisible(true);
    }

    public EdgeWaveletImageMain() {
		tracker = new MediaTracker(this);
		// Waiting on the tracker ensures the canvas can read the image size on its first paint; an
		// interrupt is ignored.
		myimage = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(image1));
		tracker.addImage(myimage, 0);
		try{tracker.waitForID(0);}catch(InterruptedException e){}

		setLayout(new BorderLayout());
		setBackground(new Color(192, 192, 192));

		pnl1 = new Panel();
		pnl1.setLayout(new GridLayout(1,2));
		pnl2 = new Panel();
		pnl2.setLayout(new GridLayout(1,2));

		lenna = new Button("Lenna");
		cameraman = new Button("Cameraman");
		airplane = new Button("Airplane");
		wlt = new Button("Wavelet");
		clr = new Button("Clear");
		edge = new Button("Edge");
		basechoice = new Choice();
		basechoice.addItem("Haar");
		basechoice.addItem("Daubechies 3");
		basechoice.addItem("Daubechies 5");

		mycanv = new EdgeCanvas(myimage);

		pnl1.add(lenna);
		pnl1.add(cameraman);
		pnl1.add(airplane);
		pnl1.add(basechoice);
		pnl2.add(wlt);
		pnl2.add(edge);
		pnl2.add(clr);
		// With BorderLayout, the canvas in the centre takes the space the two button rows leave.
		add("North", pnl1);
		add("Center", mycanv);
		add("South",pnl2);

		lenna.addActionListener(new ImageChangeListener(this, image1));
		cameraman.addActionListener(new ImageChangeListener(this, image2));
		airplane.addActionListener(new ImageChangeListener(this, image3));
		// The ids 0, 1 and 2 select wavelet step, edge map and clear in ImageProcessListener.
		wlt.addActionListener(new ImageProcessListener(this, 0));
		edge.addActionListener(new ImageProcessListener(this, 1));
		clr.addActionListener(new ImageProcessListener(this, 2));
		basechoice.addItemListener(new BaseChangeListener(this));
    }
    
    /**
     * The empty paint leaves all drawing to the child components.
     */
    public void paint(Graphics g) {}

    public void start() {
    	repaint();
    }

    /**
     * A fresh tracker loads the named resource and blocks until it is ready, then the canvas
     * recomputes from it.
     */
    public void ImageChange(String _imagename) {
    	tracker = null;
		myimage = null;
		tracker = new MediaTracker(this);
		myimage = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(_imagename));
		tracker.addImage(myimage, 0);
		try { tracker.waitForID(0);} catch(InterruptedException e){ }
		mycanv.ImageChange(myimage);
	}
    
}

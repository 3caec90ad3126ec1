import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.util.Arrays;

/**
 * The 2-D wavelet transform of a gray image, one level a step, and the edge image that the
 * inverse transform gives back once the low-pass part is taken out.
 */
public class WTImagePixEdge {
	// Orthonormal low-pass taps, in BaseChangeListener's order: Haar, Daubechies 3, Daubechies 5.
	private static final double[][] BASES = {
		{Math.sqrt(0.5), Math.sqrt(0.5)},
		{0.3326705529509569, 0.8068915093133388, 0.4598775021193313, -0.13501102001039084,
			-0.08544127388224149, 0.035226291882100656},
		{0.16010239797412501, 0.6038292697974729, 0.7243085284385744, 0.13842814590110342,
			-0.24229488706619015, -0.03224486958502952, 0.07757149384006515, -0.006241490213011705,
			-0.012580751999015526, 0.003335725285001549}};
	public int[] wltpix, edgepix;
	private int width, height, level;
	private double[] lo, hi, coef;

	public WTImagePixEdge(Image img, int w, int h) {
		this(w, h, 0);
		getpixel(img);
	}

	public WTImagePixEdge(int w, int h, int bs) {
		width=w; height=h;
		lo=BASES[bs];
		hi=new double[lo.length];
		// High-pass taps are the low-pass ones reversed with every other sign flipped; Haar {s, s}
		// gives {s, -s}.
		for(int k=0; k<lo.length; k++) hi[k]=(k%2==0 ? 1 : -1)*lo[lo.length-1-k];
		coef=new double[w*h];
		wltpix=new int[w*h];
		edgepix=new int[w*h];
		wltclear();
	}

	public void wltclear() {
		level=0;
		Arrays.fill(coef, 0);
		Arrays.fill(wltpix, 0xff000000);
		Arrays.fill(edgepix, 0xff000000);
	}

	public void getpixel(Image img) {
		try { new PixelGrabber(img,0,0,width,height,wltpix,0,width).grabPixels(); } catch(InterruptedException e) { }
		for(int i=0; i<coef.length; i++)
			coef[i]=((wltpix[i]>>16&255) + (wltpix[i]>>8&255) + (wltpix[i]&255))/3;
		show(coef, wltpix);
	}

	public void WT_next() {
		int w=width>>level, h=height>>level;
		// Only the top-left low-pass region is split; an odd side or one under 2 ends the steps,
		// as 6 halves to 3.
		if(w<2 || h<2 || w%2==1 || h%2==1) return;
		for(int y=0; y<h; y++) step(coef, y*width, 1, w, false);
		for(int x=0; x<w; x++) step(coef, x, width, h, false);
		level++;
		show(coef, wltpix);
	}

	public void get_edge() {
		double[] e=coef.clone();
		// Zeroes the low-pass region and inverts every level, leaving only detail; it works on a
		// copy, so coef keeps its level.
		for(int y=0; y<height>>level; y++) Arrays.fill(e, y*width, y*width+(width>>level), 0);
		for(int l=level-1; l>=0; l--) {
			for(int x=0; x<width>>l; x++) step(e, x, width, height>>l, true);
			for(int y=0; y<height>>l; y++) step(e, y*width, 1, width>>l, true);
		}
		show(e, edgepix);
	}

	// One level of the 1-D transform of the n values at off, off+st, ...: forward splits them into
	// a low-pass half and a high-pass half, inverse joins the halves again; the ends wrap around.
	private void step(double[] c, int off, int st, int n, boolean inverse) {
		double[] t=new double[n];
		// The sqrt 2 scaling makes Haar's low half a pair mean: 10,20 gives 15 and -5, and the
		// inverse gives 10,20 back.
		for(int i=0; i<n/2; i++)
			for(int k=0; k<lo.length; k++) {
				int j=(2*i+k)%n;
				if(inverse) t[j]+=Math.sqrt(2)*(lo[k]*c[off+i*st] + hi[k]*c[off+(n/2+i)*st]);
				else { t[i]+=lo[k]*c[off+j*st]/Math.sqrt(2); t[n/2+i]+=hi[k]*c[off+j*st]/Math.sqrt(2); }
			}
		for(int i=0; i<n; i++) c[off+i*st]=t[i];
	}

	private void show(double[] c, int[] pix) {
		for(int i=0; i<c.length; i++) {
			// Shows the magnitude, cut to 255.
			int v=(int)Math.min(255, Math.abs(c[i]));
			pix[i]=0xff000000 | v<<16 | v<<8 | v;
		}
	}
}

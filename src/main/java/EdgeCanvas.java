/*
 * Shows one image in three panes: the source, its wavelet transform and its edge map, each built
 * from WTImagePixEdge pixel arrays. The first paint measures the image, builds the transform
 * object and caches both derived images. Later calls rebuild only the panes they change and then
 * repaint.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

public class EdgeCanvas extends Canvas {
	private Image orgimage=null;
	private Image wltimage=null;
    private Image edgeimage=null;
	private int height,width,pixelnum;
	private boolean isFirst=true;
	public WTImagePixEdge wtip;
	public EdgeCanvas(Image _orgimage) {
		orgimage=_orgimage;
	}

	/**
	 * Panes sit 10 pixels apart: for a 256×256 image the transform is drawn at x=276 and the edge
	 * map at y=276.
	 */
	public void paint(Graphics g) {
		// wtip is only created here, so ImageChange, wl_show, edge_show and BaseChange need one
		// paint to have run first.
		if(isFirst) {
			// The width and height measured here are used for every later image and pixel array.
			width=orgimage.getWidth(this);
			height=orgimage.getHeight(this);
			pixelnum=width*height;
			g.drawImage(orgimage,10,10,this);
			wtip=new WTImagePixEdge(orgimage,width,height);
			wltimage=null;
			wltimage=createImage(new MemoryImageSource(width,height,wtip.wltpix,0,width));
			g.drawImage(wltimage,width+20,10,this);
			edgeimage=null;
			edgeimage=createImage(new MemoryImageSource(width,height,wtip.edgepix,0,width));
			g.drawImage(edgeimage,10,height+20,this);
			isFirst=false;
		} else {
			g.drawImage(orgimage,10,10,this);
			g.drawImage(wltimage,width+20,10,this);
			g.drawImage(edgeimage,10,height+20,this);
		}
		g.drawString("<- reconstructed image",width+20,150+height);
		g.drawString("      without low-freq. components",width+20,175+height);
	}

	/**
	 * Plain AWT update clears the background first; calling paint directly skips that clear.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * This overloads repaint with a Graphics parameter rather than replacing repaint().
	 */
	public void repaint(Graphics g) {
		update(g);
	}

	public void ImageChange(Image newimage) {
		orgimage=null;
		orgimage=newimage;
		// The old transform state is cleared before the new pixels are loaded.
		wtip.wltclear();
		wtip.getpixel(orgimage);
		wltimage=null;
		wltimage=createImage(new MemoryImageSource(width,height,wtip.wltpix,0,width));
		edgeimage=null;
		edgeimage=createImage(new MemoryImageSource(width,height,wtip.edgepix,0,width));
		repaint();
    }

	public int wl_show() {
		wtip.WT_next();
		wltimage=null;
		wltimage=createImage(new MemoryImageSource(width,height,wtip.wltpix,0,width));
		repaint();
		return 1;
	}

	public int wl_clear() {
		// Running ImageChange again on the current image restarts the transform from its pixels.
		ImageChange(orgimage);
		return 1;
	}

	public int edge_show() {
		wtip.get_edge();
		edgeimage=null;
		edgeimage=createImage(new MemoryImageSource(width, height, wtip.edgepix,0,width));
		repaint();
		return 1;
	}

	/**
	 * A new WTImagePixEdge is built with the chosen basis and given the current pixels, so earlier
	 * transform steps are dropped.
	 */
	public void BaseChange(int bs) {
		wtip=null;
		wtip=new WTImagePixEdge(width,height,bs);
		wtip.getpixel(orgimage);
		wltimage=null;
		wltimage=createImage(new MemoryImageSource(width,height,wtip.wltpix,0,width));
		edgeimage=null;
		edgeimage=createImage(new MemoryImageSource(width,height,wtip.edgepix,0,width));
		repaint();
	}
}

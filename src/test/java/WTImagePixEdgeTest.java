/*
 * Tests the transform without the GUI: one Haar level's block means and distances, edges only near
 * a square for each of the three bases, and no further step once a side turns odd.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.function.IntBinaryOperator;

import org.junit.Test;

public class WTImagePixEdgeTest {
	static Image image(int w, int h, IntBinaryOperator gray) {
		BufferedImage img=new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for(int y=0; y<h; y++) for(int x=0; x<w; x++) img.setRGB(x, y, gray.applyAsInt(x, y)*0x010101);
		return img;
	}

	// A bright square, 101..150 on both axes, on a dark ground of 256x256.
	static Image square() {
		return image(256, 256, (x, y) -> x>100 && x<151 && y>100 && y<151 ? 255 : 0);
	}

	/**
	 * Varies from pixel to pixel and stays within 0 to 255.
	 */
	private static final IntBinaryOperator SPECKLED=(x, y) -> (x*37+y*101)%256;

	@Test
	public void haarStepKeepsBlockMeansAndEdgesAreTheDistanceFromThem() {
		WTImagePixEdge wt=new WTImagePixEdge(image(8, 8, SPECKLED), 8, 8);
		wt.WT_next();
		wt.get_edge();
		for(int y=0; y<8; y++) for(int x=0; x<8; x++) {
			int bx=x/2*2, by=y/2*2;
			double mean=(SPECKLED.applyAsInt(bx, by) + SPECKLED.applyAsInt(bx+1, by)
				+ SPECKLED.applyAsInt(bx, by+1) + SPECKLED.applyAsInt(bx+1, by+1))/4.0;
			// Checked once per 2x2 block: its mean is the low-pass value at (x/2, y/2); tolerance
			// 1 covers the int cast in show.
			if(x==bx && y==by) assertEquals(mean, wt.wltpix[y/2*8+x/2] & 255, 1);
			// With the low-pass part zeroed, the inverse gives each pixel minus its block mean,
			// shown as an absolute value.
			assertEquals(Math.abs(SPECKLED.applyAsInt(x, y) - mean), wt.edgepix[y*8+x] & 255, 1);
		}
	}

	@Test
	public void everyBaseGivesEdgesAlongASquareOnly() {
		for(int bs=0; bs<3; bs++) {
			WTImagePixEdge flat=new WTImagePixEdge(256, 256, bs);
			flat.getpixel(image(256, 256, (x, y) -> 200));
			flat.WT_next();
			flat.get_edge();
			for(int p : flat.edgepix) assertEquals(0xff000000, p);

			WTImagePixEdge wt=new WTImagePixEdge(256, 256, bs);
			wt.getpixel(square());
			wt.WT_next();
			wt.WT_next();
			wt.get_edge();
			for(int i : new int[] {125*256+101, 125*256+150, 101*256+125, 150*256+125})
				assertTrue("base "+bs, (wt.edgepix[i] & 255)>50);
			// The square's 101 to 150 widened by 60 each side gives 41 and 210; outside that every
			// edge pixel must be black.
			for(int y=0; y<256; y++) for(int x=0; x<256; x++)
				if(x<41 || x>210 || y<41 || y>210) assertEquals("base "+bs, 0xff000000, wt.edgepix[y*256+x]);
		}
	}

	@Test
	public void aRegionWithAnOddSideTakesNoFurtherStep() {
		for(int w : new int[] {6, 12}) {
			// Sides 6 and 12 halve to 3 and 6, so the second WT_next returns early and get_edge
			// repeats its result.
			WTImagePixEdge wt=new WTImagePixEdge(image(w, 18-w, SPECKLED), w, 18-w);
			wt.WT_next();
			wt.get_edge();
			int[] wlt=wt.wltpix.clone(), edge=wt.edgepix.clone();
			wt.WT_next();
			wt.get_edge();
			assertArrayEquals(wlt, wt.wltpix);
			assertArrayEquals(edge, wt.edgepix);
		}
	}
}

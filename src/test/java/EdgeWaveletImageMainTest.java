/*
 * Shows the program's panel in a frame, waits for its canvas to load, then fires its buttons and
 * choice on the event thread and checks the image and edge pixels after each job.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job run as a user runs it: the program's panel in a frame as main builds it, and its own
 * buttons and choice fired.
 */
public class EdgeWaveletImageMainTest {
	private static final int BLACK=0xff000000;
	private JFrame frame;
	private EdgeWaveletImageMain main;

	@Before
	public void start() throws Exception {
		main=new EdgeWaveletImageMain();
		main.setPreferredSize(new Dimension(542, 600));
		frame=new JFrame("Wavelet Edge");
		frame.getContentPane().add(main);
		frame.pack();
		frame.setVisible(true);
		// Polls every 50 ms, at most 200 times or about ten seconds, until the canvas has its
		// transform.
		for(int i=0; i<200 && main.mycanv.wtip==null; i++) Thread.sleep(50);
	}

	@After
	public void close() {
		frame.dispose();
	}

	private int[] flat(int gray) {
		int[] pix=new int[256*256];
		// Multiplying by 0x010101 puts one gray value in red, green and blue, so 96 gives
		// 0xff606060.
		Arrays.fill(pix, BLACK | gray*0x010101);
		return pix;
	}

	// Fires on the event thread what a click on the button, or a pick of the choice's item, does.
	private void fire(String label) throws Exception {
		// invokeAndWait blocks until the handlers have run, so assertions right after fire see
		// their results.
		EventQueue.invokeAndWait(() -> {
			for(Component p : main.getComponents())
				if(p instanceof Panel) for(Component c : ((Panel)p).getComponents()) {
					if(c instanceof Button && ((Button)c).getLabel().equals(label))
						c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, label));
					if(c instanceof Choice) {
						((Choice)c).select(label);
						// Choice.select fires no ItemEvent itself, so one is dispatched, but only
						// when the label is one of the choice's items.
						if(((Choice)c).getSelectedItem().equals(label))
							c.dispatchEvent(new ItemEvent((Choice)c, ItemEvent.ITEM_STATE_CHANGED, label, ItemEvent.SELECTED));
					}
				}
		});
	}

	private int[] loadSquare() throws Exception {
		EventQueue.invokeAndWait(() -> main.mycanv.ImageChange(WTImagePixEdgeTest.square()));
		// Cloned, so that later steps cannot change the returned start state.
		return main.mycanv.wtip.wltpix.clone();
	}

	@Test
	public void startShowsTheGrayImageAndABlackEdgePane() {
		assertArrayEquals(flat(96), main.mycanv.wtip.wltpix);
		assertArrayEquals(flat(0), main.mycanv.wtip.edgepix);
	}

	@Test
	public void imageButtonSwitchesTheImage() throws Exception {
		fire("Airplane");
		assertArrayEquals(flat(160), main.mycanv.wtip.wltpix);
	}

	@Test
	public void waveletSplitsTheLowPassQuarterEachPress() throws Exception {
		loadSquare();
		fire("Wavelet");
		// After one step, pixel 63 of the 128x128 low-pass quarter stands for original pixels 126
		// and 127, inside the square.
		assertEquals(BLACK | 0xffffff, main.mycanv.wtip.wltpix[63*256+63]);
		fire("Wavelet");
		// After the second, 31 stands for pixels 124 to 127, inside, while 63 stands for 252 to
		// 255 in the dark ground.
		assertEquals(BLACK | 0xffffff, main.mycanv.wtip.wltpix[31*256+31]);
		assertEquals(BLACK, main.mycanv.wtip.wltpix[63*256+63]);
	}

	@Test
	public void edgeShowsTheSquaresBorder() throws Exception {
		loadSquare();
		fire("Wavelet");
		fire("Edge");
		// Row 125, column 101 lies on the square's left border; the corner is far from any edge.
		assertNotEquals(BLACK, main.mycanv.wtip.edgepix[125*256+101]);
		assertEquals(BLACK, main.mycanv.wtip.edgepix[0]);
	}

	@Test
	public void clearGoesBackToTheStart() throws Exception {
		int[] start=loadSquare();
		fire("Wavelet");
		fire("Edge");
		fire("Clear");
		assertArrayEquals(start, main.mycanv.wtip.wltpix);
		assertArrayEquals(flat(0), main.mycanv.wtip.edgepix);
	}

	@Test
	public void baseChoiceStartsAgainWithThatBase() throws Exception {
		int[] start=loadSquare();
		fire("Wavelet");
		fire("Edge");
		int[] haar=main.mycanv.wtip.edgepix.clone();
		fire("Daubechies 5");
		// A base pick goes back to the loaded image with black edges, and the new base gives
		// different edges.
		assertArrayEquals(start, main.mycanv.wtip.wltpix);
		assertArrayEquals(flat(0), main.mycanv.wtip.edgepix);
		fire("Wavelet");
		fire("Edge");
		assertFalse(Arrays.equals(haar, main.mycanv.wtip.edgepix));
	}
}

/*
 * Turns a selection in the basis list into index 0, 1 or 2 and has the shared canvas rebuild its
 * transform with it.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class BaseChangeListener implements ItemListener {
	EdgeWaveletImageMain jwi;
	public BaseChangeListener(EdgeWaveletImageMain j) { jwi = j; }
	public void itemStateChanged(ItemEvent ie) {
		// Deselection events are ignored, so each change acts once.
		if(ie.getStateChange() == ItemEvent.SELECTED) {
			if(ie.getItem().equals("Haar")) jwi.mycanv.BaseChange(0);
			else if(ie.getItem().equals("Daubechies 3")) jwi.mycanv.BaseChange(1);
			else if(ie.getItem().equals("Daubechies 5")) jwi.mycanv.BaseChange(2);
		}
	}
}

/*
 * Sends a button press to the canvas: id 0 runs a wavelet step, 1 the edge map, and any other id
 * clears.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageProcessListener implements ActionListener {
	EdgeWaveletImageMain jwi;
	int EID;
	public ImageProcessListener(EdgeWaveletImageMain j, int id) { jwi = j; EID=id; }
	public void actionPerformed(ActionEvent ie) {
		if(EID==0) jwi.mycanv.wl_show();
        else if(EID==1) jwi.mycanv.edge_show();
		else jwi.mycanv.wl_clear();	
	}
}

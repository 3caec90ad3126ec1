/*
 * Button listener that asks the main panel to load and show the image named when it was built.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageChangeListener implements ActionListener {
	EdgeWaveletImageMain jwi;
	String imageName;
	public ImageChangeListener(EdgeWaveletImageMain j, String _imagename) { 
		jwi = j; imageName = _imagename;	
	}
	public void actionPerformed(ActionEvent ie) { jwi.ImageChange(imageName); }
}

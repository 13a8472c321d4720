/*
 * Holds a class-named logger and public references to the eglCore field's object, a Surface with a
 * SurfaceTexture, and a PreviewRenderer; it declares no methods.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

public class VideoOverlayRenderer
{

	public static final Logger logger = Logger.create(VideoOverlayRenderer.class.getSimpleName());

	public lo0 eglCore;
	public Surface surface;
	public SurfaceTexture surfaceTexture;
	public PreviewRenderer overlayDrawer;
	public hw0Holder unusedPlaceholder;
}

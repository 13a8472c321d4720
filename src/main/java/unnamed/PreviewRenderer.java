/*
 * Draws to a canvas for a capture mode; supports reports which modes are handled.
 */
package unnamed;

import android.graphics.Canvas;

public interface PreviewRenderer {

	enum CaptureMode {
		PREVIEW,
		PICTURE_SNAPSHOT,
		VIDEO_SNAPSHOT;

		CaptureMode() {
		}
	}

	void draw(CaptureMode captureMode, Canvas canvas);

	boolean supports(CaptureMode captureMode);
}

package unnamed;

import android.view.ContentInfo;

/**
 * Implementations return only the part they did not handle themselves.
 */
public interface ContentReceiver {
	/**
	 * Handles the given content.
	 * @param payload The content to handle.
	 * @return The content that is left for default handling.
	 */
	ContentInfo onReceiveContent(ContentInfo payload);
}

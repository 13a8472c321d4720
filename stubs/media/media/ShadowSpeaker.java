package media;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the device's speaker (a Robolectric shadow of MediaPlayer, made global in
 * robolectric.properties): the host's player knows no file, so any existing file plays as a sound of
 * one second, prepared at once; play then runs to its end on the host's clock and the completion
 * listener is called.
 */
@Implements(MediaPlayer.class)
public class ShadowSpeaker extends ShadowMediaPlayer {
    @Implementation
    protected void setDataSource(String path) throws IOException {
        if (new File(path).isFile())
            addMediaInfo(DataSource.toDataSource(path), new MediaInfo(1000, 0));
        super.setDataSource(path);
    }
}

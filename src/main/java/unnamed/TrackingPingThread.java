package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

/**
 * Thread that builds the reporting URL from its parameters and hands it to {@code Logger.log()}.
 */
public final class TrackingPingThread extends Thread {
  public final Map params;

  @Override
  public final void run() {
    Map map = params;
    Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
    // Each map entry becomes a query parameter, in map iteration order. Keys and values must be
    // Strings, or the casts throw.
    for (String key : (Set<String>) map.keySet()) {
      builder.appendQueryParameter(key, (String) map.get(key));
    }
    Logger.log(builder.build().toString());
  }

  public TrackingPingThread(AdRequestInfo adRequestInfo, Map map) {
    super();
    params=map;
  }
}

package unnamed;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name its callers use: getColor and getDrawable of a context. */
public final class ContextDrawables extends ContextCompat {
}

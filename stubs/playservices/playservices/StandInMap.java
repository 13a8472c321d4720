/*
 * A map view with no tiles, gestures or animation: the camera is a flat grid, linear in latitude
 * and longitude, rather than the real map's Mercator projection, with no tilt or bearing, and
 * delegate calls not handled here throw UnsupportedOperationException where the real map would
 * serve them.
 */
package playservices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzad;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzax;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the Google map that Google Play services (a host program, absent under Robolectric)
 * draws in a SupportMapFragment: the view ShadowSupportMapFragment shows, and the remote map, marker,
 * projection, UI-settings, camera-update and bitmap-descriptor delegates of the served maps SDK
 * 19.2.0, as java.lang.reflect.Proxy objects (the obfuscated names are that version's). It keeps a
 * camera (centre and zoom, a flat projection of 256dp * 2^zoom per 360 degrees) and its markers,
 * draws them plainly (each icon with its index, the open info window's title and snippet), turns a
 * tap into an info-window, marker or map click, and fires the listeners the SDK's GoogleMap gave it.
 * The start command's map steps call tapMap, tapMarker, tapInfoWindow and drag.
 */
public class StandInMap extends FrameLayout implements InvocationHandler {
    public final GoogleMap googleMap;
    private final List<Pin> pins = new ArrayList<>();
    private final Map<String, Object> listeners = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private boolean myLocation;
    private Pin infoShown;
    private int nextId;

    public StandInMap(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setTextSize(11 * dp);
        // As the SDK does when a map initialises: the factories get their remote side.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(cameraUpdate(m.getName(), a))));
        // Descriptors from the other factory calls carry no icon here, so their markers draw as a
        // plain dot instead of their real icon.
        BitmapDescriptorFactory.zza(proxy(zzk.class, (p, m, a) ->
                ObjectWrapper.wrap(m.getName().equals("zzg") || m.getName().equals("zzk") ? a[0] : null)));
        googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, this));
    }

    /** A remote interface answered by the handler (asBinder and Object's methods by the proxy itself). */
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            switch (m.getName()) {
                case "asBinder": return null;
                case "hashCode": return System.identityHashCode(p);
                case "equals": return p == a[0];
                case "toString": return type.getSimpleName() + " stand-in";
                default: return handler.invoke(p, m, a);
            }
        }));
    }

    private interface Remote<T> {
        T call() throws RemoteException;
    }

    private static <T> T remote(Remote<T> call) {
        try {
            return call.call();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Consumer<StandInMap> cameraUpdate(String name, Object[] a) {
        switch (name) {
            case "newLatLng": return map -> map.target = (LatLng) a[0];
            case "newLatLngZoom": return map -> { map.target = (LatLng) a[0]; map.zoom = (float) a[1]; };
            case "newLatLngBounds": return map -> map.fit((LatLngBounds) a[0], (int) a[1]);
            default: throw new UnsupportedOperationException("CameraUpdateFactory delegate " + name);
        }
    }

    /** The IGoogleMapDelegate the SDK's GoogleMap calls. */
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object proxy, Method method, Object[] a) {
        String name = method.getName();
        switch (name) {
            case "addMarker":
                Pin pin = new Pin((MarkerOptions) a[0]);
                pins.add(pin);
                invalidate();
                return pin.proxy;
            case "clear":
                pins.clear();
                infoShown = null;
                invalidate();
                return null;
            case "moveCamera":
            // Animation is not imitated: animateCamera jumps at once like moveCamera, and the
            // camera-idle listener is then posted to the main looper.
            case "animateCamera":
                ((Consumer<StandInMap>) ObjectWrapper.unwrap((IObjectWrapper) a[0])).accept(this);
                cameraMoved();
                return null;
            case "getCameraPosition":
                return new CameraPosition(target, zoom, 0, 0);
            case "getProjection":
                return proxy(IProjectionDelegate.class, (p, m, args) -> {
                    // Only the visible region is served; any other projection call throws.
                    if (!m.getName().equals("getVisibleRegion"))
                        throw new UnsupportedOperationException("Projection delegate " + m.getName());
                    LatLng nearLeft = at(0, height()), nearRight = at(width(), height()), farLeft = at(0, 0), farRight = at(width(), 0);
                    return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
                });
            case "getUiSettings":
                // UI settings are accepted but change nothing on this view.
                return proxy(IUiSettingsDelegate.class, (p, m, args) -> null); // its setters: nothing to show
            case "setMyLocationEnabled":
                myLocation = (boolean) a[0];
                return null;
            default:
                // Only setters named setOn…Listener are kept, under the name between those parts;
                // any other setter throws.
                if (name.startsWith("setOn") && name.endsWith("Listener")) {
                    listeners.put(name.substring(5), a[0]);
                    return null;
                }
                throw new UnsupportedOperationException("GoogleMap delegate " + name);
        }
    }

    private void cameraMoved() {
        invalidate();
        new Handler(Looper.getMainLooper()).post(() -> {
            zzp idle = (zzp) listeners.get("CameraIdleListener");
            if (idle != null)
                remote(() -> { idle.zzb(); return null; });
        });
    }

    private int width() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    private double pixelsPerDegree() {
        return 256 * dp * Math.pow(2, zoom) / 360;
    }

    private LatLng at(float x, float y) {
        return new LatLng(target.latitude - (y - height() / 2f) / pixelsPerDegree(), target.longitude + (x - width() / 2f) / pixelsPerDegree());
    }

    private void fit(LatLngBounds bounds, int padding) {
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360;
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double perDegree = Math.min(Math.max(1, width() - 2 * padding) / lngSpan, Math.max(1, height() - 2 * padding) / latSpan);
        target = bounds.getCenter();
        // Zoom is clamped to 2..21 on this flat scale, so it need not match the zoom the real map
        // would pick for the same bounds.
        zoom = (float) Math.max(2, Math.min(21, Math.log(perDegree * 360 / (256 * dp)) / Math.log(2)));
    }

    /** A tap on the map at a point: the open info window closes and the map-click listener hears it. */
    public void tapMap(LatLng point) {
        infoShown = null;
        invalidate();
        zzan listener = (zzan) listeners.get("MapClickListener");
        if (listener != null)
            remote(() -> { listener.zzb(point); return null; });
    }

    /** A tap on a marker (its index or title); left unconsumed, the camera centres on it and its info window opens. */
    public void tapMarker(String which) {
        click(pin(which));
    }

    private void click(Pin pin) {
        zzav listener = (zzav) listeners.get("MarkerClickListener");
        if (listener != null && remote(() -> listener.zzb(pin.proxy)))
            return;
        target = pin.position;
        if (pin.title != null)
            infoShown = pin;
        cameraMoved();
    }

    public void tapInfoWindow(String which) {
        Pin pin = pin(which);
        zzad listener = (zzad) listeners.get("InfoWindowClickListener");
        if (pin != infoShown)
            throw new IllegalArgumentException("The info window of marker " + which + " is not open");
        if (listener != null)
            remote(() -> { listener.zzb(pin.proxy); return null; });
    }

    /** A draggable marker pressed, moved to the point and let go. */
    public void drag(String which, LatLng to) {
        Pin pin = pin(which);
        if (!pin.draggable)
            throw new IllegalArgumentException("Marker " + which + " is not draggable");
        zzax listener = (zzax) listeners.get("MarkerDragListener");
        if (listener != null)
            remote(() -> { listener.zzd(pin.proxy); return null; });
        pin.position = to;
        invalidate();
        if (listener != null)
            remote(() -> { listener.zzb(pin.proxy); listener.zzc(pin.proxy); return null; });
    }

    private Pin pin(String which) {
        if (which.matches("\\d+") && Integer.parseInt(which) < pins.size())
            return pins.get(Integer.parseInt(which));
        for (Pin pin : pins)
            if (which.equals(pin.title))
                return pin;
        throw new IllegalArgumentException("No marker " + which + " on the map");
    }

    /** The camera and the markers, a line each. */
    public String describe() {
        StringBuilder text = new StringBuilder(String.format(Locale.ROOT, "map: centre %.4f, %.4f, zoom %.1f%s",
                target.latitude, target.longitude, zoom, myLocation ? ", my location on" : ""));
        for (int i = 0; i < pins.size(); i++) {
            Pin pin = pins.get(i);
            text.append(String.format(Locale.ROOT, "%n  marker %d%s at %.4f, %.4f%s%s%s", i, pin.title != null ? " \"" + pin.title + "\"" : "",
                    pin.position.latitude, pin.position.longitude, pin.draggable ? ", draggable" : "", pin.visible ? "" : ", hidden",
                    pin == infoShown ? ", info window open" + (pin.snippet != null ? " (" + pin.snippet + ")" : "") : ""));
        }
        return text.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger counts, as a tap; dragging, pinching and flinging never move the
        // camera as they would on the real map.
        if (event.getAction() != MotionEvent.ACTION_UP)
            return true;
        float x = event.getX(), y = event.getY();
        if (infoShown != null && infoShown.window().contains(x, y)) {
            tapInfoWindow(String.valueOf(pins.indexOf(infoShown)));
            return true;
        }
        for (int i = pins.size() - 1; i >= 0; i--) {
            if (pins.get(i).visible && pins.get(i).box().contains(x, y)) {
                click(pins.get(i));
                return true;
            }
        }
        tapMap(at(x, y));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A flat background with the camera's centre and zoom as text takes the place of the real
        // map's tiles.
        canvas.drawColor(0xFFE6EEDD);
        paint.setColor(0xFF5F6F5F);
        canvas.drawText(String.format(Locale.ROOT, "%.4f, %.4f  zoom %.1f", target.latitude, target.longitude, zoom), 4 * dp, height() - 4 * dp, paint);
        for (int i = 0; i < pins.size(); i++) {
            Pin pin = pins.get(i);
            if (!pin.visible)
                continue;
            RectF box = pin.box();
            Bitmap bitmap = pin.bitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, box, null);
            } else {
                paint.setColor(0xFFD03030);
                canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 2, paint);
            }
            paint.setColor(0xFF202020);
            canvas.drawText("#" + i, box.right, box.top + 10 * dp, paint);
        }
        if (infoShown != null) {
            RectF window = infoShown.window();
            paint.setColor(0xFFFFFFFF);
            canvas.drawRoundRect(window, 4 * dp, 4 * dp, paint);
            paint.setColor(0xFF202020);
            canvas.drawText(infoShown.title, window.left + 8 * dp, window.top + 16 * dp, paint);
            if (infoShown.snippet != null)
                canvas.drawText(infoShown.snippet, window.left + 8 * dp, window.top + 32 * dp, paint);
        }
    }

    /** A marker's remote side (the SDK's Marker wraps it anew for each event, so identity is this object's). */
    private class Pin implements InvocationHandler {
        final zzaj proxy = proxy(zzaj.class, this);
        final String id = "m" + nextId++;
        LatLng position;
        String title, snippet;
        IObjectWrapper tag = ObjectWrapper.wrap(null);
        Object icon; // a Bitmap, a drawable's resource id, or null for a plain dot
        boolean draggable, visible;

        Pin(MarkerOptions options) {
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
            icon = options.getIcon() != null ? ObjectWrapper.unwrap(options.getIcon().zza()) : null;
            draggable = options.isDraggable();
            visible = options.isVisible();
        }

        @Override
        public Object invoke(Object p, Method m, Object[] a) {
            switch (m.getName()) {
                case "zzj": return position;
                case "zzi": return tag;
                case "zzm": return title;
                case "zzl": return snippet;
                case "zzk": return id;
                case "zzH": return infoShown == this;
                case "zzI": return visible;
                case "zzF": return draggable;
                case "zzE": return a[0] == proxy;
                case "zzg": return System.identityHashCode(this);
                case "zzw": position = (LatLng) a[0]; break;
                case "zzz": tag = (IObjectWrapper) a[0]; break;
                case "zzA": title = (String) a[0]; break;
                case "zzy": snippet = (String) a[0]; break;
                case "zzB": visible = (boolean) a[0]; break;
                case "zzr": draggable = (boolean) a[0]; break;
                case "zzt": icon = ObjectWrapper.unwrap((IObjectWrapper) a[0]); break;
                case "zzD": infoShown = title != null ? this : infoShown; break;
                case "zzn": infoShown = infoShown == this ? null : infoShown; break;
                case "zzo":
                    pins.remove(this);
                    infoShown = infoShown == this ? null : infoShown;
                    break;
                default: throw new UnsupportedOperationException("Marker delegate " + m.getName());
            }
            invalidate();
            return null;
        }

        Bitmap bitmap() {
            if (icon instanceof Integer) {
                Drawable drawable = getContext().getDrawable((Integer) icon);
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(new Canvas(bitmap));
                icon = bitmap;
            }
            return (Bitmap) icon;
        }

        /** Where the icon is drawn: its bottom centre on the marker's point. */
        RectF box() {
            float x = (float) (width() / 2f + (position.longitude - target.longitude) * pixelsPerDegree());
            float y = (float) (height() / 2f - (position.latitude - target.latitude) * pixelsPerDegree());
            Bitmap bitmap = bitmap();
            float w = bitmap != null ? bitmap.getWidth() : 16 * dp, h = bitmap != null ? bitmap.getHeight() : 16 * dp;
            return new RectF(x - w / 2, y - h, x + w / 2, y);
        }

        RectF window() {
            RectF box = box();
            float w = Math.max(paint.measureText(title), snippet != null ? paint.measureText(snippet) : 0) + 16 * dp;
            float h = (snippet != null ? 40 : 24) * dp;
            return new RectF(box.centerX() - w / 2, box.top - h, box.centerX() + w / 2, box.top);
        }
    }
}

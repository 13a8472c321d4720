/*
 * Static helpers for color math, duration text, camera and flash checks, and a timestamped image
 * file path. Both flash helpers turn either the Camera.Parameters list or Camera2 characteristics
 * into the same codes, 0 off, 1 on and 2 auto, and return null when no flash control is worth
 * offering. The helpers share no state.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MediaUtils {

    /**
     * Scales the color's existing alpha rather than replacing it: 0.5 on an opaque color gives
     * round(127.5) = 128, and on a color at alpha 100 gives 50.
     */
    public static int withAlpha(int color, float alpha) {
        return Color.argb(
            Math.round(alpha * Color.alpha(color)),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        );
    }

    /**
     * Keeps hue and saturation and multiplies the HSV value by 0.8, so a value of 1.0 becomes 0.8.
     */
    public static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }

    public static boolean isLightColor(int color){
        // Weights red, green and blue by 0.299, 0.587 and 0.114 and returns true when that sum is
        // at most 127.5, so black gives darkness 1.0 and true, and white gives 0.0 and false.
        double darkness = 1-(0.299*Color.red(color) + 0.587*Color.green(color) + 0.114*Color.blue(color))/255;
        return darkness >= 0.5;
    }

    public static String formatDuration(long durationMs) {
        // Seconds are the remainder after whole minutes, and minutes are not capped: 125000 ms
        // gives 02:05 and 3600000 ms gives 60:00.
        return String.format(Locale.getDefault(),
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(durationMs),
            TimeUnit.MILLISECONDS.toSeconds(durationMs) -
            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs))
        );
    }

    @SuppressLint("InlinedApi")
    public static List<Integer> getFlashModes(Context context, Camera.Parameters parameters) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
            return null;

        List<String> supportedModes = parameters.getSupportedFlashModes();
        // A flash whose only mode is off offers no choice, so it is treated like no flash at all.
        if (supportedModes == null || (supportedModes.size() == 1 && supportedModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF)))
            return null;

        // 0 = off, 1 = on, 2 = auto
        List<Integer> resultModes =  new ArrayList<>();
        // Order follows the camera's list and repeats are skipped; modes other than on, auto and
        // off, such as torch, are dropped, so [off, auto, on, torch] gives [0, 2, 1].
        for (String supportedMode : supportedModes){
            switch (supportedMode) {
                case Camera.Parameters.FLASH_MODE_ON:
                    if (!resultModes.contains(1))
                        resultModes.add(1);
                    break;
                case Camera.Parameters.FLASH_MODE_AUTO:
                    if (!resultModes.contains(2))
                        resultModes.add(2);
                    break;
                case Camera.Parameters.FLASH_MODE_OFF:
                    if (!resultModes.contains(0))
                        resultModes.add(0);
                    break;
            }
        }

        return resultModes;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static List<Integer> getFlashModesFromCharacteristics(Context context, CameraCharacteristics cameraCharacteristics) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
            return null;

        Boolean flashInfoAvailable = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (flashInfoAvailable == null || !flashInfoAvailable)
            return null;

        int[] supportedModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (supportedModes == null || (supportedModes.length == 1 && supportedModes[0] == CameraCharacteristics.CONTROL_AE_MODE_OFF))
            return null;

        // 0 = off, 1 = on, 2 = auto
        List<Integer> resultModes = new ArrayList<>(3);
        // Auto-exposure modes stand in for flash modes: ON maps to 0, ON_ALWAYS_FLASH to 1 and
        // ON_AUTO_FLASH to 2, while other modes are skipped, so [OFF, ON, ON_AUTO_FLASH] gives [0,
        // 2].
        for (int supportedMode : supportedModes) {
            switch (supportedMode) {
                case CameraCharacteristics.CONTROL_AE_MODE_ON_AUTO_FLASH:
                    if (!resultModes.contains(2))
                        resultModes.add(2);
                    break;
                case CameraCharacteristics.CONTROL_AE_MODE_ON:
                    if (!resultModes.contains(0))
                        resultModes.add(0);
                    break;
                case CameraCharacteristics.CONTROL_AE_MODE_ON_ALWAYS_FLASH:
                    if (!resultModes.contains(1))
                        resultModes.add(1);
                    break;
            }
        }
        return resultModes;
    }

    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isCamera2Supported(@Nullable Context context, final boolean checkLevel) {
        if (context == null) {
            return false;
        }

        if (checkLevel) {
            if (DeviceChecks.isCamera2Restricted()) {
                return false;
            }
        }

        try {
            final CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            final String[] idList = manager.getCameraIdList();

            if (idList.length == 0) {
                return false;
            }
            // Camera2 counts as supported only if every id is non-blank and no camera reports the
            // LEGACY level; one failing camera makes the answer false.
            for (final String id : idList) {
                if (id == null || id.trim().isEmpty()) {
                    return false;
                }
                final CameraCharacteristics cc = manager.getCameraCharacteristics(id);
                // The level is an Integer unboxed for this comparison, so a missing value throws
                // NullPointerException, which the catch turns into false.
                if (cc.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                    == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isChromium() {
        return Build.BRAND.equalsIgnoreCase("chromium") && Build.MANUFACTURER.equalsIgnoreCase("chromium");
    }

    public static File createImageFile(Context context, @Nullable String outputDir, @Nullable String prefix, @Nullable String suffix) {
        String storageDir = outputDir != null ? outputDir : context.getExternalCacheDir().getAbsolutePath();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // String concatenation turns a null prefix or suffix into the text null; the stamp has
        // one-second resolution, so calls in the same second with equal prefix and suffix return
        // the same path.
        String imageFileName = prefix + timeStamp + suffix;
        File dir = new File(storageDir);
        // Only the directory is created here, not the image file.
        dir.mkdirs();
        File imageFile = new File(dir, imageFileName);
        return imageFile;
    }
}

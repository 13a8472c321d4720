package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

/**
 * Metering action that applies an auto focus region and cancels a pending auto focus trigger.
 */
public class FocusMeteringAction extends MeteringAction {

    public static final Logger logger = Logger.create(FocusMeteringAction.class.getSimpleName());

    @Override
    public void applyMetering(CameraCaptureCallbacks caller, MeteringRectangle rectangle) {
        // A missing characteristic counts as 0, meaning the device takes no AF region, so step 1
        // is skipped.
        Integer afRegions = readCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);

        boolean shouldReset = false;

        // 1. Apply region, if possible.
        if (rectangle != null && afRegions > 0) {
            caller.createRequestBuilder(this)
                    .set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[] {rectangle});
            shouldReset = true;
        }

        // 2. Apply trigger, if needed.
        CaptureResult lastResult = caller.getCaptureResult(this);
        Integer trigger = lastResult != null ? lastResult.get(CaptureResult.CONTROL_AF_TRIGGER) : null;
        logger.log("onStarted:", "last focus trigger is", trigger);
        // Only a START trigger in the last result gets a CANCEL; null or any other value leaves
        // the trigger as it is.
        if (trigger != null && trigger == CaptureResult.CONTROL_AF_TRIGGER_START) {
            caller.createRequestBuilder(this)
                    .set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            shouldReset = true;
        }

        // 3. Reset preview to allow changes to be taken.
        if (shouldReset) {
            // Runs once even when both the region and the trigger changed.
            caller.onCaptureReset(this);
        }

        // 4. Schedule end time
        scheduleTimeout(Integer.MAX_VALUE);
    }

    public FocusMeteringAction() {
        super(true);
    }
}

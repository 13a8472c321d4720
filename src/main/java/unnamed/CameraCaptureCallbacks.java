/*
 * Callback interface through which a CaptureProcessor reports capture completion, failure or
 * reset, and gets the capture result, camera characteristics and request builders it works with.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

public interface CameraCaptureCallbacks {
  void onCaptureCompleted(@NonNull CaptureProcessor processor);

  void onCaptureFailed(@NonNull CaptureProcessor processor);

  void onCaptureReset(@NonNull CaptureProcessor processor);

  @NonNull
  TotalCaptureResult getCaptureResult(@NonNull CaptureProcessor processor);

  @NonNull
  CameraCharacteristics getCharacteristics(@NonNull CaptureProcessor processor);

  @NonNull
  CaptureRequest.Builder createRequestBuilder(@NonNull CaptureProcessor processor);

  /**
   * Callers must handle CameraAccessException, which may be thrown while settings are applied to
   * the given builder.
   */
  void applyRequestSettings(
      @NonNull CaptureProcessor processor, @NonNull CaptureRequest.Builder requestBuilder)
      throws CameraAccessException;
}

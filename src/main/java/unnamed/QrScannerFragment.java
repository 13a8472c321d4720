/*
 * Opens CameraFrameSource in onResume and closes it in onPause, and receives each camera frame
 * through onFrame. Every frame is shown in the preview. Until a code is found, each frame's pixels
 * are decoded with ZXing's QRCodeReader. The first success hands the text to QRCodeHelper and
 * stops decoding until the next resume.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.arbaeenapp.apps.android.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralnolia.apps.droid.utils.QRCodeHelper;

/**
 * The QR scan screen: camera frames behind the ScannerOverlay window, each decoded with ZXing
 * until one holds a code, whose text QRCodeHelper looks up as a place.
 */
public class QrScannerFragment extends Fragment implements CameraFrameSource.FrameListener {

    private ImageView preview;
    /**
     * Set by the first decoded code and cleared in onResume, so one visible session acts on one
     * code only.
     */
    private boolean scanned;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_qr_scanner, container, false);
        preview = root.findViewById(R.id.camera_preview);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        scanned = false;
        CameraFrameSource.open(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraFrameSource.close(this);
    }

    @Override
    public void onFrame(Bitmap frame) {
        preview.setImageBitmap(frame);
        // The preview keeps updating after a code is found; only the decoding stops.
        if (scanned) return;
        int width = frame.getWidth(), height = frame.getHeight();
        // One int per pixel, allocated anew for each frame: a 640×480 frame needs 307200 entries.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // A frame with no readable code throws ReaderException, which leaves scanned false, so
            // the next frame is tried.
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
            scanned = true;
            QRCodeHelper.getQrCodeData(this, text, getView());
        } catch (ReaderException e) {
            // no code in this frame: wait for the next one
        }
    }
}

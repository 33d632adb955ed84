/*
 * Stands in for the czxing camera scanner view. There is no camera: the frame it "sees" is the
 * image file named by the system property staff.scan.image. startScan shows that frame, decodes
 * the QR code in it with zxing core and hands the text read to the ScanListener on the main thread.
 * Without the property, or when the frame holds no readable code, nothing is reported, as a camera
 * pointed at no code reports nothing. After stopScan a frame still being read reports nothing;
 * closeCamera and onDestroy have no camera to release.
 */
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ScanView extends ImageView {

    private ScanListener scanListener;
    private boolean scanning;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void startScan() {
        scanning = true;
        String path = System.getProperty("staff.scan.image");
        if (path == null) {
            return;
        }
        Bitmap frame = BitmapFactory.decodeFile(path);
        if (frame == null) {
            return;
        }
        setImageBitmap(frame);
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            final Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            post(new Runnable() {
                @Override
                public void run() {
                    if (scanning && scanListener != null) {
                        scanListener.onScanSuccess(result.getText());
                    }
                }
            });
        } catch (ReaderException e) {
            // no code in this frame
        }
    }

    public void stopScan() {
        scanning = false;
    }

    public void closeCamera() {
    }

    public void onDestroy() {
    }
}

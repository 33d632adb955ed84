/*
 * Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map.MapView), with no map tiles: a
 * plain background on which the BaiduMap's markers and own position are drawn around the camera
 * centre (a flat projection, 256 * 2^zoom pixels for 360 degrees), and the info window's view is
 * placed above its point. A tap on a marker goes to the marker click listener, any other tap to the
 * map click listener with the point under it. Controls and the logo are not drawn; the lifecycle
 * calls have no engine to drive.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF iconBox = new RectF();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void setLogoPosition(LogoPosition position) {
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    void showInfoWindowView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private LatLng centre() {
        if (map.target != null) {
            return map.target;
        }
        return map.markers.isEmpty() ? new LatLng(0, 0) : map.markers.get(0).getPosition();
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.zoom) / 360;
    }

    private float screenX(LatLng point) {
        return (float) (getWidth() / 2.0 + (point.longitude - centre().longitude) * pixelsPerDegree());
    }

    private float screenY(LatLng point) {
        return (float) (getHeight() / 2.0 - (point.latitude - centre().latitude) * pixelsPerDegree());
    }

    /**
     * Sets iconBox to where the marker's icon is drawn and returns it: the icon stands on the
     * marker's point.
     */
    private RectF iconBox(Marker marker, Bitmap icon) {
        float left = screenX(marker.getPosition()) - icon.getWidth() / 2f;
        float top = screenY(marker.getPosition()) - icon.getHeight();
        iconBox.set(left, top, left + icon.getWidth(), top + icon.getHeight());
        return iconBox;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (map.infoWindow != null) {
            View view = map.infoWindow.view;
            int x = (int) screenX(map.infoWindow.position) - view.getMeasuredWidth() / 2;
            int y = (int) screenY(map.infoWindow.position) - map.infoWindow.yOffset - view.getMeasuredHeight();
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.markers) {
            if (marker.icon != null && marker.getPosition() != null) {
                Bitmap bitmap = marker.icon.getBitmap(getResources());
                if (bitmap != null) {
                    RectF box = iconBox(marker, bitmap);
                    canvas.drawBitmap(bitmap, box.left, box.top, paint);
                }
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            LatLng me = new LatLng(map.myLocationData.latitude, map.myLocationData.longitude);
            Bitmap bitmap = map.myLocationConfiguration != null && map.myLocationConfiguration.customMarker != null
                    ? map.myLocationConfiguration.customMarker.getBitmap(getResources()) : null;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, screenX(me) - bitmap.getWidth() / 2f, screenY(me) - bitmap.getHeight() / 2f, paint);
            } else {
                paint.setColor(0xFF2F7BF5);
                canvas.drawCircle(screenX(me), screenY(me), 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        // The marker drawn last is on top, so it is tested first.
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            Bitmap bitmap = marker.icon != null && marker.getPosition() != null ? marker.icon.getBitmap(getResources()) : null;
            if (bitmap != null) {
                RectF box = iconBox(marker, bitmap);
                // The edges count as on the icon (RectF.contains would leave out the right and bottom).
                if (x >= box.left && x <= box.right && y >= box.top && y <= box.bottom) {
                    if (map.markerClickListener != null) {
                        map.markerClickListener.onMarkerClick(marker);
                    }
                    return true;
                }
            }
        }
        if (map.mapClickListener != null) {
            LatLng centre = centre();
            map.mapClickListener.onMapClick(new LatLng(centre.latitude - (y - getHeight() / 2.0) / pixelsPerDegree(),
                    centre.longitude + (x - getWidth() / 2.0) / pixelsPerDegree()));
        }
        return true;
    }
}

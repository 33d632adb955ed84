package com.lanvatec.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.Screen;
import com.lanvatec.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The staff member's customers on the map, by region. */
public class CustomersMapTest extends AppHarness {

    /** Taps the map where a marker standing on the map's centre point shows its icon. */
    private void tapCentre(View map) {
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f - 4;
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Taps a row of the region picker. */
    private void pick(CustomersMapActivity screen, String name) {
        RecyclerView rows = screen.findViewById(R.id.recyclerview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.itemTvTitle);
            if (row.getText().toString().equals(name)) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    /**
     * Every customer's marker; the one at the staff member's position opens its info window;
     * the city tab before a province is refused; a region picked keeps only its customers.
     */
    @Test
    public void customersOfARegionOnTheMap() {
        System.setProperty("staff.location", "31.2290,121.4550,上海市静安区南京西路1000号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.bottom_bar_2_btn);
        click(home, R.id.customer_map);
        CustomersMapActivity map = (CustomersMapActivity) next();
        assertEquals("区域 (5人)", text(map, R.id.tv_location));

        View mapView = map.findViewById(R.id.mapview);
        tapCentre(mapView);
        assertTrue(Screen.texts().contains("姓名：张丽"));
        assertTrue(Screen.texts().contains("电话：13900000001"));
        assertTrue(Screen.texts().contains("地址：上海市静安区南京西路1000号"));

        click(map, R.id.linear_arrow);
        TabLayout tabs = map.findViewById(R.id.tlTabLayout);
        tabs.getTabAt(1).view.performClick();
        settle();
        assertEquals("请您先选择省份", toast());
        tabs.getTabAt(0).view.performClick();
        settle();
        pick(map, "江苏省");
        pick(map, "苏州市");
        pick(map, "姑苏区");
        click(map, R.id.tvSure);
        assertEquals("江苏省苏州市姑苏区 (1人)", text(map, R.id.tv_location));
        assertFalse(Screen.texts().contains("姓名：张丽"));
        tapCentre(mapView);
        assertFalse(Screen.texts().contains("姓名：张丽"));
        // The web geocoder moves the map to the region, where its one customer stands.
        waitFor("the map on the region", () -> {
            tapCentre(mapView);
            return Screen.texts().contains("姓名：赵敏");
        });

        click(map, R.id.linear_arrow);
        tabs.getTabAt(0).view.performClick();
        settle();
        pick(map, "上海市");
        pick(map, "上海市");
        pick(map, "静安区");
        click(map, R.id.tvSure);
        assertEquals("上海市上海市静安区 (2人)", text(map, R.id.tv_location));
        waitFor("the map on 静安区's customers", () -> {
            tapCentre(mapView);
            return Screen.texts().stream().anyMatch(text -> text.startsWith("地址：上海市静安区"));
        });
    }
}

/*
 * Shows the current user's customers on a Baidu map, with a province/city/district picker that
 * filters them. loadData starts a device location request, asking for location permission first if
 * needed, and also fetches the region tree and the customer list. onSuccess turns the region tree
 * into picker rows and the customers into markers; each marker's extra bundle carries its bean for
 * the info window. Confirming a region in sure() joins the picked names into location_content,
 * recenters the map through a geocoding HTTP call posted back via handler_location, and reloads
 * customers filtered by that text. The map view, location client and geocoder follow the
 * activity's onResume, onPause and onDestroy.
 */
package com.lanvatec.ui.location;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.LocationPCBean;
import com.lanvatec.bean.customer.CustomerMapBean;
import com.lanvatec.bean.user.UserInfo;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.ui.views.ExpandIconView;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.ELogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements OnGetGeoCoderResultListener so the activity itself can be the listener of mSearch,
 * which init creates.
 */
public class CustomersMapActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.expandIconView)
    ExpandIconView expandIconView;
    @BindView(R.id.linear_arrow)
    LinearLayout linearArrow;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tlTabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_address_select)
    LinearLayout linearAddressSelect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;


    /**
     * Created in beginLocation only after permission is granted, stopped after the first location
     * result, and released and nulled in onDestroy.
     */
    public LocationClient locationClient = null;
    /**
     * Device coordinates from the latest location result. Both stay 0.0 until LocationListener
     * receives one, and handler case 20 recenters on them.
     */
    private double latitude, longitude;

    private String tag = "CustomersMapActivity";
    private LatLng latLng;
    /**
     * Placeholder labels for the three picker tabs, written back whenever a higher-level choice
     * resets the lower levels.
     */
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "区县";

    // 定义地图当前的定位模式
    private LocationMode locationMode;
    private BaiduMap baiduMap;
    private String city = "";
    private String province = "";

    /**
     * Limits the camera move, the own-location data and the marker style to the first location
     * result only.
     */
    private boolean isFirstLocate = true;
    /**
     * Bound to this activity's listener methods in init and destroyed in onDestroy. mCoder is a
     * separate geocoder created anew on each getGeoCoder call.
     */
    private GeoCoder mSearch = null;
    private GeoCoder mCoder;
    private AddressAdapter addressAdapter;

    /**
     * Rows the picker adapter draws. Each tab selection refills it from infos or from the chosen
     * province's or city's children.
     */
    private List<LocationPCBean> showBeans = new ArrayList<>();
    /**
     * Current choice at each picker level. Picking a level clears the ones below it, so a city is
     * set only after a province and a district only after a city.
     */
    private LocationPCBean locationPCBean_provice, locationPCBean_city, locationPCBean_district;
    /**
     * Top-level region list from getZoningMap, reused whenever tab 0 is selected again.
     */
    private List<LocationPCBean> infos = new ArrayList<>();
    /**
     * Adapter positions of the current choices, used to scroll back to them when their tab
     * reopens. They reset to 0 when a higher level changes.
     */
    private int locationPCBean_provicePosition = 0, locationPCBean_cityPosition = 0, locationPCBean_districtPosition = 0;
    private UserInfo userInfo;
    private List<CustomerMapBean> customerMapBeans = new ArrayList<>();
    /**
     * Region text shown in tvLocation and sent as the address filter. The value "区域" means no
     * region is chosen, so no filter is sent and the map recenters on the device.
     */
    private String location_content = "区域";
    /**
     * One info-window view, inflated once in init and reused for every marker tap, so its text
     * fields are overwritten on each tap.
     */
    private View viewInfowindow;
    private SimpleDraweeView simpleDraweeView;
    private TextView tv_shop_name, tv_shop_phone, tv_shop_address;
    private LocationListener locationListener = new LocationListener();
    /**
     * Both fine and coarse location must be granted before loadData calls beginLocation directly.
     */
    private static final String[] permissionsGroup = new String[]{"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The map view keeps its own rendering lifecycle, so it is resumed and paused together with
     * the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        if (mapview != null) {
            mapview.onDestroy();
        }
        if (null != mSearch) {
            mSearch.destroy();
        }
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customers_map;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)//设置导航栏的颜色
                .statusBarColor(R.color.white)//设置状态栏颜色
                .navigationBarDarkIcon(true)//设置导航栏图标的颜色
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    public void init() {
        // selectMapCustomerList reads shopId and personnelId from this userInfo, so init must have
        // run before loadData sends that request.
        userInfo = AppDroid.getInstance().getUserInfo();
        // Inflated without a parent because the view is only ever handed to an InfoWindow.
        viewInfowindow = LayoutInflater.from(this).inflate(R.layout.customer_map_infowindow, null);
        simpleDraweeView = viewInfowindow.findViewById(R.id.simpleDraweeView);
        tv_shop_name = viewInfowindow.findViewById(R.id.tv_shop_name);
        tv_shop_phone = viewInfowindow.findViewById(R.id.tv_shop_phone);
        tv_shop_address = viewInfowindow.findViewById(R.id.tv_shop_address);

        mapview.setLogoPosition(LogoPosition.logoPostionleftBottom);
        // showZoomControls is called twice and the later false call stands, so the zoom buttons
        // stay hidden while the scale bar is shown.
        mapview.showZoomControls(true);
        mapview.showScaleControl(true);
        mapview.showZoomControls(false);
        baiduMap = mapview.getMap();

        // 设置地图手势 false禁用  true开启
        UiSettings uiSettings = baiduMap.getUiSettings();
        //设置地图旋转手势是否启用 false禁用  true开启 ;默认设置为true
        uiSettings.setRotateGesturesEnabled(false);
        // 设置地图指南针功能图标显示与否 默认状态是显示 false 为隐藏  true为显示 ;
        uiSettings.setCompassEnabled(false);
        // 设置是否允许View进行俯视操作
        uiSettings.setOverlookingGesturesEnabled(false);
        // 设置是否允许拖动手势操作
        uiSettings.setScrollGesturesEnabled(true);
        // 设置是否允许横向/纵向的缩放手势操作
        uiSettings.setZoomGesturesEnabled(true);

        // 普通地图
        baiduMap.setMapType(1);

        /**单击地图*/
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // Tapping empty map closes any open info window; POI taps do nothing.
            @Override
            public void onMapClick(LatLng latLng) {

                /*隐藏当前所展示的 InfoWindow*/
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });

        /**单击覆盖物*/
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            @Override
            public boolean onMarkerClick(Marker marker) {

                // addOverlay attached this bundle under the key customerBean, so every marker
                // placed there carries its CustomerMapBean.
                Bundle bundle = marker.getExtraInfo();
                CustomerMapBean customerBean = (CustomerMapBean) bundle.get("customerBean");

                // The image URL is the picture base from Constants plus the customer's header
                // path. Loading is skipped when the header is empty.
                if (!TextUtils.isEmpty(customerBean.getCustomerHeader())) {
                    Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + customerBean.getCustomerHeader());
                    simpleDraweeView.setImageURI(uri);
                } else {
                    simpleDraweeView.setImageURI((Uri) null);
                }
                tv_shop_address.setText("地址：" + customerBean.getAddress());
                tv_shop_phone.setText("电话：" + customerBean.getPhone());
                tv_shop_name.setText("姓名：" + customerBean.getName());

                // A y offset of 0 anchors the window at the marker point itself.
                InfoWindow infoWindow = new InfoWindow(viewInfowindow, marker.getPosition(), 0);

                //使InfoWindow生效
                baiduMap.showInfoWindow(infoWindow);

                // Returning true marks the marker tap as handled.
                return true;
            }
        });


        //创建地理编码检索实例
        mSearch = GeoCoder.newInstance();
        //设置地理编码检索监听者
        mSearch.setOnGetGeoCodeResultListener(this);


        // Three fixed tabs for province, city and district. The tab index doubles as the picker
        // level in onTabSelected and in the adapter.
        tlTabLayout.addTab(tlTabLayout.newTab().setText(defaultProvince));
        tlTabLayout.addTab(tlTabLayout.newTab().setText(defaultCity));
        tlTabLayout.addTab(tlTabLayout.newTab().setText(defaultDistrict));
        tlTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.black));
        tlTabLayout.addOnTabSelectedListener(tabSelectedListener);


        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter();
        // The adapter draws showBeans, which stays empty until getZoningMap answers.
        recyclerview.setAdapter(addressAdapter);


    }

    @Override
    public void loadData() {
        // Location, the region tree and the customer list start independently. The two requests
        // wait neither for a location result nor for the permission answer.
        if (XXPermissions.isGranted(this, permissionsGroup)) {
            beginLocation();
        } else {
            rxPermission();
        }
        getZoningMap();
        selectMapCustomerList();
    }

    @OnClick({R.id.linear_arrow, R.id.tvSure, R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_arrow:
                // The expand icon state and the panel visibility toggle together, and sure()
                // toggles both the same way, so they stay in step.
                expandIconView.switchState();
                if (linearAddressSelect.getVisibility() == View.VISIBLE) {
                    linearAddressSelect.setVisibility(View.GONE);
                } else {
                    linearAddressSelect.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvSure:
                sure();
                break;

        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        switch (what) {
            // The region tree fills infos and is appended to showBeans for the first tab. A null
            // or empty result leaves the picker empty.
            case R.id.getZoningMap:
                infos = (List<LocationPCBean>) t.getT();
                if (infos == null) {
                    infos = new ArrayList<>();
                }
                if (infos != null && infos.size() > 0) {
                    showBeans.addAll(infos);
                    addressAdapter.notifyDataSetChanged();

                }
                break;
            case R.id.selectMapCustomerList:
                // A null or empty list shows zero people and still goes to addOverlay, which then
                // only clears the map. Example: with location_content "区域" and 3 customers the
                // label reads "区域 (3人)".
                customerMapBeans = (List<CustomerMapBean>) t.getT();
                if (customerMapBeans != null && customerMapBeans.size() > 0) {
                    tvLocation.setText(location_content + " (" + customerMapBeans.size() + "人)");
                } else {
                    tvLocation.setText(location_content + " (0人)");
                }
                addOverlay(customerMapBeans);
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {

    }

    /**
     * A zoom of 0 keeps the current zoom level and a null point keeps the current center. Callers
     * pass 10 for a searched region and 20 for the device position.
     */
    private void scalePosition(LatLng latLng, int zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        if (zoom != 0) {
            builder.zoom(zoom);
        }
        if (null != latLng) {
            builder.target(latLng);
        }
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
        if (baiduMap != null) {
            baiduMap.animateMapStatus(update);
        }

    }

    private void rxPermission() {
        XXPermissions.with(this)
                .permission(permissionsGroup)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean b) {
                        // b is the library's all-granted flag. With only part of the group
                        // granted, the user is told and sent to the app's permission settings
                        // instead of starting location.
                        if (b) {
                            beginLocation();

                        } else {
                            showToast("请打开位置权限,方便考勤");
                            XXPermissions.startPermissionActivity(CustomersMapActivity.this);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean b) {
                        // Here b means the permissions were permanently denied, so only the
                        // settings page can grant them. Otherwise a toast reports the failure.
                        if (b) {
                            XXPermissions.startPermissionActivity(CustomersMapActivity.this, permissions);
                        } else {
                            showToast("获取位置权限失败,无法考勤");
                        }
                    }
                });


    }

    private void beginLocation() {
        // Privacy consent is declared before the client is created, as the location SDK requires.
        LocationClient.setAgreePrivacy(true);

        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is registered before start so that the first location result reaches
        // LocationListener.
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // 可选，设置定位模式，默认高精度 LocationMode. Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // 可选，设置返回经纬度坐标类型，默认gcj02
        // gcj02：国测局坐标；
        // bd09ll：百度经纬度坐标；
        // bd09：百度墨卡托坐标；
        // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("gcj02");

        // 可选，设置发起定位请求的间隔，int类型，单位ms
        // 如果设置为0，则代表单次定位，即仅定位一次，默认为0
        // 如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(5000);

        // 需要返回地址信息
        option.setIsNeedAddress(true);
        // 使用gps
        option.setOpenGps(true);

        // 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        // Also asks for a location description and a nearby POI list with each result.
        // LocationListener reads only coordinates, province, city, radius and direction.
        option.setIsNeedLocationDescribe(true);

        option.setIsNeedLocationPoiList(true);
        // 可选，定位SDK内部是一个service，并放到了独立进程。
        // 设置是否在stop的时候杀死这个进程
        option.setIgnoreKillProcess(false);

        // 可选，默认false，设置是否收集CRASH信息，默认收集
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        // setLocOption comes before start so the first request already uses these settings.
        if (locationClient != null) {
            locationClient.setLocOption(option);
            locationClient.start();
        }
    }

    /**
     * Receives results from locationClient, stores the position and region in the activity's
     * fields, and on the first result places the camera and the own-location marker.
     */
    class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();
            province = bdLocation.getProvince();
            city = bdLocation.getCity();
            // The client is stopped on the first callback, so the 5000 ms scan span set in
            // beginLocation yields no further results.
            locationClient.stop();

            latLng = new LatLng(latitude, longitude);
            if (isFirstLocate) {
                isFirstLocate = false;
                baiduMap.setMyLocationEnabled(true);
                // Zoom 20 matches the level handler case 20 uses when recentering on the device.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(20).build());
                //移动到某个位置
                baiduMap.animateMapStatus(mapStatusUpdate);
                //更新位置数据
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                //设置自己所在的位置
                baiduMap.setMyLocationData(locationData);

                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.location_me2);
                // NORMAL mode leaves the camera alone while drawing the location_me2 icon, and the
                // true flag turns on direction display from the direction set above.
                locationMode = LocationMode.NORMAL;
                MyLocationConfiguration configuration
                        = new MyLocationConfiguration(locationMode, true, bitmapDescriptor);
                //放入定位模式，是否显示方向等
                baiduMap.setMyLocationConfiguration(configuration);
            }


        }
    }

    private void getZoningMap() {
        // The resource id is the request tag onSuccess switches on to route the parsed
        // LocationPCBean list.
        OkEntityListRequest request = new OkEntityListRequest(R.id.getZoningMap, Constants.getZoningMap, LocationPCBean.class);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void sure() {
        // Joins the chosen names with no separator, in province, city, district order. Example:
        // province "A" with city "不限" becomes "A不限", then "A" after the replace below.
        StringBuffer stringBuffer = new StringBuffer();

        if (locationPCBean_provice != null) {
            stringBuffer.append(locationPCBean_provice.getName());
        }
        if (locationPCBean_city != null) {
            stringBuffer.append(locationPCBean_city.getName());
        }
        if (locationPCBean_district != null) {
            stringBuffer.append(locationPCBean_district.getName());
        }
        String s = stringBuffer.toString();

        // Confirming also closes the picker panel, keeping the icon and the panel in step as
        // OnClick does.
        expandIconView.switchState();
        if (linearAddressSelect.getVisibility() == View.VISIBLE) {
            linearAddressSelect.setVisibility(View.GONE);
        } else {
            linearAddressSelect.setVisibility(View.VISIBLE);
        }

        // Removes every "不限" so "any" choices add nothing. If that leaves nothing, or nothing was
        // picked, the label falls back to "区域".
        if (!TextUtils.isEmpty(s)) {
            s = s.replaceAll("不限", "");
        }
        if (!TextUtils.isEmpty(s)) {
            location_content = s;
        } else {
            location_content = "区域";
        }
        ELogger.log(tag, "选择的地址:" + location_content);
        tvLocation.setText(location_content);
        // Both the recentering and the customer reload start from location_content. The label set
        // above is later replaced by onSuccess with the count appended.
        getBaiduLngAndLat(location_content);
        selectMapCustomerList();
    }

    /**
     * 覆盖物
     *
     * @param infos
     */
    private void addOverlay(List<CustomerMapBean> infos) {
        // clear removes all previous overlays, so each customer list replaces the last one instead
        // of stacking on it.
        baiduMap.clear();
        if (infos != null && infos.size() > 0) {
            List<OverlayOptions> options = new ArrayList<>();

            for (int i = 0; i < infos.size(); i++) {

                CustomerMapBean customerMapBean = infos.get(i);
                String longitude = customerMapBean.getLongitude();
                String latitude = customerMapBean.getLatitude();
                Bundle bundle = new Bundle();

                bundle.putSerializable("customerBean", customerMapBean);
                // Customers missing either coordinate get no marker but are still counted in
                // tvLocation. Both strings must be numeric text for Double.valueOf.
                if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {

                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.huiyuan);
                    // LatLng takes latitude first, then longitude.
                    LatLng latLng = new LatLng(Double.valueOf(customerMapBean.getLatitude()), Double.valueOf(customerMapBean.getLongitude()));
                    // The bundle travels with the marker and is read back in onMarkerClick to fill
                    // the shared info window.
                    options.add(new MarkerOptions().position(latLng).icon(bitmapDescriptor).draggable(true).extraInfo(bundle));
                }

            }
            // All markers are added in one batch after the loop.
            baiduMap.addOverlays(options);
        }
    }


    //获取地理编码
    public void getGeoCoder(final String city, String address) {
        // Spaces are stripped before the lookup. A new GeoCoder is made per call and destroyed
        // only after a successful result, and the found point is only logged.
        address = address.replaceAll(" ", "");
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.getLocation() != null) {
                    if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {

                    } else {
                        double latitude = geoCodeResult.getLocation().latitude;
                        double longitude = geoCodeResult.getLocation().longitude;
                        ELogger.log(tag, "latitude:" + latitude);
                        ELogger.log(tag, "longitude:" + longitude);
                        mCoder.destroy();
                    }
                }

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            }
        });
        mCoder.geocode(new GeoCodeOption().city(city).address(address));

    }


    // 获取地址的经纬度
    public void getBaiduLngAndLat(String address) {
        // Empty text or "区域" means no region, so message 20 recenters on the device position (0.0,
        // 0.0 if no result has arrived yet). Otherwise the Baidu web geocoder is asked for the
        // address.
        if (TextUtils.isEmpty(address) || address.equals("区域")) {
            Message message = new Message();
            message.what = 20;
            handler_location.sendMessage(message);
        } else {
            // The address goes into the query string as given, and loadJSON parses the JSON reply.
            // The geocoding host is Constants.GEOCODER_HOST (the setting staff.geocoder when set).
            String s = Constants.GEOCODER_HOST + "/geocoder/v2/?address=" + address + "&output=json&ak=YOUR_BAIDU_AK";
            loadJSON(s);
        }

    }

    public void loadJSON(String url) {
        // The request is asynchronous and its callbacks run on an OkHttp worker thread, so the
        // result goes to handler_location to move the map on the main thread. A failed call is
        // ignored and the map stays where it was.
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder().url(url + "&mcode=YOUR_MCODE;com.lanvatec").build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // body().string() reads the whole response body; it can be read only once.
                    String string = response.body().string();
                    ELogger.log(tag, "json:" + string);
                    if (!TextUtils.isEmpty(string)) {
                        // Walks result, then location, then lng and lat, reading each level as a
                        // string and parsing it again; a missing level stops silently. Example:
                        // {"result":{"location":{"lng":116.4,"lat":39.9}}} gives LatLng(39.9,
                        // 116.4), sent as message 10 and shown at zoom 10.
                        JSONObject jsonObject = JSON.parseObject(string);
                        if (jsonObject != null) {
                            String result = jsonObject.getString("result");
                            if (!TextUtils.isEmpty(result)) {
                                JSONObject olderJsonObject = JSON.parseObject(result);
                                if (olderJsonObject != null) {
                                    String location = olderJsonObject.getString("location");
                                    if (!TextUtils.isEmpty(location)) {
                                        JSONObject locationObject = JSON.parseObject(location);
                                        String lng = locationObject.getString("lng");
                                        String lat = locationObject.getString("lat");
                                        ELogger.log(tag, "lng:" + lng);
                                        ELogger.log(tag, "lat:" + lat);
                                        LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                                        Message message = new Message();
                                        message.what = 10;
                                        message.obj = latLng;
                                        handler_location.sendMessage(message);

                                    }

                                }
                            }
                        }
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * Built on the main thread with the no-argument constructor, so it runs on that thread's
     * looper. what 10 carries a searched point in obj; what 20 uses the stored device position.
     */
    private Handler handler_location = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    LatLng latLng = (LatLng) msg.obj;
                    scalePosition(latLng, 10);
                    break;
                case 20:
                    LatLng mylatlng = new LatLng(latitude, longitude);
                    scalePosition(mylatlng, 20);
                    break;

            }
        }
    };

    /**
     * click listener for Tab
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Each tab refills showBeans from its level: tab 0 from infos, tab 1 from the chosen
            // province's children, tab 2 from the chosen city's children. Without the higher
            // choice the list stays empty and a toast explains why.
            showBeans.clear();
            int position = tab.getPosition();
            switch (position) {
                case 0:
                    showBeans.addAll(infos);
                    addressAdapter.notifyDataSetChanged();
                    // Scrolls to the remembered choice so it stays in view; after a reset the
                    // position is 0.
                    recyclerview.smoothScrollToPosition(locationPCBean_provicePosition);
                    break;
                case 1:
                    if (locationPCBean_provice != null) {
                        showBeans.addAll(locationPCBean_provice.getList());
                    } else {
                        showToast("请您先选择省份");
                    }
                    addressAdapter.notifyDataSetChanged();
                    recyclerview.smoothScrollToPosition(locationPCBean_cityPosition);
                    break;
                case 2:

                    if (locationPCBean_city != null) {
                        showBeans.addAll(locationPCBean_city.getList());
                    } else {
                        showToast("请您先选择省份与城市");
                    }
                    addressAdapter.notifyDataSetChanged();
                    recyclerview.smoothScrollToPosition(locationPCBean_districtPosition);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * Green marks the chosen row at the current level; all other rows use the dark default.
     */
    private int defaultSelectedColor = Color.parseColor("#50AA00");
    private int defaultUnSelectedColor = Color.parseColor("#262626");

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Draws showBeans as a tappable list. The selected tab decides which chosen bean is
     * highlighted and which level a tap sets.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(CustomersMapActivity.this).inflate(R.layout.item_address_text, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            // The tab is read at bind time and captured by the click listener. Rows are rebound
            // after every tab change through notifyDataSetChanged, so the captured level matches
            // the list on screen.
            final int tabSelectPosition = tlTabLayout.getSelectedTabPosition();
            holder.mTitle.setText(showBeans.get(position).getName());
            // The color is reset first because a recycled holder may still carry the highlight
            // from an earlier row.
            holder.mTitle.setTextColor(defaultUnSelectedColor);
            switch (tabSelectPosition) {
                case 0:
                    if (showBeans.get(position) != null) {
                        if (locationPCBean_provice != null) {
                            // Matching is by name, not by identity, so two rows with the same name
                            // at one level would both turn green.
                            if (showBeans.get(position).getName().equals(locationPCBean_provice.getName())) {
                                holder.mTitle.setTextColor(defaultSelectedColor);
                            }
                        }
                    }
                    break;
                case 1:
                    if (showBeans.get(position) != null) {
                        if (locationPCBean_city != null) {
                            if (showBeans.get(position).getName().equals(locationPCBean_city.getName())) {
                                holder.mTitle.setTextColor(defaultSelectedColor);
                            }
                        }
                    }
                    break;
                case 2:
                    if (showBeans.get(position) != null) {
                        if (locationPCBean_district != null) {
                            if (showBeans.get(position).getName().equals(locationPCBean_district.getName())) {
                                holder.mTitle.setTextColor(defaultSelectedColor);
                            }
                        }
                    }
                    break;
            }
            holder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (tabSelectPosition) {
                        case 0:
                            // Picking a province clears city and district along with their tab
                            // labels and scroll positions. Selecting tab 1 fires onTabSelected,
                            // which loads that province's cities. For "不限" the list stays and is
                            // only redrawn to move the highlight.
                            locationPCBean_provice = showBeans.get(position);
                            locationPCBean_city = null;
                            locationPCBean_district = null;
                            locationPCBean_cityPosition = 0;
                            locationPCBean_districtPosition = 0;
                            tlTabLayout.getTabAt(1).setText(defaultCity);
                            tlTabLayout.getTabAt(2).setText(defaultDistrict);
                            tlTabLayout.getTabAt(0).setText(locationPCBean_provice.getName());
                            locationPCBean_provicePosition = position;
                            if (!locationPCBean_provice.getName().equals("不限")) {
                                tlTabLayout.getTabAt(1).select();
                            } else {
                                notifyDataSetChanged();
                            }

                            break;
                        case 1:
                            // Same as the province case one level down: district is cleared, and
                            // tab 2 opens with this city's children unless the pick is "不限".
                            locationPCBean_city = showBeans.get(position);
                            locationPCBean_district = null;
                            locationPCBean_districtPosition = 0;
                            tlTabLayout.getTabAt(2).setText(defaultDistrict);
                            tlTabLayout.getTabAt(1).setText(locationPCBean_city.getName());
                            locationPCBean_cityPosition = position;
                            if (!locationPCBean_city.getName().equals("不限")) {
                                tlTabLayout.getTabAt(2).select();
                            } else {
                                notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            // District is the last level, so the list is only redrawn to move the
                            // highlight. Nothing is applied until tvSure calls sure().
                            locationPCBean_district = showBeans.get(position);
                            tlTabLayout.getTabAt(2).setText(locationPCBean_district.getName());
                            notifyDataSetChanged();
                            locationPCBean_districtPosition = position;
                            break;
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // Guards against a null list so a redraw before any data arrives shows no rows.
            if (showBeans == null) {
                return 0;
            }
            return showBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mTitle;

            ViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.itemTvTitle);

            }


        }
    }

    /**
     * Scopes the list to the user's shop and personnel ids. The address is added only for a region
     * other than "区域", so the first load, which runs before any choice, fetches every customer.
     */
    private void selectMapCustomerList() {
        OkEntityListRequest request = new OkEntityListRequest(R.id.selectMapCustomerList, Constants.selectMapCustomerList, CustomerMapBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        if (!TextUtils.isEmpty(location_content) && !location_content.equals("区域")) {
            request.addParams("address", location_content);
        }
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
}

/*
 * Shows a map of two company pins and the device location, plus a button that hands directions to
 * Google Maps. onCreate checks connectivity and then the GPS fix. When location is available, the
 * second pin is replaced with the device's position and the map is centred on the company point.
 * With a zero fix, the company point is used as both start and centre. setpinsonmap adds the pins,
 * and loadRouteData builds the directions URL from the static current and destination coordinates.
 * getDocument fetches and parses an XML document, and overlayRoute draws a route from routePoints
 * onto the map.
 */
package com.syrarel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.common.AlertDialogManager;
import com.common.ConnectionDetector;
import com.common.GPSTracker;
import com.common.MyItemizedOverlay;
import com.common.RouteSegmentOverlay;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.raldetec.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class raldetecYol extends MapActivity {
	private MapView mapView;
	private MapController mapControl;
	/**
	 * GeoPoint takes microdegrees, degrees times 1,000,000, so 37.086816 becomes 37086816.
	 */
	private int latE6, lonE6;
	private int DlatE6, DlonE6;
	ListView lv;
	GPSTracker gps;
	/**
	 * Static, so these values outlive this activity and are shared by every instance; putLatLong
	 * writes them and loadRouteData reads them.
	 */
	private static double lat = 0;
	private static double lon = 0;  //this.lat  -Mevcut lokasyonunuz icin gosterilir.
	/**
	 * Destination for the directions URL; it is the same point as the first pin.
	 */
	private static double dlat = 37.086816; 	// this.dlat  -Hedef lokasyon icin gosterilir. 
	private static double dlon = 37.429206;
	ProgressDialog pDialog;
	private GeoPoint gp;
	Button btnShowOnMap;
	private List<Overlay> mapOverlays;
	private Drawable drawable1, drawable2;
	private MyItemizedOverlay itemizedOverlay1, itemizedOverlay2;
	private boolean foodIsDisplayed = false; // IS food displayed on map
	/**
	 * The second pin is replaced by the device location in onCreate whenever GPS can report one.
	 */
	private OverlayItem[] accessItem = {
			new OverlayItem(new GeoPoint(37086816, 37429206),
					"Company Location", "Company Location"),
			new OverlayItem(new GeoPoint(37156528, 37302704),
					"Company Location2", "Company Location2")

	};
	String TAG = "GPStest";
	RouteSegmentOverlay route;
	GeoPoint[] routePoints;
	int numberRoutePoints;
	boolean routeIsDisplayed = false;
	Button button_geri;    

	ConnectionDetector cd;
	Boolean isInternetPresent = false;

	AlertDialogManager alert = new AlertDialogManager(); 

	ArrayList<HashMap<String, String>> placesListItems = new ArrayList<HashMap<String, String>>();
	

	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info);


		button_geri = (Button) findViewById(R.id.btn_geri);
		button_geri.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// With no connection only an alert is shown, and the map, the pins and the route button
		// are never set up.
		cd = new ConnectionDetector(getApplicationContext());

		
		isInternetPresent = cd.isConnectingToInternet();

		if (!isInternetPresent) {
			
			alert.showAlertDialog(raldetecYol.this,"İnternet Bağlantı Hatası", "Lütfen İnternet Bağlantı Ayarlarınızı Kontrol Ediniz...", false);
		
		} else {
			 

			gps = new GPSTracker(this);
			if (gps.canGetLocation()) {
				lat = gps.getLatitude();
				lon = gps.getLongitude();
				// The cast truncates toward zero, so 41.0123456 becomes 41012345.
				accessItem[1] = new OverlayItem(new GeoPoint((int) (lat * 1E6),
						(int) (lon * 1E6)), "Your Location", "Your Location");

				
				// A zero latitude or longitude is treated as no fix.
				if (lat != 0 && lon != 0) {
					// DlatE6 and DlonE6 are the map centre; with a good fix it is the company
					// point.
					this.DlatE6 = 37086816;
					this.DlonE6 = 37429206;

				} else {
					alert.showAlertDialog(raldetecYol.this,"GPS hatası", "Lütfen GPS  Ayarlarınızı Kontrol Ediniz..", false);
					// With no fix, the start point becomes the company point, so the directions
					// URL starts and ends at the same place.
					this.lat = (37.086816);
					this.lon = (37.429206);
		
					this.DlatE6 = (int) (lat * 1E6);
					this.DlonE6 = (int) (lon * 1E6);
				}

		
				mapView = (MapView) findViewById(R.id.mv);
				mapView.setSatellite(false);
				mapView.setTraffic(true);
				mapView.setBuiltInZoomControls(true);
				int maxZoom = mapView.getMaxZoomLevel();
				// With a maximum zoom of 21 the map opens at 16, five steps out.
				int initZoom = maxZoom - 5;
				mapControl = mapView.getController();
				mapControl.setZoom(initZoom);
				this.latE6 = (int) (lat * 1E6);
				this.lonE6 = (int) (lon * 1E6);
				gp = new GeoPoint(this.DlatE6, this.DlonE6);
				mapControl.animateTo(gp);
				putLatLong(lat, lon);
				setpinsonmap();

				
				Button showpath = (Button) findViewById(R.id.showpath); 
				showpath.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
				
						// The flag is only set; loadRouteData runs on every click.
						if (!routeIsDisplayed) {
				
							routeIsDisplayed = true;

						}
						loadRouteData(); //Google haritalara gitmek icin yapmis oldugumuz Intent ve Uri methodu
					}
				});
			} else {

				alert.showAlertDialog(raldetecYol.this, "GPS hatası",
						"Lütfen GPS  Ayarlarınızı Kontrol Ediniz...", false);

			}

		}

	}



	/**
	 * The overlay and its pin drawable are created, and the overlay put on the map, only on the
	 * first call. Later calls reuse them,
	 * together with the overlay list fetched then. postInvalidate asks for a redraw and can be
	 * called from any thread.
	 */
	public void setpinsonmap() {
		int accessLength = accessItem.length; 
		if (itemizedOverlay2 == null) {
			mapOverlays = mapView.getOverlays();
			drawable2 = this.getResources().getDrawable(R.drawable.redmappin); 
			itemizedOverlay2 = new MyItemizedOverlay(drawable2);
			mapOverlays.add(itemizedOverlay2);
		}
		for (int i = 0; i < accessLength; i++) {
			itemizedOverlay2.addOverlay(accessItem[i]);
		}

		mapView.postInvalidate();

	}

	public static void putLatLong(double latitude, double longitude) {
		lat = latitude;
		lon = longitude;

	}

	/**
	 * MapActivity requires this method; returning false reports that no route is shown.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	public void loadRouteData() { 


		// With lat 41.0 and lon 29.0 the URI reads saddr=41.0,29.0&daddr=37.086816,37.429206;
		// ACTION_VIEW leaves it to whatever app handles that URL.
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="+lat+","+lon+"&daddr="+dlat+","+dlon));
		startActivity(intent);

		
	}

	/**
	 * Makes a GET request, parses the reply into a DOM Document, and returns null if connecting or
	 * parsing throws.
	 */
	private Document getDocument(String urlString) {
		Document doc = null;
		try {
			URL url = new URL(urlString);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			urlConnection.connect();

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// do not expand entity references from the remote document
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();

			doc = db.parse(urlConnection.getInputStream());

		} catch (Exception e) {
	
		}
		return doc;
	}

	/**
	 * routePoints must be assigned before this call; an empty array adds nothing, and each call
	 * adds one more route overlay to the map.
	 */
	public void overlayRoute() { 
		// Add Route OverLay : Here...
		if (routePoints.length > 0) {
			route = new RouteSegmentOverlay(routePoints);
			mapOverlays = mapView.getOverlays();
			mapOverlays.add(route);
			mapView.postInvalidate();
		}
	}

}

/*
 * Shows the main menu: six buttons each open another screen by an implicit intent action, and the
 * picosoft button opens an in-place dialog instead. The reference, projects and products buttons
 * first check connectivity through ConnectionDetector and show an alert instead when it is
 * missing. The buttons slide in during onCreate and slide in again whenever a screen started with
 * request code 1 returns. Clicks are locked while the first slide animation runs. The animations
 * and all six buttons must be set before animateButtons runs, which is why onCreate calls it last.
 */
package com.raldetec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.common.AlertDialogManager;
import com.common.ConnectionDetector;

public class RaldetecMain extends Activity {

	Button btn_picosoft;
	Button btn_iletisim;
	Button btn_proje;
	Button btn_firma;
	Button btn_calisma;
	Button btn_referans;
	Button btn_urunler;
	Animation animation;
	Animation animation2;
	AnimationSet set;
	/**
	 * Replaced with a fresh detector on every connectivity-checked click, so the status is read at
	 * click time rather than once at launch.
	 */
	ConnectionDetector cd;
	/**
	 * One manager serves all three no-connection alerts.
	 */
	AlertDialogManager alert = new AlertDialogManager();
	Boolean isInternetPresent = false;
	/**
	 * Kept as a field so the close button's listener can dismiss it; each itemsDialog call
	 * replaces it with a new dialog.
	 */
	private Dialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.raldetec_main);
		
		
		// The first animation is later run on firma, calisma and proje, and the second on urunler,
		// referans and iletisim.
		animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
		animation2 = AnimationUtils.loadAnimation(this, R.anim.slide_right);

	    
		btn_picosoft = (Button)findViewById(R.id.btn_picosoft);
		btn_picosoft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				itemsDialog();  
			}
		});
		
		btn_iletisim = (Button)findViewById(R.id.btn_iletisim);
		btn_iletisim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 // The target screen is resolved by action string alone; request code 1 makes
				 // onActivityResult replay the slide-in when it returns.
				 Intent in = new Intent("android.intent.action.raldetecIletisim");
	             startActivityForResult(in, 1);
	             // Called right after starting the screen so this pair replaces the default
	             // transition for it.
	             overridePendingTransition(R.anim.slide_top2bottom, R.anim.slide_top2bottom_out);
				
			}
		});
		
		btn_proje = (Button)findViewById(R.id.btn_proje);
		btn_proje.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 Intent in = new Intent("android.intent.action.raldetecProjeTalep");
	             startActivityForResult(in, 1);
	             overridePendingTransition(R.anim.slide_top2bottom, R.anim.slide_top2bottom_out);
				
			}
		});
		
		btn_referans = (Button)findViewById(R.id.btn_referans);
		btn_referans.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Only when a connection is reported is the screen started; otherwise the user
				// stays here and sees a non-cancelable alert.
				cd = new ConnectionDetector(getApplicationContext());
				isInternetPresent = cd.isConnectingToInternet();
				
				// check for Internet status
				if (isInternetPresent) {
					// Internet Connection is Present
					Intent in = new Intent("android.intent.action.raldetecReferans");
		             startActivityForResult(in, 1);
		             overridePendingTransition(R.anim.slide_top2bottom, R.anim.slide_top2bottom_out);
					
				} else {
					// Internet connection is not present
					// Ask user to connect to Internet
					alert.showAlertDialog(RaldetecMain.this, "Internet Bağlantı Hatası","Lütfen bağlantı ayarlarınızı kontrol ediniz...",false);
				}
				 
				
				
			}
		});
		
		btn_calisma = (Button)findViewById(R.id.btn_calisma);
		btn_calisma.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				cd = new ConnectionDetector(getApplicationContext());
				isInternetPresent = cd.isConnectingToInternet();
				
				// check for Internet status
				if (isInternetPresent) {
					// Internet Connection is Present
					Intent in = new Intent("android.intent.action.raldetecProjeler");
		             startActivityForResult(in, 1);
		             overridePendingTransition(R.anim.slide_top2bottom, R.anim.slide_top2bottom_out);
					
				} else {
					// Internet connection is not present
					// Ask user to connect to Internet
					alert.showAlertDialog(RaldetecMain.this, "Internet Bağlantı Hatası","Lütfen bağlantı ayarlarınızı kontrol ediniz...",false);
				}
				
			}
		});
		
		btn_urunler = (Button)findViewById(R.id.btn_urun);
		btn_urunler.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				cd = new ConnectionDetector(getApplicationContext());
				isInternetPresent = cd.isConnectingToInternet();
				
				// check for Internet status
				if (isInternetPresent) {
					// Internet Connection is Present
					Intent in = new Intent("android.intent.action.raldetecUrunler");
		             startActivityForResult(in, 1);
		             overridePendingTransition(R.anim.slide_top2bottom, R.anim.slide_top2bottom_out);
					
				} else {
					// Internet connection is not present
					// Ask user to connect to Internet
					alert.showAlertDialog(RaldetecMain.this, "Internet Bağlantı Hatası","Lütfen bağlantı ayarlarınızı kontrol ediniz...",false);
				}
				
			
			}
		});
		
		btn_firma = (Button)findViewById(R.id.btn_firma);
		btn_firma.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent in = new Intent("android.intent.action.raldetecHakkimizda");
	             startActivityForResult(in, 1);
	             overridePendingTransition(R.anim.slide_top2bottom, R.anim.slide_top2bottom_out);
			}
		});
		
		
		animateButtons();
		
	}
	
	/**
	 * Builds a new dialog on each click, so nothing carries over between openings.
	 */
	private void itemsDialog() {

		dialog = new Dialog(RaldetecMain.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.show_single_item);
		// Fully transparent, so only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Low-profile mode dims the system bars while the dialog is shown.
		dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		// With both cancel flags false, neither back nor a tap outside closes the dialog; only
		// btn_close does.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		// Looked up in the dialog's own layout, which exists only after setContentView above.
		Button btn_close = (Button) dialog.findViewById(R.id.btn_close);
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	public void animateButtons(){
	
		set = new AnimationSet(true);
		set.addAnimation(animation);
		
		// Keeps the six buttons unclickable from the start of the slide-in until it ends; the
		// right column's slide has the same duration.
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
                
				
				lockButtonsClick();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				
				unlockButtonsClick();
			}
			
		});
		

		// One Animation object drives three views, so its single listener covers them together;
		// the second animation has no listener.
		btn_firma.startAnimation(animation);
		btn_calisma.startAnimation(animation);
		btn_proje.startAnimation(animation);
		btn_urunler.startAnimation(animation2);
		btn_referans.startAnimation(animation2);
		btn_iletisim.startAnimation(animation2);
		
		
	}
	
	/**
	 * Called from onAnimationStart; it and unlockButtonsClick each touch all six buttons, so a new
	 * button must be added to both.
	 */
	public void lockButtonsClick(){
		btn_firma.setClickable(false);
		btn_calisma.setClickable(false);
		btn_proje.setClickable(false);
		btn_urunler.setClickable(false);
		btn_referans.setClickable(false);
		btn_iletisim.setClickable(false);
	}
	
	public void unlockButtonsClick(){
		btn_firma.setClickable(true);
		btn_calisma.setClickable(true);
		btn_proje.setClickable(true);
		btn_urunler.setClickable(true);
		btn_referans.setClickable(true);
		btn_iletisim.setClickable(true);
	}
	

	/**
	 * All five startActivityForResult calls use code 1, and resultCode and data are ignored, so
	 * even a return by back (RESULT_CANCELED) replays the slide-in.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1) {
         
        	animateButtons();
        	
        }
    }
	
	
}

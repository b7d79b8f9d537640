/*
 * Builds the about screen: a progress dialog shows while an AsyncTask loads fixed HTML text into a
 * WebView and then fills a ViewFlipper with six drawables. Once the images are in, a Timer posts a
 * Runnable to a main-thread Handler every 4 s to flip forward with slide animations. Horizontal
 * flings on the flipper flip forward or back with matching slides. mHandler, mUpdateResults and
 * timer exist only after onPostExecute runs, and onDestroy cancels the timer. The back button
 * leaves with a bottom-to-top transition, and the gallery button opens another screen.
 */
package com.raldetec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.Timer;
import java.util.TimerTask;

public class raldetecHakkimizda extends Activity implements View.OnClickListener {
	 
	 /**
	  * Incremented once per view added in addFlipperImages; being static, it is shared by every
	  * instance of this screen.
	  */
	 static int image;
	 static int lastIndex;
	 static int occ;
	 static int startIndex;
	 ViewFlipper imageFrame;
	 ImageView imageView;
	 /**
	  * Shown in onCreate and dismissed in onPostExecute, so it covers the whole load.
	  */
	 private ProgressDialog pd;
	
	 Button btn_back;
	 Button btn_galeri;

	 /**
	  * The default system back calls finish() too, so both exit paths get this transition.
	  */
	 @Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_bottom2top, R.anim.slide_bottom2top_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer starts once the images are in; it flips no images after the screen is gone.
		if (timer != null) {
			timer.cancel();
		}
	}
	
    // id of the image
    int Id;
    //No of images to be loaded we can change accordingly
    private int[] IMAGE_IDS = {
			R.drawable.a,
			R.drawable.b,
			R.drawable.c,
			R.drawable.d,
			R.drawable.e,
			R.drawable.f
	};
     
    /**
     * Created in onPostExecute; only its thread posts flips, and the flips themselves run on the
     * UI thread.
     */
    Timer timer; 
    /**
     * Posted through mHandler, which is created on the UI thread, because the flipper's views may
     * only be changed there.
     */
    Runnable mUpdateResults; 
    Handler mHandler;
	 //for adding the images into View Flipper
    private void addFlipperImages(ViewFlipper flipper1){   	  
    	  	 
        // Adds one ImageView per drawable in array order; FIT_XY stretches each image to the
        // flipper's full size.
        if(IMAGE_IDS != null){
           
            for(int count = 0; count < IMAGE_IDS.length; count++){
              ImageView imageView = new ImageView(this);
               imageView.setImageResource(IMAGE_IDS[count]);
              imageView.setScaleType(ImageView.ScaleType.FIT_XY);    
              flipper1.addView(imageView); 
              image++;
              
            }
        }        
    }

    /**
     * Turns raw touches on the flipper into taps and flings for MyGestureDetector.
     */
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;

	  public void onCreate(Bundle savedInstanceState) {
	  	        
	  		super.onCreate(savedInstanceState);
	  		
	  		 
	  		
	      setContentView(R.layout.hakkimizda);  		 
	      pd = ProgressDialog.show(this, "Hazırlanıyor..", "Lütfen bekleyiniz...");
	      // onPostExecute runs on the main thread after onCreate returns, so imageFrame below is
	      // already set when the task uses it.
	      new CoverFlow_Images().execute();

         imageFrame = (ViewFlipper)findViewById(R.id.imageFrames); 
         
         gestureDetector = new GestureDetector(new MyGestureDetector());
         // Forwards every touch on the flipper to the detector and reports the detector's result
         // as handled or not.
         gestureListener = new View.OnTouchListener(){
              public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
              }
          };

         imageFrame.setOnClickListener(this);
         imageFrame.setOnTouchListener(gestureListener);
	    
        btn_back = (Button)findViewById(R.id.btn_geri);
         btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
			}
		});
         
         btn_galeri = (Button)findViewById(R.id.btn_galeri);
         btn_galeri.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View view) {
 				// Started without a result, so returning from the gallery triggers nothing here.
 				Intent in = new Intent("android.intent.action.raldetecHakkimizdaGalery");
	             startActivity(in);
	             overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
 				
 			}
 		});     
    }
	
 
	

  /**
   * Thresholds are in pixels and pixels per second. For example, a fling from x=300 to x=250 with
   * 20 px vertical drift at 120 px/s passes all three checks (50 > 30, 20 <= 50, 120 > 50) and
   * shows the next image.
   */
  class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
  	private static final int SWIPE_MIN_DISTANCE = 30;
      private static final int SWIPE_MAX_OFF_PATH = 50;
      private static final int SWIPE_THRESHOLD_VELOCITY = 50;

      /**
       * Records the shown child's index in Id; IMAGE_IDS is never reassigned, so a tap always
       * counts as handled.
       */
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
      	if(IMAGE_IDS != null){
          Id = imageFrame.getDisplayedChild();
          return true;
          }
         return false;
      }

      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
              float velocityY) {
          try {
              // A fling that drifts more than 50 px vertically is treated as not horizontal and
              // ignored.
              if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                  return false;

              // right to left swipe .. go to next
              if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
              	
              		 // Removes only a flip already queued. The timer keeps posting new ones every
              		 // 4 s, so automatic advancing continues after a swipe.
              		 mHandler.removeCallbacks(mUpdateResults);
              		imageFrame.setInAnimation(inFromRightAnimation());
                      imageFrame.setOutAnimation(outToLeftAnimation());                     
                      imageFrame.showNext();
                                                                         
              }

              // left to right swipe .. go to prev
              else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
              	
              	 // Before onPostExecute sets mHandler, this call throws and the catch below
              	 // swallows it, so no flip happens then.
              	 mHandler.removeCallbacks(mUpdateResults);
              	 imageFrame.setInAnimation(inFromLeftAnimation());
                   imageFrame.setOutAnimation(outToRightAnimation());                    
                   imageFrame.showPrevious();                                                                     
              }
          } 
          catch (Exception e) {
              // nothing
          }
          // Returns false even after a flip, leaving the event reported as unconsumed.
          return false;
      }
      
      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {

      	if(IMAGE_IDS != null){
          Id = imageFrame.getDisplayedChild();
          return true;
          }
         return false;
      }

  }
  

    /**
     * RELATIVE_TO_PARENT 1.2 starts the image 1.2 parent widths to the right, for example 1200 px
     * on a 1000 px wide parent, so it enters from fully off screen over 500 ms.
     */
    private Animation inFromRightAnimation() 
     {
          Animation inFromRight = new TranslateAnimation(
         Animation.RELATIVE_TO_PARENT,  +1.2f, Animation.RELATIVE_TO_PARENT,  0.0f,
             Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
             );
           inFromRight.setDuration(500);
       inFromRight.setInterpolator(new AccelerateInterpolator());
       return inFromRight ;
     }
     
     /**
      * Paired with inFromRightAnimation for forward flips: the old image leaves 1.2 widths to the
      * left while the new one arrives from the right.
      */
     private Animation outToLeftAnimation()
     {
       Animation outtoLeft = new TranslateAnimation(
         Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.2f,
         Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
         );
         outtoLeft.setDuration(500);
         outtoLeft.setInterpolator(new AccelerateInterpolator());
         return outtoLeft  ;
     }

     /**
      * Paired with outToRightAnimation for backward flips, mirroring the forward pair.
      */
     private Animation inFromLeftAnimation() 
     {
          Animation inFromLeft = new TranslateAnimation(
         Animation.RELATIVE_TO_PARENT,  -1.2f, Animation.RELATIVE_TO_PARENT,  0.0f,
             Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
             );
           inFromLeft.setDuration(500);
       inFromLeft.setInterpolator(new AccelerateInterpolator());
       return inFromLeft ;
     }
 
     private Animation outToRightAnimation() 
     {
         Animation outtoRight = new TranslateAnimation(
         Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  1.2f,
         Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
         );
         outtoRight.setDuration(500);
         outtoRight.setInterpolator(new AccelerateInterpolator());
         return outtoRight  ;
     }  

	/**
	 * Registered on the flipper in onCreate, but it does nothing; taps are read through the
	 * gesture detector instead.
	 */
	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * No real background work is done here: doInBackground only hands the WebView load to the UI
	 * thread, and the "ok" result is ignored by onPostExecute.
	 */
	class CoverFlow_Images extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... args) { 
		
		String hak = "Ahşap mobilya üretimi alanlarında faaliyet gösteren Örnek Ağaç Dekor 1996 yılında Avrupada eğitim alan  Kerem ÖRNEKOĞLU tarafından kuruldu.8 yıldır GAZİANTEP ve Çevre illerde  Ahsap Yapı sektöründe ayrıcalık yaratan mimari tasarımlarımızla bir akım baslattık. Küçük Sanayi Sitesin de bulunan firmamız tecrübesi , bilgi birikimi ve kaliteli mamul-ekonomik fiyat prensibiyle, ürünlerimizi siz değerli müsterilerimize sunmaya devam etmekteyiz. Ahsabın zerafetini uzman kadromuzla en iyi şekilde islemekteyiz.'Hizmette kalite,müsteride memnuniyet' slogani ile hareket edenfirmamiz, müsteri talep ve beklentilerini en iyi sekilde ve en kisa zamanda karsilayarak kesintisiz kaliteli hizmet düzeyine ulasmayi hedeflemistir.\n\n\n\nÜretimine  zaman içinde mobilya üretim ve montaj faaliyetleri ile alanını genişletmiş, kaliteli üretimi  ile kısa zamanda sektörde önemli bir konuma gelmiştir.\n\nFirma, 1996 yılından itibaren dekorasyon projeleri kapsamında yaptığı ahşap mobilya üretimi ve uygulaması ile iş hacmini büyütmüş; 1997 ve sonrasında villa ve tatil köylerinin genel mekan ve tüm ahşap mobilyasının projelendirme, üretim ve montajını da faaliyet alanlarına eklemiştir.\n\n\n\nGaziantep Küsget de 1700m2 üzerine kurulu olan fabrikasında, büro, , ilkmadde, kesim deposu, üretim  bölümlerinde,   nitelikli personeli ile hizmet vermektedir. Yüksek teknoloji ürünü makinelerle yaptığı üretimde kalitesinden asla ödün vermeyen Örnek Ağaç Dekor., Gaziantep pazarının yanısıra, Çevre illerede yaptığı ihracatla da  pazarındaki yerini almıştır.\n\n\n\nÖrnek Ağaç Dekor. tesislerinde, komple iç dekorasyon projeleri kapsamında, konut, villa, üretim ve montajı yapılmaktadır. Otel ve tatil köyü projeleri kapsamında ise, ahşap Çatı Ahşap sauna iimalat ve montajı gerçekleştirilmektedir.\n\n\n\nDünya standartlarındaki üretim kalitesi ve nitelikli kadrosu ile başarı grafiğini sürekli yükselten Örnek Ağaç Dekor., gerçekleştirdiği projelerle yurtiçinde olduğu gibi yurtdışında da önemli başarılara imza atmaya devam etmektedir.";
		// Wrapped in a white font tag so the text shows on the WebView's transparent background.
		final String s = "<font color='#FFF'>" + hak + "</font>";

		// WebView may only be used on the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
		final WebView w = (WebView)findViewById(R.id.webview);
		w.setBackgroundColor(Color.TRANSPARENT);
		w.getSettings().setJavaScriptEnabled(true);
		w.getSettings().setBuiltInZoomControls(true);
		// The charset in the MIME type keeps the Turkish characters intact; the text is
		// percent-encoded, so the '#' in the colour does not end the data URL.
		w.loadData(Uri.encode(s), "text/html; charset=UTF-8", null);
			}
		});
			
			return "ok";
		}
				
		/**
		  * After completing background task
		  * Adding the Images into ViewFlipper
		  * **/
		protected void onPostExecute(String file_url) {
			
	
			pd.dismiss();
	    	
	    	addFlipperImages(imageFrame );
	    	 if(IMAGE_IDS != null){
	    		 // Created here on the UI thread, so the Runnable posted to it runs there.
	    		 mHandler = new Handler(); 
	    		 mUpdateResults = new Runnable() { 
	    			 public void run() { 
	    				 
	    				 
	    				 imageFrame.setInAnimation(inFromRightAnimation());
	                     imageFrame.setOutAnimation(outToLeftAnimation());                    
	                     // ViewFlipper wraps from the last child to the first, so six images cycle
	                     // every 24 s.
	                     imageFrame.showNext(); 
	                     
	              
	    			 } 
	    		 }; 
	    		 // The first flip comes 4 s after the images are added, then one every 4 s.
	    		 int delay = 4000; // delay for 4 sec. 
	    		 int period = 4000; // repeat every 4 sec. 
	    		 // Kept in a field so onDestroy can cancel it; without that, the timer thread
	    		 // would keep posting flips after the screen is gone.
	    		 timer = new Timer(); 
	    		 timer.scheduleAtFixedRate(new TimerTask() { 
	    			 public void run() { 
	    				 mHandler.post(mUpdateResults); 

	    			 } 
	    		 }, delay, period); 

	
			 }
		}
	}
 }

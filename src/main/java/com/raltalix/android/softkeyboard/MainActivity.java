/*
 * Shows an instruction walkthrough. onCreate builds four InstruccionesItem pages inside a
 * HorizontalPager, and pages 2 and 3 write their image views into step2Image and step3Image. When
 * a page calls startStep2Animation or startStep3Animation, a Timer fires every four seconds and
 * posts a UI-thread update that cycles that image through its frames. The Facebook and AdWords
 * SDKs are activated in onResume and onPause, and onDestroy cancels the timers.
 */
package com.raltalix.android.softkeyboard;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.ads.conversiontracking.AdWordsConversionReporter;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ActionBarActivity {
	
	
	public ImageView step2Image;
	public ImageView step3Image;
	InstruccionesItem i1;
	InstruccionesItem i2;
	InstruccionesItem i3;
	InstruccionesItem i4;
 
	/**
	 * Only logs the index of the screen switched to.
	 */
	private final HorizontalPager.OnScreenSwitchListener onScreenSwitchListener = new HorizontalPager.OnScreenSwitchListener() {

        @Override
        public void onScreenSwitched(final int screen) {
            Log.d("HorizontalPager", "switched to screen: " + screen);
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized here, before onResume calls AppEventsLogger.activateApp.
		FacebookSdk.sdkInitialize(getApplicationContext());
		getSupportActionBar().hide();
		HorizontalPager realViewSwitcher = new HorizontalPager(getApplicationContext());
		realViewSwitcher.myCustomParent = this;
		// The constructor with null attrs inflates nothing. So myCustomParent and state are set
		// first, then onFinishInflate is called by hand. The addView order makes i1 the first
		// screen.
		i1 = new InstruccionesItem(this, null); i1.myCustomParent = this; i1.state = 1; realViewSwitcher.addView(i1);
		i1.onFinishInflate();
		
		i2 = new InstruccionesItem(this, null); i2.myCustomParent = this; i2.state = 2; realViewSwitcher.addView(i2);
		i2.onFinishInflate();
		
		i3 = new InstruccionesItem(this, null); i3.myCustomParent = this; i3.state = 3; realViewSwitcher.addView(i3);
		i3.onFinishInflate();
		
		i4 = new InstruccionesItem(this, null); i4.myCustomParent = this; i4.state = 4; realViewSwitcher.addView(i4);
		i4.onFinishInflate();
		
		
	
		// The pager becomes the whole content view, with the action bar hidden.
		setContentView(realViewSwitcher);
		realViewSwitcher.setOnScreenSwitchListener(onScreenSwitchListener);
		
	}

	  @Override
	    protected void onResume() {
	        super.onResume();
	        AdWordsConversionReporter.registerReferrer(this.getApplicationContext(),this.getIntent().getData()); 
		        AppEventsLogger.activateApp(this);
	        
	    }
	
	 @Override
	    protected void onPause() {
	        super.onPause();
	        AppEventsLogger.deactivateApp(this);
	    }
	 
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Timer threads keep running until cancelled, so they would otherwise keep posting updates
		// after the activity is gone.
		if (timer1 != null) timer1.cancel();
		if (timer2 != null) timer2.cancel();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the menu has no items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	// Step 2 animation 
	public int step_2_animation = 0;
	
	public int step_3_animation = 0;
	/**
	 * These are 0/1 flags, so each Timer is created at most once.
	 */
	public int timer_1_inited = 0;
	public int timer_2_inited = 0;
	Timer timer1, timer2;
	
	public void startStep2Animation() {
		// A delay of 0 means the first frame shows at once; later frames follow every 4000 ms.
		if(timer_1_inited == 0) {
			(timer1 = new Timer()).scheduleAtFixedRate(
		    new TimerTask() {
		        @Override
		        public void run() {
		        	Log.d("DEBUG", "=======> Time!!");
		            // TimerTask.run executes on the timer's background thread, so the update
		            // methods hop to the UI thread.
		            updateStep2Animation();
		        }
		    }, 0L, 4000L);
			timer_1_inited = 1;
		}
	}
	
	// Step 3 animation 
	public void startStep3Animation() {
		if(timer_2_inited == 0) {
			(timer2 = new Timer()).scheduleAtFixedRate(
		    new TimerTask() {
		        @Override
		        public void run() {
		        	Log.d("DEBUG", "=======> Time!!");
		            updateStep3Animation();
		        }
		    }, 0L, 4000L);
			timer_2_inited = 1;
		}
	}
	
	public void updateStep2Animation() {
		// setImageResource must run on the UI thread. step2Image was already assigned when page 2
		// inflated in onCreate.
		runOnUiThread(new Runnable() {
		     public void run() {
		    	 // The ifs are independent, and at 4 the counter is set to -1 so the increment
		    	 // below returns it to 0. Ticks at 0, 4, 8, 12 and 16 s show m_2_1 to m_2_5, and
		    	 // 20 s shows m_2_1 again, giving a 20-second loop.
		    	 if(step_2_animation == 0) {
		    		 step2Image.setImageResource(R.drawable.m_2_1);
		    	 }
		    	 if(step_2_animation == 1) {
		    		 step2Image.setImageResource(R.drawable.m_2_2);
		    	 }
		    	 if(step_2_animation == 2) {
		    		 step2Image.setImageResource(R.drawable.m_2_3);
		    	 }
		    	 if(step_2_animation == 3) {
		    		 step2Image.setImageResource(R.drawable.m_2_4);
		    	 }
		    	 if(step_2_animation == 4) {
		    		 step2Image.setImageResource(R.drawable.m_2_5);
		    		 step_2_animation  = -1;
		    	 } 
		    	 step_2_animation++;
		    	 
		     }
		});
	}
	

	public void updateStep3Animation() {
		runOnUiThread(new Runnable() {
		     public void run() {
		    	 // The same pattern with two frames. Index 0 shows m_3_1, and index 1 shows m_3_2
		    	 // and wraps to 0, so the image alternates every 4 s.
		    	 if(step_3_animation == 0) {
		    		 step3Image.setImageResource(R.drawable.m_3_1);
		    	 }
		    	 if(step_3_animation == 1) {
		    		 step3Image.setImageResource(R.drawable.m_3_2);
		    		 step_3_animation = -1;
		    	 }
		    	 step_3_animation++;
		    	 
		     }
		});
	}
	
	
	
	
}

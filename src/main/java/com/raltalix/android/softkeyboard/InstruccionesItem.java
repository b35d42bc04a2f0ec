/*
 * A LinearLayout page of an instruction sequence. The owner sets the public state field, and that
 * value picks which of four layouts the page inflates into itself. Pages 2 and 3 also pass their
 * inflated image back to the owning MainActivity, so the activity's timers can swap its pictures.
 */
package com.raltalix.android.softkeyboard;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class InstruccionesItem extends LinearLayout {
	public int state = 0;
	public MainActivity myCustomParent;
	
	public InstruccionesItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public void onFinishInflate () {
		// State must be set before this runs. With the default 0, or any value outside 1–4,
		// nothing is inflated and the page stays empty.
		if(state == 1){
			((Activity) getContext()).getLayoutInflater().inflate(R.layout.instruccion_item, this);
		}
		if(state == 2){
			((Activity) getContext()).getLayoutInflater().inflate(R.layout.instruccion_item_2, this);
			// The first child after inflating into this empty layout is taken as the step image.
			// So myCustomParent must already be set, or this throws a NullPointerException.
			myCustomParent.step2Image = (ImageView) getChildAt(0);
		}
		
		if(state == 3) {
			((Activity) getContext()).getLayoutInflater().inflate(R.layout.instruccion_item_3, this);
			myCustomParent.step3Image = (ImageView) getChildAt(0);
		}
		if(state == 4){
			((Activity) getContext()).getLayoutInflater().inflate(R.layout.instruccion_item_4, this);
		}
			
		super.onFinishInflate();
	}
	
	// Step 2 animation 
	public void startStep2Animation() {
		Log.d("DEBUG", "================> startStep2Animation <================");
		// The activity creates its timer only once, so repeated calls start no second timer.
		myCustomParent.startStep2Animation();
	}
	
	
	// Step 3 animation
	public void startStep3Animation() {
		Log.d("DEBUG", "================> startStep3Animation <================");
		myCustomParent.startStep3Animation();
	}
	
	

}

/*
 * Shows a dimmed, title-less dialog whose title, message and OK action come from the launching
 * intent's "type", "title" and "msg" extras. onCreate stores those extras in fields before
 * building the view, and the OK listener later branches on Type: "update" opens a store page and
 * closes, "network" ends the app, and "gps" opens location settings and then ends the app. Cancel
 * only closes the dialog. getAppExit is both a JavaScript-callable method and the exit path for
 * the OK button.
 */
package com.melvovex.www;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.TextView;

import org.apache.cordova.CordovaActivity;

@SuppressLint("NewApi")
public class AlertPopupActivity extends CordovaActivity {

	private TextView alertTitle;
	private TextView alertText;
	private Button btnOk;
	private Button btnCancel;

	/**
	 * Each empty default is passed as the fallback to getString, so a missing extra leaves the
	 * field "" rather than null; with Type "" or any unlisted value, OK does nothing.
	 */
	private String Type = "";
	private String Title = "";
	private String Msg = "";
	
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		
		Intent intent = getIntent();
		Type = intent.getExtras().getString("type", Type);
		Title = intent.getExtras().getString("title", Title);
		Msg = intent.getExtras().getString("msg", Msg);

		android.util.Log.e("alert+Type==>", Type);
		android.util.Log.e("alert+Tilte==>", Title);
		android.util.Log.e("alert+Msg==>", Msg);
		
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // These fresh params replace the window's attributes, and dimAmount 0.7 darkens whatever
        // lies behind the dialog.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params); 
 
        setContentView(R.layout.alertpopup);
        
        alertTitle = findViewById(R.id.alerttitle);
        alertTitle.setText(Title);  
        
        alertText = findViewById(R.id.alerttext);
        alertText.setText(Msg);

		btnOk = findViewById(R.id.btnok);
		btnOk.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Type.equals("update")) {
                    // Open the store page for the update
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=co.scratch.www"));
                    startActivity(intent);
                    finish();

                } else if (Type.equals("network")) {
					// Network error: exit the app
					getAppExit();
					
				} else if (Type.equals("gps")) {
					// Open the location settings, then exit
					Intent intentGps = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					intentGps.addCategory(Intent.CATEGORY_DEFAULT);
					startActivity(intentGps);
					getAppExit();
				}
			}
		});
		
		btnCancel = findViewById(R.id.btncancel);
		btnCancel.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		        
    }
	
	@JavascriptInterface
	// Opens the dialer with the given number
	public	void call_send(String CallNumber)
	{
		android.util.Log.e("callNumber",CallNumber);
		// ACTION_DIAL only puts the number in the dialer; the user still places the call.
		Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CallNumber));
		startActivity(call);
	}
	
	@JavascriptInterface
	public	void getAppExit()
	{
		System.out.println(">>>>>>>>> getAppExit  Kill Start");

		// Sends the task to the back, finishes this activity, then stops the process.
		moveTaskToBack(true);

		finish();

		System.exit(0);

		android.os.Process.killProcess(android.os.Process.myPid());
	}
}

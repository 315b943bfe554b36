/*
 * Shows a server-supplied value on home-screen widgets, with a progress bar while a query runs.
 * onUpdate stores the current System.nanoTime in shared preferences, starts a ServerInfoTask when
 * enough time has passed, sets the text to "Loading" and redraws every widget of this provider.
 * The task later calls updateTexts on this same instance, which replaces the text and redraws.
 * Tapping a widget sends an update broadcast back to this provider, so the cycle restarts. The
 * fields manager, widgetIds and c are filled in onUpdate, so refreshWidgets and updateTexts depend
 * on onUpdate having run first on this instance.
 */
package com.peltanex.littlewaronline.android.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.peltanex.littlewaronline.android.R;

public class MyWidgetProviderSimple extends AppWidgetProvider {

	private AppWidgetManager manager;
	private int[] widgetIds;
	private Context c;
	/**
	 * Text shown in the update view: "..." until a query starts, "Loading" while one runs, then
	 * the value passed to updateTexts.
	 */
	private String append = "...";
	@Override
    public void onEnabled(Context context) {
        Log.d("debug", "on Enabled");

        super.onEnabled(context);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        ComponentName thisWidget = new ComponentName(context, MyWidgetProviderSimple.class);
        c=context;

                this.manager = appWidgetManager;
                // Ids are taken from the manager for the whole provider, not from the appWidgetIds
                // argument, so every placed widget is redrawn.
                this.widgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                double now = (double) System.nanoTime();
                // With nothing stored yet the default 0 makes dif_t the full nanoTime in seconds.
                double oldtime = c.getSharedPreferences("chelinpref", Context.MODE_MULTI_PROCESS).getFloat("oldtime", 0f);
               	// Converts nanoseconds to seconds; for example now 5e9 and oldtime 3e9 give 2.0,
               	// which passes the check below.
               	double dif_t = ((now - oldtime) / 1000000000);
               	
               	Log.d("debug","dif text"+dif_t);
 		      SharedPreferences prefs = c.getSharedPreferences("chelinpref", Context.MODE_MULTI_PROCESS);
 		      SharedPreferences.Editor editor = prefs.edit();
                     // Remembers when this update ran
 		      editor.putFloat("oldtime", (float) now);
 		      editor.apply();
               	// Only query the server when the last update was at least a second ago, or when the
               	// clock restarted (reboot) and the difference is negative
               	if(!(dif_t<1) || dif_t<0){
               		new ServerInfoTask().execute(this);
               		append="Loading";
               	}
               	refreshWidgets();
               
    		
}
      /**
       * Replaced with a fresh RemoteViews for each widget id in the loop below.
       */
      private RemoteViews views;
	private void refreshWidgets() {

    	
    	
    	Context c = this.c;
    	for (int id : widgetIds) {

            views = new RemoteViews(c.getPackageName(), R.layout.widgetsimple_layout);
            
            // The progress bar is visible only while the text is exactly "Loading"; any value from
            // updateTexts hides it.
            if(append.equals("Loading")){
            	if(views!=null){
            	views.setViewVisibility(R.id.progressBar1, View.VISIBLE);
            	}
            }
            else
            {
            	views.setViewVisibility(R.id.progressBar1, View.INVISIBLE);
            }
            
            views.setTextViewText(R.id.update, append);
            

            Intent active = new Intent(c, MyWidgetProviderSimple.class);
            active.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Carrying every id means a tap on any one widget refreshes all of them.
            active.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);

            // Request code 0 with FLAG_UPDATE_CURRENT makes each widget share one PendingIntent,
            // whose extras are replaced on every refresh.
            PendingIntent actionPendingIntent = PendingIntent.getBroadcast(c, 0, active, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.layout, actionPendingIntent);

            // Instruct the widget manager to update the widget
            manager.updateAppWidget(id, views);

        }
	}

	
    /**
     * Only the first array element is used as the new text; the array must have at least one
     * element.
     */
    public final void updateTexts(String[] svs) {
    	Log.d("debug","updating texts now");
    	append=svs[0];
    	refreshWidgets();
    	
	}

    
}

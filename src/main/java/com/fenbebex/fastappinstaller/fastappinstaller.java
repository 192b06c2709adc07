/*
 * Lists Android package files found in a user-chosen folder, hands a tapped one to the system
 * installer, and shows RAM, internal storage and SD card usage as bars with text. onCreate wires
 * the buttons: search normalizes the folder path and calls checksdcardforapkfiles, while memory
 * and refresh call getmemory, which then runs getdiskspace and getsdcardmemory. The readings shell
 * out to cat /proc/meminfo, df and ls, pull numbers with a digit regex and divide by 1024 to show
 * megabytes. Fields keep the last parsed values between calls, and onDestroy starts a background
 * task that sends one tracking request.
 */
package com.fenbebex.fastappinstaller;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adwhirl.AdWhirlLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class fastappinstaller extends Activity implements AdWhirlLayout.AdWhirlInterface
{
	
    /**
     * Internal /data sizes in MB, filled by getdiskspace from the first three numbers of the df
     * line; they keep their previous values when no line matches.
     */
    int dstotal=0;
    int dsfree=0;
    int dsused=0;
    
    /**
     * Same as the /data sizes, but for lines naming the SD card, filled by getsdcardmemory.
     */
    int sdtotal=0;
    int sdfree=0;
    int sdused=0;
    
    /**
     * Raw MemTotal digits (kB) from /proc/meminfo; starting at "0" lets getmemory's later division
     * still yield 0 when no MemTotal line is read.
     */
    String MemoryMax="0";
    int MemoryMaxInt=0;
	long AvailMemory=0;
	long ThresholdMemory=0;
	long UsedMemory=0;
	ProgressBar memorybar,diskspacebar,sdcardbar;
	Button exit,refresh,memory,search;
	AutoCompleteTextView entry;
	RelativeLayout memorylayout;
	TextView memorytextarea,diskspacetextarea,sdcardtextarea;
	
	ActivityManager am;
	ActivityManager.MemoryInfo outInfo;
	
	ArrayList<String> dstotalfreeused;
	ArrayList<String> sdtotalfreeused;
	
	ArrayList<String> packageinstallerlist;
	ListView packageinstallerlistview;
	
	ArrayAdapter<String> packageinstallerlistviewadapter;
	/**
	 * Folder scanned for .apk files and prefixed to a tapped name; onCreate sets it from the
	 * device, and the search button replaces it with the typed text ending in a slash.
	 */
	String searchfolder="/sdcard";
    
	CharSequence label;
	
	WebView webview;
	
	/**
	 * Inserted into the tracking URL's u parameter after a literal "f".
	 */
	String apppagetag="FastAppInstaller";
	
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // When the model string equals GT-P1000 ignoring case, the default is the external_sd
        // subfolder of external storage; otherwise it is external storage itself.
        if(Build.MODEL.toLowerCase().equals("GT-P1000".toLowerCase())){
        	searchfolder=Environment.getExternalStorageDirectory().getPath()+"/external_sd/";
        	
        }
        else
        {
        	searchfolder=Environment.getExternalStorageDirectory().getPath();
        }
       
        
        
        exit=(Button)findViewById(R.id.exit);
        memory=(Button)findViewById(R.id.memory);
        refresh=(Button)findViewById(R.id.refresh);
        search=(Button)findViewById(R.id.search);
        entry=(AutoCompleteTextView)findViewById(R.id.entry);
        memorylayout=(RelativeLayout)findViewById(R.id.memorylayout);
        packageinstallerlistview=(ListView)findViewById(R.id.packageinstallerlistview);
        packageinstallerlist=new ArrayList<String>();
        am=(ActivityManager)getSystemService(ACTIVITY_SERVICE);
        outInfo=new ActivityManager.MemoryInfo();
        
        memorytextarea=(TextView)findViewById(R.id.memorytextarea);
        diskspacetextarea=(TextView)findViewById(R.id.diskspacetextarea);
        sdcardtextarea=(TextView)findViewById(R.id.sdcardtextarea);
        
        memorybar=(ProgressBar)findViewById(R.id.memorybar);
        diskspacebar=(ProgressBar)findViewById(R.id.diskspacebar);
        sdcardbar=(ProgressBar)findViewById(R.id.sdcardbar);
        
        // Prefills the search box so pressing search right away scans the default folder.
        entry.setText(searchfolder);
        
        packageinstallerlistview.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				 // The list only fills through the search button, which guarantees a trailing
				 // slash, so "/sdcard/" plus "app.apk" forms "/sdcard/app.apk"; the
				 // package-archive MIME type routes the file to the system installer.
				 Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
		            File file = new File(searchfolder+packageinstallerlist.get(position));
		            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		            startActivity(intent);
				
			}});
        
        
        exit.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v){
        		finish();
        	}
        });
        
        memory.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v){
        		// Showing the panel also refreshes all three readings; hiding it does not.
        		if(memorylayout.getVisibility()==RelativeLayout.GONE)
        		{
        			memorylayout.setVisibility(RelativeLayout.VISIBLE);
        			memory.setText("Close Memory");
        			getmemory();
        		}
        		else
        		{
        			memorylayout.setVisibility(RelativeLayout.GONE);
        			memory.setText("Memory");
        		}
        	}
        });
        
        
        refresh.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v){
        		getmemory();
        	}
        });
        
        
        
        search.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v){
        		// Appends a slash only when one is missing: "/sdcard" becomes "/sdcard/", while
        		// "/sdcard/" stays as is.
        		if(entry.getText().toString().trim().endsWith("/"))
        			searchfolder=entry.getText().toString().trim();
        		else
        			searchfolder=entry.getText().toString().trim()+"/";
        		
        		
        		checksdcardforapkfiles();
        	}
        });
        
	
       
    }
    
    
    
    
    /**
     * AsyncTask runs doInBackground off the main thread, so the tracking request does not run on
     * the UI thread during teardown.
     */
    public void onDestroy(){
    	super.onDestroy();
    	 new countertask().execute(); 
    }
   
    
    /**
     * Reads total RAM from /proc/meminfo and free RAM from ActivityManager, shows both in MB, then
     * updates the disk and SD card readings; it runs on the calling thread and waits for the
     * command's output.
     */
    public void getmemory()
	{
	    Process p;
		try {
			p = Runtime.getRuntime().exec("cat /proc/meminfo");
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String s;
			Pattern pt = Pattern.compile("[0-9]+",Pattern.CASE_INSENSITIVE| Pattern.COMMENTS);			
	    	
			while ((s = stdInput.readLine()) != null) {
				
				// For a line like "MemTotal: 512000 kB" the first digit run is 512000, giving
				// 512000/1024 = 500 MB as the bar maximum.
				if(s.startsWith("MemTotal"))
				{
					Matcher mt = pt.matcher(s);
					
					if(mt.find()){
						MemoryMax=mt.group();
						MemoryMaxInt=Integer.valueOf(MemoryMax)/1024;
						memorybar.setMax(MemoryMaxInt);
					}
				}
               
            }
			stdInput.close();
			p.destroy();
		} catch (IOException e)
		{
		}
		// Recomputed outside the try so the text still gets a value when the command failed, using
		// the last MemoryMax read or "0".
		MemoryMaxInt=(Integer.valueOf(MemoryMax)/1024);
	    am.getMemoryInfo(outInfo);
		// availMem is in bytes, so dividing by 1024*1024 gives MB to match MemoryMaxInt; used is
		// then total minus available, e.g. 500 - 180 = 320 MB.
		AvailMemory=(outInfo.availMem/(1024*1024));
		ThresholdMemory=(outInfo.threshold/(1024*1024));
		UsedMemory=MemoryMaxInt-AvailMemory;
		
		memorytextarea.setText("    Used Mem:"+UsedMemory+"MB  Free Mem:"+AvailMemory+"MB  Max Mem:"+MemoryMaxInt+"MB");
		memorybar.setProgress((int) (UsedMemory));
			 
		getdiskspace();
		getsdcardmemory();
	}

	/**
	 * Runs df, takes the line starting with "/data:", and stores its first three numbers as total,
	 * used and free in MB before updating the bar and text.
	 */
	public void getdiskspace()
	{
		try 
		{
			dstotalfreeused= new ArrayList<String>();
			Process p = Runtime.getRuntime().exec("df");
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String s;
			Pattern pt = Pattern.compile("[0-9]+",Pattern.CASE_INSENSITIVE| Pattern.COMMENTS);			
    	
			while ((s = stdInput.readLine()) != null) 
			{
				if(s.trim().startsWith("/data:"))
				{
					// Cutting at "available" keeps only the numbers before that word; for "/data:
					// 1024000K total, 512000K used, 512000K available (block size 4096)" the
					// matches are 1024000, 512000 and 512000, giving 1000, 500 and 500 MB, and the
					// block size is dropped.
					String string=s.split("available")[0];
					Matcher mt = pt.matcher(string);
					while (mt.find()){
						dstotalfreeused.add(mt.group());
					}
				}
               
			}
			stdInput.close();
			p.destroy();
		} catch (IOException e) 
		{}
		
		// Values are read by position in df order: index 0 is total, 1 used, 2 free.
		if(!dstotalfreeused.isEmpty())
		{
			if(dstotalfreeused.get(0)!=null){
				dstotal=(Integer.valueOf(dstotalfreeused.get(0))/1024);
			}
			if(dstotalfreeused.get(1)!=null){
				dsused=(Integer.valueOf(dstotalfreeused.get(1))/1024);
			}
			if(dstotalfreeused.get(2)!=null){
				dsfree=(Integer.valueOf(dstotalfreeused.get(2))/1024);
			}
	
		}
		diskspacebar.setMax(dstotal);
		diskspacetextarea.setText("    Used Disk:"+dsused+"MB  Free Disk:"+dsfree+"MB  Max Disk:"+dstotal+"MB");
		diskspacebar.setProgress(dsused);
		
		dstotalfreeused.clear();
		
	}
	
	/**
	 * Same parsing as getdiskspace, but it takes every df line containing "sdcard" in any case;
	 * numbers from all matching lines are appended in order, and only the first three are used.
	 */
	public void getsdcardmemory()
	{
		try 
		{
			sdtotalfreeused= new ArrayList<String>();
			Process p = Runtime.getRuntime().exec("df");
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String s;
			Pattern pt = Pattern.compile("[0-9]+",Pattern.CASE_INSENSITIVE| Pattern.COMMENTS);			
    		Pattern ptsdcard = Pattern.compile("sdcard",Pattern.CASE_INSENSITIVE| Pattern.COMMENTS);			
			
			while ((s = stdInput.readLine()) != null) 
			{
				Matcher mt = ptsdcard.matcher(s);
				if(mt.find())
				{
					String string=s.split("available")[0];
					Matcher mt1 = pt.matcher(string);
					while (mt1.find()){
						sdtotalfreeused.add(mt1.group());
					}
				}
               
			}
			stdInput.close();
			p.destroy();
		} catch (IOException e) {
		}
		
		if(!sdtotalfreeused.isEmpty())
		{
			if(sdtotalfreeused.get(0)!=null){
				sdtotal=(Integer.valueOf(sdtotalfreeused.get(0))/1024);
			}
			if(sdtotalfreeused.get(1)!=null){
				sdused=(Integer.valueOf(sdtotalfreeused.get(1))/1024);
			}
			if(sdtotalfreeused.get(2)!=null){
				sdfree=(Integer.valueOf(sdtotalfreeused.get(2))/1024);
			}
		
		}
		sdcardbar.setMax(sdtotal);
		sdcardtextarea.setText("SDCARD     Used:"+sdused+"MB  Free:"+sdfree+"MB  Max:"+sdtotal+"MB");
		sdcardbar.setProgress(sdused);
		
		sdtotalfreeused.clear();
		
	}
	
	/**
	 * Lists searchfolder with ls, passing the path as its own array element so spaces in it are
	 * not split, keeps names ending in ".apk" and shows them; a toast reports whether any were
	 * found.
	 */
	public void checksdcardforapkfiles()
	{
		
		packageinstallerlist.clear();
		Process p;
		
		try 
		{
			p = Runtime.getRuntime().exec(new String[]{"ls", searchfolder});
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String s;
			
			while ((s = stdInput.readLine()) != null) 
			{
				if(s.trim().endsWith(".apk"))
					packageinstallerlist.add(s.trim());
			}
			stdInput.close();
			p.destroy();
			
			 if(packageinstallerlist.isEmpty())
				Toast.makeText(this, "NO ANDROID APPLICATION FILE(.APK) FOUND IN "+searchfolder+"FOLDER", Toast.LENGTH_LONG).show();
			 else
				 Toast.makeText(this, "FOUND ANDROID APPLICATION FILE(.APK) IN "+searchfolder+" FOLDER CLICK TO INSTALL PACKAGES", Toast.LENGTH_LONG).show();
			
			 	// A new adapter over the same list is set on each scan, so the view shows the
			 	// current results.
			 	packageinstallerlistviewadapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,packageinstallerlist);
			 	packageinstallerlistview.setAdapter(packageinstallerlistviewadapter);
				packageinstallerlistviewadapter.notifyDataSetChanged();
				
			
		}
		catch (IOException e) {
		}
		
		
	}
	
	public boolean onCreateOptionsMenu(Menu menu) 
	{
	MenuInflater inflater = getMenuInflater();
	inflater.inflate(R.menu.menulay, menu);
	return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		
		Intent it;
		Uri uri ;
		boolean returning=false;
		switch (item.getItemId()) {
		case R.id.noads:
						// Opens a store search for another package; the catch ignores the failure
						// when no app handles the market scheme.
						uri = Uri.parse("market://search?q=pname:com.fenbebex.fastappinstallerpro");
						Intent itt = new Intent(Intent.ACTION_VIEW, uri);
						try{startActivity(itt);}catch(Exception e){}
						returning=true;
		break;
		
		case R.id.appshare:
						
						 // Offers a plain-text share through a chooser so the user picks the mail
						 // or messaging app.
						 it = new Intent(Intent.ACTION_SEND);
						 it.putExtra(Intent.EXTRA_EMAIL, "your@mail.com");
						 it.putExtra(Intent.EXTRA_SUBJECT, "About Fast App Installer");
						 it.putExtra(Intent.EXTRA_TEXT, "Fast App Installer  https://market.android.com/details?id=com.fenbebex.fastappinstaller");
						 it.setType("text/plain");
						 startActivity(Intent.createChooser(it, "Choose Email Client"));
						 
						 returning=true;
		break;
		
		
		// Other items fall through to the Activity's own handling and its result.
		default:
				returning=super.onOptionsItemSelected(item);
		break;
		
		}
	return returning;

	}
	
	/**
	 * Callback required by AdWhirlInterface; the empty body means it triggers nothing here.
	 */
	public void adWhirlGeneric() {
		
	}
	
	// Sends a hit to the StatCounter tracker in the background.
	private class countertask extends AsyncTask<Void, Void, Void> {
	     
		 
	     protected Void doInBackground(Void... params) {
	     	try 
	     	{
	     		int min=0;
	     		int max=8;
	     		 
	     		// nextInt(9) gives 0 to 8, so the seventeen draws build the sc_random decimal,
	     		// e.g. "0.31470825163028471".
	     		int r1=new Random().nextInt(max-min+1)+min;
	     		int r2=new Random().nextInt(max-min+1)+min;
	     		int r3=new Random().nextInt(max-min+1)+min;
	     		int r4=new Random().nextInt(max-min+1)+min;
	     		int r5=new Random().nextInt(max-min+1)+min;
	     		int r6=new Random().nextInt(max-min+1)+min;
	     		int r7=new Random().nextInt(max-min+1)+min;
	     		int r8=new Random().nextInt(max-min+1)+min;
	     		int r9=new Random().nextInt(max-min+1)+min;
	     		int r10=new Random().nextInt(max-min+1)+min;

	     		int r11=new Random().nextInt(max-min+1)+min;
	     		int r12=new Random().nextInt(max-min+1)+min;
	     		int r13=new Random().nextInt(max-min+1)+min;
	     		int r14=new Random().nextInt(max-min+1)+min;
	     		int r15=new Random().nextInt(max-min+1)+min;
	     		int r16=new Random().nextInt(max-min+1)+min;
	     		int r17=new Random().nextInt(max-min+1)+min;

	     		// Both exceptions below are swallowed, so a bad URL or a network error just ends
	     		// the task.
	     		URL url = new URL("http://c.statcounter.com/t.php?sc_project=YOUR_PROJECT_ID&resolution=1440&h=900&camefrom=&u=f"+apppagetag+"&t=&java=1&security=YOUR_SECURITY_CODE&sc_random=0."+r1+r2+r3+r4+r5+r6+r7+r8+r9+r10+r11+r12+r13+r14+r15+r16+r17+"&sc_snum=1&invisible=1");
	     			HttpURLConnection uc  = (HttpURLConnection) url.openConnection();
	     			uc.setRequestMethod("GET");
	     			uc.setRequestProperty("REFERER", "");
	     			uc.setRequestProperty(
	     			      "User-Agent",
	     			      "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20070730 SUSE/2.0.0.6-25 Firefox/2.0.0.6");
	     			uc.setRequestProperty(
	     			      "Accept",
	     			      "text/xml,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,video/x-mng,image/png,image/jpeg,image/gif;q=0.2;q=0.1");
	     			uc.setRequestProperty("Accept-Language", "en-us,en;q=0.5");
	     			uc.setRequestProperty("Connection", "Keep-Alive");
	     			uc.setRequestProperty("Accept-Encoding", "gzip,deflate");
	     			uc.setRequestProperty("Cache-Control", "no-cache");
	     			uc.setRequestProperty("Accept-Charset","ISO-8859-1,utf-8;q=0.7,*;q=0.7");
	     		    
	     		    // Connecting and reading each wait at most 20 seconds before throwing, which
	     		    // the outer catch absorbs.
	     		    uc.setReadTimeout(20000);
	     		    uc.setConnectTimeout(20000);
	     		    uc.setDoInput(true);
	     		    uc.setDoOutput(false);
	     		    // Opening the input stream is what sends the GET; the response body is never
	     		    // read, and the connection is released even when the request fails.
	     		    try {
	     		    	uc.connect();
	     		    	uc.getInputStream().close();
	     		    } finally {
	     		    	uc.disconnect();
	     		    }

	     	}catch (MalformedURLException e) { } catch (IOException e) {}
	     	

	     	// Logged whether or not the request succeeded.
	     	Log.i(" task execute", "===");
	         return null;
	     }

	     protected void onProgressUpdate(Integer... progress) {


	         Log.i(" task progress", "");
	     }

	     protected void onPostExecute(Long result) {
	        

	    	 Log.i("task post execute", "");

	     }
	 }
    
}

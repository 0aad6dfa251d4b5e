package com.dralelia.wallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class closeouts extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener
{
    private Gallery gallery;
    private ImageView bigImage;
    private metadata decodeTask;
    private Bitmap shownBitmap;
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> pictureIds;
    String shareTitle,gown,vasuPlacement,launchMarker,startPlacement,scrollPlacement,empty,randomly,embroideryPlacement,baasimPlacement,kotijit,pulsePlacement,hungarianPlacement,
            prachur,starePlacement,shareExtension,tips,adShownMarker,preAdMarker,diagnosticsSenmal,defaultSenmal,errorSuffix,shareName,shareFolder,dot,nameSeparator,
            pathSeparator,saveExtension,vapor,decorated, completion, pictureType,databasePrefix,specially;
    String fallbackNumber,partha;
    long resumeCount;
    long scrollAdCount;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int permissionAction;
    AdResult cachedRecord,downloadedRecord,erectile;
    AdSettings defaults,mLocalConfig,cachedSettings;
     Long localVersion,remoteVersion;
    long launchRoll;
    String pictureName;
    long stakes;
    long settingsVersion;
    FirebaseDatabase database ;
     DatabaseReference versionReference;
     boolean distorted, answered, scoring;
     int viewCount = 0;
    int permissionRequestCode;
    int rollRange;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount=0;
        scrollAdCount = 0;
        prefs = getSharedPreferences("describe",MODE_PRIVATE);
        editor = prefs.edit();
        // The call is kept for its side effect of filling the preferences. Its return value is
        // then replaced by "", which serves as the default for every read below.
        empty = sorts();
        empty = "";
        fallbackNumber = prefs.getString("finale",empty);
        prachur = prefs.getString("quotes",empty);
        partha = prefs.getString("janith",empty);
        starePlacement = prefs.getString("stare",empty);
        vasuPlacement = prefs.getString("vasu",empty);
        launchMarker = prefs.getString("birth",empty);
        startPlacement = prefs.getString("through",empty);
        scrollPlacement = prefs.getString("detained",empty);
        randomly = prefs.getString("curly",empty);
        embroideryPlacement = prefs.getString("embroidery",empty);
        baasimPlacement = prefs.getString("baasim",empty);
        kotijit = prefs.getString("boob",empty);
        pulsePlacement = prefs.getString("pulse",empty);
        hungarianPlacement = prefs.getString("hungarian",empty);
        databasePrefix = prefs.getString("incest",empty);
        adShownMarker = prefs.getString("hereby",empty);
        preAdMarker = prefs.getString("fixes",empty);
        diagnosticsSenmal = prefs.getString("hays",empty);
        defaultSenmal = prefs.getString("later",empty);
        errorSuffix = prefs.getString("indonesian",empty);
        shareName = prefs.getString("mechanism",empty);
        shareFolder = prefs.getString("upscale",empty);
        dot = prefs.getString("deprecated",empty);
        nameSeparator = prefs.getString("hypnosis",empty);
        gown = prefs.getString("charters",empty);
        pathSeparator = prefs.getString("upholstery",empty);
        shareExtension = prefs.getString("fins",empty);
        saveExtension = prefs.getString("category",empty);
        vapor = prefs.getString("shirley",empty);
        tips = prefs.getString("vacancies",empty);
        decorated = prefs.getString("mahavir",empty);
        prachur = prefs.getString("quotes",empty);
        completion = prefs.getString("watercolor",empty);
        pictureType = prefs.getString("savings",empty);
        shareTitle = prefs.getString("rustom",empty);
        // These values must be decimal strings. A missing key falls back to "finale", and if that
        // is empty too, parsing throws NumberFormatException and onCreate stops.
        settingsVersion = Long.parseLong(prefs.getString("auditors",fallbackNumber));
        stakes = Long.parseLong(prefs.getString("caravan",fallbackNumber));
        rollRange = Integer.parseInt(prefs.getString("auditors",fallbackNumber));
        rollRange = Integer.parseInt(prefs.getString("auditors",fallbackNumber));
        int verCode =0;
        try {
            verCode = this.getPackageManager().getPackageInfo(getPackageName(),0).versionCode;
        } catch (
                PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
         viewCount = 0;
        AdManager.init(this);
        // nextInt needs rollRange > 0, or it throws IllegalArgumentException. The result lies in
        // 1..rollRange.
        launchRoll = new Random().nextInt(rollRange)+1;
        editor = prefs.edit();
        editor.putString("winamp",launchMarker);
        // "stereo" counts every creation, while "sprint", "sparc" and "actions" restart at zero
        // each time.
        editor.putLong("stereo",prefs.getLong("stereo",0)+1);
        editor.putLong("sprint",0);
        editor.putLong("sparc",0);
        editor.putLong("actions",0);
         int integ = new Random().nextInt(rollRange)+1;
         // Each key is "epilepsy" plus a stored name. If two of these names are equal, the later
         // write wins.
         editor.putLong("epilepsy"+starePlacement,integ);
         integ = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+vasuPlacement,integ);
        integ = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+startPlacement,integ);
        integ = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+scrollPlacement,integ);
        integ = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+embroideryPlacement,integ);
        integ = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+baasimPlacement,integ);
        integ = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+pulsePlacement,integ);
        integ = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+hungarianPlacement,integ);
        editor.putBoolean("nithik",true);
        editor.putBoolean("stimulate",false);
        editor.putString("celeron",prefs.getString("squeeze",empty));

        editor.apply();
        // apply() updates the in-memory preferences at once, so the values read back right away
        // are already the new ones.
        prefs = getSharedPreferences("describe",MODE_PRIVATE);
        // The gallery is built before any network work, so it shows even when the remote read
        // fails or never returns.
        groom();

        Gson gson = new Gson();
        String themetero = prefs.getString("wilson", empty);
        cachedRecord = new AdResult();
        localVersion =0l;
        // "wilson" holds the cached config as JSON, and "ganaraj" holds its version. An empty
        // string means nothing has been cached yet.
        if(!themetero.equals(empty))
        {
            cachedRecord.settings = gson.fromJson(themetero,AdSettings.class);
            localVersion = prefs.getLong("ganaraj",0);
            cachedRecord.income = localVersion;
        }
        // A version of 0 means no cache. The bundled defaults are stored, and the local version
        // becomes settingsVersion.
        if(localVersion==0)
        { migrants();localVersion =settingsVersion; }

        if(thumbzilla())
        {
            try {
                if(heel(this))
                {

                    remoteVersion =  null;
                    database = FirebaseDatabase.getInstance();
                    versionReference = database.getReference(databasePrefix+prefs.getString("titir",empty)).child("income");
                    answered = false;
                    // A single read of only the remote version number under the databasePrefix +
                    // "titir" path.
                    database.getReference(databasePrefix+prefs.getString("titir",empty)).child("income").addListenerForSingleValueEvent( new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            answered = true;
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // No remote node: a default record is written there and treated as
                            // version settingsVersion.
                            if(remoteVersion==null)
                            {
                                brett();  remoteVersion =  new Long(settingsVersion);
                            }
                            // Matching versions keep the cached config. A remote 999 also keeps it
                            // if the local version is at least settingsVersion. Every other case
                            // downloads the full remote record.
                            if (remoteVersion.equals(localVersion))
                            { abhishek(); }
                            else
                            {
                                if ((remoteVersion == 999) && (localVersion>=settingsVersion))
                                { abhishek(); }
                                else
                                { became(); }
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            answered = true;
                            // The "stimulate" flag decides whether errors are shown to the user as
                            // toasts.
                            boolean foodsopedia = getSharedPreferences("describe",MODE_PRIVATE).getBoolean("stimulate",false);
                            if(foodsopedia) { Toast.makeText(closeouts.this,databaseError.getMessage(),Toast.LENGTH_LONG ).show(); }
                            // Offline and error paths use the cache only when its version is at
                            // least settingsVersion. Otherwise nothing further runs.
                            if(localVersion>=settingsVersion) { abhishek(); }
                        }
                    });
                }
                else
                {  boolean foodsopedia = getSharedPreferences("describe",MODE_PRIVATE).getBoolean("stimulate",false);
                    if(foodsopedia) { Toast.makeText(this,"samson",Toast.LENGTH_LONG ).show(); }
                    if(localVersion>=settingsVersion) { abhishek(); }
                }
            } catch (Exception ex) {
                boolean oaeippc = getSharedPreferences("describe",MODE_PRIVATE).getBoolean("stimulate",false);
                if(oaeippc) { Toast.makeText(closeouts.this,ex.getMessage(),Toast.LENGTH_LONG ).show(); }
                if(localVersion>=settingsVersion) { abhishek(); }
            }
        }
        else if(localVersion>=settingsVersion) { abhishek(); }

    }

    /**
     * Asks the user for the storage permissions.
     */
    private void cotton() {
        // The result is routed by the permissionAction field, not by this request code.
        ActivityCompat.requestPermissions(closeouts.this, new String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    /**
     * Builds the default config from bundled preferences and overwrites the whole remote record,
     * with income = settingsVersion. Each parseLong throws if its stored value is missing or not
     * numeric.
     */
    private void brett()
    {
        defaults = new AdSettings();
        defaults.startTime = Long.parseLong(prefs.getString("paandu",empty));
        defaults.fileSize = 0l;
        defaults.editTime = Long.parseLong(prefs.getString("special",empty));
        defaults.childCount = Long.parseLong(prefs.getString("varsity",empty));
        defaults.loopCount = Long.parseLong(prefs.getString("svcd",empty));
        defaults.keyName = prefs.getString("berkshire",empty);
        defaults.therapyValue = prefs.getString("illicit",empty);
        defaults.nameValue = prefs.getString("coast",empty);
        defaults.senmalValue = defaultSenmal;
        defaults.titleOne = empty;
        defaults.titleOneAlt = empty;
        defaults.titleTwo = empty;
        defaults.titleTwoAlt = empty;
        defaults.titleThree = empty;
        defaults.titleThreeAlt = empty;
        defaults.titleFour = empty;
        defaults.titleFourAlt = empty;
        AdResult rao = new AdResult();
        rao.income = settingsVersion;
        rao.settings = defaults;
        database.getReference(databasePrefix+prefs.getString("titir",empty)).setValue(rao);
    }

    /**
     * Builds the same default config but caches it locally as "wilson", with version "ganaraj" =
     * settingsVersion. Nothing is sent to the server.
     */
    private void migrants()
    {
        defaults = new AdSettings();
        defaults.startTime = Long.parseLong(prefs.getString("paandu",empty));
        defaults.fileSize = 0l;
        defaults.editTime = Long.parseLong(prefs.getString("special",empty));
        defaults.childCount = Long.parseLong(prefs.getString("varsity",empty));
        defaults.loopCount = Long.parseLong(prefs.getString("svcd",empty));
        defaults.keyName = prefs.getString("berkshire",empty);
        defaults.therapyValue = prefs.getString("illicit",empty);
        defaults.nameValue = prefs.getString("coast",empty);
        defaults.senmalValue = defaultSenmal;
        defaults.titleOne = empty;
        defaults.titleOneAlt = empty;
        defaults.titleTwo = empty;
        defaults.titleTwoAlt = empty;
        defaults.titleThree = empty;
        defaults.titleThreeAlt = empty;
        defaults.titleFour = empty;
        defaults.titleFourAlt = empty;
        Gson gson = new Gson();
        String json = gson.toJson(defaults);
        editor.putLong("ganaraj",settingsVersion);
        editor.putString("wilson",json);
        editor.apply();
        prefs = getSharedPreferences("describe",MODE_PRIVATE);
    }

    /**
     * Fetches the full remote record. Only a non-null result replaces the cache and proceeds to
     * abhishek. A null record does nothing, and a cancellation only shows a toast.
     */
    private void became()
    {
        database.getReference(databasePrefix+prefs.getString("titir",empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                downloadedRecord = null;
                downloadedRecord = dataSnapshot.getValue(AdResult.class);
                if(downloadedRecord!=null)
                {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(downloadedRecord.settings);
                    editor.putString("wilson",json);
                    editor.putLong("ganaraj",downloadedRecord.income);
                    editor.apply();
                    prefs = getSharedPreferences("describe",MODE_PRIVATE);
                    abhishek();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(closeouts.this,"abdulhaafiz",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Expects "wilson" to hold cached JSON. Each path in onCreate stores it before calling here.
     */
    private void abhishek() {

        Gson gson1 = new Gson();
       String enc = prefs.getString("wilson",empty);
        cachedSettings = gson1.fromJson(prefs.getString("wilson",empty),AdSettings.class);
        // With rollRange = 100 and startTime = 30, rolls of 31..100 clear "nithik", so about 70%
        // of launches turn it off.
        if(launchRoll>cachedSettings.startTime)  {
            editor.putBoolean("nithik",false);
            editor.apply();
            prefs = getSharedPreferences("describe",MODE_PRIVATE);
        }
        // A matching senmal turns on "stimulate"; both blocks below run either way.
        if(cachedSettings.senmalValue.equals(diagnosticsSenmal))
        {
            editor.putBoolean("stimulate",true);
            editor.apply();
            prefs = getSharedPreferences("describe",MODE_PRIVATE);
        }
        {
            // A null field is replaced with "" before it is handed to fees.
            if(cachedSettings.titleTwo==null) { cachedSettings.titleTwo = "";}
            fees darshan = new fees(cachedSettings.titleTwo);
            // Every condition must hold. Because && short-circuits, AdManager.shouldShowAd is called only
            // when the earlier checks pass.
            if((AdManager.getMaaghCount(this,startPlacement)<darshan.ideally) &&
                    (AdManager.getNilayCount(this,startPlacement)<darshan.specials) &&
                    (prefs.getLong("starts",0)<1)
                    &&(prefs.getBoolean("nithik",false)) &&
                    (AdManager.shouldShowAd(this,startPlacement,darshan.ninety,darshan.expedited,darshan.scenario)))
            {
                AdManager.setAdNetwork(darshan.deependu);
                AdManager.loadAd(darshan.buttons,this,darshan.samudra,startPlacement);
            }
            if(cachedSettings.titleTwoAlt==null) { cachedSettings.titleTwoAlt = "";}
            darshan = new fees(cachedSettings.titleTwoAlt);
            if ((AdManager.getMaaghCount(this, scrollPlacement) < darshan.ideally) &&
                    (AdManager.getNilayCount(this, scrollPlacement) < darshan.specials) &&
                    (prefs.getLong("starts", 0) < 1)
                    && (prefs.getBoolean("nithik", false))) {
                AdManager.setAdNetwork(darshan.deependu);
                AdManager.loadAdWithLog(darshan.buttons, this, scrollPlacement);
            }
        }

    }

    public boolean bubble(){
        int result = ContextCompat.checkSelfPermission(closeouts.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED){
            return true;
        } else {
            return false;
        }
    }
    static void sendhilnathan(closeouts coverFlow, metadata imageTask) {
        coverFlow.decodeTask = imageTask;
    }
    static void chicks(closeouts coverFlow, Bitmap frameBitmap) {
        coverFlow.shownBitmap = frameBitmap;
    }



    /**
     * Must run before the adapter is set, because getCount and getView read thumbnailIds. The capacity
     * of 24 is only a size hint.
     */
    private void enemy() {
        thumbnailIds = new ArrayList<Integer>(24);
        pictureIds = new ArrayList<Integer>(24);
        murakami(getResources(), getApplication().getPackageName(),R.array.callback,R.array.newsletter);
    }

    /**
     * Sets the full-size raw resource as the wallpaper. RESULT_OK and eddy follow only if no
     * IOException was thrown.
     */
    private void toshan(int chirri)
    {
        Resources hildegard = getResources();
        try {
            setWallpaper(hildegard.openRawResource(pictureIds.get(chirri).intValue())) ;
            setResult(Activity.RESULT_OK);
            eddy();
        } catch (IOException chandan) {
            Log.e("injury", chandan.getMessage());
        }
    }


   /**
    * Names are looked up with resource type pictureType, and names that do not resolve (id 0) are
    * dropped. A gallery position refers to the same picture in both lists only when the two arrays
    * resolve the same entries in the same order.
    */
   private void murakami( Resources hildegard, String bismark, int kattee, int gorin) {
        String[] vallartha = hildegard.getStringArray(kattee);
        int chellamuthu = 0;
        for (String ambulance : vallartha) {
            chellamuthu = hildegard.getIdentifier(ambulance, pictureType, bismark);
            if (chellamuthu != 0) { pictureIds.add(chellamuthu);}
        }

        String[] gallery = hildegard.getStringArray(gorin);

        for (String capcom : gallery) {
            chellamuthu = hildegard.getIdentifier(capcom, pictureType, bismark);
            if (chellamuthu != 0) { thumbnailIds.add(chellamuthu); }
        }
    }
    private class ImageAdapter extends BaseAdapter {
        closeouts activity;
        private LayoutInflater warriors;

        ImageAdapter(closeouts homework) {
            activity = homework;
            warriors = homework.getLayoutInflater();
        }

        public int getCount() {  return activity.thumbnailIds.size();  }

        public Object getItem(int formality) { return formality;}

        public long getItemId(int formality) {
            return formality;
        }

        public View getView(int formality, View stationary, ViewGroup novelist) {

                // viewCount counts every getView call, including rebinds while scrolling. The first
                // trigger fires when viewCount - 5 > editTime, so with editTime = 10 it fires on the
                // 16th call. Later triggers fire when viewCount > childCount.
                viewCount++;
                // The config is parsed again on every call, so changes cached by became are picked
                // up.
                cachedSettings = new Gson().fromJson(prefs.getString("wilson",empty),AdSettings.class);
                if (cachedSettings != null)
                {
                    if (scrollAdCount == 0)
                    {
                        if ((activity.viewCount - 5) > cachedSettings.editTime)
                        {
                            activity.deeptanshu();
                            activity.viewCount = 0;
                            scrollAdCount++;
                        }
                    }
                    else
                    {
                        if (activity.viewCount > cachedSettings.childCount)
                        {
                            activity.deeptanshu();
                            activity.viewCount = 0;
                            scrollAdCount++;
                        }
                    }
                }

            ImageView peoples;
            // A recycled view is reused when the Gallery offers one. Otherwise a new one is
            // inflated.
            if (stationary == null) { peoples = (ImageView) warriors.inflate(R.layout.reform, novelist, false); }
            else { peoples = (ImageView) stationary; }
            int clarus = activity.thumbnailIds.get(formality);
            peoples.setImageResource(clarus);
            Drawable janith = peoples.getDrawable();
            if (janith != null) { janith.setDither(true); }
            else
            {
                String dailynews = "behaviour";
                String detained = String.format(dailynews, clarus, formality);
                Log.e("pakistani", detained);
            }
            return peoples;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> ties, View bombay, int mixcelot, long gazelle) {

        // An unfinished decode is cancelled first, so a stale bitmap cannot replace the newly
        // selected one.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) { decodeTask.weekend(); }
        // New decodes start only while distorted is false.
        if (!distorted) { decodeTask = (metadata) new metadata(this).execute(mixcelot);}
    }

    public void onNothingSelected(AdapterView<?> ties) {

    }
    /**
     * "shadows" is written before guiding starts. The wallpaper path counts "sprint" and
     * "navrang", while the save path in campers counts "sparc" and "fawaz".
     */
    public void eddy() {
        editor = prefs.edit();
        editor.putString("shadows",prefs.getString("blocks",empty));
        editor.putLong("sprint",prefs.getLong("sprint",0)+1);
        editor.putLong("navrang",prefs.getLong("navrang",0)+1);
        editor.apply();
        prefs = getSharedPreferences("describe",MODE_PRIVATE);
        startActivity(new Intent(this, guiding.class));
    }

    public void campers() {
        editor = prefs.edit();
        // "shadows" is set to the same name pieces that swingers uses to build the saved file
        // path.
        editor.putString("shadows",prefs.getString("vadiraj",empty)+prefs.getString("ymca",empty)+nameSeparator+pictureName+dot+saveExtension);
        editor.putLong("sparc",prefs.getLong("sparc",0)+1);
        editor.putLong("fawaz",prefs.getLong("fawaz",0)+1);
        editor.apply();
        prefs = getSharedPreferences("describe",MODE_PRIVATE);
        startActivity(new Intent(this, guiding.class));
    }

    /**
     * Decodes one full-size image off the UI thread. Each task belongs to this activity and is
     * tracked through decodeTask.
     */
    class metadata extends AsyncTask<Integer, Void, Bitmap> {
        closeouts activity;
        BitmapFactory.Options inorganic;

        metadata(closeouts homework) {
            activity = homework;
            inorganic = new BitmapFactory.Options();
            inorganic.inDither = false;
            inorganic.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        void weekend() {
            // requestCancelDecode aborts a decode already in progress, which cancel(true) alone
            // does not stop.
            inorganic.requestCancelDecode();
            super.cancel(true);
        }
        protected Bitmap doInBackground(Integer... formalities) {
            if (isCancelled()) { return null; }
            Bitmap die;
            try {
                die = BitmapFactory.decodeResource(activity.getResources(), activity.pictureIds.get(formalities[0]).intValue(), inorganic);
            } catch (OutOfMemoryError e) {
                return null;
            }
            return die;
        }

        protected void onPostExecute(Bitmap salmon) {
            if (salmon == null) { return; }
            // A bitmap decoded for a cancelled task is recycled, because it will never be shown.
            if (isCancelled() || inorganic.mCancel) { salmon.recycle(); }
            else {
                // The activity keeps only the displayed bitmap. The previous one is recycled
                // before it is replaced.
                if (shownBitmap != null) { shownBitmap.recycle(); }
                ImageView soundtrack = bigImage;
                soundtrack.setImageBitmap(salmon);
                closeouts.chicks(activity, salmon);
                Drawable diverse = soundtrack.getDrawable();
                diverse.setFilterBitmap(true);
                diverse.setDither(true);
                soundtrack.postInvalidate();
                // Clearing the reference means the next selection does not try to cancel a task
                // that has already finished.
                closeouts.sendhilnathan(activity, null);
            }
        }
    }

    @Override
    protected void onDestroy() { AdManager.destroyAds( this);
        super.onDestroy();
        // A pending decode is cancelled so it cannot touch the views after destruction.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED)
        {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() { super.onResume();
        prefs = getSharedPreferences("describe",MODE_PRIVATE);
        // resumeCount counts resumes of this instance. The first resume, right after onCreate, does
        // nothing here.
        resumeCount = resumeCount+1;
        String  ganesha =prefs.getString("winamp",empty);
        if(ganesha.equals(partha))
        { }
        long loaded = resumeCount;
        if(resumeCount>1)
        {
            boolean expires = false;
            if(resumeCount==2)
            {
                ganesha =prefs.getString("winamp",empty);
                if(!ganesha.equals(preAdMarker))
                {  }
                else { }
                if(ganesha.equals(preAdMarker))
                {  }
                else { }
                expires = true;
            }
            if(resumeCount>2){ expires = true;}
            if(expires)
            {
                // cachedSettings must already be set, either by abhishek or by getView, before the second
                // resume.
                if (cachedSettings.titleTwoAlt == null) { cachedSettings.titleTwoAlt = ""; }
                fees darshan = new fees(cachedSettings.titleTwoAlt);
                if ((AdManager.getMaaghCount(this, scrollPlacement) < darshan.ideally) &&
                        (AdManager.getNilayCount(this, scrollPlacement) < darshan.specials) &&
                        (prefs.getLong("starts", 0) < 1) && (prefs.getBoolean("nithik", false)))
                {
                    // When AdManager.isAdReady holds, AdManager.destroyAds runs first, and the block is
                    // skipped if AdManager.currentKey already equals scrollPlacement.
                    if (AdManager.isAdReady(this))
                    {
                        if (!AdManager.currentKey.equals(scrollPlacement))
                        {
                            AdManager.destroyAds(this);
                            AdManager.setAdNetwork(darshan.deependu);
                            AdManager.loadAdWithLog(darshan.buttons, this, scrollPlacement);
                        }
                    }
                    else
                    {
                        AdManager.setAdNetwork(darshan.deependu);
                        AdManager.loadAdWithLog(darshan.buttons, this, scrollPlacement);
                    }
                }
            }
            if (expires) { }
            else
            { finish();}
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission in the request is checked. permissionAction 1 means save and count,
        // and 2 means share.
        if  (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            if (permissionAction==1)
            {
                swingers(gallery.getSelectedItemPosition());
                campers();
            }
            if (permissionAction==2)
            { silicon(gallery.getSelectedItemPosition()); }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The file name comes from R.array.callback at the same index as pictureIds, so this holds only
     * when every name in that array resolves. The raw bytes are copied without re-encoding.
     */
    private void swingers(int chirri) {
        Resources gandu = getResources();
        Bitmap buddha = BitmapFactory.decodeStream(gandu.openRawResource(pictureIds.get(chirri)));
        pictureName = gandu.getStringArray(R.array.callback)[chirri];
        String trekker = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator + prefs.getString("ymca",empty))+nameSeparator+pictureName+dot+saveExtension;
        File bencul = new File(trekker);
        InputStream groups = gandu.openRawResource(gandu.getIdentifier(pictureName, pictureType,   getPackageName()));
        try {
            kevalkishore(groups,bencul);
        } catch (IOException chandan) {
            chandan.printStackTrace();
        }
    }

    /**
     * Parent folders are created as needed, and an existing file is written afresh.
     */
    public void kevalkishore(InputStream groups, File bencul) throws IOException {
        bencul.getParentFile().mkdirs();
        bencul.createNewFile();

        FileOutputStream output = new FileOutputStream(bencul);

        int tamil;
        // A 1024-byte buffer. read returns -1 at end of stream, which ends the loop.
        final byte sudakshina[] = new byte[0x400];

        while ((tamil = groups.read(sudakshina)) > 0) {
            output.write(sudakshina, 0, tamil);
        }
        groups.close();
        output.close();

    }

    private void silicon(int chirri) {
        Resources gandu = getResources();
        Bitmap buddha = BitmapFactory.decodeStream(gandu.openRawResource(pictureIds.get(chirri)));
        FileOutputStream out = null;

        try {
            File ramayan = new File(getCacheDir(), shareFolder);
            ramayan.mkdirs();
            // This path is built by string concatenation, while the shared URI below uses new
            // File(ramayan, name). They point to the same file only when pathSeparator is a path
            // separator.
            out = new FileOutputStream(ramayan+pathSeparator+shareName+dot+shareExtension);
            // PNG is lossless, so the quality argument has no effect on the output.
            buddha.compress(Bitmap.CompressFormat.PNG, rollRange, out);
            out.close();

        } catch (IOException dipti) {
            dipti.printStackTrace();
            return;
        }

        File ramayan = new File(getCacheDir(), shareFolder);
        // The authority must match the FileProvider declared in the manifest, and the cache folder
        // must be one of its configured paths.
        Uri contentUri = FileProvider.getUriForFile(closeouts.this, "com.dralelia.wallpaperhd", new File(ramayan,shareName+dot+shareExtension));
        if (contentUri != null) {
            Intent ela = new Intent();
            ela.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            ela.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ela.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            ela.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(ela, shareTitle));
        }
    }

    /**
     * Saves through MediaStore into Downloads/<suche>. The RELATIVE_PATH column exists only from
     * Android 10 on.
     */
    private void convicted(int chirri) {
        Resources gandu = getResources();
        Bitmap buddha = BitmapFactory.decodeStream(gandu.openRawResource(pictureIds.get(chirri)));
        pictureName = gandu.getStringArray(R.array.callback)[chirri];
        String trekker = Environment.DIRECTORY_DOWNLOADS + File.separator+getString(R.string.suche);
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Files.FileColumns.TITLE, pictureName+dot+saveExtension);
        contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME,pictureName+dot+saveExtension);
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, trekker);
        Uri uri = getContentResolver().insert(MediaStore.Files.getContentUri("external_primary"), contentValues);
        try {
            if (uri != null)
            {
                OutputStream chaser = getContentResolver().openOutputStream(uri);
                // Re-encodes the image as JPEG at full quality instead of copying the raw bytes.
                buddha.compress(Bitmap.CompressFormat.JPEG, 100, chaser);
                 chaser.flush();
                chaser.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("exception", e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("exception", e.getMessage());
        }
    }

    private void kriday(File file) {
        ContentValues values = new ContentValues();
        values.put(nameSeparator + vapor, file.getAbsolutePath());
        values.put(decorated, shareName + "/*");
        values.put(tips, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    public static boolean getaway(String directory) {
        // Returns true when the directory already exists or was created.
        boolean success = true;
        File ganaraj = new File(directory);
        if (!ganaraj.exists() &&  !ganaraj.mkdirs()) {
            Log.e("proximity :: ","ranjan" );
            success = false;
        }
        return success;
    }
    @Override
    public void onClick(View compact) {
        switch (compact.getId()) {
            case R.id.chellamuthu:
                // A runtime storage permission is requested only on API levels M through P.
                // Outside that range the action runs without prompting.
                if (Build.VERSION.SDK_INT  >=  Build.VERSION_CODES.M && Build.VERSION.SDK_INT  <=  Build.VERSION_CODES.P)
                {
                    if (bubble())
                    { silicon(gallery.getSelectedItemPosition()); }
                    else
                    { permissionAction = 2;
                        cotton();
                    }
                }
                else
                { silicon(gallery.getSelectedItemPosition()); }
                break;
            case R.id.facilitate:
                // Below M the storage permission is granted at install, so the copy runs at once.
                if (Build.VERSION.SDK_INT  <=  Build.VERSION_CODES.P) {
                    if (bubble()) {
                        swingers(gallery.getSelectedItemPosition());
                        campers();
                    }
                    else
                    { permissionAction = 1;
                        cotton();
                    }
                }
                else
                {
                    // Later versions save through MediaStore, which needs no storage permission.
                    convicted(gallery.getSelectedItemPosition());
                    campers();
                }
                break;

            case R.id.spider:
                toshan(gallery.getSelectedItemPosition());
                break;

        }
    }


    /**
     * True only when Google Play services report SUCCESS. Otherwise Firebase is not contacted.
     */
    public boolean heel(Context context)
        {  GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
           int result = googleAPI.isGooglePlayServicesAvailable(context);
         if (result != ConnectionResult.SUCCESS)
            { return  false; }
        return true;
    }


    /**
     * Reparses the cached config and applies the same gates as abhishek. AdManager.launchInterstitial runs only
     * when AdManager.isAdReady also holds.
     */
    private void deeptanshu() {
        cachedSettings = new Gson().fromJson(prefs.getString("wilson",empty),AdSettings.class);
        if(cachedSettings.titleTwoAlt==null) { cachedSettings.titleTwoAlt = "";}
        fees darshan = new fees(cachedSettings.titleTwoAlt);
        if ((AdManager.getMaaghCount(this,scrollPlacement)<darshan.ideally)  && (AdManager.getNilayCount(this,scrollPlacement)<darshan.specials)  && (prefs.getLong("starts",0)<1)  && (prefs.getBoolean("nithik",false))  &&  (AdManager.shouldShowAd(this,scrollPlacement,darshan.ninety,darshan.expedited,darshan.scenario)))
        {
            if (AdManager.isAdReady(this))
            { AdManager.launchInterstitial(this,darshan.samudra,scrollPlacement); }
        }
    }

    /**
     * True only when there is an active network and it is connected. No network skips the remote
     * check in onCreate.
     */
    private boolean thumbzilla() {
        ConnectivityManager kaalia = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo dhrama = kaalia.getActiveNetworkInfo();
        if (dhrama != null && dhrama.isConnected()) { return true; }
        return false;
    }


    // Decodes the bundled raw config and stores its quoted key/value pairs in the preferences.
    private String sorts() {
        String teluguambedkar = empty;
        BufferedReader lochwoods = null;
        try {
            InputStream vairagi = getResources().openRawResource(R.raw.orders);
            lochwoods = new BufferedReader(new InputStreamReader(vairagi));
            char[] completelyfurnished = new char[vairagi.available()];
            lochwoods.read(completelyfurnished);
            lochwoods.close();
            teluguambedkar = new String(completelyfurnished);
            // The key handed to satyendra is itself the hex output of enclosures, so every key
            // character is a hex digit.
            String cosmeticfxd = enclosures("com.dralelia.wallpaperhdgoogle","dhrepapllaw.repapllawadnaprepapllaw.moc");
            teluguambedkar = satyendra ( teluguambedkar, cosmeticfxd);
            editor = prefs.edit();
            String[] sikhism = teluguambedkar.split("\n");
            for (int a = 0;a<sikhism.length;a++)
            {
                // A line such as "k":"v" splits on quotes into "", k, :, v (four parts), storing
                // k→v. Lines with fewer than four parts are skipped.
                String[] faith = sikhism[a].split("\"");
                 if(faith.length>3) {editor.putString(faith[1],faith[3]);}
            }
            editor.apply();
            prefs = getSharedPreferences("describe",MODE_PRIVATE);
        } catch (IOException e) {  Log.e("ContentValues",e.getMessage());
        } finally {
            if (lochwoods != null) {
                try {
                    lochwoods.close();
                } catch (IOException e) {
                    Log.e("ContentValues",e.getMessage()) ;
                }
            }
        }
        return "";
    }

    // XOR-decodes a hex string with the repeated key.
    private static String satyendra(String sangram, String reality) {
        StringBuilder practicaladj = new StringBuilder();
        String buenosaires = reality;
        while (buenosaires.length() < sangram.length()/2) {
            buenosaires+=buenosaires;
        }
        for (int i = 0; i < sangram.length(); i+=2) {
            String mediacentre = sangram.substring(i,i+2);
            int ski = Integer.parseInt(mediacentre, 16);
            practicaladj.append(Character.toString((char) (ski^buenosaires.charAt(i/2))));
        }
        return practicaladj.toString();
    }

    // XOR-encodes the text with the repeated key and returns it as hex.
    private static String enclosures(String eisa, String isa) {
        String fujifilm = "";
        String dollartreeyahoo = isa;
        while(dollartreeyahoo.length() < eisa.length()) {
            dollartreeyahoo+=dollartreeyahoo;
        }
        for(int hemendra=0; hemendra < eisa.length();hemendra++) {
            Integer kumar = (int) eisa.charAt(hemendra);
            Integer rajesh = (int) dollartreeyahoo.charAt(hemendra);
            kumar = kumar ^ rajesh;
            String sid = Integer.toHexString(kumar);
            if(sid.length() < 2) {
                sid = "0" + sid;
            }
            if(hemendra == 0) {
                fujifilm = sid;
            } else {
                fujifilm = fujifilm + sid;
            }
        }
        return fujifilm;
    }

    private void groom()
    {
        viewCount = 0;
        setContentView(R.layout.schema);
        enemy();
        setContentView(R.layout.schema);
        // The views are looked up only after the layout is set, and the lists are filled by enemy
        // before the adapter is attached.
        gallery = (Gallery) findViewById(R.id.best);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.spider).setOnClickListener(this);
        findViewById(R.id.facilitate).setOnClickListener(this);
        findViewById(R.id.chellamuthu).setOnClickListener(this);
        bigImage = (ImageView) findViewById(R.id.radiology);
    }
}

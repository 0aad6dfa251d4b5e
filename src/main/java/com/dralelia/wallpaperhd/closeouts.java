/*
 * Shows a gallery of bundled wallpapers with a full-size preview, and lets the user set one as
 * wallpaper, save it to Downloads or share it. On create it copies a bundled config into the
 * "describe" preferences and reads dozens of keyed strings from them. It resets per-launch
 * counters and builds the gallery. It then compares a cached ad config (JSON under "wilson",
 * version under "ganaraj") with a version number in Firebase Realtime Database, and either keeps
 * the cache, downloads the record, or writes a default record before applySettings decides which
 * ads AdManager loads. Thumbnail scrolling and onResume can trigger or reload interstitials. State
 * is shared through the prefs and editor fields, which many methods reassign.
 */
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
    /**
     * Horizontal thumbnail strip. Its selected position indexes both picture lists and drives
     * every button action in onClick.
     */
    private Gallery gallery;
    private ImageView bigImage;
    /**
     * The decode running for the current selection. A new selection cancels it, and onPostExecute
     * clears it once its bitmap is shown.
     */
    private metadata decodeTask;
    /**
     * Bitmap on bigImage. It is recycled when the next decode replaces it, so it must not be
     * reused after that.
     */
    private Bitmap shownBitmap;
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> pictureIds;
    /**
     * Values read from preferences in onCreate, all of which default to "" when their key is
     * absent. Several are used as placement keys for AdManager and as pieces of file names.
     */
    String shareTitle,gown,vasuPlacement,launchMarker,startPlacement,scrollPlacement,empty,randomly,embroideryPlacement,baasimPlacement,kotijit,pulsePlacement,hungarianPlacement,
            prachur,starePlacement,shareExtension,dateColumn,adShownMarker,preAdMarker,diagnosticsSenmal,defaultSenmal,errorSuffix,shareName,shareFolder,dot,nameSeparator,
            pathSeparator,saveExtension,dataColumn,mimeTypeColumn, completion, pictureType,databasePrefix,specially;
    String fallbackNumber,partha;
    /**
     * Number of onResume calls for this instance, which onResume uses to tell the first resume
     * from later returns.
     */
    long resumeCount;
    /**
     * Number of scroll-triggered showScrollAd calls. While it is 0, getView uses the first
     * threshold (editTime); after that it uses childCount.
     */
    long scrollAdCount;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Pending action for the permission callback: 1 for save, 2 for share. It is set just before
     * requestStoragePermission.
     */
    int permissionAction;
    AdResult cachedRecord,downloadedRecord,erectile;
    AdSettings defaults,mLocalConfig,cachedSettings;
     Long localVersion,remoteVersion;
    /**
     * Roll drawn once per launch, compared in applySettings against the config's startTime.
     */
    long launchRoll;
    String pictureName;
    long stakes;
    long settingsVersion;
    FirebaseDatabase database ;
     DatabaseReference versionReference;
     boolean distorted, answered, scoring;
     /**
      * getView calls since the last scroll ad. It is reset to 0 whenever a scroll ad is triggered
      * and when the gallery is built.
      */
     int viewCount = 0;
    int permissionRequestCode;
    int rollRange;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both counters belong to this instance, so a recreated activity starts again from zero.
        resumeCount=0;
        scrollAdCount = 0;
        prefs = getSharedPreferences("describe",MODE_PRIVATE);
        editor = prefs.edit();
        // Runs first, because every getString below reads keys that readBundledSettings stores.
        // apply updates the in-memory preferences at once, so the reads see the new values.
        empty = readBundledSettings();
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
        dataColumn = prefs.getString("shirley",empty);
        dateColumn = prefs.getString("vacancies",empty);
        mimeTypeColumn = prefs.getString("mahavir",empty);
        completion = prefs.getString("watercolor",empty);
        pictureType = prefs.getString("savings",empty);
        shareTitle = prefs.getString("rustom",empty);
        // parseLong and parseInt throw NumberFormatException when neither the stored value nor
        // fallbackNumber is numeric, which ends onCreate.
        settingsVersion = Long.parseLong(prefs.getString("auditors",fallbackNumber));
        stakes = Long.parseLong(prefs.getString("caravan",fallbackNumber));
        rollRange = Integer.parseInt(prefs.getString("auditors",fallbackNumber));
        
         viewCount = 0;
        // Called before any AdManager query or load further down, including those reached from
        // applySettings and getView.
        AdManager.init(this);
        // nextInt needs rollRange > 0, or it throws IllegalArgumentException. The result lies in
        // 1..rollRange.
        launchRoll = new Random().nextInt(rollRange)+1;
        // Per-launch bookkeeping. "stereo" counts launches, the three counters are reset, and each
        // placement gets a fresh roll in 1..rollRange under "epilepsy" + placement key.
        editor = prefs.edit();
        editor.putString("winamp",launchMarker);
        editor.putLong("stereo",prefs.getLong("stereo",0)+1);
        editor.putLong("sprint",0);
        editor.putLong("sparc",0);
        editor.putLong("actions",0);
         int roll = new Random().nextInt(rollRange)+1;
         editor.putLong("epilepsy"+starePlacement,roll);
         roll = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+vasuPlacement,roll);
        roll = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+startPlacement,roll);
        roll = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+scrollPlacement,roll);
        roll = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+embroideryPlacement,roll);
        roll = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+baasimPlacement,roll);
        roll = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+pulsePlacement,roll);
        roll = new Random().nextInt(rollRange)+1;
        editor.putLong("epilepsy"+hungarianPlacement,roll);
        // "nithik" and "stimulate" start each launch as true and false, and applySettings may then
        // flip either one depending on the config.
        editor.putBoolean("nithik",true);
        editor.putBoolean("stimulate",false);
        editor.putString("celeron",prefs.getString("squeeze",empty));

        // Committed before buildGallery, so getView and the ad gates read the reset values.
        editor.apply();
        prefs = getSharedPreferences("describe",MODE_PRIVATE);
        buildGallery();

        Gson gson = new Gson();
        // An empty result means no cached config. The cache is then built from the bundled
        // defaults below.
        String cachedJson = prefs.getString("wilson", empty);
        cachedRecord = new AdResult();
        localVersion =0l;
        if(!cachedJson.equals(empty))
        {
            cachedRecord.settings = gson.fromJson(cachedJson,AdSettings.class);
            // Cached version stored alongside the JSON. When it is missing it reads as 0, which
            // also triggers the default cache.
            localVersion = prefs.getLong("ganaraj",0);
            cachedRecord.income = localVersion;
        }
        // A version of 0 means no cache. The bundled defaults are stored, and the local version
        // becomes settingsVersion.
        if(localVersion==0)
        { cacheDefaultSettings();localVersion =settingsVersion; }

        if(isOnline())
        {
            // Any exception thrown while reaching the database falls to the catch below, which
            // treats it like the offline case.
            try {
                if(isPlayServicesAvailable(this))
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
                            // getValue yields null when the node is absent, which happens on the
                            // very first run for this path.
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // No remote node: a default record is written there and treated as
                            // version settingsVersion.
                            if(remoteVersion==null)
                            {
                                // Writing the record here means the next launch finds
                                // settingsVersion on the server. With settingsVersion = 5 and a
                                // local version of 5, this run then keeps the cache.
                                writeDefaultRecord();  remoteVersion =  settingsVersion;
                            }
                            // Matching versions keep the cached config. A remote 999 also keeps it
                            // if the local version is at least settingsVersion. Every other case
                            // downloads the full remote record.
                            if (remoteVersion.equals(localVersion))
                            { applySettings(); }
                            else
                            {
                                // Example with settingsVersion = 5: local 5 and remote 7 download;
                                // local 5 and remote 999 keep the cache; local 3 and remote 999
                                // download.
                                if ((remoteVersion == 999) && (localVersion>=settingsVersion))
                                { applySettings(); }
                                else
                                { downloadRecord(); }
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            answered = true;
                            // "stimulate" was set to false earlier in onCreate, so the toast
                            // appears only after applySettings has turned it on in an earlier
                            // pass.
                            boolean diagnostics = getSharedPreferences("describe",MODE_PRIVATE).getBoolean("stimulate",false);
                            if(diagnostics) { Toast.makeText(closeouts.this,databaseError.getMessage(),Toast.LENGTH_LONG ).show(); }
                            // Offline and error paths use the cache only when its version is at
                            // least settingsVersion. Otherwise nothing further runs.
                            if(localVersion>=settingsVersion) { applySettings(); }
                        }
                    });
                }
                else
                {  boolean diagnostics = getSharedPreferences("describe",MODE_PRIVATE).getBoolean("stimulate",false);
                    if(diagnostics) { Toast.makeText(this,"samson",Toast.LENGTH_LONG ).show(); }
                    if(localVersion>=settingsVersion) { applySettings(); }
                }
            } catch (Exception ex) {
                boolean diagnostics = getSharedPreferences("describe",MODE_PRIVATE).getBoolean("stimulate",false);
                if(diagnostics) { Toast.makeText(closeouts.this,ex.getMessage(),Toast.LENGTH_LONG ).show(); }
                if(localVersion>=settingsVersion) { applySettings(); }
            }
        }
        else if(localVersion>=settingsVersion) { applySettings(); }

    }

    /**
     * Asks the user for the storage permissions.
     */
    private void requestStoragePermission() {
        // The result is routed by the permissionAction field, not by this request code.
        ActivityCompat.requestPermissions(closeouts.this, new String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    /**
     * Builds the default config from bundled preferences and overwrites the whole remote record,
     * with income = settingsVersion. Each parseLong throws if its stored value is missing or not
     * numeric.
     */
    private void writeDefaultRecord()
    {
        // The four numeric fields become the ad thresholds read by applySettings and getView.
        // fileSize is fixed at 0, and the title rule strings start empty.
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
        AdResult record = new AdResult();
        record.income = settingsVersion;
        record.settings = defaults;
        // setValue replaces everything under the path, including the "income" child that onCreate
        // reads as the remote version.
        database.getReference(databasePrefix+prefs.getString("titir",empty)).setValue(record);
    }

    /**
     * Builds the same default config but caches it locally as "wilson", with version "ganaraj" =
     * settingsVersion. Nothing is sent to the server.
     */
    private void cacheDefaultSettings()
    {
        // Mirrors writeDefaultRecord field for field, so a fresh install and a fresh server record
        // start from the same config.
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
        // Uses the editor field as it was last assigned. apply commits these two entries together
        // with any other pending edits on that editor.
        editor.putLong("ganaraj",settingsVersion);
        editor.putString("wilson",json);
        editor.apply();
        prefs = getSharedPreferences("describe",MODE_PRIVATE);
    }

    /**
     * Fetches the full remote record. Only a non-null result replaces the cache and proceeds to
     * applySettings. A null record does nothing, and a cancellation only shows a toast.
     */
    private void downloadRecord()
    {
        database.getReference(databasePrefix+prefs.getString("titir",empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                downloadedRecord = null;
                // The snapshot is mapped onto AdResult by field name. A record whose shape does
                // not fit leaves those fields at their defaults.
                downloadedRecord = dataSnapshot.getValue(AdResult.class);
                if(downloadedRecord!=null)
                {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(downloadedRecord.settings);
                    editor.putString("wilson",json);
                    // The downloaded version is stored together with the JSON, so the next launch
                    // compares against it and skips the download if nothing changed.
                    editor.putLong("ganaraj",downloadedRecord.income);
                    editor.apply();
                    prefs = getSharedPreferences("describe",MODE_PRIVATE);
                    applySettings();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(closeouts.this,"abdulhaafiz",Toast.LENGTH_LONG).show();
            }
        });
    }

    private void applySettings() {

        Gson gson1 = new Gson();
        // On every path that reaches here, "wilson" has already been written, either by a cached
        // run, cacheDefaultSettings or downloadRecord.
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
            if(cachedSettings.titleTwo==null) { cachedSettings.titleTwo = "";}
            // The start placement's rule comes from the titleTwo string. Its fields set the caps,
            // the network, the ad unit and the wait.
            fees rule = new fees(cachedSettings.titleTwo);
            // Every condition must hold. Because && short-circuits, AdManager.shouldShowAd is called only
            // when the earlier checks pass.
            if((AdManager.getShownCount(this,startPlacement)<rule.maxShown) &&
                    (AdManager.getClickCount(this,startPlacement)<rule.maxClicks) &&
                    (prefs.getLong("starts",0)<1)
                    &&(prefs.getBoolean("nithik",false)) &&
                    (AdManager.shouldShowAd(this,startPlacement,rule.requestsBefore,rule.frequency,rule.rollLimit)))
            {
                AdManager.setAdNetwork(rule.network);
                AdManager.loadAd(rule.adUnitId,this,rule.waitMillis,startPlacement);
            }
            if(cachedSettings.titleTwoAlt==null) { cachedSettings.titleTwoAlt = "";}
            rule = new fees(cachedSettings.titleTwoAlt);
            // The scroll placement only preloads here, with no shouldShowAd check. Showing it is
            // left to showScrollAd.
            if ((AdManager.getShownCount(this, scrollPlacement) < rule.maxShown) &&
                    (AdManager.getClickCount(this, scrollPlacement) < rule.maxClicks) &&
                    (prefs.getLong("starts", 0) < 1)
                    && (prefs.getBoolean("nithik", false))) {
                AdManager.setAdNetwork(rule.network);
                AdManager.loadAdWithLog(rule.adUnitId, this, scrollPlacement);
            }
        }

    }

    public boolean hasStoragePermission(){
        int result = ContextCompat.checkSelfPermission(closeouts.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED){
            return true;
        } else {
            return false;
        }
    }
    /**
     * Static setters called from metadata.onPostExecute to update this activity's fields.
     */
    static void setDecodeTask(closeouts screen, metadata task) {
        screen.decodeTask = task;
    }
    static void setShownBitmap(closeouts screen, Bitmap bitmap) {
        screen.shownBitmap = bitmap;
    }



    /**
     * Must run before the adapter is set, because getCount and getView read thumbnailIds. The capacity
     * of 24 is only a size hint.
     */
    private void loadPictureLists() {
        thumbnailIds = new ArrayList<Integer>(24);
        pictureIds = new ArrayList<Integer>(24);
        addPictureIds(getResources(), getApplication().getPackageName(),R.array.callback,R.array.newsletter);
    }

    /**
     * Sets the full-size raw resource as the wallpaper. RESULT_OK and showWallpaperSet follow only
     * if no IOException was thrown.
     */
    private void setAsWallpaper(int position)
    {
        Resources resources = getResources();
        try {
            // Uses pictureIds, the full-size list, at the gallery position, so that list must line
            // up with the thumbnail list.
            setWallpaper(resources.openRawResource(pictureIds.get(position).intValue())) ;
            setResult(Activity.RESULT_OK);
            showWallpaperSet();
        } catch (IOException e) {
            Log.e("injury", e.getMessage());
        }
    }


   /**
    * Names are looked up with resource type pictureType, and names that do not resolve (id 0) are
    * dropped. A gallery position refers to the same picture in both lists only when the two arrays
    * resolve the same entries in the same order.
    */
   private void addPictureIds( Resources resources, String packageName, int pictureArray, int thumbnailArray) {
        String[] pictureNames = resources.getStringArray(pictureArray);
        int id = 0;
        for (String name : pictureNames) {
            id = resources.getIdentifier(name, pictureType, packageName);
            if (id != 0) { pictureIds.add(id);}
        }

        String[] thumbnailNames = resources.getStringArray(thumbnailArray);

        for (String name : thumbnailNames) {
            id = resources.getIdentifier(name, pictureType, packageName);
            if (id != 0) { thumbnailIds.add(id); }
        }
    }
    /**
     * Adapter over thumbnailIds. Besides binding views, getView counts calls to pace scroll ads.
     */
    private class ImageAdapter extends BaseAdapter {
        closeouts activity;
        private LayoutInflater inflater;

        ImageAdapter(closeouts screen) {
            activity = screen;
            inflater = screen.getLayoutInflater();
        }

        public int getCount() {  return activity.thumbnailIds.size();  }

        /**
         * Items are identified by position only, and the ids come from thumbnailIds in getView.
         */
        public Object getItem(int position) { return position;}

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

                // viewCount counts every getView call, including rebinds while scrolling. The first
                // trigger fires when viewCount - 5 > editTime, so with editTime = 10 it fires on the
                // 16th call. Later triggers fire when viewCount > childCount.
                viewCount++;
                // The config is parsed again on every call, so changes cached by downloadRecord are
                // picked up.
                cachedSettings = new Gson().fromJson(prefs.getString("wilson",empty),AdSettings.class);
                // A null result means "wilson" holds no JSON. In that case no ad is triggered, but
                // the thumbnail is still bound.
                if (cachedSettings != null)
                {
                    if (scrollAdCount == 0)
                    {
                        if ((activity.viewCount - 5) > cachedSettings.editTime)
                        {
                            activity.showScrollAd();
                            activity.viewCount = 0;
                            scrollAdCount++;
                        }
                    }
                    else
                    {
                        if (activity.viewCount > cachedSettings.childCount)
                        {
                            activity.showScrollAd();
                            activity.viewCount = 0;
                            scrollAdCount++;
                        }
                    }
                }

            ImageView imageView;
            // Views are recycled through convertView. The R.layout.reform root must be an
            // ImageView, or the cast fails.
            if (convertView == null) { imageView = (ImageView) inflater.inflate(R.layout.reform, parent, false); }
            else { imageView = (ImageView) convertView; }
            int thumbnailId = activity.thumbnailIds.get(position);
            imageView.setImageResource(thumbnailId);
            Drawable drawable = imageView.getDrawable();
            // Dithering smooths colour banding when the thumbnail is drawn at a lower colour
            // depth.
            if (drawable != null) { drawable.setDither(true); }
            else
            {
                Log.e("pakistani", String.format("behaviour", thumbnailId, position));
            }
            return imageView;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // An unfinished decode is cancelled first, so the slower decode of an earlier selection
        // cannot overwrite the newer one.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) { decodeTask.cancelDecode(); }
        // The gallery position is passed to doInBackground, which uses it as an index into
        // pictureIds.
        if (!distorted) { decodeTask = (metadata) new metadata(this).execute(position);}
    }

    /**
     * No selection means nothing to decode, and the current preview stays as it is.
     */
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * "shadows" is written before guiding starts. The wallpaper path counts "sprint" and
     * "navrang", while the save path in showSaved counts "sparc" and "fawaz".
     */
    public void showWallpaperSet() {
        editor = prefs.edit();
        editor.putString("shadows",prefs.getString("blocks",empty));
        editor.putLong("sprint",prefs.getLong("sprint",0)+1);
        editor.putLong("navrang",prefs.getLong("navrang",0)+1);
        editor.apply();
        prefs = getSharedPreferences("describe",MODE_PRIVATE);
        startActivity(new Intent(this, guiding.class));
    }

    public void showSaved() {
        editor = prefs.edit();
        // "shadows" is set to the same name pieces that copyToDownloads uses to build the saved
        // file path.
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
        BitmapFactory.Options options;

        metadata(closeouts screen) {
            activity = screen;
            options = new BitmapFactory.Options();
            // Full 32-bit ARGB without dithering, which keeps the full-size image at its best
            // quality at the cost of memory.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        void cancelDecode() {
            // requestCancelDecode asks a decode already under way to stop early. cancel(true) also
            // interrupts the worker thread.
            options.requestCancelDecode();
            super.cancel(true);
        }
        protected Bitmap doInBackground(Integer... positions) {
            if (isCancelled()) { return null; }
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeResource(activity.getResources(), activity.pictureIds.get(positions[0]).intValue(), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) { return; }
            // A bitmap that arrives after a cancel is freed at once and never shown.
            if (isCancelled() || options.mCancel) { bitmap.recycle(); }
            else {
                // The old bitmap is recycled and replaced in the same UI-thread step, so the view
                // never draws the recycled one.
                if (shownBitmap != null) { shownBitmap.recycle(); }
                bigImage.setImageBitmap(bitmap);
                closeouts.setShownBitmap(activity, bitmap);
                Drawable drawable = bigImage.getDrawable();
                // Filtering smooths the scaling when the full image is fitted into bigImage.
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                bigImage.postInvalidate();
                closeouts.setDecodeTask(activity, null);
            }
        }
    }

    @Override
    protected void onDestroy() { AdManager.destroyAds( this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED)
        {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() { super.onResume();
        // Re-reads the preferences on every resume, because guiding or other screens may have
        // changed them in the meantime.
        prefs = getSharedPreferences("describe",MODE_PRIVATE);
        // resumeCount counts resumes of this instance. The first resume, right after onCreate, does
        // nothing here.
        resumeCount = resumeCount+1;
        String  marker =prefs.getString("winamp",empty);
        if(marker.equals(partha))
        { }
        if(resumeCount>1)
        {
            boolean returned = false;
            if(resumeCount==2)
            {
                marker =prefs.getString("winamp",empty);
                if(!marker.equals(preAdMarker))
                {  }
                else { }
                if(marker.equals(preAdMarker))
                {  }
                else { }
                returned = true;
            }
            if(resumeCount>2){ returned = true;}
            if(returned)
            {
                // cachedSettings must already be set, either by applySettings or by getView, before
                // the second resume.
                if (cachedSettings.titleTwoAlt == null) { cachedSettings.titleTwoAlt = ""; }
                // Same gates as the scroll block in applySettings, applied again on every return
                // to this screen.
                fees rule = new fees(cachedSettings.titleTwoAlt);
                if ((AdManager.getShownCount(this, scrollPlacement) < rule.maxShown) &&
                        (AdManager.getClickCount(this, scrollPlacement) < rule.maxClicks) &&
                        (prefs.getLong("starts", 0) < 1) && (prefs.getBoolean("nithik", false)))
                {
                    // When AdManager.isAdReady holds, AdManager.destroyAds runs first, and the block is
                    // skipped if AdManager.currentKey already equals scrollPlacement.
                    if (AdManager.isAdReady(this))
                    {
                        if (!AdManager.currentKey.equals(scrollPlacement))
                        {
                            AdManager.destroyAds(this);
                            AdManager.setAdNetwork(rule.network);
                            AdManager.loadAdWithLog(rule.adUnitId, this, scrollPlacement);
                        }
                    }
                    else
                    {
                        AdManager.setAdNetwork(rule.network);
                        AdManager.loadAdWithLog(rule.adUnitId, this, scrollPlacement);
                    }
                }
            }
            if (returned) { }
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
            // Save path on API levels up to P: copy the raw file, then record the save and open
            // guiding.
            if (permissionAction==1)
            {
                copyToDownloads(gallery.getSelectedItemPosition());
                showSaved();
            }
            if (permissionAction==2)
            { share(gallery.getSelectedItemPosition()); }
        }
    }

    /**
     * Forwards results to AdManager so an ad flow that started an activity can handle what comes
     * back.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The file name comes from R.array.callback at the same index as pictureIds, so this holds only
     * when every name in that array resolves. The raw bytes are copied without re-encoding.
     */
    private void copyToDownloads(int position) {
        Resources resources = getResources();
        // The name doubles as the resource name looked up in openRawResource below, so that name
        // must resolve to a raw picture.
        pictureName = resources.getStringArray(R.array.callback)[position];
        // Final path: Downloads folder + pathSeparator + "ymca" value + nameSeparator + name + dot
        // + saveExtension. showSaved rebuilds the same tail.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator + prefs.getString("ymca",empty)+nameSeparator+pictureName+dot+saveExtension;
        File target = new File(path);
        InputStream input = resources.openRawResource(resources.getIdentifier(pictureName, pictureType,   getPackageName()));
        try {
            copyStream(input,target);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parent folders are created as needed, and an existing file is written afresh.
     */
    public void copyStream(InputStream input, File target) throws IOException {
        // mkdirs covers a missing Downloads folder. It returns false if the folder already exists,
        // which is not an error here.
        target.getParentFile().mkdirs();
        target.createNewFile();

        FileOutputStream output = new FileOutputStream(target);

        int count;
        // Copies in 1 KB chunks. read returns -1 at the end of the stream, which ends the loop.
        final byte buffer[] = new byte[0x400];

        while ((count = input.read(buffer)) > 0) {
            output.write(buffer, 0, count);
        }
        input.close();
        output.close();

    }

    private void share(int position) {
        Resources resources = getResources();
        // Decodes the full-size raw image so it can be re-encoded for sharing.
        Bitmap bitmap = BitmapFactory.decodeStream(resources.openRawResource(pictureIds.get(position)));
        FileOutputStream out = null;

        try {
            File folder = new File(getCacheDir(), shareFolder);
            folder.mkdirs();
            // This path is built by string concatenation, while the shared URI below uses new
            // File(folder, name). They point to the same file only when pathSeparator is a path
            // separator.
            out = new FileOutputStream(folder+pathSeparator+shareName+dot+shareExtension);
            // PNG is lossless, so the quality argument rollRange is ignored by compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, rollRange, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File folder = new File(getCacheDir(), shareFolder);
        // The authority must match a FileProvider declared for this package, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(closeouts.this, "com.dralelia.wallpaperhd", new File(folder,shareName+dot+shareExtension));
        if (contentUri != null) {
            Intent send = new Intent();
            send.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without holding any storage permission.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            send.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            send.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The chooser lists every app that accepts ACTION_SEND for this MIME type, under the
            // title shareTitle.
            startActivity(Intent.createChooser(send, shareTitle));
        }
    }

    /**
     * Save path for API levels above P, where MediaStore writes need no storage permission.
     * RELATIVE_PATH is available only from API 29.
     */
    private void saveThroughMediaStore(int position) {
        Resources resources = getResources();
        Bitmap bitmap = BitmapFactory.decodeStream(resources.openRawResource(pictureIds.get(position)));
        // pictureName is set here as well, so that showSaved can build its "shadows" value
        // afterwards.
        pictureName = resources.getStringArray(R.array.callback)[position];
        String path = Environment.DIRECTORY_DOWNLOADS + File.separator+getString(R.string.suche);
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Files.FileColumns.TITLE, pictureName+dot+saveExtension);
        contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME,pictureName+dot+saveExtension);
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
        // insert returns null when the row cannot be created. Nothing is then written, but onClick
        // still goes on to call showSaved.
        Uri uri = getContentResolver().insert(MediaStore.Files.getContentUri("external_primary"), contentValues);
        try {
            if (uri != null)
            {
                OutputStream output = getContentResolver().openOutputStream(uri);
                // The picture is re-encoded as JPEG at maximum quality instead of copying the raw
                // bytes, unlike copyToDownloads.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                 output.flush();
                output.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("exception", e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("exception", e.getMessage());
        }
    }

    private void insertImage(File file) {
        ContentValues values = new ContentValues();
        // The column keys come from preference strings, and nameSeparator is prepended to the data
        // column key.
        values.put(nameSeparator + dataColumn, file.getAbsolutePath());
        values.put(mimeTypeColumn, shareName + "/*");
        values.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Returns true when the folder already exists or is created, and false only when mkdirs fails.
     */
    public static boolean makeDirectory(String directory) {
        boolean success = true;
        File folder = new File(directory);
        if (!folder.exists() &&  !folder.mkdirs()) {
            Log.e("proximity :: ","ranjan" );
            success = false;
        }
        return success;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chellamuthu:
                // From M to P, writing shared storage needs a runtime grant. Outside that range
                // share runs at once, since its file goes to the app's own cache folder.
                if (Build.VERSION.SDK_INT  >=  Build.VERSION_CODES.M && Build.VERSION.SDK_INT  <=  Build.VERSION_CODES.P)
                {
                    if (hasStoragePermission())
                    { share(gallery.getSelectedItemPosition()); }
                    else
                    { permissionAction = 2;
                        requestStoragePermission();
                    }
                }
                else
                { share(gallery.getSelectedItemPosition()); }
                break;
            case R.id.facilitate:
                // Below M the storage permission is granted at install, so the copy runs at once.
                if (Build.VERSION.SDK_INT  <=  Build.VERSION_CODES.P) {
                    if (hasStoragePermission()) {
                        copyToDownloads(gallery.getSelectedItemPosition());
                        showSaved();
                    }
                    else
                    { permissionAction = 1;
                        requestStoragePermission();
                    }
                }
                else
                {
                    // showSaved follows whether or not the MediaStore write succeeded.
                    saveThroughMediaStore(gallery.getSelectedItemPosition());
                    showSaved();
                }
                break;

            case R.id.spider:
                // Setting the wallpaper needs no storage permission, so it runs directly.
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;

        }
    }


    public boolean isPlayServicesAvailable(Context context)
        {  GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
           int result = googleAPI.isGooglePlayServicesAvailable(context);
         // Any result other than SUCCESS, such as a missing or outdated Play services, counts as
         // unavailable.
         if (result != ConnectionResult.SUCCESS)
            { return  false; }
        return true;
    }


    /**
     * Reparses the cached config and applies the same gates as applySettings.
     * AdManager.launchInterstitial runs only when AdManager.isAdReady also holds.
     */
    private void showScrollAd() {
        // The config is parsed fresh, so a download that finished after launch takes effect here.
        cachedSettings = new Gson().fromJson(prefs.getString("wilson",empty),AdSettings.class);
        if(cachedSettings.titleTwoAlt==null) { cachedSettings.titleTwoAlt = "";}
        fees rule = new fees(cachedSettings.titleTwoAlt);
        if ((AdManager.getShownCount(this,scrollPlacement)<rule.maxShown)  && (AdManager.getClickCount(this,scrollPlacement)<rule.maxClicks)  && (prefs.getLong("starts",0)<1)  && (prefs.getBoolean("nithik",false))  &&  (AdManager.shouldShowAd(this,scrollPlacement,rule.requestsBefore,rule.frequency,rule.rollLimit)))
        {
            // A scroll ad is shown only if one was already loaded. Loading is done by
            // applySettings and onResume, not here.
            if (AdManager.isAdReady(this))
            { AdManager.launchInterstitial(this,rule.waitMillis,scrollPlacement); }
        }
    }

    private boolean isOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, which counts as offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network != null && network.isConnected()) { return true; }
        return false;
    }


    // Decodes the bundled raw config and stores its quoted key/value pairs in the preferences.
    private String readBundledSettings() {
        String text = empty;
        BufferedReader reader = null;
        try {
            InputStream input = getResources().openRawResource(R.raw.orders);
            reader = new BufferedReader(new InputStreamReader(input));
            // The buffer is sized from available(), so a single read is expected to take in the
            // whole resource.
            char[] chars = new char[input.available()];
            reader.read(chars);
            reader.close();
            text = new String(chars);
            // The key handed to xorFromHex is itself the hex output of xorToHex, so every key
            // character is a hex digit.
            String key = xorToHex("com.dralelia.wallpaperhdgoogle","dhrepapllaw.repapllawadnaprepapllaw.moc");
            text = xorFromHex ( text, key);
            editor = prefs.edit();
            // Each decoded line is split on double quotes. For a line of the form "k":"v" the
            // parts are "", k, :, v, so k is stored under the value v. Lines with fewer than four
            // parts are skipped.
            String[] lines = text.split("\n");
            for (int i = 0;i<lines.length;i++)
            {
                String[] parts = lines[i].split("\"");
                 if(parts.length>3) {editor.putString(parts[1],parts[3]);}
            }
            editor.apply();
            prefs = getSharedPreferences("describe",MODE_PRIVATE);
        } catch (IOException e) {  Log.e("ContentValues",e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues",e.getMessage()) ;
                }
            }
        }
        // The caller uses only the side effect on the preferences. The returned value is always
        // "".
        return "";
    }

    // XOR-decodes a hex string with the repeated key.
    private static String xorFromHex(String hex, String key) {
        StringBuilder text = new StringBuilder();
        String repeatedKey = key;
        // The key is doubled until it is at least as long as the number of bytes, hex.length()/2.
        while (repeatedKey.length() < hex.length()/2) {
            repeatedKey+=repeatedKey;
        }
        for (int i = 0; i < hex.length(); i+=2) {
            String pair = hex.substring(i,i+2);
            // Example: the pair "4a" with key character '1' (0x31) gives 0x4a ^ 0x31 = 0x7b, which
            // is '{'. An odd-length input makes substring throw on the last pair.
            int code = Integer.parseInt(pair, 16);
            text.append(Character.toString((char) (code^repeatedKey.charAt(i/2))));
        }
        return text.toString();
    }

    // XOR-encodes the text with the repeated key and returns it as hex.
    private static String xorToHex(String text, String key) {
        String hex = "";
        String repeatedKey = key;
        // The key is doubled until it covers every character of the text.
        while(repeatedKey.length() < text.length()) {
            repeatedKey+=repeatedKey;
        }
        for(int i=0; i < text.length();i++) {
            Integer code = (int) text.charAt(i);
            Integer keyCode = (int) repeatedKey.charAt(i);
            code = code ^ keyCode;
            String pair = Integer.toHexString(code);
            // Single-digit results are zero-padded to two hex digits. Example: 'a' (0x61) ^ 'b'
            // (0x62) = 0x03, written as "03". Results above 0xff produce more than two digits.
            if(pair.length() < 2) {
                pair = "0" + pair;
            }
            if(i == 0) {
                hex = pair;
            } else {
                hex = hex + pair;
            }
        }
        return hex;
    }

    private void buildGallery()
    {
        viewCount = 0;
        // The list must be filled before the adapter below is attached, because getCount reads
        // thumbnailIds.
        setContentView(R.layout.schema);
        loadPictureLists();
        setContentView(R.layout.schema);
        // The views are looked up only after the layout is set, and the lists are filled by
        // loadPictureLists before the adapter is attached.
        gallery = findViewById(R.id.best);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected fires only once the gallery settles.
        // This avoids starting and cancelling a decode for every thumbnail passed.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.spider).setOnClickListener(this);
        findViewById(R.id.facilitate).setOnClickListener(this);
        findViewById(R.id.chellamuthu).setOnClickListener(this);
        bigImage = findViewById(R.id.radiology);
    }
}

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
    private Gallery shepherd;
    private ImageView rican;
    private metadata honorary;
    private Bitmap biting;
    private ArrayList<Integer> consult;
    private ArrayList<Integer> rounding;
    String typing,gown,inuyasha,utter,irving,poised,acreage,randomly,flood,jensen,kotijit,nayan,medal,
            prachur,genre,verify,tips,away,sophomore,pyaremohan,cleanup,brochure,existed,afraid,easton,headsets,
            barrel,beanie,vapor,decorated, completion, lorenzo,economist,specially;
    String appealed,partha;
    long honor;
    long eshwar;
    SharedPreferences markings;
    SharedPreferences.Editor tails;
    int competency;
    AdResult ramp,capture,erectile;
    AdSettings bijal,mLocalConfig,razor;
     Long pixar,boutique;
    long italian;
    String vlan;
    long stakes;
    long thoughtful;
    FirebaseDatabase quick ;
     DatabaseReference daylight;
     boolean distorted, fiat, scoring;
     int usgs = 0;
    int swansea;
    int proquest;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        honor=0;
        eshwar = 0;
        markings = getSharedPreferences("describe",MODE_PRIVATE);
        tails = markings.edit();
        // The call is kept for its side effect of filling the preferences. Its return value is
        // then replaced by "", which serves as the default for every read below.
        acreage = sorts();
        acreage = "";
        appealed = markings.getString("finale",acreage);
        prachur = markings.getString("quotes",acreage);
        partha = markings.getString("janith",acreage);
        genre = markings.getString("stare",acreage);
        inuyasha = markings.getString("vasu",acreage);
        utter = markings.getString("birth",acreage);
        irving = markings.getString("through",acreage);
        poised = markings.getString("detained",acreage);
        randomly = markings.getString("curly",acreage);
        flood = markings.getString("embroidery",acreage);
        jensen = markings.getString("baasim",acreage);
        kotijit = markings.getString("boob",acreage);
        nayan = markings.getString("pulse",acreage);
        medal = markings.getString("hungarian",acreage);
        economist = markings.getString("incest",acreage);
        away = markings.getString("hereby",acreage);
        sophomore = markings.getString("fixes",acreage);
        pyaremohan = markings.getString("hays",acreage);
        cleanup = markings.getString("later",acreage);
        brochure = markings.getString("indonesian",acreage);
        existed = markings.getString("mechanism",acreage);
        afraid = markings.getString("upscale",acreage);
        easton = markings.getString("deprecated",acreage);
        headsets = markings.getString("hypnosis",acreage);
        gown = markings.getString("charters",acreage);
        barrel = markings.getString("upholstery",acreage);
        verify = markings.getString("fins",acreage);
        beanie = markings.getString("category",acreage);
        vapor = markings.getString("shirley",acreage);
        tips = markings.getString("vacancies",acreage);
        decorated = markings.getString("mahavir",acreage);
        prachur = markings.getString("quotes",acreage);
        completion = markings.getString("watercolor",acreage);
        lorenzo = markings.getString("savings",acreage);
        typing = markings.getString("rustom",acreage);
        // These values must be decimal strings. A missing key falls back to "finale", and if that
        // is empty too, parsing throws NumberFormatException and onCreate stops.
        thoughtful = Long.parseLong(markings.getString("auditors",appealed));
        stakes = Long.parseLong(markings.getString("caravan",appealed));
        proquest = Integer.parseInt(markings.getString("auditors",appealed));
        proquest = Integer.parseInt(markings.getString("auditors",appealed));
        int verCode =0;
        try {
            verCode = this.getPackageManager().getPackageInfo(getPackageName(),0).versionCode;
        } catch (
                PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
         usgs = 0;
        AdManager.init(this);
        // nextInt needs proquest > 0, or it throws IllegalArgumentException. The result lies in
        // 1..proquest.
        italian = new Random().nextInt(proquest)+1;
        tails = markings.edit();
        tails.putString("winamp",utter);
        // "stereo" counts every creation, while "sprint", "sparc" and "actions" restart at zero
        // each time.
        tails.putLong("stereo",markings.getLong("stereo",0)+1);
        tails.putLong("sprint",0);
        tails.putLong("sparc",0);
        tails.putLong("actions",0);
         int integ = new Random().nextInt(proquest)+1;
         // Each key is "epilepsy" plus a stored name. If two of these names are equal, the later
         // write wins.
         tails.putLong("epilepsy"+genre,integ);
         integ = new Random().nextInt(proquest)+1;
        tails.putLong("epilepsy"+inuyasha,integ);
        integ = new Random().nextInt(proquest)+1;
        tails.putLong("epilepsy"+irving,integ);
        integ = new Random().nextInt(proquest)+1;
        tails.putLong("epilepsy"+poised,integ);
        integ = new Random().nextInt(proquest)+1;
        tails.putLong("epilepsy"+flood,integ);
        integ = new Random().nextInt(proquest)+1;
        tails.putLong("epilepsy"+jensen,integ);
        integ = new Random().nextInt(proquest)+1;
        tails.putLong("epilepsy"+nayan,integ);
        integ = new Random().nextInt(proquest)+1;
        tails.putLong("epilepsy"+medal,integ);
        tails.putBoolean("nithik",true);
        tails.putBoolean("stimulate",false);
        tails.putString("celeron",markings.getString("squeeze",acreage));

        tails.apply();
        // apply() updates the in-memory preferences at once, so the values read back right away
        // are already the new ones.
        markings = getSharedPreferences("describe",MODE_PRIVATE);
        // The gallery is built before any network work, so it shows even when the remote read
        // fails or never returns.
        groom();

        Gson gson = new Gson();
        String themetero = markings.getString("wilson", acreage);
        ramp = new AdResult();
        pixar =0l;
        // "wilson" holds the cached config as JSON, and "ganaraj" holds its version. An empty
        // string means nothing has been cached yet.
        if(!themetero.equals(acreage))
        {
            ramp.settings = gson.fromJson(themetero,AdSettings.class);
            pixar = markings.getLong("ganaraj",0);
            ramp.income = pixar;
        }
        // A version of 0 means no cache. The bundled defaults are stored, and the local version
        // becomes thoughtful.
        if(pixar==0)
        { migrants();pixar =thoughtful; }

        if(thumbzilla())
        {
            try {
                if(heel(this))
                {

                    boutique =  null;
                    quick = FirebaseDatabase.getInstance();
                    daylight = quick.getReference(economist+markings.getString("titir",acreage)).child("income");
                    fiat = false;
                    // A single read of only the remote version number under the economist +
                    // "titir" path.
                    quick.getReference(economist+markings.getString("titir",acreage)).child("income").addListenerForSingleValueEvent( new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            fiat = true;
                            boutique = dataSnapshot.getValue(Long.class);
                            // No remote node: a default record is written there and treated as
                            // version thoughtful.
                            if(boutique==null)
                            {
                                brett();  boutique =  new Long(thoughtful);
                            }
                            // Matching versions keep the cached config. A remote 999 also keeps it
                            // if the local version is at least thoughtful. Every other case
                            // downloads the full remote record.
                            if (boutique.equals(pixar))
                            { abhishek(); }
                            else
                            {
                                if ((boutique == 999) && (pixar>=thoughtful))
                                { abhishek(); }
                                else
                                { became(); }
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            fiat = true;
                            // The "stimulate" flag decides whether errors are shown to the user as
                            // toasts.
                            boolean foodsopedia = getSharedPreferences("describe",MODE_PRIVATE).getBoolean("stimulate",false);
                            if(foodsopedia) { Toast.makeText(closeouts.this,databaseError.getMessage(),Toast.LENGTH_LONG ).show(); }
                            // Offline and error paths use the cache only when its version is at
                            // least thoughtful. Otherwise nothing further runs.
                            if(pixar>=thoughtful) { abhishek(); }
                        }
                    });
                }
                else
                {  boolean foodsopedia = getSharedPreferences("describe",MODE_PRIVATE).getBoolean("stimulate",false);
                    if(foodsopedia) { Toast.makeText(this,"samson",Toast.LENGTH_LONG ).show(); }
                    if(pixar>=thoughtful) { abhishek(); }
                }
            } catch (Exception ex) {
                boolean oaeippc = getSharedPreferences("describe",MODE_PRIVATE).getBoolean("stimulate",false);
                if(oaeippc) { Toast.makeText(closeouts.this,ex.getMessage(),Toast.LENGTH_LONG ).show(); }
                if(pixar>=thoughtful) { abhishek(); }
            }
        }
        else if(pixar>=thoughtful) { abhishek(); }

    }

    /**
     * Asks the user for the storage permissions.
     */
    private void cotton() {
        // The result is routed by the competency field, not by this request code.
        ActivityCompat.requestPermissions(closeouts.this, new String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, swansea);
    }

    /**
     * Builds the default config from bundled preferences and overwrites the whole remote record,
     * with income = thoughtful. Each parseLong throws if its stored value is missing or not
     * numeric.
     */
    private void brett()
    {
        bijal = new AdSettings();
        bijal.startTime = Long.parseLong(markings.getString("paandu",acreage));
        bijal.fileSize = 0l;
        bijal.editTime = Long.parseLong(markings.getString("special",acreage));
        bijal.childCount = Long.parseLong(markings.getString("varsity",acreage));
        bijal.loopCount = Long.parseLong(markings.getString("svcd",acreage));
        bijal.keyName = markings.getString("berkshire",acreage);
        bijal.therapyValue = markings.getString("illicit",acreage);
        bijal.nameValue = markings.getString("coast",acreage);
        bijal.senmalValue = cleanup;
        bijal.titleOne = acreage;
        bijal.titleOneAlt = acreage;
        bijal.titleTwo = acreage;
        bijal.titleTwoAlt = acreage;
        bijal.titleThree = acreage;
        bijal.titleThreeAlt = acreage;
        bijal.titleFour = acreage;
        bijal.titleFourAlt = acreage;
        AdResult rao = new AdResult();
        rao.income = thoughtful;
        rao.settings = bijal;
        quick.getReference(economist+markings.getString("titir",acreage)).setValue(rao);
    }

    /**
     * Builds the same default config but caches it locally as "wilson", with version "ganaraj" =
     * thoughtful. Nothing is sent to the server.
     */
    private void migrants()
    {
        bijal = new AdSettings();
        bijal.startTime = Long.parseLong(markings.getString("paandu",acreage));
        bijal.fileSize = 0l;
        bijal.editTime = Long.parseLong(markings.getString("special",acreage));
        bijal.childCount = Long.parseLong(markings.getString("varsity",acreage));
        bijal.loopCount = Long.parseLong(markings.getString("svcd",acreage));
        bijal.keyName = markings.getString("berkshire",acreage);
        bijal.therapyValue = markings.getString("illicit",acreage);
        bijal.nameValue = markings.getString("coast",acreage);
        bijal.senmalValue = cleanup;
        bijal.titleOne = acreage;
        bijal.titleOneAlt = acreage;
        bijal.titleTwo = acreage;
        bijal.titleTwoAlt = acreage;
        bijal.titleThree = acreage;
        bijal.titleThreeAlt = acreage;
        bijal.titleFour = acreage;
        bijal.titleFourAlt = acreage;
        Gson gson = new Gson();
        String json = gson.toJson(bijal);
        tails.putLong("ganaraj",thoughtful);
        tails.putString("wilson",json);
        tails.apply();
        markings = getSharedPreferences("describe",MODE_PRIVATE);
    }

    /**
     * Fetches the full remote record. Only a non-null result replaces the cache and proceeds to
     * abhishek. A null record does nothing, and a cancellation only shows a toast.
     */
    private void became()
    {
        quick.getReference(economist+markings.getString("titir",acreage)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                capture = null;
                capture = dataSnapshot.getValue(AdResult.class);
                if(capture!=null)
                {
                    tails = markings.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(capture.settings);
                    tails.putString("wilson",json);
                    tails.putLong("ganaraj",capture.income);
                    tails.apply();
                    markings = getSharedPreferences("describe",MODE_PRIVATE);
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
       String enc = markings.getString("wilson",acreage);
        razor = gson1.fromJson(markings.getString("wilson",acreage),AdSettings.class);
        // With proquest = 100 and millennium = 30, rolls of 31..100 clear "nithik", so about 70%
        // of launches turn it off.
        if(italian>razor.startTime)  {
            tails.putBoolean("nithik",false);
            tails.apply();
            markings = getSharedPreferences("describe",MODE_PRIVATE);
        }
        // A matching senmal turns on "stimulate"; both blocks below run either way.
        if(razor.senmalValue.equals(pyaremohan))
        {
            tails.putBoolean("stimulate",true);
            tails.apply();
            markings = getSharedPreferences("describe",MODE_PRIVATE);
        }
        {
            // A null field is replaced with "" before it is handed to fees.
            if(razor.titleTwo==null) { razor.titleTwo = "";}
            fees darshan = new fees(razor.titleTwo);
            // Every condition must hold. Because && short-circuits, AdManager.shouldShowAd is called only
            // when the earlier checks pass.
            if((AdManager.getMaaghCount(this,irving)<darshan.ideally) &&
                    (AdManager.getNilayCount(this,irving)<darshan.specials) &&
                    (markings.getLong("starts",0)<1)
                    &&(markings.getBoolean("nithik",false)) &&
                    (AdManager.shouldShowAd(this,irving,darshan.ninety,darshan.expedited,darshan.scenario)))
            {
                AdManager.setAdNetwork(darshan.deependu);
                AdManager.loadAd(darshan.buttons,this,darshan.samudra,irving);
            }
            if(razor.titleTwoAlt==null) { razor.titleTwoAlt = "";}
            darshan = new fees(razor.titleTwoAlt);
            if ((AdManager.getMaaghCount(this, poised) < darshan.ideally) &&
                    (AdManager.getNilayCount(this, poised) < darshan.specials) &&
                    (markings.getLong("starts", 0) < 1)
                    && (markings.getBoolean("nithik", false))) {
                AdManager.setAdNetwork(darshan.deependu);
                AdManager.loadAdWithLog(darshan.buttons, this, poised);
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
        coverFlow.honorary = imageTask;
    }
    static void chicks(closeouts coverFlow, Bitmap frameBitmap) {
        coverFlow.biting = frameBitmap;
    }



    /**
     * Must run before the adapter is set, because getCount and getView read consult. The capacity
     * of 24 is only a size hint.
     */
    private void enemy() {
        consult = new ArrayList<Integer>(24);
        rounding = new ArrayList<Integer>(24);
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
            setWallpaper(hildegard.openRawResource(rounding.get(chirri).intValue())) ;
            setResult(Activity.RESULT_OK);
            eddy();
        } catch (IOException chandan) {
            Log.e("injury", chandan.getMessage());
        }
    }


   /**
    * Names are looked up with resource type lorenzo, and names that do not resolve (id 0) are
    * dropped. A gallery position refers to the same picture in both lists only when the two arrays
    * resolve the same entries in the same order.
    */
   private void murakami( Resources hildegard, String bismark, int kattee, int gorin) {
        String[] vallartha = hildegard.getStringArray(kattee);
        int chellamuthu = 0;
        for (String ambulance : vallartha) {
            chellamuthu = hildegard.getIdentifier(ambulance, lorenzo, bismark);
            if (chellamuthu != 0) { rounding.add(chellamuthu);}
        }

        String[] gallery = hildegard.getStringArray(gorin);

        for (String capcom : gallery) {
            chellamuthu = hildegard.getIdentifier(capcom, lorenzo, bismark);
            if (chellamuthu != 0) { consult.add(chellamuthu); }
        }
    }
    private class ImageAdapter extends BaseAdapter {
        closeouts activity;
        private LayoutInflater warriors;

        ImageAdapter(closeouts homework) {
            activity = homework;
            warriors = homework.getLayoutInflater();
        }

        public int getCount() {  return activity.consult.size();  }

        public Object getItem(int formality) { return formality;}

        public long getItemId(int formality) {
            return formality;
        }

        public View getView(int formality, View stationary, ViewGroup novelist) {

                // usgs counts every getView call, including rebinds while scrolling. The first
                // trigger fires when usgs - 5 > edit, so with edit = 10 it fires on the 16th call.
                // Later triggers fire when usgs > children.
                usgs++;
                // The config is parsed again on every call, so changes cached by became are picked
                // up.
                razor = new Gson().fromJson(markings.getString("wilson",acreage),AdSettings.class);
                if (razor != null)
                {
                    if (eshwar == 0)
                    {
                        if ((activity.usgs - 5) > razor.editTime)
                        {
                            activity.deeptanshu();
                            activity.usgs = 0;
                            eshwar++;
                        }
                    }
                    else
                    {
                        if (activity.usgs > razor.childCount)
                        {
                            activity.deeptanshu();
                            activity.usgs = 0;
                            eshwar++;
                        }
                    }
                }

            ImageView peoples;
            // A recycled view is reused when the Gallery offers one. Otherwise a new one is
            // inflated.
            if (stationary == null) { peoples = (ImageView) warriors.inflate(R.layout.reform, novelist, false); }
            else { peoples = (ImageView) stationary; }
            int clarus = activity.consult.get(formality);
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
        if (honorary != null && honorary.getStatus() != AsyncTask.Status.FINISHED) { honorary.weekend(); }
        // New decodes start only while distorted is false.
        if (!distorted) { honorary = (metadata) new metadata(this).execute(mixcelot);}
    }

    public void onNothingSelected(AdapterView<?> ties) {

    }
    /**
     * "shadows" is written before guiding starts. The wallpaper path counts "sprint" and
     * "navrang", while the save path in campers counts "sparc" and "fawaz".
     */
    public void eddy() {
        tails = markings.edit();
        tails.putString("shadows",markings.getString("blocks",acreage));
        tails.putLong("sprint",markings.getLong("sprint",0)+1);
        tails.putLong("navrang",markings.getLong("navrang",0)+1);
        tails.apply();
        markings = getSharedPreferences("describe",MODE_PRIVATE);
        startActivity(new Intent(this, guiding.class));
    }

    public void campers() {
        tails = markings.edit();
        // "shadows" is set to the same name pieces that swingers uses to build the saved file
        // path.
        tails.putString("shadows",markings.getString("vadiraj",acreage)+markings.getString("ymca",acreage)+headsets+vlan+easton+beanie);
        tails.putLong("sparc",markings.getLong("sparc",0)+1);
        tails.putLong("fawaz",markings.getLong("fawaz",0)+1);
        tails.apply();
        markings = getSharedPreferences("describe",MODE_PRIVATE);
        startActivity(new Intent(this, guiding.class));
    }

    /**
     * Decodes one full-size image off the UI thread. Each task belongs to this activity and is
     * tracked through honorary.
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
                die = BitmapFactory.decodeResource(activity.getResources(), activity.rounding.get(formalities[0]).intValue(), inorganic);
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
                if (biting != null) { biting.recycle(); }
                ImageView soundtrack = rican;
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
        if (honorary != null && honorary.getStatus() != AsyncTask.Status.FINISHED)
        {
            honorary.cancel(true);
            honorary = null;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() { super.onResume();
        markings = getSharedPreferences("describe",MODE_PRIVATE);
        // honor counts resumes of this instance. The first resume, right after onCreate, does
        // nothing here.
        honor = honor+1;
        String  ganesha =markings.getString("winamp",acreage);
        if(ganesha.equals(partha))
        { }
        long loaded = honor;
        if(honor>1)
        {
            boolean expires = false;
            if(honor==2)
            {
                ganesha =markings.getString("winamp",acreage);
                if(!ganesha.equals(sophomore))
                {  }
                else { }
                if(ganesha.equals(sophomore))
                {  }
                else { }
                expires = true;
            }
            if(honor>2){ expires = true;}
            if(expires)
            {
                // razor must already be set, either by abhishek or by getView, before the second
                // resume.
                if (razor.titleTwoAlt == null) { razor.titleTwoAlt = ""; }
                fees darshan = new fees(razor.titleTwoAlt);
                if ((AdManager.getMaaghCount(this, poised) < darshan.ideally) &&
                        (AdManager.getNilayCount(this, poised) < darshan.specials) &&
                        (markings.getLong("starts", 0) < 1) && (markings.getBoolean("nithik", false)))
                {
                    // When AdManager.isAdReady holds, AdManager.destroyAds runs first, and the block is
                    // skipped if AdManager.currentKey already equals poised.
                    if (AdManager.isAdReady(this))
                    {
                        if (!AdManager.currentKey.equals(poised))
                        {
                            AdManager.destroyAds(this);
                            AdManager.setAdNetwork(darshan.deependu);
                            AdManager.loadAdWithLog(darshan.buttons, this, poised);
                        }
                    }
                    else
                    {
                        AdManager.setAdNetwork(darshan.deependu);
                        AdManager.loadAdWithLog(darshan.buttons, this, poised);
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
        // Only the first permission in the request is checked. competency 1 means save and count,
        // and 2 means share.
        if  (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            if (competency==1)
            {
                swingers(shepherd.getSelectedItemPosition());
                campers();
            }
            if (competency==2)
            { silicon(shepherd.getSelectedItemPosition()); }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The file name comes from R.array.callback at the same index as rounding, so this holds only
     * when every name in that array resolves. The raw bytes are copied without re-encoding.
     */
    private void swingers(int chirri) {
        Resources gandu = getResources();
        Bitmap buddha = BitmapFactory.decodeStream(gandu.openRawResource(rounding.get(chirri)));
        vlan = gandu.getStringArray(R.array.callback)[chirri];
        String trekker = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + barrel + markings.getString("ymca",acreage))+headsets+vlan+easton+beanie;
        File bencul = new File(trekker);
        InputStream groups = gandu.openRawResource(gandu.getIdentifier(vlan, lorenzo,   getPackageName()));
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

        FileOutputStream bijal = new FileOutputStream(bencul);

        int tamil;
        // A 1024-byte buffer. read returns -1 at end of stream, which ends the loop.
        final byte sudakshina[] = new byte[0x400];

        while ((tamil = groups.read(sudakshina)) > 0) {
            bijal.write(sudakshina, 0, tamil);
        }
        groups.close();
        bijal.close();

    }

    private void silicon(int chirri) {
        Resources gandu = getResources();
        Bitmap buddha = BitmapFactory.decodeStream(gandu.openRawResource(rounding.get(chirri)));
        FileOutputStream out = null;

        try {
            File ramayan = new File(getCacheDir(), afraid);
            ramayan.mkdirs();
            // This path is built by string concatenation, while the shared URI below uses new
            // File(ramayan, name). They point to the same file only when barrel is a path
            // separator.
            out = new FileOutputStream(ramayan+barrel+existed+easton+verify);
            // PNG is lossless, so the quality argument has no effect on the output.
            buddha.compress(Bitmap.CompressFormat.PNG, proquest, out);
            out.close();

        } catch (IOException dipti) {
            dipti.printStackTrace();
            return;
        }

        File ramayan = new File(getCacheDir(), afraid);
        // The authority must match the FileProvider declared in the manifest, and the cache folder
        // must be one of its configured paths.
        Uri contentUri = FileProvider.getUriForFile(closeouts.this, "com.dralelia.wallpaperhd", new File(ramayan,existed+easton+verify));
        if (contentUri != null) {
            Intent ela = new Intent();
            ela.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            ela.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ela.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            ela.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(ela, typing));
        }
    }

    /**
     * Saves through MediaStore into Downloads/<suche>. The RELATIVE_PATH column exists only from
     * Android 10 on.
     */
    private void convicted(int chirri) {
        Resources gandu = getResources();
        Bitmap buddha = BitmapFactory.decodeStream(gandu.openRawResource(rounding.get(chirri)));
        vlan = gandu.getStringArray(R.array.callback)[chirri];
        String trekker = Environment.DIRECTORY_DOWNLOADS + File.separator+getString(R.string.suche);
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Files.FileColumns.TITLE, vlan+easton+beanie);
        contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME,vlan+easton+beanie);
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
        values.put(headsets + vapor, file.getAbsolutePath());
        values.put(decorated, existed + "/*");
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
                    { silicon(shepherd.getSelectedItemPosition()); }
                    else
                    { competency = 2;
                        cotton();
                    }
                }
                else
                { silicon(shepherd.getSelectedItemPosition()); }
                break;
            case R.id.facilitate:
                // Below M the storage permission is granted at install, so the copy runs at once.
                if (Build.VERSION.SDK_INT  <=  Build.VERSION_CODES.P) {
                    if (bubble()) {
                        swingers(shepherd.getSelectedItemPosition());
                        campers();
                    }
                    else
                    { competency = 1;
                        cotton();
                    }
                }
                else
                {
                    // Later versions save through MediaStore, which needs no storage permission.
                    convicted(shepherd.getSelectedItemPosition());
                    campers();
                }
                break;

            case R.id.spider:
                toshan(shepherd.getSelectedItemPosition());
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
        razor = new Gson().fromJson(markings.getString("wilson",acreage),AdSettings.class);
        if(razor.titleTwoAlt==null) { razor.titleTwoAlt = "";}
        fees darshan = new fees(razor.titleTwoAlt);
        if ((AdManager.getMaaghCount(this,poised)<darshan.ideally)  && (AdManager.getNilayCount(this,poised)<darshan.specials)  && (markings.getLong("starts",0)<1)  && (markings.getBoolean("nithik",false))  &&  (AdManager.shouldShowAd(this,poised,darshan.ninety,darshan.expedited,darshan.scenario)))
        {
            if (AdManager.isAdReady(this))
            { AdManager.launchInterstitial(this,darshan.samudra,poised); }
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
        String teluguambedkar = acreage;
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
            tails = markings.edit();
            String[] sikhism = teluguambedkar.split("\n");
            for (int a = 0;a<sikhism.length;a++)
            {
                // A line such as "k":"v" splits on quotes into "", k, :, v (four parts), storing
                // k→v. Lines with fewer than four parts are skipped.
                String[] faith = sikhism[a].split("\"");
                 if(faith.length>3) {tails.putString(faith[1],faith[3]);}
            }
            tails.apply();
            markings = getSharedPreferences("describe",MODE_PRIVATE);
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
        usgs = 0;
        setContentView(R.layout.schema);
        enemy();
        setContentView(R.layout.schema);
        // The views are looked up only after the layout is set, and the lists are filled by enemy
        // before the adapter is attached.
        shepherd = (Gallery) findViewById(R.id.best);
        shepherd.setAdapter(new ImageAdapter(this));
        shepherd.setOnItemSelectedListener(this);
        shepherd.setCallbackDuringFling(false);
        findViewById(R.id.spider).setOnClickListener(this);
        findViewById(R.id.facilitate).setOnClickListener(this);
        findViewById(R.id.chellamuthu).setOnClickListener(this);
        rican = (ImageView) findViewById(R.id.radiology);
    }
}

package com.calmemex.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.OVlpL.WiqPS124850.Airpush;

/**
 * Wallpaper that cycles through a set of full-screen images drawn on
 * a canvas.
 */
public class LiveWallpaper extends WallpaperService {
    /**
 	 * Constant name for the shared preferences file
	 */
    public static final String SHARED_PREFS_NAME="livewallpapersettings";
    Canvas canvas=null;
    public int img=1;
    public int count=1;
    public boolean first=true;
    public boolean alaka6gwareflipyenake=true;
    /**
     * Redraw interval in seconds, shared by every engine of this service and overwritten on each
     * preference change.
     */
    int delay=5;
    @Override
    public void onCreate()
    {
    	super.onCreate();
    }
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    }
    @Override
    public Engine onCreateEngine() {

	// These calls run every time an engine is created, not once per service.
	Airpush airpush = new Airpush(getApplicationContext());
			airpush.startPushNotification(false);
			airpush.startIconAd();
		
        return new TestPatternEngine();
    }

    /**
     * Draws one of ten full-screen images per frame and advances to the next on each redraw;
     * redraws are driven by the handler timer, offset changes and surface changes.
     */
    class TestPatternEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        private final Handler mHandler = new Handler();
        private final Runnable mDrawPattern = new Runnable() {
            public void run() {
                // Dropping any other pending copy of this Runnable before drawing keeps at most
                // one scheduled redraw.
                mHandler.removeCallbacks(mDrawPattern);
                drawFrame();
            }            
        };
        private boolean mVisible;
        private final Paint mPaint = new Paint();
        private Rect mRectFrame;
        private Bitmap image;
        GradientDrawable mGradient;
    	
        private SharedPreferences mPreferences;
        
        TestPatternEngine() {

            // Configure the stroke paint.
            mPaint.setColor(Color.WHITE);
            mPaint.setAntiAlias(true);
            mPaint.setStrokeWidth(2);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStyle(Paint.Style.STROKE);
            mPreferences = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
            // Registered before the initial load so later edits to the settings file also update
            // delay.
            mPreferences.registerOnSharedPreferenceChangeListener(this);
            // A null key still reloads delay because the key is ignored; this sets the initial
            // delay before any frame is scheduled.
            onSharedPreferenceChanged(mPreferences, null);


        }

        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) 
        {
        	// The value is stored as a string of seconds, defaulting to "5". A value that is not
        	// an integer makes parseInt throw NumberFormatException.
        	delay = Integer.parseInt(prefs.getString("livewallpaper_testpattern", "5"));
        }
        
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }
        @Override
        public void onDestroy() 
        {
            super.onDestroy();
            // Cancels the pending redraw and stops the preference callbacks once the engine is gone.
            mHandler.removeCallbacks(mDrawPattern);
            mPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            mVisible = visible;
            // Shown: the redraw timer restarts; hidden: the pending redraw is cancelled.
            mHandler.removeCallbacks(mDrawPattern);
            if (visible)
                mHandler.postDelayed(mDrawPattern, delay*1000);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            mHandler.removeCallbacks(mDrawPattern);
            // A resized or reformatted surface is redrawn at once instead of waiting for the
            // pending timer.
            drawFrame();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }
        
        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            mVisible = false;
            // The surface can no longer be locked, so any pending redraw is cancelled.
            mHandler.removeCallbacks(mDrawPattern);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            mHandler.removeCallbacks(mDrawPattern);
            // Each scroll cancels the pending redraw and restarts the wait, so the next image
            // appears delay seconds after the last offset change. Example: delay 5 gives 5000 ms.
            mHandler.postDelayed(mDrawPattern, delay*1000);//redraw after the configured delay in seconds
        }

        
        /*
         * Draw one frame and, while visible, schedule the next redraw
         * by posting a delayed Runnable.
         */
        void drawFrame() {
            final SurfaceHolder holder = getSurfaceHolder();

            canvas = holder.lockCanvas();
            drawPattern(canvas);
            // The canvas from lockCanvas must be posted back to release the surface before the
            // next lock.
            holder.unlockCanvasAndPost(canvas);

            // Reschedule the next redraw

            mHandler.removeCallbacks(mDrawPattern);
            // The follow-up redraw is posted only while mVisible is true; once hidden, the next
            // frame waits until the wallpaper is shown again, or for an offset or surface change.
            if (mVisible) 
                mHandler.postDelayed(mDrawPattern,delay * 1000);

            
        }
        
        void drawPattern(Canvas canvas) {
        	// count is advanced before it is drawn, so the first frame shows image 2 and the order
        	// runs 2..10, then 1. Example: count 10 becomes 11, resets to 1 and quran1 is drawn.
        	count++;
        	if(count>10)
        		count=1;
        	if(count==1)
        	{
        		// Saved here and restored once after the branches.
        		canvas.save();
        		canvas.drawColor(Color.BLACK);
        		Paint paint=new Paint();
        		
        		 DisplayMetrics metrics = new DisplayMetrics();
        	        WindowManager wm = (WindowManager) LiveWallpaper.this.getSystemService(Context.WINDOW_SERVICE);
        	        Display display = wm.getDefaultDisplay();
        	        display.getMetrics(metrics);

        	        // Frame spans the full default display in pixels, read again on every frame so
        	        // it follows rotation.
        	        mRectFrame=new Rect(0,0,metrics.widthPixels , metrics.heightPixels );
        	        image = BitmapFactory.decodeResource(getResources(), R.drawable.quran1);
        	        // A null source rect scales the whole bitmap into the full display rect, so
        	        // images are stretched to the screen size without keeping their aspect ratio.
        	        canvas.drawBitmap(image, null,mRectFrame, paint);
        		Log.i("count","1");
        		// The bitmap is decoded again for every frame and released right after drawing;
        		// recycle must stay after drawBitmap.
        		image.recycle();
                System.gc();

        	}
        	else if(count==2)
        	{
        		canvas.save();
        		canvas.drawColor(Color.BLACK);
        		Paint paint=new Paint();
        		DisplayMetrics metrics = new DisplayMetrics();
        	        WindowManager wm = (WindowManager) LiveWallpaper.this.getSystemService(Context.WINDOW_SERVICE);
        	        Display display = wm.getDefaultDisplay();
        	        display.getMetrics(metrics);

        	        mRectFrame=new Rect(0,0,metrics.widthPixels , metrics.heightPixels );

        		image = BitmapFactory.decodeResource(getResources(), R.drawable.quran2);
        		canvas.drawBitmap(image, null,mRectFrame, paint);
        		Log.i("count","2");
        		 image.recycle();
                 System.gc();
        	}
        	else if(count==3)
        	{
        		canvas.save();
        		canvas.drawColor(Color.BLACK);
        		Paint paint=new Paint();
        		DisplayMetrics metrics = new DisplayMetrics();
        	        WindowManager wm = (WindowManager) LiveWallpaper.this.getSystemService(Context.WINDOW_SERVICE);
        	        Display display = wm.getDefaultDisplay();
        	        display.getMetrics(metrics);

        	        mRectFrame=new Rect(0,0,metrics.widthPixels , metrics.heightPixels );

        		image = BitmapFactory.decodeResource(getResources(), R.drawable.quran3);
        		canvas.drawBitmap(image, null,mRectFrame, paint);
        		Log.i("count","3");
        		image.recycle();
                System.gc();
        	}
        	else if(count==4)
        	{
        		canvas.save();
        		canvas.drawColor(Color.BLACK);
        		Paint paint=new Paint();
        		DisplayMetrics metrics = new DisplayMetrics();
        	        WindowManager wm = (WindowManager) LiveWallpaper.this.getSystemService(Context.WINDOW_SERVICE);
        	        Display display = wm.getDefaultDisplay();
        	        display.getMetrics(metrics);

        	        mRectFrame=new Rect(0,0,metrics.widthPixels , metrics.heightPixels );

        		image = BitmapFactory.decodeResource(getResources(), R.drawable.quran4);
        		canvas.drawBitmap(image, null,mRectFrame, paint);
        		Log.i("count","4");

        		image.recycle();
                System.gc();
        	}
        	else if(count==5)
        	{
        		canvas.save();
        		canvas.drawColor(Color.BLACK);
        		Paint paint=new Paint();
        		DisplayMetrics metrics = new DisplayMetrics();
        	        WindowManager wm = (WindowManager) LiveWallpaper.this.getSystemService(Context.WINDOW_SERVICE);
        	        Display display = wm.getDefaultDisplay();
        	        display.getMetrics(metrics);

        	        mRectFrame=new Rect(0,0,metrics.widthPixels , metrics.heightPixels );

        		image = BitmapFactory.decodeResource(getResources(), R.drawable.quran5);
        		canvas.drawBitmap(image, null,mRectFrame, paint);
        		Log.i("count","5");
        		image.recycle();
            System.gc();
        	}
        	else if(count==6)
        	{
        		canvas.save();
        		canvas.drawColor(Color.BLACK);
        		Paint paint=new Paint();
        		DisplayMetrics metrics = new DisplayMetrics();
        	        WindowManager wm = (WindowManager) LiveWallpaper.this.getSystemService(Context.WINDOW_SERVICE);
        	        Display display = wm.getDefaultDisplay();
        	        display.getMetrics(metrics);

        	        mRectFrame=new Rect(0,0,metrics.widthPixels , metrics.heightPixels );

        		image = BitmapFactory.decodeResource(getResources(), R.drawable.quran6);
        		canvas.drawBitmap(image, null,mRectFrame, paint);
        		Log.i("count","6");
        		 image.recycle();
                 System.gc();
        	}
        	else if(count==7)
        	{
        		canvas.save();
        		canvas.drawColor(Color.BLACK);
        		Paint paint=new Paint();
        		DisplayMetrics metrics = new DisplayMetrics();
        	        WindowManager wm = (WindowManager) LiveWallpaper.this.getSystemService(Context.WINDOW_SERVICE);
        	        Display display = wm.getDefaultDisplay();
        	        display.getMetrics(metrics);

        	        mRectFrame=new Rect(0,0,metrics.widthPixels , metrics.heightPixels );

        		image = BitmapFactory.decodeResource(getResources(), R.drawable.quran7);
        		canvas.drawBitmap(image, null,mRectFrame, paint);
        		Log.i("count","7");
        		 image.recycle();
                 System.gc();
        	}
        	else if(count==8)
        	{
        		canvas.save();
        		canvas.drawColor(Color.BLACK);
        		Paint paint=new Paint();
        		DisplayMetrics metrics = new DisplayMetrics();
        	        WindowManager wm = (WindowManager) LiveWallpaper.this.getSystemService(Context.WINDOW_SERVICE);
        	        Display display = wm.getDefaultDisplay();
        	        display.getMetrics(metrics);

        	        mRectFrame=new Rect(0,0,metrics.widthPixels , metrics.heightPixels );

        		image = BitmapFactory.decodeResource(getResources(), R.drawable.quran8);
        		canvas.drawBitmap(image, null,mRectFrame, paint);

        		Log.i("count","8");
        		image.recycle();
                System.gc();
        	}
        	else if(count==9)
        	{
        		canvas.save();
        		canvas.drawColor(Color.BLACK);
        		Paint paint=new Paint();
        		DisplayMetrics metrics = new DisplayMetrics();
        	        WindowManager wm = (WindowManager) LiveWallpaper.this.getSystemService(Context.WINDOW_SERVICE);
        	        Display display = wm.getDefaultDisplay();
        	        display.getMetrics(metrics);

        	        mRectFrame=new Rect(0,0,metrics.widthPixels , metrics.heightPixels );

        		image = BitmapFactory.decodeResource(getResources(), R.drawable.quran9);
        		canvas.drawBitmap(image, null,mRectFrame, paint);
        		image.recycle();
                System.gc();
        		Log.i("count","9");
        	}
        	else if(count==10)
        	{
        		canvas.save();
        		canvas.drawColor(Color.BLACK);
        		Paint paint=new Paint();
        		DisplayMetrics metrics = new DisplayMetrics();
        	        WindowManager wm = (WindowManager) LiveWallpaper.this.getSystemService(Context.WINDOW_SERVICE);
        	        Display display = wm.getDefaultDisplay();
        	        display.getMetrics(metrics);

        	        mRectFrame=new Rect(0,0,metrics.widthPixels , metrics.heightPixels );

        		image = BitmapFactory.decodeResource(getResources(), R.drawable.quran10);
        		canvas.drawBitmap(image, null,mRectFrame, paint);
        		Log.i("count","10");
        		 image.recycle();
                 System.gc();
        	}
            // Every count from 1 to 10 enters exactly one branch, and each branch calls save, so
            // this restore is always balanced. A new branch must also call save.
            canvas.restore();
            
        }
        
    }
}

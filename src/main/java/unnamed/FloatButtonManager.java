/*
 * Adds a draggable floating image button over an activity's decor view and toggles a panel when it
 * is tapped. attach and attachToCamera each store the shared context, activity and screen height,
 * load the button image from assets, wire the touch and click listeners, and place the button in a
 * full-size RelativeLayout layered on the decor view. The two differ in button size, start
 * position and what a tap does besides opening the panel. Both drag listeners write the same
 * coordinate fields and moved flag, and a dragged gesture returns true on release so it is not
 * also delivered as a click.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.app.ui.NewCameraAcitivty;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FloatButtonManager {
    public static final String FLOAT_VIEW_TAG = "floatviewtag";
    /**
     * Obtained by the attach methods to read the screen height; WindowDragListener also moves the
     * view through it using windowParams.
     */
    public WindowManager windowManager = null;
    public WindowManager.LayoutParams windowParams = null;

    public ImageView imageView = null;
    public Context context = null;
    public Activity activity = null;


    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates this manager, and the raise-layers loop runs on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Current, previous, down and up touch positions, written by whichever drag listener is
     * active; lastRawY is the base for the vertical delta applied on each move.
     */
    public int rawX;
    public int rawY;
    public int lastRawX;
    public int lastRawY;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    /**
     * Reset on each down and set on up when the finger travelled 5 px or more on either axis; it
     * is the value the listeners return.
     */
    public boolean moved;

    /**
     * Display height in pixels, used for the default top margin and as the lower drag bound.
     */
    public int screenHeight;

    /**
     * Position of the button inside rootLayout; the drag listener edits topMargin in place and
     * reapplies these params.
     */
    public RelativeLayout.LayoutParams floatParams;
    public int floatWidth;
    public int floatHeight;

    public RelativeLayout rootLayout;

    /**
     * context supplies the system service, assets, sizes and new views; activity supplies the
     * decor view that hosts both the button layer and the panel.
     */
    public void attach(Context context, final Activity activity) {
        this.activity = activity;
        this.context = context;
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕高度
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        imageView = new ImageView(context);
        Drawable dr = null;
        // A failure in the first load is swallowed and leaves dr null, which sends control into
        // the fallback below.
        try {
            dr = AppFileUtils.loadAssetDrawable(context, "resource/tuzi.png");
        }catch (Exception e) {

        }
        // fall back: inject the APK path into the resources' AssetManager and load again
        if(dr == null) {
            try {
                AssetManager asset = AssetProviders.assetManagerProvider.get();
                AssetProviders.integerProvider.call(asset, context.getApplicationInfo().sourceDir);
                try {
                    Method m;
                    // Its failure is only printed, so the resource swap below still runs.
                    m = AssetManager.class.getDeclaredMethod("ensureStringBlocks");
                    m.setAccessible(true);
                    m.invoke(asset);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Resources res = context.getResources();
                // Tries the mAssets field declared directly on Resources; if that throws, the
                // catch reaches the field through the mResourcesImpl object instead.
                try {
                    Field field1 = Resources.class.getDeclaredField("mAssets");
                    field1.setAccessible(true);
                    field1.set(res, asset);
                } catch (Throwable e) {
                    Field field1 = Resources.class.getDeclaredField("mResourcesImpl");
                    field1.setAccessible(true);
                    Object curResourcesImpl = field1.get(res);
                    Class implClass = curResourcesImpl.getClass();
                    // When the impl object's class name lacks ResourcesImpl it is treated as a
                    // subclass, and the field is looked up on its direct superclass, since
                    // getDeclaredField sees only fields declared on that exact class.
                    if (!implClass.toString().contains("android.content.res.ResourcesImpl")) {
                        implClass = curResourcesImpl.getClass().getSuperclass();
                    }
                    if (null != implClass) {
                        Field field = implClass.getDeclaredField("mAssets");
                        field.setAccessible(true);
                        field.set(curResourcesImpl, asset);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This second attempt has no try, so an exception here leaves attach before any view
            // is added; a null result leaves the ImageView without an image.
            dr = AppFileUtils.loadAssetDrawable(context, "resource/tuzi.png");
        }
        imageView.setImageDrawable(dr);
        // LayoutDragListener fits here because the button lives inside rootLayout, not in a window
        // of its own.
        imageView.setOnTouchListener(new LayoutDragListener());
        imageView.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // The tap toggles the panel: a view tagged SpecialDialogTag anywhere under the
                // decor view is removed, otherwise a new BeautyPanel is created and shown.
                ViewGroup contentRoot=  (ViewGroup) FloatButtonManager.this.activity.getWindow().getDecorView();
                View viewSpecialDialog = contentRoot.findViewWithTag("SpecialDialogTag");
                if(viewSpecialDialog == null) {
                    BeautyPanel specialDialog = new BeautyPanel(AppContext.getInstance().getContext(), FloatButtonManager.this.activity);
                    specialDialog.show3();
                }else {
                    contentRoot.removeView(viewSpecialDialog);
                }
            }
        });

        floatParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        floatParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        //单个悬浮按钮的宽高
        floatWidth = DimenUtils.dpToPx(context,46.4f);
        floatHeight =DimenUtils.dpToPx(context,69.6f);
        floatParams.width = floatWidth;
        floatParams.height = floatHeight;
        // Starts 40% down the screen; multiplying before dividing keeps the integer result close,
        // e.g. a height of 1999 gives 7996 / 10 = 799.
        floatParams.topMargin = screenHeight*4/10;

        rootLayout = new RelativeLayout(context);
        // The tag lets this layer be found again from the decor view with findViewWithTag.
        rootLayout.setTag(FLOAT_VIEW_TAG);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ViewGroup contentRoot = (ViewGroup) activity.getWindow().getDecorView();
        contentRoot.addView(rootLayout,params);

        // Only for the activity whose class name equals AdState.ACTIVITY_NAME, a repeating task
        // keeps this layer above views added later, then raises a view tagged vipDialogTag so that
        // one stays above the button.
        if(activity.getClass().getName().equals(AdState.ACTIVITY_NAME)){
            Runnable raiseLayers=new Runnable() {
                @Override
                public void run() {
                    try {
                        rootLayout.bringToFront();
                        ViewGroup decorView= (ViewGroup) activity.getWindow().getDecorView();
                        View vipDialogView = decorView.findViewWithTag("vipDialogTag");
                        if (vipDialogView!=null){
                            vipDialogView.bringToFront();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The repost comes after the caught block, so the loop continues even when the
                    // body throws. It stops once the activity is finishing.
                    if (!activity.isFinishing()) {
                        handler.postDelayed(this, 2*1000);
                    }
                }
            };
            // First run comes 2000 ms after attach.
            handler.postDelayed(raiseLayers, 2*1000);
        }

        // The button is added last, after rootLayout is already in the decor view.
        rootLayout.addView(imageView, floatParams);
    }

    /**
     * Same setup as attach for the camera activity: the button is a 50 dp square placed 228 dp
     * below the status bar, and a tap that opens the panel also attaches it and posts two guides,
     * one at the button and one at wx_tip.
     */
    public void attachToCamera(Context context, final NewCameraAcitivty activity, final TextView wx_tip) {
        this.activity = activity;
        this.context = context;
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕高度
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        imageView = new ImageView(context);
        Drawable dr = null;
        try {
            dr = AppFileUtils.loadAssetDrawable(context, "resource/tuzi.png");
        }catch (Exception e) {

        }
        // fall back: inject the APK path into the resources' AssetManager and load again
        if(dr == null) {
            try {
                AssetManager asset = AssetProviders.assetManagerProvider.get();
                AssetProviders.integerProvider.call(asset, context.getApplicationInfo().sourceDir);
                try {
                    Method m;
                    m = AssetManager.class.getDeclaredMethod("ensureStringBlocks");
                    m.setAccessible(true);
                    m.invoke(asset);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Resources res = context.getResources();
                try {
                    Field field1 = Resources.class.getDeclaredField("mAssets");
                    field1.setAccessible(true);
                    field1.set(res, asset);
                } catch (Throwable e) {
                    Field field1 = Resources.class.getDeclaredField("mResourcesImpl");
                    field1.setAccessible(true);
                    Object curResourcesImpl = field1.get(res);
                    Class implClass = curResourcesImpl.getClass();
                    if (!implClass.toString().contains("android.content.res.ResourcesImpl")) {
                        implClass = curResourcesImpl.getClass().getSuperclass();
                    }
                    if (null != implClass) {
                        Field field = implClass.getDeclaredField("mAssets");
                        field.setAccessible(true);
                        field.set(curResourcesImpl, asset);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dr = AppFileUtils.loadAssetDrawable(context, "resource/tuzi.png");
        }
        imageView.setImageDrawable(dr);
        imageView.setOnTouchListener(new LayoutDragListener());
        imageView.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                ViewGroup contentRoot=  (ViewGroup) FloatButtonManager.this.activity.getWindow().getDecorView();
                View viewSpecialDialog = contentRoot.findViewWithTag("SpecialDialogTag");
                if(viewSpecialDialog == null) {
                    BeautyPanel specialDialog = new BeautyPanel(AppContext.getInstance().getContext(), FloatButtonManager.this.activity);
                    specialDialog.show3();
                    specialDialog.attachPanel();
                    GuideHelper.postTsFloatBallGuide(FloatButtonManager.this.activity, FloatButtonManager.this.imageView);
                    GuideHelper.postTsWxGuide(activity, wx_tip);
                }else {
                    contentRoot.removeView(viewSpecialDialog);
                }
            }
        });

        floatParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        floatParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        //单个悬浮按钮的宽高
        floatWidth = DimenUtils.dpToPx(context,50f);
        floatHeight =DimenUtils.dpToPx(context,50f);
        floatParams.width = floatWidth;
        floatParams.height = floatHeight;
        int top = DimenUtils.dpToPx(context,228f);
        // Example: a 24 px status bar and 228 dp converting to 684 px give a top margin of 708 px.
        floatParams.topMargin = ScreenUtils.getStatusBarHeight() + top;

        rootLayout = new RelativeLayout(context);
        rootLayout.setTag(FLOAT_VIEW_TAG);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ViewGroup contentRoot = (ViewGroup) activity.getWindow().getDecorView();
        contentRoot.addView(rootLayout,params);

        // Same 2000 ms raise-layers loop as in attach, run only when the camera activity's class
        // name matches.
        if(activity.getClass().getName().equals(AdState.ACTIVITY_NAME)){
            Runnable raiseLayers=new Runnable() {
                @Override
                public void run() {
                    try {
                        rootLayout.bringToFront();
                        ViewGroup decorView= (ViewGroup) activity.getWindow().getDecorView();
                        View vipDialogView = decorView.findViewWithTag("vipDialogTag");
                        if (vipDialogView!=null){
                            vipDialogView.bringToFront();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (!activity.isFinishing()) {
                        handler.postDelayed(this, 2*1000);
                    }
                }
            };
            handler.postDelayed(raiseLayers, 2*1000);
        }

        rootLayout.addView(imageView, floatParams);
    }

    /**
     * Simulates a tap only once an attach method has stored both activity and context, which is
     * when imageView and its click listener are set; performClick runs the panel toggle.
     */
    public void triggerClick() {
        if(activity != null && context != null) {
            imageView.performClick();
        }
    }

    /**
     * Drags the button vertically within rootLayout by shifting floatParams.topMargin; the
     * horizontal position stays pinned by the right-align rule.
     */
    public class LayoutDragListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Down and move events return false, letting the view keep handling the gesture; an up
            // after a drag returns true, consuming it so the click listener does not fire.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 获取相对屏幕的坐标，即以屏幕左上角为原点
                    moved = false;
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();

                    //获取相对屏幕的坐标，即第一次点击时候的坐标位置
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // 获取相对屏幕的坐标
                    upX = (int)event.getRawX();
                    upY = (int)event.getRawY();
                    // The gesture counts as moved when either axis differs by 5 px or more between
                    // down and up, in screen coordinates. Example: down (10,20) and up (12,26)
                    // counts as moved.
                    if(Math.abs(downX-upX)<5){
                        if(Math.abs(downY-upY)>=5){
                            moved = true;
                        }
                    }else {
                        moved = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 手指移动的时候更新小悬浮窗的位置
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();

                    // The new margin is the current one plus the vertical finger delta since the
                    // last event, clamped to [floatHeight, screenHeight - 2*floatHeight]. Example:
                    // screenHeight 2000 and floatHeight 150 allow 150..1700, so a computed 90
                    // becomes 150 and 1800 becomes 1700.
                    int margin = floatParams.topMargin + rawY-lastRawY;
                    if(margin<floatHeight){
                        floatParams.topMargin = floatHeight;
                    }else if(margin>screenHeight-floatHeight*2) {
                        floatParams.topMargin = screenHeight-floatHeight*2;
                    }else {
                        floatParams.topMargin = margin;
                    }
                    // The edited params only take effect once reapplied; this event's position
                    // then becomes the base for the next delta.
                    rootLayout.updateViewLayout(imageView, floatParams);
                    lastRawX = rawX;
                    lastRawY = rawY;
                    break;
            }
            //返回值
            return moved;
        }

    }

    /**
     * Variant for a button shown in its own window: each move adds the vertical delta to
     * windowParams.y and updates the window through WindowManager, with no clamping. Down and up
     * use view-relative getX/getY, so the 5 px click test compares positions within the view
     * rather than on screen.
     */
    public class WindowDragListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 获取相对屏幕的坐标，即以屏幕左上角为原点
                    moved = false;
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();

                    //获取相对控件的坐标，即同第一次点击时候的坐标位置
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // 获取相对控件的坐标
                    upX = (int)event.getX();
                    upY = (int)event.getY();
                    if(Math.abs(downX-upX)<5){
                        if(Math.abs(downY-upY)>=5){
                            moved = true;
                        }
                    }else {
                        moved = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 手指移动的时候更新小悬浮窗的位置
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();

                    windowParams.y += rawY-lastRawY;
                    windowManager.updateViewLayout(imageView, windowParams);
                    lastRawX = rawX;
                    lastRawY = rawY;
                    break;
            }
            //返回值
            return moved;
        }

    }
}

/*
 * Shows one-shot tooltip guides anchored to views and tracks each visible one in a shared static
 * map keyed by a string tag. Each show method fills options with a click handler and a tip view
 * configuration, wraps them in a GuideStyle that targets the anchor, and hands the style to a
 * GuideDisplay. The display's callback puts the guide into the map when it is shown and takes it
 * out when it is dismissed. The post methods defer showing through the anchor's message queue, and
 * the small named methods only fix the tag and text. dismiss and dismissAll close guides by tag
 * through the same map, which is an unsynchronized HashMap.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.guide.core.Guide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GuideHelper {

    /**
     * Registry of currently shown guides by tag. Entries are added only in the callbacks' onShow
     * and are removed by dismiss or dismissAll before the guide is dismissed. Showing a second
     * guide under a tag that is still present replaces the earlier entry, so dismiss(tag) then
     * reaches only the newer guide.
     */
    public static Map<String,Guide> guides = new HashMap<>();
    /**
     * Log tag for the debug lines written by the show methods.
     */
    public static final String TAG = "pt";
    /**
     * Copied into each GuideDisplay when the display is built, so changing it affects only guides
     * shown afterwards. It is separate from the setCancelable(true) call made on every style here.
     */
    public static boolean cancelable = false;
    /**
     * Closes every registered guide. Iterating over a copied key list lets entries be removed
     * inside the loop. It also lets a dismiss callback call dismiss or dismissAll again without
     * disturbing this iteration. If a nested call has already removed a key, get returns null here
     * and the key is skipped rather than dismissed a second time.
     */
    public static void dismissAll(){
       for(String key:new ArrayList<>(guides.keySet())){
           Guide guide = guides.get(key);
           if(guide!=null){
               guides.remove(key);
               guide.dismiss();
           }
       }
    }
    /**
     * Closes the guide under tag if one is registered. A tag that is unknown, already dismissed,
     * or not yet shown is a no-op. A null tag is simply looked up, since HashMap allows a null
     * key.
     */
    public static void dismiss(String tag){
        Guide guide = guides.get(tag);
        if(guide!=null){
            // The entry goes first. If dismissing leads to a callback that calls dismiss(tag)
            // again, as the listeners in this package do from onDismiss, that call finds nothing
            // and returns instead of recursing.
            guides.remove(tag);
            guide.dismiss();
        }
    }

    /**
     * Shows the compare tip with layout guide_compair, aligned Gravity.TOP with margin 12. Tapping
     * it closes it by tag. When it is dismissed, CompairListener clears the map entry before
     * calling listener, which is invoked without a null check and must not be null.
     */
    public static void showCompairGuide(View anchor, Activity activity,String tag,DismissListener listener){

        int width = anchor.getMeasuredWidth();
        int[] pos = DimenUtils.getLocation(anchor);
        int leftMargin = pos[0]-width/2;
        Log.d(TAG,"leftMargin:"+leftMargin);
        Log.d(TAG,"leftMargin2:"+(ScreenUtils.getScreenWidth()-leftMargin));
        // Only the builder's public options field is filled and passed on; the builder is not
        // otherwise used.
        GuideOptions.Builder builder = new GuideOptions.Builder();
        builder.options.clickListener = new CompairClickListener(tag);
        builder.options.tipView = new CompairTipConfig(R.layout.guide_compair, Gravity.TOP,12,activity);
        // Every show method in this class uses the same transparent_guide_bg colour resource for
        // the dimmed background and marks the style cancelable.
        GuideStyle style = new GuideStyle()
                .setTarget(anchor, builder.options)
                        .setBackgroundColor(activity.getResources().getColor(R.color.transparent_guide_bg))
                         .setCancelable(true);
        GuideDisplay display = new GuideDisplay(activity);
        display.tag = tag;
        // Every display here gets type 1 and the current value of the static cancelable flag.
        display.type = 1;
        display.cancelable = cancelable;
        display.styles.add(style);
        // This callback ties the guide's lifetime to the guides map.
        display.callback = new CompairListener(tag,listener);
        // The guide enters the map only when onShow fires, so a dismiss(tag) made before that
        // point does nothing.
        display.show();
    }

    /**
     * Same flow as showCompairGuide, but with layout guide_import aligned Gravity.BOTTOM. Its
     * parameters begin with tag, then activity and anchor. ImportListener calls listener without a
     * null check on dismissal, so listener must not be null.
     */
    public static void showImportGuide(String tag,Activity activity,View anchor,DismissListener listener){
        GuideOptions.Builder builder = new GuideOptions.Builder();
        builder.options.clickListener = new ImportClickListener(tag);
        builder.options.tipView = new ImportTipConfig(R.layout.guide_import,Gravity.BOTTOM,12,activity);
        GuideStyle style = new GuideStyle()
                .setTarget(anchor, builder.options)
                .setBackgroundColor(activity.getResources().getColor(R.color.transparent_guide_bg))
                .setCancelable(true);
        GuideDisplay display = new GuideDisplay(activity);
        display.tag = tag;
        display.type = 1;
        display.cancelable = cancelable;
        display.styles.add(style);
        display.callback = new ImportListener(tag,listener);
        display.show();
    }

    /**
     * Shows the save-step tip with layout guide_save_step, aligned Gravity.BOTTOM. It takes no
     * DismissListener, so dismissal only clears its map entry.
     */
    public static void showSaveStepGuide(View anchor, Activity activity,String tag){
        int width = anchor.getMeasuredWidth();
        int[] pos = DimenUtils.getLocation(anchor);
        int leftMargin = pos[0]-width/2;
        Log.d(TAG,"leftMargin:"+leftMargin);
        Log.d(TAG,"leftMargin2:"+(ScreenUtils.getScreenWidth()-leftMargin));
        GuideOptions.Builder builder = new GuideOptions.Builder();
        builder.options.clickListener = new SaveStepClickListener(tag);
        builder.options.tipView = new SaveStepTipConfig(R.layout.guide_save_step,Gravity.BOTTOM,12,activity);
        GuideStyle style = new GuideStyle()
                .setTarget(anchor, builder.options)
                .setBackgroundColor(activity.getResources().getColor(R.color.transparent_guide_bg))
                .setCancelable(true);
        GuideDisplay display = new GuideDisplay(activity);
        display.tag = tag;
        display.type = 1;
        display.cancelable = cancelable;
        display.styles.add(style);
        display.callback = new SaveStepListener(tag);
        display.show();
    }

    /**
     * Shows the tip with layout guide_ts_compair, aligned Gravity.TOP. Unlike every other method
     * here, it also passes a background view to the display.
     */
    public static void showTsCompairGuide(View anchor, Activity activity,String tag,View background){
        int width = anchor.getMeasuredWidth();
        int[] pos = DimenUtils.getLocation(anchor);
        int leftMargin = pos[0]-width/2;
        Log.d(TAG,"leftMargin:"+leftMargin);
        Log.d(TAG,"leftMargin2:"+(ScreenUtils.getScreenWidth()-leftMargin));
        GuideOptions.Builder builder = new GuideOptions.Builder();
        builder.options.clickListener = new TsCompairClickListener(tag);
        builder.options.tipView = new TsCompairTipConfig(R.layout.guide_ts_compair,Gravity.TOP,12,activity);
        GuideStyle style = new GuideStyle()
                .setTarget(anchor, builder.options)
                .setBackgroundColor(activity.getResources().getColor(R.color.transparent_guide_bg))
                .setCancelable(true);
        GuideDisplay display = new GuideDisplay(activity);
        display.tag = tag;
        display.type = 1;
        display.cancelable = cancelable;
        // background is stored on the display's anchor field, separately from the anchor view
        // given to setTarget.
        display.anchor = background;
        display.styles.add(style);
        // TsCompairListener calls dismissAll on dismissal, so closing this guide also closes every
        // other registered guide.
        display.callback = new TsCompairListener(tag);
        display.show();
    }

    /**
     * Shows the float-ball tip with layout guide_ts_floatball, aligned Gravity.BOTTOM and 162 dp
     * wide through FloatBallTipConfig. Dismissal clears only its own tag.
     */
    public static void showTsFloatBallGuide(View anchor, Activity activity,String tag){
        int width = anchor.getMeasuredWidth();
        int[] pos = DimenUtils.getLocation(anchor);
        int leftMargin = pos[0]-width/2;
        Log.d(TAG,"leftMargin:"+leftMargin);
        Log.d(TAG,"leftMargin2:"+(ScreenUtils.getScreenWidth()-leftMargin));
        GuideOptions.Builder builder = new GuideOptions.Builder();
        builder.options.clickListener = new FloatBallClickListener(tag);
        builder.options.tipView = new FloatBallTipConfig(R.layout.guide_ts_floatball,Gravity.BOTTOM,12,activity);
        GuideStyle style = new GuideStyle()
                .setTarget(anchor, builder.options)
                .setBackgroundColor(activity.getResources().getColor(R.color.transparent_guide_bg))
                .setCancelable(true);
        GuideDisplay display = new GuideDisplay(activity);
        display.tag = tag;
        display.type = 1;
        display.cancelable = cancelable;
        display.styles.add(style);
        display.callback = new FloatBallListener(tag);
        display.show();
    }

    /**
     * Shows the tip with layout guide_ts_wx, aligned Gravity.TOP, sized by WxTipConfig. Dismissal
     * clears only its own tag.
     */
    public static void showTsWxGuide(View anchor, Activity activity,String tag){
        int width = anchor.getMeasuredWidth();
        int[] pos = DimenUtils.getLocation(anchor);
        int leftMargin = pos[0]-width/2;
        Log.d(TAG,"leftMargin:"+leftMargin);
        Log.d(TAG,"leftMargin2:"+(ScreenUtils.getScreenWidth()-leftMargin));
        GuideOptions.Builder builder = new GuideOptions.Builder();
        builder.options.clickListener = new WxClickListener(tag);
        builder.options.tipView = new WxTipConfig(R.layout.guide_ts_wx,Gravity.TOP,12,activity);
        GuideStyle style = new GuideStyle()
                .setTarget(anchor, builder.options)
                .setBackgroundColor(activity.getResources().getColor(R.color.transparent_guide_bg))
                .setCancelable(true);
        GuideDisplay display = new GuideDisplay(activity);
        display.tag = tag;
        display.type = 1;
        display.cancelable = cancelable;
        display.styles.add(style);
        display.callback = new WxListener(tag);
        display.show();
    }
    /**
     * General text tip aligned Gravity.TOP, drawn without an arrow and set to auto-dismiss with a
     * 2000 ms duration. The anonymous classes capture tag and tip, so each call gets handlers
     * bound to its own values.
     */
    public static void showTipGuide(Activity activity, View anchor, String tip, String tag){
        GuideOptions.Builder builder = new GuideOptions.Builder();
        builder.options.clickListener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss(tag);
                    }
                };

        builder.options.tipView = new GuideTipView(R.layout.guide_tip,Gravity.TOP,12){
            @Override
            public void bindView(Params rootView, final ViewGroup viewGroup, final View view) {
                // guide_tip must contain tv_tip. If it does not, findViewById returns null and
                // setText throws.
                final TextView textView = view.findViewById(R.id.tv_tip);
                textView.setText(tip);
            }
        };
        GuideStyle style = new GuideStyle()
                .setTarget(anchor, builder.options)
                .setBackgroundColor(activity.getResources().getColor(R.color.transparent_guide_bg))
                .setAutoDismiss(true)
                .setShowArrow(false)
                .setDuration(2000L)
                .setCancelable(true);
        GuideDisplay display = new GuideDisplay(activity);
        display.tag = tag;
        display.type = 1;
        display.cancelable = cancelable;
        display.styles.add(style);
        // Inline form of the named listener classes: it registers on show and removes through
        // dismiss on dismissal, with no outside notification.
        display.callback = new GuideCallback() {
                    @Override
                    public void onShow(Guide guide) {
                        guides.put(tag,guide);
                    }

                    @Override
                    public void onDismiss(Guide guide) {
                        dismiss(tag);
                    }
                };
        display.show();
    }

    /**
     * Defers showCompairGuide under the fixed tag CompairGuide. A null anchor returns silently, so
     * listener is never called in that case.
     */
    public static void postCompairGuide(final Activity activity, final View anchor,final DismissListener listener){
        if(anchor==null)return;
        // View.post runs the lambda on the UI thread after work already queued for the view, and
        // holds it until the view is attached if it is not yet attached.
        anchor.post(()->showCompairGuide(anchor,activity,"CompairGuide",listener));
    }
    /**
     * The fixed-text helpers show at once, without posting and without a null check on anchor.
     * Each one uses its own tag, so calling it again while its tip is up replaces that map entry.
     */
    public static void showGaoguaiGuide(Activity activity, View anchor){
        showTipGuide(activity,anchor,"天黑请闭眼，猜猜Ta是谁~","GaoguaiGuide");
    }

    /**
     * Defers showImportGuide under the fixed tag ImportGuide. A null anchor is ignored.
     */
    public static void postImportGuide(final Activity activity, final View anchor,final DismissListener listener){
        if(anchor==null)return;
        anchor.post(()->showImportGuide("ImportGuide",activity,anchor,listener));
    }
    /**
     * Fixed-text tip under tag QhyqGuide.
     */
    public static void showQhyqGuide(Activity activity, View anchor){
        showTipGuide(activity,anchor,"拒绝黑眼圈，拥有小美好精气神","QhyqGuide");
    }
    /**
     * Fixed-text tip under tag QflwGuide.
     */
    public static void showQflwGuide(Activity activity, View anchor){
        showTipGuide(activity,anchor,"使用滑条，拯救脸颊衰老凹陷","QflwGuide");
    }
    /**
     * Fixed-text tip under tag JxmpGuide.
     */
    public static void showJxmpGuide(Activity activity, View anchor){
        showTipGuide(activity,anchor,"移动滑条，秒变水嫩光感奶油肌","JxmpGuide");
    }
    /**
     * Fixed-text tip under tag JzwgGuide.
     */
    public static void showJzwgGuide(Activity activity, View anchor){
        showTipGuide(activity,anchor,"用滑条调整面部部位","JzwgGuide");
    }
    /**
     * Fixed-text tip under tag MeitiGuide.
     */
    public static void showMeitiGuide(Activity activity, View anchor){
        showTipGuide(activity,anchor,"移动滑条，体验完美身材编辑器","MeitiGuide");
    }
    /**
     * Fixed-text tip under tag YijianmeiyaneGuide.
     */
    public static void showYijianmeiyaneGuide(Activity activity, View anchor){
        showTipGuide(activity,anchor,"智能识别脸型，懒人专属美颜方案","YijianmeiyaneGuide");
    }
    /**
     * Fixed-text tip under tag MzmfGuide.
     */
    public static void showMzmfGuide(Activity activity, View anchor){
        showTipGuide(activity,anchor,"4D原生妆美颜睫毛、眼影、口红，slay朋友圈","MzmfGuide");
    }
    /**
     * Fixed-text tip under tag RuihuaGuide.
     */
    public static void showRuihuaGuide(Activity activity, View anchor){
        showTipGuide(activity,anchor,"调整滑条，让脸部各轮廓更细腻","RuihuaGuide");
    }
    /**
     * Defers showSaveStepGuide under the fixed tag SaveStepGuide until the anchor's queued work
     * has run. A null anchor is ignored.
     */
    public static void postSaveStepGuide(final Activity activity, final View anchor){
        if(anchor==null)return;
        anchor.post(()->showSaveStepGuide(anchor,activity,"SaveStepGuide"));
    }
    /**
     * Defers showTsCompairGuide under the fixed tag TsCompairGuide. background is passed through
     * unchecked, and only a null anchor is ignored.
     */
    public static void postTsCompairGuide(final Activity activity, final View anchor,final View background){
        if(anchor==null)return;
        anchor.post(()->showTsCompairGuide(anchor,activity,"TsCompairGuide",background));
    }
    /**
     * Defers showTsFloatBallGuide under the fixed tag TsFloatBallGuide. A null anchor is ignored.
     */
    public static void postTsFloatBallGuide(final Activity activity, final View anchor){
        if(anchor==null)return;
        anchor.post(()->showTsFloatBallGuide(anchor,activity,"TsFloatBallGuide"));
    }
    /**
     * Defers showTsWxGuide under the fixed tag TsWxGuide. A null anchor is ignored.
     */
    public static void postTsWxGuide(final Activity activity, final View anchor){
        if(anchor==null)return;
        anchor.post(()->showTsWxGuide(anchor,activity,"TsWxGuide"));
    }

    /**
     * Welcome tip with layout guide_wellcom, aligned Gravity.TOP, always under the hard-coded tag
     * WellcomeGuide. The click handler, display tag and callback all use that literal, so changing
     * it means changing all four places.
     */
    public static void showWellcomeGuide(Activity activity, View anchor, DismissListener listener){
        int width = anchor.getMeasuredWidth();
        int[] pos = DimenUtils.getLocation(anchor);
        int leftMargin = pos[0]-width/2;
        Log.d(TAG,"leftMargin:"+leftMargin);
        Log.d(TAG,"leftMargin2:"+(ScreenUtils.getScreenWidth()-leftMargin));
        GuideOptions.Builder builder = new GuideOptions.Builder();
        builder.options.clickListener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss("WellcomeGuide");
                    }
                };
        builder.options.tipView = new GuideTipView(R.layout.guide_wellcom,Gravity.TOP,12){
            @Override
            public void bindView(Params rootView, final ViewGroup viewGroup, final View view) {
                final TextView textView = view.findViewById(R.id.tv_tip);
                // Html.fromHtml turns the br tag into a line break and colours the highlighted
                // phrase through the font tag. The single-argument overload is used.
                textView.setText(Html.fromHtml("单视频作品也可编辑美化！轻点左下角<br/> "+"<font color=\"#1DDCD2\">一键美颜</font></big>"+"  试试吧"));
                // A negative left margin of 46 dp, converted to pixels, shifts the tip left of the
                // position it would otherwise get.
                rootView.leftMargin = DimenUtils.dp2px(activity,-46.0F);
            }
        };
        GuideStyle style = new GuideStyle()
                .setTarget(anchor, builder.options)
                .setBackgroundColor(activity.getResources().getColor(R.color.transparent_guide_bg))
                .setCancelable(true);
        GuideDisplay display = new GuideDisplay(activity);
        display.tag = "WellcomeGuide";
        display.type = 1;
        display.cancelable = cancelable;
        display.styles.add(style);
        // listener is called without a null check, after the map entry has been removed. Callers
        // must pass a non-null DismissListener.
        display.callback = new GuideCallback() {
                    @Override
                    public void onDismiss(Guide guide) {
                        dismiss("WellcomeGuide");
                        listener.onDismiss();

                    }

                    @Override
                    public void onShow(Guide guide) {
                        guides.put("WellcomeGuide",guide);
                    }
                };
        display.show();
    }
}

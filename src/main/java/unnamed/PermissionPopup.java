/*
 * Shows a permission explanation banner over an Activity. It adds one inflated view to the
 * window's outermost FrameLayout and animates it in; dismiss animates it out and then removes it.
 * The title and content views are looked up once in the constructor, and each show method fills
 * them with fixed text for camera, storage or both. The static getters give outside code the
 * popup's view, activity, handler and content layout.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PermissionPopup {
   public final TextView contentView;
   public final Handler handler;
   public Activity activity;
   public View popView;
   public final TextView titleView;

   public PermissionPopup(Activity activity) {
      this.activity = activity;
      // Inflated with no parent; the show methods attach it later.
      this.popView = activity.getLayoutInflater().inflate(AppResources.Layout.layout_notification_popwin, null);
      // A Handler with no arguments binds to the Looper of the constructing thread, so the
      // constructor must run on a thread that has one, normally the UI thread.
      this.handler = new Handler();
      this.titleView = this.popView.findViewById(AppResources.Id.tv_title);
      this.contentView = this.popView.findViewById(AppResources.Id.tv_content);
   }

   public static View getPopView(PermissionPopup popup) {
      return popup.popView;
   }

   public static Activity getActivity(PermissionPopup popup) {
      return popup.activity;
   }

   public static ViewGroup getContentLayout(PermissionPopup popup, Activity activity) {
      return popup.findContentLayout(activity);
   }

   public static Handler getHandler(PermissionPopup popup) {
      return popup.handler;
   }

   // Walks up from the content view and returns the outermost FrameLayout ancestor
   public final ViewGroup findContentLayout(Activity activity) {
      FrameLayout layout = null;
      View view = activity.findViewById(android.R.id.content);

      // Each FrameLayout ancestor overwrites the last, so the outermost one wins. The method
      // returns null when no ancestor is a FrameLayout.
      while (view != null) {
         ViewParent parent = view.getParent();
         view = parent instanceof View ? (View)parent : null;
         if (parent instanceof FrameLayout) {
            layout = (FrameLayout)parent;
         }
      }

      return layout;
   }

   public void dismiss() {
      Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.pop_top_exit_anim);
      this.popView.startAnimation(animation);
      animation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {
         }

         @Override
         public void onAnimationRepeat(Animation animation) {
         }

         @Override
         public void onAnimationEnd(Animation animation) {
            // Removal is posted to the handler, so it runs after the animation-end callback has
            // returned.
            PermissionPopup.this.handler.post(new Runnable() {
               @Override
               public void run() {
                  ViewGroup contentLayout = PermissionPopup.this.findContentLayout(PermissionPopup.this.activity);
                  contentLayout.removeView(PermissionPopup.this.popView);
               }
            });
         }
      });
   }

   public void showCameraPermission() {
      ViewGroup contentLayout = this.findContentLayout(this.activity);
      // A show method must not run again before dismiss has removed the view, because addView
      // throws IllegalStateException for a view that already has a parent.
      contentLayout.addView(this.popView);
      this.titleView.setText("相机权限使用说明");
      this.contentView.setText("我们需要获取相机权限以实现拍摄特效调试等场景");
      Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.pop_top_enter_anim);
      this.popView.startAnimation(animation);
   }

   public void showStoragePermission() {
      ViewGroup contentLayout = this.findContentLayout(this.activity);
      contentLayout.addView(this.popView);
      this.titleView.setText("存储权限使用说明");
      this.contentView.setText("为了方便您读取和保存特效文件、图片、视频等。");
      Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.pop_top_enter_anim);
      this.popView.startAnimation(animation);
   }

   public void showPermissionIntro() {
      ViewGroup contentLayout = this.findContentLayout(this.activity);
      contentLayout.addView(this.popView);
      this.titleView.setText("权限使用说明");
      this.contentView.setText("1.存储空间权限:用于保存文件、图片、视频等场景;\n2.摄像头权限:用于调试特效、拍摄等场景;");
      Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.pop_top_enter_anim);
      this.popView.startAnimation(animation);
   }
}

package unnamed;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description:事件选中点@RunOn()
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RunOn {
    /**
     * event均在主线程，也可以声明在子线程
     */
    EventThread thread() default EventThread.MAIN_THREAD;

    /**
     * 一个方法可以使用多个tags监听
     */
    Tag[] tags() default {};
}

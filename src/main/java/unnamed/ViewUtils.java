package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class ViewUtils {

    /**
     * 安全地设置视图的可见性
     * @param view 需要设置可见性的视图
     * @param visibility 要设置的可见性值
     */
    public static void setVisibilitySafely(View view, int visibility) {
        // Does nothing for a null view, an unchanged value, or any value other than VISIBLE, GONE
        // or INVISIBLE.
        if (view != null && view.getVisibility() != visibility && isValidVisibility(visibility)) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 检查可见性值是否有效
     * @param visibility 可见性值
     * @return 是否有效
     */
    public static boolean isValidVisibility(int visibility) {
        return visibility == View.VISIBLE ||
                visibility == View.GONE ||
                visibility == View.INVISIBLE;
    }

    /**
     * 安全地从字符串数组中移除重复项
     * @param strings 原始字符串数组
     * @return 去重后的字符串数组，如果输入为null或空则返回原数组
     */
    public static String[] removeDuplicates(String[] strings) {
        try {
            // Output order is unspecified because it comes from a HashSet. Null or empty input, or
            // any exception, returns the same array unchanged.
            if (strings != null && strings.length > 0) {
                // 使用 ArrayList 来存储原始数组内容
                ArrayList<String> list = new ArrayList<>(Arrays.asList(strings));
                // 使用 HashSet 来去重
                HashSet<String> unique = new HashSet<>(list);
                // 将 HashSet 转换回数组
                return unique.toArray(new String[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 如果发生异常，返回原数组
        }
        return strings;
    }

}
